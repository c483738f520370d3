/*
 * Handles the server reply carrying payment parameters, then drives a payment through the Paytm
 * native SDK and reports its outcome. onResponse copies the first reply entry into the fragment's
 * params, builds the SDK for production, and gathers installed UPI apps plus three card and bank
 * entries into fragment.list. It then shows a chooser dialog whose pay button starts a card or UPI
 * transaction with the fragment as listener. onTransactionResponse parses the SDK result into
 * TXN_* keys and hands them to fragment.launchWebview. All state passes through the fragment's
 * fields, and every error callback dismisses the shared LoadingDialogs progress dialog.
 */
package app.payment3;

import brinoria.pdf.store.library.R;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.resolve.ResolvedApp;
import dialogs.LoadingDialogs;
import payment.params.PaymentParams;

import net.one97.paytm.nativesdk.BasePaytmSDK;
import net.one97.paytm.nativesdk.PaytmSDK;
import net.one97.paytm.nativesdk.Utils.Server;
import net.one97.paytm.nativesdk.app.CardProcessTransactionListener;
import net.one97.paytm.nativesdk.paymethods.model.processtransaction.ProcessTransactionInfo;
import net.one97.paytm.nativesdk.transcation.model.TransactionInfo;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UpiPaymentCallback implements Callback<List<PaymentParams>>, CardProcessTransactionListener {
    /**
     * Holds the shared state both callbacks read and write: web_txnurl, params, paytmSdk, list and
     * payTxnTimer.
     */
    public final CategoryProductFragment fragment;
    /**
     * Used only as the context for PaytmSDK.Builder; onResponse uses the fragment's activity for
     * everything else.
     */
    public final Context context;

    public UpiPaymentCallback(CategoryProductFragment fragment, FragmentActivity context) {
        this.fragment = fragment;
        this.context = context;
    }

    /**
     * Each SDK error callback dismisses the progress dialog only if it is showing, then toasts on
     * the fragment's activity. requireActivity() throws if the fragment is detached.
     */
    @Override
    public void networkError() {
        if (LoadingDialogs.getMProgress().isShowing()) LoadingDialogs.getMProgress().dismiss();
        Toast.makeText(fragment.requireActivity(), "Payment network error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressedCancelTransaction() {
        if (LoadingDialogs.getMProgress().isShowing()) LoadingDialogs.getMProgress().dismiss();
        Toast.makeText(fragment.requireActivity(), "Payment on back pressed cancel transaction", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCardProcessTransactionResponse(ProcessTransactionInfo processTransactionInfo) {
        if (LoadingDialogs.getMProgress().isShowing()) LoadingDialogs.getMProgress().dismiss();
        Toast.makeText(fragment.requireActivity(), "Payment on Card Process Transaction Response", Toast.LENGTH_SHORT).show();
    }

    /**
     * A failed call never reaches onResponse, so no dialog opens; the error is only printed.
     */
    @Override
    public void onFailure(Call<List<PaymentParams>> call, Throwable t) {
        if (LoadingDialogs.getMProgress().isShowing()) LoadingDialogs.getMProgress().dismiss();
        call.cancel();
        System.out.println("==== map error : " + t);
    }

    @Override
    public void onGenericError(int i, String s) {
        if (LoadingDialogs.getMProgress().isShowing()) LoadingDialogs.getMProgress().dismiss();
        Toast.makeText(fragment.requireActivity(), "Payment on generic error", Toast.LENGTH_SHORT).show();
    }

    @SuppressLint({"SuspiciousIndexOf", "NotifyDataSetChanged", "SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public void onResponse(Call<List<PaymentParams>> call, Response<List<PaymentParams>> response) {
        assert response.body() != null;
        if (!response.body().get(0).getToken().isEmpty()) {
            assert response.body() != null;
            String callbackUrl = response.body().get(0).getCALLBACK_URL();
            Objects.requireNonNull(callbackUrl);
            fragment.web_txnurl = callbackUrl;
            HashMap<String, String> params = fragment.params;
            assert response.body() != null;
            // String.valueOf turns a null getter result into the text "null" rather than failing
            // here.
            params.put("upi_mid", String.valueOf(response.body().get(0).getMid()));
            assert response.body() != null;
            params.put("upi_order_id", String.valueOf(response.body().get(0).getORDER_ID()));
            assert response.body() != null;
            params.put("upi_token", String.valueOf(response.body().get(0).getToken()));
            assert response.body() != null;
            params.put("upi_amount", String.valueOf(response.body().get(0).getTXN_AMOUNT()));
            // The transaction token is kept out of the log
            HashMap<String, String> loggedParams = new HashMap<>(params);
            loggedParams.put("upi_token", "***");
            System.out.println("upi_status : " + loggedParams);
            // The amount goes back through String.valueOf and Double.parseDouble. A stored "null"
            // or other non-numeric text throws NumberFormatException, and no SDK is built.
            PaytmSDK.Builder  builder = new PaytmSDK.Builder(context,
                    String.valueOf(params.get("upi_mid")),
                    String.valueOf(params.get("upi_order_id")),
                    String.valueOf(params.get("upi_token")),
                    Double.parseDouble(String.valueOf(params.get("upi_amount"))), this);

            // The server is set before build() so the built SDK instance targets production.
            BasePaytmSDK.setServer(Server.PRODUCTION);

            fragment.paytmSdk = builder.build();
            // This local shadows the context field, so the rest of the method and the click
            // handler use the fragment's activity.
            FragmentActivity context;
            context = fragment.requireActivity();
            String key_amount = String.valueOf(params.get("upi_amount"));

            try {
                Uri.Builder builder2 = new Uri.Builder();
                builder2.scheme("upi").authority("pay");
                // If this call throws, the exception is only printed and fragment.list keeps
                // whatever it held before.
                fragment.list = BasePaytmSDK.getPaymentsHelper().getUpiAppsInstalled(context);
                if (fragment.list != null) {
                    System.out.println("upiAppsInstalled.size  : " + fragment.list.size());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // These entries have a null resolveInfo, and the click handler routes them by label
            // rather than by app.
            ResolvedApp debitCardApp = new ResolvedApp(null, "Debit Card", ContextCompat.getDrawable(context,
                    R.drawable.brinoria_pdf_image_credit_card));
            ResolvedApp creditCardApp = new ResolvedApp(null, "Credit Card", ContextCompat.getDrawable(context,
                    R.drawable.brinoria_pdf_image_credit_card));
            ResolvedApp nBankingApp = new ResolvedApp(null, "Net Banking", ContextCompat.getDrawable(context,
                    R.drawable.brinoria_pdf_image_cashless_payment));
            ResolvedApp gpayApp = null;
            ResolvedApp phonePeApp;
            // The card and bank entries are appended after the UPI apps, so they sit at the end
            // unless reordering shifts them.
            if (fragment.list != null) fragment.list.add(debitCardApp);
            if (fragment.list != null) fragment.list.add(creditCardApp);
            if (fragment.list != null) fragment.list.add(nBankingApp);
            assert fragment.list != null;
            // Move GPay to the top and PhonePe right after it
            for (int i = 0; i < fragment.list.size(); i++) {
                System.out.println("upi app name " + fragment.list.get(i).label);
                if ("GPay".equals(fragment.list.get(i).label)) {
                    gpayApp = new ResolvedApp(fragment.list.get(i).resolveInfo, fragment.list.get(i).label, fragment.list.get(i).icon);
                    assert fragment.list != null;
                    fragment.list.remove(i);
                    if (fragment.list != null) fragment.list.add(0, gpayApp);
                }
                if ("PhonePe".equals(fragment.list.get(i).label)) {
                    phonePeApp = new ResolvedApp(fragment.list.get(i).resolveInfo, fragment.list.get(i).label, fragment.list.get(i).icon);
                    fragment.list.remove(i);
                    // contains() finds gpayApp because that exact instance was inserted. gpayApp
                    // stays null when no GPay entry was seen first.
                    if (fragment.list.contains(gpayApp)) {
                        if (fragment.list != null) fragment.list.add(1, phonePeApp);
                    } else {
                        if (fragment.list != null) fragment.list.add(0, phonePeApp);
                    }
                }
            }
            Dialog payment_choose_dialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
            payment_choose_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            payment_choose_dialog.setContentView(R.layout.brinoria_pdf_layout_payment_choose_dialog);
            if (payment_choose_dialog.getWindow() != null) {
                // A ColorDrawable of 0 is fully transparent, so only the layout's own content
                // shows.
                payment_choose_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }
            CardView pay_crd = payment_choose_dialog.findViewById(R.id.pay_crd);
            TextView amount_txt = payment_choose_dialog.findViewById(R.id.amount_txt);
            TextView intimate_text = payment_choose_dialog.findViewById(R.id.intimate_text);
            ListView payment_list = payment_choose_dialog.findViewById(R.id.payment_list);
            amount_txt.setText("PAY NOW ₹ " + key_amount);
            intimate_text.setText("₹ " + key_amount);
            // One false flag per list entry, in the list's final order. The list is handed to
            // PaymentAdapter, and the click handler reads these flags.
            ArrayList<Boolean> selectedItems = new ArrayList<>();
            assert fragment.list != null;
            for (int i = 0; i < fragment.list.size(); i++) {
                selectedItems.add(i, false);
            }
            assert fragment.list != null;
            PaymentAdapter paymentAdapter = new PaymentAdapter(context, fragment.list, selectedItems, 0);
            payment_list.setAdapter(paymentAdapter);
            pay_crd.setOnClickListener(view -> {
                boolean isSelect = false;
                ResolvedApp selectedApp = null;
                // Position defaults to 0, but isSelect stays false when no flag is true, so the
                // toast branch wins before any selected app is used.
                int position = 0;
                for (int i = 0; i < selectedItems.size(); i++) {
                    if (selectedItems.get(i)) {
                        position = i;
                        isSelect = true;
                        break;
                    }
                }



                if (fragment.list != null && !fragment.list.isEmpty()) {
                    assert !fragment.list.isEmpty();
                    assert fragment.list != null;
                    // The bounds check leaves selectedApp null if the list shrank below the chosen
                    // position, and then no branch below fires.
                    if (fragment.list.size() > position) {
                        assert !fragment.list.isEmpty();
                        assert fragment.list != null;
                        selectedApp = fragment.list.get(position);
                    }
                }
                if (!isSelect) {
                    Toast.makeText(context, "Please select any payment", Toast.LENGTH_SHORT).show();
                } else if (selectedApp != null && selectedApp.label.equals("Debit Card")) {
                    if (fragment.paytmSdk != null) {
                        fragment.paytmSdk.startPaymentTransaction(payment_choose_dialog.getContext(),
                                true,
                                true,
                                fragment);
                        payment_choose_dialog.dismiss();
                        // This toggles the progress dialog: it shows it if hidden and otherwise
                        // dismisses it.
                        if (!LoadingDialogs.getMProgress().isShowing())
                            LoadingDialogs.getMProgress().show();
                        else LoadingDialogs.getMProgress().dismiss();
                    } else Toast.makeText(context, "SDK not initialized", Toast.LENGTH_SHORT).show();
                } else if (selectedApp != null && selectedApp.label.equals("Credit Card")) {
                    if (fragment.paytmSdk != null) {
                        fragment.paytmSdk.startPaymentTransaction(payment_choose_dialog.getContext(),
                                true,
                                true,
                                fragment);
                        payment_choose_dialog.dismiss();
                        if (!LoadingDialogs.getMProgress().isShowing())
                            LoadingDialogs.getMProgress().show();
                        else LoadingDialogs.getMProgress().dismiss();
                    } else Toast.makeText(context, "SDK not initialized", Toast.LENGTH_SHORT).show();
                } else if (selectedApp != null && selectedApp.label.equals("Net Banking")) {
                    if (fragment.paytmSdk != null) {
                        fragment.paytmSdk.startPaymentTransaction(payment_choose_dialog.getContext(),
                                true,
                                true,
                                fragment);
                        payment_choose_dialog.dismiss();
                        if (!LoadingDialogs.getMProgress().isShowing())
                            LoadingDialogs.getMProgress().show();
                        else LoadingDialogs.getMProgress().dismiss();
                    } else Toast.makeText(context, "SDK not initialized", Toast.LENGTH_SHORT).show();
                } else if (selectedApp != null) {
                    if (fragment.paytmSdk != null) {
                        // UPI apps are launched through their resolveInfo, which the card and bank
                        // entries lack, so they must be caught by the label branches first.
                        fragment.paytmSdk.startUpiTransaction(context,
                                selectedApp.resolveInfo,
                                fragment);
                        if (!LoadingDialogs.getMProgress().isShowing())
                            LoadingDialogs.getMProgress().show();
                        else LoadingDialogs.getMProgress().dismiss();
                        payment_choose_dialog.dismiss();
                    } else Toast.makeText(context, "SDK not initialized", Toast.LENGTH_SHORT).show();
                }
            });
            // Back can close the chooser, but a touch outside it cannot.
            payment_choose_dialog.setCancelable(true);
            payment_choose_dialog.setCanceledOnTouchOutside(false);
            payment_choose_dialog.show();
        }
        // Runs after the dialog is shown, and also when the token is empty, so the progress
        // indicator from the request is cleared either way.
        if (LoadingDialogs.getMProgress().isShowing()) LoadingDialogs.getMProgress().dismiss();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onTransactionResponse(TransactionInfo transactionInfo) {
        System.out.print("onTransactionResponse called");
        // The timer is started on every call and cancelled only when transaction info is present.
        // A null transactionInfo or txnInfo leaves it running.
        fragment.payTxnTimer.start();
        if (transactionInfo != null && transactionInfo.getTxnInfo() != null) {
                try {
                    fragment.payTxnTimer.cancel();
                    if (LoadingDialogs.getMProgress().isShowing()) LoadingDialogs.getMProgress().dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Gson serializes the object's fields, so the text carries the nameValuePairs
                // wrapper fields rather than the plain payment keys.
                String txnInfo = new Gson().toJson(transactionInfo.getTxnInfo());
                System.out.println("onTransactionResponse from UPI APPS: " + txnInfo);
                // Unwrap the doubled "nameValuePairs" nesting of the serialized response
                txnInfo = txnInfo.replace("{\"nameValuePairs\":{\"nameValuePairs\":", "");
                // Every run of four closing braces becomes two, balancing the two opening wrappers
                // just removed.
                txnInfo = txnInfo.replace("}}}}", "}}");

            try {
                // The trimmed text must still hold a top-level nameValuePairs object. Otherwise a
                // JSONException is thrown and rethrown unchecked below.
                JSONObject value = new JSONObject(txnInfo).getJSONObject("nameValuePairs");
                System.out.println("value: " + value);
                HashMap<String, String> map = new HashMap<>();
                try {
                    // A missing key is sent as an empty value. launchWebview URL-encodes the
                    // values.
                    String encode = value.optString("STATUS");
                    map.put("TXN_STATUS", encode);
                    String encode2 = value.optString("CHECKSUMHASH");
                    map.put("TXN_CHECKSUMHASH", encode2);
                    String encode3 = value.optString("ORDERID");
                    map.put("TXN_ORDERID", encode3);
                    String encode4 = value.optString("TXNAMOUNT");
                    map.put("TXN_AMOUNT", encode4);
                    String encode5 = value.optString("MID");
                    map.put("TXN_MID", encode5);
                    String encode6 = value.optString("TXNID");
                    map.put("TXN_ID", encode6);
                    String encode7 = value.optString("RESPCODE");
                    map.put("TXN_RESPCODE", encode7);
                    String encode8 = value.optString("BANKTXNID");
                    map.put("TXN_BANKTXNID", encode8);
                    String encode9 = value.optString("CURRENCY");
                    map.put("TXN_CURRENCY", encode9);
                    String encode10 = value.optString("RESPMSG");
                    map.put("TXN_RESPMSG", encode10);
                    System.out.println("onTransactionResponse from UPI APPS: " + map);
                    // The map always holds the same ten TXN_* keys, with values from the SDK's
                    // result keys.
                    fragment.launchWebview(map);
                } catch (RuntimeException e2) {
                    e2.printStackTrace();
                    System.out.println("onTransactionResponse error : " + e2.getMessage());
                }
            } catch (JSONException e) {
                // The JSONException escapes the listener method unchanged. The throw keyword only
                // satisfies the compiler, because rethrowUnchecked never returns.
                throw rethrowUnchecked(e);
            }
        }
    }

    // Lets a checked exception pass through a listener method that declares none
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original exception object is thrown with its
        // own type and stack trace.
        throw (T) thrown;
    }
}
