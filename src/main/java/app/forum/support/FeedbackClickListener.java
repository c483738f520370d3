/*
 * Handles the submit and cancel buttons of a feedback dialog, reading the typed text from input
 * and reaching Answer_Acvtivity through resultHandler.activity. Submit checks, in order, for a
 * connection, a selected category and non-blank text. At the first failing check it shows a toast
 * and leaves the dialog open. When all checks pass, the URL-encoded text is stored in
 * activity.imageUrl, activity.uploadFile() is called and the dialog is dismissed. Any other action
 * hides the keyboard and dismisses the dialog.
 */
package app.forum.support;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Answer_Acvtivity;

public final class FeedbackClickListener implements View.OnClickListener {
    public final ResultHandler handler;
    public final EditText input;
    public final Dialog dialog;
    /**
     * 0 submits. Every other value cancels.
     */
    public final int action;

    public FeedbackClickListener(ResultHandler resultHandler, EditText input, Dialog dialog, int action) {
        this.action = action;
        this.handler = resultHandler;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Dialog dialog = this.dialog;
        EditText input = this.input;
        ResultHandler resultHandler = this.handler;
        switch (action) {
            case 0:
                Answer_Acvtivity activity = resultHandler.activity;
                if (util.AppUtils.isOnline(activity)) {
                    // An empty category means no option was chosen, so nothing is encoded or
                    // uploaded.
                    if (activity.category.equals("")) {
                        Toast.makeText(activity, "எதாவது ஒரு தேர்வை தேர்வு செய்க", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            // The text is trimmed before it is encoded, so whitespace-only input
                            // becomes an empty string and the length check below rejects it. For
                            // example, "  " gives "", while "a b" gives "a+b".
                            activity.imageUrl = URLEncoder.encode(input.getText().toString().trim(), "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        if (activity.imageUrl.trim().length() == 0) {
                            Toast.makeText(activity, "புகார்களை பதிவிடவும்", Toast.LENGTH_SHORT).show();
                        } else {
                            // imageUrl must already hold the encoded text here, because the
                            // feedback request in NetworkThread reads it from the activity.
                            activity.uploadFile();
                            dialog.dismiss();
                        }
                    }
                } else {
                    Toast.makeText(activity, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                ((InputMethodManager) resultHandler.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(input.getWindowToken(), 0);
                dialog.dismiss();
                break;
        }
    }
}
