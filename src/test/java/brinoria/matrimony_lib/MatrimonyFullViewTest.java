package brinoria.matrimony_lib;

import static brinoria.matrimony_lib.MatrimonyScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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

import brinoria.matrimony_lib.Activity.Mat_Block_full_view;
import brinoria.matrimony_lib.Activity.Mat_Dontshow_full_view;
import brinoria.matrimony_lib.Activity.Mat_Image_show;
import brinoria.matrimony_lib.Activity.Mat_Match_List_New;
import brinoria.matrimony_lib.Activity.Mat_Match_full_view;
import brinoria.matrimony_lib.Activity.Mat_Report_Profile;
import brinoria.matrimony_lib.Activity.Mat_See_all_List;
import brinoria.matrimony_lib.Activity.Mat_See_full_view;
import brinoria.matrimony_lib.Fragments.Mat_Blocked_profile;
import brinoria.matrimony_lib.Fragments.Mat_Dontshow_profile;
import brinoria.matrimony_lib.Fragments.Mat_Match_full_view_fragment;
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile;
import brinoria.matrimony_lib.Fragments.Mat_Other_Service;
import brinoria.matrimony_lib.Fragments.Mat_See_profile;

import stubs.MatrimonyRoutes;

/**
 * Matrimony full profiles (issue 8): each full view opened from its list and filled from the
 * server's GetFullView_v1, and what a member does there (favourite and note, interests, photo
 * requests, block, don't show, report, share, photos), then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class MatrimonyFullViewTest {

    @BeforeClass
    public static void server() throws Exception {
        startServer();
        // two men and seven women of caste 31 (no other test class uses these ids or this caste)
        profile("801", "Vijay", "1", "1993-04-04", "2", "3", "1", "31");
        profile("809", "Ramesh", "1", "1991-03-03", "3", "5", "1", "31");
        profile("802", "Kavya", "2", "1996-09-09", "5", "12", "1", "31");
        profile("803", "Revathi", "2", "1995-11-11", "6", "14", "1", "31");
        profile("804", "Nithya", "2", "1994-12-12", "7", "17", "1", "31");
        profile("805", "Pavithra", "2", "1997-05-05", "8", "19", "1", "31");
        profile("806", "Sowmya", "2", "1998-06-06", "9", "21", "1", "31");
        profile("807", "Anu", "2", "1996-07-07", "10", "23", "1", "31");
        profile("808", "Deepa", "2", "1995-08-08", "11", "25", "1", "31");
        // Revathi uploaded two photos and gave her number
        MatrimonyRoutes.PROFILES.get("803").put("verified_photo", "https://portal.example/images/p803a.jpg,https://portal.example/images/p803b.jpg");
        MatrimonyRoutes.PROFILES.get("803").put("mobile", "9000080300");
    }

    @Before
    public void online() {
        setUpOnline(true);
    }

    /** The ids of a user's list (7 hidden, 24 don't show) as the server has it. */
    static String listed(String user, String position) {
        try {
            return String.join("", idsOf(post("action", "GetListView", "user_id", user, "fragment_position", position)));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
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

    /** A "see all" list (the screen Mat_Other_Adapter opens for a service row of that fragment id). */
    static Mat_See_all_List seeAll(String type) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Mat_See_all_List.class)
                .putExtra("type", type).putExtra("title", "List").putExtra("main", 0).putExtra("action", "").putExtra("load_other", "0");
        return Robolectric.buildActivity(Mat_See_all_List.class, open).setup().get();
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

    /** A member opens one of her/his matches from the home screen's Matches tab: the full view's page, once its reply is in. */
    static Mat_Match_full_view_fragment openMatch(String viewer, String gender, String year, String id) throws Exception {
        loggedInAs(viewer, gender, year);
        Mat_Match_List_New home = homeOnMatches();
        waitFor(() -> Mat_Matched_profile.Companion.getGet_match_profiles().stream().anyMatch(p -> id.equals(p.getId())));
        int card = indexOf(id);
        Intent next = tapCard(home, () -> Mat_Matched_profile.match_list, card, R.id.next_page_one);
        assertEquals(Mat_Match_full_view.class.getName(), next.getComponent().getClassName());
        Mat_Match_full_view full = Robolectric.buildActivity(Mat_Match_full_view.class, next).setup().get();
        String tag = "f" + next.getIntExtra("pos", -1);
        waitFor(() -> {
            Fragment page = full.getSupportFragmentManager().findFragmentByTag(tag);
            return page != null && page.getView() != null && page.getView().findViewById(R.id.avi).getVisibility() != View.VISIBLE;
        });
        return (Mat_Match_full_view_fragment) full.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The same, once the page shows the profile. */
    static Mat_Match_full_view_fragment matchFullView(String viewer, String gender, String year, String id) throws Exception {
        Mat_Match_full_view_fragment page = openMatch(viewer, gender, year, id);
        waitFor(() -> MatrimonyRoutes.PROFILES.get(id).get("name").equals(text(page, R.id.pro_name).getText().toString()));
        return page;
    }

    // ---- 1. each full view opens from its list ----

    @Test
    public void matchedFullViewOpensFromTheHomeMatches() throws Exception {
        Mat_Match_full_view_fragment kavya = matchFullView("801", "1", "1993", "802");
        assertEquals("NMF802", text(kavya, R.id.pro_profile_id).getText().toString());
        // the server counts her as viewed by him
        assertTrue(post("action", "get_fragment_v2", "user_id", "801").getJSONObject(0).getString("profiles_viewed_by_me").contains("802"));
    }

    @Test
    public void seeFullViewOpensFromTheListOfProfilesToSee() throws Exception {
        loggedInAs("801", "1", "1993");
        Fragment revathi = seeFullView("803");
        // the page is filled by the screen's loader: her id with the women's prefix
        assertEquals("NMF803", text(revathi, R.id.pro_profile_id).getText().toString());
    }

    /** The list of profiles to see (as the Matches tab's header opens it) and one of them in its full view. */
    static Fragment seeFullView(String id) throws Exception {
        Mat_Match_List_New home = homeOnMatches();
        Mat_See_profile.Companion.getGet_see_profiles().clear();
        Intent open = tapCard(home, () -> Mat_Matched_profile.match_list, 0, R.id.line_viewed);
        assertEquals(Mat_See_all_List.class.getName(), open.getComponent().getClassName());
        return fromSeeList(Robolectric.buildActivity(Mat_See_all_List.class, open).setup().get(), id);
    }

    /** The photo requests the member received (the services tab's "Photo requests", list 13) and the asker's see full view. */
    static Fragment photoRequestFullView(String user, String gender, String year, String id) throws Exception {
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
        return fromSeeList(Robolectric.buildActivity(Mat_See_all_List.class, open).setup().get(), id);
    }

    /** A see list's card opened in the see full view, once its page shows the profile. */
    static Fragment fromSeeList(Mat_See_all_List list, String id) throws Exception {
        waitFor(() -> Mat_See_profile.Companion.getGet_see_profiles().stream().anyMatch(p -> id.equals(p.getId())));
        int card = 0;
        while (!id.equals(Mat_See_profile.Companion.getGet_see_profiles().get(card).getId())) {
            card++;
        }
        Intent next = tapCard(list, () -> Mat_See_profile.Companion.getMatch_list(), card, R.id.next_page_one);
        assertEquals(Mat_See_full_view.class.getName(), next.getComponent().getClassName());
        assertEquals(card, next.getIntExtra("pos", -1));
        Mat_See_full_view full = Robolectric.buildActivity(Mat_See_full_view.class, next).setup().get();
        return page(full, card, MatrimonyRoutes.PROFILES.get(id).get("name"));
    }

    @Test
    public void blockedAndDontShowFullViewsOpenFromTheirListsAndTakeThemOff() throws Exception {
        post("action", "hide_profile", "user_id", "801", "hideid", "803");
        post("action", "dont_show_profile", "user_id", "801", "hideid", "804");
        try {
            loggedInAs("801", "1", "1993");
            homeOnMatches();
            Mat_See_all_List notShown = seeAll("24");
            waitFor(() -> Mat_Match_List_New.get_black_profiles.size() == 1);
            Intent next = tapCard(notShown, () -> Mat_Dontshow_profile.match_list, 0, R.id.next_page_one);
            assertEquals(Mat_Dontshow_full_view.class.getName(), next.getComponent().getClassName());
            Mat_Dontshow_full_view nithya = Robolectric.buildActivity(Mat_Dontshow_full_view.class, next).setup().get();
            page(nithya, 0, "Nithya");
            // its menu takes her off the don't-show list
            shadowOf(nithya).clickMenuItem(R.id.action_un_block);
            latestDialog().findViewById(R.id.buttonContinue).performClick();
            waitFor(() -> listed("801", "24").isEmpty());

            Mat_Match_List_New.get_black_profiles.clear();
            Mat_See_all_List hidden = seeAll("7");
            waitFor(() -> Mat_Match_List_New.get_black_profiles.size() == 1);
            next = tapCard(hidden, () -> Mat_Blocked_profile.match_list, 0, R.id.next_page_one);
            assertEquals(Mat_Block_full_view.class.getName(), next.getComponent().getClassName());
            Mat_Block_full_view revathi = Robolectric.buildActivity(Mat_Block_full_view.class, next).setup().get();
            page(revathi, 0, "Revathi");
            // its menu unhides her
            shadowOf(revathi).clickMenuItem(R.id.action_un_block);
            latestDialog().findViewById(R.id.buttonContinue).performClick();
            waitFor(() -> listed("801", "7").isEmpty());
        } finally {
            post("action", "unhide_profile", "user_id", "801", "hideid", "803");
            post("action", "unhide_profile", "user_id", "801", "hideid", "804");
        }
    }

    // ---- 2. what a member does from a full view ----

    @Test
    public void favouriteAndNoteFromTheFullView() throws Exception {
        loggedInAs("801", "1", "1993");
        Fragment pavithra = seeFullView("805");
        pavithra.getView().findViewById(R.id.fav).performClick();
        waitFor(() -> "1".equals(pavithra.getView().findViewById(R.id.fav).getTag()));
        assertEquals("1", full("801", "805").getString("isfavorite"));

        // it asks for a note: "yes" opens the note editor, whose save keeps the note with the favourite
        answer(AlertDialog.BUTTON_POSITIVE);
        Dialog editor = latestDialog();
        ((EditText) editor.findViewById(R.id.edt_about)).setText("Ask about her job");
        editor.findViewById(R.id.buttonContinue).performClick();
        waitFor(() -> !editor.isShowing());
        assertEquals("Ask about her job", full("801", "805").getString("fremark"));
    }

    @Test
    public void interestSentFromTheFullViewAndDeclinedInTheirs() throws Exception {
        // sending an interest needs a plan: the test's own call gives him one
        stubs.MatrimonyPlans.setPlan("809", "1");
        Mat_Match_full_view_fragment kavya = matchFullView("809", "1", "1991", "802");
        kavya.getView().findViewById(R.id.line_intrest).performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        waitFor(() -> text(kavya, R.id.txt_intrest).getText().toString().equals(kavya.getString(R.string.interest_sent)));
        assertEquals("1", full("809", "802").getString("isrequest"));

        // she opens his full view from her matches and declines it
        Mat_Match_full_view_fragment ramesh = matchFullView("802", "2", "1996", "809");
        assertEquals(View.VISIBLE, ramesh.getView().findViewById(R.id.line_int_deny).getVisibility());
        ramesh.getView().findViewById(R.id.line_int_deny).performClick();
        waitFor(() -> ramesh.getView().findViewById(R.id.line_int_deny).getVisibility() == View.GONE);
        assertEquals(ramesh.getString(R.string.interested_decline), text(ramesh, R.id.txt_intrest).getText().toString());
        assertEquals("3", full("809", "802").getString("isrequest"));
    }

    @Test
    public void photoRequestFromTheFullView() throws Exception {
        Mat_Match_full_view_fragment sowmya = matchFullView("801", "1", "1993", "806");
        TextView button = text(sowmya, R.id.photo_req_btn);
        assertEquals("Request to Photo", button.getText().toString());
        button.performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        waitFor(() -> button.getText().toString().equals("Photo requested - pending"));
        assertEquals("1", full("801", "806").getString("is_photo_request"));
        assertEquals("1", full("806", "801").getString("user_photo_request"));
    }

    @Test
    public void photoRequestApprovedFromTheAskersSeeFullView() throws Exception {
        // Ramesh asked Deepa for her photos (the request itself is photoRequestFromTheFullView's job)
        post("action", "photo_request", "user_id", "809", "rid", "808");
        Fragment ramesh = photoRequestFullView("808", "2", "1995", "809");
        TextView button = text(ramesh, R.id.photo_req_btn);
        assertEquals("Approve photo request", button.getText().toString());
        button.performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        waitFor(() -> button.getText().toString().equals("Photo request approved"));
        assertEquals("2", full("809", "808").getString("is_photo_request"));
    }

    @Test
    public void blockAndDontShowFromTheFullView() throws Exception {
        try {
            Mat_Match_full_view_fragment anu = matchFullView("801", "1", "1993", "807");
            shadowOf(anu.requireActivity()).clickMenuItem(R.id.action_block);
            latestDialog().findViewById(R.id.buttonContinue).performClick();
            waitFor(() -> anu.getString(R.string.pro_hide_msg).equals(toastText()));
            assertEquals(View.GONE, anu.getView().findViewById(R.id.line_bot_intrest).getVisibility());
            assertTrue(post("action", "GetListView", "user_id", "801", "fragment_position", "7").toString().contains("\"id\":\"807\""));

            Mat_Match_full_view_fragment deepa = matchFullView("801", "1", "1993", "808");
            shadowOf(deepa.requireActivity()).clickMenuItem(R.id.action_dont_show);
            latestDialog().findViewById(R.id.buttonContinue).performClick();
            waitFor(() -> deepa.getString(R.string.pro_dont_msg).equals(toastText()));
            assertTrue(post("action", "GetListView", "user_id", "801", "fragment_position", "24").toString().contains("\"id\":\"808\""));
        } finally {
            post("action", "unhide_profile", "user_id", "801", "hideid", "807");
            post("action", "unhide_profile", "user_id", "801", "hideid", "808");
        }
    }

    @Test
    public void reportShareAndPhotosFromTheFullView() throws Exception {
        // WhatsApp is on the phone
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(pm).installPackage(whatsapp);
        ComponentName chat = new ComponentName("com.whatsapp", "com.whatsapp.Conversation");
        shadowOf(pm).addActivityIfNotPresent(chat);
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("https");
        shadowOf(pm).addIntentFilterForActivity(chat, links);

        // with a plan (the test's own call) the share goes to her number on WhatsApp
        stubs.MatrimonyPlans.setPlan("809", "1");
        Mat_Match_full_view_fragment revathi = matchFullView("809", "1", "1991", "803");
        Activity full = revathi.requireActivity();
        revathi.getView().findViewById(R.id.share_whats).performClick();
        Intent share = shadowOf(full).getNextStartedActivity();
        assertEquals("com.whatsapp", share.getPackage());
        assertTrue(share.getDataString(), share.getDataString().startsWith("https://wa.me/919000080300"));

        // report: the report screen for her
        revathi.getView().findViewById(R.id.line_report).performClick();
        Intent report = shadowOf(full).getNextStartedActivity();
        assertEquals(Mat_Report_Profile.class.getName(), report.getComponent().getClassName());
        assertEquals("803", report.getStringExtra("id"));

        // her photos open in the image screen
        revathi.getView().findViewById(R.id.full_view_image).performClick();
        Intent photos = shadowOf(full).getNextStartedActivity();
        assertEquals(Mat_Image_show.class.getName(), photos.getComponent().getClassName());
        assertEquals("[https://portal.example/images/p803a.jpg, https://portal.example/images/p803b.jpg]", photos.getStringExtra("img"));
        Mat_Image_show shown = Robolectric.buildActivity(Mat_Image_show.class, photos).setup().get();
        androidx.viewpager.widget.ViewPager pager = shown.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
    }

    // ---- the rules these rest on ----

    @Test
    public void blockedMemberPhotoDeclinedAndFavouriteRemoved() throws Exception {
        // a member who hid another is not shown to her: her full view of him says why, with no retry
        post("action", "hide_profile", "user_id", "809", "hideid", "804");
        try {
            Mat_Match_full_view_fragment hidden = openMatch("804", "2", "1994", "809");
            waitFor(() -> hidden.getView().findViewById(R.id.no_data_found).getVisibility() == View.VISIBLE);
            assertEquals("This profile is not available", text(hidden, R.id.resend).getText().toString());
            assertEquals(View.GONE, hidden.getView().findViewById(R.id.retry).getVisibility());
            assertEquals("", text(hidden, R.id.pro_name).getText().toString());
        } finally {
            post("action", "unhide_profile", "user_id", "809", "hideid", "804");
        }

        // a photo request she declined shows so, and is not offered again
        post("action", "photo_request", "user_id", "801", "rid", "807");
        post("action", "photo_request_action", "view_id", "807", "user_id", "801", "status", "3");
        Mat_Match_full_view_fragment anu = matchFullView("801", "1", "1993", "807");
        assertEquals("Photo request canceled", text(anu, R.id.photo_req_btn).getText().toString());
        // one she declines from the asker's see full view is kept declined
        post("action", "photo_request", "user_id", "809", "rid", "807");
        Fragment ramesh = photoRequestFullView("807", "2", "1996", "809");
        TextView asked = text(ramesh, R.id.photo_req_btn);
        asked.performClick();
        answer(AlertDialog.BUTTON_NEGATIVE);
        waitFor(() -> asked.getText().toString().equals("Photo request declined"));
        assertEquals("3", full("809", "807").getString("is_photo_request"));

        // a favourite is removed after the confirmation ("yes")
        post("action", "favorite", "user_id", "801", "fid", "808", "fremark", "");
        Mat_Match_full_view_fragment deepa = matchFullView("801", "1", "1993", "808");
        assertEquals("1", deepa.getView().findViewById(R.id.fav).getTag());
        deepa.getView().findViewById(R.id.fav).performClick();
        answer(AlertDialog.BUTTON_NEGATIVE);
        waitFor(() -> "0".equals(deepa.getView().findViewById(R.id.fav).getTag()));
        assertEquals("0", full("801", "808").getString("isfavorite"));
    }
}
