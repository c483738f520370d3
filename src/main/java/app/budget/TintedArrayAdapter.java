/*
 * Spinner adapter that shows the closed spinner's text in blue and colors dropdown rows in a
 * repeating pattern by position. Each branch of both methods does the same work, so kind and owner
 * do not change what is drawn.
 */
package app.budget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public final class TintedArrayAdapter extends ArrayAdapter {
    public final Object owner;
    public final int kind;

    /**
     * Dropdown rows are built with super.getView, so they use the same
     * simple_spinner_dropdown_item layout and its text1 view as the closed spinner.
     */
    public final View getDropDownView(final int i, final View view, final ViewGroup viewGroup) {
        switch (this.kind) {
            case 0:
                final View view2 = super.getView(i, view, viewGroup);
                final TextView textView0 = (TextView) view2.findViewById(android.R.id.text1);
                // Multiples of 3 are checked first and turn green, then even positions pink and
                // the rest orange: positions 0 to 6 give green, orange, pink, green, pink, orange,
                // green, a cycle of six.
                if (i % 3 == 0) {
                    textView0.setTextColor(Color.parseColor("#116212"));
                    return view2;
                }
                if (i % 2 == 0) {
                    textView0.setTextColor(Color.parseColor("#F204C6"));
                } else {
                    textView0.setTextColor(Color.parseColor("#F9760A"));
                }
                return view2;
            default:
                final View view3 = super.getView(i, view, viewGroup);
                final TextView textView = (TextView) view3.findViewById(android.R.id.text1);
                if (i % 3 == 0) {
                    textView.setTextColor(Color.parseColor("#116212"));
                    return view3;
                }
                if (i % 2 == 0) {
                    textView.setTextColor(Color.parseColor("#F204C6"));
                } else {
                    textView.setTextColor(Color.parseColor("#F9760A"));
                }
                return view3;
            case 1:
                final View view4 = super.getView(i, view, viewGroup);
                final TextView textView1 = (TextView) view4.findViewById(android.R.id.text1);
                if (i % 3 == 0) {
                    textView1.setTextColor(Color.parseColor("#116212"));
                    return view4;
                }
                if (i % 2 == 0) {
                    textView1.setTextColor(Color.parseColor("#F204C6"));
                } else {
                    textView1.setTextColor(Color.parseColor("#F9760A"));
                }
                return view4;
        }
    }

    /**
     * Color is set on every call because a recycled convertView may carry an earlier row's color.
     */
    public final View getView(final int i, final View view, final ViewGroup viewGroup) {
        switch (this.kind) {
            case 0:
                final View view2 = super.getView(i, view, viewGroup);
                ((TextView) view2.findViewById(android.R.id.text1)).setTextColor(Color.BLUE);
                return view2;
            default:
                final View view3 = super.getView(i, view, viewGroup);
                ((TextView) view3.findViewById(android.R.id.text1)).setTextColor(Color.BLUE);
                return view3;
            case 1:
                final View view4 = super.getView(i, view, viewGroup);
                ((TextView) view4.findViewById(android.R.id.text1)).setTextColor(Color.BLUE);
                return view4;
        }
    }

    public TintedArrayAdapter(final Object owner, final Context context, final ArrayList list, final int kind) {
        // Both the closed view and the dropdown rows inflate the platform
        // simple_spinner_dropdown_item layout, whose text view has the id text1 used above.
        super(context, android.R.layout.simple_spinner_dropdown_item, list);
        this.kind = kind;
        this.owner = owner;
    }
}
