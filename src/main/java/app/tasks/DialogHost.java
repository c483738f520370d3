package app.tasks;

import org.json.JSONObject;

import app.network.ApiClient;
import app.ui.PrefsHelper;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.katurigal.Main_story1;

/**
 * Worker thread of Main_story1: asks the story server for the stories of the chosen category
 * (preference "story_catid") after load_start, keeps the reply in shareMsg and tells the handler.
 */
public final class DialogHost extends Thread {
    public static final String STORY_URL = "https://backend.example/post_area/story_page.php";
    public final Main_story1 activity;
    public final StoryHolder handler;
    public final int kind;

    public DialogHost(Main_story1 activity, StoryHolder handler, int kind) {
        this.activity = activity;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            JSONObject request = new JSONObject();
            request.put("action", "get_story");
            request.put("catid", new PrefsHelper().getStringPref(activity, "story_catid"));
            request.put("lastid", "" + activity.load_start);
            activity.shareMsg = ApiClient.postForm(STORY_URL, request);
        } catch (Exception e) {
            activity.shareMsg = null;
        }
        handler.sendEmptyMessage(kind);
    }
}
