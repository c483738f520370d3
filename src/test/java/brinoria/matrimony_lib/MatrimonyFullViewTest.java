package brinoria.matrimony_lib;

import static brinoria.matrimony_lib.MatrimonyScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Supplier;

import brinoria.matrimony_lib.Activity.Mat_Block_full_view;
import brinoria.matrimony_lib.Activity.Mat_Dontshow_full_view;
import brinoria.matrimony_lib.Activity.Mat_Image_show;
import brinoria.matrimony_lib.Activity.Mat_Intrest_Activity;
import brinoria.matrimony_lib.Activity.Mat_Match_List_New;
import brinoria.matrimony_lib.Activity.Mat_Match_full_view;
import brinoria.matrimony_lib.Activity.Mat_Registration_New;
import brinoria.matrimony_lib.Activity.Mat_Report_Profile;
import brinoria.matrimony_lib.Activity.Mat_See_all_List;
import brinoria.matrimony_lib.Activity.Mat_See_full_view;
import brinoria.matrimony_lib.Fragments.Mat_Blocked_profile;
import brinoria.matrimony_lib.Fragments.Mat_Dontshow_profile;
import brinoria.matrimony_lib.Fragments.Mat_Filter_full_view_fragment;
import brinoria.matrimony_lib.Fragments.Mat_Match_full_view_fragment;
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile;
import brinoria.matrimony_lib.Fragments.Mat_Other_Service;
import brinoria.matrimony_lib.Fragments.Mat_See_profile;
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment;
import brinoria.matrimony_lib.Fragments.Mat_Step_one_fragment;
import brinoria.matrimony_lib.Fragments.Mat_Step_three_fragment;
import brinoria.matrimony_lib.Fragments.Mat_Step_two_fragment;

import stubs.MatrimonyAccountRoutes;

import stubs.MatrimonyPlans;
import stubs.MatrimonyRoutes;

/**
 * Matrimony full profiles of members registered through the app's screens: the full view from the
 * home screen's Matches tab and from the search by profile id, filled from the server's GetFullView_v1
 * under the names the app reads, and what a member does there (favourite and note, interest sent and
 * accepted or declined, photo request approved, report, block, don't show and its unhide from
 * Mat_Dontshow_full_view, the photos uploaded at registration in Mat_Image_show, also from the hidden and
 * don't-show full views), and block and don't show from the filtered list's full view.
 */
@RunWith(RobolectricTestRunner.class)
public class MatrimonyFullViewTest {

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
        // a groom and two brides, each through the app's registration screens
        profile("801", "Vijay", "1", "1993-04-04", "2", "3", "1", "3");
        profile("802", "Kavya", "2", "1996-09-09", "5", "12", "3", "3");
        profile("803", "Revathi", "2", "1995-11-11", "6", "14", "1", "3");
        profile("805", "Nithya", "2", "1994-05-05", "7", "16", "1", "3");
        profile("806", "Sowmya", "2", "1994-06-06", "8", "18", "1", "3");
        profile("808", "Lavanya", "2", "1996-03-03", "2", "3", "1", "3");
        bride("807", "Priya", "1995-07-07", "1", "1", "3", true);
        bride("804", "Meena", "1994-02-02", "3", "5", "3", false, R.id.image_one, R.id.image_two);
        bride("809", "Deepa", "1995-03-03", "3", "5", "3", false, R.id.image_one);
        bride("810", "Anitha", "1996-08-08", "3", "5", "3", false, R.id.image_one);
        profile("811", "Keerthana", "2", "1995-12-12", "2", "3", "1", "3");
    }

    /**
     * A bride registered through the four steps with her rasi, star and caste, with her family (no dosham; employed in
     * Private, a middle-class family, her father employed; one married and no unmarried brother, two married and one
     * unmarried sister) or without, who adds a photo from the gallery at step four through each slot given.
     */
    static void bride(String alias, String name, String dob, String rasi, String star, String caste, boolean family, int... slots) {
        try {
            String mobile = mobile(alias);
            newPhone();
            Mat_Registration_New wizard = openWizard(mobile, new Activity[1]);
            fillStepOne(name, "2", dob, "1", caste);
            send(Mat_Step_one_fragment.Companion.getCon(), mobile, "1");
            choose(Mat_Step_two_fragment.Companion.getRasi(), label("rasi", rasi));
            choose(Mat_Step_two_fragment.Companion.getNatchathiram(), label("star", star));
            if (family) {
                choose(Mat_Step_two_fragment.Companion.getHaving_dhosam(), "No");
            }
            choosePlace("1");
            send(Mat_Step_two_fragment.Companion.getCon(), mobile, "2");
            choose(Mat_Step_three_fragment.Companion.getEducation(), "B.E");
            if (family) {
                choose(Mat_Step_three_fragment.Companion.getEmployed(), "Private");
                choose(Mat_Step_three_fragment.Companion.getFamily_status(), "Middle Class");
                choose(Mat_Step_three_fragment.Companion.getFather_status(), "Employed");
                choose(Mat_Step_three_fragment.Companion.getBrother_married(), "1");
                choose(Mat_Step_three_fragment.Companion.getBrother_unmarried(), "0");
                choose(Mat_Step_three_fragment.Companion.getSister_married(), "2");
                choose(Mat_Step_three_fragment.Companion.getSister_unmarried(), "1");
            }
            send(Mat_Step_three_fragment.Companion.getCon(), mobile, "3");
            if (family) {
                // her assets' worth, and two districts of her state kept (the drawer closed after each, as a back press does)
                choose(Mat_Step_four_fragment.Companion.getAssets_net_worth(), "50 Lakhs - 1 Crore");
                for (String district : new String[]{"Madurai", "Tiruchirappalli"}) {
                    choose(Mat_Step_four_fragment.Companion.getDistict_prefrence(), district);
                    Mat_Step_four_fragment.Companion.getDrawer().closeDrawer(GravityCompat.END);
                }
            }
            Mat_Step_four_fragment.Companion.getStep_view().findViewById(R.id.all_time).performClick();
            for (int slot : slots) {
                pickPhoto(wizard, slot);
            }
            submitStepFour(mobile, wizard);
            IDS.put(alias, MatrimonyAccountRoutes.byMobile(mobile).userId);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Before
    public void online() throws Exception {
        setUpOnline();
        register();
    }

    /** The matrimony home as the home screen's tile opens it, moved to its Matches tab, once the match list is loaded. */
    static Mat_Match_List_New homeOnMatches() throws Exception {
        Mat_Match_List_New home = homeFromTile();
        Mat_Matched_profile.Companion.getGet_match_profiles().clear();
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(1).select();
        waitFor(() -> !Mat_Matched_profile.Companion.getGet_match_profiles().isEmpty()
                && Mat_Matched_profile.center_avi.getVisibility() != View.VISIBLE);
        return home;
    }

    /** Taps a card's view in a list and returns the screen it starts. */
    static Intent tapCard(Activity from, Supplier<RecyclerView> list, int position, int viewId) throws Exception {
        list.get().scrollToPosition(position);
        waitFor(() -> list.get().findViewHolderForAdapterPosition(position) != null);
        while (shadowOf(from).getNextStartedActivity() != null) {
            // what the list screen opened by itself is not looked at here
        }
        touch(list.get().findViewHolderForAdapterPosition(position).itemView.findViewById(viewId));
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue(next != null);
        return next;
    }

    static int indexOf(String id) {
        for (int i = 0; i < Mat_Matched_profile.Companion.getGet_match_profiles().size(); i++) {
            if (id.equals(Mat_Matched_profile.Companion.getGet_match_profiles().get(i).getId())) {
                return i;
            }
        }
        throw new AssertionError(id + " is not in the matches");
    }

    /** A member (alias) opens one of her/his matches (alias) from the home screen's Matches tab, once the page shows the profile. */
    static Mat_Match_full_view_fragment matchFullView(String viewer, String gender, String year, String alias) throws Exception {
        loggedInAs(viewer, gender, year);
        Mat_Match_List_New home = homeOnMatches();
        String id = id(alias);
        waitFor(() -> Mat_Matched_profile.Companion.getGet_match_profiles().stream().anyMatch(p -> id.equals(p.getId())));
        int card = indexOf(id);
        Intent next = tapCard(home, () -> Mat_Matched_profile.match_list, card, R.id.next_page_one);
        assertEquals(Mat_Match_full_view.class.getName(), next.getComponent().getClassName());
        Mat_Match_full_view full = Robolectric.buildActivity(Mat_Match_full_view.class, next).setup().get();
        return (Mat_Match_full_view_fragment) page(full, next.getIntExtra("pos", -1), MatrimonyRoutes.PROFILES.get(id).get("name"));
    }

    /** One of the services tab's lists (by its fragment id, as the home screen's Matches tab is left for it). */
    static Mat_See_all_List serviceList(Integer type) throws Exception {
        Mat_Match_List_New home = homeOnMatches();
        Mat_Other_Service.Companion.getGet_Other_Service().clear();
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(3).select();
        waitFor(() -> Mat_Other_Service.Companion.getGet_Other_Service().stream().anyMatch(s -> type.equals(s.getFragmentid())));
        int row = 0;
        while (!type.equals(Mat_Other_Service.Companion.getGet_Other_Service().get(row).getFragmentid())) {
            row++;
        }
        Mat_See_profile.Companion.getGet_see_profiles().clear();
        Mat_Match_List_New.get_black_profiles.clear();
        Intent open = tapCard(home, () -> Mat_Other_Service.Companion.getMatch_list(), row, R.id.next_page_one);
        assertEquals("" + type, open.getStringExtra("type"));
        return Robolectric.buildActivity(Mat_See_all_List.class, open).setup().get();
    }

    /** The photo requests the member received (the services tab's "Photo requests", list 13) and the asker's see full view. */
    static Fragment photoRequestFullView(String user, String gender, String year, String alias) throws Exception {
        loggedInAs(user, gender, year);
        return fullViewFrom(serviceList(13), alias);
    }

    /** One profile (alias) of a list of profiles to see, tapped open in its full view. */
    static Fragment fullViewFrom(Mat_See_all_List list, String alias) throws Exception {
        String id = id(alias);
        waitFor(() -> Mat_See_profile.Companion.getGet_see_profiles().stream().anyMatch(p -> id.equals(p.getId())));
        int card = 0;
        while (!id.equals(Mat_See_profile.Companion.getGet_see_profiles().get(card).getId())) {
            card++;
        }
        Intent next = tapCard(list, () -> Mat_See_profile.Companion.getMatch_list(), card, R.id.next_page_one);
        assertEquals(Mat_See_full_view.class.getName(), next.getComponent().getClassName());
        Mat_See_full_view full = Robolectric.buildActivity(Mat_See_full_view.class, next).setup().get();
        return page(full, card, MatrimonyRoutes.PROFILES.get(id).get("name"));
    }

    /** The list of profiles to see (as the Matches tab's header opens it) and one of them (alias) in its full view. */
    static Fragment seeFullView(String alias) throws Exception {
        Mat_Match_List_New home = homeOnMatches();
        Mat_See_profile.Companion.getGet_see_profiles().clear();
        Intent open = tapCard(home, () -> Mat_Matched_profile.match_list, 0, R.id.line_viewed);
        assertEquals(Mat_See_all_List.class.getName(), open.getComponent().getClassName());
        return fullViewFrom(Robolectric.buildActivity(Mat_See_all_List.class, open).setup().get(), alias);
    }

    @Test
    public void fullViewFromTheMatchesTabWithFavouriteAndNote() throws Exception {
        // a favourite asks for a note: "yes" opens the note editor, whose save keeps the note with the favourite
        loggedInAs("801", "1", "1993");
        Fragment seen = seeFullView("802");
        seen.getView().findViewById(R.id.fav).performClick();
        waitFor(() -> "1".equals(seen.getView().findViewById(R.id.fav).getTag()));
        answer(AlertDialog.BUTTON_POSITIVE);
        Dialog editor = latestDialog();
        ((EditText) editor.findViewById(R.id.edt_about)).setText("Ask about her job");
        editor.findViewById(R.id.buttonContinue).performClick();
        waitFor(() -> !editor.isShowing());
        assertEquals("1", full(id("801"), id("802")).getString("isfavorite"));

        // her full view from the Matches tab: what she registered, under the names the page reads, and the note
        Mat_Match_full_view_fragment kavya = matchFullView("801", "1", "1993", "802");
        assertEquals("NMF" + id("802"), text(kavya, R.id.pro_profile_id).getText().toString());
        assertEquals(label("marital_status", "3"), text(kavya, R.id.pro_marital_status).getText().toString());
        assertEquals("Yes", text(kavya, R.id.pro_is_child).getText().toString());
        assertEquals("One son aged 4", text(kavya, R.id.pro_child_details).getText().toString());
        assertEquals(label("caste/1", "3"), text(kavya, R.id.pro_caste).getText().toString());
        assertEquals(View.VISIBLE, kavya.getView().findViewById(R.id.notes).getVisibility());
        // the note opens from there and is edited
        kavya.getView().findViewById(R.id.notes).performClick();
        Dialog note = latestDialog();
        assertEquals("Ask about her job", ((TextView) note.findViewById(R.id.message)).getText().toString());
        note.findViewById(R.id.buttonContinue).performClick();
        Dialog edit = latestDialog();
        ((EditText) edit.findViewById(R.id.edt_about)).setText("Ask about her job and town");
        edit.findViewById(R.id.buttonContinue).performClick();
        waitFor(() -> !edit.isShowing());
        assertEquals("Ask about her job and town", full(id("801"), id("802")).getString("fremark"));
    }

    @Test
    public void fullViewFromTheSearchByProfileId() throws Exception {
        loggedInAs("801", "1", "1993");
        Mat_Match_List_New home = homeOnMatches();
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what the home screen opened by itself is not looked at here
        }
        home.findViewById(R.id.search_id).performClick();
        Dialog search = latestDialog();
        ((EditText) search.findViewById(R.id.edit_id)).setText("NMF" + id("803"));
        search.findViewById(R.id.ok).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Mat_Intrest_Activity.class.getName(), open.getComponent().getClassName());
        Mat_Intrest_Activity revathi = Robolectric.buildActivity(Mat_Intrest_Activity.class, open).setup().get();
        waitFor(() -> "Revathi".equals(((TextView) revathi.findViewById(R.id.pro_name)).getText().toString()));
        assertEquals(label("marital_status", "1"), ((TextView) revathi.findViewById(R.id.pro_marital_status)).getText().toString());
    }

    @Test
    public void interestSentFromTheFullViewAndAcceptedInTheirs() throws Exception {
        // sending an interest needs a plan: test-side code gives him one
        MatrimonyPlans.setPlan(id("801"), "1");
        Mat_Match_full_view_fragment kavya = matchFullView("801", "1", "1993", "802");
        touch(kavya.getView().findViewById(R.id.line_intrest));
        answer(AlertDialog.BUTTON_POSITIVE);
        waitFor(() -> text(kavya, R.id.txt_intrest).getText().toString().equals(kavya.getString(R.string.interest_sent)));
        assertEquals("1", full(id("801"), id("802")).getString("isrequest"));

        // she opens his full view from her matches and accepts it
        Mat_Match_full_view_fragment vijay = matchFullView("802", "2", "1996", "801");
        assertEquals(View.VISIBLE, vijay.getView().findViewById(R.id.line_int_accept).getVisibility());
        touch(vijay.getView().findViewById(R.id.line_int_accept));
        waitFor(() -> vijay.getView().findViewById(R.id.line_int_accept).getVisibility() == View.GONE);
        assertEquals("2", full(id("801"), id("802")).getString("isrequest"));
    }

    @Test
    public void photoRequestFromTheFullViewApprovedInTheAskersSeeFullView() throws Exception {
        Mat_Match_full_view_fragment revathi = matchFullView("801", "1", "1993", "803");
        TextView ask = text(revathi, R.id.photo_req_btn);
        assertEquals("Request to Photo", ask.getText().toString());
        ask.performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        waitFor(() -> ask.getText().toString().equals("Photo requested - pending"));

        // she finds him among the photo requests she received and approves
        Fragment vijay = photoRequestFullView("803", "2", "1995", "801");
        TextView button = text(vijay, R.id.photo_req_btn);
        assertEquals("Approve photo request", button.getText().toString());
        button.performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        waitFor(() -> button.getText().toString().equals("Photo request approved"));
        assertEquals("2", full(id("801"), id("803")).getString("is_photo_request"));
    }

    @Test
    public void interestSentFromTheFullViewAndDeclinedInTheirs() throws Exception {
        MatrimonyPlans.setPlan(id("801"), "1");
        Mat_Match_full_view_fragment revathi = matchFullView("801", "1", "1993", "803");
        touch(revathi.getView().findViewById(R.id.line_intrest));
        answer(AlertDialog.BUTTON_POSITIVE);
        waitFor(() -> text(revathi, R.id.txt_intrest).getText().toString().equals(revathi.getString(R.string.interest_sent)));

        // she opens his full view from her matches and declines it
        Mat_Match_full_view_fragment vijay = matchFullView("803", "2", "1995", "801");
        assertEquals(View.VISIBLE, vijay.getView().findViewById(R.id.line_int_deny).getVisibility());
        touch(vijay.getView().findViewById(R.id.line_int_deny));
        waitFor(() -> vijay.getView().findViewById(R.id.line_int_deny).getVisibility() == View.GONE);
        assertEquals(vijay.getString(R.string.interested_decline), text(vijay, R.id.txt_intrest).getText().toString());
        assertEquals("3", full(id("801"), id("803")).getString("isrequest"));
    }

    @Test
    public void reportAndBlockFromTheFullView() throws Exception {
        Mat_Match_full_view_fragment nithya = matchFullView("801", "1", "1993", "805");
        // report: the report screen for her, whose reason and text the server keeps
        nithya.getView().findViewById(R.id.line_report).performClick();
        Intent open = shadowOf(nithya.requireActivity()).getNextStartedActivity();
        assertEquals(Mat_Report_Profile.class.getName(), open.getComponent().getClassName());
        Mat_Report_Profile report = Robolectric.buildActivity(Mat_Report_Profile.class, open).setup().get();
        RadioGroup reasons = report.findViewById(R.id.radiogroup);
        waitFor(() -> !loading() && reasons.getChildCount() > 0);
        reasons.getChildAt(1).performClick();
        ((EditText) report.findViewById(R.id.about_your_self)).setText("Asks for money");
        report.findViewById(R.id.buttonContinue).performClick();
        waitFor(report::isFinishing);
        java.util.Map<String, String> kept = MatrimonyRoutes.reports.get(MatrimonyRoutes.reports.size() - 1);
        assertEquals(id("801") + ">" + id("805"), kept.get("user_id") + ">" + kept.get("reportid"));

        // block: she goes to his hidden list
        shadowOf(nithya.requireActivity()).clickMenuItem(R.id.action_block);
        latestDialog().findViewById(R.id.buttonContinue).performClick();
        waitFor(() -> nithya.getString(R.string.pro_hide_msg).equals(toastText()));
        assertTrue(idsOf(post("action", "GetListView", "user_id", id("801"), "fragment_position", "7")).contains(id("805")));
    }

    /** He marks a match (alias) not to show from her full view, and opens her from the services tab's don't-show list. */
    static Fragment dontShowFullView(String alias) throws Exception {
        Mat_Match_full_view_fragment match = matchFullView("801", "1", "1993", alias);
        shadowOf(match.requireActivity()).clickMenuItem(R.id.action_dont_show);
        latestDialog().findViewById(R.id.buttonContinue).performClick();
        waitFor(() -> match.getString(R.string.pro_dont_msg).equals(toastText()));
        assertTrue(idsOf(post("action", "GetListView", "user_id", id("801"), "fragment_position", "24")).contains(id(alias)));

        // the services tab's don't-show list and her card
        Mat_See_all_List list = serviceList(24);
        waitFor(() -> Mat_Match_List_New.get_black_profiles.stream().anyMatch(p -> id(alias).equals(p.getId())));
        int card = 0;
        while (!id(alias).equals(Mat_Match_List_New.get_black_profiles.get(card).getId())) {
            card++;
        }
        Intent next = tapCard(list, () -> Mat_Dontshow_profile.Companion.getMatch_list(), card, R.id.next_page_one);
        assertEquals(Mat_Dontshow_full_view.class.getName(), next.getComponent().getClassName());
        Mat_Dontshow_full_view full = Robolectric.buildActivity(Mat_Dontshow_full_view.class, next).setup().get();
        return page(full, card, MatrimonyRoutes.PROFILES.get(id(alias)).get("name"));
    }

    @Test
    public void dontShowFromTheFullViewAndUnhideFromItsOwnFullView() throws Exception {
        // the unhide in her don't-show full view's menu
        Mat_Dontshow_full_view full = (Mat_Dontshow_full_view) dontShowFullView("806").requireActivity();
        shadowOf(full).clickMenuItem(R.id.action_un_block);
        latestDialog().findViewById(R.id.buttonContinue).performClick();
        waitFor(() -> {
            try {
                return !idsOf(post("action", "GetListView", "user_id", id("801"), "fragment_position", "24")).contains(id("806"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void dontShowFullViewShowsWhatSheRegisteredAndPorutham() throws Exception {
        // he keeps her as a favourite with a note first
        loggedInAs("801", "1", "1993");
        Fragment seen = seeFullView("807");
        seen.getView().findViewById(R.id.fav).performClick();
        waitFor(() -> "1".equals(seen.getView().findViewById(R.id.fav).getTag()));
        answer(AlertDialog.BUTTON_POSITIVE);
        Dialog editor = latestDialog();
        ((EditText) editor.findViewById(R.id.edt_about)).setText("Call after six");
        editor.findViewById(R.id.buttonContinue).performClick();
        waitFor(() -> !editor.isShowing());
        Fragment priya = dontShowFullView("807");
        // what she registered (rasi 1, star 1), and the porutham score with his
        assertEquals("Star - " + label("star", "1"), text(priya, R.id.pro_star_natchathiram).getText().toString());
        assertEquals("Rasi - " + label("rasi", "1"), text(priya, R.id.pro_rasi).getText().toString());
        assertTrue(text(priya, R.id.pro_matching).getText().toString().matches("[0-9]+/12"));
        // where she lives, her brothers and sisters, and no dosham, as she registered them
        assertEquals(label("country", "1") + ", " + label("state/1", "1") + ", " + items("district/1").getJSONObject(0).getString("display")
                + ", " + items("city/1").getJSONObject(0).getString("display"), text(priya, R.id.pro_country).getText() + ", "
                + text(priya, R.id.pro_state).getText() + ", " + text(priya, R.id.pro_district).getText() + ", " + text(priya, R.id.pro_city).getText());
        assertEquals(View.VISIBLE, priya.getView().findViewById(R.id.four_bro).getVisibility());
        assertEquals("1 0 2 1", text(priya, R.id.pro_broter_married).getText() + " " + text(priya, R.id.pro_brother_unmarried).getText() + " "
                + text(priya, R.id.pro_sister_married).getText() + " " + text(priya, R.id.pro_sister_unmarried).getText());
        assertEquals("No", text(priya, R.id.pro_havin_dosham).getText().toString());
        assertEquals(View.GONE, priya.getView().findViewById(R.id.full_dosham).getVisibility());
        // the notes row opens the note he kept with her
        priya.getView().findViewById(R.id.notes).performClick();
        assertEquals("Call after six", ((TextView) latestDialog().findViewById(R.id.message)).getText().toString());
    }

    /** Hides the match shown in a match full view page, through the page's menu. */
    static void hide(Fragment match) throws Exception {
        shadowOf(match.requireActivity()).clickMenuItem(R.id.action_block);
        latestDialog().findViewById(R.id.buttonContinue).performClick();
        waitFor(() -> match.getString(R.string.pro_hide_msg).equals(toastText()));
    }

    @Test
    public void hiddenProfileWhoHidHimOffersRetryInHisHiddenFullView() throws Exception {
        // she hides him from his full view
        hide(matchFullView("808", "2", "1996", "801"));

        // her full view from his matches now tells him she is not available, and he hides her from its menu
        loggedInAs("801", "1", "1993");
        Mat_Match_List_New home = homeOnMatches();
        waitFor(() -> Mat_Matched_profile.Companion.getGet_match_profiles().stream().anyMatch(p -> id("808").equals(p.getId())));
        Intent open = tapCard(home, () -> Mat_Matched_profile.match_list, indexOf(id("808")), R.id.next_page_one);
        Mat_Match_full_view match = Robolectric.buildActivity(Mat_Match_full_view.class, open).setup().get();
        String matchTag = "f" + open.getIntExtra("pos", -1);
        waitFor(() -> {
            Fragment page = match.getSupportFragmentManager().findFragmentByTag(matchTag);
            return page != null && page.getView() != null && "This profile is not available".equals(text(page, R.id.resend).getText().toString());
        });
        hide(match.getSupportFragmentManager().findFragmentByTag(matchTag));

        // his hidden list (the services tab's list 7) and her card there
        Mat_See_all_List list = serviceList(7);
        waitFor(() -> Mat_Match_List_New.get_black_profiles.stream().anyMatch(p -> id("808").equals(p.getId())));
        int card = 0;
        while (!id("808").equals(Mat_Match_List_New.get_black_profiles.get(card).getId())) {
            card++;
        }
        Intent next = tapCard(list, () -> Mat_Blocked_profile.Companion.getMatch_list(), card, R.id.next_page_one);
        assertEquals(Mat_Block_full_view.class.getName(), next.getComponent().getClassName());
        Mat_Block_full_view full = Robolectric.buildActivity(Mat_Block_full_view.class, next).setup().get();
        String tag = "f" + card;
        // the server's "not available" ends the loading: the loader goes and retry is offered
        waitFor(() -> {
            Fragment page = full.getSupportFragmentManager().findFragmentByTag(tag);
            return page != null && page.getView() != null && page.getView().findViewById(R.id.retry).getVisibility() == View.VISIBLE;
        });
        assertEquals(View.GONE, full.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.avi).getVisibility());
    }

    @Test
    public void photosUploadedAtRegistrationOpenInTheImageScreen() throws Exception {
        Mat_Match_full_view_fragment meena = matchFullView("801", "1", "1993", "804");
        touch(meena.getView().findViewById(R.id.full_view_image));
        Intent photos = shadowOf(meena.requireActivity()).getNextStartedActivity();
        assertEquals(Mat_Image_show.class.getName(), photos.getComponent().getClassName());
        String base = "https://portal.example/uploads/" + id("804") + "/";
        assertEquals("[" + base + "0, " + base + "1]", photos.getStringExtra("img"));
        Mat_Image_show shown = Robolectric.buildActivity(Mat_Image_show.class, photos).setup().get();
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) shown.findViewById(R.id.pager)).getAdapter().getCount());
    }

    /** Taps the photo of a full view page and returns the image screen it starts, with her photo uploaded at registration. */
    static Intent tapPhoto(Fragment page, String alias) throws Exception {
        touch(page.getView().findViewById(R.id.full_view_image));
        Intent photos = shadowOf(page.requireActivity()).getNextStartedActivity();
        assertTrue(photos != null);
        assertEquals(Mat_Image_show.class.getName(), photos.getComponent().getClassName());
        assertEquals("[https://portal.example/uploads/" + id(alias) + "/0]", photos.getStringExtra("img"));
        return photos;
    }

    @Test
    public void blockFromTheFilteredFullViewAndHerPhotoInHisHiddenFullView() throws Exception {
        // block from the filtered list's full view menu: she goes to his hidden list
        Mat_Filter_full_view_fragment deepa = MatrimonyMatchTest.filteredFullView("801", "1", "1993", "809");
        shadowOf(deepa.requireActivity()).clickMenuItem(R.id.action_block);
        latestDialog().findViewById(R.id.buttonContinue).performClick();
        waitFor(() -> deepa.getString(R.string.pro_hide_msg).equals(toastText()));
        assertTrue(idsOf(post("action", "GetListView", "user_id", id("801"), "fragment_position", "7")).contains(id("809")));

        // her card in his hidden list opens her hidden full view, whose photo opens in the image screen
        Mat_See_all_List list = serviceList(7);
        waitFor(() -> Mat_Match_List_New.get_black_profiles.stream().anyMatch(p -> id("809").equals(p.getId())));
        int card = 0;
        while (!id("809").equals(Mat_Match_List_New.get_black_profiles.get(card).getId())) {
            card++;
        }
        Intent next = tapCard(list, () -> Mat_Blocked_profile.Companion.getMatch_list(), card, R.id.next_page_one);
        assertEquals(Mat_Block_full_view.class.getName(), next.getComponent().getClassName());
        Mat_Block_full_view full = Robolectric.buildActivity(Mat_Block_full_view.class, next).setup().get();
        tapPhoto(page(full, card, "Deepa"), "809");
    }

    @Test
    public void dontShowFromTheFilteredFullView() throws Exception {
        Mat_Filter_full_view_fragment keerthana = MatrimonyMatchTest.filteredFullView("801", "1", "1993", "811");
        shadowOf(keerthana.requireActivity()).clickMenuItem(R.id.action_dont_show);
        latestDialog().findViewById(R.id.buttonContinue).performClick();
        waitFor(() -> keerthana.getString(R.string.pro_dont_msg).equals(toastText()));
        assertTrue(idsOf(post("action", "GetListView", "user_id", id("801"), "fragment_position", "24")).contains(id("811")));
    }

    @Test
    public void dontShowFullViewOpensHerPhotoInTheImageScreen() throws Exception {
        tapPhoto(dontShowFullView("810"), "810");
    }
}
