// Stand-in for Google Places (not served here): an autocomplete session token.
package com.google.android.libraries.places.api.model;

public final class AutocompleteSessionToken {
    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken();
    }
}
