package buysell;

import android.view.View;
import android.widget.Toast;

import app.callbacks.LoginClickListener;
import app.network.ApiClient;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Login;

/**
 * Clicks of Activity_Login: 0 back, 1 the terms link, 2 asks the server to send the OTP again,
 * 3 takes the OTP the user typed and submits the form (LoginClickListener checks it).
 */
public final class LoginFormClickListener implements View.OnClickListener {
    public final Activity_Login activity;
    public final int mode;

    public LoginFormClickListener(Activity_Login activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                activity.showTermsDialog();
                return;
            case 2: {
                final String phone = activity.mobileEdit.getText().toString();
                new Thread(() -> {
                    new ApiClient(activity).sendRequest("https://api.example/magalirmattum/post_area/registration.php", phone, "resend");
                    activity.runOnUiThread(() -> Toast.makeText(activity, "OTP", Toast.LENGTH_SHORT).show());
                }).start();
                return;
            }
            default:
                if (activity.otpEdit.getText().toString().trim().length() == 0) {
                    activity.otpEdit.requestFocus();
                    activity.otpEdit.setError("OTP");
                    return;
                }
                activity.preferenceHelper.putStringPref(activity.getApplicationContext(), "otp", activity.otpEdit.getText().toString().trim());
                new LoginClickListener(activity, 1).onClick(view);
        }
    }
}
