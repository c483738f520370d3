package app.text;

import android.text.Spannable;

/**
 * Abstract base class to make Spannable.
 */

public abstract class SpannableBase implements Spannable {
}
