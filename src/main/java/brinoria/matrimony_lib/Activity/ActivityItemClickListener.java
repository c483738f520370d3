/*
 * Forwards adapter-view item clicks to one of three static screen handlers, picked by the
 * caseIndex fixed at construction, and passes the stored activity and the click arguments on
 * unchanged.
 */
package brinoria.matrimony_lib.Activity;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

public final class ActivityItemClickListener implements AdapterView.OnItemClickListener {
    public final int caseIndex;
    public final AppCompatActivity activity;

    public ActivityItemClickListener(AppCompatActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        int i = this.caseIndex;
        AppCompatActivity activity = this.activity;
        // Cases 0 and 1 cast the activity to Mat_Filter, and every other value casts it to
        // Mat_See_all_List. A mismatched pair, such as index 7 with a Mat_Filter, throws
        // ClassCastException on click.
        switch (i) {
            case 0: Mat_Filter.onCreateItemSelectedFirst((Mat_Filter)activity, parent, view, position, id);
             break; 
            case 1: Mat_Filter.onCreateItemSelectedSecond((Mat_Filter)activity, parent, view, position, id);
             break; 
            default: Mat_See_all_List.onListItemClick((Mat_See_all_List)activity, parent, view, position, id);
        }
    }
}
