/*
 * Handles clicks on the onboarding screen, with the action code fixed at construction choosing the
 * result. Action 0 goes back and 1 shows a toast. Any other value opens a dialog listing the apps
 * that can receive plain text, set up to share the current page's title.
 */
package app.onboarding;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.Html;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import app.ui.ShareAppAdapter;

import java.util.ArrayList;
import java.util.List;

import brinoria.diya_library.activity.ShareTargetClickListener;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.swipe_activity.OnBoardingActivity;

public final class OnBoardingClickListener implements View.OnClickListener {
    public final int action;
    public final OnBoardingActivity activity;

    public OnBoardingClickListener(OnBoardingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        OnBoardingActivity activity=this.activity;
switch (action) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                Toast.makeText(activity, "Redirect to wherever you want", Toast.LENGTH_LONG).show();
                break;
            default: {
                // Takes the entry at activity.counter (the page shown) in activity.data, which must hold a String.
                String title= (String) activity.data.get(activity.counter);
                System.out.println("--sss str_titlestr_title1"+title);

                // The preference text comes first, then a newline, then the title with its HTML
                // rendered as plain characters; concatenating into a String drops any styling from
                // the Spanned.
                final String str_title = activity.helper.getStringPref(activity, "view_web_tit")+"\n"+ Html.fromHtml(title);

                System.out.println("--sss str_titlestr_title2"+ str_title);

                final Dialog dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                dialog.setContentView(R.layout.gk_share_dialog);
                ListView listView = (ListView) dialog.findViewById(R.id.share_list);
                List<ResolveInfo> items = new ArrayList<ResolveInfo>();

                // This intent only serves as the query for apps that accept ACTION_SEND with
                // text/plain. The text handed on for sharing is str_title, which is passed to the
                // item click listener below.
                Intent sendIntent = new Intent(Intent.ACTION_SEND, null);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
                sendIntent.setType("text/plain");

                PackageManager pm = activity.getPackageManager();
                // Get package List in device.
                activity.items = pm.queryIntentActivities(sendIntent, 0);
                // If the query gives null, the dialog still opens, but with no adapter on its
                // list.
                if (activity.items != null) {
                    ShareAppAdapter adapter = new ShareAppAdapter(activity);
                    listView.setAdapter(adapter);
                    listView.setOnItemClickListener(new ShareTargetClickListener(activity, str_title, dialog, 2));
                }
                dialog.show();
                break;
            }
}
    }



}
