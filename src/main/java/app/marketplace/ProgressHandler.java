/*
 * Handler on a caller-given Looper that, for any message, posts a MultiActionTask to the
 * fragment's activity UI thread. The task carries this handler and the progress dialog it was
 * built with. Mode 0 passes code 12 and other modes pass code 13. MarketerThread sends it a single
 * message when its request finishes.
 */
package app.marketplace;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import brinoria.diya_library.activity.MultiActionTask;

public final class ProgressHandler extends Handler {
    public static final int DEFAULT_MODE = 0;

    public final int mode;
    public final ViyapariTabFragment fragment;
    /**
     * Kept so the posted task acts on the same dialog the caller created and showed.
     */
    public final ProgressDialog progressDialog;

    @Override
    public final void handleMessage(Message message) {
        // As in FragmentHandler2, only the constructor's mode decides the branch, never
        // message.what.
        switch (mode) {
            case 0: {
                fragment.requireActivity().runOnUiThread(new MultiActionTask(
                        12,
                        this,
                        progressDialog
                ));
                return;
            }
            default: {
                fragment.requireActivity().runOnUiThread(new MultiActionTask(
                        13,
                        this,
                        progressDialog
                ));
                return;
            }
        }
    }

    public ProgressHandler(
            ViyapariTabFragment setLoading,
            Looper loading,
            ProgressDialog progressDialog,
            int mode
    ) {
        super(loading);
        this.mode = mode;
        this.fragment = setLoading;
        this.progressDialog = progressDialog;
    }
}
