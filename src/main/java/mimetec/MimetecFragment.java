/*
 * Hosts a paged list of posts with a category spinner and pull-to-refresh. It holds the state that
 * ContentLoaderThread, SpinnerSelectionListener and the paging scroll listener read and write.
 * loadPage starts a post load. The category list is fetched from onCreateView, and only when the
 * device is online at that point.
 */
package mimetec;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import listeners.PagingScrollListener;
import adapters.CommunityListAdapter;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import brinoria.diya_library.activity.MultiCallbackListener;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.kanoligal.Odagam_Mimetec_Activity;

public class MimetecFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;

    public AppCompatSpinner districtSpinner;
    public SwipeRefreshLayout refreshLayout;
    public ListView newsList;
    public View footerView;
    public ArrayAdapter listAdapter = null;
    public CommunityListAdapter pagingAdapter = null;
    /**
     * Raw ArrayLists used as parallel lists by post position: ids holds Integers and the other
     * three hold Strings. The post loader fills all four together.
     */
    public final ArrayList titles = new ArrayList<>();
    public final ArrayList ids = new ArrayList<>();
    public final ArrayList descriptions = new ArrayList<>();
    public final ArrayList youtubeIds = new ArrayList<>();
    /**
     * categories and categoryIds stay aligned by spinner position, with a fixed entry at index 0
     * that carries id 0.
     */
    public final ArrayList categories = new ArrayList<>();
    public final ArrayList categoryIds = new ArrayList<>();
    public final String logTag = "MainActivity";
    public int page = 1;
    public int offset = 0;
    /**
     * 0 means loadPage will show its progress dialog, and loadPage then sets it to 1. The spinner
     * listener sets it back to 0 on a category change.
     */
    public int loading = 0;
    public String selectedCategory = "";
    /**
     * Reset to "0" by the spinner listener; each post load moves it to the id of the last post
     * read.
     */
    public String lastId = "0";
    /**
     * Set to 1 by the post loader when a later page brings no posts. Set back to 0 by an empty
     * first page or a category change.
     */
    public int loadState = DEFAULT_VALUE;
    public int pendingCount = DEFAULT_VALUE;
    /**
     * Stays 0 until the spinner's first onItemSelected call. That call only flips it to 1, so the
     * initial selection does not reload.
     */
    public int spinnerInitialized = DEFAULT_VALUE;
    public PagingScrollListener scrollListener;


    @Override
    public final View onCreateView(
            final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.activity_mimetec, container, false);
        districtSpinner = view.findViewById(R.id.spinner_distict);
        refreshLayout = view.findViewById(R.id.swiperefresh);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, brinoria.matrimony_lib.R.color.colorAccent, R.color.toolbar_color);
        newsList = view.findViewById(R.id.news_list);
        TextView no_internet = view.findViewById(R.id.no_internet);

        if (util.AppUtils.isOnline(getActivity()) == true)
        {
            newsList.setVisibility(View.VISIBLE);
            no_internet.setVisibility(View.GONE);
        }
        else
        {
            newsList.setVisibility(View.GONE);
            no_internet.setVisibility(View.VISIBLE);

        }

        final LayoutInflater li = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
        footerView = li.inflate(R.layout.progress_bar_footer, null, false);
        // Kept in a field so the post loader can reset its requestedAt when a first page arrives.
        newsList.setOnScrollListener(scrollListener = new PagingScrollListener(this, 8));
        refreshLayout.setOnRefreshListener(new MultiCallbackListener(6, this, no_internet));
        districtSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(no_internet, DEFAULT_VALUE, this));

        // Categories load only when AppUtils.isOnline returns true at creation. Kind 1 sends both thread and
        // handler down their category branches.
        if (util.AppUtils.isOnline(getActivity()) == true)
        {
            FragmentHandler feedback = new FragmentHandler(this, Looper.myLooper(), 1);
            new ContentLoaderThread(this, feedback, 1).start();

        }

        return view;
    }

    /**
     * Call this on a thread with a Looper, normally the UI thread: the handler binds to
     * Looper.myLooper(), and the dialog is shown here. Only the first call after a reset shows the
     * dialog. Every call starts a new load with the current selectedCategory and lastId.
     */
    public final void loadPage()
    {
        if (loading == 0)
        {
            Odagam_Mimetec_Activity.progressDialog = new ProgressDialog(getActivity());
            Odagam_Mimetec_Activity.progressDialog.setMessage("காணொளி தரவிறக்கம் செய்கிறது காத்திருக்கவும்...");
            Odagam_Mimetec_Activity.progressDialog.setCancelable(false);
            Odagam_Mimetec_Activity.progressDialog.show();
            loading = 1;
        }

        FragmentHandler feedback = new FragmentHandler(this, Looper.myLooper(), DEFAULT_VALUE);
        new ContentLoaderThread(this, feedback, DEFAULT_VALUE).start();
    }

}
