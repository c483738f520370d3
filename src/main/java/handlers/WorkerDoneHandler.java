// Callers: new WorkerDoneHandler(owner, looper, payload, kind) in Summary (2), Viewbudget (3), VangaClickListener (4 Activity_Vanga_New), Activity_Vanga_New (5), Add_Viyapari_Product_Activity (6), TraderListFragment (7), Profile_Activity (8), ConfirmDialogListener case 13 (9 StoryListFragment); PostExecuteTask case 9 reads d; ProfileMenuClickListener reads owner.
package handlers;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import app.callbacks.ProductResultHandler;
import app.marketplace.ListingAdapter;
import app.marketplace.TraderListFragment;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Vanga_New;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_Viyapari_Product_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_wanted_product;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.viyaparigal.MainActivity_Viyapari;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Profile_Activity;

/**
 * Handler a worker thread tells when it is done; payload is what the worker and this handler
 * share (a progress dialog to close, a result slot, a callback), and the kind picks the UI step.
 */
public final class WorkerDoneHandler extends Handler {
    public static int d;
    public final Object owner;
    public final Object payload;
    public final int kind;

    public WorkerDoneHandler(Object owner, Looper looper, Object payload, int kind) {
        super(looper);
        this.owner = owner;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (payload instanceof Dialog && ((Dialog) payload).isShowing()) {
            ((Dialog) payload).dismiss();
        }
        switch (kind) {
            case 2:
            case 3:
                Toast.makeText((android.content.Context) owner, "Exported to excel", Toast.LENGTH_SHORT).show();
                break;
            case 4:
                // The filter lists are loaded: the callback carries on.
                new Thread((Runnable) payload).start();
                break;
            case 5: {
                // The account check before adding a wanted item.
                Activity_Vanga_New activity = (Activity_Vanga_New) owner;
                if (activity.selectedValue.equals("active")) {
                    Intent intent = new Intent(activity, Add_wanted_product.class);
                    intent.putExtra("category", activity.category);
                    activity.startActivity(intent);
                } else if (activity.selectedValue.equals("inactive")) {
                    Toast.makeText(activity, "\u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bbf\u0ba9\u0bcd \u0b95\u0ba3\u0b95\u0bcd\u0b95\u0bc1 \u0ba4\u0bb1\u0bcd\u0b95\u0bbe\u0bb2\u0bbf\u0b95\u0bae\u0bbe\u0b95 \u0bae\u0bc1\u0b9f\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0bc1\u0bb3\u0bcd\u0bb3\u0ba4\u0bc1", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 6: {
                // The category reply the worker left in the slot refreshes the local tables; the
                // units load next and ProductResultHandler fills the form.
                final Add_Viyapari_Product_Activity activity = (Add_Viyapari_Product_Activity) owner;
                try {
                    JSONArray array = new JSONArray(((String[]) payload)[0]);
                    JSONArray categories = array.getJSONObject(0).getJSONArray("category");
                    if (categories.length() > 0) {
                        activity.database.execSQL("DELETE from sale_buy_category_table");
                        for (int i = 0; i < categories.length(); i++) {
                            ContentValues values = new ContentValues();
                            values.put("id", categories.getJSONObject(i).getString("id"));
                            values.put("category", categories.getJSONObject(i).getString("cname"));
                            activity.database.insert("sale_buy_category_table", null, values);
                        }
                    }
                    JSONArray products = array.getJSONObject(1).getJSONArray("product");
                    if (products.length() > 0) {
                        activity.database.execSQL("DELETE from sale_buy_product_table");
                        for (int i = 0; i < products.length(); i++) {
                            JSONObject item = products.getJSONObject(i);
                            ContentValues values = new ContentValues();
                            values.put("id", item.getString("id"));
                            values.put("product", item.getString("pname"));
                            values.put("cid", item.getString("cid"));
                            values.put("imgurl", item.getString("imgurl"));
                            activity.database.insert("sale_buy_product_table", null, values);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final ProductResultHandler next = new ProductResultHandler(activity, Looper.myLooper(), 0);
                new Thread(() -> {
                    try {
                        util.BackgroundWorker.loadUnits(activity.pendingItems);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    next.sendEmptyMessage(0);
                }).start();
                break;
            }
            case 7: {
                TraderListFragment fragment = (TraderListFragment) owner;
                // The screen may have been left while the list loaded; its button is then gone.
                if (MainActivity_Viyapari.searchButton != null) {
                    MainActivity_Viyapari.searchButton.setClickable(true);
                }
                fragment.swipeRefresh.setRefreshing(false);
                if (fragment.accountState.equals("NoData")) {
                    fragment.noDataText.setVisibility(View.VISIBLE);
                    fragment.listView.setVisibility(View.GONE);
                    break;
                }
                if (fragment.accountState.equals("nodata_1")) {
                    fragment.lastPage = 1;
                }
                fragment.noDataText.setVisibility(View.GONE);
                fragment.listView.setVisibility(View.VISIBLE);
                if (fragment.listAdapter == null) {
                    // BackgroundTask keeps the product name in priceList, the rate in phoneList, the
                    // phone in titleList, the date in ratingList and the shop phone in timeList
                    fragment.listAdapter = new ListingAdapter(fragment, fragment.getActivity(), fragment.names, fragment.priceList,
                            fragment.phoneList, fragment.titleList, fragment.ratingList, fragment.timeList);
                    fragment.listView.setAdapter(fragment.listAdapter);
                } else {
                    fragment.listAdapter.notifyDataSetChanged();
                }
                break;
            }
            case 9:
                // One's own question was deleted (payload[0] is 1 on success): the list reloads.
                if (((int[]) payload)[0] == 1) {
                    new app.feedback.CallbackDispatcher(owner, 9).onRefresh();
                }
                break;
            default: {
                // 8: the profile's account check; an active account loads its question counts.
                Profile_Activity activity = (Profile_Activity) owner;
                if (activity.lastAction.equals("inactive")) {
                    activity.inactive_txt.setVisibility(View.VISIBLE);
                    activity.my1.setVisibility(View.GONE);
                } else {
                    activity.inactive_txt.setVisibility(View.GONE);
                    activity.my1.setVisibility(View.VISIBLE);
                    activity.showSubmitProgress();
                }
                break;
            }
        }
    }
}
