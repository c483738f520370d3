/*
 * Routes clicks on views of Mat_Filter_full_view_fragment to that fragment, with the int given at
 * construction picking the action. Index 7 goes to a method reached through the class, which is
 * handed both the fragment and the clicked view. Indexes 8 to 13 call instance methods on the
 * fragment that take no view. The listener holds the fragment in a final field, so it keeps that
 * fragment reachable for as long as the view keeps the listener.
 */
package brinoria.matrimony_lib.Fragments;

import android.view.View;

public final class FilterFullViewClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, and it selects the branch on every click.
     */
    public final int index;
    /**
     * Fragment whose handlers are invoked. It is not null-checked, so a null makes the instance
     * calls for indexes 8 to 13 throw a NullPointerException.
     */
    public final Mat_Filter_full_view_fragment fragment;

    /**
     * The fragment comes first and the index second.
     */
    public FilterFullViewClickListener(Mat_Filter_full_view_fragment filter_full_view_fragment, int i) {
        this.index = i;
        this.fragment = filter_full_view_fragment;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        Mat_Filter_full_view_fragment fragment = this.fragment;
        switch (index) {
            case 0:
                // not created: Mat_Filter_full_view_fragment.I
                break;
            case 1:
                // not created: Mat_Filter_full_view_fragment.H
                break;
            case 2:
                // not created: Mat_Filter_full_view_fragment.M
                break;
            case 3:
                // not created: Mat_Filter_full_view_fragment.T
                break;
            case 4:
                // not created: Mat_Filter_full_view_fragment.K
                break;
            case 5:
                // not created: Mat_Filter_full_view_fragment.N
                break;
            case 6:
                // not created: Mat_Filter_full_view_fragment.E
                break;
            case 7:
                // Called through the class, so the fragment is passed in explicitly along with the
                // clicked view.
                Mat_Filter_full_view_fragment.onInitClick9(fragment, view);
                break;
            case 8:
                // From here to index 13 the clicked view is not passed on, so these handlers
                // cannot tell which view fired them.
                fragment.onLineReportClick();
                break;
            case 9:
                fragment.onNotesClick();
                break;
            case 10:
                fragment.onFavClick();
                break;
            case 11:
                fragment.onLineFavClick();
                break;
            case 12:
                fragment.onLastLoginClick(); // retry reloads the profile like last_login
                break;
            case 13:
                fragment.onMatchingShowClick();
                break;
            case 14:
                // not created: Mat_Filter_full_view_fragment.G
                break;
            case 15:
                // not created: Mat_Filter_full_view_fragment.w
                break;
            case 16:
                // not created: Mat_Filter_full_view_fragment$first_load$1.j
                break;
            case 17:
                // not created: Mat_Filter_full_view_fragment$first_load$1.f
                break;
            case 18:
                // not created: Mat_Filter_full_view_fragment$first_load$1.a
                break;
            default:
                // not created: Mat_Filter_full_view_fragment$first_load$1.k
                break;
        }
    }
}
