/*
 * Handles clicks for many screens through one listener: actionId picks the action and target holds
 * the object that action needs. Each case casts target to its own type, so an id paired with the
 * wrong target throws ClassCastException at click time. Most cases go back from or close a screen,
 * dismiss a dialog, open the dialer or reset a keyboard view. A few do more: a search that needs a
 * connection, a share-app dialog, a delete confirmation, saving today's date before opening the
 * notes screen, and validating and inserting a shopping-list item. Any unmatched id, including
 * values above 22, is handled as a Note_Activity.
 */
package app.callbacks;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import adapters.CommunityListAdapter;

import util.AppUtils;

import java.util.Calendar;

import dialogs.CategoryDialog;
import app.feedback.AllStoryFragment;
import app.feedback.AllStoryFragment2;
import app.feedback.SellerHandler;
import app.forum.support.ResultHandler;
import app.marketplace.DismissClickListener;
import app.payment3.MessageHandler;
import app.shoplist.ShopItemRow;
import app.tamil.KeyboardPanel;
import app.ui.PrefsHelper;
import app.ui.ShareAppAdapter;
import brinoria.diya_library.ShareItemClickListener;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Thevai_Grid;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Vangumidam_Grid;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.Activity_Vanga_Main_Detail;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.viyaparigal.Product_detail;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.call_taxi.SubActivty;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.help_line.HelpLine;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.kanoligal.Odagam_Mimetec_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.katurigal.Jothidam_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.market_rate.activity.Market_Material;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Answer_Acvtivity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Forum_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.reminder.Notes_Fragment1;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.reminder.NotsList_Fragment;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.shopping_list.Item_add;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.shopping_list.List_Activity;

import notes.Note_Activity;

/**
 * Keeps only the two constructor values, so one instance serves one action on one target.
 */
public final class ClickActionListener implements View.OnClickListener {
    /**
     * Typed as Object because its real type depends on actionId; each case's cast states what it
     * must be.
     */
    public final Object target;
    public final int actionId;

    public ClickActionListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionId) {
            case 0:
                Activity_Thevai_Grid grid1 = (Activity_Thevai_Grid) target;

                grid1.onBackPressed();
                break;

            case 1:
                Activity_Vangumidam_Grid grid = (Activity_Vangumidam_Grid) target;

                grid.onBackPressed();
                break;
            case 2:
                // Dial actions build an ACTION_DIAL intent, which opens the dialer with the number
                // filled in rather than placing the call; the activity that starts it is read off
                // the handler.
                UiMessageHandler handler = (UiMessageHandler) target;

                int ADD_PRODUCT_BUTTON = handler.MESSAGE_WHAT;

                Uri u = Uri.parse("tel:+910000000000");
                Intent i = new Intent(Intent.ACTION_DIAL);
                i.setData(u);

                handler.activity.startActivity(i);
                break;

            case 3:
                Activity_Vanga_Main_Detail detail1 = (Activity_Vanga_Main_Detail) target;

                int EDIT_PRODUCT_BUTTON = detail1.DEFAULT_VALUE;

                detail1.onBackPressed();
                break;

            // Reaches the fragment through the adapter's owner field cast to AllStoryFragment;
            // case 5 casts the same field to AllStoryFragment2.
            case 4:
                ((AllStoryFragment) ((CommunityListAdapter) target).owner).dialog.dismiss();
                break;

            case 5:
                AllStoryFragment2 fragment2 = (AllStoryFragment2) ((CommunityListAdapter) target).owner;

                InputMethodManager imm = (InputMethodManager) fragment2.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

                // getCurrentFocus is null when no view in the dialog has focus, and the check
                // keeps getWindowToken from being called on null; the dialog is dismissed either
                // way.
                if (fragment2.dialog.getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(fragment2.dialog.getCurrentFocus().getWindowToken(), 0);
                }

                fragment2.dialog.dismiss();
                break;

            // Cases 6 and 7 run the same dial action on a SellerHandler.
            case 6:
                SellerHandler handler2 = (SellerHandler) target;

                Uri u2 = Uri.parse("tel:+910000000000");
                Intent i2 = new Intent(Intent.ACTION_DIAL);
                i2.setData(u2);

                handler2.activity.startActivity(i2);
                break;

            case 7:
                SellerHandler handler3 = (SellerHandler) target;

                Uri u3 = Uri.parse("tel:+910000000000");
                Intent i3 = new Intent(Intent.ACTION_DIAL);
                i3.setData(u3);

                handler3.activity.startActivity(i3);
                break;

            case 8:
                Product_detail productActivity = (Product_detail) target;

                productActivity.onBackPressed();
                break;

            case 9:
                SubActivty sub = (SubActivty) target;

                sub.finish();
                break;

            // Cases 10, 13 and 20 share one action: resetKeyboardView gets the clicked view.
            case 10:
                ((KeyboardPanel) target).resetKeyboardView(v);
                break;

            case 11:
                HelpLine line = (HelpLine) target;

                line.finish();
                break;

            case 12:
                Odagam_Mimetec_Activity mimetecActivity = (Odagam_Mimetec_Activity) target;

                ProgressDialog progressDialog = Odagam_Mimetec_Activity.progressDialog;

                mimetecActivity.onBackPressed();
                break;

            case 13:
                ((KeyboardPanel) target).resetKeyboardView(v);
                break;

            case 14:
                Jothidam_Activity jothidam = (Jothidam_Activity) target;

                WebView webView = Jothidam_Activity.webView;

                // Without a connection only a toast appears. With one, searchController is started
                // first, then searchOnline gets the text of searchInput as typed, untrimmed.
                if (AppUtils.isOnline(jothidam)) {
                    jothidam.searchController.start();

                    Jothidam_Activity.searchOnline(jothidam, jothidam.searchInput.getText().toString());
                } else {
                    AppUtils.showToast(jothidam, "இணையதள சேவையை சரிபார்க்கவும் ");
                }
                break;
            case 15:
                Market_Material material = (Market_Material) target;

                material.finish();
                break;

            case 16:
                // Here target is the EditText itself; the click gives it focus and shows its
                // cursor.
                EditText editText = (EditText) target;

                editText.requestFocus();
                editText.setCursorVisible(true);
                break;

            case 17:
                ResultHandler resultHandler = (ResultHandler) target;

                Answer_Acvtivity activity = resultHandler.activity;
                // A new dialog is built from the share_dialog layout on each click.
                final Dialog share_diolg = new Dialog(activity, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                share_diolg.setContentView(R.layout.share_dialog);

                ListView share_list = (ListView) share_diolg.findViewById(R.id.share_list);

                // The intent serves only as a filter: queryIntentActivities lists the activities
                // that accept plain-text ACTION_SEND, and that list is stored on the activity as
                // answers before ShareAppAdapter is created from the activity.
                Intent intent = new Intent(Intent.ACTION_SEND, null);
                intent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
                intent.setType("text/plain");
                activity.answers = activity.getApplicationContext().getPackageManager().queryIntentActivities(intent, 0);
                // The list gets its adapter and item handler only when answers is not null; the
                // dialog is shown either way.
                if (activity.answers != null) {
                    share_list.setAdapter(new ShareAppAdapter(activity));
                    // The item listener, code 6, receives both the result handler and the dialog.
                    share_list
                            .setOnItemClickListener(new ShareItemClickListener(6, resultHandler, share_diolg));
                }

                share_diolg.show();
                break;

            case 18:
                MessageHandler handler4 = (MessageHandler) target;
                // The confirmation is built on handler4.target cast to Forum_Activity, so that
                // field must hold one.
                final androidx.appcompat.app.AlertDialog.Builder delete_alert = new androidx.appcompat.app.AlertDialog.Builder((Forum_Activity) handler4.target);

                delete_alert.setMessage("படத்தை நீக்க வேண்டுமா?");
                // The positive button's listener, code 22, gets the handler and the clicked view,
                // so the delete step knows which view started it; the negative button uses
                // DismissClickListener code 5.
                delete_alert.setPositiveButton("ஆம்",
                        new listeners.PayloadDialogClickListener(22, handler4, v));

                delete_alert.setNegativeButton("இல்லை",
                        new DismissClickListener(5));

                delete_alert.create().show();
                break;

            case 19:
                NotsList_Fragment notsFragment = (NotsList_Fragment) target;

                PrefsHelper preferences = notsFragment.preferences;

                StringBuilder sb = new StringBuilder();
                sb.append("");

                // Calendar.MONTH counts from 0, hence the +1. Day and month are written without
                // zero padding, so a day of 5 and a month index of 2 become 5/3/ followed by the
                // year.
                Calendar cdate = Calendar.getInstance();
                int smonth = cdate.get(Calendar.MONTH);
                int syear = cdate.get(Calendar.YEAR);
                int sday = cdate.get(Calendar.DATE);

                StringBuilder sb2 = new StringBuilder();
                sb2.append(sday);
                sb2.append("/");
                sb2.append(smonth + 1);
                sb2.append("/");
                sb2.append(syear);

                // The date is saved under notes_date before Notes_Fragment1 starts; the same
                // object serves as the preference context and as the context that starts it.
                preferences.putStringPref(notsFragment, "notes_date", sb.append(sb2.toString()).toString());
                Intent i6 = new Intent(notsFragment, Notes_Fragment1.class);
                notsFragment.startActivity(i6);
                break;

            case 20:
                ((KeyboardPanel) target).resetKeyboardView(v);
                break;

            case 21:
                Item_add add = (Item_add) target;

                // A single quote in any of the three fields stops the add, because each value is
                // later placed between single quotes in the SQL text.
                if (add.tamilEdit.getText().toString().contains("'") || add.engEdit.getText().toString().contains("'") || add.quantityEdit.getText().toString().contains("'")) {
                    Toast.makeText(add, "Single quotes cannot be contain", Toast.LENGTH_SHORT).show();
                } else {
                    // Empty-field checks run in the order Tamil, English, quantity, and only the
                    // first empty one is reported; trim makes whitespace-only input count as
                    // empty.
                    if (add.tamilEdit.getText().toString().trim().length() == 0) {
                        AppUtils.showToast(add, "பொருளின் தமிழ் பெயரை உள்ளிடவும்");
                    } else {
                        if (add.engEdit.getText().toString().trim().length() == 0) {
                            AppUtils.showToast(add, "பொருளின் ஆங்கிலம் பெயரை உள்ளிடவும்");
                        } else {
                            if (add.quantityEdit.getText().toString().trim().length() == 0) {
                                AppUtils.showToast(add, "பொருளின் ஆங்கில-தமிழ் பெயரை உள்ளிடவும்");
                            } else {
                                StringBuilder tamQuery = new StringBuilder();
                                tamQuery.append("select * from shop_list where item_tam = '");
                                tamQuery.append(add.tamilEdit.getText().toString());
                                tamQuery.append("' ");
                                Cursor check = add.database.query(tamQuery.toString());

                                StringBuilder engQuery = new StringBuilder();
                                engQuery.append("select * from shop_list where  item_eng = '");
                                engQuery.append(add.engEdit.getText().toString());
                                engQuery.append("' ");
                                Cursor check2 = add.database.query(engQuery.toString());

                                StringBuilder tngQuery = new StringBuilder();
                                tngQuery.append("select * from shop_list where  item_tng = '");
                                tngQuery.append(add.quantityEdit.getText().toString());
                                tngQuery.append("'  ");
                                Cursor check3 = add.database.query(tngQuery.toString());

                                // An item counts as new only when none of its three names matches
                                // an existing row, so a match on any one field alone is reported
                                // as already added. The counts are read before the cursors are
                                // closed.
                                boolean isNew = check.getCount() == 0 && check2.getCount() == 0 && check3.getCount() == 0;
                                check.close();
                                check2.close();
                                check3.close();
                                if (isNew) {
                                    // The selected category text must contain " / ": the part
                                    // after it becomes cat_tam and the part before it cat_eng.
                                    // With no separator the array has one element and ct[1]
                                    // throws.
                                    String[] ct = add.categorySpinner.getSelectedItem().toString().split(" / ");

                                    StringBuilder insertSql = new StringBuilder();
                                    insertSql.append("INSERT INTO shop_list(cat_tam,cat_eng,item_tam,item_eng,item_tng) values ('");
                                    insertSql.append(ct[1]);
                                    insertSql.append("','");
                                    insertSql.append(ct[0]);
                                    insertSql.append("','");
                                    insertSql.append(add.tamilEdit.getText().toString());
                                    insertSql.append("','");
                                    insertSql.append(add.engEdit.getText().toString());
                                    insertSql.append("','");
                                    insertSql.append(add.quantityEdit.getText().toString());
                                    insertSql.append("');");
                                    add.database.getReadableDatabase().execSQL(insertSql.toString());

                                    StringBuilder selectAll = new StringBuilder();
                                    selectAll.append("select * from shop_list");
                                    // The new row is read back as the last row of an unordered
                                    // select on shop_list, which expects the insert to land last;
                                    // that row's id becomes the ShopItemRow id.
                                    Cursor check4 = add.database.query(selectAll.toString());
                                    check4.moveToLast();

                                    // English comes first in both display strings: item_eng X,
                                    // item_tam Y and item_tng Z give "X / Y / Z", and the category
                                    // reads cat_eng / cat_tam, the same order the spinner text was
                                    // split from.
                                    StringBuilder itemText = new StringBuilder();
                                    itemText.append(check4.getString(check4.getColumnIndexOrThrow("item_eng")));
                                    itemText.append(" / ");
                                    itemText.append(check4.getString(check4.getColumnIndexOrThrow("item_tam")));
                                    itemText.append(" / ");
                                    itemText.append(check4.getString(check4.getColumnIndexOrThrow("item_tng")));

                                    StringBuilder categoryText = new StringBuilder();
                                    categoryText.append(check4.getString(check4.getColumnIndexOrThrow("cat_eng")));
                                    categoryText.append(" / ");
                                    categoryText.append(check4.getString(check4.getColumnIndexOrThrow("cat_tam")));

                                    String item = itemText.toString();
                                    String category = categoryText.toString();
                                    String item_id = check4.getString(check4.getColumnIndexOrThrow("id"));
                                    check4.close();
                                    ShopItemRow shoppingRow = new ShopItemRow(item_id, item, category);
                                    // The row is added to the static List_Activity.categories list
                                    // rather than to a field of this activity.
                                    List_Activity.categories.add(shoppingRow);

                                    // Fields are cleared and focus goes back to the Tamil field,
                                    // ready for the next item.
                                    add.engEdit.setText("");
                                    add.quantityEdit.setText("");
                                    add.tamilEdit.setText("");

                                    add.tamilEdit.requestFocus();

                                    AppUtils.showToast(add, "புதிய பொருள் சேர்க்கப்பட்டது");
                                } else {
                                    AppUtils.showToast(add, "ஏற்கனவே பொருள் சேர்க்கப்பட்டுவிட்டது");
                                }
                            }
                        }
                    }
                }
                break;

            case 22:
                CategoryDialog cd = (CategoryDialog) target;

                cd.dismiss();
                break;

            default:
                // Fallback for every unmatched id, negatives included; target must then be a
                // Note_Activity.
                Note_Activity note_activity = (Note_Activity) target;

                note_activity.openEditor(false, null, -1);
                break;
        }
    }
}
