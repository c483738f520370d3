package stubs;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The book store's server (books.example/apkdata): home lists, book lists and a book's page, login
 * with an OTP per phone, profile and addresses, cart, wishlist, checkout, cash-on-delivery orders
 * and the order list, from stubs/data/books.json and what the app posts. Online payment answers
 * unpaid: no payment ever completes.
 */
public final class BooksRoutes implements Routes {

    static final String HOST = "books.example";
    static final String BASE = "https://books.example/apkdata/";
    /** Rows a list page holds. */
    static final int PAGE = 10;

    /** One store user, keyed by mobile number. */
    static final class User {
        String id, mobile, otp;
        JSONObject profile;
        final JSONArray address = new JSONArray();
        final Map<String, Integer> cart = new LinkedHashMap<>();
        final List<String> wishlist = new ArrayList<>();
        final JSONArray orders = new JSONArray();
    }

    static final Map<String, User> USERS = new ConcurrentHashMap<>();
    private static final Random RANDOM = new Random();
    private static int nextAddress = 1, nextOrder = 1001;
    private JSONObject data;

    /** The OTP last issued to this phone (for tests: the SMS the user would read). */
    public static String otpFor(String mobile) {
        User u = USERS.get(mobile);
        return u == null ? null : u.otp;
    }

    synchronized JSONObject data() throws Exception {
        if (data == null) {
            String dir = System.getProperty("stubs.data", "stubs/data");
            data = new JSONObject(new String(Files.readAllBytes(Paths.get(dir, "books.json")), StandardCharsets.UTF_8));
        }
        return data;
    }

    @Override
    public void register(StubServer s) {
        s.on(HOST, "/apkdata/home.php", this::home);
        s.on(HOST, "/apkdata/grid_single.php", this::gridSingle);
        s.on(HOST, "/apkdata/data.php", this::data);
        s.on(HOST, "/img/*", StubServer.images("book-images"));
        s.on(HOST, "/apkdata/invoice.php", this::invoice);
        // a store link (BrinoriaBookStore_Main_Indexing3) keeps the link itself as the page it loads
        for (String link : new String[]{"bookstore.example", "www.bookstore.example"}) {
            s.on(link, "/books/grid_single.php", this::gridSingle);
            s.on(link, "/grid_single.php", this::gridSingle);
        }
        s.on(HOST, "/apkdata/pgRedirect_site.php", r -> "<html><body><p>Online payment is not available</p><button onclick=\"Android.showToast('view_cart')\">Back to cart</button></body></html>");
    }

    static User byId(String id) {
        for (User u : USERS.values()) if (u.id.equals(id)) return u;
        return null;
    }

    static String failed() {
        return "[{\"status\":\"failed\"}]";
    }

    JSONObject book(JSONObject b, User u) throws Exception {
        JSONObject o = new JSONObject();
        for (String k : new String[]{"bookid", "title", "book_amount", "discount_am", "discount_per", "thumbnail_image", "weight", "description"})
            o.put(k, b.getString(k));
        o.put("consider_stock", "0").put("qnty_consider", "0").put("show_only_combo", "0").put("stock", "10");
        o.put("app_url", BASE + "grid_single.php?bookid=" + b.getString("bookid") + "&single");
        o.put("wishlist", u != null && u.wishlist.contains(b.getString("bookid")) ? "1" : "0");
        o.put("in_cart", u != null && u.cart.containsKey(b.getString("bookid")) ? "1" : "0");
        return o;
    }

    String cartCount(User u) {
        return "" + (u == null ? 0 : u.cart.size());
    }

    /** A page of rows from last_id on, with the trailer that carries cart_count and last_id. */
    String page(List<JSONObject> rows, Request r, User u) throws Exception {
        int from = Integer.parseInt(r.param("last_id", "0"));
        JSONArray out = new JSONArray();
        for (int i = from; i < rows.size() && i < from + PAGE; i++) out.put(rows.get(i).put("last_id", "" + (i + 1)));
        if (out.length() == 0) return "[]";
        out.put(new JSONObject().put("cart_count", cartCount(u)).put("last_id", "" + (from + out.length())));
        return out.toString();
    }

    List<JSONObject> books(User u, java.util.function.Predicate<JSONObject> keep) throws Exception {
        List<JSONObject> rows = new ArrayList<>();
        JSONArray all = data().getJSONArray("books");
        for (int i = 0; i < all.length(); i++) if (keep.test(all.getJSONObject(i))) rows.add(book(all.getJSONObject(i), u));
        return rows;
    }

    Object home(Request r) throws Exception {
        User u = byId(r.param("user_id", ""));
        List<JSONObject> rows = new ArrayList<>();
        switch (r.param("action", "")) {
            case "get_category": {
                JSONArray c = data().getJSONArray("categories");
                for (int i = 0; i < c.length(); i++) {
                    JSONObject o = new JSONObject(c.getJSONObject(i).toString());
                    // a category with subcategories sends them (each with its own list's app_url)
                    JSONArray sub = (JSONArray) o.remove("sub");
                    for (int k = 0; sub != null && k < sub.length(); k++) {
                        sub.getJSONObject(k).put("app_url", BASE + "grid_single.php?category=" + sub.getJSONObject(k).getString("id") + "&grid");
                    }
                    o.put("sub_cat", sub == null ? "{\"substatus\":\"failed\"}" : sub.toString()).put("app_url", BASE + "grid_single.php?category=" + o.getString("id") + "&grid");
                    rows.add(o);
                }
                break;
            }
            case "get_author":
            case "get_publisher": {
                boolean author = r.param("action", "").equals("get_author");
                JSONArray c = data().getJSONArray(author ? "authors" : "publishers");
                for (int i = 0; i < c.length(); i++) {
                    JSONObject o = new JSONObject(c.getJSONObject(i).toString());
                    o.put("app_url", BASE + "grid_single.php?" + (author ? "author=" : "publisher=") + o.getString("id") + "&grid");
                    rows.add(o);
                }
                break;
            }
            case "newarrivals":
                rows = books(u, b -> b.optBoolean("newarrival"));
                break;
            case "offer_zone_head":
                rows = books(u, b -> b.optBoolean("offer"));
                break;
            default:
                return failed();
        }
        return page(rows, r, u);
    }

    Object gridSingle(Request r) throws Exception {
        User u = byId(r.param("user_id", ""));
        if ("get_payment_type".equals(r.param("link", ""))) {
            return "[{\"status\":\"success\",\"type\":\"web\"}]";
        }
        String id = r.param("bookid", null);
        if (id != null) {
            JSONArray all = data().getJSONArray("books");
            for (int i = 0; i < all.length(); i++) {
                JSONObject b = all.getJSONObject(i);
                if (!b.getString("bookid").equals(id)) continue;
                JSONObject o = book(b, u);
                for (String k : new String[]{"sample_images", "pages", "width", "height", "thickness", "edition", "first_publishedyear"})
                    o.put(k, b.getString(k));
                o.put("author_name", named("authors", "aname", b.getString("author")));
                o.put("publisher_name", named("publishers", "pname", b.getString("publisher")));
                o.put("conatct", data().getString("contact"));
                return new JSONArray().put(o).put(new JSONObject().put("cart_count", cartCount(u))).toString();
            }
            return failed();
        }
        String category = r.param("category", null), author = r.param("author", null), publisher = r.param("publisher", null);
        return page(books(u, b -> (category == null || b.optString("category").equals(category))
                && (author == null || b.optString("author").equals(author))
                && (publisher == null || b.optString("publisher").equals(publisher))), r, u);
    }

    /** An order's invoice page: its buyer, address, lines and totals, as the order keeps them. */
    Object invoice(Request r) throws Exception {
        for (User u : USERS.values()) {
            for (int i = 0; i < u.orders.length(); i++) {
                JSONObject o = u.orders.getJSONObject(i);
                if (!o.getString("order_id").equals(r.param("order_id", ""))) continue;
                StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h3>Invoice ").append(o.getString("order_id"))
                        .append("</h3><p>").append(o.getString("order_at")).append("</p><p>").append(o.getString("name")).append("<br>")
                        .append(o.getString("addressDetails")).append("<br>").append(o.getString("mobileNumber")).append("</p><table>");
                int list = 0;
                JSONArray lines = o.getJSONArray("order_details");
                for (int k = 0; k < lines.length(); k++) {
                    JSONObject l = lines.getJSONObject(k);
                    list += Integer.parseInt(l.getString("price"));
                    html.append("<tr><td>").append(l.getString("title")).append(" x ").append(l.getString("quantity")).append("</td><td>₹ ").append(l.getString("price")).append("</td></tr>");
                }
                int total = Integer.parseInt(o.getString("amounttopay"));
                return html.append("<tr><td>Shipping</td><td>₹ ").append(total - list).append("</td></tr><tr><td>Total</td><td>₹ ").append(total)
                        .append("</td></tr></table><p>").append(o.getString("paymethod")).append("</p></body></html>").toString();
            }
        }
        return null;
    }

    String named(String list, String key, String id) throws Exception {
        JSONArray a = data().getJSONArray(list);
        for (int i = 0; i < a.length(); i++) if (a.getJSONObject(i).getString("id").equals(id)) return a.getJSONObject(i).getString(key);
        return "";
    }

    JSONObject profileReply(User u) throws Exception {
        return new JSONObject().put("status", "success")
                .put("profile", new JSONArray().put(u.profile == null ? new JSONObject() : u.profile))
                .put("address", u.address);
    }

    /** Cart totals: each line's price times its quantity; shipping once per order. */
    JSONObject totals(User u) throws Exception {
        int total = 0, qty = 0;
        for (Map.Entry<String, Integer> e : u.cart.entrySet()) {
            total += Integer.parseInt(bookById(e.getKey()).getString("discount_am")) * e.getValue();
            qty += e.getValue();
        }
        int ship = u.cart.isEmpty() ? 0 : data().getInt("shipping");
        return new JSONObject().put("total", "" + total).put("qty", "" + qty).put("ship", "" + ship).put("net_amount", "" + (total + ship));
    }

    JSONObject bookById(String id) throws Exception {
        JSONArray all = data().getJSONArray("books");
        for (int i = 0; i < all.length(); i++) if (all.getJSONObject(i).getString("bookid").equals(id)) return all.getJSONObject(i);
        return null;
    }

    synchronized Object data(Request r) throws Exception {
        String action = r.param("action", "");
        if (action.equals("login")) {
            String mobile = r.param("mobilenumber", "");
            if (mobile.length() != 10) return failed();
            User u = USERS.computeIfAbsent(mobile, m -> {
                User n = new User();
                n.id = "" + (USERS.size() + 1);
                n.mobile = m;
                return n;
            });
            u.otp = String.format("%04d", RANDOM.nextInt(10000));
            return new JSONArray().put(new JSONObject().put("status", u.profile == null ? "newuser" : "olduser")
                    .put("otp", u.otp).put("user_id", u.id)).toString();
        }
        if (action.equals("get_state_district")) return data().getJSONArray("districts").toString();
        if (action.equals("get_contact")) return new JSONArray().put(new JSONObject().put("status", "success").put("contact", data().getString("contact"))).toString();
        if (action.equals("search")) {
            String key = r.param("keyword", "").toLowerCase();
            return page(books(byId(r.param("user_id", "")), b -> b.optString("title").toLowerCase().contains(key)), r, byId(r.param("user_id", "")));
        }
        if (action.equals("wish_list_local")) {
            JSONArray ids = new JSONArray(r.param("bookids", "[]"));
            List<String> list = new ArrayList<>();
            for (int i = 0; i < ids.length(); i++) list.add(ids.getString(i));
            List<JSONObject> rows = books(null, b -> list.contains(b.optString("bookid")));
            return rows.isEmpty() ? "[]" : new JSONArray(rows).toString();
        }
        User u = byId(r.param("user_id", ""));
        if (u == null) return failed();
        switch (action) {
            case "get_profile":
                return new JSONArray().put(profileReply(u)).toString();
            case "register": {
                u.profile = new JSONObject().put("firstname", r.param("firstname", "")).put("email", r.param("email", ""))
                        .put("mobile1", r.param("mobilenumber1", "")).put("mobile2", r.param("mobilenumber2", ""));
                for (int i = 0; i < 2; i++) {
                    String line = r.param("addressline1[" + i + "]", "");
                    if (line.isEmpty()) continue;
                    String id = r.param("addressid[" + i + "]", "");
                    JSONObject a = null;
                    for (int k = 0; k < u.address.length(); k++) if (u.address.getJSONObject(k).getString("id").equals(id)) a = u.address.getJSONObject(k);
                    if (a == null) {
                        a = new JSONObject().put("id", "" + nextAddress++);
                        u.address.put(a);
                    }
                    a.put("addressline1", line).put("state", r.param("state[" + i + "]", "")).put("district", r.param("district[" + i + "]", "")).put("pincode", r.param("pincode[" + i + "]", ""));
                }
                return new JSONArray().put(profileReply(u)).toString();
            }
            case "add_to_cart": {
                if (bookById(r.param("bookid", "")) == null) return failed();
                u.cart.merge(r.param("bookid", ""), 1, Integer::sum);
                return new JSONArray().put(new JSONObject().put("status", "success").put("cart_count", cartCount(u))).toString();
            }
            case "bulk_wishlist": {
                // the app sends the ids as "12,40,7"
                for (String id : r.param("bookidlist", "").split(",")) if (!id.isBlank() && !u.wishlist.contains(id.trim())) u.wishlist.add(id.trim());
                return new JSONArray().put(new JSONObject().put("status", "success")).toString();
            }
            case "wish_list": {
                List<JSONObject> rows = books(u, b -> u.wishlist.contains(b.optString("bookid")));
                return rows.isEmpty() ? "[]" : new JSONArray(rows).toString();
            }
            case "cart_list": {
                if (u.cart.isEmpty()) return "[{\"status\":\"failed\",\"cart_list\":\"empty\"}]";
                JSONArray items = new JSONArray();
                for (Map.Entry<String, Integer> e : u.cart.entrySet()) {
                    JSONObject b = bookById(e.getKey());
                    int unit = Integer.parseInt(b.getString("discount_am"));
                    items.put(new JSONObject().put("queue_id", e.getKey()).put("item_id", e.getKey()).put("title", b.getString("title"))
                            .put("unitprice", "" + unit).put("price", "" + unit * e.getValue()).put("quantity", "" + e.getValue())
                            .put("image", b.getString("thumbnail_image").split(",")[0]).put("unitweight", b.getString("weight"))
                            .put("weight", "" + Integer.parseInt(b.getString("weight")) * e.getValue()).put("status", "1").put("max_quantity", "10")
                            .put("app_url", BASE + "grid_single.php?bookid=" + e.getKey() + "&single").put("added_date", "")
                            .put("offer_amount", b.getString("book_amount")));
                }
                JSONObject t = totals(u);
                JSONObject amount = new JSONObject().put("total_price", t.getString("total")).put("total_qty", t.getString("qty")).put("cart_count", cartCount(u));
                return new JSONArray().put(new JSONObject().put("cart_list", items).put("amount_details", new JSONArray().put(amount))).toString();
            }
            case "check_out":
            case "check_out_single": {
                if (u.cart.isEmpty()) return failed();
                JSONObject t = totals(u);
                JSONObject online = new JSONObject(t.toString()).put("paylink", BASE + "pgRedirect_site.php?uid=" + u.id);
                JSONObject o = profileReply(u);
                o.put("onlinepayment", new JSONArray().put(online).toString()).put("cashondelivery", new JSONArray().put(t).toString());
                return new JSONArray().put(o).toString();
            }
            case "cod_order_confirm": {
                if (u.cart.isEmpty()) return failed();
                JSONObject address = null;
                for (int k = 0; k < u.address.length(); k++) if (u.address.getJSONObject(k).getString("id").equals(r.param("user_address", ""))) address = u.address.getJSONObject(k);
                if (address == null) return failed();
                JSONObject t = totals(u);
                JSONArray details = new JSONArray();
                for (Map.Entry<String, Integer> e : u.cart.entrySet()) {
                    JSONObject b = bookById(e.getKey());
                    details.put(new JSONObject().put("title", b.getString("title")).put("quantity", "" + e.getValue())
                            .put("price", "" + Integer.parseInt(b.getString("discount_am")) * e.getValue())
                            .put("thumbnail_image", b.getString("thumbnail_image").split(",")[0]).put("app_url", BASE + "grid_single.php?bookid=" + e.getKey() + "&single"));
                }
                String now = java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
                JSONObject order = new JSONObject().put("order_id", "" + nextOrder++).put("name", u.profile == null ? "" : u.profile.optString("firstname"))
                        .put("mobileNumber", u.mobile).put("addressDetails", address.getString("addressline1") + ", " + address.getString("district") + ", " + address.getString("state") + " - " + address.getString("pincode"))
                        .put("order_details", details).put("order_at", now).put("amounttopay", t.getString("net_amount"))
                        .put("paymethod", "Cash on delivery").put("status", "Order in Process").put("dispatch_number", "")
                        .put("status_timeline", new JSONArray()
                                .put(new JSONObject().put("msg", "Order placed").put("at", now).put("isconformed", "1"))
                                .put(new JSONObject().put("msg", "Dispatched").put("at", "").put("isconformed", "0"))
                                .put(new JSONObject().put("msg", "Delivered").put("at", "").put("isconformed", "0")));
                order.put("invoice_link", BASE + "invoice.php?order_id=" + order.getString("order_id"));
                u.orders.put(order);
                u.cart.clear();
                return new JSONArray().put(new JSONObject().put("status", "success").put("order_id", order.getString("order_id"))).toString();
            }
            case "my_orders": {
                JSONArray out = new JSONArray();
                for (int i = u.orders.length() - 1; i >= 0; i--) out.put(u.orders.get(i));
                return out.toString();
            }
            default:
                return failed();
        }
    }
}
