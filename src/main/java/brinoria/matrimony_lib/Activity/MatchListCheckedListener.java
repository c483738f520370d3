/*
 * Forwards checked-state changes of a compound button to one of three static Mat_Match_List_New
 * handlers chosen by caseIndex. Each handler gets the stored screen, the button and its new
 * checked value.
 */
package brinoria.matrimony_lib.Activity;

import android.widget.CompoundButton;

public final class MatchListCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int caseIndex;
    public final Mat_Match_List_New matchList;

    public MatchListCheckedListener(Mat_Match_List_New matchList, int caseIndex) {
        this.caseIndex = caseIndex;
        this.matchList = matchList;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean checked) {
        int i = this.caseIndex;
        Mat_Match_List_New matchList = this.matchList;
        // Indexes 0 and 1 have their own handlers, and every other value reaches
        // onThirdCheckedChange.
        switch (i) {
            case 0: Mat_Match_List_New.onFirstCheckedChange(matchList, buttonView, checked);
             break; 
            case 1: Mat_Match_List_New.onSecondCheckedChange(matchList, buttonView, checked);
             break; 
            default: Mat_Match_List_New.onThirdCheckedChange(matchList, buttonView, checked);
        }
    }
}
