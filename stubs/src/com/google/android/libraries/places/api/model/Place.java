// Stand-in for Google Places (not served here): a place's address and coordinates.
package com.google.android.libraries.places.api.model;

public final class Place {
    public enum Field { ID, NAME, ADDRESS, LAT_LNG }

    private final String address;
    /** as LatLng.toString() gives it: "lat/lng: (11.0168,76.9558)" */
    private final String latLng;

    public Place(String address, String latLng) {
        this.address = address;
        this.latLng = latLng;
    }

    public String getAddress() {
        return address;
    }

    public Object getLatLng() {
        return latLng;
    }
}
