/*
 * Holds one share-app row's icon and two label views for reuse.
 */
package app.ui;

import android.widget.ImageView;
import android.widget.TextView;

public final class AppViewHolder {
    public ImageView logo;
    public TextView appName;
    public TextView packageName;
}
