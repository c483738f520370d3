/*
 * Dialog button handler for the OTP screen of a NativePlusPayActivity, where kind picks the
 * action. Kind 0 empties the OTP field. Any other kind cancels the OTP payment: it logs an init
 * analytics event, then either logs a timeout event and runs the activity's offline handling when
 * there is no network, or sends a cancel request through the view model's repository followed by a
 * cancel_payment Yes event.
 */
package paytm.nativeotp;

import android.content.DialogInterface;

import androidx.appcompat.widget.PaymentViewModel;

import app.callbacks.EmptyStateEnum;

import app.resources.ResourceIds;

import java.util.HashMap;

import net.one97.paytm.nativesdk.base.DependencyProvider;
import net.one97.paytm.nativesdk.directpages.NativePlusPayActivity;
import net.one97.paytm.nativesdk.directpages.OtpEditText;
import net.one97.paytm.nativesdk.paymethods.datasource.PaymentRepository;
import net.one97.paytm.nativesdk.paymethods.model.processtransaction.BankFormItem;

public final class OtpCancelClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final NativePlusPayActivity activity;

    public OtpCancelClickListener(final NativePlusPayActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        NativePlusPayActivity activity = this.activity;
        switch (kind) {
            case 0: {
                int requestCode = NativePlusPayActivity.requestCode;
                ((OtpEditText)activity.findCachedViewById(ResourceIds.otpEditText)).setText("");
                return;
            }
            default: {
                int requestCode = NativePlusPayActivity.requestCode;
                DependencyProvider.getPaytmHelper().sendGaEvents(DependencyProvider.getPaytmHelper().getGenericEventParams("", "direct_otp_action", "cancel_otp", "init", "Native_plus", ""));
                // The network check comes before any view model access, so offline taps never
                // reach the repository.
                if (!DependencyProvider.getUtilitiesHelper().isNetworkAvailable(activity)) {
                    DependencyProvider.getPaytmHelper().sendGaEvents(DependencyProvider.getPaytmHelper().getGenericEventParams("", "direct_otp_action", "cancel_otp", "timeout", "Native_plus", ""));
                    activity.onNetworkUnavailable();
                } else {
                    PaymentViewModel viewModel = activity.mViewModel;
                    PaymentRepository repository = (PaymentRepository)viewModel.repository;
                    // A null repository skips the request, but the Yes event below still fires.
                    if (repository != null) {
                        // The request carries the form item stored under the "cancel" key, which
                        // is null if that key is absent, plus an EmptyStateEnum callback built
                        // from the view model and 28.
                        repository.makeOtpCancelRequest((BankFormItem)((HashMap)viewModel.formItems).get("cancel"), new EmptyStateEnum(viewModel, 28));
                    }
                    DependencyProvider.getPaytmHelper().sendGaEvents(DependencyProvider.getPaytmHelper().getGenericEventParams("cancel_payment", "Yes", ""));
                }
                return;
            }
        }
    }
}
