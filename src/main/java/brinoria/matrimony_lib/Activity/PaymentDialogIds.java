/*
 * Forwards list item clicks to one of two static methods of Mat_Partnerprefrence, passing the
 * stored instance and all four arguments Android supplies.
 */
package brinoria.matrimony_lib.Activity;

import android.view.View;
import android.widget.AdapterView;

public final class PaymentDialogIds implements AdapterView.OnItemClickListener {
    public final int switching_field;
    public final Mat_Partnerprefrence partnerPreference;

    public PaymentDialogIds(Mat_Partnerprefrence obj, int i) {
        this.switching_field = i;
        this.partnerPreference = obj;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // Here i is the clicked item's position and j is its row id, both unrelated to
        // switching_field. switching_field only picks the method: 0 for
        // lambda$setupPreferenceList$12, anything else for $13.
        switch (this.switching_field) {
            case 0:
                Mat_Partnerprefrence.lambda$setupPreferenceList$12(this.partnerPreference, adapterView, view, i, j);
                break;
            default:
                Mat_Partnerprefrence.lambda$setupPreferenceList$13(this.partnerPreference, adapterView, view, i, j);
                break;
        }
    }
}
