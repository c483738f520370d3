package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPendingIntent;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;

import adapters.SearchAdapter;
import app.dalnetra.DateDifference;
import app.shoplist.ShopItemRow;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Budget_planner.Budgettitlesadd;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Budget_planner.Summary;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Budget_planner.Viewbudget;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.age_cal.age_diff;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.bmi.BMI;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.bmi.Bmirange;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.cash_tally.Main_cash;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.cash_tally.add_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.reminder.NotsList_Fragment;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.reminder.Notes_Fragment1;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.shopping_list.Item_add;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.shopping_list.List_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.shopping_list.Preview_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.shopping_list.Shop;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.shopping_list.shop_list_add;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.stop_watch.Main_stop;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.tools.Tools_activity;
import brinoria.tamilnadu.market.rates.library.activity.PribeLorHome;
import brinoria.tamilnadu.market.rates.library.activity.PribeLorMaterialView;
import brinoria.tamilnadu.market.rates.library.activity.PribeLorReport;
import notes.Note_Activity;
import stubs.StubServer;

/**
 * Tools: each tool from the tools screen on input the test gives, then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ToolsTest {

    /** The tools screen as a user reaches it: the launcher's splash, the home screen, its Tools tile. */
    private static Tools_activity tools() {
        Start_Activity splash = Robolectric.buildActivity(Start_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        MainActivity home = follow(splash, MainActivity.class);
        home.findViewById(R.id.app_tools).performClick();
        return follow(home, Tools_activity.class);
    }

    /** The screen that from has just started, as Android starts it from its intent. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Clicks the tools screen's tile and returns the screen it starts. */
    private static <T extends Activity> T open(int tileId, Class<T> type) {
        Tools_activity tools = tools();
        tap(tools.findViewById(tileId));
        return follow(tools, type);
    }

    /** Taps a view as a user does: it has a size in its window's own layout, and scrolled to if need be, it is on screen. */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("tapped a 0-size view", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.getGlobalVisibleRect(new android.graphics.Rect()));
        view.performClick();
    }

    /** Taps trigger, then sets the date picker dialog it opens and taps OK. */
    private static void pickDate(View trigger, Calendar day) {
        trigger.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Calendar inDays(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        return day;
    }

    /** Taps the item of the popup menu open now. */
    private static void pickMenu(int itemId) {
        shadowOf(Looper.getMainLooper()).idle();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds, for work that a background thread posts back. */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue(done.getAsBoolean());
    }

    /** FileProvider keeps each authority's roots in a static cache, and each test has its own data folder. */
    private static void freshProviderRoots() throws ReflectiveOperationException {
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /** What the app that intent goes to reads at uri: a content URI of the app's own provider, with the read grant. */
    private static byte[] readGranted(Intent intent, android.net.Uri uri) throws java.io.IOException {
        assertEquals(uri.toString(), "content", uri.getScheme());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (java.io.InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            return in.readAllBytes();
        }
    }

    /** What the app chosen in the share chooser from has just started reads. */
    private static byte[] sharedGranted(Activity from) throws java.io.IOException {
        Intent chooser = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        return readGranted(share, share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** Every text of the view's tree, one after another. */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    // ---- one test per tool, from the tools screen ----

    @Test
    public void bmiOf160cmAnd60kgIsNormal() throws Exception {
        freshProviderRoots();
        BMI bmi = open(R.id.bmi, BMI.class);
        ((EditText) bmi.findViewById(R.id.age_txt)).setText("30");
        ((EditText) bmi.findViewById(R.id.height_txt)).setText("160");
        ((EditText) bmi.findViewById(R.id.weight_txt)).setText("60");
        bmi.findViewById(R.id.nextbutt1).performClick();
        Bmirange range = follow(bmi, Bmirange.class);
        assertEquals(" - 23.44", ((TextView) range.findViewById(R.id.range)).getText().toString());
        assertEquals("Normal", range.getIntent().getStringExtra("b"));
        // each share closes its wait dialog as the chooser starts; the picture reaches down to the result's image
        for (int i = 0; i < 2; i++) {
            View share = range.findViewById(R.id.share_img);
            assertTrue(share.getWidth() > 0 && share.getHeight() > 0);
            share.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            byte[] png = sharedGranted(range);
            android.graphics.Bitmap picture = android.graphics.BitmapFactory.decodeByteArray(png, 0, png.length);
            assertTrue(picture.getHeight() >= range.findViewById(R.id.imgdata).getBottom());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        range.findViewById(R.id.nextbutt1).performClick();
        follow(range, Webview_Activity.class);
    }

    @Test
    public void ageOfSomeoneBornThirtyYearsAgo() {
        age_diff age = open(R.id.agecal, age_diff.class);
        // age mode: the second date's inputs are hidden
        assertEquals(View.GONE, age.findViewById(R.id.to_layy).getVisibility());
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.YEAR, -30);
        ((EditText) age.findViewById(R.id.from_day)).setText("" + birth.get(Calendar.DAY_OF_MONTH));
        ((EditText) age.findViewById(R.id.from_month)).setText("" + (birth.get(Calendar.MONTH) + 1));
        ((EditText) age.findViewById(R.id.from_year)).setText("" + birth.get(Calendar.YEAR));
        age.findViewById(R.id.nextbutt1).performClick();
        assertEquals(View.VISIBLE, age.resultLayout1.getVisibility());
        assertEquals("30", ((TextView) age.findViewById(R.id.year_res)).getText().toString());
        long lived = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.of(birth.get(Calendar.YEAR),
                birth.get(Calendar.MONTH) + 1, birth.get(Calendar.DAY_OF_MONTH)), java.time.LocalDate.now());
        long shown = Long.parseLong(((TextView) age.findViewById(R.id.day_res)).getText().toString());
        // the total days are the days lived (a year taken as 365.2425 days): within a day
        assertTrue(shown + " days shown, " + lived + " lived", Math.abs(shown - lived) <= 1);
    }

    @Test
    public void cashTallyTotalsAndSaves() {
        Main_cash cash = open(R.id.cash_tally, Main_cash.class);
        cash.twoThousandInput.setText("2");
        cash.fiveHundredInput.setText("3");
        cash.coinTenInput.setText("4");
        assertEquals("5,540", cash.calTotalView.getText().toString());
        cash.findViewById(R.id.save_but).performClick();
        add_Activity add = follow(cash, add_Activity.class);
        add.notesEdit.setText("Week 1");
        add.saveButton.performClick();
        SQLiteDatabase db = add.openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        Cursor c = db.rawQuery("select title, n_tt, n_fh, c_t from cash_tally", null);
        assertTrue(c.moveToFirst());
        assertEquals("Week 1", c.getString(0));
        assertEquals("2", c.getString(1));
        assertEquals("3", c.getString(2));
        assertEquals("4", c.getString(3));
        c.close();
    }

    @Test
    public void cashTallyShowsOnlyTheDenominationsLeftTicked() {
        Main_cash cash = open(R.id.cash_tally, Main_cash.class);
        cash.fiveHundredInput.setText("3");
        cash.coinTenInput.setText("4");
        shadowOf(cash).clickMenuItem(R.id.action_info);
        android.app.Dialog info = ShadowDialog.getLatestDialog();
        CheckBox thousand = info.findViewById(R.id.checkbox1);
        CheckBox twoCoin = info.findViewById(R.id.checkbox11);
        assertEquals("1000", thousand.getText().toString());
        assertEquals("2 coin", twoCoin.getText().toString());
        assertTrue(thousand.isChecked() && twoCoin.isChecked());
        tap(thousand);
        tap(twoCoin);
        tap(info.findViewById(R.id.save));
        assertFalse(info.isShowing());
        int[] rows = {R.id.only, R.id.toly, R.id.thly, R.id.foly, R.id.fily, R.id.sily, R.id.sely, R.id.eily, R.id.nily,
                R.id.tenly, R.id.Elvely, R.id.twelly, R.id.thrily};
        for (int i = 0; i < rows.length; i++) {
            assertEquals("row " + i, i != 1 && i != 11, cash.findViewById(rows[i]).isShown());
        }
        // hiding the 2 coin row clears its own amount only: the 10 coin row and the totals stay
        assertEquals("40", cash.coinTenLabel.getText().toString());
        assertEquals("1,540", cash.calTotalView.getText().toString());
    }

    @Test
    public void noteAddedListedAndDeleted() {
        Note_Activity notes = open(R.id.notes, Note_Activity.class);
        tap(notes.findViewById(R.id.add_note));
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.title_input)).setText("Milk");
        ((EditText) sheet.findViewById(R.id.desc_input)).setText("Two litres");
        tap(sheet.findViewById(R.id.save_note));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, notes.noteList.size());
        assertEquals("Milk", notes.noteList.get(0).note);
        RecyclerView list = notes.findViewById(R.id.notes_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, notes.emptyView.getVisibility());
        // a tap on the note opens its menu, whose Delete removes it
        View row = list.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, row.getX() + 5, row.getY() + 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, row.getX() + 5, row.getY() + 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        int delete = 0;
        while (((android.view.MenuItem) menu.getAdapter().getItem(delete)).getItemId() != R.id.action_delete_note) {
            delete++;
        }
        menu.performItemClick(null, delete, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, notes.noteList.size());
        assertEquals(View.VISIBLE, notes.emptyView.getVisibility());
    }

    @Test
    public void stopwatchShowsElapsedTimeAndLaps() {
        Main_stop watch = open(R.id.stopwatch, Main_stop.class);
        long pressed = SystemClock.elapsedRealtime();
        watch.getBinding().startButton.performClick();
        // The tick reposts itself with no delay: run one tick at a time, never idle the looper.
        // The clock is set to 1 h 2 min 5.95 s after the press (the click itself moves it a little).
        org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofMillis(pressed + 3_725_950 - SystemClock.elapsedRealtime()));
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals("1", watch.getBinding().hoursView.getText().toString());
        assertEquals("2", watch.getBinding().minutesView.getText().toString());
        assertEquals("5", watch.getBinding().secondsView.getText().toString());
        // 950 ms past the second: hundredths 95
        assertEquals("95", watch.getBinding().millisView.getText().toString());
        watch.getBinding().lapButton.performClick();
        assertEquals(1, watch.laps.size());
        assertEquals("1:2:5:95", watch.laps.get(0));
        watch.getBinding().pauseButton.performClick();
        assertFalse(watch.running);
        watch.getBinding().resetButton.performClick();
        assertEquals("00", watch.getBinding().secondsView.getText().toString());
        assertEquals(0, watch.laps.size());
    }

    /** The reminder screen's new note, with the reminder box ticked and the date and time picked. */
    private static Notes_Fragment1 newReminder(String text, Calendar day, int hour, int minute) {
        NotsList_Fragment list = open(R.id.reminder, NotsList_Fragment.class);
        list.findViewById(R.id.fab).performClick();
        Notes_Fragment1 note = follow(list, Notes_Fragment1.class);
        note.notesEditText.setText(text);
        ((CheckBox) note.findViewById(R.id.remaind)).setChecked(true);
        pickDate(note.findViewById(R.id.date_txt), day);
        note.findViewById(R.id.time_txt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return note;
    }

    @Test
    public void reminderSetThenItsAlarmFires() {
        Notes_Fragment1 note = newReminder("Doctor", inDays(1), 10, 30);
        note.saveButton.performClick();

        Context context = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        ShadowPendingIntent pending = shadowOf(alarm.operation);
        // the system delivers the alarm to the app's receiver
        new brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.reminder.AlarmManager().onReceive(context, pending.getSavedIntent());
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        assertEquals("Doctor", shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentText().toString());
    }

    /**
     * Market rates: the home screen's synced rates, then the monthly report of the product chosen
     * over the dates picked (each market's rate under its day), shared as a PDF.
     */
    @Test
    public void marketReportOfTheChosenProductIsSharedAsPdf() throws Exception {
        freshProviderRoots();
        StubServer.startOnce();
        PribeLorHome home = open(R.id.market_rate, PribeLorHome.class);
        // the home screen's rates, synced from the server
        waitFor(() -> home.goldRate.getText().toString().contains("6050"));
        assertEquals(2, home.getMarketCursor().getCount());
        home.findViewById(R.id.market_and_material_monthly).performClick();
        PribeLorReport report = follow(home, PribeLorReport.class);
        waitFor(() -> report.productSpinner.getAdapter() != null && report.productSpinner.getAdapter().getCount() > 1);
        // the second product (onion) over the first three days of March 2024
        report.productSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        Calendar from = Calendar.getInstance();
        from.set(2024, Calendar.MARCH, 1);
        Calendar to = Calendar.getInstance();
        to.set(2024, Calendar.MARCH, 3);
        pickDate(report.findViewById(R.id.start_date), from);
        pickDate(report.findViewById(R.id.end_date), to);
        report.submitButton.performClick();
        waitFor(() -> report.textHeading.getVisibility() == View.VISIBLE);
        assertEquals("வெங்காயம்", report.productNameText.getText().toString());
        String header = texts(report.findViewById(R.id.tab_header));
        assertTrue(header, header.contains("|01-03|02-03|"));
        String rates = texts(report.findViewById(R.id.tab));
        assertTrue(rates, rates.contains("30") && rates.contains("32") && !rates.contains("24"));

        // a second share prints and shares again, once the first one's wait dialog has closed
        for (int i = 0; i < 2; i++) {
            shadowOf(report).clickMenuItem(R.id.action_share);
            waitFor(() -> shadowOf(report).peekNextStartedActivity() != null);
            String printed = new String(sharedGranted(report), StandardCharsets.ISO_8859_1);
            assertTrue(printed.startsWith("%PDF"));
            assertTrue(printed, printed.contains("01-03-2024") && printed.contains("Created By : Magalir"));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    /** The market-wise rates screen, opened from the market-rate home once its rates have synced. */
    private static PribeLorMaterialView marketWiseRates() throws Exception {
        freshProviderRoots();
        StubServer.startOnce();
        PribeLorHome home = open(R.id.market_rate, PribeLorHome.class);
        waitFor(() -> home.goldRate.getText().toString().contains("6050"));
        home.findViewById(R.id.market_and_material).performClick();
        PribeLorMaterialView rates = follow(home, PribeLorMaterialView.class);
        return rates;
    }

    /** Market-wise rates: a share whose PDF file cannot be made closes its wait dialog, and the next share goes through. */
    @Test
    public void marketRatesShareCanBeRetriedAfterThePdfFileFailed() throws Exception {
        PribeLorMaterialView rates = marketWiseRates();
        File folder = new File(rates.getFilesDir(), "Lumora");
        assertTrue(folder.createNewFile());   // storage failing: the PDF's folder cannot be made
        shadowOf(rates).clickMenuItem(R.id.action_share);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(folder.delete());
        shadowOf(rates).clickMenuItem(R.id.action_share);
        waitFor(() -> shadowOf(rates).peekNextStartedActivity() != null);
        assertTrue(new String(sharedGranted(rates), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }

    /** Item-wise rates: the second tab's share holds that tab's table (tomato in each market), not the first tab's. */
    @Test
    public void itemWiseRatesTabIsTheOneShared() throws Exception {
        PribeLorMaterialView rates = marketWiseRates();
        tap(((com.google.android.material.tabs.TabLayout) rates.findViewById(R.id.tab_layout)).getTabAt(1).view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        shadowOf(rates).clickMenuItem(R.id.action_share);
        waitFor(() -> shadowOf(rates).peekNextStartedActivity() != null);
        String printed = new String(sharedGranted(rates), StandardCharsets.ISO_8859_1);
        assertTrue(printed, printed.contains("? 23") && !printed.contains("? 30"));   // Madurai's 23, not onion's 30 of the first tab
    }

    /** Fills the add-budget dialog: the title typed, both dates picked in the date dialog. */
    private static void addBudget(Budgettitlesadd budgets, String title, Calendar from, Calendar to) {
        budgets.findViewById(R.id.btn_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.edtx_budtitle)).setText(title);
        pickDate(add.findViewById(R.id.datepic1), from);
        pickDate(add.findViewById(R.id.datepic2), to);
        add.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Adds an expense through the budget's add dialog: a new type added there, chosen, and the amount. */
    private static void addExpense(Viewbudget budget, String type, String amount) {
        budget.findViewById(R.id.btn_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog add = ShadowDialog.getLatestDialog();
        add.findViewById(R.id.img_catadd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog newType = ShadowDialog.getLatestDialog();
        ((EditText) newType.findViewById(R.id.edt)).setText(type);
        newType.findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Spinner types = add.findViewById(R.id.spin_cat);
        for (int i = 0; i < types.getCount(); i++) {
            if (types.getItemAtPosition(i).toString().equalsIgnoreCase(type)) {
                types.setSelection(i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) add.findViewById(R.id.edtx_amount)).setText(amount);
        add.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A budget "Home" over the next days with one expense, opened, and storage granted for its reports. */
    private static Viewbudget homeBudgetWith(String type, String amount) {
        Budgettitlesadd budgets = open(R.id.b_planner, Budgettitlesadd.class);
        addBudget(budgets, "Home", inDays(1), inDays(10));
        shadowOf((ListView) budgets.findViewById(R.id.listviewaddtitle)).performItemClick(0);
        Viewbudget budget = follow(budgets, Viewbudget.class);
        addExpense(budget, type, amount);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return budget;
    }

    /** The summary's Custom Selection page, from today to 30 days on; the to-date picker clears the from-date, so it comes first. */
    private static View customSelectionOfTheNextMonth(Summary summary) {
        summary.tabLayout.getTabAt(1).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View custom = null;
        for (androidx.fragment.app.Fragment f : summary.getSupportFragmentManager().getFragments()) {
            if (f instanceof report.CustomSelectionSummaryFragment) custom = f.getView();
        }
        pickDate(custom.findViewById(R.id.txt_getdate2), inDays(30));
        pickDate(custom.findViewById(R.id.txt_getdate1), inDays(0));
        return custom;
    }

    @Test
    public void budgetWithTwoExpensesHasItsSummaryCsvAndPdf() throws Exception {
        freshProviderRoots();
        Budgettitlesadd budgets = open(R.id.b_planner, Budgettitlesadd.class);
        addBudget(budgets, "Trip", inDays(40), inDays(50));
        addBudget(budgets, "Home", inDays(1), inDays(10));
        Cursor c = Budgettitlesadd.database.rawQuery("select budtitle, sdate, edate from budgettitle_table order by id desc", null);
        assertTrue(c.moveToFirst());
        assertEquals("HOME", c.getString(0));
        String from = new java.text.SimpleDateFormat("yyyy-MM-dd").format(inDays(1).getTime());
        assertEquals(from, c.getString(1));
        c.close();

        ListView list = budgets.findViewById(R.id.listviewaddtitle);
        shadowOf(list).performItemClick(0);
        Viewbudget budget = follow(budgets, Viewbudget.class);
        addExpense(budget, "Food", "1500");
        addExpense(budget, "Rent", "275.5");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        budget.findViewById(R.id.img_share).performClick();
        pickMenu(R.id.xl_view);
        Intent budgetView = shadowOf(budget).getNextStartedActivity();
        String expenses = new String(readGranted(budgetView, budgetView.getData()), StandardCharsets.UTF_8);
        assertTrue(expenses, expenses.contains("1,FOOD,1500") && expenses.contains("2,RENT,275.5"));
        budget.findViewById(R.id.img_menu).performClick();
        pickMenu(R.id.view_sumarry);
        Summary summary = follow(budget, Summary.class);

        Spinner choose = summary.findViewById(R.id.spin_datepair);
        choose.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        String totals = texts(summary.findViewById(R.id.tab));
        assertTrue(totals, totals.contains("1. FOOD|1500|") && totals.contains("2. RENT|275.5|") && totals.contains("Total Amount:|1775.5|"));

        summary.findViewById(R.id.img_share).performClick();
        pickMenu(R.id.xl_view);
        Intent csvView = shadowOf(summary).getNextStartedActivity();
        String rows = new String(readGranted(csvView, csvView.getData()), StandardCharsets.UTF_8);
        // budget, actual (no expenses yet), balance and status of each type
        assertTrue(rows, rows.contains("1,FOOD,1500,0,1500,Nil") && rows.contains("2,RENT,275.5,0,275.5,Nil"));
        // the header names each column of a row
        String[] lines = rows.split("\n");
        assertEquals(rows, lines[1].split(",", -1).length, lines[0].split(",", -1).length);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().equals("Exported to excel"));

        summary.findViewById(R.id.img_share).performClick();
        pickMenu(R.id.up_view);
        Intent pdfView = shadowOf(summary).getNextStartedActivity();
        assertTrue(new String(readGranted(pdfView, pdfView.getData()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));

        // Custom Selection: its tab shows its page
        View custom = customSelectionOfTheNextMonth(summary);
        assertEquals(1, Summary.viewPager.getCurrentItem());
        Spinner between = custom.findViewById(R.id.spin_datepair);
        assertEquals(2, between.getCount());
        assertTrue(between.getItemAtPosition(1).toString().startsWith("HOME ("));
        between.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        summary.findViewById(R.id.img_share).performClick();
        pickMenu(R.id.xl_view);
        Intent customCsv = shadowOf(summary).getNextStartedActivity();
        rows = new String(readGranted(customCsv, customCsv.getData()), StandardCharsets.UTF_8);
        assertTrue(rows, rows.contains("1,FOOD,1500,0,1500,Nil") && rows.contains("2,RENT,275.5,0,275.5,Nil"));
        summary.findViewById(R.id.img_share).performClick();
        pickMenu(R.id.up_view);
        Intent customPdf = shadowOf(summary).getNextStartedActivity();
        // the custom selection's own report, not the View Summary tab's
        assertEquals("customselectionsummary.pdf", customPdf.getData().getLastPathSegment());
        assertTrue(new String(readGranted(customPdf, customPdf.getData()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }

    @Test
    public void anExpenseTypeWithACommaKeepsItsAmountInTheCsvsAmountColumn() throws Exception {
        freshProviderRoots();
        Viewbudget budget = homeBudgetWith("Tea, snacks", "40");
        budget.findViewById(R.id.img_share).performClick();
        pickMenu(R.id.xl_view);
        Intent budgetView = shadowOf(budget).getNextStartedActivity();
        String expenses = new String(readGranted(budgetView, budgetView.getData()), StandardCharsets.UTF_8);
        assertTrue(expenses, expenses.contains("1,\"TEA, SNACKS\",40"));
    }

    /** The budget's CSV and PDF, and its summary's on both tabs, reach the app chosen to share them as content it may read. */
    @Test
    public void budgetReportsAreSharedAsContentTheReceivingAppMayRead() throws Exception {
        freshProviderRoots();
        Viewbudget budget = homeBudgetWith("Food", "1500");
        budget.findViewById(R.id.img_share).performClick();
        pickMenu(R.id.xl_share);
        String csv = new String(sharedGranted(budget), StandardCharsets.UTF_8);
        assertTrue(csv, csv.contains("1,FOOD,1500"));
        budget.findViewById(R.id.img_share).performClick();
        pickMenu(R.id.up_share);
        assertTrue(new String(sharedGranted(budget), StandardCharsets.ISO_8859_1).startsWith("%PDF"));

        budget.findViewById(R.id.img_menu).performClick();
        pickMenu(R.id.view_sumarry);
        Summary summary = follow(budget, Summary.class);
        ((Spinner) summary.findViewById(R.id.spin_datepair)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        for (int tab = 0; tab < 2; tab++) {
            if (tab == 1) {
                View custom = customSelectionOfTheNextMonth(summary);
                ((Spinner) custom.findViewById(R.id.spin_datepair)).setSelection(1);
                shadowOf(Looper.getMainLooper()).idle();
            }
            summary.findViewById(R.id.img_share).performClick();
            pickMenu(R.id.xl_share);
            csv = new String(sharedGranted(summary), StandardCharsets.UTF_8);
            assertTrue(csv, csv.contains("1,FOOD,1500,0,1500,Nil"));
            summary.findViewById(R.id.img_share).performClick();
            pickMenu(R.id.up_share);
            assertTrue(new String(sharedGranted(summary), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        }
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().equals("Exported to excel"));
    }

    @Test
    public void shoppingListFromTheCatalogueIsPrintedToPdf() throws Exception {
        freshProviderRoots();
        Tools_activity tools = tools();
        tap(tools.findViewById(R.id.shoppinglist));
        org.robolectric.android.controller.ActivityController<Shop> shopScreen = Robolectric.buildActivity(Shop.class, shadowOf(tools).getNextStartedActivity()).setup();
        Shop shop = shopScreen.get();
        // The loader thread copies the catalogue (shop_list.db) from the assets, then sets "shoplist".
        Context context = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 100 && context.getSharedPreferences("", 0).getInt("shoplist", 0) == 0; i++) {
            Thread.sleep(50);
        }
        assertEquals(1, context.getSharedPreferences("", 0).getInt("shoplist", 0));
        tap(shop.findViewById(R.id.save_card));
        List_Activity list = follow(shop, List_Activity.class);
        tap(list.findViewById(R.id.cat_card));
        pick("Vegetables / காய்கறிகள்");

        // Item_add puts a new product into the catalogue, under the category chosen.
        // nothing in the app starts Item_add
        Item_add add = Robolectric.buildActivity(Item_add.class, new Intent(list, Item_add.class).putExtra("catt", list.catText.getText().toString())).setup().get();
        add.tamilEdit.setText("கேரட்");
        add.engEdit.setText("Carrot");
        add.quantityEdit.setText("Kerat");
        add.addCard.performClick();
        addToList(list, "Tomato / தக்காளி / Thakkali", "1", 0);
        addToList(list, "Carrot / கேரட் / Kerat", "2", 5);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Carrot", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt)).getText().toString());
        assertEquals("Tomato", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txt)).getText().toString());

        tap(list.findViewById(R.id.save_card));
        shop_list_add save = follow(list, shop_list_add.class);
        save.titleInput.setText("Week");
        tap(save.findViewById(R.id.save_card));
        shopScreen.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView lists = shop.findViewById(R.id.listt);
        tap(lists.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_lay));
        Preview_Activity preview = follow(shop, Preview_Activity.class);
        assertTrue(preview.html.contains("கேரட்</td>    <td>2 Pcs"));

        shadowOf(preview).clickMenuItem(R.id.action_share);
        File pdf = new File(preview.getFilesDir(), "Sampleco/Tamil Calendar/Week.pdf");
        assertTrue(pdf.exists());
        String printed = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(printed.startsWith("%PDF"));
        assertTrue(printed.contains("2 Pcs"));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(preview).getNextStartedActivity().getAction());
    }

    /** Picks the row labelled label in the pick-list dialog open now. */
    private static void pick(String label) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.search_list);
        java.util.List items = ((SearchAdapter) rows.getAdapter()).items;
        for (int i = 0; i < items.size(); i++) {
            if (((ShopItemRow) items.get(i)).label.equals(label)) {
                rows.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                tap(rows.findViewHolderForAdapterPosition(i).itemView);
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    private static void addToList(List_Activity list, String product, String quantity, int unit) {
        tap(list.findViewById(R.id.search_card));
        pick(product);
        // The list's rows have inputs of the same ids: these are the screen's own, beside the fab.
        android.view.ViewGroup inputs = (android.view.ViewGroup) list.fab.getParent();
        for (int i = 0; i < inputs.getChildCount(); i++) {
            if (inputs.getChildAt(i).getId() == R.id.qunty_txt) {
                ((EditText) inputs.getChildAt(i)).setText(quantity);
            } else if (inputs.getChildAt(i).getId() == R.id.quantit_spin) {
                ((Spinner) inputs.getChildAt(i)).setSelection(unit);
            }
        }
        tap(list.fab);
    }

    // ---- rules ----

    private static String age(int y1, int m1, int d1, int y2, int m2, int d2) {
        DateDifference diff = new DateDifference();
        diff.endYear = y2;
        diff.endMonth = m2;
        diff.endDay = d2;
        diff.setStartDate(y1, m1 - 1, d1);
        diff.calculateYears();
        diff.calculateMonths();
        diff.calculateDays();
        return diff.formatDifference();
    }

    /** Age calculator: borrowing a year and a month, with the length of the month before the end (February: 30). */
    @Test
    public void ageBorrowsFromTheMonthBeforeTheEnd() {
        assertEquals("33/9/15", age(1990, 5, 20, 2024, 3, 5));
        assertEquals("23/11/25", age(2000, 3, 10, 2024, 3, 5));
        assertEquals("0/0/1", age(2024, 1, 31, 2024, 2, 1));
        assertEquals("0/0/0", age(2024, 3, 5, 2024, 3, 5));
        assertEquals("05", DateDifference.padTwoDigits(5));
    }

    /** Dates the age calculator accepts: a real day in exactly dd/MM/yyyy form. */
    @Test
    public void onlyRealPaddedDatesAreAccepted() {
        assertTrue(age_diff.isValidDate("29/02/2020"));
        assertFalse(age_diff.isValidDate("29/02/2021"));
        assertFalse(age_diff.isValidDate("31/04/2024"));
        assertFalse(age_diff.isValidDate("1/2/2020"));
        assertFalse(age_diff.isValidDate(null));
    }

    /** BMI rejects an empty or zero field and opens no result. */
    @Test
    public void bmiNeedsEveryField() {
        BMI bmi = open(R.id.bmi, BMI.class);
        ((EditText) bmi.findViewById(R.id.age_txt)).setText("30");
        ((EditText) bmi.findViewById(R.id.height_txt)).setText("0");
        ((EditText) bmi.findViewById(R.id.weight_txt)).setText("60");
        bmi.findViewById(R.id.nextbutt1).performClick();
        assertEquals(null, shadowOf(bmi).getNextStartedActivity());
        // a height of "00" is no height either: the same toast as an empty height, and no result
        ((EditText) bmi.findViewById(R.id.height_txt)).setText("");
        bmi.findViewById(R.id.nextbutt1).performClick();
        String enterHeight = ShadowToast.getTextOfLatestToast();
        assertNotNull(enterHeight);
        ShadowToast.reset();
        ((EditText) bmi.findViewById(R.id.height_txt)).setText("00");
        bmi.findViewById(R.id.nextbutt1).performClick();
        assertEquals(enterHeight, ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(bmi).getNextStartedActivity());
    }

    /** A reminder for a time already past is refused and saves nothing. */
    @Test
    public void reminderInThePastIsRefused() {
        Notes_Fragment1 note = newReminder("Old", Calendar.getInstance(), 0, 0);
        note.saveButton.performClick();
        Context context = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        assertEquals(null, alarms.getNextScheduledAlarm());
        assertFalse(note.isFinishing());
    }

    /** A budget whose dates overlap one of the same title is refused; a later range is kept. */
    @Test
    public void overlappingBudgetOfTheSameTitleIsRefused() {
        Budgettitlesadd budgets = open(R.id.b_planner, Budgettitlesadd.class);
        addBudget(budgets, "Home", inDays(1), inDays(10));
        addBudget(budgets, "home", inDays(5), inDays(15));
        addBudget(budgets, "Home", inDays(11), inDays(20));
        Cursor c = Budgettitlesadd.database.rawQuery("select sdate from budgettitle_table where budtitle = 'HOME' order by sdate", null);
        assertEquals(2, c.getCount());
        c.close();
    }

    /** A "to" date before the "from" date is not taken. */
    @Test
    public void budgetEndBeforeStartIsRejected() {
        Budgettitlesadd budgets = open(R.id.b_planner, Budgettitlesadd.class);
        budgets.findViewById(R.id.btn_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog add = ShadowDialog.getLatestDialog();
        pickDate(add.findViewById(R.id.datepic1), inDays(10));
        pickDate(add.findViewById(R.id.datepic2), inDays(5));
        assertEquals("", budgets.toDate);
    }

    /** Reminders of one month are listed by their day, whatever order they were added in. */
    @Test
    public void remindersOfOneMonthAreListedByDay() {
        Calendar later = Calendar.getInstance();
        later.set(later.get(Calendar.YEAR) + 1, Calendar.MARCH, 20);
        newReminder("Tailor", later, 10, 0).saveButton.performClick();
        later.set(Calendar.DAY_OF_MONTH, 5);
        newReminder("Doctor", later, 10, 0).saveButton.performClick();
        NotsList_Fragment list = open(R.id.reminder, NotsList_Fragment.class);
        shadowOf(Looper.getMainLooper()).idle();
        String rows = texts(list.listView);
        assertTrue(rows, rows.contains("Doctor") && rows.contains("Tailor"));
        assertTrue(rows, rows.indexOf("Doctor") < rows.indexOf("Tailor"));
    }
}
