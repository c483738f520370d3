package app.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.ui.PostExecuteTask;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_Viyapari_Product_Activity;

/**
 * Handler for Add_Viyapari_Product_Activity's workers. msg is ignored: mode 0 (the form's data is
 * loaded) runs PostExecuteTask 16 on the UI thread, any other mode (the upload answered) 17.
 */
public final class ProductResultHandler extends Handler {
    public static final int DEFAULT_WHAT = 0;
    public final Add_Viyapari_Product_Activity activity;
    public final int mode;

    public ProductResultHandler(Add_Viyapari_Product_Activity activity, Looper looper, int mode) {
        super(looper);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (mode) {
            case 0:
                activity.runOnUiThread(new PostExecuteTask(this, 16));
                return;
            default:
                activity.runOnUiThread(new PostExecuteTask(this, 17));
        }
    }
}
