package app.tasks;

import android.content.Intent;
import android.view.View;

import com.bumptech.glide.d_2;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.katurigal.Jothidam_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.katurigal.Main_story1;

/**
 * Main_story1's bar: 0 back, 1 the question search (as the menu's share item does).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Main_story1 activity;
    public final int kind;

    public ActionClickListener(Main_story1 activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 0) {
            activity.finish();
            return;
        }
        activity.shared.putStringPref(activity, "fess_title", "ஜோதிட சந்தேகங்கள்");
        if (d_2.s(activity)) {
            activity.startActivity(new Intent(activity, Jothidam_Activity.class));
        } else {
            d_2.J(activity, "இணையதள சேவையை சரிபார்க்கவும் ");
        }
    }
}
