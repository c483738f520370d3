package stubs;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The community screens' post_area/*.php paths (buy and sell, traders, your page, forum): users
 * registered with the OTP this server issued, products for sale, wanted items, traders' listings,
 * articles, questions, answers, likes, reports and the pictures uploaded with them (served back under
 * post_area/images/), all kept in memory; every list is computed from what was posted. Its JSON goes
 * out as PHP's json_encode writes it, non-ASCII characters escaped. The product catalogue ships in stubs/data/community_catalog.json.
 */
public final class CommunityRoutes implements Routes {

    static final String[] HOSTS = {"backend.example", "api.example", "app.example", "service.example", "server.example",
            "seller-api.example", "app-server.example", "market.example", "marketplace.example", "uploads.example",
            "questions.example", "api-host.example"};
    static final String[] PREFIXES = {"/post_area/", "/app/post_area/", "/magalirmattum/post_area/"};
    static final int PAGE = 10;
    /** Free listings a seller may keep at once (seller_count answers "not_allow" at this count). */
    static final int FREE_LISTINGS = 5;

    /** phone -> the OTP last issued for it */
    static final Map<String, String> otps = new LinkedHashMap<>();
    /** phone -> user record (id, name, phone, email, district, taluk, address, otp, market_*, alt_mobile, is_market, state) */
    public static final Map<String, JSONObject> users = new LinkedHashMap<>();
    public static final List<JSONObject> sellers = new ArrayList<>(), wanted = new ArrayList<>(), traders = new ArrayList<>();
    public static final List<JSONObject> articles = new ArrayList<>(), questions = new ArrayList<>(), answers = new ArrayList<>();
    public static final List<JSONObject> reports = new ArrayList<>();
    /** uploaded pictures by the name the lists give them */
    static final Map<String, byte[]> uploads = new LinkedHashMap<>();
    static final Random random = new Random();
    static int nextId = 1;
    static JSONObject catalog;

    /** The OTP this server last issued for a phone number (what the user reads from the SMS). */
    public static synchronized String issuedOtp(String phone) {
        return otps.get(phone);
    }

    @Override
    public void register(StubServer s) {
        Map<String, Handler> paths = new LinkedHashMap<>();
        paths.put("registration.php", this::registration);
        paths.put("active_inactive.php", this::activeInactive);
        paths.put("seller_count.php", this::sellerCount);
        paths.put("seller_buyer_all.php", this::sellerBuyerAll);
        paths.put("new_seller_view.php", this::newSellerView);
        paths.put("weather_post.php", this::weatherPost);
        paths.put("marketeer.php", this::marketeer);
        paths.put("insert_yourpage.php", this::insertYourPage);
        paths.put("view_yourpage.php", r -> articleList(r, false));
        paths.put("view_userid_yourPage.php", r -> articleList(r, true));
        paths.put("like_dislike.php", this::likeDislike);
        paths.put("feedback.php", this::feedback);
        paths.put("ques_ans.php", this::quesAns);
        paths.put("insert_question.php", this::insertQuestion);
        paths.put("insert_answer.php", this::insertAnswer);
        s.on("uploads.example", "/post_area/images/*", r -> {
            synchronized (CommunityRoutes.class) {
                return uploads.get(Paths.get(r.path).getFileName().toString());
            }
        });
        for (String host : HOSTS) {
            for (String prefix : PREFIXES) {
                for (Map.Entry<String, Handler> e : paths.entrySet()) {
                    Handler h = e.getValue();
                    s.on(host, prefix + e.getKey(), r -> {
                        synchronized (CommunityRoutes.class) {
                            return ascii(h.handle(r));
                        }
                    });
                }
            }
        }
    }

    // ---- users -------------------------------------------------------------------------------

    Object registration(Request r) {
        // the app URL-encodes these fields itself before its form encoding: keep them as it meant them
        r.params.replaceAll((k, v) -> decode(v));
        String phone = r.param("phone", "");
        if (r.params.containsKey("register")) {
            if (phone.isEmpty() || !r.param("otp", "").equals(otps.get(phone))) {
                return arr(obj("status", "OTP WRONG"));
            }
            JSONObject u = users.get(phone);
            if (u == null) {
                u = obj("id", String.valueOf(nextId++), "phone", phone, "state", "active");
                users.put(phone, u);
            }
            for (String k : new String[]{"name", "email", "district", "taluk", "address", "market_name", "market_address", "alt_mobile"}) {
                put(u, k, r.param(k, ""));
            }
            put(u, "otp", r.param("otp"));
            put(u, "is_market", toInt(r.param("is_market"), 0));
            return arr(withStatus(u, "2"));
        }
        if (r.params.containsKey("resend") || r.params.containsKey("check")) {
            if (phone.isEmpty()) {
                return arr(obj("NoData", "NoData"));
            }
            otps.put(phone, String.format("%04d", 1000 + random.nextInt(9000)));
            JSONObject u = users.get(phone);
            if (r.params.containsKey("resend") || u == null) {
                return arr(obj("status", "OTP SENT", "phone", phone));
            }
            return arr(withStatus(u, "1"));
        }
        // a lookup by phone alone: the registered record, or NoData
        JSONObject u = users.get(phone);
        return u == null ? arr(obj("NoData", "NoData")) : arr(withStatus(u, "1"));
    }

    Object activeInactive(Request r) {
        JSONObject u = users.get(r.param("phone", ""));
        return u == null ? arr(obj("NoData", "NoData")) : arr(obj("NoData", "YesData", "state", u.optString("state")));
    }

    Object sellerCount(Request r) {
        String user = r.param("userid", "");
        int count = (int) sellers.stream().filter(x -> x.optString("userid").equals(user)).count();
        return arr(obj("Status", count < FREE_LISTINGS ? "allow_user" : "not_allow", "count", count));
    }

    JSONObject userById(String id) {
        for (JSONObject u : users.values()) {
            if (u.optString("id").equals(id)) {
                return u;
            }
        }
        return null;
    }

    // ---- buy and sell ------------------------------------------------------------------------

    Object sellerBuyerAll(Request r) throws Exception {
        String mode = r.param("mode", ""), action = r.param("action", "");
        if (mode.equals("category")) {
            JSONObject c = catalog();
            return arr(obj("category", c.optJSONArray("categories")), obj("product", c.optJSONArray("products")));
        }
        if (action.equals("get_category_count")) {
            JSONArray out = new JSONArray();
            JSONArray cats = catalog().optJSONArray("categories");
            for (int i = 0; i < cats.length(); i++) {
                JSONObject c = cats.optJSONObject(i);
                long n = sellers.stream().filter(x -> x.optString("cid").equals(c.optString("id"))).count();
                out.put(obj("id", c.optString("id"), "cname", c.optString("cname"), "imag_url", c.optString("imag_url"), "count", String.valueOf(n)));
            }
            return out.length() == 0 ? arr(obj("status", "NoData")) : out;
        }
        if (action.equals("insert")) {
            boolean seller = mode.equals("seller");
            JSONObject item = new JSONObject();
            for (Map.Entry<String, String> e : r.params.entrySet()) {
                put(item, e.getKey(), e.getValue());
            }
            String id = String.valueOf(nextId++);
            put(item, seller ? "sid" : "bid", id);
            put(item, "adddate", now());
            put(item, "images", new JSONArray(fileNames(r)));
            if (seller) {
                sellers.add(0, item);
            } else {
                wanted.add(0, item);
            }
            return obj("status", "success", "id", id);
        }
        if (action.equals("edit_sellers")) {
            JSONObject item = find(sellers, "sid", r.param("edit_id", ""));
            if (item == null) {
                return obj("status", "failed");
            }
            for (Map.Entry<String, String> e : r.params.entrySet()) {
                if (!e.getKey().equals("action") && !e.getKey().equals("edit_id") && !e.getKey().startsWith("uploaded_file")) {
                    put(item, e.getKey(), e.getValue());
                }
            }
            List<String> files = fileNames(r);
            if (!files.isEmpty()) {
                put(item, "images", new JSONArray(files));
            }
            return obj("status", "success");
        }
        if (mode.equals("D_Seller")) {
            return obj("status", sellers.remove(find(sellers, "sid", r.param("dsid", ""))) ? "success" : "failed");
        }
        if (mode.equals("rebuyer")) {
            JSONObject item = find(sellers, "sid", r.param("sellerid", ""));
            if (item == null) {
                return obj("status", "failed");
            }
            put(item, "adddate", now());
            sellers.remove(item);
            sellers.add(0, item);
            return obj("status", "success");
        }
        if (mode.equals("seller") || mode.equals("allseller")) {
            String user = r.param("userid", "");
            Predicate<JSONObject> mine = x -> x.optString("userid").equals(user);
            return page(sellers, mode.equals("seller") ? mine : x -> true, "sid", r.param("sellerid", "0"), this::sellerRow);
        }
        if (mode.equals("allbuyer")) {
            Set cats = set(r.param("category_id", ""));
            return page(wanted, x -> cats.all || cats.has(x.optString("cid")), "bid", r.param("buyerrid", "0"), this::wantedRow);
        }
        return arr(obj("NoData", "NoData"));
    }

    Object newSellerView(Request r) {
        Set cats = set(r.param("category", "")), prods = set(r.param("product", ""));
        Set districts = set(decode(r.param("district", ""))), taluks = set(decode(r.param("taluk", "")));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject x : sellers) {
            if ((cats.all || cats.has(x.optString("cid"))) && (prods.all || prods.has(x.optString("pid")))
                    && (districts.all || districts.has(x.optString("district"))) && (taluks.all || taluks.has(x.optString("taluk")))) {
                rows.add(x);
            }
        }
        String sort = r.param("sort", "");
        Comparator<JSONObject> order = Comparator.comparingInt(x -> toInt(x.optString("sid"), 0));
        if (sort.contains("qnti")) {
            order = Comparator.comparingDouble(x -> number(x.optString("qnt")));
        } else if (sort.contains("rate")) {
            order = Comparator.comparingDouble(x -> number(x.optString("rate")));
        }
        rows.sort(sort.endsWith("asc") ? order : order.reversed());
        int from = toInt(r.param("lastid", "0"), 0);
        JSONArray out = new JSONArray();
        for (int i = from; i < rows.size() && i < from + PAGE; i++) {
            out.put(sellerRow(rows.get(i)));
        }
        return out.length() == 0 ? arr(obj("status", "NoData")) : out;
    }

    Object weatherPost(Request r) throws Exception {
        JSONArray out = new JSONArray();
        if (r.param("action", "").equals("get_measurement")) {
            JSONArray m = catalog().optJSONArray("measurements");
            for (int i = 0; i < m.length(); i++) {
                out.put(obj("name", m.optString(i)));
            }
        }
        return out;
    }

    // a listing row carries "NoData": "YesData" (and "status" for new_seller_view): the seller and wanted lists read that key of the first row
    JSONObject sellerRow(JSONObject x) {
        JSONObject u = userById(x.optString("userid"));
        List<String> images = strings(x.optJSONArray("images"));
        return obj("NoData", "YesData", "status", "YesData", "sid", x.optString("sid"), "name", x.optString("name"), "username", x.optString("name"),
                "userid", x.optString("userid"), "catgory", categoryName(x.optString("cid")), "cid", x.optString("cid"),
                "pid", x.optString("pid"), "product", productName(x), "qnt", x.optString("qnt"), "rate", x.optString("rate"),
                "discount", x.optString("discount"), "imageurl", String.join(",", images), "district", x.optString("district"),
                "taluk", x.optString("taluk"), "details", x.optString("details"), "mobile", x.optString("mobile"),
                "place", x.optString("place"), "log", u == null ? "" : u.optString("state"), "Datediff", daysSince(x),
                "adddate", x.optString("adddate"));
    }

    JSONObject wantedRow(JSONObject x) {
        return obj("NoData", "YesData", "bid", x.optString("bid"), "username", x.optString("bname"), "userid", x.optString("userid"),
                "catgory", categoryName(x.optString("cid")), "cid", x.optString("cid"), "product", productName(x),
                "qnt", x.optString("bqnt"), "quality", x.optString("quality"), "imageurl", "", "district", x.optString("district"),
                "taluk", x.optString("taluk"), "other", x.optString("other"), "mobile", x.optString("mobile"),
                "adddate", x.optString("adddate"));
    }

    // ---- traders -----------------------------------------------------------------------------

    Object marketeer(Request r) throws Exception {
        String action = r.param("action", "");
        switch (action) {
            case "insert_marketer":
            case "insert": {
                JSONObject t = new JSONObject();
                for (Map.Entry<String, String> e : r.params.entrySet()) {
                    put(t, e.getKey(), e.getValue());
                }
                String user = r.param("user_id", r.param("userid", ""));
                JSONObject u = userById(user);
                put(t, "id", String.valueOf(nextId++));
                put(t, "userid", user);
                put(t, "name", u == null ? "" : u.optString("name"));
                put(t, "market_name", u == null ? "" : u.optString("market_name"));
                put(t, "alt_phone", u == null ? "" : u.optString("alt_mobile"));
                put(t, "district", r.param("district", u == null ? "" : u.optString("district")));
                put(t, "taluk", r.param("taluk", u == null ? "" : u.optString("taluk")));
                // the trader lists rewrite the date from year-month-day
                put(t, "date", now().substring(0, 10));
                traders.add(0, t);
                return arr(obj("status", "success"));
            }
            case "single_user":
                return page(traders, x -> x.optString("userid").equals(r.param("user_id", "")), "id", "0", this::traderRow);
            case "delete_marketer":
                // the app reads this reply's status spelled "sucess"
                return arr(obj("delete", traders.remove(find(traders, "id", r.param("del_id", ""))) ? "sucess" : "failed"));
            case "get_products": {
                // the first row "அனைத்தும்" (all) is the one the trader list's filter clears itself on
                JSONArray out = arr(obj("NoData", "YesData", "product", "அனைத்தும்", "pro_id", "0"));
                JSONArray p = catalog().optJSONArray("products");
                for (int i = 0; i < p.length(); i++) {
                    out.put(obj("NoData", "YesData", "product", p.optJSONObject(i).optString("pname"), "pro_id", p.optJSONObject(i).optString("id")));
                }
                return out;
            }
            case "get_district": {
                JSONArray out = arr(obj("NoData", "YesData", "district", "அனைத்தும்", "id", "0"));
                JSONArray d = catalog().optJSONArray("districts");
                for (int i = 0; i < d.length(); i++) {
                    out.put(obj("NoData", "YesData", "district", d.optJSONObject(i).optString("district"), "id", d.optJSONObject(i).optString("id")));
                }
                return out;
            }
            case "get_marketeer": {
                String product = r.param("product_id", ""), district = r.param("district", "");
                // the app posts the district's id; a trader's record keeps the district's name
                JSONObject d = find(jsonList(catalog().optJSONArray("districts")), "id", district);
                return page(traders, x -> (product.isEmpty() || product.equals("0") || product.equals(x.optString("product")))
                                && (district.isEmpty() || district.equals("0") || d != null && d.optString("district").equals(x.optString("district"))),
                        "id", r.param("lastid", "0"), this::traderRow);
            }
            default:
                return arr(obj("NoData", "NoData"));
        }
    }

    JSONObject traderRow(JSONObject x) {
        return obj("NoData", "YesData", "id", x.optString("id"), "name", x.optString("name"), "market_name", x.optString("market_name"),
                "pname", x.optString("pname", productName(x)), "ex_rate", x.optString("ex_rate", x.optString("rate")),
                "quality", x.optString("quality"), "description", x.optString("description", x.optString("details")),
                "userid", x.optString("userid"), "product", x.optString("product", x.optString("pid")),
                "phone", x.optString("phone", x.optString("mobile")), "district", x.optString("district"),
                "taluk", x.optString("taluk"), "alt_address", x.optString("alt_address", x.optString("place")),
                "date", x.optString("date"), "alt_phone", x.optString("alt_phone"));
    }

    // ---- your page (articles) ----------------------------------------------------------------

    Object insertYourPage(Request r) {
        r.params.replaceAll((k, v) -> decode(v));
        if (r.params.containsKey("delete_articleid")) {
            boolean removed = articles.remove(find(articles, "articalid", r.param("delete_articleid")));
            return arr(obj("status", removed ? "success" : "failed"));
        }
        String id = r.param("articleid", "");
        if (!id.isEmpty()) {
            JSONObject a = find(articles, "articalid", id);
            if (a == null) {
                return arr(obj("status", "failed"));
            }
            put(put(a, "heading", r.param("heading", "")), "articles", r.param("articles", ""));
            return arr(obj("status", "success"));
        }
        String user = r.param("userid", "");
        if (user.isEmpty() || r.param("heading", "").isEmpty() || r.param("articles", "").isEmpty()) {
            return arr(obj("status", "failed"));
        }
        JSONObject u = userById(user);
        articles.add(0, obj("articalid", String.valueOf(nextId++), "userid", user, "Name", u == null ? "" : u.optString("name"),
                "heading", r.param("heading"), "articles", r.param("articles"), "like", "0", "PublisherDate", now()));
        return arr(obj("status", "success"));
    }

    Object articleList(Request r, boolean own) {
        String user = r.param("userid", "");
        return page(articles, x -> own == x.optString("userid").equals(user), "articalid", r.param("articalid", "0"), CommunityRoutes::listed);
    }

    // ---- likes and reports -------------------------------------------------------------------

    Object likeDislike(Request r) {
        String user = r.param("userid", "");
        if (r.params.containsKey("likecount")) {
            List<JSONObject> mine = filter(questions, x -> x.optString("userid").equals(user));
            return arr(obj("totallike", sumLikes(mine), "quescount", mine.size()));
        }
        if (r.params.containsKey("ariticalcount")) {
            List<JSONObject> mine = filter(articles, x -> x.optString("userid").equals(user));
            return arr(obj("totallike", sumLikes(mine), "aritcalcount", mine.size()));
        }
        String[][] kinds = {{"articleid", "articalid", "like"}, {"quesid", "QuestionId", "like"}, {"ansid", "AnswerId", "a_like"}};
        List<List<JSONObject>> lists = Arrays.asList(articles, questions, answers);
        for (int i = 0; i < kinds.length; i++) {
            if (r.params.containsKey(kinds[i][0])) {
                JSONObject x = find(lists.get(i), kinds[i][1], r.param(kinds[i][0]));
                if (x == null) {
                    return arr(obj("NoData", "NoData"));
                }
                String action = r.param("action", "like").toLowerCase();
                int likes = toInt(x.optString("like"), 0) + (action.contains("dis") || action.contains("un") || action.equals("0") ? -1 : 1);
                put(x, "like", String.valueOf(Math.max(0, likes)));
                return arr(obj(kinds[i][2], x.optString("like")));
            }
        }
        return arr(obj("NoData", "NoData"));
    }

    Object feedback(Request r) {
        r.params.replaceAll((k, v) -> decode(v));
        String user = r.param("userid", ""), type = r.param("type", ""), id = r.param("qaid", "");
        if (r.param("rtype", "").isEmpty()) {
            long count = reports.stream().filter(x -> x.optString("userid").equals(user) && x.optString("type").equals(type)).count();
            return arr(obj("count", (int) count));
        }
        reports.add(obj("userid", user, "type", type, "qaid", id, "rtype", r.param("rtype"), "feedback", r.param("feedback", ""), "date", now()));
        return arr(obj("status", "success"));
    }

    // ---- forum -------------------------------------------------------------------------------

    Object quesAns(Request r) {
        if (r.params.containsKey("qusetid")) {
            String q = r.param("qusetid");
            return page(answers, x -> x.optString("QuestionId").equals(q), "AnswerId", "0", CommunityRoutes::listed);
        }
        String user = r.param("userid", "");
        if (r.params.containsKey("quesid")) {
            return page(questions, x -> x.optString("userid").equals(user), "QuestionId", r.param("quesid", "0"), this::questionRow);
        }
        return page(questions, x -> true, "QuestionId", r.param("questionid", "0"), this::questionRow);
    }

    JSONObject questionRow(JSONObject q) {
        String id = q.optString("QuestionId");
        return put(copy(q), "answercount", String.valueOf(filter(answers, a -> a.optString("QuestionId").equals(id)).size()));
    }

    Object insertQuestion(Request r) {
        if (r.params.containsKey("question_id")) {
            JSONObject q = find(questions, "QuestionId", r.param("question_id"));
            if (q == null) {
                return arr(obj("status", "failed"));
            }
            questions.remove(q);
            answers.removeIf(a -> a.optString("QuestionId").equals(q.optString("QuestionId")));
            return arr(obj("status", "success"));
        }
        String user = r.param("userid", ""), text = r.param("question", "");
        if (user.isEmpty() || text.isEmpty()) {
            return arr(obj("status", "failed"));
        }
        JSONObject u = userById(user);
        List<String> images = fileNames(r);
        questions.add(0, obj("QuestionId", String.valueOf(nextId++), "Question", text, "userid", user,
                "Name", u == null ? "" : u.optString("name"), "like", "0", "AskedDate", now(),
                "image", images.isEmpty() ? "" : "https://uploads.example/post_area/images/" + images.get(0)));
        return arr(obj("status", "success"));
    }

    Object insertAnswer(Request r) {
        String user = r.param("userid", ""), q = r.param("q_id", ""), text = r.param("a_answer", "");
        if (user.isEmpty() || text.isEmpty() || find(questions, "QuestionId", q) == null) {
            return arr(obj("status", "failed"));
        }
        JSONObject u = userById(user);
        answers.add(obj("AnswerId", String.valueOf(nextId++), "QuestionId", q, "userid", user, "Answer", text,
                "Name", u == null ? "" : u.optString("name"), "like", "0", "AnsweredDate", now()));
        return arr(obj("status", "success"));
    }

    // ---- helpers -----------------------------------------------------------------------------

    /** Rows after the one whose idKey is lastId ("0" = from the top), PAGE at a time, or [{"NoData":"NoData"}]. */
    static JSONArray page(List<JSONObject> all, Predicate<JSONObject> keep, String idKey, String lastId,
                          java.util.function.Function<JSONObject, JSONObject> row) {
        List<JSONObject> rows = filter(all, keep);
        int from = 0;
        for (int i = 0; !lastId.isEmpty() && !lastId.equals("0") && i < rows.size(); i++) {
            if (rows.get(i).optString(idKey).equals(lastId)) {
                from = i + 1;
            }
        }
        JSONArray out = new JSONArray();
        for (int i = from; i < rows.size() && i < from + PAGE; i++) {
            out.put(row.apply(rows.get(i)));
        }
        return out.length() == 0 ? arr(obj("NoData", "NoData")) : out;
    }

    static List<JSONObject> filter(List<JSONObject> all, Predicate<JSONObject> keep) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject x : all) {
            if (keep.test(x)) {
                out.add(x);
            }
        }
        return out;
    }

    static JSONObject find(List<JSONObject> all, String key, String value) {
        for (JSONObject x : all) {
            if (x.optString(key).equals(value)) {
                return x;
            }
        }
        return null;
    }

    static int sumLikes(List<JSONObject> rows) {
        int n = 0;
        for (JSONObject x : rows) {
            n += toInt(x.optString("like"), 0);
        }
        return n;
    }

    /** A filter value: empty, "0", "all" or the field's own name mean no filter; else a comma list. */
    static final class Set {
        final boolean all;
        final List<String> values;

        Set(String v) {
            values = new ArrayList<>();
            for (String s : v.split(",")) {
                if (!s.trim().isEmpty()) {
                    values.add(s.trim());
                }
            }
            all = values.isEmpty() || values.contains("0") || v.equals("all") || v.equals("category") || v.equals("product")
                    || v.equals("district") || v.equals("taluk") || v.equals("அனைத்தும்");
        }

        boolean has(String s) {
            return values.contains(s);
        }
    }

    static Set set(String v) {
        return new Set(v);
    }

    /** A JSON reply as the real server's json_encode sends it, each non-ASCII character as \\uXXXX (the app reads some replies as ISO-8859-1). */
    static Object ascii(Object out) {
        if (!(out instanceof JSONObject || out instanceof JSONArray)) {
            return out;
        }
        StringBuilder sb = new StringBuilder();
        for (char c : out.toString().toCharArray()) {
            sb.append(c < 128 ? String.valueOf(c) : String.format("\\u%04x", (int) c));
        }
        return sb.toString();
    }

    static String decode(String v) {
        try {
            return java.net.URLDecoder.decode(v, "UTF-8");
        } catch (Exception e) {
            return v;
        }
    }

    static JSONObject catalog() throws Exception {
        if (catalog == null) {
            String dir = System.getProperty("stubs.data", "stubs/data");
            catalog = new JSONObject(new String(Files.readAllBytes(Paths.get(dir, "community_catalog.json")), StandardCharsets.UTF_8));
        }
        return catalog;
    }

    static String categoryName(String cid) {
        try {
            JSONObject c = find(jsonList(catalog().optJSONArray("categories")), "id", cid);
            return c == null ? "" : c.optString("cname");
        } catch (Exception e) {
            return "";
        }
    }

    static String productName(JSONObject x) {
        try {
            JSONObject p = find(jsonList(catalog().optJSONArray("products")), "id", x.optString("pid", x.optString("product")));
            return p != null ? p.optString("pname") : x.optString("pname");
        } catch (Exception e) {
            return x.optString("pname");
        }
    }

    static List<JSONObject> jsonList(JSONArray a) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) {
            out.add(a.optJSONObject(i));
        }
        return out;
    }

    static List<String> strings(JSONArray a) {
        List<String> out = new ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) {
            out.add("https://uploads.example/post_area/images/" + a.optString(i));
        }
        return out;
    }

    /**
     * The names this server keeps every multipart file part under (Request.files keeps one per field
     * name): each a name of its own, as every seller's pictures come as Image-0.webp and on; their
     * bytes are served under post_area/images/.
     */
    static List<String> fileNames(Request r) {
        List<String> out = new ArrayList<>();
        String body = new String(r.body, StandardCharsets.ISO_8859_1), type = r.headers.getOrDefault("content-type", "");
        String boundary = "\r\n--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]+)\"[^\r]*\r\n(?:[^\r]+\r\n)*\r\n").matcher(body);
        while (m.find()) {
            int end = body.indexOf(boundary, m.end());
            String name = uploads.size() + "-" + m.group(1);
            uploads.put(name, body.substring(m.end(), end < 0 ? body.length() : end).getBytes(StandardCharsets.ISO_8859_1));
            out.add(name);
        }
        return out;
    }

    static JSONObject withStatus(JSONObject u, String status) {
        return put(copy(u), "status", status);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static int daysSince(JSONObject x) {
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(x.optString("adddate"));
            return (int) ((System.currentTimeMillis() - d.getTime()) / 86400000L);
        } catch (Exception e) {
            return 0;
        }
    }

    static double number(String s) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[0-9]+(\\.[0-9]+)?").matcher(s == null ? "" : s);
        return m.find() ? Double.parseDouble(m.group()) : 0;
    }

    static int toInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return fallback;
        }
    }

    /** A copy of a stored row with "NoData": "YesData", the key the answer and article lists read from their first row. */
    static JSONObject listed(JSONObject x) {
        return put(copy(x), "NoData", "YesData");
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) {
            put(o, (String) kv[i], kv[i + 1]);
        }
        return o;
    }

    static JSONObject put(JSONObject o, String key, Object value) {
        try {
            return o.put(key, value);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static JSONObject copy(JSONObject o) {
        try {
            return new JSONObject(o.toString());
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static JSONArray arr(JSONObject... items) {
        JSONArray a = new JSONArray();
        for (JSONObject o : items) {
            a.put(o);
        }
        return a;
    }
}
