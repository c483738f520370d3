/*
 * Runs on the given Looper; each message it gets makes it post a
 * BrinoriaBookStore_Wish_list_BeforeLoginRunnable onto the wish list's UI thread. The runnable
 * reads the response text from result[0].
 */
package brinoria.book.store.library.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class BrinoriaBookStore_Wish_list_BeforeLoginHandler extends Handler {
    final BrinoriaBookStore_Wish_list wishList;
    /**
     * One-element array; the runnable reads slot 0 when it runs.
     */
    final String[] result;

    public BrinoriaBookStore_Wish_list_BeforeLoginHandler(BrinoriaBookStore_Wish_list wishList, Looper looper, String[] result) {
        super(looper);
        this.wishList = wishList;
        this.result = result;
    }

    @Override
    public void handleMessage(Message msg) {
        Runnable myRunnable = new BrinoriaBookStore_Wish_list_BeforeLoginRunnable(this);
        wishList.runOnUiThread(myRunnable);
    }
}
