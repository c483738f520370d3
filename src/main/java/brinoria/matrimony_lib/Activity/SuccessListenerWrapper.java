/*
 * Passes a Play services task's success result, untyped, together with the stored de.l_2 object to
 * one of two static methods. Code 0 goes to the method on Mat_Jathagam$onCreate$4$1, and any other
 * code to the one on Mat_Jathagam$onCreate$4$2.
 */
package brinoria.matrimony_lib.Activity;

import com.google.android.gms.tasks.OnSuccessListener;

public final class SuccessListenerWrapper implements OnSuccessListener {
    public final int switching_field;
    public final de.l_2 callback;

    public SuccessListenerWrapper(de.l_2 obj, int i) {
        this.switching_field = i;
        this.callback = obj;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        switch (this.switching_field) {
            case 0:
                Mat_Jathagam$onCreate$4$1.lambda$onCreate$6(this.callback, obj);
                break;
            default:
                Mat_Jathagam$onCreate$4$2.lambda$onCreate$8(this.callback, obj);
                break;
        }
    }
}
