/*
 * Handler on a given looper that ignores the message it gets and schedules a PostExecuteTask on
 * the activity's UI thread. Its mode picks the task code: 0 gives 8, 1 gives 10, and any other
 * value gives 12.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.ui.PostExecuteTask;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Vanga_New;

public final class VangaUiHandler extends Handler {

	public final Activity_Vanga_New activity;
	public final int mode;

	public static final int DEFAULT_MODE = 0;

	@Override
    public final void handleMessage(Message message) {
		// Only mode decides the branch, so message.what (0 from FeedbackUpdateThread) has no
		// effect.
		switch (mode) {
			case 0:
				Activity_Vanga_New mgFetcher = this.activity;
				mgFetcher.runOnUiThread(new PostExecuteTask(this, 8));

				break;
			case 1:
				mgFetcher = this.activity;
				mgFetcher.runOnUiThread(new PostExecuteTask(this, 10));

				break;
			default:
				mgFetcher = this.activity;

				mgFetcher.runOnUiThread(new PostExecuteTask(this, 12));
		}
    }

    public VangaUiHandler(Activity_Vanga_New runnable, Looper looper, int mode) {
        super(looper);

        this.mode = mode;
		this.activity = runnable;
    }
}
