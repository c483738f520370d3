package stubs;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The shop library's server (rectrofit/DiyaAPIInterface, UseString): the catalogue from
 * stubs/data/shop_products.json and its images (placeholders made by build/prepare.py), and per user
 * (by user_id, else by mobileno) the cart, the wishlist, the addresses and
 * the orders, kept in memory. check_user issues a one-time password that check_otp compares
 * against; payment/cod.php places a cash-on-delivery order from the user's cart. Online payment
 * (pgRedirect.php, pay.php) records an order that stays unpaid: no gateway answers here.
 */
public final class ShopRoutes implements Routes {

    static final String HOST = "shop-one.example";
    /** Rows a product page holds ("limit" is the offset). */
    public static final int PAGE = 10;
    /** Highest quantity of one product in a cart (the cart's menu offers 1 to 10). */
    public static final int MAX_QTY = 10;

    /** One shopper, created by check_user. */
    static final class User {
        String id, mobile;
        final Map<String, Integer> cart = new LinkedHashMap<>();
        final Set<String> wishlist = new LinkedHashSet<>();
        final List<JSONObject> addresses = new ArrayList<>();
        final List<JSONObject> orders = new ArrayList<>();
    }

    static final Map<String, User> USERS = new ConcurrentHashMap<>();
    static final Map<String, String> OTPS = new ConcurrentHashMap<>();
    private static final Random RANDOM = new Random();
    private static int nextUser = 1, nextAddress = 1, nextOrder = 1001;

    private JSONObject data;

    /** The one-time password last issued to mobile (for tests), or null. */
    public static String issuedOtp(String mobile) {
        return OTPS.get(mobile);
    }

    synchronized JSONObject data() throws Exception {
        if (data == null) {
            String dir = System.getProperty("stubs.data", "stubs/data");
            data = new JSONObject(new String(Files.readAllBytes(Paths.get(dir, "shop_products.json")), StandardCharsets.UTF_8));
        }
        return data;
    }

    @Override
    public void register(StubServer s) {
        s.on(HOST, "/api/diya_store_data.php", this::api);
        s.on(HOST, "/payment/pgRedirect.php", this::pgRedirect);
        s.on(HOST, "/payment/cod.php", this::cod);
        s.on(HOST, "/payment/pay.php", r -> page("Online payment is not available. Your order is not paid.", "try_again"));
        s.on(HOST, "/payment/callback.php", r -> page("The payment was not completed. Your order is not paid.", "my_order"));
        s.on(HOST, "/images/*", StubServer.images("shop-images"));
        s.on(HOST, "/privacy.php", r -> data().getString("privacy"));
        s.on(HOST, "/terms.php", r -> data().getString("terms"));
        Handler status = r -> new JSONArray().put(new JSONObject().put("status", "Success").put("isvalid", "1")).toString();
        s.on(HOST, "/fcm/register.php", status);
        s.on(HOST, "/fcm/update.php", status);
        s.on(HOST, "/referrer/referrer.php", status);
        s.on(HOST, "/feedback/appfeedback.php", status);
    }

    synchronized Object api(Request r) throws Exception {
        String action = r.param("action", "");
        User u = USERS.containsKey(r.param("user_id", "")) ? USERS.get(r.param("user_id", "")) : byMobile(r.param("mobileno", ""));
        switch (action) {
            case "get_home": return home(u);
            case "get_product": return products(u, byCategory(r.param("cat_id", "")), r);
            case "get_search_key": return search(u, r);
            case "get_single_product": return single(u, r.param("pro_id", ""));
            case "add_card": return addCart(u, r.param("pro_id", ""), r.param("qty", "1"));
            case "update_card": return setQty(u, r.param("pro_id", ""), r.param("qty", "1"));
            case "remove_card": return setQty(u, r.param("pro_id", ""), "0");
            case "get_cart": return cart(u);
            case "add_wishlist": return wish(u, r.param("pro_id", ""), true);
            case "remove_favorite": return wish(u, r.param("pro_id", ""), false);
            case "get_product_wishlist": return wishlist(u, r.param("pro_id", ""));
            case "check_user": return checkUser(r.param("mobileno", ""));
            case "check_otp": return checkOtp(r);
            case "add_address": return addAddress(u, r);
            case "my_account": return myAccount(u);
            case "delete_address": return deleteAddress(u, r.param("address_id", ""));
            case "primary_change": return primary(u, r.param("address_id", ""));
            case "get_state": return states();
            case "my_orders": return myOrders(u);
            case "orders_details": return orderDetails(u, r.param("order_id", ""));
            case "get_payment_type": return new JSONArray().put(new JSONObject().put("status", "success").put("type", "new")).toString();
            default: return new JSONArray().put(new JSONObject().put("status", "Failed")).toString();
        }
    }

    // ---- catalogue ----

    List<JSONObject> byCategory(String catId) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        JSONArray all = data().getJSONArray("products");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("cat_id").equals(catId)) {
                out.add(all.getJSONObject(i));
            }
        }
        return out;
    }

    JSONObject product(String id) throws Exception {
        JSONArray all = data().getJSONArray("products");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("id").equals(id)) {
                return all.getJSONObject(i);
            }
        }
        return null;
    }

    static int discount(JSONObject p) throws Exception {
        return (p.getInt("mrp") - p.getInt("price")) * 100 / p.getInt("mrp");
    }

    static String image(JSONObject p) throws Exception {
        return "https://" + HOST + "/images/" + p.getJSONArray("images").getString(0);
    }

    /** A list row (DiyaProduct). */
    JSONObject row(User u, JSONObject p) throws Exception {
        String id = p.getString("id");
        return new JSONObject().put("id", id).put("title", p.getString("title")).put("image", image(p))
                .put("qty", "" + (u != null && u.cart.containsKey(id) ? u.cart.get(id) : 0))
                .put("total_amt", "" + p.getInt("price")).put("pro_amt", "" + p.getInt("mrp"))
                .put("discription", p.getString("description")).put("weight", p.getString("weight"))
                .put("subtags", p.getString("subtags"))
                .put("wishlist_in", u != null && u.wishlist.contains(id) ? "1" : "0")
                .put("cart_list_in", u != null && u.cart.containsKey(id) ? "1" : "0")
                .put("discount_amt", "" + (p.getInt("mrp") - p.getInt("price")))
                .put("discount_percentage", "" + discount(p)).put("status", "Success").put("cart_id", id)
                .put("shipping_amt", "" + p.getInt("shipping")).put("shipping_charges", "" + p.getInt("shipping"));
    }

    /** One page of rows from offset "limit"; a page with nothing answers status Failed. */
    String products(User u, List<JSONObject> list, Request r) throws Exception {
        int from = Integer.parseInt(r.param("limit", "0").trim().isEmpty() ? "0" : r.param("limit", "0").trim());
        JSONArray out = new JSONArray();
        for (int i = Math.max(from, 0); i < list.size() && out.length() < PAGE; i++) {
            out.put(row(u, list.get(i)));
        }
        if (out.length() == 0) {
            out.put(new JSONObject().put("status", "Failed"));
        }
        return out.toString();
    }

    String search(User u, Request r) throws Exception {
        String key = r.param("search_key", "").trim().toLowerCase(Locale.ROOT);
        List<JSONObject> found = new ArrayList<>();
        JSONArray all = data().getJSONArray("products");
        for (int i = 0; i < all.length(); i++) {
            JSONObject p = all.getJSONObject(i);
            if ((p.getString("title") + " " + p.getString("subtags")).toLowerCase(Locale.ROOT).contains(key)) {
                found.add(p);
            }
        }
        return products(u, found, r);
    }

    String single(User u, String id) throws Exception {
        JSONObject p = product(id);
        if (p == null) {
            return new JSONArray().toString();
        }
        boolean inCart = u != null && u.cart.containsKey(id);
        JSONArray images = new JSONArray(), slides = new JSONArray();
        for (int i = 0; i < p.getJSONArray("images").length(); i++) {
            images.put("https://" + HOST + "/images/" + p.getJSONArray("images").getString(i));
            slides.put(new JSONObject().put("imageUrl", images.getString(i)).put("description", p.getString("title")));
        }
        // The product view shows the list price as total_amt and takes the offer off it.
        JSONObject o = row(u, p).put("total_amt", "" + p.getInt("mrp"))
                .put("discriptions", p.getString("description")).put("video_url", "")
                .put("deep_link", "https://" + HOST + "/single-product.php?pro_id=" + id)
                .put("is_wishlist", u != null && u.wishlist.contains(id) ? 1 : 0)
                .put("discount", "" + discount(p)).put("action", inCart ? "cart" : "add")
                .put("desc", "<p>" + p.getString("description") + "</p>")
                .put("final_amt", "" + p.getInt("price")).put("sub_title", p.getString("subtags"))
                .put("imagearray", slides)
                .put("message", "SUCCESS").put("price", "" + p.getInt("price"))
                .put("description", p.getString("description"))
                .put("image_url", images).put("iscart", inCart ? "true" : "false");
        return new JSONArray().put(o).toString();
    }

    // ---- cart and wishlist ----

    JSONObject counts(User u, boolean ok, String msg) throws Exception {
        int cart = u == null ? 0 : u.cart.size();
        return new JSONObject().put("status", ok ? "Success" : "Failed").put("success", ok).put("msg", msg)
                .put("message", msg).put("cart_item", "" + cart).put("cart_count", "" + cart)
                .put("wislist_item", "" + (u == null ? 0 : u.wishlist.size()));
    }

    /** Adds qty (one by default) of a product, up to MAX_QTY in all. */
    String addCart(User u, String id, String qty) throws Exception {
        if (u == null || product(id) == null) {
            return new JSONArray().put(counts(u, false, "Please log in")).toString();
        }
        int n = Math.min(MAX_QTY, u.cart.getOrDefault(id, 0) + Math.max(1, Integer.parseInt(qty.trim())));
        u.cart.put(id, n);
        return new JSONArray().put(counts(u, true, "Added to cart")).toString();
    }

    /** Sets the quantity (1 to MAX_QTY); 0 removes the product from the cart. */
    String setQty(User u, String id, String qty) throws Exception {
        int n = Integer.parseInt(qty.trim());
        if (u == null || product(id) == null || n < 0 || n > MAX_QTY) {
            return new JSONArray().put(counts(u, false, "Invalid quantity")).toString();
        }
        if (n == 0) {
            u.cart.remove(id);
        } else {
            u.cart.put(id, n);
        }
        return new JSONArray().put(counts(u, true, n == 0 ? "Removed from cart" : "Quantity changed")).toString();
    }

    /** The cart's rows, totals (price × quantity, shipping per row) and the two payment choices. */
    String cart(User u) throws Exception {
        JSONArray rows = new JSONArray();
        int amount = 0, shipping = 0, qty = 0;
        boolean allCod = true;
        if (u != null) {
            for (Map.Entry<String, Integer> e : u.cart.entrySet()) {
                JSONObject p = product(e.getKey());
                int q = e.getValue();
                amount += p.getInt("price") * q;
                shipping += p.getInt("shipping");
                qty += q;
                allCod &= "1".equals(p.getString("is_cod"));
                rows.put(row(u, p).put("qty", "" + q).put("is_cod", p.getString("is_cod"))
                        .put("total_amt", "" + p.getInt("price") * q));
            }
        }
        JSONArray items = new JSONArray();
        if (rows.length() > 0) {
            items.put(new JSONObject().put("total_cart", "" + rows.length()).put("total_qty", "" + qty)
                    .put("pro_amt", "" + amount).put("shipping_chages", "" + shipping).put("total_amt", "" + amount)
                    .put("cod_shipping_amt", "" + (allCod ? shipping + data().getInt("cod_charge") : shipping)));
        }
        JSONObject cart = new JSONObject().put("cart_details", rows).put("item_details", items)
                .put("payment_details", data().getJSONArray("payment_details"));
        return new JSONArray().put(cart).toString();
    }

    String wish(User u, String id, boolean add) throws Exception {
        if (u == null || product(id) == null) {
            return new JSONArray().put(counts(u, false, "Please log in")).toString();
        }
        if (add) {
            u.wishlist.add(id);
        } else {
            u.wishlist.remove(id);
        }
        return new JSONArray().put(counts(u, true, add ? "Added to Wishlist" : "Removed from Wishlist")).toString();
    }

    /** The user's wishlist and the products saved on the device (pro_id, comma separated). */
    String wishlist(User u, String local) throws Exception {
        Set<String> ids = new LinkedHashSet<>();
        if (u != null) {
            ids.addAll(u.wishlist);
        }
        for (String id : local.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        JSONArray out = new JSONArray();
        for (String id : ids) {
            JSONObject p = product(id);
            if (p != null) {
                out.put(row(u, p).put("wishlist_in", "1"));
            }
        }
        if (out.length() == 0) {
            out.put(new JSONObject().put("status", "Failed"));
        }
        return out.toString();
    }

    // ---- login and addresses ----

    static User byMobile(String mobile) {
        User u = null;
        for (User x : USERS.values()) {
            if (x.mobile.equals(mobile)) {
                u = x;
            }
        }
        return u;
    }

    String checkUser(String mobile) throws Exception {
        if (!mobile.matches("[0-9]{10}")) {
            return new JSONArray().put(new JSONObject().put("status", "failed")).toString();
        }
        User u = byMobile(mobile);
        if (u == null) {
            u = new User();
            u.id = "" + nextUser++;
            u.mobile = mobile;
            USERS.put(u.id, u);
        }
        OTPS.put(mobile, String.format(Locale.ROOT, "%04d", RANDOM.nextInt(10000)));
        // The OTP travels by SMS, not in this reply.
        return new JSONArray().put(new JSONObject().put("status", "Success").put("mobile", mobile)
                .put("user_id", u.id).put("otp", JSONObject.NULL)).toString();
    }

    JSONObject primaryAddress(User u) throws Exception {
        for (JSONObject a : u.addresses) {
            if ("1".equals(a.getString("is_primary"))) {
                return a;
            }
        }
        return u.addresses.isEmpty() ? null : u.addresses.get(0);
    }

    /** The user's details as UserDtail: the primary address, or a "New User" with none. */
    JSONObject userDetail(User u) throws Exception {
        JSONObject a = primaryAddress(u);
        if (a == null) {
            return new JSONObject().put("id", "").put("user_id", u.id).put("login_mobile", u.mobile).put("mobile", u.mobile)
                    .put("name", "").put("door_number", "").put("pincode", "").put("address", "").put("street", "")
                    .put("town_city", "").put("state_name", "").put("state_id", "").put("district", "").put("email", "")
                    .put("user_status", "New User").put("status", "Success");
        }
        return new JSONObject(a.toString()).put("user_status", "Old User").put("status", "Success");
    }

    String checkOtp(Request r) throws Exception {
        String mobile = r.param("mobileno", "");
        User u = USERS.get(r.param("user_id", ""));
        String issued = OTPS.get(mobile);
        if (u == null || issued == null || !issued.equals(r.param("otp", "").trim())) {
            return new JSONArray().put(new JSONObject().put("status", "wrong")).toString();
        }
        OTPS.remove(mobile);
        // What was chosen before logging in joins the account.
        for (String id : r.param("wishlist_id", "").split(",")) {
            if (product(id.trim()) != null) {
                u.wishlist.add(id.trim());
            }
        }
        String cartId = r.param("cart_id", "").trim();
        if (product(cartId) != null && !u.cart.containsKey(cartId)) {
            u.cart.put(cartId, 1);
        }
        return new JSONArray().put(new JSONObject().put("status", "correct").put("mobileno", mobile).put("user_id", u.id)
                .put("user_dtails", new JSONArray().put(userDetail(u)))).toString();
    }

    String stateName(String id) throws Exception {
        JSONArray all = data().getJSONArray("states");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("id").equals(id)) {
                return all.getJSONObject(i).getString("english");
            }
        }
        return "";
    }

    /** Adds an address, or changes the one edit_id names; a primary one makes the others not primary. */
    String addAddress(User u, Request r) throws Exception {
        if (u == null || r.param("name", "").trim().isEmpty() || !r.param("pincode", "").trim().matches("[0-9]{6}")) {
            return new JSONArray().put(new JSONObject().put("status", "Failed")).toString();
        }
        JSONObject a = null;
        for (JSONObject x : u.addresses) {
            if (x.getString("id").equals(r.param("edit_id", ""))) {
                a = x;
            }
        }
        if (a == null) {
            a = new JSONObject().put("id", "" + nextAddress++).put("user_id", u.id);
            u.addresses.add(a);
        }
        for (String k : new String[]{"name", "mobile", "door_number", "street", "town_city", "district", "pincode", "address", "email"}) {
            a.put(k, r.param(k, "").trim());
        }
        a.put("login_mobile", u.mobile).put("state_id", r.param("state", "")).put("state_name", stateName(r.param("state", "")));
        boolean primary = "1".equals(r.param("primary", "0")) || u.addresses.size() == 1;
        if (primary) {
            for (JSONObject x : u.addresses) {
                x.put("is_primary", "0");
            }
        }
        a.put("is_primary", primary ? "1" : a.optString("is_primary", "0"));
        return new JSONArray().put(new JSONObject(a.toString()).put("user_status", "Old User").put("status", "Success")).toString();
    }

    String myAccount(User u) throws Exception {
        if (u == null) {
            return new JSONArray().put(new JSONObject().put("status", "Failed")).toString();
        }
        JSONArray list = new JSONArray();
        for (JSONObject a : u.addresses) {
            list.put(new JSONObject(a.toString()).put("status", "Success").put("user_status", "Old User"));
        }
        JSONObject counts = new JSONObject().put("cart_item", "" + u.cart.size()).put("wislist_item", "" + u.wishlist.size());
        return new JSONArray().put(new JSONObject().put("status", "Success").put("address_details", list)
                .put("cart_wishlist", new JSONArray().put(counts))).toString();
    }

    /** Deletes an address; the app sends its id alone, which names its user. */
    String deleteAddress(User u, String id) throws Exception {
        for (User x : USERS.values()) {
            for (JSONObject a : x.addresses) {
                u = u == null && a.optString("id").equals(id) ? x : u;
            }
        }
        boolean ok = u != null && u.addresses.removeIf(a -> a.optString("id").equals(id));
        if (ok && primaryAddress(u) != null) {
            primaryAddress(u).put("is_primary", "1");
        }
        return new JSONArray().put(new JSONObject().put("status", ok ? "Success" : "Failed")).toString();
    }

    String primary(User u, String id) throws Exception {
        boolean ok = false;
        if (u != null) {
            for (JSONObject a : u.addresses) {
                ok |= a.getString("id").equals(id);
            }
            if (ok) {
                for (JSONObject a : u.addresses) {
                    a.put("is_primary", a.getString("id").equals(id) ? "1" : "0");
                }
            }
        }
        return new JSONArray().put(new JSONObject().put("status", ok ? "Success" : "Failed")).toString();
    }

    String states() throws Exception {
        JSONArray out = new JSONArray();
        JSONArray all = data().getJSONArray("states");
        for (int i = 0; i < all.length(); i++) {
            out.put(new JSONObject(all.getJSONObject(i).toString()).put("status", "Success"));
        }
        return out.toString();
    }

    // ---- orders ----

    /** Turns the user's cart into an order with the given payment state, and empties the cart. */
    synchronized JSONObject placeOrder(User u, String payment) throws Exception {
        JSONArray items = new JSONArray();
        int amount = 0, shipping = 0;
        for (Map.Entry<String, Integer> e : u.cart.entrySet()) {
            JSONObject p = product(e.getKey());
            amount += p.getInt("price") * e.getValue();
            shipping += p.getInt("shipping");
            items.put(new JSONObject().put("pro_id", p.getString("id")).put("product_name", p.getString("title"))
                    .put("product_image", image(p)).put("product_qty", "" + e.getValue())
                    .put("product_amt", "" + p.getInt("price") * e.getValue()));
        }
        if ("COD".equals(payment)) {
            shipping += data().getInt("cod_charge");
        }
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm"));
        JSONObject o = new JSONObject().put("order_id", "" + nextOrder++).put("payment", payment)
                .put("items", items).put("pro_amt", amount).put("shipping", shipping).put("date_time", now)
                .put("status", "COD".equals(payment) ? "Order placed" : "Payment pending")
                .put("address", primaryAddress(u) == null ? new JSONObject() : new JSONObject(primaryAddress(u).toString()));
        u.orders.add(0, o);
        if ("COD".equals(payment)) {
            u.cart.clear();
        }
        return o;
    }

    /** Cash on delivery from the cart of user_id; the page tells the app where to go next. */
    synchronized Object cod(Request r) throws Exception {
        User u = USERS.get(r.param("user_id", ""));
        if (u == null || u.cart.isEmpty() || primaryAddress(u) == null) {
            return page("Your order could not be placed.", "my_cart");
        }
        JSONObject o = placeOrder(u, "COD");
        return page("Order " + o.getString("order_id") + " is placed. Pay on delivery.", "my_order");
    }

    /** An online payment: records the order as unpaid and hands the app gateway values no gateway accepts. */
    synchronized Object pgRedirect(Request r) throws Exception {
        User u = USERS.get(r.param("user_id", ""));
        if (u == null || u.cart.isEmpty()) {
            return new JSONArray().toString();
        }
        JSONObject o = placeOrder(u, "UNPAID");
        int total = o.getInt("pro_amt") + o.getInt("shipping");
        return new JSONArray().put(new JSONObject().put("CALLBACK_URL", "https://" + HOST + "/payment/callback.php")
                .put("MID", "STUB").put("ORDER_ID", o.getString("order_id")).put("token", "")
                .put("TXN_AMOUNT", "" + total).put("CUST_ID", u.id)).toString();
    }

    static String page(String text, String next) throws Exception {
        return "<html><body><p>" + text + "</p><button onclick=\"Android.showToast('" + next + "')\">Continue</button></body></html>";
    }

    String myOrders(User u) throws Exception {
        JSONArray out = new JSONArray();
        if (u != null) {
            for (JSONObject o : u.orders) {
                JSONObject first = o.getJSONArray("items").optJSONObject(0);
                out.put(new JSONObject().put("order_id", o.getString("order_id")).put("status", "Success")
                        .put("product_status", o.getString("status")).put("order_date", o.getString("date_time").substring(0, 10))
                        .put("order_time", o.getString("date_time").substring(11)).put("total_amt", "" + (o.getInt("pro_amt") + o.getInt("shipping")))
                        .put("title", first == null ? "" : first.getString("product_name")).put("image", first == null ? "" : first.getString("product_image"))
                        .put("track_id", "").put("track_url", "").put("invoice", "").put("is_dispatch", "0")
                        .put("product_details", o.getJSONArray("items")));
            }
        }
        if (out.length() == 0) {
            out.put(new JSONObject().put("status", "Failed"));
        }
        return out.toString();
    }

    String orderDetails(User u, String id) throws Exception {
        if (u != null) {
            for (JSONObject o : u.orders) {
                if (o.getString("order_id").equals(id)) {
                    JSONObject a = o.getJSONObject("address");
                    JSONObject user = new JSONObject().put("name", a.optString("name")).put("mobile", a.optString("mobile"))
                            .put("door_number", a.optString("door_number")).put("pincode", a.optString("pincode"))
                            .put("address", a.optString("door_number") + (a.optString("address").isEmpty() ? "" : ", " + a.optString("address")))
                            .put("street", a.optString("street"))
                            .put("town_city", a.optString("town_city")).put("state_name", a.optString("state_name"))
                            .put("district", a.optString("district")).put("login_mobile", u.mobile)
                            .put("area", a.optString("street")).put("city", a.optString("town_city"));
                    int qty = 0;
                    for (int i = 0; i < o.getJSONArray("items").length(); i++) {
                        qty += Integer.parseInt(o.getJSONArray("items").getJSONObject(i).getString("product_qty"));
                    }
                    JSONObject pay = new JSONObject().put("total_cart", o.getJSONArray("items").length()).put("total_qty", qty)
                            .put("pro_amt", o.getInt("pro_amt")).put("shipping_chages", o.getInt("shipping"))
                            .put("total_amt", o.getInt("pro_amt") + o.getInt("shipping")).put("invoice", "");
                    JSONObject track = new JSONObject().put("title", o.getString("status"))
                            .put("status", ("COD".equals(o.getString("payment")) ? "Cash on delivery" : "Pay online") + ": ₹" + pay.getInt("total_amt"))
                            .put("order_date_time", o.getString("date_time")).put("track_id", "").put("track_url", "").put("is_dispatch", "0");
                    return new JSONArray().put(new JSONObject().put("order_id", id).put("status", "Success")
                            .put("product_status", o.getString("status")).put("payment", o.getString("payment"))
                            .put("total_item", "" + o.getJSONArray("items").length())
                            .put("total_amt", "" + (o.getInt("pro_amt") + o.getInt("shipping")))
                            .put("shipping_charge", "" + o.getInt("shipping")).put("track_id", "").put("date_time", o.getString("date_time"))
                            .put("product_details", o.getJSONArray("items")).put("user_details", new JSONArray().put(user))
                            .put("payment_details", new JSONArray().put(pay)).put("track_details", new JSONArray().put(track))).toString();
                }
            }
        }
        return new JSONArray().toString();
    }

    String home(User u) throws Exception {
        JSONArray cats = new JSONArray();
        JSONArray all = data().getJSONArray("categories");
        for (int i = 0; i < all.length(); i++) {
            cats.put(new JSONObject(all.getJSONObject(i).toString()).put("status", "Success"));
        }
        JSONObject counts = new JSONObject().put("cart_item", "" + (u == null ? 0 : u.cart.size()))
                .put("wislist_item", "" + (u == null ? 0 : u.wishlist.size()));
        JSONObject home = new JSONObject().put("category", cats).put("slidar", data().getJSONArray("slides"))
                .put("cart_wishlist", new JSONArray().put(counts))
                .put("other_details", new JSONArray().put(new JSONObject().put("contact", data().getString("contact"))));
        if (u != null) {
            home.put("user_details", new JSONArray().put(userDetail(u)));
        }
        return new JSONArray().put(home).toString();
    }
}
