/*
 * Holds the progress bar and its caption text from a loading row. The constructor finds both by
 * id, throws through Intrinsics if either is missing, and casts each one to its widget type.
 */
package app.jalvovio;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.payment3.ViewIds;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    public final ProgressBar progressBar;
    public final TextView loadingText;

    public LoadingViewHolder(View itemView) {
        super(itemView);
        View view = itemView.findViewById(ViewIds.rotateloading);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.rotateloading)");
        this.progressBar = (ProgressBar)view;
        view = itemView.findViewById(ViewIds.rotateloading_txt);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.rotateloading_txt)");
        this.loadingText = (TextView)view;
    }
}
