/*
 * Closes the main screen when the back key reaches a dialog using this listener: it clears the
 * "view_pdf" preference, sets "but_click_load" to "onload", refreshes CategoryProductFragment's
 * shared adapter if one exists, finishes the activity and dismisses its dialog.
 */
package app.payment3;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import brinoria.pdf.store.library.MainActivity;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final MainActivity activity;

    public BackKeyListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        MainActivity mainActivity = activity;
        int defaultCode = MainActivity.defaultCode;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // Key code 4 is KeyEvent.KEYCODE_BACK; the event's action is not read, so this block runs
        // for each back-key event the dialog delivers.
        if (i == 4) {
            String value = "";
            mainActivity.getPrefs().putString(mainActivity, "view_pdf", value);

            String value2 = "onload";
            mainActivity.getPrefs().putString(mainActivity, "but_click_load", value2);
            RecyclerView.Adapter listAdapter = CategoryProductFragment.adapter;
            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }

            mainActivity.finish();

            mainActivity.getBDialog().dismiss();

        }
        // True for every key, so the dialog never applies its own handling, including its default
        // back-key cancel.
        return true;

    }

}
