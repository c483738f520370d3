/*
 * Handler bound to the given Looper that answers every message by posting a PostExecuteTask to the
 * activity's UI thread. Mode 0 passes 22 to the task and any other mode passes 25; the message
 * contents are ignored.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.ui.PostExecuteTask;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_wanted_product;

public final class WantedProductHandler extends Handler {
    public final int mode;
    public static final int defaultMode = 0;
    public final Add_wanted_product activity;

    public WantedProductHandler(Add_wanted_product activity,Looper master,int mode){
        super(master);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message msg) {
        switch(this.mode){
            case 0:{
                this.activity.runOnUiThread(new PostExecuteTask(this, 22));
            }
            break;
            default:{
                this.activity.runOnUiThread(new PostExecuteTask(this, 25));
            }
        }
    }

}
