/*
 * Routes clicks on the answer screen to its Answer_Acvtivity using an action code fixed at
 * construction. Code 0 behaves like the back button. Every other code opens the new-answer dialog
 * when AppUtils.isOnline reports a connection, and otherwise shows a short toast.
 */
package app.forum.support;

import android.view.View;
import android.widget.Toast;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Answer_Acvtivity;

public final class AnswerClickListener implements View.OnClickListener {
    public final Answer_Acvtivity activity;
    /**
     * Only 0 has a distinct branch. 1 and any other value open the dialog through identical code,
     * so adding a new code needs its own case.
     */
    public final int action;

    public AnswerClickListener(Answer_Acvtivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Answer_Acvtivity activity = this.activity;
        switch (action) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                // The dialog opens only when AppUtils.isOnline(activity) returns true. Otherwise a short toast
                // is shown and nothing else changes.
                if (util.AppUtils.isOnline(activity)) {
                    activity.showNewAnswerDialog();
                } else {
                    Toast.makeText(activity, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                }
                break;
            // Any code other than 0 or 1 ends up here and behaves exactly like 1.
            default:
                if (util.AppUtils.isOnline(activity)) {
                    activity.showNewAnswerDialog();
                } else {
                    Toast.makeText(activity, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
