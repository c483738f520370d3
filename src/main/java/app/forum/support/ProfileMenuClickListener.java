package app.forum.support;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Login;
import android.content.Intent;
import android.support.v4.media.a_2;
import android.view.View;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Ungal_pakkam_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Profile_Activity;

/**
 * owner.c is cast to Profile_Activity on every use, so the owner must hold that activity or each
 * click throws ClassCastException.
 */
public final /* synthetic */ class ProfileMenuClickListener implements android.view.View.OnClickListener {
    public final /* synthetic */ int mode;
    public final /* synthetic */ a_2 owner;

    public /* synthetic */ ProfileMenuClickListener(a_2 forumLanguageModel, int i) {
        this.mode = i;
        this.owner = forumLanguageModel;
    }

    public final void onClick(View view) {
        a_2 owner = this.owner;
        switch (this.mode) {
            case 0: {
                Intent intent = new Intent((Profile_Activity) owner.c, Activity_Login.class);
                ((Profile_Activity) owner.c).startActivity(intent);
                return;
            }
            default: {
                // The condition holds only when action is empty. For "forum" or any other value
                // the click does nothing.
                if (!((Profile_Activity) owner.c).action.equals("forum") && ((Profile_Activity) owner.c).action.equals("")) {
                    // The static selectedPage is set to 1 before launching, and the "po" extra is
                    // also 1.
                    Ungal_pakkam_Activity.currentTabIndex = 1;
                    Intent intent = new Intent((Profile_Activity) owner.c, Ungal_pakkam_Activity.class);
                    intent.putExtra("po", 1);
                    ((Profile_Activity) owner.c).startActivity(intent);
                }
                return;
            }
        }
    }
}
