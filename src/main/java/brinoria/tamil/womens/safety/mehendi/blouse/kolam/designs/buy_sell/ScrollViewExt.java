/*
 * Scroll view that, once a listener is set, shows or hides the bottomLayout of a
 * Detail_Content_Activity as the user scrolls. The layout is shown within 20 pixels of the end of
 * the content or while scrolling up, and hidden while scrolling down.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import app.dispatch.ActionRouter;

import app.galtara.ContentPagerAdapter;

import app.callbacks.ScrollListener;

public class ScrollViewExt extends NestedScrollView {

    /**
     * While this is null, onScrollChanged only does the base scrolling and never touches the
     * bottom layout.
     */
    public ScrollListener scrollListener = null;

    public ScrollViewExt(Context context) {
        super(context);
    }

    public ScrollViewExt(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // The listener must be an ActionRouter whose target is a ContentPagerAdapter whose
            // activity is a Detail_Content_Activity; otherwise these casts throw
            // ClassCastException.
            ContentPagerAdapter dispatcher = (ContentPagerAdapter) ((ActionRouter) scrollListener).target;
            // Calculate the scroll position and height values
            int scrollRange = getChildAt(getChildCount() - 1).getBottom();
            int scrollRangeHeight = getHeight();
            int scrollViewHeight = getScrollY() + scrollRangeHeight;
            // For example, with a height of 800 and a scrollY of 1185, the visible bottom is 1985;
            // 2000 − 1985 = 15, which is under 20, so the bottom layout is shown.
            if (scrollRange - scrollViewHeight < 20) {
                // Scroll range reached its max, make button/view visible
                ((Detail_Content_Activity) dispatcher.activity).bottomLayout.setVisibility(VISIBLE);
            } else {
                // Detect scroll direction:
                //    t > oldt: scrolling down (hide view/button)
                //    otherwise: scrolling up (show view/button)
                int direction = t - oldt > 0 ? -1 : 1;
                if (direction == -1) {
                    ((Detail_Content_Activity) dispatcher.activity).bottomLayout.setVisibility(GONE);
                } else {
                    ((Detail_Content_Activity) dispatcher.activity).bottomLayout.setVisibility(VISIBLE);
                }
            }
        }
    }

    public ScrollViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Update the scroll listener
     *
     * @param scrollListener scroll listener to be updated
     */
    public void setScrollViewListener(ScrollListener scrollListener) {
        // Passing null turns the bottom-layout toggling off again.
        this.scrollListener = scrollListener;
    }

}
