/*
 * Runs a network request off the UI thread, copies the parsed JSON into lists held by the report
 * activity, then signals the handler it was given. Action 0 loads product names and ids and the
 * market names. Any other action sends the start and end dates with startIndex and fills
 * reportList with one entry per returned row, holding one value per market in ratesList. ratesList
 * is filled only by action 0 in this code. The handler gets an empty message 0 whatever the
 * outcome.
 */
package app.marketrate.report;

import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.market_rate.activity.Monthly_ratereport_Activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network.ApiClient;
import app.network.ResultHolder;
import app.network.TextHolder;

public final class ReportFetchThread extends Thread {
    public final int action;
    public final Monthly_ratereport_Activity activity;
    public final Handler handler;

    public ReportFetchThread(Monthly_ratereport_Activity activity, ReportHandler handler, int action) {
        this.action = action;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        switch (action) {
            case 0: {
                String json = "";
                JSONArray jsonArray;
                try {
                    // Both actions send to the same endpoint; the third argument selects
                    // product_report or month_report.
                    ApiClient client = new ApiClient(activity);
                    json = client.sendRequest("https://rates.example/vivasayam/post_area/seller_count.php", "", "product_report");
                    Log.e("Main_market", "Response from url: " + json);
                    System.out.println("JsonStr : " + json);

                    if (json != null) {
                        try {
                            JSONArray jsonArray1 = new JSONArray(json);
                            // Reading element 0 first makes an empty array throw JSONException,
                            // which is caught below, so an empty response adds nothing to the
                            // lists.
                            jsonArray1.getJSONObject(0);

                            if (jsonArray1.length() > 0) {
                                // first entry holds the products, second one the markets
                                for (int i = 0; i < jsonArray1.length(); i++) {
                                    JSONObject obj = jsonArray1.getJSONObject(i);
                                    // Entries past index 1 are ignored. Results are appended to
                                    // dateList, productList and ratesList without clearing them
                                    // first.
                                    if ((i == 0)) {
                                        jsonArray = obj.getJSONArray("product");
                                        if (jsonArray.length() > 0) {
                                            for (int j = 0; j < jsonArray.length(); j++) {
                                                JSONObject jsonObjQn = jsonArray.getJSONObject(j);
                                                // dateList and productList are filled together, so
                                                // index j in one matches index j in the other.
                                                activity.dateList.add(jsonObjQn.getString("itemname"));
                                                activity.productList.add(jsonObjQn.getInt("id"));
                                            }
                                        }
                                    }
                                    if ((i == 1)) {
                                        jsonArray = obj.getJSONArray("market");
                                        if (jsonArray.length() > 0) {
                                            for (int j = 0; j < jsonArray.length(); j++) {
                                                JSONObject jsonObj1 = jsonArray.getJSONObject(j);
                                                activity.ratesList.add(jsonObj1.getString("mname"));
                                            }
                                        }
                                    }
                                }
                            }

                        } catch (JSONException e) {
                            Log.e("Main_market", "Json parsing error: " + e.getMessage());
                        }
                    } else {
                        Log.e("Main_market", "Couldn't get json from server.");
                    }
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
                // Sent on every path, so the handler side runs even after an error.
                handler.sendEmptyMessage(0);
                break;
            }
            default: {
                String json = "";
                try {
                    // The date texts are sent as shown, in the dd-MM-yyyy form the picker writes.
                    ApiClient client = new ApiClient(activity, activity.startDate.getText().toString(), activity.endDate.getText().toString());
                    json = client.sendRequest("https://rates.example/vivasayam/post_area/seller_count.php", activity.startIndex + "", "month_report");
                    Log.e("Main_market", "Response from url: " + json);
                    System.out.println("JsonStr : " + json);
                    if (json != null) {
                        try {
                            JSONArray jsonArray = new JSONArray(json);
                            if (jsonArray.length() > 0) {
                                // Cleared only when rows arrived, so an empty or unreadable
                                // response leaves the previous report in place. A parse error
                                // partway through leaves the rows already read.
                                activity.reportList.clear();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObjQn = jsonArray.getJSONObject(i);
                                    ResultHolder bean = new ResultHolder();
                                    bean.title = jsonObjQn.getString("cdate");

                                    ArrayList<TextHolder> subList = new ArrayList<>();
                                    for (int j = 0; j < activity.ratesList.size(); j++) {
                                        // reportTitle takes the first m_qnt value, for each market
                                        // name m in ratesList order, that is neither the text null
                                        // nor empty, and keeps it for later rows. With ratesList
                                        // [A, B] and a first row where A_qnt is null and B_qnt is
                                        // x, reportTitle becomes x.
                                        if ((activity.reportTitle.equals("")) && !jsonObjQn.getString(activity.ratesList.get(j) + "_qnt").equals("null") && !jsonObjQn.getString(activity.ratesList.get(j) + "_qnt").equals("")) {
                                            activity.reportTitle = jsonObjQn.getString(activity.ratesList.get(j) + "_qnt");
                                        }
                                        TextHolder subBean = new TextHolder();
                                        // Each value lines up with ratesList by index; a row
                                        // missing a market key throws JSONException and ends the
                                        // parse.
                                        subBean.value = jsonObjQn.getString((String) activity.ratesList.get(j));
                                        subList.add(subBean);
                                    }
                                    bean.items = subList;
                                    activity.reportList.add(bean);
                                }

                            } else {
                                // selectedIndex becomes 1 on an empty array, a parse error or a
                                // null response, but not when the outer catch handles an
                                // exception.
                                activity.selectedIndex = 1;
                            }
                        } catch (JSONException e) {
                            Log.e("Main_market", "Json parsing error: " + e.getMessage());
                            activity.selectedIndex = 1;
                        }
                    } else {
                        Log.e("Main_market", "Couldn't get json from server.");
                        activity.selectedIndex = 1;
                    }
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
                handler.sendEmptyMessage(0);
                break;
            }
        }
    }
}
