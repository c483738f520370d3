/*
 * Click listener for rows of a ListingAdapter whose fragment is a ViyapariTabFragment. In mode 0
 * it asks for confirmation before removal and hands the row position and the adapter to a
 * DialogClickDispatcher for the yes button. In any other mode it opens Product_detail with every
 * field of that row copied as string extras from the fragment's parallel lists. The position is
 * captured when the listener is built, so it must still index the same row when the click happens.
 */
package app.marketplace;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import brinoria.matrimony_lib.adapter.DialogClickDispatcher;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.viyaparigal.Product_detail;

public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    public final ListingAdapter adapter;
    public final int position;


    @Override
    public final void onClick(View view) {





        // The fixed mode picks the branch; the clicked view is never read.
        switch (mode){
            case 0: {
                AlertDialog.Builder aalertDialog = new AlertDialog.Builder(((ViyapariTabFragment) adapter.fragment).getActivity());
                aalertDialog.setMessage("பொருளை நீக்க வேண்டுமா ?");
                // Code 4 and the position are passed on unchanged, so the removal itself is done
                // by DialogClickDispatcher and not by this listener.
                aalertDialog.setPositiveButton("ஆம்", new DialogClickDispatcher(position, 4, adapter));
                aalertDialog.setNegativeButton("இல்லை", new DismissClickListener(1));
                aalertDialog.create().show();
                return;
            }
            default: {

                
                // k indexes fifteen parallel lists at once. MarketerThread fills them row by row,
                // so one index names the same listing in each of them. A position at or past their
                // size throws IndexOutOfBoundsException.
                final int k = position;
                Intent intent = new Intent(((ViyapariTabFragment) adapter.fragment).getContext(), Product_detail.class);
                // The lists are raw ArrayLists, hence the String casts. Every extra key ends in _n
                // except the alternate phone, which is sent as phone_nt.
                intent.putExtra("eid_n", (String) ((ViyapariTabFragment) adapter.fragment).ids.get(k));
                intent.putExtra("name_n", (String) ((ViyapariTabFragment) adapter.fragment).names.get(k));
                intent.putExtra("market_name_n", (String) ((ViyapariTabFragment) adapter.fragment).marketNames.get(k));
                intent.putExtra("pname_n", (String) ((ViyapariTabFragment) adapter.fragment).productNames.get(k));
                intent.putExtra("ex_rate_n", (String) ((ViyapariTabFragment) adapter.fragment).exchangeRates.get(k));
                intent.putExtra("quality_n", (String) ((ViyapariTabFragment) adapter.fragment).qualities.get(k));
                intent.putExtra("description_n", (String) ((ViyapariTabFragment) adapter.fragment).descriptions.get(k));
                intent.putExtra("userid_n", (String) ((ViyapariTabFragment) adapter.fragment).userIds.get(k));
                intent.putExtra("product_n", (String) ((ViyapariTabFragment) adapter.fragment).products.get(k));
                intent.putExtra("phone_n", (String) ((ViyapariTabFragment) adapter.fragment).phones.get(k));
                intent.putExtra("district_n", (String) ((ViyapariTabFragment) adapter.fragment).districts.get(k));
                intent.putExtra("taluk_n", (String) ((ViyapariTabFragment) adapter.fragment).taluks.get(k));
                intent.putExtra("address_n", (String) ((ViyapariTabFragment) adapter.fragment).addresses.get(k));
                intent.putExtra("date_n", (String) ((ViyapariTabFragment) adapter.fragment).dates.get(k));
                intent.putExtra("phone_nt", (String) ((ViyapariTabFragment) adapter.fragment).altPhones.get(k));
                ((ViyapariTabFragment) adapter.fragment).startActivity(intent);
                return;
            }
        }
    }

    public ItemClickListener(ListingAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }
}
