/*
 * Forwards a note submit click to submitFavNote on the Companion of Mat_Filter_Adapter for kind 0,
 * or of Mat_See_Adapter for any other kind. Unlike TextIndexDialogClickListener, it carries a
 * mobile number string instead of a list position and passes it on unchanged with the note field,
 * the dialog and the view.
 */
package brinoria.matrimony_lib.adapter;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

/** Routes a note submit click to the adapter handler selected by {@code kind}. */
public final class TextInputClickListener implements View.OnClickListener {

    public final int kind;

    public final TextInputEditText noteInput;

    /**
     * Passed to the handler exactly as given; no null or format check happens here.
     */
    public final String mobileNumber;

    public final Dialog dialog;

    /**
     * The handler receives the note field, mobile number and dialog in this same order; kind only
     * selects the branch.
     */
    public TextInputClickListener(TextInputEditText etNote, String mobileNumber, Dialog dialog, int kind) {
        this.kind = kind;
        this.noteInput = etNote;
        this.mobileNumber = mobileNumber;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        TextInputEditText textInputEditText = this.noteInput;
        Dialog dialog = this.dialog;
        String mobileNumber = this.mobileNumber;
        switch (kind) {
            case 0:
                ((Mat_Filter_Adapter.Companion) null).submitFavNote(textInputEditText, mobileNumber, dialog, v);
                break;
            default:
                ((Mat_See_Adapter.Companion) null).submitFavNote(textInputEditText, mobileNumber, dialog, v);
                break;
        }
    }
}
