package menu;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import java.util.List;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import designs.adapter.NotesAdapter;
import notes.NoteListener;
import notes.app.Note;

/**
 * The notes popup menu (popup_menu_notes): edit or delete the note at position. Kind 1 is built on
 * the notes screen itself, kind 2 on the notes adapter, whose listener is that screen.
 */
public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final int position;
    public final int kind;
    public final Object owner;

    public MenuItemClickListener(int position, int kind, Object owner) {
        this.position = position;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        NoteListener screen = kind == 2 ? (NoteListener) ((NotesAdapter) owner).listener : (NoteListener) owner;
        if (item.getItemId() == R.id.action_edit_note) {
            List<Note> notes = ((notes.Note_Activity) screen).noteList;
            screen.openEditor(true, notes.get(position), position);
            return true;
        }
        if (item.getItemId() == R.id.action_delete_note) {
            screen.deleteNote(position);
            return true;
        }
        return false;
    }
}
