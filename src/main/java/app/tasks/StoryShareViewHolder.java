package app.tasks;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one row in the story share chooser (ShareAppAdapter kind 5).
 */
public final class StoryShareViewHolder {
    public ImageView logo;
    public TextView appName;
    public TextView packageName;
}
