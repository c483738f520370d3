package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.view.View;
import android.webkit.WebView;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPendingIntent;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;

import adapters.SearchAdapter;
import app.dalnetra.DateDifference;
import app.shoplist.ShopItemRow;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Budget_planner.Budgettitlesadd;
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
import notes.Note_Activity;
import stubs.StubServer;

/**
 * Tools: each tool from the tools screen on input the test gives, then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ToolsTest {

    private static Tools_activity tools() {
        return Robolectric.buildActivity(Tools_activity.class).setup().get();
    }

    /** Clicks the tile and returns the screen it starts. */
    private static Intent open(Tools_activity tools, int tileId) {
        tools.findViewById(tileId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(tools).getNextStartedActivity();
    }

    private static <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    // ---- one test per tool, from the tools screen ----

    @Test
    public void bmiOf160cmAnd60kgIsNormal() {
        Intent intent = open(tools(), R.id.bmi);
        assertEquals(BMI.class.getName(), intent.getComponent().getClassName());
        BMI bmi = start(BMI.class, intent);
        ((EditText) bmi.findViewById(R.id.age_txt)).setText("30");
        ((EditText) bmi.findViewById(R.id.height_txt)).setText("160");
        ((EditText) bmi.findViewById(R.id.weight_txt)).setText("60");
        bmi.findViewById(R.id.nextbutt1).performClick();
        Intent result = shadowOf(bmi).getNextStartedActivity();
        assertEquals("23.44", result.getStringExtra("a"));
        assertEquals("Normal", result.getStringExtra("b"));
        Bmirange range = start(Bmirange.class, result);
        assertEquals(" - 23.44", ((TextView) range.findViewById(R.id.range)).getText().toString());
        range.findViewById(R.id.nextbutt1).performClick();
        assertEquals(Webview_Activity.class.getName(), shadowOf(range).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ageOfSomeoneBornThirtyYearsAgo() {
        Intent intent = open(tools(), R.id.agecal);
        age_diff age = start(age_diff.class, intent);
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.YEAR, -30);
        ((EditText) age.findViewById(R.id.from_day)).setText("" + birth.get(Calendar.DAY_OF_MONTH));
        ((EditText) age.findViewById(R.id.from_month)).setText("" + (birth.get(Calendar.MONTH) + 1));
        ((EditText) age.findViewById(R.id.from_year)).setText("" + birth.get(Calendar.YEAR));
        age.findViewById(R.id.nextbutt1).performClick();
        assertEquals(View.VISIBLE, age.resultLayout1.getVisibility());
        assertEquals("30", ((TextView) age.findViewById(R.id.year_res)).getText().toString());
    }

    @Test
    public void cashTallyTotalsAndSaves() {
        Intent intent = open(tools(), R.id.cash_tally);
        Main_cash cash = start(Main_cash.class, intent);
        cash.twoThousandInput.setText("2");
        cash.fiveHundredInput.setText("3");
        cash.coinTenInput.setText("4");
        assertEquals("5,540", cash.calTotalView.getText().toString());
        cash.findViewById(R.id.save_but).performClick();
        Intent save = shadowOf(cash).getNextStartedActivity();
        assertEquals("2", save.getStringExtra("ext1"));
        add_Activity add = start(add_Activity.class, save);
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
    public void noteAddedListedAndDeleted() {
        Intent intent = open(tools(), R.id.notes);
        Note_Activity notes = start(Note_Activity.class, intent);
        notes.findViewById(R.id.add_note).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.title_input)).setText("Milk");
        ((EditText) sheet.findViewById(R.id.desc_input)).setText("Two litres");
        sheet.findViewById(R.id.save_note).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, notes.noteList.size());
        assertEquals("Milk", notes.noteList.get(0).note);
        RecyclerView list = notes.findViewById(R.id.notes_list);
        assertEquals(1, list.getAdapter().getItemCount());
        notes.deleteNote(0);
        assertEquals(0, notes.noteList.size());
        assertEquals(View.VISIBLE, notes.emptyView.getVisibility());
    }

    @Test
    public void stopwatchShowsElapsedTimeAndLaps() {
        Intent intent = open(tools(), R.id.stopwatch);
        Main_stop watch = start(Main_stop.class, intent);
        watch.getBinding().startButton.performClick();
        // The tick reposts itself with no delay: run one tick at a time, never idle the looper.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofMillis(3_725_000));
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals("1", watch.getBinding().hoursView.getText().toString());
        assertEquals("2", watch.getBinding().minutesView.getText().toString());
        assertEquals("5", watch.getBinding().secondsView.getText().toString());
        watch.getBinding().lapButton.performClick();
        assertEquals(1, watch.laps.size());
        watch.getBinding().pauseButton.performClick();
        assertFalse(watch.running);
        watch.getBinding().resetButton.performClick();
        assertEquals("00", watch.getBinding().secondsView.getText().toString());
        assertEquals(0, watch.laps.size());
    }

    @Test
    public void reminderSetThenItsAlarmFires() {
        Intent intent = open(tools(), R.id.reminder);
        NotsList_Fragment list = start(NotsList_Fragment.class, intent);
        list.findViewById(R.id.fab).performClick();
        Notes_Fragment1 note = start(Notes_Fragment1.class, shadowOf(list).getNextStartedActivity());
        note.notesEditText.setText("Doctor");
        ((CheckBox) note.findViewById(R.id.remaind)).setChecked(true);
        Calendar at = Calendar.getInstance();
        at.add(Calendar.HOUR_OF_DAY, 2);
        note.day = at.get(Calendar.DAY_OF_MONTH);
        note.month = at.get(Calendar.MONTH) + 1;
        note.year = at.get(Calendar.YEAR);
        note.hour = at.get(Calendar.HOUR_OF_DAY);
        note.minute = at.get(Calendar.MINUTE);
        note.saveButton.performClick();

        Context context = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        ShadowPendingIntent pending = shadowOf(alarm.operation);
        new brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.reminder.AlarmManager().onReceive(context, pending.getSavedIntent());
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        assertEquals("Doctor", shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentText().toString());
    }

    @Test
    public void marketRatesLoadFromTheServer() throws Exception {
        StubServer.startOnce();
        Intent intent = open(tools(), R.id.market_rate);
        assertEquals(PribeLorHome.class.getName(), intent.getComponent().getClassName());
        PribeLorHome home = start(PribeLorHome.class, intent);
        home.startLoading();
        // The sync thread posts its result back to the main looper.
        for (int i = 0; i < 100 && home.getMarketCursor() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (int i = 0; i < 100 && home.goldRate.getText().toString().equals("-"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(home.goldRate.getText().toString().contains("6050"));
        home.loadMarketCursor();
        assertEquals(2, home.getMarketCursor().getCount());
    }

    @Test
    public void budgetCreatedFromTheToolsScreen() {
        Intent intent = open(tools(), R.id.b_planner);
        Budgettitlesadd budgets = start(Budgettitlesadd.class, intent);
        addBudget(budgets, "Home", "01-03-2024", "31-03-2024");
        Cursor c = Budgettitlesadd.database.rawQuery("select budtitle, sdate, edate from budgettitle_table", null);
        assertTrue(c.moveToFirst());
        assertEquals("HOME", c.getString(0));
        assertEquals("2024-03-01", c.getString(1));
        assertEquals("2024-03-31", c.getString(2));
        c.close();
    }

    private static void addBudget(Budgettitlesadd budgets, String title, String from, String to) {
        budgets.showAddDialog();
        budgets.titleEdit.setText(title);
        budgets.fromDateText.setText(from);
        budgets.toDateText.setText(to);
        budgets.validateDates();
        budgets.saveButton.performClick();
    }

    @Test
    public void shoppingListFromTheCatalogueIsPrintedToPdf() throws Exception {
        // FileProvider keeps each authority's roots in a static cache, and each test has its own data folder
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        Intent intent = open(tools(), R.id.shoppinglist);
        org.robolectric.android.controller.ActivityController<Shop> shopScreen = Robolectric.buildActivity(Shop.class, intent).setup();
        Shop shop = shopScreen.get();
        // The loader thread copies the catalogue (shop_list.db) from the assets, then sets "shoplist".
        Context context = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 100 && context.getSharedPreferences("", 0).getInt("shoplist", 0) == 0; i++) {
            Thread.sleep(50);
        }
        assertEquals(1, context.getSharedPreferences("", 0).getInt("shoplist", 0));
        shop.findViewById(R.id.save_card).performClick();
        List_Activity list = start(List_Activity.class, shadowOf(shop).getNextStartedActivity());
        list.findViewById(R.id.cat_card).performClick();
        pick("Vegetables / காய்கறிகள்");

        // Item_add puts a new product into the catalogue, under the category chosen.
        Item_add add = start(Item_add.class, new Intent(list, Item_add.class).putExtra("catt", list.catText.getText().toString()));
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

        list.findViewById(R.id.save_card).performClick();
        shop_list_add save = start(shop_list_add.class, shadowOf(list).getNextStartedActivity());
        save.titleInput.setText("Week");
        save.findViewById(R.id.save_card).performClick();
        shopScreen.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView lists = shop.findViewById(R.id.listt);
        lists.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_lay).performClick();
        Preview_Activity preview = start(Preview_Activity.class, shadowOf(shop).getNextStartedActivity());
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
                rows.findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    private static void addToList(List_Activity list, String product, String quantity, int unit) {
        list.findViewById(R.id.search_card).performClick();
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
        list.fab.performClick();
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

    /** Age calculator: borrowing a year and a month, with the end month's length (March: 31). */
    @Test
    public void ageBorrowsFromTheEndMonth() {
        assertEquals("33/9/16", age(1990, 5, 20, 2024, 3, 5));
        assertEquals("23/11/26", age(2000, 3, 10, 2024, 3, 5));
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
        BMI bmi = Robolectric.buildActivity(BMI.class).setup().get();
        ((EditText) bmi.findViewById(R.id.age_txt)).setText("30");
        ((EditText) bmi.findViewById(R.id.height_txt)).setText("0");
        ((EditText) bmi.findViewById(R.id.weight_txt)).setText("60");
        bmi.findViewById(R.id.nextbutt1).performClick();
        assertEquals(null, shadowOf(bmi).getNextStartedActivity());
    }

    /** A reminder for a time already past is refused and saves nothing. */
    @Test
    public void reminderInThePastIsRefused() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("", 0).edit().putString("notes_date", "1/1/2020").commit();
        Notes_Fragment1 note = Robolectric.buildActivity(Notes_Fragment1.class).setup().get();
        note.notesEditText.setText("Old");
        ((CheckBox) note.findViewById(R.id.remaind)).setChecked(true);
        note.day = 1;
        note.month = 1;
        note.year = 2020;
        note.saveButton.performClick();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        assertEquals(null, alarms.getNextScheduledAlarm());
        assertFalse(note.isFinishing());
    }

    /** A budget whose dates overlap one of the same title is refused; a later range is kept. */
    @Test
    public void overlappingBudgetOfTheSameTitleIsRefused() {
        Budgettitlesadd budgets = Robolectric.buildActivity(Budgettitlesadd.class).setup().get();
        addBudget(budgets, "Home", "01-03-2024", "31-03-2024");
        addBudget(budgets, "home", "15-03-2024", "15-04-2024");
        addBudget(budgets, "Home", "01-04-2024", "30-04-2024");
        Cursor c = Budgettitlesadd.database.rawQuery("select sdate from budgettitle_table where budtitle = 'HOME' order by sdate", null);
        assertEquals(2, c.getCount());
        c.close();
    }

    /** A "to" date before the "from" date is not taken. */
    @Test
    public void budgetEndBeforeStartIsRejected() {
        Budgettitlesadd budgets = Robolectric.buildActivity(Budgettitlesadd.class).setup().get();
        budgets.showAddDialog();
        budgets.fromDateText.setText("10-03-2024");
        budgets.toDateText.setText("05-03-2024");
        budgets.validateDates();
        assertEquals("", budgets.toDate);
    }
}
