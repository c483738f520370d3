package brinoria.matrimony_lib;

import static brinoria.matrimony_lib.MatrimonyScreens.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import brinoria.matrimony_lib.Activity.Mat_Delete_accounts;
import brinoria.matrimony_lib.Activity.Mat_Filter;
import brinoria.matrimony_lib.Activity.Mat_Jathagam;
import brinoria.matrimony_lib.Activity.Mat_Match_List_New;
import brinoria.matrimony_lib.Activity.Mat_Matrimony;
import brinoria.matrimony_lib.Activity.Mat_Mobile_Number;
import brinoria.matrimony_lib.Activity.Mat_My_Profile;
import brinoria.matrimony_lib.Activity.Mat_Partnerprefrence;
import brinoria.matrimony_lib.Activity.Mat_Registration_New;
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment;
import brinoria.matrimony_lib.Fragments.Mat_Step_one_fragment;
import brinoria.matrimony_lib.Fragments.Mat_Step_three_fragment;
import brinoria.matrimony_lib.Fragments.Mat_Step_two_fragment;
import brinoria.matrimony_lib.Notification_Reciver.Mat_Otp_Alaram_Receiver;
import brinoria.matrimony_lib.imagepicker.ImagePickerActivity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity;
import stubs.MatrimonyAccountRoutes;
import stubs.MatrimonyRoutes;

/** Matrimony entry, login and registration, opened as the home screen opens it, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class MatrimonyCoreTest {

    @BeforeClass
    public static void server() throws Exception {
        startServer();
    }

    @Before
    public void online() throws Exception {
        setUpOnline();
    }

    // ---- the jobs, one test each ----

    /** The home screen's matrimony tile asks for the language first, keeps the choice and opens the matrimony entry. */
    @Test
    public void openMatrimonyFromTheHomeScreen() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        new Mat_SharedPreference().putString(c, "mat_lang", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.findViewById(brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R.id.matrimony_lay).performClick();
        AlertDialog language = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(language.isShowing());
        assertNull(shadowOf(main).peekNextStartedActivity());
        shadowOf(language.getListView()).performItemClick(1);
        language.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("en", new Mat_SharedPreference().getString(c, "mat_lang"));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Mat_Matrimony.class.getName(), open.getComponent().getClassName());
        Mat_Matrimony entry = Robolectric.buildActivity(Mat_Matrimony.class, open).setup().get();
        waitFor(() -> entry.findViewById(R.id.second_load).isShown());
        entry.findViewById(R.id.buttonContinue).performClick();
        assertEquals(Mat_Mobile_Number.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logInWithTheIssuedOtp() throws Exception {
        Intent otpScreen = requestOtp("9876500001");
        MatrimonyAccountRoutes.Account account = MatrimonyAccountRoutes.byMobile("9876500001");
        assertEquals(account.otp, otpScreen.getStringExtra("otp"));

        Activity screen = typeOtp(otpScreen, account.otp);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(Mat_Match_List_New.class.getName(), home.getComponent().getClassName());
        assertTrue(account.verified);
        assertEquals("yes", new Mat_SharedPreference().getString(screen, "otp_verify"));
        assertEquals(account.userId, new Mat_SharedPreference().getString(screen, "user_id"));
    }

    /** Fills the four steps as a member does and sends each; returns the home screen the wizard was opened from. */
    static Mat_Match_List_New register(String mobile, String name) throws Exception {
        Activity[] home = new Activity[1];
        Mat_Registration_New wizard = throughStepThree(mobile, name, home);
        stepFour(mobile, wizard);
        return (Mat_Match_List_New) home[0];
    }

    /** Logs a new member in, opens the wizard and sends the first three steps; the wizard then shows step four. */
    static Mat_Registration_New throughStepThree(String mobile, String name, Activity[] home) throws Exception {
        Mat_Registration_New wizard = openWizard(mobile, home);
        stepOne(mobile, name);
        stepTwo(mobile);
        stepThree(mobile);
        return wizard;
    }

    static void stepOne(String mobile, String name) throws Exception {
        fillStepOne(name, "1", "1995-04-12", "1", "1");
        send(Mat_Step_one_fragment.Companion.getCon(), mobile, "1");
    }

    static void stepTwo(String mobile) throws Exception {
        choose(Mat_Step_two_fragment.Companion.getHeight(), label("height", "8"));
        choose(Mat_Step_two_fragment.Companion.getWeight(), "70 Kg");
        choose(Mat_Step_two_fragment.Companion.getBody_type(), "Average");
        choose(Mat_Step_two_fragment.Companion.getComplexion(), "Fair");
        choose(Mat_Step_two_fragment.Companion.getAny_disability(), "None");
        choose(Mat_Step_two_fragment.Companion.getRasi(), label("rasi", "1"));
        choose(Mat_Step_two_fragment.Companion.getNatchathiram(), label("star", "1"));
        choose(Mat_Step_two_fragment.Companion.getHaving_dhosam(), "No");
        choosePlace("1");
        send(Mat_Step_two_fragment.Companion.getCon(), mobile, "2");
    }

    static void stepThree(String mobile) throws Exception {
        choose(Mat_Step_three_fragment.Companion.getEducation(), "B.E");
        Mat_Step_three_fragment.Companion.getFather_name().setText("Kumar");
        choose(Mat_Step_three_fragment.Companion.getEating_habit(), "Vegetarian");
        choose(Mat_Step_three_fragment.Companion.getOccupation(), "Software Engineer");
        choose(Mat_Step_three_fragment.Companion.getEmployed(), "Private");
        choose(Mat_Step_three_fragment.Companion.getAnnual_income(), "1 - 3 Lakhs");
        choose(Mat_Step_three_fragment.Companion.getFamily_status(), "Middle Class");
        choose(Mat_Step_three_fragment.Companion.getFamily_type(), "Nuclear Family");
        choose(Mat_Step_three_fragment.Companion.getFamily_value(), "Traditional");
        choose(Mat_Step_three_fragment.Companion.getFather_status(), "Employed");
        choose(Mat_Step_three_fragment.Companion.getMother_status(), "Homemaker");
        send(Mat_Step_three_fragment.Companion.getCon(), mobile, "3");
    }

    static void stepFour(String mobile, Mat_Registration_New wizard) throws Exception {
        Mat_Step_four_fragment.Companion.getAbout().setText("Engineer in Coimbatore");
        choose(Mat_Step_four_fragment.Companion.getMarraige_urgency(), "Within 6 months");
        choose(Mat_Step_four_fragment.Companion.getAssets_net_worth(), "10 - 50 Lakhs");
        choose(Mat_Step_four_fragment.Companion.getEdttimeFrom(), "09:00 AM");
        choose(Mat_Step_four_fragment.Companion.getEdttimeTo(), "06:00 PM");
        submitStepFour(mobile, wizard);
    }

    /** The four steps are sent in order and the replacement server keeps the whole profile. */
    @Test
    public void completeTheFourStepsAndTheServerKeepsTheProfile() throws Exception {
        register("9876500004", "Ravi Kumar");
        assertEquals("Registration Done", toastText());
        Map<String, String> p = stored("9876500004");
        assertEquals("Ravi Kumar", p.get("name"));
        assertEquals("1995-Apr-12", p.get("dob"));
        assertEquals("9876500004", p.get("mobile"));
        assertEquals("8", p.get("height"));
        assertEquals("1", p.get("city"));
        assertEquals("1", p.get("rasi"));
        assertEquals("[5]", p.get("qualification"));
        assertEquals("Kumar", p.get("father_name"));
        assertEquals("Engineer in Coimbatore", p.get("aboutus"));
        assertEquals("09:00 AM", p.get("call_timing_from"));
        // the member is now registered: a new login says so
        assertEquals("yes", new Mat_SharedPreference().getString(RuntimeEnvironment.getApplication(), "profile_verify"));
    }

    /** My profile -> edit opens the first step with the stored values; a changed name is sent as an edit. */
    @Test
    public void editTheProfileFromMyProfile() throws Exception {
        Mat_Match_List_New home = register("9876500005", "Arun Kumar");
        home.findViewById(R.id.my_profile).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Mat_My_Profile.class.getName(), open.getComponent().getClassName());
        Mat_My_Profile profile = Robolectric.buildActivity(Mat_My_Profile.class, open).setup().get();
        waitFor(() -> !loading());

        shadowOf(profile).clickMenuItem(R.id.action_edit);
        Intent edit = shadowOf(profile).getNextStartedActivity();
        assertEquals(Mat_Registration_New.class.getName(), edit.getComponent().getClassName());
        Mat_Registration_New wizard = Robolectric.buildActivity(Mat_Registration_New.class, edit).setup().get();
        waitFor(() -> !loading() && wizard.getSupportFragmentManager().getFragments().size() > 0);
        assertEquals("Arun Kumar", Mat_Step_one_fragment.Companion.getName().getText().toString());

        Mat_Step_one_fragment.Companion.getName().setText("Arun Prakash");
        Mat_Step_one_fragment.Companion.getCon().performClick();
        waitFor(() -> "Arun Prakash".equals(stored("9876500005").get("name")) && !loading());
        assertEquals("1995-Apr-12", stored("9876500005").get("dob"));
        // still a complete profile: the edit keeps the step reached
        assertEquals("4", stored("9876500005").get("step"));
    }

    /** The home screen's partner preference card: a choice from the server's list and the age range are saved with the server. */
    @Test
    public void setPartnerPreferences() throws Exception {
        Mat_Match_List_New home = register("9876500006", "Vijay");
        String userId = MatrimonyAccountRoutes.byMobile("9876500006").userId;
        home.findViewById(R.id.partner).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Mat_Partnerprefrence.class.getName(), open.getComponent().getClassName());
        Mat_Partnerprefrence prefs = Robolectric.buildActivity(Mat_Partnerprefrence.class, open).setup().get();

        prefs.findViewById(R.id.marital_status_txt).performClick();
        ListView list = prefs.findViewById(R.id.listView1);
        waitFor(() -> !loading() && list.getAdapter() != null && list.getAdapter().getCount() > 1);
        // only the first status: tap the others off and the first on
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.isItemChecked(i) != (i == 0)) {
                shadowOf(list).performItemClick(i);
            }
        }
        String first = (String) list.getAdapter().getItem(0);
        prefs.findViewById(R.id.txt_done).performClick();
        assertEquals(first, ((TextView) prefs.findViewById(R.id.marital_status_txt)).getText().toString());

        prefs.findViewById(R.id.ok_filter).performClick();
        waitFor(() -> MatrimonyAccountRoutes.PREFERENCES.containsKey(userId) && !loading());
        Map<String, String> saved = MatrimonyAccountRoutes.PREFERENCES.get(userId);
        assertEquals("1", saved.get("marital_status"));
        assertEquals("18", saved.get("age_from"));
        assertEquals("60", saved.get("age_to"));
        assertTrue(prefs.isFinishing());
    }

    /** The drawer's delete entry: a reason is chosen and confirmed, and the server holds the request. */
    @Test
    public void deleteTheAccount() throws Exception {
        Mat_Match_List_New home = register("9876500007", "Suresh");
        String userId = MatrimonyAccountRoutes.byMobile("9876500007").userId;
        NavigationView drawer = home.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_delete, 0);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Mat_Delete_accounts.class.getName(), open.getComponent().getClassName());
        Mat_Delete_accounts delete = Robolectric.buildActivity(Mat_Delete_accounts.class, open).setup().get();
        android.widget.RadioGroup reasons = delete.findViewById(R.id.radiogroup);
        waitFor(() -> !loading() && reasons.getChildCount() > 0);

        reasons.getChildAt(1).performClick();
        delete.findViewById(R.id.buttonContinue).performClick();
        // the confirmation asks for the code it shows to be typed back
        Dialog sure = ShadowDialog.getLatestDialog();
        String code = ((TextView) sure.findViewById(R.id.txt_code)).getText().toString().replace("'", "").trim();
        ((EditText) sure.findViewById(R.id.edt_code)).setText(code);
        sure.findViewById(R.id.txt_confirm).performClick();
        waitFor(() -> MatrimonyAccountRoutes.DELETE_REQUESTS.containsKey(userId) && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("2", MatrimonyAccountRoutes.DELETE_REQUESTS.get(userId).get("delete_masterid"));

        // OK on the "request sent" message reloads the page, which now tells the request is pending
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !loading() && ((TextView) delete.findViewById(R.id.member_name)).getText().toString().contains("pending"));
    }

    /** Step two with a country other than India: its pick from the list switches to the typed state, district and city, which are sent as typed. */
    @Test
    public void stepTwoWithACountryOutsideIndiaTakesTypedPlaces() throws Exception {
        String mobile = "9876500011";
        Mat_Registration_New wizard = openWizard(mobile, new Activity[1]);
        stepOne(mobile, "Kavin");

        Mat_Step_two_fragment.Companion.getCountry().performClick();
        ListView list = fragment(wizard, Mat_Step_two_fragment.class).requireView().findViewById(R.id.list);
        waitFor(() -> !loading() && list.getAdapter() != null && list.getAdapter().getCount() > 1);
        shadowOf(list).performItemClick(position(list, "Singapore"));
        assertEquals("Singapore", Mat_Step_two_fragment.Companion.getCountry().getText().toString());
        assertEquals(View.VISIBLE, Mat_Step_two_fragment.Companion.getEdt_state().getVisibility());
        assertEquals(View.GONE, Mat_Step_two_fragment.Companion.getState().getVisibility());
        Mat_Step_two_fragment.Companion.getEdt_state().setText("Central Region");
        Mat_Step_two_fragment.Companion.getEdt_district().setText("Central");
        Mat_Step_two_fragment.Companion.getEdt_city().setText("Bishan");
        Mat_Step_two_fragment.Companion.getCon().performClick();
        waitForStep(mobile, "2");

        Map<String, String> p = stored(mobile);
        assertEquals("3", p.get("country"));
        assertEquals("Central Region", p.get("state"));
        assertEquals("Central", p.get("district"));
        assertEquals("Bishan", p.get("city"));
        assertEquals(2, Mat_Registration_New.viewPager.getCurrentItem());
    }

    /** Step four's horoscope form: a birth place found by the place search, a date and a time go to astrology.php, and the horoscope's link comes back to the step. */
    @Test
    public void generateTheHoroscopeFromStepFour() throws Exception {
        String mobile = "9876500012";
        Mat_Registration_New wizard = throughStepThree(mobile, "Karthik", new Activity[1]);
        String userId = MatrimonyAccountRoutes.byMobile(mobile).userId;

        Mat_Step_four_fragment.Companion.getStep_view().findViewById(R.id.horo_front_lay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.line_gallery).performClick();
        ShadowActivity.IntentForResult form = shadowOf(wizard).getNextStartedActivityForResult();
        assertEquals(Mat_Jathagam.class.getName(), form.intent.getComponent().getClassName());
        Mat_Jathagam jathagam = Robolectric.buildActivity(Mat_Jathagam.class, form.intent).setup().get();
        // nothing is sent before the place, date and time are chosen
        jathagam.findViewById(R.id.buttonEdit).performClick();
        assertEquals("Select Place of Birth , Date of Birth & time", toastText());
        assertFalse(jathagam.isFinishing());

        jathagam.findViewById(R.id.edt_place).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.edt_place)).setText("Coim");
        RecyclerView found = search.findViewById(R.id.recycler_view);
        waitFor(() -> found.getAdapter().getItemCount() == 1 && found.getChildCount() == 1);
        found.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(search.isShowing());
        assertEquals("Coimbatore, Tamil Nadu, India", ((TextView) jathagam.findViewById(R.id.edt_place)).getText().toString());

        jathagam.findViewById(R.id.choose_date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(1995, 3, 12);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12/04/1995", ((TextView) jathagam.findViewById(R.id.choose_date)).getText().toString());
        jathagam.findViewById(R.id.choose_time).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(14, 5);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("02:05 PM", ((TextView) jathagam.findViewById(R.id.choose_time)).getText().toString());
        jathagam.findViewById(R.id.buttonEdit).performClick();
        waitFor(jathagam::isFinishing);

        Map<String, String> made = MatrimonyAccountRoutes.HOROSCOPES.get(userId);
        assertEquals("Coimbatore, Tamil Nadu, India", made.get("location"));
        assertEquals("11.0168,76.9558", made.get("coordinates"));
        assertTrue(made.get("datetime"), made.get("datetime").startsWith("1995-04-12 14:05:"));
        assertEquals(Activity.RESULT_OK, shadowOf(jathagam).getResultCode());
        shadowOf(wizard).receiveResult(form.intent, Activity.RESULT_OK, shadowOf(jathagam).getResultIntent());
        assertEquals(made.get("url"), Mat_Step_four_fragment.Companion.getClose_horo_front().getTag());
    }

    /** Step four's photo from the gallery and ID proof from the camera, through the library's image picker, are uploaded with the step. */
    @Test
    public void photoAndIdProofFromTheImagePickerAreUploaded() throws Exception {
        String mobile = "9876500013";
        Mat_Registration_New wizard = throughStepThree(mobile, "Dinesh", new Activity[1]);
        Context c = RuntimeEnvironment.getApplication();

        Mat_Step_four_fragment.Companion.getStep_view().findViewById(R.id.image_one).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.line_gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(wizard).getNextStartedActivityForResult();
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick.intent).setup().get();
        ShadowActivity.IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        File photo = jpeg(new File(c.getFilesDir(), "Pictures/face.jpg"), 300, 400);
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(picker.isFinishing());
        shadowOf(wizard).receiveResult(pick.intent, shadowOf(picker).getResultCode(), servedAsStream(shadowOf(picker).getResultIntent()));
        assertEquals(View.VISIBLE, Mat_Step_four_fragment.Companion.getClose_1().getVisibility());
        byte[] savedPhoto = Files.readAllBytes(Paths.get(new Mat_SharedPreference().getString(c, "img_path1")));

        Mat_Step_four_fragment.Companion.getStep_view().findViewById(R.id.proof_front_lay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.line_camera).performClick();
        ShadowActivity.IntentForResult pickProof = shadowOf(wizard).getNextStartedActivityForResult();
        ImagePickerActivity camera = Robolectric.buildActivity(ImagePickerActivity.class, pickProof.intent).setup().get();
        ShadowActivity.IntentForResult shot = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera app writes the picture where it was asked to
        jpeg(new File(new File(c.getCacheDir(), "image_picker"), out.getLastPathSegment()), 400, 300);
        shadowOf(camera).receiveResult(shot.intent, Activity.RESULT_OK, new Intent());
        shadowOf(wizard).receiveResult(pickProof.intent, shadowOf(camera).getResultCode(), servedAsStream(shadowOf(camera).getResultIntent()));
        assertEquals(View.VISIBLE, Mat_Step_four_fragment.Companion.getClose_proof_front().getVisibility());
        byte[] savedProof = Files.readAllBytes(Paths.get(new Mat_SharedPreference().getString(c, "img_proof_front_path")));

        stepFour(mobile, wizard);
        Map<String, byte[]> sent = MatrimonyAccountRoutes.UPLOADS.get(MatrimonyAccountRoutes.byMobile(mobile).userId);
        assertTrue(savedPhoto.length > 0 && savedProof.length > 0);
        assertArrayEquals(savedPhoto, sent.get("photos[0]"));
        // the uploader ends the body with one line break more than the last part's own, which a server keeps with that part
        assertArrayEquals(savedProof, java.util.Arrays.copyOf(sent.get("address_proof[0]"), savedProof.length));
        assertEquals(savedProof.length + 2, sent.get("address_proof[0]").length);
    }

    /** The .../matrimony/tab_1 link for a member who has sent only step one: the hidden-profiles tab offers the customer-care numbers. */
    @Test
    public void tabOneLinkForAMemberStillRegistering() throws Exception {
        String mobile = "9876500021";
        openWizard(mobile, new Activity[1]);
        stepOne(mobile, "Kavin");
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://wedding-portal.example/matrimony/tab_1"))).setup();
        Robolectric.buildActivity(Mat_Matrimony.class, started(Mat_Matrimony.class)).setup();
        Mat_Match_List_New.get_fragments = new java.util.ArrayList<>();
        Mat_Match_List_New home = Robolectric.buildActivity(Mat_Match_List_New.class, started(Mat_Match_List_New.class)).setup().get();
        waitFor(() -> ((androidx.viewpager2.widget.ViewPager2) home.findViewById(R.id.home_pager)).getCurrentItem() == 1
                && loading() && latestDialog().findViewById(R.id.buttonContinue) != null && latestDialog().findViewById(R.id.message) != null);
        latestDialog().findViewById(R.id.buttonContinue).performClick();
        android.app.AlertDialog numbers = (android.app.AlertDialog) latestDialog();
        assertEquals(2, numbers.getListView().getAdapter().getCount());
        assertEquals("9000000001", numbers.getListView().getAdapter().getItem(0));
        assertFalse(home.isFinishing());
    }

    /** Step four's caste preference opens its list; the caste picked is posted with the step. */
    @Test
    public void stepFourSendsTheCastePreferencePicked() throws Exception {
        String mobile = "9876500022";
        Mat_Registration_New wizard = throughStepThree(mobile, "Senthil", new Activity[1]);
        choose(Mat_Step_four_fragment.Companion.getCaste_prefrence(), label("caste/1", "2"));
        assertEquals(label("caste/1", "2"), Mat_Step_four_fragment.Companion.getCaste_prefrence().getText().toString());
        Mat_Step_four_fragment.Companion.getStep_view().findViewById(R.id.all_time).performClick();
        submitStepFour(mobile, wizard);
        assertEquals("2", stored(mobile).get("caste_preference"));
    }

    /** A member logging in again on another phone finds in My profile what the four steps registered. */
    @Test
    public void aMemberLoggingInAgainSeesTheProfileRegistered() throws Exception {
        String mobile = "9876500023";
        register(mobile, "Bala");
        newPhone();
        typeOtp(requestOtp(mobile), MatrimonyAccountRoutes.byMobile(mobile).otp);
        Mat_Match_List_New.get_fragments = new java.util.ArrayList<>();
        Mat_Match_List_New home = Robolectric.buildActivity(Mat_Match_List_New.class, started(Mat_Match_List_New.class)).setup().get();
        homeLoaded();
        home.findViewById(R.id.my_profile).performClick();
        Mat_My_Profile profile = Robolectric.buildActivity(Mat_My_Profile.class, started(Mat_My_Profile.class)).setup().get();
        waitFor(() -> !loading() && ((TextView) profile.findViewById(R.id.pro_about)).getText().length() > 0);
        assertEquals("Bala", ((TextView) profile.findViewById(R.id.pro_name)).getText().toString());
        assertEquals(label("height", "8"), ((TextView) profile.findViewById(R.id.pro_height)).getText().toString());
        assertEquals(label("qualification", "5"), ((TextView) profile.findViewById(R.id.pro_education)).getText().toString());
        assertEquals("Engineer in Coimbatore", ((TextView) profile.findViewById(R.id.pro_about)).getText().toString());
    }

    /** A member from Kerala picks a Kerala district, types the city, and step two is sent. */
    @Test
    public void aMemberFromAnotherStateFinishesStepTwo() throws Exception {
        String mobile = "9876500024";
        openWizard(mobile, new Activity[1]);
        stepOne(mobile, "Anil");
        choose(Mat_Step_two_fragment.Companion.getCountry(), "India");
        choose(Mat_Step_two_fragment.Companion.getState(), "Kerala");
        choose(Mat_Step_two_fragment.Companion.getDistrict(), "Ernakulam");
        // the city of this state is typed
        assertEquals(View.VISIBLE, Mat_Step_two_fragment.Companion.getEdt_city().getVisibility());
        Mat_Step_two_fragment.Companion.getEdt_city().setText("Kochi");
        send(Mat_Step_two_fragment.Companion.getCon(), mobile, "2");
        assertEquals("2", stored(mobile).get("state"));
        assertEquals("8", stored(mobile).get("district"));
        assertEquals("Kochi", stored(mobile).get("city"));
    }

    /**
     * A member first types another member's number, goes back without its OTP and registers with the own number;
     * the drawer's filter then opens the age range, with no filter saved for the member yet.
     */
    @Test
    public void ageRangeOpensBeforeAnyFilterIsSaved() throws Exception {
        register("9876500026", "Karthik");
        newPhone();
        requestOtp("9876500026");
        Mat_Match_List_New home = register("9876500027", "Dinesh");
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_gallery, 0);
        Mat_Filter filter = Robolectric.buildActivity(Mat_Filter.class, started(Mat_Filter.class)).setup().get();
        android.widget.Spinner from = filter.findViewById(R.id.from_spinner);
        filter.findViewById(R.id.age_txt).performClick();
        waitFor(() -> !loading() && from.getAdapter() != null && from.getAdapter().getCount() > 0);
        assertEquals(View.VISIBLE, filter.findViewById(R.id.third).getVisibility());
        // nothing saved yet: the range starts at the list's first age
        assertEquals(0, from.getSelectedItemPosition());
        assertFalse(filter.isFinishing());
    }

    // ---- the rules the jobs rest on ----
    /**
     * Each step: a required field left empty keeps the step (step one without the name sends nothing;
     * steps two to four show the step's own message), and
     * optional picks left unset are sent empty. A member who stopped after step two is reminded; the
     * reminder opens the wizard at step three, and the steps sent from there are kept in order.
     */
    @Test
    public void stepsNeedOnlyTheirRequiredFieldsAndReopenAtTheStepReached() throws Exception {
        String mobile = "9876500014";
        Context c = RuntimeEnvironment.getApplication();
        Mat_Registration_New first = openWizard(mobile, new Activity[1]);
        // step one: the name is required, nothing is sent without it
        fillStepOne("", "1", "1995-04-12", "1", "1");
        Mat_Step_one_fragment.Companion.getCon().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(stored(mobile) == null || !stored(mobile).containsKey("name"));
        stepOne(mobile, "Mani");

        // step two: the country is required
        Mat_Step_two_fragment.Companion.getCon().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(c.getString(R.string.sel_country), toastText());
        assertEquals("1", stored(mobile).get("step"));
        // the place alone is enough: the picks left unset are sent empty
        choosePlace("1");
        Mat_Step_two_fragment.Companion.getCon().performClick();
        waitForStep(mobile, "2");
        assertEquals("", stored(mobile).get("height"));
        assertEquals("", stored(mobile).get("rasi"));
        assertEquals("", stored(mobile).get("having_dosham"));
        assertEquals("1", stored(mobile).get("country"));

        // the member leaves; the reminder names the step to go on with
        first.finish();
        new Mat_Otp_Alaram_Receiver().onReceive(c, new Intent());
        List<Notification> shown = shadowOf((NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        Intent[] opens = shadowOf(shown.get(shown.size() - 1).contentIntent).getSavedIntents();
        Intent open = opens[opens.length - 1];
        assertEquals("step-31", open.getStringExtra("action"));

        // reminder -> the app's home -> matrimony -> its home offers to continue -> the wizard at step three
        MainActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        Intent entry = shadowOf(main).getNextStartedActivity();
        assertEquals(Mat_Matrimony.class.getName(), entry.getComponent().getClassName());
        Mat_Matrimony matrimony = Robolectric.buildActivity(Mat_Matrimony.class, entry).setup().get();
        waitFor(() -> {
            // past the permission requests of the app's home screen
            while (shadowOf(matrimony).peekNextStartedActivity() != null && shadowOf(matrimony).peekNextStartedActivity().getComponent() == null) {
                shadowOf(matrimony).getNextStartedActivity();
            }
            return shadowOf(matrimony).peekNextStartedActivity() != null;
        });
        Mat_Match_List_New home = Robolectric.buildActivity(Mat_Match_List_New.class, shadowOf(matrimony).getNextStartedActivity()).setup().get();
        waitFor(() -> loading() && ShadowDialog.getLatestDialog().findViewById(R.id.buttonedit_one) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonedit_one).performClick();
        Intent again = shadowOf(home).getNextStartedActivity();
        assertEquals(Mat_Registration_New.class.getName(), again.getComponent().getClassName());
        Mat_Registration_New wizard = Robolectric.buildActivity(Mat_Registration_New.class, again).setup().get();
        waitFor(() -> !loading() && wizard.getSupportFragmentManager().getFragments().size() == 4);
        assertEquals(2, Mat_Registration_New.viewPager.getCurrentItem());

        // step three: education is required, the rest may stay unset
        Mat_Step_three_fragment.Companion.getCon().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(c.getString(R.string.select_education), toastText());
        assertEquals("2", stored(mobile).get("step"));
        choose(Mat_Step_three_fragment.Companion.getEducation(), "B.E");
        Mat_Step_three_fragment.Companion.getCon().performClick();
        waitForStep(mobile, "3");
        assertEquals("", stored(mobile).get("eating_habits"));
        assertEquals("", stored(mobile).get("occupation"));
        assertEquals(3, Mat_Registration_New.viewPager.getCurrentItem());

        // step four: a call time is asked for unless any time is chosen; nothing else is required
        Mat_Step_four_fragment.Companion.getStep_view().findViewById(R.id.next_btn).performClick();
        assertEquals("Enter Contact, From time", toastText());
        assertEquals("3", stored(mobile).get("step"));
        Mat_Step_four_fragment.Companion.getStep_view().findViewById(R.id.all_time).performClick();
        submitStepFour(mobile, wizard);
        assertEquals("", stored(mobile).get("marraige_urgency"));
        assertEquals("1", stored(mobile).get("country"));
    }


    @Test
    public void aWrongOtpIsRefused() throws Exception {
        Intent otpScreen = requestOtp("9876500002");
        MatrimonyAccountRoutes.Account account = MatrimonyAccountRoutes.byMobile("9876500002");
        String wrong = String.format("%04d", (Integer.parseInt(account.otp) + 1) % 10000);

        Activity screen = typeOtp(otpScreen, wrong);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(account.verified);
        assertFalse("yes".equals(new Mat_SharedPreference().getString(screen, "otp_verify")));
    }

    /** A member born in September: step one sends the month as the list names it, with no padding. */
    @Test
    public void aBirthDateInSeptemberIsSentAsPicked() throws Exception {
        String mobile = "9876500025";
        openWizard(mobile, new Activity[1]);
        fillStepOne("Mani", "1", "1995-09-12", "1", "1");
        send(Mat_Step_one_fragment.Companion.getCon(), mobile, "1");
        assertEquals("1995-Sep-12", stored(mobile).get("dob"));
    }

    static <F extends androidx.fragment.app.Fragment> F fragment(Mat_Registration_New wizard, Class<F> type) {
        for (androidx.fragment.app.Fragment f : wizard.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The row of a pick list that shows text. */
    static int position(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                return i;
            }
        }
        throw new AssertionError(text + " is not in the list");
    }

    /**
     * Robolectric 4.18 lacks SDK 35's file-descriptor form of ImageDecoder, so ImageView.setImageURI fails
     * on a file there. The picture the picker handed back is served by the content resolver as a stream
     * instead (the decoder's own fallback when the file can't be opened as a descriptor).
     */
    static Intent servedAsStream(Intent picked) throws Exception {
        File file = new File(picked.getData().getPath());
        byte[] bytes = Files.readAllBytes(file.toPath());
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(picked.getData(), () -> new java.io.ByteArrayInputStream(bytes));
        assertTrue(file.delete());
        return picked;
    }

    /** A picture as a camera or gallery app leaves it. */
    static File jpeg(File file, int width, int height) throws Exception {
        file.getParentFile().mkdirs();
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.ORANGE);
        g.fillRect(0, 0, width, height / 2);
        g.dispose();
        javax.imageio.ImageIO.write(image, "jpg", file);
        return file;
    }
}
