/*
 * Wraps ICU ULocale calls; the two methods taking Object cast it, so any other type throws
 * ClassCastException.
 */
package app.text;

import android.icu.util.ULocale;

import java.util.Locale;

public abstract class ULocaleCompat {

  public static String getScript(Object uLocale) {
    return ((android.icu.util.ULocale) uLocale).getScript();
  }

  /**
   * Fills missing subtags from likely-subtag data, so zh becomes zh_Hans_CN.
   */
  public static ULocale addLikelySubtags(Object uLocale) {
    return ULocale.addLikelySubtags((ULocale) uLocale);
  }

  public static ULocale fromLocale(Locale locale) {
    return android.icu.util.ULocale.forLocale(locale);
  }
}
