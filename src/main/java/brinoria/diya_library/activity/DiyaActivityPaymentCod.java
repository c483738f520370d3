/*
 * Shows a cash-on-delivery checkout page in a WebView by posting a form built from data saved in
 * shared preferences. onCreate reads three saved JSON lists (user, cart lines, price details),
 * joins the cart lines' product ids, cart ids and quantities into comma-separated strings, and
 * adds the first price entry's amount to its COD shipping amount. It then URL-encodes everything
 * into a form body, posts it to UseString.URL_COD_PAYMENT and configures the WebView. The page
 * reports back through WebAppInterface, registered as "Android", whose showToast turns keywords
 * into closing the screen or jumping to another activity.
 */
package brinoria.diya_library.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;

import brinoria.diya_library.DiyaSharedPreference;
import brinoria.diya_library.R;
import brinoria.diya_library.UseMe;
import brinoria.diya_library.UseString;
import brinoria.diya_library.pojo.DiyaCartList;
import brinoria.diya_library.pojo.DiyaOtpCheck;
import brinoria.diya_library.rectrofit.DiyaAPIInterface;
import brinoria.diya_library.rectrofit.DiyaRetrofitInstance;

/**
 * The form is built once in onCreate from the fields below, so calling the public setters
 * afterwards does not change what was already posted.
 */
public final class DiyaActivityPaymentCod extends AppCompatActivity {
    public Toolbar toolbar;
    public WebView webView;
    private DiyaSharedPreference diyaSharedPreference = new DiyaSharedPreference();

    private Gson gson;
    /**
     * Reused for three TypeTokens in turn; after onCreate it holds the ItemDetail list type, which
     * is what getType returns.
     */
    private Type type;
    private ArrayList<DiyaOtpCheck.UserDtail> arrayListUser = new ArrayList<>();
    private ArrayList<DiyaCartList.ItemDetail> arrayItemDetail = new ArrayList<>();
    private ArrayList<DiyaCartList.CartListDetail> arrayCartListDetail = new ArrayList<>();
    /**
     * Start empty so the join loop can tell the first value, which gets no leading comma, from
     * later ones.
     */
    private String pro_id = "", cart_id = "", quantity = "";
    private String url = "";
    private DiyaAPIInterface diyaApiInterface;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diya_layout_web);

        // Built once here and only exposed through getDiyaApiInterface and replaced through
        // setDiyaApiInterface.
        diyaApiInterface = DiyaRetrofitInstance.getInstance().create(DiyaAPIInterface.class);

        gson = new Gson();
        View toolbarView = findViewById(R.id.toolbar);
        setToolbar((Toolbar) toolbarView);
        setSupportActionBar(getToolbar());
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        ActionBar supportActionBar2 = getSupportActionBar();
        supportActionBar2.setDisplayShowHomeEnabled(true);
        ActionBar supportActionBar3 = getSupportActionBar();
        supportActionBar3.setHomeAsUpIndicator(R.drawable.diya_icon_back_arrow);

        View webViewView = findViewById(R.id.web);
        setWebView((WebView) webViewView);
        // The three lists are read as JSON strings stored under these keys; Gson turns each into a
        // typed list below.
        String userJson = diyaSharedPreference.getString(this, "ARRAY_USER_DETAILS");
        String placeOrderJson = diyaSharedPreference.getString(this, "ARRAY_USER_PLACE_ORDER_LIST");
        String paymentJson = diyaSharedPreference.getString(this, "ARRAY_USER_PAY_DETAILS");
        // A TypeToken keeps the generic element type, which a plain ArrayList.class would lose, so
        // Gson builds UserDtail objects rather than generic maps.
        type = new TypeToken<ArrayList<DiyaOtpCheck.UserDtail>>() {
        }.getType();
        Gson userGson = this.gson;
        Object parsedUsers = userGson.fromJson(userJson, type);
        arrayListUser = (ArrayList) parsedUsers;
        type = new TypeToken<ArrayList<DiyaCartList.CartListDetail>>() {
        }.getType();
        Gson placeOrderGson = this.gson;
        Object parsedCartList = placeOrderGson.fromJson(placeOrderJson, type);
        this.arrayCartListDetail = (ArrayList) parsedCartList;
        type = new TypeToken<ArrayList<DiyaCartList.ItemDetail>>() {
        }.getType();
        Gson paymentGson = this.gson;
        Object parsedItems = paymentGson.fromJson(paymentJson, type);
        this.arrayItemDetail = (ArrayList) parsedItems;
        // Example: two cart lines with ids 5 and 9, cart ids 11 and 12, quantities 1 and 2 give
        // pro_id "5,9", cart_id "11,12" and quantity "1,2".
        int size = arrayCartListDetail.size();
        for (int i = 0; i < size; i++) {
            if ("".equals(pro_id)) {
                pro_id = arrayCartListDetail.get(i).getId();
            } else {
                pro_id = pro_id + "," + arrayCartListDetail.get(i).getId();
            }
            if ("".equals(cart_id)) {
                cart_id = arrayCartListDetail.get(i).getCartId();
            } else {
                cart_id = cart_id + "," + arrayCartListDetail.get(i).getCartId();
            }
            if ("".equals(quantity)) {
                quantity = arrayCartListDetail.get(i).getQty();
            } else {
                quantity = quantity + "," + arrayCartListDetail.get(i).getQty();
            }
        }
        String codPaymentUrl = UseString.URL_COD_PAYMENT;
        url = codPaymentUrl;
        String postData;
        try {
            // Debug output to standard out; only the first user record is read here and in the
            // form body.
            System.out.println("== diya login_mobile " + arrayListUser.get(0).getLoginMobile());
            System.out.println("== diya mobile " + arrayListUser.get(0).getMobile());
            System.out.println("== diya url " + url);
            System.out.println("== diya c " + diyaSharedPreference.getString(this, "USER_CAMPAIGN").trim());
            System.out.println("== diya s " + diyaSharedPreference.getString(this, "USER_SOURCE").trim());
            System.out.println("== diya m " + diyaSharedPreference.getString(this, "USER_MEDIUM").trim());
            // Only the first price entry is used; for product amount "450" and COD shipping "50"
            // the total is 500. Both must be whole-number strings, since Integer.parseInt throws
            // NumberFormatException otherwise.
            int totalAmount = Integer.parseInt(arrayItemDetail.get(0).getProAmt()) + Integer.parseInt(arrayItemDetail.get(0).getCod_shipping_amt());
            System.out.println("== diya total_amt " + totalAmount);
            // Each value is URL-encoded, so "5,9" is sent as pro_id[]=5%2C9; the "" + prefix turns
            // a null field into the text "null". The bracketed keys are written literally.
            postData = "pro_id[]=" + URLEncoder.encode("" + pro_id, "UTF-8") + "&card_id[]=" + URLEncoder.encode("" + cart_id, "UTF-8") + "&total_qty[]=" + URLEncoder.encode("" + quantity, "UTF-8") + "&total_amt=" + URLEncoder.encode("" + totalAmount, "UTF-8") + "&from_app=" + URLEncoder.encode("" + diyaSharedPreference.getString(this, "USER_APP"), "UTF-8") + "&lang_id=" + URLEncoder.encode("" + diyaSharedPreference.getString(this, "USER_LANGUAGE"), "UTF-8") + "&user_id=" + URLEncoder.encode("" + arrayListUser.get(0).getUser_id(), "UTF-8") + "&name=" + URLEncoder.encode("" + arrayListUser.get(0).getName(), "UTF-8") + "&mobile=" + URLEncoder.encode("" + arrayListUser.get(0).getMobile(), "UTF-8") + "&login_mobile=" + URLEncoder.encode("" + arrayListUser.get(0).getLoginMobile(), "UTF-8") + "&state=" + URLEncoder.encode("" + arrayListUser.get(0).getState_id(), "UTF-8") + "&email=" + URLEncoder.encode("" + arrayListUser.get(0).getEmail(), "UTF-8") + "&address=" + URLEncoder.encode("" + arrayListUser.get(0).getAddress(), "UTF-8") + "&pincode=" + URLEncoder.encode("" + arrayListUser.get(0).getPincode(), "UTF-8") + "&door_no=" + URLEncoder.encode("" + arrayListUser.get(0).getDoor_number(), "UTF-8") + "&street_name=" + URLEncoder.encode("" + arrayListUser.get(0).getStreet(), "UTF-8") + "&city=" + URLEncoder.encode("" + arrayListUser.get(0).getTown_city(), "UTF-8") + "&district=" + URLEncoder.encode("" + arrayListUser.get(0).getDistrict(), "UTF-8") + "&c=" + URLEncoder.encode("" + diyaSharedPreference.getString(this, "USER_CAMPAIGN").trim(), "UTF-8") + "&s=" + URLEncoder.encode("" + diyaSharedPreference.getString(this, "USER_SOURCE").trim(), "UTF-8") + "&m=" + URLEncoder.encode("" + diyaSharedPreference.getString(this, "USER_MEDIUM").trim(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            postData = null;
        }
        System.out.println("== diya postData " + postData);
        // After URL encoding the body is plain ASCII, so the UTF-8 bytes match the characters one
        // to one.
        byte[] bytes = postData.getBytes(StandardCharsets.UTF_8);
        System.out.println("== diya postData " + bytes);
        // postUrl sends the bytes as the body of a POST request to the COD payment address.
        getWebView().postUrl(url, bytes);
        // Page JavaScript reaches WebAppInterface.showToast as Android.showToast(...).
        getWebView().addJavascriptInterface(new WebAppInterface(this), "Android");
        // Initial scale 1 with overview mode and a wide viewport opens the page zoomed out to fit
        // its width.
        getWebView().setInitialScale(1);
        getWebView().getSettings().setLoadWithOverviewMode(true);
        getWebView().getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getWebView().getSettings().setUseWideViewPort(true);
        getWebView().getSettings().setJavaScriptEnabled(true);
        // History, form data and cache are cleared and the cache mode is set so the checkout page
        // is not served from stored copies.
        getWebView().clearHistory();
        getWebView().clearFormData();
        getWebView().clearCache(true);
        WebSettings settings = getWebView().getSettings();
        settings.setCacheMode(2);
        // The page's forced dark setting follows the app's dark mode.
        if (UseMe.isDarkModeOn(this)) {
            // On API 29 and above the compat call is tried first, and on failure the platform
            // WebSettings.setForceDark is called directly with the integer mode.
            if (Build.VERSION.SDK_INT >= 29) {
                try {
                    WebSettingsCompat.setForceDark(getWebView().getSettings(), WebSettingsCompat.FORCE_DARK_ON);
                } catch (Exception e) {
                    e.printStackTrace();
                    getWebView().getSettings().setForceDark(2);
                }
            } else if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(getWebView().getSettings(), 2);
            }
        } else if (Build.VERSION.SDK_INT >= 29) {
            try {
                WebSettingsCompat.setForceDark(getWebView().getSettings(), WebSettingsCompat.FORCE_DARK_OFF);
            } catch (Exception e) {
                e.printStackTrace();
                getWebView().getSettings().setForceDark(0);
            }
        } else if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            WebSettingsCompat.setForceDark(getWebView().getSettings(), 0);
        }
        getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                super.onPageFinished(view, pageUrl);
            }

            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap bitmap) {
                super.onPageStarted(view, pageUrl, bitmap);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                // Returning true below means the WebView never loads a link by itself; this method
                // decides for each one.
                System.out.println("==== link ".concat(link));
                // tel: links open the dialer, and any failure to start it is ignored.
                if (link.startsWith("tel:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse(link));
                        startActivity(intent);
                    } catch (Exception ignored) {
                    }
                } else {
                    // Every other link is loaded in this same WebView.
                    try {
                        view.loadUrl(link);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });
        // Long clicks on the page are consumed so no context menu appears.
        getWebView().setOnLongClickListener(DiyaActivityPaymentCod::consumeLongClick);
    }

    public final void setArrayCartListDetail(ArrayList<DiyaCartList.CartListDetail> arrayCartListDetail) {
        this.arrayCartListDetail = arrayCartListDetail;
    }

    public final void setArrayItemDetail(ArrayList<DiyaCartList.ItemDetail> arrayItemDetail) {
        this.arrayItemDetail = arrayItemDetail;
    }

    public final void setArrayListUser(ArrayList<DiyaOtpCheck.UserDtail> arrayListUser) {
        this.arrayListUser = arrayListUser;
    }

    public final void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public final void setDiyaSharedPreference(DiyaSharedPreference diyaSharedPreference) {
        this.diyaSharedPreference = diyaSharedPreference;
    }

    public final void setPro_id(String pro_id) {
        this.pro_id = pro_id;
    }

    public final void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public final void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setWebView(WebView webView) {
        this.webView = webView;
    }

    public final ArrayList<DiyaCartList.CartListDetail> getArrayCartListDetail() {
        return arrayCartListDetail;
    }

    public final ArrayList<DiyaCartList.ItemDetail> getArrayItemDetail() {
        return arrayItemDetail;
    }

    public final ArrayList<DiyaOtpCheck.UserDtail> getArrayListUser() {
        return arrayListUser;
    }

    public final String getCart_id() {
        return cart_id;
    }

    public final DiyaAPIInterface getDiyaApiInterface() {
        return diyaApiInterface;
    }

    public final DiyaSharedPreference getDiyaSharedPreference() {
        return diyaSharedPreference;
    }

    public final Gson getGson() {
        return gson;
    }

    public final String getPro_id() {
        return pro_id;
    }

    public final String getQuantity() {
        return quantity;
    }

    public final Toolbar getToolbar() {
        return toolbar;
    }

    public final Type getType() {
        return type;
    }

    public final String getUrl() {
        return url;
    }

    public final WebView getWebView() {
        return webView;
    }

    public final void setDiyaApiInterface(DiyaAPIInterface diyaApiInterface) {
        this.diyaApiInterface = diyaApiInterface;
    }

    public final void setGson(Gson gson) {
        this.gson = gson;
    }

    public final void setType(Type type) {
        this.type = type;
    }

    /**
     * The body is empty and super is not called, so the back key does nothing; the screen is left
     * through the page's messages to showToast.
     */
    @Override
    public void onBackPressed() {
    }

    // Long clicks on the web view are consumed so no context menu appears
    public static boolean consumeLongClick(View view) {
        return true;
    }

    /**
     * Only forwards to the base class.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Bridge object exposed to the page's JavaScript; finish and startActivity inside it act on
     * the enclosing activity.
     */
    public final class WebAppInterface {
        /**
         * Holds the activity passed in; used for network checks, preference reads, toasts and as
         * the intents' source.
         */
        private Context context;

        public WebAppInterface(DiyaActivityPaymentCod diyaActivityPayment) {
            this.context = diyaActivityPayment;
        }

        @JavascriptInterface
        public final void showToast(String s) {
            System.out.println("== diya response : ".concat(s));
            // "try_again" closes this screen, returning to whatever activity is below it.
            if ("try_again".equals(s.toLowerCase(Locale.getDefault()))) {
                finish();
            }
            // "home" needs a network connection; without one a centered NET_CHECK toast is shown
            // and the screen stays.
            if ("home".equals(s.toLowerCase(Locale.getDefault()))) {
                if (UseMe.isNetworkAvailable(this.context)) {
                    // A DIRECT_APP value of 0 goes to DiyaMainPage; any other value goes to the
                    // activity UseMe.getOpenActivity returns.
                    if (getDiyaSharedPreference().getInt(this.context, "DIRECT_APP") == 0) {
                        Intent intent = new Intent(context, DiyaMainPage.class);
                        // NEW_TASK with CLEAR_TASK makes the started activity the only one in a
                        // new task, so back cannot return to this payment page.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("activity_from", "payment");
                        startActivity(intent);
                        finish();
                    } else if (UseMe.getOpenActivity(context) != null) {
                        Intent intent = new Intent(context, UseMe.getOpenActivity(context));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("activity_from", "home");
                        startActivity(intent);
                        finish();
                    }
                } else {
                    Context toastContext = context;
                    String message = UseString.NET_CHECK;
                    UseMe.toast_center(toastContext, message);
                }
            }
            // "my_order" opens DiyaMyOrder as the new task root, or shows the network toast when
            // offline.
            if ("my_order".equals(s.toLowerCase(Locale.getDefault()))) {
                if (UseMe.isNetworkAvailable(this.context)) {
                    Intent intent = new Intent(context, DiyaMyOrder.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("activity_from", "payment");
                    startActivity(intent);
                    finish();
                } else {
                    Context toastContext = context;
                    String message = UseString.NET_CHECK;
                    UseMe.toast_center(toastContext, message);
                }
            }
            // "my_cart" opens DiyaMyCard the same way; the return skips the offline toast that
            // follows.
            if ("my_cart".equals(s.toLowerCase(Locale.getDefault()))) {
                if (UseMe.isNetworkAvailable(this.context)) {
                    Intent intent = new Intent(context, DiyaMyCard.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                    return;
                }
                Context toastContext = context;
                String message = UseString.NET_CHECK;
                UseMe.toast_center(toastContext, message);
            }
        }

        public final Context getContext() {
            return this.context;
        }

        /**
         * Replacing the context changes which context the checks and intents use, while finish and
         * startActivity still act on the enclosing activity.
         */
        public final void setContext(Context context) {
            this.context = context;
        }
    }
}
