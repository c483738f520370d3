package notes.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of one note_list_row, as NotesAdapter looks them up.
 */
public final class NoteRowBinding {
    public final RelativeLayout root;
    public final TextView desc;
    public final LinearLayout layoutBgNotes;
    public final TextView noteTitle;
    public final TextView timestamp;
    public final ImageView viewOptions;

    public NoteRowBinding(RelativeLayout root, TextView desc, LinearLayout layoutBgNotes, TextView noteTitle,
                          TextView timestamp, ImageView viewOptions) {
        this.root = root;
        this.desc = desc;
        this.layoutBgNotes = layoutBgNotes;
        this.noteTitle = noteTitle;
        this.timestamp = timestamp;
        this.viewOptions = viewOptions;
    }

    public View getRoot() {
        return root;
    }
}
