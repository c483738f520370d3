/*
 * Runs one of several deferred actions, chosen by the kind code fixed at construction, and casts
 * five generic Object slots to whatever that action needs. Kinds 0 and 1 pass all five slots, in
 * order, to static methods on other classes, and kind 2 does nothing. Any other kind handles an
 * order response: it saves the returned order ids, forwards the order id, and then closes the
 * shared progress dialog.
 */
package callbacks;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.g_2;
import util.PrefStore;

import app.quadevik.QuadeVikUtils;

import brinoria.pdf.store.library.MainProductView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import store.PdfOrderTask;
import com.applovin.impl.a.a.a_2;

/**
 * Runnable that performs one of several deferred actions, chosen by {@code kind}.
 */
public final class OrderResultRunnable implements Runnable {
    /**
     * Slots are cast only inside run, so the objects stored here must match what the kind expects;
     * a mismatch shows up as a ClassCastException when the runnable executes, not when it is
     * built.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int kind;

    public OrderResultRunnable(final Object first, final Object second, final Object third, final Object fourth, final Object fifth, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0 passes the first slot and the layout, view, observer and layout listener
                // slots, in constructor order, to a static method on the first slot's class.
                a_2.f((a_2) this.first, (FrameLayout) this.second, (View) this.third, (ViewTreeObserver) this.fourth, (ViewTreeObserver.OnGlobalLayoutListener) this.fifth);
                break;
            case 1:
                MediationServiceImpl.c((MediationServiceImpl) this.first, (com.applovin.impl.mediation.b.c_2) this.second, (g_2) this.third, (Activity) this.fourth, (com.applovin.impl.mediation.ads.a_2.a_3) this.fifth);
                break;
            case 2:
                // not created: DiyaActivityPlaceOrder calls upi_initial directly from getPaymentDetails
                break;
            default:
                // For any kind above 2 and any negative kind, first must be a String array whose
                // element 0 is JSON array text, second the preference store, third the context and
                // fifth a string forwarded unchanged; fourth is not read.
                final String[] array = (String[]) this.first;
                final PrefStore prefs = (PrefStore) this.second;
                final Context context = (Context) this.third;
                final String str = (String) this.fifth;
                final int requestCode = PdfOrderTask.requestCode;
                System.out.println("onPostExecute");
                try {
                    // For example, array[0] = [{"ORDER_ID":"77","last_id":"5"}] stores "77" and
                    // "5", then passes "77" on. A missing key or malformed text throws
                    // JSONException and skips every later step in this block.
                    final JSONObject jsonObject = new JSONArray(array[0]).getJSONObject(0);
                    // The writes are not atomic: if ORDER_ID is present but last_id is missing,
                    // order_id is already saved when the exception is thrown.
                    prefs.putString(context, "order_id", jsonObject.getString("ORDER_ID"));
                    prefs.putString(context, "last_id", jsonObject.getString("last_id"));
                    MainProductView.q(context, "" + jsonObject.getString("ORDER_ID"), str);
                }
                catch (JSONException ex) {
                    ex.printStackTrace();
                }
                // This is a separate try, so the dialog is closed even when parsing failed; any
                // failure during dismissal is only printed.
                try {
                    QuadeVikUtils.progressDialog.dismiss();
                }
                catch (Exception ex2) {
                    ex2.printStackTrace();
                }
                break;
        }
    }
}
