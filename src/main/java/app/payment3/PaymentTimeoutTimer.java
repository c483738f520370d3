/*
 * Ten-second countdown that, when it runs out, closes the shared loading dialog in
 * `LoadingDialogs.progress` if it is showing. It then shows a short "Transaction failed" toast on
 * the fragment's activity. Ticks arrive every second but do nothing, so only `onFinish` acts. The
 * countdown begins only once a caller calls `start()` and is stopped by `cancel()`. Both modes run
 * the same steps.
 */
package app.payment3;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import dialogs.LoadingDialogs;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentTimeoutTimer extends CountDownTimer {
    public final CategoryProductFragment fragment;
    public final int mode;

    public PaymentTimeoutTimer(CategoryProductFragment pdfListFragment, int mode) {
        // 10000 ms total with a 1000 ms tick interval.
        super(10000L, 1000L);
        this.mode = mode;
        this.fragment = pdfListFragment;
    }

    @Override
    public final void onFinish() {
        int mode = this.mode;
        Fragment fragment = this.fragment;
        switch (mode) {
            case 0:
                try {
                    Dialog dialog = LoadingDialogs.progress;
                    // An unset dialog raises Kotlin's `UninitializedPropertyAccessException`,
                    // which the catch below takes, so neither the dismiss nor the toast happens
                    // then.
                    if (dialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mProgress");
                        throw null;
                    }
                    if (dialog.isShowing()) {
                        Dialog dialog2 = LoadingDialogs.progress;
                        if (dialog2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mProgress");
                            throw null;
                        }
                        dialog2.dismiss();
                    }
                    // Duration 0 is `Toast.LENGTH_SHORT`. `requireActivity` throws once the
                    // fragment is detached, and the catch turns that into a printed stack trace.
                    Toast.makeText(fragment.requireActivity(), "Transaction failed", 0).show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                try {
                    Dialog dialog3 = LoadingDialogs.progress;
                    if (dialog3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mProgress");
                        throw null;
                    }
                    if (dialog3.isShowing()) {
                        Dialog dialog4 = LoadingDialogs.progress;
                        if (dialog4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mProgress");
                            throw null;
                        }
                        dialog4.dismiss();
                    }
                    Toast.makeText(fragment.requireActivity(), "Transaction failed", 0).show();
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
