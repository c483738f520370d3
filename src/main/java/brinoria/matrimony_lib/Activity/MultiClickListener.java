package brinoria.matrimony_lib.Activity;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;

import dialogs.AppDialog;

/**
 * How target, activity and dialog are read depends on caseIndex. Each case casts them differently.
 */
public final class MultiClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Object target;
    public final AppCompatActivity activity;
    public final Dialog dialog;

    /**
     * This constructor always selects case 3, the default branch, which expects a String target
     * and a Mat_Registration_New activity.
     */
    public MultiClickListener(Dialog dialog, String target, Mat_Registration_New activity) {
        this.caseIndex = 3;
        this.dialog = dialog;
        this.target = target;
        this.activity = activity;
    }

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
            // Cases 0 and 2 need a TextInputEditText target; cases 1 and 3 need a String target.
            case 0: Mat_Intrest_Activity.onInputDialogClick((TextInputEditText)target, (Mat_Intrest_Activity)activity, dialog, view);
             break; 
            case 1: Mat_Match_List_New.onDialogActionClick((String)target, (Mat_Match_List_New)activity, dialog, view);
             break; 
            // Case 2 also needs the dialog to be an AppDialog, or the cast fails on click.
            case 2: Mat_Match_List_New.onInputDialogClick((TextInputEditText)target, (Mat_Match_List_New)activity, (AppDialog)dialog, view);
             break; 
            default: Mat_Registration_New.dismissConfirmAndFinishIfYes((Dialog)dialog, (String)target, (Mat_Registration_New)activity, view);
        }
    }
}
