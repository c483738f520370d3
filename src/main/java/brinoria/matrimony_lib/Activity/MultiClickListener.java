/*
 * Forwards view clicks using a case index plus three stored objects: an untyped target, an
 * activity and a dialog, whose real types depend on the case. Only case 0 forwards anything, to
 * Mat_Intrest_Activity.onNoteSave.
 */
package brinoria.matrimony_lib.Activity;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;

public final class MultiClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Object target;
    public final AppCompatActivity activity;
    public final Dialog dialog;

    /**
     * Fixes caseIndex at 3 and stores a String target, so a listener built here always reaches the
     * default branch.
     */
    public MultiClickListener(Dialog dialog, String target, Mat_Registration_New activity) {
        this.caseIndex = 3;
        this.dialog = dialog;
        this.target = target;
        this.activity = activity;
    }

    /**
     * The caller must pair caseIndex with matching types. For index 0, target must be a
     * TextInputEditText and activity a Mat_Intrest_Activity, or the click throws
     * ClassCastException.
     */
    public MultiClickListener(Object target, AppCompatActivity activity, Dialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.caseIndex;
        Dialog dialog = this.dialog;
        AppCompatActivity activity = this.activity;
        Object target = this.target;
        switch (i) {
            case 0: ((Mat_Intrest_Activity)activity).onNoteSave((TextInputEditText)target, (Mat_Intrest_Activity)activity, dialog, view);
             break; 
            case 1: // not created: Mat_Match_List_New passes no code 1
             break; 
            case 2: // not created: Mat_Match_List_New passes no code 2
             break; 
            default: // not created: nothing calls the Mat_Registration_New constructor
        }
    }
}
