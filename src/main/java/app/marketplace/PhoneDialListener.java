/*
 * Opens the phone dialer with the number shown in a TextView on a Product_detail screen. Both
 * modes build the same ACTION_DIAL intent, so the mode does not change behavior.
 */
package app.marketplace;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.viyaparigal.Product_detail;

public final class PhoneDialListener implements View.OnClickListener {

    public final int mode;
    public final Product_detail detail;
    public final TextView phoneView;

    @Override
    public final void onClick(View v) {
        Product_detail detail = this.detail;
        TextView phoneView = this.phoneView;
        switch (this.mode) {
            case 0: {
                // The text is read at click time rather than at construction, so later changes to
                // the view are picked up. ACTION_DIAL only fills in the dialer and needs no call
                // permission.
                Uri uri = Uri.parse("tel:" + phoneView.getText().toString());
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(uri);
                detail.startActivity(intent);
                break;
            }
            default: {
                Uri uri = Uri.parse("tel:" + phoneView.getText().toString());
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(uri);
                detail.startActivity(intent);
            }
        }

    }

    public PhoneDialListener(Product_detail detail, TextView phoneView, int mode) {
        this.mode = mode;
        this.detail = detail;
        this.phoneView = phoneView;
    }
}
