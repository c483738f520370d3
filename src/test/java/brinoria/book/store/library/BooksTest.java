package brinoria.book.store.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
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
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.function.BooleanSupplier;

import brinoria.book.store.library.activity.BrinoriaBookStore_Books_View;
import brinoria.book.store.library.activity.BrinoriaBookStore_Cart_list;
import brinoria.book.store.library.activity.BrinoriaBookStore_Check_out;
import brinoria.book.store.library.activity.BrinoriaBookStore_MainBookActivity;
import brinoria.book.store.library.activity.BrinoriaBookStore_Main_num_reg;
import brinoria.book.store.library.activity.BrinoriaBookStore_Main_otp;
import brinoria.book.store.library.activity.BrinoriaBookStore_Main_profile;
import brinoria.book.store.library.activity.BrinoriaBookStore_MyOrderViewPage;
import brinoria.book.store.library.activity.BrinoriaBookStore_MyOrders_list;
import brinoria.book.store.library.network.BrinoriaBookStore_HttpHandlerClass;
import brinoria.book.store.library.sharedpreference.BrinoriaBookStore_PrefValue;
import brinoria.book.store.library.supports.BrinoriaBookStore_Utils;
import stubs.BooksRoutes;
import stubs.StubServer;

/** The book store, opened as the home screen's tile 12 opens it, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class BooksTest {
    static final BrinoriaBookStore_PrefValue PREF = new BrinoriaBookStore_PrefValue();

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("java.vm.name", "Dalvik");
        StubServer.startOnce();
    }

    @Before
    public void online() {
        Context c = RuntimeEnvironment.getApplication();
        android.provider.Settings.Secure.putString(c.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "device-1");
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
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

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static JSONArray post(JSONObject js) throws Exception {
        return new JSONArray(new BrinoriaBookStore_HttpHandlerClass().makeServiceCall(BrinoriaBookStore_Utils.data, js));
    }

    /** A user registered through the server's own login and register calls, stored as the app stores it. */
    static String registeredUser(String mobile) throws Exception {
        String userId = post(new JSONObject().put("action", "login").put("mobilenumber", mobile)).getJSONObject(0).getString("user_id");
        JSONObject reply = post(new JSONObject().put("action", "register").put("user_id", userId).put("firstname", "Anu")
                .put("addressid[0]", "").put("addressline1[0]", "12 Anna Salai").put("state[0]", "Tamil Nadu")
                .put("district[0]", "Chennai").put("pincode[0]", "600002")).getJSONObject(0);
        PREF.putString(app(), "books_reg_status", "Registration complete");
        PREF.putString(app(), "books_user_id", userId);
        PREF.putString(app(), "books_profile", reply.getJSONArray("profile").toString());
        PREF.putString(app(), "books_address", reply.getJSONArray("address").toString());
        PREF.putString(app(), "delivery_address", reply.getJSONArray("address").getJSONObject(0).getString("id"));
        return userId;
    }

    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void browseAndOpenABook() throws Exception {
        BrinoriaBookStore_MainBookActivity home = open(BrinoriaBookStore_MainBookActivity.class, new Intent(app(), BrinoriaBookStore_MainBookActivity.class));
        RecyclerView list = home.findViewById(R.id.listt);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        laidOut(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.book_card).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(BrinoriaBookStore_Books_View.class.getName(), next.getComponent().getClassName());

        BrinoriaBookStore_Books_View book = open(BrinoriaBookStore_Books_View.class, next);
        TextView title = book.findViewById(R.id.title_txt);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("Ponniyin Selvan", title.getText().toString());
        assertEquals("₹399", ((TextView) book.findViewById(R.id.discount_am)).getText().toString());
    }

    @Test
    public void loginWithTheIssuedOtpAndRegister() throws Exception {
        open(BrinoriaBookStore_MainBookActivity.class, new Intent(app(), BrinoriaBookStore_MainBookActivity.class));
        PREF.putString(app(), "app_url", "https://books.example/apkdata/grid_single.php?bookid=103&single");
        BrinoriaBookStore_Books_View book = open(BrinoriaBookStore_Books_View.class, new Intent(app(), BrinoriaBookStore_Books_View.class));
        waitFor(() -> ((TextView) book.findViewById(R.id.title_txt)).getText().length() > 0);
        book.findViewById(R.id.add_cart).performClick();
        Intent reg = shadowOf(book).getNextStartedActivity();
        assertEquals(BrinoriaBookStore_Main_num_reg.class.getName(), reg.getComponent().getClassName());

        BrinoriaBookStore_Main_num_reg number = open(BrinoriaBookStore_Main_num_reg.class, reg);
        ((EditText) number.findViewById(R.id.num_txt)).setText("9876500001");
        number.findViewById(R.id.log_butt).performClick();
        waitFor(() -> shadowOf(number).peekNextStartedActivity() != null);
        Intent otpIntent = shadowOf(number).getNextStartedActivity();
        BrinoriaBookStore_Main_otp otp = open(BrinoriaBookStore_Main_otp.class, otpIntent);
        ((EditText) otp.findViewById(R.id.otp_txt)).setText(BooksRoutes.otpFor("9876500001"));
        otp.findViewById(R.id.submit_txt).performClick();
        Intent profileIntent = shadowOf(otp).getNextStartedActivity();
        assertEquals(BrinoriaBookStore_Main_profile.class.getName(), profileIntent.getComponent().getClassName());

        BrinoriaBookStore_Main_profile profile = open(BrinoriaBookStore_Main_profile.class, profileIntent);
        ((TextView) profile.findViewById(R.id.name_edit)).setText("Anu");
        ((TextView) profile.findViewById(R.id.address_edit)).setText("12 Anna Salai");
        ((TextView) profile.findViewById(R.id.state_edit)).setText("Tamil Nadu");
        ((TextView) profile.findViewById(R.id.dist_edit)).setText("Chennai");
        ((TextView) profile.findViewById(R.id.pin_edit)).setText("600002");
        profile.findViewById(R.id.submitt).performClick();
        waitFor(() -> "Registration complete".equals(PREF.getString(app(), "books_reg_status")) && shadowOf(profile).peekNextStartedActivity() != null);
        // the book waiting for login went into the cart: the profile returns to the home screen
        // (isCallFrom "view_cart"), which opens the cart
        Intent homeIntent = shadowOf(profile).getNextStartedActivity();
        assertEquals(BrinoriaBookStore_MainBookActivity.class.getName(), homeIntent.getComponent().getClassName());
        BrinoriaBookStore_MainBookActivity home = open(BrinoriaBookStore_MainBookActivity.class, homeIntent);
        Intent cartIntent = shadowOf(home).getNextStartedActivity();
        assertNotNull(cartIntent);
        assertEquals(BrinoriaBookStore_Cart_list.class.getName(), cartIntent.getComponent().getClassName());
        BrinoriaBookStore_Cart_list cart = open(BrinoriaBookStore_Cart_list.class, cartIntent);
        TextView total = cart.findViewById(R.id.toolbar_amt_txt);
        waitFor(() -> total.getText().length() > 0);
        assertEquals("₹ 150", total.getText().toString()); // one copy of book 103
    }

    @Test
    public void checkoutCashOnDeliveryAndSeeTheOrderTimeline() throws Exception {
        String user = registeredUser("9876500002");
        post(new JSONObject().put("action", "add_to_cart").put("user_id", user).put("bookid", "101"));
        post(new JSONObject().put("action", "add_to_cart").put("user_id", user).put("bookid", "104"));

        BrinoriaBookStore_Cart_list cart = open(BrinoriaBookStore_Cart_list.class, new Intent(app(), BrinoriaBookStore_Cart_list.class));
        TextView total = cart.findViewById(R.id.toolbar_amt_txt);
        waitFor(() -> total.getText().length() > 0);
        assertEquals("₹ 499", total.getText().toString());
        cart.findViewById(R.id.checkout_txt).performClick();
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(BrinoriaBookStore_Check_out.class.getName(), next.getComponent().getClassName());

        BrinoriaBookStore_Check_out checkout = open(BrinoriaBookStore_Check_out.class, next);
        TextView net = checkout.findViewById(R.id.txt_net_price);
        waitFor(() -> net.getText().length() > 0);
        assertEquals("₹ 539", net.getText().toString());
        checkout.findViewById(R.id.radio_cod).performClick();
        checkout.findViewById(R.id.order_but).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.logout_yes_btn).performClick();
        waitFor(() -> shadowOf(checkout).peekNextStartedActivity() != null);
        Intent orders = shadowOf(checkout).getNextStartedActivity();
        assertEquals(BrinoriaBookStore_MyOrders_list.class.getName(), orders.getComponent().getClassName());

        BrinoriaBookStore_MyOrders_list list = open(BrinoriaBookStore_MyOrders_list.class, orders);
        RecyclerView rows = list.findViewById(R.id.list);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        laidOut(rows).findViewHolderForAdapterPosition(0).itemView.performClick();
        BrinoriaBookStore_MyOrderViewPage order = open(BrinoriaBookStore_MyOrderViewPage.class, shadowOf(list).getNextStartedActivity());
        assertEquals("₹ 539", ((TextView) order.findViewById(R.id.total_amount_txt)).getText().toString());
        RecyclerView timeline = order.findViewById(R.id.recyclerView);
        assertEquals(3, timeline.getAdapter().getItemCount());
    }

    @Test
    public void cartAndOrdersNeedACompletedRegistration() {
        PREF.putString(app(), "books_reg_status", "");
        BrinoriaBookStore_MainBookActivity home = open(BrinoriaBookStore_MainBookActivity.class, new Intent(app(), BrinoriaBookStore_MainBookActivity.class));
        home.findViewById(R.id.cart_lay).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(BrinoriaBookStore_Main_num_reg.class.getName(), next.getComponent().getClassName());
        assertEquals("my_cart", next.getStringExtra("action"));
    }

    @Test
    public void cartTotalsCountEachCopyAndShipOnce() throws Exception {
        String user = registeredUser("9876500003");
        post(new JSONObject().put("action", "add_to_cart").put("user_id", user).put("bookid", "103"));
        post(new JSONObject().put("action", "add_to_cart").put("user_id", user).put("bookid", "103"));
        JSONObject amounts = post(new JSONObject().put("action", "cart_list").put("user_id", user)).getJSONObject(0).getJSONArray("amount_details").getJSONObject(0);
        assertEquals("300", amounts.getString("total_price"));
        assertEquals("2", amounts.getString("total_qty"));
        assertEquals("1", amounts.getString("cart_count"));
        JSONObject cod = new JSONArray(post(new JSONObject().put("action", "check_out").put("user_id", user)).getJSONObject(0).getString("cashondelivery")).getJSONObject(0);
        assertEquals("340", cod.getString("net_amount"));
        assertNotNull(BooksRoutes.otpFor("9876500003"));
    }
}
