package app.tasks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import util.AppUtils;

import app.ui.PrefsHelper;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.katurigal.Jothidam_Activity;

/**
 * The bar of Main_story and Main_story1: 0 back, 1 the question search (as the menu's share item does).
 */
public final class StoryClickListener implements View.OnClickListener {
    public final Activity activity;
    public final PrefsHelper prefs;
    public final int kind;

    public StoryClickListener(Activity activity, PrefsHelper prefs, int kind) {
        this.activity = activity;
        this.prefs = prefs;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 0) {
            activity.finish();
            return;
        }
        prefs.putStringPref(activity, "fess_title", "ஜோதிட சந்தேகங்கள்");
        if (AppUtils.isOnline(activity)) {
            activity.startActivity(new Intent(activity, Jothidam_Activity.class));
        } else {
            AppUtils.showToast(activity, "இணையதள சேவையை சரிபார்க்கவும் ");
        }
    }
}
