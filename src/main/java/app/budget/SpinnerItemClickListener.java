/*
 * Supplies an AdapterView item-click listener whose handler takes no action for any item or action
 * code.
 */
package app.budget;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
    public final int action;

    public SpinnerItemClickListener(int i) {
        this.action = i;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Item clicks are ignored for every action.
    }
}
