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
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Supplier;

import brinoria.matrimony_lib.Activity.Mat_Intrest_Activity;
import brinoria.matrimony_lib.Activity.Mat_Match_List_New;
import brinoria.matrimony_lib.Activity.Mat_Match_full_view;
import brinoria.matrimony_lib.Activity.Mat_See_all_List;
import brinoria.matrimony_lib.Activity.Mat_See_full_view;
import brinoria.matrimony_lib.Fragments.Mat_Match_full_view_fragment;
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile;
import brinoria.matrimony_lib.Fragments.Mat_Other_Service;
import brinoria.matrimony_lib.Fragments.Mat_See_profile;

import stubs.MatrimonyPlans;
import stubs.MatrimonyRoutes;

/**
 * Matrimony full profiles of members registered through the app's screens: the full view from the
 * home screen's Matches tab and from the search by profile id, filled from the server's GetFullView_v1
 * under the names the app reads, and what a member does there (favourite and note, interest sent and
 * accepted, photo request approved).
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
        profile("802", "Kavya", "2", "1996-09-09", "5", "12", "1", "3");
        profile("803", "Revathi", "2", "1995-11-11", "6", "14", "1", "3");
    }

    @Before
    public void online() {
        setUpOnline(true);
        register();
    }

    /** The home screen, opened on its Matches tab ("tab-1"), once its match list is loaded. */
    static Mat_Match_List_New homeOnMatches() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Mat_Match_List_New.class)
                .putExtra("user_id", "").putExtra("action", "tab-1").putExtra("noti_id", "");
        Mat_Match_List_New home = Robolectric.buildActivity(Mat_Match_List_New.class, open).setup().get();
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
        list.get().findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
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

    /** The photo requests the member received (the services tab's "Photo requests", list 13) and the asker's see full view. */
    static Fragment photoRequestFullView(String user, String gender, String year, String alias) throws Exception {
        loggedInAs(user, gender, year);
        Mat_Match_List_New home = homeOnMatches();
        Mat_Other_Service.Companion.getGet_Other_Service().clear();
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(3).select();
        Integer requests = 13;
        waitFor(() -> Mat_Other_Service.Companion.getGet_Other_Service().stream().anyMatch(s -> requests.equals(s.getFragmentid())));
        int row = 0;
        while (!requests.equals(Mat_Other_Service.Companion.getGet_Other_Service().get(row).getFragmentid())) {
            row++;
        }
        Mat_See_profile.Companion.getGet_see_profiles().clear();
        Intent open = tapCard(home, () -> Mat_Other_Service.Companion.getMatch_list(), row, R.id.next_page_one);
        assertEquals("13", open.getStringExtra("type"));
        Mat_See_all_List list = Robolectric.buildActivity(Mat_See_all_List.class, open).setup().get();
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
        Mat_See_all_List list = Robolectric.buildActivity(Mat_See_all_List.class, open).setup().get();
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
        assertEquals(label("marital_status", "1"), text(kavya, R.id.pro_marital_status).getText().toString());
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
        kavya.getView().findViewById(R.id.line_intrest).performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        waitFor(() -> text(kavya, R.id.txt_intrest).getText().toString().equals(kavya.getString(R.string.interest_sent)));
        assertEquals("1", full(id("801"), id("802")).getString("isrequest"));

        // she opens his full view from her matches and accepts it
        Mat_Match_full_view_fragment vijay = matchFullView("802", "2", "1996", "801");
        assertEquals(View.VISIBLE, vijay.getView().findViewById(R.id.line_int_accept).getVisibility());
        vijay.getView().findViewById(R.id.line_int_accept).performClick();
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
}
