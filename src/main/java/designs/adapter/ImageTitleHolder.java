package designs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

/**
 * Caches the title, logo, number, list container and ads container for one list_data row.
 */
public final class ImageTitleHolder extends RecyclerView.ViewHolder {
    public final LinearLayout adsLay;
    public final ImageView image;
    public final LinearLayout listLay;
    public final TextView textNum;
    public final TextView title;

    public ImageTitleHolder(View view) {
        super(view);
        View text_num = view.findViewById(R.id.txtTitle);
        this.title = (TextView) text_num;

        View text_num2 = view.findViewById(R.id.imgLogo);
        this.image = (ImageView) text_num2;

        View text_num3 = view.findViewById(R.id.list_lay);
        this.listLay = (LinearLayout) text_num3;

        // This ads id comes from another resource set. The layout must contain it, since binding
        // hides it.
        View view2 = view.findViewById(brinoria.book.store.library.R.id.ads_lay);
        this.adsLay = (LinearLayout) view2;

        View text_num4 = view.findViewById(R.id.text_num);
        this.textNum = (TextView) text_num4;
    }
}
