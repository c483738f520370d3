/*
 * Delivers activity-result callbacks to one of two static methods of Mat_Intrest_Activity. Code 0
 * passes the result on as a Boolean, and every other code passes it as an ActivityResult.
 */
package brinoria.matrimony_lib.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultHandler implements ActivityResultCallback {
    public final int switching_field;
    public final Mat_Intrest_Activity activity;

    public ActivityResultHandler(Mat_Intrest_Activity obj, int i) {
        this.switching_field = i;
        this.activity = obj;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.switching_field) {
            // This cast must match what the launcher delivers; a result that is not a Boolean
            // throws ClassCastException here.
            case 0:
                Mat_Intrest_Activity.lambda$new$12(this.activity, (Boolean) obj);
                break;
            // Any code but 0 ends here, and the result is cast to ActivityResult.
            default:
                Mat_Intrest_Activity.lambda$first_load$11(this.activity, (ActivityResult) obj);
                break;
        }
    }
}
