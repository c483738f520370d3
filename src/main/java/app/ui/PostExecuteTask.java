/*
 * Runs one deferred UI step after background work has finished, chosen by an integer kind and
 * applied to a target object that run() casts to the type that kind expects. Many branches dismiss
 * the owning screen's progress dialog. Others fill spinner adapters from local database cursors,
 * using a placeholder name at position 0 and a matching id list that starts with 0, and then
 * attach listeners. Some save registration details to preferences or open another screen. A few
 * start further background work through a fresh handler on the current looper. The listener
 * objects created here also carry small kind numbers that pick their own behaviour, so the kind
 * and target passed to the constructor must agree or the cast throws ClassCastException.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import adapters.CommunityListAdapter;
import listeners.SpinnerItemSelectedListener;

import java.util.ArrayList;

import app.callbacks.AddProductClickListener;
import app.callbacks.CascadeSpinnerListener;
import app.callbacks.ClickActionListener;
import app.callbacks.ContactClickListener;
import app.callbacks.LoginClickListener;
import app.callbacks.LoginHandler;
import app.callbacks.MarketeerRecord;
import app.callbacks.MessageHandler;
import app.callbacks.ProductFocusTouchListener;
import app.callbacks.ProductHandler;
import app.callbacks.ProductResultHandler;
import app.callbacks.SellerFetchThread;
import app.callbacks.ServerRequestThread;
import app.callbacks.SpinnerSelectionListener;
import app.callbacks.UiMessageHandler;
import app.callbacks.VangaDialogClickListener;
import app.callbacks.VangaUiHandler;
import app.callbacks.WantedProductClickListener;
import app.callbacks.WantedProductHandler;
import app.callbacks.WantedProductSpinnerListener;
import app.callbacks.WantedProductTouchListener;
import app.galtara.ContentPagerAdapter;
import app.util.NetworkUtils;
import app.util.CursorUtils;
import brinoria.matrimony_lib.adapter.DialogDismissListener2;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MaterialShowcaseView;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Start_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Login;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Thevai_Grid;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Vanga_New;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_Viyapari_Product_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_selling_Product;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_wanted_product;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Detail_Content_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.MainActivity_Vanga_Virkka;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Main_policy;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Ungal_pakkam_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.viyaparigal.MainActivity_Viyapari;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Forum_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Profile_Activity;

/** Runs one of several UI callbacks, chosen by {@code kind}, against the given target. */
public final class PostExecuteTask implements Runnable {
    /**
     * Selects which branch of run() executes. Any value without its own case, including negatives
     * and values above 28, falls to the default branch, which expects a web view client as its
     * target.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on. Its runtime type must match the cast that kind performs as
     * its first step, otherwise run() throws ClassCastException before that branch does any work.
     */
    public final Object target;

    /**
     * Only stores the two values. Nothing is checked until run() casts the target, so a mismatched
     * pair fails late, on whichever thread runs the task.
     */
    public PostExecuteTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Copies both fields into locals, then switches on the kind. Every case ends in a break that
     * leaves the outer switch, so exactly one branch runs per call; nested switches in kinds 5 and
     * 27 break only out of themselves first.
     */
    @Override
    public final void run() {
        // Boxed 0 added as the id of the placeholder entry in every id list filled below, so index
        // k of an id list lines up with position k of its spinner.
        Integer zero = 0;
        int kind = this.kind;
        Object targetValue = target;
        switch (kind) {
            // Records a per-version flag. The key joins db_move with the app's version code, so
            // version 42 writes db_move42 = 1, and a different version code uses a different key.
            case 0: {
                MainActivity activity = ((ActivityHandler) targetValue).activity;
                // Any exception from the preference write is printed and swallowed, so a failed
                // write does not stop whatever runs this task.
                try {
                    System.out.println("=== Database Move Start Moved");
                    activity.backPressPrefs.putIntPref(activity.getApplicationContext(), "db_move" + util.AppUtils.versionCode(activity), 1);
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
                break;
            }
            // Stores the running version code under fcm_update, replacing whatever value an
            // earlier version left there.
            case 1: {
                ActivityHandler handler = (ActivityHandler) targetValue;
                int mode = ActivityHandler.MODE_DEFAULT;
                PrefsHelper prefs = MainActivity.dataPrefs;
                MainActivity activity = handler.activity;
                prefs.putIntPref(activity, "fcm_update", util.AppUtils.versionCode(activity));
                break;
            }
            // Fades the showcase view in from fully transparent, handing the end of the animation
            // to a ShowcaseTarget of kind 2.
            case 2: {
                MaterialShowcaseView view = (MaterialShowcaseView) targetValue;
                int visibility = MaterialShowcaseView.DEFAULT_VISIBILITY;
                // INVISIBLE keeps the view's layout space while the fade runs.
                view.setVisibility(View.INVISIBLE);
                // The provider is only null-checked here: getClass() throws NullPointerException
                // when it is null, so the fade does not start without one.
                Object provider = view.progressProvider;
                long duration = view.fadeDuration;
                ShowcaseTarget target = new ShowcaseTarget(view, 2);
                provider.getClass();
                // ObjectAnimator durations are in milliseconds, so fadeDuration is read as
                // milliseconds. The listener wrapping the ShowcaseTarget receives the animator's
                // start and end callbacks.
                ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
                animator.setDuration(duration).addListener(new ShowcaseAnimatorListener(target, 0));
                animator.start();
                break;
            }
            // finish() only marks the start screen for closing, so the startActivity call that
            // follows still launches MainActivity, and the start screen does not stay behind it in
            // the back stack.
            case 3: {
                Start_Activity activity = (Start_Activity) targetValue;
                int mode = Start_Activity.DEFAULT_MODE;
                activity.finish();
                activity.startActivity(new Intent(activity, MainActivity.class));
                break;
            }
            // Reveals the timing layout and its text, then fills the text from HTML so that the br
            // tag becomes a line break. After that the timing layout becomes clickable through
            // LoginClickListener kind 4.
            case 4: {
                Activity_Login login = (Activity_Login) targetValue;
                login.timeRelayLayout.setVisibility(View.VISIBLE);
                login.conditionTimingLayout.setVisibility(View.VISIBLE);
                login.conditionTimingText.setVisibility(View.VISIBLE);
                login.conditionTimingText.setText(Html.fromHtml("* \u0bb5\u0bc7\u0bb2\u0bc8 \u0ba8\u0bbe\u0b9f\u0bcd\u0b95\u0bb3\u0bcd \u0bae\u0b9f\u0bcd\u0b9f\u0bc1\u0bae\u0bcd <br> \u0b95\u0bbe\u0bb2\u0bc8 10.00 \u0bae\u0bc1\u0ba4\u0bb2\u0bcd \u0bae\u0bbe\u0bb2\u0bc8 5.00 \u0bb5\u0bb0\u0bc8"));
                login.timeRelayLayout.setOnClickListener(new LoginClickListener(login, 4));
                break;
            }
            // Handles the server's reply to a login or registration request. The progress dialog
            // is dismissed first, so it closes whatever the status turns out to be.
            case 5: {
                Activity_Login activity = ((LoginHandler) targetValue).activity;
                activity.progressDialog.dismiss();
                String status = activity.registrationStatus;
                // getClass() makes a null status fail here with NullPointerException. A status
                // other than the three handled strings leaves the screen unchanged apart from the
                // dismissed dialog.
                status.getClass();
                switch (status) {
                    // Status "2" saves the registration fields, shows a confirmation toast, then
                    // routes on clickType. A clickType with no branch below stops after the toast
                    // and leaves the screen open.
                    case "2": {
                        Context applicationContext = activity.getApplicationContext();
                        String s = activity.mobileEdit.getText().toString();
                        PrefsHelper prefs = activity.preferenceHelper;
                        prefs.putStringPref(applicationContext, "mobile_no", s);
                        prefs.putStringPref(activity.getApplicationContext(), "user_name", activity.nameEdit.getText().toString());
                        // Apart from mobile number and name, the saved values come from activity
                        // fields filled earlier, not from the edit texts, and are stored exactly
                        // as they hold when this runs.
                        prefs.putStringPref(activity.getApplicationContext(), "user_id", activity.viyapariFlag);
                        prefs.putStringPref(activity.getApplicationContext(), "email", activity.email);
                        prefs.putStringPref(activity.getApplicationContext(), "district", activity.district);
                        prefs.putStringPref(activity.getApplicationContext(), "taluk", activity.taluk);
                        prefs.putStringPref(activity.getApplicationContext(), "address", activity.address);
                        prefs.putStringPref(activity.getApplicationContext(), "otp", activity.otp);
                        prefs.putIntPref(activity.getApplicationContext(), "ismarketer", activity.isMarketer);
                        prefs.putStringPref(activity.getApplicationContext(), "shop_name", activity.shopName);
                        prefs.putStringPref(activity.getApplicationContext(), "shop_address", activity.otpText);
                        prefs.putStringPref(activity.getApplicationContext(), "shop_mobileno", activity.shopMobile);
                        Toast.makeText(activity, "\u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0bb5\u0bbf\u0bb5\u0bb0\u0bae\u0bcd \u0baa\u0ba4\u0bbf\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0bc1\u0bb5\u0bbf\u0b9f\u0bcd\u0b9f\u0ba4\u0bc1", Toast.LENGTH_SHORT).show();
                        // clickType names the action that led to login: 1 the forum, 2 the user's
                        // own page, 3 and 10 the wanted-product form, 5 the selling form, 4 the
                        // profile, 6 the trader screen. Each branch finishes the login screen
                        // after starting the next one.
                        int clickType = activity.clickType;
                        if (clickType == 1) {
                            Intent intent = new Intent(activity, Forum_Activity.class);
                            intent.putExtra("registred", 1);
                            activity.startActivity(intent);
                            activity.finish();
                            break;
                        } else if (clickType == 2) {
                            Intent intent = new Intent(activity, Ungal_pakkam_Activity.class);
                            intent.putExtra("registred", 1);
                            activity.startActivity(intent);
                            activity.finish();
                            break;
                        } else if (clickType == 3) {
                            // The terms dialog is shown until dialog_count reaches 5. For example,
                            // a count of 4 shows the dialog and keeps the login screen, while 5
                            // opens Add_wanted_product with the category saved under
                            // category_main.
                            if (prefs.getIntPref(activity, "dialog_count") < 5) {
                                activity.showTermsDialog();
                                break;
                            } else {
                                Intent intent = new Intent(activity, Add_wanted_product.class);
                                intent.putExtra("category", prefs.getStringPref(activity, "category_main"));
                                activity.startActivity(intent);
                                activity.finish();
                                break;
                            }
                        } else if (clickType == 10) {
                            if (prefs.getIntPref(activity, "dialog_count") < 5) {
                                activity.showTermsDialog();
                                break;
                            } else {
                                Intent intent = new Intent(activity, Add_wanted_product.class);
                                intent.putExtra("category", prefs.getStringPref(activity, "category_main_thevai"));
                                activity.startActivity(intent);
                                activity.finish();
                                break;
                            }
                        } else if (clickType == 5) {
                            if (prefs.getIntPref(activity, "dialog_count_1") < 5) {
                                activity.showTermsDialog();
                                break;
                            } else {
                                activity.startActivity(new Intent(activity, Add_selling_Product.class));
                                activity.finish();
                                break;
                            }
                        } else if (clickType == 4) {
                            Intent intent = new Intent(activity, Profile_Activity.class);
                            intent.putExtra("action", "");
                            activity.startActivity(intent);
                            activity.finish();
                            break;
                        } else if (clickType == 6) {
                            MainActivity_Viyapari.resumeFlag = 1;
                            Intent intent = new Intent(activity, MainActivity_Viyapari.class);
                            intent.putExtra("tap_lay", 1);
                            prefs.putIntPref(activity.getApplicationContext(), "viyapari_reg", 1);
                            activity.startActivity(intent);
                            activity.finish();
                            break;
                        } else {
                            break;
                        }
                    }
                    // Only a toast is shown. The login screen stays open for the user to enter the
                    // code.
                    case "otp_sent": {
                        Toast.makeText(activity, "\u0bae\u0bc0\u0ba3\u0bcd\u0b9f\u0bc1\u0bae\u0bcd OTP \u0b85\u0ba9\u0bc1\u0baa\u0bcd\u0baa\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0bc1\u0bb5\u0bbf\u0b9f\u0bcd\u0b9f\u0ba4\u0bc1", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // Moves focus to the OTP field before setting the error, so the error popup
                    // shows on the focused field.
                    case "otp_wrong": {
                        activity.otpEdit.requestFocus();
                        activity.otpEdit.setError("\u0b9a\u0bb0\u0bbf\u0baf\u0bbe\u0ba9 OTP-\u0b90 \u0b95\u0bca\u0b9f\u0bc1\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd");
                        break;
                    }
                }
                break;
            }
            // Fills the district spinner after the login screen's data load, then restores the
            // district and taluk passed in the intent extras.
            case 6: {
                LoginHandler handler = (LoginHandler) targetValue;
                int flag = LoginHandler.DEFAULT_WHAT;
                handler.getClass();
                System.out.println("onPostExecute");
                Activity_Login activity = handler.activity;
                activity.progressDialog.dismiss();
                // The district cursor stays in activity.cursor and is not closed here, unlike the
                // taluk cursor closed further down.
                activity.cursor = activity.loader.queryCursor("select * from district_list_table");
                // Entries are appended rather than replaced, so these lists are expected to be
                // empty on entry; running this kind twice would list every district twice.
                ArrayList districtNameList = activity.districtNames;
                // Placeholder first, with id 0. With three district rows the lists become four
                // names and ids [0, id1, id2, id3], so spinner position p maps to
                // districtIds.get(p).
                districtNameList.add("\u0bae\u0bbe\u0bb5\u0b9f\u0bcd\u0b9f\u0ba4\u0bcd\u0ba4\u0bc8 \u0ba4\u0bc7\u0bb0\u0bcd\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0b95");
                ArrayList districtIdList = activity.districtIds;
                districtIdList.add(zero);
                for (int i = 0; i < activity.cursor.getCount(); i++) {
                    activity.cursor.moveToPosition(i);
                    CursorUtils.addColumnString(activity.cursor, "district_name", districtNameList);
                    Cursor cursor = activity.cursor;
                    districtIdList.add(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                }
                ArrayAdapter adapter = new ArrayAdapter<>(activity.getApplicationContext(), R.layout.spinner, districtNameList);
                activity.districtSpinner.setAdapter(adapter);
                // The saved district and taluk are restored only when the district extra is
                // non-empty. The extra must be present, since equals is called on the returned
                // string.
                if (!activity.extras.getString("district").equals("")) {
                    // talukPosition receives the district spinner position. Kind 13 later reads
                    // districtNames at that index when it saves the district.
                    int i = activity.talukPosition = Activity_Login.positionOf(activity, activity.districtSpinner, activity.extras.getString("district"));
                    activity.districtSpinner.setSelection(i);
                    // The same position is computed again to pick the district id, which is placed
                    // in the where clause as a quoted string to fetch that district's taluks.
                    Cursor cursor = activity.loader.queryCursor("select * from taluk_list_table where district_id='" + districtIdList.get(Activity_Login.positionOf(activity, activity.districtSpinner, activity.extras.getString("district"))) + "' ");
                    int count = cursor.getCount();
                    ArrayList talukNameList = activity.talukNames;
                    // When the district has no taluks, no placeholder is added, so the taluk
                    // spinner shows whatever the lists already hold, which is nothing on a first
                    // run.
                    if (count > 0) {
                        talukNameList.add("\u0bb5\u0b9f\u0bcd\u0b9f\u0ba4\u0bcd\u0ba4\u0bc8 \u0ba4\u0bc7\u0bb0\u0bcd\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0b95...");
                        ArrayList talukIdList = activity.talukIds;
                        talukIdList.add(zero);
                        for (int j = 0; j < cursor.getCount(); j++) {
                            cursor.moveToPosition(j);
                            talukNameList.add(cursor.getString(cursor.getColumnIndexOrThrow("taluk_name")));
                            talukIdList.add(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                        }
                    }
                    // Closed once its rows are copied into the lists, since only the lists back
                    // the adapter.
                    cursor.close();
                    ArrayAdapter adapter1 = new ArrayAdapter<>(activity, R.layout.spinner, talukNameList);
                    activity.talukSpinner.setAdapter(adapter1);
                    // selectedTalukPosition is the index kind 13 uses to read the taluk name back
                    // when saving.
                    int talukSelection = activity.selectedTalukPosition = Activity_Login.positionOf(activity, activity.talukSpinner, activity.extras.getString("taluk"));
                    activity.talukSpinner.setSelection(talukSelection);
                }
                break;
            }
            // Puts a new CommunityListAdapter with mode 2 on the grid. The owner is cast to
            // Activity_Thevai_Grid, so this kind only works for handlers owned by that screen.
            case 7: {
                handlers.LoaderDoneHandler handler = (handlers.LoaderDoneHandler) targetValue;
                int flag = handlers.LoaderDoneHandler.c;
                handler.getClass();
                System.out.println("onPostExecute");
                Activity_Thevai_Grid activity = (Activity_Thevai_Grid) handler.owner;
                CommunityListAdapter adapter = new CommunityListAdapter(activity, 2);
                activity.gridView.setAdapter(adapter);
                break;
            }
            // Attaches one VangaDialogClickListener, with indices 0 to 3, to the submit button and
            // to the district, taluk and product spinners, all sharing this handler. The progress
            // dialog is dismissed only after the wiring is done.
            case 8: {
                VangaUiHandler handler = (VangaUiHandler) targetValue;
                int flag = VangaUiHandler.DEFAULT_MODE;
                handler.getClass();
                System.out.println("onPostExecute");
                Activity_Vanga_New activity = handler.activity;
                activity.submitButton.setOnClickListener(new VangaDialogClickListener(handler, 0));
                activity.districtSpinner.setOnClickListener(new VangaDialogClickListener(handler, 1));
                activity.talukSpinner.setOnClickListener(new VangaDialogClickListener(handler, 2));
                activity.productSpinner.setOnClickListener(new VangaDialogClickListener(handler, 3));
                activity.progressDialog.dismiss();
                break;
            }
            // Starts the given thread. Thread.start throws IllegalThreadStateException if the
            // thread has been started before, so each thread object can go through this kind only
            // once.
            case 9: {
                Thread thread = (Thread) targetValue;
                int flag = handlers.WorkerDoneHandler.d;
                System.out.println("onPostExecute");
                thread.start();
                break;
            }
            // Rebuilds the list after a full load and ends the swipe-refresh indicator.
            case 10: {
                VangaUiHandler handler = (VangaUiHandler) targetValue;
                int flag = VangaUiHandler.DEFAULT_MODE;
                handler.getClass();
                System.out.println("onPostExecute");
                Activity_Vanga_New activity = handler.activity;
                activity.progressDialog.dismiss();
                // The footer is removed first and re-added only when sortIndex is 0 and a network
                // is available, so the list carries at most one footer and none when offline or
                // when sortIndex is not 0.
                activity.listView.removeFooterView(activity.footerView);
                activity.swipeRefreshLayout.setRefreshing(false);
                // A fresh adapter with mode 3 replaces the old one and is also kept in
                // activity.adapter, which kind 12 later refreshes in place.
                CommunityListAdapter adapter = activity.adapter = new CommunityListAdapter(activity, 3);
                activity.listView.setAdapter(adapter);
                if (activity.sortIndex == 0 && NetworkUtils.isNetworkAvailable(activity)) {
                    activity.listView.addFooterView(activity.footerView);
                }
                break;
            }
            // Shows the no-data text together with a toast. No list or adapter is changed here.
            case 11: {
                Activity_Vanga_New activity = ((SellerFetchThread) targetValue).activity;
                activity.nodataText.setVisibility(View.VISIBLE);
                Toast.makeText(activity, "\u0ba4\u0bbe\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0ba4\u0bc7\u0b9f\u0bbf\u0baf \u0baa\u0bca\u0bb0\u0bc1\u0b9f\u0bcd\u0b95\u0bb3\u0bcd \u0baa\u0b9f\u0bcd\u0b9f\u0bbf\u0baf\u0bb2\u0bbf\u0bb2\u0bcd \u0b87\u0bb2\u0bcd\u0bb2\u0bc8...", Toast.LENGTH_SHORT).show();
                break;
            }
            // Updates the existing adapter rather than building a new one, so activity.adapter
            // must already be set, as kind 10 does.
            case 12: {
                VangaUiHandler handler = (VangaUiHandler) targetValue;
                int flag = VangaUiHandler.DEFAULT_MODE;
                handler.getClass();
                System.out.println("onPostExecute");
                Activity_Vanga_New activity = handler.activity;
                activity.progressDialog.dismiss();
                activity.listView.removeFooterView(activity.footerView);
                activity.adapter.notifyDataSetChanged();
                // The footer test here uses pageIndex, where kind 10 uses sortIndex; the footer is
                // again removed first so at most one is attached.
                if (activity.pageIndex == 0 && NetworkUtils.isNetworkAvailable(activity)) {
                    activity.listView.addFooterView(activity.footerView);
                }
                break;
            }
            // Handles the result of a profile save on the login screen. The progress dialog is
            // closed before anything else.
            case 13: {
                Activity_Login activity = ((MessageHandler) targetValue).activity;
                activity.progressDialog.dismiss();
                // Only in register mode are the details saved and the screen closed. In any other
                // mode just the toast below is shown and the screen stays open.
                if (activity.mode.equals("register")) {
                    Context applicationContext = activity.getApplicationContext();
                    String s = activity.mobileEdit.getText().toString();
                    PrefsHelper prefs = activity.preferenceHelper;
                    prefs.putStringPref(applicationContext, "mobile_no", s);
                    prefs.putStringPref(activity.getApplicationContext(), "user_name", activity.nameEdit.getText().toString());
                    prefs.putStringPref(activity.getApplicationContext(), "user_id", activity.userId);
                    prefs.putStringPref(activity.getApplicationContext(), "email", activity.emailEdit.getText().toString());
                    // District and taluk names are read back by the positions stored in kind 6 or
                    // 14, so one of those must have filled the lists. For example, talukPosition 3
                    // saves the fourth entry of districtNames, counting the placeholder.
                    prefs.putStringPref(activity.getApplicationContext(), "district", (String) activity.districtNames.get(activity.talukPosition));
                    prefs.putStringPref(activity.getApplicationContext(), "taluk", (String) activity.talukNames.get(activity.selectedTalukPosition));
                    prefs.putStringPref(activity.getApplicationContext(), "address", activity.addressEdit.getText().toString());
                    prefs.putStringPref(activity.getApplicationContext(), "otp", activity.otpText);
                    prefs.putIntPref(activity.getApplicationContext(), "ismarketer", activity.selectedType);
                    Context applicationContext1 = activity.getApplicationContext();
                    // Shop details come from the first entry of the static pendingItems list,
                    // which must hold at least one MarketeerRecord. The list is cleared
                    // afterwards, so the next registration starts with it empty.
                    ArrayList pendingItems = Activity_Login.pendingItems;
                    prefs.putStringPref(applicationContext1, "shop_name", ((MarketeerRecord) pendingItems.get(0)).shopName);
                    prefs.putStringPref(activity.getApplicationContext(), "shop_address", ((MarketeerRecord) pendingItems.get(0)).shopAddress);
                    prefs.putStringPref(activity.getApplicationContext(), "shop_mobileno", ((MarketeerRecord) pendingItems.get(0)).shopMobile);
                    pendingItems.clear();
                    activity.finish();
                }
                Toast.makeText(activity, "\u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0bb5\u0bbf\u0bb5\u0bb0\u0bae\u0bcd \u0bae\u0bbe\u0bb1\u0bcd\u0bb1\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0bc1\u0bb5\u0bbf\u0b9f\u0bcd\u0b9f\u0ba4\u0bc1", Toast.LENGTH_SHORT).show();
                break;
            }
            // Same district and taluk filling as kind 6, but the selections are restored from the
            // saved district and taluk preferences, with no check for an empty value.
            case 14: {
                MessageHandler handler = (MessageHandler) targetValue;
                int flag = MessageHandler.DEFAULT_WHAT;
                handler.getClass();
                System.out.println("onPostExecute");
                Activity_Login activity = handler.activity;
                activity.progressDialog.dismiss();
                activity.cursor = activity.loader.queryCursor("select * from district_list_table");
                ArrayList districtNameList = activity.districtNames;
                districtNameList.add("\u0bae\u0bbe\u0bb5\u0b9f\u0bcd\u0b9f\u0ba4\u0bcd\u0ba4\u0bc8 \u0ba4\u0bc7\u0bb0\u0bcd\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0b95");
                ArrayList districtIdList = activity.districtIds;
                districtIdList.add(zero);
                for (int i = 0; i < activity.cursor.getCount(); i++) {
                    activity.cursor.moveToPosition(i);
                    CursorUtils.addColumnString(activity.cursor, "district_name", districtNameList);
                    Cursor cursor = activity.cursor;
                    districtIdList.add(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                }
                ArrayAdapter adapter = new ArrayAdapter<>(activity.getApplicationContext(), R.layout.spinner, districtNameList);
                activity.districtSpinner.setAdapter(adapter);
                AppCompatSpinner spinner = activity.districtSpinner;
                Context applicationContext = activity.getApplicationContext();
                PrefsHelper prefs = activity.preferenceHelper;
                // positionOf is given the saved district name. The same lookup is repeated in the
                // query below to pick that district's id from districtIdList.
                int districtIndex = activity.talukPosition = Activity_Login.positionOf(activity, spinner, prefs.getStringPref(applicationContext, "district"));
                activity.districtSpinner.setSelection(districtIndex);
                Cursor cursor = activity.loader.queryCursor("select * from taluk_list_table where district_id='" + districtIdList.get(Activity_Login.positionOf(activity, activity.districtSpinner, prefs.getStringPref(activity.getApplicationContext(), "district"))) + "' ");
                int count = cursor.getCount();
                ArrayList villageNames = activity.talukNames;
                // As in kind 6, a district without taluks gets no placeholder, so the taluk
                // spinner may end up empty.
                if (count > 0) {
                    villageNames.add("\u0bb5\u0b9f\u0bcd\u0b9f\u0ba4\u0bcd\u0ba4\u0bc8 \u0ba4\u0bc7\u0bb0\u0bcd\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0b95...");
                    ArrayList categoryIdList = activity.talukIds;
                    categoryIdList.add(zero);
                    for (int j = 0; j < cursor.getCount(); j++) {
                        cursor.moveToPosition(j);
                        villageNames.add(cursor.getString(cursor.getColumnIndexOrThrow("taluk_name")));
                        categoryIdList.add(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                    }
                }
                cursor.close();
                ArrayAdapter adapter1 = new ArrayAdapter<>(activity, R.layout.spinner, villageNames);
                activity.talukSpinner.setAdapter(adapter1);
                int talukIndex = activity.selectedTalukPosition = Activity_Login.positionOf(activity, activity.talukSpinner, prefs.getStringPref(activity.getApplicationContext(), "taluk"));
                activity.talukSpinner.setSelection(talukIndex);
                break;
            }
            // Reveals the product spinner of the listener's screen. Nothing else is changed.
            case 15: {
                ((SpinnerSelectionListener) targetValue).activity.porulSpinner.setVisibility(View.VISIBLE);
                break;
            }
            // Sets up the trader's add-product form: the unit spinner, the saved contact fields
            // and the category spinner.
            case 16: {
                ProductResultHandler handler = (ProductResultHandler) targetValue;
                int flag = ProductResultHandler.DEFAULT_WHAT;
                handler.getClass();
                System.out.println("onPostExecute");
                Add_Viyapari_Product_Activity activity = handler.activity;
                activity.progressDialog.dismiss();
                // The activity's pendingItems list feeds the unit spinner, and
                // SpinnerItemSelectedListener kind 6 reacts to its selections through this
                // handler.
                ArrayAdapter adapter = new ArrayAdapter<>(activity.getApplicationContext(), R.layout.spinner, activity.pendingItems);
                activity.alavuSpinner.setAdapter(adapter);
                activity.alavuSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(handler, 6));
                TextView view = activity.mobileInput;
                Context applicationContext = activity.getApplicationContext();
                PrefsHelper prefs = activity.prefs;
                // The empty-string prefix turns the stored value into text. If getStringPref
                // returns null, the field shows the word null.
                view.setText("" + prefs.getStringPref(applicationContext, "shop_mobileno"));
                activity.placeInput.setText("" + prefs.getStringPref(activity.getApplicationContext(), "shop_address"));
                // ContactClickListener kinds 0 and 1 make the mobile and place fields clickable.
                activity.mobileInput.setOnClickListener(new ContactClickListener(handler, 0));
                activity.placeInput.setOnClickListener(new ContactClickListener(handler, 1));
                // Every category row is read and the row count is printed before the list is
                // built.
                Cursor cursor = activity.database.rawQuery("select * from sale_buy_category_table", null);
                System.out.println("countt" + cursor.getCount());
                ArrayList selectedItems = activity.selectedItems;
                // Placeholder at position 0 with id 0 in categoryIds, so category spinner position
                // p maps to categoryIds.get(p).
                selectedItems.add("\u0bb5\u0b95\u0bc8\u0baf\u0bc8 \u0ba4\u0bc7\u0bb0\u0bcd\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0b95");
                ArrayList imageUrls = activity.categoryIds;
                imageUrls.add(zero);
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    selectedItems.add(cursor.getString(cursor.getColumnIndexOrThrow("category")));
                    imageUrls.add(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                }
                // Closed after copying, as the adapter below reads only the lists.
                cursor.close();
                ArrayAdapter adapter1 = new ArrayAdapter<>(activity.getApplicationContext(), R.layout.spinner, selectedItems);
                activity.categorySpinner.setAdapter(adapter1);
                break;
            }
            // Reports the outcome of the product submission.
            case 17: {
                Add_Viyapari_Product_Activity activity = ((ProductResultHandler) targetValue).activity;
                // Only the exact string YesData counts as success and opens the info dialog with
                // submit. Any other value, including an empty one, shows the failure toast.
                if (activity.resultStatus.equals("YesData")) {
                    Toast.makeText(activity.getApplicationContext(), "\u0ba4\u0b95\u0bb5\u0bb2\u0bcd\u0b95\u0bb3\u0bcd \u0b9a\u0bc7\u0bae\u0bbf\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0ba4\u0bc1", Toast.LENGTH_SHORT).show();
                    activity.showInfoDialog("submit");
                } else {
                    Toast.makeText(activity.getApplicationContext(), "\u0ba4\u0b95\u0bb5\u0bb2\u0bcd\u0b95\u0bb3\u0bcd \u0b9a\u0bc7\u0bae\u0bbf\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bb5\u0bbf\u0bb2\u0bcd\u0bb2\u0bc8 \u0bae\u0bc0\u0ba3\u0bcd\u0b9f\u0bc1\u0bae\u0bcd \u0bae\u0bc1\u0baf\u0bb1\u0bcd\u0b9a\u0bbf\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd", Toast.LENGTH_SHORT).show();
                }
                // Reset so the next submission is judged by its own reply; a leftover YesData
                // would otherwise report success again.
                activity.resultStatus = "";
                activity.progressDialog.dismiss();
                break;
            }
            // Sets up the selling form: the unit spinner, the district list, the saved mobile
            // number, the category list and every listener.
            case 18: {
                ProductHandler handler = (ProductHandler) targetValue;
                int flag = ProductHandler.DEFAULT_WHAT;
                handler.getClass();
                System.out.println("onPostExecute");
                Add_selling_Product activity = handler.activity;
                activity.progressDialog.dismiss();
                ArrayAdapter adapter = new ArrayAdapter<>(activity.getApplicationContext(), R.layout.spinner, activity.unitList);
                activity.alavuSpinner.setAdapter(adapter);
                // CascadeSpinnerListener kinds 0 to 4 cover the unit, category, product, district
                // and taluk spinners. They are attached only after each spinner's adapter is set,
                // except the product and taluk spinners, whose adapters are not set here.
                activity.alavuSpinner.setOnItemSelectedListener(new CascadeSpinnerListener(activity, 0));
                // District list built the same way as in kind 6: placeholder name first, then id 0
                // in districtIds, so positions line up with ids.
                activity.cursor = activity.helper.queryCursor("select * from district_list_table");
                ArrayList districtNames = activity.districtNames;
                districtNames.add("\u0bae\u0bbe\u0bb5\u0b9f\u0bcd\u0b9f\u0ba4\u0bcd\u0ba4\u0bc8 \u0ba4\u0bc7\u0bb0\u0bcd\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0b95");
                ArrayList districtIds = activity.districtIds;
                districtIds.add(zero);
                for (int i = 0; i < activity.cursor.getCount(); i++) {
                    activity.cursor.moveToPosition(i);
                    CursorUtils.addColumnString(activity.cursor, "district_name", districtNames);
                    Cursor current = activity.cursor;
                    districtIds.add(current.getInt(current.getColumnIndexOrThrow("id")));
                }
                ArrayAdapter adapter1 = new ArrayAdapter<>(activity.getApplicationContext(), R.layout.spinner, districtNames);
                activity.districtSpinner.setAdapter(adapter1);
                // The mobile field is prefilled from mobile_no; a null value shows as the word
                // null because of the empty-string prefix.
                activity.mobileInput.setText("" + activity.helperState.getStringPref(activity, "mobile_no"));
                // Category names and ids follow the same placeholder layout, and this cursor is
                // closed once copied.
                Cursor cursor = activity.database.rawQuery("select * from sale_buy_category_table", null);
                ArrayList categoryNames = activity.categoryNames;
                categoryNames.add("\u0bb5\u0b95\u0bc8\u0baf\u0bc8 \u0ba4\u0bc7\u0bb0\u0bcd\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0b95");
                ArrayList categoryIds = activity.categoryIds;
                categoryIds.add(zero);
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    categoryNames.add(cursor.getString(cursor.getColumnIndexOrThrow("category")));
                    categoryIds.add(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                }
                cursor.close();
                ArrayAdapter adapter2 = new ArrayAdapter<>(activity.getApplicationContext(), R.layout.spinner, categoryNames);
                activity.porulCategorySpinner.setAdapter(adapter2);
                activity.porulCategorySpinner.setOnItemSelectedListener(new CascadeSpinnerListener(activity, 1));
                activity.porulSpinner.setOnItemSelectedListener(new CascadeSpinnerListener(activity, 2));
                activity.districtSpinner.setOnItemSelectedListener(new CascadeSpinnerListener(activity, 3));
                activity.talukSpinner.setOnItemSelectedListener(new CascadeSpinnerListener(activity, 4));
                activity.addPorulButton.setOnClickListener(new AddProductClickListener(activity, 4));
                activity.phoneAddButton.setOnClickListener(new AddProductClickListener(activity, 5));
                // ProductFocusTouchListener kinds 0 to 4 cover the same five spinners for touch
                // events, while AddProductClickListener kinds 4 to 7 cover the add-product,
                // add-phone, image and submit controls.
                activity.porulCategorySpinner.setOnTouchListener(new ProductFocusTouchListener(activity, 0));
                activity.porulSpinner.setOnTouchListener(new ProductFocusTouchListener(activity, 1));
                activity.districtSpinner.setOnTouchListener(new ProductFocusTouchListener(activity, 2));
                activity.talukSpinner.setOnTouchListener(new ProductFocusTouchListener(activity, 3));
                activity.alavuSpinner.setOnTouchListener(new ProductFocusTouchListener(activity, 4));
                activity.uploadImageView.setOnClickListener(new AddProductClickListener(activity, 6));
                activity.submitText.setOnClickListener(new AddProductClickListener(activity, 7));
                break;
            }
            // Reveals the selling form's product spinner.
            case 19: {
                ((CascadeSpinnerListener) targetValue).sellingActivity.porulSpinner.setVisibility(View.VISIBLE);
                break;
            }
            // Reveals the selling form's taluk spinner.
            case 20: {
                ((CascadeSpinnerListener) targetValue).sellingActivity.talukSpinner.setVisibility(View.VISIBLE);
                break;
            }
            case 21: {
                // Starts another load for the selling form. The new ProductHandler is bound to the
                // looper of the thread running this task, so messages from BackgroundWorker kind 6
                // are delivered back on that thread. Looper.myLooper() returns null on a thread
                // without a looper.
                ProductHandler handler = (ProductHandler) targetValue;
                int flag = ProductHandler.DEFAULT_WHAT;
                handler.getClass();
                System.out.println("onPostExecute");
                Add_selling_Product activity = handler.activity;
                activity.getClass();
                ProductHandler newHandler = new ProductHandler(activity, Looper.myLooper(), 0);
                new util.BackgroundWorker(6, activity, newHandler).start();
                break;
            }
            // Sets up the wanted-product form the same way kind 18 sets up the selling form, using
            // that screen's own fields and listener types.
            case 22: {
                WantedProductHandler handler = (WantedProductHandler) targetValue;
                int flag = WantedProductHandler.defaultMode;
                handler.getClass();
                System.out.println("onPostExecute");
                Add_wanted_product activity = handler.activity;
                activity.progressDialog.dismiss();
                ArrayAdapter adapter = new ArrayAdapter<>(activity.getApplicationContext(), R.layout.spinner, activity.selectedItems);
                activity.unitSpinner.setAdapter(adapter);
                activity.unitSpinner.setOnItemSelectedListener(new WantedProductSpinnerListener(activity, 0));
                // categoryItems receives the district names and subcategoryItems their ids, each
                // starting with the placeholder and 0, so district spinner position p maps to
                // subcategoryItems.get(p).
                activity.cursor = activity.helper.queryCursor("select * from district_list_table");
                ArrayList categoryItems = activity.categoryItems;
                categoryItems.add("\u0bae\u0bbe\u0bb5\u0b9f\u0bcd\u0b9f\u0ba4\u0bcd\u0ba4\u0bc8 \u0ba4\u0bc7\u0bb0\u0bcd\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0b95");
                ArrayList subcategoryItems = activity.subcategoryItems;
                subcategoryItems.add(zero);
                for (int i = 0; i < activity.cursor.getCount(); i++) {
                    activity.cursor.moveToPosition(i);
                    CursorUtils.addColumnString(activity.cursor, "district_name", categoryItems);
                    Cursor current = activity.cursor;
                    subcategoryItems.add(current.getInt(current.getColumnIndexOrThrow("id")));
                }
                ArrayAdapter adapter1 = new ArrayAdapter<>(activity.getApplicationContext(), R.layout.spinner, categoryItems);
                activity.districtSpinner.setAdapter(adapter1);
                activity.mobileInput.setText("" + activity.uploadHelper.getStringPref(activity, "mobile_no"));
                // porulItems receives the category names and unitItems their ids, with the same
                // placeholder layout. This cursor is closed after copying.
                Cursor cursor = activity.database.rawQuery("select * from sale_buy_category_table", null);
                ArrayList porulItems = activity.porulItems;
                porulItems.add("\u0bb5\u0b95\u0bc8\u0baf\u0bc8 \u0ba4\u0bc7\u0bb0\u0bcd\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0b95");
                ArrayList unitItems = activity.unitItems;
                unitItems.add(zero);
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    porulItems.add(cursor.getString(cursor.getColumnIndexOrThrow("category")));
                    unitItems.add(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                }
                cursor.close();
                ArrayAdapter adapter2 = new ArrayAdapter<>(activity.getApplicationContext(), R.layout.spinner, porulItems);
                activity.categorySpinner.setAdapter(adapter2);
                // WantedProductSpinnerListener kinds 1 to 4 cover the category, product, district
                // and taluk spinners, and kind 0 the unit spinner above.
                activity.categorySpinner.setOnItemSelectedListener(new WantedProductSpinnerListener(activity, 1));
                activity.porulSpinner.setOnItemSelectedListener(new WantedProductSpinnerListener(activity, 2));
                activity.districtSpinner.setOnItemSelectedListener(new WantedProductSpinnerListener(activity, 3));
                activity.talukSpinner.setOnItemSelectedListener(new WantedProductSpinnerListener(activity, 4));
                activity.addPorulImage.setOnClickListener(new WantedProductClickListener(activity, 3));
                activity.phoneAddImage.setOnClickListener(new WantedProductClickListener(activity, 4));
                // WantedProductTouchListener kinds 0 to 4 cover the five spinners for touch, and
                // WantedProductClickListener kinds 3 to 5 cover the add-product and add-phone
                // images and the submit text.
                activity.categorySpinner.setOnTouchListener(new WantedProductTouchListener(activity, 0));
                activity.porulSpinner.setOnTouchListener(new WantedProductTouchListener(activity, 1));
                activity.districtSpinner.setOnTouchListener(new WantedProductTouchListener(activity, 2));
                activity.talukSpinner.setOnTouchListener(new WantedProductTouchListener(activity, 3));
                activity.unitSpinner.setOnTouchListener(new WantedProductTouchListener(activity, 4));
                activity.submitText.setOnClickListener(new WantedProductClickListener(activity, 5));
                break;
            }
            // Reveals the wanted-product screen's product spinner.
            case 23: {
                ((WantedProductSpinnerListener) targetValue).screen.porulSpinner.setVisibility(View.VISIBLE);
                break;
            }
            // Reveals the wanted-product screen's taluk spinner.
            case 24: {
                ((WantedProductSpinnerListener) targetValue).screen.talukSpinner.setVisibility(View.VISIBLE);
                break;
            }
            // After the wanted-product request completes, asks the user a yes or no question when
            // results exist.
            case 25: {
                WantedProductHandler handler = (WantedProductHandler) targetValue;
                int flag = WantedProductHandler.defaultMode;
                handler.getClass();
                System.out.println("onPostExecute");
                Add_wanted_product activity = handler.activity;
                activity.progressDialog.dismiss();
                // The prompt appears only when imagePaths holds at least one entry. With none,
                // this kind only dismisses the progress dialog.
                if (activity.imagePaths.size() > 0) {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                    builder.setMessage("\u0ba4\u0bbe\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0ba4\u0bc7\u0b9f\u0bbf\u0baf \u0baa\u0bca\u0bb0\u0bc1\u0b9f\u0bcd\u0b95\u0bb3\u0bcd \u0baa\u0b9f\u0bcd\u0b9f\u0bbf\u0baf\u0bb2\u0bbf\u0bb2\u0bcd \u0b89\u0bb3\u0bcd\u0bb3\u0ba4\u0bc1. \u0b85\u0ba4\u0bc8 \u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95 \u0bb5\u0bbf\u0bb0\u0bc1\u0bae\u0bcd\u0baa\u0bbf\u0ba9\u0bbe\u0bb2\u0bcd \u0b86\u0bae\u0bcd \u0baa\u0bca\u0ba4\u0bcd\u0ba4\u0bbe\u0ba9\u0bc8 \u0b85\u0bb4\u0bc1\u0ba4\u0bcd\u0ba4\u0bb5\u0bc1\u0bae\u0bcd, \u0bae\u0bc7\u0bb2\u0bc1\u0bae\u0bcd \u0baa\u0b9f\u0bbf\u0b95\u0bcd\u0b95 \u0b87\u0bb2\u0bcd\u0bb2\u0bc8 \u0baa\u0bca\u0ba4\u0bcd\u0ba4\u0bbe\u0ba9\u0bc8 \u0b85\u0bb4\u0bc1\u0ba4\u0bcd\u0ba4\u0bb5\u0bc1\u0bae\u0bcd");
                    // The positive button goes to ConfirmDialogListener kind 8 with this handler,
                    // and the negative one to DialogDismissListener2 kind 18. The font tag colours
                    // both labels black.
                    builder.setPositiveButton(Html.fromHtml("<font color='#000'>\u0b86\u0bae\u0bcd</font>"), new listeners.ConfirmDialogListener(handler, 8));
                    builder.setNegativeButton(Html.fromHtml("<font color='#000'>\u0b87\u0bb2\u0bcd\u0bb2\u0bc8</font>"), new DialogDismissListener2(18));
                    builder.create().show();
                }
                break;
            }
            // Resets the detail screen's popup state and index to 0. The adapter's activity is
            // cast to Detail_Content_Activity, so it must be that screen.
            case 26: {
                Detail_Content_Activity activity = (Detail_Content_Activity) ((ContentPagerAdapter) targetValue).activity;
                activity.popupState = 0;
                activity.popupIndex = 0;
                break;
            }
            // Acts on the account status returned by the server for the buy-and-sell screen.
            case 27: {
                MainActivity_Vanga_Virkka activity = ((UiMessageHandler) targetValue).activity;
                activity.progressDialog.dismiss();
                String serverStatus = activity.serverStatus;
                // getClass() makes a null status fail here with NullPointerException before it is
                // hashed.
                serverStatus.getClass();
                // The status is matched by hash first and confirmed with equals, so another string
                // that happens to share a hash still falls to -1. active gives 0, inactive 1,
                // newnumber 2, and anything else -1.
                int hashCode = serverStatus.hashCode();
                int stateIndex;
                if (hashCode != -1422950650) {
                    if (hashCode != 24665195) {
                        if (hashCode == 178048233 && serverStatus.equals("newnumber")) {
                            stateIndex = 2;
                        } else {
                            stateIndex = -1;
                        }
                    } else if (serverStatus.equals("inactive")) {
                        stateIndex = 1;
                    } else {
                        stateIndex = -1;
                    }
                } else if (serverStatus.equals("active")) {
                    stateIndex = 0;
                } else {
                    stateIndex = -1;
                }
                // -1 has no case, so an unknown status does nothing beyond the dismissal above.
                switch (stateIndex) {
                    case 0:
                    // active and newnumber both start a check. checkValue is set, the entered OTP
                    // is captured, and a new non-cancelable progress dialog replaces the dismissed
                    // one. ServerRequestThread kind 0 then reports to a fresh handler on this
                    // thread's looper.
                    case 2: {
                        activity.checkValue = "check";
                        activity.enteredOtp = activity.otpEdit.getText().toString();
                        activity.progressDialog = new ProgressDialog(activity);
                        activity.progressDialog.setMessage("\u0b85\u0bb2\u0bc8\u0baa\u0bc7\u0b9a\u0bbf \u0b8e\u0ba3\u0bcd \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bc1\u0b95\u0bbf\u0bb1\u0ba4\u0bc1 \u0b95\u0bbe\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd...");
                        activity.progressDialog.setCancelable(false);
                        activity.progressDialog.show();
                        UiMessageHandler handler = new UiMessageHandler(activity, Looper.myLooper(), 0);
                        new ServerRequestThread(activity, handler, 0).start();
                        break;
                    }
                    // An inactive account gets a toast and the screen is closed.
                    case 1: {
                        Toast.makeText(activity, "\u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bbf\u0ba9\u0bcd \u0b95\u0ba3\u0b95\u0bcd\u0b95\u0bc1 \u0ba4\u0bb1\u0bcd\u0b95\u0bbe\u0bb2\u0bbf\u0b95\u0bae\u0bbe\u0b95 \u0bae\u0bc1\u0b9f\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0bc1\u0bb3\u0bcd\u0bb3\u0ba4\u0bc1", Toast.LENGTH_SHORT).show();
                        activity.finish();
                        break;
                    }
                }
                break;
            }
            // Decides whether the user may post another item for sale, based on sellerCountStatus.
            case 28: {
                UiMessageHandler handler = (UiMessageHandler) targetValue;
                MainActivity_Vanga_Virkka activity = handler.activity;
                activity.progressDialog.dismiss();
                // allow_user uses the same dialog_count_1 gate as the login flow: below 5 the
                // terms dialog is shown, otherwise the selling form opens with the screen's colour
                // and this screen finishes.
                if (activity.sellerCountStatus.equals("allow_user")) {
                    if (activity.prefs.getIntPref(activity, "dialog_count_1") < 5) {
                        activity.showTermsDialog();
                    } else {
                        Intent intent = new Intent(activity, Add_selling_Product.class);
                        intent.putExtra("color", activity.colorValue);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                } else if (activity.sellerCountStatus.equals("not_allow")) {
                    Dialog dialog = new Dialog(activity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
                    dialog.setContentView(R.layout.payment_dialog1);
                    TextView view = (TextView) dialog.findViewById(R.id.payment_text);
                    TextView view1 = (TextView) dialog.findViewById(R.id.payment_call);
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, so colorValue must be a colour such as #RRGGBB.
                    view1.setBackgroundColor(Color.parseColor(activity.colorValue));
                    int storedNumber = activity.sellerCount;
                    // A count of 0 and a positive count pick different texts, the second one
                    // including the number. A negative count leaves the text from the layout.
                    if (storedNumber == 0) {
                        view.setText("\u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bbf\u0ba9\u0bcd \u0b87\u0bb2\u0bb5\u0b9a \u0baa\u0ba4\u0bbf\u0bb5\u0bc1 \u0bb5\u0bb0\u0bae\u0bcd\u0baa\u0bc8 \u0b8e\u0b9f\u0bcd\u0b9f\u0bbf\u0bb5\u0bbf\u0b9f\u0bcd\u0b9f\u0bc0\u0bb0\u0bcd\u0b95\u0bb3\u0bcd. \u0bae\u0bc7\u0bb2\u0bc1\u0bae\u0bcd \u0baa\u0ba4\u0bbf\u0bb5\u0bbf\u0b9f \u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0ba4\u0bc1  \u0bae\u0b95\u0bb3\u0bbf\u0bb0\u0bcd \u0bae\u0b9f\u0bcd\u0b9f\u0bc1\u0bae\u0bcd \u0ba8\u0bbf\u0bb1\u0bc1\u0bb5\u0ba9\u0ba4\u0bcd\u0ba4\u0bc8 \u0ba4\u0bca\u0b9f\u0bb0\u0bcd\u0baa\u0bc1\u0b95\u0bca\u0bb3\u0bcd\u0bb3\u0bb5\u0bc1\u0bae\u0bcd. \n\n\u0b85\u0bb2\u0bc8\u0baa\u0bc7\u0b9a\u0bbf \u0b8e\u0ba3\u0bcd ");
                    } else if (storedNumber > 0) {
                        view.setText("\u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bbf\u0ba9\u0bcd \u0b87\u0bb2\u0bb5\u0b9a \u0baa\u0ba4\u0bbf\u0bb5\u0bc1 \u0bb5\u0bb0\u0bae\u0bcd\u0baa\u0bc1 " + activity.sellerCount + "-\u0b90 \u0b8e\u0b9f\u0bcd\u0b9f\u0bbf\u0bb5\u0bbf\u0b9f\u0bcd\u0b9f\u0bc0\u0bb0\u0bcd\u0b95\u0bb3\u0bcd. \u0bae\u0bc7\u0bb2\u0bc1\u0bae\u0bcd \u0baa\u0ba4\u0bbf\u0bb5\u0bbf\u0b9f \u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0ba4\u0bc1  \u0bae\u0b95\u0bb3\u0bbf\u0bb0\u0bcd \u0bae\u0b9f\u0bcd\u0b9f\u0bc1\u0bae\u0bcd \u0ba8\u0bbf\u0bb1\u0bc1\u0bb5\u0ba9\u0ba4\u0bcd\u0ba4\u0bc8 \u0ba4\u0bca\u0b9f\u0bb0\u0bcd\u0baa\u0bc1\u0b95\u0bca\u0bb3\u0bcd\u0bb3\u0bb5\u0bc1\u0bae\u0bcd. \n\n\u0b85\u0bb2\u0bc8\u0baa\u0bc7\u0b9a\u0bbf \u0b8e\u0ba3\u0bcd ");
                    }
                    view1.setText("9000012345");
                    // ClickActionListener kind 2 with this handler handles taps on the call view.
                    view1.setOnClickListener(new ClickActionListener(handler, 2));
                    dialog.show();
                    // The dismiss listener is attached after show() and is still called, since the
                    // dialog looks it up when it is dismissed. DialogCloseListener kind 8 receives
                    // the handler.
                    dialog.setOnDismissListener(new listeners.DialogCloseListener(handler, 8));
                }
                break;
            }
            // Every kind not handled above ends up here. The target must be a ScreenWebViewClient
            // whose owner is a Main_policy screen, and a loading dialog is created for that screen
            // with Boolean.FALSE as the third argument and shown at once.
            default: {
                util.AppUtils.newProgressDialog((Main_policy) ((web.ScreenWebViewClient) targetValue).owner, "Loading Please Wait...", Boolean.FALSE).show();
                break;
            }
        }
    }
}
