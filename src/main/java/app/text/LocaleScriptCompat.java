/*
 * Returns the script subtag set on a Locale, for example Latn for sr-Latn.
 */
package app.text;

import java.util.Locale;

public abstract class LocaleScriptCompat {
  public static String getScript(Locale locale) {
    return locale.getScript();
  }

}
