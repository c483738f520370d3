/*
 * Shows place autocomplete predictions in a RecyclerView, one row per AutocompletePrediction, and
 * reports taps to a callback supplied by the caller. onCreateViewHolder inflates each row and
 * wraps it in a PredictionViewHolder. onBindViewHolder fills the row's title and address from the
 * prediction at that position and attaches the click handler. The row count is the size of the
 * predictions list, so code that changes the list must notify the adapter for the rows to refresh.
 */
package places.prediction;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import brinoria.matrimony_lib.R;

public final class PredictionAdapter extends RecyclerView.Adapter {

    /**
     * Raw list. Every element must be an AutocompletePrediction, because onBindViewHolder casts
     * each one and would throw ClassCastException otherwise.
     */
    public final ArrayList predictions = new ArrayList();

    /**
     * Called with the tapped prediction; its return value is ignored. It may stay null.
     */
    public Function1<Object, Object> listener;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PredictionViewHolder predictionViewHolder = (PredictionViewHolder) holder;
        Intrinsics.checkNotNullParameter(predictionViewHolder, "holder");
        AutocompletePrediction autocompletePrediction = (AutocompletePrediction) predictions.get(position);
        Intrinsics.checkNotNullParameter(autocompletePrediction, "prediction");
        // Passing a null style returns the primary and secondary text with no span styling on the
        // matched parts.
        predictionViewHolder.titleView.setText(autocompletePrediction.getPrimaryText(null));
        predictionViewHolder.addressView.setText(autocompletePrediction.getSecondaryText(null));
        // The lambda captures this row's prediction and reads listener at tap time, so a listener
        // set after binding still receives taps.
        predictionViewHolder.itemView.setOnClickListener(view -> {
            // Without a listener the tap on a prediction is ignored.
            if (listener != null) {
                listener.invoke(autocompletePrediction);
            }
        });
    }

    @Override
    public final int getItemCount() {
        return predictions.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed only to supply layout params.
        View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.place_prediction_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(row, "inflater.inflate(R.layou…tion_item, parent, false)");
        return new PredictionViewHolder(row);
    }
}
