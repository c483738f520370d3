/*
 * Static helpers that convert between HTML strings and styled Spanned text.
 */
package app.text;

import android.text.Html;
import android.text.Spanned;

public abstract class HtmlConverter {

  public static String toHtmlText(Spanned spanned, int option) {
    return Html.toHtml(spanned, option);
  }

  public static Spanned fromHtmlText(String source, int flags) {
    // Passes flags before source, the reverse of this method's own parameter order.
    return o0.n_2.i(flags, source);
  }

  /**
   * Uses the Html.fromHtml overload that lets callers supply images and handle unknown tags.
   */
  public static Spanned fromHtmlWithHandlers(
      String source,
      int flags,
      Html.ImageGetter imageGetter,
      Html.TagHandler tagHandler) {
    return Html.fromHtml(source, flags, imageGetter, tagHandler);
  }

}
