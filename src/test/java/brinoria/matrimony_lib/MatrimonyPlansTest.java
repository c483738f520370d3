package brinoria.matrimony_lib;

import static brinoria.matrimony_lib.MatrimonyScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import brinoria.matrimony_lib.Activity.Mat_Match_List_New;
import brinoria.matrimony_lib.Activity.Mat_Match_full_view;
import brinoria.matrimony_lib.Activity.Mat_Payment_Activity;
import brinoria.matrimony_lib.Activity.Mat_Payment_Details;
import brinoria.matrimony_lib.Activity.Mat_Payment_Second;
import brinoria.matrimony_lib.Activity.Mat_Porutham_view;
import brinoria.matrimony_lib.Activity.Mat_Porutham_view_telugu;
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile;
import brinoria.matrimony_lib.payment.MatInstrumentActivity;

import stubs.MatrimonyRoutes;

/**
 * Matrimony porutham screens and the paid plans, through the screens the app opens them from:
 * home screen -> Matches tab -> full profile -> porutham / contact / horoscope / interest, the plan page and
 * its payment (which never completes), the payment history and the free-plan offer.
 */
@RunWith(RobolectricTestRunner.class)
public class MatrimonyPlansTest {

    @BeforeClass
    public static void server() throws Exception {
        startServer();
    }

    /** The members, registered once through the app's screens (the app is there only once a test runs). */
    static boolean registered;

    static void register() {
        if (registered) {
            return;
        }
        registered = true;
        // registered through the app's screens. He: Rishabam - Rohini; she: Mesham - Aswini
        profile("471", "Ravi", "1", "1993-04-11", "2", "4", "1", "1");
        profile("472", "Kavya", "2", "1996-09-23", "1", "1", "1", "1");
        profile("473", "Nila", "2", "1997-02-14", "1", "2", "1", "1");
        profile("474", "Vasanth", "1", "1991-12-01", "3", "7", "1", "1");
    }

    @Before
    public void online() throws Exception {
        setUpOnline();
        new Mat_SharedPreference().putString(RuntimeEnvironment.getApplication(), "what_lang", "");
        register();
    }

    /** Posts a form to mapi_v3.php as Get_Details_Api does and returns the first reply row. */
    static JSONObject post(String... kv) throws Exception {
        return MatrimonyScreens.post(kv).getJSONObject(0);
    }

    /** A member registered through the screens logs in again; the login restores the local profile rows. */
    static void loggedInAs(String alias) throws Exception {
        Map<String, String> p = MatrimonyRoutes.PROFILES.get(id(alias));
        MatrimonyScreens.loggedInAs(alias, p.get("gender"), p.get("dob").substring(0, 4));
    }

    /** Home -> Matches tab -> the card of the given profile. */
    static View card(Mat_Match_List_New home, String id) throws Exception {
        Mat_Matched_profile.Companion.getGet_match_profiles().clear();
        ((androidx.viewpager2.widget.ViewPager2) home.findViewById(R.id.home_pager)).setCurrentItem(1, false);
        waitFor(() -> Mat_Matched_profile.Companion.getGet_match_profiles().stream().anyMatch(p -> id.equals(p.getId()))
                && Mat_Matched_profile.Companion.getMatch_list().findViewHolderForAdapterPosition(0) != null);
        int at = -1;
        for (int i = 0; i < Mat_Matched_profile.Companion.getGet_match_profiles().size(); i++) {
            if (id.equals(Mat_Matched_profile.Companion.getGet_match_profiles().get(i).getId())) {
                at = i;
            }
        }
        assertTrue(at >= 0);
        final int pos = at;
        Mat_Matched_profile.Companion.getMatch_list().scrollToPosition(pos);
        waitFor(() -> Mat_Matched_profile.Companion.getMatch_list().findViewHolderForAdapterPosition(pos) != null);
        return Mat_Matched_profile.Companion.getMatch_list().findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The card's "view profile" opens the full view, which loads. */
    static Fragment fullView(Mat_Match_List_New home, String id) throws Exception {
        return fullView(home, id, card(home, id));
    }

    static Fragment fullView(Mat_Match_List_New home, String id, View card) throws Exception {
        card.findViewById(R.id.next_page_one).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(Mat_Match_full_view.class.getName(), next.getComponent().getClassName());
        Mat_Match_full_view full = Robolectric.buildActivity(Mat_Match_full_view.class, next).setup().get();
        return page(full, next.getIntExtra("pos", 0), MatrimonyRoutes.PROFILES.get(id).get("name"));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /** The next started activity of the given class (others skipped). */
    static Intent started(Activity from, Class<?> cls) {
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    /** Waits for the app to start an activity of the given class (others skipped). */
    static Intent awaitStarted(Activity from, Class<?> cls) throws InterruptedException {
        Intent[] found = {null};
        waitFor(() -> (found[0] = started(from, cls)) != null);
        return found[0];
    }

    // ---- 1. porutham ----

    @Test
    public void poruthamOfTheViewedProfileInTamilAndTelugu() throws Exception {
        loggedInAs("472");
        Fragment page = fullView(startedHome(), id("471"));
        page.getView().findViewById(R.id.matching_show).performClick();
        Intent open = started(page.requireActivity(), Mat_Porutham_view.class);
        assertNotNull(open);
        Mat_Porutham_view tamil = Robolectric.buildActivity(Mat_Porutham_view.class, open).setup().get();
        // she (Mesham - Aswini) with him (Rishabam - Rohini)
        assertEquals("Kavya", text(tamil, R.id.gen_name));
        assertEquals("Ravi", text(tamil, R.id.ladi_name));
        assertEquals("ரிஷபம்\nரோகிணி", text(tamil, R.id.ladi_satr));
        assertEquals("8/12", text(tamil, R.id.mark));
        assertEquals(8f, tamil.getRatee().getRating(), 0f);
        assertEquals(tamil.getString(R.string.undu), text(tamil, R.id.txt_match1));
        assertEquals(tamil.getString(R.string.no), text(tamil, R.id.txt_match4));
        // each of the twelve poruthams has its result
        for (int i = 1; i <= 12; i++) {
            int result = tamil.getResources().getIdentifier("txt_match" + i, "id", tamil.getPackageName());
            assertFalse("porutham " + i, text(tamil, result).isEmpty());
        }

        // in Telugu the full view names the stars in Telugu and opens the Telugu screen
        Context c = RuntimeEnvironment.getApplication();
        new Mat_SharedPreference().putString(c, "what_lang", "Telugu");
        new Mat_SharedPreference().putString(c, "mat_lang", "te");
        page = fullView(homeFromTile(), id("471"));
        page.getView().findViewById(R.id.matching_show).performClick();
        open = started(page.requireActivity(), Mat_Porutham_view_telugu.class);
        assertNotNull(open);
        Mat_Porutham_view_telugu telugu = Robolectric.buildActivity(Mat_Porutham_view_telugu.class, open).setup().get();
        assertEquals("వృషభం\nరోహిణి", text(telugu, R.id.ladi_satr));
        assertTrue(text(telugu, R.id.mark).endsWith("/36"));
        assertFalse(text(telugu, R.id.txt_match1).isEmpty());
        assertFalse(text(telugu, R.id.txt_match8).isEmpty());
    }

    // ---- 2. paid features behind the plan check ----

    @Test
    public void contactAndInterestOfferThePlanUntilTestSideCodeGivesOne() throws Exception {
        loggedInAs("473");
        Mat_Match_List_New home = startedHome();
        // interest from the list card: the plan dialog, whose button opens the plan page
        View card = card(home, id("471"));
        card.findViewById(R.id.line_intrest).performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.choose_plan), ((TextView) offer.findViewById(R.id.buttonContinue)).getText().toString());
        offer.findViewById(R.id.buttonContinue).performClick();
        Intent plan = started(home, Mat_Payment_Activity.class);
        assertEquals("1", plan.getStringExtra("what"));
        assertTrue(plan.getStringExtra("link").contains("plan/1/?userid=" + id("473")));
        // and no interest went out (his card in her list: 0, none)
        JSONObject his = post("action", "GetListView", "user_id", id("473"), "fragment_position", "3");
        assertEquals(id("471"), his.getString("id"));
        assertEquals("0", his.getString("isrequest"));

        Fragment page = fullView(home, id("471"), card);
        Activity full = page.requireActivity();
        assertEquals("90XXXXXX", text(page, R.id.pro_mobile));
        // contact: the check answers unpaid and the plan page opens
        while (shadowOf(full).getNextStartedActivity() != null) {
            // what the full view opened by itself is not looked at here
        }
        page.getView().findViewById(R.id.mobile_show).performClick();
        plan = awaitStarted(full, Mat_Payment_Activity.class);
        assertTrue(plan.getStringExtra("link").contains("plan/1/?userid=" + id("473")));
        assertEquals("90XXXXXX", text(page, R.id.pro_mobile));
        // only test-side code gives a plan: then the number shows
        stubs.MatrimonyPlans.setPlan(id("473"), "1");
        page = fullView(homeFromTile(), id("471"));
        assertEquals(mobile("471"), text(page, R.id.pro_mobile));
    }

    // ---- 3. the plan page and its payment, which never completes; the payment history ----

    /** The plan page's buttons (plan name -> the init link its button hands to Android.call_payment). */
    static Map<String, String> planButtons(String pageUrl) throws Exception {
        Map<String, String> out = new LinkedHashMap<>();
        Matcher m = Pattern.compile("call_payment\\('([^']*)'\\)\">(\\w+) ").matcher(fetch(pageUrl, null));
        while (m.find()) {
            out.put(m.group(2), m.group(1));
        }
        return out;
    }

    @Test
    public void planPagePaymentStaysIncompleteAndShowsInTheHistory() throws Exception {
        loggedInAs("472");
        Mat_Match_List_New home = startedHome();
        NavigationView nav = home.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_plan, 0);
        Intent open = started(home, Mat_Payment_Activity.class);
        Mat_Payment_Activity plans = Robolectric.buildActivity(Mat_Payment_Activity.class, open).setup().get();
        WebView web = plans.findViewById(R.id.load_pay);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://portal.example/plan/1/?userid=" + id("472")));
        Map<String, String> buttons = planButtons(shadowOf(web).getLastLoadedUrl());
        assertEquals("[Silver, Gold]", buttons.keySet().toString());
        Mat_Payment_Activity.WebAppInterface page = (Mat_Payment_Activity.WebAppInterface) shadowOf(web).getJavascriptInterface("Android");

        // Silver: the UPI chooser
        ShadowDialog.reset();
        // the device's chooser for the UPI apps
        android.content.pm.ResolveInfo chooser = new android.content.pm.ResolveInfo();
        chooser.activityInfo = new android.content.pm.ActivityInfo();
        chooser.activityInfo.packageName = "android";
        chooser.activityInfo.name = "com.android.internal.app.ChooserActivity";
        shadowOf(plans.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooser);
        page.call_payment(buttons.get("Silver"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.payment_list) != null);
        Dialog choose = ShadowDialog.getLatestDialog();
        assertEquals("PAY NOW \u20b9999", ((TextView) choose.findViewById(R.id.amount_txt)).getText().toString());
        ListView options = choose.findViewById(R.id.payment_list);
        assertEquals("UPI Pay", options.getAdapter().getItem(0));
        // the UPI Pay row, as the dialog shows it, is tapped and ticked
        waitFor(() -> options.getChildCount() > 0);
        touch(options.getChildAt(0).findViewById(R.id.item_crd));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, options.getChildAt(0).findViewById(R.id.item_check).getVisibility());
        touch(choose.findViewById(R.id.amount_txt));
        org.robolectric.shadows.ShadowActivity.IntentForResult upi;
        do {
            upi = shadowOf(plans).getNextStartedActivityForResult();
            assertNotNull("no UPI chooser; last toast: " + ShadowToast.getTextOfLatestToast(), upi);
        } while (upi.requestCode != 10001);
        // the UPI app answers that the payment did not go through
        shadowOf(plans).receiveResult(upi.intent, Activity.RESULT_OK, new Intent().putExtra("response", "txnId=&Status=FAILURE&txnRef=1"));
        Intent result = started(plans, Mat_Payment_Second.class);
        assertTrue(result.getStringExtra("data").contains("STATUS=TXN_FAILURE"));
        Mat_Payment_Second second = Robolectric.buildActivity(Mat_Payment_Second.class, result).setup().get();
        // the result page the WebView posts to tells the screen the payment failed
        String answer = fetch(result.getStringExtra("link"), result.getStringExtra("data"));
        assertTrue(answer.contains("Payment_status('TXN_FAILURE','not')"));
        ((Mat_Payment_Second.WebAppInterface) shadowOf(second.getWebView()).getJavascriptInterface("Android")).Payment_status("TXN_FAILURE", "not");
        Context c = RuntimeEnvironment.getApplication();
        assertFalse("yes".equals(new Mat_SharedPreference().getString(c, "pay")));
        assertEquals("0", Mat_Match_List_New.get_fragments.get(0).getPlan_available());
        assertFalse(plans.isFinishing());

        // Gold: the Paytm SDK screen, whose options never complete a payment
        page.call_payment(buttons.get("Gold"));
        Intent sdk = awaitStarted(plans, MatInstrumentActivity.class);
        assertEquals("1999", sdk.getStringExtra("amount"));
        MatInstrumentActivity instruments = Robolectric.buildActivity(MatInstrumentActivity.class, sdk).setup().get();
        touch(instruments.findViewById(R.id.net_banking));
        shadowOf(Looper.getMainLooper()).idle();
        // no payment page can be had: the app's own failure answer opens the not-paid page
        Intent failed = started(instruments, Mat_Payment_Second.class);
        assertTrue(failed.getStringExtra("data").contains("STATUS=TXN_FAILURE"));
        assertEquals("2", post("action", "check_payment", "user_id", id("472"), "loadid", id("471")).getString("status"));

        // the payment history (drawer) lists both orders, neither paid
        nav.getMenu().performIdentifierAction(R.id.nav_payment, 0);
        Intent history = started(home, Mat_Payment_Details.class);
        Mat_Payment_Details details = Robolectric.buildActivity(Mat_Payment_Details.class, history).setup().get();
        String list = fetch(shadowOf(details.getWebView()).getLastLoadedUrl(), null);
        assertTrue(list, list.contains("Silver Rs.999 FAILURE"));
        assertTrue(list, list.contains("Gold Rs.1999 PENDING"));
    }

    // ---- 4. the free-plan offer ----

    @Test
    public void freePlanOfferIsClaimedOnceFromTheHomeScreen() throws Exception {
        loggedInAs("474");
        ShadowDialog.reset();
        startedHome();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("Claim your free plan offer", ((TextView) offer.findViewById(R.id.message)).getText().toString());
        assertEquals("CLAIM NOW", ((TextView) offer.findViewById(R.id.buttonContinue)).getText().toString());
        offer.findViewById(R.id.buttonContinue).performClick();
        waitFor(() -> !offer.isShowing());
        // the server keeps the claim: the home screen, opened again from the tile, offers it no more
        tapTile();
        ShadowDialog.reset();
        startedHome();
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals("", post("action", "get_fragment_v2", "user_id", id("474")).getString("fstatus"));
        // and it gave no plan
        assertEquals("0", post("action", "get_fragment_v2", "user_id", id("474")).getString("plan_available"));
        assertEquals("2", post("action", "check_payment", "user_id", id("474"), "loadid", id("472")).getString("status"));
    }

    // ---- 5. the drawer in Telugu ----

    @Test
    public void drawerOffersTheTestimonialsTheServerLinksInTelugu() throws Exception {
        loggedInAs("473");
        Context c = RuntimeEnvironment.getApplication();
        new Mat_SharedPreference().putString(c, "what_lang", "Telugu");
        new Mat_SharedPreference().putString(c, "mat_lang", "te");
        Mat_Match_List_New home = startedHome();
        // the server links its testimonials page, so the drawer offers it
        assertTrue(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_test_monial).isVisible());
    }

}
