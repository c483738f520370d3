/*
 * Handles a click for one product in ProductPdfAdapter's list, reading the chosen payment option
 * from a one-element view array it shares with its creator. With no option chosen it only shows a
 * toast. The option tagged other_payment builds a URL-encoded query from stored preferences and
 * the product id, passes it to the adapter's openPaymentPage and then dismisses the adapter's
 * dialog. Any other tag saves the product's id, discount and title in preferences and calls
 * MainProductView.t with the tag. Each step that needs the network first checks
 * QuadeVikUtils.isNetworkAvailable and shows a toast when offline.
 */
package app.jalvovio;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import util.PrefStore;

import app.quadevik.QuadeVikUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import brinoria.pdf.store.library.MainProductView;

public final class BuyClickListener implements View.OnClickListener {
    /**
     * Picks the switch branch in onClick: 0 takes the first case and any other value takes the
     * default. It is set from the constructor's fourth argument.
     */
    public final int click_count;

    /**
     * Element 0 holds the chosen payment option view, or null when nothing is chosen. The
     * constructor stores the array reference itself, so a later write to element 0 through that
     * shared array is seen on the next click.
     */
    public final View[] selected_view;

    /**
     * Supplies the activity, the product list, the preference store, the dialog and
     * openPaymentPage, all of which onClick uses.
     */
    public final ProductPdfAdapter adapter;

    /**
     * Index of this listener's product in adapter.items; an index outside the list makes get throw
     * when the click arrives.
     */
    public final int position;

    @Override
    public final void onClick(View paramView) {
        // All four fields are final, so these references are the same on every click, though the
        // array's element 0 may change.
        View[] arrayOfView = selected_view;
        ProductPdfAdapter productPdfAdapter = adapter;
        int i = position;
        // both variants run the same purchase flow
        switch (click_count) {
            case 0: {
                // Throws if the array or the adapter is null, before any toast or preference write
                // can happen.
                Intrinsics.checkNotNullParameter(arrayOfView, "$selected_view");
                Intrinsics.checkNotNullParameter(productPdfAdapter, "this$0");
                Activity activity = productPdfAdapter.activity;
                // A null element 0 means no option was picked, which leads only to the toast at
                // the end of this branch.
                if (arrayOfView[0] != null) {
                    // Throws if the chosen view has no tag, because toString is called on it;
                    // areEqual itself accepts null.
                    boolean bool = Intrinsics.areEqual(arrayOfView[0].getTag().toString(), "other_payment");
                    ArrayList<HashMap<String, Object>> arrayList = productPdfAdapter.items;
                    PrefStore sharedPreference = productPdfAdapter.sharedPreference;
                    if (bool) {
                        // "other_payment" opens the payment page with the product as query parameters
                        if (QuadeVikUtils.isNetworkAvailable(activity)) {
                            String str;
                            try {
                                // Adding an empty string first turns a null preference into the
                                // text null before it is encoded. URLEncoder uses form encoding,
                                // so a stored 98 76 becomes 98+76 and a literal + becomes %2B.
                                String phone = URLEncoder.encode("" + sharedPreference.getString(activity, "mobile_no"), "UTF-8");
                                String action = URLEncoder.encode("payment", "UTF-8");
                                Intrinsics.checkNotNull(arrayList);
                                Object object = arrayList.get(i);
                                Intrinsics.checkNotNull(object);
                                // Example: with mobile number 9876, product id 12 and campaign
                                // spring, str becomes
                                // phonenumber=9876&action=payment&productid=12&campaign=spring.
                                str = "phonenumber=" + phone + "&action=" + action + "&productid="
                                        + URLEncoder.encode("" + ((HashMap) object).get("id"), "UTF-8") + "&campaign="
                                        + URLEncoder.encode("" + sharedPreference.getString(activity, "campaign"), "UTF-8");
                            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                                // Every Java platform must support UTF-8, so this fallback to an
                                // empty query is not expected in practice; openPaymentPage is
                                // still called with it.
                                unsupportedEncodingException.printStackTrace();
                                str = "";
                            }
                            // The product is read again here because the copy read inside the try
                            // block has gone out of scope.
                            Intrinsics.checkNotNull(arrayList);
                            Object object = arrayList.get(i);
                            Intrinsics.checkNotNull(object);
                            // The id is passed here as raw text, not URL-encoded, alongside the
                            // encoded query.
                            productPdfAdapter.openPaymentPage(str, "" + ((HashMap) object).get("id"));
                            Dialog dialog = productPdfAdapter.dialog;
                            // Throws if the adapter has no dialog; the payment page has already
                            // been opened by then, so it opens even in that case.
                            Intrinsics.checkNotNull(dialog);
                            dialog.dismiss();
                        } else {
                            // 0 is Toast.LENGTH_SHORT. When offline the dialog stays open and no
                            // page is opened.
                            Toast.makeText(activity, "Sorry, You have no internet access", 0).show();
                        }
                    } else {
                        // other methods store the product details and hand over to MainProductView
                        StringBuilder stringBuilder = new StringBuilder("");
                        Intrinsics.checkNotNull(arrayList);
                        Object object = arrayList.get(i);
                        Intrinsics.checkNotNull(object);
                        // StringBuilder.append writes a missing map entry as the text null, so
                        // this key is always written; for example, an id of 12 is stored as 12.
                        sharedPreference.putString(activity, "PDR_STORE_BUY_product_id",
                                stringBuilder.append(((HashMap) object).get("id")).toString());
                        StringBuilder stringBuilder2 = new StringBuilder("");
                        object = arrayList.get(i);
                        Intrinsics.checkNotNull(object);
                        // Example: a discount_amount of 49.5 is stored as the text 49.5.
                        sharedPreference.putString(activity, "PDR_STORE_BUY_dis_amount",
                                stringBuilder2.append(((HashMap) object).get("discount_amount")).toString());
                        StringBuilder stringBuilder3 = new StringBuilder("");
                        object = arrayList.get(i);
                        Intrinsics.checkNotNull(object);
                        sharedPreference.putString(activity, "PDR_STORE_BUY_title",
                                stringBuilder3.append(((HashMap) object).get("title")).toString());
                        // The three preference writes above run before this check, so they are
                        // overwritten even when offline and the handover is skipped.
                        if (QuadeVikUtils.isNetworkAvailable(activity)) {
                            Dialog dialog = productPdfAdapter.dialog;
                            View view = arrayOfView[0];
                            Intrinsics.checkNotNull(view);
                            // The tag goes over as text, and on this path the listener does not
                            // dismiss the dialog itself, unlike the other_payment path.
                            MainProductView.t(activity, dialog, "" + view.getTag());
                        } else {
                            Toast.makeText(activity, "Sorry, You have no internet access", 0).show();
                        }
                    }
                } else {
                    // Reached when element 0 is null; nothing is written, opened or dismissed.
                    Toast.makeText(activity, "Please select Any One Payment Method", 0).show();
                }
                return;
            }
            // Runs the same steps as case 0, so a change to one flow has to be made in both, or
            // the two click_count values will behave differently.
            default: {
                Intrinsics.checkNotNullParameter(arrayOfView, "$selected_view");
                Intrinsics.checkNotNullParameter(productPdfAdapter, "this$0");
                Activity activity = productPdfAdapter.activity;
                if (arrayOfView[0] != null) {
                    boolean bool = Intrinsics.areEqual(arrayOfView[0].getTag().toString(), "other_payment");
                    ArrayList<HashMap<String, Object>> arrayList = productPdfAdapter.items;
                    PrefStore sharedPreference = productPdfAdapter.sharedPreference;
                    if (bool) {
                        if (QuadeVikUtils.isNetworkAvailable(activity)) {
                            String str;
                            try {
                                String phone = URLEncoder.encode("" + sharedPreference.getString(activity, "mobile_no"), "UTF-8");
                                String action = URLEncoder.encode("payment", "UTF-8");
                                Intrinsics.checkNotNull(arrayList);
                                Object object = arrayList.get(i);
                                Intrinsics.checkNotNull(object);
                                str = "phonenumber=" + phone + "&action=" + action + "&productid="
                                        + URLEncoder.encode("" + ((HashMap) object).get("id"), "UTF-8") + "&campaign="
                                        + URLEncoder.encode("" + sharedPreference.getString(activity, "campaign"), "UTF-8");
                            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                                unsupportedEncodingException.printStackTrace();
                                str = "";
                            }
                            Intrinsics.checkNotNull(arrayList);
                            Object object = arrayList.get(i);
                            Intrinsics.checkNotNull(object);
                            productPdfAdapter.openPaymentPage(str, "" + ((HashMap) object).get("id"));
                            Dialog dialog = productPdfAdapter.dialog;
                            Intrinsics.checkNotNull(dialog);
                            dialog.dismiss();
                        } else {
                            Toast.makeText(activity, "Sorry, You have no internet access", 0).show();
                        }
                    } else {
                        StringBuilder stringBuilder = new StringBuilder("");
                        Intrinsics.checkNotNull(arrayList);
                        Object object = arrayList.get(i);
                        Intrinsics.checkNotNull(object);
                        sharedPreference.putString(activity, "PDR_STORE_BUY_product_id",
                                stringBuilder.append(((HashMap) object).get("id")).toString());
                        StringBuilder stringBuilder2 = new StringBuilder("");
                        object = arrayList.get(i);
                        Intrinsics.checkNotNull(object);
                        sharedPreference.putString(activity, "PDR_STORE_BUY_dis_amount",
                                stringBuilder2.append(((HashMap) object).get("discount_amount")).toString());
                        StringBuilder stringBuilder3 = new StringBuilder("");
                        object = arrayList.get(i);
                        Intrinsics.checkNotNull(object);
                        sharedPreference.putString(activity, "PDR_STORE_BUY_title",
                                stringBuilder3.append(((HashMap) object).get("title")).toString());
                        if (QuadeVikUtils.isNetworkAvailable(activity)) {
                            Dialog dialog = productPdfAdapter.dialog;
                            View view = arrayOfView[0];
                            Intrinsics.checkNotNull(view);
                            MainProductView.t(activity, dialog, "" + view.getTag());
                        } else {
                            Toast.makeText(activity, "Sorry, You have no internet access", 0).show();
                        }
                    }
                } else {
                    Toast.makeText(activity, "Please select Any One Payment Method", 0).show();
                }
                return;
            }
        }
    }

    /**
     * The argument order differs from the field order: the third argument is the list position and
     * the fourth is click_count.
     */
    public BuyClickListener(View[] paramArrayOfView, ProductPdfAdapter paramProductPdfAdapter, int paramInt1, int paramInt2) {
        click_count = paramInt2;
        selected_view = paramArrayOfView;
        adapter = paramProductPdfAdapter;
        position = paramInt1;
    }
}
