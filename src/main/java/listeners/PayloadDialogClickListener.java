package listeners;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import app.forum.support.ForumHandler;
import app.forum.support.ForumWorker;
import app.forum.support.NetworkThread;
import app.forum.support.ResultHandler;
import brinoria.matrimony_lib.Activity.Mat_Intrest_Activity;
import brinoria.matrimony_lib.Fragments.Mat_Filter_full_view_fragment;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Budget_planner.Viewbudget;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Answer_Acvtivity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Forum_Activity;

/**
 * The app's dialog-button listener with a payload, keyed by (kind, owner, payload): 1 and 11 go on
 * to the matrimony favourite-note dialog for the profile id in payload, 18 ("No" on saving an
 * edited budget title) closes the edit dialog and its cursor, 19 deletes the budget row whose id is
 * the clicked view's tag, 20 sends the forum answer typed in payload, 21 the forum question typed
 * in payload. Any other kind only closes its dialog.
 */
public final class PayloadDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public PayloadDialogClickListener(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 1:
                ((Mat_Intrest_Activity) owner).fav((String) payload);
                break;
            case 11:
                ((Mat_Filter_full_view_fragment) owner).fav((String) payload);
                break;
            case 18:
                ((Dialog) owner).dismiss();
                ((Cursor) payload).close();
                break;
            case 19: {
                Viewbudget viewbudget = (Viewbudget) owner;
                Viewbudget.database.execSQL("delete from budgettable where id=?", new Object[]{((View) payload).getTag().toString()});
                viewbudget.refreshTable();
                break;
            }
            case 20: {
                // the answer typed in the forum's answer dialog goes to the server (NetworkThread
                // action 1 posts activity.subject); ResultHandler action 1 then reloads the answers
                Answer_Acvtivity activity = (Answer_Acvtivity) owner;
                activity.subject = ((EditText) payload).getText().toString();
                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setMessage("பதிவேற்றம் செய்கிறது காத்திருக்கவும்...");
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
                new NetworkThread(activity, new ResultHandler(activity, Looper.myLooper(), 1), 1).start();
                break;
            }
            case 21: {
                // the question typed in the forum's question dialog goes to the server (ForumWorker
                // mode 0 posts activity.pendingUrl and the saved pictures); ForumHandler mode 0 then
                // closes the dialog and reloads the tabs
                Forum_Activity activity = (Forum_Activity) owner;
                activity.pendingUrl = ((EditText) payload).getText().toString().trim();
                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setMessage("பதிவேற்றம் செய்கிறது காத்திருக்கவும்...");
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
                new ForumWorker(activity, new ForumHandler(activity, Looper.myLooper(), 0), 0).start();
                break;
            }
            default:
                dialogInterface.dismiss();
                break;
        }
    }
}
