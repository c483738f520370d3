/*
 * Runs on the Looper it is given. When the download thread's message arrives, it reads the path
 * that thread left in the shared one-element array. A non-empty path becomes a content URI and is
 * offered through a share chooser started from Mat_Image_show, whose app name and message fill the
 * subject and text extras.
 */
package brinoria.matrimony_lib.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.core.content.FileProvider;

import java.io.File;

/** Shares the downloaded image once the download thread has finished. */
public final class ImageShowShareHandler extends Handler {
    final String[] filePath;
    final Context appContext;
    final Mat_Image_show imageShow;
    final ProgressDialog progressDialog;

    /**
     * Mat_Image_show passes Looper.myLooper() from its click handler, so the chooser and the
     * dialog dismissal run on the main thread.
     */
    public ImageShowShareHandler(String[] strArr, Context context, Mat_Image_show mat_Image_show, ProgressDialog progressDialog, Looper looper) {
        super(looper);
        this.filePath = strArr;
        this.appContext = context;
        this.imageShow = mat_Image_show;
        this.progressDialog = progressDialog;
    }

    /**
     * An empty path means the thread failed before resolving the file or while downloading it, so
     * nothing is shared. The dialog is dismissed either way.
     */
    private static void shareDownloadedFile(String[] filePath, Context appContext, Mat_Image_show imageShow, ProgressDialog progressDialog) {
        if (!"".equals(filePath[0])) {
            // The file must lie under a path declared for this authority (package name plus
            // ".imagepicker.provider"), otherwise getUriForFile throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(appContext, appContext.getPackageName() + ".imagepicker.provider", new File(filePath[0]));
            Intent share = new Intent("android.intent.action.SEND");
            share.setType("image/*");
            share.putExtra("android.intent.extra.STREAM", uri);
            share.putExtra("android.intent.extra.SUBJECT", imageShow.getName_app());
            share.putExtra("android.intent.extra.TEXT", String.valueOf(imageShow.getMessage()));
            imageShow.startActivity(Intent.createChooser(share, "Matrimony"));
        }
        progressDialog.dismiss();
    }

    /**
     * msg.what is not read, so any message triggers the share attempt.
     */
    public void handleMessage(Message msg) {
        shareDownloadedFile(filePath, appContext, imageShow, progressDialog);
    }
}
