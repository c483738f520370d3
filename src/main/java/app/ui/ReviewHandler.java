package app.ui;

import android.content.Context;
import android.content.IntentSender;
import android.os.Looper;

import androidx.emoji2.text.t_2;

import com.google.android.gms.tasks.OnSuccessListener;

import connection.ServiceConnector;
import logging.PlayLogger;
import playtasks.ReviewFlowCallback;
import playtasks.ReviewResultHolder;
import playtasks.SuccessCallback;
import requests.ReviewError;
import requests.ReviewRequest;
import review.ReviewClient;
import updates.UpdateInfo;
import updates.UpdateOptions;
import wrappers.ReviewContext;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import brinoria.diya_library.activity.MultiCallbackListener;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity;

/**
 * One class serves three callback interfaces. `type` picks the onSuccess branch: 0 and 1 receive a
 * token String, and any other value receives an UpdateInfo.
 */
public final class ReviewHandler implements OnSuccessListener, SuccessCallback, ReviewFlowCallback {
    public final int type;
    public final MainActivity mainActivity;

    @Override
    public final void onComplete(t_2 result) {
        PrefsHelper addLoadedPrefs = MainActivity.addLoadedPrefs;
        MainActivity mainActivity = this.mainActivity;
        mainActivity.getClass();
        // Once this value is set, the review prompt in onSuccess's default branch never runs
        // again, because that branch requires "review_complete" to be empty.
        MainActivity.dataPrefs.putStringPref(mainActivity, "review_complete", "review_completed");
    }

    @Override
    public final void onSuccess(Object o) {
        int type = this.type;
        MainActivity mainActivity = this.mainActivity;
        int none = 0;
        switch (type) {
            case 0:
                {
                    String token = (String) o;
                    PrefsHelper addLoadedPrefs = MainActivity.addLoadedPrefs;
                    mainActivity.getClass();
                    try {
                        String refreshedToken = token.toString();
                        System.out.println("=====refreshedToken 2" + refreshedToken);
                        // Cases 0 and 1 differ only in the handler code (0 vs 4) and the thread's
                        // last argument (1 vs 0).
                        ActivityHandler handler = new ActivityHandler(mainActivity, Looper.myLooper(), 0);
                        new UpdateRequestThread(mainActivity, refreshedToken, handler, 1).start();
                    } catch (Exception e) {
                        System.out.println("=====refreshedToken 2 Exception: " + e.getMessage());
                    }
                    break;
                }
            case 1:
                {
                    String token = (String) o;
                    PrefsHelper addLoadedPrefs = MainActivity.addLoadedPrefs;
                    mainActivity.getClass();
                    try {
                        String refreshedToken = token.toString();
                        System.out.println("=====refreshedToken 2" + refreshedToken);
                        ActivityHandler handler = new ActivityHandler(mainActivity, Looper.myLooper(), 4);
                        new UpdateRequestThread(mainActivity, refreshedToken, handler, 0).start();
                    } catch (Exception e) {
                        System.out.println("=====refreshedToken 2 Exception: " + e.getMessage());
                    }
                    break;
                }
            default:
                {
                    UpdateInfo updateInfo = (UpdateInfo) o;
                    PrefsHelper addLoadedPrefs = MainActivity.addLoadedPrefs;
                    mainActivity.getClass();
                    // The update flow needs availability 2 and a non-null pending intent for the
                    // default options. Otherwise the review check below runs instead.
                    if (updateInfo.availability == 2 && (updateInfo.getPendingIntent(UpdateOptions.defaultOptions()) != null ? 1 : 0) != 0) {
                        try {
                            mainActivity.appUpdateManager.getClass();
                            UpdateOptions options = UpdateOptions.defaultOptions();
                            if ((updateInfo.getPendingIntent(options) != null ? 1 : none) != 0 && !updateInfo.used) {
                                // `used` is set before launching, so the same UpdateInfo can never
                                // start the flow twice. The result comes back through
                                // onActivityResult with request code 200.
                                updateInfo.used = true;
                                mainActivity.startIntentSenderForResult(updateInfo.getPendingIntent(options).getIntentSender(), 200, null, 0, 0, 0, null);
                            }
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    } else {
                        PrefsHelper prefs = MainActivity.dataPrefs;

                        // The prompt is considered only when no review is recorded and a start
                        // time has been stored.
                        if (prefs.getStringPref(mainActivity, "review_complete").equals("") && !prefs.getStringPref(mainActivity, "review_time").equals("")) {

                            // "review_time" holds epoch milliseconds as text. Long.parseLong
                            // throws NumberFormatException on any other content, and this method
                            // does not catch it.
                            long reviewTime = Long.parseLong(prefs.getStringPref(mainActivity, "review_time")) * 1;
                            long currentTime = Calendar.getInstance().getTimeInMillis() * 1;
                            // Formatting to dd/MM/yyyy and parsing back truncates both times to
                            // local midnight, so diff counts calendar days. Example: stored at
                            // 23:50 on the 1st and now 00:10 on the 11th gives 10.
                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                            String toDate = sdf.format(currentTime);
                            String fromDate = sdf.format(reviewTime);

                            long diff = 0;
                            try {
                                Date date1 = sdf.parse(toDate);
                                Date date2 = sdf.parse(fromDate);

                                diff = date1.getTime() - date2.getTime();

                                diff = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                                System.out.println("new Version " + diff);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            int days = (int) diff;

                            if (days >= 10) {
                                System.out.println("new Version 1 " + diff);
                                if (com.bumptech.glide.d_2.s(mainActivity)) {
                                    Context applicationContext = mainActivity.getApplicationContext();
                                    if (applicationContext == null)
                                        applicationContext = mainActivity;
                                    ReviewContext reviewContext = new ReviewContext(new ReviewClient(applicationContext));
                                    ReviewClient manager = (ReviewClient) reviewContext.delegate;
                                    Object[] args = {manager.packageName};
                                    PlayLogger logger = ReviewClient.logger;
                                    logger.info("requestInAppReview (%s)", args);
                                    ServiceConnector task = manager.connector;
                                    t_2 result;
                                    // Without a connector, no request is sent. The result is built
                                    // from ReviewError(-1, 2), and the listener below is attached
                                    // either way.
                                    if (task == null) {
                                        logger.error("Play Store app is either not installed or not the official version");
                                        ReviewError error = new ReviewError(-1, 2);
                                        result = new t_2();
                                        result.n(error);
                                    } else {
                                        ReviewResultHolder holder = new ReviewResultHolder();
                                        task.post(new ReviewRequest(manager, holder, holder, 3), holder);
                                        result = holder.task;
                                    }
                                    result.a(new MultiCallbackListener(5, mainActivity, reviewContext));
                                }
                            }
                        }
                    }
                    break;
                }
        }
    }

    public ReviewHandler(MainActivity mainActivity, int type) {
        this.type = type;
        this.mainActivity = mainActivity;
    }
}
