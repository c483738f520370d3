package brinoria.jobs.career.placement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.function.BooleanSupplier;

import brinoria.jobs.career.placement.activity.Job_lib_JobsMainActivity;
import brinoria.jobs.career.placement.activity.Job_lib_Job_Filter_Activity;
import brinoria.jobs.career.placement.activity.Job_lib_Job_Search_Activity;
import brinoria.jobs.career.placement.activity.Job_lib_Locations_Activity;
import brinoria.jobs.career.placement.activity.Job_lib_Single_Job_View_Activity_New;
import brinoria.jobs.career.placement.fragment.Job_lib_Preferred_Job_Location_Fragment;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Start_Activity;
import stubs.StubServer;

/** The jobs library, opened from the home screen's jobs tile and gone through by its own screens, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class JobsTest {

    @BeforeClass
    public static void server() throws Exception {
        // Retrofit hands replies to the main thread only on Android's VM, as on a phone
        System.setProperty("java.vm.name", "Dalvik");
        StubServer.startOnce();
    }

    @Before
    public void online() {
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "device-1");
        Context c = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Runs the main looper until the replies the screen waits for have arrived. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The launcher's splash runs on to the home screen, whose jobs tile (MainMenuClickListener case 8) opens the job list. */
    static Job_lib_JobsMainActivity fromHome() {
        Start_Activity splash = Robolectric.buildActivity(Start_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2600));
        MainActivity home = open(splash, MainActivity.class);
        home.findViewById(brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R.id.brinoria_apps).performClick();
        return open(home, Job_lib_JobsMainActivity.class);
    }

    /** The screen the app started from the given one, as Android builds it from the app's own intent. */
    static <T extends android.app.Activity> T open(android.app.Activity from, Class<T> screen) {
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) return Robolectric.buildActivity(screen, i).setup().get();
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    /** As open, keeping the screen's controller, so that the user can come back to the screen. */
    static <T extends android.app.Activity> org.robolectric.android.controller.ActivityController<T> reopenable(android.app.Activity from, Class<T> screen) {
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) return Robolectric.buildActivity(screen, i).setup();
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    static RecyclerView list(android.app.Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    // ---- one test per job ----

    /** Home tile: women's jobs (gender 1) load page by page; the location screen opens first. */
    @Test
    public void homeOpensJobsAndPagesTheList() throws Exception {
        Job_lib_JobsMainActivity a = fromHome();
        assertNotNull(open(a, Job_lib_Locations_Activity.class));
        RecyclerView rv = list(a);
        // first page: 5 companies with several jobs, then 5 jobs; the next page follows at the end of the list
        waitFor(() -> rv.getAdapter().getItemCount() >= 10);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitFor(() -> rv.getAdapter().getItemCount() >= 15);
    }

    /** Search, shown once a company list was left: a suggestion kept by the Realtime Database stand-in shows; the keyword lists the matching jobs and is kept as a last search. */
    @Test
    public void searchKeywordListsMatchingJobs() throws Exception {
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference().child("key_word_db").child("k1").setValue("Tailor");
        Job_lib_JobsMainActivity a = fromHome();
        RecyclerView rv = list(a);
        assertEquals(10, rows(a));
        tapText(rv, "Anbu Garments");                             // a company: its jobs
        waitFor(() -> a.findViewById(R.id.shimmer_frame_main).getVisibility() == android.view.View.GONE);
        a.onBackPressed();
        a.findViewById(R.id.action_search).performClick();
        Job_lib_Job_Search_Activity s = open(a, Job_lib_Job_Search_Activity.class);
        assertEquals(1, list(s).getAdapter().getItemCount());
        android.widget.EditText box = s.findViewById(R.id.edSearch);
        box.setText("tailor");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertEquals("tailor", new Job_lib_SharedPreference().getString(s, "JOB_SEARCH_KEYS"));
        assertEquals(3, rows(open(s, Job_lib_JobsMainActivity.class))); // Anbu Garments' two tailoring jobs, and the company row
    }

    /** Filter from the home tile: a district and a category picked in the filter's own lists give their jobs; a job's detail screen shows it, with its related jobs. */
    @Test
    public void filterByDistrictAndCategoryThenOpenAJob() throws Exception {
        Job_lib_JobsMainActivity a = fromHome();
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.txtFilter).getVisibility());
        a.findViewById(R.id.txtFilter).performClick();
        Job_lib_Job_Filter_Activity f = open(a, Job_lib_Job_Filter_Activity.class);
        RecyclerView picks = list(f);
        waitFor(() -> {
            f.findViewById(R.id.location_lay).performClick();
            return picks.getAdapter() != null && picks.getAdapter().getItemCount() == 3;
        });
        tapText(picks, "கோயம்புத்தூர்");
        f.findViewById(R.id.category_lay).performClick();
        tapText(picks, "தையல்");
        f.findViewById(R.id.filter_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.filter_img).performClick();
        Job_lib_JobsMainActivity found = open(f, Job_lib_JobsMainActivity.class);
        assertEquals(3, rows(found));                             // Anbu Garments and its two tailoring jobs in Coimbatore

        tapText(list(found), "தையல் கலைஞர்");
        Job_lib_Single_Job_View_Activity_New v = open(found, Job_lib_Single_Job_View_Activity_New.class);
        TextView title = v.findViewById(R.id.txtTitle);
        waitFor(() -> "தையல் கலைஞர்".contentEquals(title.getText()));
        assertShown(v, R.id.txtTitle, "தையல் கலைஞர்");
        assertShown(v, R.id.txtCompanyName, "Anbu Garments");
        assertShown(v, R.id.cmn_txt, "CALL");
        // the Apply card keeps its caption; the screen hides it after the details arrive, for every job type
        assertEquals("APPLY", ((TextView) v.findViewById(R.id.btnApplyTxt)).getText().toString());
        RecyclerView related = v.findViewById(R.id.relatedJobsList);
        waitFor(() -> related.getAdapter() != null && related.getAdapter().getItemCount() >= 1);
        assertTrue(stubs.JobsRoutes.VIEWS.getOrDefault("1002", 0) > 0);
        v.findViewById(R.id.callCrd).performClick();                // the call is counted, then the call sheet opens
        waitFor(() -> stubs.JobsRoutes.CALLS.getOrDefault("1002", 0) > 0);
    }

    /** Search: a term with plus signs and a comma comes back as one last search, as typed, and a tap on it searches that term again. */
    @Test
    public void aSearchedTermWithACommaAndPlusSignsShowsWholeInTheLastSearches() throws Exception {
        Job_lib_JobsMainActivity a = fromHome();
        a.findViewById(R.id.action_search).performClick();
        org.robolectric.android.controller.ActivityController<Job_lib_Job_Search_Activity> c = reopenable(a, Job_lib_Job_Search_Activity.class);
        Job_lib_Job_Search_Activity s = c.get();
        android.widget.EditText box = s.findViewById(R.id.edSearch);
        box.setText("C++, Java");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertNotNull(shadowOf(s).getNextStartedActivity());            // the results; back comes here again
        c.pause().stop().restart().start().resume();
        android.widget.LinearLayout history = s.findViewById(R.id.recent_search_history);
        assertEquals(1, history.getChildCount());
        assertEquals("C++, Java", ((TextView) history.getChildAt(0)).getText().toString().trim());
        history.getChildAt(0).performClick();
        assertEquals(java.net.URLEncoder.encode("C++, Java", "UTF-8"), shadowOf(s).getNextStartedActivity().getStringExtra("search"));
    }

    /** Filter: from the districts to the qualifications, the list shows none of the districts, and then the first qualification's courses. */
    @Test
    public void theQualificationSectionShowsNoDistrictsFromTheSectionBefore() throws Exception {
        Job_lib_JobsMainActivity a = fromHome();
        a.findViewById(R.id.txtFilter).performClick();
        Job_lib_Job_Filter_Activity f = open(a, Job_lib_Job_Filter_Activity.class);
        RecyclerView picks = list(f);
        waitFor(() -> {
            f.findViewById(R.id.location_lay).performClick();
            return picks.getAdapter() != null && picks.getAdapter().getItemCount() == 3;
        });
        f.findViewById(R.id.qualification_lay).performClick();
        assertEquals(0, picks.getAdapter().getItemCount());          // the courses are on their way
        waitFor(() -> picks.getAdapter().getItemCount() == 1);
        tapText(picks, "SSLC");
    }

    /** Locations, opened by the list while none is saved: district and area picked from the server's list are saved, the screen closes, and the next visit asks no more. */
    @Test
    public void locationPickIsSavedAndAskedOnce() throws Exception {
        Job_lib_Locations_Activity l = open(fromHome(), Job_lib_Locations_Activity.class);
        shadowOf(Looper.getMainLooper()).idle();
        Job_lib_Preferred_Job_Location_Fragment f = (Job_lib_Preferred_Job_Location_Fragment) l.getSupportFragmentManager().getFragments().get(0);
        RecyclerView districts = f.getView().findViewById(R.id.recyclerView);
        waitFor(() -> districts.getAdapter() != null && districts.getAdapter().getItemCount() == 3);
        f.getView().findViewById(R.id.district_spinner_txt).performClick();
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 2);   // மதுரை
        f.getView().findViewById(R.id.city_spinner_txt).performClick();
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 0);   // Anna Nagar
        tapRow(districts, 2);                                                         // jobs wanted in Madurai
        f.getView().findViewById(R.id.countinue_crd).performClick();
        Job_lib_SharedPreference sp = new Job_lib_SharedPreference();
        assertEquals("301", sp.getString(l, "NATIVE_LOCATION"));
        assertEquals("3", sp.getString(l, "JOB_PREFERRED_DISTRICT"));
        assertTrue(sp.getBoolean(l, "IS_FIRST") && l.isFinishing());
        Job_lib_JobsMainActivity again = fromHome();
        for (Intent i; (i = shadowOf(again).getNextStartedActivity()) != null; ) {
            assertTrue(i.getComponent() == null || !i.getComponent().getClassName().equals(Job_lib_Locations_Activity.class.getName()));
        }
    }

    /** Lays a list out tall enough to hold every row, as the screen scrolls through them. */
    static void layOut(RecyclerView rv) {
        rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(6000, android.view.View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 6000);
    }

    /** Taps a row: a picker row's title, else the row itself, as a finger would. */
    static void tapRow(RecyclerView rv, int position) {
        layOut(rv);
        android.view.View row = rv.findViewHolderForAdapterPosition(position).itemView;
        android.view.View title = row.findViewById(R.id.text1);
        (title != null ? title : row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row that shows the given text. */
    static void tapText(RecyclerView rv, String text) {
        layOut(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            java.util.ArrayList<android.view.View> hits = new java.util.ArrayList<>();
            rv.getChildAt(i).findViewsWithText(hits, text, android.view.View.FIND_VIEWS_WITH_TEXT);
            for (android.view.View h : hits) {
                if (text.contentEquals(((TextView) h).getText())) {
                    rv.getChildAt(i).performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The view holds the text and is shown, with room on the laid-out screen. */
    static void assertShown(android.app.Activity a, int id, String text) {
        android.view.View root = a.getWindow().getDecorView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        TextView v = a.findViewById(id);
        assertEquals(text, v.getText().toString());
        assertTrue(v.isShown() && v.getHeight() > 0 && v.getWidth() > 0);
    }

    /** Rows once the first page's reply has arrived (the shimmer hides when it does). */
    static int rows(Job_lib_JobsMainActivity a) throws Exception {
        android.view.View shimmer = a.findViewById(R.id.shimmer_frame_main);
        waitFor(() -> shimmer.getVisibility() == android.view.View.GONE);
        return list(a).getAdapter().getItemCount();
    }
}
