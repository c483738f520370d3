/*
 * Passes WebView download requests, with all four strings and the long unchanged, to a static
 * method of Mat_Payment_Details for code 0 or of Mat_Testimonial for any other code.
 */
package brinoria.matrimony_lib.Activity;

import android.webkit.DownloadListener;

import androidx.appcompat.app.AppCompatActivity;

public final class DownloadStartListener implements DownloadListener {
    public final int switching_field;
    /**
     * Cast to the activity type that matches the code when a download starts. Pairing code 0 with
     * anything but a Mat_Payment_Details, or another code with anything but a Mat_Testimonial,
     * throws ClassCastException.
     */
    public final AppCompatActivity activity;

    public DownloadStartListener(AppCompatActivity obj, int i) {
        this.switching_field = i;
        this.activity = obj;
    }

    @Override // android.webkit.DownloadListener
    public final void onDownloadStart(String str, String str2, String str3, String str4, long j) {
        switch (this.switching_field) {
            case 0:
                Mat_Payment_Details.lambda$first_load$0((Mat_Payment_Details) this.activity, str, str2, str3, str4, j);
                break;
            default:
                Mat_Testimonial.lambda$first_load$0((Mat_Testimonial) this.activity, str, str2, str3, str4, j);
                break;
        }
    }
}
