package app.feedback;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * A simple class to cache the views of a list item.
 */
public final class ArticleViewHolder {
	/**
	 * All three fields start null, and this class assigns none of them.
	 */
	public ImageView image;
	public TextView title;
	public TextView subtitle;
}
