/*
 * Reacts to the end of a font request, with kind choosing whether target is a chip or a text width
 * helper. For a chip, a retrieved font causes the text to be set again and the view to be laid out
 * and redrawn, while a failure does nothing. For the helper, a success that was not synchronous
 * and any failure both mark the width dirty and notify its listener if one is still present.
 */
package app.chip.support;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import app.fonts.FontRetrievalCallback;
import app.widget.TextStateListener;
import app.widget.TextWidthHelper;

public final class FontLoadCallback extends FontRetrievalCallback {
    public final Object target;
    public final int    kind;

    public FontLoadCallback(Object target, int kind) {
        this.kind   = kind;
        this.target = target;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        switch (kind) {
            //region chip
            case 0 -> {
                Chip     chip     = (Chip) target;
                ResponseCallback callback = chip.m;
                // chip.m must be non-null here, since its fields are read without a check; the
                // current text is set again when useDrawableText is false.
                chip.setText(callback.useDrawableText ? callback.drawableText : chip.getText());
                chip.requestLayout();
                chip.invalidate();
            }
            //endregion chip
            default -> {
                // Only a font that was not resolved synchronously marks the text and notifies the listener
                if (!fontResolvedSynchronously) {
                    TextWidthHelper helper = (TextWidthHelper) target;
                    helper.widthDirty = true;
                    TextStateListener listener = (TextStateListener) helper.listenerRef.get();
                    if (listener != null) {
                        listener.onTextStateChanged();
                    }
                }
            }
        }
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        switch (kind) {
            //region chip
            case 0 -> {}
            //endregion chip
            default -> {
                TextWidthHelper helper = (TextWidthHelper) target;
                // Unlike the success path, failure marks the width dirty no matter how the request
                // was resolved.
                helper.widthDirty = true;
                TextStateListener listener = (TextStateListener) helper.listenerRef.get();
                if (listener != null) {
                    listener.onTextStateChanged();
                }
            }
        }
    }
}
