/*
 * Shows the shared question list in a swipe-to-refresh ListView and, when the device is online,
 * starts loading it off the main thread. The rows live in a static list and the adapter in a
 * static field, so classes such as AnswerClickListener read them without a fragment reference.
 * loadStories shows a non-cancelable progress dialog on its first run and hands the work to a
 * BackgroundWorker, whose completion comes back through a LoaderDoneHandler bound to the calling
 * thread's looper. Refresh and scroll paging go through CallbackDispatcher and
 * PagingScrollListener.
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
import android.widget.ImageView;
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

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

import app.ui.PrefsHelper;

/**
 * Fragment listing questions.
 * Shows a progress dialog while the first load runs.
 */
public class StoryFragment extends Fragment {

    /**
     * Static and final, so every instance of the fragment shares the same list object, and its
     * contents outlive any single instance.
     */
    public static final ArrayList<ForumItem> storyList = new ArrayList<>();
    public static TextView noMsgView;
    public static ImageView imageView;
    public static CommunityListAdapter adapter;
    public final String tag = "MainActivity";
    public SQLiteDatabase database;
    public ListView listView;
    public SwipeRefreshLayout swipeRefresh;
    public int start = 0;
    public int limit = 0;

    public ProgressDialog progressDialog;
    public int loadingFlag = 0;
    public String color = "";
    public String lastId = "0";
    public View footerView;
    public PagingScrollListener scrollListener;
    public int page = 1;
    public int total = 0;
    public final PrefsHelper repository = new PrefsHelper();

    public StoryFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_story, container, false);
        swipeRefresh = view.findViewById(R.id.swiperefresh);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, brinoria.matrimony_lib.R.color.colorAccent,
                R.color.toolbar_color);
        // StoryListFragment opens the same "myDB" database.
        if (database == null || !database.isOpen()) {
            // The handle is opened only when it is missing or closed, so a recreated view reuses
            // an open database.
            database = getActivity().openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        }
        listView = view.findViewById(R.id.all_story_list);
        // Each time the view is created, the new adapter replaces the one in the static field.
        adapter = new CommunityListAdapter(this, 9);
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
        // Inflated with no parent, so it stays detached until something adds it to the list.
        footerView = ((LayoutInflater)
                getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.progress_bar_footer, null, false);
        swipeRefresh.setOnRefreshListener(new CallbackDispatcher(this, 8));
        // The scroll listener is kept in a field as well as being set on the list.
        listView.setOnScrollListener(scrollListener = new PagingScrollListener(this, 10));
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing the database and clearing the field lets the check in onCreateView open a fresh
        // handle.
        if (database != null) {
            database.close();
            database = null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Runs after onCreateView, so color is still empty while the first load starts. A
            // missing key sets it to null.
            color = args.getString("color");
        }
    }

    public final void loadStories() {
        // The flag becomes 1 right after the dialog is shown, so later calls skip the dialog while
        // the flag stays 1.
        if (loadingFlag == 0) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(
                    "\u0bb5\u0bbf\u0ba9\u0bbe\u0b95\u0bcd\u0b95\u0bb3\u0bcd \u0ba4\u0bb0\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0b95\u0bbf\u0bb1\u0ba4\u0bc1 "
                            + "\u0b95\u0bbe\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            loadingFlag = 1;
        }
        final LoaderDoneHandler handler = new LoaderDoneHandler(this, Looper.myLooper(), 8);
        new util.BackgroundWorker(12,
                this, handler).start();
    }
}
