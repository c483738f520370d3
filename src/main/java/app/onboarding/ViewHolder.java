/*
 * Plain holder for a list row's thumbnail image, title text and subtitle text views.
 */
package app.onboarding;

import android.widget.ImageView;
import android.widget.TextView;

public final class ViewHolder {
    public ImageView thumbnail;
    public TextView title;
    public TextView subtitle;

    public ViewHolder() {
    }

}
