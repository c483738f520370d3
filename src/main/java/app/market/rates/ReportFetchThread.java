/*
 * Runs a blocking network request off the main thread, fills lists on the PribeLorReport, then
 * sends its handler empty message 0 whatever the outcome. Mode 0 posts product_report and reads
 * product names and ids from the first array element and market names from the second. Any other
 * mode posts month_report for the chosen dates and product id. It builds one DailyRate per
 * returned day, holding one MarketRate per market label. The lists are written here and read by
 * ReportRunnable only after the handler posts back to the UI thread, so the message is sent last.
 */
package app.market.rates;

import android.os.Handler;
import android.util.Log;

import app.network.ApiClient;
import app.model.DailyRate;
import app.model.MarketRate;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import brinoria.tamilnadu.market.rates.library.activity.PribeLorReport;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReportFetchThread extends Thread {
    /**
     * Selects the request: 0 for product_report, any other value for month_report.
     */
    public final int count;
    public final Handler handler;
    public final PribeLorReport report;

    public ReportFetchThread(PribeLorReport report, ReportHandler reportHandler, int count) {
        this.count = count;
        this.report = report;
        this.handler = reportHandler;
    }

    @Override
    public final void run() {
        switch (count) {
            case 0:

                // A null response skips parsing and is only logged, leaving the lists as they
                // were.
                String response = new ApiClient().sendRequest(report.sellerCountUrl, "", "product_report");
                Log.e("Main_market", Intrinsics.stringPlus("Response from url: ", response));
                System.out.println(Intrinsics.stringPlus("JsonStr : ", response));
                if (response != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(response);
                        // Reading index 0 before the length check throws JSONException on an empty
                        // array, which the catch below logs.
                        jsonArray.getJSONObject(0);
                        if (jsonArray.length() > 0) {
                            int length = jsonArray.length();
                            if (length > 0) {
                                int i = 0;
                                while (true) {
                                    int i2 = i + 1;
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    // Element 0 must hold a product array. Each entry adds its
                                    // itemname and id at the same index of productNames and
                                    // extraItems, keeping the two lists aligned.
                                    if (i == 0) {
                                        JSONArray jsonArray2 = jsonObject.getJSONArray("product");
                                        if (jsonArray2.length() > 0) {
                                            int length2 = jsonArray2.length();
                                            if (length2 > 0) {
                                                int i3 = 0;
                                                while (true) {
                                                    int i4 = i3 + 1;
                                                    JSONObject jsonObject2 = jsonArray2.getJSONObject(i3);
                                                    report.productNames.add(jsonObject2.getString("itemname"));
                                                    report.extraItems.add(Integer.valueOf(jsonObject2.getInt("id")));
                                                    if (i4 >= length2) {
                                                        break;
                                                    }
                                                    i3 = i4;
                                                }
                                            }
                                        }
                                    }
                                    // Element 1 holds the market array. Each mname becomes a row
                                    // label, and this order fixes the column order used when
                                    // parsing month_report days.
                                    if (i == 1) {
                                        JSONArray jsonArray3 = jsonObject.getJSONArray("market");
                                        if (jsonArray3.length() > 0) {
                                            int length3 = jsonArray3.length();
                                            if (length3 > 0) {
                                                int i5 = 0;
                                                while (true) {
                                                    int i6 = i5 + 1;
                                                    report.rowLabels.add(jsonArray3.getJSONObject(i5).getString("mname"));
                                                    if (i6 >= length3) {
                                                        break;
                                                    }
                                                    i5 = i6;
                                                }
                                            }
                                        }
                                    }
                                    if (i2 >= length) {
                                        break;
                                    }
                                    i = i2;
                                }
                            }
                        }
                    } catch (JSONException e2) {
                        Log.e("Main_market", Intrinsics.stringPlus("Json parsing error: ", e2.getMessage()));
                    }
                } else {
                    Log.e("Main_market", "Couldn't get json from server.");
                }
                // Sent after success, a null response or a parse error alike, so the waiting side
                // always hears back once.
                this.handler.sendEmptyMessage(0);
                return;
            default:
                try {
                    ApiClient apiClient = new ApiClient();
                    // month_report sends category and articleId as the start and end dates.
                    apiClient.category = Intrinsics.stringPlus("", report.getStartDate().getText());
                    apiClient.articleId = Intrinsics.stringPlus("", report.getEndDate().getText());
                    // rowCount holds the selected product id from extraItems: ReportRunnable sets
                    // the first product's, the product spinner the chosen one's.
                    String request = apiClient.sendRequest(report.sellerCountUrl, Intrinsics.stringPlus("", report.rowCount), "month_report");
                    Log.e("Main_market", Intrinsics.stringPlus("Response from url: ", request));
                    System.out.println(Intrinsics.stringPlus("JsonStr : ", request));
                    if (request != null) {
                        JSONArray jsonArray4 = new JSONArray(request);
                        // An empty array means no data: reportCount 1 makes ReportRunnable show
                        // the no-data toast instead of building the report.
                        if (jsonArray4.length() <= 0) {
                            report.reportCount = 1;
                        } else {
                            ArrayList arrayList = report.reportDetails;
                            // Old rows are cleared only when new ones arrive, so an empty, null or
                            // failed response leaves the previous report data in place.
                            arrayList.clear();
                            int length4 = jsonArray4.length();
                            if (length4 > 0) {
                                int i7 = 0;
                                do {
                                    int i8 = i7 + 1;
                                    JSONObject jsonObject3 = jsonArray4.getJSONObject(i7);
                                    DailyRate dailyRate = new DailyRate();
                                    dailyRate.date = jsonObject3.getString("cdate");
                                    ArrayList arrayList2 = new ArrayList();
                                    ArrayList arrayList3 = report.rowLabels;
                                    // size is the last index, so the loop below covers every label
                                    // inclusively. With three labels it visits 0, 1 and 2, then
                                    // breaks when i10 reaches 3 and exceeds size 2.
                                    int size = arrayList3.size() - 1;
                                    if (size >= 0) {
                                        int i9 = 0;
                                        while (true) {
                                            int i10 = i9 + 1;
                                            // The first market whose <name>_qnt value is neither
                                            // the text null nor empty sets unitText. After that
                                            // unitText is non-empty, so later markets and days
                                            // keep it.
                                            if (Intrinsics.areEqual(report.unitText, "") && (!Intrinsics.areEqual(jsonObject3.getString(Intrinsics.stringPlus((String) arrayList3.get(i9), "_qnt")), "null") && !Intrinsics.areEqual(jsonObject3.getString(Intrinsics.stringPlus((String) arrayList3.get(i9), "_qnt")), ""))) {
                                                String string = jsonObject3.getString(Intrinsics.stringPlus((String) arrayList3.get(i9), "_qnt"));
                                                Intrinsics.checkNotNullExpressionValue(string, "jsonObject_date.getString(market_name[j] + \"_qnt\")");
                                                report.unitText = string;
                                            }
                                            MarketRate marketRate = new MarketRate();
                                            // Each day object is keyed by market name, so rates
                                            // line up with rowLabels by index. A missing key
                                            // throws JSONException, which ends parsing with
                                            // reportCount 1 and keeps the days added so far.
                                            marketRate.price = jsonObject3.getString((String) arrayList3.get(i9));
                                            arrayList2.add(marketRate);
                                            if (i10 > size) {
                                                break;
                                            }
                                            i9 = i10;
                                        }
                                    }
                                    dailyRate.rates = arrayList2;
                                    arrayList.add(dailyRate);
                                    if (i8 >= length4) {
                                        break;
                                    }
                                    i7 = i8;
                                } while (i7 >= 0);
                            }
                        }
                    } else {
                        Log.e("Main_market", "Couldn't get json from server.");
                        // A null response is treated like an empty array: no data.
                        this.report.reportCount = 1;
                    }
                } catch (JSONException e) {
                    Log.e("Main_market", Intrinsics.stringPlus("Json parsing error: ", e.getMessage()));
                    this.report.reportCount = 1;
                }
                // Reached after data, no data or a parse error, so each run sends exactly one
                // message.
                this.handler.sendEmptyMessage(0);
                return;
        }
    }
}
