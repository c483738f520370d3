/*
 * Holds the paint, text direction, break strategy and hyphenation frequency that govern line
 * breaking and measurement, and defines value equality over them. Instances come either from an
 * existing PrecomputedText.Params or from the four values directly. equals and hashCode let two
 * instances be compared or used as keys, with the fields checked depending on the API level.
 */
package app.text;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import app.chip.support.PlatformCompat;

import h0.v0_2;

/**
 * Subset of parameters from {@link PrecomputedText.Params} that are needed for line-breaking and
 * measurement.
 */
public final class TextLayoutParams {
  public final TextPaint paint;
  /**
   * Compared by reference in equals, so two heuristics match only when they are the same object.
   */
  public final TextDirectionHeuristic direction;

  public final int breakStrategy;
  public final int hyphenationFrequency;

  public TextLayoutParams(PrecomputedText.Params params) {
    paint = params.getTextPaint();
    direction = params.getTextDirection();
    breakStrategy = params.getBreakStrategy();
    hyphenationFrequency = params.getHyphenationFrequency();
  }

  public TextLayoutParams(
      TextPaint paint,
      TextDirectionHeuristic direction,
      int breakStrategy,
      int hyphenationFrequency) {
    // On API 29 and later this also passes a builder set up from the same four values through
    // v0_2. The fields below are assigned the same way on every level.
    if (Build.VERSION.SDK_INT >= 29) {
      v0_2.v();
      v0_2.x(v0_2.p(paint).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency)
              .setTextDirection(direction));
    }

    this.paint = paint;
    this.direction = direction;
    this.breakStrategy = breakStrategy;
    this.hyphenationFrequency = hyphenationFrequency;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }

    if (!(other instanceof TextLayoutParams)) {
      return false;
    }

    TextLayoutParams param = (TextLayoutParams) other;

    // Break strategy and hyphenation frequency only count from API 23; before that, two instances
    // differing only in these are equal.
    if (Build.VERSION.SDK_INT >= 23) {
      if (breakStrategy != param.breakStrategy || hyphenationFrequency != param.hyphenationFrequency) {
        return false;
      }
    }

    TextPaint paint = this.paint;
    TextPaint otherPaint = param.paint;

    // Float fields must match exactly, so 12.0f and 12.000001f count as different.
    if (paint.getTextSize() == otherPaint.getTextSize()) {
      float currPaintScaleX = paint.getTextScaleX();
      float otherPaintScaleX = otherPaint.getTextScaleX();

      if (currPaintScaleX == otherPaintScaleX) {
        float currSkewX = paint.getTextSkewX();
        float otherSkewX = otherPaint.getTextSkewX();

        if (currSkewX == otherSkewX) {
          float currPaintLetterSpacing = paint.getLetterSpacing();
          float otherPaintLetterSpacing = otherPaint.getLetterSpacing();

          if (currPaintLetterSpacing == otherPaintLetterSpacing
              && TextUtils.equals(paint.getFontFeatureSettings(), otherPaint.getFontFeatureSettings())
              && paint.getFlags() == otherPaint.getFlags()
              && paint.isElegantTextHeight() == otherPaint.isElegantTextHeight()) {

            // From API 24 the whole locale list is compared, so [en-US, fr-FR] does not equal
            // [en-US] even though the first locales match. Earlier levels compare only the single
            // text locale.
            if (Build.VERSION.SDK_INT >= 24) {
              if (!PlatformCompat.localeListEquals(
                  otherPaint.getTextLocales(), paint.getTextLocales())) {
                return false;
              }
            } else if (!paint.getTextLocale().equals(otherPaint.getTextLocale())) {
              return false;
            }

            // A null typeface equals only another null typeface.
            if (paint.getTypeface() == null) {
              return otherPaint.getTypeface() == null && direction == param.direction;
            }

            return paint.getTypeface().equals(otherPaint.getTypeface()) && direction == param.direction;
          }
        }
      }
    }

    return false;
  }

  @Override
  public final int hashCode() {
    // Uses the same API 24 split for locales as equals; font feature settings are compared in
    // equals but left out of the hash.
    if (Build.VERSION.SDK_INT >= 24) {
      return r0.b_2.b(
          paint.getTextSize(),
          paint.getTextScaleX(),
          paint.getTextSkewX(),
          paint.getLetterSpacing(),
          paint.getFlags(),
          paint.getTextLocales(),
          paint.getTypeface(),
          paint.isElegantTextHeight(),
          direction,
          breakStrategy,
          hyphenationFrequency);
    }

    return r0.b_2.b(
        paint.getTextSize(),
        paint.getTextScaleX(),
        paint.getTextSkewX(),
        paint.getLetterSpacing(),
        paint.getFlags(),
        paint.getTextLocale(),
        paint.getTypeface(),
        paint.isElegantTextHeight(),
        direction,
        breakStrategy,
        hyphenationFrequency);
  }

  @Override
  public final String toString() {
    final StringBuilder builder = new StringBuilder();
    builder.append("{");
    builder.append("textSize=" + paint.getTextSize());
    builder.append(", textScaleX=" + paint.getTextScaleX());
    builder.append(", textSkewX=" + paint.getTextSkewX());
    builder.append(", letterSpacing=" + paint.getLetterSpacing());
    builder.append(", elegantTextHeight=" + paint.isElegantTextHeight());
    if (Build.VERSION.SDK_INT >= 24) {
      builder.append(", textLocale=" + paint.getTextLocales());
    } else {
      builder.append(", textLocale=" + paint.getTextLocale());
    }

    builder.append(", typeface=" + paint.getTypeface());
    // Font variation settings are printed from API 26 but take no part in equals or hashCode.
    if (Build.VERSION.SDK_INT >= 26) {
      builder.append(", variationSettings=" + paint.getFontVariationSettings());
    }
    builder.append(", textDir=" + direction);
    builder.append(", breakStrategy=" + breakStrategy);
    builder.append(", hyphenationFrequency=" + hyphenationFrequency);
    builder.append("}");
    return builder.toString();
  }
}
