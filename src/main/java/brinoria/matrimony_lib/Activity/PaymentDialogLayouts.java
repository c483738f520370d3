package brinoria.matrimony_lib.Activity;

import android.view.View;

/**
 * Holds no activity reference. Each handler is static and gets only the view, and its result
 * becomes the long-click consumed flag.
 */
public final class PaymentDialogLayouts implements View.OnLongClickListener {
    public final int switching_field;

    public PaymentDialogLayouts(int i) {
        this.switching_field = i;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.switching_field) {
            case 0:
                // not created: no caller passes code 0 (Mat_Payment_Activity.lambda$first_load$2)
                return false;
            case 1:
                return Mat_Payment_Details.consumeLongClick(view);
            case 2:
                // not created: no caller passes code 2 (Mat_Payment_Second uses Mat_Payment_Second::consumeLongClick)
                return false;
            case 3:
                // not created: no caller passes code 3 (Mat_ST_Activity.lambda$startWebview$7)
                return false;
            // Codes 4 and above, and negative codes, all reach the Mat_Testimonial handler.
            default:
                return Mat_Testimonial.onWebViewLongClick(view);
        }
    }
}
