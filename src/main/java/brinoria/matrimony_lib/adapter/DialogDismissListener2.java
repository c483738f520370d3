package brinoria.matrimony_lib.adapter;

import android.content.DialogInterface;

/**
 * One class serves many dialogs, so kind picks the action. Callers pass kinds 9 to 29, which close
 * the dialog; kinds 0 to 8 are created by nothing.
 */
public final class DialogDismissListener2 implements DialogInterface.OnClickListener {
    // kinds 9 and up dismiss or cancel the dialog
    public final int kind;

    public DialogDismissListener2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: // not created: Mat_Match_Adapter passes no kind 0
                break;
            case 1: // not created: Mat_Match_Adapter passes no kind 1
                break;
            case 2: // not created: Mat_Match_Adapter passes no kind 2
                break;
            case 3: // not created: Mat_Match_Adapter passes no kind 3
                break;
            case 4: // not created: Mat_Match_Adapter passes no kind 4
                break;
            case 5: // not created: Mat_Match_Adapter passes no kind 5
                break;
            case 6: // not created: Mat_Match_Adapter passes no kind 6
                break;
            case 7: // not created: Mat_See_Adapter passes no kind 7
                break;
            case 8: // not created: Mat_See_Adapter passes no kind 8
                break;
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
