// Stand-in for Google Places (not served here): the predictions an autocomplete query found.
package com.google.android.libraries.places.api.net;

import java.util.ArrayList;
import java.util.List;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

public final class FindAutocompletePredictionsResponse {
    private final List<AutocompletePrediction> predictions;

    FindAutocompletePredictionsResponse(List<AutocompletePrediction> predictions) {
        this.predictions = predictions;
    }

    public List<AutocompletePrediction> getAutocompletePredictions() {
        return new ArrayList<>(predictions);
    }
}
