package brinoria.matrimony_lib;

import static brinoria.matrimony_lib.MatrimonyScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import brinoria.matrimony_lib.Activity.Mat_Image_show;
import brinoria.matrimony_lib.Activity.Mat_Intrest_Activity;
import brinoria.matrimony_lib.Activity.Mat_Match_List_New;
import brinoria.matrimony_lib.Activity.Mat_Matrimony;
import brinoria.matrimony_lib.Activity.Mat_My_Profile;
import brinoria.matrimony_lib.Activity.Mat_Noti_Fragment;
import brinoria.matrimony_lib.Activity.Mat_Noti_Requesting;
import brinoria.matrimony_lib.Activity.Mat_Payment_Details;
import brinoria.matrimony_lib.Activity.Mat_Registration_New;
import brinoria.matrimony_lib.Activity.Mat_Report_Profile;
import brinoria.matrimony_lib.Activity.Mat_ST_Activity;
import brinoria.matrimony_lib.Activity.Mat_Share_Earn;
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile;
import brinoria.matrimony_lib.Fragments.Mat_Step_one_fragment;
import brinoria.matrimony_lib.Fragments.Mat_Step_three_fragment;
import brinoria.matrimony_lib.Fragments.Mat_Step_two_fragment;
import brinoria.matrimony_lib.Notification_Reciver.Mat_Match_Alaram_Receiver;
import brinoria.matrimony_lib.Notification_Reciver.Mat_Otp_Alaram_Receiver;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MyFirebaseMessagingService;
import stubs.MatrimonyAccountRoutes;
import stubs.MatrimonyRoutes;

/**
 * Matrimony account side after login: the notification inbox and request answers, the
 * reminder and match alarms, reporting a member, share and earn, and the own profile's photo slider
 * and mail verification, each reached from the matrimony home as the app reaches it, against the
 * replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class MatrimonyAccountTest {

    @BeforeClass
    public static void server() throws Exception {
        startServer();
    }

    @Before
    public void online() throws Exception {
        setUpOnline();
        if (IDS.isEmpty()) {
            // members the tests' member meets: they registered earlier
            other("2101", "Priya");
            other("2102", "Meena");
        }
    }

    static void other(String id, String name) {
        profile(id, name, "2", "1997-01-10", "1");
    }

    // ---- helpers (the shared ones are in MatrimonyScreens) ----

    static String userId(String mobile) {
        return MatrimonyAccountRoutes.byMobile(mobile).userId;
    }

    /**
     * A registered member logs in and reaches the matrimony home. (The member's profile is left with
     * the server as the four registration steps leave it; MatrimonyCoreTest sends those steps.)
     */
    static Mat_Match_List_New registeredHome(String mobile, String name) throws Exception {
        if (MatrimonyAccountRoutes.byMobile(mobile) == null || stored(mobile) == null || !"4".equals(stored(mobile).get("step"))) {
            newPhone();
            register(mobile, name, "1", "1995-04-12", "1", "1", "1", "1");
        }
        newPhone();
        Intent otpScreen = requestOtp(mobile);
        typeOtp(otpScreen, MatrimonyAccountRoutes.byMobile(mobile).otp);
        Mat_Match_List_New home = startedHome();
        homeLoaded();
        return home;
    }

    static Intent drawer(Mat_Match_List_New home, int item) {
        NavigationView drawer = home.findViewById(R.id.nav_view);
        assertTrue(drawer.getMenu().findItem(item).isVisible());
        drawer.getMenu().performIdentifierAction(item, 0);
        return shadowOf(home).getNextStartedActivity();
    }

    /** A matrimony push as Firebase hands it to the app's messaging service. */
    static void push(String action, String fromUser, String bm, String message) {
        Bundle b = new Bundle();
        b.putString("from", "fcm");
        b.putString("type", "mat");
        b.putString("title", "Matrimony");
        b.putString("message", message);
        b.putString("bm", bm);
        b.putString("date", "16-12-2026");
        b.putString("time", "10:00 AM");
        b.putString("ntype", "bt");
        b.putString("url", "");
        b.putString("pac", "");
        b.putString("goto", "");
        b.putString("user_id", fromUser);
        b.putString("action", action);
        b.putString("verified_photo_fcm", "");
        b.putString("language", "");
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage(b));
    }

    static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    static int isShown(String bm) {
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("matrimony", Context.MODE_PRIVATE, null);
        try (Cursor c = db.rawQuery("select isshow from mat_notification where mat_bm=?", new String[]{bm})) {
            assertTrue(c.moveToFirst());
            return c.getInt(0);
        }
    }

    static ShadowAlarmManager.ScheduledAlarm alarmFor(Class<?> receiver) {
        AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm found = null;
        for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(am).getScheduledAlarms()) {
            Intent i = shadowOf(a.operation).getSavedIntent();
            if (i.getComponent() != null && i.getComponent().getClassName().equals(receiver.getName())) {
                found = a;
            }
        }
        return found;
    }

    /** Days from today to the alarm's day (its hour is checked to lie in 7..18). */
    static int daysAhead(ShadowAlarmManager.ScheduledAlarm a) {
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(a.getTriggerAtMs());
        assertTrue(at.get(Calendar.HOUR_OF_DAY) >= 7 && at.get(Calendar.HOUR_OF_DAY) <= 18);
        assertEquals(0, at.get(Calendar.MINUTE));
        Calendar today = Calendar.getInstance();
        return (int) Math.round((startOfDay(at) - startOfDay(today)) / 86400000.0);
    }

    static long startOfDay(Calendar c) {
        Calendar d = (Calendar) c.clone();
        d.set(Calendar.HOUR_OF_DAY, 0);
        d.set(Calendar.MINUTE, 0);
        d.set(Calendar.SECOND, 0);
        d.set(Calendar.MILLISECOND, 0);
        return d.getTimeInMillis();
    }

    static List<Notification> posted() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getAllNotifications();
    }

    static Notification postedWith(String text) {
        for (Notification n : posted()) {
            CharSequence t = n.extras.getCharSequence(Notification.EXTRA_TEXT);
            if (t != null && t.toString().contains(text)) {
                return n;
            }
        }
        return null;
    }

    /** The tap on the notification a push of this action posted: the launcher's home screen, the matrimony entry, and the matrimony home they start. */
    static Mat_Match_List_New tapped(String action) throws Exception {
        Intent tap = null;
        for (Notification n : posted()) {
            tap = n.contentIntent != null && action.equals(opens(n).getStringExtra("action")) ? opens(n) : tap;
        }
        assertNotNull(tap);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what earlier screens started is not followed here
        }
        Robolectric.buildActivity(MainActivity.class, tap).setup();
        Robolectric.buildActivity(Mat_Matrimony.class, started(Mat_Matrimony.class)).setup();
        return startedHome();
    }

    /** The screen a notification's tap opens (the last of its task stack). */
    static Intent opens(Notification n) {
        Intent[] all = shadowOf(n.contentIntent).getSavedIntents();
        return all[all.length - 1];
    }

    // ---- the jobs, one test each ----

    /** Drawer -> Notifications: the pushes received are listed, newest first, and each row opens where it leads. */
    @Test
    public void notificationInboxListsThePushesAndOpensEach() throws Exception {
        Mat_Match_List_New home = registeredHome("9876510001", "Mani");
        push("request", id("2101"), "Priya sent you an interest", "Priya is interested in your profile");
        push("old_content", "", "Festival offer", "<b>Plans at half price this week</b>");
        push("step-4", "", "Add your photos", "Profiles with photos get more interests");

        Intent open = drawer(home, R.id.nav_notification);
        assertEquals(Mat_Noti_Fragment.class.getName(), open.getComponent().getClassName());
        Mat_Noti_Fragment inbox = Robolectric.buildActivity(Mat_Noti_Fragment.class, open).setup().get();
        ListView list = inbox.findViewById(R.id.listView1);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(View.GONE, inbox.findViewById(R.id.txtNoNotification).getVisibility());
        assertEquals("Add your photos", ((TextView) row(list, 0).findViewById(R.id.textView1)).getText().toString());
        assertEquals("Priya sent you an interest", ((TextView) row(list, 2).findViewById(R.id.textView1)).getText().toString());

        // an interest opens the sender's profile on the interest screen, and the row is read
        assertEquals(0, isShown("Priya sent you an interest"));
        row(list, 2).performClick();
        Intent interest = shadowOf(inbox).getNextStartedActivity();
        assertEquals(Mat_Intrest_Activity.class.getName(), interest.getComponent().getClassName());
        assertEquals(id("2101"), interest.getStringExtra("user_id"));
        assertEquals("request", interest.getStringExtra("action"));
        assertEquals(1, isShown("Priya sent you an interest"));

        // a message opens in the message view
        row(list, 1).performClick();
        Intent message = shadowOf(inbox).getNextStartedActivity();
        assertEquals(Mat_ST_Activity.class.getName(), message.getComponent().getClassName());
        assertEquals("Festival offer", message.getStringExtra("title"));
        assertEquals("<b>Plans at half price this week</b>", message.getStringExtra("message"));
        Robolectric.buildActivity(Mat_ST_Activity.class, message).setup();

        // "add your photos" loads the own profile and opens the registration at its photo page
        row(list, 0).performClick();
        waitFor(() -> shadowOf(inbox).peekNextStartedActivity() != null && !loading());
        Intent photos = shadowOf(inbox).getNextStartedActivity();
        assertEquals(Mat_Registration_New.class.getName(), photos.getComponent().getClassName());
        assertEquals(3, photos.getIntExtra("page", -1));
        assertEquals("yes", photos.getStringExtra("edit"));
    }

    /**
     * The accept on a request notification answers it with the server, clears the notification and
     * closes. (Mat_Noti_Requesting is started as the notification's accept would start it: no code of
     * the app builds such a notification.)
     */
    @Test
    public void acceptARequestFromItsNotification() throws Exception {
        registeredHome("9876510002", "Kannan");
        String me = userId("9876510002");
        // she sends him an interest; its push arrives
        assertEquals("success", post("action", "request", "user_id", id("2102"), "rid", me).getJSONObject(0).getString("status"));
        // the full view's codes: 1 sent and waiting, 2 accepted, 3 declined
        assertEquals("1", post("action", "GetFullView_v1", "user_id", id("2102"), "loadid", me).getJSONObject(0).getString("isrequest"));
        push("request", id("2102"), "Meena sent you an interest", "Meena is interested in your profile");
        int notiId = Mat_Utils.noti_id(RuntimeEnvironment.getApplication());
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(nm).getNotification(notiId));

        Intent accept = new Intent(RuntimeEnvironment.getApplication(), Mat_Noti_Requesting.class)
                .putExtra("noti_id", notiId).putExtra("action", "request").putExtra("user_id", id("2102")).putExtra("status", "accept");
        Mat_Noti_Requesting screen = Robolectric.buildActivity(Mat_Noti_Requesting.class, accept).setup().get();
        waitFor(screen::isFinishing);
        assertNull(shadowOf(nm).getNotification(notiId));
        assertEquals("Profile interest accepted", toastText());
        assertEquals(1, isShown("Meena sent you an interest"));
        // the server keeps the answer: she sees her interest accepted
        assertEquals("2", post("action", "GetFullView_v1", "user_id", id("2102"), "loadid", me).getJSONObject(0).getString("isrequest"));
    }

    /**
     * A new member's login sets the finish-registration reminder for the next day; it posts its
     * notification, which opens the app's main screen at the registration, and is set again three
     * days on.
     */
    @Test
    public void finishRegistrationReminder() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        // both receivers are in the manifest and hear the boot
        List<String> onBoot = new ArrayList<>();
        for (ResolveInfo r : c.getPackageManager().queryBroadcastReceivers(new Intent(Intent.ACTION_BOOT_COMPLETED), 0)) {
            onBoot.add(r.activityInfo.name);
        }
        assertTrue(onBoot.contains(Mat_Otp_Alaram_Receiver.class.getName()));
        assertTrue(onBoot.contains(Mat_Match_Alaram_Receiver.class.getName()));

        String mobile = "9876510003";
        Intent otpScreen = requestOtp(mobile);
        typeOtp(otpScreen, MatrimonyAccountRoutes.byMobile(mobile).otp);
        ShadowAlarmManager.ScheduledAlarm reminder = alarmFor(Mat_Otp_Alaram_Receiver.class);
        assertNotNull(reminder);
        assertEquals(1, daysAhead(reminder));

        AlarmManager am = (AlarmManager) c.getSystemService(Context.ALARM_SERVICE);
        shadowOf(am).fireAlarm(reminder);
        shadowOf(Looper.getMainLooper()).idle();
        Notification finish = postedWith("does not fully match your profile details");
        assertNotNull(finish);
        Intent tap = opens(finish);
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("step-11", tap.getStringExtra("action"));
        assertEquals(3, daysAhead(alarmFor(Mat_Otp_Alaram_Receiver.class)));
        // the tap opens the matrimony at the registration step the reminder names
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        Intent matrimony = null;
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (Mat_Matrimony.class.getName().equals(i.getComponent() == null ? null : i.getComponent().getClassName())) {
                matrimony = i;
            }
        }
        assertNotNull(matrimony);
        assertEquals("step-11", matrimony.getStringExtra("action"));
        // after a reboot the reminder is set again, without a notification
        int before = posted().size();
        new Mat_Otp_Alaram_Receiver().onReceive(c, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(before, posted().size());
        assertEquals(5, daysAhead(alarmFor(Mat_Otp_Alaram_Receiver.class)));
    }

    /** A registered member's home sets the match alarm five days ahead, again after a reboot; when it fires it posts the "see your matches" notification. */
    @Test
    public void matchAlarm() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        AlarmManager am = (AlarmManager) c.getSystemService(Context.ALARM_SERVICE);
        Mat_Match_List_New home = registeredHome("9876510004", "Selvam");
        ShadowAlarmManager.ScheduledAlarm match = alarmFor(Mat_Match_Alaram_Receiver.class);
        assertNotNull(match);
        assertEquals(5, daysAhead(match));
        // a reboot sets it again without a notification
        int before = posted().size();
        new Mat_Match_Alaram_Receiver().onReceive(c, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(before, posted().size());
        assertEquals(5, daysAhead(alarmFor(Mat_Match_Alaram_Receiver.class)));
        // when it fires, the "see your matches" notification is posted
        shadowOf(am).fireAlarm(alarmFor(Mat_Match_Alaram_Receiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        Notification matches = postedWith("see the suitable profiles for you");
        assertNotNull(matches);
        assertEquals(MainActivity.class.getName(), opens(matches).getComponent().getClassName());
        assertEquals(5, daysAhead(alarmFor(Mat_Match_Alaram_Receiver.class)));
    }

    /** Drawer -> Report a profile: the customer-care number is shown; the member's ID, a reason and its text are sent, and the server keeps the report. */
    @Test
    public void reportAMember() throws Exception {
        Mat_Match_List_New home = registeredHome("9876510005", "Ravi");
        String me = userId("9876510005");
        Intent open = drawer(home, R.id.nav_report);
        assertEquals(Mat_Report_Profile.class.getName(), open.getComponent().getClassName());
        Mat_Report_Profile report = Robolectric.buildActivity(Mat_Report_Profile.class, open).setup().get();
        RadioGroup reasons = report.findViewById(R.id.radiogroup);
        waitFor(() -> !loading() && reasons.getChildCount() > 0);
        // "Call us:" shows the first of the server's customer-care numbers
        assertEquals(post("action", "get_contact_details").getJSONObject(0).getString("customer_care").split(",")[0],
                ((TextView) report.findViewById(R.id.custome_number)).getText().toString());

        ((EditText) report.findViewById(R.id.mat_id)).setText("NMF" + id("2101"));
        reasons.getChildAt(1).performClick();
        ((EditText) report.findViewById(R.id.about_your_self)).setText("Asks for money");
        int before = MatrimonyRoutes.reports.size();
        report.findViewById(R.id.buttonContinue).performClick();
        waitFor(report::isFinishing);

        Map<String, String> kept = MatrimonyRoutes.reports.get(MatrimonyRoutes.reports.size() - 1);
        assertEquals(before + 1, MatrimonyRoutes.reports.size());
        assertEquals(me, kept.get("user_id"));
        assertEquals(id("2101"), kept.get("reportid"));
        assertEquals("2", kept.get("rmid"));
        assertEquals("Asks for money", kept.get("report_reason"));
    }

    /** Drawer -> Share and earn details: share sends the server's referral text; earnings open the referral page. */
    @Test
    public void shareAndEarn() throws Exception {
        Mat_Match_List_New home = registeredHome("9876510006", "Bala");
        String me = userId("9876510006");
        Intent open = drawer(home, R.id.nav_share_earn_details);
        assertEquals(Mat_Share_Earn.class.getName(), open.getComponent().getClassName());
        Mat_Share_Earn screen = Robolectric.buildActivity(Mat_Share_Earn.class, open).setup().get();
        assertNull(shadowOf(screen).peekNextStartedActivity());

        screen.findViewById(R.id.share_earn).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null && !loading());
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Join the matrimony with my code NM" + me, share.getStringExtra(Intent.EXTRA_TEXT));

        screen.findViewById(R.id.earn_details).performClick();
        Intent earn = shadowOf(screen).getNextStartedActivity();
        assertEquals(Mat_Payment_Details.class.getName(), earn.getComponent().getClassName());
        assertEquals("https://portal.example/referral/1/?userid=" + me + "&langID=en", earn.getStringExtra("link"));
    }

    /** Step four's photos, each added through its slot, reach the server; Home -> My profile shows them in the slider, and a new verification mail is asked for. */
    @Test
    public void ownProfilePhotoSliderAndMailVerification() throws Exception {
        newPhone();
        register("9876510007", "Arul", "1", "1995-04-12", "1", "1", "1", "1", "1", R.id.image_one, R.id.image_two);
        String me = userId("9876510007");
        Map<String, byte[]> uploads = MatrimonyAccountRoutes.UPLOADS.get(me);
        assertTrue(uploads.get("photos[0]").length > 0 && uploads.get("photos[1]").length > 0);
        Mat_Match_List_New home = registeredHome("9876510007", "Arul");

        home.findViewById(R.id.my_profile).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Mat_My_Profile.class.getName(), open.getComponent().getClassName());
        Mat_My_Profile profile = Robolectric.buildActivity(Mat_My_Profile.class, open).setup().get();
        waitFor(() -> profile.findViewById(R.id.center_avi_lay).getVisibility() == View.GONE);

        assertEquals(2, profile.adapter.getCount());
        assertTrue(profile.sliderView.getWidth() > 0 && profile.sliderView.getHeight() > 0);
        assertEquals(0, profile.sliderView.getCurrentPagePosition());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.next_image).getVisibility());
        assertEquals(View.INVISIBLE, profile.findViewById(R.id.previous_image).getVisibility());
        touch(profile.findViewById(R.id.next_image));
        assertEquals(1, profile.sliderView.getCurrentPagePosition());
        assertEquals(View.INVISIBLE, profile.findViewById(R.id.next_image).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.previous_image).getVisibility());
        touch(profile.findViewById(R.id.full_view_image));
        Intent big = shadowOf(profile).getNextStartedActivity();
        assertEquals(Mat_Image_show.class.getName(), big.getComponent().getClassName());
        assertEquals(1, big.getIntExtra("pos", -1));
        assertTrue(big.getStringExtra("img").contains("/uploads/" + me + "/0"));
        assertTrue(big.getStringExtra("img").contains("/uploads/" + me + "/1"));

        // the mail is not verified yet: a new verification mail is asked for
        assertEquals(View.VISIBLE, profile.findViewById(R.id.verify_mail).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.tick_tick).getVisibility());
        profile.findViewById(R.id.verify_mail).performClick();
        waitFor(() -> MatrimonyAccountRoutes.MAILED.contains(me) && !loading());
        assertTrue(profile.findViewById(R.id.verify_mail).isClickable());
    }

    /** Step four's horoscope form makes the horoscope; Home -> My profile shows the picture the server serves for it. */
    @Test
    public void horoscopeFromTheFormShownOnMyProfile() throws Exception {
        newPhone();
        register("9876510014", "Siva", "1", "1995-04-12", "1", "1", "1", "1", "1", R.id.horo_front_lay);
        Mat_Match_List_New home = registeredHome("9876510014", "Siva");
        touch(home.findViewById(R.id.my_profile));
        Mat_My_Profile profile = Robolectric.buildActivity(Mat_My_Profile.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View front = profile.findViewById(R.id.img_horoscope_front);
        waitFor(() -> front.getWidth() > 0 && front.getHeight() > 0 && ((android.widget.ImageView) front).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    /** The .../matrimony/tab_1 link for a member still registering whom no profile matches opens the Matches tab at its no-data state. */
    @Test
    public void tabOneLinkWithNoMatches() throws Exception {
        String mobile = "9876510012";
        newPhone();
        openWizard(mobile, new Activity[1]);
        // a Gounder: the Matches list shows his caste, which no other member has
        fillStepOne("Kavin", "1", "1996-03-05", "1", "6");
        send(Mat_Step_one_fragment.Companion.getCon(), mobile, "1");
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://wedding-portal.example/matrimony/tab_1"))).setup();
        Robolectric.buildActivity(Mat_Matrimony.class, started(Mat_Matrimony.class)).setup();
        Mat_Match_List_New home = startedHome();
        waitFor(() -> ((ViewPager2) home.findViewById(R.id.home_pager)).getCurrentItem() == 1
                && Mat_Matched_profile.no_data_found.isShown() && Mat_Matched_profile.center_avi.getVisibility() == View.GONE);
        assertEquals(View.GONE, Mat_Matched_profile.match_list.getVisibility());
        assertFalse(home.isFinishing());
    }

    /** A member of a state whose city is typed (Kerala) logs in again on a new phone: My profile shows the city typed. */
    @Test
    public void typedCityShownAfterANewLogin() throws Exception {
        String mobile = "9876510013";
        newPhone();
        register(mobile, "Anil", "1", "1994-08-20", "1", "1", "1", "1", "2");
        Mat_Match_List_New home = registeredHome(mobile, "Anil");
        home.findViewById(R.id.my_profile).performClick();
        Mat_My_Profile profile = Robolectric.buildActivity(Mat_My_Profile.class, shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> profile.findViewById(R.id.center_avi_lay).getVisibility() == View.GONE);
        assertEquals(items("city/2").getJSONObject(0).getString("display"), ((TextView) profile.findViewById(R.id.pro_city)).getText().toString());
    }

    /** Step three: Not Working hides the occupation, income and work place fields; another employment shows them again. */
    @Test
    public void notWorkingHidesTheWorkFields() throws Exception {
        String mobile = "9876510015";
        newPhone();
        openWizard(mobile, new Activity[1]);
        fillStepOne("Bala", "1", "1995-04-12", "1", "1");
        send(Mat_Step_one_fragment.Companion.getCon(), mobile, "1");
        choose(Mat_Step_two_fragment.Companion.getRasi(), label("rasi", "1"));
        choose(Mat_Step_two_fragment.Companion.getNatchathiram(), label("star", "1"));
        choosePlace("1");
        send(Mat_Step_two_fragment.Companion.getCon(), mobile, "2");
        Mat_Step_three_fragment.Companion three = Mat_Step_three_fragment.Companion;
        TextView[] work = {three.getOccupation(), three.getOccupation_remarks(), three.getAnnual_income(), three.getWork_country(), three.getWork_state(), three.getWork_city()};
        choose(three.getEmployed(), label("employed_in", "6"));
        for (TextView field : work) {
            assertFalse(field.getHint().toString(), field.isShown());
        }
        choose(three.getEmployed(), label("employed_in", "2"));
        for (TextView field : work) {
            waitFor(() -> field.isShown() && field.getWidth() > 0 && field.getHeight() > 0);
        }
    }

    // ---- the rules the jobs rest on ----

    /** No notification yet: the inbox says so, and its select mode does not open. */
    @Test
    public void emptyInbox() throws Exception {
        Mat_Match_List_New home = registeredHome("9876510008", "Guru");
        Mat_Noti_Fragment inbox = Robolectric.buildActivity(Mat_Noti_Fragment.class, drawer(home, R.id.nav_notification)).setup().get();
        assertEquals(View.VISIBLE, inbox.findViewById(R.id.txtNoNotification).getVisibility());
        assertEquals(View.GONE, inbox.findViewById(R.id.listView1).getVisibility());
        shadowOf(inbox).clickMenuItem(R.id.action_refresh);
        assertFalse(inbox.getChk_val());
    }

    /** The report form: ID, reason and text are each required, and a report of an ID no one has is refused. */
    @Test
    public void reportNeedsAnIdAReasonAndItsText() throws Exception {
        Mat_Match_List_New home = registeredHome("9876510009", "Siva");
        Mat_Report_Profile report = Robolectric.buildActivity(Mat_Report_Profile.class, drawer(home, R.id.nav_report)).setup().get();
        RadioGroup reasons = report.findViewById(R.id.radiogroup);
        waitFor(() -> !loading() && reasons.getChildCount() > 0);
        int before = MatrimonyRoutes.reports.size();
        View send = report.findViewById(R.id.buttonContinue);

        send.performClick();
        assertEquals("Enter the Correct Profile ID", toastText());
        ((EditText) report.findViewById(R.id.mat_id)).setText("NMF" + id("2101"));
        send.performClick();
        assertEquals("Select any reason", toastText());
        reasons.getChildAt(0).performClick();
        send.performClick();
        assertEquals("Write your reason", toastText());
        assertEquals(before, MatrimonyRoutes.reports.size());

        // no member has this ID: the server refuses it and the form stays
        ((EditText) report.findViewById(R.id.mat_id)).setText("NMF9999");
        ((EditText) report.findViewById(R.id.about_your_self)).setText("Fake");
        send.performClick();
        waitFor(() -> !loading());
        assertEquals("Enter the Correct Profile ID", toastText());
        assertFalse(report.isFinishing());
        assertEquals(before, MatrimonyRoutes.reports.size());
    }

    /** A request notification offline stays for later; one of an action the app does not know is only cleared. */
    @Test
    public void requestNotificationOfflineOrUnknown() throws Exception {
        registeredHome("9876510010", "Mohan");
        String me = userId("9876510010");
        assertEquals("success", post("action", "request", "user_id", id("2101"), "rid", me).getJSONObject(0).getString("status"));
        String waiting = post("action", "GetFullView_v1", "user_id", id("2101"), "loadid", me).getJSONObject(0).getString("isrequest");
        push("request", id("2101"), "Priya likes your profile", "Priya is interested in your profile");
        int notiId = Mat_Utils.noti_id(RuntimeEnvironment.getApplication());

        network(false);
        Intent accept = new Intent(RuntimeEnvironment.getApplication(), Mat_Noti_Requesting.class)
                .putExtra("noti_id", notiId).putExtra("action", "request").putExtra("user_id", id("2101")).putExtra("status", "accept");
        Mat_Noti_Requesting offline = Robolectric.buildActivity(Mat_Noti_Requesting.class, accept).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(offline.isFinishing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.internet_toast), toastText());
        // read, though not answered
        assertEquals(1, isShown("Priya likes your profile"));

        network(true);
        Intent unknown = new Intent(accept).putExtra("action", "offer");
        Mat_Noti_Requesting other = Robolectric.buildActivity(Mat_Noti_Requesting.class, unknown).setup().get();
        assertTrue(other.isFinishing());
        assertEquals(waiting, post("action", "GetFullView_v1", "user_id", id("2101"), "loadid", me).getJSONObject(0).getString("isrequest"));
    }

    /** A referral push opens share and earn at the earnings page straight away. */
    @Test
    public void referralPushOpensTheEarnings() throws Exception {
        registeredHome("9876510011", "Prabhu");
        String me = userId("9876510011");
        push("referer", "", "Earn more", "A friend joined with your code");
        tapped("referer");
        Intent share = started(Mat_Share_Earn.class);
        assertEquals("earn", share.getStringExtra("page"));
        Mat_Share_Earn screen = Robolectric.buildActivity(Mat_Share_Earn.class, share).setup().get();
        Intent earn = shadowOf(screen).getNextStartedActivity();
        assertEquals(Mat_Payment_Details.class.getName(), earn.getComponent().getClassName());
        assertTrue(earn.getStringExtra("link").contains("userid=" + me));
    }

    /** The reminder names the step the registration stopped at, and stops once the profile is complete. */
    @Test
    public void reminderFollowsTheRegistrationStep() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        Mat_SharedPreference sp = new Mat_SharedPreference();
        sp.putString(c, "reg_step", "2");
        new Mat_Otp_Alaram_Receiver().onReceive(c, new Intent(c, Mat_Otp_Alaram_Receiver.class));
        Notification half = postedWith("only completed 50% of your profile details");
        assertNotNull(half);
        assertEquals("step-31", opens(half).getStringExtra("action"));
        assertNotNull(alarmFor(Mat_Otp_Alaram_Receiver.class));

        // registered: no reminder, and none set again
        AlarmManager am = (AlarmManager) c.getSystemService(Context.ALARM_SERVICE);
        am.cancel(alarmFor(Mat_Otp_Alaram_Receiver.class).operation);
        sp.putString(c, "profile_verify", "yes");
        int before = posted().size();
        new Mat_Otp_Alaram_Receiver().onReceive(c, new Intent(c, Mat_Otp_Alaram_Receiver.class));
        assertEquals(before, posted().size());
        assertNull(alarmFor(Mat_Otp_Alaram_Receiver.class));
    }

    /** Expanded, the registration reminder and the match alarm show their whole text; they sound on the notification stream. */
    @Test
    public void remindersShowTheirWholeTextWhenExpanded() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        // a member who stopped at step two, on her own phone
        newPhone();
        new Mat_SharedPreference().putString(c, "reg_step", "2");
        new Mat_Otp_Alaram_Receiver().onReceive(c, new Intent(c, Mat_Otp_Alaram_Receiver.class));
        new Mat_Match_Alaram_Receiver().onReceive(c, new Intent(c, Mat_Match_Alaram_Receiver.class));
        for (Notification n : new Notification[]{postedWith("only completed 50% of your profile details"), postedWith("see the suitable profiles for you")}) {
            assertEquals(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString(), String.valueOf(n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT)));
        }
        NotificationManager nm = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(android.media.AudioAttributes.USAGE_NOTIFICATION, nm.getNotificationChannel("Matrimony").getAudioAttributes().getUsage());
    }
}
