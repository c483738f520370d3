/*
 * Handles a button press on a payment-screen dialog, with the behaviour fixed by the action code
 * given at construction. Action 0 cancels the transaction and notifies any registered listeners,
 * action 1 records that the user chose not to cancel, and any other code shows an empty error on
 * the host's error dialog.
 */
package payment.ui;

import android.content.DialogInterface;
import android.content.Intent;

import net.one97.paytm.nativesdk.base.DependencyProvider;
import net.one97.paytm.nativesdk.paymethods.datasource.g_2;

import m1.b_2;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final PaymentScreen host;

    public DialogClickListener(PaymentScreen host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog and the pressed button are ignored; only the action code decides the outcome.
        switch (action) {
            case 0:
                g_2.c().d();

                if (DependencyProvider.getCallbackListener() != null)
                    DependencyProvider.getCallbackListener().onBackPressedCancelTransaction();

                // The "kill" intent carries save_activity "none" and is handed over with the
                // application context rather than the activity itself.
                Intent intent = new Intent("kill");
                intent.putExtra("save_activity", "none");
                b_2.a(host.context.getApplicationContext()).b(intent);
                DependencyProvider.getPaytmHelper().sendGaEvents(DependencyProvider.getPaytmHelper().getGenericEventParams("cancel_payment", "Yes", ""));
                if (DependencyProvider.getEasyPayProvider() != null)
                    DependencyProvider.getEasyPayProvider().onBackPressClicked();
                break;
            case 1:
                DependencyProvider.getPaytmHelper().sendGaEvents(DependencyProvider.getPaytmHelper().getGenericEventParams("cancel_payment", "No", ""));
                break;
            default:
                host.errorDialog.showError("", false);

        }
    }
}
