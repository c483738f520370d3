/*
 * Shows stories in a ListView through CommunityListAdapter, with pull-to-refresh, a paging scroll
 * listener and a list-item click listener set up when the view is built. onCreateView opens the
 * private SQLite database, builds the adapter around this fragment and, when the network is up,
 * calls loadStories. loadStories shows a blocking progress dialog on its first call only, then
 * starts ServerSyncThread, which reports to a UiMessageHandler bound to the calling thread's
 * looper. Public fields such as stories, selectedId, selectedPosition and shareTargets are shared
 * state that SellerActionListener reads and writes through the adapter's owner.
 */
package app.feedback;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import listeners.PagingScrollListener;
import adapters.CommunityListAdapter;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

import app.util.NetworkUtils;
import app.budget.SpinnerItemClickListener;

public class AllStoryFragment2 extends Fragment {
    public static final int INITIAL_STATE = 0;
    public CommunityListAdapter adapter;
    public String category = "";
    public SQLiteDatabase database;
    public Dialog dialog;
    public View footerView;
    public PagingScrollListener scrollListener;
    public ListView listView;
    public int loadState = 0;
    /**
     * This is 0 until loadStories first shows the progress dialog, then 1, so later loads start
     * without opening a new dialog.
     */
    public int loading = 0;
    public SwipeRefreshLayout swipeRefresh;
    public ProgressDialog progressDialog;
    public String page = "0";
    public TextView emptyView = null;
    public String filterText = "";
    public int pageState = 1;
    public final String tag = "MainActivity";

    /**
     * SellerActionListener reads this list by row position, so its order must match the rows the
     * list shows.
     */
    public final ArrayList<app.forum.support.ForumItem> stories = new ArrayList<>();
    public int pageCount = 0;
    public String sortOrder = "";
    public List<ResolveInfo> shareTargets;
    public int retryCount = 0;
    public String selectedId = "";
    public int selectedPosition;


    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        View v = inflater.inflate(R.layout.fragment_all_story, container, false);

        swipeRefresh = v.findViewById(R.id.swiperefresh);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, brinoria.matrimony_lib.R.color.colorAccent, R.color.toolbar_color);

        // Opens the private database "myDB", or creates it, unless it is already open.
        if (database == null || !database.isOpen()) {
            database = getActivity().openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        }

        listView = v.findViewById(R.id.all_story_list);
        emptyView = v.findViewById(R.id.no_msg);
        // The adapter keeps this fragment as its owner, and the click listeners cast that owner
        // back to AllStoryFragment2.
        adapter = new CommunityListAdapter(this, 5);
        listView.setAdapter(adapter);

        // Without a connection only a toast appears and no load starts, so the list stays empty.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            loadStories();
        } else {
            Toast.makeText(getActivity(), "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
        }

        final LayoutInflater inflater1 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The footer is inflated with no parent and kept in footerView; this method does not
        // attach it to the list.
        footerView = inflater1.inflate(R.layout.progress_bar_footer, null, false);

        swipeRefresh.setOnRefreshListener(new CallbackDispatcher(this, 0));

        // The listener is kept in scrollListener as well as set on the list, so other code can
        // reach it.
        listView.setOnScrollListener(scrollListener = new PagingScrollListener(this, 4));

        listView.setOnItemClickListener(new SpinnerItemClickListener(2));
        return v;
    }

    public final void loadStories() {
        if (this.loading == 0) {
            this.progressDialog = new ProgressDialog(getActivity());
            this.progressDialog.setMessage("கட்டுரைகள் தரவிறக்கம் செய்கிறது காத்திருக்கவும்...");
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
            this.loading = 1;
        }
        // Looper.myLooper() binds the result handler to the thread that calls loadStories, which
        // is the main thread when the call comes from onCreateView.
        UiMessageHandler dispatcher = new UiMessageHandler(this, Looper.myLooper(), 0);
        new ServerSyncThread(this, dispatcher, 0).start();
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getArguments();
    }
}
