// Stand-in for Google Places (not served here): a place's address and coordinates.
package com.google.android.libraries.places.api.model;

public final class Place {
    public enum Field { ID, NAME, ADDRESS, LAT_LNG }

    public String getAddress() {
        return "";
    }

    public Object getLatLng() {
        return "";
    }
}
