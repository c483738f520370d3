/*
 * Returns whether a locale's script runs left to right or right to left, as a View layout
 * direction constant.
 */
package app.text;

import android.text.TextUtils;

import java.util.Locale;

public abstract class LocaleLayoutCompat {

  public static int getLayoutDirection(Locale locale) {
    return TextUtils.getLayoutDirectionFromLocale(locale);
  }
}
