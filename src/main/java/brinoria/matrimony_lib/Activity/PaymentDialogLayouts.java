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
                return Mat_Payment_Activity.lambda$first_load$2(view);
            case 1:
                return Mat_Payment_Details.lambda$first_load$3(view);
            case 2:
                return Mat_Payment_Second.lambda$first_load$8(view);
            case 3:
                return Mat_ST_Activity.lambda$startWebview$7(view);
            // Codes 4 and above, and negative codes, all reach the Mat_Testimonial handler.
            default:
                return Mat_Testimonial.lambda$first_load$1(view);
        }
    }
}
