package brinoria.diya_library.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import adapters.SearchAdapter;
import dialogs.CategoryDialog;
import dialogs.CategorySearchDialog;
import mimetec.ContentLoaderThread;
import mimetec.FragmentHandler;
import mimetec.MimetecFragment;
import links.ShortLinkResult;
import app.quadevik.QuadeVikUtils;
import review.ReviewContext;
import reviewinfo.Alert;
import reviewinfo.ReviewReceiver;
import brinoria.search.list.OnItemClickListener;
import brinoria.search.list.SearchListDialog;
import brinoria.search.list.SearchListener;
import app.shoplist.ShopItemRow;
import shortlinks.ShortLinkResultImpl;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;
import tasks.ReviewFlowCallback;
import tasks.ReviewResultHolder;
import app.ui.PrefsHelper;
import app.ui.ReviewHandler;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.protobuf.i_2;

import java.util.ArrayList;

import brinoria.book.store.library.searchdialog.BrinoriaBookStore_ContactSearchDialogCompat;
import brinoria.diya_library.search_dialog.core.FilterResultListener;
import brinoria.matrimony_lib.Activity.Mat_Jathagam$onCreate$4$2;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.shopping_list.List_Activity;

/**
 * Generic multi-callback for different listener mappings
 */
public final class MultiCallbackListener implements OnCompleteListener, FilterResultListener, OnFailureListener, ReviewFlowCallback, OnRefreshListener, OnItemClickListener, SearchListener {
    /**
     * mode is read only by onComplete and onFilter. The other callbacks ignore it and cast owner
     * and extra to fixed types, so each instance must be built for the one callback it serves.
     */
    public final int mode;
    public final Object owner;
    public final Object extra;

    public MultiCallbackListener(int mode, Object owner, Object extra) {
        this.mode = mode;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public void onComplete(Task task) {
        // Modes 0 and 1 delegate with a String[] extra. Every other mode builds the share intent
        // here, with owner as the Activity and extra as the content string.
        switch (mode) {
            case 0:
                DiyaProductFullView.onShareComplete((DiyaProductFullView) owner, (String[]) extra, task);
                break;
            case 1:
                DiyaProductView.onShareLinksComplete((DiyaProductView) owner, (String[]) extra, task);
                break;
            default:
                Activity mcontext = (Activity) owner;
                String content = (String) extra;
                f7.z_2.h(mcontext, "$mcontext");
                f7.z_2.h(content, "$content");
                f7.z_2.h(task, "task");
                if (task.isSuccessful()) {
                    Uri shortLink = ((ShortLinkResultImpl) (ShortLinkResult) task.getResult()).shortLink;
                    ((ShortLinkResult) task.getResult()).getClass();
                    // String.valueOf turns a null link into "null", so only a link whose text is
                    // empty skips the share.
                    if (String.valueOf(shortLink).length() != 0) {
                        QuadeVikUtils.progressDialog.dismiss();
                        i_2 i = new i_2(14, null);
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "" + i.e(mcontext, "campaign"));
                        // Content is followed directly by the link with no separator. Newline
                        // padding surrounds the indexing flag and the body.
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, f7.z_2.R("\n     " + QuadeVikUtils.getIndexingFlag(mcontext) + "\n     \n     " + content + shortLink + "\n     \n     \n     "));
                        mcontext.startActivity(Intent.createChooser(sharingIntent, "Share Via"));
                    }
                } else {
                    QuadeVikUtils.progressDialog.dismiss();
                }
                break;
        }
    }

    @Override
    public void onFilter(ArrayList filtered) {
        // Mode 2 goes to the contact dialog and mode 8 to the category dialog. Every other mode
        // treats owner as a CategorySearchDialog.
        switch (mode) {
            case 2:
                BrinoriaBookStore_ContactSearchDialogCompat.applyFilterResult((BrinoriaBookStore_ContactSearchDialogCompat) owner, (EditText) extra, filtered);
                break;
            case 8:
                SearchListDialog categoryDialog = (CategoryDialog) owner;
                EditText editText = (EditText) extra;
                int n = CategoryDialog.selectedIndex;
                SearchAdapter mAdapter = (SearchAdapter) categoryDialog.adapter;
                // The query and the filtered items are both set before notifying, so rows redraw
                // against the text that produced them.
                mAdapter.query = editText.getText().toString();
                mAdapter.items = filtered;
                mAdapter.notifyDataSetChanged();
                break;
            default:
                SearchListDialog dialog = (CategorySearchDialog) owner;
                EditText editText2 = (EditText) extra;
                LinearLayout linearLayout = CategorySearchDialog.emptyLayout;
                SearchAdapter mAdapter2 = (SearchAdapter) dialog.adapter;
                mAdapter2.query = editText2.getText().toString();
                mAdapter2.items = filtered;
                mAdapter2.notifyDataSetChanged();
                // emptyLayout is static, so it belongs to the most recently created
                // CategorySearchDialog. It is shown only when the filter returns zero items.
                if (filtered.size() == 0) {
                    CategorySearchDialog.emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    CategorySearchDialog.emptyLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        MimetecFragment instance = (MimetecFragment) owner;
        TextView textView = (TextView) extra;
        int DEFAULT_VALUE = MimetecFragment.DEFAULT_VALUE;
        // When this check passes, the list is shown and reloaded. Otherwise the list is hidden and
        // the text view is shown instead.
        if (com.bumptech.glide.d_2.s(instance.getActivity())) {
            instance.newsList.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
            // With no adapter yet, a loader thread does the first load. Once an adapter exists,
            // lastId is reset to "0" and the footer is removed so paging restarts from the first
            // page.
            if (instance.listAdapter == null) {
                FragmentHandler t = new FragmentHandler(instance, Looper.myLooper(), 1);
                ContentLoaderThread progress_bar_type = new ContentLoaderThread(instance, t, 1);
                progress_bar_type.start();
            } else {
                instance.lastId = "0";
                instance.newsList.removeFooterView(instance.footerView);
                instance.loadPage();
            }
        } else {
            instance.newsList.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            // Only this branch stops the refresh spinner within this method.
            instance.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onTaskComplete(androidx.emoji2.text.t_2 task) {
        MainActivity activity = (MainActivity) owner;
        ReviewContext context = (ReviewContext) extra;
        PrefsHelper preferences = MainActivity.addLoadedPrefs;
        activity.getClass();
        // If the review request task failed, nothing happens and no dialog is shown.
        if (task.l()) {
            androidx.emoji2.text.t_2 flow;
            ReviewInfo reviewInfo = (ReviewInfo) task.h();
            context.getClass();
            Alert alert = (Alert) reviewInfo;
            // For a fake review info, a task already completed with a null result stands in for
            // the flow. The handler then runs without any dialog appearing.
            if (alert.isFakeReview) {
                // already-completed flow without showing the review dialog
                androidx.emoji2.text.t_2 completedTask = new androidx.emoji2.text.t_2();
                // Completion is set under the task's lock. It throws if the task is already
                // complete, which cannot happen here because the task was just created.
                synchronized (completedTask.b) {
                    if (!!completedTask.a) {
                        throw new IllegalStateException("Task is already complete");
                    }
                    completedTask.a = true;
                    completedTask.d = null;
                }
                ((com.bumptech.glide.manager.v_2) completedTask.c).e0(completedTask);
                flow = completedTask;
            } else {
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                // The extras carry the confirmation intent, the current system UI visibility and a
                // result receiver. The flow is the receiver's task.
                intent.putExtra("confirmation_intent", alert.confirmationIntent);
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                ReviewResultHolder receiver = new ReviewResultHolder();
                intent.putExtra("result_receiver", new ReviewReceiver((Handler) context.handler, receiver));
                activity.startActivity(intent);
                flow = receiver.task;
            }
            // Both paths attach the same handler, which runs when the flow task completes.
            flow.a(new ReviewHandler(activity, 3));
        }
    }

    @Override
    public void onItemClick(SearchListDialog dialog, ShopItemRow item, int position) {
        List_Activity activity2 = (List_Activity) owner;
        AppCompatTextView productCat = (AppCompatTextView) extra;
        // The label is shown and the list position is stored as the tag. The product field is
        // cleared in both its text and its tag.
        activity2.catText.setText(item.label + "");
        activity2.catText.setTag(position + "");
        productCat.setText("");
        productCat.setTag("");
        dialog.dismiss();
    }

    @Override
    public void onFailure(Exception e) {
        // Delegates fully. owner must be a RecyclerView and extra a TextView.
        Mat_Jathagam$onCreate$4$2.a((RecyclerView) owner, (TextView) extra, e);
    }
}
