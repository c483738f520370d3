package stubs;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The PDF book store's server (api.ApiService on pdf_store/admin/api.php, and the pdf_store/paytm
 * payment pages): the catalogue from stubs/data/pdf_books.json and its covers (placeholders made by
 * build/prepare.py); per mobile number a user with the one-time password "check" issued and the
 * books bought. No gateway answers here, so every
 * payment stays unpaid: the pages say so, the order script makes an order nobody pays and the
 * result script records nothing: only test code (src/test, stubs.PdfPurchases) adds a bought book.
 * A free book (amount "0") is served to everyone.
 */
public final class PdfRoutes implements Routes {

    /** Books a list page holds ("count" is the offset). */
    public static final int PAGE = 10;

    static final class User {
        String id, mobile, otp = "";
        final Set<String> books = new LinkedHashSet<>();
    }

    static final Map<String, User> USERS = new ConcurrentHashMap<>();
    /** Each order made by pgRedirect_gpay.php: order id to "mobile,product". */
    static final Map<String, String> ORDERS = new ConcurrentHashMap<>();
    private static final Random RANDOM = new Random();
    private static int nextUser = 1, nextOrder = 5001;

    private JSONObject data;

    /** The one-time password last issued to mobile (for tests), or null. */
    public static String issuedOtp(String mobile) {
        User u = USERS.get(mobile);
        return u == null || u.otp.isEmpty() ? null : u.otp;
    }

    static synchronized User user(String mobile) {
        return USERS.computeIfAbsent(mobile, m -> {
            User u = new User();
            u.id = String.valueOf(nextUser++);
            u.mobile = m;
            return u;
        });
    }

    synchronized JSONObject data() throws Exception {
        if (data == null) {
            String dir = System.getProperty("stubs.data", "stubs/data");
            data = new JSONObject(new String(Files.readAllBytes(Paths.get(dir, "pdf_books.json")), StandardCharsets.UTF_8));
        }
        return data;
    }

    @Override
    public void register(StubServer s) {
        s.on("*", "/pdf_store/admin/api.php", this::api);
        s.on("*", "/pdf_store/admin/samples/*", this::sample);
        s.on("*", "/pdf_store/admin/books/*", this::book);
        s.on("*", "/pdf_store/admin/images/*", StubServer.images("pdf-images"));
        s.on("*", "/pdf_store/paytm/pgRedirect_app.php", r -> page("Online payment is not available. The book is not bought.", "TXN_FAILURE"));
        s.on("*", "/pdf_store/paytm/pgRedirect_gpay.php", this::order);
        s.on("*", "/pdf_store/paytm/response_gpay.php", this::response);
    }

    synchronized Object api(Request r) throws Exception {
        String mobile = r.param("mobile", r.param("phonenumber", ""));
        switch (r.param("action", "")) {
            case "language":
                return data().getJSONArray("languages").toString();
            case "category": {
                JSONArray out = new JSONArray();
                JSONArray all = data().getJSONArray("categories");
                for (int i = 0; i < all.length(); i++) {
                    JSONObject c = all.getJSONObject(i);
                    if (r.param("language", "").isEmpty() || c.getString("language").equals(r.param("language"))) {
                        out.put(c);
                    }
                }
                return out.toString();
            }
            case "get_product_list":
                return page(products(r.param("category", ""), r.param("language", ""), null), r);
            case "search":
                return page(products("", "", r.param("search", r.param("keyword", ""))), r);
            case "my_product_list":
                return page(owned(user(mobile)), r);
            case "product_list": {
                JSONArray out = new JSONArray();
                Set<String> ids = new LinkedHashSet<>(java.util.Arrays.asList(r.param("book_ids", "").split(",")));
                JSONArray all = data().getJSONArray("products");
                for (int i = 0; i < all.length(); i++) {
                    if (ids.contains(all.getJSONObject(i).getString("id"))) {
                        out.put(all.getJSONObject(i));
                    }
                }
                return out.toString();
            }
            case "check": {
                User u = user(mobile);
                if ("1".equals(r.param("send_otp", "0"))) {
                    u.otp = String.valueOf(1000 + RANDOM.nextInt(9000));
                }
                return new JSONArray().put(new JSONObject().put("userid", u.id).put("otp", "1".equals(r.param("send_otp", "0")) ? u.otp : "")
                        .put("purchased_books", String.join(",", u.books)).put("status", "1")).toString();
            }
            case "get_payment_type":
                return new JSONArray().put(new JSONObject().put("status", "success").put("type", data().getString("payment_type"))).toString();
            case "payment":
                // No payment token can be had here: the empty token stops the SDK payment.
                return new JSONArray().put(new JSONObject().put("token", "").put("mid", "").put("ORDER_ID", "")
                        .put("TXN_AMOUNT", "").put("CALLBACK_URL", "")).toString();
            default:
                return new JSONArray().put(new JSONObject().put("status", "failed")).toString();
        }
    }

    JSONArray products(String category, String language, String keyword) throws Exception {
        JSONArray out = new JSONArray();
        JSONArray all = data().getJSONArray("products");
        for (int i = 0; i < all.length(); i++) {
            JSONObject p = all.getJSONObject(i);
            // category "0" is the list's "ALL CATEGORY" entry
            if (!category.isEmpty() && !category.equals("0") && !p.getString("category").equals(category)) continue;
            if (!language.isEmpty() && !p.getString("language").equals(language)) continue;
            if (keyword != null && !p.getString("title").toLowerCase().contains(keyword.toLowerCase())) continue;
            out.put(p);
        }
        return out;
    }

    JSONArray owned(User u) throws Exception {
        JSONArray out = new JSONArray();
        JSONArray all = data().getJSONArray("products");
        for (int i = 0; i < all.length(); i++) {
            if (u.books.contains(all.getJSONObject(i).getString("id"))) {
                out.put(all.getJSONObject(i));
            }
        }
        return out;
    }

    static String page(JSONArray list, Request r) {
        int from = 0;
        try {
            from = Integer.parseInt(r.param("count", "0"));
        } catch (NumberFormatException ignored) {
        }
        JSONArray out = new JSONArray();
        for (int i = from; i < Math.min(list.length(), from + PAGE); i++) {
            out.put(list.opt(i));
        }
        return out.toString();
    }

    /** A sample PDF: one page naming the book. */
    Object sample(Request r) throws Exception {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1);
        JSONArray all = data().getJSONArray("products");
        for (int i = 0; i < all.length(); i++) {
            JSONObject p = all.getJSONObject(i);
            if (p.getString("spdf_filename").endsWith("/" + name)) {
                return pdf("Sample: " + p.getString("id"));
            }
        }
        return null;
    }

    /** A whole book: a free one, or one a recorded purchase holds. */
    synchronized Object book(Request r) throws Exception {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1);
        JSONArray all = data().getJSONArray("products");
        for (int i = 0; i < all.length(); i++) {
            JSONObject p = all.getJSONObject(i);
            if (p.getString("filename").endsWith("/" + name)) {
                if (p.getString("amount").equals("0")) {
                    return pdf("Book: " + p.getString("id"));
                }
                for (User u : USERS.values()) {
                    if (u.books.contains(p.getString("id"))) {
                        return pdf("Book: " + p.getString("id"));
                    }
                }
            }
        }
        return null;
    }

    /** Makes an order for the posted product; nothing ever pays it. */
    synchronized Object order(Request r) throws Exception {
        String orderId = "PDF" + (nextOrder++);
        ORDERS.put(orderId, r.param("phonenumber", "") + "," + r.param("productid", ""));
        return new JSONArray().put(new JSONObject().put("ORDER_ID", orderId).put("last_id", orderId.substring(3))).toString();
    }

    /** The app's report of a UPI payment: no gateway confirms it here, so nothing is recorded. */
    Object response(Request r) throws Exception {
        return new JSONArray().put(new JSONObject().put("STATUS", "TXN_FAILURE").put("RESPMSG", "Payment not confirmed")).toString();
    }

    /** A page the app's screen leaves only through its bridge: its button hands `next` to Android.showToast. */
    static String page(String message, String next) {
        return "<html><body><h3>" + message + "</h3><button onclick=\"Android.showToast('" + next + "')\">Back to the store</button></body></html>";
    }

    static byte[] pdf(String text) {
        String content = "BT /F1 18 Tf 72 720 Td (" + text + ") Tj ET";
        String body = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
                + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 612 792]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>endobj\n"
                + "4 0 obj<</Length " + content.length() + ">>stream\n" + content + "\nendstream endobj\n"
                + "5 0 obj<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n";
        return body.getBytes(StandardCharsets.US_ASCII);
    }
}
