package brinoria.diya_library.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Runnable posted by several screens, keyed by an int kind: (kind, owner, argument). Each case
 * does the one job its poster names. Kinds 4, 5, 14 and 15 share a result layout as a picture
 * (age calculator, BMI range, cash tally, saved tally); 19 to 21 share the market-rate PDF the
 * print callback has just written, named by the argument. Kind 3 closes the home screen's intro
 * quote (the dialog). Kinds 8 to 13 are the community's (app.callbacks.VangaCheckStep).
 */
public final class MultiActionTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object arg;

    public MultiActionTask(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
            case 5:
            case 14:
            case 15:
                // the poster's wait dialog (AppUtils.newProgressDialog) closes as the share starts
                util.AppUtils.lastProgressDialog.dismiss();
                shareView((Activity) owner, (View) arg);
                return;
            case 19:
            case 20:
            case 21:
                // the "PDF Generating..." dialog closes and the screen's share is free again
                app.quadevik.QuadeVikUtils.loadingDialog.dismiss();
                if (kind == 19) ((brinoria.tamilnadu.market.rates.library.activity.PribeLorMaterialView) owner).pdfState = 0;
                else if (kind == 20) ((brinoria.tamilnadu.market.rates.library.activity.PribeLorReport) owner).pdfGenerating = 0;
                else ((brinoria.tamilnadu.market.rates.library.activity.PribeLorView) owner).pdfInProgress = 0;
                sharePdf((Activity) owner, (String) arg);
                return;
            case 3:
                // the home screen's intro quote closes after its delay
                ((android.app.Dialog) arg).dismiss();
                return;
            case 8:
                app.callbacks.VangaCheckStep.phoneChecked((app.callbacks.UiMessageHandler) owner, (android.os.Message) arg);
                return;
            case 9:
            case 10:
                app.callbacks.VangaCheckStep.sellerPostUpdated((app.feedback.ActivityHandler) owner, (int[]) arg);
                return;
            case 12:
            case 13:
                app.callbacks.VangaCheckStep.ownListingsLoaded((app.marketplace.ProgressHandler) owner, kind);
                return;
            case 1:
                // the Matches tab's load more (MatchedProfileLoadMoreListener): owner is the value, arg the tab
                brinoria.matrimony_lib.Fragments.MatchedProfileLoadMoreListener.dispatchLoadMore((String) owner, (brinoria.matrimony_lib.Fragments.Mat_Matched_profile) arg);
                return;
            default:
                return;
        }
    }

    /** Draws the view into a PNG in the app's cache and offers it to a share chooser. */
    public static void shareView(Activity activity, View view) {
        try {
            int w = Math.max(view.getWidth(), 1), h = Math.max(view.getHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            view.draw(canvas);
            File file = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir(), "share_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".imagepicker.provider", file));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, "Share"));
        } catch (Exception e) {
            Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /** Finds the named PDF under the app's files and offers it to a share chooser. */
    public static void sharePdf(Activity activity, String name) {
        File file = find(activity.getFilesDir(), name);
        if (file == null) {
            Toast.makeText(activity, "Failed to Create Pdf File", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".imagepicker.provider", file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }

    private static File find(File dir, String name) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return null;
        for (File f : files) {
            if (f.isDirectory()) {
                File found = find(f, name);
                if (found != null) return found;
            } else if (f.getName().equals(name)) {
                return f;
            }
        }
        return null;
    }
}
