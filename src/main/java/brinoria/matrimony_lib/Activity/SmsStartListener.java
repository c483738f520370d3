/*
 * Serves as both the failure and the success listener for Play services tasks. Failures are routed
 * by the constructor's code to Mat_Jathagam$onCreate$4$1 for code 0 and to Mat_Mobile_Otp for
 * other codes. Success always goes to Mat_Mobile_Otp.lambda$null$29, whatever the code.
 */
package brinoria.matrimony_lib.Activity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class SmsStartListener implements OnFailureListener, OnSuccessListener {
    public final int switching_field;

    public SmsStartListener(int i) {
        this.switching_field = i;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        switch (this.switching_field) {
            case 0:
                Mat_Jathagam$onCreate$4$1.lambda$onCreate$7(exc);
                break;
            default:
                Mat_Mobile_Otp.lambda$startSmsListener$30(exc);
                break;
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // The result is cast to Void, so a task completing with a result of any other type throws
        // ClassCastException here.
        Mat_Mobile_Otp.lambda$null$29((Void) obj);
    }
}
