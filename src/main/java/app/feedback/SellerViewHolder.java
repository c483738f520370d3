/*
 * A plain holder for one row's title and subtitle text views and its image view.
 */
package app.feedback;

import android.widget.ImageView;
import android.widget.TextView;

public final class SellerViewHolder {
    public TextView subtitle;
    public ImageView image;
    public TextView title;

    public SellerViewHolder() {
    }
}
