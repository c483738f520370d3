/*
 * Background thread that checks with the server whether the post area for the stored mobile number
 * is active, then records the answer in the activity's selectedValue as "active" or "inactive". In
 * mode 0 it reads mobile_no from prefs, sends it through ApiClient with the "active_check" action
 * and parses the first element of the returned JSON array. It then signals the handler with empty
 * message 0. Any other mode only sends that message. Code reading selectedValue on receipt of the
 * message sees the value this thread set.
 */
package app.callbacks;

import android.os.Handler;
import android.util.Log;

import app.network.ApiClient;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Vanga_New;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VangaActiveCheckThread extends Thread {
    public final int mode;
    public final Activity_Vanga_New activity;
    public final Handler handler;

    /**
     * Stores a WorkerDoneHandler in the plain Handler field used for the completion message; mode
     * picks the branch in run.
     */
    public VangaActiveCheckThread(Activity_Vanga_New activity,handlers.WorkerDoneHandler handler, int mode){
        super();
        this.mode = mode;
        this.activity = activity;
        this.handler = handler;
    }
    @Override
    public final void run() {
        switch(this.mode){
            case 0:{
                try {
                    ApiClient httpClient = new ApiClient(this.activity.getApplicationContext());
                    String url = "https://app.example/magalirmattum/post_area/active_inactive.php";
                    String mobile = activity.prefs.getStringPref(activity.getApplicationContext(), "mobile_no");
                    String json = httpClient.sendRequest(url,mobile,"active_check");
                    Log.e(this.activity.tag,"Response from url: " + json);
                    if (json != null) {
                        try {
                            JSONArray arr = new JSONArray(json);
                            JSONObject object;
                            // An empty array leaves selectedValue unchanged, and any state other
                            // than "active" counts as inactive.
                            if (arr.length() > 0){
                                object = arr.getJSONObject(0);
                                if(object.getString("state").equals("active")){
                                    activity.selectedValue = "active";
                                }else{
                                    activity.selectedValue = "inactive";
                                }
                            }
                        }
                        catch (JSONException e){
                            Log.e(this.activity.tag,"Json parsing error: " + e.getMessage() );
                        }
                    }
                    else {
                        Log.e(this.activity.tag,"Couldn't get json from server.");
                    }
                }
                catch (Exception e){
                    System.out.println(e.getMessage());
                }
                // This runs after both try blocks, so the handler is signalled on a null response,
                // a parse error or a caught exception too, with selectedValue keeping its earlier
                // value.
                handler.sendEmptyMessage(0);
            }
            break;
            default:{
                this.handler.sendEmptyMessage(0);
            }
        }
    }
}
