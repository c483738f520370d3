/*
 * Click handler shared by two adapters, picking its behaviour from mode: mode 0 shows a
 * full-screen yes/no dialog for a ShopAdapter row, and any other mode opens a popup menu for a
 * NotesAdapter row. The row position is fixed when the listener is built and passed on unchanged
 * to the dialog or menu listener, so the listener must be rebuilt whenever the row is rebound.
 */
package app.shop.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import designs.adapter.NotesAdapter;
import app.shoplist.DialogDismissListener;
import brinoria.matrimony_lib.adapter.DialogActionClickListener;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import menu.MenuItemClickListener;

public final class ItemClickListener implements View.OnClickListener {

    /**
     * Must match the adapter's concrete type: 0 needs a ShopAdapter and anything else a
     * NotesAdapter, or the cast in onClick throws ClassCastException.
     */
    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final int position;

    public ItemClickListener(RecyclerView.Adapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;

    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                // Asks before removing an item from the shopping list.
                ShopAdapter adapter = (ShopAdapter) this.adapter;
                Dialog dialog = new Dialog(adapter.context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                dialog.setContentView(R.layout.nodate_dia);
                // -1 is MATCH_PARENT, so the translucent dialog fills the screen in both
                // directions.
                dialog.getWindow().setLayout(-1, -1);
                Button btnSet = dialog.findViewById(R.id.btnSet);
                Button btnok = dialog.findViewById(R.id.btnok);
                AppCompatTextView head_txt = dialog.findViewById(R.id.head_txt);
                AppCompatTextView editText1 = dialog.findViewById(R.id.editText1);
                btnSet.setText("ஆம்");
                btnok.setText("இல்லை");
                head_txt.setVisibility(View.GONE);
                editText1.setText("இந்த பொருளை நீக்க வேண்டுமா?");
                // The confirm button passes the captured position with action code 3, while the
                // other button only dismisses through DialogDismissListener with code 1.
                btnSet.setOnClickListener(new DialogActionClickListener(this.position, dialog, 3));
                btnok.setOnClickListener(new DialogDismissListener(dialog, 1));
                dialog.show();
                return;
            }
            default: {
                // Opens the notes popup menu for this row.
                NotesAdapter notesAdapter = (NotesAdapter) this.adapter;
                // Anchored on the clicked view so the menu opens beside the tapped control.
                PopupMenu popupMenu = new PopupMenu(notesAdapter.context, v);
                popupMenu.inflate(R.menu.popup_menu_notes);
                popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(this.position, 2, notesAdapter));
                popupMenu.show();
                return;
            }
        }
    }

}
