/*
 * Forwards view clicks for several screens through one class. caseIndex selects the static handler
 * and fixes the type the untyped target is cast to.
 */
package brinoria.matrimony_lib.Activity;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import dialogs.AppDialog;

public final class ObjectViewClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Object target;

    public ObjectViewClickListener(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.caseIndex;
        Object target = this.target;
        // Targets by index: 0 DrawerLayout, 1 AppDialog, 2 String, 3 Mat_Payment_Activity, 4
        // Mat_Registration_New, and any other value Mat_ST_Activity. Case 2 passes the view before
        // the string.
        switch (i) {
            case 0: Mat_Match_List_New.onDrawerClick((DrawerLayout)target, view);
             break; 
            case 1: Mat_Match_List_New.onAppDialogViewClick((AppDialog)target, view);
             break; 
            case 2: Mat_Mobile_Number.Companion.onValueClick(view, (String)target);
             break; 
            case 3: Mat_Payment_Activity.onViewClick((Mat_Payment_Activity)target, view);
             break; 
            case 4: Mat_Registration_New.onViewClick((Mat_Registration_New)target, view);
             break; 
            default: Mat_ST_Activity.onViewClick((Mat_ST_Activity)target, view);
        }
    }
}
