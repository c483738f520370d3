package brinoria.book.store.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import brinoria.book.store.library.activity.BrinoriaBookStore_Books_View;
import brinoria.book.store.library.activity.BrinoriaBookStore_Books_list;
import brinoria.book.store.library.activity.BrinoriaBookStore_Cart_list;
import brinoria.book.store.library.activity.BrinoriaBookStore_Check_out;
import brinoria.book.store.library.activity.BrinoriaBookStore_MainBookActivity;
import brinoria.book.store.library.activity.BrinoriaBookStore_Main_Indexing3;
import brinoria.book.store.library.activity.BrinoriaBookStore_Main_num_reg;
import brinoria.book.store.library.activity.BrinoriaBookStore_Main_otp;
import brinoria.book.store.library.activity.BrinoriaBookStore_Main_profile;
import brinoria.book.store.library.activity.BrinoriaBookStore_Main_profile_Books;
import brinoria.book.store.library.activity.BrinoriaBookStore_Payment_Webview;
import brinoria.book.store.library.activity.BrinoriaBookStore_MyOrderViewPage;
import brinoria.book.store.library.activity.BrinoriaBookStore_MyOrders_list;
import brinoria.book.store.library.activity.BrinoriaBookStore_Subcat_List;
import brinoria.book.store.library.activity.BrinoriaBookStore_Wish_list;
import brinoria.book.store.library.fragment.BrinoriaBookStore_CategoryFragment;
import brinoria.book.store.library.sharedpreference.BrinoriaBookStore_PrefValue;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Start_Activity;
import stubs.BooksRoutes;
import stubs.StubServer;

/** The book store, from the home screen's tile, against the replacement server. */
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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the app started from `from`, built with the app's own intent. */
    static <T extends Activity> T follow(Activity from, Class<T> type) throws InterruptedException {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The store's home, opened from the home screen's tile. */
    static BrinoriaBookStore_MainBookActivity store() throws InterruptedException {
        Start_Activity splash = Robolectric.buildActivity(Start_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        MainActivity home = follow(splash, MainActivity.class);
        home.findViewById(brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R.id.book_store).performClick();
        return follow(home, BrinoriaBookStore_MainBookActivity.class);
    }

    /** Taps a view as a user does: it has a size, and scrolled to if need be, it is on screen. */
    static void tap(View v) throws InterruptedException {
        waitFor(() -> v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        // frames are drawn as on a phone, so a pager or list scrolling to the view gets there
        waitFor(() -> {
            View root = v.getRootView();
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            return v.getGlobalVisibleRect(new Rect());
        });
        v.performClick();
    }

    /** The list's window laid out at the window's own size. */
    static RecyclerView laidOut(RecyclerView list) {
        android.util.DisplayMetrics dm = list.getResources().getDisplayMetrics();
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, dm.widthPixels, dm.heightPixels);
        return list;
    }

    /** The list of the store home's page shown for tab. */
    static RecyclerView page(BrinoriaBookStore_MainBookActivity store, int tab) throws InterruptedException {
        store.tabs.getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            Fragment shown = null;
            for (Fragment f : store.getSupportFragmentManager().getFragments()) {
                if (f instanceof BrinoriaBookStore_CategoryFragment && f.isResumed() && f.getView() != null) shown = f;
            }
            list[0] = shown == null ? null : shown.getView().findViewById(R.id.listt);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0;
        });
        return laidOut(list[0]);
    }

    static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        laidOut(list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.book_title)).getText().toString());
        }
        return out;
    }

    /** A new member, signed in from the store's cart, opens the drawer's item. */
    static <T extends Activity> T fromDrawer(BrinoriaBookStore_MainBookActivity store, String mobile, int item, Class<T> type) throws InterruptedException {
        BrinoriaBookStore_Main_profile profile = login(store, mobile);
        register(profile, false);
        BrinoriaBookStore_MainBookActivity again = follow(profile, BrinoriaBookStore_MainBookActivity.class);
        follow(again, BrinoriaBookStore_Cart_list.class); // the login was for the cart
        NavigationView drawer = again.findViewById(R.id.nav_view);
        again.onNavigationItemSelected(drawer.getMenu().findItem(item));
        return follow(again, type);
    }

    /** Logs in from the store home's cart with the OTP the server issued; a new user lands on the profile form. */
    static BrinoriaBookStore_Main_profile login(BrinoriaBookStore_MainBookActivity store, String mobile) throws InterruptedException {
        store.findViewById(R.id.cart_lay).performClick();
        BrinoriaBookStore_Main_num_reg number = follow(store, BrinoriaBookStore_Main_num_reg.class);
        ((EditText) number.findViewById(R.id.num_txt)).setText(mobile);
        number.findViewById(R.id.log_butt).performClick();
        BrinoriaBookStore_Main_otp otp = follow(number, BrinoriaBookStore_Main_otp.class);
        ((EditText) otp.findViewById(R.id.otp_txt)).setText(BooksRoutes.otpFor(mobile));
        otp.findViewById(R.id.submit_txt).performClick();
        return follow(otp, BrinoriaBookStore_Main_profile.class);
    }

    static void register(BrinoriaBookStore_Main_profile profile, boolean twoAddresses) throws InterruptedException {
        ((TextView) profile.findViewById(R.id.name_edit)).setText("Anu");
        ((TextView) profile.findViewById(R.id.address_edit)).setText("12 Anna Salai");
        pick(profile, R.id.state_edit, "Tamil Nadu");
        pick(profile, R.id.dist_edit, "Chennai");
        ((TextView) profile.findViewById(R.id.pin_edit)).setText("600002");
        if (twoAddresses) {
            tap(profile.findViewById(R.id.add_address_card));
            ((TextView) profile.findViewById(R.id.address_edit1)).setText("7 Beach Road");
            pick(profile, R.id.state_edit1, "Kerala");
            pick(profile, R.id.dist_edit1, "Kochi");
            ((TextView) profile.findViewById(R.id.pin_edit1)).setText("682001");
        }
        profile.findViewById(R.id.submitt).performClick();
        waitFor(() -> "Registration complete".equals(PREF.getString(profile, "books_reg_status")) && shadowOf(profile).peekNextStartedActivity() != null);
    }

    /** Taps a picker field (state or district) and picks name from the list it opens. */
    static void pick(Activity screen, int field, String name) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        screen.findViewById(field).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing() && picker() != null);
        ListView list = picker();
        list.performItemClick(null, names(list).indexOf(name), 0);
        assertEquals(name, ((TextView) screen.findViewById(field)).getText().toString());
    }

    /** The names a picker dialog (state or district) lists. */
    static ListView picker() {
        Dialog d = ShadowDialog.getLatestDialog();
        return find(d.getWindow().getDecorView(), ListView.class);
    }

    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The replacement server's answer to a GET of url. */
    static String fetch(String url) throws Exception {
        try (java.io.InputStream page = new java.net.URL(url).openStream()) {
            return new String(page.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    static List<String> names(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.add(String.valueOf(list.getAdapter().getItem(i)));
        return out;
    }

    // ---- one test per job ----

    @Test
    public void browseAndOpenABook() throws Exception {
        BrinoriaBookStore_MainBookActivity store = store();
        RecyclerView arrivals = page(store, 0);
        ImageView cover = arrivals.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.book_img);
        waitFor(() -> cover.getDrawable() instanceof BitmapDrawable); // the server's cover, not the loading placeholder
        arrivals.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.book_card).performClick();
        BrinoriaBookStore_Books_View book = follow(store, BrinoriaBookStore_Books_View.class);
        TextView title = book.findViewById(R.id.title_txt);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("Ponniyin Selvan", title.getText().toString());
        assertEquals("₹399", ((TextView) book.findViewById(R.id.discount_am)).getText().toString());
        tap(book.findViewById(R.id.view_sample_card)); // its one sample page
        ViewPager samples = ShadowDialog.getLatestDialog().findViewById(R.id.pager);
        waitFor(() -> samples.getChildCount() == 1 && samples.getHeight() > 0);
    }

    @Test
    public void aCategoryWithSubcategoriesOpensThemThenItsBooks() throws Exception {
        BrinoriaBookStore_MainBookActivity store = store();
        RecyclerView categories = page(store, 1);
        TextView novels = categories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cat_but);
        assertEquals("Novels", novels.getText().toString());
        novels.performClick();
        BrinoriaBookStore_Subcat_List sub = follow(store, BrinoriaBookStore_Subcat_List.class);
        RecyclerView rows = laidOut(sub.findViewById(R.id.list));
        assertEquals(2, rows.getAdapter().getItemCount());
        TextView historical = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cat_but);
        assertEquals("Historical novels", historical.getText().toString());
        historical.performClick();
        BrinoriaBookStore_Books_list books = follow(sub, BrinoriaBookStore_Books_list.class);
        RecyclerView list = books.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(List.of("Ponniyin Selvan", "Sivagamiyin Sabatham"), titles(list));
    }

    @Test
    public void booksHeartedBeforeLoginAreInMyWishlistAfterLogin() throws Exception {
        BrinoriaBookStore_MainBookActivity store = store();
        RecyclerView arrivals = page(store, 0);
        for (int row : new int[]{0, 2, 1, 1}) { // a second tap clears a heart again
            laidOut(arrivals).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.wish_imgg).performClick();
        }

        BrinoriaBookStore_Wish_list wishes = fromDrawer(store, "9876500004", R.id.my_wishlist, BrinoriaBookStore_Wish_list.class);
        RecyclerView list = wishes.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(List.of("Ponniyin Selvan", "Siruvar Kathaigal"), titles(list));
    }

    @Test
    public void aProfilePhotoChosenInTheDialogShowsOnMyAccount() throws Exception {
        BrinoriaBookStore_Main_profile_Books account = fromDrawer(store(), "9876500006", R.id.my_account, BrinoriaBookStore_Main_profile_Books.class);
        tap(account.findViewById(R.id.edit_profile));
        BrinoriaBookStore_Main_profile edit = follow(account, BrinoriaBookStore_Main_profile.class);
        tap(edit.findViewById(R.id.profile_edit_img));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.female_profile));
        tap(edit.findViewById(R.id.submitt));
        waitFor(edit::isFinishing); // the server's reply closes the form
        // back on My Account, as Android resumes it
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(account);
        ImageView photo = account.findViewById(R.id.profile_photo_img);
        assertEquals(R.drawable.brinoria_book_store_female_profile_image, shadowOf(photo.getDrawable()).getCreatedFromResId());
        // Edit Profile again, submitted without tapping an avatar: the female one is kept
        tap(account.findViewById(R.id.edit_profile));
        BrinoriaBookStore_Main_profile again = follow(account, BrinoriaBookStore_Main_profile.class);
        tap(again.findViewById(R.id.submitt));
        waitFor(again::isFinishing);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(account);
        assertEquals(R.drawable.brinoria_book_store_female_profile_image, shadowOf(photo.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theDistrictPickerListsTheChosenStatesDistricts() throws Exception {
        BrinoriaBookStore_Main_profile profile = login(store(), "9876500005");
        pick(profile, R.id.state_edit, "Kerala");
        assertEquals(List.of("Tamil Nadu", "Kerala"), names(picker()));
        pick(profile, R.id.dist_edit, "Thrissur");
        assertEquals(List.of("Kochi", "Thrissur"), names(picker()));
    }

    /** The store's link entry, started with this link, opens the book page of book 103. */
    private static void assertOpensSamayalKalai(Intent link) throws Exception {
        BrinoriaBookStore_Main_Indexing3 entry = Robolectric.buildActivity(BrinoriaBookStore_Main_Indexing3.class, link).setup().get();
        BrinoriaBookStore_Books_View book = follow(entry, BrinoriaBookStore_Books_View.class);
        TextView title = book.findViewById(R.id.title_txt);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("Samayal Kalai", title.getText().toString());
    }

    @Test
    public void aLinkToABookOpensIt() throws Exception {
        // what a browser hands the app for a shared store link
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://bookstore.example/books/grid_single.php?bookid=103&utm_source=share&single"))
                .addCategory(Intent.CATEGORY_BROWSABLE).putExtra(android.provider.Browser.EXTRA_APPLICATION_ID, "com.android.chrome");
        assertOpensSamayalKalai(link);
    }

    @Test
    public void aLinkFromAnotherAppWithNoExtrasOpensTheBook() throws Exception {
        // the same link as another app sends it: a plain VIEW intent, no extras at all
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://bookstore.example/books/grid_single.php?bookid=103&utm_source=share&single"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        android.content.pm.ResolveInfo app = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(BrinoriaBookStore_Main_Indexing3.class.getName(), app.activityInfo.name); // the manifest's filter takes it
        assertNull(link.getExtras());
        assertOpensSamayalKalai(link);
    }

    @Test
    public void checkoutCashOnDeliveryAfterACategoryAndSeeTheOrder() throws Exception {
        BrinoriaBookStore_MainBookActivity store = store();
        tap(page(store, 1).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cat_but)); // Children: the link is kept for the order
        BrinoriaBookStore_Books_list children = follow(store, BrinoriaBookStore_Books_list.class);
        RecyclerView books = children.findViewById(R.id.list);
        waitFor(() -> books.getAdapter().getItemCount() == 1);
        tap(laidOut(books).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.book_card));
        BrinoriaBookStore_Books_View book = follow(children, BrinoriaBookStore_Books_View.class);
        waitFor(() -> ((TextView) book.findViewById(R.id.title_txt)).getText().length() > 0);
        tap(book.findViewById(R.id.add_cart));
        // not logged in: the login keeps the book waiting, and the cart opens after registration
        BrinoriaBookStore_Main_num_reg number = follow(book, BrinoriaBookStore_Main_num_reg.class);
        ((EditText) number.findViewById(R.id.num_txt)).setText("9876500001");
        number.findViewById(R.id.log_butt).performClick();
        BrinoriaBookStore_Main_otp otp = follow(number, BrinoriaBookStore_Main_otp.class);
        ((EditText) otp.findViewById(R.id.otp_txt)).setText(BooksRoutes.otpFor("9876500001"));
        otp.findViewById(R.id.submit_txt).performClick();
        BrinoriaBookStore_Main_profile profile = follow(otp, BrinoriaBookStore_Main_profile.class);
        register(profile, true);
        BrinoriaBookStore_MainBookActivity home = follow(profile, BrinoriaBookStore_MainBookActivity.class);
        BrinoriaBookStore_Cart_list cart = follow(home, BrinoriaBookStore_Cart_list.class);
        TextView total = cart.findViewById(R.id.toolbar_amt_txt);
        waitFor(() -> total.getText().length() > 0);
        assertEquals("₹ 100", total.getText().toString()); // one copy of book 104

        cart.findViewById(R.id.checkout_txt).performClick();
        BrinoriaBookStore_Check_out checkout = follow(cart, BrinoriaBookStore_Check_out.class);
        TextView net = checkout.findViewById(R.id.txt_net_price);
        waitFor(() -> net.getText().length() > 0);
        assertEquals("₹ 140", net.getText().toString());
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.list).getVisibility()); // the order form shows once loaded
        // Change Address: the second address is picked, and the order goes to it
        tap(checkout.findViewById(R.id.change_address_txt));
        Dialog addresses = ShadowDialog.getLatestDialog();
        tap(addresses.findViewById(R.id.address_2_card));
        tap(addresses.findViewById(R.id.ok_btn));
        assertTrue(((TextView) checkout.findViewById(R.id.address_txt)).getText().toString().startsWith("7 Beach Road"));
        tap(checkout.findViewById(R.id.radio_cod));
        tap(checkout.findViewById(R.id.order_but));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.logout_yes_btn));
        BrinoriaBookStore_MyOrders_list list = follow(checkout, BrinoriaBookStore_MyOrders_list.class);
        RecyclerView rows = list.findViewById(R.id.list);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        laidOut(rows).findViewHolderForAdapterPosition(0).itemView.performClick();
        BrinoriaBookStore_MyOrderViewPage order = follow(list, BrinoriaBookStore_MyOrderViewPage.class);
        assertEquals("₹ 140", ((TextView) order.findViewById(R.id.total_amount_txt)).getText().toString());
        assertEquals("7 Beach Road, Kochi, Kerala - 682001", ((TextView) order.findViewById(R.id.address_txt)).getText().toString());
        tap(order.findViewById(R.id.invoice_card)); // the invoice page the order links to is the order's
        String invoice = shadowOf((WebView) ShadowDialog.getLatestDialog().findViewById(R.id.webView)).getLastLoadedUrl();
        try (java.io.InputStream page = new java.net.URL(invoice).openStream()) {
            assertTrue(new String(page.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("7 Beach Road, Kochi, Kerala - 682001"));
        }
        RecyclerView timeline = order.findViewById(R.id.recyclerView);
        assertEquals(3, timeline.getChildCount()); // every step laid out on the page
        RecyclerView ordered = order.findViewById(R.id.my_order_list);
        tap(ordered.getChildAt(0).findViewById(R.id.back_card));
        BrinoriaBookStore_Books_View view = follow(order, BrinoriaBookStore_Books_View.class);
        TextView title = view.findViewById(R.id.title_txt);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("Siruvar Kathaigal", title.getText().toString());
    }

    @Test
    public void onlineCheckoutsPageLeadsBackToTheCartWithNoOrder() throws Exception {
        BrinoriaBookStore_Main_profile profile = login(store(), "9876500007");
        register(profile, false);
        BrinoriaBookStore_MainBookActivity home = follow(profile, BrinoriaBookStore_MainBookActivity.class);
        follow(home, BrinoriaBookStore_Cart_list.class); // the login was for the cart
        tap(page(home, 0).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.book_card));
        BrinoriaBookStore_Books_View book = follow(home, BrinoriaBookStore_Books_View.class);
        TextView add = book.findViewById(R.id.add_cart);
        waitFor(() -> ((TextView) book.findViewById(R.id.title_txt)).getText().length() > 0);
        tap(add);
        waitFor(() -> add.getText().toString().equals("GO TO CART"));
        tap(add);
        BrinoriaBookStore_Cart_list cart = follow(book, BrinoriaBookStore_Cart_list.class);
        waitFor(() -> ((TextView) cart.findViewById(R.id.toolbar_amt_txt)).getText().length() > 0);
        tap(cart.findViewById(R.id.checkout_txt));
        BrinoriaBookStore_Check_out checkout = follow(cart, BrinoriaBookStore_Check_out.class);
        waitFor(() -> ((TextView) checkout.findViewById(R.id.txt_net_price)).getText().length() > 0);
        tap(checkout.findViewById(R.id.order_but)); // online payment is the choice the form starts with
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.logout_yes_btn));
        BrinoriaBookStore_Payment_Webview web = follow(checkout, BrinoriaBookStore_Payment_Webview.class);
        String html = fetch(shadowOf(web.getContent_view()).getLastLoadedUrl());
        assertTrue(html, html.contains("Online payment is not available"));
        // the page's button calls the screen's bridge with what the page gives
        java.util.regex.Matcher call = java.util.regex.Pattern.compile("Android\\.showToast\\('([^']*)'\\)").matcher(html);
        assertTrue(html, call.find());
        Object bridge = shadowOf(web.getContent_view()).getJavascriptInterface("Android");
        bridge.getClass().getMethod("showToast", String.class).invoke(bridge, call.group(1));
        BrinoriaBookStore_Cart_list again = follow(web, BrinoriaBookStore_Cart_list.class);
        TextView total = again.findViewById(R.id.toolbar_amt_txt);
        waitFor(() -> total.getText().length() > 0);
        assertEquals("₹ 399", total.getText().toString()); // the book is still in the cart
        assertEquals("[]", fetch("https://books.example/apkdata/data.php?action=my_orders&user_id=" + PREF.getString(again, "books_user_id")));
    }

    @Test
    public void cartAndOrdersNeedACompletedRegistration() throws Exception {
        BrinoriaBookStore_MainBookActivity store = store();
        store.findViewById(R.id.cart_lay).performClick();
        Intent next = shadowOf(store).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(BrinoriaBookStore_Main_num_reg.class.getName(), next.getComponent().getClassName());
        assertEquals("my_cart", next.getStringExtra("action"));
    }
}
