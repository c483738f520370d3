/*
 * Lists questions in a swipe-to-refresh ListView, loads them in the background when the device is
 * online, and holds the state the row listeners act on. Unlike in StoryFragment, the list, adapter
 * and empty-message view are instance fields, so ItemActionListener reaches them through the
 * adapter's owner. ItemActionListener writes selectedQuestionId before a delete is confirmed, and
 * FeedbackUpdateThread reads it when it posts. Loading follows the same pattern as StoryFragment:
 * a one-time progress dialog, then a BackgroundWorker reporting to a LoaderDoneHandler on the
 * caller's looper.
 */
package app.stories;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import handlers.LoaderDoneHandler;
import listeners.PagingScrollListener;
import adapters.CommunityListAdapter;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import app.feedback.CallbackDispatcher;
import app.forum.support.ForumItem;

import brinoria.matrimony_lib.Fragments.AdapterItemClickListener;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public class StoryListFragment extends Fragment {

    public static final int defaultCount = 0;
    /**
     * One list per fragment instance; ItemActionListener indexes into it with the row position
     * fixed when that listener was made.
     */
    public final ArrayList<ForumItem> storyList = new ArrayList<>();
    public TextView noMsgView;
    public ListView listView;
    public CommunityListAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public View footerView;
    public PagingScrollListener scrollListener;


    public final String tag = "MainActivity";
    public SQLiteDatabase database;
    public ProgressDialog progressDialog;
    public int loadState = 0;
    /**
     * selectedQuestionId is held as text because ItemActionListener stores the row's questionId
     * through string concatenation.
     */
    public String selectedQuestionId = "", themeColor = "";
    public String lastId = "0";
    public int offset = 0;
    public int count = 0;
    public int pageSize = 1;
    public int page = 0;

    public StoryListFragment() {
        // Required empty public constructor
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_story, container, false);
        swipeRefresh = view.findViewById(R.id.swiperefresh);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, brinoria.matrimony_lib.R.color.colorAccent,
                R.color.toolbar_color);
        // The database is the same "myDB" file StoryFragment opens.
        if (database == null || !database.isOpen()) {
            // Reopened only when the field is null or closed, so repeated view creation shares one
            // handle.
            database = getActivity().openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        }
        listView = view.findViewById(R.id.all_story_list);
        noMsgView = view.findViewById(R.id.no_msg);
        adapter = new CommunityListAdapter(this, 10);
        listView.setAdapter(adapter);
        // Loading starts only when AppUtils.isOnline returns true. Otherwise a short toast is shown and
        // nothing is loaded here.
        if (util.AppUtils.isOnline(getActivity())) {
            loadStories();
        } else {
            Toast.makeText(getActivity(),
                    "\u0b87\u0ba3\u0bc8\u0baf \u0b9a\u0bc7\u0bb5\u0bc8\u0baf\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd...",
                    Toast.LENGTH_SHORT).show();
        }
        footerView = ((LayoutInflater)
                getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.progress_bar_footer, null, false);
        swipeRefresh.setOnRefreshListener(new CallbackDispatcher(this, 9));
        listView.setOnScrollListener(scrollListener = new PagingScrollListener(this, 11));
        // Unlike StoryFragment, taps on whole list items are also handled, through
        // AdapterItemClickListener.
        listView.setOnItemClickListener(new AdapterItemClickListener(this, 7));
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Runs after onCreateView, so themeColor is still empty during the first load call. A
            // missing color key sets it to null.
            themeColor = args.getString("color");
        }
    }

    @Override
    public void onDestroy() {
        // The isOpen check avoids closing twice, and the field is cleared before super.onDestroy
        // runs.
        if (database != null && database.isOpen()) {
            database.close();
        }
        database = null;
        super.onDestroy();
    }

    public final void loadStories() {
        // Only a call made while loadState is 0 shows the non-cancelable dialog. It then sets
        // loadState to 1, so later calls go straight to the worker.
        if (loadState == 0) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(
                    "\u0bb5\u0bbf\u0ba9\u0bbe\u0b95\u0bcd\u0b95\u0bb3\u0bcd \u0ba4\u0bb0\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd "
                            + "\u0b9a\u0bc6\u0baf\u0bcd\u0b95\u0bbf\u0bb1\u0ba4\u0bc1 \u0b95\u0bbe\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            loadState = 1;
        }
        final LoaderDoneHandler handler = new LoaderDoneHandler(this, Looper.myLooper(), 9);
        // A new handler and worker are created on each call, and results reach the fragment
        // through the handler on the thread that called loadStories.
        new util.BackgroundWorker(13, this, handler).start();
    }
}
