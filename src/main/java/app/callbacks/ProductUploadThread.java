package app.callbacks;

import android.os.Handler;

import org.json.JSONArray;
import org.json.JSONObject;

import app.network.ApiClient;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_Viyapari_Product_Activity;

/**
 * Sends the trader's new product (ProductFormClickListener's submit) to marketeer.php. A "success"
 * reply sets the form's resultStatus to "YesData", anything else to "NoData"; the handler is
 * signalled either way.
 */
public final class ProductUploadThread extends Thread {
    public final Add_Viyapari_Product_Activity activity;
    public final String productId, mobile, unit, rate, quality, details, place;
    public final Handler handler;

    public ProductUploadThread(Add_Viyapari_Product_Activity activity, String productId, String mobile, String unit,
                               String rate, String quality, String details, String place, Handler handler) {
        this.activity = activity;
        this.productId = productId;
        this.mobile = mobile;
        this.unit = unit;
        this.rate = rate;
        this.quality = quality;
        this.details = details;
        this.place = place;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            JSONObject request = new JSONObject();
            request.put("action", "insert_marketer");
            request.put("user_id", activity.prefs.getStringPref(activity, "user_id"));
            request.put("product", productId);
            request.put("unit", unit);
            request.put("rate", rate);
            request.put("quality", quality);
            request.put("details", details);
            request.put("mobile", mobile);
            request.put("place", place);
            String result = ApiClient.postForm("https://marketplace.example/post_area/marketeer.php", request);
            JSONArray array = new JSONArray(result);
            activity.resultStatus = array.getJSONObject(0).optString("status").equals("success") ? "YesData" : "NoData";
        } catch (Exception e) {
            e.printStackTrace();
            activity.resultStatus = "NoData";
        }
        handler.sendEmptyMessage(0);
    }
}
