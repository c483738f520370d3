/*
 * Handles clicks on the detail screen and picks its action from a fixed mode: 0 goes back, 1 opens
 * a share dialog listing apps that accept a plain-text send, 2 opens a text-size dialog and any
 * other value opens a line-spacing dialog. Every branch casts the adapter's activity to
 * Detail_Content_Activity, so the host adapter must belong to that activity. Both seek-bar dialogs
 * dismiss the activity's popup and reset its popup fields first, then pass the bar to
 * SeekBarListener, which saves the prefs and rebuilds the pager.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.galtara.ContentPagerAdapter;
import app.ui.ShareAppAdapter;
import brinoria.diya_library.ShareItemClickListener;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Detail_Content_Activity;

public final class DetailClickListener implements View.OnClickListener {
    public final ContentPagerAdapter host;
    public final int mode;

    public DetailClickListener(ContentPagerAdapter host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                Detail_Content_Activity activity = (Detail_Content_Activity) host.activity;
                // Back only runs while popupState is 0; in any other state the click does nothing.
                if (activity.popupState == 0) {
                    activity.onBackPressed();
                }
                break;
            }
            case 1: {
                Detail_Content_Activity activity = (Detail_Content_Activity) host.activity;
                final Dialog dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                dialog.setContentView(R.layout.share_dialog);
                ListView listView = (ListView) dialog.findViewById(R.id.share_list);
                ArrayList<Object> items = new ArrayList<>();
                Intent i = new Intent(android.content.Intent.ACTION_SEND, null);
                i.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
                i.setType("text/plain");
                // Asks the package manager for activities that handle an ACTION_SEND intent with
                // type text/plain; the result is stored on activity.list before the adapter is
                // built from the activity.
                List<ResolveInfo> resInfo = activity.getPackageManager().queryIntentActivities(i, 0);
                activity.list = resInfo;
                // When the query gives null, no adapter or item listener is set, but the dialog is
                // still shown with an empty list.
                if (resInfo != null) {
                    listView.setAdapter(new ShareAppAdapter(activity));
                    // Item taps go to ShareItemClickListener with mode 2, which receives both the
                    // adapter and this dialog.
                    listView.setOnItemClickListener(new ShareItemClickListener(2, host, dialog));
                }
                dialog.show();
                break;
            }
            case 2: {
                Detail_Content_Activity activity = (Detail_Content_Activity) host.activity;
                final Dialog dialog = new Dialog(activity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
                dialog.setContentView(R.layout.textsize);
                // Requires popupWindow to be non-null; the popup is closed before the dialog
                // opens, and both popup fields go back to 0.
                activity.popupWindow.dismiss();
                activity.popupState = 0;
                activity.popupIndex = 0;
                SeekBar seekbar = (SeekBar) dialog.findViewById(R.id.ts_seek);
                TextView text = (TextView) dialog.findViewById(R.id.ts_seek_text);
                // The pref holds raw seek progress, not the size itself: the shown size is
                // progress + 15, so a stored 3 shows "18".
                int textSize = activity.prefs.getIntPref(activity, "seekprogresssize");
                TextView head = (TextView) dialog.findViewById(R.id.texthead);
                head.setText("எழுத்துறு அளவு");
                // Progress is set before the listener is attached, so restoring the saved value
                // does not write prefs or rebuild the pager.
                seekbar.setProgress(textSize);
                // With a max of 10, text sizes run from 15 to 25.
                seekbar.setMax(10);
                text.setText(textSize + 15 + "");
                seekbar.setOnSeekBarChangeListener(new SeekBarListener(host, text, 0));
                dialog.show();
                break;
            }
            default: {
                Detail_Content_Activity activity = (Detail_Content_Activity) host.activity;
                final Dialog dialog = new Dialog(activity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
                dialog.setContentView(R.layout.textsize);
                activity.popupWindow.dismiss();
                activity.popupState = 0;
                activity.popupIndex = 0;
                SeekBar seekbar = (SeekBar) dialog.findViewById(R.id.ts_seek);
                TextView text = (TextView) dialog.findViewById(R.id.ts_seek_text);
                TextView head = (TextView) dialog.findViewById(R.id.texthead);
                head.setText("எழுத்துறு இடைவெளி");
                // Same scheme as text size but offset by 26: a stored 4 shows "30", and the range
                // runs from 26 to 36.
                int lineSize = activity.prefs.getIntPref(activity, "seekprogressline");
                seekbar.setProgress(lineSize);
                seekbar.setMax(10);
                text.setText(lineSize + 26 + "");
                seekbar.setOnSeekBarChangeListener(new SeekBarListener(host, text, 1));
                dialog.show();
                break;
            }
        }
    }
}
