/*
 * Click handler for the filter screen of Activity_Vanga_New, where mode picks one of four actions.
 * Mode 0 applies the filter: it builds the selected product ids, empties the list, shows a
 * blocking progress dialog and calls loadItems with district, taluk, category, product ids and
 * sort order. Modes 1 and 2 and the default rebuild the district, taluk or product FilterItem list
 * from local tables, each headed by an id-0 "all" entry. Each of them shows that list in a
 * full-screen dialog. The dialog's submit button gets a VangaDialogSubmitListener in mode 1, 2 or
 * 0 respectively, which writes the chosen names back into the matching text field.
 */
package app.callbacks;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.ShareAppAdapter;
import app.util.NetworkUtils;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Vanga_New;

public final class VangaDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final VangaUiHandler holder;

    /**
     * holder gives access to the shared activity; mode 0 applies the filter, 1 picks districts, 2
     * picks taluks, and any other value picks products.
     */
    public VangaDialogClickListener(VangaUiHandler holder,int mode){
        this.mode = mode;
        this.holder = holder;
    }
    @Override
    public final void onClick(View view) {
        switch(this.mode){
            case 0:{
                Activity_Vanga_New activity = holder.activity;
                // Without a network only a toast appears; the dialog stays open and no list is
                // cleared.
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    activity.filterDialog.dismiss();
                    // Paging restarts at the first page because the filter begins a new result
                    // set.
                    activity.pageCounter[0] = 1;
                    System.out.println("district : " + activity.districtSpinner.getText().toString());
                    System.out.println("taluk : " + activity.talukSpinner.getText().toString());
                    System.out.println("category : " + activity.categorySpinner.getText().toString());
                    System.out.println("product : " + activity.productSpinner.getText().toString());
                    // comma-separated ids of the selected products, skipping the "all" entry
                    StringBuilder productId = new StringBuilder();
                    // Example: entries [all, id 4 selected, id 7 unselected, id 9 selected] give
                    // "4,9"; with no product selected the string stays empty.
                    for (int i = 0; i < activity.products.size(); ++i) {
                        if (i != 0 && activity.products.get(i).selected) {
                            if (productId.toString().equals("")) {
                                productId = new StringBuilder(String.valueOf(activity.products.get(i).id));
                            } else {
                                productId.append(",").append(activity.products.get(i).id);
                            }
                        }
                    }
                    // The dialog is non-cancelable, so the back key cannot close it while items
                    // load.
                    activity.progressDialog = new ProgressDialog(activity);
                    activity.progressDialog.setMessage("\u0bb5\u0b9f\u0bbf\u0b95\u0b9f\u0bcd\u0b9f\u0bc1\u0b95\u0bbf\u0bb1\u0ba4\u0bc1 \u0b95\u0bbe\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd...");
                    activity.progressDialog.setCancelable(false);
                    activity.progressDialog.show();

                    // Items are cleared and the footer removed before notifyDataSetChanged, so the
                    // list view shows empty when loadItems starts. District and taluk go to
                    // loadItems as the comma-separated names shown in their fields, while products
                    // go as ids.
                    activity.items.clear();
                    activity.listView.removeFooterView(activity.footerView);
                    activity.adapter.notifyDataSetChanged();
                    Activity_Vanga_New loader = holder.activity;
                    loader.loadItems(loader.districtSpinner.getText().toString(), activity.talukSpinner.getText().toString(), activity.category, productId.toString(), activity.sortOrder);
                    activity.filterDialog.dismiss();

                }
                else Toast.makeText(activity, "உங்கள் இணைய இணைப்பைச் சரிபார்த்து மீண்டும் முயற்சிக்கவும்...", Toast.LENGTH_SHORT).show();
            }
            break;
            case 1:{
                Activity_Vanga_New activity = holder.activity;
                // Clearing the field and the list drops earlier district choices, so each
                // reopening starts with nothing selected.
                activity.districtSpinner.setText("");
                activity.districts.clear();
                Cursor cursor = activity.helper.queryCursor("select * from district_list_table");
                // If the district table is empty, no "all" entry is added and the dialog opens on
                // an empty list.
                if (cursor.getCount() != 0) {
                    FilterItem item = new FilterItem();
                    item.name = "அனைத்தும்";
                    item.id = 0;
                    item.selected = false;
                    activity.districts.add(item);
                    // Each FilterItem id comes from the table's id column, which mode 2 matches
                    // against taluk_list_table.district_id.
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        FilterItem sample = new FilterItem();
                        sample.name = cursor.getString(cursor.getColumnIndexOrThrow("district_name"));
                        sample.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                        sample.selected = false;
                        activity.districts.add(sample);
                    }
                }
                cursor.close();
                Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                dialog.setContentView(R.layout.list_item1);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.show();
                ListView listView = dialog.findViewById(R.id.list);
                TextView submit = dialog.findViewById(R.id.submit);
                LinearLayout ads_layout = dialog.findViewById(brinoria.book.store.library.R.id.ads_lay);
                // The adapter is built over activity.districts, the same list the submit listener
                // scans for selected entries.
                activity.tracker = new ShareAppAdapter(activity, activity.districts);
                listView.setAdapter(activity.tracker);
                submit.setOnClickListener(new VangaDialogSubmitListener(holder, dialog, 1));


            }
            break;
            case 2:{
                Activity_Vanga_New activity = holder.activity;
                // Reopening the taluk picker also clears any earlier taluk choice.
                activity.talukSpinner.setText("");
                activity.taluks.clear();
                // A non-empty district field means districts were chosen, since mode 1 of the
                // submit listener writes their names there, so taluks are filtered by district; an
                // empty field lists every taluk. This branch adds the "all" entry even when no
                // taluk matches, unlike the unfiltered branch, which adds it only when the table
                // has rows.
                if (!activity.districtSpinner.getText().toString().equals("")) {
                FilterItem sample = new FilterItem();
                sample.name = "அனைத்தும்";
                sample.id = 0;
                sample.selected = false;
                activity.taluks.add(sample);
                // only the taluks of the selected districts
                for (int j = 0; j< activity.districts.size(); j++) {
                    // Index 0 is the "all" entry with id 0 and is skipped. Each selected district
                    // runs its own query and appends its taluks in district order.
                    if (j!= 0&& activity.districts.get(j).selected)  {
                        Cursor cursor = activity.helper.queryCursor("select * from taluk_list_table where district_id='" + activity.districts.get(j).id + "' ");
                        for (int i = 0; i < cursor.getCount(); i++) {
                            cursor.moveToPosition(i);
                            sample = new FilterItem();
                            sample.name = cursor.getString(cursor.getColumnIndexOrThrow("taluk_name"));
                            sample.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                            sample.selected = false;
                            activity.taluks.add(sample);
                        }
                        cursor.close();
                    }
                }
            }
            else  {
                Cursor cursor = activity.helper.queryCursor("select * from taluk_list_table");
                if (cursor.getCount() != 0) {
                    FilterItem sample = new FilterItem();
                    sample.name = "அனைத்தும்";
                    sample.id = 0;
                    sample.selected = false;
                    activity.taluks.add(sample);
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        sample = new FilterItem();
                        sample.name = cursor.getString(cursor.getColumnIndexOrThrow("taluk_name"));
                        sample.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                        sample.selected = false;
                        activity.taluks.add(sample);
                    }
                }
                cursor.close();

            }
                Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                dialog.setContentView(R.layout.list_item1);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.show();
                ListView listView = dialog.findViewById(R.id.list);
                TextView submit = dialog.findViewById(R.id.submit);
                LinearLayout ads_layout = dialog.findViewById(brinoria.book.store.library.R.id.ads_lay);
                // The adapter is built over taluks, the list the submit listener's default mode
                // reads.
                activity.tracker = new ShareAppAdapter(activity, activity.taluks);
                listView.setAdapter(activity.tracker);
                submit.setOnClickListener(new VangaDialogSubmitListener(holder, dialog, 2));
            }
            break;
            default:{
                Activity_Vanga_New activity = holder.activity;
                activity.productSpinner.setText("");
                // The product list is headed by "all" even when the category has no products. Its
                // rows come from activity.database filtered by activity.category rather than from
                // helper.
                activity.products.clear();
                FilterItem sample = new FilterItem();
                sample.name = "அனைத்தும்";
                sample.id = 0;
                sample.selected = false;
                activity.products.add(sample);
                Cursor cursor = activity.database.rawQuery("select * from sale_buy_product_table where cid='" + activity.category + "'", null);
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    sample = new FilterItem();
                    sample.name = cursor.getString(cursor.getColumnIndexOrThrow("product"));
                    sample.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                    sample.selected = false;
                    activity.products.add(sample);
                }
                cursor.close();
                Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                dialog.setContentView(R.layout.list_item1);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.show();
                ListView listView = dialog.findViewById(R.id.list);
                TextView submit = dialog.findViewById(R.id.submit);
                LinearLayout ads_layout = dialog.findViewById(brinoria.book.store.library.R.id.ads_lay);
                activity.tracker = new ShareAppAdapter(activity, activity.products);
                listView.setAdapter(activity.tracker);
                // Mode 0 of the submit listener handles products, so its mode numbers differ from
                // this listener's own.
                submit.setOnClickListener(new VangaDialogSubmitListener(holder, dialog, 0));
            }
        }
        return;
    }
}
