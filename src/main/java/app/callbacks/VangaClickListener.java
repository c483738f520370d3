/*
 * Routes clicks from controls on the Activity_Vanga_New screen to actions on that activity,
 * choosing the action by the integer index fixed at construction. Every branch reads and writes
 * the activity's public fields directly: prefs, the paging counters lastId, loadedCount and
 * districtId, sortOrder, the category and product selection lists, the spinners, the list adapter
 * and the dialogs. Index 3 toggles a filter mode and, on entry, starts a chain of a thread and
 * handlers bound to the calling looper. Index 4 opens a sort popup whose rows get listeners with
 * indexes 5 to 10, and each of those sets a sort order, resets paging and reloads through
 * loadItems. Indexes 0, 1 and 2 handle back navigation and a check on the stored mobile_no
 * preference, and any other index dismisses the filter dialog.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.ArrayList;

import app.util.NetworkUtils;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Vanga_New;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.MainActivity_Vanga_Virkka;

/**
 * One instance is made per control, and the same class serves the sort popup rows and the filter
 * dialog's back arrow through different indexes, so a new index needs its own case or it lands in
 * the default dismissal.
 */
public final class VangaClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0 to 10 have their own cases, and 11, given to the
     * filter dialog's back arrow, reaches the default.
     */
    public final int index;
    /**
     * Screen whose public fields every branch reads and writes; the listener holds a strong
     * reference to it for as long as the view carrying the listener lives.
     */
    public final Activity_Vanga_New activity;

    /**
     * Stores both values without checking the index, so an unexpected index shows up only at click
     * time, as a filter dialog dismissal.
     */
    public VangaClickListener(Activity_Vanga_New activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    /**
     * Android delivers view clicks on the UI thread, which matters because index 3 builds handlers
     * on Looper.myLooper() and every branch touches views directly. Each case ends in return, so
     * no case falls through into the next.
     */
    @Override
    public final void onClick(View view) {
        Activity_Vanga_New activity = this.activity;
        switch (this.index) {
            // Index 0 hands the click to the activity's normal back handling, with no state reset
            // here.
            case 0:
                activity.onBackPressed();
                return;
            // Indexes 1 and 2 run identical code. When the mobile_no preference is empty the user
            // is sent to MainActivity_Vanga_Virkka instead; otherwise fetchData runs only if
            // NetworkUtils reports the device online.
            case 1:
                if (!activity.prefs.getStringPref(activity.getApplicationContext(), "mobile_no").equals("")) {
                    if (NetworkUtils.isOnline(activity)) {
                        activity.fetchData();
                        return;
                    } else {
                        // Offline path shows only a short toast and changes no state, so pressing
                        // again after reconnecting retries cleanly.
                        Toast.makeText(activity, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    // The from_vanga_theyvai value is written to preferences before leaving, so it
                    // outlives this activity's finish below; click_type 3 travels separately as an
                    // intent extra.
                    activity.prefs.putIntPref(activity, "from_vanga_theyvai", 1);
                    Intent intent = new Intent(activity, MainActivity_Vanga_Virkka.class);
                    intent.putExtra("click_type", 3);
                    activity.startActivity(intent);
                    // Finishing removes this screen from the back stack, so back from the launched
                    // screen does not return here.
                    activity.finish();
                    return;
                }
            // Same behaviour as index 1: empty mobile_no leads to MainActivity_Vanga_Virkka with
            // click_type 3, otherwise an online check decides between fetchData and a toast.
            case 2:
                if (!activity.prefs.getStringPref(activity.getApplicationContext(), "mobile_no").equals("")) {
                    if (NetworkUtils.isOnline(activity)) {
                        activity.fetchData();
                        return;
                    } else {
                        Toast.makeText(activity, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    activity.prefs.putIntPref(activity, "from_vanga_theyvai", 1);
                    Intent intent2 = new Intent(activity, MainActivity_Vanga_Virkka.class);
                    intent2.putExtra("click_type", 3);
                    activity.startActivity(intent2);
                    activity.finish();
                    return;
                }
            // Index 3 toggles filterMode between 0 and 1. When the device is offline neither
            // branch runs and only a toast appears, so filterMode, the icon and all paging state
            // stay as they were.
            case 3:
                if (NetworkUtils.isOnline(activity)) {
                    // Aliases of the activity's lists; the loops below change the selected flag on
                    // the shared FilterItem objects, so the activity sees the cleared selections
                    // without any copy back.
                    ArrayList<FilterItem> products = activity.products;
                    ArrayList<FilterItem> categories = activity.categories;
                    // Entering filter mode: the icon switches to filter_remove so the same button
                    // later leaves the mode, and paging and filter state are reset before the
                    // dialog opens.
                    if (activity.filterMode == 0) {
                        activity.filterMode = 1;
                        activity.informationButton.setImageResource(R.drawable.filter_remove);
                        // Zeroing lastId and loadedCount makes the next load start from the first
                        // page rather than continuing after the last loaded item.
                        activity.lastId = 0;
                        activity.loadedCount = 0;
                        activity.districtId = 0;
                        // Blanking the four spinner texts matters because the sort cases read the
                        // district and taluk text back as load filters.
                        activity.districtSpinner.setText("");
                        activity.talukSpinner.setText("");
                        activity.categorySpinner.setText("");
                        activity.productSpinner.setText("");
                        activity.porulFlag = 0;
                        // Every entry in both lists, position 0 included, ends up unselected; the
                        // inner check only skips writing false where it already holds.
                        for (int i7 = 0; i7 < categories.size(); i7++) {
                            if (categories.get(i7).selected) {
                                categories.get(i7).selected = false;
                            }
                        }
                        for (int i8 = 0; i8 < products.size(); i8++) {
                            if (products.get(i8).selected) {
                                products.get(i8).selected = false;
                            }
                        }
                        // sortOrder returns to st.cdate desc, the same order index 8 selects, and
                        // pageCounter[0] is reset alongside the other counters.
                        activity.sortOrder = "st.cdate desc";
                        activity.pageCounter[0] = 0;
                        // The filter dialog and a new progress dialog appear together;
                        // setCancelable(false) stops back presses from closing the progress
                        // dialog, so it stays until dismissed in code, and the new object replaces
                        // any earlier reference held in the activity.
                        activity.filterDialog.show();
                        activity.progressDialog = new ProgressDialog(activity);
                        activity.progressDialog.setMessage("காத்திருக்கவும்...");
                        activity.progressDialog.setCancelable(false);
                        activity.progressDialog.show();
                        ((ImageView) activity.filterDialog.findViewById(R.id.backarrow)).setOnClickListener(new VangaClickListener(activity, 11));
                        // The back arrow wired just before gets index 11, which reaches the
                        // default case and dismisses the filter dialog; dismissing by any route
                        // then triggers the DialogCloseListener built with index 5.
                        activity.filterDialog.setOnDismissListener(new listeners.DialogCloseListener(activity, 5));
                        // The chain is assembled in order: VangaUiHandler on the current looper
                        // goes to FeedbackUpdateThread, that thread object goes to
                        // WorkerDoneHandler with index 4, and WorkerDoneHandler goes to
                        // VangaActiveCheckThread, the only thread started here. Using
                        // Looper.myLooper() ties both handlers to the UI thread this click runs
                        // on.
                        VangaUiHandler handler = new VangaUiHandler(activity, Looper.myLooper(), 0);
                        FeedbackUpdateThread dataGetter = new FeedbackUpdateThread(activity, handler);
                        handlers.WorkerDoneHandler dataPutter = new handlers.WorkerDoneHandler(activity, Looper.myLooper(), dataGetter, 4);
                        new VangaActiveCheckThread(activity, dataPutter, 1).start();
                        return;
                    }
                    // Leaving filter mode resets the same counters, sort order, spinners and
                    // selections as on entry, except porulFlag and pageCounter[0], and reloads the
                    // list at once instead of opening the dialog.
                    activity.filterMode = 0;
                    activity.informationButton.setImageResource(R.drawable.filter);
                    activity.lastId = 0;
                    activity.loadedCount = 0;
                    activity.districtId = 0;
                    activity.sortOrder = "st.cdate desc";
                    activity.districtSpinner.setText("");
                    activity.talukSpinner.setText("");
                    activity.categorySpinner.setText("");
                    activity.productSpinner.setText("");
                    for (int i9 = 0; i9 < categories.size(); i9++) {
                        if (categories.get(i9).selected) {
                            categories.get(i9).selected = false;
                        }
                    }
                    for (int i10 = 0; i10 < products.size(); i10++) {
                        if (products.get(i10).selected) {
                            products.get(i10).selected = false;
                        }
                    }
                    // Clearing items and notifying the adapter empties the visible list
                    // immediately, and the footer is removed first so it is not shown under the
                    // emptied list.
                    activity.items.clear();
                    activity.listView.removeFooterView(activity.footerView);
                    activity.adapter.notifyDataSetChanged();
                    // Loads with empty district, taluk and product filters; concatenation with an
                    // empty string turns activity.category into its text form whatever its type.
                    activity.loadItems("", "", "" + activity.category, "", activity.sortOrder);
                    return;
                }
                // Offline toast only; filterMode is not flipped, so the next press tries the same
                // direction again.
                Toast.makeText(activity, "உங்கள் இணைய இணைப்பைச் சரிபார்த்து மீண்டும் முயற்சிக்கவும்...", Toast.LENGTH_SHORT).show();
                return;
            // Index 4 builds a new PopupWindow on every click and stores it in
            // activity.popupWindow, which indexes 5 to 10 dismiss, so those rows depend on this
            // case having run first.
            case 4:
                View contentView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_sort, null);
                activity.popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // PopupWindow needs a non-null background for setOutsideTouchable to close it on
                // touches outside on older platform versions; a freshly created 1x1 ARGB_8888
                // bitmap has every pixel transparent, so nothing visible is drawn.
                activity.popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getApplicationContext().getResources(), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
                activity.popupWindow.setOutsideTouchable(true);
                // Shown as a drop-down anchored under newArticlesIcon.
                activity.popupWindow.showAsDropDown(activity.newArticlesIcon);
                // Row ids map to sort indexes as follows: qun_asc to 5, qun_desc to 6, textsize to
                // 7, textsize1 to 8, textsize3 to 9 and textsize4 to 10. The ids do not reveal the
                // order each selects, so check the case bodies before changing the layout.
                View layout_qun_al = (RelativeLayout) contentView.findViewById(R.id.textsize);
                View layout_qun_dec = (RelativeLayout) contentView.findViewById(R.id.textsize1);
                View layout_rate_al = (RelativeLayout) contentView.findViewById(R.id.textsize3);
                View layout_rate_dec = (RelativeLayout) contentView.findViewById(R.id.textsize4);
                View layout_qun_asc = (RelativeLayout) contentView.findViewById(R.id.qun_asc);
                View layout_qun_desc = (RelativeLayout) contentView.findViewById(R.id.qun_desc);
                layout_qun_asc.setOnClickListener(new VangaClickListener(activity, 5));
                layout_qun_desc.setOnClickListener(new VangaClickListener(activity, 6));
                layout_qun_al.setOnClickListener(new VangaClickListener(activity, 7));
                layout_qun_dec.setOnClickListener(new VangaClickListener(activity, 8));
                layout_rate_al.setOnClickListener(new VangaClickListener(activity, 9));
                layout_rate_dec.setOnClickListener(new VangaClickListener(activity, 10));
                return;
            // Indexes 5 to 10 differ only in sortOrder: 5 st.qnti asc, 6 st.qnti desc, 7 st.cdate
            // asc, 8 st.cdate desc, 9 st.rate asc, 10 st.rate desc. Each one closes the popup,
            // drops the footer, resets paging and reloads with the current district and taluk
            // text.
            case 5:
                activity.sortOrder = "st.qnti asc";
                // popupWindow is non-null here only because index 4 assigned it when the popup was
                // opened.
                activity.popupWindow.dismiss();
                activity.listView.removeFooterView(activity.footerView);
                // Resetting the counters makes loadItems start from the first page under the new
                // order instead of appending after the old one.
                activity.lastId = 0;
                activity.loadedCount = 0;
                activity.districtId = 0;
                StringBuilder stringBuilder = new StringBuilder();
                for (int i11 = 0; i11 < activity.categories.size(); i11++) {
                    if (i11 != 0 && activity.categories.get(i11).selected) {
                        if (stringBuilder.toString().equals("")) {
                            stringBuilder = new StringBuilder(activity.categories.get(i11).id + "");
                        } else {
                            stringBuilder.append(",");
                            stringBuilder.append(activity.categories.get(i11).id + "");
                        }
                    }
                }
                // Builds a comma-separated list of selected product ids. Position 0 never
                // contributes, even when selected, and the first id replaces the empty builder
                // instead of being appended, so no leading comma appears. Example: selections at
                // positions 0, 2 and 5 with ids 3, 14 and 27 give 14,27; no selections give an
                // empty string.
                StringBuilder stringBuilder2 = new StringBuilder();
                for (int i12 = 0; i12 < activity.products.size(); i12++) {
                    if (i12 != 0 && activity.products.get(i12).selected) {
                        if (stringBuilder2.toString().equals("")) {
                            stringBuilder2 = new StringBuilder(activity.products.get(i12).id + "");
                        } else {
                            stringBuilder2.append(",");
                            stringBuilder2.append(activity.products.get(i12).id + "");
                        }
                    }
                }
                // A new non-cancelable progress dialog is shown before the load starts and
                // replaces the activity's previous reference.
                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setMessage("வரிசைப்படுத்துகிறது காத்திருக்கவும்...");
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
                // Passes the district and taluk spinner text, activity.category and the product id
                // list to loadItems with the new sortOrder; districtId was zeroed above even
                // though the district text is kept.
                activity.loadItems(activity.districtSpinner.getText().toString(), activity.talukSpinner.getText().toString(), activity.category, stringBuilder2.toString(), activity.sortOrder);
                return;
            // Index 6 repeats index 5 step for step with the order st.qnti desc.
            case 6:
                activity.sortOrder = "st.qnti desc";
                activity.popupWindow.dismiss();
                activity.listView.removeFooterView(activity.footerView);
                activity.lastId = 0;
                activity.loadedCount = 0;
                activity.districtId = 0;
                StringBuilder stringBuilder3 = new StringBuilder();
                for (int i13 = 0; i13 < activity.categories.size(); i13++) {
                    if (i13 != 0 && activity.categories.get(i13).selected) {
                        if (stringBuilder3.toString().equals("")) {
                            stringBuilder3 = new StringBuilder(activity.categories.get(i13).id + "");
                        } else {
                            stringBuilder3.append(",");
                            stringBuilder3.append(activity.categories.get(i13).id + "");
                        }
                    }
                }
                StringBuilder stringBuilder4 = new StringBuilder();
                for (int i14 = 0; i14 < activity.products.size(); i14++) {
                    if (i14 != 0 && activity.products.get(i14).selected) {
                        if (stringBuilder4.toString().equals("")) {
                            stringBuilder4 = new StringBuilder(activity.products.get(i14).id + "");
                        } else {
                            stringBuilder4.append(",");
                            stringBuilder4.append(activity.products.get(i14).id + "");
                        }
                    }
                }
                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setMessage("வரிசைப்படுத்துகிறது காத்திருக்கவும்...");
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
                activity.loadItems(activity.districtSpinner.getText().toString(), activity.talukSpinner.getText().toString(), activity.category, stringBuilder4.toString(), activity.sortOrder);
                return;
            // Index 7 repeats the same steps with the order st.cdate asc.
            case 7:
                activity.sortOrder = "st.cdate asc";
                activity.popupWindow.dismiss();
                activity.listView.removeFooterView(activity.footerView);
                activity.lastId = 0;
                activity.loadedCount = 0;
                activity.districtId = 0;
                StringBuilder stringBuilder5 = new StringBuilder();
                for (int i15 = 0; i15 < activity.categories.size(); i15++) {
                    if (i15 != 0 && activity.categories.get(i15).selected) {
                        if (stringBuilder5.toString().equals("")) {
                            stringBuilder5 = new StringBuilder(activity.categories.get(i15).id + "");
                        } else {
                            stringBuilder5.append(",");
                            stringBuilder5.append(activity.categories.get(i15).id + "");
                        }
                    }
                }
                StringBuilder stringBuilder6 = new StringBuilder();
                for (int i16 = 0; i16 < activity.products.size(); i16++) {
                    if (i16 != 0 && activity.products.get(i16).selected) {
                        if (stringBuilder6.toString().equals("")) {
                            stringBuilder6 = new StringBuilder(activity.products.get(i16).id + "");
                        } else {
                            stringBuilder6.append(",");
                            stringBuilder6.append(activity.products.get(i16).id + "");
                        }
                    }
                }
                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setMessage("வரிசைப்படுத்துகிறது காத்திருக்கவும்...");
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
                activity.loadItems(activity.districtSpinner.getText().toString(), activity.talukSpinner.getText().toString(), activity.category, stringBuilder6.toString(), activity.sortOrder);
                return;
            // Index 8 repeats the same steps with st.cdate desc, the default order that index 3
            // also restores.
            case 8:
                activity.sortOrder = "st.cdate desc";
                activity.popupWindow.dismiss();
                activity.listView.removeFooterView(activity.footerView);
                activity.lastId = 0;
                activity.loadedCount = 0;
                activity.districtId = 0;
                StringBuilder stringBuilder7 = new StringBuilder();
                for (int i17 = 0; i17 < activity.categories.size(); i17++) {
                    if (i17 != 0 && activity.categories.get(i17).selected) {
                        if (stringBuilder7.toString().equals("")) {
                            stringBuilder7 = new StringBuilder(activity.categories.get(i17).id + "");
                        } else {
                            stringBuilder7.append(",");
                            stringBuilder7.append(activity.categories.get(i17).id + "");
                        }
                    }
                }
                StringBuilder stringBuilder8 = new StringBuilder();
                for (int i18 = 0; i18 < activity.products.size(); i18++) {
                    if (i18 != 0 && activity.products.get(i18).selected) {
                        if (stringBuilder8.toString().equals("")) {
                            stringBuilder8 = new StringBuilder(activity.products.get(i18).id + "");
                        } else {
                            stringBuilder8.append(",");
                            stringBuilder8.append(activity.products.get(i18).id + "");
                        }
                    }
                }
                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setMessage("வரிசைப்படுத்துகிறது காத்திருக்கவும்...");
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
                activity.loadItems(activity.districtSpinner.getText().toString(), activity.talukSpinner.getText().toString(), activity.category, stringBuilder8.toString(), activity.sortOrder);
                return;
            // Index 9 repeats the same steps with the order st.rate asc.
            case 9:
                activity.sortOrder = "st.rate asc";
                activity.popupWindow.dismiss();
                activity.listView.removeFooterView(activity.footerView);
                activity.lastId = 0;
                activity.loadedCount = 0;
                activity.districtId = 0;
                StringBuilder stringBuilder9 = new StringBuilder();
                for (int i19 = 0; i19 < activity.categories.size(); i19++) {
                    if (i19 != 0 && activity.categories.get(i19).selected) {
                        if (stringBuilder9.toString().equals("")) {
                            stringBuilder9 = new StringBuilder(activity.categories.get(i19).id + "");
                        } else {
                            stringBuilder9.append(",");
                            stringBuilder9.append(activity.categories.get(i19).id + "");
                        }
                    }
                }
                StringBuilder stringBuilder10 = new StringBuilder();
                for (int i20 = 0; i20 < activity.products.size(); i20++) {
                    if (i20 != 0 && activity.products.get(i20).selected) {
                        if (stringBuilder10.toString().equals("")) {
                            stringBuilder10 = new StringBuilder(activity.products.get(i20).id + "");
                        } else {
                            stringBuilder10.append(",");
                            stringBuilder10.append(activity.products.get(i20).id + "");
                        }
                    }
                }
                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setMessage("வரிசைப்படுத்துகிறது காத்திருக்கவும்...");
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
                activity.loadItems(activity.districtSpinner.getText().toString(), activity.talukSpinner.getText().toString(), activity.category, stringBuilder10.toString(), activity.sortOrder);
                return;
            // Index 10 repeats the same steps with the order st.rate desc.
            case 10:
                activity.sortOrder = "st.rate desc";
                activity.popupWindow.dismiss();
                activity.listView.removeFooterView(activity.footerView);
                activity.lastId = 0;
                activity.loadedCount = 0;
                activity.districtId = 0;
                StringBuilder stringBuilder11 = new StringBuilder();
                for (int i21 = 0; i21 < activity.categories.size(); i21++) {
                    if (i21 != 0 && activity.categories.get(i21).selected) {
                        if (stringBuilder11.toString().equals("")) {
                            stringBuilder11 = new StringBuilder(activity.categories.get(i21).id + "");
                        } else {
                            stringBuilder11.append(",");
                            stringBuilder11.append(activity.categories.get(i21).id + "");
                        }
                    }
                }
                StringBuilder stringBuilder12 = new StringBuilder();
                for (int i22 = 0; i22 < activity.products.size(); i22++) {
                    if (i22 != 0 && activity.products.get(i22).selected) {
                        if (stringBuilder12.toString().equals("")) {
                            stringBuilder12 = new StringBuilder(activity.products.get(i22).id + "");
                        } else {
                            stringBuilder12.append(",");
                            stringBuilder12.append(activity.products.get(i22).id + "");
                        }
                    }
                }
                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setMessage("வரிசைப்படுத்துகிறது காத்திருக்கவும்...");
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
                activity.loadItems(activity.districtSpinner.getText().toString(), activity.talukSpinner.getText().toString(), activity.category, stringBuilder12.toString(), activity.sortOrder);
                return;
            // Any other index, including 11 from the filter dialog's back arrow, only dismisses
            // the filter dialog, which in turn fires its dismiss listener.
            default:
                activity.filterDialog.dismiss();
                return;
        }
    }
}
