/*
 * Swaps two layouts of Answer_Acvtivity as its scroll view crosses activity.scrollPosition. Past
 * that point scrollRelativeParent is shown; above it relativeLayout is shown.
 */
package app.forum.support;

import android.view.View;
import android.view.ViewTreeObserver;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Answer_Acvtivity;

public final class ScrollVisibilityListener implements ViewTreeObserver.OnScrollChangedListener {
    public final Answer_Acvtivity activity;

    public ScrollVisibilityListener(Answer_Acvtivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChanged() {
        Answer_Acvtivity activity = this.activity;
        int scrollY = activity.scrollView.getScrollY();
        int threshold = activity.scrollPosition;
        // When the scroll offset equals the threshold, neither branch runs, so both views keep
        // their current visibility.
        if (scrollY > threshold) {
            activity.scrollRelativeParent.setVisibility(View.VISIBLE);
            activity.relativeLayout.setVisibility(View.GONE);
        } else if (scrollY < threshold) {
            activity.scrollRelativeParent.setVisibility(View.GONE);
            activity.relativeLayout.setVisibility(View.VISIBLE);
        }
    }
}
