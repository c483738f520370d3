/*
 * Handler bound to the given Looper that ignores each message's contents and posts a TaskRunnable
 * to the view's UI thread. It passes code 26 when mode is 0 (DEFAULT_MODE) and code 27 for any
 * other mode.
 */
package app.payment3;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import app.listeners.TaskRunnable;
import brinoria.pdf.store.library.MainProductView;

public final class ProductViewHandler extends Handler {

    public static final int DEFAULT_MODE = 0;

    public final int mode;
    public final MainProductView view;

    public ProductViewHandler(@NonNull MainProductView view, @NonNull Looper looper, int mode) {
        super(looper);
        this.mode = mode;
        this.view = view;
    }


    @Override
    public void handleMessage(@NonNull Message msg) {
        switch (mode) {
            case 0:
                view.runOnUiThread(new TaskRunnable(this, 26));
                return;
            default:
                view.runOnUiThread(new TaskRunnable(this, 27));
        }
    }
}
