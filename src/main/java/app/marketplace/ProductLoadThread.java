/*
 * Background thread that posts one request and fills list fields on a TraderListFragment from the
 * JSON array reply. Mode 0 asks for products and appends each product to lines and each pro_id to
 * tempNames. Any other mode asks for districts and appends each district to districtNames and each
 * id to loadedNames. A first element whose NoData field equals "NoData" instead sets searchArea
 * (mode 0) or searchProduct (other modes) to "NoData". Every run ends by sending message 0 to the
 * handler, which moves the follow-up onto the UI thread.
 */
package app.marketplace;

import android.net.ParseException;
import android.os.Handler;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import app.quadevik.NetworkHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProductLoadThread extends Thread {

    public final int mode;
    public final TraderListFragment fragment;
    public final Handler handler;

    @Override
    public final void run() {
        Handler handler = this.handler;
        TraderListFragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                try {
                    JSONObject request = new JSONObject();
                    request.put("action", "get_products");
                    // user_id comes from the fragment's stored preferences. Prefixing with the
                    // empty string turns a null result into the text "null" instead of throwing.
                    request.put("user_id", "" + fragment.prefs.getStringPref(fragment.getActivity(), "user_id"));
                    String response = NetworkHelper.sendPost("https://app.example/post_area/marketeer.php", request);

                    // Reads a stream that is never opened; the failure is only printed
                    try {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(null, StandardCharsets.ISO_8859_1), 8);
                        reader.readLine();
                        while (reader.readLine() != null) {
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A null response skips parsing, but the handler is still notified below.
                    if (response != null) {
                        try {
                            JSONArray array = new JSONArray(response);
                            System.err.println("Update****===" + response);
                            System.out.println("===  " + array.length());
                            // An empty array leaves the lists and searchArea untouched.
                            if (array.length() > 0) {
                                if (array.getJSONObject(0).getString("NoData").equals("NoData")) {
                                    fragment.searchArea = "NoData";
                                } else {
                                    System.out.println("**=================jArray.length()" + array.length());
                                    // Names and ids are appended in the same order, so index i in
                                    // lines matches index i in tempNames. Example: a reply
                                    // [{"product":"A","pro_id":"7"}] adds "A" to lines and "7" to
                                    // tempNames. Entries are added to whatever the lists already
                                    // hold.
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject item = array.getJSONObject(i);
                                        String product = item.getString("product");
                                        String productId = item.getString("pro_id");
                                        fragment.lines.add(product);
                                        fragment.tempNames.add(productId);
                                        System.out.println("**=================product_ary" + product);
                                    }
                                }
                            }
                        } catch (JSONException | ParseException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    // Any other failure, such as building the request or a network error, prints
                    // only its message. Entries added before the failure stay in the lists.
                    System.out.println(e.getMessage());
                }

                // Sent on every path, success or failure, so the UI step runs once per run. The
                // lists were changed on this background thread before this message.
                handler.sendEmptyMessage(0);
                break;
            default:
                try {
                    JSONObject request = new JSONObject();
                    request.put("action", "get_district");
                    request.put("user_id", "" + fragment.prefs.getStringPref(fragment.getActivity(), "user_id"));
                    String response = NetworkHelper.sendPost("https://app.example/post_area/marketeer.php", request);

                    if (response != null) {
                        try {
                            JSONArray array = new JSONArray(response);
                            System.err.println("Update****===".concat(response));
                            System.out.println("===  " + array.length());
                            if (array.length() > 0) {
                                // Here the flag set is searchProduct, not searchArea.
                                if (array.getJSONObject(0).getString("NoData").equals("NoData")) {
                                    fragment.searchProduct = "NoData";
                                } else {
                                    System.out.println("=================jArray.length()" + array.length());
                                    // Same pairing as mode 0: districtNames[i] is the district
                                    // whose id is loadedNames[i]. For example,
                                    // {"district":"X","id":"3"} adds "X" and "3".
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject item = array.getJSONObject(i);
                                        String district = item.getString("district");
                                        String districtId = item.getString("id");
                                        fragment.districtNames.add(district);
                                        fragment.loadedNames.add(districtId);
                                        System.out.println("=================district_ary" + district);
                                    }
                                }
                            }
                        } catch (JSONException | ParseException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }

                // Always sent, so the handler's UI step runs even when the request or parsing
                // failed.
                handler.sendEmptyMessage(0);
        }
    }

    public ProductLoadThread(TraderListFragment fragment, FragmentHandler handler, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.handler = handler;
    }
}
