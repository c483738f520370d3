/*
 * Key listener for a NativePlusPayActivity: on Enter it hides the soft keyboard and clears the OTP
 * field's keyboardShown flag.
 */
package paytm.nativeotp;

import android.view.KeyEvent;
import android.view.View;

import app.resources.ResourceIds;

import app.ui.KeyboardUtils;

import net.one97.paytm.nativesdk.directpages.NativePlusPayActivity;
import net.one97.paytm.nativesdk.directpages.OtpEditText;

public final class EnterKeyListener
implements View.OnKeyListener
{
    public final NativePlusPayActivity activity;

    public EnterKeyListener(final NativePlusPayActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean onKey(final View view, final int n, final KeyEvent keyEvent) {
        // 66 is KeyEvent.KEYCODE_ENTER
        if (n == 66) {
            KeyboardUtils.hideKeyboard(this.activity);
            ((OtpEditText)this.activity.findCachedViewById(ResourceIds.otpEditText)).keyboardShown = false;
        }
        // Returning false leaves every key unconsumed, Enter included, so the view still runs its
        // default key handling.
        return false;
    }
}
