package brinoria.diya_library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import brinoria.diya_library.activity.DiyaActivityPaymentCod;
import brinoria.diya_library.activity.DiyaActivityPlaceOrder;
import brinoria.diya_library.activity.DiyaActivitySplashScreen;
import brinoria.diya_library.activity.DiyaMainPage;
import brinoria.diya_library.activity.DiyaMyCard;
import brinoria.diya_library.activity.DiyaMyOrder;
import brinoria.diya_library.activity.DiyaProductView;
import brinoria.diya_library.activity.DiyaSearchProduct;
import brinoria.diya_library.register.DiyaActivityMobileVerify;
import brinoria.diya_library.register.DiyaActivityOtpVerify;
import brinoria.diya_library.register.DiyaActivityUserReg;
import stubs.ShopRoutes;
import stubs.StubServer;

/** The shop library, opened as the home screen's tile opens it, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ShopTest {

    /** Keeps what a WebView posts, since Robolectric's WebView loads nothing. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        static String url;
        static byte[] data;

        @Implementation
        protected void postUrl(String u, byte[] d) {
            url = u;
            data = d;
        }
    }

    private final DiyaSharedPreference pref = new DiyaSharedPreference();

    @BeforeClass
    public static void server() throws Exception {
        StubServer.startOnce();
    }

    @Before
    public void online() throws Exception {
        // Retrofit hands replies to the main thread only on Android, which it tells by the VM's
        // name; Robolectric runs on the JVM, so its platform is picked once under Android's name.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        Class.forName("retrofit2.Platform", true, ShopTest.class.getClassLoader());
        System.setProperty("java.vm.name", vm);
        Context c = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        // What the home screen's shop tile runs before it opens the splash.
        UseMe.insertValues(c);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** Logs in through the mobile and OTP screens with the OTP the server issued. */
    Activity login(String mobile, String clickFrom) throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        DiyaActivityMobileVerify verify = open(DiyaActivityMobileVerify.class,
                new Intent(c, DiyaActivityMobileVerify.class).putExtra("click_from", clickFrom));
        ((EditText) verify.findViewById(R.id.edittext_mobile)).setText(mobile);
        ((android.widget.CheckBox) verify.findViewById(R.id.checkboxTerms)).setChecked(true);
        ((android.widget.CheckBox) verify.findViewById(R.id.checkboxPrivacy)).setChecked(true);
        verify.findViewById(R.id.card_send_otp).performClick();
        waitFor(() -> shadowOf(verify).peekNextStartedActivity() != null);
        Intent toOtp = next(verify);
        assertEquals(DiyaActivityOtpVerify.class.getName(), toOtp.getComponent().getClassName());
        String otp = ShopRoutes.issuedOtp(mobile);
        assertNotNull(otp);
        DiyaActivityOtpVerify otpScreen = open(DiyaActivityOtpVerify.class, toOtp);
        int[] boxes = {R.id.editTextOtp1, R.id.editTextOtp2, R.id.editTextOtp3, R.id.editTextOtp4};
        for (int i = 0; i < 4; i++) {
            ((EditText) otpScreen.findViewById(boxes[i])).setText(otp.substring(i, i + 1));
        }
        otpScreen.findViewById(R.id.card_verify).performClick();
        waitFor(() -> shadowOf(otpScreen).peekNextStartedActivity() != null);
        assertEquals("SUCCESS", pref.getString(c, "USER_REG_STATUS"));
        // The OTP screen goes on to the screen the login was asked for.
        assertEquals(clickFrom.equals("my_cart") ? DiyaMyCard.class.getName() : null, next(otpScreen).getComponent().getClassName());
        return otpScreen;
    }

    static JSONArray api(String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(java.net.URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        return new JSONArray(post(UseString.BASE_URL + "diya_store_data.php", body.toString().getBytes(StandardCharsets.UTF_8)));
    }

    static String post(String url, byte[] data) throws Exception {
        HttpURLConnection h = (HttpURLConnection) new URL(url).openConnection();
        h.setDoOutput(true);
        h.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream o = h.getOutputStream()) {
            o.write(data);
        }
        try (InputStream in = h.getInputStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            in.transferTo(b);
            return b.toString("UTF-8");
        }
    }

    // ---- one test per job ----

    @Test
    public void splashOpensHomeAndACategoryListsItsProducts() throws Exception {
        DiyaActivitySplashScreen splash = open(DiyaActivitySplashScreen.class, new Intent());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1600));
        Intent home = next(splash);
        assertEquals(DiyaMainPage.class.getName(), home.getComponent().getClassName());
        DiyaMainPage page = open(DiyaMainPage.class, home);
        com.google.android.material.tabs.TabLayout tabs = page.findViewById(R.id.tabs);
        waitFor(() -> tabs.getTabCount() == 3);
        assertEquals("Sarees", tabs.getTabAt(0).getText().toString());
        RecyclerView list = page.findViewById(R.id.view_pager).findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title);
        assertEquals("Cotton Saree Blue", first.getText().toString());
    }

    @Test
    public void searchFindsProductsByKeyword() throws Exception {
        DiyaSearchProduct search = open(DiyaSearchProduct.class, new Intent());
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // the browse list the screen asks for on opening comes first
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        ((EditText) search.findViewById(R.id.search_edit)).setText("blouse");
        search.findViewById(R.id.card_search).performClick();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        String title = ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText().toString();
        assertTrue(title, title.contains("Blouse"));
    }

    @Test
    public void loggedInUserAddsToWishlistAndCartFromTheProductView() throws Exception {
        login("9000000001", "my_cart");
        Context c = RuntimeEnvironment.getApplication();
        String user = pref.getString(c, "USER_ID");
        DiyaProductView view = open(DiyaProductView.class, new Intent(c, DiyaProductView.class).putExtra("product_id", "201"));
        TextView add = view.findViewById(R.id.text_addtocart);
        waitFor(() -> "Add To Cart".contentEquals(add.getText()));
        add.performClick();
        waitFor(() -> "Go to cart".contentEquals(add.getText()));
        view.findViewById(R.id.image_wishlist).performClick();
        waitFor(() -> pref.getInt(c, "USER_WISHLIST_COUNT") == 1);
        JSONObject cart = api("action", "get_cart", "user_id", user).getJSONObject(0);
        assertEquals("201", cart.getJSONArray("cart_details").getJSONObject(0).getString("id"));
        assertEquals("1", api("action", "my_account", "user_id", user).getJSONObject(0).getJSONArray("cart_wishlist").getJSONObject(0).getString("wislist_item"));
    }

    /**
     * A new user logs in, has product proId in the cart, checks out from the cart, gives an address
     * on the form checkout opens, and reaches the place-order screen. Returns that screen.
     */
    DiyaActivityPlaceOrder checkout(String mobile, String proId) throws Exception {
        login(mobile, "my_cart");
        Context c = RuntimeEnvironment.getApplication();
        api("action", "add_card", "user_id", pref.getString(c, "USER_ID"), "pro_id", proId, "qty", "1");
        DiyaMyCard cart = open(DiyaMyCard.class, new Intent(c, DiyaMyCard.class));
        TextView total = cart.findViewById(R.id.text_total_amount);
        waitFor(() -> total.getText().length() > 0);
        cart.findViewById(R.id.card_pay).performClick();
        Intent toForm = next(cart);
        assertEquals(DiyaActivityUserReg.class.getName(), toForm.getComponent().getClassName());
        DiyaActivityUserReg reg = open(DiyaActivityUserReg.class, toForm);
        fillAddress(reg, mobile);
        reg.findViewById(R.id.text_add).performClick();
        waitFor(() -> shadowOf(reg).peekNextStartedActivity() != null);
        Intent toPlace = next(reg);
        assertEquals(DiyaActivityPlaceOrder.class.getName(), toPlace.getComponent().getClassName());
        return open(DiyaActivityPlaceOrder.class, toPlace);
    }

    static void fillAddress(Activity reg, String mobile) {
        ((EditText) reg.findViewById(R.id.editTextName)).setText("Meena");
        ((EditText) reg.findViewById(R.id.editTextMobile)).setText(mobile);
        ((EditText) reg.findViewById(R.id.editTextDoor)).setText("12");
        ((EditText) reg.findViewById(R.id.editTextStreet)).setText("Temple Street");
        ((EditText) reg.findViewById(R.id.editTextTwon)).setText("Chennai");
        ((EditText) reg.findViewById(R.id.editTextDistrict)).setText("Chennai");
        ((EditText) reg.findViewById(R.id.editTextPincode)).setText("600001");
        TextView state = reg.findViewById(R.id.state_spinner);
        state.setText("Tamil Nadu");
        state.setTag("31");
    }

    @Test
    @Config(shadows = PostingWebView.class)
    public void addressAtCheckoutThenCashOnDeliveryOrderShowsInMyOrders() throws Exception {
        DiyaActivityPlaceOrder place = checkout("9000000003", "101");
        String user = pref.getString(place, "USER_ID");
        TextView name = place.findViewById(R.id.text_name);
        assertEquals("Meena", name.getText().toString());
        ((android.widget.RadioButton) place.findViewById(R.id.radio_button_cod)).setChecked(true);
        place.findViewById(R.id.card_pay).performClick();
        android.app.Dialog warning = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        warning.findViewById(R.id.text_no).performClick();
        Intent toCod = next(place);
        assertEquals(DiyaActivityPaymentCod.class.getName(), toCod.getComponent().getClassName());

        DiyaActivityPaymentCod cod = open(DiyaActivityPaymentCod.class, toCod);
        assertEquals(UseString.URL_COD_PAYMENT, PostingWebView.url);
        // Robolectric's WebView fetches nothing: send what the screen posted, as the WebView would.
        String pageHtml = post(PostingWebView.url, PostingWebView.data);
        assertTrue(pageHtml, pageHtml.contains("is placed"));
        // The page's button calls the screen's bridge with "my_order".
        Object bridge = shadowOf(cod.getWebView()).getJavascriptInterface("Android");
        bridge.getClass().getMethod("showToast", String.class).invoke(bridge, "my_order");
        assertEquals(DiyaMyOrder.class.getName(), next(cod).getComponent().getClassName());

        JSONObject order = api("action", "my_orders", "user_id", user).getJSONObject(0);
        assertEquals("Order placed", order.getString("product_status"));
        assertEquals("" + (999 + 50 + 40), order.getString("total_amt"));
        assertEquals(0, api("action", "get_cart", "user_id", user).getJSONObject(0).getJSONArray("cart_details").length());
    }

    @Test
    public void onlinePaymentLeavesTheOrderUnpaid() throws Exception {
        DiyaActivityPlaceOrder place = checkout("9000000004", "301");
        String user = pref.getString(place, "USER_ID");
        place.findViewById(R.id.card_pay).performClick();
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.payment_list) != null);
        android.app.Dialog choose = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.ListView methods = choose.findViewById(R.id.payment_list);
        assertEquals(3, methods.getAdapter().getCount());
        JSONObject order = api("action", "my_orders", "user_id", user).getJSONObject(0);
        assertEquals("Payment pending", order.getString("product_status"));
        assertNull(next(place));
    }

    // ---- rules ----

    @Test
    public void cartTotalsAndQuantityLimits() throws Exception {
        JSONObject who = api("action", "check_user", "mobileno", "9000000005").getJSONObject(0);
        String user = who.getString("user_id");
        api("action", "add_card", "user_id", user, "pro_id", "101", "qty", "1");
        api("action", "update_card", "user_id", user, "pro_id", "101", "qty", "3");
        api("action", "add_card", "user_id", user, "pro_id", "202", "qty", "1");
        JSONObject items = api("action", "get_cart", "user_id", user).getJSONObject(0).getJSONArray("item_details").getJSONObject(0);
        assertEquals("" + (999 * 3 + 350), items.getString("pro_amt"));
        assertEquals("" + (50 + 30), items.getString("shipping_chages"));
        assertEquals("4", items.getString("total_qty"));
        // the cart's menu offers 1 to 10: more is refused, and repeated adds stop at 10
        assertEquals("Failed", api("action", "update_card", "user_id", user, "pro_id", "101", "qty", "11").getJSONObject(0).getString("status"));
        for (int i = 0; i < 12; i++) {
            api("action", "add_card", "user_id", user, "pro_id", "202", "qty", "1");
        }
        JSONArray rows = api("action", "get_cart", "user_id", user).getJSONObject(0).getJSONArray("cart_details");
        assertEquals("10", rows.getJSONObject(1).getString("qty"));
        api("action", "remove_card", "user_id", user, "pro_id", "101", "qty", "0");
        assertEquals(1, api("action", "get_cart", "user_id", user).getJSONObject(0).getJSONArray("cart_details").length());
    }

    @Test
    public void cartNeedsALoginAndAWrongOtpIsRefused() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        pref.putString(c, "USER_REG_STATUS", "");
        DiyaMainPage page = open(DiyaMainPage.class, new Intent(c, DiyaMainPage.class));
        DiyaMainPage.onCartClick(page, null);
        Intent gate = next(page);
        assertEquals(DiyaActivityMobileVerify.class.getName(), gate.getComponent().getClassName());
        assertEquals("my_cart", gate.getStringExtra("click_from"));

        JSONObject who = api("action", "check_user", "mobileno", "9000000006").getJSONObject(0);
        assertTrue(who.isNull("otp"));
        String issued = ShopRoutes.issuedOtp("9000000006");
        String wrong = issued.equals("0000") ? "1111" : "0000";
        assertEquals("wrong", api("action", "check_otp", "mobileno", "9000000006", "otp", wrong,
                "user_id", who.getString("user_id")).getJSONObject(0).getString("status"));
        assertEquals("correct", api("action", "check_otp", "mobileno", "9000000006", "otp", issued,
                "user_id", who.getString("user_id")).getJSONObject(0).getString("status"));
        assertNull(ShopRoutes.issuedOtp("9000000006"));
    }
}
