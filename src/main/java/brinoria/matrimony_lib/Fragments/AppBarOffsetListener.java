/*
 * Passes app bar offset changes to a profile full-view fragment. For ids other than 0 to 3, it
 * casts the stored fragment to Mat_See_full_view_fragment and gives it the bar and the current
 * vertical offset.
 */
package brinoria.matrimony_lib.Fragments;

import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Typed as the base Fragment so one class can serve several screens; the cast happens on each
     * offset event.
     */
    public final Fragment fragment;
    // Selects which handler this listener forwards to
    public final int actionId;

    public AppBarOffsetListener(Fragment fragment, int i) {
        this.actionId = i;
        this.fragment = fragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        switch (this.actionId) {
            case 0:
                // not created: Mat_Blocked_full_view_fragment.onAppBarOffsetChanged
                break;
            case 1:
                // not created: Mat_Dontshow_full_view_fragment.onAppBarOffsetChanged
                break;
            case 2:
                // not created: Mat_Filter_full_view_fragment.onAppBarOffsetChanged
                break;
            case 3:
                // not created: Mat_Match_full_view_fragment.onAppBarOffsetChanged
                break;
            default:
                ((Mat_See_full_view_fragment) this.fragment).onCreateView_lambda_5((Mat_See_full_view_fragment) this.fragment, appBarLayout, i);
                break;
        }
    }
}
