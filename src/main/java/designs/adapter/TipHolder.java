package designs.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

/**
 * Caches the title, number, clickable layout and ads container for one tip row.
 */
public final class TipHolder extends RecyclerView.ViewHolder {
    public final LinearLayout adsLay;
    public final LinearLayout layout;
    public final TextView textNum;
    public final TextView title;

    public TipHolder(View view) {
        super(view);
        View text_num = view.findViewById(R.id.txtTitle);
        this.title = (TextView) text_num;

        // This id comes from another resource set. Every tip layout must contain it, because
        // binding sets a click listener on it.
        View view2 = view.findViewById(brinoria.diya_library.R.id.layout);
        this.layout = (LinearLayout) view2;

        View view3 = view.findViewById(R.id.list_lay);
        LinearLayout linearLayout = (LinearLayout) view3;

        View view4 = view.findViewById(brinoria.book.store.library.R.id.ads_lay);
        this.adsLay = (LinearLayout) view4;

        View text_num2 = view.findViewById(R.id.text_num);
        this.textNum = (TextView) text_num2;
    }
}
