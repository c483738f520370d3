/*
 * Shows a pull-to-refresh, paged list of stories and starts background work through
 * PostAreaThread, whose result comes back through a UiHandler built on the calling thread's
 * looper. onCreateView inflates the layout, opens the local myDB database, attaches the adapter
 * and the refresh, paging-scroll and item-click listeners, and starts the first load only when the
 * device is online. loadStories, submitStory and submitStoryWithProgress each pass one request
 * code (0, 1 or 2) to both the thread and its handler, so the handler can tell which request
 * finished. The public fields hold the paging, search and progress state, which the constructor
 * sets to its starting values.
 */
package app.feedback;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import listeners.PagingScrollListener;
import adapters.CommunityListAdapter;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import util.AppUtils;

import app.dispatch.ActionRouter;
import app.ui.PrefsHelper;
import app.budget.SpinnerItemClickListener;

import java.util.ArrayList;
import java.util.List;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public class AllStoryFragment extends Fragment {
    public static final int DEFAULT_FLAG = 0;

    public final String tagName = "MainActivity";
    public ProgressDialog progressDialog;
    public final ArrayList items = new ArrayList<>();

    public List list;
    public String searchQuery;
    public String filterText;
    public String sortOrder;
    public String titleText;
    public final PrefsHelper helper = new PrefsHelper();
    public String currentId;

    public String contentType;
    public String subtitle;
    public String keyword;

    public int offset;
    public int retryCount;
    public int pageNumber;
    public int totalPages;
    public int progressShown;
    public int mode;
    public static final int loadMode = 0;
    public Dialog dialog;

    /**
     * Starts request 0. Looper.myLooper() binds the handler to the calling thread, so this must
     * run on a thread that has a looper, normally the main thread.
     */
    public final void loadStories() {
        // The loading dialog is only shown for the first load
        if (this.progressShown == 0) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("கட்டுரைகள் தரவிறக்கம் செய்கிறது காத்திருக்கவும்...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            // Once the flag is 1, later calls skip the dialog and only start another thread.
            this.progressShown = 1;
        }
        new PostAreaThread(this, new UiHandler(this, Looper.myLooper(), 0), 0).start();
    }

    public View footerView;
    public PagingScrollListener scrollListener;
    public ListView storyList;
    public SwipeRefreshLayout swipeRefresh;
    public SQLiteDatabase database;
    public CommunityListAdapter adapter;

    /**
     * Paging starts at page 1 with offset 0 and no known total. The text filters are empty strings
     * rather than null, contentType is "article" and currentId is "0".
     */
    public AllStoryFragment() {
        this.currentId = "0";
        this.offset = 0;
        this.retryCount = 0;
        this.pageNumber = 1;
        this.totalPages = 0;
        this.progressShown = 0;
        this.searchQuery = "";
        this.filterText = "";
        this.sortOrder = "";
        this.titleText = "";
        this.contentType = "article";
        this.subtitle = "";
        this.keyword = "";
        this.selectedPosition = 0;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public int selectedPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_story, container, false);
        this.dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        swipeRefresh = view.findViewById(R.id.swiperefresh);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, brinoria.matrimony_lib.R.color.colorAccent, R.color.toolbar_color);
        // The database is opened once and reused when the view is created again.
        if (this.database == null || !this.database.isOpen()) {
            this.database = getActivity().openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        }
        storyList = view.findViewById(R.id.all_story_list);
        adapter = new CommunityListAdapter(this,4);
        storyList.setAdapter(adapter);

        // Offline, the user gets only a toast and the list stays empty. The listeners below are
        // attached either way.
        if (AppUtils.isOnline(getActivity())) {
            loadStories();
        } else {
            Toast.makeText(getActivity(), "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();

        }

        final LayoutInflater inflater1 = (LayoutInflater) getActivity()
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        // The footer is inflated without a parent and is not added to the list here. It is only
        // kept in footerView.
        footerView = inflater1.inflate(R.layout.progress_bar_footer, null, false);

        swipeRefresh.setOnRefreshListener(new ActionRouter(this,29));
        // The paging listener is also stored in scrollListener, so it can be reached after it is
        // attached.
        storyList.setOnScrollListener(scrollListener = new PagingScrollListener(this,3));

        storyList.setOnItemClickListener(new SpinnerItemClickListener(1));
        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getArguments();
    }

    /**
     * Starts request 1. The dialog is set up but not shown here, unlike in
     * submitStoryWithProgress.
     */
    public final void submitStory() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("பதிவேற்றம் செய்கிறது காத்திருக்கவும்...");
        progressDialog.setCancelable(false);

        new PostAreaThread(this, new UiHandler(this, Looper.myLooper(), 1), 1).start();
    }

    /**
     * Same as submitStory, but it shows the non-cancelable dialog before starting the thread with
     * request code 2.
     */
    public final void submitStoryWithProgress() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("பதிவேற்றம் செய்கிறது காத்திருக்கவும்...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        new PostAreaThread(this, new UiHandler(this, Looper.myLooper(), 2), 2).start();
    }
}
