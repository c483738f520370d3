/*
 * Routes one View click to one of many unrelated handlers, chosen by the integer action fixed at
 * construction. Callers pack up to four objects into first through fourth, and each branch of
 * onClick casts them back to the types it expects, so the slot order used when building the
 * dispatcher must match the casts in the chosen branch. Some branches delegate to methods on
 * screens or fragments. Others do the work inline: starting a Paytm payment for each checked
 * payment option, computing a BMI and opening its result screen, toggling a like stored in a local
 * SQLite table, or adding an item to a shopping list.
 */
package brinoria.book.store.library.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import dialogs.LoadingDialogs;

import net.one97.paytm.nativesdk.PaytmSDK;
import net.one97.paytm.nativesdk.dataSource.models.UpiIntentRequestModel;

import app.forum.support.ForumItem;
import app.forum.support.ResultHandler;
import app.payment3.CategoryProductFragment;
import payment.PaymentCallback;
import app.jalvovio.ProductPdfAdapter;
import app.resolve.ResolvedApp;
import app.share.task.PaytmRequest;
import app.stories.StoryFragment;
import app.shop.model.ShopItem;

import order.PaytmOrderParams;
import app.util.NetworkUtils;

import brinoria.diya_library.activity.DiyaMyCard;
import brinoria.matrimony_lib.Fragments.Mat_Filter_full_view_fragment;
import brinoria.matrimony_lib.Fragments.Mat_See_full_view_fragment;
import brinoria.pdf.store.library.WebDetails;
import brinoria.pdf.store.library.WebDetailsSingle;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.bmi.BMI;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.bmi.Bmirange;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Answer_Acvtivity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.shopping_list.List_Activity;

/**
 * A single OnClickListener type serves every action value; the payload types are only checked by
 * casts when the click arrives.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch of onClick. Values 0 to 19 each have a case, and every other value runs
     * the default shopping-list branch.
     */
    public final int action;
    /**
     * The four slots are untyped, and what each holds depends entirely on action; a wrong type
     * stored here surfaces as a ClassCastException only when the view is clicked.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Stores each argument in the slot of the same name, with no reordering.
     */
    public ClickDispatcher(Object first, Object second, Object third, Object fourth, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * The Dialog goes into fourth and the second String into second, which fits case 14, where
     * first and second are cast to String, third to the fragment and fourth to Dialog.
     */
    public ClickDispatcher(String first, Dialog fourth, String second, Object third, int action) {
        this.action = action;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes action at 3. The card screen, adapter, String and Dialog land in first, second, third
     * and fourth, which is the order case 3 reads them in.
     */
    public ClickDispatcher(DiyaMyCard first, DiyaMyCard.RecyclerViewAdapter second, Dialog fourth, String third) {
        this.action = 3;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        // Each numbered case that does work reads only the slots it needs and breaks, so exactly
        // one handler runs per click.
        switch (action) {
            case 0:
                // not created: nothing passes action 0 (BrinoriaBookStore_Check_out.confirmPaymentChoice)
                break;
            case 1:
                // not created: nothing passes action 1 (DiyaActivityPlaceOrder.runNewPaymentClick)
                break;
            case 2:
                // not created: nothing passes action 2 (DiyaMyAccount.onSaveAddressClick)
                break;
            case 3:
                // Hands the slots to the adapter's static handler in that method's parameter
                // order, not in slot order.
                DiyaMyCard.RecyclerViewAdapter.onRemoveConfirmClick(
                    (DiyaMyCard) first, (DiyaMyCard.RecyclerViewAdapter) second,
                    (Dialog) fourth, (String) third, view);
                break;
            case 4:
                // not created: nothing passes action 4 (Job_lib_Helper.onShareItemClick)
                break;
            case 5:
                // not created: nothing passes action 5 (Mat_Image_show.forwardOfferClick)
                break;
            case 6:
                // not created: nothing passes action 6 (Mat_Intrest_Activity.onPayOfferClick)
                break;
            case 7:
                // not created: nothing passes action 7 (Mat_Intrest_Activity.onFavSubmit)
                break;
            case 8:
                // not created: nothing passes action 8 (Mat_Match_List_New.onPayDialogClick)
                break;
            case 9:
                // The text field in first, the fragment in second, the String in third and the
                // Dialog in fourth are passed on, along with the clicked view.
                Mat_Filter_full_view_fragment.onFavSubmitClick(
                    (TextInputEditText) first, (Mat_Filter_full_view_fragment) second,
                    (String) third, (Dialog) fourth, view);
                break;
            case 10:
                // not created: nothing passes action 10 (Mat_Filter_full_view_fragment.onPayOfferClick)
                break;
            case 11:
                // not created: nothing passes action 11 (Mat_Match_full_view_fragment.onFavSubmitClick)
                break;
            case 12:
                // not created: nothing passes action 12 (Mat_Match_full_view_fragment.onPayOfferClick)
                break;
            // The fragment in second is both the receiver and the first argument of favConfirm.
            case 13:
                ((Mat_See_full_view_fragment) second).favConfirm(
                    (Mat_See_full_view_fragment) second, (Dialog) fourth,
                    (TextInputEditText) first, (String) third, view);
                break;
            // The fragment in third is the receiver and is also passed as the fourth argument.
            case 14:
                ((Mat_See_full_view_fragment) third).payDialogOfferClick(
                    (String) first, (Dialog) fourth,
                    (String) second, (Mat_See_full_view_fragment) third, view);
                break;
            // Starts a payment for each checked option in the category-product screen. check_list
            // is read by position in step with the fragment's list of resolved apps, so both must
            // share one order and check_list must be no longer than list.
            case 15: {
                List<Boolean> check_list = (List<Boolean>) first;
                Activity context = (Activity) second;
                CategoryProductFragment categoryProductFragment =
                    (CategoryProductFragment) third;
                Dialog class_dialog = (Dialog) fourth;
                ProductPdfAdapter productPdfAdapter =
                    CategoryProductFragment.adapter;
                // These Kotlin runtime checks throw at once if a slot is null, before any toast or
                // payment work starts.
                Intrinsics.checkNotNullParameter(check_list, "$check_list");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(categoryProductFragment, "this$0");
                Intrinsics.checkNotNullParameter(class_dialog, "$class_dialog");
                // Checks run in a fixed order: nothing checked gives a toast, no network shows the
                // no-network message, and only then are transactions started.
                if (!check_list.contains(Boolean.TRUE)) {
                    Toast.makeText(context, "Select any one of the Payment method", Toast.LENGTH_SHORT).show();
                } else if (!LoadingDialogs.isNetworkAvailable(context)) {
                    LoadingDialogs.showNoNetwork(context);
                } else {
                    // iDed advances for every entry, checked or not, so it stays the index of the
                    // app entry that matches the current checkbox.
                    int iDed = 0;
                    for (Boolean checked : check_list) {
                        if (checked) {
                            Intrinsics.checkNotNull(categoryProductFragment.list);
                            // A non-null resolveInfo marks an installed app that can take a UPI
                            // intent; an entry without one goes down the hosted payment-page path
                            // instead.
                            if (categoryProductFragment.list.get(iDed).resolveInfo != null) {

                                // The progress dialog is shown without a reference being kept, so
                                // this method never dismisses it.
                                LoadingDialogs.createProgressDialog(categoryProductFragment.requireActivity(), "Processing...").show();


                                ArrayList<ResolvedApp> appsForName = categoryProductFragment.list;
                                Intrinsics.checkNotNull(appsForName);
                                String label = appsForName.get(iDed).label; // app name
                                Intrinsics.checkNotNullExpressionValue(label, "installedUpiAppsList!![i].appName");
                                ArrayList<ResolvedApp> appsForInfo = categoryProductFragment.list;
                                Intrinsics.checkNotNull(appsForInfo);
                                ActivityInfo activityInfo = appsForInfo.get(iDed).resolveInfo.activityInfo;
                                Intrinsics.checkNotNullExpressionValue(activityInfo, "installedUpiAppsList!![i].resolveInfo.activityInfo");
                                // The request names the chosen app by its label and by the
                                // ActivityInfo taken from its resolveInfo.
                                UpiIntentRequestModel upiIntentRequestModel = new UpiIntentRequestModel("NONE", label, activityInfo);
                                PaytmSDK paytmSdk = categoryProductFragment.paytmSdk;
                                // With no SDK instance, no UPI transaction starts, though the
                                // progress dialog is already showing.
                                if (paytmSdk != null) {
                                    paytmSdk.startTransaction(categoryProductFragment.requireActivity(), upiIntentRequestModel);
                                }
                            } else {
                                // All order values come from the fragment's params map, and the
                                // order id appears both in the callback URL and in the order
                                // parameters. String.valueOf turns a null value into the text null
                                // rather than throwing.
                                String callbackurl = "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + categoryProductFragment.params.get("upi_order_id");
                                PaytmOrderParams orderParams = new PaytmOrderParams(String.valueOf(categoryProductFragment.params.get("upi_order_id")), String.valueOf(categoryProductFragment.params.get("upi_mid")),
                                        String.valueOf(categoryProductFragment.params.get("upi_token")), String.valueOf(categoryProductFragment.params.get("upi_amount")), callbackurl);
                                PaytmRequest paytmRequest = new PaytmRequest(orderParams, new PaymentCallback(categoryProductFragment, 0));
                                // The request runs with app invocation switched off and the
                                // payment-page URL set. It is then started from the fragment's
                                // activity with request code 100.
                                paytmRequest.appInvokeEnabled = false;
                                paytmRequest.showPaymentUrl = "https://securegw.paytm.in/theia/api/v1/showPaymentPage";
                                paytmRequest.startTransaction(categoryProductFragment.requireActivity(), 100);
                            }


                            // Runs once per checked entry, after that entry's transaction has been
                            // started. A failing dismiss only shows a toast and prints the trace,
                            // so the loop goes on.
                            try {
                                class_dialog.dismiss();
                            } catch (Exception e) {
                                Toast.makeText(context, "Please verify, if account added / registered in that app", Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }

                        }
                        iDed++;
                    }
                }
                break;
            }
            // Follows the same select-then-pay flow as case 15. Here the screen in third is itself
            // the Activity used for the progress dialog and both transaction paths, the app list
            // is pendingItems and the order values come from paramMap.
            case 16: {
                List<Boolean> check_list = (List<Boolean>) first;
                Activity context = (Activity) second;
                WebDetails webDetails = (WebDetails) third;
                Dialog class_dialog = (Dialog) fourth;
                int i = WebDetails.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(check_list, "$check_list");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(webDetails, "this$0");
                Intrinsics.checkNotNullParameter(class_dialog, "$class_dialog");
                if (!check_list.contains(Boolean.TRUE)) {
                    Toast.makeText(context, "Select any one of the Payment method", Toast.LENGTH_SHORT).show();
                } else if (LoadingDialogs.isNetworkAvailable(context)) {
                    int iDed = 0;
                    for (Boolean checked : check_list) {
                        if (checked) {
                            // pendingItems is a raw ArrayList, which is why each element is cast
                            // to ResolvedApp before its label or resolveInfo is read.
                            Intrinsics.checkNotNull(webDetails.pendingItems);
                            if (webDetails.pendingItems.get(iDed).resolveInfo != null) {
                                LoadingDialogs.createProgressDialog(webDetails, "Processing...").show();
                                ArrayList appsForName = webDetails.pendingItems;
                                Intrinsics.checkNotNull(appsForName);
                                String label = ((ResolvedApp) appsForName.get(iDed)).label; // app name
                                Intrinsics.checkNotNullExpressionValue(label, "installedUpiAppsList!![i].appName");
                                ArrayList appsForInfo = webDetails.pendingItems;
                                Intrinsics.checkNotNull(appsForInfo);
                                ActivityInfo activityInfo = ((ResolvedApp) appsForInfo.get(iDed)).resolveInfo.activityInfo;
                                Intrinsics.checkNotNullExpressionValue(activityInfo, "installedUpiAppsList!![i].resolveInfo.activityInfo");
                                UpiIntentRequestModel upiIntentRequestModel =
                                    new UpiIntentRequestModel("NONE", label, activityInfo);
                                PaytmSDK paytmSdk = webDetails.paytmSdk;
                                if (paytmSdk != null) {
                                    paytmSdk.startTransaction(webDetails, upiIntentRequestModel);
                                }
                            } else {
                                String callbackurl = "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + webDetails.paramMap.get("upi_order_id");
                                PaytmOrderParams orderParams = new PaytmOrderParams(String.valueOf(webDetails.paramMap.get("upi_order_id")), String.valueOf(webDetails.paramMap.get("upi_mid")),
                                        String.valueOf(webDetails.paramMap.get("upi_token")), String.valueOf(webDetails.paramMap.get("upi_amount")), callbackurl);
                                // Same web-payment setup as case 15, but the callback is built
                                // with this screen and 2 instead of the fragment and 0.
                                PaytmRequest paytmRequest = new PaytmRequest(orderParams, new PaymentCallback(webDetails, 2));
                                paytmRequest.appInvokeEnabled = false;
                                paytmRequest.showPaymentUrl = "https://securegw.paytm.in/theia/api/v1/showPaymentPage";
                                paytmRequest.startTransaction(webDetails, 100);
                            }


                            try {
                                class_dialog.dismiss();
                            } catch (Exception e) {
                                Toast.makeText(context, "Please verify, if account added / registered in that app", Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }

                        }
                        iDed++;
                    }
                } else {
                    LoadingDialogs.showNoNetwork(context);
                }
                break;
            }
            // Same flow again for the single-item web screen. The app list is extraList, the order
            // values come from productMap and the callback is built with 3.
            case 17: {
                List<Boolean> check_list = (List<Boolean>) first;
                Activity context = (Activity) second;
                WebDetailsSingle webDetails = (WebDetailsSingle) third;
                Dialog class_dialog = (Dialog) fourth;
                int i = WebDetailsSingle.defaultCode;
                Intrinsics.checkNotNullParameter(check_list, "$check_list");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(webDetails, "this$0");
                Intrinsics.checkNotNullParameter(class_dialog, "$class_dialog");
                if (!check_list.contains(Boolean.TRUE)) {
                    Toast.makeText(context, "Select any one of the Payment method", Toast.LENGTH_SHORT).show();
                } else if (LoadingDialogs.isNetworkAvailable(context)) {
                    int iDed = 0;
                    for (Boolean checked : check_list) {
                        if (checked) {
                            Intrinsics.checkNotNull(webDetails.extraList);
                            // The index into extraList is the position in check_list, so a checked
                            // box beyond the end of extraList throws IndexOutOfBoundsException.
                            if (webDetails.extraList.get(iDed).resolveInfo != null) {
                                LoadingDialogs.createProgressDialog(webDetails, "Processing...").show();
                                ArrayList appsForName = webDetails.extraList;
                                Intrinsics.checkNotNull(appsForName);
                                String label = ((ResolvedApp) appsForName.get(iDed)).label; // app name
                                Intrinsics.checkNotNullExpressionValue(label, "installedUpiAppsList!![i].appName");
                                ArrayList appsForInfo = webDetails.extraList;
                                Intrinsics.checkNotNull(appsForInfo);
                                ActivityInfo activityInfo = ((ResolvedApp) appsForInfo.get(iDed)).resolveInfo.activityInfo;
                                Intrinsics.checkNotNullExpressionValue(activityInfo, "installedUpiAppsList!![i].resolveInfo.activityInfo");
                                UpiIntentRequestModel upiIntentRequestModel =
                                    new UpiIntentRequestModel("NONE", label, activityInfo);
                                PaytmSDK paytmSdk = webDetails.paytmSdk;
                                if (paytmSdk != null) {
                                    paytmSdk.startTransaction(webDetails, upiIntentRequestModel);
                                }
                            } else {
                                String callbackurl = "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + webDetails.productMap.get("upi_order_id");
                                PaytmOrderParams orderParams = new PaytmOrderParams(String.valueOf(webDetails.productMap.get("upi_order_id")), String.valueOf(webDetails.productMap.get("upi_mid")),
                                        String.valueOf(webDetails.productMap.get("upi_token")), String.valueOf(webDetails.productMap.get("upi_amount")), callbackurl);
                                PaytmRequest paytmRequest = new PaytmRequest(orderParams, new PaymentCallback(webDetails, 3));
                                paytmRequest.appInvokeEnabled = false;
                                paytmRequest.showPaymentUrl = "https://securegw.paytm.in/theia/api/v1/showPaymentPage";
                                paytmRequest.startTransaction(webDetails, 100);
                            }


                            try {
                                class_dialog.dismiss();
                            } catch (Exception e) {
                                Toast.makeText(context, "Please verify, if account added / registered in that app", Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }

                        }
                        iDed++;
                    }
                } else {
                    LoadingDialogs.showNoNetwork(context);
                }
                break;
            }
            // Reads three text fields from the BMI screen, validates them, computes a rounded BMI
            // with its category and Tamil range label, and opens Bmirange with the results.
            case 18: {
                BMI bmi = (BMI) first;
                EditText edAgeTable = (EditText) second;
                EditText edAgeTableList =
                    (EditText) third;
                EditText ed_etAgeList =
                    (EditText) fourth;
                int i = BMI.unset;
                String StrAge, Strweight, Strheight;
                // Calling getClass on bmi throws a NullPointerException here if the first slot was
                // null.
                bmi.getClass();
                StrAge = edAgeTable.getText().toString();
                Strheight = edAgeTableList.getText().toString();
                Strweight = ed_etAgeList.getText().toString();
                // Each field rejects empty text, a lone 0 and a lone dot. Any other text that is
                // not a number, such as 1e, reaches Float.parseFloat below and throws
                // NumberFormatException.
                if (StrAge.isEmpty() || StrAge.equals("0") || StrAge.equals(".")) {
                    util.AppUtils.showToast(bmi, "உங்களது வயதை உள்ளிடவும்");
                } else if (Strweight.isEmpty() || Strweight.equals("0") || Strweight.equals(".")) {
                    util.AppUtils.showToast(bmi, "உங்களது உயரத்தை உள்ளிடவும்");
                } else if (Strheight.isEmpty() || Strheight.equals("0") || Strheight.equals(".")) {
                    util.AppUtils.showToast(bmi, "உங்களது எடையை உள்ளிடவும்");
                } else {
                    if (!Strweight.equals("") || !Strheight.equals("")) {
                        // The value from third becomes bmi.height, and the value from fourth,
                        // divided by 100, becomes bmi.weight. For example, third 60 and fourth 160
                        // give weight 1.6 and bmi 60 / 2.56 = 23.4375 before rounding.
                        bmi.height = Float.parseFloat(Strheight);
                        bmi.weight = Float.parseFloat(Strweight);
                        bmi.weight = bmi.weight / 100;
                        // Input such as 0.00 passes the string checks but parses to 0, which would
                        // make the next division by zero; it gets a toast and the switch exits.
                        if (bmi.weight == 0) {
                            util.AppUtils.showToast(bmi, "உங்களது உயரத்தை உள்ளிடவும்");
                            break;
                        }
                        bmi.bmi = bmi.height / (bmi.weight * bmi.weight);
                        // Each value is formatted with decimalFormat and parsed back, so the
                        // stored floats carry the format's rounding. This relies on the format
                        // producing text that Float.parseFloat accepts.
                        bmi.height = Float.parseFloat(bmi.decimalFormat.format(bmi.height));
                        bmi.weight = Float.parseFloat(bmi.decimalFormat.format(bmi.weight));
                        bmi.bmi = Float.parseFloat(bmi.decimalFormat.format(bmi.bmi));
                    }
                    // The bands are checked from low to high with strict less-than, so 23.44 is
                    // Normal and exactly 24.9 falls into Overweight.
                    if (bmi.bmi < 18.5) {
                        bmi.category = "Underweight";
                        bmi.range = "( குறைந்த எடை )";
                    } else if (bmi.bmi < 24.9) {
                        bmi.category = "Normal";
                        bmi.range = "( இயல்பான எடை )";
                    } else if (bmi.bmi < 29.9) {
                        bmi.category = "Overweight";
                        bmi.range = "( அதிகமான எடை )";
                    } else {
                        bmi.category = "Obese";
                        bmi.range = "( உடல் பருமன் )";
                    }
                    // Sends the raw age, the raw third and fourth strings, and the rounded BMI,
                    // category and range label under the keys aa, c, d, a, b and b1, which the
                    // receiving screen must read under the same keys.
                    Intent intent = new Intent(bmi, Bmirange.class);
                    intent.putExtra("aa", StrAge);
                    intent.putExtra("c", Strheight + "");
                    intent.putExtra("d", Strweight + "");
                    intent.putExtra("a", bmi.bmi + "");
                    intent.putExtra("b", bmi.category + "");
                    intent.putExtra("b1", bmi.range + "");
                    bmi.startActivity(intent);
                }
                break;
            }
            // Toggles a like for a question or an answer. Whether the like exists is recorded as a
            // row in a local SQLite table, and the change is mirrored on screen and sent through
            // uploadAnswer.
            case 19: {
                ResultHandler resultHandler = (ResultHandler) first;
                View relativeLayout = (RelativeLayout) second;
                TextView textView = (TextView) third;
                ImageView imageView2 = (ImageView) fourth;
                Answer_Acvtivity answer_acvtivity = resultHandler.activity;
                // Acts only while pageIndex is 0 and sets it to 1 before any work, so repeated
                // clicks do nothing until pageIndex is set back to 0.
                if (answer_acvtivity.pageIndex == 0) {
                    answer_acvtivity.pageIndex = 1;
                    // The layout tag has the form prefix_id. For example, q_42 is question 42 and
                    // is looked up in qus_like_table; any prefix other than q is treated as an
                    // answer id in ans_like_table.
                    String[] tagParts = relativeLayout.getTag().toString().split("_");
                    if (tagParts[0].equals("q")) {
                        // An existing row means the question is already liked, so the click
                        // removes the like; with no row, the else branch adds it.
                        if (hasRows(answer_acvtivity.database.rawQuery("select * from qus_like_table where q_id=?",
                            new String[]{tagParts[1]}))) {
                            SQLiteDatabase database = answer_acvtivity.database;
                            database.execSQL("delete from qus_like_table where q_id=?",
                                new Object[]{tagParts[1]});
                            // The count lives in the activity's likeCount and is copied to the
                            // StoryFragment views, so the detail screen and the story list show
                            // the same number.
                            answer_acvtivity.likeCount--;
                            textView.setText("" + answer_acvtivity.likeCount);
                            imageView2.setImageResource(R.drawable.ic_like);
                            StoryFragment.noMsgView.setText("" + answer_acvtivity.likeCount);
                            StoryFragment.imageView.setImageResource(R.drawable.ic_like);
                            // These three fields are set right before uploadAnswer is called: the
                            // word dislike or like, the like table's name, and the id taken from
                            // the tag.
                            answer_acvtivity.description = "dislike";
                            answer_acvtivity.pageTitle = "qus_like";
                            answer_acvtivity.userName = "" + tagParts[1];
                            answer_acvtivity.uploadAnswer();
                            ArrayList<ForumItem> arrayList = StoryFragment.storyList;
                            // The story entry at parentId stores its count as a string, so it is
                            // parsed, moved by one and written back. The status must hold an
                            // integer or parseInt throws.
                            arrayList.get(answer_acvtivity.parentId).status = String.valueOf(Integer.parseInt(
                                arrayList.get(answer_acvtivity.parentId).status) - 1);
                            StoryFragment.adapter.notifyDataSetChanged();
                        } else {
                            SQLiteDatabase database = answer_acvtivity.database;
                            database.execSQL("insert into qus_like_table(q_id) values("
                                + tagParts[1] + ")");
                            answer_acvtivity.likeCount++;
                            textView.setText("" + answer_acvtivity.likeCount);
                            imageView2.setImageResource(R.drawable.ic_like_blue);
                            StoryFragment.noMsgView.setText("" + answer_acvtivity.likeCount);
                            StoryFragment.imageView.setImageResource(R.drawable.ic_like_blue);
                            answer_acvtivity.description = "like";
                            answer_acvtivity.pageTitle = "qus_like";
                            answer_acvtivity.userName = "" + tagParts[1];
                            answer_acvtivity.uploadAnswer();
                            ArrayList<ForumItem> arrayList = StoryFragment.storyList;
                            arrayList.get(answer_acvtivity.parentId).status = String.valueOf(Integer.parseInt(
                                arrayList.get(answer_acvtivity.parentId).status) + 1);
                            StoryFragment.adapter.notifyDataSetChanged();
                        }
                    } else if (hasRows(answer_acvtivity.database.rawQuery("select * from ans_like_table where a_id=?",
                        new String[]{tagParts[1]}))) {
                        SQLiteDatabase database = answer_acvtivity.database;
                        database.execSQL("delete from ans_like_table where a_id=?",
                            new Object[]{tagParts[1]});
                        textView.setText("" + (Integer.parseInt(textView.getText().toString()) - 1));
                        imageView2.setImageResource(R.drawable.ic_like);
                        answer_acvtivity.description = "dislike";
                        answer_acvtivity.pageTitle = "ans_like";
                        answer_acvtivity.userName = "" + tagParts[1];
                        answer_acvtivity.uploadAnswer();
                    } else {
                        SQLiteDatabase database = answer_acvtivity.database;
                        database.execSQL("insert into ans_like_table(a_id) values("
                            + tagParts[1] + ")");
                        textView.setText("" + (Integer.parseInt(textView.getText().toString()) + 1));
                        imageView2.setImageResource(R.drawable.ic_like_blue);
                        answer_acvtivity.description = "like";
                        answer_acvtivity.pageTitle = "ans_like";
                        answer_acvtivity.userName = "" + tagParts[1];
                        answer_acvtivity.uploadAnswer();
                    }
                }
                break;
            }
            // Adds the chosen product to the shared shopping list after checking for a category, a
            // product and a quantity. Any action without its own case runs this branch.
            default: {
                List_Activity listActivity = (List_Activity) first;
                AppCompatTextView txtProductAdd =
                    (AppCompatTextView) second;
                EditText editText =
                    (EditText) third;
                AppCompatSpinner sizes =
                    (AppCompatSpinner) fourth;
                // Validation stops at the first failure: category text empty, product text empty,
                // then a quantity that trimmedLengthOf reports as empty or that is exactly 0.
                if (listActivity.catText.getText().toString().length() == 0) {
                    NetworkUtils.showToast(listActivity, "வகையை தேர்வு செய்க");
                } else if (txtProductAdd.getText().toString().length() == 0) {
                    NetworkUtils.showToast(listActivity, "பொருட்களை தேர்வு செய்க");
                } else if (util.StringHelpers.trimmedLengthOf(editText) == 0 || editText.getText().toString().equals("0.")) {
                    NetworkUtils.showToast(listActivity, "பொருளின் அளவை உள்ளிடவும்");
                } else {
                    // The product tag holds English / Tamil names. The duplicate check compares
                    // its Tamil part with each listed item's itemTam, and a tag without the
                    // separator throws ArrayIndexOutOfBoundsException.
                    String str = txtProductAdd.getTag().toString();
                    boolean alreadyAdded = false;
                    int iDed1 = 0;
                    // A linear scan that stops at the first match. An empty list leaves
                    // alreadyAdded false, and the item is then added.
                    while (true) {
                        if (iDed1 >= List_Activity.items.size()) {
                            break;
                        }
                        ShopItem item = List_Activity.items.get(iDed1);
                        if (item.itemTam.equals("" + str.split(" / ")[1])) {
                            alreadyAdded = true;
                            break;
                        } else {
                            iDed1++;
                        }
                    }
                    if (alreadyAdded) {
                        NetworkUtils.showToast(listActivity, "ஏற்கனவே பொருள் பட்டியலில் சேர்க்கப்பட்டுவிட்டது");
                    } else {
                        ShopItem selectedItem = new ShopItem();
                        // Each field looks the category entry up again by the product's displayed
                        // text. detail holds the category names and label holds the item names,
                        // both as English / Tamil split on the separator.
                        String code = List_Activity.categories.get(List_Activity.indexOfCategory(txtProductAdd.getText().toString())).key;
                        selectedItem.catEng = List_Activity.categories.get(List_Activity.indexOfCategory(txtProductAdd.getText().toString())).detail.split("\\ / ")[0];
                        selectedItem.catTam = List_Activity.categories.get(List_Activity.indexOfCategory(txtProductAdd.getText().toString())).detail.split("\\ / ")[1];
                        // name and itemEng get the same English item name in one chained
                        // assignment.
                        selectedItem.itemEng = selectedItem.name = List_Activity.categories.get(List_Activity.indexOfCategory(txtProductAdd.getText().toString())).label.split("\\ / ")[0];
                        selectedItem.itemTam = List_Activity.categories.get(List_Activity.indexOfCategory(txtProductAdd.getText().toString())).label.split("\\ / ")[1];
                        selectedItem.quantity = editText.getText().toString();
                        selectedItem.spinnerPosition = sizes.getSelectedItemPosition() + "";
                        // The unit is stored as its position in the spinner: Preview_Activity
                        // reads quantity_type back as an index into its units.
                        selectedItem.quantityType = "" + sizes.getSelectedItemPosition();
                        // Inserting at index 0 puts the newest item at the top. The shared static
                        // list and its adapter are updated together, then both inputs are cleared
                        // and the keyboard is hidden.
                        List_Activity.items.add(0, selectedItem);
                        List_Activity.adapter.notifyDataSetChanged();
                        txtProductAdd.setText("");
                        editText.setText("");
                        NetworkUtils.hideKeyboard(listActivity, view);
                    }
                }
                break;
            }
        }
    }

    /**
     * Reports whether the query returned any row. The cursor is closed in finally, so it is
     * released even if getCount throws.
     */
    private static boolean hasRows(Cursor cursor) {
        try {
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }

}
