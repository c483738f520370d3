/*
 * Change listener that ignores every check change in both modes. Toggling the box has no side
 * effect here, and its state stays readable from the view itself.
 */
package app.marketplace;

import android.widget.CompoundButton;

public final class ViyapariCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final int mode;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The checked state needs no immediate handling in either mode
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    public ViyapariCheckListener(int mode) {
        this.mode = mode;
    }
}
