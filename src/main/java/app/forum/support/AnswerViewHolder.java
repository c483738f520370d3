/*
 * Holds the title, detail and image views of one answer row so they can be reused.
 */
package app.forum.support;

import android.widget.ImageView;
import android.widget.TextView;

public final class AnswerViewHolder {
    public TextView title;
    public TextView detail;
    public ImageView image;
}
