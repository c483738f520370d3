/*
 * A single click listener serves several unrelated screens: the int kind picks the action, and
 * three untyped slots carry the objects that action reads and changes. Kind 12 checks a
 * payment-method choice and the network, then starts a payment for each chosen entry, either
 * through an installed app handled by the payment SDK or through a web payment request built from
 * cached order values. Kinds 13, 15 and 16 validate form input and open a confirmation dialog
 * whose buttons hand off to other listeners. Kind 14 flips a stored night-mode flag and rebuilds a
 * pager. Kinds 19, 20 and the default store a permission preference, dismiss a dialog and request
 * permissions. The listener holds no state beyond its four final fields; all other state lives on
 * the screens passed in.
 */
package listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import adapters.CommunityListAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import util.TextHelpers;

import dialogs.LoadingDialogs;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.app.ActivityCompat;
import app.util.NetworkUtils;

import app.budget.DialogClickHandler;

import java.util.HashMap;
import java.util.List;

import net.one97.paytm.nativesdk.PaytmSDK;
import net.one97.paytm.nativesdk.dataSource.models.UpiIntentRequestModel;

import brinoria.pdf.store.library.MainActivity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Budget_planner.Viewbudget;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Detail_Content_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Ungal_pakkam_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.market_rate.activity.Market1;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.market_rate.activity.Market_Material;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.market_rate.activity.Monthly_ratereport_Activity;

import app.galtara.ContentPagerAdapter;

import app.feedback.AllStoryFragment2;


/**
 * Click listener that runs one of several actions, chosen by {@link #kind}.
 */
public final class PayloadClickListener implements View.OnClickListener {

    /**
     * Identifier for the action to dispatch.
     */
    public final int kind;

    /**
     * Payload references for the dispatch.
     */
    public final Object first;
    /**
     * Second and third payloads. Their types depend on kind, as the casts in onClick show.
     */
    public final Object second;
    public final Object third;

    @Override
    public final void onClick(View view) {

        // Each case casts first, second and third to fixed types, so the caller must pass objects that match
        // the kind. A mismatch throws ClassCastException on the click, not when the listener is
        // built. Kinds 12 to 16 and 19 to 20 have their own cases (the kinds the app's screens create);
        // any other kind falls to the default case.
        switch (kind) {
            case 12: {
                List checkList = (List) first;
                Activity context = (Activity) second;
                MainActivity mainActivity = (MainActivity) third;
                int defaultCode = MainActivity.defaultCode;

                // Kotlin's Intrinsics checks throw at once when a slot is null, so a null payload
                // fails here, before any toast or network check.
                Intrinsics.checkNotNullParameter(checkList, "$check_list");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");

                // contains(true) autoboxes to Boolean.TRUE and matches by equals, so checkList
                // must hold Boolean objects; an empty list, or one with no true entry, only shows
                // this toast.
                if (!checkList.contains(true)) {
                    Toast.makeText(context, "Select any one of the Payment method", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!LoadingDialogs.isNetworkAvailable(context)) {
                    LoadingDialogs.showNoNetworkDialog(context);
                    return;
                }

                // Index i also indexes items, so checkList must match that list in
                // length and order. A shorter app list throws IndexOutOfBoundsException.
                int size = checkList.size();
                for (int i = 0; i < size; i++) {

                    // The cast unboxes each entry, so a null element throws NullPointerException
                    // even after the contains check passed.
                    if (!((Boolean) checkList.get(i))) {
                        continue;
                    }

                    // An entry whose resolveInfo is set takes the installed-app route; one without
                    // it takes the web route below. Example: checkList [false, true] with
                    // items[1].resolveInfo non-null shows the progress dialog and starts the SDK
                    // transaction with that app's label and activity info.
                    if (mainActivity.items.get(i).resolveInfo != null) {
                        // A progress dialog is shown for each chosen app entry; nothing in this
                        // method dismisses it.
                        LoadingDialogs.createProgressDialog(mainActivity, "Processing...").show();

                        String appName = mainActivity.items.get(i).label;
                        Intrinsics.checkNotNullExpressionValue(appName, "installedUpiAppsList!![i].appName");
                        ActivityInfo activityInfo = mainActivity.items.get(i).resolveInfo.activityInfo;
                        Intrinsics.checkNotNullExpressionValue(activityInfo, "installedUpiAppsList!![i].resolveInfo.activityInfo");

                        UpiIntentRequestModel upiIntentRequestModel = new UpiIntentRequestModel("NONE", appName, activityInfo);
                        PaytmSDK basePaytmSDK = mainActivity.paytmSdk;
                        // When the SDK field is null the transaction is skipped with no message to
                        // the user.
                        if (basePaytmSDK != null) {
                            basePaytmSDK.startTransaction(mainActivity, upiIntentRequestModel);
                        }
                        // Skips the web route for this entry, so each chosen entry starts at most
                        // one payment.
                        continue;
                    }

                    // The fixed callback prefix goes into sb; TextHelpers.appendMapValue gets it
                    // with the cache and the order-id key, and its result becomes the callback URL
                    // given to the order parameters.
                    StringBuilder sb = new StringBuilder();
                    sb.append("https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=");
                    HashMap cache = mainActivity.cache;
                    String callbackUrl = TextHelpers.appendMapValue(cache, "upi_order_id", sb);

                    // These four values come from mainActivity.cache, which must already hold
                    // them; String.valueOf turns a missing key into the text "null" rather than a
                    // null reference, so the request is still built.
                    Object orderId = cache.get("upi_order_id");
                    Object mid = cache.get("upi_mid");
                    Object txnToken = cache.get("upi_token");
                    Object amount = cache.get("upi_amount");

                    order.PaytmOrderParams orderParams = new order.PaytmOrderParams(
                            String.valueOf(orderId),
                            String.valueOf(mid),
                            String.valueOf(txnToken),
                            String.valueOf(amount),
                            callbackUrl);

                    // Results of this request go to a PaymentCallback built with mainActivity and
                    // the int 1.
                    app.share.task.PaytmRequest paytmRequest = new app.share.task.PaytmRequest(orderParams, new payment.PaymentCallback(mainActivity, 1));
                    paytmRequest.appInvokeEnabled = false;
                    paytmRequest.showPaymentUrl = "https://securegw.paytm.in/theia/api/v1/showPaymentPage";
                    paytmRequest.startTransaction(mainActivity, 100);
                }
                break;
            }
            case 13: {
                Viewbudget viewbudget = (Viewbudget) first;
                String id = (String) second;
                Dialog dialog = (Dialog) third;

                // Checks run in order and stop at the first failure: a type must be chosen
                // (position 0 counts as none), then the amount must be non-blank after trimming,
                // then it must not read as "0".
                if (viewbudget.typeSpinner.getSelectedItemPosition() == 0) {
                    Toast.makeText(viewbudget, "Please choose the Type of expense", Toast.LENGTH_SHORT).show();
                } else if (util.StringHelpers.trimmedLengthOf(viewbudget.amountEdit) == 0) {
                    Toast.makeText(viewbudget, "Please enter the Amount", Toast.LENGTH_SHORT).show();
                } else if (TextHelpers.textEquals(viewbudget.amountEdit, "0")) {
                    Toast.makeText(viewbudget, "Amount cannot be zero..!", Toast.LENGTH_SHORT).show();
                } else {
                    androidx.appcompat.app.AlertDialog.Builder alertDialogBuilderCloseable = new androidx.appcompat.app.AlertDialog.Builder(viewbudget);
                    alertDialogBuilderCloseable.setMessage("Are you sure want to save the edited details...?");
                    // Not cancelable, so back or an outside touch does not close the confirmation;
                    // the user must pick Yes or No.
                    alertDialogBuilderCloseable.setCancelable(false);

                    // The edit is saved only in DialogClickHandler with kind 0, which receives the
                    // screen, the record id and the editing dialog; No goes to
                    // ConfirmDialogListener with that same dialog and 5.
                    alertDialogBuilderCloseable.setPositiveButton(Html.fromHtml("<font color='#000'>Yes</font>"), new DialogClickHandler(viewbudget, id, dialog, 0));

                    alertDialogBuilderCloseable.setNegativeButton(Html.fromHtml("<font color='#000'>No</font>"), new listeners.ConfirmDialogListener(dialog, 5));
                    alertDialogBuilderCloseable.create();
                    alertDialogBuilderCloseable.show();
                }
                break;
            }
            case 14: {
                ContentPagerAdapter contentPagerAdapter = (ContentPagerAdapter) first;
                ImageView lightImage = (ImageView) second;
                SwitchCompat nightModeSwitch = (SwitchCompat) third;

                // The adapter's activity must be a Detail_Content_Activity, or this cast throws.
                Detail_Content_Activity detailContentActivity = (Detail_Content_Activity) contentPagerAdapter.activity;

                // Only a stored 0 counts as day mode and switches to night by storing 1. Any other
                // value, such as 1 or 2, takes the else branch and stores 0, so each click
                // alternates the flag between 0 and 1.
                if (detailContentActivity.prefs.getIntPref(detailContentActivity.getApplicationContext(), "night_mode") == 0) {
                    lightImage.setImageResource(R.drawable.night_mode);
                    detailContentActivity.prefs.putIntPref(detailContentActivity.getApplicationContext(), "night_mode", 1);

                    nightModeSwitch.setChecked(true);

                    // Both branches rebuild the pager with a new adapter; setting the current item
                    // afterwards returns to the page at position instead of the first page of the
                    // new adapter.
                    ContentPagerAdapter newAdapter = new ContentPagerAdapter(detailContentActivity, 1);
                    detailContentActivity.imagePager.setAdapter(newAdapter);
                    detailContentActivity.imagePager.setCurrentItem(detailContentActivity.position);
                } else {
                    lightImage.setImageResource(R.drawable.daymode);
                    detailContentActivity.prefs.putIntPref(detailContentActivity.getApplicationContext(), "night_mode", 0);

                    nightModeSwitch.setChecked(false);

                    ContentPagerAdapter newAdapter = new ContentPagerAdapter(detailContentActivity, 1);
                    detailContentActivity.imagePager.setAdapter(newAdapter);
                    detailContentActivity.imagePager.setCurrentItem(detailContentActivity.position);
                }
                break;
            }
            case 15: {
                Ungal_pakkam_Activity activity = (Ungal_pakkam_Activity) first;
                EditText titleField = (EditText) second;
                EditText contentField = (EditText) third;

                // Offline, only the last toast shows; online, blank title, blank body and
                // apostrophes are rejected in that order, each with its own toast.
                if (util.AppUtils.isOnline(activity)) {
                    // trimmedLength makes whitespace-only input count as empty.
                    if (util.StringHelpers.trimmedLength(titleField) == 0) {
                        Toast.makeText(activity, "தலைப்பை பதிவிடவும்", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    if (util.StringHelpers.trimmedLength(contentField) == 0) {
                        Toast.makeText(activity, "தங்களது கட்டுரையை பதிவிடவும்", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    // The title is trimmed and the body is not, but these strings only feed the
                    // apostrophe check below.
                    String title = titleField.getText().toString().trim();
                    String content = contentField.getText().toString();

                    // Example: a title like "Amma's kolam" is rejected, and so is a body with an
                    // apostrophe anywhere.
                    if (title.contains("'") || content.contains("'")) {
                        Toast.makeText(activity, "தங்கள் பதிவில் உள்ள (') குறியீடை நீக்கவும்", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                    builder.setMessage("தங்களது கட்டுரையை சமர்பிக்கலாமா?");
                    // DialogClickHandler with kind 3 receives the EditText fields themselves, not
                    // the strings checked above, so it reads their text when the button is tapped.
                    builder.setPositiveButton(Html.fromHtml("<font color='#000'>சமர்ப்பி</font>"), new DialogClickHandler(activity, titleField, contentField, 3));
                    builder.setNegativeButton(Html.fromHtml("<font color='#000'>வேண்டாம்</font>"), new brinoria.matrimony_lib.adapter.DialogDismissListener2(19));
                    builder.create().show();
                } else {
                    Toast.makeText(activity, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 16: {
                CommunityListAdapter swipeFragment = (CommunityListAdapter) first;
                EditText titleField = (EditText) second;
                EditText contentField = (EditText) third;

                // swipeFragment.owner must be an AllStoryFragment2, or the cast throws.
                Fragment fragment = (AllStoryFragment2) swipeFragment.owner;

                // Unlike case 15, emptiness is checked with TextHelpers.textEquals against an
                // empty string, and the title is used without trimming.
                if (NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
                    if (TextHelpers.textEquals(titleField, "")) {
                        Toast.makeText(fragment.getActivity(), "தலைப்பை பதிவிடவும்", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    if (TextHelpers.textEquals(contentField, "")) {
                        Toast.makeText(fragment.getActivity(), "தங்களது கட்டுரையை பதிவிடவும்", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    String title = titleField.getText().toString();
                    String content = contentField.getText().toString();

                    if (title.contains("'") || content.contains("'")) {
                        Toast.makeText(fragment.getActivity(), "தங்கள் பதிவில் உள்ள (') குறியீடை நீக்கவும்", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    FragmentActivity activity = fragment.getActivity();
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                    builder.setMessage("தங்களது கட்டுரையை சமர்பிக்கலாமா?");
                    // Here the buttons take plain strings rather than Html, and DialogClickHandler
                    // with kind 6 receives the adapter rather than an activity.
                    builder.setPositiveButton("சமர்ப்பி", new DialogClickHandler(swipeFragment, titleField, contentField, 6));
                    builder.setNegativeButton("வேண்டாம்", new brinoria.matrimony_lib.adapter.DialogDismissListener2(25));
                    builder.create().show();
                } else {
                    Toast.makeText(fragment.getActivity(), "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 19: {
                Market1 market = (Market1) first;
                Dialog permissionDialog = (Dialog) second;
                String[] permission = (String[]) third;

                // The preference is set to 1 before the dialog is dismissed and before the
                // permission check, so it is stored even when every permission is already granted.
                market.mPrefsHelper.putIntPref(market.getApplicationContext(), "permission", 1);
                permissionDialog.dismiss();

                // The request with code 132 is made only when util.AppUtils.hasPermissions returns
                // false. Cases 19, 20 and the default all use the same code.
                if (!util.AppUtils.hasPermissions(market.getApplicationContext(), permission)) {
                    // ActivityCompat.requestPermissions needs the Activity, not the application
                    // context, and its answer comes back to that activity with request code 132.
                    ActivityCompat.requestPermissions(market, permission, 132);
                }
                break;
            }
            case 20: {
                Market_Material marketMaterial = (Market_Material) first;
                Dialog permissionDialog = (Dialog) second;
                String[] permission = (String[]) third;

                // Unlike cases 19 and the default, this case passes the activity itself as the
                // context for the preference write and the permission check.
                marketMaterial.preferences.putIntPref(marketMaterial, "permission", 1);
                permissionDialog.dismiss();

                if (!util.AppUtils.hasPermissions(marketMaterial, permission)) {
                    ActivityCompat.requestPermissions(marketMaterial, permission, 132);
                }
                break;
            }
            // Whatever kind reaches here, for example 0, 17 or -1, first must be a
            // Monthly_ratereport_Activity, second a Dialog and third a String array.
            default: {
                Monthly_ratereport_Activity report = (Monthly_ratereport_Activity) first;
                Dialog permissionDialog = (Dialog) second;
                String[] permission = (String[]) third;

                report.preferences.putIntPref(report.getApplicationContext(), "permission", 1);
                permissionDialog.dismiss();

                if (!util.AppUtils.hasPermissions(report.getApplicationContext(), permission)) {
                    ActivityCompat.requestPermissions(report, permission, 132);
                }
                break;
            }
        }
    }

    /**
     * Constructs the listener with the specified kind and payload.
     *
     * @param first  The first payload object.
     * @param second The second payload object.
     * @param third  The third payload object.
     * @param kind   Identifier for the action to perform.
     */
    public PayloadClickListener(Object first, Object second, Object third, int kind) {
        // The kind is the last constructor argument, but it is stored first. first, second and
        // third are stored in the fields of the same names.
        this.kind = kind;
        // Only references are stored; the fields are final, so a listener keeps the same kind and
        // payloads for its whole life.
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
