package brinoria.matrimony_lib;

import static brinoria.matrimony_lib.MatrimonyScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import brinoria.matrimony_lib.Activity.Mat_Filter;
import brinoria.matrimony_lib.Activity.Mat_Filter_List;
import brinoria.matrimony_lib.Activity.Mat_Filter_full_view;
import brinoria.matrimony_lib.Activity.Mat_Intrest_Activity;
import brinoria.matrimony_lib.Activity.Mat_Match_List_New;
import brinoria.matrimony_lib.Activity.Mat_Payment_Activity;
import brinoria.matrimony_lib.Fragments.Mat_Filter_full_view_fragment;
import brinoria.matrimony_lib.Fragments.Mat_Filter_profile;
import brinoria.matrimony_lib.Model.Mat_Get_Filter_Profiles;

import stubs.MatrimonyRoutes;

/**
 * Matrimony matching: the rules the match lists, filter, favourites, interests, plan check
 * and porutham rest on, against the replacement server and the porutham asset; then the screens:
 * filter, filtered list, its full view (favourite with a note, interest, photo request, the plan
 * check) and the interest screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MatrimonyMatchTest {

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
        // members registered through the app's screens: two men, two women
        profile("101", "Arun", "1", "1994-05-02", "1", "1", "1", "5");
        profile("102", "Priya", "2", "1997-01-10", "2", "4", "1", "5");
        profile("103", "Meena", "2", "1990-03-15", "3", "6", "1", "5");
        profile("104", "Karthik", "1", "1992-07-21", "4", "8", "1", "5");
        // for the screens: one man and two women of another caste (so the rule lists above stay as they are), Divya with her brothers and sisters
        profile("301", "Suresh", "1", "1995-06-01", "2", "3", "1", "6");
        MatrimonyFullViewTest.bride("302", "Divya", "1998-02-02", "5", "12", "6", true);
        profile("303", "Latha", "2", "1997-08-08", "6", "14", "3", "6");
        profile("304", "Vijay", "1", "1993-04-04", "7", "17", "1", "6");
    }

    @Before
    public void online() throws Exception {
        setUpOnline();
        register();
    }

    // ---- match lists and the filter ----

    @Test
    public void matchListIsTheOtherGenderThatFitsThePreferences() throws Exception {
        // one profile sees the other in its matches, and only the other gender
        assertEquals(aliases("102", "103"), ids(post("action", "GetListView", "user_id", id("101"), "fragment_position", "3", "IsLimit", "0")));
        assertEquals(aliases("101", "104"), ids(post("action", "GetListView", "user_id", id("102"), "fragment_position", "3", "IsLimit", "0")));
        // a filter filters them: marital status, then age
        assertEquals(aliases("102", "103"), ids(post("action", "GetListView", "user_id", id("101"), "fragment_position", "1", "primary[marital_status]", "1")));
        assertEquals("failed", post("action", "GetListView", "user_id", id("101"), "fragment_position", "1", "primary[marital_status]", "2").getJSONObject(0).getString("status"));
        assertEquals(id("103"), ids(post("action", "GetListView", "user_id", id("101"), "fragment_position", "1", "age_from", "33", "age_to", "45")));
        // sort orders: youngest first / eldest first
        assertEquals(aliases("102", "103"), ids(post("action", "GetListView", "user_id", id("101"), "fragment_position", "3", "sort_list", "3")));
        assertEquals(aliases("103", "102"), ids(post("action", "GetListView", "user_id", id("101"), "fragment_position", "3", "sort_list", "4")));
    }

    @Test
    public void emptyListsSayWhy() throws Exception {
        JSONObject none = post("action", "GetListView", "user_id", id("101"), "fragment_position", "1", "primary[marital_status]", "9").getJSONObject(0);
        assertEquals("failed", none.getString("status"));
        assertFalse(none.getString("msg").isEmpty());
        // nothing hidden yet
        assertEquals("failed", post("action", "GetListView", "user_id", id("104"), "fragment_position", "7").getJSONObject(0).getString("status"));
    }

    // ---- full view, favourite, interest, plan check ----


    @Test
    public void planCheckStaysUnpaid() throws Exception {
        JSONObject check = post("action", "check_payment", "user_id", id("101"), "loadid", id("102")).getJSONObject(0);
        assertEquals("2", check.getString("status"));
        assertTrue(check.getString("paylink").contains("plan/1/?userid=" + id("101")));
        assertEquals("", post("action", "GetFullView_v1", "user_id", id("101"), "loadid", id("102")).getJSONObject(0).getString("mobile1"));
        assertEquals("0", post("action", "get_fragment_v2", "user_id", id("101")).getJSONObject(0).getString("plan_available"));
        assertEquals("2", post("action", "jathagam_download", "user_id", id("101"), "loadid", id("102")).getJSONObject(0).getString("status"));
    }

    // ---- porutham ----

    @Test
    public void poruthamOfAKnownPairOfStars() {
        Context context = RuntimeEnvironment.getApplication();
        Matching_DataBaseHelper db = new Matching_DataBaseHelper(context);
        // girl: Mesham - Aswini, boy: Rishabam - Rohini (the ids the porutham screen looks up by name)
        Cursor pair = db.getQry("SELECT p.id as id1, p1.id as id2 FROM rasi_star p, rasi_star p1 WHERE p.rasi = 'மேஷம்' AND p.star = 'அஸ்வினி' AND p1.rasi = 'ரிஷபம்' AND p1.star = 'ரோகிணி'");
        assertTrue(pair.moveToFirst());
        String nid = pair.getString(0) + "." + pair.getString(1);
        Cursor tamil = db.getQry("select mark,title from porutham where nid = '" + nid + "'");
        assertTrue(tamil.moveToFirst());
        // dinam, ganam, mahendram match; sthree deergham does not; yoni; rasi (2nd) does not; athipathi;
        // vasiyam does not; rajju, vedhai, nadi match; vriksham does not: 8 of 12, rajju matching -> mark 3
        assertEquals("111010101110", tamil.getString(1));
        assertEquals("3", tamil.getString(0));
        Cursor telugu = db.getQry("select mark,title,value from porutham_telugu where nid = '" + nid + "'");
        assertTrue(telugu.moveToFirst());
        assertEquals(8, telugu.getString(1).split(",").length);
        assertTrue(telugu.getString(2).endsWith("/36"));
        // a rajju clash is no match whatever the rest: Aswini with Makam (both paada rajju)
        Cursor clash = db.getQry("SELECT p.id, p1.id FROM rasi_star p, rasi_star p1 WHERE p.star = 'அஸ்வினி' AND p1.star = 'மகம்'");
        assertTrue(clash.moveToFirst());
        Cursor none = db.getQry("select mark,title from porutham where nid = '" + clash.getString(0) + "." + clash.getString(1) + "'");
        assertTrue(none.moveToFirst());
        assertEquals('0', none.getString(1).charAt(8));
        assertEquals("0", none.getString(0));
    }

    // ---- the screens: filter, list, full view, interest ----

    /** The member logs in; the drawer's filter of the home screen the login opens. */
    static Mat_Filter filterScreen(String viewer, String gender, String year) throws Exception {
        loggedInAs(viewer, gender, year);
        Mat_Match_List_New home = startedHome();
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what the home screen opened by itself is not looked at here
        }
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_gallery, 0);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Mat_Filter.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(Mat_Filter.class, open).setup().get();
    }

    /** "Search" on the filter screen: the filtered list it opens, once loaded. */
    static Mat_Filter_List search(Mat_Filter filter) throws Exception {
        filter.findViewById(R.id.ok_filter).performClick();
        Intent next = shadowOf(filter).getNextStartedActivity();
        assertEquals(Mat_Filter_List.class.getName(), next.getComponent().getClassName());
        Mat_Match_List_New.get_filter_profiles.clear();
        Mat_Filter_List list = Robolectric.buildActivity(Mat_Filter_List.class, next).setup().get();
        waitFor(() -> !Mat_Match_List_New.get_filter_profiles.isEmpty()
                && Mat_Filter_profile.Companion.getCenter_avi().getVisibility() != View.VISIBLE);
        return list;
    }

    /** The server ids of the members registered under these aliases, as a list shows them. */
    static String aliases(String... names) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (String n : names) {
            out.add(id(n));
        }
        return String.join(",", out);
    }

    static String shown() {
        StringBuilder s = new StringBuilder();
        for (Mat_Get_Filter_Profiles p : Mat_Match_List_New.get_filter_profiles) {
            s.append(s.length() == 0 ? "" : ",").append(p.getId());
        }
        return s.toString();
    }

    static void tap(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void filterScreenShowsOnlyTheProfilesThatFit() throws Exception {
        Mat_Filter filter = filterScreen("301", "1", "1995");
        // marital status: clear "Doesn't Matter", pick "Never Married"
        filter.findViewById(R.id.maritial_status_txt).performClick();
        ListView choices = filter.findViewById(R.id.list1);
        waitFor(() -> choices.getAdapter() != null && choices.getAdapter().getCount() > 1);
        assertEquals("Doesn`t Matter", choices.getItemAtPosition(0).toString());
        assertEquals("Never Married", choices.getItemAtPosition(1).toString());
        tap(choices, 0);
        tap(choices, 1);
        assertEquals("Never Married", ((TextView) filter.findViewById(R.id.maritial_status_txt)).getText().toString());

        // she (302) never married; Latha (303) is divorced
        search(filter);
        assertEquals(aliases("302"), shown());
        assertEquals(View.VISIBLE, Mat_Filter_profile.Companion.getMatch_list().getVisibility());
    }

    @Test
    public void fullViewOpensFromTheFilteredList() throws Exception {
        Mat_Filter_List list = search(filterScreen("301", "1", "1995"));
        assertEquals(aliases("302", "303"), shown());
        RecyclerView cards = Mat_Filter_profile.Companion.getMatch_list();
        waitFor(() -> cards.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ViewHolder first = cards.findViewHolderForAdapterPosition(0);
        assertEquals("Divya", ((TextView) first.itemView.findViewById(R.id.profile_name)).getText().toString());
        touch(first.itemView.findViewById(R.id.next_page_one));

        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(Mat_Filter_full_view.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("pos", -1));
        Mat_Filter_full_view full = Robolectric.buildActivity(Mat_Filter_full_view.class, next).setup().get();
        // her page (ViewPager2 tags page n's fragment "f" + n) fills from the server's full view
        waitFor(() -> {
            androidx.fragment.app.Fragment page = full.getSupportFragmentManager().findFragmentByTag("f0");
            return page != null && page.getView() != null
                    && "Divya".equals(((TextView) page.getView().findViewById(R.id.pro_name)).getText().toString());
        });
        // with her sisters, assets' worth and the districts she keeps, as she registered them, and the photo request's caption
        Fragment divya = full.getSupportFragmentManager().findFragmentByTag("f0");
        assertEquals("2", text(divya, R.id.pro_sister_married).getText().toString());
        assertEquals("50 Lakhs - 1 Crore", text(divya, R.id.pro_assets_net_worth).getText().toString());
        assertEquals("Madurai, Tiruchirappalli", text(divya, R.id.pro_district_prefrence).getText().toString());
        assertEquals("Request to Photo", text(divya, R.id.photo_req_btn).getText().toString());
        // the server counts her as viewed by him
        assertTrue(post("action", "get_fragment_v2", "user_id", id("301")).getJSONObject(0).getString("profiles_viewed_by_me").contains(id("302")));
    }


    // ---- what a member does from the filtered list's full view ----

    /**
     * The member's home screen (its tabs carry the plan), its drawer's filter, "Search", and the full
     * view of profile id from the filtered list, once it shows her/his name.
     */
    static Mat_Filter_full_view_fragment filteredFullView(String viewer, String gender, String year, String alias) throws Exception {
        Mat_Filter_List list = search(filterScreen(viewer, gender, year));
        int card = 0;
        while (!id(alias).equals(Mat_Match_List_New.get_filter_profiles.get(card).getId())) {
            card++;
        }
        final int n = card;
        RecyclerView cards = Mat_Filter_profile.Companion.getMatch_list();
        cards.scrollToPosition(n);
        waitFor(() -> cards.findViewHolderForAdapterPosition(n) != null);
        touch(cards.findViewHolderForAdapterPosition(n).itemView.findViewById(R.id.next_page_one));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(Mat_Filter_full_view.class.getName(), next.getComponent().getClassName());
        Mat_Filter_full_view full = Robolectric.buildActivity(Mat_Filter_full_view.class, next).setup().get();
        return (Mat_Filter_full_view_fragment) page(full, n, MatrimonyRoutes.PROFILES.get(id(alias)).get("name"));
    }

    @Test
    public void favouriteWithANoteFromTheFilteredFullView() throws Exception {
        Mat_Filter_full_view_fragment divya = filteredFullView("301", "1", "1995", "302");
        divya.getView().findViewById(R.id.fav).performClick();
        waitFor(() -> "1".equals(divya.getView().findViewById(R.id.fav).getTag()));
        assertEquals("1", full(id("301"), id("302")).getString("isfavorite"));
        // it asks for a note: "yes" opens the note editor, whose save keeps the note with the favourite
        answer(AlertDialog.BUTTON_POSITIVE);
        Dialog editor = ShadowDialog.getLatestDialog();
        ((EditText) editor.findViewById(R.id.edt_about)).setText("Meet her parents first");
        editor.findViewById(R.id.buttonContinue).performClick();
        waitFor(() -> !editor.isShowing());
        assertEquals("Meet her parents first", full(id("301"), id("302")).getString("fremark"));
    }

    @Test
    public void interestSentFromTheFilteredFullViewAndAcceptedOnTheInterestScreen() throws Exception {
        // sending an interest needs a plan: the test's own call gives her one
        stubs.MatrimonyPlans.setPlan(id("303"), "1");
        Mat_Filter_full_view_fragment vijay = filteredFullView("303", "2", "1997", "304");
        assertEquals(vijay.getString(R.string.interested), text(vijay, R.id.txt_intrest).getText().toString());
        touch(vijay.getView().findViewById(R.id.line_intrest));
        answer(AlertDialog.BUTTON_POSITIVE);
        waitFor(() -> text(vijay, R.id.txt_intrest).getText().toString().equals(vijay.getString(R.string.interest_sent)));
        assertEquals("1", full(id("303"), id("304")).getString("isrequest"));
        assertEquals("1", full(id("304"), id("303")).getString("user_intrest_request"));

        // her interest's push reaches him; its tap opens the matrimony home, which opens her profile on the interest screen, where he accepts
        loggedInAs("304", "1", "1993");
        MatrimonyAccountTest.push("interest", id("303"), "Latha sent you an interest", "Latha is interested in your profile");
        MatrimonyAccountTest.tapped("interest");
        Intent open = started(Mat_Intrest_Activity.class);
        Mat_Intrest_Activity screen = Robolectric.buildActivity(Mat_Intrest_Activity.class, open).setup().get();
        waitFor(() -> "Latha".equals(((TextView) screen.findViewById(R.id.pro_name)).getText().toString()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.line_int_accept).getVisibility());

        touch(screen.findViewById(R.id.line_int_accept));
        waitFor(() -> screen.findViewById(R.id.line_int_accept).getVisibility() == View.GONE);
        // the server has it accepted: the sender sees it so
        assertEquals("2", full(id("303"), id("304")).getString("isrequest"));
    }

    @Test
    public void photosRequestedFromTheFilteredFullView() throws Exception {
        Mat_Filter_full_view_fragment latha = filteredFullView("301", "1", "1995", "303");
        TextView button = text(latha, R.id.photo_req_btn);
        button.performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        waitFor(() -> button.getText().toString().equals("Photo requested - pending"));
        // the request is for her, from him
        assertEquals("1", full(id("301"), id("303")).getString("is_photo_request"));
        assertEquals("1", full(id("303"), id("301")).getString("user_photo_request"));
    }

    @Test
    public void withoutAPlanTheInterestIsNotSent() throws Exception {
        Mat_Filter_full_view_fragment vijay = filteredFullView("302", "2", "1998", "304");
        touch(vijay.getView().findViewById(R.id.line_intrest));
        shadowOf(Looper.getMainLooper()).idle();
        // the plan dialog instead of the interest's confirmation; its button opens the plan page
        Dialog plan = ShadowDialog.getLatestDialog();
        assertEquals(vijay.getString(R.string.choose_plan_msg), ((TextView) plan.findViewById(R.id.message)).getText().toString());
        plan.findViewById(R.id.buttonContinue).performClick();
        Intent page = shadowOf(vijay.requireActivity()).getNextStartedActivity();
        assertEquals(Mat_Payment_Activity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("link").contains("plan/1/?userid=" + id("302")));
        // nothing was sent, and she stays unpaid
        assertEquals("0", full(id("302"), id("304")).getString("isrequest"));
        assertEquals(vijay.getString(R.string.interested), text(vijay, R.id.txt_intrest).getText().toString());
        assertEquals("2", post("action", "check_payment", "user_id", id("302"), "loadid", id("304")).getJSONObject(0).getString("status"));
    }

    @Test
    public void favouriteWithANoteOnTheInterestScreen() throws Exception {
        // Priya's interest push reaches Arun; its tap opens her profile on the interest screen
        loggedInAs("101", "1", "1994");
        MatrimonyAccountTest.push("interest", id("102"), "Priya sent you an interest", "Priya is interested in your profile");
        MatrimonyAccountTest.tapped("interest");
        Mat_Intrest_Activity screen = Robolectric.buildActivity(Mat_Intrest_Activity.class, started(Mat_Intrest_Activity.class)).setup().get();
        waitFor(() -> "Priya".equals(((TextView) screen.findViewById(R.id.pro_name)).getText().toString()));
        // he favourites her; "yes" to the note it offers opens the note editor, whose save keeps the note
        touch(screen.findViewById(R.id.fav));
        waitFor(() -> "1".equals(screen.findViewById(R.id.fav).getTag()));
        answer(AlertDialog.BUTTON_NEGATIVE);
        Dialog editor = ShadowDialog.getLatestDialog();
        ((EditText) editor.findViewById(R.id.edt_about)).setText("Ask about her studies");
        editor.findViewById(R.id.buttonContinue).performClick();
        waitFor(() -> !editor.isShowing());
        assertEquals("Ask about her studies", full(id("101"), id("102")).getString("fremark"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.notes).getVisibility());
    }
}
