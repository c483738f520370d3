/*
 * A Runnable that, when run, calls one static method with the stored activity:
 * Mat_Registration_New.lambda$openWebDialog$20 for code 0, or
 * Mat_See_all_List.lambda$showHelpWebDialogAndWait$25 otherwise.
 */
package brinoria.matrimony_lib.Activity;

import androidx.appcompat.app.AppCompatActivity;

public final class WebDialogDismissListener implements Runnable {
    public final int switching_field;
    /**
     * Cast at run time to the class that matches the code, so an activity of the wrong type throws
     * ClassCastException.
     */
    public final AppCompatActivity activity;

    public WebDialogDismissListener(AppCompatActivity obj, int i) {
        this.switching_field = i;
        this.activity = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.switching_field) {
            case 0:
                Mat_Registration_New.lambda$openWebDialog$20((Mat_Registration_New) this.activity);
                break;
            default:
                Mat_See_all_List.lambda$showHelpWebDialogAndWait$25((Mat_See_all_List) this.activity);
                break;
        }
    }
}
