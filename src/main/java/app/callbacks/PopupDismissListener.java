/*
 * When the popup closes, schedules PostExecuteTask code 26 for the adapter 100 ms later on the
 * current thread's looper.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;

import app.galtara.ContentPagerAdapter;
import app.ui.PostExecuteTask;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final ContentPagerAdapter host;

    public PopupDismissListener(ContentPagerAdapter host) {
        this.host = host;
    }

    @Override
    public final void onDismiss() {
        // Looper.myLooper() belongs to the calling thread, which must have a looper.
        Handler handler = new Handler(Looper.myLooper());
        handler.postDelayed(new PostExecuteTask(host, 26), 100);
    }
}
