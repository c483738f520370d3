/*
 * Handler that reacts to any message by running a PurchaseCheckTask for the WebDetails screen
 * through runOnUiThread, passing 0 when its own mode is 0 and 1 for every other mode; the message
 * itself is not read.
 */
package app.payment3;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import brinoria.pdf.store.library.WebDetails;

public final class WebResultHandler extends Handler {

    public final int mode;
    public final WebDetails details;

    public WebResultHandler(WebDetails web, Looper looper, final int i){
        super(looper);

        mode = i;
        details = web;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (mode) {
            case 0: {
                details.runOnUiThread(new PurchaseCheckTask(details, 0));
                break;
            }
            default: {
                details.runOnUiThread(new PurchaseCheckTask(details, 1));
                break;
            }
        }
    }
}
