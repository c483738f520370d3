/*
 * Handles the buttons of the new-answer dialog on Answer_Acvtivity, keeping the activity and the
 * dialog's EditText so the typed answer can be read later. Action 0 closes the dialog after hiding
 * the soft keyboard. Any other action asks for a second confirmation before the answer is
 * submitted. When AppUtils.isOnline is false, it only shows a toast.
 */
package app.forum.support;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;


import app.marketplace.DismissClickListener;
import listeners.PayloadDialogClickListener;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Answer_Acvtivity;

public final class DialogClickListener implements View.OnClickListener {
    public final Answer_Acvtivity activity;
    public final EditText input;
    /**
     * 0 closes the dialog. Every other value takes the confirm-and-submit path.
     */
    public final int action;

    public DialogClickListener(Answer_Acvtivity activity, EditText input, int action) {
        this.action = action;
        this.activity = activity;
        this.input = input;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        EditText input = this.input;
        Answer_Acvtivity activity = this.activity;
        switch (action) {
            case 0:
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(input.getWindowToken(), 0);
                activity.newAnswerDialog.dismiss();
                break;
            default:
                // The confirmation dialog is built only when AppUtils.isOnline(activity) is true. The positive
                // button gets PayloadDialogClickListener with activity and input, and the negative one gets
                // DismissClickListener(3).
                if (util.AppUtils.isOnline(activity)) {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                    builder.setMessage("\u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0ba4\u0bc1 \u0baa\u0ba4\u0bbf\u0bb2\u0bc8 \u0b9a\u0bae\u0bb0\u0bcd\u0baa\u0bbf\u0b95\u0bcd\u0b95\u0bb2\u0bbe\u0bae\u0bbe?");
                    builder.setPositiveButton("சமர்ப்பி", new PayloadDialogClickListener(20, activity, input));
                    builder.setNegativeButton("வேண்டாம்", new DismissClickListener(3));
                    // The confirmation dialog opens on top of newAnswerDialog. This branch leaves
                    // newAnswerDialog open, so cancelling the confirmation returns to the typed
                    // answer.
                    builder.create().show();
                } else {
                    Toast.makeText(activity, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
