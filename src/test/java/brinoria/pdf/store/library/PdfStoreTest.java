package brinoria.pdf.store.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import androidx.fragment.app.Fragment;

import app.jalvovio.BookViewHolder;
import app.jalvovio.ProductPdfAdapter;
import app.payment3.CategoryProductFragment;
import app.payment3.ViewIds;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Start_Activity;
import stubs.PdfPurchases;
import stubs.PdfRoutes;
import stubs.StubServer;

/** The PDF book store, from the home screen's tile, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PdfStoreTest {
    private final util.PrefStore prefs = new util.PrefStore(14, null);

    @BeforeClass
    public static void server() throws Exception {
        // Retrofit hands replies to the main thread only on Android, which it tells by the VM's name.
        System.setProperty("java.vm.name", "Dalvik");
        StubServer.startOnce();
    }

    @Before
    public void online() throws Exception {
        // FileProvider keeps each authority's roots in a static cache, and each test has its own data folder
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        Context c = RuntimeEnvironment.getApplication();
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

    /** Lets late replies arrive for a while. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** The screen the app started from `from`, built with the app's own intent. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    static brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity home() {
        Start_Activity splash = Robolectric.buildActivity(Start_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        return follow(splash, brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity.class).get();
    }

    /** The store, opened from the home screen's tile, with its first list shown. */
    static ActivityController<MainProductView> store() throws Exception {
        brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity home = home();
        home.findViewById(brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R.id.pdf_store).performClick();
        ActivityController<MainProductView> store = follow(home, MainProductView.class);
        waitFor(() -> books(store.get()).size() > 0);
        return store;
    }

    /** The store's "All PDFs" page. */
    static CategoryProductFragment page(MainProductView store) {
        for (Fragment f : store.getSupportFragmentManager().getFragments()) {
            if (f instanceof CategoryProductFragment && f.getView() != null) return (CategoryProductFragment) f;
        }
        return null;
    }

    static RecyclerView list(MainProductView store) {
        RecyclerView list = page(store).recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** The ids of the books the store's list shows, in order. */
    static List<String> books(MainProductView store) {
        List<String> ids = new ArrayList<>();
        CategoryProductFragment page = page(store);
        if (page == null || page.recyclerView.getVisibility() != View.VISIBLE || !(page.recyclerView.getAdapter() instanceof ProductPdfAdapter)) return ids;
        for (Object item : ((ProductPdfAdapter) page.recyclerView.getAdapter()).items) {
            if (item != null) ids.add(String.valueOf(((HashMap<?, ?>) item).get("id")));
        }
        return ids;
    }

    /** Forgets the screens started so far (the lists are the app's, not one screen's). */
    static void drain(Activity a) {
        while (shadowOf(a).getNextStartedActivityForResult() != null) ;
        while (shadowOf(a).getNextStartedActivity() != null) ;
    }

    /** The system's app chooser, as a phone has it. */
    static void addChooser(Context c) {
        android.content.pm.ResolveInfo chooser = new android.content.pm.ResolveInfo();
        chooser.activityInfo = new android.content.pm.ActivityInfo();
        chooser.activityInfo.packageName = "android";
        chooser.activityInfo.name = "com.android.internal.app.ChooserActivity";
        shadowOf(c.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooser);
    }

    /** The store's login, started from `from`, through the OTP the server sent to `mobile`. */
    static MainActivity login(Activity from, String mobile) throws InterruptedException {
        MainActivity login = follow(from, MainActivity.class).get();
        ((EditText) login.findViewById(R.id.mobile_number)).setText(mobile);
        login.findViewById(R.id.submit_cview).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.text_no).performClick();
        waitFor(() -> login.findViewById(R.id.otp_layout).getVisibility() == View.VISIBLE);
        ((EditText) login.findViewById(R.id.pinView)).setText(PdfRoutes.issuedOtp(mobile));
        login.findViewById(R.id.otp_cview).performClick();
        return login;
    }

    /** Whether no dialog, not even a "Loading...", is left showing over the screen. */
    static boolean nothingOver(Activity screen) {
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && ((android.content.ContextWrapper) shown.getContext()).getBaseContext() == screen) return false;
        }
        return true;
    }

    /** The payment dialog that opens after `before`. */
    static Dialog nextPaymentDialog(Dialog before) throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(ViewIds.net_pay) != null);
        return ShadowDialog.getLatestDialog();
    }

    static BookViewHolder row(MainProductView store, int position) {
        return (BookViewHolder) list(store).findViewHolderForAdapterPosition(position);
    }

    static File find(File dir, String name) {
        File[] files = dir.listFiles();
        if (files == null) return null;
        for (File f : files) {
            if (f.isDirectory()) {
                File inner = find(f, name);
                if (inner != null) return inner;
            } else if (f.getName().equals(name) && f.length() > 0) {
                return f;
            }
        }
        return null;
    }

    // ---- one test per job ----

    @Test
    public void storeOpensWithEachBookOfTheCategoryOnceEveryTime() throws Exception {
        for (int i = 0; i < 4; i++) {
            ActivityController<MainProductView> store = store();
            settle();
            assertEquals(List.of("101", "102"), books(store.get()));
            ImageView cover = row(store.get(), 0).bookImage;
            waitFor(() -> cover.getDrawable() instanceof BitmapDrawable); // the server's cover, not the placeholder shape
            store.pause().stop().destroy();
        }
    }

    @Test
    public void aChosenLanguageListsThatLanguagesBooks() throws Exception {
        ActivityController<MainProductView> store = store();
        store.get().findViewById(R.id.pdf_lang).performClick();
        store.pause();
        Language_Activity language = follow(store.get(), Language_Activity.class).get();
        ListView languages = language.findViewById(ViewIds.language_listview);
        waitFor(() -> languages.getAdapter() != null && languages.getAdapter().getCount() == 2);
        languages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        languages.layout(0, 0, 1080, 2000);
        RadioButton english = languages.getChildAt(1).findViewById(ViewIds.txt_language);
        assertEquals("English", english.getText().toString());
        english.performClick();
        language.findViewById(ViewIds.submit_language).performClick();
        assertTrue(language.isFinishing());
        // back on the store: it reloads in the chosen language
        store.resume();
        waitFor(() -> books(store.get()).equals(List.of("201")));
        Spinner categories = page(store.get()).categorySpinner;
        assertEquals("ALL CATEGORY", categories.getSelectedItem());
    }

    @Test
    public void payWithEachKindOfMethodStaysUnpaid() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        // the phone has both UPI apps the payment dialog offers by name
        for (String pkg : new String[]{"com.google.android.apps.nbu.paisa.user", "com.phonepe.app"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            shadowOf(c.getPackageManager()).installPackage(info);
        }
        // and the system's app chooser
        addChooser(c);
        MainProductView store = store().get();
        row(store, 0).buyBookButton.performClick();
        assertEquals("Buy PDF", row(store, 0).buyBookButton.getText().toString());
        // not logged in: the store's login, then the payment dialog for the book
        MainActivity login = login(store, "9876500002");
        Dialog pay = nextPaymentDialog(null);
        String[][] upi = {{"g_pay", "com.google.android.apps.nbu.paisa.user"}, {"p_pay", "com.phonepe.app"}, {"other_pay", null}};
        for (String[] method : upi) {
            drain(login);
            pay.findViewById(method[0].equals("g_pay") ? ViewIds.g_pay : method[0].equals("p_pay") ? ViewIds.p_pay : ViewIds.other_pay).performClick();
            pay.findViewById(ViewIds.btn_ok).performClick();
            waitFor(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
            Intent upiApp = shadowOf(login).getNextStartedActivityForResult().intent;
            if (method[1] != null) {
                assertEquals(upiApp.toString(), method[1], upiApp.getPackage());
                assertTrue(upiApp.getDataString().startsWith("upi://pay"));
            } else {
                assertEquals(Intent.ACTION_CHOOSER, upiApp.getAction());
            }
        }
        // card: the payment page, which says the book is not bought
        drain(login);
        pay.findViewById(ViewIds.card_pay).performClick();
        pay.findViewById(ViewIds.btn_ok).performClick();
        Intent page = shadowOf(login).getNextStartedActivity();
        assertEquals(Payment_Webview.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("pgRedirect_app.php"));
        // its button (the screen ignores Back) hands the app's bridge a failure: the page closes onto the store
        Payment_Webview web = Robolectric.buildActivity(Payment_Webview.class, page).setup().get();
        String html = new String(new java.net.URL(page.getStringExtra("url")).openStream().readAllBytes(), "UTF-8");
        java.util.regex.Matcher button = java.util.regex.Pattern.compile("<button onclick=\"Android\\.showToast\\('(\\w+)'\\)\"").matcher(html);
        assertTrue(html, html.contains("The book is not bought.") && button.find());
        ((app.payment3.WebviewJsBridge) shadowOf(web.webview).getJavascriptInterface("Android")).showToast(button.group(1));
        assertTrue(login.isFinishing() && web.isFinishing());
        assertNull(shadowOf(web).getNextStartedActivity());
        assertEquals("Buy PDF", row(store, 0).buyBookButton.getText().toString());

        // logged in now: PAY from the store's list (other UPI apps, then net banking)
        MainProductView again = store().get();
        drain(again);
        row(again, 0).buyBookButton.performClick();
        Dialog listPay = nextPaymentDialog(pay);
        listPay.findViewById(ViewIds.other_pay).performClick();
        listPay.findViewById(ViewIds.btn_ok).performClick();
        waitFor(() -> shadowOf(again).peekNextStartedActivityForResult() != null);
        Intent listUpi = shadowOf(again).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, listUpi.getAction());
        // the UPI app is told whom to pay
        Uri listUri = ((Intent) listUpi.getParcelableExtra(Intent.EXTRA_INTENT)).getData();
        assertEquals("acmebooks@examplebank", listUri.getQueryParameter("pa"));
        assertEquals("Acme Books", listUri.getQueryParameter("pn"));
        drain(again);
        listPay.findViewById(ViewIds.net_pay).performClick();
        ImageView tick = listPay.findViewById(ViewIds.select_netpay_img);
        assertTrue(tick.isShown() && shadowOf(tick.getDrawable()).getCreatedFromResId() == app.payment3.DrawableIds.select_check);
        listPay.findViewById(ViewIds.btn_ok).performClick();
        Intent listPage = shadowOf(again).getNextStartedActivity();
        assertEquals(Payment_Webview.class.getName(), listPage.getComponent().getClassName());
        // the page's button brings her back to the store with nothing left over it, not even "Loading..."
        Payment_Webview listWeb = Robolectric.buildActivity(Payment_Webview.class, listPage).setup().get();
        ((app.payment3.WebviewJsBridge) shadowOf(listWeb.webview).getJavascriptInterface("Android")).showToast(button.group(1));
        assertTrue(listWeb.isFinishing() && !again.isFinishing());
        assertTrue(nothingOver(again));
        // and Buy on the next book opens its own payment dialog
        row(again, 1).buyBookButton.performClick();
        Dialog nextPay = nextPaymentDialog(listPay);
        assertTrue(nextPay.isShowing());
        assertEquals("PAY ₹ 60", ((TextView) nextPay.findViewById(ViewIds.btn_ok)).getText().toString());

        assertFalse(prefs.getString(c, "purchased_book").contains("101"));
        MainProductView later = store().get();
        assertEquals("Buy PDF", row(later, 0).buyBookButton.getText().toString());
    }

    @Test
    public void aUpiAppsFailureLeavesTheBooksDetailsUsable() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        addChooser(c);
        MainProductView store = store().get();
        drain(store);
        row(store, 0).detailBookButton.performClick();
        WebDetails details = follow(store, WebDetails.class).get();
        waitFor(() -> "Buy PDF".equals(details.buyButton.getText().toString()));
        // logs in from the details screen's Buy, then closes the payment dialog the login opened
        details.buyButton.performClick();
        login(details, "9876500004");
        Dialog first = nextPaymentDialog(null);
        first.findViewById(ViewIds.img_close).performClick();
        // Buy again: "Loading..." makes way for the payment dialog; other UPI apps, and the app picked answers a failure
        details.buyButton.performClick();
        Dialog pay = nextPaymentDialog(first);
        drain(details);
        pay.findViewById(ViewIds.other_pay).performClick();
        pay.findViewById(ViewIds.btn_ok).performClick();
        waitFor(() -> shadowOf(details).peekNextStartedActivityForResult() != null);
        Intent upiApp = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, upiApp.getAction());
        shadowOf(details).receiveResult(upiApp, Activity.RESULT_OK, new Intent().putExtra("Status", "FAILURE"));
        waitFor(() -> nothingOver(details));
        assertEquals("Buy PDF", details.buyButton.getText().toString());
        details.buyButton.performClick();
        assertTrue(nextPaymentDialog(pay).isShowing());
    }

    @Test
    public void aSampleIsSavedAndHandedToAPdfApp() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        MainProductView store = store().get();
        row(store, 0).itemView.findViewById(ViewIds.txt_viewbook).performClick();
        waitFor(() -> find(c.getFilesDir(), "saiva_samayal_sample.pdf") != null);
    }

    @Test
    public void theFreeBookOpens() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        MainProductView store = store().get();
        Spinner categories = store.findViewById(ViewIds.category_spinner);
        categories.setSelection(2); // கோலம்
        waitFor(() -> books(store).equals(List.of("103")));
        BookViewHolder free = row(store, 0);
        assertEquals("View PDF", free.buyBookButton.getText().toString());
        free.buyBookButton.performClick();
        waitFor(() -> find(c.getFilesDir(), "pulli_kolam.pdf") != null);
        waitFor(() -> shadowOf(store).peekNextStartedActivity() != null);
        assertEquals("application/pdf", shadowOf(store).getNextStartedActivity().getType());
    }

    @Test
    public void aBookSharedFromItsRowSendsTheStoresLinkToItAndLeavesTheStoreUsable() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        MainProductView store = store().get();
        drain(store);
        View share = row(store, 0).shareButton;
        assertTrue(share.getWidth() > 0 && share.getHeight() > 0);
        share.performClick();
        waitFor(() -> shadowOf(store).peekNextStartedActivity() != null);
        Intent sent = shadowOf(store).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        String link = text.substring(text.indexOf("https://"));
        assertTrue(text, link.startsWith("https://app-link.example/pdf_store/link?apn=" + c.getPackageName() + "&link=") && link.contains("id%3D101"));
        // the link opens the app's own store
        assertEquals(brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Indexing.class.getName(),
                c.getPackageManager().resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), 0).activityInfo.name);
        // "Sharing..." has closed
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aBookSharedJustBeforeTheUserStepsAwayLeavesNoSharingOverTheStoreOnReturn() throws Exception {
        ActivityController<MainProductView> controller = store();
        MainProductView store = controller.get();
        drain(store);
        row(store, 0).shareButton.performClick();
        // the user goes home while the link is being made, then comes back to the store
        controller.pause().stop();
        controller.restart().start().resume();
        settle();
        assertTrue("\"Sharing...\" is left over the store", nothingOver(store));
    }

    @Test
    public void aLinkToABookWhoseTitleHasHyphensOpensThatBook() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-link.example/pdf_store/saiva-samayal-101?&c=MM"));
        // Android hands the link to the app's own entry, which opens the book's page
        view.setClassName(c, c.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        Activity entry = Robolectric.buildActivity(brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Indexing.class, view).setup().get();
        WebDetailsSingle book = follow(entry, WebDetailsSingle.class).get();
        waitFor(() -> book.txtDetailBook.getText().length() > 0);
        assertEquals("சைவ சமையல் 100", book.txtDetailBook.getText().toString());
    }

    // ---- the rule the jobs rest on ----

    @Test
    public void onlyABookTheServerRecordsAsBoughtOpens() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        PdfPurchases.record("9876500003", "102"); // bought earlier, as the server records it
        MainProductView store = store().get();
        row(store, 1).buyBookButton.performClick();
        login(store, "9876500003");
        waitFor(() -> prefs.getString(c, "purchased_book").contains("102"));
        assertFalse(prefs.getString(c, "purchased_book").contains("101"));
        MainProductView again = store().get();
        assertEquals("View PDF", row(again, 1).buyBookButton.getText().toString());
        assertEquals("Buy PDF", row(again, 0).buyBookButton.getText().toString());
    }
}
