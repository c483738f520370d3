package stubs;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The matrimony accounts on portal.example/admin/api/mapi_v3.php: login (issues an OTP),
 * OTP_Verification (compares with it), register_count and the registration steps ("register",
 * multipart), added to {@link MatrimonyRoutes#ACTIONS}. A member's uploaded fields go into
 * {@link MatrimonyRoutes#PROFILES} under their plain names ("primary[name]" -> "name"). The
 * registration and preference pick lists of masters.php come from stubs/data/matrimony_masters.json.
 */
public final class MatrimonyAccountRoutes implements Routes {

    /** One account: its number, the OTP last issued and whether it was checked. */
    public static final class Account {
        public final String userId, mobile;
        public String otp = "";
        public boolean verified;

        Account(String userId, String mobile) {
            this.userId = userId;
            this.mobile = mobile;
        }
    }

    /** Accounts by user id, in the order they first logged in. */
    public static final Map<String, Account> ACCOUNTS = new LinkedHashMap<>();
    private static final Random RANDOM = new Random();

    public static synchronized Account byMobile(String mobile) {
        for (Account a : ACCOUNTS.values()) {
            if (a.mobile.equals(mobile)) {
                return a;
            }
        }
        return null;
    }

    static String list(JSONObject o) {
        return new JSONArray().put(o).toString();
    }

    /** A member whose fourth step is stored has a complete profile. */
    static boolean complete(String userId) {
        Map<String, String> p = MatrimonyRoutes.PROFILES.get(userId);
        return p != null && "4".equals(p.get("step"));
    }

    @Override
    public void register(StubServer s) {
        MatrimonyRoutes.ACTIONS.put("login", MatrimonyAccountRoutes::login);
        MatrimonyRoutes.ACTIONS.put("OTP_Verification", MatrimonyAccountRoutes::otpVerification);
        MatrimonyRoutes.ACTIONS.put("register_count", r -> list(new JSONObject().put("msg", "Registered members")
                .put("count", String.valueOf(MatrimonyRoutes.PROFILES.size()))));
        MatrimonyRoutes.ACTIONS.put("register", MatrimonyAccountRoutes::registerStep);
        MatrimonyRoutes.ACTIONS.put("getiamge", MatrimonyAccountRoutes::ownProfile);
        MatrimonyRoutes.ACTIONS.put("partner_preference", MatrimonyAccountRoutes::partnerPreference);
        MatrimonyRoutes.ACTIONS.put("get_delete_options", r -> options("Married through this app", "Married elsewhere", "Not interested now", "Other"));
        MatrimonyRoutes.ACTIONS.put("get_report_options", r -> options("Fake profile", "Wrong details", "Abusive messages", "Other"));
        MatrimonyRoutes.ACTIONS.put("delete_user_request_page", MatrimonyAccountRoutes::deletePage);
        MatrimonyRoutes.ACTIONS.put("delete_user_request", MatrimonyAccountRoutes::deleteRequest);
        MatrimonyRoutes.ACTIONS.put("delete_delete_request", MatrimonyAccountRoutes::cancelDeleteRequest);
        MatrimonyRoutes.ACTIONS.put("resend_email", MatrimonyAccountRoutes::resendEmail);
        // the photos members uploaded, as the profile screens load them
        s.on(MatrimonyRoutes.HOST, "/uploads/*", MatrimonyAccountRoutes::uploaded);
        // the horoscope service (Mat_Jathagam), beside the api folder
        s.on(MatrimonyRoutes.HOST, "/astrology.php", MatrimonyAccountRoutes::jathagam);
        s.on(MatrimonyRoutes.HOST, "/jathagam/*", MatrimonyAccountRoutes::jathagamPicture);
        try {
            JSONObject masters = masters();
            for (java.util.Iterator<String> it = masters.keys(); it.hasNext(); ) {
                String action = it.next();
                if (!action.equals("comment")) {
                    MatrimonyRoutes.MASTERS.put(action, r -> masterList(masters, action, r));
                }
            }
            // the same lists under the names the preference and second-address pickers ask for
            String[][] same = {{"caste_preference", "caste"}, {"district_preference", "district"}, {"city_one", "city"}, {"state_one", "state"}};
            for (String[] a : same) {
                MatrimonyRoutes.MASTERS.put(a[0], r -> masterList(masters, a[1], r));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static JSONObject masters() throws Exception {
        String dir = System.getProperty("stubs.data", "stubs/data");
        return new JSONObject(new String(Files.readAllBytes(Paths.get(dir, "matrimony_masters.json")), StandardCharsets.UTF_8));
    }

    /** One pick list; caste is keyed by the religion asked for, state by country, district and city by state. */
    static Object masterList(JSONObject masters, String action, Request r) throws Exception {
        Object list = masters.get(action);
        if (list instanceof JSONObject) {
            String key = action.equals("caste") ? r.param("religionid", "")
                    : action.equals("state") ? r.param("countryid", "") : r.param("stateid", "");
            list = ((JSONObject) list).optJSONArray(key);
        }
        JSONArray out = new JSONArray();
        if (list instanceof JSONArray) {
            JSONArray items = (JSONArray) list;
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                out.put(new JSONObject().put("status", "success").put("id", item.getInt("id")).put("position", String.valueOf(i))
                        .put("display", item.getString("display")).put("english", item.getString("display")).put("tamil", item.getString("display")));
            }
        }
        return out.length() == 0 ? list(new JSONObject().put("status", "failed").put("message", "No data")) : out.toString();
    }

    /** A number seen for the first time is a new member; every login issues a fresh OTP. */
    static synchronized Object login(Request r) throws Exception {
        String mobile = r.param("mobile1", "").trim();
        if (!mobile.matches("[0-9]{10}")) {
            return list(new JSONObject().put("status", "failed").put("ac_status", "").put("is_delete", "0")
                    .put("msg", "Enter a valid mobile number").put("customer_care", ""));
        }
        Account a = byMobile(mobile);
        if (a == null) {
            a = new Account(String.valueOf(1001 + ACCOUNTS.size()), mobile);
            ACCOUNTS.put(a.userId, a);
        }
        String status = complete(a.userId) ? "exist" : "new";
        a.otp = String.format("%04d", RANDOM.nextInt(10000));
        a.verified = false;
        Map<String, String> p = MatrimonyRoutes.PROFILES.getOrDefault(a.userId, new LinkedHashMap<>());
        JSONObject o = new JSONObject().put("status", status).put("user_id", a.userId).put("otp", a.otp)
                .put("ac_status", "active").put("is_delete", "0").put("photo_show", 0)
                .put("user_name", p.getOrDefault("name", "")).put("insert_query_string", "")
                .put("customer_care", "").put("msg", "");
        if (status.equals("exist")) {
            o.put("querys", new JSONArray().put(profileSql(a.userId, p)));
        }
        return list(o);
    }

    /** SQL the app runs on login to restore a registered member's local profile row. */
    static JSONObject profileSql(String userId, Map<String, String> p) throws Exception {
        String[] dob = (p.getOrDefault("dob", "") + "--").split("-", -1);
        // the row replaces the local one whole, so it carries the shown names of the picks as well as their ids
        JSONObject m = masters();
        String keep = "INSERT OR REPLACE INTO profile (userid, name, gender_id, year, month, date, mobile, mobile2, religion_id,"
                + " caste_id, marital_status_id, mother_tongue_id, profile_id, edit_status,"
                + " gender, religion, caste, marital_status, mother_tongue, profile) VALUES (" + String.join(", ",
                sql(userId), sql(p.get("name")), sql(p.get("gender")), sql(dob[0]), sql(dob[1]), sql(dob[2]), sql(p.get("mobile")),
                sql(p.get("mobile2")), sql(p.get("religion")), sql(p.get("caste")), sql(p.get("marital_status")),
                sql(p.get("mother_tongue")), sql(p.get("profile_for")), sql("no"),
                sql(display(m.opt("gender"), p.get("gender"))), sql(display(m.opt("religion"), p.get("religion"))),
                sql(display(m.getJSONObject("caste").opt(p.getOrDefault("religion", "")), p.get("caste"))),
                sql(display(m.opt("marital_status"), p.get("marital_status"))),
                sql(display(m.opt("mother_tongue"), p.get("mother_tongue"))), sql(display(m.opt("profile_for"), p.get("profile_for")))) + ")";
        JSONObject q = new JSONObject();
        q.put("profile_one", keep);
        // the other tables the screens read, each from the step that sent its fields
        Object states = m.getJSONObject("state").opt(p.getOrDefault("country", ""));
        String places = p.getOrDefault("state", "");
        q.put("profile_two", new Row(userId).put("sub_caste", p.get("sub_caste")).put("dosham_remark", p.get("dosham_remark"))
                .put("gothram", p.get("gothram")).pick("rasi", m.opt("rasi"), p.get("rasi")).pick("natchathiram", m.opt("star"), p.get("star"))
                .pick("height", m.opt("height"), p.get("height")).pick("weight", m.opt("weight"), p.get("weight"))
                .pick("body_type", m.opt("body_type"), p.get("body_type")).pick("complexion", m.opt("complexion"), p.get("complexion"))
                .pick("any_disability", m.opt("disability"), p.get("disability")).pick("having_dhosam", m.opt("having_dosham"), p.get("having_dosham"))
                .pick("dhosam", m.opt("dosham"), p.get("dosham")).pick("country", m.opt("country"), p.get("country"))
                .pick("state", states, p.get("state")).pick("city", m.getJSONObject("city").opt(places), p.get("city")).into("profile_two"));
        q.put("district", new Row(userId).pick("district", m.getJSONObject("district").opt(places), p.get("district"))
                .put("state", display(states, p.get("state"))).put("city", display(m.getJSONObject("city").opt(places), p.get("city"))).into("district"));
        q.put("profile_three", new Row(userId).pick("eating_habit", m.opt("eating_habits"), p.get("eating_habits"))
                .pick("drinking_habit", m.opt("drinking_habits"), p.get("drinking_habits")).pick("smoking_habit", m.opt("smoking_habits"), p.get("smoking_habits"))
                .pick("education", m.opt("qualification"), p.get("qualification")).pick("occupation", m.opt("occupation"), p.get("occupation"))
                .pick("employed", m.opt("employed_in"), p.get("employed_in")).pick("annual_income", m.opt("annual_income"), p.get("annual_income"))
                .pick("family_status", m.opt("family_status"), p.get("family_status")).pick("family_type", m.opt("family_type"), p.get("family_type"))
                .pick("family_value", m.opt("family_value"), p.get("family_value")).put("father_name", p.get("father_name"))
                .pick("father_status", m.opt("father_status"), p.get("father_status")).put("mother_name", p.get("mother_name"))
                .pick("mother_status", m.opt("mother_status"), p.get("mother_status"))
                .pick("married_brothers", m.opt("married_brothers"), p.get("married_brothers"))
                .pick("unmarried_brothers", m.opt("unmarried_brothers"), p.get("unmarried_brothers"))
                .pick("married_sisters", m.opt("married_sisters"), p.get("married_sisters"))
                .pick("unmarried_sisters", m.opt("unmarried_sisters"), p.get("unmarried_sisters"))
                .put("occupation_remark", p.get("occupation_remark")).into("profile_three"));
        q.put("profile_four", new Row(userId).put("about", p.get("aboutus"))
                .pick("assets_net_worth", m.opt("assets_details"), p.get("assets_details")).into("profile_four"));
        Object workStates = m.getJSONObject("state").opt(p.getOrDefault("work_country", ""));
        q.put("profile_extra", new Row(userId).pick("hobby", m.opt("hobby"), p.get("hobby")).pick("work_country", m.opt("country"), p.get("work_country"))
                .pick("work_state", workStates, p.get("work_state")).pick("work_city", m.getJSONObject("city").opt(p.getOrDefault("work_state", "")), p.get("work_city"))
                .put("creator_name", p.get("creator_name")).into("profile_extra"));
        q.put("profile_other", new Row(userId).put("assets", p.get("assets_info")).put("expectations", p.get("expectations_info"))
                .pick("is_child", m.opt("is_child"), p.get("is_child")).put("child_details", p.get("child_info")).into("profile_other"));
        q.put("profile_other_one", new Row(userId).pick("marraige_urgency", m.opt("marraige_urgency"), p.get("marraige_urgency")).into("profile_other_one"));
        q.put("profile_call_timing", new Row(userId).put("call_timing_from", p.get("call_timing_from"))
                .put("call_timing_to", p.get("call_timing_to")).into("profile_call_timing"));
        q.put("profile_division", new Row(userId).pick("division", m.opt("division"), p.get("division")).into("profile_division"));
        return q;
    }

    /** One local table's row for the SQL of profileSql. */
    static final class Row {
        final StringBuilder cols = new StringBuilder("userid"), vals;

        Row(String userId) {
            vals = new StringBuilder(sql(userId));
        }

        Row put(String col, String value) {
            cols.append(", ").append(col);
            vals.append(", ").append(sql(value));
            return this;
        }

        /** A pick: the ids sent under col_id ("[5, 7]" for a list, as sent), their shown names under col; a typed value (a city the state's list lacks) has no id and is its own name. */
        Row pick(String col, Object list, String ids) throws Exception {
            if (ids != null && !ids.matches("[\\[\\]0-9, ]*|null")) {
                return put(col + "_id", "").put(col, ids);
            }
            return put(col + "_id", ids).put(col, names(list, ids));
        }

        String into(String table) {
            return "INSERT INTO " + table + " (" + cols + ") VALUES (" + vals + ")";
        }
    }

    /** The shown names of the ids ("5, 7" or "[5, 7]") in a masters.php list, comma-separated. */
    static String names(Object list, String ids) throws Exception {
        StringBuilder names = new StringBuilder();
        for (String id : (ids == null ? "" : ids).split("[^0-9]+")) {
            String name = id.isEmpty() ? "" : display(list, id);
            if (!name.isEmpty()) {
                names.append(names.length() > 0 ? ", " : "").append(name);
            }
        }
        return names.toString();
    }

    /** The shown name of id in a masters.php list ("" when the list or the id is not there). */
    static String display(Object list, String id) throws Exception {
        if (list instanceof JSONArray && id != null) {
            JSONArray items = (JSONArray) list;
            for (int i = 0; i < items.length(); i++) {
                if (String.valueOf(items.getJSONObject(i).getInt("id")).equals(id)) {
                    return items.getJSONObject(i).getString("display");
                }
            }
        }
        return "";
    }

    static String sql(String v) {
        return "'" + (v == null ? "" : v).replace("'", "''") + "'";
    }

    /** The member's own profile (registration and profile screens): photo slots, proofs and the SQL restoring the local rows. */
    static synchronized Object ownProfile(Request r) throws Exception {
        String userId = r.param("user_id", "");
        Account a = ACCOUNTS.get(userId);
        if (a == null) {
            return list(new JSONObject().put("status", "failed").put("message", "Login first"));
        }
        Map<String, String> p = MatrimonyRoutes.PROFILES.getOrDefault(userId, new LinkedHashMap<>());
        return list(new JSONObject().put("status", "success").put("message", "")
                // the mail's link is followed outside the app, so the address stays unverified ("0") here
                .put("email_verify", "0").put("photo_show", 0)
                .put("profile_status", complete(userId) ? "complete" : "incomplete")
                .put("profile", photoSlots(userId, 4)).put("jathakam", jathakam(userId)).put("idproof", slots(2)).put("govt_proof", slots(1))
                .put("preference", new JSONArray().put(preferenceText(userId))).put("querys", new JSONArray().put(profileSql(userId, p)))
                .put("customer_care", "").put("customer_msg", "").put("verified", ""));
    }

    /** The names of the castes (of the member's religion) and districts (of the member's state) sent as preferences with the fourth step ("" for none). */
    static JSONObject preferenceText(String userId) throws Exception {
        Map<String, String> p = MatrimonyRoutes.PROFILES.getOrDefault(userId, new LinkedHashMap<>());
        JSONObject m = masters();
        return new JSONObject().put("caste_preference", names(m.getJSONObject("caste").opt(p.getOrDefault("religion", "")), p.get("caste_preference")))
                .put("district_preference", names(m.getJSONObject("district").opt(p.getOrDefault("state", "")), p.get("district_preference")));
    }

    /** The member's four photo slots: each photo uploaded (photos[i]) is shown from /uploads/<user id>/<i>. */
    static JSONArray photoSlots(String userId, int n) throws Exception {
        JSONArray a = new JSONArray();
        Map<String, byte[]> up = UPLOADS.getOrDefault(userId, new LinkedHashMap<>());
        for (int i = 0; i < n; i++) {
            boolean has = up.containsKey("photos[" + i + "]");
            a.put(new JSONObject().put("imgstatus", has ? "yes" : "no").put("img", has ? "https://" + MatrimonyRoutes.HOST + "/uploads/" + userId + "/" + i : "").put("verified", ""));
        }
        return a;
    }

    static synchronized Object uploaded(Request r) {
        String[] at = r.path.replaceAll("^.*/uploads/", "").split("/");
        return at.length == 2 ? UPLOADS.getOrDefault(at[0], new LinkedHashMap<>()).get("photos[" + at[1] + "]") : null;
    }

    /** Members a verification mail was (re)sent to, in order. */
    public static final java.util.List<String> MAILED = new java.util.ArrayList<>();

    static synchronized Object resendEmail(Request r) throws Exception {
        if (!ACCOUNTS.containsKey(r.param("user_id", ""))) {
            return MatrimonyRoutes.verify("failed", "Login first");
        }
        MAILED.add(r.param("user_id", ""));
        return MatrimonyRoutes.verify("success", "A verification mail has been sent");
    }

    static JSONArray slots(int n) throws Exception {
        JSONArray a = new JSONArray();
        for (int i = 0; i < n; i++) {
            a.put(new JSONObject().put("imgstatus", "no").put("img", "").put("verified", ""));
        }
        return a;
    }

    /** Partner preferences by user id, as last saved (list name -> "id,id" or "" for any; age_from, age_to). */
    public static final Map<String, Map<String, String>> PREFERENCES = new LinkedHashMap<>();

    /** Keeps the member's partner preferences; filter_count is how many registered profiles of the other gender fit them. */
    static synchronized Object partnerPreference(Request r) throws Exception {
        String userId = r.param("user_id", "");
        if (!ACCOUNTS.containsKey(userId)) {
            return list(new JSONObject().put("status", "failed").put("message", "Login first"));
        }
        Map<String, String> prefs = new LinkedHashMap<>(r.params);
        prefs.remove("action");
        prefs.remove("user_id");
        PREFERENCES.put(userId, prefs);
        Map<String, String> me = MatrimonyRoutes.PROFILES.getOrDefault(userId, new LinkedHashMap<>());
        int count = 0;
        for (Map.Entry<String, Map<String, String>> e : MatrimonyRoutes.PROFILES.entrySet()) {
            Map<String, String> p = e.getValue();
            if (e.getKey().equals(userId) || MatrimonyRoutes.gender(me).equals(MatrimonyRoutes.gender(p))) {
                continue;
            }
            if (fitsPreferences(p, prefs)) {
                count++;
            }
        }
        return list(new JSONObject().put("status", "success").put("message", "Saved").put("filter_count", count));
    }

    static boolean fitsPreferences(Map<String, String> p, Map<String, String> prefs) throws Exception {
        for (Map.Entry<String, String> e : prefs.entrySet()) {
            if (e.getKey().startsWith("age_") || e.getValue().isEmpty() || e.getValue().equals("0")) {
                continue;
            }
            String have = MatrimonyRoutes.field(p, e.getKey());
            if (have != null && !java.util.Arrays.asList(e.getValue().split(",")).contains(have)) {
                return false;
            }
        }
        int age = MatrimonyRoutes.age(p);
        try {
            return age < 0 || (age >= Integer.parseInt(prefs.getOrDefault("age_from", "0"))
                    && age <= Integer.parseInt(prefs.getOrDefault("age_to", "200")));
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /** Pending account-deletion requests: user id -> {delete_masterid, delete_reason}. */
    public static final Map<String, Map<String, String>> DELETE_REQUESTS = new LinkedHashMap<>();

    static String options(String... names) throws Exception {
        JSONArray a = new JSONArray();
        for (int i = 0; i < names.length; i++) {
            a.put(new JSONObject().put("status", "success").put("id", i + 1).put("options", names[i]));
        }
        return a.toString();
    }

    /** "show": no request pending, the reasons form appears; otherwise the pending request is described. */
    static synchronized Object deletePage(Request r) throws Exception {
        Map<String, String> pending = DELETE_REQUESTS.get(r.param("user_id", ""));
        return list(new JSONObject().put("status", "success").put("customer_care", "")
                .put("request_button", pending == null ? "show" : "pending")
                .put("message", pending == null ? "" : "Your delete request is pending<br>Reason: " + pending.get("delete_reason")));
    }

    static synchronized Object deleteRequest(Request r) throws Exception {
        String userId = r.param("user_id", "");
        if (!ACCOUNTS.containsKey(userId)) {
            return MatrimonyRoutes.verify("failed", "Login first");
        }
        Map<String, String> req = new LinkedHashMap<>();
        req.put("delete_masterid", r.param("delete_masterid", ""));
        req.put("delete_reason", r.param("delete_reason", ""));
        DELETE_REQUESTS.put(userId, req);
        return MatrimonyRoutes.verify("success", "Your delete request has been sent");
    }

    static synchronized Object cancelDeleteRequest(Request r) throws Exception {
        return DELETE_REQUESTS.remove(r.param("user_id", "")) == null
                ? MatrimonyRoutes.verify("failed", "No request to cancel")
                : MatrimonyRoutes.verify("success", "Your delete request has been cancelled");
    }

    /** The typed OTP must equal the one issued at the member's last login. */
    static synchronized Object otpVerification(Request r) throws Exception {
        Account a = ACCOUNTS.get(r.param("user_id", ""));
        boolean ok = a != null && !a.otp.isEmpty() && a.otp.equals(r.param("totp", "").trim());
        if (ok) {
            a.verified = true;
        }
        return list(new JSONObject().put("status", ok ? "success" : "failed")
                .put("message", ok ? "Mobile Number verified successfully" : "Please Enter Correct OTP"));
    }

    /** Images uploaded with the registration steps: user id -> part name -> bytes. */
    public static final Map<String, Map<String, byte[]>> UPLOADS = new LinkedHashMap<>();

    /** Horoscopes generated by astrology.php: user id -> location, coordinates, datetime, url. */
    public static final Map<String, Map<String, String>> HOROSCOPES = new LinkedHashMap<>();

    /**
     * astrology.php, action generateJathagam: a logged-in member's horoscope is made once from the
     * birth place, its coordinates ("lat,lng") and the birth time ("yyyy-MM-dd HH:mm:ss"); a second
     * request is answered "Already Generated".
     */
    static synchronized Object jathagam(Request r) throws Exception {
        Account a = ACCOUNTS.get(r.param("user_id", ""));
        if (!"generateJathagam".equals(r.param("action", "")) || a == null || !a.verified) {
            return list(new JSONObject().put("status", "failed").put("isGenerated", "").put("message", "Login first"));
        }
        String place = r.param("location", "").trim(), at = r.param("coordinates", "").trim(), time = r.param("datetime", "");
        if (place.isEmpty() || !at.matches("-?\\d+(\\.\\d+)?,-?\\d+(\\.\\d+)?") || !time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) {
            return list(new JSONObject().put("status", "failed").put("isGenerated", "").put("message", "Enter the place, date and time of birth"));
        }
        if (HOROSCOPES.containsKey(a.userId)) {
            return list(new JSONObject().put("status", "failed").put("isGenerated", "Already Generated")
                    .put("message", "The horoscope of this profile has already been generated"));
        }
        String url = "https://" + MatrimonyRoutes.HOST + "/jathagam/" + a.userId + ".png";
        Map<String, String> h = new LinkedHashMap<>();
        h.put("location", place);
        h.put("coordinates", at);
        h.put("datetime", time);
        h.put("url", url);
        HOROSCOPES.put(a.userId, h);
        if (MatrimonyRoutes.PROFILES.containsKey(a.userId)) {
            MatrimonyRoutes.PROFILES.get(a.userId).put("jathagam", url);
        }
        return list(new JSONObject().put("status", "success").put("isGenerated", "Generated").put("message", "")
                .put("jathagamUrl", url).put("jathagamPDF", ""));
    }

    /** A horoscope made here (/jathagam/<user id>.png) is shown as the catalogue's placeholder jathagam.png. */
    static synchronized Object jathagamPicture(Request r) throws Exception {
        String userId = r.path.replaceAll("^.*/jathagam/|\\.png$", "");
        Request picture = new Request();
        picture.path = "/jathagam.png";
        return HOROSCOPES.containsKey(userId) ? StubServer.images("matrimony-images").handle(picture) : null;
    }

    /** The member's two horoscope slots: the first is the horoscope made here, if any. */
    static synchronized JSONArray jathakam(String userId) throws Exception {
        JSONArray a = slots(2);
        if (HOROSCOPES.containsKey(userId)) {
            a.getJSONObject(0).put("imgstatus", "yes").put("img", HOROSCOPES.get(userId).get("url"));
        }
        return a;
    }

    /** One registration step (multipart): its fields are kept with the member, under their plain names. */
    static synchronized Object registerStep(Request r) throws Exception {
        Account a = ACCOUNTS.get(r.param("user_id", ""));
        if (a == null || !a.verified) {
            return list(new JSONObject().put("status", "failed").put("message", "Login first"));
        }
        Map<String, String> p = MatrimonyRoutes.PROFILES.computeIfAbsent(a.userId, k -> new LinkedHashMap<>());
        p.put("mobile", a.mobile);
        // the step's images (photos[i], jathakam_proof[i], address_proof[i], govt_proof[i]) are kept as sent
        UPLOADS.computeIfAbsent(a.userId, k -> new LinkedHashMap<>()).putAll(r.files);
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            String k = e.getKey().replaceAll("^\\w+\\[(.*)\\]$", "$1");
            // an edit ("step" = "edit") leaves the step the member has reached
            if (!k.equals("action") && !k.equals("user_id") && !(k.equals("step") && p.containsKey("step") && e.getValue().equals("edit"))) {
                p.put(k, e.getValue());
            }
        }
        // the app keeps edit_status on its local profile row; a member still registering may edit every field
        return list(new JSONObject().put("status", "success").put("message", "Saved").put("user_id", a.userId).put("edit_status", "yes"));
    }
}
