package brinoria.matrimony_lib.Fragments;

import android.app.Dialog;
import android.view.View;

import brinoria.matrimony_lib.Mat_Utils;
import brinoria.matrimony_lib.adapter.Mat_Filter_Adapter;
import brinoria.matrimony_lib.adapter.Mat_Filter_Adapter$MovieHolder$bindData$4$4$onSucess$2;
import brinoria.matrimony_lib.adapter.Mat_Filter_Adapter$MovieHolder$bindData$5$4;
import brinoria.matrimony_lib.adapter.Mat_Match_Adapter;
import brinoria.matrimony_lib.adapter.Mat_Match_Adapter$MovieHolder$bindData$5$4$onSucess$2;
import brinoria.matrimony_lib.adapter.Mat_Match_Adapter$MovieHolder$bindData$6$4$onSucess$2;
import brinoria.matrimony_lib.adapter.Mat_Request_Adapter;
import brinoria.matrimony_lib.adapter.Mat_See_Adapter;
import brinoria.matrimony_lib.adapter.Mat_See_Adapter$MovieHolder$bindData$4$4$onSucess$2;
import brinoria.matrimony_lib.adapter.Mat_See_Adapter$MovieHolder$bindData$5$4$onSucess$2;
import brinoria.pdf.store.library.MainActivity;

/**
 * Click listener that needs only a dialog, not a fragment. One class serves dialogs from several
 * fragments, the adapters and Mat_Utils, chosen by index.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final int index;
    public final Dialog dialog;

    public DialogDismissClickListener(Dialog dialog, int i) {
        this.index = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The index is the only routing key across all these owners, so the numbers must stay in
        // step with every place that constructs this listener.
        int i = this.index;
        Dialog dialog = this.dialog;
        // 0 to 3 go to the match full view fragment, 4 and 5 to the matched profile, 6 to 11 to
        // the see full view fragment and 12 to Mat_Utils. 13 to 17 go to the filter adapter, 18 to
        // 22 to the match adapter, 23 to the request adapter and 24 to 28 to the see adapter.
        switch (i) {
            case 0:
                Mat_Match_full_view_fragment.d0(dialog, view);
                return;
            case 1:
                Mat_Match_full_view_fragment.a0(dialog, view);
                return;
            case 2:
                Mat_Match_full_view_fragment.Z(dialog, view);
                return;
            case 3:
                Mat_Match_full_view_fragment.m0(dialog, view);
                return;
            case 4:
                Mat_Matched_profile.r(dialog, view);
                return;
            case 5:
                Mat_Matched_profile.v(dialog, view);
                return;
            case 6:
                Mat_See_full_view_fragment.x(dialog, view);
                return;
            case 7:
                Mat_See_full_view_fragment.u(dialog, view);
                return;
            case 8:
                Mat_See_full_view_fragment.w(dialog, view);
                return;
            case 9:
                Mat_See_full_view_fragment.r(dialog, view);
                return;
            case 10:
                Mat_See_full_view_fragment.C(dialog, view);
                return;
            case 11:
                Mat_See_full_view_fragment.M(dialog, view);
                return;
            case 12:
                Mat_Utils.e(dialog, view);
                return;
            case 13:
                Mat_Filter_Adapter.Companion.e(dialog, view);
                return;
            case 14:
                Mat_Filter_Adapter.MovieHolder.k(dialog, view);
                return;
            case 15:
                Mat_Filter_Adapter.MovieHolder.a(dialog, view);
                return;
            case 16:
                Mat_Filter_Adapter$MovieHolder$bindData$4$4$onSucess$2.a(dialog, view);
                return;
            case 17:
                Mat_Filter_Adapter$MovieHolder$bindData$5$4.d(dialog, view);
                return;
            case 18:
                Mat_Match_Adapter.Companion.c(dialog, view);
                return;
            case 19:
                Mat_Match_Adapter.MovieHolder.j(dialog, view);
                return;
            case 20:
                Mat_Match_Adapter.MovieHolder.p(dialog, view);
                return;
            case 21:
                Mat_Match_Adapter$MovieHolder$bindData$5$4$onSucess$2.a(dialog, view);
                return;
            case 22:
                Mat_Match_Adapter$MovieHolder$bindData$6$4$onSucess$2.b(dialog, view);
                return;
            case 23:
                Mat_Request_Adapter.Companion.a(dialog, view);
                return;
            case 24:
                Mat_See_Adapter.Companion.a(dialog, view);
                return;
            case 25:
                Mat_See_Adapter.MovieHolder.o(dialog, view);
                return;
            case 26:
                Mat_See_Adapter.MovieHolder.e(dialog, view);
                return;
            case 27:
                Mat_See_Adapter$MovieHolder$bindData$4$4$onSucess$2.b(dialog, view);
                return;
            case 28:
                Mat_See_Adapter$MovieHolder$bindData$5$4$onSucess$2.b(dialog, view);
                return;
            default:
                // Every index outside 0 to 28 dismisses the dialog here directly instead of
                // delegating.
                int i2 = MainActivity.defaultCode;
                dialog.dismiss();
                return;
        }
    }
}
