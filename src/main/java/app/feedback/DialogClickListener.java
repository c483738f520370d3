package app.feedback;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.o_2;
import androidx.appcompat.widget.p2_2;

import app.callbacks.SellerItem;

import brinoria.matrimony_lib.adapter.DialogDismissListener2;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.New_Seller_Activity;

/**
 * Click handler for a seller list row; type selects a confirmation dialog, a message dialog or a
 * background fetch.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final p2_2 holder;

    public DialogClickListener(p2_2 holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    public void onClick(View view) {
        switch (this.type) {
            // Only the positive button runs the follow-up action; the negative button just
            // dismisses.
            case 0: {
                o_2 builder = new o_2((New_Seller_Activity) this.holder.b);
                builder.h("தாங்கள் இந்த பதிவை மாற்ற விரும்புகிறீர்களா?");
                builder.j("இல்லை", new DialogDismissListener2(29));
                builder.m("ஆம்", new SellerDialogClickListener(1, view, this.holder));
                builder.c().show();
                return;
            }
            case 1: {
                o_2 builder = new o_2((New_Seller_Activity) this.holder.b);
                builder.h("தாங்கள் இந்த பதிவை நீக்க விரும்புகிறீர்களா?");
                builder.j("இல்லை", new DialogDismissListener2(27));
                builder.m("ஆம்", new SellerDialogClickListener(0, view, this.holder));
                builder.c().show();
                return;
            }
            case 2: {
                New_Seller_Activity activity = (New_Seller_Activity) this.holder.b;
                o_2 builder = new o_2(activity);
                // The view tag must hold the row's Integer index into sellerList; a missing tag or
                // a tag of another type fails here.
                builder.h(((SellerItem) activity.sellerList.get((Integer) view.getTag())).message);
                builder.m("சரி", new DialogDismissListener2(28));
                builder.c().show();
                return;
            }
            default: {
                New_Seller_Activity activity = (New_Seller_Activity) this.holder.b;
                // The selected id is stored before the thread starts so that both the thread and
                // the handler can read it.
                activity.selectedId = ((SellerItem) activity.sellerList.get((Integer) view.getTag())).id;
                // The handler is bound to the looper of the thread that handles the click.
                SellerHandler handler = new SellerHandler(activity, Looper.myLooper(), 3);
                new SellerThread(activity, handler, 3).start();
                return;
            }
        }
    }
}
