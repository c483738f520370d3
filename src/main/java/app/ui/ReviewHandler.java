/*
 * Handles the results of Play Services tasks for MainActivity, with the type fixed at construction
 * deciding how a success result is read. Types 0 and 1 treat it as a String token and send it on a
 * background UpdateRequestThread whose replies go to an ActivityHandler. Any other type treats it
 * as an AppUpdateInfo and either starts an immediate update or, when none can run, may ask for an
 * in-app review. As a completion listener it marks the review as done in the data preferences,
 * which the update check reads so that it stops asking.
 */
package app.ui;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import brinoria.diya_library.activity.MultiCallbackListener;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity;

public final class ReviewHandler implements OnSuccessListener, OnCompleteListener {
    /**
     * 0 and 1 expect a String result and any other value an AppUpdateInfo; a result of the wrong
     * class throws ClassCastException at the cast, outside the try blocks.
     */
    public final int type;
    public final MainActivity mainActivity;

    @Override
    public final void onComplete(Task result) {
        PrefsHelper addLoadedPrefs = MainActivity.addLoadedPrefs;
        mainActivity.getClass();
        // Runs whether the review task succeeded or failed; once this key is non-empty, onSuccess
        // never requests a review again.
        MainActivity.dataPrefs.putStringPref(mainActivity, "review_complete", "review_completed");
    }

    @Override
    public final void onSuccess(Object o) {
        int type = this.type;
        int none = 0;
        switch (type) {
            case 0:
                {
                    String token = (String) o;
                    PrefsHelper addLoadedPrefs = MainActivity.addLoadedPrefs;
                    mainActivity.getClass();
                    try {
                        // A null result throws here and is caught below, so no thread is started.
                        String refreshedToken = token.toString();
                        System.out.println("=====refreshedToken 2" + refreshedToken);
                        // The handler is bound to the looper of the thread delivering this result,
                        // so the worker's messages are handled on that thread.
                        ActivityHandler handler = new ActivityHandler(mainActivity, Looper.myLooper(), 0);
                        // Case 0 pairs handler code 0 with thread mode 1; case 1 below pairs 4
                        // with 0.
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
                    AppUpdateInfo updateInfo = (AppUpdateInfo) o;
                    PrefsHelper addLoadedPrefs = MainActivity.addLoadedPrefs;
                    mainActivity.getClass();
                    // The update flow needs an available update that may be installed at once.
                    // Otherwise the review check below runs instead.
                    if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        try {
                            // Request code 200 identifies this flow's result when it returns to
                            // the activity; an exception is only printed, and the review check
                            // does not run because it sits in the else branch.
                            mainActivity.appUpdateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, mainActivity, 200);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        PrefsHelper prefs = MainActivity.dataPrefs;

                        // The prompt is considered only while review_complete is empty and
                        // review_time is stored; without a stored review_time it never prompts.
                        if (prefs.getStringPref(mainActivity, "review_complete").equals("") && !prefs.getStringPref(mainActivity, "review_time").equals("")) {

                            // review_time is epoch milliseconds kept as text; a non-numeric value
                            // throws NumberFormatException, which nothing here catches.
                            long reviewTime = Long.parseLong(prefs.getStringPref(mainActivity, "review_time")) * 1;
                            long currentTime = Calendar.getInstance().getTimeInMillis() * 1;
                            // Formatting both instants to day precision and parsing them back
                            // drops the time of day, so the difference counts calendar days: a
                            // time saved late one evening and a check early ten days later counts
                            // as 10.
                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                            String toDate = sdf.format(currentTime);
                            String fromDate = sdf.format(reviewTime);

                            long diff = 0;
                            try {
                                Date date1 = sdf.parse(toDate);
                                Date date2 = sdf.parse(fromDate);

                                diff = date1.getTime() - date2.getTime();

                                // convert truncates, so a span one hour short of whole days, as
                                // across a clock change (239 hours), gives 9, not 10.
                                diff = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                                System.out.println("new Version " + diff);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            // If parsing failed, diff stays 0 and no prompt is shown.
                            int days = (int) diff;

                            if (days >= 10) {
                                System.out.println("new Version 1 " + diff);
                                if (util.AppUtils.isOnline(mainActivity)) {
                                    Context applicationContext = mainActivity.getApplicationContext();
                                    // Falls back to the activity if no application context is
                                    // returned.
                                    if (applicationContext == null)
                                        applicationContext = mainActivity;
                                    ReviewManager manager = ReviewManagerFactory.create(applicationContext);
                                    // Hands the review request's completion, together with the
                                    // manager, to MultiCallbackListener in mode 5.
                                    manager.requestReviewFlow().addOnCompleteListener(new MultiCallbackListener(5, mainActivity, manager));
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
