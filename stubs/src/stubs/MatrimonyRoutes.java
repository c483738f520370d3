package stubs;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The matrimony library's portal.example/admin/api/mapi_v3.php (one path, told apart by the posted
 * "action") and masters.php, plus the plan page and the payment/offer links it names. Each action is
 * a handler in ACTIONS (MASTERS for masters.php); the other matrimony screens add theirs there.
 * Registered profiles live in PROFILES (user_id -> the fields posted for it). Match lists are the
 * registered profiles of the other gender that fit the posted partner preferences; a filter filters
 * them. Favourites, interests, photo requests, hidden / don't-show marks, views and reports are kept
 * in memory. No plan is ever bought here: check_payment answers unpaid unless test-side code (src/test's
 * stubs.MatrimonyPlans) set a plan.
 */
public final class MatrimonyRoutes implements Routes {

    static final String HOST = "portal.example";
    /** The customer-care numbers that the replies carry. */
    static final String CUSTOMER_CARE = "9000000001,9000000002";
    static final int PAGE = 10;

    /** mapi_v3.php action -> handler */
    public static final Map<String, Handler> ACTIONS = new LinkedHashMap<>();
    /** masters.php action -> handler */
    public static final Map<String, Handler> MASTERS = new LinkedHashMap<>();
    /** user_id -> the profile fields posted for it as the registration steps post them (name, gender, dob, religion, caste, marital_status, rasi, star, ...: each pick as its id) */
    public static final Map<String, Map<String, String>> PROFILES = new LinkedHashMap<>();
    /** user_id -> plan id; nothing here sets one (only test-side code does) */
    static final Map<String, String> plans = new LinkedHashMap<>();
    /** user_id -> (favourite id -> note) */
    static final Map<String, Map<String, String>> favourites = new LinkedHashMap<>();
    /** user_id -> ids hidden (blocked) / not to show / viewed */
    static final Map<String, Set<String>> hidden = new LinkedHashMap<>(), dontShow = new LinkedHashMap<>(), viewed = new LinkedHashMap<>();
    /** "from>to" -> 0 sent, 1 accepted, 2 declined */
    static final Map<String, String> interests = new LinkedHashMap<>(), photoRequests = new LinkedHashMap<>();
    public static final List<Map<String, String>> reports = new ArrayList<>(), feedback = new ArrayList<>();
    static JSONObject catalog;
    /** order id -> user, planid, amount, status (PENDING until the client reports, then FAILURE: no gateway ever confirms a payment here) */
    static final Map<String, Map<String, String>> orders = new LinkedHashMap<>();
    /** user_id -> the free-plan offer claimed (every registered member is offered it, once) */
    static final Map<String, String> claims = new LinkedHashMap<>();
    /** the free-plan offer's id (claiming it gives no plan here) */
    static final String FREE_OFFER = "FREE";

    @Override
    public void register(StubServer s) {
        ACTIONS.put("get_fragment_v2", r -> fragments(r));
        ACTIONS.put("GetListView", r -> list(r));
        ACTIONS.put("GetListView_v1", r -> dashboard(r));
        ACTIONS.put("GetFullView_v1", r -> fullView(r));
        ACTIONS.put("favorite", r -> favourite(r, true));
        ACTIONS.put("unfavorite", r -> favourite(r, false));
        ACTIONS.put("request", r -> request(interests, r.param("user_id", ""), r.param("rid", ""), "Interest sent"));
        ACTIONS.put("photo_request", r -> request(photoRequests, r.param("user_id", ""), r.param("rid", ""), "Photo request sent"));
        ACTIONS.put("intrest_request_action", r -> answer(interests, r));
        ACTIONS.put("photo_request_action", r -> answer(photoRequests, r));
        ACTIONS.put("hide_profile", r -> mark(hidden, r, true, "h_s"));
        ACTIONS.put("dont_show_profile", r -> mark(dontShow, r, true, "d_s"));
        ACTIONS.put("unhide_profile", r -> { mark(dontShow, r, false, "d_s"); return mark(hidden, r, false, "h_s"); });
        ACTIONS.put("remove_dont_show_profile", r -> mark(dontShow, r, false, "d_s"));
        // a report names a registered member other than the one reporting
        ACTIONS.put("report_user", r -> { if (!PROFILES.containsKey(r.param("reportid", "")) || r.param("reportid", "").equals(r.param("user_id", ""))) { return verify("failed", "No such profile"); } reports.add(new LinkedHashMap<>(r.params)); return verify("success", "Reported"); });
        ACTIONS.put("INSERT_FEEDBACK", r -> { feedback.add(new LinkedHashMap<>(r.params)); return verify("success", "Thank you for your feedback"); });
        ACTIONS.put("check_payment", r -> payment(r, "contact"));
        ACTIONS.put("jathagam_download", r -> payment(r, "jathagam"));
        ACTIONS.put("get_contact_details", r -> customerCare(r));
        ACTIONS.put("get_other_service", r -> otherServices(r));
        // the see-all screen's preference picks (services 10 and 11): their lists, and the picks its Submit posts
        MASTERS.put("caste_preference_list", r -> preferenceList(r, "caste", "religion", "caste_preference"));
        MASTERS.put("district_preference_list", r -> preferenceList(r, "district", "state", "district_preference"));
        ACTIONS.put("add_caste_preference", r -> keepPreference(r, "caste_preference"));
        ACTIONS.put("add_district_preference", r -> keepPreference(r, "district_preference"));
        ACTIONS.put("get_share", r -> share(r));
        // the home screen's matrimony tile: how many have registered so far
        ACTIONS.put("get_verified_count", r -> new JSONArray().put(new JSONObject().put("count", "" + PROFILES.size()).put("status", "success")).toString());
        MASTERS.put("sort_list", r -> sortList());
        s.on(HOST, "/admin/api/mapi_v3.php", r -> dispatch(ACTIONS, r));
        s.on(HOST, "/admin/api/masters.php", r -> dispatch(MASTERS, r));
        // the plan page (Mat_Payment_Activity's WebView) and its JS call_payment -> get_payment_inisiat
        s.on(HOST, "/plan/*", r -> planPage(r));
        s.on("site.example", "/*", r -> paymentInit(r));
        // call_payment strips "https://site.example/" and asks Mat_Utils.payment_URL (this host) for the rest
        s.on(HOST, "/get_payment_inisiat.php", r -> paymentInit(r));
        s.on(HOST, "/payment_response.php", r -> paymentResponse(r));
        s.on(HOST, "/admin/api/payhistory.php", r -> payHistory(r));
        s.on(HOST, "/admin/api/claim_offer.php", r -> claimOffer(r));
        // the Testimonials page: what members sent as feedback
        s.on(HOST, "/testimonials.php", r -> testimonials());
        // the pictures the replies name under images/ (placeholders made by build/prepare.py)
        s.on(HOST, "/images/*", StubServer.images("matrimony-images"));
    }

    static Object dispatch(Map<String, Handler> table, Request r) throws Exception {
        Handler h = table.get(r.param("action", ""));
        return h == null ? verify("failed", "unknown action " + r.param("action", "")) : h.handle(r);
    }

    static synchronized JSONObject catalog() throws Exception {
        if (catalog == null) {
            String dir = System.getProperty("stubs.data", "stubs/data");
            catalog = new JSONObject(new String(Files.readAllBytes(Paths.get(dir, "matrimony_catalog.json")), StandardCharsets.UTF_8));
        }
        return catalog;
    }

    static String verify(String status, String message) throws Exception {
        return new JSONArray().put(new JSONObject().put("status", status).put("message", message).put("success", message)).toString();
    }

    static Set<String> set(Map<String, Set<String>> m, String user) {
        return m.computeIfAbsent(user, k -> new HashSet<>());
    }

    static String field(Map<String, String> p, String name) {
        for (String k : new String[]{name + "_id", name, name + "id"}) {
            String v = p.get(k);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }

    static String gender(Map<String, String> p) {
        String g = field(p, "gender");
        return g == null ? "" : g;
    }

    static int age(Map<String, String> p) {
        LocalDate date = born(p);
        if (date != null) {
            return Period.between(date, LocalDate.now()).getYears();
        }
        return p.containsKey("age") ? Integer.parseInt(p.get("age").replaceAll("\\D", "0")) : -1;
    }

    /** The birth date as step one posts it (year-month-day, the month by number or name; or day-month-year), null when there is none. */
    static LocalDate born(Map<String, String> p) {
        String dob = p.getOrDefault("dob", "");
        try {
            String[] d = dob.split("[-/]");
            return d[0].length() == 4 ? LocalDate.of(Integer.parseInt(d[0]), month(d[1]), Integer.parseInt(d[2].trim()))
                    : LocalDate.of(Integer.parseInt(d[2]), month(d[1]), Integer.parseInt(d[0].trim()));
        } catch (Exception e) {
            return null;
        }
    }

    /** A month as the app sends it: its number or, picked from step one's list, its short name ("Jul"). */
    static int month(String m) {
        m = m.trim();
        if (m.matches("[0-9]+")) {
            return Integer.parseInt(m);
        }
        return java.time.Month.from(java.time.format.DateTimeFormatter.ofPattern("MMM", java.util.Locale.ENGLISH)
                .parse(m.substring(0, 1).toUpperCase() + m.substring(1, 3).toLowerCase())).getValue();
    }

    static String name(String list, String id) throws Exception {
        try {
            return catalog().getJSONArray(list).getString(Integer.parseInt(id) - 1);
        } catch (NumberFormatException | org.json.JSONException e) {
            return "";
        }
    }

    /** True when the profile fits every posted preference: primary[x] / secondary[x] id lists ("0" or empty: any), age_from/age_to. */
    static boolean fits(Map<String, String> p, Request r) {
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?:primary|secondary)\\[(\\w+)]").matcher(e.getKey());
            if (!m.matches()) {
                continue;
            }
            List<String> wanted = new ArrayList<>();
            for (String v : e.getValue().replaceAll("[\\[\\] ]", "").split(",")) {
                if (!v.isEmpty() && !v.equals("0")) {
                    wanted.add(v);
                }
            }
            String have = field(p, m.group(1));
            if (!wanted.isEmpty() && have != null && !wanted.contains(have)) {
                return false;
            }
        }
        int age = age(p);
        try {
            if (age >= 0 && !r.param("age_from", "").isEmpty() && age < Integer.parseInt(r.param("age_from"))) {
                return false;
            }
            if (age >= 0 && !r.param("age_to", "").isEmpty() && age > Integer.parseInt(r.param("age_to"))) {
                return false;
            }
        } catch (NumberFormatException ignored) {
            // an age preference that is not a number sets no limit
        }
        return true;
    }

    /** The registered profiles of the other gender that fit the posted preferences, sorted by sort_list. */
    static List<String> matches(String user, Request r) {
        Map<String, String> me = PROFILES.getOrDefault(user, new LinkedHashMap<>());
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, Map<String, String>> e : PROFILES.entrySet()) {
            String id = e.getKey();
            if (id.equals(user) || set(hidden, user).contains(id) || set(dontShow, user).contains(id)) {
                continue;
            }
            if (!gender(me).isEmpty() && gender(me).equals(gender(e.getValue()))) {
                continue;
            }
            if (fits(e.getValue(), r)) {
                out.add(id);
            }
        }
        switch (r.param("sort_list", "")) {
            case "1": java.util.Collections.reverse(out); break;
            case "3": out.sort(Comparator.comparingInt(id -> age(PROFILES.get(id)))); break;
            case "4": out.sort(Comparator.comparingInt(id -> -age(PROFILES.get(id)))); break;
            default: break;
        }
        return out;
    }

    static int offset(Request r) {
        try {
            return Integer.parseInt(r.param("IsLimit", "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String displayId(String id) {
        Map<String, String> p = PROFILES.getOrDefault(id, new LinkedHashMap<>());
        return ("2".equals(gender(p)) ? "NMF" : "1".equals(gender(p)) ? "NMM" : "NMO") + id;
    }

    /** The masters list a pick is shown from, where it is not the pick's own name, and the pick that list is keyed by. */
    static final String[][] PICKS = {{"caste", "caste", "religion"}, {"state", "state", "country"}, {"district", "district", "state"},
            {"city", "city", "state"}, {"work_country", "country", null}, {"work_state", "state", "work_country"}, {"work_city", "city", "work_state"}};

    /** The shown name(s) of the id(s) registered for a pick ("1,3" or "[1, 3]" -> "Reading, Music"); none picked ("0", "[]") is "", a value no list holds stays as it was. */
    static String shown(JSONObject m, Map<String, String> p, String k) throws Exception {
        String list = k, by = null;
        for (String[] a : PICKS) {
            if (a[0].equals(k)) {
                list = a[1];
                by = a[2];
            }
        }
        Object l = m.opt(list);
        if (l instanceof JSONObject) {
            l = ((JSONObject) l).opt(by == null ? "" : p.getOrDefault(by, ""));
        }
        List<String> names = new ArrayList<>();
        for (String id : p.getOrDefault(k, "").replaceAll("[\\[\\]]", "").split(",")) {
            String n = MatrimonyAccountRoutes.display(l, id.trim());
            names.add(!n.isEmpty() ? n : id.trim().equals("0") ? "" : id.trim());
        }
        return String.join(", ", names);
    }

    /** One card of a list (Mat_Get_Match_Profiles / Mat_Get_Filter_Profiles / Mat_Get_Blocked_Profiles). */
    static JSONObject card(String user, String id) throws Exception {
        Map<String, String> p = PROFILES.get(id);
        Map<String, String> fav = favourites.getOrDefault(user, new LinkedHashMap<>());
        int age = age(p);
        JSONObject m = MatrimonyAccountRoutes.masters();
        String star = field(p, "natchathiram") == null ? field(p, "star") : field(p, "natchathiram");
        String text = (age >= 0 ? age + " Yrs, " : "") + shown(m, p, "height") + " " + name("rasi", field(p, "rasi") == null ? "" : field(p, "rasi"))
                + " " + name("star", star == null ? "" : star) + ", " + (p.containsKey("district") ? shown(m, p, "district") : shown(m, p, "city"));
        return new JSONObject().put("status", "success").put("ac_status", "active").put("msg", "")
                .put("id", id).put("view_id", displayId(id)).put("view_name", p.getOrDefault("name", ""))
                .put("view_photo", photos(id).isEmpty() ? "https://" + HOST + "/images/no_photo.png" : photos(id).get(0)).put("blurred_photo", blurred(user, id)).put("photo_show", "1")
                .put("view_text", text.trim()).put("district", shown(m, p, "district")).put("city", shown(m, p, "city"))
                .put("isfavorite", fav.containsKey(id) ? "1" : "0").put("fav_notes", fav.getOrDefault(id, ""))
                // the list cards' codes: 0 none, 1 sent (received), 2 accepted, 3 declined
                .put("isrequest", interests.getOrDefault(user + ">" + id, "0")).put("user_intrest_request", interests.getOrDefault(id + ">" + user, "0"))
                .put("is_photo_request", photoRequests.getOrDefault(user + ">" + id, "0")).put("user_photo_request", photoRequests.getOrDefault(id + ">" + user, "0"))
                .put("viewed", set(viewed, user).contains(id) ? "1" : "0").put("view_status", set(viewed, user).contains(id) ? 1 : 0)
                .put("is_premium", plans.containsKey(id) ? "1" : "0").put("is_v_address", "0").put("customer_care", "")
                // the contact the full view shows once the plan check passes
                .put("mobile_show", plans.containsKey(user) ? p.getOrDefault("mobile", "") : "0").put("email_show", plans.containsKey(user) ? p.getOrDefault("email", "") : "0").put("share_text", "").put("chatlink", "").put("heading_title", "");
    }

    /** The photos the member uploaded at registration (photos[i]), as /uploads/<id>/<i> serves them. */
    static List<String> photos(String id) {
        List<String> out = new ArrayList<>();
        Map<String, byte[]> up = MatrimonyAccountRoutes.UPLOADS.getOrDefault(id, new LinkedHashMap<>());
        for (int i = 0; i < 4; i++) {
            if (up.containsKey("photos[" + i + "]")) {
                out.add("https://" + HOST + "/uploads/" + id + "/" + i);
            }
        }
        return out;
    }

    /** The photo shown blurred while a photo request of the user to the profile is open (none: "", the photo is shown as it is). */
    static String blurred(String user, String id) {
        return photoRequests.containsKey(user + ">" + id) ? "https://" + HOST + "/images/blurred.png" : "";
    }

    /** ac_status: a registered member is "active"; one still registering (no step, or a step below the fourth, sent) is "incomplete". */
    static String acStatus(String user) {
        Map<String, String> p = PROFILES.get(user);
        return p != null && (!p.containsKey("step") || "4".equals(p.get("step"))) ? "active" : "incomplete";
    }

    static String page(String user, List<String> ids, Request r, String empty) throws Exception {
        JSONArray out = new JSONArray();
        int from = offset(r);
        for (int i = from; i < ids.size() && i < from + PAGE; i++) {
            out.put(card(user, ids.get(i)));
        }
        if (out.length() == 0) {
            // the app reads customer_care from every failed reply (the numbers it offers a member still registering);
            // the Matches list keeps the reply of a member still registering and its cards bind it, so it has a card's fields, empty
            out.put(new JSONObject().put("status", "failed").put("ac_status", acStatus(user)).put("msg", empty)
                    .put("customer_care", CUSTOMER_CARE).put("id", "").put("view_id", "").put("view_name", "").put("view_text", "")
                    .put("view_photo", "https://" + HOST + "/images/no_photo.png").put("blurred_photo", "").put("photo_show", "1")
                    .put("isfavorite", "0").put("fav_notes", "").put("isrequest", "0").put("user_intrest_request", "0")
                    .put("is_photo_request", "0").put("user_photo_request", "0").put("viewed", "0").put("view_status", 0)
                    .put("is_premium", "0").put("is_v_address", "0").put("district", "").put("city", ""));
        }
        return out.toString();
    }

    static synchronized Object list(Request r) throws Exception {
        String user = r.param("user_id", "");
        String position = r.param("fragment_position", "");
        if (position.equals("2")) {
            // the favourites, with the notes kept for them
            return page(user, new ArrayList<>(favourites.getOrDefault(user, new LinkedHashMap<>()).keySet()), r, "No favourites yet");
        }
        if (position.equals("7") || position.equals("24")) {
            List<String> ids = new ArrayList<>(set(position.equals("7") ? hidden : dontShow, user));
            return page(user, ids, r, "No profiles here");
        }
        if (position.equals("13")) {
            return page(user, photoRequesters(user), r, "No photo requests");
        }
        if (position.equals("11")) {
            // the district preference: profiles that fit, of the districts the user keeps
            List<String> kept = kept(user, "district_preference");
            List<String> ids = new ArrayList<>();
            for (String id : matches(user, r)) {
                if (kept.contains(field(PROFILES.get(id), "district"))) {
                    ids.add(id);
                }
            }
            return page(user, ids, r, "No profiles of the districts you prefer");
        }
        if (position.length() > 1 && position.endsWith("1") || position.equals("10")) {
            // the other-caste lists: profiles that fit but are of another caste than the user's;
            // list 10 (the caste preference's too), once the user keeps castes, of the castes kept
            String caste = field(PROFILES.getOrDefault(user, new LinkedHashMap<>()), "caste");
            List<String> kept = position.equals("10") ? kept(user, "caste_preference") : new ArrayList<>();
            List<String> ids = new ArrayList<>();
            for (String id : matches(user, r)) {
                String theirs = field(PROFILES.get(id), "caste");
                if (!kept.isEmpty() ? kept.contains(theirs) : caste != null && theirs != null && !caste.equals(theirs)) {
                    ids.add(id);
                }
            }
            return page(user, ids, r, "No more profiles");
        }
        List<String> ids = new ArrayList<>();
        String caste = field(PROFILES.getOrDefault(user, new LinkedHashMap<>()), "caste");
        for (String id : matches(user, r)) {
            String theirs = field(PROFILES.get(id), "caste");
            if (caste == null || theirs == null || caste.equals(theirs)) {
                ids.add(id);
            }
        }
        return page(user, ids, r, "No matching profiles yet");
    }

    /** The ids the user keeps as a preference ("3, 7"), none when none is kept. */
    static List<String> kept(String user, String preference) {
        List<String> ids = new ArrayList<>(java.util.Arrays.asList(PROFILES.getOrDefault(user, new LinkedHashMap<>()).getOrDefault(preference, "").split("[^0-9]+")));
        ids.remove("");
        return ids;
    }

    /** Who sent the user a photo request (list 13, which the see full view answers as "Fragmentid" 13). */
    static List<String> photoRequesters(String user) {
        List<String> ids = new ArrayList<>();
        for (String key : photoRequests.keySet()) {
            if (key.endsWith(">" + user)) {
                ids.add(key.substring(0, key.indexOf('>')));
            }
        }
        return ids;
    }

    /** The dashboard: one section (Mat_Dashboard_list) whose one row, under its heading, holds the user's matches as its childList. */
    static synchronized Object dashboard(Request r) throws Exception {
        String user = r.param("user_id", "");
        JSONArray cards = new JSONArray();
        List<String> ids = matches(user, r);
        for (int i = offset(r); i < ids.size() && i < offset(r) + PAGE; i++) {
            cards.put(card(user, ids.get(i)));
        }
        JSONObject row = new JSONObject().put("fragmentid", "1").put("title", "Matches").put("view_type", "1").put("grid_type", "1")
                .put("status", cards.length() > 0 ? "success" : "failed").put("ac_status", acStatus(user))
                .put("msg", cards.length() > 0 ? "" : "No matching profiles yet").put("go_to", "1").put("customer_care", "")
                .put("list", new JSONArray().put(new JSONObject().put("heading_title", "Matches").put("childList", cards)));
        return new JSONArray().put(row).toString();
    }

    static synchronized Object fragments(Request r) throws Exception {
        String user = r.param("user_id", "");
        boolean registered = PROFILES.containsKey(user);
        String plan = plans.containsKey(user) ? "1" : "0";
        String viewedIds = String.join(",", set(viewed, user));
        // the free-plan offer, to each registered member until it is claimed
        String offer = registered && !claims.containsKey(user) ? FREE_OFFER : null;
        String[][] tabs = {{"0", "Dashboard"}, {"1", "Matches"}, {"7", "Hidden"}, {"8", "Services"}, {"9", "Customer care"}};
        JSONArray out = new JSONArray();
        for (String[] t : tabs) {
            out.put(new JSONObject().put("fragmentid", Integer.parseInt(t[0])).put("ftitle", t[1])
                    .put("ac_status", acStatus(user)).put("plan_available", plan).put("live_plan", plan)
                    .put("fstatus", offer == null ? "" : "claim_offer").put("payment_message", offer == null ? "" : "Claim your free plan offer")
                    .put("button_name", offer == null ? "" : "CLAIM NOW")
                    .put("button_url", offer == null ? "" : "https://" + HOST + "/admin/api/claim_offer.php?user_id=" + user + "&offer_id=" + offer)
                    .put("insert_query_string", "").put("count", String.valueOf(matches(user, r).size()))
                    .put("view_photo", "").put("profiles_viewed_by_me", viewedIds).put("share_profile_text", "")
                    .put("testmonial_link", "https://" + HOST + "/testimonials.php").put("is_partner_preferance_show", "0").put("customer_care", CUSTOMER_CARE)
                    .put("education_group_id", "").put("kyc_mandatory", "0")
                    .put("incomplete_message", new JSONObject().put("male", "").put("female", "").put("no_gender", "").put("numbers", "")));
        }
        return out.toString();
    }

    static synchronized Object fullView(Request r) throws Exception {
        String user = r.param("user_id", ""), id = r.param("loadid", "");
        Map<String, String> p = PROFILES.get(id);
        if (p == null || set(hidden, id).contains(user)) {
            return new JSONArray().put(new JSONObject().put("status", "failed").put("msg", "This profile is not available")).toString();
        }
        set(viewed, user).add(id);
        JSONObject o = new JSONObject();
        JSONObject m = MatrimonyAccountRoutes.masters();
        for (Map.Entry<String, String> e : p.entrySet()) {
            String k = e.getKey();
            o.put(k, e.getValue());
            // a pick is registered as its id under its own name: the reply shows its name there and the id under <name>_id
            if ((m.has(k) || k.startsWith("work_")) && !k.equals("religion") && !k.equals("rasi") && !k.equals("star")) {
                o.put(k, shown(m, p, k));
                if (!e.getValue().isEmpty()) {
                    o.put(k + "_id", e.getValue());
                }
            }
        }
        if ("1".equals(r.param("is_blocked", "")) && born(p) != null) {
            // the hidden and don't-show full views (is_blocked 1) read the date of birth as a date and time
            o.put("dob", born(p) + " 00:00:00");
            // and the dosham as "No Dosham" for a member who has none
            if ("1".equals(p.get("having_dosham"))) {
                o.put("dosham", "No Dosham");
            }
        }
        o.put("marital_status_id", p.getOrDefault("marital_status", p.getOrDefault("marital_status_id", "")))
                .put("religion_name", shown(m, p, "religion")).put("qualification_group_id", p.getOrDefault("qualification_grouping", ""));
        boolean paid = plans.containsKey(user);
        Map<String, String> fav = favourites.getOrDefault(user, new LinkedHashMap<>());
        String star = field(p, "natchathiram") == null ? field(p, "star") : field(p, "natchathiram");
        o.put("status", "success").put("msg", "").put("id", id).put("viewtext", displayId(id)).put("name", p.getOrDefault("name", ""))
                // in Telugu (langID te) the names the Telugu porutham screen looks up (rasi_star.telugu_rasi / telugu_star)
                .put("rasi", "Rasi - " + name("te".equals(r.param("langID")) ? "rasi_telugu" : "rasi", field(p, "rasi") == null ? "" : field(p, "rasi")))
                .put("star", "Star - " + name("te".equals(r.param("langID")) ? "star_telugu" : "star", star == null ? "" : star))
                .put("age", String.valueOf(age(p))).put("isfavorite", fav.containsKey(id) ? "1" : "0").put("fremark", fav.getOrDefault(id, ""))
                // the full view reads the same codes as the cards: 0 none, 1 sent (received), 2 accepted, 3 declined
                .put("isrequest", interests.getOrDefault(user + ">" + id, "0")).put("user_intrest_request", interests.getOrDefault(id + ">" + user, "0"))
                .put("is_photo_request", photoRequests.getOrDefault(user + ">" + id, "0")).put("user_photo_request", photoRequests.getOrDefault(id + ">" + user, "0"))
                .put("mobile1", paid ? p.getOrDefault("mobile", "") : "").put("temmobile", paid ? "" : (p.getOrDefault("mobile", "") + "XXXXXXXXXX").substring(0, 2) + "XXXXXX").put("mobile2", "").put("mobile_number_second", paid ? p.getOrDefault("mobile2", "") : "").put("email", paid ? p.getOrDefault("email", "") : "")
                .put("photo_show", "1").put("is_premium", plans.containsKey(id) ? "1" : "0").put("available_count", "0")
                .put("last_login_time", "")
                // what the full views read without a default: calls and shares on WhatsApp with a plan only, the photos
                // (those uploaded, or the gender's avatar when none was), the horoscope images and the viewed one's partner preferences
                .put("gid", gender(p)).put("call_timing", paid ? "1" : "0").put("call_timing_msg", paid ? "" : "Choose a plan to call or share this profile")
                .put("blurred_photo", blurred(user, id)).put("verified_photo", photos(id).isEmpty() ? "https://" + HOST + "/images/avatar-" + ("2".equals(gender(p)) ? "2" : "1") + ".png" : String.join(",", photos(id)))
                .put("jathakam_proof", p.getOrDefault("jathakam_proof", "")).put("filter_details", new JSONObject().put("marital_status_id", "").put("marital_status", "")
                        .put("qualification_grouping_id", "").put("qualification_grouping", "").put("employed_in_id", "").put("employed_in", "")
                        .put("country_id", "").put("country", "").put("state_id", "").put("state", "").put("district_id", "").put("district", "")
                        .put("having_dosham_id", "").put("having_dosham", "").put("dosham_id", "").put("dosham", ""));
        // the don't-show full view binds these names: rasi and star as above, the picks' names, the mobile masked without a plan
        o.put("rasi_name", o.get("rasi")).put("star_name", o.get("star")).put("physical_status", o.optString("disability")).put("mobile_no", paid ? o.get("mobile1") : o.get("temmobile"))
                .put("eating_habit", o.optString("eating_habits")).put("education", o.optString("qualification")).put("hobbies", o.optString("hobby"))
                .put("father_occupation", o.optString("father_status")).put("mother_occupation", o.optString("mother_status"));
        // its place (the location rows and the work place rows alike read work_*_name), siblings (a row each while sib holds four),
        // assets, expectations, child, district preference and division
        JSONArray sib = new JSONArray();
        String siblings = "";
        for (String k : new String[]{"married_brothers", "unmarried_brothers", "married_sisters", "unmarried_sisters"}) {
            sib.put(shown(m, p, k));
            siblings += shown(m, p, k);
        }
        o.put("work_country_name", shown(m, p, "country")).put("work_state_name", shown(m, p, "state")).put("work_city_name", shown(m, p, "city"))
                .put("work_district_name", shown(m, p, "district")).put("brother_married", sib.get(0)).put("brother_unmarried", sib.get(1))
                .put("sister_married", sib.get(2)).put("sister_unmarried", sib.get(3)).put("sib", siblings.isEmpty() ? new JSONArray() : sib)
                .put("assets_detail", p.getOrDefault("assets_info", "")).put("partner_detail", p.getOrDefault("expectations_info", ""))
                .put("child_details", p.getOrDefault("child_info", "")).put("division", shown(m, p, "division"))
                .put("exp_district_name", MatrimonyAccountRoutes.names(m.getJSONObject("district").opt(field(p, "state") == null ? "" : field(p, "state")), p.get("district_preference")));
        // the full views show the district preference and the assets' net worth by name
        o.put("district_preference", o.get("exp_district_name")).put("assets_net_worth", o.optString("assets_details"));
        return new JSONArray().put(o).toString();
    }

    static synchronized Object favourite(Request r, boolean add) throws Exception {
        String user = r.param("user_id", ""), id = r.param("fid", "");
        if (!PROFILES.containsKey(id)) {
            return verify("failed", "No such profile");
        }
        Map<String, String> fav = favourites.computeIfAbsent(user, k -> new LinkedHashMap<>());
        if (add) {
            // a second "favorite" (a note saved on a favourite) keeps the note and answers "already fav"
            boolean already = fav.containsKey(id);
            fav.put(id, r.param("fremark", ""));
            return already ? verify("already fav", "Note saved") : verify("success", "Successfully Favorited");
        }
        fav.remove(id);
        return verify("success", "Successfully Unfavorited");
    }

    static synchronized Object request(Map<String, String> table, String user, String id, String done) throws Exception {
        if (!PROFILES.containsKey(id) || id.equals(user)) {
            return verify("failed", "No such profile");
        }
        // kept in the codes the cards and full views read: 1 sent, 2 accepted, 3 declined (none is 0)
        table.putIfAbsent(user + ">" + id, "1");
        return verify("success", done);
    }

    /** The asked user (view_id) answers the request user_id sent: status 2 accepts, 3 declines (the codes the full views and notifications send and show). */
    static synchronized Object answer(Map<String, String> table, Request r) throws Exception {
        String key = r.param("user_id", "") + ">" + r.param("view_id", "");
        if (!table.containsKey(key)) {
            return verify("false", "No such request");
        }
        table.put(key, "2".equals(r.param("status")) ? "2" : "3");
        return verify("success", "2".equals(r.param("status")) ? "Accepted" : "Declined");
    }

    static synchronized Object mark(Map<String, Set<String>> table, Request r, boolean add, String key) throws Exception {
        String user = r.param("user_id", ""), id = r.param("hideid", "");
        if (add) {
            set(table, user).add(id);
        } else {
            set(table, user).remove(id);
        }
        return new JSONArray().put(new JSONObject().put("status", "success").put("message", "Done").put(key, add ? "1" : "0")).toString();
    }

    /** check_payment / jathagam_download: status 1 (allowed) only with a plan, else 2 with the plan link. */
    static synchronized Object payment(Request r, String what) throws Exception {
        String user = r.param("user_id", "");
        boolean paid = plans.containsKey(user);
        String link = "https://" + HOST + "/plan/1/?userid=" + user;
        JSONObject o = new JSONObject().put("status", paid ? "1" : "2").put("payment_status", paid ? "1" : "0")
                .put("paylink", paid ? "" : link).put("textmsg", paid ? "" : "Choose a plan to see " + (what.equals("contact") ? "contact details" : "the horoscope"))
                .put("share_message", "").put("button_url", "").put("button_name", "").put("verifymob", "1").put("verifyemail", "1");
        if (paid && what.equals("jathagam")) {
            o.put("jathagam", PROFILES.getOrDefault(r.param("loadid", ""), new LinkedHashMap<>()).getOrDefault("jathagam", ""));
        }
        return new JSONArray().put(o).toString();
    }

    static Object customerCare(Request r) throws Exception {
        return new JSONArray().put(new JSONObject().put("status", "success").put("customer_msg", "Call us between 9 AM and 6 PM")
                .put("customer_care", CUSTOMER_CARE)).toString();
    }

    /** The services tab: the user's own lists (favourites, hidden, don't show, with their counts), the plan page, the photo requests received and the caste and district preferences (each with the list its Edit loads and the action its Submit posts). */
    static synchronized Object otherServices(Request r) throws Exception {
        JSONArray out = new JSONArray();
        String user = r.param("user_id", "");
        String[][] services = {{"2", "Favourites", "" + favourites.getOrDefault(user, new LinkedHashMap<>()).size(), "", "", "No profiles here"},
                {"7", "Hidden profiles", "" + set(hidden, user).size(), "", "", "No profiles here"}, {"24", "Don't show profiles", "" + set(dontShow, user).size(), "", "", "No profiles here"},
                {"8", "Plans", "Web", "", "", "No profiles here"}, {"13", "Photo requests", "" + photoRequesters(user).size(), "", "", "No profiles here"},
                {"10", "Caste preference", "", "caste_preference_list", "add_caste_preference", "Tap Edit to choose the castes you prefer"},
                {"11", "District preference", "", "district_preference_list", "add_district_preference", "Tap Edit to choose the districts you prefer"}};
        if (r.param("last_id", "0").equals("0")) {
            for (String[] s : services) {
                // the photo requests the user received are listed only while there are any
                if (s[0].equals("13") && s[2].equals("0")) {
                    continue;
                }
                out.put(new JSONObject().put("action", s[3]).put("ftitle", s[1]).put("fstatus", "success").put("count", s[2]).put("add_action", s[4])
                        .put("icon", "https://" + HOST + "/images/service_" + s[0] + ".png").put("fragmentid", Integer.parseInt(s[0])).put("load_other_caste", 0).put("msg", s[5]).put("customer_care", "")
                        .put("web_link", "https://" + HOST + "/plan/1/?userid=" + user));
            }
        } else {
            // the end of the list
            out.put(new JSONObject().put("fstatus", "failed").put("msg", ""));
        }
        return out.toString();
    }

    /** A preference pick list: the castes of the member's religion (districts of the member's state), those the member keeps marked. */
    static synchronized Object preferenceList(Request r, String list, String by, String kept) throws Exception {
        Map<String, String> p = PROFILES.getOrDefault(r.param("user_id", ""), new LinkedHashMap<>());
        String group = field(p, by);
        JSONArray items = MatrimonyAccountRoutes.masters().getJSONObject(list).optJSONArray(group == null ? "" : group);
        List<String> chosen = java.util.Arrays.asList(p.getOrDefault(kept, "").split("[^0-9]+"));
        JSONArray out = new JSONArray();
        for (int i = 0; items != null && i < items.length(); i++) {
            int id = items.getJSONObject(i).getInt("id");
            out.put(new JSONObject().put("status", "success").put("id", id).put("position", String.valueOf(i))
                    .put("display", items.getJSONObject(i).getString("display")).put("ispreference", chosen.contains(String.valueOf(id))));
        }
        return out.toString();
    }

    /** The picks posted (insertid, "3, 7") kept as the member's preference, as the fourth registration step sends it. */
    static synchronized Object keepPreference(Request r, String kept) throws Exception {
        Map<String, String> p = PROFILES.get(r.param("user_id", ""));
        if (p == null) {
            return verify("failed", "No such profile");
        }
        p.put(kept, r.param("insertid", ""));
        return verify("success", "Preference saved");
    }

    static synchronized Object testimonials() {
        StringBuilder html = new StringBuilder("<html><body><h3>Testimonials</h3>");
        // each member's feedback, without the device line the app adds to it
        for (Map<String, String> f : feedback) {
            html.append("<p>").append(f.getOrDefault("feedback", "").replaceAll("(?s)\\s*Android ID:.*$", "").replace("<", "&lt;")).append("</p>");
        }
        return html.append(feedback.isEmpty() ? "<p>No testimonials yet</p>" : "").append("</body></html>").toString();
    }

    static Object share(Request r) throws Exception {
        String code = "NM" + r.param("user_id", "");
        return new JSONArray().put(new JSONObject().put("status", "success").put("share_text", "Share your code " + code).put("share_code", code)
                .put("share_content", "Join with my code " + code).put("share_msg", "Join the matrimony with my code " + code)).toString();
    }

    static Object sortList() throws Exception {
        JSONArray out = new JSONArray();
        JSONArray list = catalog().getJSONArray("sort_list");
        for (int i = 0; i < list.length(); i++) {
            JSONObject o = list.getJSONObject(i);
            out.put(new JSONObject(o.toString()).put("status", "success").put("display", o.getString("english")).put("position", String.valueOf(i))
                    .put("sort_list", o.getString("english")).put("sort_id", o.getString("id")));
        }
        return out.toString();
    }

    /** The plan page: each plan's button calls the page's JS interface Android.call_payment with the init link. */
    static Object planPage(Request r) throws Exception {
        StringBuilder html = new StringBuilder("<html><body><h3>Plans</h3>");
        JSONArray plansList = catalog().getJSONArray("plans");
        for (int i = 0; i < plansList.length(); i++) {
            JSONObject p = plansList.getJSONObject(i);
            html.append("<p><button onclick=\"Android.call_payment('https://site.example/get_payment_inisiat.php?planid=")
                    .append(p.getString("planid")).append("&userid=").append(r.param("userid", "")).append("')\">")
                    .append(p.getString("planname")).append(" Rs.").append(p.getString("amount")).append("</button></p>");
        }
        return html.append("</body></html>").toString();
    }

    /** get_payment_inisiat: an order for the chosen plan, paid through UPI (which never completes here). */
    static synchronized Object paymentInit(Request r) throws Exception {
        JSONArray plansList = catalog().getJSONArray("plans");
        for (int i = 0; i < plansList.length(); i++) {
            JSONObject p = plansList.getJSONObject(i);
            if (p.getString("planid").equals(r.param("planid", ""))) {
                String order = "ORDER" + r.param("userid", "") + "_" + p.getString("planid") + "_" + System.nanoTime();
                Map<String, String> o = new LinkedHashMap<>();
                o.put("user", r.param("userid", ""));
                o.put("planid", p.getString("planid"));
                o.put("planname", p.getString("planname"));
                o.put("amount", p.getString("amount"));
                o.put("status", "PENDING");
                orders.put(order, o);
                // payment_sdk "new": the Paytm SDK screen (MatInstrumentActivity); otherwise the UPI chooser
                return new JSONArray().put(new JSONObject().put("planid", p.getString("planid")).put("planname", p.getString("planname"))
                        .put("amount", p.getString("amount")).put("userid", r.param("userid", "")).put("token", "")
                        .put("ORDER_ID", order).put("response_url", "https://" + HOST + "/payment_response.php?order=" + order)
                        .put("payurls", "https://" + HOST + "/payment_response.php?order=" + order).put("payment_sdk", p.optString("payment_sdk", "upi")).put("paytm_id", 0)).toString();
            }
        }
        return new JSONArray().toString();
    }

    /**
     * payment_response.php?order=…: where Mat_Payment_Second posts the result the client saw (or opens the
     * web payment for the order). No gateway confirms a payment here, so whatever STATUS is posted the order
     * ends failed, no plan is given, and the page tells the app so through its JS interface.
     */
    static synchronized Object paymentResponse(Request r) throws Exception {
        Map<String, String> o = orders.get(r.param("order", ""));
        if (o == null) {
            return "<html><body><p>No such order</p><script>Android.Payment_status('TXN_FAILURE','not');</script></body></html>";
        }
        o.put("status", "FAILURE");
        o.put("reported", r.param("STATUS", ""));
        return "<html><body><p>Payment not completed for " + o.get("planname") + " Rs." + o.get("amount")
                + "</p><script>Android.Payment_status('TXN_FAILURE','not');</script></body></html>";
    }

    /** payhistory.php?uid=…: the user's orders and how each ended. */
    static synchronized Object payHistory(Request r) throws Exception {
        StringBuilder html = new StringBuilder("<html><body><h3>Payment history</h3>");
        int n = 0;
        for (Map.Entry<String, Map<String, String>> e : orders.entrySet()) {
            if (e.getValue().get("user").equals(r.param("uid", ""))) {
                html.append("<p>").append(e.getKey()).append(' ').append(e.getValue().get("planname")).append(" Rs.")
                        .append(e.getValue().get("amount")).append(' ').append(e.getValue().get("status")).append("</p>");
                n++;
            }
        }
        return html.append(n == 0 ? "<p>No payments yet</p>" : "").append("</body></html>").toString();
    }

    /** claim_offer.php?user_id=…&offer_id=…: the free-plan offer a registered member is given, claimed once (it gives no plan here). */
    static synchronized Object claimOffer(Request r) throws Exception {
        String user = r.param("user_id", ""), offer = r.param("offer_id", "");
        String offered = PROFILES.containsKey(user) ? FREE_OFFER : null;
        if (offered == null || !offered.equals(offer)) {
            return verify("failed", "No offer to claim");
        }
        if (claims.containsKey(user)) {
            return verify("failed", "Offer already claimed");
        }
        claims.put(user, offer);
        return verify("success", "Offer claimed");
    }

}
