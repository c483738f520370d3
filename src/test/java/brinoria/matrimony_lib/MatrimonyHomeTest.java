package brinoria.matrimony_lib;

import static brinoria.matrimony_lib.MatrimonyScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import brinoria.matrimony_lib.Activity.Mat_Delete_accounts;
import brinoria.matrimony_lib.Activity.Mat_Filter;
import brinoria.matrimony_lib.Activity.Mat_Intrest_Activity;
import brinoria.matrimony_lib.Activity.Mat_Match_List_New;
import brinoria.matrimony_lib.Activity.Mat_My_Profile;
import brinoria.matrimony_lib.Activity.Mat_Noti_Fragment;
import brinoria.matrimony_lib.Activity.Mat_Payment_Activity;
import brinoria.matrimony_lib.Activity.Mat_Payment_Details;
import brinoria.matrimony_lib.Activity.Mat_Registration_New;
import brinoria.matrimony_lib.Activity.Mat_Report_Profile;
import brinoria.matrimony_lib.Activity.Mat_See_all_List;
import brinoria.matrimony_lib.Activity.Mat_Share_Earn;
import brinoria.matrimony_lib.Fragments.Mat_Blocked_profile;
import brinoria.matrimony_lib.Fragments.Mat_Customer_Care;
import brinoria.matrimony_lib.Fragments.Mat_Dashboard;
import brinoria.matrimony_lib.Fragments.Mat_Dontshow_profile;
import brinoria.matrimony_lib.Fragments.Mat_Match_full_view_fragment;
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile;
import brinoria.matrimony_lib.Fragments.Mat_Other_Service;
import brinoria.matrimony_lib.Fragments.Mat_See_profile;
import brinoria.matrimony_lib.Fragments.Mat_Step_one_fragment;
import brinoria.matrimony_lib.Fragments.Mat_Step_three_fragment;
import brinoria.matrimony_lib.Fragments.Mat_Step_two_fragment;
import brinoria.matrimony_lib.Model.Mat_Get_Filter_Profiles;
import brinoria.matrimony_lib.Model.Mat_Get_Match_Profiles;

import stubs.MatrimonyRoutes;

/**
 * Matrimony home: the home screen Mat_Match_List_New after login, its drawer, the tabs the
 * server names (dashboard, matches, hidden, services, customer care), the "see all" lists the services
 * open, the sort sheet, load more and the cards' favourite / note / interest / unhide, against the
 * replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class MatrimonyHomeTest {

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
        // members registered through the app's screens; each test's member has a caste of its own, so the lists below hold only that test's profiles
        profile("401", "Mohan", "1", "1993-04-04", "1");
        profile("402", "Anitha", "2", "1996-02-02", "1");
        // with her family (MatrimonyFullViewTest.bride), which her profile from a Dashboard card shows
        MatrimonyFullViewTest.bride("403", "Bhavani", "1994-03-03", "1", "1", "1", true);
        // sorting
        profile("440", "Prakash", "1", "1992-01-01", "2");
        profile("441", "Kavya", "2", "1996-05-05", "2");
        profile("442", "Revathi", "2", "1990-06-06", "2");
        profile("443", "Sangeetha", "2", "1993-07-07", "2");
        // load more: twelve matches, more than one page of ten
        profile("420", "Ganesh", "1", "1990-01-01", "3");
        for (int i = 1; i <= 12; i++) {
            profile(String.valueOf(420 + i), "Bride " + i, "2", (1990 + i % 6) + "-0" + (1 + i % 9) + "-1" + (i % 9), "3");
        }
        // the cards: favourite with a note, interest
        profile("450", "Dinesh", "1", "1994-01-01", "4");
        profile("451", "Nila", "2", "1997-01-01", "4");
        // the lists the services tab opens
        profile("460", "Hari", "1", "1991-01-01", "5");
        profile("461", "Malar", "2", "1995-01-01", "5");
        profile("462", "Selvi", "2", "1994-01-01", "5");
        profile("463", "Usha", "2", "1993-01-01", "5");
        // a Dashboard card's profile: note and photo request
        profile("480", "Arun", "1", "1992-02-02", "6");
        // step three's typed education
        profile("481", "Suresh", "1", "1991-03-03", "6");
    }

    @Before
    public void online() throws Exception {
        setUpOnline();
        register();
    }

    /** The home screen as the login opens it, once its tabs have come from the server. */
    static Mat_Match_List_New home(String id, String gender, String year) throws Exception {
        loggedInAs(id, gender, year);
        return withTabs(startedHome());
    }

    /** The home screen once its tabs are laid out. */
    static Mat_Match_List_New withTabs(Mat_Match_List_New home) throws Exception {
        waitFor(() -> ((TabLayout) home.findViewById(R.id.tabs)).getTabCount() > 0);
        while (shadowOf(home).getNextStartedActivity() != null) {
            // nothing the home screen opened by itself is looked at here
        }
        return home;
    }

    /** The page fragment ViewPager2 shows at position n (it tags it "f" + n), once it has a view. */
    static Fragment page(FragmentActivity host, int n) throws InterruptedException {
        waitFor(() -> {
            Fragment f = host.getSupportFragmentManager().findFragmentByTag("f" + n);
            return f != null && f.getView() != null;
        });
        return host.getSupportFragmentManager().findFragmentByTag("f" + n);
    }

    static Fragment tab(Mat_Match_List_New home, int n) throws InterruptedException {
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(n).select();
        return page(home, n);
    }

    /** The positive button of an alert (its click reaches the listener through the main looper). */
    static void press(Dialog alert) {
        ((AlertDialog) alert).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String nextStarted(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent() == null ? i.getAction() : i.getComponent().getClassName();
    }

    /** The ids on the matches tab before the other-caste section (the header row of profiles to see has none). */
    static String matchIds() {
        StringBuilder s = new StringBuilder();
        for (Mat_Get_Match_Profiles p : new ArrayList<>(Mat_Matched_profile.Companion.getGet_match_profiles())) {
            if ("otherCaste".equals(p.getShowTitle())) {
                break;
            }
            if (p.getId() != null) {
                s.append(s.length() == 0 ? "" : ",").append(p.getId());
            }
        }
        return s.toString();
    }

    static RecyclerView.ViewHolder card(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    // ---- the jobs, one test each ----

    /** Each drawer entry opens what the code names: screens, info pages, language, settings, share, search by id, exit. */
    @Test
    public void drawerEntriesOpenWhatTheyName() throws Exception {
        Mat_Match_List_New home = home("401", "1", "1993");
        NavigationView drawer = home.findViewById(R.id.nav_view);
        Object[][] screens = {
                {R.id.nav_camera, Mat_My_Profile.class}, {R.id.nav_gallery, Mat_Filter.class},
                {R.id.nav_notification, Mat_Noti_Fragment.class}, {R.id.nav_plan, Mat_Payment_Activity.class},
                {R.id.nav_delete, Mat_Delete_accounts.class}, {R.id.nav_payment, Mat_Payment_Details.class},
                {R.id.nav_report, Mat_Report_Profile.class}, {R.id.nav_share_earn_details, Mat_Share_Earn.class}};
        for (Object[] s : screens) {
            drawer.getMenu().performIdentifierAction((Integer) s[0], 0);
            assertEquals(((Class<?>) s[1]).getName(), nextStarted(home));
        }
        drawer.getMenu().performIdentifierAction(R.id.nav_plan, 0);
        assertTrue(shadowOf(home).getNextStartedActivity().getStringExtra("link").contains("plan/1/?userid=" + id("401")));

        // info pages (and the testimonials the server names) open in a web page dialog
        String[][] pages = {{"" + R.id.nav_faq, "faq_matrimoney.php"}, {"" + R.id.nav_bank, "bank_account_details.php"}, {"" + R.id.nav_secure, "secure_matrimony.php"}, {"" + R.id.nav_test_monial, "testimonials.php"}};
        for (String[] p : pages) {
            drawer.getMenu().performIdentifierAction(Integer.parseInt(p[0]), 0);
            WebView web = latestDialog().findViewById(R.id.common_web);
            assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains(p[1]));
        }

        // notification settings: a switched off notification is kept
        drawer.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        SwitchCompat daily = latestDialog().findViewById(R.id.switch_daily);
        assertTrue(daily.isChecked());
        daily.performClick();
        assertEquals("yes", new Mat_SharedPreference().getString(home, "switch_daily"));

        // share and earn: the member's code from the server
        drawer.getMenu().performIdentifierAction(R.id.nav_share_earn, 0);
        waitFor(() -> latestDialog().findViewById(R.id.share_two) != null);
        assertEquals("Share your code NM" + id("401"), ((TextView) latestDialog().findViewById(R.id.share_two)).getText().toString());

        // search by profile id: the digits of the id open that profile
        home.findViewById(R.id.search_id).performClick();
        Dialog search = latestDialog();
        ((EditText) search.findViewById(R.id.edit_id)).setText("NMF" + id("402"));
        search.findViewById(R.id.ok).performClick();
        Intent profile = shadowOf(home).getNextStartedActivity();
        assertEquals(Mat_Intrest_Activity.class.getName(), profile.getComponent().getClassName());
        assertEquals(id("402"), profile.getStringExtra("user_id"));

        // language: the choice is kept and the home screen opens again
        drawer.getMenu().performIdentifierAction(R.id.nav_choose_lang, 0);
        AlertDialog language = (AlertDialog) latestDialog();
        assertEquals("English", language.getListView().getAdapter().getItem(1));
        shadowOf(language.getListView()).performItemClick(0);
        press(language);
        assertEquals("ta", new Mat_SharedPreference().getString(home, "mat_lang"));
        Intent again = shadowOf(home).getNextStartedActivity();
        assertEquals(Mat_Match_List_New.class.getName(), again.getComponent().getClassName());
        assertTrue(home.isFinishing());

        // exit asks first
        Mat_Match_List_New reopened = Robolectric.buildActivity(Mat_Match_List_New.class, again).setup().get();
        reopened.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog exit = (AlertDialog) latestDialog();
        assertFalse(reopened.isFinishing());
        press(exit);
        assertTrue(reopened.isFinishing());
    }

    /** The server's tabs, each showing its fragment with what the server holds for the member. */
    @Test
    public void tabsShowTheListsTheServerNames() throws Exception {
        Mat_Match_List_New home = home("401", "1", "1993");
        TabLayout tabs = home.findViewById(R.id.tabs);
        assertEquals(5, tabs.getTabCount());
        assertEquals("Dashboard", tabs.getTabAt(0).getText().toString());

        // the dashboard's row shows the matches as cards under its heading
        assertTrue(page(home, 0) instanceof Mat_Dashboard);
        waitFor(() -> Mat_Dashboard.Companion.getMatch_list().getVisibility() == View.VISIBLE);
        View row = card(Mat_Dashboard.Companion.getMatch_list(), 0).itemView;
        assertEquals("Matches", ((TextView) row.findViewById(R.id.Movie_category)).getText().toString());
        RecyclerView cards = row.findViewById(R.id.Child_RV);
        waitFor(() -> cards.getChildCount() > 0);
        List<String> dash = new ArrayList<>();
        for (int i = 0; i < cards.getChildCount(); i++) {
            dash.add(((TextView) cards.getChildAt(i).findViewById(R.id.profile_name)).getText().toString());
        }
        assertTrue(dash.toString(), dash.contains("Anitha") && dash.contains("Bhavani"));
        // a card opens the profile it shows (before the Matches tab has loaded its own list)
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what the home screen opened by itself is not looked at here
        }
        touch(cards.getChildAt(dash.indexOf("Bhavani")).findViewById(R.id.next_page_one));
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Mat_Intrest_Activity.class.getName(), open.getComponent().getClassName());
        Mat_Intrest_Activity bhavani = Robolectric.buildActivity(Mat_Intrest_Activity.class, open).setup().get();
        waitFor(() -> "Bhavani".equals(((TextView) bhavani.findViewById(R.id.pro_name)).getText().toString()));

        assertTrue(tab(home, 1) instanceof Mat_Matched_profile);
        waitFor(() -> matchIds().equals(aliases("402", "403")));
        assertEquals(View.VISIBLE, Mat_Matched_profile.Companion.getMatch_list().getVisibility());

        assertTrue(tab(home, 2) instanceof Mat_Blocked_profile);

        assertTrue(tab(home, 3) instanceof Mat_Other_Service);
        waitFor(() -> Mat_Other_Service.Companion.getGet_Other_Service().size() == 6);
        assertEquals("Favourites", Mat_Other_Service.Companion.getGet_Other_Service().get(0).getFtitle());

        assertTrue(tab(home, 4) instanceof Mat_Customer_Care);
    }

    /** Customer care: the contact sheet dials a support number, the feedback form reaches the server, the pages open. */
    @Test
    public void customerCareContactsFeedbackAndPages() throws Exception {
        Mat_Match_List_New home = home("401", "1", "1993");
        View care = tab(home, 4).getView();

        care.findViewById(R.id.contact).performClick();
        waitFor(() -> latestDialog() != null && latestDialog().findViewById(R.id.message) instanceof WebView);
        Dialog sheet = latestDialog();
        sheet.findViewById(R.id.buttonContinue).performClick();
        AlertDialog numbers = (AlertDialog) latestDialog();
        assertEquals("9000000002", numbers.getListView().getAdapter().getItem(1));
        shadowOf(numbers.getListView()).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9000000002", dial.getDataString());

        care.findViewById(R.id.feedback).performClick();
        Dialog form = latestDialog();
        ((EditText) form.findViewById(R.id.about_your_self)).setText("Please add more matches from Madurai");
        form.findViewById(R.id.txt_confirm).performClick();
        waitFor(() -> !form.isShowing());
        assertTrue(MatrimonyRoutes.feedback.stream().anyMatch(f -> f.get("feedback").startsWith("Please add more matches from Madurai")));

        care.findViewById(R.id.faq).performClick();
        WebView web = latestDialog().findViewById(R.id.common_web);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("faq_matrimoney.php"));
    }

    /** The sort sheet on the matches tab reloads the list in the chosen order. */
    @Test
    public void sortSheetOrdersTheMatches() throws Exception {
        Mat_Match_List_New home = home("440", "1", "1992");
        View matches = tab(home, 1).getView();
        waitFor(() -> matchIds().equals(aliases("441", "442", "443")));

        matches.findViewById(R.id.sorting).performClick();
        waitFor(() -> latestDialog() != null && latestDialog().findViewById(R.id.line_added) != null
                && ((ViewGroup) latestDialog().findViewById(R.id.line_added)).getChildCount() == 4);
        ViewGroup options = latestDialog().findViewById(R.id.line_added);
        View eldest = options.getChildAt(3);
        assertEquals("Age: eldest first", ((TextView) eldest.findViewById(R.id.txt_filter_item)).getText().toString());
        eldest.performClick();
        latestDialog().findViewById(R.id.flag_last).performClick();
        try {
            waitFor(() -> matchIds().equals(aliases("442", "443", "441")));
        } catch (AssertionError e) {
            assertEquals(aliases("442", "443", "441"), matchIds());
        }
        assertEquals("4", Mat_Matched_profile.Companion.getSort_id());

        // the "see all" list has a sheet of its own: youngest first
        touch(card(Mat_Matched_profile.Companion.getMatch_list(), 0).itemView.findViewById(R.id.line_viewed));
        Mat_See_all_List seeAll = Robolectric.buildActivity(Mat_See_all_List.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View see = page(seeAll, 0).getView();
        waitFor(() -> Mat_See_profile.Companion.getGet_see_profiles().size() == 3);
        see.findViewById(R.id.sorting).performClick();
        waitFor(() -> latestDialog() != null && latestDialog().findViewById(R.id.line_added) != null
                && ((ViewGroup) latestDialog().findViewById(R.id.line_added)).getChildCount() == 4);
        TextView youngest = (TextView) ((ViewGroup) latestDialog().findViewById(R.id.line_added)).getChildAt(2);
        assertEquals("Age: youngest first", youngest.getText().toString());
        youngest.performClick();
        waitFor(() -> seeIds().equals(aliases("441", "443", "442")));
    }

    /** The server ids of the members registered under these aliases, as a list shows them. */
    static String aliases(String... names) {
        List<String> out = new ArrayList<>();
        for (String n : names) {
            out.add(id(n));
        }
        return String.join(",", out);
    }

    static String seeIds() {
        StringBuilder s = new StringBuilder();
        for (Mat_Get_Filter_Profiles p : new ArrayList<>(Mat_See_profile.Companion.getGet_see_profiles())) {
            s.append(s.length() == 0 ? "" : ",").append(p.getId());
        }
        return s.toString();
    }

    /** Scrolling to the end of the matches asks for the next page. */
    @Test
    public void loadMoreBringsTheNextPage() throws Exception {
        Mat_Match_List_New home = home("420", "1", "1990");
        tab(home, 1);
        // the first page of ten (after the header of profiles to see)
        waitFor(() -> matchIds().split(",").length >= 10);
        assertEquals(10, matchIds().split(",").length);
        RecyclerView list = Mat_Matched_profile.Companion.getMatch_list();
        card(list, list.getAdapter().getItemCount() - 1);
        waitFor(() -> matchIds().split(",").length == 12);
        assertEquals(aliases("421", "422", "423", "424", "425", "426", "427", "428", "429", "430", "431", "432"), matchIds());
    }

    /** From a card: an interest needs a plan (unpaid: the plan page), a favourite asks for a note the server keeps. */
    @Test
    public void cardsSendInterestBehindThePlanAndFavouriteWithANote() throws Exception {
        Mat_Match_List_New home = home("450", "1", "1994");
        tab(home, 1);
        waitFor(() -> matchIds().equals(id("451")));
        RecyclerView list = Mat_Matched_profile.Companion.getMatch_list();
        RecyclerView.ViewHolder nila = card(list, 1);
        assertEquals("Nila", ((TextView) nila.itemView.findViewById(R.id.profile_name)).getText().toString());

        // no plan: the interest opens the plan dialog and nothing is sent
        touch(nila.itemView.findViewById(R.id.line_intrest));
        latestDialog().findViewById(R.id.buttonContinue).performClick();
        assertEquals(Mat_Payment_Activity.class.getName(), nextStarted(home));
        assertEquals("0", post("action", "GetListView", "user_id", id("450"), "fragment_position", "1").getJSONObject(0).getString("isrequest"));

        // the header's "see all" opens the list of profiles to see; its card favourites with a note
        RecyclerView.ViewHolder header = card(list, 0);
        touch(header.itemView.findViewById(R.id.line_viewed));
        Intent seeAll = shadowOf(home).getNextStartedActivity();
        assertEquals(Mat_See_all_List.class.getName(), seeAll.getComponent().getClassName());
        Mat_See_all_List screen = Robolectric.buildActivity(Mat_See_all_List.class, seeAll).setup().get();
        assertTrue(page(screen, 0) instanceof Mat_See_profile);
        waitFor(() -> Mat_See_profile.Companion.getGet_see_profiles().size() == 1
                && Mat_See_profile.Companion.getMatch_list().getVisibility() == View.VISIBLE);
        RecyclerView seeList = Mat_See_profile.Companion.getMatch_list();
        touch(card(seeList, 0).itemView.findViewById(R.id.line_favirotes));
        waitFor(() -> latestDialog() != null && latestDialog().findViewById(R.id.edt_about) != null);
        Dialog note = latestDialog();
        ((EditText) note.findViewById(R.id.edt_about)).setText("Call after six");
        note.findViewById(R.id.buttonContinue).performClick();
        waitFor(() -> !note.isShowing());
        assertEquals("Call after six", post("action", "GetListView", "user_id", id("450"), "fragment_position", "2").getJSONObject(0).getString("fav_notes"));

        // with a plan (set by the test: nothing in the app can) the interest is confirmed and sent
        stubs.MatrimonyPlans.setPlan(id("450"), "1");
        Mat_Match_List_New paid = withTabs(homeFromTile());
        tab(paid, 1);
        waitFor(() -> matchIds().equals(id("451")));
        RecyclerView.ViewHolder again = card(Mat_Matched_profile.Companion.getMatch_list(), 1);
        touch(again.itemView.findViewById(R.id.line_intrest));
        press(((AlertDialog) latestDialog()));
        TextView label = again.itemView.findViewById(R.id.txt_intrest);
        waitFor(() -> label.getText().toString().equals(paid.getString(R.string.interest_sent)));
        assertEquals("1", post("action", "GetListView", "user_id", id("450"), "fragment_position", "1").getJSONObject(0).getString("isrequest"));
    }

    /** The profile a Dashboard card opens: her employment, family and sibling rows, a favourite's note is saved and opens from Notes, also when the profile is opened again, and with a plan a photo request is sent. */
    @Test
    public void dashboardProfileSavesANoteAndRequestsAPhoto() throws Exception {
        // the plan is set by the test: nothing in the app can
        stubs.MatrimonyPlans.setPlan(id("480"), "1");
        Mat_Match_List_New home = home("480", "1", "1992");
        page(home, 0);
        waitFor(() -> Mat_Dashboard.Companion.getMatch_list().getVisibility() == View.VISIBLE);
        RecyclerView cards = card(Mat_Dashboard.Companion.getMatch_list(), 0).itemView.findViewById(R.id.Child_RV);
        waitFor(() -> cards.getChildCount() > 0);
        int at = 0;
        while (!"Bhavani".equals(((TextView) cards.getChildAt(at).findViewById(R.id.profile_name)).getText().toString())) {
            at++;
        }
        touch(cards.getChildAt(at).findViewById(R.id.next_page_one));
        Mat_Intrest_Activity bhavani = Robolectric.buildActivity(Mat_Intrest_Activity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> "Bhavani".equals(((TextView) bhavani.findViewById(R.id.pro_name)).getText().toString()));
        // her employment, family, and brothers and sisters, as she registered them
        String rows = "";
        for (int row : new int[]{R.id.pro_employed, R.id.pro_family_status, R.id.pro_father_status, R.id.pro_broter_married, R.id.pro_brother_unmarried, R.id.pro_sister_married, R.id.pro_sister_unmarried}) {
            rows += ((TextView) bhavani.findViewById(row)).getText() + ";";
        }
        assertEquals("Private;Middle Class;Employed;1;0;2;1;", rows);

        // the favourite asks for a note ("yes" is the alert's negative button); the saved note closes the editor
        touch(bhavani.findViewById(R.id.fav));
        waitFor(() -> "1".equals(bhavani.findViewById(R.id.fav).getTag()));
        answer(AlertDialog.BUTTON_NEGATIVE);
        Dialog note = latestDialog();
        ((EditText) note.findViewById(R.id.edt_about)).setText("Ask about her family");
        note.findViewById(R.id.buttonContinue).performClick();
        waitFor(() -> !note.isShowing());
        assertEquals("Note saved", toastText());
        touch(bhavani.findViewById(R.id.notes));
        assertEquals("Ask about her family", ((TextView) latestDialog().findViewById(R.id.message)).getText().toString());

        // the photo request is confirmed and sent
        TextView ask = bhavani.findViewById(R.id.photo_req_btn);
        assertEquals("Request to Photo", ask.getText().toString());
        touch(ask);
        answer(AlertDialog.BUTTON_POSITIVE);
        waitFor(() -> ask.getText().toString().equals(bhavani.getString(R.string.req_sent)));
        assertEquals("1", full(id("480"), id("403")).getString("is_photo_request"));

        // opened again from her card: the heart reads as favourited and Notes opens the saved note
        touch(cards.getChildAt(at).findViewById(R.id.next_page_one));
        Mat_Intrest_Activity again = Robolectric.buildActivity(Mat_Intrest_Activity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> "Bhavani".equals(((TextView) again.findViewById(R.id.pro_name)).getText().toString()));
        assertEquals("1", again.findViewById(R.id.fav).getTag());
        assertEquals(again.getString(R.string.favorite_send), ((TextView) again.findViewById(R.id.txt_favorite)).getText().toString());
        touch(again.findViewById(R.id.notes));
        assertEquals("Ask about her family", ((TextView) latestDialog().findViewById(R.id.message)).getText().toString());
    }

    /** The services tab opens the member's lists: favourites, hidden profiles (unhide), don't-show profiles. */
    @Test
    public void servicesOpenTheListsAndUnhideBringsAProfileBack() throws Exception {
        // from the full views: he hides one, marks one not to show, and favourites one
        Mat_Match_full_view_fragment malar = MatrimonyFullViewTest.matchFullView("460", "1", "1991", "461");
        shadowOf(malar.requireActivity()).clickMenuItem(R.id.action_block);
        latestDialog().findViewById(R.id.buttonContinue).performClick();
        waitFor(() -> malar.getString(R.string.pro_hide_msg).equals(toastText()));
        Mat_Match_full_view_fragment selvi = MatrimonyFullViewTest.matchFullView("460", "1", "1991", "462");
        shadowOf(selvi.requireActivity()).clickMenuItem(R.id.action_dont_show);
        latestDialog().findViewById(R.id.buttonContinue).performClick();
        waitFor(() -> selvi.getString(R.string.pro_dont_msg).equals(toastText()));
        Mat_Match_full_view_fragment usha0 = MatrimonyFullViewTest.matchFullView("460", "1", "1991", "463");
        usha0.getView().findViewById(R.id.fav).performClick();
        waitFor(() -> "1".equals(usha0.getView().findViewById(R.id.fav).getTag()));
        Mat_Match_List_New home = home("460", "1", "1991");
        tab(home, 3);
        waitFor(() -> Mat_Other_Service.Companion.getGet_Other_Service().size() == 6);
        RecyclerView services = Mat_Other_Service.Companion.getMatch_list();

        // favourites
        Mat_See_all_List favourites = open(home, services, 0, "2");
        assertTrue(page(favourites, 0) instanceof Mat_See_profile);
        waitFor(() -> Mat_See_profile.Companion.getGet_see_profiles().size() == 1);
        Mat_Get_Filter_Profiles usha = Mat_See_profile.Companion.getGet_see_profiles().get(0);
        assertEquals(id("463"), usha.getId());

        // hidden: unhide brings her back to the matches
        Mat_See_all_List hidden = open(home, services, 1, "7");
        assertTrue(page(hidden, 0) instanceof Mat_Blocked_profile);
        waitFor(() -> Mat_Match_List_New.get_black_profiles.size() == 1 && id("461").equals(Mat_Match_List_New.get_black_profiles.get(0).getId()));
        touch(card(Mat_Blocked_profile.Companion.getMatch_list(), 0).itemView.findViewById(R.id.line_intrest));
        press(((AlertDialog) latestDialog()));
        waitFor(() -> Mat_Match_List_New.get_black_profiles.isEmpty());
        assertEquals(View.VISIBLE, Mat_Blocked_profile.Companion.getNo_data_found().getVisibility());
        assertTrue(idsOf(post("action", "GetListView", "user_id", id("460"), "fragment_position", "1")).contains(id("461")));

        // don't show: removing the mark brings her back too
        Mat_See_all_List dontShow = open(home, services, 2, "24");
        assertTrue(page(dontShow, 0) instanceof Mat_Dontshow_profile);
        waitFor(() -> Mat_Match_List_New.get_black_profiles.size() == 1 && id("462").equals(Mat_Match_List_New.get_black_profiles.get(0).getId()));
        touch(card(Mat_Dontshow_profile.Companion.getMatch_list(), 0).itemView.findViewById(R.id.line_intrest));
        press(((AlertDialog) latestDialog()));
        waitFor(() -> Mat_Match_List_New.get_black_profiles.isEmpty());
        assertTrue(idsOf(post("action", "GetListView", "user_id", id("460"), "fragment_position", "1")).contains(id("462")));

        // the plans card opens the plan page
        touch(card(services, 3).itemView.findViewById(R.id.next_page_one));
        assertEquals(Mat_Payment_Activity.class.getName(), nextStarted(home));
    }

    /** The services' caste preference: Edit lists the castes of his religion at the side; the one picked and Submit reach the server, and the next Edit shows it kept. */
    @Test
    public void castePreferenceChosenInSeeAllReachesTheServer() throws Exception {
        Mat_Match_List_New home = home("401", "1", "1993");
        tab(home, 3);
        waitFor(() -> Mat_Other_Service.Companion.getGet_Other_Service().size() == 6);
        Mat_See_all_List see = open(home, Mat_Other_Service.Companion.getMatch_list(), 4, "10");
        ListView castes = see.findViewById(R.id.list1);
        touch(see.findViewById(R.id.action_edit));
        waitFor(() -> !loading() && castes.getCount() > 0);
        int at = 0;
        while (!label("caste/1", "3").equals(castes.getItemAtPosition(at))) {
            at++;
        }
        castes.performItemClick(castes.getChildAt(at - castes.getFirstVisiblePosition()), at, at);
        touch(see.findViewById(R.id.buttonContinue));
        waitFor(() -> !loading() && "3".equals(MatrimonyRoutes.PROFILES.get(id("401")).get("caste_preference")));
        // the list reloads with the profiles of the kept caste only: a page of the twelve brides of caste 3
        waitFor(() -> !Mat_See_profile.Companion.getGet_see_profiles().isEmpty() && new ArrayList<>(Mat_See_profile.Companion.getGet_see_profiles()).stream()
                .allMatch(p -> "3".equals(MatrimonyRoutes.PROFILES.get(p.getId()).get("caste"))));
        assertEquals(10, Mat_See_profile.Companion.getGet_see_profiles().size());
        Object picked = castes.getAdapter();
        touch(see.findViewById(R.id.action_edit));
        waitFor(() -> !loading() && castes.getAdapter() != picked);
        assertTrue(castes.isItemChecked(at));
    }

    /** Home -> My profile -> edit, continued through step three: the education and hobbies saved before are sent again. */
    @Test
    public void editingThroughStepThreeKeepsTheSavedEducationAndHobbies() throws Exception {
        String before = MatrimonyRoutes.PROFILES.get(id("402")).get("qualification");
        // the first edit adds a hobby and leaves the education as it was
        editStepThree(() -> choose(Mat_Step_three_fragment.Companion.getHobby_interests(), label("hobby", "2")));
        assertEquals(before, MatrimonyRoutes.PROFILES.get(id("402")).get("qualification"));
        assertEquals("[2]", MatrimonyRoutes.PROFILES.get(id("402")).get("hobby"));
        // the next edit changes nothing
        editStepThree(() -> { });
        assertEquals(before, MatrimonyRoutes.PROFILES.get(id("402")).get("qualification"));
        assertEquals("[2]", MatrimonyRoutes.PROFILES.get(id("402")).get("hobby"));
    }

    /** Step three's second typing field: an occupation typed there is sent, and an education with an apostrophe typed there is kept. */
    @Test
    public void occupationAndEducationTypedInTheSecondFieldAreKept() throws Exception {
        String before = MatrimonyRoutes.PROFILES.get(id("402")).get("qualification");
        editStepThree(() -> {
            for (TextView field : new TextView[]{Mat_Step_three_fragment.Companion.getOccupation(), Mat_Step_three_fragment.Companion.getEducation()}) {
                touch(field);
                waitFor(() -> !loading());
                Mat_Step_three_fragment.Companion.getExtra_data1().setText(field == Mat_Step_three_fragment.Companion.getOccupation() ? "Farmer" : "Master's in Arts");
                touch(Mat_Step_three_fragment.Companion.getTxt_send1());
            }
            assertEquals("Master's in Arts", Mat_Step_three_fragment.Companion.getEducation().getText().toString());
        });
        assertEquals("Farmer", MatrimonyRoutes.PROFILES.get(id("402")).get("occupation"));
        assertEquals(before, MatrimonyRoutes.PROFILES.get(id("402")).get("qualification"));
    }

    /** An education typed in place of the one picked is kept on the phone: the notification to complete step three opens the step with it. */
    @Test
    public void aTypedEducationOpensAgainFromTheStepThreeNotification() throws Exception {
        editStepThree("481", "1", "1991", () -> {
            // the education picked at registration is ticked off, and one not in the list typed instead
            choose(Mat_Step_three_fragment.Companion.getEducation(), label("qualification", "5"));
            Mat_Step_three_fragment.Companion.getExtra_data().setText("Diploma in Nursing");
            touch(Mat_Step_three_fragment.Companion.getTxt_send());
        });
        MatrimonyAccountTest.push("step-3", "", "Complete your profile", "Add your education");
        MatrimonyAccountTest.tapped("step-3");
        Mat_Registration_New wizard = Robolectric.buildActivity(Mat_Registration_New.class, started(Mat_Registration_New.class)).setup().get();
        waitFor(() -> !loading() && wizard.getSupportFragmentManager().getFragments().size() == 4);
        assertEquals(2, Mat_Registration_New.viewPager.getCurrentItem());
        assertEquals("Diploma in Nursing", Mat_Step_three_fragment.Companion.getEducation().getText().toString());
    }

    /** The unmarried sisters picked in an edit are kept on the phone with their id: step three continued from its notification sends them again. */
    @Test
    public void unmarriedSistersPickedInAnEditAreSentAgainFromTheStepThreeNotification() throws Exception {
        editStepThree(() -> choose(Mat_Step_three_fragment.Companion.getSister_unmarried(), label("unmarried_sisters", "2")));
        assertEquals("2", MatrimonyRoutes.PROFILES.get(id("402")).get("unmarried_sisters"));
        MatrimonyAccountTest.push("step-3", "", "Complete your profile", "Add your family details");
        MatrimonyAccountTest.tapped("step-3");
        Mat_Registration_New wizard = Robolectric.buildActivity(Mat_Registration_New.class, started(Mat_Registration_New.class)).setup().get();
        waitFor(() -> !loading() && wizard.getSupportFragmentManager().getFragments().size() == 4);
        Mat_Step_three_fragment.Companion.getCon().performClick();
        waitFor(() -> !loading() && Mat_Registration_New.viewPager.getCurrentItem() == 3);
        assertEquals("2", MatrimonyRoutes.PROFILES.get(id("402")).get("unmarried_sisters"));
    }

    interface Step {
        void run() throws Exception;
    }

    static void editStepThree(Step there) throws Exception {
        editStepThree("402", "2", "1996", there);
    }

    /** Anitha's (or another member's) own profile opened from home and edited: steps one and two continued, then step three after what is done there. */
    static void editStepThree(String id, String gender, String year, Step there) throws Exception {
        Mat_Match_List_New home = home(id, gender, year);
        touch(home.findViewById(R.id.my_profile));
        Mat_My_Profile profile = Robolectric.buildActivity(Mat_My_Profile.class, shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> profile.findViewById(R.id.center_avi_lay).getVisibility() == View.GONE);
        shadowOf(profile).clickMenuItem(R.id.action_edit);
        Mat_Registration_New wizard = Robolectric.buildActivity(Mat_Registration_New.class, started(Mat_Registration_New.class)).setup().get();
        waitFor(() -> !loading() && wizard.getSupportFragmentManager().getFragments().size() > 0);
        View[] next = {Mat_Step_one_fragment.Companion.getCon(), Mat_Step_two_fragment.Companion.getCon()};
        for (int step = 0; step < 2; step++) {
            next[step].performClick();
            int page = step + 1;
            waitFor(() -> !loading() && Mat_Registration_New.viewPager.getCurrentItem() == page);
        }
        there.run();
        Mat_Step_three_fragment.Companion.getCon().performClick();
        waitFor(() -> !loading() && Mat_Registration_New.viewPager.getCurrentItem() == 3);
    }

    // ---- the rules the lists rest on ----

    /**
     * Empty tab and end of list: the matches of his own caste end, then the other-caste section follows
     * under its title (women only, none of his caste); with nothing hidden the hidden tab shows its notice.
     */
    @Test
    public void emptyTabsAndTheEndOfTheLists() throws Exception {
        Mat_Match_List_New home = home("440", "1", "1992");
        tab(home, 1);
        waitFor(() -> matchIds().equals(aliases("441", "442", "443")));
        RecyclerView list = Mat_Matched_profile.Companion.getMatch_list();
        card(list, list.getAdapter().getItemCount() - 1);
        // the other castes follow under their title, none of them of his caste
        waitFor(() -> Mat_Matched_profile.Companion.getGet_match_profiles().stream().anyMatch(p -> "otherCaste".equals(p.getShowTitle())));
        List<Mat_Get_Match_Profiles> all = new ArrayList<>(Mat_Matched_profile.Companion.getGet_match_profiles());
        int from = 0;
        while (!"otherCaste".equals(all.get(from).getShowTitle())) {
            from++;
        }
        for (Mat_Get_Match_Profiles p : all.subList(from, all.size())) {
            assertFalse(p.getId(), "2".equals(MatrimonyRoutes.PROFILES.get(p.getId()).get("caste")));
            assertEquals("2", MatrimonyRoutes.PROFILES.get(p.getId()).get("gender"));
        }

        Fragment hidden = tab(home, 2);
        waitFor(() -> Mat_Blocked_profile.Companion.getNo_data_found().getVisibility() == View.VISIBLE);
        assertEquals(home.getString(R.string.no_information), ((TextView) hidden.getView().findViewById(R.id.resend)).getText().toString());
    }

    static Mat_See_all_List open(Activity home, RecyclerView services, int position, String type) throws Exception {
        touch(card(services, position).itemView.findViewById(R.id.next_page_one));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(Mat_See_all_List.class.getName(), next.getComponent().getClassName());
        assertEquals(type, next.getStringExtra("type"));
        Mat_Match_List_New.get_black_profiles.clear();
        return Robolectric.buildActivity(Mat_See_all_List.class, next).setup().get();
    }
}
