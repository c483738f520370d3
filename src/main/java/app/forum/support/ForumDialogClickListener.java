/*
 * Handles the two buttons of Forum_Activity's question dialog. Mode 0 hides the keyboard and
 * closes the dialog. Any other mode checks the typed text and asks for confirmation before handing
 * it to PayloadDialogClickListener.
 */
package app.forum.support;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;


import listeners.PayloadDialogClickListener;

import app.marketplace.DismissClickListener;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Forum_Activity;

public final /* synthetic */ class ForumDialogClickListener implements android.view.View.OnClickListener {
    public final /* synthetic */ int mode;
    public final /* synthetic */ Forum_Activity activity;
    public final /* synthetic */ android.widget.EditText input;

    public /* synthetic */ ForumDialogClickListener(Forum_Activity forum_Activity, android.widget.EditText editText, int i) {
        this.mode = i;
        this.activity = forum_Activity;
        this.input = editText;
    }

    public final void onClick(View view) {
        Forum_Activity askQuestion_Activity = this.activity;
        EditText editText = this.input;
        switch (this.mode) {
            case 0:
                ((InputMethodManager) askQuestion_Activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
                askQuestion_Activity.questionDialog.dismiss();
                return;
            default:
                // Checks run in order, connectivity first and then the text; a failing check only
                // shows a toast and leaves the question dialog open.
                if (!util.AppUtils.isOnline(askQuestion_Activity)) {
                    Toast.makeText(askQuestion_Activity, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                } else if (editText.getText().toString().trim().contains("'")) {
                    Toast.makeText(askQuestion_Activity, "தங்கள் பதிவில் உள்ள (') குறியீடை நீக்கவும்", Toast.LENGTH_SHORT).show();
                } else {
                    androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(askQuestion_Activity);
                    alertDialog.setMessage("தங்களது சந்தேகங்களை சமர்பிக்கலாமா?");
                    // Only the positive button carries the activity and input to
                    // PayloadDialogClickListener, with id 21.
                    alertDialog.setPositiveButton("சமர்ப்பி", new PayloadDialogClickListener(21, askQuestion_Activity, editText));
                    alertDialog.setNegativeButton("வேண்டாம்", new DismissClickListener(4));
                    alertDialog.create().show();
                }
        }
    }
}
