/*
 * A dialog button listener acts on one row of a CommunityListAdapter whose owner is a
 * New_Seller_Activity, reading the row's index from the clicked view's Integer tag. Mode 0 reads
 * that row's productId and starts a FeedbackUpdateThread, which reports through an ActivityHandler
 * on the current looper; the two share a one-element int array. Any other mode dismisses the
 * dialog and stores the index on the activity. It then either shows a storage-permission request
 * dialog or opens Edit_selling_Product with the row's fields and finishes the activity.
 */
package app.feedback;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import adapters.CommunityListAdapter;

import app.callbacks.SellerItem;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import brinoria.matrimony_lib.adapter.DialogDismissListener2;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.Edit_selling_Product;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.New_Seller_Activity;

public final class SellerDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Both paths cast this adapter's owner to New_Seller_Activity, so it must be that activity, or
     * a ClassCastException is thrown.
     */
    public final CommunityListAdapter owner;

    /**
     * Its tag must be an Integer index into the activity's sellerItems; a null tag fails when it
     * is unboxed.
     */
    public final View view;

    /**
     * 0 starts the background update; any other value takes the permission and editor path.
     */
    public final int mode;

    public SellerDialogClickListener(int mode, View view, CommunityListAdapter adapterSellerWanted) {
        this.mode = mode;
        this.owner = adapterSellerWanted;
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        View view = this.view;
        CommunityListAdapter adapterSellerWanted = this.owner;
        switch (this.mode) {
            default: {
                dialogInterface.dismiss();
                New_Seller_Activity newSellerActivity = (New_Seller_Activity) adapterSellerWanted.owner;
                // The index is saved before the permission check, so selectedIndex is set
                // whichever branch runs next.
                newSellerActivity.selectedIndex = (Integer) view.getTag();
                // Any result other than PERMISSION_GRANTED is treated as not granted, and the
                // request dialog is shown instead of opening the editor.
                if (ContextCompat.checkSelfPermission(newSellerActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(newSellerActivity);
                    builder.setTitle("Permission Request");
                    builder.setMessage("\u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0ba4\u0b95\u0bb5\u0bb2\u0bc1\u0b95\u0bcd\u0b95\u0bbe\u0b95 \u0baa\u0bc1\u0b95\u0bc8\u0baa\u0bcd\u0baa\u0b9f\u0b99\u0bcd\u0b95\u0bb3\u0bc8 \u0ba4\u0bc7\u0bb0\u0bcd\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0baf \u0b95\u0bc0\u0bb4\u0bcd \u0bb5\u0bb0\u0bc1\u0bae\u0bcd Permission -\u0b90 Allow \u0b9a\u0bc6\u0baf\u0bcd\u0baf \u0bb5\u0bc7\u0ba3\u0bcd\u0b9f\u0bc1\u0bae\u0bcd.");
                    // The second message replaces the first only when the stored flag is 1 and the
                    // platform reports that no rationale should be shown. The flag check matters
                    // because the platform also returns false before any request has been made.
                    if (newSellerActivity.preferenceHelper.getIntPref(newSellerActivity, "first_time_permission_call") == 1) {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(newSellerActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            builder.setMessage("\u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0ba4\u0b95\u0bb5\u0bb2\u0bc1\u0b95\u0bcd\u0b95\u0bbe\u0b95 \u0baa\u0bc1\u0b95\u0bc8\u0baa\u0bcd\u0baa\u0b9f\u0b99\u0bcd\u0b95\u0bb3\u0bc8 \u0ba4\u0bc7\u0bb0\u0bcd\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0baf App settings -\u0bb2\u0bcd \u0b89\u0bb3\u0bcd\u0bb3 App permission -\u0b90 \u0ba4\u0bc7\u0bb0\u0bcd\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0ba4\u0bc1 Storage -\u0b90 enable \u0b9a\u0bc6\u0baf\u0bcd\u0baf \u0bb5\u0bc7\u0ba3\u0bcd\u0b9f\u0bc1\u0bae\u0bcd.");
                        }
                    }
                    builder.setPositiveButton("\u0b9a\u0bb0\u0bbf", new listeners.ConfirmDialogListener(newSellerActivity, 11));
                    builder.setNegativeButton("\u0bb5\u0bc7\u0ba3\u0bcd\u0b9f\u0bbe\u0bae\u0bcd", new DialogDismissListener2(26));
                    builder.create().show();
                } else {
                    // Every extra reads sellerItems at selectedIndex, so an index outside the list
                    // throws before the activity starts.
                    Intent intent2 = new Intent(newSellerActivity, Edit_selling_Product.class);
                    intent2.putExtra("category", ((SellerItem) newSellerActivity.sellerItems.get(newSellerActivity.selectedIndex)).category);
                    intent2.putExtra("subcategory", ((SellerItem) newSellerActivity.sellerItems.get(newSellerActivity.selectedIndex)).subcategory);
                    intent2.putExtra("qunatity", ((SellerItem) newSellerActivity.sellerItems.get(newSellerActivity.selectedIndex)).quantity);
                    intent2.putExtra("amount", ((SellerItem) newSellerActivity.sellerItems.get(newSellerActivity.selectedIndex)).amount);
                    intent2.putExtra("district", ((SellerItem) newSellerActivity.sellerItems.get(newSellerActivity.selectedIndex)).district);
                    intent2.putExtra("taluk", ((SellerItem) newSellerActivity.sellerItems.get(newSellerActivity.selectedIndex)).taluk);
                    intent2.putExtra("details", ((SellerItem) newSellerActivity.sellerItems.get(newSellerActivity.selectedIndex)).details);
                    intent2.putExtra("discount", ((SellerItem) newSellerActivity.sellerItems.get(newSellerActivity.selectedIndex)).discount);
                    intent2.putExtra("place", ((SellerItem) newSellerActivity.sellerItems.get(newSellerActivity.selectedIndex)).place);
                    intent2.putExtra("phone_no", ((SellerItem) newSellerActivity.sellerItems.get(newSellerActivity.selectedIndex)).phoneNo);
                    intent2.putExtra("imgurl", ((SellerItem) newSellerActivity.sellerItems.get(newSellerActivity.selectedIndex)).imageUrl);
                    intent2.putExtra("product_id", ((SellerItem) newSellerActivity.sellerItems.get(newSellerActivity.selectedIndex)).productId);
                    newSellerActivity.startActivity(intent2);
                    // Finishing right after starting the editor removes this list screen from the
                    // back stack.
                    newSellerActivity.finish();
                }
                return;
            }
            // Case 0 has no body and falls out of the switch into the update code below; only the
            // default case returns early.
            case 0:
        }
        String url = "" + ((SellerItem) ((New_Seller_Activity) owner.owner).sellerItems.get((Integer) view.getTag())).productId;
        // The single-element array is shared between the handler and the thread so both see the
        // same result flag, which starts at 0.
        int[] clickResolved = {0};
        // Dialog clicks arrive on the main thread, so Looper.myLooper() ties the handler to the
        // main looper.
        ActivityHandler h = new ActivityHandler(((New_Seller_Activity) owner.owner), Looper.myLooper(), clickResolved, 1);
        new FeedbackUpdateThread(url, clickResolved, h, 1).start();
        dialogInterface.dismiss();
    }
}
