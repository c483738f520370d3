/*
 * Handles two profile menu taps on behalf of a WorkerDoneHandler whose owner is the
 * Profile_Activity. Mode 0 opens Activity_Login. Any other mode may open Ungal_pakkam_Activity
 * with tab index 1, depending on the activity's action value.
 */
package app.forum.support;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Login;
import android.content.Intent;
import handlers.WorkerDoneHandler;
import android.view.View;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Ungal_pakkam_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Profile_Activity;

/**
 * owner.owner is cast to Profile_Activity on every use, so the owner must hold that activity or each
 * click throws ClassCastException.
 */
public final /* synthetic */ class ProfileMenuClickListener implements android.view.View.OnClickListener {
    public final /* synthetic */ int mode;
    public final /* synthetic */ WorkerDoneHandler owner;

    public /* synthetic */ ProfileMenuClickListener(WorkerDoneHandler forumLanguageModel, int i) {
        this.mode = i;
        this.owner = forumLanguageModel;
    }

    public final void onClick(View view) {
        WorkerDoneHandler owner = this.owner;
        switch (this.mode) {
            case 0: {
                Intent intent = new Intent((Profile_Activity) owner.owner, Activity_Login.class);
                ((Profile_Activity) owner.owner).startActivity(intent);
                return;
            }
            default: {
                // The first test is implied by the second, so this opens Ungal_pakkam_Activity
                // only when action is exactly empty: "" opens it, while "forum" or any other value
                // does nothing.
                if (!((Profile_Activity) owner.owner).action.equals("forum") && ((Profile_Activity) owner.owner).action.equals("")) {
                    // The static index is set before startActivity, so it already holds 1 when the
                    // new activity is launched, and it stays 1 for later readers.
                    Ungal_pakkam_Activity.currentTabIndex = 1;
                    Intent intent = new Intent((Profile_Activity) owner.owner, Ungal_pakkam_Activity.class);
                    intent.putExtra("po", 1);
                    ((Profile_Activity) owner.owner).startActivity(intent);
                }
                return;
            }
        }
    }
}
