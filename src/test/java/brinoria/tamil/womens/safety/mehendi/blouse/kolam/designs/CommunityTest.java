package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import app.callbacks.SellerItem;
import app.ui.DatabaseHelper;
import app.ui.PrefsHelper;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Login;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Vanga_New;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_selling_Product;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_wanted_product;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.MainActivity_Vanga_Virkka;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Ungal_pakkam_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.New_Seller_Wanted_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Answer_Acvtivity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Forum_Activity;
import stubs.CommunityRoutes;
import stubs.StubServer;

/**
 * Community: registration and login by OTP, buy and sell, wanted items, the forum and one's own
 * articles, on the app's screens against the replacement server; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    @Before
    public void server() throws Exception {
        StubServer.startOnce();
        // the home screen's first start copies agri_sample_db (districts and taluks) into the app
        new DatabaseHelper(RuntimeEnvironment.getApplication(), 1).createDatabase();
        // and makes the local tables: the likes given and the categories and products the buy and sell forms fill
        SQLiteDatabase myDB = RuntimeEnvironment.getApplication().openOrCreateDatabase("myDB", 0, null);
        myDB.execSQL("create table if not exists qus_like_table (sno integer not null primary key autoincrement,q_id integer)");
        myDB.execSQL("create table if not exists ans_like_table (sno integer not null primary key autoincrement,a_id integer)");
        myDB.execSQL("create table if not exists artical_like_table (sno integer not null primary key autoincrement,a_id integer)");
        myDB.execSQL("create table if not exists sale_buy_category_table (id integer not null,category varchar)");
        myDB.execSQL("create table if not exists sale_buy_product_table (id integer not null,product varchar,cid varchar,imgurl varchar)");
    }

    /** Runs the main looper until the condition holds (workers answer on their own threads). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Chooses a row; the screens' listeners let the spinner's own first selection pass. */
    private static void choose(Spinner spinner, int row) {
        spinner.setSelection(row);
        shadowOf(Looper.getMainLooper()).idle();
        spinner.setSelection(row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the screen's "shall I submit?" question with its positive button. */
    private static void confirm() {
        shadowOf(Looper.getMainLooper()).idle();
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static Intent next(Activity activity) throws InterruptedException {
        final Intent[] started = new Intent[1];
        // once taken, the intent stays: await asks the condition again after it first holds
        await(() -> started[0] != null || (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The home screen opens the forum; with no number saved its account button leads to the phone screen. */
    private static Activity_Login phoneScreen(String phone, int clickType) throws InterruptedException {
        Intent intent = new Intent().putExtra("click_type", clickType).putExtra("color", "#00796b");
        MainActivity_Vanga_Virkka entry = Robolectric.buildActivity(MainActivity_Vanga_Virkka.class, intent).setup().get();
        ((EditText) entry.findViewById(R.id.otp_edit)).setText(phone);
        entry.findViewById(R.id.submit).performClick();
        Intent form = next(entry);
        assertEquals(Activity_Login.class.getName(), form.getComponent().getClassName());
        assertEquals(phone, form.getStringExtra("phone"));
        Activity_Login login = Robolectric.buildActivity(Activity_Login.class, form).setup().get();
        await(() -> ((Spinner) login.findViewById(R.id.distict_spinner)).getCount() > 1);
        return login;
    }

    private static void fillAndSubmit(Activity_Login login, String otp) throws InterruptedException {
        ((EditText) login.findViewById(R.id.name_edit)).setText("Malar");
        ((EditText) login.findViewById(R.id.address_edit)).setText("12 North Street");
        Spinner district = login.findViewById(R.id.distict_spinner);
        district.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        district.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> ((Spinner) login.findViewById(R.id.taluk_spinner)).getCount() > 1);
        ((Spinner) login.findViewById(R.id.taluk_spinner)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.otp_edit)).setText(otp);
        login.findViewById(R.id.submit_text).performClick();
    }

    private static Activity_Login registered(String phone) throws InterruptedException {
        Activity_Login login = phoneScreen(phone, 1);
        fillAndSubmit(login, CommunityRoutes.issuedOtp(phone));
        await(() -> phone.equals(new PrefsHelper().getStringPref(login, "mobile_no")));
        return login;
    }

    // ---- jobs -------------------------------------------------------------------------------

    @Test
    public void registerAndLogInWithTheIssuedOtp() throws Exception {
        Activity_Login login = registered("9876500001");
        Intent forum = next(login);
        assertEquals(Forum_Activity.class.getName(), forum.getComponent().getClassName());
        assertEquals("Malar", new PrefsHelper().getStringPref(login, "user_name"));
        // a second visit finds the number registered and brings its record back
        Activity_Login again = phoneScreen("9876500001", 1);
        assertEquals("Malar", ((EditText) again.findViewById(R.id.name_edit)).getText().toString());
    }

    @Test
    public void addWantedItemThenFindItInTheListAndTheFilter() throws Exception {
        registered("9876500002");
        Add_wanted_product form = Robolectric.buildActivity(Add_wanted_product.class,
                new Intent().putExtra("category", "1")).setup().get();
        await(() -> form.categorySpinner.getCount() > 1 && form.unitSpinner.getCount() > 1);
        form.categorySpinner.setSelection(1);
        form.categorySpinner.setSelection(1);
        await(() -> form.porulSpinner.getCount() > 1);
        form.porulSpinner.setSelection(1);
        form.porulSpinner.setSelection(1);
        form.unitSpinner.setSelection(1);
        form.unitSpinner.setSelection(1);
        form.unitInput.setText("10");
        form.rateInput.setText("250");
        form.districtSpinner.setSelection(1);
        form.districtSpinner.setSelection(1);
        await(() -> form.talukSpinner.getCount() > 1);
        form.talukSpinner.setSelection(1);
        form.talukSpinner.setSelection(1);
        form.detailInput.setText("Fresh");
        form.submitText.performClick();
        await(() -> CommunityRoutes.wanted.stream().anyMatch(x -> x.optString("other").equals("Fresh")));

        // wanted items are listed on the category's wanted screen (Activity_Vanga_New lists items for sale)
        New_Seller_Wanted_Activity list = Robolectric.buildActivity(New_Seller_Wanted_Activity.class,
                new Intent().putExtra("category", "1").putExtra("porul", "")).setup().get();
        await(() -> list.sellerItems.stream().anyMatch(x -> "Fresh".equals(((SellerItem) x).other)));
    }

    @Test
    public void addAProductWithAnImageThenFindItInTheListAndTheFilter() throws Exception {
        registered("9876500006");
        // the seller's form, as the seller list opens it once the account may add
        Add_selling_Product form = Robolectric.buildActivity(Add_selling_Product.class).setup().get();
        await(() -> form.porulCategorySpinner.getCount() > 1 && form.districtSpinner.getCount() > 1);
        choose(form.porulCategorySpinner, 1);
        await(() -> form.porulSpinner.getCount() > 1);
        choose(form.porulSpinner, 1);
        await(() -> form.alavuSpinner.getCount() > 1);
        choose(form.alavuSpinner, 1);
        form.unitInput.setText("5");
        form.rateInput.setText("40");
        choose(form.districtSpinner, 1);
        await(() -> form.talukSpinner.getCount() > 1);
        choose(form.talukSpinner, 1);
        form.detailInput.setText("Jasmine garlands");
        form.placeInput.setText("Madurai");

        // the camera tile opens the gallery; the picked picture comes back and joins the strip
        File picture = new File(form.getCacheDir(), "flower.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        form.uploadImageView.performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        await(() -> form.imagePaths.size() == 1);

        form.submitText.performClick();
        await(() -> CommunityRoutes.sellers.stream().anyMatch(x -> x.optString("details").equals("Jasmine garlands")
                && x.optJSONArray("images") != null && x.optJSONArray("images").length() == 1));
        String category = CommunityRoutes.sellers.get(0).optString("cid");
        String district = CommunityRoutes.sellers.get(0).optString("district");

        // the category's list shows it, and so does the filter by its district
        Activity_Vanga_New list = Robolectric.buildActivity(Activity_Vanga_New.class,
                new Intent().putExtra("category", category).putExtra("porul", "")).setup().get();
        await(() -> list.listView.getAdapter() != null && list.listView.getAdapter().getCount() > 0);
        fetchesDone();
        list.districtSpinner.setText(district);
        list.loadItems(district, "", category, "", list.sortOrder);
        await(() -> list.listView.getAdapter() != null && list.listView.getAdapter().getCount() > 0);
        fetchesDone();
    }

    /** The list's page fetches (the first page and the next one its scrolling asks for) have answered. */
    private static void fetchesDone() throws InterruptedException {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof app.callbacks.SellerFetchThread) {
                t.join(15000);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void postAQuestionAnswerItAndLikeTheAnswer() throws Exception {
        registered("9876500003");
        Forum_Activity forum = Robolectric.buildActivity(Forum_Activity.class, new Intent().putExtra("registred", 1)).setup().get();
        forum.continueAfterTerms();
        await(() -> forum.questionDialog != null && forum.questionDialog.isShowing());
        ((EditText) forum.questionDialog.findViewById(R.id.otp_edit)).setText("How do I start a tailoring unit?");
        forum.questionDialog.findViewById(R.id.submit).performClick();
        confirm();
        await(() -> CommunityRoutes.questions.stream().anyMatch(q -> q.optString("Question").startsWith("How do I")));

        String id = CommunityRoutes.questions.get(0).optString("QuestionId");
        Answer_Acvtivity answers = Robolectric.buildActivity(Answer_Acvtivity.class,
                // as the forum's question list opens it: the id as a number, the like count as text
                new Intent().putExtra("qus_id", Integer.parseInt(id)).putExtra("question", "How do I start a tailoring unit?")
                        .putExtra("date", "").putExtra("name", "Malar").putExtra("likecount", "0").putExtra("imgurl", "")
                        .putExtra("color", "#00796b").putExtra("id", 0)).setup().get();
        answers.findViewById(R.id.new_ans).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_ans)).setText("Start with a small order book.");
        dialog.findViewById(R.id.submit_ans).performClick();
        confirm();
        await(() -> CommunityRoutes.answers.stream().anyMatch(a -> a.optString("QuestionId").equals(id)));

        // the answer's card shows under the question; its like button counts one like on the server
        Answer_Acvtivity reopened = Robolectric.buildActivity(Answer_Acvtivity.class, answers.getIntent()).setup().get();
        await(() -> reopened.parentLayout.getChildCount() > 1);
        reopened.parentLayout.getChildAt(1).findViewById(R.id.relaytive_like).performClick();
        await(() -> CommunityRoutes.answers.stream().anyMatch(a -> a.optString("QuestionId").equals(id) && a.optString("like").equals("1")));
    }

    @Test
    public void addAnArticleToYourPage() throws Exception {
        registered("9876500004");
        Ungal_pakkam_Activity page = Robolectric.buildActivity(Ungal_pakkam_Activity.class, new Intent().putExtra("registred", 1)).setup().get();
        page.continueAfterTerms();
        ((EditText) page.questionDialog.findViewById(R.id.qus_head)).setText("Saving at home");
        ((EditText) page.questionDialog.findViewById(R.id.otp_edit)).setText("Keep a small jar for coins.");
        page.questionDialog.findViewById(R.id.submit).performClick();
        confirm();
        await(() -> CommunityRoutes.articles.stream().anyMatch(a -> a.optString("heading").contains("Saving")));
    }

    // ---- rules -------------------------------------------------------------------------------

    @Test
    public void aWrongOtpIsRefusedAndEmptyRequiredFieldsStopTheForm() throws Exception {
        String phone = "9876500005";
        Activity_Login login = phoneScreen(phone, 1);
        login.findViewById(R.id.otp_edit).performClick();
        ((EditText) login.findViewById(R.id.otp_edit)).setText("1");
        login.findViewById(R.id.submit_text).performClick();
        // no name: the form stops at the first empty field and nothing is sent
        assertNotNull(((EditText) login.findViewById(R.id.name_edit)).getError());

        fillAndSubmit(login, "0000".equals(CommunityRoutes.issuedOtp(phone)) ? "1111" : "0000");
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(CommunityRoutes.users.get(phone));
        assertEquals("", new PrefsHelper().getStringPref(login, "mobile_no"));
    }

    @Test
    public void aFilterWithNoMatchShowsTheNoDataText() throws Exception {
        Activity_Vanga_New list = Robolectric.buildActivity(Activity_Vanga_New.class,
                new Intent().putExtra("category", "999").putExtra("porul", "")).setup().get();
        await(() -> ((TextView) list.findViewById(R.id.nodata_txt)).getVisibility() == android.view.View.VISIBLE);
        assertEquals(0, ((ListView) list.findViewById(R.id.list)).getAdapter() == null ? 0
                : ((ListView) list.findViewById(R.id.list)).getAdapter().getCount());
    }
}
