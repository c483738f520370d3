// Stand-in for Google Places (not served here): a place-details request.
package com.google.android.libraries.places.api.net;

import java.util.List;

import com.google.android.libraries.places.api.model.Place;

public final class FetchPlaceRequest {
    final String placeId;

    private FetchPlaceRequest(String placeId) {
        this.placeId = placeId;
    }

    public static FetchPlaceRequest newInstance(String placeId, List<Place.Field> fields) {
        return new FetchPlaceRequest(placeId);
    }
}
