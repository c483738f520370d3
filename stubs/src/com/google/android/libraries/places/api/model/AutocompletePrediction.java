// Stand-in for Google Places (not served here): one autocomplete suggestion.
package com.google.android.libraries.places.api.model;

import android.text.style.CharacterStyle;

public final class AutocompletePrediction {
    public String getPlaceId() {
        return "";
    }

    public CharSequence getPrimaryText(CharacterStyle style) {
        return "";
    }

    public CharSequence getSecondaryText(CharacterStyle style) {
        return "";
    }
}
