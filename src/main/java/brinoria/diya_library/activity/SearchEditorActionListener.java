/*
 * Routes the keyboard action of a search box to a handler tied to the activity that owns the box,
 * chosen by kind, and returns that handler's answer on whether the action was consumed.
 */
package brinoria.diya_library.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import brinoria.jobs.career.placement.activity.Job_lib_Job_Search_Activity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final AppCompatActivity activity;

    public SearchEditorActionListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        int kind = this.kind;
        AppCompatActivity activity = this.activity;
        // Kind 0 needs a DiyaSearchProduct and any other kind a Job_lib_Job_Search_Activity; a
        // mismatched activity throws ClassCastException only when the action fires.
        switch (kind) {
            case 0:
                return DiyaSearchProduct.onSearchEditorAction((DiyaSearchProduct) activity, v, actionId, event);
            default:
                return Job_lib_Job_Search_Activity.onEditorActionClick((Job_lib_Job_Search_Activity) activity, v, actionId, event);
        }
    }
}
