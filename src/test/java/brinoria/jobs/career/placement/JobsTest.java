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

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.function.BooleanSupplier;

import brinoria.jobs.career.placement.activity.Job_lib_JobsMainActivity;
import brinoria.jobs.career.placement.activity.Job_lib_Job_Search_Activity;
import brinoria.jobs.career.placement.activity.Job_lib_Locations_Activity;
import brinoria.jobs.career.placement.activity.Job_lib_Single_Job_View_Activity_New;
import brinoria.jobs.career.placement.fragment.Job_lib_Preferred_Job_Location_Fragment;
import stubs.StubServer;

/** The jobs library, opened as the home screen's tile 8 opens it, against the replacement server. */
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

    /** The intent tile 8 of app.ui.MainMenuClickListener builds. */
    static Intent homeTile8() {
        Intent j = new Intent(RuntimeEnvironment.getApplication(), Job_lib_JobsMainActivity.class);
        j.putExtra("filter", "yes");
        j.putExtra("gender", "1");
        j.putExtra("search_show", "");
        j.putExtra("filter_show", "yes");
        j.putExtra("toolbar_title_txt", "வேலைவாய்ப்புகள்");
        j.putExtra("hide_edit", "yes");
        j.putExtra("mandatory_location", "yes");
        return j;
    }

    static RecyclerView list(android.app.Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    // ---- one test per job ----

    /** Home tile 8: women's jobs (gender 1) load page by page; the location screen opens first. */
    @Test
    public void homeOpensJobsAndPagesTheList() throws Exception {
        ActivityController<Job_lib_JobsMainActivity> c = Robolectric.buildActivity(Job_lib_JobsMainActivity.class, homeTile8()).setup();
        Job_lib_JobsMainActivity a = c.get();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(Job_lib_Locations_Activity.class.getName(), next.getComponent().getClassName());
        RecyclerView rv = list(a);
        waitFor(() -> rv.getAdapter().getItemCount() >= 10);
        // first page: 5 companies with several jobs, then 5 jobs; the next page follows at the end of the list
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitFor(() -> rv.getAdapter().getItemCount() >= 15);
    }

    /** Search: a suggestion kept by the Realtime Database stand-in shows; the keyword opens the list of matching jobs and is kept as a last search. */
    @Test
    public void searchKeywordListsMatchingJobs() throws Exception {
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference().child("key_word_db").child("k1").setValue("Tailor");
        Job_lib_Job_Search_Activity s = Robolectric.buildActivity(Job_lib_Job_Search_Activity.class).setup().get();
        assertEquals(1, list(s).getAdapter().getItemCount());
        android.widget.EditText box = s.findViewById(R.id.edSearch);
        box.setText("tailor");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Intent results = shadowOf(s).getNextStartedActivity();
        assertEquals("key", results.getStringExtra("key"));
        assertEquals("tailor", new Job_lib_SharedPreference().getString(s, "JOB_SEARCH_KEYS"));
        RecyclerView rv = list(Robolectric.buildActivity(Job_lib_JobsMainActivity.class, results).setup().get());
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        assertEquals(3, rv.getAdapter().getItemCount()); // Anbu Garments' two tailoring jobs, and the company row
    }

    /** Filter: the list reopened with the filter screen's extras (one district) holds fewer jobs. */
    @Test
    public void filterByDistrictShowsFewerJobs() throws Exception {
        assertEquals(4, rows(filtered("3", "", "", "")));  // Madurai: three jobs, one company with two
    }

    /** Job view: details by JOB_ID, then its related jobs (same title or category). */
    @Test
    public void jobViewShowsDetailsAndRelatedJobs() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Job_lib_Single_Job_View_Activity_New.class).putExtra("JOB_ID", "1002");
        Job_lib_Single_Job_View_Activity_New v = Robolectric.buildActivity(Job_lib_Single_Job_View_Activity_New.class, i).setup().get();
        android.widget.TextView title = v.findViewById(R.id.txtTitle);
        waitFor(() -> "தையல் கலைஞர்".contentEquals(title.getText()));
        RecyclerView related = v.findViewById(R.id.relatedJobsList);
        waitFor(() -> related.getAdapter() != null && related.getAdapter().getItemCount() >= 1);
        assertEquals(1, stubs.JobsRoutes.VIEWS.getOrDefault("1002", 0) > 0 ? 1 : 0);
    }

    /** Locations: district and area picked from the server's list are saved, and the screen closes. */
    @Test
    public void locationPickIsSaved() throws Exception {
        ActivityController<Job_lib_Locations_Activity> c = Robolectric.buildActivity(Job_lib_Locations_Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Job_lib_Preferred_Job_Location_Fragment f = (Job_lib_Preferred_Job_Location_Fragment) c.get().getSupportFragmentManager().getFragments().get(0);
        RecyclerView districts = f.getView().findViewById(R.id.recyclerView);
        waitFor(() -> districts.getAdapter() != null && districts.getAdapter().getItemCount() == 3);
        f.getView().findViewById(R.id.district_spinner_txt).performClick();
        tapRow(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 2);  // மதுரை
        f.getView().findViewById(R.id.city_spinner_txt).performClick();
        tapRow(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 0);  // Anna Nagar
        tapRow(districts, 2);                                                                              // jobs wanted in Madurai
        f.getView().findViewById(R.id.countinue_crd).performClick();
        Job_lib_SharedPreference sp = new Job_lib_SharedPreference();
        assertEquals("301", sp.getString(c.get(), "NATIVE_LOCATION"));
        assertEquals("3", sp.getString(c.get(), "JOB_PREFERRED_DISTRICT"));
        assertTrue(sp.getBoolean(c.get(), "IS_FIRST") && c.get().isFinishing());
    }

    // ---- the rules they rest on ----

    /** Filters combine: every field given must match; a job open to either gender matches both; nothing matching leaves the list empty. */
    @Test
    public void filterCombinations() throws Exception {
        assertEquals(10, rows(filtered("", "1", "", "")));     // women: 11 jobs, first page of 5 after 5 companies
        assertEquals(6, rows(filtered("2", "1", "1", "")));    // Coimbatore, women, private: four jobs of two companies, and the two companies
        assertEquals(3, rows(filtered("", "0", "", "4")));     // men, sales: the driver and two jobs open to both
        assertEquals(0, rows(filtered("3", "", "3", "")));     // Madurai central-government jobs: none
    }

    /** The list opens the location screen first only while no location was saved. */
    @Test
    public void locationRequiredOnlyUntilSaved() {
        new Job_lib_SharedPreference().putBoolean(RuntimeEnvironment.getApplication(), "IS_FIRST", true);
        Job_lib_JobsMainActivity a = Robolectric.buildActivity(Job_lib_JobsMainActivity.class, homeTile8()).setup().get();
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    /** Taps a picker row's title, as a finger would. */
    static void tapRow(RecyclerView rv, int position) {
        rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.text1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list as the filter screen reopens it (its bundle), for a district, gender, job type and category. */
    static Job_lib_JobsMainActivity filtered(String district, String gender, String mode, String category) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Job_lib_JobsMainActivity.class);
        i.putExtra("filter", "").putExtra("skill", "").putExtra("gender", gender).putExtra("marital_status", "")
                .putExtra("district_wise", district).putExtra("qualification", "").putExtra("experience", "").putExtra("salary", "")
                .putExtra("mode", mode).putExtra("job_cat", category).putExtra("workmode", "");
        return Robolectric.buildActivity(Job_lib_JobsMainActivity.class, i).setup().get();
    }

    /** Rows once the first page's reply has arrived (the shimmer hides when it does). */
    static int rows(Job_lib_JobsMainActivity a) throws Exception {
        android.view.View shimmer = a.findViewById(R.id.shimmer_frame_main);
        waitFor(() -> shimmer.getVisibility() == android.view.View.GONE);
        return list(a).getAdapter().getItemCount();
    }
}
