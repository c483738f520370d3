/*
 * Handles a save click in a note dialog. It passes the text input, label, position, dialog and
 * clicked view to a save method on the Mat_Match_Adapter or Mat_Request_Adapter companion type.
 */
package brinoria.matrimony_lib.adapter;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public final class MatchRequestClickListener implements View.OnClickListener {
    // kind 0 = Mat_Match_Adapter note save, otherwise Mat_Request_Adapter note save
    public final int kind;
    public final int position;
    public final String label;
    public final TextInputEditText input;
    public final Dialog dialog;

    /**
     * The constructor takes its arguments as input, label, position, dialog, then kind, which is
     * not the order of the fields.
     */
    public MatchRequestClickListener(TextInputEditText input, String label, int position,
                                     Dialog dialog, int kind) {
        this.kind = kind;
        this.position = position;
        this.label = label;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Any nonzero kind goes to the Mat_Request_Adapter save path.
        if (kind == 0) {
            ((Mat_Match_Adapter.Companion) null).onFavNoteSave(input, label, position, dialog, v);
        } else {
            ((Mat_Request_Adapter.Companion) null).saveNote(input, label, position, dialog, v);
        }
    }
}
