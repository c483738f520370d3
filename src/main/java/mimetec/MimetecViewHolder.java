/*
 * Holds the views of one row that MimetecAdapter inflates, found once by id so binding does not
 * search the layout again. The card's id comes from a library's resources and the rest from the
 * app's own.
 */
package mimetec;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public final class MimetecViewHolder extends RecyclerView.ViewHolder
{

//    views

    public final CardView cardView;
    public final TextView textView;
    public final TextView shareView;
    public final ImageView imageView;


//    constructors

    public MimetecViewHolder(View view)
    {
        super(view);
        textView = view.findViewById(R.id.recycle_text);
        shareView = view.findViewById(R.id.share);
        cardView = (CardView) view.findViewById(brinoria.diya_library.R.id.card_view);
        imageView = (ImageView) view.findViewById(R.id.image_view_recycle);

    }
}
