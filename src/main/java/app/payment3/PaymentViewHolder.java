/*
 * Bundles five public view references for a payment row; it has no behaviour and each field starts
 * null.
 */
package app.payment3;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class PaymentViewHolder {
    public ImageView arrowImage;
    public CardView payCard;
    public TextView amountText;
    public TextView intimateText;
    public ImageView logoImage;
}
