package stubs;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The content screens' pages: backend.example/post_area/post_page.php (handcraft videos: action
 * get_youtubecate lists the categories, get_youtube gives a page of posts older than lastid, newest
 * first, in one category or all), the cooking page content.example/samayal/index.php and the
 * question search app.example/apps/calqa/search_mm.php?str= and the stories
 * backend.example/post_area/story_page.php (action get_story_cat lists the story categories,
 * get_story gives one category's stories after lastid, oldest first; each story's picture is a
 * placeholder made by build/prepare.py, under post_area/story_images/). All read
 * stubs/data/content_catalog.json.
 */
public final class ContentRoutes implements Routes {

    static final int PAGE = 10;
    static JSONObject data;
    /** How often each video page after the first was asked for, by lastid. */
    public static final java.util.Map<Integer, Integer> LATER_PAGES = new java.util.concurrent.ConcurrentHashMap<>();
    /** A test holds back the replies to video pages after the first (a slow network) until it counts this down. */
    public static volatile java.util.concurrent.CountDownLatch holdLaterPages = new java.util.concurrent.CountDownLatch(0);

    @Override
    public void register(StubServer s) {
        s.on("backend.example", "/post_area/post_page.php", this::postPage);
        s.on("content.example", "/samayal/index.php", this::recipes);
        s.on("app.example", "/apps/calqa/search_mm.php", this::search);
        s.on("backend.example", "/post_area/story_page.php", this::storyPage);
        s.on("backend.example", "/post_area/story_images/*", StubServer.images("story-images"));
    }

    static synchronized JSONObject data() throws Exception {
        if (data == null) {
            String dir = System.getProperty("stubs.data", "stubs/data");
            data = new JSONObject(new String(Files.readAllBytes(Paths.get(dir, "content_catalog.json")), StandardCharsets.UTF_8));
        }
        return data;
    }

    Object postPage(Request r) throws Exception {
        String action = r.param("action", "");
        if (action.equals("get_youtubecate")) {
            return data().getJSONArray("video_categories").toString();
        }
        if (action.equals("get_youtube")) {
            int lastId = Integer.parseInt(r.param("lastid", "0").isEmpty() ? "0" : r.param("lastid", "0"));
            String category = r.param("category", "");
            if (lastId != 0) {
                LATER_PAGES.merge(lastId, 1, Integer::sum);
                holdLaterPages.await(10, java.util.concurrent.TimeUnit.SECONDS);
            }
            JSONArray all = data().getJSONArray("videos");
            JSONArray page = new JSONArray();
            // newest first: walk the ids downwards
            for (int i = all.length() - 1; i >= 0 && page.length() < PAGE; i--) {
                JSONObject v = all.getJSONObject(i);
                boolean inCategory = category.isEmpty() || category.equals("0") || category.equals(String.valueOf(v.getInt("category")));
                if (inCategory && (lastId == 0 || v.getInt("id") < lastId)) {
                    page.put(new JSONObject(v.toString()).put("NoData", ""));
                }
            }
            if (page.length() == 0) {
                page.put(new JSONObject().put("NoData", "NoData"));
            }
            return page.toString();
        }
        return new JSONArray().put(new JSONObject().put("NoData", "NoData")).toString();
    }

    Object recipes(Request r) throws Exception {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h2>சமையல்</h2>");
        JSONArray all = data().getJSONArray("recipes");
        for (int i = 0; i < all.length(); i++) {
            JSONObject o = all.getJSONObject(i);
            html.append("<h3>").append(o.getString("title")).append("</h3><p>").append(o.getString("text")).append("</p>");
        }
        return html.append("</body></html>").toString();
    }

    Object search(Request r) throws Exception {
        String str = r.param("str", "").trim();
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>");
        JSONArray all = data().getJSONArray("questions");
        int found = 0;
        for (int i = 0; i < all.length(); i++) {
            JSONObject o = all.getJSONObject(i);
            if (str.isEmpty() || o.getString("q").contains(str) || o.getString("a").contains(str)) {
                html.append("<h3>").append(o.getString("q")).append("</h3><p>").append(o.getString("a")).append("</p>");
                found++;
            }
        }
        if (found == 0) {
            html.append("<p>முடிவுகள் இல்லை</p>");
        }
        return html.append("</body></html>").toString();
    }

    Object storyPage(Request r) throws Exception {
        String action = r.param("action", "");
        if (action.equals("get_story_cat")) {
            return data().getJSONArray("story_categories").toString();
        }
        JSONArray page = new JSONArray();
        if (action.equals("get_story")) {
            String catid = r.param("catid", "");
            int lastId = Integer.parseInt(r.param("lastid", "0").isEmpty() ? "0" : r.param("lastid", "0"));
            JSONArray all = data().getJSONArray("stories");
            for (int i = 0; i < all.length(); i++) {
                JSONObject o = all.getJSONObject(i);
                if (catid.equals(String.valueOf(o.getInt("cat"))) && o.getInt("id") > lastId) {
                    page.put(new JSONObject(o.toString()).put("Data", ""));
                }
            }
        }
        if (page.length() == 0) {
            page.put(new JSONObject().put("Data", "NoData"));
        }
        return page.toString();
    }
}
