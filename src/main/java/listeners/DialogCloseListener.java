package listeners;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The app's dialog close listener, keyed by (owner, kind). Kinds 1 and 2 (matrimony full profile,
 * interest question cancelled) make the interest buttons, locked while the question was open,
 * clickable again. The other kinds (filter, terms, info and plan dialogs of the buy/sell, forum and
 * cash screens) have nothing left to do once their dialog is closed.
 */
public final class DialogCloseListener implements DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {
    public final Object owner;
    public final int kind;

    public DialogCloseListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        closed();
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        closed();
    }

    private void closed() {
        switch (kind) {
            case 1:
            case 2: {
                View view = ((Fragment) owner).getView();
                if (view != null) {
                    View interest = view.findViewById(brinoria.matrimony_lib.R.id.intrest);
                    View interestLine = view.findViewById(brinoria.matrimony_lib.R.id.line_intrest);
                    if (interest != null) {
                        interest.setClickable(true);
                    }
                    if (interestLine != null) {
                        interestLine.setClickable(true);
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
