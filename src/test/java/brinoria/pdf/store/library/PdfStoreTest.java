package brinoria.pdf.store.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.util.function.BooleanSupplier;

import app.payment3.ViewIds;
import stubs.PdfRoutes;
import stubs.StubServer;

/** The PDF book store, opened as the home screen's tile 11 opens it, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PdfStoreTest {
    private final com.google.protobuf.i_2 prefs = new com.google.protobuf.i_2(14, null);

    @BeforeClass
    public static void server() throws Exception {
        StubServer.startOnce();
    }

    @Before
    public void online() throws Exception {
        // FileProvider keeps each authority's roots in a static cache, and each test has its own data folder
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // Retrofit hands replies to the main thread only on Android, which it tells by the VM's name.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        Class.forName("retrofit2.Platform", true, PdfStoreTest.class.getClassLoader());
        System.setProperty("java.vm.name", vm);
        Context c = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        // What the home screen's tile 11 stores before it opens the store.
        prefs.o(c, "campaign", "MM");
        prefs.o(c, "category_value", "16");
        prefs.o(c, "Language_id", "1");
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

    /** Logs in on the store's login screen with the OTP the server issued for mobile. */
    MainActivity login(String mobile) throws Exception {
        MainActivity login = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        ((EditText) login.findViewById(R.id.mobile_number)).setText(mobile);
        login.findViewById(R.id.submit_cview).performClick();
        // The confirm dialog: "CONFIRM" asks the server for an OTP.
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.findViewById(ViewIds.text_no).performClick();
        waitFor(() -> login.findViewById(R.id.otp_layout).getVisibility() == View.VISIBLE);
        String otp = PdfRoutes.issuedOtp(mobile);
        assertNotNull(otp);
        ((EditText) login.findViewById(R.id.pinView)).setText(otp);
        login.findViewById(R.id.otp_cview).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    static String post(String url, String form) throws Exception {
        java.net.HttpURLConnection h = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        h.setDoOutput(true);
        h.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (java.io.OutputStream o = h.getOutputStream()) {
            o.write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        try (java.io.InputStream in = h.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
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
    public void loginWithTheIssuedOtpStoresTheAccount() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        login("9876500001");
        assertEquals("9876500001", prefs.e(c, "mobile_no"));
        assertEquals("1", prefs.e(c, "status"));
        assertEquals("", prefs.e(c, "purchased_book"));
    }

    @Test
    public void buyingStaysUnpaid() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        login("9876500002");
        // The app's own report of a UPI success: the server has no gateway to confirm it.
        String reply = post("https://store.example/pdf_store/paytm/response_gpay.php",
                "ORDERID=PDF1&productid=101&STATUS=TXN_SUCCESS");
        assertTrue(reply, reply.contains("TXN_FAILURE"));
        MainActivity again = login("9876500002");
        assertFalse(prefs.e(c, "purchased_book").contains("101"));
        assertNotNull(again);
    }

    @Test
    public void storeListsBooksAndDownloadsASample() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        MainProductView store = Robolectric.buildActivity(MainProductView.class, new Intent()).setup().get();
        RecyclerView list = store.findViewById(ViewIds.rc_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.txt_viewbook).performClick();
        // The sample is saved under the app's files and handed to a PDF app.
        waitFor(() -> find(c.getFilesDir(), "saiva_samayal_sample.pdf") != null);
        assertTrue(find(c.getFilesDir(), "saiva_samayal_sample.pdf").length() > 0);
    }

    // ---- the rule the jobs rest on ----

    @Test
    public void onlyABookTheServerRecordsAsBoughtCountsAsPurchased() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        login("9876500003");
        assertFalse(prefs.e(c, "purchased_book").contains("102"));
        PdfRoutes.recordPurchase("9876500003", "102");
        login("9876500003");
        assertTrue(prefs.e(c, "purchased_book").contains("102"));
    }
}
