/*
 * Receives a message on the given looper and passes a BrinoriaBookStore_LoadMoreCatTask to the
 * activity's UI thread. The task reads result[0], so the array must be filled before the message
 * is sent.
 */
package brinoria.book.store.library.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class BrinoriaBookStore_LoadMoreCatHandler extends Handler {

    final BrinoriaBookStore_MainHomeBook book;
    final String[] result;

    public BrinoriaBookStore_LoadMoreCatHandler(BrinoriaBookStore_MainHomeBook book, Looper mainLooper, String[] result) {
        super(mainLooper);
        this.book = book;
        this.result = result;
    }

    @Override
    public void handleMessage(Message msg) {

        Runnable runnable = new BrinoriaBookStore_LoadMoreCatTask(this);

        book.runOnUiThread(runnable);

    }
}
