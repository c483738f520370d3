package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.callbacks.SellerItem;
import app.feedback.AllStoryFragment;
import app.feedback.AllStoryFragment2;
import app.marketplace.TraderListFragment;
import app.marketplace.ViyapariTabFragment;
import app.stories.StoryFragment;
import app.stories.StoryListFragment;
import app.ui.PrefsHelper;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Login;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Vanga_New;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_Viyapari_Product_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_selling_Product;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.viyaparigal.MainActivity_Viyapari;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.viyaparigal.Product_detail;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_wanted_product;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.MainActivity_Vanga_Virkka;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Ungal_pakkam_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.Activity_Vanga_Main_Detail;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.Edit_selling_Product;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.New_Seller_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.New_Seller_Wanted_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.katurigal.Kathikal_katturaikal;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Answer_Acvtivity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Forum_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Profile_Activity;
import stubs.CommunityRoutes;
import stubs.StubServer;

/**
 * Community jobs from the home screen through the app's own screens against the replacement server:
 * registration by OTP, selling, wanted items, traders, one's own articles and the forum; then the
 * rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {


    @Before
    public void server() throws Exception {
        StubServer.startOnce();
    }

    /** The user leaves every screen opened, so no list of this test lays out after the next one loads. */
    @After
    public void leave() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            OPENED.get(i).pause().stop().destroy();
        }
        OPENED.clear();
    }

    static final List<ActivityController<?>> OPENED = new ArrayList<>();

    static <T extends Activity> ActivityController<T> open(Class<T> kind, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(kind, intent).setup();
        OPENED.add(controller);
        return controller;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (workers answer on their own threads). */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(40);
            idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Whether one of the replacement server's records matches, read under the lock its handlers hold. */
    static boolean anyRecord(List<org.json.JSONObject> records, java.util.function.Predicate<org.json.JSONObject> match) {
        synchronized (CommunityRoutes.class) {
            return records.stream().anyMatch(match);
        }
    }

    /** The screen the app starts next from this one, as Android would start it. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> expected) throws InterruptedException {
        final Intent[] started = new Intent[1];
        // a screen the app opens by its class (pickers and dialers it opens by action are passed by)
        await(() -> {
            while (started[0] == null || started[0].getComponent() == null) {
                if ((started[0] = shadowOf(from).getNextStartedActivity()) == null) {
                    return false;
                }
            }
            return true;
        });
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        ActivityController<T> controller = open(expected, started[0]);
        CONTROLLERS.put(expected, controller);
        return controller.get();
    }

    static final Map<Class<?>, ActivityController<?>> CONTROLLERS = new HashMap<>();

    /** The screen of this class as it is now (a screen that recreates itself is a new instance). */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T current(Class<T> kind) {
        return (T) CONTROLLERS.get(kind).get();
    }

    /** Chooses a row; the screens' listeners let the spinner's own first selection pass. */
    static void choose(Spinner spinner, int row) throws InterruptedException {
        await(() -> spinner.getCount() > row);
        spinner.setSelection(row);
        idle();
        spinner.setSelection(row);
        idle();
    }

    static Dialog dialog() {
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    /** The last shown dialog that holds this view, once it shows. */
    static Dialog dialogWith(int id) throws InterruptedException {
        final Dialog[] found = new Dialog[1];
        await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(id) != null) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Answers the screen's "shall I?" question with its positive button, once it shows. */
    static void confirm() throws InterruptedException {
        final androidx.appcompat.app.AlertDialog[] ask = new androidx.appcompat.app.AlertDialog[1];
        await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d instanceof androidx.appcompat.app.AlertDialog) {
                    ask[0] = (androidx.appcompat.app.AlertDialog) d;
                }
            }
            return ask[0] != null;
        });
        ask[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The launcher's splash leads to the home screen. */
    static MainActivity home() {
        Start_Activity splash = open(Start_Activity.class, null).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        Intent home = shadowOf(splash).getNextStartedActivity();
        return open(MainActivity.class, home).get();
    }

    /** A home tile opens the phone screen; the number typed there leads to the form. */
    static Activity_Login phoneScreen(MainActivity home, int tile, String phone) throws InterruptedException {
        home.findViewById(tile).performClick();
        MainActivity_Vanga_Virkka entry = follow(home, MainActivity_Vanga_Virkka.class);
        ((EditText) entry.findViewById(R.id.otp_edit)).setText(phone);
        entry.findViewById(R.id.submit).performClick();
        Activity_Login login = follow(entry, Activity_Login.class);
        await(() -> ((Spinner) login.findViewById(R.id.distict_spinner)).getCount() > 1);
        return login;
    }

    static void fillAndSubmit(Activity_Login login, String name, String otp) throws InterruptedException {
        ((EditText) login.findViewById(R.id.name_edit)).setText(name);
        ((EditText) login.findViewById(R.id.address_edit)).setText("12 North Street");
        choose(login.findViewById(R.id.distict_spinner), 1);
        choose(login.findViewById(R.id.taluk_spinner), 1);
        ((EditText) login.findViewById(R.id.otp_edit)).setText(otp);
        login.findViewById(R.id.submit_text).performClick();
    }

    /** A new user registers through the tile with the OTP the server issued. */
    static Activity_Login register(MainActivity home, int tile, String phone) throws InterruptedException {
        Activity_Login login = phoneScreen(home, tile, phone);
        fillAndSubmit(login, "Kavitha Raman", CommunityRoutes.issuedOtp(phone));
        await(() -> phone.equals(new PrefsHelper().getStringPref(login, "mobile_no")));
        return login;
    }

    // ---- jobs -------------------------------------------------------------------------------

    @Test
    public void registerWithTheIssuedOtpAndComeBackAsTheSameUser() throws Exception {
        MainActivity home = home();
        Activity_Login login = register(home, R.id.home_forum, "9876500001");
        follow(login, Forum_Activity.class);
        // the server keeps the name as typed, and a second visit brings the record back
        assertEquals("Kavitha Raman", CommunityRoutes.users.get("9876500001").optString("name"));
        Activity_Login again = phoneScreen(home, R.id.home_forum, "9876500001");
        assertEquals("Kavitha Raman", ((EditText) again.findViewById(R.id.name_edit)).getText().toString());
        assertEquals(1, ((Spinner) again.findViewById(R.id.distict_spinner)).getSelectedItemPosition());
    }

    /** A small picture in the app's cache, as the gallery hands one over. */
    static File picture(Activity screen, String name) throws Exception {
        File picture = new File(screen.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
    }

    /** The sell form, filled as a user fills it, with six pictures picked from the gallery (it takes five). */
    static Add_selling_Product sell(Add_selling_Product form, String details) throws Exception {
        return sell(form, details, "40");
    }

    static Add_selling_Product sell(Add_selling_Product form, String details, String rate) throws Exception {
        choose(form.porulCategorySpinner, 1);
        choose(form.porulSpinner, 1);
        choose(form.alavuSpinner, 1);
        form.unitInput.setText("5");
        form.rateInput.setText(rate);
        choose(form.districtSpinner, 1);
        choose(form.talukSpinner, 1);
        form.detailInput.setText(details);
        form.placeInput.setText("Madurai");
        android.content.ClipData pictures = null;
        for (int i = 0; i < 6; i++) {
            android.content.ClipData.Item item = new android.content.ClipData.Item(Uri.fromFile(picture(form, "flower" + i + ".png")));
            if (pictures == null) {
                pictures = new android.content.ClipData("pictures", new String[]{"image/png"}, item);
            } else {
                pictures.addItem(item);
            }
        }
        form.uploadImageView.performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertTrue(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        Intent picked = new Intent();
        picked.setClipData(pictures);
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, picked);
        await(() -> form.imagePaths.size() == 5 && form.uploadImageLayout.getChildCount() == 6);
        form.submitText.performClick();
        await(() -> anyRecord(CommunityRoutes.sellers, x -> x.optString("details").equals(details)));
        // the "saved" note; closing it opens the seller's list
        dialogWith(R.id.agree).findViewById(R.id.agree).performClick();
        return form;
    }

    /** The buy list from home: its entry page first, which Back leaves for the list. */
    static Activity_Vanga_New buyList(MainActivity home) throws Exception {
        home.findViewById(R.id.home_buy).performClick();
        MainActivity_Vanga_Virkka entry = follow(home, MainActivity_Vanga_Virkka.class);
        entry.onBackPressed();
        return follow(entry, Activity_Vanga_New.class);
    }

    /** A new seller sells one product; the buy list's row of it opens its product page. */
    static Activity_Vanga_Main_Detail soldProductPage(String phone, String details) throws Exception {
        MainActivity home = home();
        Activity_Login login = register(home, R.id.home_sell, phone);
        dialogWith(R.id.agree).findViewById(R.id.agree).performClick();
        sell(follow(login, Add_selling_Product.class), details);
        Activity_Vanga_New list = buyList(home);
        await(() -> list.items.stream().anyMatch(x -> details.equals(((SellerItem) x).details)));
        row(list.listView, indexOf(list.items, x -> details.equals(((SellerItem) x).details))).performClick();
        return follow(list, Activity_Vanga_Main_Detail.class);
    }

    @Test
    public void sellTwoProductsThenFindThemInTheListAndTheFilter() throws Exception {
        MainActivity home = home();
        Activity_Login login = register(home, R.id.home_sell, "9876500002");
        dialogWith(R.id.agree).findViewById(R.id.agree).performClick();
        New_Seller_Activity mine = follow(sell(follow(login, Add_selling_Product.class), "Jasmine garlands"), New_Seller_Activity.class);
        mine.findViewById(R.id.new_qus).performClick();
        sell(follow(mine, Add_selling_Product.class), "Rose garlands");
        assertEquals(5, CommunityRoutes.sellers.get(0).optJSONArray("images").length());
        String district = CommunityRoutes.sellers.get(0).optString("district");

        // the buy list shows both; the district filter keeps them
        Activity_Vanga_New list = buyList(home);
        await(() -> list.listView.getAdapter() != null && list.items.size() == 2);
        filterByDistrict(list, district);
        await(() -> list.items.size() == 2);
        // the product page pages through its five pictures
        row(list.listView, 0).performClick();
        Activity_Vanga_Main_Detail detail = follow(list, Activity_Vanga_Main_Detail.class);
        assertEquals(5, ((androidx.viewpager.widget.ViewPager) detail.findViewById(R.id.list_imageview)).getAdapter().getCount());
    }

    @Test
    public void theBuyListHoldsEachProductOnceAfterScrollingAndItsSortMenuOrdersByRate() throws Exception {
        List<String[]> products = new ArrayList<>();
        products.add(new String[]{"Cheap jasmine", "30"});
        for (int i = 1; i <= 10; i++) {
            products.add(new String[]{"Marigolds " + i, "" + (60 + i)});
        }
        products.add(new String[]{"Dear roses", "90"});
        // a user lists five products free, so three sellers list four each
        MainActivity home = null;
        Activity from = null;
        for (int i = 0; i < products.size(); i++) {
            if (i % 4 == 0) {
                org.robolectric.RuntimeEnvironment.getApplication()
                        .getSharedPreferences("", 0).edit().clear().commit();
                from = register(home = home(), R.id.home_sell, "98765000" + (33 + i / 4));
                dialogWith(R.id.agree).findViewById(R.id.agree).performClick();
            }
            from = follow(sell(follow(from, Add_selling_Product.class), products.get(i)[0], products.get(i)[1]), New_Seller_Activity.class);
            from.findViewById(R.id.new_qus).performClick();
        }

        // scrolled to its end until the server has no more, the list holds each of the twelve once
        Activity_Vanga_New list = buyList(home);
        await(() -> list.listView.getAdapter() != null && list.items.size() > 2);
        scrollToTheEnd(list, products);

        // the sort menu's rate, lowest first: the first ten, the cheaper one leading; scrolling pages again and the rates rise
        assertEquals("Dear roses", ((SellerItem) list.items.get(0)).details);
        tap(list.newArticlesIcon);
        tap(list.popupWindow.getContentView().findViewById(R.id.textsize3));
        await(() -> !list.progressDialog.isShowing() && list.items.size() > 2);
        assertEquals(10, list.items.size());
        assertEquals("Cheap jasmine", ((SellerItem) list.items.get(0)).details);
        scrollToTheEnd(list, products);
        for (int i = 1; i < list.items.size(); i++) {
            assertTrue(Double.parseDouble(((SellerItem) list.items.get(i - 1)).rate.split(" ")[0]) <= Double.parseDouble(((SellerItem) list.items.get(i)).rate.split(" ")[0]));
        }
    }

    /** Scrolls the buy list to its end until the server has no more; each product is then listed once. */
    static void scrollToTheEnd(Activity_Vanga_New list, List<String[]> products) throws InterruptedException {
        await(() -> {
            list.listView.setSelection(list.items.size() - 1);
            return list.pageIndex == 1;
        });
        for (String[] product : products) {
            assertEquals(1, list.items.stream().filter(x -> product[0].equals(((SellerItem) x).details)).count());
        }
    }

    @Test
    public void deactivateOneOwnProductAndEditAnother() throws Exception {
        Activity_Login login = register(home(), R.id.home_sell, "9876500032");
        dialogWith(R.id.agree).findViewById(R.id.agree).performClick();
        New_Seller_Activity mine = follow(sell(follow(login, Add_selling_Product.class), "Jasmine garlands"), New_Seller_Activity.class);
        String first = CommunityRoutes.sellers.get(0).optString("sid");
        await(() -> mine.sellerList.getChildCount() == 1);
        tap(mine.sellerList.getChildAt(0).findViewById(R.id.row_delete));
        confirm();
        await(() -> !anyRecord(CommunityRoutes.sellers, x -> x.optString("sid").equals(first)));

        mine.findViewById(R.id.new_qus).performClick();
        New_Seller_Activity again = follow(sell(follow(mine, Add_selling_Product.class), "Rose garlands"), New_Seller_Activity.class);
        String sid = CommunityRoutes.sellers.get(0).optString("sid");
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        row(again.sellerList, 0).findViewById(R.id.row_edit).performClick();
        confirm();
        org.json.JSONObject saved = new org.json.JSONObject(CommunityRoutes.sellers.get(0).toString());
        String category = ((SellerItem) again.sellerItems.get(0)).category;
        // spinners select as on a device: a selection the form makes fires its listener once, after layout
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            Edit_selling_Product edit = follow(again, Edit_selling_Product.class);
            // the form opens with the product as saved: category (readable Tamil), product, unit, quantity, price
            await(() -> edit.submit_text.hasOnClickListeners() && edit.alavu_spinner.getSelectedItemPosition() == 1
                    && edit.porul_spinner.getSelectedItemPosition() == 1 && edit.taluk_spinner.getSelectedItemPosition() == 1);
            assertTrue(category.matches("[\\u0b80-\\u0bff ]+"));
            assertEquals(category, edit.porul_category_spinner.getSelectedItem());
            assertEquals(1, edit.distict_spinner.getSelectedItemPosition());
            assertEquals("5", edit.input_unit.getText().toString());
            assertEquals("40", edit.input_rate.getText().toString());
            assertEquals("Rose garlands", edit.input_detail.getText().toString());
            assertEquals("Madurai", edit.input_place.getText().toString());
            // only the details change; everything else is saved as it was
            edit.input_detail.setText("Red roses");
            edit.submit_text.performClick();
            await(() -> anyRecord(CommunityRoutes.sellers, x -> x.optString("sid").equals(sid) && x.optString("details").equals("Red roses")));
            saved.put("details", "Red roses");
            org.json.JSONObject now = CommunityRoutes.sellers.get(0);
            assertEquals(saved.length(), now.length());
            for (java.util.Iterator<String> keys = saved.keys(); keys.hasNext(); ) {
                String key = keys.next();
                assertEquals(key, saved.get(key).toString(), now.get(key).toString());
            }
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
    }

    @Test
    public void anEditOfAProductDeletedMeanwhileIsShownAsNotSaved() throws Exception {
        Activity_Login login = register(home(), R.id.home_sell, "9876500081");
        dialogWith(R.id.agree).findViewById(R.id.agree).performClick();
        New_Seller_Activity mine = follow(sell(follow(login, Add_selling_Product.class), "Jasmine garlands"), New_Seller_Activity.class);
        String sid = CommunityRoutes.sellers.get(0).optString("sid");
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        row(mine.sellerList, 0).findViewById(R.id.row_edit).performClick();
        confirm();
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            Edit_selling_Product edit = follow(mine, Edit_selling_Product.class);
            await(() -> edit.submit_text.hasOnClickListeners() && edit.alavu_spinner.getSelectedItemPosition() == 1
                    && edit.porul_spinner.getSelectedItemPosition() == 1 && edit.taluk_spinner.getSelectedItemPosition() == 1);
            // the product is deleted from her list (as from her other phone) before the edit is saved
            await(() -> mine.sellerList.getChildCount() == 1);
            tap(mine.sellerList.getChildAt(0).findViewById(R.id.row_delete));
            confirm();
            await(() -> !anyRecord(CommunityRoutes.sellers, x -> x.optString("sid").equals(sid)));
            edit.input_detail.setText("Red roses");
            edit.submit_text.performClick();
            // the server rejects the edit: the "not saved" note shows, not the saved one
            await(() -> "\u0ba4\u0b95\u0bb5\u0bb2\u0bcd\u0b95\u0bb3\u0bcd \u0baa\u0ba4\u0bbf\u0bb5\u0bc7\u0bb1\u0bb5\u0bbf\u0bb2\u0bcd\u0bb2\u0bc8...".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                assertTrue(!d.isShowing() || d.findViewById(R.id.agree) == null);
            }
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
    }

    @Test
    public void aBuyerDialsTheSellerFromTheProductPage() throws Exception {
        Activity_Vanga_Main_Detail detail = soldProductPage("9876500042", "Dial me");
        String phone = CommunityRoutes.sellers.get(0).optString("mobile").split(",")[0];
        android.view.ViewGroup rows = detail.findViewById(R.id.linear_view);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView text = rows.getChildAt(i).findViewById(R.id.text_head_detail);
            if (text != null && text.getText() instanceof android.text.Spanned) {
                android.text.Spanned spanned = (android.text.Spanned) text.getText();
                for (android.text.style.ClickableSpan link : spanned.getSpans(0, spanned.length(), android.text.style.ClickableSpan.class)) {
                    link.onClick(text);
                }
            }
        }
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getData().toString());
        assertTrue(phone.length() > 0);
    }

    /** The buy list's filter: the district picked from the filter's own list, then applied. */
    static void filterByDistrict(Activity_Vanga_New list, String district) throws InterruptedException {
        tap(list.informationButton);
        await(() -> list.districtSpinner.hasOnClickListeners());
        list.districtSpinner.performClick();
        ListView districts = dialogWith(R.id.list).findViewById(R.id.list);
        for (int i = 0; i < districts.getAdapter().getCount(); i++) {
            CheckBox box = districts.getAdapter().getView(i, null, districts).findViewById(R.id.checkbox);
            if (box.getText().toString().equals(district)) {
                box.setChecked(true);
            }
        }
        dialogWith(R.id.list).findViewById(R.id.submit).performClick();
        assertEquals(district, list.districtSpinner.getText().toString());
        list.submitButton.performClick();
    }

    @Test
    public void postAWantedItemThenFindItInTheWantedList() throws Exception {
        MainActivity home = home();
        Activity_Login login = register(home, R.id.home_wanted, "9876500004");
        dialogWith(R.id.agree).findViewById(R.id.agree).performClick();
        Add_wanted_product form = follow(login, Add_wanted_product.class);
        choose(form.categorySpinner, 1);
        choose(form.porulSpinner, 1);
        choose(form.unitSpinner, 1);
        form.unitInput.setText("10");
        form.rateInput.setText("250");
        choose(form.districtSpinner, 1);
        choose(form.talukSpinner, 1);
        form.detailInput.setText("Fresh");
        form.submitText.performClick();
        await(() -> anyRecord(CommunityRoutes.wanted, x -> x.optString("other").equals("Fresh")));

        home.findViewById(R.id.home_wanted).performClick();
        MainActivity_Vanga_Virkka entry = follow(home, MainActivity_Vanga_Virkka.class);
        entry.onBackPressed();
        New_Seller_Wanted_Activity list = follow(entry, New_Seller_Wanted_Activity.class);
        await(() -> list.sellerItems.stream().anyMatch(x -> "Fresh".equals(((SellerItem) x).other)));
    }

    @Test
    public void aWantedProductOnSaleOffersTheBuyListThatShowsIt() throws Exception {
        Activity_Login seller = register(home(), R.id.home_sell, "9876500082");
        dialogWith(R.id.agree).findViewById(R.id.agree).performClick();
        follow(sell(follow(seller, Add_selling_Product.class), "Jasmine on sale"), New_Seller_Activity.class);
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("", 0).edit().clear().commit();
        Activity_Login login = register(home(), R.id.home_wanted, "9876500083");
        dialogWith(R.id.agree).findViewById(R.id.agree).performClick();
        Add_wanted_product form = follow(login, Add_wanted_product.class);
        choose(form.categorySpinner, 1);
        choose(form.porulSpinner, 1);
        // the product chosen is on sale: the note offers the buy list, which shows it
        confirm();
        Activity_Vanga_New list = follow(form, Activity_Vanga_New.class);
        await(() -> list.items.stream().anyMatch(x -> "Jasmine on sale".equals(((SellerItem) x).details)));
    }

    /** The fragment of this class that the screen's pager shows. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(FragmentActivity screen, Class<T> kind) throws InterruptedException {
        final Fragment[] found = new Fragment[1];
        await(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (kind.isInstance(f)) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return (T) found[0];
    }

    /** The row the list shows at this position, as its adapter makes it. */
    static View row(ListView list, int position) throws InterruptedException {
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        return list.getAdapter().getView(position, null, list);
    }

    /** The position of the first item that matches. */
    static <T> int indexOf(java.util.List<T> items, java.util.function.Predicate<T> match) {
        int at = 0;
        while (!match.test(items.get(at))) {
            at++;
        }
        return at;
    }

    /** The server's record of this value under this key, once the app has posted it. */
    static org.json.JSONObject posted(java.util.List<org.json.JSONObject> records, String key, String value) throws InterruptedException {
        await(() -> records.stream().anyMatch(x -> x.optString(key).equals(value)));
        return records.stream().filter(x -> x.optString(key).equals(value)).findFirst().get();
    }

    @Test
    public void askAQuestionAnswerItLikeTheAnswerAndDeleteTheQuestion() throws Exception {
        MainActivity home = home();
        Forum_Activity forum = follow(register(home, R.id.home_forum, "9876500005"), Forum_Activity.class);
        dialogWith(R.id.agree).findViewById(R.id.agree).performClick();
        await(() -> forum.questionDialog != null && forum.questionDialog.isShowing());
        // a picture picked through the form's picture control goes with the question
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(forum.questionDialog.findViewById(R.id.upload_image_fourm));
        Intent pick = shadowOf(forum).getNextStartedActivityForResult().intent;
        shadowOf(forum).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(forum, "loom.png"))));
        await(() -> forum.photoPaths.size() == 1);
        ((EditText) forum.questionDialog.findViewById(R.id.otp_edit)).setText("How do I start a tailoring unit?");
        forum.questionDialog.findViewById(R.id.submit).performClick();
        confirm();
        await(() -> CommunityRoutes.questions.size() == 1);
        // the app has its reply when the dialog closes: the pager's pages are new ones then
        await(() -> !forum.questionDialog.isShowing());
        String id = CommunityRoutes.questions.get(0).optString("QuestionId");
        assertTrue(CommunityRoutes.questions.get(0).optString("image").length() > 0);

        // the question's row opens its answers; a new answer is posted and liked
        Forum_Activity questions = current(Forum_Activity.class);
        row(page(questions, StoryFragment.class).listView, 0).performClick();
        Answer_Acvtivity answers = follow(questions, Answer_Acvtivity.class);
        answers.findViewById(R.id.new_ans).performClick();
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.edit_ans)).setText("Start with a small order book.");
        dialog.findViewById(R.id.submit_ans).performClick();
        confirm();
        await(() -> CommunityRoutes.answers.stream().anyMatch(a -> a.optString("QuestionId").equals(id)));
        await(() -> answers.parentLayout.getChildCount() > 1);
        tap(answers.parentLayout.getChildAt(1).findViewById(R.id.relaytive_like));
        await(() -> CommunityRoutes.answers.get(0).optString("like").equals("1"));

        // "my questions": deleting it removes it from the server and the list
        questions.tabLayout.getTabAt(1).select();
        StoryListFragment mine = page(questions, StoryListFragment.class);
        row(mine.listView, 0).findViewById(R.id.row_delete).performClick();
        confirm();
        await(() -> CommunityRoutes.questions.isEmpty());
        await(() -> mine.storyList.isEmpty());
    }

    @Test
    public void changeTheForumProfilePhoto() throws Exception {
        Forum_Activity forum = follow(register(home(), R.id.home_forum, "9876500006"), Forum_Activity.class);
        dialogWith(R.id.agree).findViewById(R.id.agree).performClick();
        await(() -> forum.questionDialog != null && forum.questionDialog.isShowing());
        forum.questionDialog.findViewById(R.id.backarrow).performClick();
        forum.accountButton.performClick();
        Profile_Activity profile = follow(forum, Profile_Activity.class);

        // a picture in the phone's gallery; the pick answers with it
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "me.png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri photo = profile.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        File picture;
        try (Cursor stored = profile.getContentResolver().query(photo, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            stored.moveToFirst();
            picture = new File(stored.getString(0));
        }
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(12, 9, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        profile.profileImage.performClick();
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(12, ((BitmapDrawable) profile.profileImage.getDrawable()).getBitmap().getWidth());

        // the profile opened again from the forum keeps showing it
        forum.accountButton.performClick();
        Profile_Activity again = follow(forum, Profile_Activity.class);
        assertEquals(9, ((BitmapDrawable) again.profileImage.getDrawable()).getBitmap().getHeight());
    }

    /** Home -> stories and articles -> articles: the "your page" screen. */
    static Ungal_pakkam_Activity articlesPage(MainActivity home) throws InterruptedException {
        home.findViewById(R.id.articals).performClick();
        Kathikal_katturaikal section = follow(home, Kathikal_katturaikal.class);
        section.findViewById(R.id.katturaigal_txt).performClick();
        return follow(section, Ungal_pakkam_Activity.class);
    }

    /** The articles page's "+" leads a new writer through the phone screen and registration back to the page. */
    static Ungal_pakkam_Activity newWriter(MainActivity home, String phone) throws InterruptedException {
        Ungal_pakkam_Activity page = articlesPage(home);
        page.extra.performClick();
        MainActivity_Vanga_Virkka entry = follow(page, MainActivity_Vanga_Virkka.class);
        ((EditText) entry.findViewById(R.id.otp_edit)).setText(phone);
        entry.findViewById(R.id.submit).performClick();
        Activity_Login login = follow(entry, Activity_Login.class);
        await(() -> ((Spinner) login.findViewById(R.id.distict_spinner)).getCount() > 1);
        fillAndSubmit(login, "Kavitha Raman", CommunityRoutes.issuedOtp(phone));
        Ungal_pakkam_Activity back = follow(login, Ungal_pakkam_Activity.class);
        dialogWith(R.id.agree).findViewById(R.id.agree).performClick();
        return back;
    }

    @Test
    public void writeTwoArticlesEditOneDeleteOneAndAnotherWriterLikesIt() throws Exception {
        newWriter(home(), "9876500006");
        writeArticles("Saving at home", "Growing herbs");
        assertEquals(2, CommunityRoutes.articles.size());
        current(Ungal_pakkam_Activity.class).questionDialog.dismiss();

        // "my articles": the newest is edited, the other deleted
        Ungal_pakkam_Activity page = current(Ungal_pakkam_Activity.class);
        page.tabLayout.getTabAt(1).select();
        AllStoryFragment2 mine = page(page, AllStoryFragment2.class);
        await(() -> mine.stories.size() == 2);
        row(mine.listView, 0).findViewById(R.id.row_edit).performClick();
        confirm();
        await(() -> mine.dialog != null && mine.dialog.isShowing());
        ((EditText) mine.dialog.findViewById(R.id.qus_head)).setText("Herbs on the window sill");
        mine.dialog.findViewById(R.id.submit).performClick();
        confirm();
        await(() -> CommunityRoutes.articles.get(0).optString("heading").equals("Herbs on the window sill"));
        String kept = CommunityRoutes.articles.get(0).optString("articalid");
        await(() -> mine.stories.size() == 2 && mine.stories.get(1).question.equals("Saving at home"));
        row(mine.listView, 1).findViewById(R.id.row_delete).performClick();
        confirm();
        await(() -> CommunityRoutes.articles.size() == 1);
        assertEquals(kept, CommunityRoutes.articles.get(0).optString("articalid"));

        // another writer finds it under all articles (one's own are left out there), with no "no data" caption, and likes it
        org.robolectric.RuntimeEnvironment.getApplication()
                .getSharedPreferences("", 0).edit().clear().commit();
        AllStoryFragment all = page(newWriter(home(), "9876500016"), AllStoryFragment.class);
        await(() -> all.items.size() == 1);
        assertEquals(View.GONE, all.getView().findViewById(R.id.no_msg).getVisibility());
        row(all.storyList, 0).findViewById(R.id.row_like).performClick();
        await(() -> CommunityRoutes.articles.get(0).optString("like").equals("1"));

        // once her ten newest articles are her own, her all-articles tab still shows the first writer's
        String[] hers = new String[10];
        java.util.Arrays.setAll(hers, i -> "Dosa batter, day " + i);
        writeArticles(hers);
        Ungal_pakkam_Activity last = articlesPage(home());
        AllStoryFragment again = page(last, AllStoryFragment.class);
        await(() -> again.items.stream().anyMatch(x -> ((app.forum.support.ForumItem) x).question.equals("Herbs on the window sill")));
        loaded(last);
    }

    /** Waits until each articles tab of the page has its first page in: its "loading articles" dialog covers the page until then. */
    static void loaded(Ungal_pakkam_Activity page) throws InterruptedException {
        page(page, AllStoryFragment.class);
        await(() -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f instanceof AllStoryFragment && !closed(((AllStoryFragment) f).progressDialog)) return false;
                if (f instanceof AllStoryFragment2 && !closed(((AllStoryFragment2) f).progressDialog)) return false;
            }
            return true;
        });
    }

    static boolean closed(android.app.ProgressDialog loading) {
        return loading != null && !loading.isShowing();
    }

    /** The writer on her page writes these articles one after another; the page reloads itself after each. */
    static void writeArticles(String... headings) throws InterruptedException {
        for (String heading : headings) {
            Ungal_pakkam_Activity now = current(Ungal_pakkam_Activity.class);
            await(() -> now.questionDialog != null && now.questionDialog.isShowing());
            ((EditText) now.questionDialog.findViewById(R.id.qus_head)).setText(heading);
            now.questionDialog.findViewById(R.id.otp_edit).requestFocus();
            ((EditText) now.questionDialog.findViewById(R.id.otp_edit)).setText("Keep a small jar for coins.");
            now.questionDialog.findViewById(R.id.submit).performClick();
            confirm();
            await(() -> anyRecord(CommunityRoutes.articles, a -> a.optString("heading").equals(heading)));
            await(() -> current(Ungal_pakkam_Activity.class) != now);
            loaded(current(Ungal_pakkam_Activity.class));
            current(Ungal_pakkam_Activity.class).extra.performClick();
        }
    }

    @Test
    public void reportAnArticle() throws Exception {
        newWriter(home(), "9876500061");
        Ungal_pakkam_Activity page = current(Ungal_pakkam_Activity.class);
        await(() -> page.questionDialog != null && page.questionDialog.isShowing());
        ((EditText) page.questionDialog.findViewById(R.id.qus_head)).setText("Pickles for the rains");
        ((EditText) page.questionDialog.findViewById(R.id.otp_edit)).setText("Dry the jars in the sun.");
        page.questionDialog.findViewById(R.id.submit).performClick();
        confirm();
        String id = posted(CommunityRoutes.articles, "heading", "Pickles for the rains").optString("articalid");

        // another writer reports it from all articles with a reason and a word
        org.robolectric.RuntimeEnvironment.getApplication()
                .getSharedPreferences("", 0).edit().clear().commit();
        AllStoryFragment all = page(newWriter(home(), "9876500062"), AllStoryFragment.class);
        await(() -> all.items.stream().anyMatch(x -> ((app.forum.support.ForumItem) x).question.equals("Pickles for the rains")));
        row(all.storyList, indexOf(all.items, x -> ((app.forum.support.ForumItem) x).question.equals("Pickles for the rains"))).findViewById(R.id.row_report).performClick();
        Dialog report = dialogWith(R.id.submit_report);
        tap(report.findViewById(R.id.button_3));
        ((EditText) report.findViewById(R.id.edit_report)).setText("Not her recipe");
        report.findViewById(R.id.submit_report).performClick();
        org.json.JSONObject kept = posted(CommunityRoutes.reports, "type", "article");
        assertEquals(CommunityRoutes.users.get("9876500062").optString("id"), kept.optString("userid"));
        assertEquals(id, kept.optString("qaid"));
        assertEquals("அவதூறு கருத்து", kept.optString("rtype"));
        assertEquals("Not her recipe", kept.optString("feedback"));
    }

    @Test
    public void reportAQuestion() throws Exception {
        Forum_Activity forum = follow(register(home(), R.id.home_forum, "9876500063"), Forum_Activity.class);
        dialogWith(R.id.agree).findViewById(R.id.agree).performClick();
        await(() -> forum.questionDialog != null && forum.questionDialog.isShowing());
        ((EditText) forum.questionDialog.findViewById(R.id.otp_edit)).setText("Where can I learn kolam?");
        forum.questionDialog.findViewById(R.id.submit).performClick();
        confirm();
        String id = posted(CommunityRoutes.questions, "Question", "Where can I learn kolam?").optString("QuestionId");
        await(() -> !forum.questionDialog.isShowing());
        leave();

        // another user opens it and reports it; the dialog asks for a reason and words first
        org.robolectric.RuntimeEnvironment.getApplication()
                .getSharedPreferences("", 0).edit().clear().commit();
        Forum_Activity other = follow(register(home(), R.id.home_forum, "9876500064"), Forum_Activity.class);
        dialogWith(R.id.agree).findViewById(R.id.agree).performClick();
        await(() -> other.questionDialog != null && other.questionDialog.isShowing());
        other.questionDialog.dismiss();
        StoryFragment list = page(other, StoryFragment.class);
        await(() -> StoryFragment.storyList.stream().anyMatch(q -> "Where can I learn kolam?".equals(q.question)));
        row(list.listView, indexOf(StoryFragment.storyList, q -> "Where can I learn kolam?".equals(q.question))).performClick();
        Answer_Acvtivity answers = follow(other, Answer_Acvtivity.class);
        await(() -> answers.parentLayout.getChildCount() > 0);
        answers.parentLayout.getChildAt(0).findViewById(R.id.relaytive_spem).performClick();
        Dialog report = dialogWith(R.id.submit_report);
        report.findViewById(R.id.submit_report).performClick();
        assertEquals("எதாவது ஒரு தேர்வை தேர்வு செய்க", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        report.findViewById(R.id.button_1).performClick();
        report.findViewById(R.id.submit_report).performClick();
        assertEquals("புகார்களை பதிவிடவும்", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(report.isShowing());
        ((EditText) report.findViewById(R.id.edit_report)).setText("Asked twice");
        report.findViewById(R.id.submit_report).performClick();
        org.json.JSONObject kept = posted(CommunityRoutes.reports, "type", "question");
        assertEquals(CommunityRoutes.users.get("9876500064").optString("id"), kept.optString("userid"));
        assertEquals(id, kept.optString("qaid"));
        assertEquals("தொடர்பில்லாதது", kept.optString("rtype"));
        assertEquals("Asked twice", kept.optString("feedback"));
    }

    /** The trader's product form, filled and sent; its note leads back to the traders' screen. */
    static MainActivity_Viyapari addProduct(Add_Viyapari_Product_Activity form, String details) throws Exception {
        choose(form.categorySpinner, 1);
        choose(form.porulSpinner, 1);
        choose(form.alavuSpinner, 1);
        form.rateInput.setText("120");
        form.qualityInput.setText("First grade");
        form.detailInput.setText(details);
        form.placeInput.setText("Salem");
        form.mobileInput.setText("9876500099");
        form.submitText.performClick();
        await(() -> anyRecord(CommunityRoutes.traders, t -> t.optString("details").equals(details)));
        dialogWith(R.id.agree).findViewById(R.id.agree).performClick();
        return follow(form, MainActivity_Viyapari.class);
    }

    /** A new user signs up from the traders' own tab: the OTP form, then the shop's details and terms. */
    static MainActivity_Viyapari becomeATrader(String phone) throws Exception {
        MainActivity home = home();
        home.findViewById(R.id.viyabarangal).performClick();
        MainActivity_Viyapari traders = follow(home, MainActivity_Viyapari.class);
        traders.tabLayout.getTabAt(1).select();
        page(traders, ViyapariTabFragment.class).addButton.performClick();
        MainActivity_Vanga_Virkka entry = follow(traders, MainActivity_Vanga_Virkka.class);
        ((EditText) entry.findViewById(R.id.otp_edit)).setText(phone);
        entry.findViewById(R.id.submit).performClick();
        Activity_Login login = follow(entry, Activity_Login.class);
        await(() -> ((Spinner) login.findViewById(R.id.distict_spinner)).getCount() > 1);
        fillAndSubmit(login, "Kavitha Raman", CommunityRoutes.issuedOtp(phone));

        // the trader's sign-up: shop details and the terms, then the form once more with the OTP
        traders = follow(login, MainActivity_Viyapari.class);
        traders.tabLayout.getTabAt(1).select();
        page(traders, ViyapariTabFragment.class).addButton.performClick();
        Dialog signUp = dialog();
        ((EditText) signUp.findViewById(R.id.name_edit)).setText("Malar Stores");
        ((EditText) signUp.findViewById(R.id.address_edit)).setText("3 Market Road");
        ((EditText) signUp.findViewById(R.id.mobile_edit)).setText("9876500098");
        ((CheckBox) signUp.findViewById(R.id.check_box)).setChecked(true);
        signUp.findViewById(R.id.submit_text).performClick();
        Activity_Login shop = follow(traders, Activity_Login.class);
        await(() -> ((Spinner) shop.findViewById(R.id.distict_spinner)).getCount() > 1);
        assertEquals("Malar Stores", ((EditText) shop.findViewById(R.id.name_edit_vi)).getText().toString());
        choose(shop.findViewById(R.id.taluk_spinner), 1);
        ((EditText) shop.findViewById(R.id.otp_edit)).setText(CommunityRoutes.issuedOtp(phone));
        shop.findViewById(R.id.submit_text).performClick();
        traders = follow(shop, MainActivity_Viyapari.class);
        assertEquals(1, CommunityRoutes.users.get(phone).optInt("is_market"));
        return traders;
    }

    /** From her own tab, one product after another; the screen comes back after each. */
    static MainActivity_Viyapari addProducts(MainActivity_Viyapari traders, String... products) throws Exception {
        for (String details : products) {
            traders.tabLayout.getTabAt(1).select();
            page(traders, ViyapariTabFragment.class).addButton.performClick();
            traders = addProduct(follow(traders, Add_Viyapari_Product_Activity.class), details);
        }
        return traders;
    }

    @Test
    public void becomeATraderAddTwoProductsAndFindThemInTheTraderList() throws Exception {
        // two traders list five products each first (five at most each), so her lists page at ten
        for (String other : new String[]{"9876500072", "9876500073"}) {
            addProducts(becomeATrader(other), "Pepper" + other, "Cumin" + other, "Clove" + other, "Mace" + other, "Fennel" + other);
            org.robolectric.RuntimeEnvironment.getApplication()
                    .getSharedPreferences("", 0).edit().clear().commit();
        }
        String phone = "9876500007";
        MainActivity_Viyapari traders = addProducts(becomeATrader(phone), "Turmeric", "Chilli");
        // the screen comes back on her own tab, and its tab bar says so
        assertEquals(1, traders.tabLayout.getSelectedTabPosition());
        ViyapariTabFragment own = page(traders, ViyapariTabFragment.class);
        await(() -> own.listView.getAdapter() != null && own.listView.getAdapter().getCount() == 2);

        // the traders' tab lists them, with the product's name and the date as day-month-year
        traders.tabLayout.getTabAt(0).select();
        TraderListFragment all = page(traders, TraderListFragment.class);
        await(() -> all.listView.getAdapter() != null && all.listView.getAdapter().getCount() >= 10);
        String product = CommunityRoutes.traders.get(0).optString("product");
        await(() -> all.tempNames.contains(product));
        assertEquals(all.lines.get(all.tempNames.indexOf(product)), ((TextView) row(all.listView, 0).findViewById(R.id.prd)).getText().toString());
        assertTrue(((TextView) row(all.listView, 0).findViewById(R.id.date)).getText().toString().matches("\\d\\d-\\d\\d-\\d{4}"));

        // its filter screen pages to all twelve; the filter drops them for another district and keeps them for hers, paging again
        MainActivity_Viyapari screen = traders;
        MainActivity_Viyapari.searchButton.performClick();
        await(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TraderListFragment && f != all));
        TraderListFragment filter = page(screen, TraderListFragment.class);
        String district = CommunityRoutes.users.get(phone).optString("district");
        await(() -> filter.districtNames.contains(district) && filter.noDataText.getVisibility() == View.GONE);
        // scrolled to its end until the server has no more
        BooleanSupplier allTwelve = () -> {
            filter.listView.setSelection(filter.listView.getCount() - 1);
            return filter.listView.getAdapter().getCount() == 12 && filter.lastPage == 1;
        };
        await(allTwelve);
        choose(filter.districtSpinner, filter.districtNames.indexOf(district) == 1 ? 2 : 1);
        await(() -> filter.noDataText.getVisibility() == View.VISIBLE);
        choose(filter.districtSpinner, filter.districtNames.indexOf(district));
        await(() -> filter.listView.getVisibility() == View.VISIBLE);
        await(allTwelve);
    }

    /** The picture Glide has drawn in the view, once it has faded in over the placeholder. */
    static Bitmap drawn(android.widget.ImageView view) throws InterruptedException {
        await(() -> view.getDrawable() instanceof android.graphics.drawable.TransitionDrawable);
        return ((BitmapDrawable) ((android.graphics.drawable.TransitionDrawable) view.getDrawable()).getDrawable(1)).getBitmap();
    }

    @Test
    public void theProductPageShowsTheSoldPictureAndATapPreviewsIt() throws Exception {
        Activity_Vanga_Main_Detail detail = soldProductPage("9876500052", "Lotus garlands");
        android.widget.ImageView first = ((android.view.ViewGroup) detail.findViewById(R.id.list_imageview)).getChildAt(0).findViewById(R.id.img_zview);
        // the sold picture is square: it comes fitted into the page, and again into the preview a tap opens
        Bitmap picture = drawn(first);
        assertEquals(picture.getWidth(), picture.getHeight());
        assertTrue(first.getWidth() > 0 && first.getHeight() > 0);
        first.performClick();
        Bitmap preview = drawn(dialogWith(R.id.imageview).findViewById(R.id.imageview));
        assertEquals(preview.getWidth(), preview.getHeight());
    }

    /** Taps a view as a user does: it has a size, and scrolled to if need be, it is on screen, inside the window's width. */
    static void tap(View view) throws InterruptedException {
        await(() -> view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        await(() -> view.getGlobalVisibleRect(new android.graphics.Rect()));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue("past the window's edge", at[0] >= 0 && at[0] + view.getWidth() <= view.getRootView().getWidth());
        view.performClick();
    }

    @Test
    public void theTraderDetailDialsTheShopPhoneAndTheTraderDeletesHerProduct() throws Exception {
        MainActivity_Viyapari traders = becomeATrader("9876500071");
        traders.tabLayout.getTabAt(1).select();
        page(traders, ViyapariTabFragment.class).addButton.performClick();
        addProduct(follow(traders, Add_Viyapari_Product_Activity.class), "Tamarind");

        // the traders from home: a row opens the detail page, whose shop-phone row dials the phone typed at sign-up
        MainActivity home = home();
        home.findViewById(R.id.viyabarangal).performClick();
        MainActivity_Viyapari screen = follow(home, MainActivity_Viyapari.class);
        TraderListFragment all = page(screen, TraderListFragment.class);
        await(() -> all.listView.getChildCount() > 0);
        tap(all.listView.getChildAt(0).findViewById(R.id.joblay));
        Product_detail detail = follow(screen, Product_detail.class);
        // its rows stack: name, shop, address, taluk, district, phone, then the shop's phone
        android.view.ViewGroup rows = detail.findViewById(R.id.linear_view);
        View shopPhone = rows.getChildAt(6);
        assertEquals("கடையின் தொலைபேசி", ((TextView) shopPhone.findViewById(R.id.text_head)).getText().toString());
        tap(shopPhone.findViewById(R.id.text_head_detail));
        assertEquals(rows.getChildAt(5).getBottom(), shopPhone.getTop());
        assertEquals("tel:9876500098", shadowOf(detail).getNextStartedActivity().getData().toString());

        // her own tab: delete, yes; the server drops it and her list empties
        screen.tabLayout.getTabAt(1).select();
        ViyapariTabFragment own = page(screen, ViyapariTabFragment.class);
        await(() -> own.listView.getChildCount() == 1);
        tap(own.listView.getChildAt(0).findViewById(R.id.delete));
        confirm();
        await(() -> !anyRecord(CommunityRoutes.traders, t -> t.optString("details").equals("Tamarind")));
        await(() -> own.noDataText.getVisibility() == View.VISIBLE);
    }

    // ---- rules -------------------------------------------------------------------------------

    @Test
    public void aWrongOtpOrAnEmptyNameSendsNothing() throws Exception {
        String phone = "9876500009";
        Activity_Login login = phoneScreen(home(), R.id.home_forum, phone);
        login.findViewById(R.id.submit_text).performClick();
        assertNotNull(((EditText) login.findViewById(R.id.otp_edit)).getError());
        // an OTP but no name: the form stops at the first empty field
        ((EditText) login.findViewById(R.id.otp_edit)).setText("1234");
        login.findViewById(R.id.submit_text).performClick();
        assertNotNull(((EditText) login.findViewById(R.id.name_edit)).getError());

        fillAndSubmit(login, "Kavitha Raman", "0000".equals(CommunityRoutes.issuedOtp(phone)) ? "1111" : "0000");
        // the server's answer has come back once the progress dialog closes
        await(() -> !login.progressDialog.isShowing() && ((EditText) login.findViewById(R.id.otp_edit)).getError() != null);
        assertNull(CommunityRoutes.users.get(phone));
        assertEquals("", new PrefsHelper().getStringPref(login, "mobile_no"));
    }

    @Test
    public void aFilterWithNoMatchShowsTheNoDataText() throws Exception {
        MainActivity home = home();
        Activity_Vanga_New list = buyList(home);
        // no product was sold in this district
        filterByDistrict(list, "\u0bae\u0ba4\u0bc1\u0bb0\u0bc8");
        await(() -> list.nodataText.getVisibility() == View.VISIBLE);
        assertEquals(0, list.items.size());
    }
}
