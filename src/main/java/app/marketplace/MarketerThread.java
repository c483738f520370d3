/*
 * Background worker that posts a form to the marketplace endpoint for one trader's listings. In
 * mode 0 it requests one user's listings and, on the activity's UI thread, parses the JSON array
 * reply into the fragment's fifteen parallel lists, one entry per row. In any other mode it asks
 * the server to delete the record keyed by userId and writes the outcome into the fragment's
 * status field. Each run ends by sending empty message 0 to the handler, including after a
 * failure, because every exception is caught and only printed.
 */
package app.marketplace;

import android.net.ParseException;
import android.os.Handler;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network.ApiClient;

public final class MarketerThread extends Thread {
    public final int mode;
    public final ViyapariTabFragment fragment;
    /**
     * In load mode this value is sent as user_id; in delete mode the same field is sent as del_id.
     */
    public final String userId;
    public final Handler handler;

    @Override
    public final void run() {
        // Mode 0 loads the user's listings; any other mode deletes one.
        switch (mode) {
            case 0: {
                
                // This local copy is what the UI-thread lambda reads when deciding whether to
                // clear the lists.
                final String userId = this.userId;
                
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("action", "single_user");
                    jsonObject.put("user_id", userId);
                    // result is effectively final, which lets the lambda capture it. A null result
                    // skips parsing entirely, but the handler is still messaged.
                    String result = ApiClient.postForm("https://marketplace.example/post_area/marketeer.php", jsonObject);
                    try{
                        BufferedReader reader = new BufferedReader(new InputStreamReader(null, StandardCharsets.ISO_8859_1), 8);
                        reader.readLine();
                        String line;
                        while ((line = reader.readLine()) != null) {
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    // The reply is read into the lists on the main thread, ahead of the handler's
                    // message, so the list view never sees them change between its layouts.
                    fragment.getActivity().runOnUiThread(() -> {
                    if (result != null) {
                        

                        
                        try {
                            // The reply must be a JSON array. An object or plain text throws
                            // JSONException, which is printed and leaves the lists untouched.
                            JSONArray jsonArray = new JSONArray(result);
                            System.err.println("Update===" + result);
                            System.out.println("===  " + jsonArray.length());
                            // An empty array changes nothing. getString throws when the key is
                            // missing, so rows are loaded only if the first object has a NoData
                            // field whose value is not "NoData". Otherwise the catch below leaves
                            // the lists as they were.
                            if (jsonArray.length() > 0) {
                                JSONObject obj = jsonArray.getJSONObject(0);
                                String nodata = obj.getString("NoData");
                                if (nodata.equals("NoData")) {

                                    // Only status changes here, and the lists keep whatever they
                                    // held.
                                    fragment.status = "NoData";
                                } else {

                                    // The lists are cleared here only for user id "0". When
                                    // started from loadUserProducts they were already cleared
                                    // before this thread began, so rows for other ids append to
                                    // empty lists.
                                    if (userId.equals("0")) {

                                        fragment.ids.clear();
                                        fragment.names.clear();
                                        fragment.marketNames.clear();
                                        fragment.productNames.clear();
                                        fragment.exchangeRates.clear();
                                        fragment.qualities.clear();
                                        fragment.descriptions.clear();
                                        fragment.userIds.clear();
                                        fragment.products.clear();
                                        fragment.phones.clear();
                                        fragment.districts.clear();
                                        fragment.taluks.clear();
                                        fragment.addresses.clear();
                                        fragment.dates.clear();
                                        fragment.altPhones.clear();
                                    }
                                    // All fifteen getString calls run before any add. A row
                                    // missing one key therefore throws before touching the lists,
                                    // and the lists keep equal lengths; earlier rows stay added.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject row = jsonArray.getJSONObject(i);
                                        String id = row.getString("id");
                                        String name = row.getString("name");
                                        String marketname = row.getString("market_name");
                                        String pname = row.getString("pname");
                                        String ex_rate = row.getString("ex_rate");
                                        String quakity = row.getString("quality");
                                        String description = row.getString("description");
                                        String userid = row.getString("userid");
                                        String product = row.getString("product");
                                        String phone = row.getString("phone");
                                        String district = row.getString("district");
                                        String taluk = row.getString("taluk");
                                        String address = row.getString("alt_address");
                                        String date = row.getString("date");
                                        // The alt_phone value goes into altPhones despite the
                                        // local name.
                                        String image = row.getString("alt_phone");
                                        
                                        // Set to the whole array size on each pass, for example 3
                                        // for a three-row reply. onAddProductClick compares this
                                        // value against 5.
                                        fragment.listLength = jsonArray.length();
                                        System.out.println("==================id" + id);
                                        System.out.println("==================length_list" + fragment.listLength);
                                        System.out.println("==================description" + description);
                                        System.out.println("==================phone" + phone);
                                        System.out.println("==================address" + address);
                                        fragment.ids.add(id);
                                        fragment.names.add(name);
                                        fragment.marketNames.add(marketname);
                                        fragment.productNames.add(pname);
                                        fragment.exchangeRates.add(ex_rate);
                                        fragment.qualities.add(quakity);
                                        fragment.descriptions.add(description);
                                        fragment.userIds.add(userid);
                                        fragment.products.add(product);
                                        fragment.phones.add(phone);
                                        fragment.districts.add(district);
                                        fragment.taluks.add(taluk);
                                        fragment.addresses.add(address);
                                        fragment.dates.add(date);
                                        fragment.altPhones.add(image);

                                    }
                                }

                            }

                        } catch (JSONException | ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    });
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
                // Reached on both success and caught failure, so the handler's work always runs
                // once per load.
                handler.sendEmptyMessage(0);
                return;
            }
            default: {
                deleteMarketer();
                return;
            }
        }

    }
    /**
     * Sends delete_marketer with the userId field as del_id. It maps the first reply object's
     * delete value to status: "sucess" gives "YesData" and anything else gives "Nodata". This runs
     * on the worker thread and never touches the lists.
     */
    private void deleteMarketer() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "delete_marketer");
            jsonObject.put("del_id", userId);
            String result = ApiClient.postForm("https://marketplace.example/post_area/marketeer.php", jsonObject);
            try{
                BufferedReader reader = new BufferedReader(new InputStreamReader(null, StandardCharsets.ISO_8859_1), 8);
                reader.readLine();
                String line;
                while ((line = reader.readLine()) != null) {
                }
            }catch(Exception e){
                e.printStackTrace();
            }
            if (result != null) {
                
                


                try {
                    JSONArray jsonArray = new JSONArray(result);
                    System.err.println("Update===" + result);
                    System.out.println("===  " + jsonArray.length());
                    if (jsonArray.length() > 0) {
                        JSONObject obj = jsonArray.getJSONObject(0);
                        // A reply without a delete key throws here and leaves status unchanged.
                        String nodata = obj.getString("delete");
                        if (nodata.equals("sucess")) {
                            fragment.status = "YesData";
                        } else {
                            fragment.status = "Nodata";
                        }

                    }

                } catch (JSONException | ParseException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
        // Sent whether the delete succeeded, failed or threw, mirroring the load path.
        handler.sendEmptyMessage(0);
    }

    /**
     * The handler is typed ProgressHandler here but stored as a plain Handler. Mode 0 loads and
     * any other value deletes.
     */
    public MarketerThread(
            ViyapariTabFragment fragment,
            String userId,
            ProgressHandler handler,
            int mode
    ) {
        super();
        this.mode = mode;
        this.fragment = fragment;
        this.userId = userId;
        this.handler = handler;
    }
}
