/*
 * Runnable that finishes an image-loading step on the target of a MessageHandler and then
 * dismisses the given progress dialog. Kind 0 treats args as a String array of selected images,
 * updates the edit screen's free image slots and redraws its saved images. Every other kind treats
 * args as a File array whose first element is a directory, and fills a Forum_Activity's photo view
 * from it. When that activity's question list is empty, it draws a camera icon instead. The
 * handler's target must match the kind, or the casts throw ClassCastException.
 */
package app.feedback;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import listeners.TermsAndPhotoClickListener;

import app.callbacks.ClickActionListener;
import app.payment3.MessageHandler;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.PrintStream;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.Edit_selling_Product;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Forum_Activity;

public final class ImageLoadTask implements Runnable {
    public final int kind;
    public final ProgressDialog dialog;
    public final Object[] args;
    public final Handler handler;

    @Override
    public final void run() {
        Dialog progressDialog = dialog;
        Handler handler = this.handler;
        switch (kind) {
            case 0: {
                MessageHandler messageHandler = (MessageHandler) handler;
                String[] selectedImages = (String[]) args;
                System.out.println("onPostExecute");
                Edit_selling_Product product = (Edit_selling_Product) messageHandler.target;
                // Five slots in total, so for example 3 selected images leave 2 free; the count is
                // stored before showSavedImages is called.
                product.remainingImageSlots = 5 - selectedImages.length;
                product.showSavedImages();
                // The dialog is dismissed only after the screen has been updated, so it stays up
                // while the images are redrawn.
                progressDialog.dismiss();
                return;
            }
            default: {
                MessageHandler messageHandler = (MessageHandler) handler;
                File[] files = (File[]) args;
                System.out.println("onPostExecute");
                PrintStream out = System.out;
                Forum_Activity forumActivity = (Forum_Activity) messageHandler.target;
                out.println("===---jjj handler_photo images" + forumActivity.questionList.size());
                // The branch depends on the question list size, not on how many files the
                // directory holds.
                if (forumActivity.questionList.size() > 0) {
                    // Each entry of the directory is decoded in list order. The photo view ends up
                    // showing the last entry that decodes, tagged with that entry's index. Every
                    // path is added to photoPaths even when decoding returns null.
                    String[] names = files[0].list();
                    for (int i = 0; i < names.length; i++) {
                        File file = new File(files[0], names[i]);
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                        if (bitmap != null) {
                            forumActivity.photoView.setImageBitmap(bitmap);
                            forumActivity.photoView.setTag(i);
                        }
                        System.out.println("===---jjj handler_photo bm" + bitmap);
                        forumActivity.photoPaths.add(file.getPath());
                        // The listener is replaced on each pass with an identical kind 18 one, so
                        // the view keeps a single click listener.
                        forumActivity.photoView.setOnClickListener(new ClickActionListener(messageHandler, 18));
                    }
                } else {
                    // No photos yet: show the camera icon as a placeholder
                    Drawable drawable = ContextCompat.getDrawable(forumActivity, R.drawable.ic_menu_camera);
                    // The vector or resource drawable is rendered into a bitmap of its intrinsic
                    // size, because setImageBitmap takes a bitmap; the bounds cover the whole
                    // canvas so nothing is clipped or scaled.
                    Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                            Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                    System.out.println("===---jjj handler_photo largeIcon" + bitmap);
                    forumActivity.photoView.setImageBitmap(bitmap);
                    forumActivity.photoView.setTag(0);
                    // Tag 0 and a kind 12 listener mark the placeholder state, in contrast to the
                    // kind 18 listener used when photos exist.
                    forumActivity.photoView.setOnClickListener(new TermsAndPhotoClickListener(messageHandler, 12));
                }
                progressDialog.dismiss();
                return;
            }
        }
    }

    /**
     * The args array must really be a String[] for kind 0 and a File[] otherwise; an Object[] with
     * the same contents would fail the cast in run.
     */
    public ImageLoadTask(Handler handler, Object[] args, ProgressDialog dialog, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.args = args;
        this.dialog = dialog;
    }
}
