/*
 * Sends a feedback form off the UI thread. It reads the three input fields and the device's
 * ANDROID_ID, passes them to the activity's sendFeedback, then signals the handler.
 */
package app.ui;

import android.os.Handler;
import android.widget.EditText;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity;

public final class RegisterThread extends Thread {
    public final MainActivity activity;
    public final EditText feedbackInput;
    public final EditText nameInput;
    public final EditText emailInput;
    public final Handler handler;

    public RegisterThread(MainActivity activity, EditText feedbackInput, EditText nameInput, EditText emailInput, ActivityHandler handler) {
        super();
        this.activity = activity;
        this.feedbackInput = feedbackInput;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            // Argument order is feedback text, ANDROID_ID, nameInput text, then emailInput text.
            String registerId = android.provider.Settings.Secure.getString(activity.getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID);
            activity.sendFeedback(feedbackInput.getText().toString(), registerId, nameInput.getText().toString(), emailInput
                    .getText().toString());
        } catch (Exception e) {
            // Any exception from reading the fields or sending is printed and swallowed, so the
            // thread still reaches the completion message.
            e.printStackTrace();
        }
        // Message 0 is sent whether or not the send succeeded; ActivityHandler looks only at its
        // own mode, never at the message.
        handler.sendEmptyMessage(0);
    }
}
