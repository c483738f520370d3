/*
 * Routes a dialog button click to one of several screens, picking the action by the kind fixed at
 * construction and casting the untyped owner, data and extra references to what that action needs.
 * Kind 0 saves an edited budget row and reloads the table. Kinds 1, 2, 4 and 5 delete a chosen
 * product image from disk and from the upload layout, with 2 and 5 reaching the product screen
 * through a MessageHandler's target. Kind 3 and every other kind URL-encode two text fields, show
 * a blocking progress dialog and start a background sync thread. Each kind must be paired with
 * matching object types, or the casts throw ClassCastException at click time.
 */
package app.budget;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import adapters.CommunityListAdapter;

import app.callbacks.ServerSyncThread;
import app.callbacks.UngalPakkamHandler;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.feedback.AllStoryFragment2;
import app.feedback.UiMessageHandler;

import lb.FileItem;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Budget_planner.Viewbudget;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_selling_Product;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Ungal_pakkam_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.Edit_selling_Product;

import app.payment3.MessageHandler;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Screen, adapter or handler the action works on; its runtime type depends on kind.
     */
    public final Object owner;
    /**
     * A View, Dialog or EditText depending on kind; all three implement KeyEvent.Callback, which
     * lets one field hold any of them.
     */
    public final KeyEvent.Callback extra;
    /**
     * An EditText, a row id String or a File array whose first element is the image directory,
     * depending on kind.
     */
    public final Object data;
    /**
     * Values 0 to 5 have their own cases; any other value takes the default community-search
     * branch.
     */
    public final int kind;

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final int kind = this.kind;
        final KeyEvent.Callback extra = this.extra;
        final Object data = this.data;
        final Object owner = this.owner;
        switch (kind) {
            // Reached for any kind outside 0 to 5: owner is a CommunityListAdapter whose owner is
            // the story fragment, data holds the filter text and extra the category.
            default: {
                final CommunityListAdapter p1 = (CommunityListAdapter) owner;
                final EditText editText = (EditText) data;
                final EditText editText2 = (EditText) extra;
                final AllStoryFragment2 fragment = (AllStoryFragment2) p1.owner;
                // Encoding turns "a b" into "a+b" and non-ASCII letters into percent-escaped UTF-8
                // bytes; UTF-8 is a required charset, so the catch does not fire in practice, and
                // if it did the fields would keep their old values while the sync still starts.
                try {
                    fragment.filterText = URLEncoder.encode(editText.getText().toString(), "UTF-8");
                    fragment.category = URLEncoder.encode(editText2.getText().toString(), "UTF-8");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }
                final AllStoryFragment2 allStoryFragment2 = fragment;
                allStoryFragment2.getClass();
                // A new non-cancelable progress dialog is made for each search and kept on the
                // fragment, so it stays reachable after this method returns and the user cannot
                // touch the screen meanwhile.
                allStoryFragment2.progressDialog = new ProgressDialog(allStoryFragment2.getActivity());
                allStoryFragment2.progressDialog.setMessage("\u0baa\u0ba4\u0bbf\u0bb5\u0bc7\u0bb1\u0bcd\u0bb1\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0b95\u0bbf\u0bb1\u0ba4\u0bc1 \u0b95\u0bbe\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd...");
                allStoryFragment2.progressDialog.setCancelable(false);
                allStoryFragment2.progressDialog.show();
                // Dialog callbacks run on the main thread, so Looper.myLooper() binds the
                // UiMessageHandler to the UI looper and the thread's results are delivered there;
                // the same value 1 is passed to both.
                new app.feedback.ServerSyncThread(allStoryFragment2, new UiMessageHandler(allStoryFragment2, Looper.myLooper(), 1), 1).start();
                ((InputMethodManager) allStoryFragment2.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(allStoryFragment2.dialog.getCurrentFocus().getWindowToken(), 0);
                return;
            }
            // Budget edit: data is the row id as a String and extra is the edit dialog, while the
            // new type and amount come from the screen's spinner and amount field.
            case 0: {
                final Viewbudget viewbudget = (Viewbudget) owner;
                final String s = (String) data;
                final Dialog dialog = (Dialog) extra;
                final String budgetTitle = Viewbudget.budgetTitle;
                viewbudget.getClass();
                // Only btype and amount are rewritten; pendingOperator is the last item picked in
                // the type spinner, set by SpinnerSelectionListener with kind 0.
                final ContentValues contentValues = new ContentValues();
                contentValues.put("btype", viewbudget.pendingOperator);
                contentValues.put("amount", viewbudget.amountEdit.getText().toString());
                System.out.println("data_update == " + contentValues);
                // The id is bound to the ? placeholder, so id "7" updates only row 7; if no row
                // matches, nothing changes yet the success toast still shows.
                Viewbudget.database.update("budgettable", contentValues, "id=?", new String[]{s});
                Toast.makeText(viewbudget, "Edited successfully", Toast.LENGTH_SHORT).show();
                // The form goes back to spinner position 0 and an empty amount before the dialog
                // closes and the table reloads.
                viewbudget.typeSpinner.setSelection(0);
                viewbudget.amountEdit.setText("");
                dialog.dismiss();
                viewbudget.refreshTable();
                return;
            }
            // Image removal on the add-product screen: data[0] is the image directory and extra is
            // the thumbnail view, whose Integer tag indexes imagePaths.
            case 1: {
                final Add_selling_Product add_selling_Product = (Add_selling_Product) owner;
                final File[] array = (File[]) data;
                final View view = (View) extra;
                final int zero = Add_selling_Product.ZERO;
                add_selling_Product.getClass();
                dialogInterface.dismiss();
                // The directory must exist and be listable, since list() returns null otherwise;
                // every file in it is compared with the stored path, e.g. tag 2 matches against
                // imagePaths.get(2).
                final String[] list = array[0].list();
                for (int i = 0; i < list.length; ++i) {
                    final File file = new File(array[0], list[i]);
                    if (file.getPath().equals(add_selling_Product.imagePaths.get((int) view.getTag()))) {
                        file.delete();
                    }
                }
                // The (int) casts select List.remove(int index) rather than remove(Object), so the
                // thumbnail's path and selected-image entry are dropped at the same position and
                // the lists stay aligned.
                add_selling_Product.uploadImageLayout.removeView(view);
                add_selling_Product.imagePaths.remove((int) view.getTag());
                ((FileItem) add_selling_Product.selectedImages.remove((int) view.getTag())).file.getPath();
                add_selling_Product.showSavedImages();
                return;
            }
            // Same removal as kind 1, reached through a MessageHandler whose target is the
            // add-product screen.
            case 2: {
                final MessageHandler messageHandler = (MessageHandler) owner;
                final File[] array2 = (File[]) data;
                final View view2 = (View) extra;
                final int type_DEFAULT = MessageHandler.TYPE_DEFAULT;
                messageHandler.getClass();
                dialogInterface.dismiss();
                final String[] list2 = array2[0].list();
                for (int j = 0; j < list2.length; ++j) {
                    final File file2 = new File(array2[0], list2[j]);
                    if (file2.getPath().equals(((Add_selling_Product) messageHandler.target).imagePaths.get((int) view2.getTag()))) {
                        file2.delete();
                    }
                }
                final Add_selling_Product add_selling_Product2 = (Add_selling_Product) messageHandler.target;
                add_selling_Product2.uploadImageLayout.removeView(view2);
                add_selling_Product2.imagePaths.remove((int) view2.getTag());
                ((FileItem) add_selling_Product2.selectedImages.remove((int) view2.getTag())).file.getPath();
                add_selling_Product2.showSavedImages();
                return;
            }
            // Same encode, progress and sync flow as the default branch, but for
            // Ungal_pakkam_Activity: the two fields fill storedTextB and storedTextD, the activity
            // is the dialog's Context, and 0 goes to both handler and thread.
            case 3: {
                final Ungal_pakkam_Activity ungal_pakkam_Activity = (Ungal_pakkam_Activity) owner;
                final EditText editText3 = (EditText) data;
                final EditText editText4 = (EditText) extra;
                final int currentTabIndex = Ungal_pakkam_Activity.currentTabIndex;
                ungal_pakkam_Activity.getClass();
                try {
                    ungal_pakkam_Activity.storedTextB = URLEncoder.encode(editText3.getText().toString(), "UTF-8");
                    ungal_pakkam_Activity.storedTextD = URLEncoder.encode(editText4.getText().toString(), "UTF-8");
                } catch (UnsupportedEncodingException ex2) {
                    ex2.printStackTrace();
                }
                ungal_pakkam_Activity.progressDialog = new ProgressDialog(ungal_pakkam_Activity);
                ungal_pakkam_Activity.progressDialog.setMessage("பதிவேற்றம் செய்கிறது காத்திருக்கவும்...");
                ungal_pakkam_Activity.progressDialog.setCancelable(false);
                ungal_pakkam_Activity.progressDialog.show();
                new ServerSyncThread(ungal_pakkam_Activity, new UngalPakkamHandler(ungal_pakkam_Activity, Looper.myLooper(), 0), 0).start();
                ((InputMethodManager) ungal_pakkam_Activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(ungal_pakkam_Activity.questionDialog.getCurrentFocus().getWindowToken(), 0);
                return;
            }
            // Image removal on the edit-product screen; same steps as kind 1 except that no
            // selectedImages entry is removed.
            case 4: {
                final Edit_selling_Product edit_selling_Product = (Edit_selling_Product) owner;
                final File[] array3 = (File[]) data;
                final View view3 = (View) extra;
                final int zero2 = Edit_selling_Product.ZERO;
                edit_selling_Product.getClass();
                dialogInterface.dismiss();
                final String[] list3 = array3[0].list();
                for (int k = 0; k < list3.length; ++k) {
                    final File file3 = new File(array3[0], list3[k]);
                    if (file3.getPath().equals(edit_selling_Product.imagePaths.get((int) view3.getTag()))) {
                        file3.delete();
                    }
                }
                edit_selling_Product.uploadImageLayout.removeView(view3);
                edit_selling_Product.imagePaths.remove((int) view3.getTag());
                edit_selling_Product.showSavedImages();
                return;
            }
            // Kind 4 reached through a MessageHandler whose target is the edit-product screen.
            case 5: {
                final MessageHandler messageHandler2 = (MessageHandler) owner;
                final File[] array4 = (File[]) data;
                final View view4 = (View) extra;
                final int type_DEFAULT2 = MessageHandler.TYPE_DEFAULT;
                messageHandler2.getClass();
                dialogInterface.dismiss();
                final String[] list4 = array4[0].list();
                for (int l = 0; l < list4.length; ++l) {
                    final File file4 = new File(array4[0], list4[l]);
                    if (file4.getPath().equals(((Edit_selling_Product) messageHandler2.target).imagePaths.get((int) view4.getTag()))) {
                        file4.delete();
                    }
                }
                final Edit_selling_Product edit_selling_Product2 = (Edit_selling_Product) messageHandler2.target;
                edit_selling_Product2.uploadImageLayout.removeView(view4);
                edit_selling_Product2.imagePaths.remove((int) view4.getTag());
                edit_selling_Product2.showSavedImages();
                return;
            }
        }
    }

    /**
     * Parameters come as owner, data, extra, kind, an order unlike the field declarations, so
     * callers must match it.
     */
    public DialogClickHandler(final Object owner, final Object data, final KeyEvent.Callback extra, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.extra = extra;
    }
}
