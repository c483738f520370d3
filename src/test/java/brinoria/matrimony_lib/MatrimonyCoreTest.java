package brinoria.matrimony_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import brinoria.matrimony_lib.Activity.Mat_Match_List_New;
import brinoria.matrimony_lib.Activity.Mat_Matrimony;
import brinoria.matrimony_lib.Activity.Mat_Mobile_Number;
import brinoria.matrimony_lib.Activity.Mat_Mobile_Otp;
import brinoria.matrimony_lib.Activity.Mat_Registration_New;
import brinoria.matrimony_lib.Fragments.Mat_Step_one_fragment;
import stubs.MatrimonyAccountRoutes;
import stubs.MatrimonyRoutes;
import stubs.StubServer;

/** Matrimony entry, login and registration, opened as the home screen opens it, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class MatrimonyCoreTest {

    @BeforeClass
    public static void server() throws Exception {
        // Retrofit hands its replies to the main looper, as on a device, only on a "Dalvik" VM
        System.setProperty("java.vm.name", "Dalvik");
        StubServer.startOnce();
    }

    @Before
    public void online() {
        Context c = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        // the language was chosen on an earlier visit
        new Mat_SharedPreference().putString(c, "mat_lang", "en");
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean loading() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
    }

    /** Home tile -> entry -> continue -> number -> the OTP screen the server's reply opens. */
    static Intent requestOtp(String mobile) throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Mat_Matrimony.class)
                .putExtra("go_to", "").putExtra("user_id", "").putExtra("action", "").putExtra("noti_id", "")
                .putExtra("v_code", "15").putExtra("fcm_token", "");
        Mat_Matrimony entry = Robolectric.buildActivity(Mat_Matrimony.class, open).setup().get();
        waitFor(() -> entry.findViewById(R.id.second_load).isShown());
        entry.findViewById(R.id.buttonContinue).performClick();
        Intent login = shadowOf(entry).getNextStartedActivity();
        assertEquals(Mat_Mobile_Number.class.getName(), login.getComponent().getClassName());

        Mat_Mobile_Number number = Robolectric.buildActivity(Mat_Mobile_Number.class, login).setup().get();
        ((EditText) number.findViewById(R.id.mobile_number)).setText(mobile);
        number.findViewById(R.id.next).performClick();
        waitFor(() -> shadowOf(number).peekNextStartedActivity() != null);
        Intent otp = shadowOf(number).getNextStartedActivity();
        assertEquals(Mat_Mobile_Otp.class.getName(), otp.getComponent().getClassName());
        return otp;
    }

    static Activity typeOtp(Intent otpScreen, String otp) throws Exception {
        Mat_Mobile_Otp screen = Robolectric.buildActivity(Mat_Mobile_Otp.class, otpScreen).setup().get();
        ((EditText) screen.findViewById(R.id.edt_otp)).setText(otp);
        screen.findViewById(R.id.buttonSignIn).performClick();
        Dialog checking = ShadowDialog.getLatestDialog();
        waitFor(() -> !checking.isShowing());
        return screen;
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

    /** A new member goes home, which opens the registration; its first step is filled and sent, and the server keeps it. */
    @Test
    public void registrationStepIsStoredAndNeedsItsRequiredFields() throws Exception {
        Intent otpScreen = requestOtp("9876500003");
        MatrimonyAccountRoutes.Account account = MatrimonyAccountRoutes.byMobile("9876500003");
        Activity otp = typeOtp(otpScreen, account.otp);

        Mat_Match_List_New home = Robolectric.buildActivity(Mat_Match_List_New.class, shadowOf(otp).getNextStartedActivity()).setup().get();
        waitFor(() -> !Mat_Match_List_New.get_fragments.isEmpty());
        Intent register = shadowOf(home).getNextStartedActivity();
        assertEquals(Mat_Registration_New.class.getName(), register.getComponent().getClassName());
        Mat_Registration_New wizard = Robolectric.buildActivity(Mat_Registration_New.class, register).setup().get();
        waitFor(() -> !loading() && wizard.getSupportFragmentManager().getFragments().size() > 0);

        pick(Mat_Step_one_fragment.Companion.getProfile(), "Myself", "1");
        pick(Mat_Step_one_fragment.Companion.getGender(), "Male", "1");
        pick(Mat_Step_one_fragment.Companion.getDate(), "12", "12");
        pick(Mat_Step_one_fragment.Companion.getMonth(), "4", "4");
        pick(Mat_Step_one_fragment.Companion.getYear(), "1995", "1995");
        pick(Mat_Step_one_fragment.Companion.getMarital_status(), "Never Married", "1");
        pick(Mat_Step_one_fragment.Companion.getMother(), "Tamil", "1");
        pick(Mat_Step_one_fragment.Companion.getReligin(), "Hindu", "1");
        pick(Mat_Step_one_fragment.Companion.getCaste(), "Mudaliyar", "1");
        Mat_Step_one_fragment.Companion.getCreator_name().setText("Ravi");

        // rule: the name is required, nothing is sent without it
        Mat_Step_one_fragment.Companion.getName().setText("");
        Mat_Step_one_fragment.Companion.getCon().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, String> stored = MatrimonyRoutes.PROFILES.get(account.userId);
        assertTrue(stored == null || !stored.containsKey("name"));

        Mat_Step_one_fragment.Companion.getName().setText("Ravi Kumar");
        Mat_Step_one_fragment.Companion.getCon().performClick();
        waitFor(() -> MatrimonyRoutes.PROFILES.containsKey(account.userId)
                && MatrimonyRoutes.PROFILES.get(account.userId).containsKey("name"));
        stored = MatrimonyRoutes.PROFILES.get(account.userId);
        assertEquals("Ravi Kumar", stored.get("name"));
        assertEquals("1995-4-12", stored.get("dob"));
        assertEquals("9876500003", stored.get("mobile"));
    }

    static void pick(TextView field, String text, String id) {
        assertNotNull(field);
        field.setText(text);
        field.setTag(id);
    }
}
