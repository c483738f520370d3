/*
 * Handles a click in a note dialog by handing the text input, position, adapter, dialog and
 * clicked view to one of three static note handlers, chosen by kind.
 */
package brinoria.matrimony_lib.adapter;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public final class MatchDialogClickListener implements View.OnClickListener {
    // kind 0 = onSaveNoteClick, kind 1 = submitFavNote, otherwise submitNote
    public final Mat_Match_Adapter adapter;
    public final int kind;
    public final int position;
    /**
     * The field holds the view itself, so a handler reads the text as it stands at click time, not
     * as it was when the listener was built.
     */
    public final TextInputEditText input;
    public final Dialog dialog;

    public MatchDialogClickListener(TextInputEditText input, int position, Mat_Match_Adapter adapter,
                                    Dialog dialog, int kind) {
        this.adapter = adapter;
        this.kind = kind;
        this.position = position;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Negative kinds and kinds of 2 and above all reach submitNote.
        if (kind == 0) Mat_Match_Adapter.MovieHolder.onSaveNoteClick(input, position, adapter, dialog, v);
        else if (kind == 1) Mat_Match_Adapter$MovieHolder$bindData$5$4$onSucess$2.submitFavNote(input, position, adapter, dialog, v);
        else Mat_Match_Adapter$MovieHolder$bindData$6$4$onSucess$2.submitNote(input, position, adapter, dialog, v);
    }
}
