/*
 * Lists the store's PDF products by category and starts a UPI payment for a chosen product.
 * onCreateView wires the views, the swipe-refresh and spinner listeners and the two timers, then
 * loadCategories fetches the category list (BookListCallback mode 2), and a category choice
 * reaches loadProducts for that category's first page (mode 0). requestPaymentToken posts a
 * payment request for one product id. The payment SDK later calls onTransactionResponse, which
 * flattens the transaction fields into TXN_* entries, and launchWebview form-encodes them and
 * opens Payment_Webview. product_id and web_txnurl are shared across these steps, so the token
 * request has to come before the transaction response.
 */
package app.payment3;

import brinoria.pdf.store.library.R;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import listeners.SpinnerItemSelectedListener;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.one97.paytm.nativesdk.PaytmSDK;
import net.one97.paytm.nativesdk.app.CardProcessTransactionListener;
import net.one97.paytm.nativesdk.paymethods.model.processtransaction.ProcessTransactionInfo;
import net.one97.paytm.nativesdk.transcation.model.TransactionInfo;

import brinoria.pdf.store.library.Payment_Webview;

import org.json.JSONObject;

import util.PrefStore;

import app.jalvovio.ProductPdfAdapter;
import dialogs.LoadingDialogs;
import network.ApiClient;
import com.google.gson.Gson;
import api.ApiService;
import app.quadevik.QuadeVikUtils;

/**
 * Serves as the QuadeVikView the list callbacks work through (via getPdfAdapter and getPdfList)
 * and as the payment SDK's listener. The four error callbacks below each dismiss the shared
 * loading dialog only if it is showing, then show a short toast.
 */
public final class CategoryProductFragment extends Fragment implements QuadeVikView, CardProcessTransactionListener {

    /**
     * Static, so one adapter is shared by every instance of this fragment, and getPdfAdapter
     * returns that shared one.
     */
    public static ProductPdfAdapter adapter;
    public final ArrayList products = new ArrayList<>();
    /**
     * Holds one HashMap per category; loadProducts reads its "id" entry to build the request.
     */
    public final ArrayList categories = new ArrayList<>();
    public final ArrayList loadedItems = new ArrayList<>();
    public int categoryPosition;
    public RecyclerView recyclerView;
    public ApiService apiService;
    public PrefStore prefs;
    /**
     * product_id is set by requestPaymentToken and later passed to the webview. web_txnurl is sent
     * as the "url" extra, so it is still empty unless assigned before launchWebview runs.
     */
    public String language,web_txnurl = "",product_id ="";
    public ProgressDialog progressDialog;
    public ArrayList<app.resolve.ResolvedApp> list;
    public AppCompatSpinner categorySpinner;
    public TextView emptyText;
    public ImageView emptyImage;
    public RelativeLayout emptyLayout;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Both timers are built in onCreateView (payTxnTimer with mode 0, pTimer with mode 1), so they
     * must exist before the SDK calls onTransactionResponse.
     */
    public PaymentTimeoutTimer pTimer, payTxnTimer;
    public PaytmSDK paytmSdk;
    public final HashMap params = new HashMap<>();

    @Override
    public void onGenericError(int i, String s) {
        if (LoadingDialogs.mProgress.isShowing()) LoadingDialogs.mProgress.dismiss();
        Toast.makeText(requireActivity(), "Payment " + "on generic error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void networkError() {
        if (LoadingDialogs.mProgress.isShowing()) LoadingDialogs.mProgress.dismiss();
        Toast.makeText(requireActivity(), "Payment network error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressedCancelTransaction() {
        if (LoadingDialogs.mProgress.isShowing()) LoadingDialogs.mProgress.dismiss();
        Toast.makeText(requireActivity(), "Payment " + "on back pressed cancel transaction", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCardProcessTransactionResponse(ProcessTransactionInfo processTransactionInfo) {
        if (LoadingDialogs.mProgress.isShowing()) LoadingDialogs.mProgress.dismiss();
        Toast.makeText(requireActivity(), "Payment " + "on Card Process Transaction Response", Toast.LENGTH_SHORT).show();
    }

    @Override
    public ProductPdfAdapter getPdfAdapter() {
        return adapter;
    }

    @Override
    public RecyclerView getPdfList() {
        return recyclerView;
    }

    /**
     * Stores mid as product_id and posts a UPI payment request built from stored preferences, and
     * UpiPaymentCallback handles the reply. Any exception, including the encoding one, is rethrown
     * unchecked through sneakyThrow.
     */
    @Override
    public void requestPaymentToken(String mid) {
        try {
            FragmentActivity context = requireActivity();
            product_id = mid;
            String value;
            HashMap map;
            PrefStore preferenceStorage = new PrefStore(14, null);
            map = new HashMap<String, String>();
            map.put("action", "payment");
            map.put("payment_type", "upi_payment");
            map.put("productid", "" + product_id + "");
            // Only the phone number is URL-encoded before it goes into the map. A missing
            // preference is concatenated as the text "null".
            value = "" + URLEncoder.encode("" + preferenceStorage.getString(context, "mobile_no") + "", "UTF-8") + "";
            map.put("phonenumber", value);
            value = "" + preferenceStorage.getString(context, "campaign") + "";
            map.put("campaign", value);
            System.out.println("==== map input : " + map);
            ApiClient.getService().getPaymentToken(map).enqueue(new UpiPaymentCallback(this, context));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    //  Check Transaction Status - UPI
    @Override
    public void onTransactionResponse(TransactionInfo transactionInfo) {
        try {
            System.out.print("onTransactionResponse called");
            // The timer starts first and is cancelled at once when transaction info is present.
            // With null info it keeps running and nothing else happens here.
            pTimer.start();
            if (transactionInfo != null && transactionInfo.getTxnInfo() != null) {
                try {
                    pTimer.cancel();
                    if (LoadingDialogs.mProgress.isShowing()) LoadingDialogs.mProgress.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String json = new Gson().toJson(transactionInfo.getTxnInfo());
                System.out.println("onTransactionResponse from UPI APPS: " + json);

                // Gson serialises the SDK's JSON object with its internal nameValuePairs wrapper.
                // These two replacements strip one doubled wrapper and two matching closing
                // braces, so the next line finds the fields under a single top-level
                // nameValuePairs key. If the shape differs, the JSONException is not caught by the
                // inner handler and is rethrown by the outer catch.
                json = json.replace("{\"nameValuePairs\":{\"nameValuePairs\":", "");
                json = json.replace("}}}}", "}}");
                JSONObject json2 = new JSONObject(json).getJSONObject("nameValuePairs");
                System.out.println("value: " + json2);
                HashMap map = new HashMap<>();
                // optString returns "" for a missing key, so all ten TXN_ entries are always put,
                // some perhaps empty. Each field is renamed with a TXN_ prefix (for example STATUS
                // becomes TXN_STATUS), and launchWebview strips it again.
                try {
                    String key = "TXN_STATUS";
                    String value = json2.optString("STATUS");
                    String result = value;
                    map.put(key, result);
                    key = "TXN_CHECKSUMHASH";
                    value = json2.optString("CHECKSUMHASH");
                    result = value;
                    map.put(key, result);
                   key = "TXN_ORDERID";
                    value = json2.optString("ORDERID");
                    result = value;
                    map.put(key, result);
                    key = "TXN_AMOUNT";
                    value = json2.optString("TXNAMOUNT");
                    result = value;
                    map.put(key, result);
                    key = "TXN_MID";
                    value = json2.optString("MID");
                    result = value;
                    map.put(key, result);

                    key = "TXN_ID";
                    value = json2.optString("TXNID");
                    result = value;
                    map.put(key, result);
                    key = "TXN_RESPCODE";
                    value = json2.optString("RESPCODE");
                    result = value;
                    map.put(key, result);
                    key = "TXN_BANKTXNID";
                    value = json2.optString("BANKTXNID");
                    result = value;
                    map.put(key, result);

                    key = "TXN_CURRENCY";
                    value = json2.optString("CURRENCY");
                    result = value;
                    map.put(key, result);
                    key = "TXN_RESPMSG";
                    value = json2.optString("RESPMSG");
                    result = value;
                    map.put(key, result);

                    System.out.println("onTransactionResponse from UPI APPS: " + map);
                    launchWebview(map);
                } catch (RuntimeException e2) {
                    e2.printStackTrace();
                    System.out.println("onTransactionResponse error : " + e2.getMessage());
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Builds a form-encoded body in a fixed field order, for example
     * "STATUS=TXN_SUCCESS&CHECKSUMHASH=...&RESPMSG=...&PAYMENTMODE=UPI". An absent key becomes the
     * text "null" through the string concatenation, and if encoding fails the "post" extra is the
     * text "null".
     */
    public final void launchWebview(HashMap map) {
        String str;
        try {
            Object obj = map.get("TXN_STATUS");
            Object obj2 = map.get("TXN_CHECKSUMHASH");
            Object obj3 = map.get("TXN_ORDERID");
            Object obj4 = map.get("TXN_AMOUNT");
            Object obj5 = map.get("TXN_MID");
            Object obj6 = map.get("TXN_ID");
            Object obj7 = map.get("TXN_RESPCODE");
            Object obj8 = map.get("TXN_BANKTXNID");
            Object obj9 = map.get("TXN_CURRENCY");
            Object obj10 = map.get("TXN_RESPMSG");
            StringBuilder post = new StringBuilder();
            post.append("STATUS");
            post.append("=");
            post.append(URLEncoder.encode("" + obj + "", "UTF-8"));
            post.append("&").append("CHECKSUMHASH").append("=").append(URLEncoder.encode("" + obj2 + "", "UTF-8"));

            post.append("&").append("ORDERID").append("=").append(URLEncoder.encode("" + obj3 + "", "UTF-8"));

            post.append("&").append("TXNAMOUNT").append("=").append(URLEncoder.encode("" + obj4 + "", "UTF-8"));

            post.append("&").append("MID").append("=").append(URLEncoder.encode("" + obj5 + "", "UTF-8"));

            post.append("&").append("TXNID").append("=").append(URLEncoder.encode("" + obj6 + "", "UTF-8"));

            post.append("&").append("RESPCODE").append("=").append(URLEncoder.encode("" + obj7 + "", "UTF-8"));
            post.append("&").append("BANKTXNID").append("=").append(URLEncoder.encode("" + obj8 + "", "UTF-8"));
            post.append("&").append("CURRENCY").append("=").append(URLEncoder.encode("" + obj9 + "", "UTF-8"));
            post.append("&").append("RESPMSG").append("=").append(URLEncoder.encode("" + obj10 + "", "UTF-8"));

            //  For UPI APPS
            post.append("&").append("PAYMENTMODE").append("=").append(URLEncoder.encode("UPI", "UTF-8"));
            str = post.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            str = null;
        }
        // An empty TXN_FROM makes WebviewJsBridge take its non-OTP branch once the payment page
        // reports back.
        prefs.putString(requireActivity(), "TXN_FROM", "");
        Intent intent = new Intent(requireActivity(), Payment_Webview.class);
        intent.putExtra("url", ""+ web_txnurl + "");
        intent.putExtra("post", "" + str + "");
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(product_id);
        intent.putExtra("product_id", sb.toString());
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.content_main1_pdf, container, false);
        prefs = new PrefStore(14, null);
        progressDialog = QuadeVikUtils.createProgressDialog(getActivity(), requireActivity().getResources().getString(R.string.loading_page_pdf), false);
        recyclerView = inflate.findViewById(R.id.rc_view);
        categorySpinner = inflate.findViewById(R.id.category_spinner);
        apiService = ApiClient.getService();
        language = prefs.getString(getActivity(), "Language_id");
        emptyLayout = inflate.findViewById(R.id.empty_lay);
        emptyImage = inflate.findViewById(R.id.empty_imgg);
        emptyText = inflate.findViewById(R.id.empty_txttt);
        swipeRefresh = inflate.findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setColorSchemeResources(android.R.color.holo_green_light, android.R.color.holo_blue_dark, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Pull-to-refresh is handled by PaginationListener. Category choices go to
        // SpinnerItemSelectedListener in its mode 2.
        swipeRefresh.setOnRefreshListener(new PaginationListener(this));
        categorySpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, 2));

        // Needs apiService, language and progressDialog, so it must stay after their assignments
        // above.
        loadCategories();
        payTxnTimer = new PaymentTimeoutTimer(this, 0);
        pTimer = new PaymentTimeoutTimer(this, 1);

        return inflate;
    }

    /**
     * n indexes categories, so it must be below categories.size(). The list stays hidden until the
     * reply arrives.
     */
    public final void loadProducts(int n) {
        recyclerView.setVisibility(View.GONE);
        String id;
        Map<String, String> map;
        HashMap category = (HashMap) categories.get(n);
        id = "" + category.get("id");
        // The map returned here must accept further entries, because four more are put into it
        // below.
        map = util.TextHelpers.singleEntryMap("action", "get_product_list");
        // A category's first page: its reply (BookListCallback mode 0) replaces the list the shown
        // adapter reads, so the list is not emptied here behind that adapter, and two selections
        // of a category (the spinner may report one twice) still list each book once.
        map.put("count", "0");
        // language comes from the "Language_id" preference and may be null if that was never
        // stored.
        map.put("language", language);
        map.put("category", id);
        map.put("v_code", "1");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        apiService.request(map).enqueue(new BookListCallback(this, 0));
    }

    public final void loadCategories() {
        // The category position is reset each time categories are reloaded, including the reload
        // from onResume.
        categoryPosition = 0;
        Map<String, String> map = util.TextHelpers.singleEntryMap("action", "category");
        map.put("language", language);
        progressDialog.show();
        // Mode 2 of BookListCallback handles the category reply. The dialog shown just above is
        // left for that reply to close.
        apiService.request(map).enqueue(new BookListCallback(this, 2));
    }

    @Override
    public void onResume() {
        super.onResume();
        if ("onload".equals(prefs.getString(getActivity(), "lang_set_load"))) {
            prefs.putString(getActivity(), "lang_set_load", "");
            if (!QuadeVikUtils.isNetworkAvailable(getActivity())) {
                swipeRefresh.setRefreshing(false);
                recyclerView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                categorySpinner.setVisibility(View.GONE);
                return;
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                categorySpinner.setVisibility(View.VISIBLE);
                swipeRefresh.setRefreshing(true);
                loadedItems.clear();
                language = prefs.getString(getActivity(), "Language_id");
                loadCategories();
            }
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
        // declared return type only lets callers write "throw sneakyThrow(th)"; no value is ever
        // returned.
        throw (T) th;
    }
}
