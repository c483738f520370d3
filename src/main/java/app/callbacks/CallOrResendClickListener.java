/*
 * Handles two buttons tied to a SupportContactController. Mode 0 opens the phone dialer with a
 * tel: URI fixed in code. Any other mode re-sends a request for the number typed in the host
 * activity. The controller's host is cast to MainActivity_Vanga_Virkka on each click, so a host of
 * any other type throws ClassCastException.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.payment3.SupportContactController;
import app.util.NetworkUtils;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.MainActivity_Vanga_Virkka;

public final class CallOrResendClickListener implements View.OnClickListener {

    public final SupportContactController controller;

    public final int mode;

    public CallOrResendClickListener(SupportContactController controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int i = SupportContactController.DEFAULT_ZERO;
                this.controller.getClass();
                Uri uri = Uri.parse("tel:5550100100");
                // ACTION_DIAL only fills the number into the dialer and the user still places the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(uri);
                ((MainActivity_Vanga_Virkka) this.controller.host).startActivity(intent);
                return;
            default:
                MainActivity_Vanga_Virkka activity = (MainActivity_Vanga_Virkka) this.controller.host;
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    MainActivity_Vanga_Virkka activity_vanga_virkka = (MainActivity_Vanga_Virkka) this.controller.host;
                    // storedNumberB and checkValue are set before the load, so a request built
                    // from the activity's fields carries "resend". ServerRequestThread mode 0, for
                    // example, sends checkValue.
                    activity_vanga_virkka.storedNumberB = 1;
                    activity_vanga_virkka.checkValue = "resend";
                    // Unlike ActionClickListener, this path makes no 10-digit check, and the text
                    // is taken as typed.
                    activity_vanga_virkka.mobileNumber = activity.otpEdit.getText().toString();
                    ((MainActivity_Vanga_Virkka) this.controller.host).loadDataWithProgress();
                    return;
                }
                // Offline, the activity's fields are left unchanged and only a toast appears.
                Toast.makeText(activity, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
