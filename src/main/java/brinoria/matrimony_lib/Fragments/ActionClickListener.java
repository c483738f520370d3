/*
 * Routes one View.OnClickListener to one of many unrelated behaviours, chosen by an integer action
 * id fixed at construction. Two untyped slots, payload and host, are cast by each branch to the
 * types it expects. The branches cover several areas: picking a payment method, which either opens
 * a payment web view or starts a worker thread paired with a message handler; editing a budget
 * title, which is validated and checked for overlapping dates in SQLite before the update;
 * permission and terms dialogs; deleting notification rows; and list item clicks that query a
 * local database and open a detail screen. The caller must pair each id with objects of the
 * matching types, or the casts throw ClassCastException at click time.
 */
package brinoria.matrimony_lib.Fragments;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import adapters.CommunityListAdapter;
import listeners.TermsAndPhotoClickListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.callbacks.ImagePagerAdapter;
import app.budget.BudgetAdapter;
import app.budget.SaveEditListener;
import app.payment3.DismissDialogListener;
import app.payment3.MessageHandler;
import app.payment3.PaymentResponseCallback;
import app.payment3.StringIds;
import app.payment3.WorkerThread;
import app.quadevik.QuadeVikUtils;
import designs.adapter.AdsTitleHolder;
import designs.adapter.ImageTitleHolder;
import designs.adapter.ImageTitleListHolder;
import designs.adapter.ImageTitleAdsHolder;
import designs.adapter.MultiTypeAdapter;
import designs.adapter.NotesAdapter;
import designs.adapter.TipHolder;
import designs.adapter.TitleAdapter;
import designs.adapter.TitleImageHolder;
import designs.adapter.TitleListAdapter;
import kotlin.jvm.functions.Function1;
import places.prediction.PredictionAdapter;
import api.ApiService;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import brinoria.matrimony_lib.Mat_Utils;
import brinoria.pdf.store.library.MainActivity;
import brinoria.pdf.store.library.Payment_Webview;
import brinoria.pdf.store.library.WebDetails;
import brinoria.pdf.store.library.WebDetailsSingle;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Budget_planner.Budgettitlesadd;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Budget_planner.Summary;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Grid_activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.LIst_activit_content;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.LIst_activit_content_2;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Noti_Fragment;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.ST_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Viewpager;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Viewpager_vasagam;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.beauty_tips.Final_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Login;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Vanga_New;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Vanga_Virka;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_selling_Product;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_wanted_product;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.CirclePageIndicator;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.swipe_activity.OnBoardingActivity;

/**
 * Holds no state beyond the three final fields, so one instance can be attached to a view and
 * clicked any number of times; each click re-runs the chosen branch from scratch.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: cases 0 through 28 are explicit, and any other value,
     * including negatives, falls to the default branch, which expects an Activity_Vanga_Virka
     * host.
     */
    public final int actionId;
    /**
     * Usually the Dialog to dismiss, an adapter, or a one-element View array holding the selected
     * payment option; each branch casts it to its own expected type.
     */
    public final Object payload;
    /**
     * Usually the activity, view holder or value the branch acts on; in case 28 it is the String
     * array of image paths.
     */
    public final Object host;

    /**
     * Parameter order here is (id, payload, host); the second constructor below takes (host,
     * dialog, id), so the argument order depends on which constructor a caller uses.
     */
    public ActionClickListener(int i, Object obj, Object obj2) {
        this.actionId = i;
        this.payload = obj;
        this.host = obj2;
    }

    /**
     * Used by action 28. The payload must be a CommunityListAdapter whose owner is an
     * Activity_Vanga_New, and the host a String array of image paths. Shows the images in a
     * swipeable full-screen dialog with a dot indicator, closed by the back arrow, the back key or
     * a touch outside.
     */
    private void showImageDialog() {
        CommunityListAdapter listAdapter = (CommunityListAdapter) this.payload;
        String[] image_path = (String[]) this.host;
        int i = CommunityListAdapter.lastKind;
        listAdapter.getClass();
        Activity_Vanga_New activity = (Activity_Vanga_New) listAdapter.owner;
        // The translucent full-screen theme lets the image pager cover the whole screen over the
        // owning activity.
        final Dialog imdialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        imdialog.setContentView(R.layout.image_view_seller);
        imdialog.setCanceledOnTouchOutside(true);
        imdialog.setCancelable(true);
        ((TextView) imdialog.findViewById(R.id.subtitle)).setText("வாங்குமிடம்");
        ImageView backarrow = imdialog.findViewById(R.id.backarrow);
        ViewPager viewpager = imdialog.findViewById(R.id.list_imageview);
        // The pager is filled from the same path array passed as host, so the number of pages
        // equals the array length.
        viewpager.setAdapter(new ImagePagerAdapter(activity, image_path, 0));
        // Binding the indicator to the pager makes it draw one dot per page and follow swipes.
        CirclePageIndicator indicator = imdialog.findViewById(R.id.indicator);
        indicator.setViewPager(viewpager);
        // Radius and stroke are given in dp and scaled to pixels; at density 2.0 the radius
        // becomes 10 px and the stroke 2 px.
        float density = activity.getResources().getDisplayMetrics().density;
        indicator.setRadius(5 * density);
        indicator.setStrokeWidth(1 * density);
        indicator.setBackgroundColor(activity.getResources().getColor(R.color.transparent1));
        indicator.setPageColor(activity.getResources().getColor(R.color.transparent1));
        indicator.setFillColor(activity.getResources().getColor(R.color.toolbar_color));
        indicator.setStrokeColor(activity.getResources().getColor(brinoria.matrimony_lib.R.color.white));
        imdialog.show();
        // The back arrow is wired after show, and its listener receives the same dialog instance
        // so it can dismiss it.
        backarrow.setOnClickListener(new DismissDialogListener(imdialog, 8));
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Boxed value 1, added to the list in case 13 to mark a stored date range that lies fully
        // apart from the edited one.
        Integer num = 1;
        // Empty string reused as a reset value in case 15, a default id in case 22 and the "pos"
        // extra in case 18.
        String str = "";
        switch (this.actionId) {
            // Action ids 0 through 7 have no effect: each returns immediately.
            case 0:
                // not created: Mat_Dontshow_profile.onDialogDismissClicked
                return;
            case 1:
                // not created: Mat_Dontshow_profile.onCallClicked
                return;
            case 2:
                // not created: Mat_Filter_profile.closeDialogAndFinish
                return;
            case 3:
                // not created: Mat_Filter_profile.onCallClicked
                return;
            case 4:
                // not created: Mat_Filter_profile$insilation$4$2.onSortOptionClick
                return;
            case 5:
                // not created: SortOptionCallback.onSortClick (SortOptionCallback is itself not created)
                return;
            case 6:
                // not created: Mat_See_profile$insilation$5$2.onSortItemClick
                return;
            case 7:
                // not created: Mat_Utils.onPayWhatsappClick
                return;
            // Payment choice from MainActivity: payload[0] is the selected option view, or null if
            // none was chosen. A tag of "other_payment" opens the payment web view directly; any
            // other tag is handed to a background worker.
            case 8:
                View[] view3 = (View[]) this.payload;
                MainActivity mainActivity = (MainActivity) this.host;
                int i4 = MainActivity.defaultCode;
                // A null selection shows the "select a method" toast; the tag of a non-null view
                // must be non-null, because toString is called on it.
                if (view3[0] != null) {
                    if (view3[0].getTag().toString().equals("other_payment")) {
                        if (QuadeVikUtils.isNetworkAvailable(mainActivity)) {
                            String postdetails;
                            try {
                                // Builds a form-encoded POST body, each value URL-encoded.
                                postdetails = "phonenumber=" + URLEncoder.encode("" + mainActivity.mobileNo, "UTF-8") + "&action=" + URLEncoder.encode("payment", "UTF-8") + "&productid=" + URLEncoder.encode("" + mainActivity.getPrefs().getString(mainActivity, "PDR_STORE_BUY_product_id"), "UTF-8") + "&campaign=" + URLEncoder.encode("" + mainActivity.getPrefs().getString(mainActivity, "campaign"), "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                // UTF-8 is a charset every Java platform must support, so this
                                // branch is not expected to run; if it did, an empty body would be
                                // posted.
                                e.printStackTrace();
                                postdetails = "";
                            }
                            mainActivity.getPrefs().getString(mainActivity, "PDR_STORE_BUY_product_id");
                            // Clears the stored view_pdf preference before leaving the screen.
                            mainActivity.getPrefs().putString(mainActivity, "view_pdf", "");
                            // The web view screen receives the target address, the form body and
                            // the product id as string extras.
                            Intent open_intent = new Intent(mainActivity, Payment_Webview.class);
                            open_intent.putExtra("url", "https://store.example/pdf_store/paytm/pgRedirect_app.php");
                            open_intent.putExtra("post", postdetails + "");
                            open_intent.putExtra("product_id", "" + mainActivity.getPrefs().getString(mainActivity, "PDR_STORE_BUY_product_id"));
                            mainActivity.startActivity(open_intent);
                            // Finishing MainActivity removes it from the back stack, so returning
                            // from the payment screen does not land on the method picker again.
                            mainActivity.finish();
                            return;
                        }
                        Toast.makeText(mainActivity, "Sorry, You have no internet access", 0).show();
                        return;
                    } else if (QuadeVikUtils.isNetworkAvailable(mainActivity)) {
                        // The tag of the chosen view, as a string, identifies the payment package
                        // passed to the handler.
                        String pay_pac = "" + view3[0].getTag();
                        // The same one-element array goes to both the handler and the worker, so a
                        // value either one stores in param[0] is visible to the other.
                        final String[] param = {""};
                        QuadeVikUtils.createProgressDialog(mainActivity, mainActivity.getResources().getString(StringIds.loading_page_pdf), Boolean.FALSE).show();
                        // myLooper returns the looper of the calling click thread; requireNonNull
                        // throws early if there is none, instead of building a handler without a
                        // looper.
                        final Looper looper = Looper.myLooper();
                        Objects.requireNonNull(looper);
                        final MessageHandler mHandler = new MessageHandler(mainActivity, param, pay_pac, looper, 0);
                        new WorkerThread(mainActivity, param, mHandler, 0).start();
                        return;
                    } else {
                        Toast.makeText(mainActivity, "Sorry, You have no internet access", 0).show();
                        return;
                    }
                }
                Toast.makeText(mainActivity, "Please select Any One Payment Method", 0).show();
                return;
            case 9:
                // Re-check flow: the payload dialog is dismissed only when the network is
                // available, so it stays open behind the toast when offline.
                MainActivity mainActivity2 = (MainActivity) this.host;
                Dialog no_datefun = (Dialog) this.payload;
                int i5 = MainActivity.defaultCode;
                if (!QuadeVikUtils.isNetworkAvailable(mainActivity2)) {
                    QuadeVikUtils.showToast(mainActivity2, mainActivity2.getResources().getString(StringIds.no_network_pdf));
                    return;
                }
                no_datefun.dismiss();
                QuadeVikUtils.createProgressDialog(mainActivity2, mainActivity2.getResources().getString(StringIds.loading_page_pdf), Boolean.FALSE).show();
                // The request carries action=check, the stored mobile number and send_otp=1 as
                // plain key/value pairs.
                HashMap<String, String> hashMapForMobile = new HashMap<>();
                hashMapForMobile.put("action", "check");
                hashMapForMobile.put("mobile", "" + mainActivity2.mobileNo);
                hashMapForMobile.put("send_otp", "1");
                // enqueue sends the request asynchronously, and the PaymentResponseCallback bound
                // to this activity receives the response after the click returns.
                mainActivity2.getApiService().request(hashMapForMobile).enqueue(new PaymentResponseCallback(mainActivity2, 2));
                return;
            // Same selection flow as case 8, with a WebDetails host. The direct path appends the
            // phone number and campaign to the activity's existing postDetails and stores the
            // result back in that field.
            case 10:
                View[] view4 = (View[]) this.payload;
                WebDetails webDetails = (WebDetails) this.host;
                int i6 = WebDetails.DEFAULT_FLAG;
                util.PrefStore prefs = webDetails.sharedPreference;
                if (view4[0] == null) {
                    Toast.makeText(webDetails, "Please select Any One Payment Method", 0).show();
                    return;
                } else if (view4[0].getTag().toString().equals("other_payment")) {
                    if (QuadeVikUtils.isNetworkAvailable(webDetails)) {
                        try {
                            // Example: postDetails "id=5", stored mobile 123 and campaign x give
                            // "id=5&phonenumber=123&campaign=x"; an encoding error leaves the
                            // field unchanged.
                            webDetails.postDetails = webDetails.postDetails + "&phonenumber=" + URLEncoder.encode("" + prefs.getString(webDetails, "mobile_no"), "UTF-8") + "&campaign=" + URLEncoder.encode("" + prefs.getString(webDetails, "campaign"), "UTF-8");
                        } catch (Exception unused) {
                            // on failure the post details stay as they were
                        }
                        String pay_type = webDetails.postDetails;
                        String product_id2 = webDetails.productId;
                        Intent open_intent2 = new Intent(webDetails, Payment_Webview.class);
                        open_intent2.putExtra("url", "https://store.example/pdf_store/paytm/pgRedirect_app.php");
                        open_intent2.putExtra("post", "" + pay_type);
                        open_intent2.putExtra("product_id", "" + product_id2);
                        // Unlike case 8, the activity is not finished; only its progress dialog is
                        // dismissed after the payment screen starts.
                        webDetails.startActivity(open_intent2);
                        Dialog dialog = webDetails.progressDialog;
                        dialog.dismiss();
                        return;
                    }
                    Toast.makeText(webDetails, "Sorry, You have no internet access", 0).show();
                    return;
                } else if (QuadeVikUtils.isNetworkAvailable(webDetails)) {
                    String pay_pac2 = "" + view4[0].getTag();
                    final String[] param2 = {""};
                    QuadeVikUtils.createProgressDialog(webDetails, webDetails.getResources().getString(StringIds.loading_page_pdf), Boolean.FALSE).show();
                    final Looper looper2 = Looper.myLooper();
                    Objects.requireNonNull(looper2);
                    // Same handler and worker pairing as case 8, but with different mode numbers,
                    // so the worker and handler behave according to this screen.
                    final MessageHandler mHandler2 = new MessageHandler(webDetails, param2, pay_pac2, looper2, 2);
                    new WorkerThread(webDetails, param2, mHandler2, 1).start();
                    return;
                } else {
                    Toast.makeText(webDetails, "Sorry, You have no internet access", 0).show();
                    return;
                }
            // Same selection flow for WebDetailsSingle. Here bookTitle serves as the post body:
            // the URL-encoded phone number and a campaign value taken from bookId are appended to
            // it and saved back.
            case 11:
                View[] view5 = (View[]) this.payload;
                WebDetailsSingle mWebDetails = (WebDetailsSingle) this.host;
                int i7 = WebDetailsSingle.defaultCode;
                if (view5[0] == null) {
                    Toast.makeText(mWebDetails, "Please select Any One Payment Method", 0).show();
                    return;
                } else if (view5[0].getTag().toString().equals("other_payment")) {
                    if (QuadeVikUtils.isNetworkAvailable(mWebDetails)) {
                        try {
                            mWebDetails.bookTitle = mWebDetails.bookTitle + "&phonenumber=" + URLEncoder.encode("" + mWebDetails.sharedPreference.getString(mWebDetails, "mobile_no"), "UTF-8") + "&campaign=" + mWebDetails.bookId;
                        } catch (Exception unused2) {
                            // on failure the post details stay as they were
                        }
                        String postdetails2 = mWebDetails.bookTitle;
                        String product_id3 = mWebDetails.productId;
                        Intent open_intent3 = new Intent(mWebDetails, Payment_Webview.class);
                        open_intent3.putExtra("url", "https://store.example/pdf_store/paytm/pgRedirect_app.php");
                        open_intent3.putExtra("post", postdetails2.concat(""));
                        open_intent3.putExtra("product_id", product_id3);
                        mWebDetails.startActivity(open_intent3);
                        // The dialog returned by getBDialog is dismissed after the payment screen
                        // is launched; the activity itself stays alive.
                        mWebDetails.getBDialog().dismiss();
                        return;
                    }
                    Toast.makeText(mWebDetails, "Sorry, You have no internet access", 0).show();
                    return;
                } else if (QuadeVikUtils.isNetworkAvailable(mWebDetails)) {
                    String pay_pac3 = "" + view5[0].getTag();
                    final String[] param3 = {""};
                    QuadeVikUtils.createProgressDialog(mWebDetails, mWebDetails.getResources().getString(StringIds.loading_page_pdf), Boolean.FALSE).show();
                    final Looper looper3 = Looper.myLooper();
                    Objects.requireNonNull(looper3);
                    final MessageHandler mHandler3 = new MessageHandler(mWebDetails, param3, pay_pac3, looper3, 4);
                    new WorkerThread(mWebDetails, param3, mHandler3, 2).start();
                    return;
                } else {
                    Toast.makeText(mWebDetails, "Sorry, You have no internet access", 0).show();
                    return;
                }
            // Place suggestion click: the prediction is forwarded to the adapter's one-argument
            // listener. When no listener is set, the click is ignored.
            case 12:
                PredictionAdapter predictionAdapter = (PredictionAdapter) this.payload;
                final AutocompletePrediction place = (AutocompletePrediction) this.host;
                Function1<Object, Object> oneArgFunction = predictionAdapter.listener;
                if (oneArgFunction != null) {
                    oneArgFunction.invoke(place);
                    return;
                }
                return;
            // Saves an edited budget. The title, from date and to date are validated in that
            // order; duplicates are then checked in budgettitle_table against other budgets with
            // the same title, by comparing date ranges.
            case 13:
                BudgetAdapter budgetAdapter = (BudgetAdapter) this.host;
                final Dialog mDialog = (Dialog) this.payload;
                // The title is trimmed and upper-cased before every check, so "  home " is stored
                // and compared as "HOME", with length 4.
                budgetAdapter.editingTitle = budgetAdapter.titleEdit.getText().toString().trim().toUpperCase();
                if (budgetAdapter.editingTitle.length() == 0) {
                    budgetAdapter.titleEdit.setError("Please enter your budget title");
                    return;
                } else if (budgetAdapter.fromDate.length() == 0) {
                    budgetAdapter.fromDateView.setError("please select from date");
                    Toast.makeText(budgetAdapter.context, "please select from date", Toast.LENGTH_SHORT).show();
                    return;
                } else if (budgetAdapter.toDate.length() == 0) {
                    budgetAdapter.toDateView.setError("please select to date");
                    Toast.makeText(budgetAdapter.context, "please select to date", Toast.LENGTH_SHORT).show();
                    return;
                } else if (budgetAdapter.editingTitle.length() == 0) {
                    return;
                } else {
                    // Only titles of 25 characters or fewer pass; a 26-character title shows the
                    // toast and nothing is saved.
                    if (budgetAdapter.editingTitle.length() > 25) {
                        Toast.makeText(budgetAdapter.context, "The Budget title should not exits more than 25 letters..!!!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Single quotes are stripped before the title is used in the SQL text and
                    // stored, so "MOM'S" becomes "MOMS".
                    String replaceValues = budgetAdapter.editingTitle.replace("'", "");
                    final Cursor cursor = Budgettitlesadd.database.rawQuery("select * from budgettitle_table where budtitle='" + replaceValues + "'", null);
                    // No row has this title yet, so no range check is needed: a Yes/No
                    // confirmation is shown, and the open cursor is passed to both button
                    // listeners rather than closed here.
                    if (cursor.getCount() == 0) {
                        androidx.appcompat.app.AlertDialog.Builder mBuilder = new androidx.appcompat.app.AlertDialog.Builder(budgetAdapter.context);
                        mBuilder.setMessage("Are you sure want to save the edited details...?");
                        mBuilder.getContext();
                        mBuilder.setPositiveButton(Html.fromHtml("<font color='#000'>Yes</font>"), new SaveEditListener(budgetAdapter, replaceValues, mDialog, cursor));
                        mBuilder.setNegativeButton(Html.fromHtml("<font color='#000'>No</font>"), new listeners.PayloadDialogClickListener(18, mDialog, cursor));
                        mBuilder.create().show();
                        return;
                    }
                    // A fresh list is built on each click, so results from an earlier attempt
                    // never leak into this check.
                    budgetAdapter.list = new ArrayList<>();
                    int temp = 0;
                    // Each other existing budget with the same title gets one entry. 0 means its
                    // date range overlaps or equals the new one, and 1 means the ranges are fully
                    // apart.
                    for (int i8 = 0; i8 < cursor.getCount(); i8++) {
                        cursor.moveToPosition(i8);
                        // Skips the row being edited, matched by the id at selectedPosition, so a
                        // budget never conflicts with itself.
                        if (cursor.getString(cursor.getColumnIndexOrThrow("id")).equals(String.valueOf(budgetAdapter.ids.get(budgetAdapter.selectedPosition)))) {
                            continue;
                        }
                        String storedFromDate = cursor.getString(cursor.getColumnIndexOrThrow("sdate"));
                        String storedToDate = cursor.getString(cursor.getColumnIndexOrThrow("edate"));
                        // temp becomes 1 when some other row has exactly the same from and to
                        // strings as the new range.
                        if (budgetAdapter.fromDate.equals(storedFromDate) && budgetAdapter.toDate.equals(storedToDate)) {
                            temp = 1;
                        }
                        // If a stored or new date fails to parse as yyyy-MM-dd, the field keeps
                        // the value parsed on the previous pass.
                        final DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            budgetAdapter.fromDateValue = sdf.parse(storedFromDate);
                            budgetAdapter.toDateValue = sdf.parse(storedToDate);
                            budgetAdapter.startDateValue = sdf.parse(budgetAdapter.fromDate);
                            budgetAdapter.endDateValue = sdf.parse(budgetAdapter.toDate);
                        } catch (ParseException e2) {
                            e2.printStackTrace();
                        }
                        System.out.println("Date1" + sdf.format(budgetAdapter.fromDateValue));
                        System.out.println("Date2" + sdf.format(budgetAdapter.toDateValue));
                        System.out.println();
                        // Example with a stored range of day 10 to day 20: a new range of day 21
                        // to 25 lies after it and adds 1, day 1 to 5 lies before it and adds 1,
                        // and day 15 to 25 reaches the final else and adds 0.
                        if (budgetAdapter.fromDateValue.equals(budgetAdapter.startDateValue) && budgetAdapter.toDateValue.equals(budgetAdapter.endDateValue)) {
                            budgetAdapter.list.add(0);
                        } else if (budgetAdapter.startDateValue.after(budgetAdapter.toDateValue) && budgetAdapter.endDateValue.after(budgetAdapter.toDateValue)) {
                            budgetAdapter.list.add(num);
                        } else if (budgetAdapter.startDateValue.before(budgetAdapter.fromDateValue) && budgetAdapter.endDateValue.before(budgetAdapter.fromDateValue)) {
                            budgetAdapter.list.add(num);
                        } else {
                            budgetAdapter.list.add(0);
                        }
                    }
                    // The edit is refused only if some other row overlaps and no row matched both
                    // dates exactly. If the only row with this title is the one being edited, the
                    // list is empty and the update runs without a confirmation.
                    if (temp != 1 && budgetAdapter.list.contains(0)) {
                        Toast.makeText(budgetAdapter.context, "The Budget is already available", Toast.LENGTH_SHORT).show();
                        cursor.close();
                        return;
                    }
                    ContentValues cv = new ContentValues();
                    cv.put("budtitle", replaceValues);
                    cv.put("sdate", budgetAdapter.fromDate);
                    cv.put("edate", budgetAdapter.toDate);
                    // The title row is updated by its id. The following statement then renames the
                    // matching entries in budgettable, selected by old title and bid, so they stay
                    // linked to the renamed budget.
                    Budgettitlesadd.database.update("budgettitle_table", cv, "id='" + budgetAdapter.ids.get(budgetAdapter.selectedPosition) + "'", null);
                    Budgettitlesadd.database.execSQL("update budgettable set title ='" + replaceValues + "'where title='" + (String) budgetAdapter.titles.get(budgetAdapter.selectedPosition) + "' and bid='" + budgetAdapter.ids.get(budgetAdapter.selectedPosition) + "'");
                    // Reloading the adapter before dismissing lets the list show the new title and
                    // dates straight away.
                    budgetAdapter.reloadList();
                    Toast.makeText(budgetAdapter.context, "Edited successfully", Toast.LENGTH_SHORT).show();
                    mDialog.dismiss();
                    cursor.close();
                    return;
                }
            // Storage permission prompt on Summary: an int preference "permission" equal to 2
            // sends the user to this app's system settings page; any other value asks for the
            // permission again.
            case 14:
                Summary summary = (Summary) this.host;
                Dialog exitDialog = (Dialog) this.payload;
                if (summary.permissionHelper.getIntPref(summary, "permission") == 2) {
                    Intent intent2 = new Intent();
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent2.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Uri uri = Uri.fromParts("package", summary.getPackageName(), null);
                    intent2.setData(uri);
                    summary.startActivity(intent2);
                    exitDialog.dismiss();
                    return;
                }
                // 153 is the request code that identifies this request when the permission result
                // is delivered; the dialog is dismissed on both paths.
                summary.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 153);
                exitDialog.dismiss();
                return;
            // Deletes notifications: the "check_all" key removes every row of noti_cal, and any
            // other key deletes only the rows whose ids are in selectedItems, one statement per
            // id.
            case 15:
                Noti_Fragment noti_Fragment = (Noti_Fragment) this.host;
                Dialog mDialog2 = (Dialog) this.payload;
                if (!noti_Fragment.selectedKey.equals("check_all")) {
                    for (int r = 0; r < noti_Fragment.selectedItems.size(); r++) {
                        noti_Fragment.db.execSQL("delete from noti_cal where id = '" + noti_Fragment.selectedItems.get(r) + "'");
                    }
                } else {
                    noti_Fragment.db.execSQL("delete from noti_cal ");
                }
                // Both selection lists and the key are reset to empty before setada runs, so the
                // refreshed list starts with nothing selected.
                noti_Fragment.selectedItems.clear();
                noti_Fragment.selectedIds.clear();
                noti_Fragment.selectedKey = str;
                noti_Fragment.setada();
                mDialog2.dismiss();
                return;
            // Dismisses the dialog first, then shows the activity's interstitial ad.
            case 16:
                ST_Activity st_Activity = (ST_Activity) this.host;
                int i8 = ST_Activity.DEFAULT_MODE;
                st_Activity.getClass();
                ((Dialog) this.payload).dismiss();
                st_Activity.interstitialAd.showAd();
                return;
            // Same permission prompt as case 14 on the Viewpager screen. Settings are opened
            // through the application context, which is why FLAG_ACTIVITY_NEW_TASK is set: a
            // non-activity context can only start an activity in a new task.
            case 17:
                Viewpager viewpager = (Viewpager) this.host;
                Dialog exitDialog2 = (Dialog) this.payload;
                if (viewpager.permissionHelper.getIntPref(viewpager, "permission") == 2) {
                    Intent intent3 = new Intent();
                    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent3.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Uri uri2 = Uri.fromParts("package", viewpager.getApplicationContext().getPackageName(), null);
                    intent3.setData(uri2);
                    viewpager.getApplicationContext().startActivity(intent3);
                    exitDialog2.dismiss();
                    return;
                }
                viewpager.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 153);
                exitDialog2.dismiss();
                return;
            // Title list click: for view type 4 the title at the holder's position is itself
            // parsed as a URI and opened with ACTION_VIEW; any other type opens Grid_activity with
            // that title, an empty "pos", and the holder's visible text as cat_id.
            case 18:
                TitleListAdapter titleListAdapter = (TitleListAdapter) this.payload;
                AdsTitleHolder adsTitleHolder = (AdsTitleHolder) this.host;
                int viewType = titleListAdapter.viewType;
                ArrayList arrayList = titleListAdapter.titles;
                Context context = titleListAdapter.context;
                if (viewType != 4) {
                    Intent intent4 = new Intent(context, Grid_activity.class);
                    intent4.putExtra("name", "" + (String) arrayList.get(adsTitleHolder.getAdapterPosition()));
                    intent4.putExtra("pos", str);
                    intent4.putExtra("cat_id", adsTitleHolder.title.getText().toString());
                    context.startActivity(intent4);
                    return;
                }
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse((String) arrayList.get(adsTitleHolder.getAdapterPosition()))));
                return;
            // Tip click: opens Final_Activity with the item at the holder's position as "type" and
            // the adapter's data value as "typ".
            case 19:
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) this.payload;
                RecyclerView.ViewHolder holder = (TipHolder) this.host;
                multiTypeAdapter.getClass();
                Context context1 = multiTypeAdapter.context;
                Intent intent5 = new Intent(context1, Final_Activity.class);
                intent5.putExtra("type", (String) multiTypeAdapter.items.get(holder.getAdapterPosition()));
                intent5.putExtra("typ", (String) multiTypeAdapter.data);
                context1.startActivity(intent5);
                return;
            // Collects every "discription" value in txt_table whose sub-category name and sub id
            // match the clicked position, then opens the onboarding pager with them.
            case 20:
                TitleAdapter titleAdapter = (TitleAdapter) this.payload;
                RecyclerView.ViewHolder mHolder = (ImageTitleHolder) this.host;
                titleAdapter.getClass();
                ArrayList<String> mDraw_upto_message = new ArrayList<>();
                Context context2 = titleAdapter.context;
                SQLiteDatabase database = context2.openOrCreateDatabase("Womens.db", Context.MODE_PRIVATE, null);
                Cursor cursor2 = database.rawQuery("select * from txt_table where sub_cat_name='" + (String) titleAdapter.titles.get(mHolder.getAdapterPosition()) + "' and sub_id='" + titleAdapter.extraTitles.get(mHolder.getAdapterPosition()) + "'", null);
                cursor2.moveToFirst();
                // With no matching rows the list stays empty and the screen still opens, with no
                // pages.
                if (cursor2.getCount() != 0) {
                    for (int a2 = 0; a2 < cursor2.getCount(); a2++) {
                        cursor2.moveToPosition(a2);
                        mDraw_upto_message.add(cursor2.getString(cursor2.getColumnIndexOrThrow("discription")));
                    }
                }
                cursor2.close();
                // This branch closes its own database handle, while cases 21 to 23 store the
                // handle in the adapter's listener field.
                database.close();
                Intent mIntent = new Intent(context2, OnBoardingActivity.class);
                mIntent.putExtra("name", "" + (String) titleAdapter.titles.get(mHolder.getAdapterPosition()));
                mIntent.putExtra("data", mDraw_upto_message);
                context2.startActivity(mIntent);
                return;
            // Same pattern as case 20, but reads the "description" column of txt_table_2 rows
            // whose Title equals the clicked entry.
            case 21:
                NotesAdapter notesAdapter = (NotesAdapter) this.payload;
                RecyclerView.ViewHolder mHolder2 = (ImageTitleAdsHolder) this.host;
                notesAdapter.getClass();
                ArrayList<String> mDraw_upto_message2 = new ArrayList<>();
                Context context3 = notesAdapter.context;
                SQLiteDatabase database2 = context3.openOrCreateDatabase("Womens.db", Context.MODE_PRIVATE, null);
                // Keeps the open database in the adapter's listener field; case 23 later casts
                // that same field back to SQLiteDatabase.
                notesAdapter.listener = database2;
                ArrayList arrayList2 = (ArrayList) notesAdapter.colors;
                Cursor cursor3 = database2.rawQuery("select * from txt_table_2 where Title='" + (String) arrayList2.get(mHolder2.getAdapterPosition()) + "'", null);
                cursor3.moveToFirst();
                if (cursor3.getCount() != 0) {
                    for (int a22 = 0; a22 < cursor3.getCount(); a22++) {
                        cursor3.moveToPosition(a22);
                        mDraw_upto_message2.add(cursor3.getString(cursor3.getColumnIndexOrThrow("description")));
                    }
                }
                cursor3.close();
                Intent mIntent2 = new Intent(context3, OnBoardingActivity.class);
                mIntent2.putExtra("name", "" + (String) arrayList2.get(mHolder2.getAdapterPosition()));
                mIntent2.putExtra("data", mDraw_upto_message2);
                context3.startActivity(mIntent2);
                return;
            // Category click: only the first txt_table row with the clicked cat_name is read for
            // its cat_id and cat_name. When there is no match, both extras sent to
            // LIst_activit_content are empty strings.
            case 22:
                NotesAdapter notesAdapter2 = (NotesAdapter) this.payload;
                RecyclerView.ViewHolder mHolder3 = (ImageTitleListHolder) this.host;
                notesAdapter2.getClass();
                ArrayList<String> mDraw_upto_message3 = new ArrayList<>();
                Context context4 = notesAdapter2.context;
                SQLiteDatabase database3 = context4.openOrCreateDatabase("Womens.db", Context.MODE_PRIVATE, null);
                notesAdapter2.listener = database3;
                String id = str;
                String cate_name;
                Cursor cursor4 = database3.rawQuery("select * from txt_table where cat_name='" + (String) ((ArrayList) notesAdapter2.colors).get(mHolder3.getAdapterPosition()) + "'", null);
                cursor4.moveToFirst();
                if (cursor4.getCount() != 0) {
                    id = cursor4.getString(cursor4.getColumnIndexOrThrow("cat_id"));
                    cate_name = cursor4.getString(cursor4.getColumnIndexOrThrow("cat_name"));
                } else {
                    cate_name = "";
                }
                cursor4.close();
                Intent mIntent3 = new Intent(context4, LIst_activit_content.class);
                mIntent3.putExtra("type", id);
                mIntent3.putExtra("cat_name", cate_name);
                context4.startActivity(mIntent3);
                return;
            // Sub-item click. A "-" in the random list at this position means the entry has no
            // sub-list, so its descriptions are loaded from txt_table_2 and shown. Any other value
            // opens LIst_activit_content_2 with type "1", lastPosition as cat_id and the clicked
            // name.
            case 23:
                NotesAdapter notesAdapter3 = (NotesAdapter) this.payload;
                RecyclerView.ViewHolder mHolder4 = (TitleImageHolder) this.host;
                notesAdapter3.getClass();
                ArrayList<String> mDraw_upto_message4 = new ArrayList<>();
                Context context5 = notesAdapter3.context;
                notesAdapter3.listener = context5.openOrCreateDatabase("Womens.db", Context.MODE_PRIVATE, null);
                // Writes the clicked name and data value to standard output; nothing else reads
                // this output.
                PrintStream printStream = System.out;
                StringBuilder sb = new StringBuilder("##############position");
                ArrayList arrayList3 = (ArrayList) notesAdapter3.colors;
                sb.append((String) arrayList3.get(mHolder4.getAdapterPosition()));
                printStream.println(sb.toString());
                ArrayList dataTexts = (ArrayList) notesAdapter3.random;
                System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@data_txt.get(position)" + (String) dataTexts.get(mHolder4.getAdapterPosition()));
                if (((String) dataTexts.get(mHolder4.getAdapterPosition())).equals("-")) {
                    Cursor cursor5 = ((SQLiteDatabase) notesAdapter3.listener).rawQuery("select * from txt_table_2 where sub_cat_name='" + (String) arrayList3.get(mHolder4.getAdapterPosition()) + "'", null);
                    cursor5.moveToFirst();
                    System.out.println("################value" + cursor5.getCount());
                    if (cursor5.getCount() != 0) {
                        for (int a23 = 0; a23 < cursor5.getCount(); a23++) {
                            cursor5.moveToPosition(a23);
                            mDraw_upto_message4.add(cursor5.getString(cursor5.getColumnIndexOrThrow("description")));
                        }
                    }
                    // When lastPosition is 12, Viewpager_vasagam is opened with the name only, and
                    // the descriptions just gathered are not passed.
                    if (notesAdapter3.lastPosition == 12) {
                        Intent intent6 = new Intent(context5, Viewpager_vasagam.class);
                        intent6.putExtra("name", "" + (String) arrayList3.get(mHolder4.getAdapterPosition()));
                        context5.startActivity(intent6);
                    } else {
                        Intent mIntent4 = new Intent(context5, OnBoardingActivity.class);
                        mIntent4.putExtra("name", "" + (String) arrayList3.get(mHolder4.getAdapterPosition()));
                        mIntent4.putExtra("data", mDraw_upto_message4);
                        context5.startActivity(mIntent4);
                    }
                    cursor5.close();
                    return;
                }
                Intent mIntent5 = new Intent(context5, LIst_activit_content_2.class);
                mIntent5.putExtra("type", "1");
                // cat_id is put as an int extra here, while the other branches pass strings, so
                // the receiver must read it as an int.
                mIntent5.putExtra("cat_id", notesAdapter3.lastPosition);
                mIntent5.putExtra("cat_name", (String) arrayList3.get(mHolder4.getAdapterPosition()));
                context5.startActivity(mIntent5);
                return;
            // Same as case 16 for Final_Activity: dismiss the dialog, then show the interstitial
            // ad.
            case 24:
                Final_Activity final_Activity = (Final_Activity) this.host;
                int i11 = Final_Activity.zeroCode;
                final_Activity.getClass();
                ((Dialog) this.payload).dismiss();
                final_Activity.interstitialAd.showAd();
                return;
            // Login dialog dismissal: the dialog always closes. clickType 3 or 10 opens
            // Add_wanted_product, with the category read from a different preference for each; 5
            // opens Add_selling_Product. All three set a dialog counter to 5 and finish the login
            // screen, and other types only dismiss.
            case 25:
                Activity_Login mActivity_Login = (Activity_Login) this.host;
                Dialog dialog2 = (Dialog) this.payload;
                ArrayList arrayList4 = Activity_Login.pendingItems;
                mActivity_Login.getClass();
                dialog2.dismiss();
                if (mActivity_Login.clickType == 3) {
                    mActivity_Login.preferenceHelper.putIntPref(mActivity_Login, "dialog_count", 5);
                    Intent intent7 = new Intent(mActivity_Login, Add_wanted_product.class);
                    intent7.putExtra("category", mActivity_Login.preferenceHelper.getStringPref(mActivity_Login, "category_main"));
                    mActivity_Login.startActivity(intent7);
                    mActivity_Login.finish();
                    return;
                } else if (mActivity_Login.clickType == 10) {
                    mActivity_Login.preferenceHelper.putIntPref(mActivity_Login, "dialog_count", 5);
                    Intent intent8 = new Intent(mActivity_Login, Add_wanted_product.class);
                    intent8.putExtra("category", mActivity_Login.preferenceHelper.getStringPref(mActivity_Login, "category_main_thevai"));
                    mActivity_Login.startActivity(intent8);
                    mActivity_Login.finish();
                    return;
                } else if (mActivity_Login.clickType == 5) {
                    mActivity_Login.preferenceHelper.putIntPref(mActivity_Login, "dialog_count_1", 5);
                    mActivity_Login.startActivity(new Intent(mActivity_Login, Add_selling_Product.class));
                    mActivity_Login.finish();
                    return;
                } else {
                    return;
                }
            // Terms accepted: ticks the login checkbox, then stores an accepted flag of 1 under a
            // key chosen by clickType. Types 3, 10 and 5 also set their dialog counters to 5; any
            // type not listed only ticks the box and dismisses.
            case 26:
                TermsAndPhotoClickListener q_22 = (TermsAndPhotoClickListener) this.host;
                final Dialog dialog3 = (Dialog) this.payload;
                Activity_Login loginActivity = (Activity_Login) q_22.owner;
                loginActivity.termsCheckBox.setChecked(true);
                if (loginActivity.clickType == 1) {
                    loginActivity.preferenceHelper.putIntPref(loginActivity, "forum_t_c", 1);
                } else if (loginActivity.clickType == 2) {
                    loginActivity.preferenceHelper.putIntPref(loginActivity, "artical_t_c", 1);
                } else if (loginActivity.clickType == 3) {
                    loginActivity.preferenceHelper.putIntPref(loginActivity, "dialog_count", 5);
                    loginActivity.preferenceHelper.putIntPref(loginActivity, "vanga_t_c", 1);
                } else if (loginActivity.clickType == 10) {
                    loginActivity.preferenceHelper.putIntPref(loginActivity, "dialog_count", 5);
                    loginActivity.preferenceHelper.putIntPref(loginActivity, "vanga_t_c", 1);
                } else if (loginActivity.clickType == 5) {
                    loginActivity.preferenceHelper.putIntPref(loginActivity, "dialog_count_1", 5);
                    loginActivity.preferenceHelper.putIntPref(loginActivity, "vanga_t_c", 1);
                } else if (loginActivity.clickType == 6) {
                    loginActivity.preferenceHelper.putIntPref(loginActivity, "forum_t_c_viayapari", 1);
                } else if (loginActivity.clickType == 7) {
                    loginActivity.preferenceHelper.putIntPref(loginActivity, "forum_t_c_vadagai", 1);
                } else if (loginActivity.clickType == 8) {
                    loginActivity.preferenceHelper.putIntPref(loginActivity, "forum_t_c_jobadd", 1);
                } else if (loginActivity.clickType == 9) {
                    loginActivity.preferenceHelper.putIntPref(loginActivity, "forum_t_c_training", 1);
                }
                dialog3.dismiss();
                return;
            // Sets dialog_count to 5, opens Add_wanted_product with this screen's category,
            // finishes the current screen and then dismisses the dialog.
            case 27:
                Activity_Vanga_New activity_Vanga_New = (Activity_Vanga_New) this.host;
                Dialog dialog4 = (Dialog) this.payload;
                activity_Vanga_New.prefs.putIntPref(activity_Vanga_New, "dialog_count", 5);
                Intent intent9 = new Intent(activity_Vanga_New, Add_wanted_product.class);
                intent9.putExtra("category", activity_Vanga_New.category);
                activity_Vanga_New.startActivity(intent9);
                activity_Vanga_New.finish();
                dialog4.dismiss();
                return;
            case 28:
                showImageDialog();
                return;
            // Reached for any action id outside 0 through 28: sets vanga_t_c to 1 only if it is
            // still 0, leaving other values alone, and always dismisses the dialog.
            default:
                Activity_Vanga_Virka activity_Vanga_Virka = (Activity_Vanga_Virka) this.host;
                Dialog dialog5 = (Dialog) this.payload;
                if (activity_Vanga_Virka.prefs.getIntPref(activity_Vanga_Virka, "vanga_t_c") == 0) {
                    activity_Vanga_Virka.prefs.putIntPref(activity_Vanga_Virka, "vanga_t_c", 1);
                }
                dialog5.dismiss();
                return;
        }
    }

    /**
     * Alternate order (host, dialog, id), used when the payload is always a Dialog; it fills the
     * same three fields as the first constructor.
     */
    public ActionClickListener(Object obj, Dialog dialog, int i) {
        this.actionId = i;
        this.host = obj;
        this.payload = dialog;
    }
}
