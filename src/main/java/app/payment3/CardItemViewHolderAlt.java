package app.payment3;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Holder for the views of one card item.
 */
public final class CardItemViewHolderAlt {
    /**
     * These fields stay null until assigned; the holder sets none itself.
     */
    public CardView cardView;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView imageView;
    public ImageView badgeView;
}
