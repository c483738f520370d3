/*
 * Receives a list chosen elsewhere and hands it to the host activity that kind names: 0 means
 * Add_selling_Product, 1 means Edit_selling_Product, and any other value means Forum_Activity. For
 * the two product screens, a non-empty list resets the image strip, shows a progress dialog that
 * cannot be cancelled, and starts a WorkerThread paired with a MessageHandler; for the forum it
 * triggers uploadData.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.payment3.MessageHandler;
import app.payment3.WorkerThread;
import kotlin.jvm.functions.Function1;

import java.io.File;
import java.util.ArrayList;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_selling_Product;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.Edit_selling_Product;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Forum_Activity;

public final class SelectionListCallback implements Function1<Object, Object> {
    public final int kind;
    public final AppCompatActivity host;

    public SelectionListCallback(AppCompatActivity appCompatActivity, int kind) {
        this.kind = kind;
        this.host = appCompatActivity;
    }

    @Override
    public final Object invoke(Object list) {
        // Every branch casts to ArrayList, calls onListReceived and returns null, so kind matters
        // only there; that method casts host to the class kind names, and a mismatch throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                onListReceived((ArrayList) list);
                return null;
            case 1:
                onListReceived((ArrayList) list);
                return null;
            default:
                onListReceived((ArrayList) list);
                return null;
        }
    }

    public final void onListReceived(ArrayList list) {
        AppCompatActivity appCompatActivity = this.host;
        switch (this.kind) {
            case 0:
                Add_selling_Product add_selling_Product = (Add_selling_Product) appCompatActivity;
                add_selling_Product.selectedImages = list;
                // An empty list is still stored but leaves the old image paths and views
                // untouched; a null list throws NullPointerException at size().
                if (add_selling_Product.selectedImages.size() > 0) {
                    // This one-element array is given to both the handler and the worker, so the
                    // two share a single File slot.
                    File[] fileArr = {null};
                    add_selling_Product.imagePaths.clear();
                    add_selling_Product.uploadImageLayout.removeAllViews();
                    add_selling_Product.uploadImageLayout.addView(add_selling_Product.uploadImageView);

                    ProgressDialog progressDialog = new ProgressDialog(add_selling_Product);

                    progressDialog.setMessage("தகவல்கள் பதிவேற்றம் செய்கிறது காத்திருக்கவும்...");
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    // Looper.myLooper() returns the calling thread's looper, which is null on a
                    // thread without one. Apart from the activity type, the edit branch differs
                    // only in passing codes 7 and 5 where this one passes 6 and 4.
                    MessageHandler messageHandler = new MessageHandler(add_selling_Product, Looper.myLooper(), fileArr, progressDialog, 6);
                    new WorkerThread(add_selling_Product, fileArr, messageHandler, 4).start();
                }
                return;
            case 1:
                Edit_selling_Product edit_selling_Product = (Edit_selling_Product) appCompatActivity;
                edit_selling_Product.selectedImages = list;
                if (edit_selling_Product.selectedImages.size() > 0) {
                    File[] fileArr = {null};
                    edit_selling_Product.imagePaths.clear();
                    edit_selling_Product.uploadImageLayout.removeAllViews();
                    edit_selling_Product.uploadImageLayout.addView(edit_selling_Product.uploadImageView);

                    ProgressDialog progressDialog = new ProgressDialog(edit_selling_Product);

                    progressDialog.setMessage("தகவல்கள் பதிவேற்றம் செய்கிறது காத்திருக்கவும்...");
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    MessageHandler messageHandler = new MessageHandler(edit_selling_Product, Looper.myLooper(), fileArr, progressDialog, 7);
                    new WorkerThread(edit_selling_Product, fileArr, messageHandler, 5).start();
                }
                return;
            default:
                Forum_Activity forum_Activity = (Forum_Activity) appCompatActivity;
                forum_Activity.questionList = list;
                if (forum_Activity.questionList.size() > 0) {
                    // The forum branch stores the list and uploads only when it is non-empty; no
                    // dialog or worker is created here.
                    forum_Activity.uploadData();
                }
                return;
        }
    }
}
