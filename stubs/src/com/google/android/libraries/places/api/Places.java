// Stand-in for Google Places (not served here): the client answers from a small fixed list of towns.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    public static PlacesClient createClient(Context context) {
        return new PlacesClient();
    }
}
