/*
 * Forwards view clicks to one of two static Mat_Filter handlers picked by caseIndex. Index 0
 * reaches onInzilationClickFirst and any other value reaches onInzilationClickSecond; each gets
 * the stored screen and the clicked view.
 */
package brinoria.matrimony_lib.Activity;

import android.view.View;

public final class FilterClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Mat_Filter filter;

    public FilterClickListener(Mat_Filter filter, int caseIndex) {
        this.caseIndex = caseIndex;
        this.filter = filter;
    }

    @Override
    public final void onClick(View view) {
        int i = this.caseIndex;
        Mat_Filter filter = this.filter;
        switch (i) {
            case 0: Mat_Filter.onInzilationClickFirst(filter, view);
             break; 
            default: Mat_Filter.onInzilationClickSecond(filter, view);
        }
    }
}
