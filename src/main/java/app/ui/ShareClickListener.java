/*
 * Handles taps on the share screen: mode 0 shares the activity's current message, and any other
 * mode goes back. A message starting with "http" goes to a BackgroundTask, together with a
 * one-element result array and a LinkResultHandler on the current looper, while a progress dialog
 * shows. Any other message has its HTML stripped, passes through LetterMapper, and is offered in a
 * dialog listing the apps from queryShareApps. Picking a row shares the text with that app and
 * closes the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.ListView;

import java.util.List;
import java.util.Objects;

import app.payment3.BackgroundTask;
import app.text.LetterMapper;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.ST_Activity;

public final class ShareClickListener implements View.OnClickListener {

    public final int mode;
    public final ST_Activity activity;

    @Override
    public final void onClick(View view) {

        switch (this.mode) {
            case 0: {
                String message = activity.message;
                // A null message makes the tap do nothing.
                if (message != null) {
                    if (message.startsWith("http")) {
                        String url = activity.message;
                        System.out.println("linkintest" + url + "0");

                        // The same one-element array goes to both the task and the handler, which
                        // gives them a shared slot.
                        String[] result = {""};

                        util.AppUtils.newProgressDialog(activity, "loading...", Boolean.FALSE).show();

                        // Handler that runs on the UI thread
                        LinkResultHandler handler = new LinkResultHandler(activity, Objects.requireNonNull(Looper.myLooper()), result);
                        new BackgroundTask(activity, url, result, handler, 2).start();
                        // Returning here leaves the link path to run on its own and skips the
                        // share dialog below.
                        return;
                    }

                    String message2 = Html.fromHtml(activity.message).toString();
                    message2 = LetterMapper.mapLetters(message2);
                    
                    Dialog dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
                    dialog.setContentView(R.layout.share_dialog);
                    ListView listView = (ListView) dialog.findViewById(R.id.share_list);

                    List queryShareApps = activity.queryShareApps();
                    // The list is kept on the activity because the row-click listener looks up
                    // apps in it by position.
                    activity.resolvedApps = queryShareApps;

                    // With a null app list, the dialog still shows but has no adapter and no row
                    // handling.
                    if (queryShareApps != null) {
                        activity.getPackageManager();
                        listView.setAdapter(new ShareAppAdapter(activity));
                        // The text is stored on the activity and read back when a row is picked.
                        activity.shareBody = message2;
                        listView.setOnItemClickListener((parent, row, position, id) -> {
                            activity.shareToApp((ResolveInfo) activity.resolvedApps.get(position), activity.shareBody);
                            dialog.dismiss();
                        });
                    }
                    dialog.show();
                }
                break;
            }
            default: {
                activity.onBackPressed();
                break;
            }
        }
    }

    public ShareClickListener(ST_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
