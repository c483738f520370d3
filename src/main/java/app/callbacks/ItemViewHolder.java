/*
 * Plain holder for one list row's image, title and subtitle views.
 */
package app.callbacks;

import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder {
    public ImageView image;
    public TextView title;
    public TextView subtitle;
}
