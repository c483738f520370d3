/*
 * Holds the two TextViews of one prediction row. They are looked up once when the holder is
 * created, so binding can set text without searching the view tree again. The constructor throws
 * if either view id is missing from the row layout.
 */
package places.prediction;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import brinoria.matrimony_lib.R;

public final class PredictionViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final TextView addressView;

    public PredictionViewHolder(View view) {
        super(view);
        View title = view.findViewById(R.id.text_view_title);
        Intrinsics.checkNotNullExpressionValue(title, "itemView.findViewById(R.id.text_view_title)");
        this.titleView = (TextView) title;
        View address = view.findViewById(R.id.text_view_address);
        Intrinsics.checkNotNullExpressionValue(address, "itemView.findViewById(R.id.text_view_address)");
        this.addressView = (TextView) address;
    }
}
