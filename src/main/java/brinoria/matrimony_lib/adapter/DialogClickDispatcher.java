/*
 * Handles a dialog button press for one list row and runs the action picked by kind on the adapter
 * held in target. Kind 2 deletes a budget title and its budget rows through the static
 * Budgettitlesadd.database, then reloads the adapter. Kind 3 replaces the owning
 * AllStoryFragment2's dialog with a full-screen edit dialog that is filled from the story at that
 * position. Kinds other than 0 to 3 show a progress dialog and start a MarketerThread for the
 * listing name, with a ProgressHandler bound to the clicking thread's looper. These three paths
 * each dismiss the clicked dialog.
 */
package brinoria.matrimony_lib.adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import adapters.CommunityListAdapter;

import app.budget.BudgetAdapter;
import app.callbacks.ClickActionListener;
import app.callbacks.DismissListener;
import app.feedback.AllStoryFragment2;
import app.forum.support.ForumItem;
import app.marketplace.ListingAdapter;
import app.marketplace.MarketerThread;
import app.marketplace.ProgressHandler;
import app.marketplace.ViyapariTabFragment;

import listeners.PayloadClickListener;

import java.util.ArrayList;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Budget_planner.Budgettitlesadd;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

/** Routes a dialog button click for a list position to the action selected by {@code kind}. */
public final class DialogClickDispatcher implements DialogInterface.OnClickListener {

    /**
     * Kinds 0 and 1 cast target to a holder, 2 to BudgetAdapter, 3 to CommunityListAdapter and any other to
     * ListingAdapter. A mismatched target throws ClassCastException on click.
     */
    public final int kind;

    /**
     * Typed as Object so one class can serve several adapters; it is cast only inside onClick,
     * once the branch is chosen.
     */
    public final Object target;

    /**
     * An index into lists reached through target: titles and ids for kind 2, the fragment's
     * stories for kind 3, and names for listings.
     */
    public final int position;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        Object target = this.target;
        int position = this.position;
        switch (kind) {
            case 0:
                // not created: Mat_Blocked_Adapter passes no kind 0
                break;
            case 1:
                // not created: Mat_Dontshow_Adapter passes no kind 1
                break;
            case 2:
                BudgetAdapter budgetAdapter = (BudgetAdapter) target;
                int budgetMarker = BudgetAdapter.UNSET;
                StringBuilder builder = new StringBuilder();
                ArrayList titles = budgetAdapter.titles;
                String message = util.StringHelpers.appendPair(builder, (String) titles.get(position), " Budget deleted successfully");
                // The toast is shown before the deletes run, so it appears even if execSQL
                // throws.
                Toast.makeText(budgetAdapter.context, message, Toast.LENGTH_SHORT).show();
                SQLiteDatabase database = Budgettitlesadd.database;
                ArrayList ids = budgetAdapter.ids;
                // The title row is deleted by id, and then the budget rows that match both that
                // title and the id as bid. Both statements read the same position, so titles and
                // ids must stay index-aligned.
                database.execSQL("delete from budgettitle_table where id=?", new Object[]{String.valueOf(ids.get(position))});
                Budgettitlesadd.database.execSQL("delete from budgettable where title=? and bid=?", new Object[]{(String) titles.get(position), String.valueOf(ids.get(position))});
                budgetAdapter.reloadList();
                dialogInterface.dismiss();
                break;
            case 3:
                int holderMarker = CommunityListAdapter.lastKind;
                CommunityListAdapter owner = (CommunityListAdapter) target;
                // The choice dialog is closed first, and only then is the edit dialog built and
                // shown.
                dialogInterface.dismiss();
                // owner.owner must be an AllStoryFragment2. The new dialog is stored in that
                // fragment's dialog field, replacing any reference held there.
                AllStoryFragment2 storyFragment = (AllStoryFragment2) owner.owner;
                storyFragment.dialog = new Dialog(storyFragment.getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                storyFragment.dialog.setContentView(R.layout.question_layout);
                // Views come from three different R classes. Each id must exist in
                // question_layout, otherwise findViewById returns null and the calls below throw
                // NullPointerException.
                TextView textView = (TextView) storyFragment.dialog.findViewById(brinoria.matrimony_lib.R.id.text);
                RelativeLayout relativeLayout = (RelativeLayout) storyFragment.dialog.findViewById(brinoria.diya_library.R.id.relativelayout);
                EditText editText = (EditText) storyFragment.dialog.findViewById(R.id.otp_edit);
                EditText editText2 = (EditText) storyFragment.dialog.findViewById(R.id.qus_head);
                TextView textView2 = (TextView) storyFragment.dialog.findViewById(R.id.submit);
                ImageView imageView = (ImageView) storyFragment.dialog.findViewById(R.id.upload_image_fourm);
                // The heading field is shown and the image upload is hidden.
                editText2.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                ImageView imageView2 = (ImageView) storyFragment.dialog.findViewById(R.id.backarrow);
                TextView textView3 = (TextView) storyFragment.dialog.findViewById(R.id.subtitle);
                imageView2.setOnClickListener(new ClickActionListener(owner, 5));
                // The subtitle, label, hint and button texts are fixed Tamil strings set in code
                // rather than read from resources.
                textView3.setText("பிழை திருத்தம்");
                textView.setText("பிழை சரிசெய்யப்படுகிறது");
                editText.setHint("தங்களது கட்டுரையை பதிவிடவும்");
                // The heading field gets the story's question and the body field gets its
                // category, both read from stories at this position.
                editText2.setText(((ForumItem) storyFragment.stories.get(position)).question);
                editText.setText(((ForumItem) storyFragment.stories.get(position)).category);
                textView2.setText("பதிவேற்று");
                textView2.setVisibility(View.VISIBLE);
                storyFragment.dialog.setOnDismissListener(new DismissListener(5));
                // The back arrow and the dismiss listener both use handler number 5. The submit
                // button hands the heading and body fields to PayloadClickListener with number 16.
                textView2.setOnClickListener(new PayloadClickListener(owner, editText2, editText, 16));
                storyFragment.dialog.show();
                break;
            default:
                ListingAdapter listingAdapter = (ListingAdapter) target;
                ViyapariTabFragment viyapariFragment = (ViyapariTabFragment) listingAdapter.fragment;
                // The listing name is the only listing data handed to the thread.
                String name = (String) listingAdapter.names.get(position);
                ProgressDialog progressDialog = new ProgressDialog(viyapariFragment.getActivity());
                progressDialog.setMessage("தகவல்கள் பதிவிறக்கமாகிறது காத்திருக்கவும்...");
                progressDialog.show();
                // Binds to the looper of the thread running onClick; dialog clicks are delivered
                // on the main thread. The progress dialog is also passed to the handler.
                ProgressHandler progressHandler = new ProgressHandler(viyapariFragment, Looper.myLooper(), progressDialog, 1);
                // The thread starts after the progress dialog is showing, and the choice dialog is
                // dismissed only after the start.
                new MarketerThread(viyapariFragment, name, progressHandler, 1).start();
                dialogInterface.dismiss();
                break;
        }
    }

    /**
     * Stores the values without checking them; a wrong target type surfaces only when a click
     * casts it.
     */
    public DialogClickDispatcher(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }
}
