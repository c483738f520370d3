package notes.app;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The views of the note editor sheet (note_sheet): title and note inputs and the save button.
 */
public final class NoteSheetBinding {
    public final View root;
    public final TextInputEditText titleInput;
    public final TextInputEditText descInput;
    public final TextView saveButton;
    public final TextView heading;

    public NoteSheetBinding(View root) {
        this.root = root;
        this.titleInput = root.findViewById(brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R.id.title_input);
        this.descInput = root.findViewById(brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R.id.desc_input);
        this.saveButton = root.findViewById(brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R.id.save_note);
        this.heading = root.findViewById(brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R.id.sheet_heading);
    }
}
