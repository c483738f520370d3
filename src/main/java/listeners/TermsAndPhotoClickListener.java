package listeners;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import app.forum.support.ForumClickListener;
import app.payment3.MessageHandler;
import brinoria.matrimony_lib.Fragments.ActionClickListener;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Login;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Forum_Activity;

/**
 * The app's click listener keyed by (owner, kind): 10 opens the terms dialog of the registration
 * screen, whose "I Agree" (ActionClickListener kind 26, reading this listener's owner) ticks the
 * terms box and stores the acceptance; 12 on the forum's empty photo opens the image picker, as
 * the question dialog's upload button does.
 */
public final class TermsAndPhotoClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public TermsAndPhotoClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 10: {
                Activity_Login activity = (Activity_Login) owner;
                Dialog dialog = new Dialog(activity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
                dialog.setContentView(R.layout.terms_con_layout);
                TextView agree = dialog.findViewById(R.id.agree);
                dialog.findViewById(R.id.check_final_relay).setVisibility(View.GONE);
                agree.setText("I Agree");
                ((WebView) dialog.findViewById(R.id.terms_condition)).loadUrl("file:///android_asset/terms_condition.html");
                agree.setOnClickListener(new ActionClickListener(26, dialog, this));
                dialog.show();
                break;
            }
            case 12:
                new ForumClickListener((Forum_Activity) ((MessageHandler) owner).target, 5).onClick(view);
                break;
            default:
                break;
        }
    }
}
