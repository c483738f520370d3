/*
 * A dialog button listener that dismisses its dialog whichever button was pressed.
 */
package app.marketplace;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public final int action;

    public DismissClickListener(int action) {
        this.action = action;
    }

    // every action just closes the dialog
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
