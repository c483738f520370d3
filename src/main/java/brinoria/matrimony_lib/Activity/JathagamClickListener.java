/*
 * Routes clicks to four static methods of Mat_Jathagam, one per constructor code, passing the
 * stored Mat_Jathagam and the clicked view.
 */
package brinoria.matrimony_lib.Activity;

import android.view.View;

public final class JathagamClickListener implements View.OnClickListener {
    public final int switching_field;
    public final Mat_Jathagam jathagam;

    public JathagamClickListener(Mat_Jathagam obj, int i) {
        this.switching_field = i;
        this.jathagam = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0, 1 and 2 map to the onCreate method with the same number. Every other code, not
        // only 3, runs lambda$onCreate$3.
        switch (this.switching_field) {
            case 0:
                Mat_Jathagam.lambda$onCreate$0(this.jathagam, view);
                break;
            case 1:
                Mat_Jathagam.lambda$onCreate$1(this.jathagam, view);
                break;
            case 2:
                Mat_Jathagam.lambda$onCreate$2(this.jathagam, view);
                break;
            default:
                Mat_Jathagam.lambda$onCreate$3(this.jathagam, view);
                break;
        }
    }
}
