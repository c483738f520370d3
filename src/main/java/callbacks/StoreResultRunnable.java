package callbacks;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;

import app.jalvovio.ProductPdfAdapter;
import app.payment3.StringIds;
import app.quadevik.QuadeVikUtils;
import brinoria.pdf.store.library.MainActivity;
import brinoria.pdf.store.library.WebDetails;
import brinoria.pdf.store.library.WebDetailsSingle;

/**
 * The UI half of app.payment3.MessageHandler's background work, by mode. 22, 24, 26: the server
 * made an order (result[0] is [{ORDER_ID, last_id}]) and the UPI app named by the String pays it
 * (MainActivity, WebDetails, WebDetailsSingle). 23, 25, 27: a PDF was saved at result[0] and opens
 * in a PDF app (WebDetails, WebDetailsSingle, the book list). 28, 29: the picked pictures are saved;
 * the seller's form (Add_selling_Product, Edit_selling_Product) shows them and the progress dialog closes.
 */
public final class StoreResultRunnable implements Runnable {
    public final Object first;
    public final Object owner;
    public final Object third;
    public final int mode;

    public StoreResultRunnable(Object first, Object owner, Object third, int mode) {
        this.first = first;
        this.owner = owner;
        this.third = third;
        this.mode = mode;
    }

    @Override
    public void run() {
        String[] result = first instanceof String[] ? (String[]) first : null;
        switch (mode) {
            case 22: {
                MainActivity activity = (MainActivity) owner;
                JSONObject order = order(result);
                if (order != null) {
                    activity.transactionRef = order.optString("ORDER_ID");
                    activity.orderId = order.optString("last_id");
                    activity.Amount_pay_fun_old((String) third);
                }
                closeLoading();
                break;
            }
            case 24: {
                WebDetails details = (WebDetails) owner;
                JSONObject order = order(result);
                if (order != null) {
                    details.txnRef = order.optString("ORDER_ID");
                    details.orderRef = order.optString("last_id");
                    details.Amount_pay_fun_old((String) third);
                }
                closeLoading();
                break;
            }
            case 26: {
                WebDetailsSingle details = (WebDetailsSingle) owner;
                JSONObject order = order(result);
                if (order != null) {
                    details.txnRef = order.optString("ORDER_ID");
                    details.payStatus = order.optString("last_id");
                    details.Amount_pay_fun_old((String) third);
                }
                closeLoading();
                break;
            }
            case 23:
            case 25:
                open((Activity) owner, (ProgressDialog) third, result[0]);
                break;
            case 27:
                open(((ProductPdfAdapter) owner).activity, (ProgressDialog) third, result[0]);
                break;
            case 28:
                // the picked pictures are saved: the seller's strip shows them after the camera tile
                ((brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_selling_Product) ((app.payment3.MessageHandler) first).target).showSavedImages();
                if (third instanceof ProgressDialog && ((ProgressDialog) third).isShowing()) {
                    ((ProgressDialog) third).dismiss();
                }
                break;
            case 29:
                ((brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.Edit_selling_Product) ((app.payment3.MessageHandler) first).target).showSavedImages();
                if (third instanceof ProgressDialog && ((ProgressDialog) third).isShowing()) {
                    ((ProgressDialog) third).dismiss();
                }
                break;
            default:
                if (third instanceof ProgressDialog && ((ProgressDialog) third).isShowing()) {
                    ((ProgressDialog) third).dismiss();
                }
                break;
        }
    }

    /** The "Loading..." that the payment dialog's OK showed closes, whether or not an order came, as the store list's order does. */
    static void closeLoading() {
        if (QuadeVikUtils.progressDialog != null && QuadeVikUtils.progressDialog.isShowing()) {
            QuadeVikUtils.progressDialog.dismiss();
        }
    }

    static JSONObject order(String[] result) {
        try {
            return new JSONArray(result[0]).getJSONObject(0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static void open(Activity activity, ProgressDialog dialog, String path) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        File file = new File(path);
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".imagepicker.provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, activity.getString(StringIds.no_activity_pdf), Toast.LENGTH_SHORT).show();
        }
    }
}
