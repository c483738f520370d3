/*
 * Holds the views of one title row so that TitleListAdapter can set the row number and title, hide
 * the ads container and attach a click listener without looking up views again.
 */
package designs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import brinoria.book.store.library.R;

public final class AdsTitleHolder extends RecyclerView.ViewHolder {
    public final LinearLayout adsLay;
    public final LinearLayout listLay;
    public final TextView textNum;
    public final TextView title;

    /**
     * The ids are resolved through two different R classes. findViewById returns null for an id
     * that is absent from the inflated layout, and the field then holds null until a bind call
     * uses it.
     */
    public AdsTitleHolder(View view) {
        super(view);
        this.adsLay = (LinearLayout) view.findViewById(R.id.ads_lay);
        this.title = (TextView) view.findViewById(brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R.id.txtTitle);

        ImageView image = (ImageView) view.findViewById(brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R.id.imgLogo);

        this.listLay = (LinearLayout) view.findViewById(brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R.id.list_lay);

        this.textNum = (TextView) view.findViewById(brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R.id.text_num);
    }
}
