package stubs;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The market-rate tools' seller_count.php (rates.example and sampleco.example, /vivasayam/post_area/):
 * action get_pro_market lists the products and markets, get_market_report gives one product's rate
 * per market for each day between start_date and end_date (dd-MM-yyyy), get_daily_rates gives the
 * home screen's current rates (gold/fuel, categories, markets, each product's latest rates). The rates ship in
 * stubs/data/tools_market_rates.json; rates posted with action add_rate are kept in memory and
 * reported with them.
 */
public final class ToolsRoutes implements Routes {

    static JSONObject data;
    static final List<JSONObject> added = new ArrayList<>();

    @Override
    public void register(StubServer s) {
        for (String host : new String[]{"rates.example", "sampleco.example"}) {
            s.on(host, "/vivasayam/post_area/seller_count.php", this::sellerCount);
        }
    }

    static synchronized JSONObject data() throws Exception {
        if (data == null) {
            String dir = System.getProperty("stubs.data", "stubs/data");
            data = new JSONObject(new String(Files.readAllBytes(Paths.get(dir, "tools_market_rates.json")), StandardCharsets.UTF_8));
        }
        return data;
    }

    Object sellerCount(Request r) throws Exception {
        String action = r.param("action", "");
        if (action.equals("get_pro_market")) {
            JSONArray products = new JSONArray();
            JSONArray all = data().getJSONArray("products");
            for (int i = 0; i < all.length(); i++) {
                JSONObject p = all.getJSONObject(i);
                products.put(new JSONObject().put("id", p.getInt("id")).put("itemname", p.getString("itemname")));
            }
            JSONArray markets = new JSONArray();
            JSONArray names = data().getJSONArray("markets");
            for (int i = 0; i < names.length(); i++) {
                markets.put(new JSONObject().put("mname", names.getString(i)));
            }
            return new JSONArray().put(new JSONObject().put("product", products)).put(new JSONObject().put("market", markets)).toString();
        }
        if (action.equals("add_rate")) {
            synchronized (added) {
                added.add(new JSONObject().put("date", r.param("date")).put("product", Integer.parseInt(r.param("product_id")))
                        .put("market", r.param("market")).put("rate", r.param("rate")));
            }
            return "[{\"status\":\"success\"}]";
        }
        if (action.equals("get_daily_rates")) {
            return daily().toString();
        }
        if (action.equals("get_market_report")) {
            return report(r.param("start_date", ""), r.param("end_date", ""), r.param("product_id", "")).toString();
        }
        return "[]";
    }

    /**
     * The home screen's sync: gold/fuel rates, the categories, the markets (each naming its unit
     * column) and one row per product with its latest rate and its unit in each market (rates
     * posted with add_rate included).
     */
    static JSONObject daily() throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy");
        JSONArray markets = data().getJSONArray("markets");
        JSONArray marketRows = new JSONArray();
        for (int i = 0; i < markets.length(); i++) {
            // m_qnt names the daily column that holds the market's unit ("<market>_qnt"), as in
            // get_market_report; the app reads it with getColumnIndexOrThrow.
            marketRows.put(new JSONObject().put("id", i + 1).put("mname", markets.getString(i)).put("m_qnt", markets.getString(i) + "_qnt"));
        }
        List<JSONObject> all = new ArrayList<>();
        JSONArray rates = data().getJSONArray("rates");
        for (int i = 0; i < rates.length(); i++) {
            all.add(rates.getJSONObject(i));
        }
        synchronized (added) {
            all.addAll(added);
        }
        JSONArray daily = new JSONArray();
        JSONArray products = data().getJSONArray("products");
        for (int i = 0; i < products.length(); i++) {
            JSONObject p = products.getJSONObject(i);
            JSONObject row = new JSONObject().put("id", p.getInt("id")).put("cid", String.valueOf(p.getInt("cid")))
                    .put("item_name", p.getString("itemname")).put("imgurl", "");
            for (int m = 0; m < markets.length(); m++) {
                row.put(markets.getString(m) + "_qnt", p.getString("unit"));
            }
            Date latest = null;
            Map<String, Date> when = new LinkedHashMap<>();
            for (JSONObject rate : all) {
                if (rate.getInt("product") != p.getInt("id")) {
                    continue;
                }
                Date d = f.parse(rate.getString("date"));
                String market = rate.getString("market");
                if (!when.containsKey(market) || !d.before(when.get(market))) {
                    when.put(market, d);
                    row.put(market, rate.getString("rate"));
                }
                if (latest == null || d.after(latest)) {
                    latest = d;
                }
            }
            row.put("cdate", latest == null ? "" : new SimpleDateFormat("yyyy-MM-dd").format(latest) + " 18:00:00");
            daily.put(row);
        }
        return new JSONObject().put("gold", data().getJSONObject("gold")).put("category", data().getJSONArray("categories"))
                .put("market", marketRows).put("daily", daily);
    }

    /**
     * One row per day that has a rate for the product: cdate (yyyy-MM-dd, as the daily rates give
     * it), then each market's rate and unit.
     */
    static JSONArray report(String start, String end, String productId) throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy");
        f.setLenient(false);
        Date from, to;
        int product;
        try {
            from = f.parse(start);
            to = f.parse(end);
            product = Integer.parseInt(productId.trim());
        } catch (ParseException | NumberFormatException e) {
            return new JSONArray();
        }
        String unit = "";
        JSONArray products = data().getJSONArray("products");
        for (int i = 0; i < products.length(); i++) {
            if (products.getJSONObject(i).getInt("id") == product) {
                unit = products.getJSONObject(i).getString("unit");
            }
        }
        List<JSONObject> all = new ArrayList<>();
        JSONArray rates = data().getJSONArray("rates");
        for (int i = 0; i < rates.length(); i++) {
            all.add(rates.getJSONObject(i));
        }
        JSONArray markets = data().getJSONArray("markets");
        synchronized (added) {
            all.addAll(added);
        }
        Map<Date, JSONObject> rows = new java.util.TreeMap<>();
        for (JSONObject rate : all) {
            Date d = f.parse(rate.getString("date"));
            if (rate.getInt("product") != product || d.before(from) || d.after(to)) {
                continue;
            }
            JSONObject row = rows.get(d);
            if (row == null) {
                row = new JSONObject().put("cdate", new SimpleDateFormat("yyyy-MM-dd").format(d));
                for (int i = 0; i < markets.length(); i++) {
                    row.put(markets.getString(i), "").put(markets.getString(i) + "_qnt", "");
                }
                rows.put(d, row);
            }
            row.put(rate.getString("market"), rate.getString("rate")).put(rate.getString("market") + "_qnt", unit);
        }
        return new JSONArray(new ArrayList<>(rows.values()));
    }
}
