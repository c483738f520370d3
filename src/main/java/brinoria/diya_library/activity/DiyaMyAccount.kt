/*
 * Shows the user's saved delivery addresses and lets them add, edit and delete addresses and pick
 * a primary one, talking to the server through DiyaAPIInterface. onCreate wires the views and
 * calls firstLoad, which fetches the account, refills arrayListMyAddress and builds a new
 * RecyclerViewAdapter. firstLoad also stores the primary address, the user name and the cart count
 * in DiyaSharedPreference. Each change (addUser, changePrimaryAddress, deleteAddress) posts a
 * request; when a body comes back while online it calls firstLoad again, which then shows the
 * toast chosen by flag_toast. The add and edit form is a bottom sheet built by dialogAddAddress,
 * and its field views are kept in activity fields so addUser can read them after the sheet closes.
 * The toolbar carries a cart badge and a customer support dialog that renders stored HTML in a
 * WebView.
 */
package brinoria.diya_library.activity

import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import com.google.android.material.snackbar.Snackbar

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.Locale

import brinoria.diya_library.DiyaSharedPreference
import brinoria.diya_library.R
import brinoria.diya_library.UseMe
import brinoria.diya_library.UseString
import brinoria.diya_library.pojo.DiyaMyAddress
import brinoria.diya_library.pojo.DiyaOtpCheck
import brinoria.diya_library.pojo.DiyaStateList
import brinoria.diya_library.pojo.DiyaStatePojo
import brinoria.diya_library.rectrofit.DiyaAPIInterface
import brinoria.diya_library.rectrofit.DiyaRetrofitInstance
import brinoria.diya_library.register.DiyaActivityMobileVerify
import brinoria.book.store.library.searchdialog.BrinoriaBookStore_ContactSearchDialogCompat
import com.facebook.shimmer.ShimmerFrameLayout

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("SpellCheckingInspection", "LocalVariableName")
class DiyaMyAccount : AppCompatActivity() {
    /**
     * Recreated on every successful firstLoad and null until the first one succeeds, which is why
     * the refresh handler checks it before notifying.
     */
    var recyclerViewAdapter: RecyclerViewAdapter? = null
    lateinit var recyclerView: RecyclerView
    lateinit var parentLayout: RelativeLayout
    lateinit var layout_warning: RelativeLayout
    lateinit var layout_menu: RelativeLayout
    lateinit var layout_add_address: LinearLayout
    lateinit var card_add_address: CardView
    lateinit var warning_imageView: ImageView
    lateinit var warning_text_click: TextView
    lateinit var warning_text: TextView
    var diyaApiInterface: DiyaAPIInterface? = null
    var diyaSharedPreference = DiyaSharedPreference()
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Address that the edit form reads from. firstLoad sets it to each row whose isPrimary is "1",
     * and changePrimaryAddress and deleteAddress point it at the tapped row. The edit path in
     * editDeleteDialog sets it to the row being edited just before dialogAddAddress opens, so the
     * form is filled from that row.
     */
    var myAddress: DiyaMyAddress.AddressDetail? = null
    /**
     * Tap guard for changing the primary address. It is 1 while a row tap's request is pending,
     * and changePrimaryAddress resets it to 0 on any response or failure.
     */
    var click = 0
    /**
     * Set to 1 when the state field is tapped. getState opens the picker after loading only when
     * this is 1.
     */
    var click_val = 0
    private var mShimmerViewContainer: ShimmerFrameLayout? = null
    /**
     * Backing list handed to RecyclerViewAdapter by reference, not copied, so clearing or
     * refilling it here changes what the adapter reports as soon as it is notified.
     */
    var arrayListMyAddress: ArrayList<DiyaMyAddress.AddressDetail> = ArrayList()
    lateinit var textCartItemCount: TextView
    /**
     * Menu saved by onCreateOptionsMenu and onPrepareOptionsMenu. A non-null value means the badge
     * view has been looked up, so updateBadge can run; onResume and firstLoad both check it first.
     */
    var defaultMenu: Menu? = null

    var toolbar: Toolbar? = null
    /**
     * Selects the toast firstLoad shows after a successful load: 0 shows none, 1 "updated", 2
     * "deleted" and 3 "added". It is set just before each change request and cleared by
     * pull-to-refresh, the first load and a radio-button primary change.
     */
    var flag_toast = 0
    /**
     * Caller tag from the launching intent. "my_place_order" switches the screen to the Change
     * Address title and hides every toolbar item.
     */
    var activity_from: String? = ""

    /**
     * Rows whose isPrimary is "1" in the last successful firstLoad, serialized with Gson into
     * ARRAY_USER_DETAILS. dialogAddAddress reloads it from that preference.
     */
    var arrayListUser = ArrayList<DiyaMyAddress.AddressDetail?>()
    /**
     * Form fields here and below are looked up again each time dialogAddAddress builds a sheet.
     * They stay referenced after the sheet closes, so addUser reads the values of the most recent
     * sheet.
     */
    var editTextName: AppCompatEditText? = null
    var editTextMobile: AppCompatEditText? = null
    var editTextEmail: AppCompatEditText? = null
    var text_add: TextView? = null
    /**
     * Shows the chosen state name. Its tag holds the state id, which addUser sends as "state".
     */
    var state_spinner: TextView? = null

    var editTextMobilealter: AppCompatEditText? = null
    var editTextAddress: AppCompatEditText? = null
    var editTextPincode: AppCompatEditText? = null
    var editTextDoor: AppCompatEditText? = null
    var editTextStreet: AppCompatEditText? = null
    var editTextTwon: AppCompatEditText? = null
    var editTextDistrict: AppCompatEditText? = null

    /**
     * States loaded by getState and reused by state_list on later taps; each entry pairs the
     * server id with the English name.
     */
    var state_arrayList = ArrayList<DiyaStatePojo>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.diya_layout_my_account)
        // Created once here. Every request method dereferences it with !!, so none of them may run
        // before onCreate.
        diyaApiInterface =
            DiyaRetrofitInstance.getInstance().create(DiyaAPIInterface::class.java)

        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setTitle("My Account")
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.diya_icon_back_arrow)
        val value = intent
        // If the extra is missing, activity_from is left without "my_place_order", so the screen
        // keeps the My Account title and full menu.
        if (value != null) {
            activity_from = value.getStringExtra("activity_from")
        }
        println("==diya activity_from $activity_from")

        if (activity_from == "my_place_order") {
            supportActionBar!!.setTitle("Change Address")
        } else {
            supportActionBar!!.setTitle("My Account")
        }

        mShimmerViewContainer = findViewById(R.id.shimmer_view_container)
        recyclerView = findViewById(R.id.recyclerView)
        // A one-column GridLayoutManager is a LinearLayoutManager subclass, which the adapter's
        // scroll listener casts the layout manager to.
        recyclerView.setLayoutManager(GridLayoutManager(this, 1))

        parentLayout = findViewById(R.id.parentLayout)
        layout_menu = findViewById(R.id.layout_menu)
        layout_warning = findViewById(R.id.layout_warning)
        card_add_address = findViewById(R.id.card_add_address)
        layout_add_address = findViewById(R.id.layout_add_address)
        warning_text_click = findViewById(R.id.warning_text_click)
        warning_text = findViewById(R.id.warning_text)
        warning_imageView = findViewById(R.id.warning_imageView)
        // The button's label doubles as its mode. "Shop now" (set after a non-success status)
        // leaves this screen for home; any other label ("Retry", "Try again") hides the panel and
        // reloads. When offline, only a snackbar is shown.
        warning_text_click.setOnClickListener { view ->
            if (UseMe.isNetworkAvailable(view.context)) {
                if (warning_text_click.getText().toString() == "Shop now") {
                    // DIRECT_APP 0 opens DiyaMainPage. Any other value opens the activity
                    // UseMe.getOpenActivity returns, and nothing happens if that is null. Both
                    // routes clear the task and finish this screen, so it does not remain under
                    // the new one.
                    if (diyaSharedPreference.getInt(
                            view.context,
                            "DIRECT_APP"
                        ) == 0
                    ) {
                        val intent = Intent(view.context, DiyaMainPage::class.java)
                        intent.flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intent.putExtra("activity_from", "home")
                        startActivity(intent)
                        finish()
                    } else {
                        if (UseMe.getOpenActivity(view.context) != null) {
                            val intent = Intent(
                                view.context,
                                UseMe.getOpenActivity(view.context)
                            )
                            intent.flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            intent.putExtra("activity_from", "home")
                            startActivity(intent)
                            finish()
                        }
                    }
                } else {
                    layout_menu.visibility = View.VISIBLE
                    layout_warning.visibility = View.GONE
                    layout_add_address.visibility = View.GONE
                    // The add section stays hidden here until firstLoad sets its visibility from
                    // the address count.
                    firstLoad(view.context)
                }
            } else {
                Snackbar.make(parentLayout, UseString.NET_CHECK, Snackbar.LENGTH_SHORT).show()
            }
        }

        // Opens the form in add mode. The empty edit_id and is_primary are passed unchanged
        // through to addUser.
        card_add_address.setOnClickListener { view ->
            if (!UseMe.isNetworkAvailable(view.context)) {
                UseMe.toast_center(view.context, UseString.NET_CHECK)
                return@setOnClickListener
            }
            dialogAddAddress(view.context, "add", "", "")
        }
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        swipeRefreshLayout.setColorSchemeResources(
            R.color.app_theme_color,
            R.color.app_theme_color,
            R.color.app_theme_color
        )

        // flag_toast is cleared first so a manual refresh shows no leftover success toast.
        swipeRefreshLayout.setOnRefreshListener {
            flag_toast = 0
            if (UseMe.isNetworkAvailable(this)) {
                // Redraws the rows from the current list; firstLoad clears it again when its
                // response arrives.
                if (recyclerViewAdapter != null) {
                    recyclerViewAdapter!!.notifyDataSetChanged()
                }
                layout_menu.visibility = View.VISIBLE
                layout_warning.visibility = View.GONE
                layout_add_address.visibility = View.VISIBLE
                firstLoad(this)
            } else {
                // The spinner is stopped here because firstLoad, which normally stops it, is not
                // called when offline.
                swipeRefreshLayout.isRefreshing = false
                layout_menu.visibility = View.GONE
                layout_warning.visibility = View.VISIBLE
                layout_add_address.visibility = View.GONE
                warning_imageView.setImageResource(R.drawable.diya_image_net_check)
                warning_text.text = UseString.NET_CHECK_LOAD
                warning_text_click.text = "Retry"
            }
        }
        // The first load mirrors the refresh handler: online starts firstLoad with no toast, and
        // offline shows the Retry panel.
        if (UseMe.isNetworkAvailable(this)) {
            flag_toast = 0
            layout_menu.visibility = View.VISIBLE
            layout_warning.visibility = View.GONE
            layout_add_address.visibility = View.GONE
            firstLoad(this)
        } else {
            layout_menu.visibility = View.GONE
            layout_warning.visibility = View.VISIBLE
            layout_add_address.visibility = View.GONE
            warning_imageView.setImageResource(R.drawable.diya_image_net_check)
            warning_text.text = UseString.NET_CHECK_LOAD
            warning_text_click.text = "Retry"
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.diya_toolmenu_account, menu)
        defaultMenu = menu
        val item = menu.findItem(R.id.action_phone)
        val search = menu.findItem(R.id.action_search)
        val carditem = menu.findItem(R.id.action_cart)
        // The order flow hides phone, search and cart. Otherwise search stays hidden while phone
        // and cart show.
        if (activity_from == "my_place_order") {
            item.isVisible = false
            search.isVisible = false
            carditem.isVisible = false
        } else {
            item.setVisible(true)
            search.isVisible = false
            carditem.isVisible = true
        }
        // The cart item uses a custom action view, and its clicks do not reach
        // onOptionsItemSelected by themselves, so the listener below forwards them.
        // textCartItemCount is assigned only here, and updateBadge depends on it.
        val actionView = carditem.actionView
        textCartItemCount =
            actionView!!.findViewById<View>(R.id.cart_badge) as TextView
        val animation = AnimationUtils.loadAnimation(this, R.anim.blink)
        textCartItemCount.startAnimation(animation)
        actionView.setOnClickListener { onOptionsItemSelected(carditem) }

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Each id gets its own if rather than else-if; only matching branches run, and super is always
     * called last.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        // If USER_REG_STATUS is not "SUCCESS", the user is sent to mobile verification tagged
        // "my_cart". Otherwise from_account is set to 1 before DiyaMyCard opens. Both routes need
        // the network, and offline only shows a toast.
        if (item.itemId == R.id.action_cart) {
            if (diyaSharedPreference.getString(this, "USER_REG_STATUS") != "SUCCESS") {
                if (UseMe.isNetworkAvailable(this)) {
                    val intet = Intent(this, DiyaActivityMobileVerify::class.java)
                    intet.putExtra("click_from", "my_cart")
                    startActivity(intet)
                } else {
                    UseMe.toast_center(
                        this,
                        UseString.NET_CHECK
                    )
                }
            } else {
                if (UseMe.isNetworkAvailable(this)) {
                    diyaSharedPreference.putInt(
                        this,
                        "from_account",
                        1
                    )
                    val intent =
                        Intent(this, DiyaMyCard::class.java)
                    startActivity(intent)
                } else {
                    UseMe.toast_center(
                        this,
                        UseString.NET_CHECK
                    )
                }
            }
        }

        if (item.itemId == R.id.action_phone) {
            callDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs after onCreateOptionsMenu and again whenever the menu is invalidated, keeping the badge
     * in step with the stored cart count.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        defaultMenu = menu
        updateBadge(menu)
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Redraws the badge when the screen comes back, for example from the cart, once the menu
     * exists.
     */
    override fun onResume() {
        super.onResume()
        if (defaultMenu != null) {
            updateBadge(defaultMenu!!)
        }
    }

    /**
     * Reads USER_CART_COUNT. A count of 0 hides the badge and stops its blink. Any other count
     * shows it blinking with the number; for example, 3 shows "3".
     */
    private fun updateBadge(menu: Menu) {
        println(
            "== diya cart count1 " + diyaSharedPreference.getInt(
                textCartItemCount.context,
                "USER_CART_COUNT"
            )
        )
        println(
            "== diya wishlist count1 " + diyaSharedPreference.getInt(
                textCartItemCount.context,
                "USER_WISHLIST_COUNT"
            )
        )
        if (diyaSharedPreference.getInt(textCartItemCount.context, "USER_CART_COUNT") == 0) {
            textCartItemCount.clearAnimation()
            textCartItemCount.visibility = View.GONE
        } else {
            textCartItemCount.visibility = View.VISIBLE
            val animation = AnimationUtils.loadAnimation(
                this,
                R.anim.blink
            )
            textCartItemCount.startAnimation(animation)
            textCartItemCount.text = "" + diyaSharedPreference
                .getInt(textCartItemCount.context, "USER_CART_COUNT")
        }
    }

    /**
     * Fetches the account with action my_account and the stored USER_ID, then rebuilds the list.
     * Every response path stops the shimmer and the refresh spinner. The success path also saves
     * USER_NAME, ARRAY_USER_DETAILS and USER_CART_COUNT and shows the toast picked by flag_toast.
     */
    private fun firstLoad(context: Context) {
        mShimmerViewContainer!!.startShimmer()
        mShimmerViewContainer!!.visibility = View.VISIBLE
        val map = HashMap<String, String>()
        map["action"] = "my_account"

        map["user_id"] = "" + diyaSharedPreference.getString(context, "USER_ID")

        println("Response send: $map")
        diyaApiInterface!!
            .getMyAccount(map)
            .enqueue(object : Callback<List<DiyaMyAddress>> {
                override fun onResponse(
                    call: Call<List<DiyaMyAddress>>,
                    response: Response<List<DiyaMyAddress>>
                ) {
                    println("Response get: " + Gson().toJson(response.body()))
                    // The list is cleared when the response arrives, and the adapter is told, so
                    // the addAll below leaves no stale rows.
                    arrayListMyAddress.clear()
                    recyclerViewAdapter?.notifyDataSetChanged()
                    if (response.body() != null) {
                        // The status of the first address record decides the outcome for the whole
                        // response. It is trimmed of spaces and control characters and lowercased,
                        // so " Success " still matches.
                        if (response.body()!![0].addressDetails[0].status.trim {
                                it <= ' '
                            }.lowercase(Locale.getDefault()) == "success") {
                            // The list was cleared at the start of onResponse, so after this it
                            // holds exactly the addresses of this response, in server order.
                            arrayListMyAddress.addAll(response.body()!![0].addressDetails)
                            // Rebuilt for each response so ARRAY_USER_DETAILS never carries a
                            // primary address from an earlier load.
                            arrayListUser.clear()
                            // For every row with isPrimary "1", the row is appended, the JSON is
                            // rewritten and USER_NAME is overwritten. With isPrimary values
                            // ["0","1","0"], row 1 alone is stored. With two such rows, both are
                            // stored and the name comes from the later one.
                            for (i in 0 until response.body()!![0].addressDetails.size) {
                                if (response.body()!![0].addressDetails[i].isPrimary.trim { it <= ' ' } == "1") {
                                    diyaSharedPreference
                                        .putString(
                                            context, "USER_NAME",
                                            "" + response.body()!![0].addressDetails[i].name
                                        )
                                    myAddress = arrayListMyAddress[i]
                                    arrayListUser.add(myAddress)
                                    val jsonUser = Gson().toJson(arrayListUser)
                                    diyaSharedPreference.putString(
                                        context,
                                        "ARRAY_USER_DETAILS",
                                        jsonUser
                                    )
                                }
                            }
                            // A new adapter on each success. Its init clears the RecyclerView's
                            // scroll listeners first, so listeners do not pile up across reloads.
                            recyclerViewAdapter = RecyclerViewAdapter(
                                context,
                                arrayListMyAddress,
                                recyclerView
                            )
                            recyclerView.adapter = recyclerViewAdapter
                            // Only the matching value shows a toast, and 0 shows none.
                            if (flag_toast == 1)
                                UseMe.toast_center(context,"Address updated successfully")
                            if (flag_toast == 2)
                                UseMe.toast_center(context,"Address deleted successfully")
                            if (flag_toast == 3)
                                UseMe.toast_center(context,"Address added successfully")

                            // The cart count comes from cartWishlist[0].cartItem, parsed from text
                            // with toInt. The badge is then redrawn if the menu exists.
                            diyaSharedPreference.putInt(
                                this@DiyaMyAccount,
                                "USER_CART_COUNT", response.body()!![0].cartWishlist[0].cartItem
                                    .toInt()
                            )
                            if (defaultMenu != null) {
                                updateBadge(defaultMenu!!)
                            }
                        } else {
                            // Non-success status: the list stays empty and the panel offers "Shop
                            // now", which the warning click handler treats as leaving for home
                            // rather than retrying.
                            layout_menu.visibility = View.GONE
                            layout_warning.visibility = View.VISIBLE
                            layout_add_address.visibility = View.GONE
                            warning_imageView.setImageResource(R.drawable.diya_image_wishlist_empty)
                            warning_text.text = "Your wishlist is empty!"
                            warning_text_click.text = "Shop now"
                        }
                    } else {
                        // A null body, such as an HTTP error whose body is not parsed, shows the
                        // generic message with "Try again", which reloads.
                        layout_menu.visibility = View.GONE
                        layout_warning.visibility = View.VISIBLE
                        layout_add_address.visibility = View.GONE
                        warning_imageView.setImageResource(R.drawable.diya_image_something_wrong)
                        warning_text.text = UseString.RESPONSE_MSG
                        warning_text_click.text = "Try again"
                    }
                    // Runs after all three outcomes. Three or more addresses hide and disable
                    // adding, while 2 keeps it enabled. After a non-success or null body the list
                    // was just cleared, so this branch shows the add section again.
                    if (arrayListMyAddress.size > 2) {
                        layout_add_address.visibility = View.GONE
                        card_add_address.setEnabled(false)
                        card_add_address.setAlpha(0.5f)
                    } else {
                        layout_add_address.visibility = View.VISIBLE
                        card_add_address.setEnabled(true)
                        card_add_address.setAlpha(1f)
                    }
                    // Shimmer and spinner stop only after the list, the panels and the add section
                    // are settled.
                    mShimmerViewContainer!!.stopShimmer()
                    mShimmerViewContainer!!.visibility = View.GONE
                    swipeRefreshLayout.isRefreshing = false
                }

                // Network or conversion failure: shows the "Try again" panel and restores the
                // title from activity_from. arrayListMyAddress is not cleared here, and the add
                // section's enabled state is left unchanged.
                override fun onFailure(call: Call<List<DiyaMyAddress>>, t: Throwable) {
                    call.cancel()
                    swipeRefreshLayout.isRefreshing = false
                    layout_menu.visibility = View.GONE
                    layout_warning.visibility = View.VISIBLE
                    layout_add_address.visibility = View.GONE
                    warning_imageView.setImageResource(R.drawable.diya_image_something_wrong)
                    warning_text.text = UseString.RESPONSE_MSG
                    warning_text_click.text = "Try again"
                    mShimmerViewContainer!!.stopShimmer()
                    mShimmerViewContainer!!.visibility = View.GONE
                    supportActionBar!!.setTitle(if (activity_from == "my_place_order") "Change Address" else "My Account")
                }
            })
    }

    /**
     * Loads the state list behind a non-cancellable progress dialog and replaces state_arrayList
     * entirely. The picker opens afterwards only when click_val is 1 and at least one state came
     * back. A null body just closes the dialog with no message.
     */
    private fun getState(context: Context) {
        val mProgressDialog = ProgressDialog(context)
        mProgressDialog.setMessage("Loading...")
        mProgressDialog.setCancelable(false)
        mProgressDialog.show()
        val map = HashMap<String, String>()
        map["action"] = "get_state"
        diyaApiInterface!!
            .getStateList(map)
            .enqueue(object : Callback<List<DiyaStateList>> {
                override fun onResponse(
                    call: Call<List<DiyaStateList>>,
                    response: Response<List<DiyaStateList>>
                ) {
                    if (response.body() != null) {
                        state_arrayList.clear()
                        for (i in 0 until response.body()!!.size) {
                            println("=== getCountry " + response.body()!![i].status)
                            println("=== getCountry " + response.body()!![i].id)
                            println("=== getCountry " + response.body()!![i].english)
                            // Keeps only the id and English name, the two values state_list shows
                            // and stores.
                            val state = DiyaStatePojo(
                                response.body()!![i].id,
                                response.body()!![i].english
                            )
                            state_arrayList.add(state)
                        }
                        if (click_val == 1 && state_arrayList.size != 0) {
                            state_list()
                        }
                    }
                    // Dismissed on both null and non-null bodies, after the picker has been
                    // requested.
                    mProgressDialog.dismiss()
                }

                override fun onFailure(call: Call<List<DiyaStateList>>, t: Throwable) {
                    mProgressDialog.dismiss()
                    call.cancel()
                    UseMe.toast_center(
                        context,
                        UseString.RESPONSE_MSG
                    )
                }
            })
    }

    /**
     * Searchable picker over state_arrayList. Choosing a state writes its name to state_spinner's
     * text and its id to the tag, which addUser later sends. An empty list opens nothing.
     */
    private fun state_list() {
        if (state_arrayList.isNotEmpty()) {
            BrinoriaBookStore_ContactSearchDialogCompat(
                this, "Select State", "Search State", null, state_arrayList
            ) { dialog, item, _ ->
                UseMe.hideKeyboardFrom(this, state_spinner)
                state_spinner!!.text = "" + item.state_name
                state_spinner!!.tag = "" + item.state_id
                dialog.dismiss()
            }.show()
        }
    }

    /**
     * Customer support dialog. It shows the stored USER_ANY_QUERIES HTML both in a WebView and,
     * through Html.fromHtml, in text_content.
     */
    fun callDialog() {
        val dialog = Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.diya_layout_dialog_call)

        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        val loading =
            dialog.findViewById<ImageView>(R.id.loading)
        val webview =
            dialog.findViewById<WebView>(R.id.webview)!!
        // Consuming long clicks keeps the WebView from starting text selection or a context menu.
        webview.setOnLongClickListener { true }

        val webSettings = webview.settings
        webSettings.javaScriptEnabled = true

        // Wraps the stored HTML in a page that declares a font face loaded from the app's asset
        // folder.
        webview.loadDataWithBaseURL(
            "",
            ("<!DOCTYPE html> <html>" + "<head><style> body { } table {  <font face='bamini' > " + "}</style>" + "<style>" + " @font-face { font-family:" + "'bamini'" + "; src: url(" + "'file:///android_asset/baamini.ttf'" + ")" + " } " + "</style> " + "</head> " + "<body >" + diyaSharedPreference.getString(
                this,
                "USER_ANY_QUERIES"
            ) + "</body>" + "</html>"), "text/html", "utf-8", null
        )

        // Force-dark follows UseMe.isDarkModeOn. On API 29 and up, the compat call is tried first
        // and falls back to the framework setter if it throws. Below API 29, the compat call is
        // used only when the WebView reports FORCE_DARK support; otherwise nothing is changed.
        if (UseMe.isDarkModeOn(this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    WebSettingsCompat.setForceDark(webSettings, WebSettingsCompat.FORCE_DARK_ON)
                } catch (e: Exception) {
                    e.printStackTrace()
                    webSettings.forceDark = WebSettings.FORCE_DARK_ON
                }
            } else if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(webSettings, WebSettings.FORCE_DARK_ON)
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    WebSettingsCompat.setForceDark(webSettings, WebSettingsCompat.FORCE_DARK_OFF)
                } catch (e: Exception) {
                    e.printStackTrace()
                    webSettings.forceDark = WebSettings.FORCE_DARK_OFF
                }
            } else if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(webSettings, WebSettings.FORCE_DARK_OFF)
            }
        }

        // Page start and finish toggle the loading image, and any exception while doing so is
        // ignored.
        webview.webViewClient = object : WebViewClient() {
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            }

            override fun onPageFinished(view: WebView, url: String) {
                try {
                    loading!!.visibility = View.GONE
                } catch (ignored: Exception) {
                }
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                try {
                    loading!!.visibility = View.VISIBLE
                } catch (ignored: Exception) {
                }
                super.onPageStarted(view, url, favicon)
            }

            // Takes over every link. tel: links open the dialer with the number filled in
            // (ACTION_DIAL places no call), and anything else goes to UseMe.custom_tabs. Returning
            // true stops the WebView from navigating by itself.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                link: String
            ): Boolean {
                println("==== link $link")
                if (link.startsWith("tel:")) {
                    try {
                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.data = Uri.parse(link)
                        startActivity(intent)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        UseMe.custom_tabs(this@DiyaMyAccount, link)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
                return true
            }
        }

        val text_title =
            dialog.findViewById<AppCompatTextView>(R.id.text_title)!!
        val text_content =
            dialog.findViewById<AppCompatTextView>(R.id.text_content)!!
        text_title.text = "Customer Support"
        text_content.text =
            Html.fromHtml(diyaSharedPreference.getString(this, "USER_ANY_QUERIES"))

        // Skipped when the activity is finishing, so no window is attached to an activity that is
        // going away.
        if (!isFinishing) {
            dialog.show()
        }
    }

    /**
     * Builds the add/edit bottom sheet. Status "add" clears the fields and sets flag_toast to 3.
     * Any other status fills the fields from myAddress, which the caller must set first, and sets
     * flag_toast to 1. Save validates the input, closes the sheet and passes edit_id and
     * is_primary on to addUser.
     */
    fun dialogAddAddress(
        context: Context?,
        status: String,
        edit_id: String,
        is_primary: String
    ) {
        // context must be non-null; the !! throws otherwise, before any view is built.
        val bottomSheetDialog = BottomSheetDialog(context!!)
        bottomSheetDialog.setContentView(R.layout.diya_layout_user_add_address)
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setCanceledOnTouchOutside(true)

        val image_close =
            bottomSheetDialog.findViewById<ImageView>(R.id.image_close)
        image_close!!.setOnClickListener {
            if (bottomSheetDialog.isShowing) {
                bottomSheetDialog.dismiss()
            }
        }

        val text_title =
            bottomSheetDialog.findViewById<TextView>(R.id.text_title)
        text_add = bottomSheetDialog.findViewById(R.id.text_add)
        editTextName = bottomSheetDialog.findViewById(R.id.editTextName)
        editTextMobile =
            bottomSheetDialog.findViewById(R.id.editTextMobile)
        editTextMobilealter =
            bottomSheetDialog.findViewById(R.id.editTextMobilealter)
        editTextEmail =
            bottomSheetDialog.findViewById(R.id.editTextEmail)
        editTextAddress =
            bottomSheetDialog.findViewById(R.id.editTextAddress)
        editTextPincode =
            bottomSheetDialog.findViewById(R.id.editTextPincode)
        editTextDoor = bottomSheetDialog.findViewById(R.id.editTextDoor)
        editTextStreet =
            bottomSheetDialog.findViewById(R.id.editTextStreet)
        editTextTwon = bottomSheetDialog.findViewById(R.id.editTextTwon)
        editTextDistrict =
            bottomSheetDialog.findViewById(R.id.editTextDistrict)

        state_spinner = bottomSheetDialog.findViewById(R.id.state_spinner)

        val card_save =
            bottomSheetDialog.findViewById<CardView>(R.id.card_save)


        if (status == "add") {
            flag_toast = 3
            // Both modes replace arrayListUser with what firstLoad last saved in
            // ARRAY_USER_DETAILS.
            arrayListUser = Gson().fromJson(
                diyaSharedPreference.getString(this, "ARRAY_USER_DETAILS"),
                object : TypeToken<ArrayList<DiyaMyAddress.AddressDetail?>>() {}.type
            )
            text_title!!.text = "Add Address"
            text_add!!.text = "Add"
            editTextName!!.setText("")
            editTextMobile!!.setText("")
            editTextMobilealter!!.setText("")
            editTextEmail!!.setText("")
            editTextPincode!!.setText("")
            editTextAddress!!.setText("")
            editTextMobile!!.setText("")
            editTextDoor!!.setText("")
            editTextStreet!!.setText("")
            editTextTwon!!.setText("")
            editTextDistrict!!.setText("")
            editTextMobile!!.isEnabled = true
        } else {
            flag_toast = 1
            text_add!!.text = "Update"
            text_title!!.text = "Update Address"

            arrayListUser = Gson().fromJson(
                diyaSharedPreference.getString(this, "ARRAY_USER_DETAILS"),
                object : TypeToken<ArrayList<DiyaMyAddress.AddressDetail?>>() {}.type
            )

            editTextName!!.setText("" + myAddress!!.name)
            editTextMobile!!.setText("" + myAddress!!.mobile)
            // The alternate mobile field always starts empty, and addUser does not send it.
            editTextMobilealter!!.setText("")
            editTextEmail!!.setText("" + myAddress!!.email)
            editTextPincode!!.setText("" + myAddress!!.pincode)
            editTextAddress!!.setText("" + myAddress!!.address)
            editTextDoor!!.setText("" + myAddress!!.door_number)
            editTextStreet!!.setText("" + myAddress!!.street)
            editTextTwon!!.setText("" + myAddress!!.town_city)
            editTextDistrict!!.setText("" + myAddress!!.district)

            // The state is restored as both text and tag, so saving without reopening the picker
            // keeps the old state id.
            state_spinner!!.text = "" + myAddress!!.stateName
            state_spinner!!.tag = "" + myAddress!!.stateId
        }

        // Lets the focused address field scroll its own text instead of the sheet.
        editTextAddress!!.setOnTouchListener { v, event ->
            if (editTextAddress!!.hasFocus()) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                    return@setOnTouchListener true
                }
            }
            false
        }

        // Records the tap in click_val so getState opens the picker once states arrive. If states
        // were loaded before, the picker opens directly with no request.
        state_spinner!!.setOnClickListener { v ->
            click_val = 1
            if (!UseMe.isNetworkAvailable(v.context)) {
                UseMe.toast_center(v.context, UseString.NET_CHECK)
                return@setOnClickListener
            }
            if (state_arrayList.size != 0) {
                state_list()
            } else {
                getState(v.context)
            }
        }

        // Checks run in order and stop at the first failure: name, mobile (empty, then shorter
        // than 10 characters after trimming), door, street, town, district, state text, pincode
        // (empty, then shorter than 6). For example, mobile "98765" gives the invalid mobile
        // message. Email and the landmark field are not checked.
        card_save!!.setOnClickListener { view ->
            if (!UseMe.isNetworkAvailable(view.context)) {
                UseMe.toast_center(view.context, UseString.NET_CHECK)
                return@setOnClickListener
            }
            if (editTextName!!.text.toString().trim { it <= ' ' }.isEmpty()) {
                UseMe.toast_center(view.context, "Enter Name")
                return@setOnClickListener
            }
            if (editTextMobile!!.text.toString().trim { it <= ' ' }.isEmpty()) {
                UseMe.toast_center(view.context, "Enter Mobile Number")
                return@setOnClickListener
            }
            if (editTextMobile!!.text.toString().trim { it <= ' ' }.length < 10) {
                UseMe.toast_center(view.context, "Enter Vaild Mobile Number")
                return@setOnClickListener
            }
            if (editTextDoor!!.text.toString().trim { it <= ' ' }.isEmpty()) {
                UseMe.toast_center(view.context, "Enter Door Number, Flat Number, Building Name")
                return@setOnClickListener
            }
            if (editTextStreet!!.text.toString().trim { it <= ' ' }.isEmpty()) {
                UseMe.toast_center(view.context, "Enter Street, Area, Sector, Village, Road Name, Colony")
                return@setOnClickListener
            }
            if (editTextTwon!!.text.toString().trim { it <= ' ' }.isEmpty()) {
                UseMe.toast_center(view.context, "Enter Town/City")
                return@setOnClickListener
            }
            if (editTextDistrict!!.text.toString().trim { it <= ' ' }.isEmpty()) {
                UseMe.toast_center(view.context, "Enter District")
                return@setOnClickListener
            }
            if (state_spinner!!.text.toString().trim { it <= ' ' }.isEmpty()) {
                UseMe.toast_center(view.context, "Select State")
                return@setOnClickListener
            }
            if (editTextPincode!!.text.toString().trim { it <= ' ' }.isEmpty()) {
                UseMe.toast_center(view.context, "Enter Pincode")
                return@setOnClickListener
            }
            if (editTextPincode!!.text.toString().trim { it <= ' ' }.length < 6) {
                UseMe.toast_center(view.context, "Enter Vaild Pincode")
                return@setOnClickListener
            }
            // The sheet closes before the request; its field views stay readable for addUser
            // through the activity fields.
            if (bottomSheetDialog.isShowing) {
                bottomSheetDialog.dismiss()
            }
            addUser(view.context, edit_id, is_primary)
        }

        bottomSheetDialog.show()
    }

    /**
     * Posts add_address for both adding and editing. The add button passes an empty edit_id and
     * primary, while editing passes the row's id and isPrimary. The state value is the id from
     * state_spinner's tag, and login_mobile comes from USER_MOBILE. Any non-null body counts as
     * success; its content is not inspected.
     */
    private fun addUser(context: Context, edit_id: String, is_primary: String) {
        val mProgressDialog = ProgressDialog(context)
        mProgressDialog.setMessage("Adding...")
        mProgressDialog.setCancelable(false)
        mProgressDialog.show()
        val map = HashMap<String, String>()
        map["action"] = "add_address"
        map["name"] = "" + editTextName!!.text.toString().trim { it <= ' ' }
        map["login_mobile"] = "" + diyaSharedPreference.getString(this, "USER_MOBILE")
        map["mobile"] = "" + editTextMobile!!.text.toString().trim { it <= ' ' }
        // Email is sent as typed in editTextEmail.
        map["email"] = "" + editTextEmail!!.text.toString().trim { it <= ' ' }
        map["address"] = "" + editTextAddress!!.text.toString().trim { it <= ' ' }
        map["pincode"] = "" + editTextPincode!!.text.toString().trim { it <= ' ' }
        map["door_number"] = "" + editTextDoor!!.text.toString().trim { it <= ' ' }
        map["street"] = "" + editTextStreet!!.text.toString().trim { it <= ' ' }
        map["town_city"] = "" + editTextTwon!!.text.toString().trim { it <= ' ' }
        map["district"] = "" + editTextDistrict!!.text.toString().trim { it <= ' ' }
        map["state"] = "" + state_spinner!!.tag.toString().trim { it <= ' ' }
        map["edit_id"] = "" + edit_id
        map["user_id"] = "" + diyaSharedPreference.getString(context, "USER_ID")
        map["primary"] = "" + is_primary
        println("==== map :$map")
        diyaApiInterface!!
            .addUser(map)
            .enqueue(object : Callback<List<DiyaOtpCheck.UserDtail>> {
                override fun onResponse(
                    call: Call<List<DiyaOtpCheck.UserDtail>>,
                    response: Response<List<DiyaOtpCheck.UserDtail>>
                ) {
                    println("Response: " + Gson().toJson(response.body()))
                    if (response.body() != null) {
                        // Online, the list is reloaded so firstLoad shows the flag_toast message.
                        // Offline, the Retry panel is shown instead. The progress dialog closes
                        // either way.
                        if (UseMe.isNetworkAvailable(
                                this@DiyaMyAccount
                            )
                        ) {
                            layout_menu.visibility = View.VISIBLE
                            layout_warning.visibility = View.GONE
                            firstLoad(this@DiyaMyAccount)
                        } else {
                            layout_menu.visibility = View.GONE
                            layout_warning.visibility = View.VISIBLE
                            warning_imageView.setImageResource(R.drawable.diya_image_net_check)
                            warning_text.text = UseString.NET_CHECK_LOAD
                            warning_text_click.text = "Retry"
                        }
                        mProgressDialog.dismiss()
                    } else {
                        mProgressDialog.dismiss()
                        UseMe.toast_center(
                            context,
                            UseString.RESPONSE_MSG
                        )
                    }
                }

                override fun onFailure(call: Call<List<DiyaOtpCheck.UserDtail>>, t: Throwable) {
                    call.cancel()
                    mProgressDialog.dismiss()
                    UseMe.toast_center(
                        context,
                        UseString.RESPONSE_MSG
                    )
                }
            })
    }

    /**
     * Sends primary_change with the tapped row's userId and id through the same addUser endpoint.
     * myAddress points at that row until firstLoad sets it back to the primary address. click is
     * cleared on every outcome so row taps work again.
     */
    private fun changePrimaryAddress(context: Context, position: Int) {
        myAddress = arrayListMyAddress[position]
        val mProgressDialog = ProgressDialog(context)
        mProgressDialog.setMessage("Loading...")
        mProgressDialog.setCancelable(false)
        mProgressDialog.show()
        val map = HashMap<String, String>()
        map["action"] = "primary_change"

        map["user_id"] = ""+myAddress!!.userId.trim { it <= ' ' }

        map["address_id"] = ""+myAddress!!.id.trim { it <= ' ' }
        println("==== map : $map")
        diyaApiInterface!!
            .addUser(map)
            .enqueue(object : Callback<List<DiyaOtpCheck.UserDtail>> {
                override fun onResponse(
                    call: Call<List<DiyaOtpCheck.UserDtail>>,
                    response: Response<List<DiyaOtpCheck.UserDtail>>
                ) {
                    println("Response: " + Gson().toJson(response.body()))
                    // Cleared as soon as any response arrives, before the body is checked, so a
                    // null body also releases the tap guard.
                    click = 0
                    if (response.body() != null) {
                        if (UseMe.isNetworkAvailable(
                                this@DiyaMyAccount
                            )
                        ) {
                            layout_menu.visibility = View.VISIBLE
                            layout_warning.visibility = View.GONE
                            click = 0
                            firstLoad(this@DiyaMyAccount)
                        } else {
                            layout_menu.visibility = View.GONE
                            layout_warning.visibility = View.VISIBLE
                            warning_imageView.setImageResource(R.drawable.diya_image_net_check)
                            warning_text.text = UseString.NET_CHECK_LOAD
                            warning_text_click.text = "Retry"
                        }
                        mProgressDialog.dismiss()
                    } else {
                        mProgressDialog.dismiss()
                        UseMe.toast_center(
                            context,
                            UseString.RESPONSE_MSG
                        )
                    }
                }

                override fun onFailure(call: Call<List<DiyaOtpCheck.UserDtail>>, t: Throwable) {
                    call.cancel()
                    click = 0
                    mProgressDialog.dismiss()
                    UseMe.toast_center(
                        context,
                        UseString.RESPONSE_MSG
                    )
                }
            })
    }

    /**
     * Sends delete_address with only the row's id. If a body comes back while online, firstLoad
     * reloads and shows the deletion toast that editDeleteDialog selected by setting flag_toast to
     * 2.
     */
    private fun deleteAddress(context: Context, position: Int) {
        myAddress = arrayListMyAddress[position]
        val mProgressDialog = ProgressDialog(context)
        mProgressDialog.setMessage("Loading...")
        mProgressDialog.setCancelable(false)
        mProgressDialog.show()
        val map = HashMap<String, String>()

        map["action"] = "delete_address"

        map["address_id"] = "" + myAddress!!.id.trim { it <= ' ' }
        diyaApiInterface!!
            .addUser(map)
            .enqueue(object : Callback<List<DiyaOtpCheck.UserDtail>> {
                override fun onResponse(
                    call: Call<List<DiyaOtpCheck.UserDtail>>,
                    response: Response<List<DiyaOtpCheck.UserDtail>>
                ) {
                    if (response.body() != null) {
                        if (UseMe.isNetworkAvailable(
                                this@DiyaMyAccount
                            )
                        ) {
                            layout_menu.visibility = View.VISIBLE
                            layout_warning.visibility = View.GONE
                            firstLoad(this@DiyaMyAccount)
                        } else {
                            layout_menu.visibility = View.GONE
                            layout_warning.visibility = View.VISIBLE
                            warning_imageView.setImageResource(R.drawable.diya_image_net_check)
                            warning_text.text = UseString.NET_CHECK_LOAD
                            warning_text_click.text = "Retry"
                        }
                        mProgressDialog.dismiss()
                    } else {
                        mProgressDialog.dismiss()
                        UseMe.toast_center(
                            context,
                            UseString.RESPONSE_MSG
                        )
                    }
                }

                override fun onFailure(call: Call<List<DiyaOtpCheck.UserDtail>>, t: Throwable) {
                    call.cancel()
                    mProgressDialog.dismiss()
                    UseMe.toast_center(
                        context,
                        UseString.RESPONSE_MSG
                    )
                }
            })
    }

    /**
     * Binds the rows of arrayListMyAddress. The list is shared rather than copied, so when the
     * activity clears it, getItemCount changes immediately. The adapter also carries a load-more
     * scroll hook and loading or no-data footer view types.
     */
    inner class RecyclerViewAdapter(
        var activity: Context,
        var arrayListAdapter: ArrayList<DiyaMyAddress.AddressDetail>,
        recyclerView: RecyclerView
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val VIEW_TYPE_ITEM = 0
        private val VIEW_TYPE_LOADING = 1
        /**
         * At 0, loading rows use the spinner layout. setLoadNoData with any other value switches
         * them to the footer layout.
         */
        private var VIEW_TYPE_NO_DATA = 0
        private var lastVisibleItem = 0
        private var totalItemCount = 0

        private var isLoading: Boolean = false
        /**
         * With a threshold of 1, load-more fires when the last visible position is within one row
         * of the end: 5 items with the last visible at 4 gives 5 <= 5.
         */
        private val visibleThreshold = 1
        private var mDiyaOnLoadMoreListener: DiyaOnLoadMoreListener? = null

        override fun getItemCount(): Int {
            return arrayListAdapter.size
        }

        /**
         * A null entry marks a loading footer; real addresses use the item layout.
         */
        override fun getItemViewType(position: Int): Int {
            return if (arrayListAdapter[position] == null) VIEW_TYPE_LOADING else VIEW_TYPE_ITEM
        }

        /**
         * Must be called after a load-more finishes, or the scroll listener never triggers again.
         */
        fun setLoaded() {
            this.isLoading = false
        }

        init {
            val linearLayoutManager = recyclerView
                .layoutManager as LinearLayoutManager?
            // Asks the listener for more items once the list is scrolled near its end.
            recyclerView.clearOnScrollListeners()
            recyclerView
                .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        totalItemCount = linearLayoutManager!!.itemCount
                        lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                        // isLoading becomes true on the first trigger whether or not a listener is
                        // set, and only setLoaded clears it.
                        if (!isLoading && totalItemCount <= lastVisibleItem + visibleThreshold) {
                            mDiyaOnLoadMoreListener?.onLoadMore()
                            isLoading = true
                        }
                    }
                })
        }

        fun setOnLoadMoreListener(mDiyaOnLoadMoreListener: DiyaOnLoadMoreListener?) {
            this.mDiyaOnLoadMoreListener = mDiyaOnLoadMoreListener
        }

        fun setLoadNoData(msg: Int) {
            VIEW_TYPE_NO_DATA = msg
        }

        /**
         * The item type inflates the address row. The loading type inflates the spinner or the
         * footer depending on VIEW_TYPE_NO_DATA. Any other type falls back to the address row.
         */
        override fun onCreateViewHolder(
            viewGroup: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return if (viewType == VIEW_TYPE_ITEM) {
                val view =
                    LayoutInflater.from(activity).inflate(R.layout.diya_layout_list_item_address,
                        viewGroup, false)
                DataViewHoldernew(
                    view
                )
            } else if (viewType == VIEW_TYPE_LOADING) {
                if (VIEW_TYPE_NO_DATA == 0) {
                    val view =
                        LayoutInflater.from(activity).inflate(R.layout.diya_layout_item_loading,
                            viewGroup, false)
                    LoadingViewHolder(
                        view
                    )
                } else {
                    val view =
                        LayoutInflater.from(activity).inflate(R.layout.diya_layout_footer_layout,
                            viewGroup, false)
                    NoDataViewHolder(
                        view
                    )
                }
            } else {
                val view =
                    LayoutInflater.from(activity).inflate(R.layout.diya_layout_list_item_address,
                        viewGroup, false)
                DataViewHoldernew(
                    view
                )
            }
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            // A primary row shows a checked radio button and no delete button, so the primary
            // address can be replaced from this list but not removed.
            if (viewHolder is DataViewHoldernew) {
                if (arrayListAdapter[position].isPrimary == "1") {
                    viewHolder.radio_button.isChecked = true
                    viewHolder.card_delete.visibility = View.GONE
                } else {
                    viewHolder.radio_button.isChecked = false
                    viewHolder.card_delete.visibility = View.VISIBLE
                }

                // Checking a radio button asks the server to make that row primary. Offline, the
                // button is unchecked again, which re-enters this listener with checked false and
                // does nothing.
                viewHolder.radio_button.setOnCheckedChangeListener { buttonView, checked ->
                    if (checked) {
                        flag_toast = 0
                        if (UseMe.isNetworkAvailable(activity)) {
                            changePrimaryAddress(activity, position)
                        } else {
                            viewHolder.radio_button.isChecked = !checked
                            UseMe.toast_center(
                                activity,
                                UseString.NET_CHECK
                            )
                        }
                    }
                }

                viewHolder.itemView.setOnClickListener {
                    if (UseMe.isNetworkAvailable(activity)) {
                        // click acts as a one-shot guard. A row tap only ever checks an unchecked
                        // radio, and further taps are ignored until changePrimaryAddress finishes
                        // and resets click to 0.
                        if (!viewHolder.radio_button.isChecked && click == 0) {
                            click = 1
                            viewHolder.radio_button.isChecked = !viewHolder.radio_button.isChecked
                        }
                    } else {
                        UseMe.toast_center(
                            activity,
                            UseString.NET_CHECK
                        )
                    }
                }

                // Titles are numbered from 1 in list order, so position 0 shows "Address 1".
                viewHolder.text_title.text = "Address ${position + 1}"
                viewHolder.text_name.text = arrayListAdapter[position]!!.name.toString()
                // Joins the trimmed parts: door "12", street "Main Rd", town "T", district "D" and
                // state "S" give "12, Main Rd,", then one line each for T, D and S.
                var address1 =arrayListAdapter[position]!!.door_number.toString().trim { it <= ' ' } + ", "+
                        arrayListAdapter[position]!!.street.toString().trim { it <= ' ' } + ",\n"+
                        arrayListAdapter[position]!!.town_city.toString().trim { it <= ' ' } +"\n"+
                        arrayListAdapter[position]!!.district.toString().trim { it <= ' ' } +"\n"+
                        arrayListAdapter[position]!!.stateName.toString().trim { it <= ' ' }

                viewHolder.text_address.text = StringBuilder(address1)

                // The address field is shown as the landmark line and hidden when blank.
                if (arrayListAdapter[position]!!.address.trim { it <= ' ' }.isEmpty()) {
                    viewHolder.text_state.visibility = View.GONE
                } else {
                    viewHolder.text_state.text = ("Landmark : "
                            + arrayListAdapter[position]!!.address)
                    viewHolder.text_state.visibility = View.VISIBLE
                }

                // A blank pincode hides the line; the text is set in both cases.
                if (arrayListAdapter[position]!!.pincode.trim { it <= ' ' }.isEmpty()) {
                    viewHolder.text_pincode.text = ("Pincode : "
                            + arrayListAdapter[position]!!.pincode)
                    viewHolder.text_pincode.visibility = View.GONE
                } else {
                    viewHolder.text_pincode.text = ("Pincode : "
                            + arrayListAdapter[position]!!.pincode)
                    viewHolder.text_pincode.visibility = View.VISIBLE
                }

                // The phone line depends on loginMobile, not mobile. A blank loginMobile hides the
                // line; otherwise mobile is shown with a +91 prefix.
                if (arrayListAdapter[position]!!.loginMobile.trim { it <= ' ' }.isEmpty()) {
                    viewHolder.text_number.text = ("Phone number : "
                            + arrayListAdapter[position]!!.mobile)
                    viewHolder.text_number.visibility = View.GONE
                } else {
                    if (arrayListAdapter[position]!!.mobile.trim { it <= ' ' }.isEmpty()) {
                        viewHolder.text_number.text = ("Phone number : "
                                + "+91" + arrayListAdapter[position]!!.mobile)
                    } else {
                        viewHolder.text_number.text = ("Phone number : "
                                + "+91" + arrayListAdapter[position]!!.mobile)
                    }
                    viewHolder.text_number.visibility = View.VISIBLE
                }

                // A blank email hides the line; the text is set either way.
                if (arrayListAdapter[position]!!.email.trim { it <= ' ' }.isEmpty()) {
                    viewHolder.text_email.text = ("Email : " + arrayListAdapter[position]!!.email)
                    viewHolder.text_email.visibility = View.GONE
                } else {
                    viewHolder.text_email.text = ("Email : " + arrayListAdapter[position]!!.email)
                    viewHolder.text_email.visibility = View.VISIBLE
                }

                // A long press copies the raw mobile number, without +91, to the clipboard.
                // Returning false leaves the long click unconsumed.
                viewHolder.text_number.setOnLongClickListener { v: View? ->
                    try {
                        val clipboard =
                            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData
                            .newPlainText(
                                "MOBILE_NUMBER_COPY",
                                arrayListAdapter[position]!!.mobile
                            )
                        clipboard.setPrimaryClip(clip)
                        UseMe.toast_center(activity, "Copied")
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    false
                }
                // Delete and edit both go through a confirmation dialog, where 0 removes and 1
                // edits.
                viewHolder.card_delete.setOnClickListener {
                    if (UseMe.isNetworkAvailable(activity)) {
                        editDeleteDialog(position, 0)
                    } else {
                        UseMe.toast_center(activity, UseString.NET_CHECK)
                    }
                }
                viewHolder.card_edit.setOnClickListener {
                    if (UseMe.isNetworkAvailable(activity)) {
                        editDeleteDialog(position, 1)
                    } else {
                        UseMe.toast_center(activity, UseString.NET_CHECK)
                    }
                }
            } else if (viewHolder is NoDataViewHolder) {
                // The footer text depends on connectivity at bind time.
                if (!UseMe.isNetworkAvailable(activity)) {
                    viewHolder.id_no.text = UseString.NET_CHECK
                } else {
                    viewHolder.id_no.text = "No more admin details"
                }
            } else if (viewHolder is LoadingViewHolder) {
                // Loading rows hide their spinner when bound.
                viewHolder.progressBar.visibility = View.GONE
            }
        }

        /**
         * Holds the views of one address row, looked up once per inflated row and reused on each
         * bind.
         */
        inner class DataViewHoldernew(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            var text_title: TextView
            var text_state: TextView
            var text_name: TextView
            var text_address: TextView
            var text_pincode: TextView
            var text_number: TextView
            var text_email: TextView
            var radio_button: RadioButton
            var card_delete: CardView
            var card_edit: CardView

            init {
                this.text_title = itemView.findViewById(R.id.text_title)
                this.text_state = itemView.findViewById(R.id.text_state)
                this.text_name = itemView.findViewById(R.id.text_name)
                this.text_address = itemView.findViewById(R.id.text_address)
                this.text_pincode = itemView.findViewById(R.id.text_pincode)
                this.text_number = itemView.findViewById(R.id.text_number)
                this.text_email = itemView.findViewById(R.id.text_email)
                this.radio_button = itemView.findViewById(R.id.radio_button)
                this.card_delete = itemView.findViewById(R.id.card_delete)
                this.card_edit = itemView.findViewById(R.id.card_edit)
            }
        }

        inner class NoDataViewHolder(itemView: View) : RecyclerView
        .ViewHolder(itemView) {
            var id_no: TextView

            init {
                id_no = itemView.findViewById(R.id.id_no)
            }
        }

        inner class LoadingViewHolder(itemView: View) : RecyclerView
        .ViewHolder(itemView) {
            var progressBar: ProgressBar

            init {
                progressBar = itemView.findViewById(R.id.progressBar)
            }
        }

        /**
         * Confirmation for one row: value 0 offers Remove, and any other value offers Edit. The
         * text_no view is relabelled as the action and text_yes as Cancel. The action checks the
         * network again and keeps the dialog open when offline.
         */
        private fun editDeleteDialog(location: Int, value: Int) {
            val dialog = Dialog(activity, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)

            dialog.setContentView(R.layout.diya_layout_dialog_warning)

            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            val textView = dialog.findViewById<TextView>(R.id.text_no)!!

            val textView2 = dialog.findViewById<TextView>(R.id.text_yes)!!
            val head = dialog.findViewById<AppCompatTextView>(R.id.text_head)!!
            val content = dialog.findViewById<AppCompatTextView>(R.id.text_content)!!

            textView2.text = "Cancel"
            head.visibility = View.GONE
            if (value == 0) {
                textView.text = "Remove"
                content.text = Html.fromHtml("Are you sure want to remove this address?")
            } else {
                textView.text = "Edit"
                content.text = Html.fromHtml("Are you sure want to edit this address?")
            }

            textView.setOnClickListener { v: View ->
                if (!UseMe.isNetworkAvailable(v.context)) {
                    UseMe.toast_center(v.context, UseString.NET_CHECK)
                    return@setOnClickListener
                }
                dialog.dismiss()
                if (value == 0) {
                    flag_toast = 2
                    deleteAddress(v.context, location)
                } else {
                    flag_toast = 1
                    // Edit sets myAddress to the row first because dialogAddAddress fills the form
                    // from it. It then passes the row's id and isPrimary so the save targets that
                    // address.
                    myAddress = arrayListMyAddress[location]
                    dialogAddAddress(
                        v.context, "edit", arrayListMyAddress[location].id,
                        arrayListMyAddress[location].isPrimary
                    )
                }
            }
            // Cancel only closes the dialog and leaves flag_toast and myAddress unchanged.
            textView2.setOnClickListener { dialog.dismiss() }
            dialog.show()
        }
    }
}
