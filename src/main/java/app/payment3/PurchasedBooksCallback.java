/*
 * Handles the reply to a purchased-books request made for a GroupActivity. On a non-null body, it
 * stores the purchased_books value from the first map in the returned list under the
 * purchased_book preference. Both success and failure then count that stored string's
 * comma-separated parts and show either a count message or a none message in purchasedpdf_count.
 */
package app.payment3;

import java.util.ArrayList;
import java.util.HashMap;

import app.quadevik.QuadeVikUtils;
import brinoria.pdf.store.library.GroupActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PurchasedBooksCallback implements Callback {
    public final GroupActivity activity;

    public PurchasedBooksCallback(GroupActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onResponse(Call call, Response response) {
        System.out.println("response  " + response.body());
        if (response.body() != null) {
            // This assumes the body is a list whose first element is a map. The map's
            // purchased_books value is stored through its toString().
            activity.preferences.putString(activity, "purchased_book", "" + ((HashMap<String, ArrayList<String>>) ((ArrayList) response.body()).get(0)).get("purchased_books").toString());
            int pur_count;
            // Splitting an empty string still yields one element, so without this check an empty
            // value would report one purchase. By contrast, "a,b,c" splits into three parts,
            // giving a count of 3.
            if (!activity.preferences.getString(activity, "purchased_book").equals("")) {
                pur_count = activity.preferences.getString(activity, "purchased_book").split(",").length;
            } else {
                pur_count = 0;
            }
            if (pur_count != 0) {
                activity.purchasedpdf_count.setText(activity.getResources().getString(StringIds.you_pdf) + " " + pur_count + " " + activity.getResources().getString(StringIds.you_purchase_pdf));
            } else {
                activity.purchasedpdf_count.setText(activity.getResources().getString(StringIds.no_pdf_pdf));
            }
            // A null body skips this whole block, so the label is not updated and the dialog is
            // not dismissed.
            QuadeVikUtils.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        System.out.println("failure response   " + t.getMessage());
        int pur_count;
        // On failure, the count comes from whatever purchased_book value was stored by an earlier
        // success.
        if (!activity.preferences.getString(activity, "purchased_book").equals("")) {
            pur_count = activity.preferences.getString(activity, "purchased_book").split(",").length;
        } else {
            pur_count = 0;
        }
        if (pur_count != 0) {
            activity.purchasedpdf_count.setText(activity.getResources().getString(StringIds.you_pdf) + " " + pur_count + " " + activity.getResources().getString(StringIds.you_purchase_pdf));
        } else {
            activity.purchasedpdf_count.setText(activity.getResources().getString(StringIds.no_pdf_pdf));
        }
        QuadeVikUtils.progressDialog.dismiss();
    }
}
