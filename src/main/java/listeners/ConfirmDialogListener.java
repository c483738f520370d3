package listeners;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.core.app.ActivityCompat;

import app.callbacks.WantedProductHandler;
import app.ui.PrefsHelper;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Budget_planner.Viewbudget;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Vanga_New;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_wanted_product;

/**
 * The app's dialog-button listener, keyed by (owner, kind): 4 deletes the checked budget rows,
 * 5 closes the budget edit dialog, 6/7/9 leave the add/edit product screen ("Yes" on the exit
 * question), 8 opens the buy list for a wanted product, 10 deletes a "your page" article, 11 asks
 * for storage access, 13 deletes one's own forum question; any other kind
 * only closes the dialog.
 */
public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int kind;

    public ConfirmDialogListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 4: {
                Viewbudget viewbudget = (Viewbudget) owner;
                for (Object id : viewbudget.pendingItems) {
                    Viewbudget.database.execSQL("delete from budgettable where id=?", new Object[]{id});
                }
                viewbudget.pendingItems.clear();
                viewbudget.refreshTable();
                break;
            }
            case 5:
                ((Dialog) owner).dismiss();
                break;
            case 6:
            case 7:
            case 9:
                ((Activity) owner).finish();
                break;
            case 8: {
                Add_wanted_product activity = ((WantedProductHandler) owner).activity;
                Intent intent = new Intent(activity, Activity_Vanga_New.class);
                intent.putExtra("category", "" + activity.category);
                activity.startActivity(intent);
                break;
            }
            case 10: {
                // "your page" articles: the chosen article (selectedId) is deleted on the server,
                // then the list reloads
                app.feedback.AllStoryFragment2 fragment = (app.feedback.AllStoryFragment2) ((adapters.CommunityListAdapter) owner).owner;
                new app.feedback.ServerSyncThread(fragment, new app.feedback.UiMessageHandler(fragment, android.os.Looper.myLooper(), 2), 2).start();
                break;
            }
            case 13: {
                // one's own question: the chosen one (selectedQuestionId) is deleted on the server,
                // then the list reloads
                app.stories.StoryListFragment fragment = (app.stories.StoryListFragment) ((adapters.CommunityListAdapter) owner).owner;
                int[] deleted = new int[1];
                new app.stories.FeedbackUpdateThread(fragment, deleted, new handlers.WorkerDoneHandler(fragment, android.os.Looper.myLooper(), deleted, 9)).start();
                break;
            }
            case 11: {
                Activity activity = (Activity) owner;
                new PrefsHelper().putIntPref(activity, "first_time_permission_call", 1);
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                break;
            }
            default:
                dialogInterface.dismiss();
                break;
        }
    }
}
