/*
 * A Runnable that calls one of two static methods of Mat_AVLoadingIndicatorView on the stored
 * indicator. The choice depends on the action number fixed at construction, so the same instance
 * always makes the same call.
 */
package app.ui.loader;

import brinoria.matrimony_lib.loader.Mat_AVLoadingIndicatorView;

public final class IndicatorToggleTask implements Runnable {
    public final int action;
    public final Mat_AVLoadingIndicatorView indicator;

    public IndicatorToggleTask(Mat_AVLoadingIndicatorView indicator, int action) {
        this.action = action;
        this.indicator = indicator;
    }

    @Override
    public final void run() {
        // Actions 0, 2, 4 and 6 call a. Actions 1, 3 and 5, and every value outside 0 to 6, call b
        // through default. For example, 4 calls a, while 8 and -1 both call b.
        switch (this.action) {
            case 0:
                Mat_AVLoadingIndicatorView.a(this.indicator);
                break;
            case 1:
                Mat_AVLoadingIndicatorView.b(this.indicator);
                break;
            case 2:
                Mat_AVLoadingIndicatorView.a(this.indicator);
                break;
            case 3:
                Mat_AVLoadingIndicatorView.b(this.indicator);
                break;
            case 4:
                Mat_AVLoadingIndicatorView.a(this.indicator);
                break;
            case 5:
                Mat_AVLoadingIndicatorView.b(this.indicator);
                break;
            case 6:
                Mat_AVLoadingIndicatorView.a(this.indicator);
                break;
            default:
                Mat_AVLoadingIndicatorView.b(this.indicator);
                break;
        }
    }
}
