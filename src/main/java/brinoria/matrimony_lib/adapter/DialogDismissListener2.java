package brinoria.matrimony_lib.adapter;

import android.content.DialogInterface;

/**
 * One class serves many dialogs, so kind picks the action. Kinds 0 to 8 hand the dialog and button
 * to a holder callback; every other value closes the dialog.
 */
public final class DialogDismissListener2 implements DialogInterface.OnClickListener {
    // kind 0..8 forward to holder callbacks; the other kinds dismiss or cancel the dialog
    public final int kind;

    public DialogDismissListener2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: Mat_Match_Adapter.MovieHolder.onDialogIgnoreFour(dialog, which); break;
            case 1: Mat_Match_Adapter.MovieHolder.onDialogIgnore(dialog, which); break;
            case 2: Mat_Match_Adapter.MovieHolder.onDialogIgnoreTwo(dialog, which); break;
            case 3: Mat_Match_Adapter.MovieHolder.onDialogIgnoreSeven(dialog, which); break;
            case 4: Mat_Match_Adapter.MovieHolder.onDialogIgnoreSix(dialog, which); break;
            case 5: Mat_Match_Adapter$MovieHolder$bindData$5$4.ignoreDialog(dialog, which); break;
            case 6: Mat_Match_Adapter$MovieHolder$bindData$6$4.ignoreClick(dialog, which); break;
            case 7: Mat_See_Adapter$MovieHolder$bindData$4$4.onNoClick(dialog, which); break;
            case 8: Mat_See_Adapter$MovieHolder$bindData$5$4.onCancelClick(dialog, which); break;
            // Kinds 14, 17 and 20 call cancel, which also runs any cancel listener set on the
            // dialog. All other closing kinds call dismiss, which does not, and that includes
            // unlisted and negative values.
            case 9: dialog.dismiss(); break;
            case 10: dialog.dismiss(); break;
            case 11: dialog.dismiss(); break;
            case 12: dialog.dismiss(); break;
            case 13: dialog.dismiss(); break;
            case 14: dialog.cancel(); break;
            case 15: dialog.dismiss(); break;
            case 16: dialog.dismiss(); break;
            case 17: dialog.cancel(); break;
            case 18: dialog.dismiss(); break;
            case 19: dialog.dismiss(); break;
            case 20: dialog.cancel(); break;
            case 21: dialog.dismiss(); break;
            case 22: dialog.dismiss(); break;
            case 23: dialog.dismiss(); break;
            case 24: dialog.dismiss(); break;
            case 25: dialog.dismiss(); break;
            case 26: dialog.dismiss(); break;
            case 27: dialog.dismiss(); break;
            case 28: dialog.dismiss(); break;
            default: dialog.dismiss(); break;
        }
    }
}
