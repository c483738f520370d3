/*
 * Handles a click on the close-order dialog. Action 0 sends a close-order request, whose result
 * CloseOrderCallback reports before finishing the activity. Any other action value calls dismiss
 * on the activity's s field.
 */
package payment.redirect.handlers;

import android.content.DialogInterface;

import net.one97.paytm.nativesdk.paymethods.datasource.PaymentRepository;
import net.one97.paytm.webRedirection.PaytmPGActivity;

public final class CloseOrderDialogListener implements DialogInterface.OnClickListener {
    /**
     * Set when the listener is built. Only 0 is singled out, and every other value takes the
     * default branch.
     */
    public final int action;

    public final PaytmPGActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action) {
        case 0:
            // reading a static field of PaytmPGActivity makes sure the class is initialized
            int ignored = PaytmPGActivity.t;
            PaymentRepository.Companion.getRepository(activity.getBaseContext()).makeCloseOrderTransaction(new CloseOrderCallback(activity));
            break;
        default:
            activity.s.dismiss();
            break;
        }
    }

    public CloseOrderDialogListener(PaytmPGActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }
}
