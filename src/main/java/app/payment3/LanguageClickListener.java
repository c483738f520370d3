/*
 * Handles taps on a Language_Activity screen, and the constructor's mode picks between two
 * actions. Mode 0 confirms a choice: with no network it only shows a toast. With network, it
 * either opens MainProductView or promotes the pending Language1 and Language_id1 preferences,
 * sets a reload flag and finishes. Any other mode retries loading the languages, or swaps the
 * language list for a no-network message.
 */
package app.payment3;

import android.content.Intent;
import android.view.View;

import app.quadevik.QuadeVikUtils;
import brinoria.pdf.store.library.Language_Activity;
import brinoria.pdf.store.library.MainProductView;

public final class LanguageClickListener implements View.OnClickListener {

    public final int mode;
    public final Language_Activity activity;

    public LanguageClickListener(Language_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;

    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                if (!QuadeVikUtils.isNetworkAvailable(activity)) {
                    QuadeVikUtils.showToast(activity, activity.getResources().getString(StringIds.no_network_text_pdf));
                } else {
                    // A null from value and an empty one are handled the same way. view_pdf is
                    // blanked, the product view is started, and this activity is finished so it is
                    // removed from the back stack.
                    if (activity.from == null || activity.from.equals("")) {
                        activity.preferences.putString(activity, "view_pdf", "");
                        Intent i = new Intent(activity, MainProductView.class);
                        activity.startActivity(i);
                        activity.finish();
                    } else {
                        activity.preferences.putString(activity, "lang_set_load", "onload");
                        // The empty-string prefix turns a null from getString into the text
                        // "null", so the stored value is never Java null.
                        activity.preferences.putString(activity, "Language", "" + activity.preferences.getString(activity, "Language1"));
                        activity.preferences.putString(activity, "Language_id", "" + activity.preferences.getString(activity, "Language_id1"));

                        activity.finish();
                    }

                }
                break;

            default:
                if (QuadeVikUtils.isNetworkAvailable(activity)) {
                    activity.loadLanguages();
                } else {
                    QuadeVikUtils.showToast(activity, activity.getResources().getString(StringIds.no_network_text_pdf));
                    // With no network, the language list is hidden and the check-internet layout
                    // is shown with the same message as the toast.
                    activity.languageLayout.setVisibility(View.GONE);
                    activity.inText.setText(activity.getResources().getString(StringIds.no_network_text_pdf));
                    activity.checkInternetLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
