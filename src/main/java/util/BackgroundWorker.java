// Callers: new BackgroundWorker(kind, owner, payload).start() in Summary (2), Viewbudget (3), MainActivity (4), PostExecuteTask (6 Add_selling_Product), Add_wanted_product (7, 8), Main_story (10), StoryFragment (12), StoryListFragment (13), Shop (14).
package util;

import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.budget.BudgetSummaryFragment;
import app.forum.support.ForumItem;
import app.network.ApiClient;
import app.quadevik.NetworkHelper;
import app.stories.StoryFragment;
import app.stories.StoryListFragment;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Budget_planner.Viewbudget;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_selling_Product;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_wanted_product;

/**
 * Worker thread: the kind picks the background work for the owner; payload is the Handler told
 * when it ends (kind 8 takes the request JSONObject instead and tells nobody).
 */
public final class BackgroundWorker extends Thread {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public BackgroundWorker(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        try {
            switch (kind) {
                case 2:
                case 3:
                    // The budget CSV: the menu item has just written it on the main thread, where
                    // its toasts can show (here they throw, and the export's catch closes the
                    // shared database); the handler reports it.
                    break;
                case 4: {
                    // The database move: the bundled Womens.db and galtara.db are copied into the
                    // app's databases (agri_sample_db is copied on the caller).
                    new app.ui.DatabaseHelper((Context) owner, 0).createDatabase();
                    new app.ui.DatabaseHelper((Context) owner, 2).createDatabase();
                    break;
                }
                case 6:
                    loadUnits(((Add_selling_Product) owner).unitList);
                    break;
                case 7:
                    loadUnits(((Add_wanted_product) owner).selectedItems);
                    break;
                case 8: {
                    // Refreshes the local category and product tables the form's spinners read.
                    JSONObject request = (JSONObject) payload;
                    request.put("mode", "category");
                    request.put("action", "search");
                    String response = NetworkHelper.makeJsonServiceCall("https://app.example/magalirmattum/post_area/seller_buyer_all.php", request);
                    Add_wanted_product activity = (Add_wanted_product) owner;
                    JSONArray array = new JSONArray(response);
                    JSONArray categories = array.getJSONObject(0).getJSONArray("category");
                    if (categories.length() > 0) {
                        activity.database.execSQL("DELETE from sale_buy_category_table");
                        for (int i = 0; i < categories.length(); i++) {
                            ContentValues values = new ContentValues();
                            values.put("id", categories.getJSONObject(i).getString("id"));
                            values.put("category", categories.getJSONObject(i).getString("cname"));
                            activity.database.insert("sale_buy_category_table", null, values);
                        }
                    }
                    JSONArray products = array.getJSONObject(1).getJSONArray("product");
                    if (products.length() > 0) {
                        activity.database.execSQL("DELETE from sale_buy_product_table");
                        for (int i = 0; i < products.length(); i++) {
                            JSONObject item = products.getJSONObject(i);
                            ContentValues values = new ContentValues();
                            values.put("id", item.getString("id"));
                            values.put("product", item.getString("pname"));
                            values.put("cid", item.getString("cid"));
                            values.put("imgurl", item.getString("imgurl"));
                            activity.database.insert("sale_buy_product_table", null, values);
                        }
                    }
                    return;
                }
                case 12: {
                    StoryFragment fragment = (StoryFragment) owner;
                    String response = new ApiClient(fragment.getActivity()).sendRequest("https://questions.example/post_area/ques_ans.php", fragment.lastId, "fourm_qustion");
                    String lastId = fragment.lastId;
                    onMain(() -> {
                        fragment.total = readQuestions(response, StoryFragment.storyList, lastId);
                        if (fragment.total > 0) {
                            fragment.lastId = StoryFragment.storyList.get(StoryFragment.storyList.size() - 1).questionId;
                        }
                        return null;
                    });
                    return;
                }
                case 13: {
                    StoryListFragment fragment = (StoryListFragment) owner;
                    String response = new ApiClient(fragment.getActivity()).sendRequest("https://questions.example/post_area/ques_ans.php", fragment.lastId, "my_questions");
                    onMain(() -> {
                        fragment.count = readQuestions(response, fragment.storyList, fragment.lastId);
                        if (fragment.count > 0) {
                            fragment.lastId = fragment.storyList.get(fragment.storyList.size() - 1).questionId;
                        }
                        return null;
                    });
                    return;
                }
                case 11:
                    // The older market-rate home (Main_market): the same sync into its "mydb".
                    syncMarketRates(((brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.market_rate.activity.Main_market) owner).database);
                    break;
                case 15:
                    // Market rates (PribeLorHome): today's rates from the server into "mydb".
                    syncMarketRates(((brinoria.tamilnadu.market.rates.library.activity.PribeLorHome) owner).getSqlDb());
                    break;
                case 10: {
                    // Main_story: the story categories from the story server.
                    JSONObject request = new JSONObject();
                    request.put("action", "get_story_cat");
                    JSONArray array = new JSONArray(ApiClient.postForm(app.tasks.DialogHost.STORY_URL, request));
                    java.util.ArrayList items = ((brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.katurigal.Main_story) owner).items;
                    for (int i = 0; i < array.length(); i++) {
                        app.tasks.StoryItem item = new app.tasks.StoryItem();
                        item.id = array.getJSONObject(i).getString("id");
                        item.title = array.getJSONObject(i).getString("title");
                        item.image = array.getJSONObject(i).getString("image");
                        items.add(item);
                    }
                    break;
                }
                case 14: {
                    // Shop: shop_list.db (the item catalogue) copied from the assets once.
                    brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.shopping_list.Shop shop =
                            (brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.shopping_list.Shop) owner;
                    new app.shoplist.ShopDatabaseHelper(shop).copyFromAssets();
                    shop.prefs.putIntPref(shop.getApplicationContext(), "shoplist", 1);
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
            Log.e("BackgroundWorker", "kind " + kind + ": " + e);
        }
        if (payload instanceof Handler) {
            ((Handler) payload).sendEmptyMessage(0);
        }
    }

    /**
     * Changes a list that an adapter shows on the handler's (main) thread and tells the handler in
     * the same step, so the list view never lays out a list changed behind its back.
     */
    private void onMain(java.util.concurrent.Callable<?> update) {
        Handler handler = (Handler) payload;
        handler.post(() -> {
            try {
                update.call();
            } catch (Exception e) {
                Log.e("BackgroundWorker", "kind " + kind + ": " + e);
            }
            handler.dispatchMessage(handler.obtainMessage(0));
        });
    }

    /**
     * Replaces the market-rate tables (gold_table, category_table, market_table,
     * daily_detail_table) with the server's current rates. Each market is a column of
     * daily_detail_table, added when it first appears.
     */
    public static void syncMarketRates(android.database.sqlite.SQLiteDatabase db) throws Exception {
        JSONObject request = new JSONObject();
        request.put("action", "get_daily_rates");
        String response = ApiClient.postForm("https://rates.example/vivasayam/post_area/seller_count.php", request);
        JSONObject data = new JSONObject(response);
        db.beginTransaction();
        try {
            db.execSQL("DELETE FROM gold_table");
            JSONObject gold = data.getJSONObject("gold");
            db.execSQL("INSERT INTO gold_table VALUES (?,?,?,?,?,?,?)", new Object[]{1, gold.getString("date"),
                    gold.getString("gold"), gold.getString("silver"), gold.getString("petrol"), gold.getString("diesel"), gold.getString("iron")});
            db.execSQL("DELETE FROM category_table");
            JSONArray categories = data.getJSONArray("category");
            for (int i = 0; i < categories.length(); i++) {
                db.execSQL("INSERT INTO category_table VALUES (?,?)", new Object[]{categories.getJSONObject(i).getInt("id"), categories.getJSONObject(i).getString("cname")});
            }
            db.execSQL("DELETE FROM market_table");
            JSONArray markets = data.getJSONArray("market");
            android.database.Cursor columns = db.rawQuery("SELECT * FROM daily_detail_table LIMIT 0", null);
            java.util.List<String> have = new java.util.ArrayList<>(java.util.Arrays.asList(columns.getColumnNames()));
            columns.close();
            for (int i = 0; i < markets.length(); i++) {
                JSONObject market = markets.getJSONObject(i);
                db.execSQL("INSERT INTO market_table VALUES (?,?,?)", new Object[]{market.getInt("id"), market.getString("mname"), market.getString("m_qnt")});
                if (!have.contains(market.getString("mname"))) {
                    db.execSQL("ALTER TABLE daily_detail_table ADD COLUMN \"" + market.getString("mname") + "\" VARCHAR");
                }
                // m_qnt names the column holding this market's unit for each product.
                if (!have.contains(market.getString("m_qnt")) && !market.getString("m_qnt").equals(market.getString("mname"))) {
                    db.execSQL("ALTER TABLE daily_detail_table ADD COLUMN \"" + market.getString("m_qnt") + "\" VARCHAR");
                    have.add(market.getString("m_qnt"));
                }
            }
            db.execSQL("DELETE FROM daily_detail_table");
            JSONArray items = data.getJSONArray("daily");
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                ContentValues values = new ContentValues();
                values.put("id", item.getInt("id"));
                values.put("cid", item.getString("cid"));
                values.put("item_name", item.getString("item_name"));
                values.put("cdate", item.getString("cdate"));
                values.put("imgurl", item.optString("imgurl", ""));
                for (int j = 0; j < markets.length(); j++) {
                    String name = markets.getJSONObject(j).getString("mname");
                    values.put("\"" + name + "\"", item.optString(name, ""));
                    String unitColumn = markets.getJSONObject(j).getString("m_qnt");
                    values.put("\"" + unitColumn + "\"", item.optString(unitColumn, ""));
                }
                db.insert("daily_detail_table", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Measurement names from weather_post.php, after a prompt row. */
    public static void loadUnits(ArrayList list) throws Exception {
        JSONObject request = new JSONObject();
        request.put("action", "get_measurement");
        String response = ApiClient.postForm("https://server.example/post_area/weather_post.php", request);
        JSONArray array = new JSONArray(response);
        list.clear();
        list.add("\u0b85\u0bb3\u0bb5\u0bc1...");
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getJSONObject(i).getString("name"));
        }
    }

    /**
     * Question rows (QuestionId, Question, Name, like, AskedDate, image, answercount) appended to
     * list; a first page ("0") replaces it. Returns the rows read, 0 at the end of the list.
     */
    public static int readQuestions(String response, ArrayList<ForumItem> list, String lastId) throws Exception {
        JSONArray array = new JSONArray(response);
        if (lastId.equals("0")) {
            list.clear();
        }
        if (array.length() == 0 || array.getJSONObject(0).has("NoData")) {
            return 0;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject row = array.getJSONObject(i);
            ForumItem item = new ForumItem();
            item.questionId = row.getString("QuestionId");
            item.likeCount = row.getInt("QuestionId");
            item.question = row.getString("Question");
            item.name = row.getString("Name");
            item.status = row.getString("like");
            item.date = row.getString("AskedDate");
            item.imagePath = row.getString("image");
            item.answerCount = row.getString("answercount");
            item.userId = row.optString("userid");
            list.add(item);
        }
        return array.length();
    }
}
