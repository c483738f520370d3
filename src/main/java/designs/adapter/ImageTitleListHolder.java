package designs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

/**
 * Caches the title, logo, number, list container and ads container for one row in viewType 1 of
 * NotesAdapter.
 */
public final class ImageTitleListHolder extends RecyclerView.ViewHolder {
    public final LinearLayout adsLay;
    public final ImageView image;
    public final LinearLayout listLay;
    public final TextView textNum;
    public final TextView title;

    public ImageTitleListHolder(View view) {
        super(view);
        View view2 = view.findViewById(R.id.txtTitle);
        this.title = (TextView) view2;

        View view3 = view.findViewById(R.id.imgLogo);
        this.image = (ImageView) view3;

        View view4 = view.findViewById(R.id.list_lay);
        this.listLay = (LinearLayout) view4;

        // This ads id comes from another resource set. list_data must contain it, since binding
        // hides it.
        View view5 = view.findViewById(brinoria.book.store.library.R.id.ads_lay);
        this.adsLay = (LinearLayout) view5;

        View view6 = view.findViewById(R.id.text_num);
        this.textNum = (TextView) view6;
    }
}
