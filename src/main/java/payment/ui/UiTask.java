/*
 * Runs one payment-screen UI step, chosen by an action code, so that each step can be posted as a
 * Runnable. Code 0 hides the progress overlay and 1 reposts code 5 to the activity's UI thread.
 * Code 2 logs a completed payment, 3 closes the error dialog and 4 calls the host's proceed step.
 * Any other code, such as 5, starts the loader animation and shows the progress overlay.
 */
package payment.ui;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import java.util.HashMap;

import net.one97.paytm.nativesdk.base.DependencyProvider;

public final class UiTask implements Runnable {

    public final int action;
    public final PaymentScreen host;

    public UiTask(PaymentScreen host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                host.rootView.findViewById(ViewIds.cv_progressView).setVisibility(View.GONE);
                return;
            }
            case 1: {
                // The repost is skipped when the activity is null or already finishing, so no
                // loader appears on a screen that is closing.
                if (host.activity != null && !host.activity.isFinishing()) {
                    host.activity.runOnUiThread(new UiTask(host,5));
                }
                return;
            }
            case 2: {
                // Nothing is logged without payment details; both mode entries in the event map
                // take the same paymentMode value.
                if (host.paymentDetails != null) {
                    HashMap<String, String> eventMap = new HashMap<>();
                    eventMap.put("paymentOptionType", host.paymentDetails.paymentMode);
                    eventMap.put("paymentModeType", host.paymentDetails.paymentMode);
                    eventMap.put("paymentStatus", "success");
                    if (DependencyProvider.getEventLogger() != null)
                        DependencyProvider.getEventLogger().sendLogs("payment_gateway", "pay_complete", eventMap);
                    DependencyProvider.getPaytmHelper().sendGaEvents(DependencyProvider.getPaytmHelper().getGenericEventParams("", "pay_complete", host.paymentDetails.screenName, host.paymentDetails.paymentMode, host.paymentDetails.instrumentName, "Web Redirection:Status Unknown"));
                }
                return;
            }
            case 3: {
                if (host.errorDialog != null)
                    host.errorDialog.dismiss();
                return;
            }
            case 4: {
                host.proceed();
                return;
            }
            default: {
                // The loader view may be missing from the layout, and in that case only the
                // progress container is made visible.
                final LottieAnimationView ltvLoaderView = host.rootView.findViewById(ViewIds.ltv_loading);
                if (ltvLoaderView != null) {
                    ltvLoaderView.setVisibility(View.VISIBLE);
                    ltvLoaderView.setAnimation("Payments-Loader.json");
                    ltvLoaderView.f();
                    ltvLoaderView.g();
                }
                host.rootView.findViewById(ViewIds.cv_progressView).setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
