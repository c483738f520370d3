/*
 * Pulls a six-digit OTP out of an SMS body and writes it into the OTP field of the
 * NativePlusPayActivity held by activityHolder. The constructor builds an SMS receiver bound to
 * this helper. fillOtpFromSms does the matching and leaves a field the user has already typed into
 * untouched. When it does fill the field, it sets the activity's otpAutoFilled flag and sends an
 * auto_fill analytics event.
 */
package paytm.nativeotp;

import android.app.Activity;

import androidx.appcompat.widget.ActivityHolder;

import app.lang.Intrinsics;

import app.resources.ResourceIds;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.one97.paytm.nativesdk.base.DependencyProvider;
import net.one97.paytm.nativesdk.directpages.NativeOtpHelper$smsReceiver$1;
import net.one97.paytm.nativesdk.directpages.NativePlusPayActivity;
import net.one97.paytm.nativesdk.directpages.OtpEditText;

public final class OtpAutoFillHelper
{
    public final Activity activity;
    public final NativeOtpHelper$smsReceiver$1 smsReceiver;
    public final ActivityHolder activityHolder;

    public OtpAutoFillHelper(final Activity activity, final ActivityHolder activityHolder) {
        super();
        this.activityHolder = activityHolder;
        this.activity = activity;
        this.smsReceiver = new NativeOtpHelper$smsReceiver$1(this);
    }

    public final void fillOtpFromSms(String s) {
        // The first run of six digits wins: for "code 123456 ref 9876543" the OTP is 123456, and a
        // body holding only a seven-digit run yields its first six digits.
        Matcher matcher = Pattern.compile("\\d{6}").matcher((CharSequence)s);
        if (((Matcher)matcher).find()) {
            matcher = (Matcher)Pattern.compile("\\d{6}").matcher((CharSequence)((Matcher)matcher).group(0));
            if (((Matcher)matcher).find()) {
                s = ((Matcher)matcher).group(0);
                final ActivityHolder activityHolder = this.activityHolder;
                // With no holder the match still runs but nothing is filled.
                if (activityHolder != null) {
                    final String m = ((NativePlusPayActivity)activityHolder.owner).logTag;
                    Intrinsics.stringPlus(s, "received otp is ");
                    // only fill the field when the user has not typed anything yet
                    if (((OtpEditText)((NativePlusPayActivity)activityHolder.owner).findCachedViewById(ResourceIds.otpEditText)).getText().length() == 0) {
                        ((OtpEditText)((NativePlusPayActivity)activityHolder.owner).findCachedViewById(ResourceIds.otpEditText)).setText("" + s);
                        ((NativePlusPayActivity)activityHolder.owner).otpAutoFilled = true;
                        DependencyProvider.getPaytmHelper().sendGaEvents(DependencyProvider.getPaytmHelper().getGenericEventParams("direct_otp_input", "auto_fill", ""));
                    }
                }
            }
        }
    }
}
