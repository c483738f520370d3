package share;

import android.widget.ImageView;
import android.widget.TextView;

/** Views of one share-target row (layout_share_app), kept in the row's tag. */
public final class ShareAppHolder {
    public ImageView icon;
    public TextView name;
    public TextView packageName;
}
