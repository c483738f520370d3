/*
 * Dismisses the dialog on any key event, and returns false so the key is not consumed.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DismissOnKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        dialog.dismiss();
        return false;
    }
}
