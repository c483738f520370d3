package brinoria.matrimony_lib.Activity;

import android.view.View;

/**
 * Nineteen click handlers of Mat_Intrest_Activity share this one class; the int given to the
 * constructor selects the handler and never changes afterwards.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int switching_field;
    public final Mat_Intrest_Activity activity;

    public ActionClickListener(Mat_Intrest_Activity obj, int i) {
        this.switching_field = i;
        this.activity = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Case numbers do not follow the handler suffixes. For example, 0 runs lambda$first_load$6
        // and 3 runs lambda$first_load$0. Look a code up in this table; don't work it out from the
        // name.
        switch (this.switching_field) {
            case 0:
                Mat_Intrest_Activity.lambda$first_load$6(this.activity, view);
                break;
            case 1:
                Mat_Intrest_Activity.lambda$first_load$7(this.activity, view);
                break;
            case 2:
                Mat_Intrest_Activity.lambda$first_load$8(this.activity, view);
                break;
            case 3:
                Mat_Intrest_Activity.lambda$first_load$0(this.activity, view);
                break;
            case 4:
                Mat_Intrest_Activity.lambda$first_load$1(this.activity, view);
                break;
            case 5:
                Mat_Intrest_Activity.lambda$first_load$2(this.activity, view);
                break;
            case 6:
                Mat_Intrest_Activity.lambda$first_load$3(this.activity, view);
                break;
            case 7:
                Mat_Intrest_Activity.lambda$first_load$4(this.activity, view);
                break;
            case 8:
                Mat_Intrest_Activity.lambda$first_load$5(this.activity, view);
                break;
            case 9:
                Mat_Intrest_Activity.lambda$first_load$25(this.activity, view);
                break;
            case 10:
                Mat_Intrest_Activity.lambda$showPhotoNotOptionDialog$33(this.activity, view);
                break;
            case 11:
                Mat_Intrest_Activity.lambda$showPhotoNotOptionDialog$34(this.activity, view);
                break;
            case 12:
                Mat_Intrest_Activity.lambda$showPhotoOptionDialog$35(this.activity, view);
                break;
            case 13:
                Mat_Intrest_Activity.lambda$showPhotoOptionDialog$36(this.activity, view);
                break;
            case 14:
                Mat_Intrest_Activity.lambda$showDialog$39(this.activity, view);
                break;
            case 15:
                Mat_Intrest_Activity.lambda$showDialog$40(this.activity, view);
                break;
            // Cases 16 to 18 and default call static methods on Mat_Intrest_Activity$first_load$1,
            // but they still receive the activity itself as the first argument.
            case 16:
                Mat_Intrest_Activity$first_load$1.lambda$first_load$15(this.activity, view);
                break;
            case 17:
                Mat_Intrest_Activity$first_load$1.lambda$first_load$16(this.activity, view);
                break;
            case 18:
                Mat_Intrest_Activity$first_load$1.lambda$first_load$17(this.activity, view);
                break;
            // Any code outside 0 to 18, negative ones included, ends here, so an unknown code
            // still runs a handler.
            default:
                Mat_Intrest_Activity$first_load$1.lambda$first_load$21(this.activity, view);
                break;
        }
    }
}
