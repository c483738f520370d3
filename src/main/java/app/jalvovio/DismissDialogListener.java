/*
 * Click handler that closes the dialog held by its ProductPdfAdapter owner; both mode values take
 * the same path, reading owner.dialog at click time, so whichever dialog is stored then gets
 * dismissed.
 */
package app.jalvovio;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public final int mode;
    public final ProductPdfAdapter owner;

    public DismissDialogListener(ProductPdfAdapter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                Dialog dialog = owner.dialog;
                dialog.dismiss();
                break;
            }
            default: {
                Dialog dialog = owner.dialog;
                dialog.dismiss();
                break;
            }
        }
    }
}
