/*
 * Forwards a save or submit click from a note dialog to one of six static handlers picked by kind,
 * passing the note field, the row position, the dialog and the clicked view. Kinds 0 to 2 reach
 * Mat_Filter_Adapter handlers, and 3, 4 and any other value reach Mat_See_Adapter handlers, some
 * through nested class names used as they stand. The note text is not read here; each handler
 * receives the field itself.
 */
package brinoria.matrimony_lib.adapter;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

/** Routes a note save click for a list position to the handler selected by {@code kind}. */
public final class TextIndexDialogClickListener implements View.OnClickListener {

    public final int kind;

    /**
     * The field is stored rather than its text, so anything typed after the listener is attached
     * is still there when the click happens.
     */
    public final TextInputEditText noteInput;

    public final Dialog dialog;

    public final int position;

    public TextIndexDialogClickListener(TextInputEditText textInputEditText, int position, Dialog dialog, int kind) {
        this.kind = kind;
        this.noteInput = textInputEditText;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        TextInputEditText textInputEditText = this.noteInput;
        Dialog dialog = this.dialog;
        // The row index fixed when the dialog was built, passed on unchanged.
        int position = this.position;
        switch (kind) {
            case 0:
                Mat_Filter_Adapter.MovieHolder.saveFavNote(textInputEditText, position, dialog, view);
                break;
            case 1:
                Mat_Filter_Adapter$MovieHolder$bindData$4$4$onSucess$2.submitFavNote(textInputEditText, position, dialog, view);
                break;
            case 2:
                Mat_Filter_Adapter$MovieHolder$bindData$5$4.onSaveNoteClick(textInputEditText, position, dialog, view);
                break;
            case 3:
                Mat_See_Adapter.MovieHolder.saveEditedNote(textInputEditText, position, dialog, view);
                break;
            case 4:
                Mat_See_Adapter$MovieHolder$bindData$4$4$onSucess$2.submitNote(textInputEditText, position, dialog, view);
                break;
            default:
                Mat_See_Adapter$MovieHolder$bindData$5$4$onSucess$2.onSendNoteClick(textInputEditText, position, dialog, view);
                break;
        }
    }
}
