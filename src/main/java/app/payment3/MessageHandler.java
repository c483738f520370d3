/*
 * Carries a background job's result back to the screen that started it. It is a Handler on the
 * Looper given to its constructor, holding three untyped fields and a type. Each constructor fills
 * the fields in its own order and either takes the type from the caller or fixes it at 5 or 8.
 * handleMessage uses only type to cast the fields back, then builds a StoreResultRunnable or
 * ImageLoadTask and posts it to the activity's UI thread or runs it at once.
 */
package app.payment3;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;
import callbacks.StoreResultRunnable;

import java.io.File;

import app.feedback.ImageLoadTask;
import app.jalvovio.ProductPdfAdapter;

import brinoria.pdf.store.library.MainActivity;
import brinoria.pdf.store.library.WebDetails;
import brinoria.pdf.store.library.WebDetailsSingle;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_selling_Product;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.Edit_selling_Product;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Forum_Activity;

public final class MessageHandler extends Handler {
    public static final int TYPE_DEFAULT = 0;
    // What target, payload and extra hold depends on type
    public final Object target;
    public final Object payload;
    public final Object extra;
    public final int type;


    /**
     * Layout for cases 6, 7 and default: target holds the activity, payload the File[] holder and
     * extra the dialog. A mode that does not match the activity's class makes the cast in
     * handleMessage throw ClassCastException.
     */
    public MessageHandler(AppCompatActivity plain_text_, Looper mainLooper, File[] imagearr, ProgressDialog mDialog, int mode) {
        super(mainLooper);
        this.target = plain_text_;
        this.payload = imagearr;
        this.extra = mDialog;
        this.type = mode;
    }

    /**
     * Layout for cases 0 to 4: payload holds the activity, extra the String[] result holder and
     * target the third argument. Cases 0, 2 and 4 cast target to String, and cases 1 and 3 cast it
     * to ProgressDialog. For example, mode 1 with a WebDetails activity and a dialog posts a
     * StoreResultRunnable with code 23 on that activity.
     */
    public MessageHandler(AppCompatActivity paytm_WebDetails, String[] paytmResult, Object paytm_WebDetails_, Looper mainLooper,int mode) {
        super(mainLooper);
        this.type = mode;
        this.payload = paytm_WebDetails;
        this.extra = paytmResult;
        this.target = paytm_WebDetails_;
    }

    /**
     * Fixes type 5, with the adapter as payload and the dialog as target, because there is no
     * activity to post through.
     */
    public MessageHandler(String[] mResult, ProductPdfAdapter productPdfAdapter, ProgressDialog mProgress, Looper mainLooper) {
        super(mainLooper);
        this.type = 5;
        this.extra = mResult;
        this.payload = productPdfAdapter;
        this.target = mProgress;
    }

    /**
     * Fixes type 8 and, unlike the first constructor, stores the dialog in payload rather than in
     * extra, which matches the casts in case 8.
     */
    public MessageHandler(Edit_selling_Product edit_selling_product, Looper mainLooper, String[] response, ProgressDialog mDialog) {
        super(mainLooper);
        this.type = 8;
        this.target = edit_selling_product;
        this.extra = response;
        this.payload = mDialog;
    }

    /**
     * The Message is never read, so the value a sender passes makes no difference; the type fixed
     * at construction decides the branch.
     */
    public void handleMessage(Message msg) {
        switch (type) {
            case 0: {
                ((MainActivity) payload).runOnUiThread(new StoreResultRunnable(
                        (String[]) extra,
                        (MainActivity) payload,
                        (String) target,
                        22));
                break;
            }

            case 1: {
                ((WebDetails) payload).runOnUiThread(new StoreResultRunnable((String[]) extra, (WebDetails) payload, (ProgressDialog) target, 23));
                break;
            }

            case 2: {
                ((WebDetails) payload).runOnUiThread(new StoreResultRunnable(
                        (String[]) extra,
                        (WebDetails) payload,
                        (String) target,
                        24));
                break;
            }

            case 3: {
                ((WebDetailsSingle) payload).runOnUiThread(new StoreResultRunnable(
                        (String[]) extra,
                        (WebDetailsSingle) payload,
                        (ProgressDialog) target,
                        25));
                break;
            }

            case 4: {
                ((WebDetailsSingle) payload).runOnUiThread(new StoreResultRunnable(
                        (String[]) extra,
                        (WebDetailsSingle) payload,
                        (String) target,
                        26));
                break;
            }

            // The only branch that skips runOnUiThread: the runnable runs at once on the thread of
            // this handler's Looper.
            case 5: {
                new StoreResultRunnable(
                        (String[]) extra,
                        (ProductPdfAdapter) payload,
                                (ProgressDialog) target,
                        27)
                        .run();
                break;
            }

            case 6: {
                ((Add_selling_Product) target).runOnUiThread(new StoreResultRunnable(this, (File[]) payload, (ProgressDialog) extra, 28));
                break;
            }

            case 7: {
                ((Edit_selling_Product) target).runOnUiThread(new StoreResultRunnable(this, (File[]) payload, (ProgressDialog) extra, 29));
                break;
            }

            case 8: {
                ((Edit_selling_Product) target).runOnUiThread(new ImageLoadTask(this, (String[]) extra, (ProgressDialog) payload,0));
                break;
            }

            // Catches any type not listed above, such as 9, and casts target to Forum_Activity.
            default: {
                ((Forum_Activity) target).runOnUiThread(new ImageLoadTask(this, (File[]) payload, (ProgressDialog) extra,1));
                break;
            }
        }
    }
}
