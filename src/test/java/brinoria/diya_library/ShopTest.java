package brinoria.diya_library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import brinoria.diya_library.activity.DiyaActivityPaymentCod;
import brinoria.diya_library.activity.DiyaActivityPaymentUpiNew;
import brinoria.diya_library.activity.DiyaMyAccount;
import brinoria.diya_library.activity.DiyaMyOrderView;
import brinoria.diya_library.activity.DiyaProductFullView;
import brinoria.diya_library.activity.DiyaActivityPlaceOrder;
import brinoria.diya_library.activity.DiyaActivitySplashScreen;
import brinoria.diya_library.activity.DiyaMainPage;
import brinoria.diya_library.activity.DiyaMyCard;
import brinoria.diya_library.activity.DiyaMyOrder;
import brinoria.diya_library.activity.DiyaProductView;
import brinoria.diya_library.activity.DiyaSearchProduct;
import brinoria.diya_library.activity.DiyaViewImage;
import brinoria.diya_library.autoimageslider.SliderPager;
import brinoria.diya_library.autoimageslider.SliderView;
import brinoria.diya_library.register.DiyaActivityMobileVerify;
import brinoria.diya_library.register.DiyaActivityOtpVerify;
import brinoria.diya_library.register.DiyaActivityUserReg;
import brinoria.diya_library.fragment.DiyaFragmentProductList;
import stubs.ShopRoutes;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity;
import stubs.StubServer;

/** The shop library, reached from the home screen's shop tile and its own screens, against the replacement server. */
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
        // each test starts the app afresh: the shop's static reload flag as a new process has it
        DiyaMainPage.load_resume = 0;
    }

    /** No Wi-Fi or cellular: what the app's network check sees with the phone offline. */
    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
    }

    /** A pull down past the threshold: on release the layout shows its spinner and tells its listener. */
    static void pull(SwipeRefreshLayout swipe) throws Exception {
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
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

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** The screen the app started, opened with the app's own intent as Android would. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent i = next(from);
        assertNotNull("nothing started", i);
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /** The home screen's shop tile, the splash, and the shop's home with its category tabs. */
    static DiyaMainPage shop() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R.id.diya).performClick();
        DiyaActivitySplashScreen splash = follow(main, DiyaActivitySplashScreen.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        DiyaMainPage page = follow(splash, DiyaMainPage.class);
        TabLayout tabs = page.findViewById(R.id.tabs);
        waitFor(() -> tabs.getTabCount() == 3);
        return page;
    }

    /** The first tab's product list, once it shows at least n rows, laid out. */
    static RecyclerView products(DiyaMainPage page, int n) throws Exception {
        RecyclerView list = page.findViewById(R.id.view_pager).findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= n);
        return list;
    }

    static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps an entry of the shop home's drawer. */
    static void drawer(DiyaMainPage page, int item) {
        ((NavigationView) page.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
    }

    /** The product view a list row opens, once its product has loaded. */
    static DiyaProductView product(DiyaMainPage page, int position) throws Exception {
        row(products(page, position + 1), position).performClick();
        DiyaProductView view = follow(page, DiyaProductView.class);
        // the button holds its caption from the start; the product's title shows once it has loaded
        TextView title = view.findViewById(R.id.title);
        waitFor(() -> title.getText().length() > 0);
        return view;
    }

    /**
     * The login gate that the app opened from screen from: types the mobile, accepts the terms and
     * types the OTP the server sent by SMS. Returns the OTP screen, which has started the next one.
     */
    Activity login(Activity from, String mobile) throws Exception {
        DiyaActivityMobileVerify verify = follow(from, DiyaActivityMobileVerify.class);
        ((EditText) verify.findViewById(R.id.edittext_mobile)).setText(mobile);
        ((android.widget.CheckBox) verify.findViewById(R.id.checkboxTerms)).setChecked(true);
        ((android.widget.CheckBox) verify.findViewById(R.id.checkboxPrivacy)).setChecked(true);
        verify.findViewById(R.id.card_send_otp).performClick();
        waitFor(() -> shadowOf(verify).peekNextStartedActivity() != null);
        DiyaActivityOtpVerify otpScreen = follow(verify, DiyaActivityOtpVerify.class);
        otp(otpScreen, ShopRoutes.issuedOtp(mobile));
        waitFor(() -> shadowOf(otpScreen).peekNextStartedActivity() != null);
        assertEquals("SUCCESS", pref.getString(otpScreen, "USER_REG_STATUS"));
        return otpScreen;
    }

    static void otp(Activity otpScreen, String otp) {
        int[] boxes = {R.id.editTextOtp1, R.id.editTextOtp2, R.id.editTextOtp3, R.id.editTextOtp4};
        for (int i = 0; i < 4; i++) {
            ((EditText) otpScreen.findViewById(boxes[i])).setText(otp.substring(i, i + 1));
        }
        otpScreen.findViewById(R.id.card_verify).performClick();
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

    /** Fills the address form (the checkout's or the account's), the state picked from the app's list. */
    static void fillAddress(Activity form, View root, String mobile) throws Exception {
        ((EditText) root.findViewById(R.id.editTextName)).setText("Meena");
        ((EditText) root.findViewById(R.id.editTextMobile)).setText(mobile);
        ((EditText) root.findViewById(R.id.editTextDoor)).setText("12");
        ((EditText) root.findViewById(R.id.editTextStreet)).setText("Temple Street");
        ((EditText) root.findViewById(R.id.editTextTwon)).setText("Chennai");
        ((EditText) root.findViewById(R.id.editTextDistrict)).setText("Chennai");
        ((EditText) root.findViewById(R.id.editTextPincode)).setText("600001");
        TextView state = root.findViewById(R.id.state_spinner);
        state.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class) != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).getCount() > 0);
        shadowOf(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class)).performItemClick(0);
        assertEquals("Tamil Nadu", state.getText().toString());
    }

    static void assertFits(TextView t) {
        assertTrue(t.getText() + " squeezed", t.getLayout().getWidth() >= t.getPaint().measureText(t.getText().toString()));
    }

    static ListView find(View v, Class<ListView> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // ---- one test per job ----

    @Test
    public void theListShowsAProductOnOfferAtItsPriceWithTheListPriceStruckOut() throws Exception {
        DiyaMainPage page = shop();
        assertEquals("Sarees", ((TabLayout) page.findViewById(R.id.tabs)).getTabAt(0).getText().toString());
        View first = row(products(page, 3), 0);
        assertEquals("Cotton Saree Blue", text(first, R.id.title));
        assertEquals("₹999", text(first, R.id.final_amt_txt));
        assertEquals("₹1200", text(first, R.id.tot_amt_txt).trim());
        assertEquals("Save ₹201", text(first, R.id.save_txt));
    }

    /** The search screen opened from the shop home, once the browse list it asks for on opening is in. */
    private DiyaSearchProduct searchScreen() throws Exception {
        DiyaMainPage page = shop();
        page.findViewById(R.id.search_layout).performClick();
        DiyaSearchProduct search = follow(page, DiyaSearchProduct.class);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return search;
    }

    @Test
    public void theSearchButtonShowsTheMatchesAndNoneForAWordThatMatchesNothing() throws Exception {
        DiyaSearchProduct search = searchScreen();
        RecyclerView list = search.findViewById(R.id.recyclerView);
        ((EditText) search.findViewById(R.id.search_edit)).setText("blouse");
        search.findViewById(R.id.card_search).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, search.findViewById(R.id.layout_menu).getVisibility());
        assertTrue(text(row(list, 0), R.id.title).contains("Blouse"));

        ((EditText) search.findViewById(R.id.search_edit)).setText("umbrella");
        search.findViewById(R.id.card_search).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, search.findViewById(R.id.layout_menu).getVisibility());
    }

    @Test
    public void theSearchScreensBrowseListRefreshesAndPagesOnPastTheFirstTen() throws Exception {
        DiyaSearchProduct search = searchScreen();
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // pulled down, the browse list loads again and the spinner stops
        SwipeRefreshLayout swipe = search.findViewById(R.id.swipeRefreshLayout);
        pull(swipe);
        waitFor(() -> !swipe.isRefreshing());
        // the empty key matches the whole catalogue: scrolled to its end, the list brings the next page
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 400);
            list.scrollBy(0, 5000);
            return list.getAdapter().getItemCount() > ShopRoutes.PAGE;
        });
        assertEquals("Chanderi Saree Teal", text(row(list, ShopRoutes.PAGE), R.id.title));
    }

    @Test
    public void buyNowTakesANewUserThroughTheAddressFormToPlaceOrderWithTheCartsTotals() throws Exception {
        DiyaMainPage page = shop();
        drawer(page, R.id.nav_my_cart);
        assertEquals(DiyaMyCard.class.getName(), next(login(page, "9000000002")).getComponent().getClassName());
        DiyaProductView view = product(page, 0);
        assertEquals("Add To Cart", text(view.getWindow().getDecorView(), R.id.text_addtocart));
        view.findViewById(R.id.text_buynow).performClick();
        waitFor(() -> shadowOf(view).peekNextStartedActivity() != null);
        // no address yet: the form first, then place order
        DiyaActivityUserReg reg = follow(view, DiyaActivityUserReg.class);
        fillAddress(reg, reg.getWindow().getDecorView(), "9000000002");
        reg.findViewById(R.id.text_add).performClick();
        waitFor(() -> shadowOf(reg).peekNextStartedActivity() != null);
        DiyaActivityPlaceOrder place = follow(reg, DiyaActivityPlaceOrder.class);
        assertEquals("Meena", text(place.getWindow().getDecorView(), R.id.text_name));
        assertEquals("1", text(place.getWindow().getDecorView(), R.id.text_total_items));
        assertEquals("₹999", text(place.getWindow().getDecorView(), R.id.text_total_items_amount));
        assertEquals("₹50", text(place.getWindow().getDecorView(), R.id.text_shipping_charge));
    }

    @Test
    public void sharingAProductOffersItsLinkToTheAppPicked() throws Exception {
        ResolveInfo chat = new ResolveInfo();
        chat.nonLocalizedLabel = "Chat";
        chat.activityInfo = new ActivityInfo();
        chat.activityInfo.packageName = "com.example.chat";
        chat.activityInfo.name = "com.example.chat.Share";
        chat.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        chat.activityInfo.applicationInfo.packageName = "com.example.chat";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), chat);
        DiyaProductView view = product(shop(), 0);
        shadowOf(view).clickMenuItem(R.id.action_share);
        waitFor(() -> UseMe.getShareDialog() != null && UseMe.getShareDialog().isShowing());
        ListView apps = UseMe.getShareDialog().findViewById(R.id.share_list);
        assertEquals(1, apps.getCount());
        shadowOf(apps).performItemClick(0);
        Intent sent = next(view);
        assertEquals("com.example.chat", sent.getComponent().getPackageName());
        String message = sent.getStringExtra(Intent.EXTRA_TEXT);
        // the product's link travels whole, with the app's language and source, as the long link's link value
        String link = Uri.parse(message.substring(message.lastIndexOf(' ') + 1)).getQueryParameter("link");
        assertTrue(message, message.contains("Cotton Saree Blue") && link.contains("single-product.php?pro_id=101&lang=") && link.contains("&c="));
    }

    @Test
    public void aLoggedInUserAddsToCartAndWishlistFromTheProductsImages() throws Exception {
        DiyaMainPage page = shop();
        drawer(page, R.id.nav_my_cart);
        assertEquals(DiyaMyCard.class.getName(), next(login(page, "9000000001")).getComponent().getClassName());
        String user = pref.getString(page, "USER_ID");
        DiyaProductView view = product(page, 0);
        // the product's two images: the slider and the heart show
        assertEquals(View.VISIBLE, view.findViewById(R.id.imageSlider).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.image_wishlist).getVisibility());
        TextView add = view.findViewById(R.id.text_addtocart);
        add.performClick();
        waitFor(() -> "Go to cart".contentEquals(add.getText()));
        view.findViewById(R.id.image_wishlist).performClick();
        waitFor(() -> pref.getInt(view, "USER_WISHLIST_COUNT") == 1);
        JSONObject cart = api("action", "get_cart", "user_id", user).getJSONObject(0);
        assertEquals("101", cart.getJSONArray("cart_details").getJSONObject(0).getString("id"));
        assertEquals("1", api("action", "my_account", "user_id", user).getJSONObject(0).getJSONArray("cart_wishlist").getJSONObject(0).getString("wislist_item"));
    }

    @Test
    public void aProductScreenOpenedOfflineLoadsOnRetryOnceTheNetworkIsBack() throws Exception {
        DiyaMainPage page = shop();
        row(products(page, 1), 0).performClick();
        // the network drops as the product's screen opens
        offline();
        DiyaProductView view = follow(page, DiyaProductView.class);
        assertEquals(View.VISIBLE, view.findViewById(R.id.layout_warning).getVisibility());
        online();
        view.findViewById(R.id.warning_text_click).performClick();
        TextView title = view.findViewById(R.id.title);
        waitFor(() -> view.isFinishing() || title.getText().length() > 0);
        assertEquals("Cotton Saree Blue", title.getText().toString());
    }

    @Test
    public void tappingTheProductsPictureOpensTheViewerWithItsPictures() throws Exception {
        DiyaProductView view = product(shop(), 0);
        SliderPager pager = ((SliderView) view.findViewById(R.id.imageSlider)).getSliderPager();
        View slide = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                slide = pager.getChildAt(i);
            }
        }
        assertTrue("no slide on screen", slide != null && slide.getWidth() > 0 && slide.getHeight() > 0);
        slide.performClick();
        DiyaViewImage viewer = follow(view, DiyaViewImage.class);
        JSONArray pictures = api("action", "get_single_product", "pro_id", "101").getJSONObject(0).getJSONArray("imagearray");
        assertArrayEquals(new String[] {pictures.getJSONObject(0).getString("imageUrl"), pictures.getJSONObject(1).getString("imageUrl")},
                viewer.getIntent().getStringArrayExtra("image_url_array"));
        assertEquals(2, viewer.mPager.getAdapter().getCount());
    }

    /**
     * A new user taps Add To Cart on the first product, logs in at the gate, checks out from the
     * cart, gives an address on the form checkout opens, and reaches place order.
     */
    DiyaActivityPlaceOrder checkout(String mobile) throws Exception {
        DiyaProductView view = product(shop(), 0);
        view.findViewById(R.id.text_addtocart).performClick();
        DiyaMyCard cart = follow(login(view, mobile), DiyaMyCard.class);
        TextView total = cart.findViewById(R.id.text_total_amount);
        waitFor(() -> total.getText().length() > 0);
        cart.findViewById(R.id.card_pay).performClick();
        DiyaActivityUserReg reg = follow(cart, DiyaActivityUserReg.class);
        fillAddress(reg, reg.getWindow().getDecorView(), mobile);
        reg.findViewById(R.id.text_add).performClick();
        waitFor(() -> shadowOf(reg).peekNextStartedActivity() != null);
        return follow(reg, DiyaActivityPlaceOrder.class);
    }

    @Test
    @Config(shadows = PostingWebView.class)
    public void aCashOnDeliveryOrderShowsInMyOrdersWithItsDetailsAndProduct() throws Exception {
        DiyaActivityPlaceOrder place = checkout("9000000003");
        assertEquals("Meena", text(place.getWindow().getDecorView(), R.id.text_name));
        ((android.widget.RadioButton) place.findViewById(R.id.radio_button_cod)).setChecked(true);
        place.findViewById(R.id.card_pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_no).performClick();
        DiyaActivityPaymentCod cod = follow(place, DiyaActivityPaymentCod.class);
        assertEquals(UseString.URL_COD_PAYMENT, PostingWebView.url);
        // Robolectric's WebView fetches nothing: send what the screen posted, as the WebView would.
        String pageHtml = post(PostingWebView.url, PostingWebView.data);
        assertTrue(pageHtml, pageHtml.contains("is placed"));
        // The page's button calls the screen's bridge with "my_order".
        Object bridge = shadowOf(cod.getWebView()).getJavascriptInterface("Android");
        bridge.getClass().getMethod("showToast", String.class).invoke(bridge, "my_order");

        DiyaMyOrder orders = follow(cod, DiyaMyOrder.class);
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals("Order placed", text(row(list, 0), R.id.text_status));
        row(list, 0).performClick();
        DiyaMyOrderView details = follow(orders, DiyaMyOrderView.class);
        TextView total = details.findViewById(R.id.text_total_amount);
        waitFor(() -> total.getText().length() > 0);
        assertEquals(View.VISIBLE, details.findViewById(R.id.layout_menu).getVisibility());
        assertTrue(total.getText().toString(), total.getText().toString().contains("" + (999 + 50 + 40)));
        assertTrue(text(details.getWindow().getDecorView(), R.id.text_address).startsWith("12"));
        assertEquals(View.GONE, details.findViewById(R.id.card_track).getVisibility());
        RecyclerView steps = details.findViewById(R.id.recyclerViewTrack);
        waitFor(() -> steps.getAdapter() != null && steps.getAdapter().getItemCount() > 0);
        assertEquals("Cash on delivery: ₹" + (999 + 50 + 40), text(row(steps, 0), R.id.text_track_status));
        RecyclerView items = details.findViewById(R.id.recyclerView);
        waitFor(() -> items.getAdapter() != null && items.getAdapter().getItemCount() > 0);
        View item = row(items, 0);
        assertEquals("Cotton Saree Blue", text(item, R.id.text_title));
        item.performClick();
        DiyaProductFullView full = follow(details, DiyaProductFullView.class);
        TextView title = full.findViewById(R.id.title);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("Cotton Saree Blue", title.getText().toString());
        // on the details, a pull down loads them again and the spinner stops
        SwipeRefreshLayout swipe = details.findViewById(R.id.swipeRefreshLayout);
        pull(swipe);
        waitFor(() -> !swipe.isRefreshing());
        assertTrue(total.getText().toString(), total.getText().toString().contains("" + (999 + 50 + 40)));
    }

    @Test
    @Config(shadows = PostingWebView.class)
    public void onlinePaymentShowsItsMethodsAtTheWindowsWidthAndAnswersThatTheOrderIsNotPaid() throws Exception {
        DiyaActivityPlaceOrder place = checkout("9000000004");
        String user = pref.getString(place, "USER_ID");
        place.findViewById(R.id.card_pay).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.payment_list) != null);
        ListView methods = ShadowDialog.getLatestDialog().findViewById(R.id.payment_list);
        assertEquals(3, methods.getAdapter().getCount());
        // the dialog's window wraps it, at most the window's size: each method's name and the button's caption fit on a line
        android.util.DisplayMetrics dm = place.getResources().getDisplayMetrics();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        dialog.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.AT_MOST));
        dialog.layout(0, 0, dialog.getMeasuredWidth(), dialog.getMeasuredHeight());
        assertEquals(3, methods.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertFits(methods.getChildAt(i).findViewById(R.id.item_text));
        }
        assertFits(ShadowDialog.getLatestDialog().findViewById(R.id.amount_txt));
        // Debit Card, then PAY NOW: the gateway answers, and the app posts its answer to the server's page
        View debit = methods.getChildAt(0).findViewById(R.id.item_crd);
        View payNow = ShadowDialog.getLatestDialog().findViewById(R.id.pay_crd);
        assertTrue(debit.getWidth() > 0 && debit.getHeight() > 0 && payNow.getWidth() > 0 && payNow.getHeight() > 0);
        debit.performClick();
        payNow.performClick();
        follow(place, DiyaActivityPaymentUpiNew.class);
        // Robolectric's WebView fetches nothing: send what the screen posted, as the WebView would.
        String pageHtml = post(PostingWebView.url, PostingWebView.data);
        assertTrue(new String(PostingWebView.data), new String(PostingWebView.data).startsWith("STATUS=TXN_FAILURE&"));
        assertTrue(pageHtml, pageHtml.contains("The payment was not completed. Your order is not paid."));
        JSONObject order = api("action", "my_orders", "user_id", user).getJSONObject(0);
        assertEquals("Payment pending", order.getString("product_status"));
    }

    @Test
    public void anAddressDeletedOnTheAccountScreenLeavesTheList() throws Exception {
        DiyaMainPage page = shop();
        drawer(page, R.id.nav_my_account);
        // a new user gives the first address on the form, then adds a second on the account screen
        DiyaActivityUserReg reg = follow(login(page, "9000000007"), DiyaActivityUserReg.class);
        fillAddress(reg, reg.getWindow().getDecorView(), "9000000007");
        reg.findViewById(R.id.text_add).performClick();
        waitFor(() -> shadowOf(reg).peekNextStartedActivity() != null);
        DiyaMyAccount account = follow(reg, DiyaMyAccount.class);
        RecyclerView list = account.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        account.findViewById(R.id.card_add_address).performClick();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        fillAddress(account, sheet.getWindow().getDecorView(), "9000000008");
        // dragged up, the sheet shows Save with its whole caption
        ((BottomSheetDialog) sheet).getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        TextView save = sheet.findViewById(R.id.text_add);
        waitFor(() -> save.getGlobalVisibleRect(new android.graphics.Rect())
                && save.getHeight() >= save.getLayout().getHeight() + save.getPaddingTop() + save.getPaddingBottom());
        sheet.findViewById(R.id.card_save).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // the second address is not the primary one, so it can be removed
        row(list, 1).findViewById(R.id.card_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_no).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Address deleted successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(1, api("action", "my_account", "user_id", pref.getString(account, "USER_ID"))
                .getJSONObject(0).getJSONArray("address_details").length());
    }

    @Test
    public void aCategoryLoadsItsSecondPageAndEndsWithoutABlankCell() throws Exception {
        DiyaMainPage page = shop();
        RecyclerView list = products(page, ShopRoutes.PAGE);
        DiyaFragmentProductList fragment = androidx.fragment.app.FragmentManager.findFragment(list);
        // scrolling to the list's end asks for the next page; the third is empty
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 400);
            list.scrollBy(0, 5000);
            return list.getAdapter().getItemCount() == 12 && fragment.getLoad_more() == 1;
        });
        assertEquals("Kota Saree Maroon", text(row(list, 11), R.id.title));
    }

    // ---- rules ----

    @Test
    public void theCartNeedsALoginAndAWrongOtpIsRefused() throws Exception {
        DiyaMainPage page = shop();
        drawer(page, R.id.nav_my_cart);
        DiyaActivityMobileVerify verify = follow(page, DiyaActivityMobileVerify.class);
        assertEquals("my_cart", verify.getIntent().getStringExtra("click_from"));
        ((EditText) verify.findViewById(R.id.edittext_mobile)).setText("9000000006");
        ((android.widget.CheckBox) verify.findViewById(R.id.checkboxTerms)).setChecked(true);
        ((android.widget.CheckBox) verify.findViewById(R.id.checkboxPrivacy)).setChecked(true);
        verify.findViewById(R.id.card_send_otp).performClick();
        waitFor(() -> shadowOf(verify).peekNextStartedActivity() != null);
        DiyaActivityOtpVerify otpScreen = follow(verify, DiyaActivityOtpVerify.class);
        String issued = ShopRoutes.issuedOtp("9000000006");
        otp(otpScreen, issued.equals("0000") ? "1111" : "0000");
        waitFor(() -> "Enter the correct OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(next(otpScreen));
        assertEquals("", pref.getString(otpScreen, "USER_REG_STATUS"));
        otp(otpScreen, issued);
        waitFor(() -> shadowOf(otpScreen).peekNextStartedActivity() != null);
        assertEquals(DiyaMyCard.class.getName(), next(otpScreen).getComponent().getClassName());
        assertNull(ShopRoutes.issuedOtp("9000000006"));
    }
}
