/*
 * Handles clicks on seller-post controls for a CommunityListAdapter, with the constructor's type
 * choosing the action. Types 0 and 1 open a two-button dialog whose positive button passes the
 * clicked view and adapter to a SellerDialogClickListener. Type 2 shows the message of the
 * SellerItem the view points at. Any other type stores that item's id on the activity and starts a
 * background fetch. Every branch reaches the activity through holder.owner, which must be a
 * New_Seller_Activity.
 */
package app.feedback;

import android.os.Looper;
import android.view.View;

import adapters.CommunityListAdapter;

import app.callbacks.SellerItem;

import brinoria.matrimony_lib.adapter.DialogDismissListener2;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.New_Seller_Activity;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final CommunityListAdapter holder;

    public DialogClickListener(CommunityListAdapter holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    public void onClick(View view) {
        switch (this.type) {
            case 0: {
                // The cast throws ClassCastException if the adapter's owner is any other type.
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder((New_Seller_Activity) this.holder.owner);
                builder.setMessage("தாங்கள் இந்த பதிவை மாற்ற விரும்புகிறீர்களா?");
                builder.setNegativeButton("இல்லை", new DialogDismissListener2(29));
                // The codes cross over: type 0 passes code 1 to SellerDialogClickListener, and
                // type 1 below passes code 0.
                builder.setPositiveButton("ஆம்", new SellerDialogClickListener(1, view, this.holder));
                builder.create().show();
                return;
            }
            case 1: {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder((New_Seller_Activity) this.holder.owner);
                builder.setMessage("தாங்கள் இந்த பதிவை நீக்க விரும்புகிறீர்களா?");
                builder.setNegativeButton("இல்லை", new DialogDismissListener2(27));
                builder.setPositiveButton("ஆம்", new SellerDialogClickListener(0, view, this.holder));
                builder.create().show();
                return;
            }
            case 2: {
                New_Seller_Activity activity = (New_Seller_Activity) this.holder.owner;
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                // The view's tag must be an Integer index into sellerItems; any other tag, or an
                // out-of-range index, throws instead of showing the dialog.
                builder.setMessage(((SellerItem) activity.sellerItems.get((Integer) view.getTag())).message);
                builder.setPositiveButton("சரி", new DialogDismissListener2(28));
                builder.create().show();
                return;
            }
            default: {
                New_Seller_Activity activity = (New_Seller_Activity) this.holder.owner;
                activity.selectedId = ((SellerItem) activity.sellerItems.get((Integer) view.getTag())).id;
                // Looper.myLooper() is the looper of the thread running onClick, so the handler
                // handles the fetch thread's messages there. The handler and the thread both take
                // code 3.
                SellerHandler handler = new SellerHandler(activity, Looper.myLooper(), 3);
                new SellerFetchThread2(activity, handler, 3).start();
                return;
            }
        }
    }
}
