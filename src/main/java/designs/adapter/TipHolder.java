/*
 * Caches the title, click area, number and ads views of one tip row for MultiTypeAdapter's tip
 * mode.
 */
package designs.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public final class TipHolder extends RecyclerView.ViewHolder {
    public final LinearLayout adsLay;
    public final LinearLayout layout;
    public final TextView textNum;
    public final TextView title;

    /**
     * layout and ads_lay come from two other R classes. An id that is absent from the tip layout
     * leaves its field null until a bind call touches it.
     */
    public TipHolder(View view) {
        super(view);
        this.title = (TextView) view.findViewById(R.id.txtTitle);

        this.layout = (LinearLayout) view.findViewById(brinoria.diya_library.R.id.layout);

        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.list_lay);

        this.adsLay = (LinearLayout) view.findViewById(brinoria.book.store.library.R.id.ads_lay);

        this.textNum = (TextView) view.findViewById(R.id.text_num);
    }
}
