/*
 * Sends clicks to one of two static methods of Mat_See_all_List, each given the stored
 * Mat_See_all_List and the view. Code 0 goes to lambda$showEditGuide$16 and any other code to
 * lambda$showHelpWebDialogAndWait$24.
 */
package brinoria.matrimony_lib.Activity;

import android.view.View;

public final class SeeAllClickListener implements View.OnClickListener {
    public final int switching_field;
    public final Mat_See_all_List seeAllList;

    public SeeAllClickListener(Mat_See_all_List obj, int i) {
        this.switching_field = i;
        this.seeAllList = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                Mat_See_all_List.lambda$showEditGuide$16(this.seeAllList, view);
                break;
            default:
                Mat_See_all_List.lambda$showHelpWebDialogAndWait$24(this.seeAllList, view);
                break;
        }
    }
}
