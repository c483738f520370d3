/*
 * Finishes a purchase attempt on the UI thread: mode 0 records the bought product and closes the
 * activity, while any other mode tells the user the transaction failed. Both paths first close the
 * shared progress dialog.
 */
package app.payment3;

import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import app.quadevik.QuadeVikUtils;

import brinoria.pdf.store.library.MainActivity;

public final class PostExecuteRunnable implements Runnable {

    public final MainActivity activity;
    public final int mode;

    public PostExecuteRunnable(MainActivity ma, int i) {
        mode = i;
        activity = ma;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                System.out.println("onPostExecute");
                try {
                    // Any exception from dismissing is printed and ignored, so the remaining steps
                    // still run.
                    QuadeVikUtils.progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                activity.getBDialog();
                if (activity.getBDialog().isShowing()) {
                    activity.getBDialog().dismiss();
                }
                // Keeps purchased_book as a comma-separated list of product ids: an empty value is
                // replaced by the id, otherwise ",id" is appended, so "12" plus product 15 becomes
                // "12,15".
                if(Intrinsics.areEqual(activity.getPrefs().getString(activity,"purchased_book"), "")) activity.getPrefs().putString(activity,"purchased_book",activity.getPrefs().getString(activity, "PDR_STORE_BUY_product_id"));
                else activity.getPrefs().putString(activity,"purchased_book",activity.getPrefs().getString(activity,"purchased_book")+","+activity.getPrefs().getString(activity, "PDR_STORE_BUY_product_id"));
                // Both flags are written before finish() closes the activity.
                activity.getPrefs().putString(activity,"but_click_load","onload");
                activity.getPrefs().putInt(activity,"tabs_pos_but_click",1);
                activity.finish();
                break;
            default:
                System.out.println("onPostExecute");
                try {
                    QuadeVikUtils.progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(activity, "Your transaction is failure... Please try again", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
