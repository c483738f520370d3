/*
 * Caches the title, image, number, list and ads views of one list_data row, and NotesAdapter uses
 * it in mode 2.
 */
package designs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public final class TitleImageHolder extends RecyclerView.ViewHolder {
    public final LinearLayout adsLay;
    public final ImageView image;
    public final LinearLayout listLay;
    public final TextView textNum;
    public final TextView title;

    /**
     * ads_lay comes from a separate R class, and any id that is absent leaves its field null.
     */
    public TitleImageHolder(View view) {
        super(view);
        this.title = (TextView) view.findViewById(R.id.txtTitle);

        this.image = (ImageView) view.findViewById(R.id.imgLogo);

        this.listLay = (LinearLayout) view.findViewById(R.id.list_lay);

        this.adsLay = (LinearLayout) view.findViewById(brinoria.book.store.library.R.id.ads_lay);

        this.textNum = (TextView) view.findViewById(R.id.text_num);
    }
}
