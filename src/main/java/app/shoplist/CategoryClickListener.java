/*
 * Opens one of two pickers for the shopping-list screen, chosen by the action code fixed at
 * construction. Action 0 reads each distinct category pair from shop_list into the shared static
 * List_Activity.cachedItems and shows a CategoryDialog. Any other action reads the items of the
 * category already shown in catText into List_Activity.categories and shows a
 * CategorySearchDialog. Both lists are static and are cleared before each fill, so a dialog sees
 * only the latest query. The text view passed in goes to the dialog's callback, tagged 7 or 10.
 */
package app.shoplist;

import android.database.Cursor;
import android.database.DatabaseUtils;
import util.StringHelpers;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.util.NetworkUtils;
import app.feedback.CallbackDispatcher;
import dialogs.CategoryDialog;
import dialogs.CategorySearchDialog;
import brinoria.diya_library.activity.MultiCallbackListener;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.shopping_list.List_Activity;

public final class CategoryClickListener implements View.OnClickListener {
    public final int action;
    /**
     * The text view, not an activity, that the dialogs' callbacks receive.
     */
    public final AppCompatTextView activity;
    public final List_Activity actm;

    @Override
    public final void onClick(View view) {
        int i = this.action;
        String j;
        Cursor query;
        switch (i) {
            case 0:
                List_Activity.cachedItems.clear();
                query = this.actm.database.query("SELECT DISTINCT cat_tam,cat_eng from shop_list ");
                if (query.getCount() != 0) {
                    for (i = 0; i < query.getCount(); i++) {
                        query.moveToPosition(i);
                        // The key is the Tamil category name; the label and detail are both
                        // "cat_eng / cat_tam", the form that the other branch later splits.
                        List_Activity.cachedItems.add(new ShopItemRow(query.getString(query.getColumnIndexOrThrow("cat_tam")), query.getString(query.getColumnIndexOrThrow("cat_eng")) + " / " + query.getString(query.getColumnIndexOrThrow("cat_tam")), query.getString(query.getColumnIndexOrThrow("cat_eng")) + " / " + query.getString(query.getColumnIndexOrThrow("cat_tam"))));
                    }
                }
                query.close();
                new CategoryDialog(this.actm, List_Activity.cachedItems, new MultiCallbackListener(7, this.actm, this.activity)).show();
                return;
            default:
                // An empty catText means no category has been chosen, so no search runs.
                if (this.actm.catText.getText().toString().length() == 0) {
                    NetworkUtils.showToast(this.actm, "வகையை தேர்வு செய்க");
                    return;
                }
                // The selected text has the form "english / tamil".
                String[] split = this.actm.catText.getText().toString().split(" / ");
                // split[0] is the English name and split[1] the Tamil one, so catText must contain
                // " / ". sqlEscapeString quotes each value for the raw query.
                j = "select * from shop_list where cat_tam = " + DatabaseUtils.sqlEscapeString(split[1]) + " and cat_eng = " + DatabaseUtils.sqlEscapeString(split[0]) + " ";
                List_Activity.categories.clear();
                query = this.actm.database.query(j);
                if (query.getCount() != 0) {
                    for (int i2 = 0; i2 < query.getCount(); i2++) {
                        String str;
                        query.moveToPosition(i2);
                        String str2 = "";
                        // A name joins the label only if its trimmed length is at least 2, and
                        // names are joined by " / "; e.g. item_eng "Rice", a blank item_tam and
                        // item_tng "Arisi" give "Rice / Arisi".
                        if (query.getString(query.getColumnIndexOrThrow("item_eng")).trim().length() >= 2) {
                            str2 = query.getString(query.getColumnIndexOrThrow("item_eng"));
                        }
                        str = str2;
                        if (query.getString(query.getColumnIndexOrThrow("item_tam")).trim().length() >= 2) {
                            if (str.length() != 0) {
                                str = StringHelpers.builderOf(str, " / ").append(query.getString(query.getColumnIndexOrThrow("item_tam"))).toString();
                            } else {
                                str = query.getString(query.getColumnIndexOrThrow("item_tam"));
                            }
                        }
                        if (query.getString(query.getColumnIndexOrThrow("item_tng")).trim().length() >= 2) {
                            if (str.length() != 0) {
                                str = StringHelpers.builderOf(str, " / ").append(query.getString(query.getColumnIndexOrThrow("item_tng"))).toString();
                            } else {
                                str = query.getString(query.getColumnIndexOrThrow("item_tng"));
                            }
                        }
                        // The key keeps all three raw names even when they are blank, e.g. "Rice /
                        // / Arisi", and the detail is "cat_eng / cat_tam".
                        List_Activity.categories.add(new ShopItemRow(query.getString(query.getColumnIndexOrThrow("item_eng")) + " / " + query.getString(query.getColumnIndexOrThrow("item_tam")) + " / " + query.getString(query.getColumnIndexOrThrow("item_tng")), str, query.getString(query.getColumnIndexOrThrow("cat_eng")) + " / " + query.getString(query.getColumnIndexOrThrow("cat_tam"))));
                    }
                }
                query.close();
                new CategorySearchDialog(this.actm, List_Activity.categories, new CallbackDispatcher(this.activity, 10)).show();
                return;
        }
    }

    public CategoryClickListener(List_Activity list_Activity, AppCompatTextView appCompatTextView, int i) {
        this.action = i;
        this.actm = list_Activity;
        this.activity = appCompatTextView;
    }
}
