/*
 * Sends each click, with the stored Mat_Share_Earn and the view, to lambda$first_load$0 for code 0
 * or to lambda$first_load$1 for every other code.
 */
package brinoria.matrimony_lib.Activity;

import android.view.View;

public final class ShareEarnClickListener implements View.OnClickListener {
    public final int switching_field;
    public final Mat_Share_Earn shareEarn;

    public ShareEarnClickListener(Mat_Share_Earn obj, int i) {
        this.switching_field = i;
        this.shareEarn = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                Mat_Share_Earn.lambda$first_load$0(this.shareEarn, view);
                break;
            default:
                Mat_Share_Earn.lambda$first_load$1(this.shareEarn, view);
                break;
        }
    }
}
