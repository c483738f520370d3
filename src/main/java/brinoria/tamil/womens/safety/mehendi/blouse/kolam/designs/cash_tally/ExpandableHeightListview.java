/*
 * ListView that, once expanded, measures itself tall enough to show every row and fixes its layout
 * height to that size, so an enclosing scroll container can scroll it instead of the list
 * scrolling.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.cash_tally;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

public class ExpandableHeightListview extends ListView {

    public boolean expanded = false;

    public ExpandableHeightListview(Context context) {
        super(context);
    }

    public ExpandableHeightListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableHeightListview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When expanded, measure with a very large AT_MOST height so every row is laid out
        if (expanded) {

            // MEASURED_SIZE_MASK is the largest size a MeasureSpec can carry, so AT_MOST with it
            // effectively means no limit.
            int expandSpec = MeasureSpec.makeMeasureSpec(MEASURED_SIZE_MASK, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);

            ViewGroup.LayoutParams params = getLayoutParams();
            // Pinning the layout height keeps later layout passes at the full measured height.
            params.height = getMeasuredHeight();
        } else {

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Only stores the flag; it takes effect on the next measure pass and does not request a new
     * layout itself.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
