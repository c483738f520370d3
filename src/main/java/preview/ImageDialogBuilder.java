package preview;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.widget.ImageView;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.TouchImageView;

/**
 * Full-screen preview of one picture (the gallery pager's full-screen button). scaleMode 1 lets the
 * picture be zoomed; any other value shows it fitted. A tap outside or back closes it.
 */
public final class ImageDialogBuilder {
    public final Activity activity;
    public int scaleMode;
    public Dialog dialog;

    public ImageDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public void show(Bitmap image) {
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView view = scaleMode == 1 ? new TouchImageView(activity) : new ImageView(activity);
        if (scaleMode != 1) {
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        view.setImageBitmap(image);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.show();
    }
}
