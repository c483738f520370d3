package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.tools.Tools_activity;
import stubs.ShellRoutes;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    private static final int[] TILES = {R.id.matrimony_lay, R.id.viyabarangal, R.id.notilay, R.id.beauty_tips, R.id.start_ups,
            R.id.awareness, R.id.health, R.id.samaiyal, R.id.feedbacks, R.id.brinoria_apps, R.id.diya, R.id.pdf_store,
            R.id.book_store, R.id.dialogs, R.id.home_leader, R.id.child_care, R.id.women_achivers, R.id.laws, R.id.schemes,
            R.id.articals, R.id.app_tools, R.id.help_line, R.id.call_taxy, R.id.hospital_address, R.id.police_station,
            R.id.kolam, R.id.maganthi, R.id.hand_craft, R.id.self_defence, R.id.blouse, R.id.home_maintance, R.id.home_decrations};

    private MainActivity home() {
        Start_Activity splash = Robolectric.buildActivity(Start_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return Robolectric.buildActivity(MainActivity.class, home).setup().get();
    }

    /** The first start of a day shows the intro quote over the home screen; it closes after its 6 s delay. */
    @Test
    public void launcherLeadsToHomeScreenWhoseQuoteClosesAndToolsTileOpensTools() {
        MainActivity main = home();
        Dialog quote = ShadowDialog.getLatestDialog();
        assertTrue(quote.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5900));
        assertTrue(quote.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(quote.isShowing());
        for (int id : TILES) {
            View tile = main.findViewById(id);
            assertEquals(View.VISIBLE, tile.getVisibility());
            assertTrue(tile.hasOnClickListeners());
        }
        main.findViewById(R.id.app_tools).performClick();
        assertEquals(Tools_activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackIsSentToTheServerAndAnEmptyOneIsRefused() throws Exception {
        StubServer.startOnce();
        int before = ShellRoutes.FEEDBACK.size();
        MainActivity main = home();

        main.findViewById(R.id.feedbacks).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText1)).setText("Nice app");
        dialog.findViewById(R.id.btnSend).performClick();
        long end = System.currentTimeMillis() + 10000;
        while (ShellRoutes.FEEDBACK.size() == before && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(before + 1, ShellRoutes.FEEDBACK.size());
        assertTrue(ShellRoutes.FEEDBACK.get(before).get("feedback").startsWith("Nice"));

        main.findViewById(R.id.feedbacks).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSend).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("\u0ba4\u0baf\u0bb5\u0bc1"));
        assertEquals(before + 1, ShellRoutes.FEEDBACK.size());
    }
}
