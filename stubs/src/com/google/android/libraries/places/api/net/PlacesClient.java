// Stand-in for Google Places (not served here): a small fixed list of towns answers the autocomplete
// query (a town whose name starts with the typed text) and the place details (address, coordinates).
package com.google.android.libraries.places.api.net;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

public class PlacesClient {
    /** id, name, the rest of the address, latitude, longitude */
    static final String[][] TOWNS = {
            {"town-cbe", "Coimbatore", "Tamil Nadu, India", "11.0168", "76.9558"},
            {"town-chn", "Chennai", "Tamil Nadu, India", "13.0827", "80.2707"},
            {"town-mdu", "Madurai", "Tamil Nadu, India", "9.9252", "78.1198"},
            {"town-tpj", "Tiruchirappalli", "Tamil Nadu, India", "10.7905", "78.7047"},
            {"town-slm", "Salem", "Tamil Nadu, India", "11.6643", "78.1460"},
            {"town-jaf", "Jaffna", "Northern Province, Sri Lanka", "9.6615", "80.0255"},
            {"town-sgp", "Singapore", "Singapore", "1.3521", "103.8198"},
    };

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        for (String[] t : TOWNS) {
            if (t[0].equals(request.placeId)) {
                return Tasks.forResult(new FetchPlaceResponse(new Place(t[1] + ", " + t[2], "lat/lng: (" + t[3] + "," + t[4] + ")")));
            }
        }
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR)));
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        List<AutocompletePrediction> found = new ArrayList<>();
        String q = request.query == null ? "" : request.query.trim().toLowerCase(Locale.ROOT);
        for (String[] t : TOWNS) {
            if (!q.isEmpty() && t[1].toLowerCase(Locale.ROOT).startsWith(q)) {
                found.add(new AutocompletePrediction(t[0], t[1], t[2]));
            }
        }
        return Tasks.forResult(new FindAutocompletePredictionsResponse(found));
    }
}
