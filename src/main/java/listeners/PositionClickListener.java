package listeners;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import designs.adapter.NotesAdapter;
import menu.MenuItemClickListener;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

/**
 * A row button that knows its list position. Kind 1: the notes row's options button opens the
 * edit/delete menu (popup_menu_notes) for that note.
 */
public final class PositionClickListener implements View.OnClickListener {
    public final Object owner;
    public final int position;
    public final int kind;

    public PositionClickListener(Object owner, int position, int kind) {
        this.owner = owner;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        NotesAdapter adapter = (NotesAdapter) owner;
        PopupMenu popup = new PopupMenu(adapter.context, view);
        popup.getMenuInflater().inflate(R.menu.popup_menu_notes, popup.getMenu());
        popup.setOnMenuItemClickListener(new MenuItemClickListener(position, 2, adapter));
        popup.show();
    }
}
