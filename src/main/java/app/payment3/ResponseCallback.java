/*
 * Serves as one Retrofit callback for three kinds of request, picking its behaviour from
 * callbackType and casting target to the object that behaviour expects. Type 0 fills a
 * Language_Activity's language list or shows a retry or no-network message; type 1 turns the first
 * PaymentParams of the body into a Paytm SDK instance on a WebDetails and opens a dialog listing
 * installed UPI apps plus card and net-banking entries; any other type publishes a MatrimonyCount
 * list through a MatrimonyCountRepository's LiveData. Type 1 dismisses the static
 * LoadingDialogs.progress unconditionally, so that dialog must exist before such a request is
 * sent.
 */
package app.payment3;

import android.app.Dialog;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.MatrimonyCountRepository;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import net.one97.paytm.nativesdk.BasePaytmSDK;
import net.one97.paytm.nativesdk.PaytmSDK;
import net.one97.paytm.nativesdk.Utils.Server;

import brinoria.book.store.library.activity.ClickDispatcher;
import brinoria.pdf.store.library.Language_Activity;
import brinoria.pdf.store.library.WebDetails;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.mvvm.model.MatrimonyCount;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.jalvovio.PickerAdapter;
import dialogs.LoadingDialogs;
import payment.params.PaymentParams;
import app.quadevik.QuadeVikUtils;
import app.resolve.ResolvedApp;
import androidx.core.content.ContextCompat;
import android.graphics.drawable.ColorDrawable;

public final class ResponseCallback implements Callback {
    /**
     * Chooses the branch in both callbacks: 0 and 1 select their own cases and every other value
     * falls to the default case; it must agree with target's runtime type or the cast in that case
     * throws ClassCastException.
     */
    public final int callbackType;
    /**
     * Language_Activity for type 0, WebDetails for type 1, MatrimonyCountRepository otherwise;
     * onFailure reads it only for type 0.
     */
    public final Object target;

    //=========== callback ==================
    @Override
    public void onFailure(Call call, Throwable t) {
        switch (callbackType) {
            case 0:

                // progressDialog is static and may be null or already closed, so it is dismissed
                // only when present and showing.
                if (QuadeVikUtils.progressDialog != null && QuadeVikUtils.progressDialog.isShowing()) {
                    QuadeVikUtils.progressDialog.dismiss();
                }

                Language_Activity activity = (Language_Activity)this.target;

                // With a network the failure is reported as a try-again message; without one a
                // toast and the no-network text are shown; both paths hide the language area and
                // show the retry layout.
                if (QuadeVikUtils.isNetworkAvailable(activity)) {
                    activity.inText.setText("Please Try Again Later...");
                    activity.languageLayout.setVisibility(View.GONE);
                    activity.checkInternetLayout.setVisibility(View.VISIBLE);
                } else {
                    QuadeVikUtils.showToast(activity, activity.getResources().getString(StringIds.no_network_text_pdf));
                    activity.languageLayout.setVisibility(View.GONE);
                    activity.inText.setText(activity.getResources().getString(StringIds.no_network_text_pdf));
                    activity.checkInternetLayout.setVisibility(View.VISIBLE);
                }
                return;
            case 1:
                // These Kotlin-runtime checks throw NullPointerException naming the parameter if
                // call or t is null.
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                Dialog mProgress = LoadingDialogs.progress;
                // Unlike the type 0 dialog this one is required: a null value makes
                // throwUninitializedPropertyAccessException throw, and the throw null after it is
                // never reached but tells the compiler the branch ends.
                if (mProgress == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mProgress");
                    throw null;
                }
                mProgress.dismiss();
                call.cancel();
                String errorText = new StringBuilder("==== map error : ").append(t).toString();
                System.out.println(errorText);
                return;
            default:
                // Other types only log the failure message; a repository's LiveData keeps whatever
                // value it already held.
                String error = t.getMessage();
                System.out.println("-------sss " + error);
                return;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (callbackType) {
            case 0:
                // Retrofit gives a null body for non-2xx replies and for successful replies
                // without content, so those share the message screen in the else branch.
                if (response.body() != null) {
                    if (QuadeVikUtils.progressDialog != null && QuadeVikUtils.progressDialog.isShowing()) {
                        QuadeVikUtils.progressDialog.dismiss();
                    }

                    Language_Activity activity = (Language_Activity)this.target;

                    Object value = response.body();
                    // The body is used as a collection of language entries; addAll appends to the
                    // activity's existing list, so a repeated response adds entries after those
                    // already present instead of replacing them, and a fresh PickerAdapter is
                    // bound to the combined list.
                    activity.languages.addAll((Collection) value);
                    ArrayList languagePojo = activity.languages;
                    PickerAdapter pickerAdapter = new PickerAdapter(activity, languagePojo);

                    activity.languageList.setAdapter(pickerAdapter);
                    activity.submitButton.setVisibility(View.VISIBLE);
                    activity.languageList.setVisibility(View.VISIBLE);
                } else {
                    if (QuadeVikUtils.progressDialog != null && QuadeVikUtils.progressDialog.isShowing()) {
                        QuadeVikUtils.progressDialog.dismiss();
                    }

                    Language_Activity activity = (Language_Activity)this.target;

                    // With a network the body was missing, for example on a 404 reply, so "No Data
                    // Found" is shown; without one the no-network text is shown as in onFailure.
                    if (QuadeVikUtils.isNetworkAvailable(activity)) {
                        activity.inText.setText("No Data Found");
                        activity.languageLayout.setVisibility(View.GONE);
                        activity.checkInternetLayout.setVisibility(View.VISIBLE);
                    } else {
                        QuadeVikUtils.showToast(activity, activity.getResources().getString(StringIds.no_network_text_pdf));
                        activity.languageLayout.setVisibility(View.GONE);
                        activity.inText.setText(activity.getResources().getString(StringIds.no_network_text_pdf));
                        activity.checkInternetLayout.setVisibility(View.VISIBLE);
                    }
                }

                return;

            case 1:

                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                String val = "==== map output : " + response.code();
                System.out.println(val);

                Object obj=response.body();
                boolean isEmpty=false;

                // Precondition: a non-null body is a non-empty list of PaymentParams, and only its
                // first element is read. The payment flow runs only when that element carries a
                // non-empty token; otherwise only the loading dialog is closed.
                isEmpty = obj != null && ((List<PaymentParams>) obj).get(0).getToken().length() > 0;


                if (isEmpty) {
                    WebDetails wview = (WebDetails) this.target;


                    Object qqq = response.body();
                    // The callback URL is kept on the activity; the four values below are written
                    // into the activity's own paramMap, overwriting earlier entries under the same
                    // keys.
                    wview.paymentUrl = ((List<PaymentParams>) qqq).get(0).getCALLBACK_URL();


                    HashMap<String, String> paramMap = wview.paramMap;

                    Object key = response.body();
                    // String.valueOf turns a null value into the text "null" rather than failing,
                    // so a missing mid or order id is stored as that text.
                    String mid = String.valueOf(((List<PaymentParams>) key).get(0).getMid());
                    paramMap.put("upi_mid", mid);

                    Object key3 = response.body();
                    String order_id = String.valueOf(((List<PaymentParams>) key3).get(0).getORDER_ID());
                    paramMap.put("upi_order_id", order_id);


                    Object key2 = response.body();
                    String trans_token = String.valueOf(((List<PaymentParams>) key2).get(0).getToken());
                    paramMap.put("upi_token", trans_token);

                    Object key5 = response.body();
                    String amount = String.valueOf(((List<PaymentParams>) key5).get(0).getTXN_AMOUNT());

                    paramMap.put("upi_amount", amount);

                    // the transaction token is left out of the log
                    HashMap<String, String> loggedParams = new HashMap<>(paramMap);
                    loggedParams.remove("upi_token");
                    String statusTest = "upi_status : " + loggedParams;
                    System.out.println(statusTest);

                    String midIni = String.valueOf(paramMap.get("upi_mid"));
                    String orderIdIni = String.valueOf(paramMap.get("upi_order_id"));
                    String trxToken = String.valueOf(paramMap.get("upi_token"));

                    String amountIni = String.valueOf(paramMap.get("upi_amount"));
                    // The amount text must parse as a double: "149.00" gives 149.0, while "null"
                    // or other non-numeric text throws NumberFormatException out of this callback
                    // before the SDK is built.
                    double finalAmount = Double.parseDouble(amountIni);

                    // wview is passed twice, as the Android context and as the listener argument;
                    // the built instance is stored on wview.paytmSdk.
                    PaytmSDK.Builder paytmSdkBuilder = new PaytmSDK.Builder(wview, midIni, orderIdIni, trxToken, finalAmount, wview);
                    PaytmSDK.Builder builder = paytmSdkBuilder;
                    // setServer is a static SDK setting, so it applies to every Paytm SDK use in
                    // the process, not only to this builder.
                    BasePaytmSDK.setServer(Server.PRODUCTION);
                    wview.paytmSdk = builder.build();


                    String finalOneSdkAmount = String.valueOf(paramMap.get("upi_amount"));

                    try {
                        Uri.Builder schemeUri = new Uri.Builder().scheme( "upi");
                        String authority = "pay";
                        schemeUri.authority(authority);
                        // The installed UPI app list replaces wview.pendingItems; if this call
                        // throws, the exception is only printed and pendingItems keeps its earlier
                        // value, which the checkNotNull below rejects when it is null.
                        ArrayList remItem = BasePaytmSDK.getPaymentsHelper().getUpiAppsInstalled(wview);
                        wview.pendingItems = remItem;

                        if (remItem != null) {
                            Intrinsics.checkNotNull(remItem);
                            String upiStatus = "upiAppsInstalled.size  : " + remItem.size();
                            System.out.println(upiStatus);
                        }

                    } catch (Exception e4) {
                        e4.printStackTrace();

                    }

                    int creditImage = DrawableIds.brinoria_pdf_image_credit_card;
                    Drawable debitCardIcon = ContextCompat.getDrawable(wview, creditImage);
                    // Three fixed entries without ResolveInfo follow the installed apps, in the
                    // order Debit Card, Credit Card, Net Banking; both card entries use the same
                    // credit card drawable.
                    ResolvedApp debitCardApp = new ResolvedApp(null, "Debit Card", debitCardIcon);

                    int debitImage = DrawableIds.brinoria_pdf_image_credit_card;
                    Drawable creditCardIcon = ContextCompat.getDrawable(wview, debitImage);
                    ResolvedApp creditCardApp = new ResolvedApp(null, "Credit Card", creditCardIcon);


                    int nbImage = DrawableIds.brinoria_pdf_image_cashless_payment;
                    Drawable nbCardIcon = ContextCompat.getDrawable(wview, nbImage);
                    ResolvedApp netBankingCardApp = new ResolvedApp(null, "Net Banking", nbCardIcon);


                    ArrayList<ResolvedApp> arrayList;
                    ArrayList<ResolvedApp> arrayList2;
                    ArrayList<ResolvedApp> arrayList3;


                    // Each entry is appended only when the list exists; a null list is then
                    // rejected by the checkNotNull that follows.
                    if ((arrayList = wview.pendingItems) != null) {
                        arrayList.add(debitCardApp);
                    }
                    if ((arrayList2 = wview.pendingItems) != null) {
                        arrayList2.add(creditCardApp);
                    }
                    if ((arrayList3 = wview.pendingItems) != null) {
                        arrayList3.add(netBankingCardApp);
                    }

                    ArrayList<?> arrayList4 = wview.pendingItems;
                    Intrinsics.checkNotNull(arrayList4);
                    // The loop moves GPay to the front and PhonePe to the front or just behind
                    // GPay; each move removes one element and inserts one, so the size fixed in i
                    // stays valid. Example: [A, GPay, PhonePe, Debit, Credit, Net Banking] becomes
                    // [GPay, A, PhonePe, ...] at i2 1 and [GPay, PhonePe, A, Debit, Credit, Net
                    // Banking] at i2 2.
                    int i = arrayList4.size();
                    ResolvedApp gPayTest = null;

                    for (int i2 = 0; i2 < i; i2++) {
                        ArrayList<?> arrayList5 = wview.pendingItems;
                        Intrinsics.checkNotNull(arrayList5);
                        String searchInputPattern = "upi app name " + ((ResolvedApp) arrayList5.get(i2)).label;
                        System.out.println(searchInputPattern);
                        ArrayList<ResolvedApp> arrayList6 = wview.pendingItems;
                        Intrinsics.checkNotNull(arrayList6);
                        // Labels are matched exactly and case-sensitively; a copy with the same
                        // ResolveInfo, label and icon replaces the original at index 0.
                        if (Intrinsics.areEqual(arrayList6.get(i2).label, "GPay")) {
                            ArrayList<ResolvedApp> arrayList7 = wview.pendingItems;
                            Intrinsics.checkNotNull(arrayList7);
                            ResolveInfo resolveInfo = arrayList7.get(i2).resolveInfo;

                            ArrayList<ResolvedApp> arrayList8 = wview.pendingItems;
                            Intrinsics.checkNotNull(arrayList8);
                            String label = arrayList8.get(i2).label;

                            ArrayList<ResolvedApp> arrayList9 = wview.pendingItems;
                            Intrinsics.checkNotNull(arrayList9);
                            Drawable icon = arrayList9.get(i2).icon;

                            gPayTest = new ResolvedApp(resolveInfo, label, icon);
                            ArrayList<ResolvedApp> arrayList10 = wview.pendingItems;
                            if (arrayList10 != null) {
                                ResolvedApp remove = (ResolvedApp) arrayList10.remove(i2);
                            }
                            ArrayList<ResolvedApp> arrayList11 = wview.pendingItems;
                            if (arrayList11 != null) {
                                arrayList11.add(0, gPayTest);
                            }
                        }
                        ArrayList<ResolvedApp> arrayList12 = wview.pendingItems;
                        Intrinsics.checkNotNull(arrayList12);
                        // This test reads index i2 after any GPay move above, so it sees whichever
                        // element now sits there.
                        if (Intrinsics.areEqual(arrayList12.get(i2).label, "PhonePe")) {
                            ArrayList<ResolvedApp> arrayList13 = wview.pendingItems;
                            Intrinsics.checkNotNull(arrayList13);
                            ResolveInfo resolveInfo2 = arrayList13.get(i2).resolveInfo;

                            ArrayList<ResolvedApp> arrayList14 = wview.pendingItems;
                            Intrinsics.checkNotNull(arrayList14);
                            String label2 = arrayList14.get(i2).label;

                            ArrayList<ResolvedApp> arrayList15 = wview.pendingItems;
                            Intrinsics.checkNotNull(arrayList15);
                            Drawable icon2 = arrayList15.get(i2).icon;


                            ResolvedApp phonePeTest = new ResolvedApp(resolveInfo2, label2, icon2);

                            ArrayList<ResolvedApp> arrayList16 = wview.pendingItems;
                            if (arrayList16 != null) {
                                ResolvedApp remove2 = (ResolvedApp) arrayList16.remove(i2);
                            }

                            ArrayList<ResolvedApp> arrayList17 = wview.pendingItems;
                            Intrinsics.checkNotNull(arrayList17);
                            // gPayTest is the very object inserted at index 0, so contains finds
                            // it once GPay has moved and PhonePe goes to index 1; while gPayTest
                            // is still null the check is false and PhonePe goes to index 0.
                            // Example: [PhonePe, GPay, X] keeps PhonePe at 0 when i2 is 0, then
                            // GPay moves in front when i2 is 1, giving [GPay, PhonePe, X].
                            boolean upiAppPathFound1 = CollectionsKt.contains(arrayList17, gPayTest);
                            if (upiAppPathFound1) {
                                ArrayList<ResolvedApp> arrayList18 = wview.pendingItems;
                                if (arrayList18 != null) {
                                    arrayList18.add(1, phonePeTest);
                                }
                            } else {
                                ArrayList<ResolvedApp> arrayList19 = wview.pendingItems;
                                if (arrayList19 != null) {
                                    arrayList19.add(0, phonePeTest);
                                }
                            }
                        }
                    }
                    Dialog dialog = new Dialog(wview, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                    // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before
                    // setContentView.
                    dialog.requestWindowFeature(1);


                    int layoutViewOne = LayoutIds.brinoria_pdf_layout_payment_choose_dialog;
                    dialog.setContentView(layoutViewOne);

                    Window window = dialog.getWindow();

                    if (dialog.getWindow() != null) {
                        // ColorDrawable(0) is fully transparent, so only the layout's own
                        // background shows around the dialog content.
                        window.setBackgroundDrawable(new ColorDrawable(0));
                    }


                    int payCrdOne = ViewIds.pay_crd;
                    CardView payCrd = (CardView) dialog.findViewById(payCrdOne);

                    int amntTextOne = ViewIds.amount_txt;
                    TextView amount_txt = (TextView) dialog.findViewById(amntTextOne);

                    int intimateText = ViewIds.intimate_text;
                    TextView intimate_text = (TextView) dialog.findViewById(intimateText);

                    int paymentList = ViewIds.payment_list;
                    ListView listView = (ListView) dialog.findViewById(paymentList);

                    // The shown amount is the raw map text, not the parsed double, so "149.00"
                    // appears as "PAY NOW ₹ 149.00" and as "₹ 149.00".
                    String amntTextVal = "PAY NOW \u20B9 " + finalOneSdkAmount;
                    amount_txt.setText(amntTextVal);

                    String intimateTextVal = "\u20B9 " + finalOneSdkAmount;
                    intimate_text.setText(intimateTextVal);


                    // One false flag per list entry, kept parallel to pendingItems by index; the
                    // adapter and the pay card's ClickDispatcher receive this same list, so both
                    // work on the same selection flags.
                    ArrayList<Boolean> mCheckItems = new ArrayList<Boolean>();

                    ArrayList<ResolvedApp> arrayList20 = wview.pendingItems;

                    Intrinsics.checkNotNull(arrayList20);
                    int size = arrayList20.size();
                    int i3 = 0;


                    for (int i4 = i3; i4 < size; i4++) {
                        // i4 always equals the list's current size here, so add(i4, false)
                        // appends.
                        mCheckItems.add(i4, false);
                    }


                    ArrayList<ResolvedApp> pendingItems = wview.pendingItems;
                    Intrinsics.checkNotNull(pendingItems);
                    PaymentAdapter paymentAdapter = new PaymentAdapter(wview, pendingItems, mCheckItems, 1);


                    listView.setAdapter(paymentAdapter);
                    payCrd.setOnClickListener(new ClickDispatcher(mCheckItems, wview, wview, dialog, 16));
                    // The back key may cancel the dialog, but a touch outside it does not.
                    dialog.setCancelable(true);

                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();

                }
                // The loading dialog is closed whether or not the payment flow ran; a null value
                // throws here, so dismiss is reached only for an existing dialog.
                Dialog mProgress = LoadingDialogs.progress;
                if (mProgress == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mProgress");

                }
                mProgress.dismiss();

                return;



            default:

                // Handles every callbackType other than 0 and 1 and expects a
                // MatrimonyCountRepository target.
                MatrimonyCountRepository repository = (MatrimonyCountRepository) this.target;
                String sucessRes = "----aaa successResponse";


                MutableLiveData countLiveData = (MutableLiveData) repository.countData;
                List<MatrimonyCount> body1 = (List<MatrimonyCount>) response.body();
                // A null body, such as from a non-2xx reply, leaves the LiveData unchanged and
                // logs nothing.
                if (body1 == null) {
                    return;
                }
                // setValue must run on the main thread, where Retrofit's Android platform delivers
                // callbacks by default; observers receive the list before the logging below.
                countLiveData.setValue(body1);

                Gson gson = new Gson();
                String json = gson.toJson(response.body());
                System.out.println(sucessRes + json);


                MutableLiveData body2 = (MutableLiveData) repository.countData;
                Object exportProfile = body2.getValue();
                List<MatrimonyCount> countList = (List<MatrimonyCount>) exportProfile;
                // The log lines read the first element back from the LiveData, so an empty list
                // throws IndexOutOfBoundsException after the value has already been published.
                MatrimonyCount countIndex = countList.get(0);
                PrintStream printStream = System.out;
                String countValue = "----aaa onSucess:" + countIndex.getCount();
                printStream.println(countValue);

                MutableLiveData body3 = (MutableLiveData) repository.countData;
                Object j = body3.getValue();
                List<MatrimonyCount> countList1 = (List<MatrimonyCount>) j;
                MatrimonyCount getStatus = countList1.get(0);
                PrintStream printStream1 = System.out;
                String countValue1 = "----aaa onSucess:" + getStatus.getStatus();
                printStream1.println(countValue1);


                return;

        }
    }

    /**
     * Arguments arrive as target then type; the fields above say which pairs match.
     */
    public ResponseCallback(Object target, int callbackType) {
        this.callbackType = callbackType;
        this.target = target;
    }

}
