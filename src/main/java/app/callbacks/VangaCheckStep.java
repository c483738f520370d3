package app.callbacks;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import app.feedback.ActivityHandler;
import app.marketplace.ListingAdapter;
import app.marketplace.ProgressHandler;
import app.marketplace.ViyapariTabFragment;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Login;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.MainActivity_Vanga_Virkka;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.New_Seller_Activity;

/**
 * The community's UI steps that brinoria.diya_library.activity.MultiActionTask runs (kinds 8 to
 * 13), on the UI thread after their workers.
 */
public final class VangaCheckStep {
    private VangaCheckStep() {
    }

    /**
     * Kind 8: registration.php answered the phone check (msg.obj). Status "1" carries the record
     * the server holds for the number; "OTP SENT" means a new number. Either way the form opens,
     * where the user types the OTP the server sent.
     */
    public static void phoneChecked(UiMessageHandler handler, Message msg) {
        MainActivity_Vanga_Virkka activity = handler.activity;
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        String[] keys = {"id", "name", "email", "address", "district", "taluk", "market_name", "market_address", "alt_mobile"};
        String[] extras = {"id", "name", "email", "address", "district", "taluk", "shop_name", "shop_address", "shop_mobileno"};
        Intent intent = new Intent(activity, Activity_Login.class);
        intent.putExtra("click_type", activity.clickType);
        intent.putExtra("phone", activity.enteredOtp);
        try {
            JSONObject row = new JSONArray((String) msg.obj).getJSONObject(0);
            String status = row.optString("status");
            if (!status.equals("1") && !status.equals("OTP SENT")) {
                return;
            }
            for (int i = 0; i < keys.length; i++) {
                intent.putExtra(extras[i], status.equals("1") ? row.optString(keys[i]) : "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        activity.startActivity(intent);
        activity.finish();
    }

    /** Kinds 9 and 10: a product was reposted or deleted (flag[0] is 1 on success). */
    public static void sellerPostUpdated(ActivityHandler handler, int[] flag) {
        New_Seller_Activity activity = handler.activity;
        if (flag[0] == 1) {
            Toast.makeText(activity, UiTaskRunner.SAVED, Toast.LENGTH_SHORT).show();
            activity.pageIndex = "0";
            activity.sellerItems.clear();
            activity.sellerAdapter.notifyDataSetChanged();
            activity.loadSellers();
        } else {
            Toast.makeText(activity, UiTaskRunner.NOT_SAVED, Toast.LENGTH_SHORT).show();
        }
    }

    /** Kind 12: one's own listings are in; kind 13: one was deleted, so they reload. */
    public static void ownListingsLoaded(ProgressHandler handler, int kind) {
        ViyapariTabFragment fragment = handler.fragment;
        handler.progressDialog.dismiss();
        if (kind == 13) {
            fragment.loadUserProducts(fragment.prefs.getStringPref(fragment.getActivity(), "user_id"));
            return;
        }
        if (fragment.status.equals("NoData") || fragment.names.isEmpty()) {
            fragment.noDataText.setVisibility(View.VISIBLE);
            fragment.listView.setVisibility(View.INVISIBLE);
            return;
        }
        fragment.noDataText.setVisibility(View.GONE);
        fragment.listView.setVisibility(View.VISIBLE);
        // the own-listings row shows its second list as the name, then product, rate, phone, and
        // reads the date from the last list
        fragment.adapter = new ListingAdapter(fragment, fragment.getActivity(), fragment.ids, fragment.names,
                fragment.productNames, fragment.exchangeRates, fragment.phones, fragment.dates);
        fragment.listView.setAdapter(fragment.adapter);
    }
}
