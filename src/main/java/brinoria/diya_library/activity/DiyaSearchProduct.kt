/*
 * Runs a product search screen that fetches products from the server through Retrofit, shows them
 * in a two-column grid and pages in more results as the user scrolls to the end. firstLoad empties
 * the shared list and attaches a fresh RecyclerViewAdapter on each answer. That adapter's scroll
 * listener calls back into the activity, which appends a null placeholder and calls loadMore, and
 * loadMore swaps the placeholder for the next page. The activity and adapter share
 * arrayListDiyaProduct by reference, along with the search and load_more flags and
 * DiyaMainPage.load_resume, which item taps set and onResume reads. Cart and wishlist actions go
 * to the server for registered users, and the wishlist falls back to a local SQLite table
 * otherwise.
 */
package brinoria.diya_library.activity

import com.google.android.material.snackbar.Snackbar

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import java.util.ArrayList
import java.util.HashMap

import brinoria.diya_library.DiyaSharedPreference
import brinoria.diya_library.R
import brinoria.diya_library.UseMe
import brinoria.diya_library.UseString
import brinoria.diya_library.anim_wishlist.LikeButton
import brinoria.diya_library.anim_wishlist.OnLikeListener
import brinoria.diya_library.pojo.DiyaCartWishlist
import brinoria.diya_library.pojo.DiyaProduct
import brinoria.diya_library.rectrofit.DiyaAPIInterface
import brinoria.diya_library.rectrofit.DiyaRetrofitInstance
import brinoria.diya_library.register.DiyaActivityMobileVerify
import com.facebook.shimmer.ShimmerFrameLayout

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every lateinit view field is assigned in onCreate, so callbacks and the adapter may use these
 * fields only after onCreate has run.
 */
class DiyaSearchProduct : AppCompatActivity() {

    /**
     * Holds only 0 or 1; the load-more listener sets it just before calling loadMore.
     */
    var load_more = 0
    /**
     * Set to 1 after the user submits a query from the search card or the keyboard, and to 0 when
     * refresh or Retry clears the field. It decides whether firstLoad shows a blocking progress
     * dialog and whether loadMore sends the typed text or an empty search_key.
     */
    var search: Int = 0
    /**
     * Request code for the speech recognizer started by searchVoice; onActivityResult acts only on
     * results that carry 2525.
     */
    var REQUEST_CODE: Int = 2525
    /**
     * Null until the first successful firstLoad response, and replaced by a new adapter on each
     * one after that, hence the safe calls before then.
     */
    var recyclerViewAdapter: RecyclerViewAdapter? = null
    var diyaSharedPreference = DiyaSharedPreference()
    lateinit var search_edit: AppCompatEditText
    lateinit var layout_menu: RelativeLayout
    lateinit var layout_warning: RelativeLayout
    /**
     * Backing list for the grid, passed by reference to the adapter so both see the same entries.
     * It holds products in server order, plus a single trailing null while a page is loading,
     * which the adapter draws as the footer or loading row.
     */
    var arrayListDiyaProduct = ArrayList<DiyaProduct?>()
    lateinit var recyclerView: RecyclerView
    var diyaApiInterface: DiyaAPIInterface? = null
    lateinit var warning_imageView: ImageView
    lateinit var warning_text: TextView
    lateinit var warning_text_click: TextView
    lateinit var card_search: CardView
    lateinit var parentLayout: RelativeLayout
    lateinit var mShimmerViewContainer: ShimmerFrameLayout
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Local database whose wishlist table is used instead of the server when the user is not
     * registered.
     */
    lateinit var sqLiteDatabase: SQLiteDatabase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.diya_layout_search)

        search_edit = findViewById(R.id.search_edit)
        // Opens a private database, creating the file if it is absent; no table is created in this
        // class, so the wishlist table queried by the adapter must already exist in it.
        sqLiteDatabase = this.openOrCreateDatabase("diya_database", Context.MODE_PRIVATE, null)
        card_search = findViewById(R.id.card_search)
        parentLayout = findViewById(R.id.parentLayout)
        layout_menu = findViewById(R.id.layout_menu)
        layout_warning = findViewById(R.id.layout_warning)
        mShimmerViewContainer = findViewById(R.id.shimmer_view_container)
        recyclerView = findViewById(R.id.recyclerView)
        // GridLayoutManager extends LinearLayoutManager, which is what lets the adapter's init
        // cast this manager to LinearLayoutManager for its end-of-list checks.
        recyclerView.layoutManager = GridLayoutManager(this, 2)

        // Created once here; every request from this activity and its adapter goes through this
        // interface.
        diyaApiInterface = DiyaRetrofitInstance.getInstance().create(DiyaAPIInterface::class.java)

        warning_text_click = findViewById(R.id.warning_text_click)
        warning_text = findViewById(R.id.warning_text)
        warning_imageView = findViewById(R.id.warning_imageView)
        warning_imageView.setImageResource(R.drawable.diya_image_cart_empty)

        // Retry resets to the empty-query listing by clearing the field and the search flag before
        // firstLoad, so the request goes out with an empty search_key.
        warning_text_click!!.setOnClickListener {
            if (UseMe.isNetworkAvailable(it.context)) {
                search = 0
                search_edit.setText("")
                layout_menu.visibility = View.VISIBLE
                layout_warning.visibility = View.GONE
                firstLoad()
            } else {
                Snackbar.make(parentLayout, UseString.NET_CHECK, Snackbar.LENGTH_SHORT).show()
            }
        }

        // Starts disabled and dimmed because the field starts empty; the TextWatcher below keeps
        // its enabled state and alpha in step with the trimmed text.
        card_search.isEnabled = false
        card_search.alpha = 0.5f
        card_search.setOnClickListener {
            if (UseMe.isNetworkAvailable(it.context)) {
                // The trim predicate drops every leading and trailing character up to and
                // including the space character, so a query made only of spaces or control
                // characters counts as empty.
                if (search_edit.text.toString().trim { it <= ' ' }.isEmpty()) {
                    UseMe.toast_center(this@DiyaSearchProduct, "Enter product to search")
                } else {
                    UseMe.hideKeyboardFrom(it.context, it)
                    search = 1
                    layout_menu.visibility = View.VISIBLE
                    layout_warning.visibility = View.GONE
                    firstLoad()
                }
            } else {
                // When offline, the results area is swapped for the warning panel, whose Retry
                // text runs the click listener set above.
                layout_menu.visibility = View.GONE
                layout_warning.visibility = View.VISIBLE
                warning_imageView.setImageResource(R.drawable.diya_image_net_check)
                warning_text.text = UseString.NET_CHECK_LOAD
                warning_text_click.text = "Retry"
            }
        }

        search_edit.requestFocus()
        search_edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Runs after every edit, including the setText calls made by refresh, Retry and
                // the voice dialog, so clearing the field there also disables the search card.
                if (s.toString().trim { it <= ' ' }.isEmpty()) {
                    card_search!!.isEnabled = false
                    card_search!!.alpha = 0.5f
                } else {
                    card_search!!.isEnabled = true
                    card_search!!.alpha = 1f
                }
            }
        })

        // Applies the same checks as the search card, but is reached from the keyboard's search
        // action.
        search_edit.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (UseMe.isNetworkAvailable(v.context)) {
                    if (search_edit.text.toString().trim { it <= ' ' }.isEmpty()) {
                        search_edit.requestFocus()
                        UseMe.toast_center(this@DiyaSearchProduct, "Enter product to search")
                    } else {
                        UseMe.hideKeyboardFrom(v.context, v)
                        layout_menu.visibility = View.VISIBLE
                        layout_warning.visibility = View.GONE
                        search = 1
                        firstLoad()
                    }
                } else {
                    layout_menu.visibility = View.GONE
                    layout_warning.visibility = View.VISIBLE
                    warning_imageView.setImageResource(R.drawable.diya_image_net_check)
                    warning_text.text = UseString.NET_CHECK_LOAD
                    warning_text_click.text = "Retry"
                }
                // Returning false leaves the action unconsumed, so the IME's default handling
                // still runs; other action ids fall through to the same result.
                return@setOnEditorActionListener false
            }
            false
        }

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        swipeRefreshLayout!!.setColorSchemeResources(R.color.app_theme_color, R.color.app_theme_color, R.color.app_theme_color)
        // Pull to refresh clears the query the same way Retry does. When offline, the spinner is
        // stopped here because no request callback will stop it; when online, firstLoad's
        // callbacks clear isRefreshing.
        swipeRefreshLayout!!.setOnRefreshListener {
            if (UseMe.isNetworkAvailable(this)) {
                recyclerViewAdapter?.notifyDataSetChanged()
                search = 0
                search_edit.setText("")
                layout_menu.visibility = View.VISIBLE
                layout_warning.visibility = View.GONE
                firstLoad()
            } else {
                swipeRefreshLayout!!.isRefreshing = false
                Snackbar.make(parentLayout, UseString.NET_CHECK, Snackbar.LENGTH_SHORT).show()
            }
        }

        // The first load always runs with search 0 and an empty field, so it sends an empty
        // search_key and shows only the shimmer, without the progress dialog.
        if (UseMe.isNetworkAvailable(this)) {
            layout_menu.visibility = View.VISIBLE
            layout_warning.visibility = View.GONE
            firstLoad()
        } else {
            layout_menu.visibility = View.GONE
            layout_warning.visibility = View.VISIBLE
            warning_imageView.setImageResource(R.drawable.diya_image_net_check)
            warning_text.text = UseString.NET_CHECK_LOAD
            warning_text_click.text = "Retry"
        }
    }

    /**
     * The wishlist icon sets load_resume to 1, and the other item actions set it to 0. A 1 here
     * clears the flag and refetches the list, without a network check. Otherwise a rebind makes
     * each row re-read wishlist_in, cart_list_in and the local wishlist table.
     */
    public override fun onResume() {
        super.onResume()
        if (DiyaMainPage.load_resume == 1) {
            DiyaMainPage.load_resume = 0
            firstLoad()
        } else {
            recyclerViewAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Starts the platform speech recognizer with the free-form model. Any exception while starting
     * it is swallowed, such as there being no activity to handle the intent, and the tap then does
     * nothing.
     */
    fun searchVoice(view: View) {
        try {
            val speech = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            speech.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            startActivityForResult(speech, REQUEST_CODE)
        } catch (e: Exception) {
        }

    }

    /**
     * Shows the recognizer's candidate phrases in a dialog, and picking one puts it in the search
     * field with the cursor at its end. Through the TextWatcher this only enables the search card;
     * the user still has to submit. Cancelled results and other request codes go straight to
     * super, and both reads of data assume it is non-null for RESULT_OK.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            println("==== result " + data!!.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS))
            val dialog = Dialog(this)
            dialog.setContentView(R.layout.diya_layout_dialog_search_key)
            dialog.setTitle("Select Matching Text")
            val text_matches = dialog.findViewById<ListView>(R.id.list)
            val stss = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            text_matches.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, stss!!)
            text_matches.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                search_edit.setText(stss[position])
                search_edit.setSelection(stss[position].length)
                dialog.dismiss()
            }
            // Skips showing the dialog when the activity is already finishing.
            if (!this.isFinishing) {
                dialog.show()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Starts a listing from scratch by emptying the shared list, resetting load_more and asking
     * for the first page. Because the list was just cleared, limit is always sent as "0". Each
     * successful response builds and attaches a new adapter whose init clears earlier scroll
     * listeners, so only the newest adapter drives paging.
     */
    private fun firstLoad() {
        load_more = 0
        arrayListDiyaProduct.clear()
        recyclerViewAdapter?.notifyDataSetChanged()
        val dialog = ProgressDialog(this)
        // The non-cancelable dialog appears only while search is 1, including an onResume reload
        // after a submitted query; otherwise the shimmer alone marks loading.
        if (search == 1) {
            dialog.setMessage("Loading...")
            dialog.setCancelable(false)
            dialog.show()
        }
        mShimmerViewContainer.startShimmer()
        mShimmerViewContainer.visibility = View.VISIBLE
        val hashMap = HashMap<String, String>()
        hashMap["action"] = "get_search_key"
        // Sends whatever is in the field whatever the value of search, unlike loadMore, which
        // sends the text only when search is 1.
        hashMap["search_key"] = search_edit.text.toString().trim { it <= ' ' }
        hashMap["limit"] = "" + arrayListDiyaProduct.size
        // Each value is concatenated onto "", so a null preference value is sent as the text
        // "null" rather than as a null map entry.
        hashMap["mobileno"] = "" + diyaSharedPreference.getString(this, "USER_MOBILE")
        hashMap["from_app"] = "" + diyaSharedPreference.getString(this, "USER_APP")
        hashMap["lang"] = "" + diyaSharedPreference.getString(this, "USER_LANGUAGE")
        hashMap["user_id"] = "" + diyaSharedPreference.getString(this, "USER_ID")
        println("==arun 123456 ")
        println("==limit " + arrayListDiyaProduct.size)
        println("==send data $hashMap")
        // Retrofit delivers both callbacks on the Android main thread, which is why they touch
        // views directly.
        diyaApiInterface!!.getProduct(hashMap).enqueue(object : Callback<List<DiyaProduct>> {
            // On failure the list stays empty and any previously attached adapter keeps showing
            // it; only the loading indicators are cleared.
            override fun onFailure(call: Call<List<DiyaProduct>>, t: Throwable) {
                mShimmerViewContainer.stopShimmer()
                mShimmerViewContainer.visibility = View.GONE
                swipeRefreshLayout.isRefreshing = false
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                System.err.println(t)
                println("====getStaff $t")
                call.cancel()
            }

            override fun onResponse(call: Call<List<DiyaProduct>>, response: Response<List<DiyaProduct>>) {
                mShimmerViewContainer!!.stopShimmer()
                mShimmerViewContainer!!.visibility = View.GONE
                swipeRefreshLayout.isRefreshing = false
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                // body() is null for a non-2xx response; a null body or an empty list changes
                // nothing beyond hiding the indicators.
                val getStaff = response.body()
                if (getStaff != null) {
                    if (getStaff.isNotEmpty()) {
                        // Only the first element's status is checked, case-insensitively. When it
                        // is not Success no products are added, yet a new adapter is still
                        // attached over the empty list.
                        if (getStaff[0]!!.status.equals("Success", ignoreCase = true)) {
                            arrayListDiyaProduct.addAll(getStaff)
                        }
                        recyclerViewAdapter = RecyclerViewAdapter(this@DiyaSearchProduct, arrayListDiyaProduct, recyclerView)
                        recyclerView.adapter = recyclerViewAdapter
                        // Switches the placeholder row to the footer layout once the first page
                        // has brought products; after an empty result the loading layout would be
                        // used instead.
                        if (arrayListDiyaProduct.size > 0) {
                            recyclerViewAdapter!!.setLoadNoData(1)
                        }
                        recyclerViewAdapter?.setOnLoadMoreListener(object : DiyaOnLoadMoreListener {
                            // The no-argument form is routed to the false case, which does nothing
                            // here.
                            override fun onLoadMore() = onLoadMore(false)

                            // The adapter's scroll listener calls this with true when the last row
                            // is in view. Paging is tried only with at least 10 entries, so a
                            // first page shorter than that is treated as the whole result. The
                            // null appended here becomes the footer or loading row until loadMore
                            // removes it.
                            override fun onLoadMore(isLastPage: Boolean) {
                                if (isLastPage) {
                                    if (!recyclerViewAdapter!!.isLoading && arrayListDiyaProduct.size > 9) {
                                        arrayListDiyaProduct.add(null)
                                        // tt is the list size after the placeholder was appended,
                                        // for example 11 for ten products.
                                        val tt = arrayListDiyaProduct.size
                                        recyclerViewAdapter!!.notifyItemInserted(tt)
                                        // load_more lets only one loadMore request run at a time.
                                        // It is set back to 0 on a successful page or a failed
                                        // request, and firstLoad also resets it.
                                        if (load_more == 0) {
                                            load_more = 1
                                            loadMore()
                                        } else {
                                            recyclerViewAdapter!!.notifyItemRemoved(tt)
                                        }
                                    }
                                }
                            }
                        })
                    }
                }
            }
        })
    }

    /**
     * Fetches the next page. limit is the size minus one, which leaves out the trailing
     * placeholder: ten products plus the placeholder give a size of 11 and a limit of "10".
     * search_key depends on the search flag, not on whatever the field holds now.
     */
    fun loadMore() {
        println("==load more1 " + arrayListDiyaProduct.size)
        val hashMap = HashMap<String, String>()
        hashMap["action"] = "get_search_key"
        if (search == 1) {
            hashMap["search_key"] = search_edit.text.toString().trim { it <= ' ' }
        } else {
            hashMap["search_key"] = ""
        }
        hashMap["limit"] = "" + (arrayListDiyaProduct.size - 1)
        hashMap["mobileno"] = "" + diyaSharedPreference.getString(this, "USER_MOBILE")
        hashMap["from_app"] = "" + diyaSharedPreference.getString(this, "USER_APP")
        hashMap["lang"] = "" + diyaSharedPreference.getString(this, "USER_LANGUAGE")
        hashMap["user_id"] = "" + diyaSharedPreference.getString(this, "USER_ID")
        diyaApiInterface!!.getProduct(hashMap).enqueue(object : Callback<List<DiyaProduct>> {
            // On failure the placeholder is removed only if it is still the last entry. isLoading
            // and load_more are then cleared so the next scroll to the end can try again.
            override fun onFailure(call: Call<List<DiyaProduct>>, t: Throwable) {
                println("====getStaff $t")
                call.cancel()
                if (arrayListDiyaProduct.isNotEmpty() && arrayListDiyaProduct[arrayListDiyaProduct.size - 1] == null) {
                    arrayListDiyaProduct.removeAt(arrayListDiyaProduct.size - 1)
                    recyclerViewAdapter!!.notifyItemRemoved(arrayListDiyaProduct.size)
                }
                recyclerViewAdapter!!.setLoaded()
                load_more = 0
            }

            override fun onResponse(call: Call<List<DiyaProduct>>, response: Response<List<DiyaProduct>>) {
                val getStaff = response.body()
                if (getStaff != null) {
                    if (getStaff!!.size > 0) {
                        // Unlike the check in firstLoad, this comparison is case-sensitive.
                        if (getStaff[0]!!.status == "Success") {
                            // Drops the last entry, which is expected to be the placeholder added
                            // before this call, before the new page is appended. notifyItemRemoved
                            // receives the size after removal, which equals the removed index.
                            if (arrayListDiyaProduct.size != 0) {
                                arrayListDiyaProduct.removeAt(arrayListDiyaProduct.size - 1)
                                recyclerViewAdapter!!.notifyItemRemoved(arrayListDiyaProduct.size)
                            }
                            arrayListDiyaProduct.addAll(getStaff)
                            // setLoaded clears isLoading, and load_more is cleared below, so the
                            // next time the user reaches the end another page can be requested.
                            recyclerViewAdapter!!.setLoaded()
                            recyclerViewAdapter!!.notifyDataSetChanged()
                            println("==load more123 " + arrayListDiyaProduct!!.size)
                            load_more = 0
                        } else {
                            // A non-Success status only drops the last entry; isLoading and
                            // load_more keep their current values.
                            if (arrayListDiyaProduct.size != 0) {
                                arrayListDiyaProduct!!.removeAt(arrayListDiyaProduct.size - 1)
                                recyclerViewAdapter!!.notifyItemRemoved(arrayListDiyaProduct.size)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Binds the shared product list to the grid, drawing non-null entries as product cards and a
     * null entry as the placeholder row. Its init installs the scroll listener that reports the
     * end through mDiyaOnLoadMoreListener. As an inner class it uses the activity's database,
     * preferences, API interface and parentLayout directly.
     */
    inner class RecyclerViewAdapter(
            var activity: Context, arrayListAdapter: ArrayList<DiyaProduct?>?, list: RecyclerView
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * VIEW_TYPE_ITEM (0) and VIEW_TYPE_LOADING (1) are the only values getItemViewType
         * returns.
         */
        private var VIEW_TYPE_ITEM = 0
        private val VIEW_TYPE_LOADING = 1
        /**
         * Not a view type but a switch set through setLoadNoData: 0 draws the placeholder with the
         * loading layout, and 1 draws it with the footer layout.
         */
        private var VIEW_TYPE_NO_DATA = 0
        var arrayListAdapter: ArrayList<DiyaProduct?>? = null
        /**
         * True from the moment the end is reached until setLoaded runs; while it is true, the
         * scroll listener reports onLoadMore(false) instead of true.
         */
        var isLoading: Boolean = false

        var lastVisibleItem: Int = 0
        var totalItemCount: Int = 0

        /**
         * With a threshold of 1, the end counts as reached when the last row is visible: ten rows
         * with last visible position 9 give 10 <= 9 + 1.
         */
        private val visibleThreshold = 1
        var mDiyaOnLoadMoreListener: DiyaOnLoadMoreListener? = null

        override fun getItemViewType(position: Int): Int {
            return if (arrayListAdapter!![position] == null) {
                VIEW_TYPE_LOADING
            } else VIEW_TYPE_ITEM
        }

        /**
         * The final else is not reached with the two values getItemViewType returns.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView: View
            return if (viewType == VIEW_TYPE_ITEM) {
                itemView = LayoutInflater.from(activity).inflate(R.layout.diya_layout_list_item_search, parent, false)
                DataViewHoldernew(itemView)
            } else if (viewType == VIEW_TYPE_LOADING) {
                if (VIEW_TYPE_NO_DATA == 0) {
                    itemView = LayoutInflater.from(activity).inflate(R.layout.diya_layout_item_loading, parent, false)
                    LoadingViewHolder(itemView)
                } else {
                    itemView = LayoutInflater.from(activity).inflate(R.layout.diya_layout_footer_layout, parent, false)
                    NoDataViewHolder(itemView)
                }
            } else {
                itemView = LayoutInflater.from(activity).inflate(R.layout.diya_layout_list_item_search, parent, false)
                DataViewHoldernew(itemView)
            }
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            // The click listeners below capture position at bind time and read the list at that
            // index when tapped, so a rebind after the list changes is what keeps them in step.
            if (viewHolder is DataViewHoldernew) {

                // The offer badge is hidden only for exactly "0" after trimming; any other value,
                // such as "15", shows "15% offer".
                if (arrayListAdapter!![position]!!.discountPercentage.trim { it <= ' ' } == "0") {
                    viewHolder!!.offer_txt!!.visibility = View.GONE
                } else {
                    viewHolder!!.offer_txt!!.text = arrayListAdapter!![position]!!.discountPercentage + "% offer"
                    viewHolder!!.offer_txt!!.visibility = View.VISIBLE
                }



                // Equal selling and list amounts mean there is no discount, so the struck-through
                // price and the savings line are hidden.
                if (arrayListAdapter!![position]!!.totalAmt.trim { it <= ' ' } == arrayListAdapter!![position]!!.proAmt.trim { it <= ' ' }) {
                    viewHolder!!.tot_amt_txt!!.visibility = View.GONE
                    viewHolder!!.save_txt!!.visibility = View.GONE
                } else {
                    viewHolder!!.tot_amt_txt!!.visibility = View.VISIBLE
                    viewHolder!!.save_txt!!.visibility = View.VISIBLE
                }


                viewHolder!!.title_txt!!.text = arrayListAdapter!![position]!!.title
                viewHolder!!.offer_txt!!.text = arrayListAdapter!![position]!!.discountPercentage + "% offer"
                viewHolder!!.title_txt!!.text = arrayListAdapter!![position]!!.title
                viewHolder!!.final_amt_txt!!.text = "\u20B9" + arrayListAdapter!![position]!!.totalAmt
                viewHolder!!.tot_amt_txt!!.text = Html.fromHtml("<strike> \u20B9" + arrayListAdapter!![position]!!.proAmt + "</strike>")
                // Savings equal the list amount minus the selling amount: proAmt "500" and
                // totalAmt "450" give "Save ₹50". Integer.parseInt needs both to be whole-number
                // strings without surrounding spaces; anything else throws NumberFormatException
                // during binding.
                viewHolder!!.save_txt!!.text = "Save \u20B9" + (Integer.parseInt(arrayListAdapter!![position]!!.proAmt) - Integer.parseInt(arrayListAdapter!![position]!!.totalAmt))

                // image holds comma-separated URLs, and only the first is shown. Trailing empty
                // pieces are dropped, so an empty field yields no element and firstOrNull gives
                // null.
                val images = arrayListAdapter!![position]!!.image.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // Images bypass the memory cache but are kept in the disk cache. The placeholder
                // and the error image are both the loading drawable, and dontTransform applies no
                // Glide transformation.
                Glide.with(activity)
                        .load(images.firstOrNull())
                        .placeholder(R.drawable.diya_image_loading)
                        .error(R.drawable.diya_image_loading)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .dontTransform()
                        .into(viewHolder.main_img)



                // Opening the detail screen sets load_resume to 0, so returning here only rebinds
                // instead of reloading.
                viewHolder.itemView.setOnClickListener {
                    DiyaMainPage.load_resume = 0
                    if (UseMe.isNetworkAvailable(activity)) {
                        val intent = Intent(it.context, DiyaProductView::class.java)
                        intent.putExtra("activity_from", "search")
                        intent.putExtra("product_id", arrayListAdapter!![position]!!.id)
                        startActivity(intent)
                    } else {
                        UseMe.toast_center(activity, UseString.NET_CHECK)
                    }
                }

                // Sets load_resume to 1 first, so the next onResume reloads the whole list even
                // after a local toggle. Registered users toggle on the server through addWishlist,
                // and everyone else toggles a row in the local wishlist table.
                viewHolder.fav_img1.setOnClickListener(View.OnClickListener {
                    DiyaMainPage.load_resume = 1
                    if (diyaSharedPreference.getString(activity, "USER_REG_STATUS") == "SUCCESS") {
                        if (UseMe.isNetworkAvailable(activity)) {
                            addWishlist(position, arrayListAdapter!![position]!!.wishlist_in, arrayListAdapter!![position]!!.id)
                        } else {
                            UseMe.toast_center(activity, UseString.NET_CHECK)
                        }
                    }else{
                        // A local toggle adds the id when no row exists for it and deletes the row
                        // when one does. Throughout this adapter diya_icon_unfav marks a
                        // wishlisted product and diya_icon_fav one that is not. The total row
                        // count is then stored under USER_WISHLIST_COUNT.
                        val id = arrayListAdapter!![position]!!.id
                        try {
                            val cursor = sqLiteDatabase.rawQuery("select * from wishlist where wishlist_id = ?", arrayOf("" + id))
                            cursor.moveToFirst()
                            if (cursor.count == 0) {
                                sqLiteDatabase.execSQL("Insert into wishlist (wishlist_id) values (?)", arrayOf<Any>("" + id))
                                viewHolder.fav_img1.setImageResource(R.drawable.diya_icon_unfav)
                                val snackbar = Snackbar.make(parentLayout, "Added to Wishlist", Snackbar.LENGTH_SHORT)
                                snackbar.setAction("Go to Wishlist", View.OnClickListener {
                                    if (UseMe.isNetworkAvailable(this@DiyaSearchProduct)) {
                                        startActivity(Intent(this@DiyaSearchProduct, DiyaMyWishList::class.java))
                                    } else {
                                        UseMe.toast_center(this@DiyaSearchProduct, UseString.NET_CHECK)
                                    }
                                })
                                snackbar.show()
                            } else {
                                sqLiteDatabase.execSQL("Delete from wishlist where wishlist_id = ?", arrayOf<Any>("" + id))
                                viewHolder.fav_img1.setImageResource(R.drawable.diya_icon_fav)
                                Snackbar.make(parentLayout, "Removed from Wishlist", Snackbar.LENGTH_SHORT).show()
                            }
                            // Counts every local wishlist row after the change; a failure here is
                            // only logged and does not undo the insert or delete.
                            try {
                                val cursor = sqLiteDatabase.rawQuery("select * from wishlist", null)
                                cursor.moveToFirst()
                                diyaSharedPreference.putInt(activity, "USER_WISHLIST_COUNT", cursor.count)
                                println("Error count : " + cursor.count)
                                cursor.close()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                println("Error : " + e.message)
                            }
                            // Closes the lookup cursor from the first query; the inner block
                            // closed its own cursor.
                            cursor.close()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            println("Error : " + e.message)
                        }
                    }
                })

                viewHolder.fav_img.setOnLikeListener(object : OnLikeListener {
                    override fun liked(v: LikeButton?) {
                    }

                    override fun unLiked(v: LikeButton?) {
                    }
                })

                // Buy now and Add to cart differ only in the i argument. With 1 the user stays
                // here and sees an "Added to cart" message, and with 0 the cart screen opens after
                // adding. When the label already reads "Go to cart", both open the cart without
                // making a request.
                viewHolder.text_buynow.setOnClickListener(View.OnClickListener {
                    DiyaMainPage.load_resume = 0
                    if (diyaSharedPreference.getString(activity, "USER_REG_STATUS") == "SUCCESS") {
                        if (UseMe.isNetworkAvailable(activity)) {
                            if (viewHolder.text_addtocart.text == "Go to cart") {
                                startActivity(Intent(activity, DiyaMyCard::class.java))
                            } else {
                                addCartlist(position, viewHolder.text_addtocart, 1, arrayListAdapter!![position]!!.id)
                            }
                        } else {
                            UseMe.toast_center(activity, UseString.NET_CHECK)
                        }
                    } else {
                        // Unregistered users are sent to mobile verification, with the product id
                        // saved under USER_ADD_TO_CART_ID before they leave.
                        if (UseMe.isNetworkAvailable(activity)) {
                            diyaSharedPreference.putString(activity, "USER_ADD_TO_CART_ID", arrayListAdapter!![position]!!.id)
                            val intent = Intent(activity, DiyaActivityMobileVerify::class.java)
                            intent.putExtra("click_from", "my_cart")
                            startActivity(intent)
                        } else {
                            UseMe.toast_center(activity, UseString.NET_CHECK)
                        }
                    }
                })

                // Follows the same flow as Buy now, but with i = 0.
                viewHolder.text_addtocart.setOnClickListener(View.OnClickListener {
                    DiyaMainPage.load_resume = 0
                    if (diyaSharedPreference.getString(activity, "USER_REG_STATUS") == "SUCCESS") {
                        if (UseMe.isNetworkAvailable(activity)) {
                            if (viewHolder.text_addtocart.text == "Go to cart") {
                                startActivity(Intent(activity, DiyaMyCard::class.java))
                            } else {
                                addCartlist(position, viewHolder.text_addtocart, 0, arrayListAdapter!![position]!!.id)
                            }
                        } else {
                            UseMe.toast_center(activity, UseString.NET_CHECK)
                        }
                    } else {
                        if (UseMe.isNetworkAvailable(activity)) {
                            diyaSharedPreference.putString(activity, "USER_ADD_TO_CART_ID", arrayListAdapter!![position]!!.id)
                            val intent = Intent(activity, DiyaActivityMobileVerify::class.java)
                            intent.putExtra("click_from", "my_cart")
                            startActivity(intent)
                        } else {
                            UseMe.toast_center(activity, UseString.NET_CHECK)
                        }
                    }
                })
                // The label is derived from cart_list_in on every bind, which is why addCartlist
                // updates the model and not only the TextView.
                if (arrayListAdapter!![position]!!.cart_list_in == "1") {
                    viewHolder.text_addtocart!!.text = "Go to cart"
                } else {
                    viewHolder.text_addtocart!!.text = "Add to cart"
                }


                // For registered users the icon follows the server field wishlist_in; for everyone
                // else each bind queries the local table through checkWishList.
                if (diyaSharedPreference.getString(activity, "USER_REG_STATUS") == "SUCCESS") {
                    println("== diya arun")
                    if (arrayListAdapter!![position]!!.wishlist_in == "1") {
                        viewHolder.fav_img1.setImageResource(R.drawable.diya_icon_unfav)
                    } else {
                        viewHolder.fav_img1.setImageResource(R.drawable.diya_icon_fav)
                    }
                } else {
                    val id = arrayListAdapter!![position]!!.id
                    checkWishList(id,viewHolder.fav_img1)
                }

            } else if (viewHolder is NoDataViewHolder) {
                // In the footer row the id_no text is hidden, and a Snackbar appears if the device
                // is offline when the row is bound.
                viewHolder!!.id_no!!.visibility = View.GONE
                if (!UseMe.isNetworkAvailable(activity)) {
                   Snackbar.make(parentLayout, UseString.NET_CHECK, Snackbar.LENGTH_SHORT).show()
                }
            } else if (viewHolder is LoadingViewHolder) {
                // The loading row is bound with its progress bar hidden.
                viewHolder!!.progressBar!!.visibility = View.GONE
            }
        }

        /**
         * Sets the icon from the local table: no row with this id shows diya_icon_fav, and a row
         * shows diya_icon_unfav. The icon is made visible either way, and the query runs on every
         * bind of an unregistered user's product row.
         */
        private fun checkWishList(id: String, fav_img: ImageView) {
            val cursor1 = sqLiteDatabase.rawQuery("select * from wishlist where wishlist_id = ?", arrayOf(id))
            cursor1.moveToFirst()
            if (cursor1.count == 0) {
                fav_img!!.visibility = View.VISIBLE
                fav_img.setImageResource(R.drawable.diya_icon_fav)
            } else {
                fav_img!!.visibility = View.VISIBLE
                fav_img.setImageResource(R.drawable.diya_icon_unfav)
            }
            cursor1.close()
        }

        /**
         * Views are looked up once per holder and reused each time the holder is rebound to
         * another position.
         */
        inner class DataViewHoldernew(view: View) : RecyclerView.ViewHolder(view) {
            var save_txt: TextView
            var title_txt: TextView
            var final_amt_txt: TextView
            var tot_amt_txt: TextView
            var text_buynow: TextView
            var text_addtocart: TextView
            var main_img: ImageView
            var fav_img1: ImageView
            var offer_txt: TextView
            var fav_img: LikeButton
            var card_remove: CardView

            init {
                save_txt = itemView.findViewById(R.id.save_txt)
                offer_txt = itemView.findViewById(R.id.offer_txt)
                fav_img1 = itemView.findViewById(R.id.fav_img1)
                fav_img = itemView.findViewById(R.id.fav_img)
                main_img = itemView.findViewById(R.id.main_img)
                title_txt = itemView.findViewById(R.id.title)
                final_amt_txt = itemView.findViewById(R.id.final_amt_txt)
                text_addtocart = itemView.findViewById(R.id.text_addtocart)
                text_buynow = itemView.findViewById(R.id.text_buynow)
                tot_amt_txt = itemView.findViewById(R.id.tot_amt_txt)
                card_remove = itemView.findViewById(R.id.card_remove)
            }
        }

        inner class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var progressBar: ProgressBar

            init {
                progressBar = itemView.findViewById(R.id.progressBar)
            }
        }

        inner class NoDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var id_no: TextView

            init {
                id_no = itemView.findViewById(R.id.id_no)
            }
        }

        /**
         * The count includes the placeholder row, since it is an entry in the list.
         */
        override fun getItemCount(): Int {
            return if (arrayListAdapter == null) 0 else arrayListAdapter!!.size
        }

        /**
         * Re-enables end-of-list reports from the scroll listener; the activity calls this when a
         * loadMore request ends.
         */
        fun setLoaded() {
            isLoading = false
        }

        /**
         * firstLoad calls this with 1 when the first page had products.
         */
        fun setLoadNoData(state: Int) {
            VIEW_TYPE_NO_DATA = state
        }

        fun setOnLoadMoreListener(mDiyaOnLoadMoreListener: DiyaOnLoadMoreListener?) {
            this.mDiyaOnLoadMoreListener = mDiyaOnLoadMoreListener
        }

        /**
         * The list reference is kept, not copied, so later adds and removes in the activity show
         * up here after a notify call.
         */
        init {
            this.arrayListAdapter = arrayListAdapter
            // The cast works because the activity uses a GridLayoutManager. The existing scroll
            // listeners, including those of any earlier adapter, are then cleared so that only
            // this adapter reports the end.
            val linearLayoutManager = list.layoutManager as LinearLayoutManager?

            list.clearOnScrollListeners()
            list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // RecyclerView also calls onScrolled after a layout pass with zero deltas, so
                    // a short list whose last row is visible reaches this check without any
                    // scrolling.
                    totalItemCount = linearLayoutManager!!.itemCount
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                    if (!isLoading && totalItemCount <= lastVisibleItem + visibleThreshold) {
                        // End has been reached
                        if (mDiyaOnLoadMoreListener != null) {
                            // The listener runs before isLoading is set to true on the next line,
                            // so the isLoading check inside onLoadMore sees the previous value.
                            // isLoading goes back to false only through setLoaded(), after a
                            // loadMore succeeds or fails.
                            mDiyaOnLoadMoreListener!!.onLoadMore(true)
                        }
                        isLoading = true
                    } else {
                        if (mDiyaOnLoadMoreListener != null) {
                            // Reports that the end has not been reached; the activity's listener
                            // ignores false.
                            mDiyaOnLoadMoreListener!!.onLoadMore(false)
                        }
                    }
                }
            })
        }

        /**
         * Posts an add_card request for quantity 1 behind a non-cancelable dialog. On Success the
         * model's cart_list_in becomes "1"; with i = 1 a Snackbar is shown and the given label
         * changes to "Go to cart", while any other i opens the cart screen. Failures and
         * non-Success statuses only close the dialog.
         */
        private fun addCartlist(position: Int, textAddtocart: TextView?, i: Int, id: String) {
            val dialog = ProgressDialog(activity)
            dialog.setMessage("Adding...")
            dialog.setCancelable(false)
            dialog.show()
            val hashMap = HashMap<String, String>()
            hashMap["action"] = "add_card"
            hashMap["pro_id"] = "" + id
            hashMap["mobileno"] = "" + diyaSharedPreference.getString(activity, "USER_MOBILE")
            hashMap["user_id"] = "" + diyaSharedPreference.getString(activity, "USER_ID")
            hashMap["lang_id"] = "" + diyaSharedPreference.getString(activity, "USER_LANGUAGE")
            hashMap["qty"] = "1"
            println("==pro_id $id")
            println("==mobileno " + diyaSharedPreference.getString(activity, "USER_MOBILE"))
            diyaApiInterface!!.getCartWishlist(hashMap).enqueue(object : Callback<List<DiyaCartWishlist>> {
                override fun onFailure(call: Call<List<DiyaCartWishlist>>, t: Throwable) {
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                    println("====getStaff $t")
                    call.cancel()
                }

                override fun onResponse(call: Call<List<DiyaCartWishlist>>, response: Response<List<DiyaCartWishlist>>) {
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                    val getStaff = response.body()
                    if (getStaff != null) {
                        if (getStaff.size > 0) {
                            if (getStaff[0].status == "Success") {
                                arrayListAdapter!![position]!!.cart_list_in = "1"
                                if (i == 1) {
                                    val snackbar = Snackbar.make(parentLayout, "Added to cart", Snackbar.LENGTH_SHORT)
                                    snackbar.show()
                                    textAddtocart!!.text = "Go to cart"
                                } else {
                                    startActivity(Intent(activity, DiyaMyCard::class.java))
                                }
                            }
                        }
                    }
                }
            })
        }

        /**
         * Toggles the server wishlist: a wishlist_in of "0" after trimming sends add_wishlist, and
         * any other value sends remove_favorite. The value used is the one read at tap time, and
         * the same test picks the message and the new model value on Success, after which
         * notifyDataSetChanged rebinds the icon. Nothing changes in the UI on failure.
         */
        fun addWishlist(position: Int, wishlist_in: String, id: String) {
            val hashMap = HashMap<String, String>()

            if (wishlist_in.trim { it <= ' ' } == "0") {
                hashMap["action"] = "add_wishlist"
            } else {
                hashMap["action"] = "remove_favorite"
            }
            hashMap["pro_id"] = "" + id
            hashMap["mobileno"] = "" + diyaSharedPreference.getString(activity, "USER_MOBILE")
            hashMap["user_id"] = "" + diyaSharedPreference.getString(activity, "USER_ID")
            hashMap["lang_id"] = "" + diyaSharedPreference.getString(activity, "USER_LANGUAGE")
            println("==pro_id $id")
            println("==status $wishlist_in")
            println("==mobileno " + diyaSharedPreference.getString(activity, "USER_MOBILE"))
            diyaApiInterface!!.getCartWishlist(hashMap).enqueue(object : Callback<List<DiyaCartWishlist>> {
                override fun onFailure(call: Call<List<DiyaCartWishlist>>, t: Throwable) {
                    println("====getStaff $t")
                    call.cancel()
                }

                override fun onResponse(call: Call<List<DiyaCartWishlist>>, response: Response<List<DiyaCartWishlist>>) {
                    val getStaff = response.body()
                    if (getStaff != null) {
                        if (getStaff.size > 0) {
                            if (getStaff[0].status == "Success") {
                                if (wishlist_in.trim { it <= ' ' } == "0") {
                                    Snackbar.make(parentLayout, "Added to Wishlist", Snackbar.LENGTH_SHORT).show()
                                    arrayListAdapter!![position]!!.wishlist_in = "1"
                                    notifyDataSetChanged()
                                } else {
                                    Snackbar.make(parentLayout, "Removed from Wishlist", Snackbar.LENGTH_SHORT).show()
                                    arrayListAdapter!![position]!!.wishlist_in = "0"
                                    notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }
            })
        }
    }
}
