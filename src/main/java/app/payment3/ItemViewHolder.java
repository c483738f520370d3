/*
 * Plain holder for one row's two text views, two image views and card container, with no behaviour
 * of its own.
 */
package app.payment3;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class ItemViewHolder {
    public TextView titleText;
    public TextView detailText;
    public ImageView thumbnail;
    public ImageView badge;
    public CardView cardView;
}
