package stubs;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The jobs library's server (Job_lib_RetrofitAPI, the location fragment's request): the job list
 * with paging, sort and filters, a job's details, related jobs, view and call counts, the filter
 * lookups and the locations, all from stubs/data/jobs.json and what the app posts.
 */
public final class JobsRoutes implements Routes {

    static final String HOST = "nithrajobs.com";
    /** Rows a list page holds ("load" is the page index). */
    public static final int PAGE = 5;
    /** Views posted per job id (action "view"). */
    public static final Map<String, Integer> VIEWS = new ConcurrentHashMap<>();
    /** Calls posted per job id (call_count, call_confirm_count). */
    public static final Map<String, Integer> CALLS = new ConcurrentHashMap<>();
    /** Last login date posted per android_id. */
    public static final Map<String, String> LAST_LOGIN = new ConcurrentHashMap<>();

    private JSONObject data;

    synchronized JSONObject data() throws Exception {
        if (data == null) {
            String dir = System.getProperty("stubs.data", "stubs/data");
            data = new JSONObject(new String(Files.readAllBytes(Paths.get(dir, "jobs.json")), StandardCharsets.UTF_8));
        }
        return data;
    }

    @Override
    public void register(StubServer s) {
        s.on(HOST, "/admin/api/index_v4_library.php", this::api);
        s.on(HOST, "/admin/getdata.php", this::getdata);
        s.on("careerportal.example", "/admin/api/tc/tc_v4.html", r -> data().getString("terms"));
    }

    Object api(Request r) throws Exception {
        JSONObject d = data();
        String action = r.param("action", "");
        switch (action) {
            case "getjobtype":
                return list(d.getJSONArray("job_types"));
            case "getskills":
                return list(d.getJSONArray("skills"));
            case "getworkmode":
                return list(d.getJSONArray("workmodes"));
            case "getexperience":
                return list(d.getJSONArray("experiences"));
            case "getqualification": {
                JSONArray out = new JSONArray();
                for (JSONObject q : objects(d.getJSONArray("qualifications"))) {
                    out.put(new JSONObject().put("id", q.getString("id")).put("qualification", q.getString("qualification")));
                }
                return list(out);
            }
            case "getcourse": {
                for (JSONObject q : objects(d.getJSONArray("qualifications"))) {
                    if (q.getString("id").equals(r.param("qualification", ""))) {
                        return list(q.getJSONArray("courses"));
                    }
                }
                return list(new JSONArray());
            }
            case "getjobcat": {
                JSONArray out = new JSONArray();
                for (JSONObject c : objects(d.getJSONArray("categories"))) {
                    out.put(new JSONObject(c.toString()).put("jobCount", String.valueOf(count(d, "category", c.getString("id")))));
                }
                return list(out);
            }
            case "get_dist_count": {
                JSONArray out = new JSONArray();
                for (JSONObject c : objects(d.getJSONArray("districts"))) {
                    String n = String.valueOf(count(d, "district_id", c.getString("district_id")));
                    out.put(new JSONObject().put("district_id", c.getString("district_id")).put("district", c.getString("district"))
                            .put("district_english", c.getString("district_english")).put("count", n).put("old_count", n));
                }
                return list(out);
            }
            case "get_locations": {
                JSONArray out = new JSONArray();
                for (JSONObject c : objects(d.getJSONArray("districts"))) {
                    JSONArray areas = new JSONArray();
                    for (JSONObject a : objects(c.getJSONArray("areas"))) {
                        areas.put(new JSONObject().put("id", Integer.parseInt(a.getString("id"))).put("area_name", a.getString("area_name")));
                    }
                    out.put(new JSONObject().put("dist_id", c.getString("district_id")).put("district", c.getString("district")).put("areas", areas));
                }
                return list(out);
            }
            case "fetchjob": {
                JSONObject job = job(d, r.param("id", ""));
                return job == null ? new JSONObject().put("status", "inactive").put("description", "This job is no longer listed.").toString()
                        : details(d, job).toString();
            }
            case "personalised_jobs":
            case "search":
            case "favjobs":
                return jobList(d, r, action).toString();
            default:
                return new JSONObject().put("status", "unknown action").toString();
        }
    }

    Object getdata(Request r) throws Exception {
        String action = r.param("action", "");
        String job = r.param("jobid", "");
        switch (action) {
            case "view":
                VIEWS.merge(job, 1, Integer::sum);
                break;
            case "call_count":
            case "call_confirm_count":
                CALLS.merge(job, 1, Integer::sum);
                break;
            case "last_login": {
                LAST_LOGIN.put(r.param("android_id", ""), LocalDate.now().toString());
                JSONObject d = data();
                return new JSONObject().put("status", "success").put("live_count", String.valueOf(d.getJSONArray("jobs").length()))
                        .put("live_private_jobs", String.valueOf(count(d, "jobtype", "1"))).put("livestate_jobs", String.valueOf(count(d, "jobtype", "2")))
                        .put("live_central_jobs", String.valueOf(count(d, "jobtype", "3")))
                        // the audio guide (the app's own clips) plays before a call every third day
                        .put("audio_url", "https://careers.example/audio/guide").put("audio_frequency", "3").toString();
            }
            default:
                return new JSONObject().put("status", "unknown action").toString();
        }
        return new JSONObject().put("status", "success").toString();
    }

    /** The rows of one page: filtered, sorted, and on the first page of a list the employers with several jobs. */
    JSONObject jobList(JSONObject d, Request r, String action) throws Exception {
        List<JSONObject> jobs = new ArrayList<>();
        JSONObject base = "1".equals(r.param("related_jobs")) ? job(d, r.param("job_id", "")) : null;
        Set<String> fav = new HashSet<>(csv(r.param("fav", "")));
        String term = "";
        String key = r.param("key") != null ? "key" : r.param("firebase_key") != null ? "firebase_key" : null;
        if (key != null) {
            term = URLDecoder.decode(r.param(key), StandardCharsets.UTF_8).trim().toLowerCase(Locale.ROOT);
        }
        for (JSONObject j : objects(d.getJSONArray("jobs"))) {
            if (action.equals("favjobs")) {
                if (!fav.contains(j.getString("jobid"))) continue;
            } else if ("1".equals(r.param("related_jobs"))) {
                if (base == null || j.getString("jobid").equals(base.getString("jobid"))
                        || !(j.getString("jobtitle_id").equals(r.param("job_title", "")) || j.getString("category").equals(base.getString("category")))) continue;
            } else if (action.equals("search")) {
                if (!matches(d, j, r)) continue;
            } else if (!term.isEmpty()) {
                String text = (j.getString("jobtitle") + " " + j.getString("jobtitle_english") + " " + j.getString("employer") + " "
                        + j.getString("description")).toLowerCase(Locale.ROOT);
                if (!text.contains(term)) continue;
            }
            jobs.add(j);
        }
        sort(jobs, r.param("order", "3"), r.param("native_district", ""));
        int page = Integer.parseInt(r.param("load", "0"));
        JSONArray out = new JSONArray();
        if (page == 0 && !action.equals("favjobs") && base == null) {
            Map<String, List<JSONObject>> byEmployer = new LinkedHashMap<>();
            for (JSONObject j : jobs) byEmployer.computeIfAbsent(j.getString("employer"), k -> new ArrayList<>()).add(j);
            for (Map.Entry<String, List<JSONObject>> e : byEmployer.entrySet()) {
                if (e.getValue().size() < 2) continue;
                List<String> ids = new ArrayList<>();
                int vacancies = 0;
                for (JSONObject j : e.getValue()) {
                    ids.add(j.getString("jobid"));
                    vacancies += Integer.parseInt(j.getString("noofvancancy"));
                }
                out.put(new JSONObject().put("view_type", "group_detail").put("employer", e.getKey()).put("group_job_id", String.join(",", ids))
                        .put("jobtitle", ids.size() + " jobs").put("noofvancancy", String.valueOf(vacancies)).put("location", district(d, e.getValue().get(0)).getString("district"))
                        .put("tags", "").put("ending", "").put("datediff", "").put("jobtype", "1").put("image", ""));
            }
        }
        for (int i = page * PAGE; i < Math.min(jobs.size(), (page + 1) * PAGE); i++) out.put(row(d, jobs.get(i)));
        return new JSONObject().put("list", out);
    }

    /** A "search" row filter: each field the app sends non-empty must match the job (districts by the names the filter screen sends). */
    static boolean matches(JSONObject d, JSONObject j, Request r) throws Exception {
        String[][] fields = {{"skill", "skills"}, {"district_wise", "district"}, {"qualification", "courses"}, {"experience", "experience"},
                {"mode", "jobtype"}, {"job-cat", "category"}, {"workmode", "workmode"}};
        for (String[] f : fields) {
            List<String> wanted = csv(r.param(f[0], ""));
            if (wanted.isEmpty()) continue;
            boolean any = false;
            String have = f[1].equals("district") ? district(d, j).getString("district") : j.getString(f[1]);
            for (String v : csv(have)) any |= wanted.contains(v);
            if (!any) return false;
        }
        // A job open to both ("") matches either value.
        for (String f : new String[]{"gender", "marital_status"}) {
            String want = r.param(f, "");
            if (!want.isEmpty() && !j.getString(f).isEmpty() && !j.getString(f).equals(want)) return false;
        }
        return true;
    }

    /** order: 1 newest, 2 oldest, 3 default (the native district first, then newest), 4 today, 5 two days, 6 a week, 7/8 vacancies up/down. */
    static void sort(List<JSONObject> jobs, String order, String nativeDistrict) {
        Comparator<JSONObject> newest = Comparator.comparingInt(j -> j.optInt("posted_days_ago"));
        Comparator<JSONObject> vacancies = Comparator.comparingInt(j -> Integer.parseInt(j.optString("noofvancancy", "0")));
        switch (order) {
            case "2": jobs.sort(newest.reversed()); break;
            case "4": jobs.removeIf(j -> j.optInt("posted_days_ago") > 0); jobs.sort(newest); break;
            case "5": jobs.removeIf(j -> j.optInt("posted_days_ago") > 1); jobs.sort(newest); break;
            case "6": jobs.removeIf(j -> j.optInt("posted_days_ago") > 6); jobs.sort(newest); break;
            case "7": jobs.sort(vacancies); break;
            case "8": jobs.sort(vacancies.reversed()); break;
            case "3":
                jobs.sort(Comparator.<JSONObject>comparingInt(j -> j.optString("district_id").equals(nativeDistrict) ? 0 : 1).thenComparing(newest));
                break;
            default: jobs.sort(newest);
        }
    }

    JSONObject row(JSONObject d, JSONObject j) throws Exception {
        int daysLeft = j.getInt("open_days") - j.getInt("posted_days_ago");
        return new JSONObject().put("view_type", "single_detail").put("jobid", j.getString("jobid")).put("jobtitle", j.getString("jobtitle"))
                .put("jobtitle_english", j.getString("jobtitle_english")).put("jobtitle_id", j.getString("jobtitle_id"))
                .put("employer", j.getString("employer")).put("location", area(d, j)).put("district_tamil", district(d, j).getString("district"))
                .put("noofvancancy", j.getString("noofvancancy")).put("tags", j.getString("tags")).put("datediff", String.valueOf(daysLeft))
                .put("ending", date(daysLeft)).put("image", "").put("jobtype", j.getString("jobtype")).put("verified", j.getString("verified"))
                .put("views", String.valueOf(VIEWS.getOrDefault(j.getString("jobid"), 0))).put("description", j.getString("description"))
                .put("workmode", j.getString("workmode"));
    }

    JSONObject details(JSONObject d, JSONObject j) throws Exception {
        JSONObject out = new JSONObject();
        for (String f : Arrays.asList("address", "agelimit", "call_from_time", "call_to_time", "cand_location", "candidates_apply_location",
                "detail_view_image", "disable_call_button", "examcentre", "examdate", "feesdetails", "inby", "interview_date", "job_location_remark",
                "experience_remarks", "ph_postion", "postaladdress", "salary_remarks", "taluk", "web_view_banner", "website2", "popular_employer_string",
                "image", "apply", "enable_whatsapp_apply", "skills", "qualification")) {
            out.put(f, "");
        }
        for (String f : Arrays.asList("jobid", "jobtitle", "jobtitle_english", "jobtitle_id", "employer", "employerid", "description", "email",
                "phone", "whatsapp_number", "website", "map_url", "address", "agelimit", "howtoapply", "selectionprocess", "salary", "noofvancancy",
                "tags", "verified", "jobtype", "gender", "marital_status")) {
            out.put(f, j.getString(f));
        }
        int daysLeft = j.getInt("open_days") - j.getInt("posted_days_ago");
        return out.put("status", "active").put("view_type", "single_detail").put("isapplied", "0").put("enable_detail_apply", 0)
                .put("enable_resume_apply", 0).put("district", district(d, j).getString("district")).put("location", area(d, j))
                .put("posteddate", date(-j.getInt("posted_days_ago"))).put("starting", date(-j.getInt("posted_days_ago")))
                .put("enddate", date(daysLeft)).put("experience", name(d.getJSONArray("experiences"), j.getString("experience"), "experience"))
                .put("workmode", name(d.getJSONArray("workmodes"), j.getString("workmode"), "workmode"))
                .put("views", String.valueOf(VIEWS.getOrDefault(j.getString("jobid"), 0)));
    }

    static String date(int daysFromToday) {
        return LocalDate.now().plusDays(daysFromToday).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    }

    static String name(JSONArray items, String id, String field) throws Exception {
        for (JSONObject o : objects(items)) if (o.getString("id").equals(id)) return o.getString(field);
        return "";
    }

    static JSONObject district(JSONObject d, JSONObject j) throws Exception {
        for (JSONObject c : objects(d.getJSONArray("districts"))) if (c.getString("district_id").equals(j.getString("district_id"))) return c;
        return new JSONObject().put("district", "").put("areas", new JSONArray());
    }

    static String area(JSONObject d, JSONObject j) throws Exception {
        return name(district(d, j).getJSONArray("areas"), j.getString("area_id"), "area_name");
    }

    static JSONObject job(JSONObject d, String id) throws Exception {
        for (JSONObject j : objects(d.getJSONArray("jobs"))) if (j.getString("jobid").equals(id)) return j;
        return null;
    }

    static int count(JSONObject d, String field, String value) throws Exception {
        int n = 0;
        for (JSONObject j : objects(d.getJSONArray("jobs"))) if (csv(j.getString(field)).contains(value)) n++;
        return n;
    }

    static List<String> csv(String s) {
        List<String> out = new ArrayList<>();
        if (s == null) return out;
        for (String p : s.split(",")) if (!p.trim().isEmpty()) out.add(p.trim());
        return out;
    }

    static List<JSONObject> objects(JSONArray a) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) out.add(a.getJSONObject(i));
        return out;
    }

    static String list(JSONArray items) throws Exception {
        return new JSONObject().put("list", items).toString();
    }
}
