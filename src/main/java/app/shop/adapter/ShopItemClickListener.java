/*
 * Click handler for the four actions on a saved shopping list row, chosen by action. Each action
 * finds its row through the holder's adapter position at click time rather than a position
 * captured at bind. Delete opens a full-screen confirmation dialog. Edit, preview and clone store
 * the list's title and id, plus a shop_type marker for edit and clone, in the same
 * SharedPreferences file, then start an activity.
 */
package app.shop.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

import app.shop.model.ShopEntry;
import app.shoplist.DialogDismissListener;
import app.ui.PrefsHelper;
import brinoria.matrimony_lib.adapter.DialogActionClickListener;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.shopping_list.List_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.shopping_list.Preview_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.shopping_list.Shop;

// Actions on a saved list: 0 delete, 1 edit, 2 preview, anything else clone.
public final class ShopItemClickListener implements View.OnClickListener {

    /**
     * Supplies the context, the list of ShopEntry objects and the row lookup for every action.
     */
    public final ShopAdapter adapter;
    public final ShopListViewHolder holder;
    public final int action;

    public ShopItemClickListener(ShopAdapter adapter, ShopListViewHolder holder, int action) {
        this.action = action;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Context context = adapter.context;
        SharedPreferences.Editor edit;
        switch (action) {
            case 0:
                // Captured when the dialog opens and handed to the confirm listener with action
                // code 2; the cancel button only gets DialogDismissListener with code 0.
                int adapterPosition = this.holder.getAdapterPosition();
                PrefsHelper prefs = Shop.prefs;

                Dialog dialog = new Dialog(adapter.context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                dialog.setContentView(R.layout.nodate_dia);
                dialog.getWindow().setLayout(-1, -1);
                Button btnSet = dialog.findViewById(R.id.btnSet);
                Button btnok = dialog.findViewById(R.id.btnok);
                AppCompatTextView head_txt = dialog.findViewById(R.id.head_txt);
                AppCompatTextView editText1 = dialog.findViewById(R.id.editText1);
                btnSet.setText("ஆம்");
                btnok.setText("இல்லை");
                head_txt.setVisibility(View.GONE);
                editText1.setText("இந்த மளிகை பட்டியலை நீக்க வேண்டுமா?");
                btnSet.setOnClickListener(new DialogActionClickListener(adapterPosition, dialog, 2));
                btnok.setOnClickListener(new DialogDismissListener(dialog, 0));
                dialog.show();
                return;
            case 1:
                // Each value is written with its own editor and commit(), which saves
                // synchronously, so all three are stored before List_Activity is started below.
                edit = context.getSharedPreferences("", 0).edit();
                edit.putString("shop_type", "edit");
                edit.commit();
                String title = ((ShopEntry) adapter.items.get(this.holder.getAdapterPosition())).title;
                edit = context.getSharedPreferences("", 0).edit();
                edit.putString("shoplist_title", title);
                edit.commit();
                // Each field is fetched again by adapter position; all these reads happen within
                // one click on the main thread, so they refer to the same row.
                String shopId = ((ShopEntry) adapter.items.get(this.holder.getAdapterPosition())).id;
                edit = context.getSharedPreferences("", 0).edit();
                edit.putString("shoplist_idd", shopId);
                edit.commit();
                context.startActivity(new Intent(context, List_Activity.class));
                return;
            case 2:
                // Preview writes only the title and id, leaves any earlier shop_type value
                // untouched, and opens Preview_Activity instead of List_Activity.
                context = adapter.context;
                adapterPosition = holder.getAdapterPosition();
                List items = adapter.items;
                edit = context.getSharedPreferences("", 0).edit();
                edit.putString("shoplist_title", ((ShopEntry) items.get(adapterPosition)).title);
                edit.commit();
                shopId = ((ShopEntry) adapter.items.get(holder.getAdapterPosition())).id;
                edit = context.getSharedPreferences("", 0).edit();
                edit.putString("shoplist_idd", shopId);
                edit.commit();
                context.startActivity(new Intent(context, Preview_Activity.class));
                return;
            default:
                // Clone writes the same title and id as edit and starts the same activity; the
                // only difference is shop_type, set to "clone" instead of "edit".
                edit = context.getSharedPreferences("", 0).edit();
                edit.putString("shop_type", "clone");
                edit.commit();
                String shopTitle = ((ShopEntry) adapter.items.get(this.holder.getAdapterPosition())).title;
                edit = context.getSharedPreferences("", 0).edit();
                edit.putString("shoplist_title", shopTitle);
                edit.commit();
                String shopID = ((ShopEntry) adapter.items.get(this.holder.getAdapterPosition())).id;
                edit = context.getSharedPreferences("", 0).edit();
                edit.putString("shoplist_idd", shopID);
                edit.commit();
                context.startActivity(new Intent(context, List_Activity.class));
        }
    }

}
