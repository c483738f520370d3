package app.ui;

import android.os.Handler;
import android.widget.EditText;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity;

/**
 * Sends the form text through activity.sendFeedback off the main thread, then always messages the
 * handler.
 */
public final class RegisterThread extends Thread {
    public final MainActivity activity;
    public final EditText nameInput;
    public final EditText emailInput;
    public final EditText phoneInput;
    public final Handler handler;

    public RegisterThread(MainActivity activity, EditText nameInput, EditText emailInput, EditText phoneInput, ActivityHandler handler) {
        super();
        this.activity = activity;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            EditText displayName = nameInput;
            // Argument order is name, ANDROID_ID, emailInput text, then phoneInput text.
            String registerId = android.provider.Settings.Secure.getString(activity.getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID);
            EditText phoneNo = emailInput;
            EditText txtPhone = phoneInput;
            activity.sendFeedback(displayName.getText().toString(), registerId, phoneNo.getText().toString(), txtPhone
                    .getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sent even after an exception, so the UI side always runs.
        handler.sendEmptyMessage(0);
    }
}
