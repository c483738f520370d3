package app.budget;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import animator.AnimatorEndListener;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Budget_planner.Budgettitlesadd;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Budget_planner.Viewbudget;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

/**
 * Slides the floating add button on a scrolling list in or out, based on the scroll direction when
 * the finger lifts. Mode 0 serves Budgettitlesadd and any other mode serves Viewbudget. The host
 * is cast to that class, so a host of the wrong type throws ClassCastException on the first lift.
 * State 2 hides the button, while states 1 and 3 call the host's showFab. The button's translation
 * is the only state shared between hiding and showing.
 */
public final class SheetStateListener implements ObservableScrollViewCallbacks {
    public final int mode;
    public final AppCompatActivity activity;

    /**
     * Receives 1, 2 or 3 from onUpOrCancelMotionEvent. Any other value is ignored.
     */
    public final void onStateChanged(int newState) {
        switch (this.mode) {
            case 0: {
                if (newState == 2) {
                    AppCompatActivity host = this.activity;

                    Budgettitlesadd activity = (Budgettitlesadd) host;

                    View addButton = activity.addButton;
                    ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) addButton.getLayoutParams();
                    // Hiding starts only from rest at translation 0. This means repeated upward
                    // lifts neither restart a slide already under way nor move a hidden button
                    // further.
                    if (addButton.getTranslationY() == 0) {
                        // Slides the button down by its height plus its bottom margin, which is
                        // just enough to clear the bottom edge. For example, a height of 56 px and
                        // a margin of 16 px gives a 72 px slide over 200 ms.
                        addButton.animate().setStartDelay(0).setDuration(200).setInterpolator(new FastOutSlowInInterpolator()).translationY(addButton.getHeight() + p.bottomMargin).setListener(new AnimatorEndListener(5, activity, addButton)).start();
                    }
                } else if (newState == 3) {
                    AppCompatActivity host = this.activity;

                    Budgettitlesadd activity = (Budgettitlesadd) host;
                    // Stopping and scrolling down both bring the button back through the host's
                    // own showFab.
                    activity.showFab(activity.addButton);
                } else if (newState == 1) {
                    AppCompatActivity host = this.activity;

                    Budgettitlesadd activity = (Budgettitlesadd) host;
                    activity.showFab(activity.addButton);
                }
            }
            break;
            default: {
                if (newState == 2) {
                    AppCompatActivity host = this.activity;

                    Viewbudget activity = (Viewbudget) host;

                    View addButton = activity.addButton;
                    ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) addButton.getLayoutParams();
                    if (addButton.getTranslationY() == 0) {
                        // Same slide as mode 0, with a different code passed to
                        // AnimatorEndListener.
                        addButton.animate().setStartDelay(0).setDuration(200).setInterpolator(new FastOutSlowInInterpolator()).translationY(addButton.getHeight() + p.bottomMargin).setListener(new AnimatorEndListener(6, activity, addButton)).start();
                    }
                } else if (newState == 3) {
                    AppCompatActivity host = this.activity;

                    Viewbudget activity = (Viewbudget) host;
                    activity.showFab(activity.addButton);
                } else if (newState == 1) {
                    AppCompatActivity host = this.activity;

                    Viewbudget activity = (Viewbudget) host;
                    activity.showFab(activity.addButton);
                }
            }
            break;
        }
    }

    @Override
    public final void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
    }

    @Override
    public final void onDownMotionEvent() {
    }

    /** The scroll's direction when the finger lifts: STOP, UP and DOWN are states 1, 2 and 3. */
    @Override
    public final void onUpOrCancelMotionEvent(ScrollState scrollState) {
        // Depends on ScrollState keeping its constant order. Reordering the enum would swap the
        // show and hide cases.
        onStateChanged(scrollState.ordinal() + 1);
    }

    public SheetStateListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
