/*
 * Performs one UI-side action per instance, chosen by an integer kind fixed at construction. The
 * share path (kind 7) reads links and flags from a LinkResultHandler and text from its activity.
 * It then opens either a share-list dialog or a direct view intent. If anything in that path
 * throws, it posts a kind-6 instance wrapping itself, which shows a retry toast on the UI thread.
 * The default path recomputes stopwatch fields and reposts itself on the stopwatch's handler,
 * forming a repeating loop.
 */
package app.share.task;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.widget.ListView;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.ST_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.stop_watch.Main_stop;

import app.ui.LinkResultHandler;
import app.ui.ShareAppAdapter;
import app.ui.ShareTargetClickListener;

/**
 * Runs one of several actions chosen by kind: 5 closes the home screen, 6 and 7 share a
 * notification's link, any other kind ticks the stopwatch. target is cast to the type that kind expects, so a
 * mismatched pair throws ClassCastException when run.
 */
public final class DispatchRunnable
        implements Runnable
{
    /**
     * Holds a different type per kind, so constructors must pair it with the matching kind.
     */
    public final Object target;
    /**
     * Read on every run, so one instance always repeats the same branch.
     */
    public final int kind;

    @Override
    public final void run()
    {
        switch (kind)
        {
            case 5:
                MainActivity mainActivity = (MainActivity) target;
                mainActivity.finish();
                break;
            case 6:
                // The target here is the kind-7 instance posted at the catch below; its own target
                // holds the activity used for the toast.
                util.AppUtils.showToast(((LinkResultHandler) ((DispatchRunnable) target).target).activity, "Try again...");
                break;
            case 7:
                {
                    LinkResultHandler pp = (LinkResultHandler) target;
                    // Dismissed before any parsing, so the progress dialog closes even when later
                    // steps throw.
                    util.AppUtils.lastProgressDialog.dismiss();
                    try {
                        System.out.println("linkkkk : " + pp.urls[0]);
                        pp.urls[0] = pp.urls[0].replace("<href=tel: ", "");
                        System.out.println("linkkkkxyz : " + pp.urls[0]);
                        // Protects the literal text from the HTML conversion; the chooser paths
                        // turn it back into its original form afterwards.
                        pp.urls[0] = pp.urls[0].replace("&lang", "%26lang");
                        // For a body "see data=abc def", the split gives ["see ", "abc def"] and
                        // error becomes " \nabc"; with no marker it stays empty.
                        String[] hello = pp.activity.shareBody.split("data=");
                        String error = "";
                        if (hello != null && hello.length > 1) {
                            error = " " + "\n" + hello[1].split(" ")[0];
                        }
                        if (pp.urls[0] != null) {
                            // A code of 0 always uses the in-app share list; any other code tries
                            // the direct intent first.
                            if (pp.code == 0) {
                                String f = Html.fromHtml(pp.urls[0]).toString().replace("%26lang", "&lang").replace("/>", "").replace(">", "").replace("body{font-family: 'Noto Sans Tamil', sans-serif;}", "");
                                String urlString = pp.activity.stickyTitle + "\n\n" + f + error;
                                Dialog dialog = new Dialog(pp.activity, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                                dialog.setContentView(R.layout.share_dialog);
                                ListView listView = dialog.findViewById(R.id.share_list);
                                // The adapter and click listener are attached only when the query
                                // returns a list; otherwise the dialog shows an empty list.
                                pp.activity.resolvedApps = pp.activity.queryShareApps();
                                if (pp.activity.resolvedApps != null) {
                                    pp.activity.getPackageManager();
                                    ShareAppAdapter mAppAdapter = new ShareAppAdapter(pp.activity);
                                    listView.setAdapter(mAppAdapter);
                                    // The final 0 tells the listener which path built the text;
                                    // the fallback path passes 1.
                                    listView.setOnItemClickListener(new ShareTargetClickListener(this, urlString, dialog, 0));
                                }
                                dialog.show();
                            } else {
                                try {
                                    String f = Html.fromHtml(pp.urls[0]).toString().replace("/>", "").replace(">", "");
                                    Intent whatsappIntent = new Intent();
                                    whatsappIntent.setAction(Intent.ACTION_SEND);
                                    whatsappIntent.setType("text/*");
                                    System.out.println("printre==" + f);
                                    whatsappIntent.putExtra(Intent.EXTRA_SUBJECT, pp.activity.stickyTitle);
                                    // Escaping keeps these characters from splitting the query
                                    // string, so "a&b+c" is sent as "a%26b%2Bc".
                                    Uri uri = Uri.parse("whatsapp://send?text=கதைமலரின் தமிழ் கதைகள் செயலி வழியாக பகிரப்பட்டது. இலவசமாக செயலியைப் பெற கீழ்க்கண்ட லிங்கை கிளிக் செய்யுங்கள்:-  http://share.example/app \n\n" + f.replace("&", "%26").replace("+", "%2B").replace("#", "%23") + "\n\n" + "இதுபோன்ற மேலும் சிறுவர்கள் முதல் பெரியவர்கள் வரை விரும்பி படிக்கும் கதைகளுடன் இன்னும் பல சிறப்பம்சங்களை கொண்ட இலவச ஆன்ட்ராய்டு  தமிழ் கதைகள் செயலியை டவுன்லோடு செய்ய கீழுள்ள லிங்கை கிளிக் செய்யுங்கள்:- http://share.example/app");
                                    // This replaces the SEND action set above, so the intent is a
                                    // VIEW of the built URI limited to one package.
                                    whatsappIntent.setAction(Intent.ACTION_VIEW);
                                    whatsappIntent.setData(uri);
                                    whatsappIntent.setPackage("com.whatsapp");
                                    // If the activity is not this type, the cast throws; only the
                                    // outer catch handles that, so it ends in the retry toast
                                    // rather than the dialog.
                                    ST_Activity obj = (ST_Activity) pp.activity;
                                    obj.startActivity(whatsappIntent);
                                } catch (ActivityNotFoundException ex) {
                                    String f = Html.fromHtml(pp.urls[0]).toString().replace("%26lang", "&lang").replace("/>", "").replace(">", "");
                                    String urlString = pp.activity.stickyTitle + "\n\n" + f;
                                    Dialog dialog = new Dialog(pp.activity, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                                    dialog.setContentView(R.layout.share_dialog);
                                    ListView listView = dialog.findViewById(R.id.share_list);
                                    pp.activity.resolvedApps = pp.activity.queryShareApps();
                                    if (pp.activity.resolvedApps != null) {
                                        pp.activity.getPackageManager();
                                        ShareAppAdapter mAppAdapter = new ShareAppAdapter(pp.activity);
                                        listView.setAdapter(mAppAdapter);
                                        listView.setOnItemClickListener(new ShareTargetClickListener(this, urlString, dialog, 1));
                                    }
                                    dialog.show();
                                }
                            }
                        }
                    } catch (Exception e) {
                        System.out.println("linkkkk : " + e);

                        // Wraps this instance rather than the handler, because kind 6 reaches the
                        // handler through this object's target.
                        pp.activity.runOnUiThread(new DispatchRunnable(this, 6));
                    }
                }
                break;
            default:
                Main_stop stopWatch = (Main_stop) target;
                // Total time is the time accumulated before the current start plus the time
                // elapsed since that start.
                stopWatch.elapsedTime = SystemClock.elapsedRealtime() - stopWatch.startTime;
                long j = stopWatch.accumulatedTime + stopWatch.elapsedTime;
                long s = j;
                // For 3,725,480 ms: seconds 3725, then minutes 62 and seconds 5, then hours 1 and
                // minutes 2, and millis 480/10 = 48.
                stopWatch.seconds = (int) (s / 1000);
                stopWatch.minutes = stopWatch.seconds / 60;
                stopWatch.seconds = stopWatch.seconds % 60;
                stopWatch.hours = stopWatch.minutes / 60;
                stopWatch.minutes = stopWatch.minutes % 60;
                // Dividing by 10 keeps two digits, so this field ranges from 0 to 99.
                stopWatch.millis = (int) (s % 1000 / 10);
                // Only zero is padded to "00"; other values are shown unpadded, so 5 appears as
                // "5".
                if (stopWatch.hours == 0) {
                    stopWatch.getBinding().hoursView.setText("00");
                } else {
                    stopWatch.getBinding().hoursView.setText(stopWatch.hours + "");
                }
                if (stopWatch.minutes == 0) {
                    stopWatch.getBinding().minutesView.setText("00");
                } else {
                    stopWatch.getBinding().minutesView.setText(stopWatch.minutes + "");
                }
                if (stopWatch.seconds == 0) {
                    stopWatch.getBinding().secondsView.setText("00");
                } else {
                    stopWatch.getBinding().secondsView.setText(stopWatch.seconds + "");
                }
                if (stopWatch.millis == 0) {
                    stopWatch.getBinding().millisView.setText("00");
                } else {
                    stopWatch.getBinding().millisView.setText(stopWatch.millis + "");
                }
                Handler handler = stopWatch.handler;
                // A zero delay reposts this same instance at once, so each run schedules the next;
                // nothing in this method ends the loop.
                handler.postDelayed(this, 0L);
                break;
        }
    }

    /**
     * Performs no validation, so a target of the wrong type only fails when run casts it.
     */
    public DispatchRunnable(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }
}
