/*
 * Hosts the store's home screen: a toolbar, a navigation drawer with a "More Information" submenu
 * filled at run time, a tab strip that drives a pager with swiping blocked, and buttons for
 * search, cart and contact numbers. Actions that need an account check the "books_reg_status"
 * preference for "Registration complete" and otherwise open the registration screen with an
 * "action" extra naming the target. The profile and contact requests each run on a plain Thread
 * that writes the reply into a one-element array shared with a Handler, then sends an empty
 * message so the Handler reads that array on the looper it was built with. The cart badge is
 * redrawn from the "global_cart_count" preference on resume and on fragment callbacks, and that
 * key is removed in onDestroy. onResume also acts on the one-shot routing flags in
 * BrinoriaBookStore_Utils and then resets them.
 */
package brinoria.book.store.library.activity

import android.app.Dialog
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.PorterDuff
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.util.Linkify
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.google.android.material.internal.NavigationMenuView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout

import java.util.ArrayList
import java.util.HashMap
import java.util.regex.Pattern

import brinoria.book.store.library.R
import brinoria.book.store.library.adapter.BrinoriaBookStore_ViewPagerAdapter
import brinoria.book.store.library.custom_views.BrinoriaBookStore_CustomViewPager
import brinoria.book.store.library.interfaces.BrinoriaBookStore_CartCountRefresher
import brinoria.book.store.library.interfaces.BrinoriaBookStore_NavigationMenuCreator
import brinoria.book.store.library.interfaces.BrinoriaBookStore_OnClickFromCategoryFragment
import brinoria.book.store.library.interfaces.BrinoriaBookStore_OnClickFromFragment
import brinoria.book.store.library.network.BrinoriaBookStore_HttpHandlerClass
import brinoria.book.store.library.sharedpreference.BrinoriaBookStore_PrefValue
import brinoria.book.store.library.supports.BrinoriaBookStore_SupportStrings
import brinoria.book.store.library.supports.BrinoriaBookStore_Utils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Besides the drawer listener, the class implements the callbacks its fragments use to switch
 * tabs, refresh the cart badge, and fill or show the drawer's dynamic submenu.
 */
class BrinoriaBookStore_MainBookActivity : AppCompatActivity(), BrinoriaBookStore_OnClickFromFragment,
    BrinoriaBookStore_OnClickFromCategoryFragment, NavigationView.OnNavigationItemSelectedListener,
    BrinoriaBookStore_NavigationMenuCreator, BrinoriaBookStore_CartCountRefresher {
    /**
     * Swiping is turned off in onCreate, so this pager changes page only through setCurrentItem
     * calls made from the tab listener.
     */
    lateinit var content_viewpager: BrinoriaBookStore_CustomViewPager
    lateinit var tabs: TabLayout
    /**
     * Built with the tab count, so the pager has exactly one page per tab in the layout.
     */
    lateinit var pagerAdapter: BrinoriaBookStore_ViewPagerAdapter
    lateinit var navigationView: NavigationView
    lateinit var mDrawerLayout: DrawerLayout
    lateinit var mDrawerToggle: ActionBarDrawerToggle
    lateinit var search_lay: RelativeLayout
    lateinit var search_edit: AppCompatEditText
    lateinit var cart_lay: LinearLayout
    lateinit var cart_count: TextView
    lateinit var call_lay: LinearLayout
    /**
     * Opened and given its fav_table schema in onCreate; closed in onDestroy.
     */
    lateinit var myDb: SQLiteDatabase
    /**
     * Set from the NavigationView in onCreate; subMenu is the "More Information" submenu that
     * createNavigationMenu fills and navigationMenuSetEnable shows or hides, and both assert it is
     * non-null.
     */
    var navigationMenu: Menu? = null
    var subMenu: Menu? = null
    /**
     * Read from the launching intent; when true, backing out of the first tab relaunches the
     * activity returned by getOpenActivity instead of just finishing.
     */
    var via_deeplink: Boolean = false
    var sharedPreference: BrinoriaBookStore_PrefValue = BrinoriaBookStore_PrefValue()
    var TAG: String = "dragon_test"
    var logExceptionMsg = "MainBookActivity Exception : "
    var logThreadResMsg = "MainBookActivity Thread Response : "
    var logHandlerResMsg = "MainBookActivity Handler Response : "
    /**
     * Set after the first createNavigationMenu call, so later calls add nothing even if the first
     * list was empty.
     */
    var isNavCreated = false

    /**
     * The click listeners set up early in this method use mDrawerLayout, which is assigned further
     * down; that only works because they run on a later click, after onCreate has set every
     * lateinit field.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.brinoria_book_store_activity_main_book)

        val toolbar: Toolbar = findViewById(R.id.app_bar)
        setSupportActionBar(toolbar)
        BrinoriaBookStore_Utils.setAppName(this)

        // Any non-null "callFrom" extra opens the "app_url" preference page through bookWebPage
        // with an empty title, or shows the no-internet toast when offline.
        if (intent.extras != null) {
            if (intent.extras!!.getString("callFrom") != null) {
                if (BrinoriaBookStore_Utils.isNetworkAvailable(this)) BrinoriaBookStore_Utils.bookWebPage(
                    this,
                    "",
                    sharedPreference.getString(this, "app_url")
                )
                else BrinoriaBookStore_Utils.toast_normal(
                    this,
                    BrinoriaBookStore_SupportStrings.noInternet
                )
            }
            // Read whenever the intent has extras; with no extras the field stays false.
            via_deeplink = intent.extras!!.getBoolean("via_deeplink", false)
        }

        navigationView = findViewById(R.id.nav_view)
        navigationView.setNavigationItemSelectedListener(this)
        // The cast assumes the NavigationView's first child is its NavigationMenuView; any other
        // view type makes it throw ClassCastException.
        val navigationMenuView = navigationView.getChildAt(0) as NavigationMenuView
        navigationMenuView.isVerticalScrollBarEnabled = false
        navigationMenu = navigationView.menu
        // Group id 0, item id 0 and order 0; dynamic items are added to this same group 0, which
        // is what navigationMenuSetEnable toggles.
        subMenu = navigationMenu!!.addSubMenu(0, 0, 0, "More Information")

        val headerView = navigationView.getHeaderView(0)
        val user_txt = headerView.findViewById<TextView>(R.id.user_txt)
        val log_txt = headerView.findViewById<TextView>(R.id.log_txt)
        val log_img = headerView.findViewById<ImageView>(R.id.slide_profile_img)
        // Header tap: a registered user gets a profile fetch through otpcheck1; anyone else goes
        // to registration with action "my_account". Offline only shows a toast, and the drawer is
        // closed in each case.
        headerView.findViewById<LinearLayout>(R.id.login_drawer_child).setOnClickListener {
            if (BrinoriaBookStore_Utils.isNetworkAvailable(this)) {
                if (sharedPreference.getString(
                        this,
                        "books_reg_status"
                    ) == "Registration complete"
                ) {
                    // The non-null assertion throws if "books_user_id" was never stored even
                    // though the status says registration is complete.
                    otpcheck1(sharedPreference.getString(this, "books_user_id")!!)
                } else {
                    val reg = Intent(
                        this@BrinoriaBookStore_MainBookActivity,
                        BrinoriaBookStore_Main_num_reg::class.java
                    )
                    reg.putExtra("action", "my_account")
                    startActivity(reg)
                }
            } else {
                BrinoriaBookStore_Utils.toast_normal(
                    this@BrinoriaBookStore_MainBookActivity,
                    BrinoriaBookStore_SupportStrings.noInternet
                )
            }
            mDrawerLayout.closeDrawer(GravityCompat.START)
        }

        // Tapping the profile picture runs the same steps as tapping the header row above.
        log_img.setOnClickListener(View.OnClickListener {
            if (BrinoriaBookStore_Utils.isNetworkAvailable(this)) {
                if (sharedPreference.getString(
                        this,
                        "books_reg_status"
                    ) == "Registration complete"
                ) {
                    otpcheck1(sharedPreference.getString(this, "books_user_id")!!)
                } else {
                    val reg = Intent(
                        this@BrinoriaBookStore_MainBookActivity,
                        BrinoriaBookStore_Main_num_reg::class.java
                    )
                    reg.putExtra("action", "my_account")
                    startActivity(reg)
                }
            } else {
                BrinoriaBookStore_Utils.toast_normal(
                    this@BrinoriaBookStore_MainBookActivity,
                    BrinoriaBookStore_SupportStrings.noInternet
                )
            }
            mDrawerLayout.closeDrawer(GravityCompat.START)
        })
        cart_lay = findViewById(R.id.cart_lay)
        cart_count = findViewById(R.id.cart_count)
        call_lay = findViewById(R.id.call_lay)
        search_lay = findViewById(R.id.search_lay)
        search_edit = findViewById(R.id.search_edit)
        mDrawerLayout = findViewById(R.id.drawer_layout)
        // The toggle wires the toolbar's navigation icon to the drawer; its override redraws the
        // header on every drawer state change, so a name or picture saved elsewhere appears the
        // next time the drawer moves.
        mDrawerToggle = object : ActionBarDrawerToggle(
            this,
            mDrawerLayout,
            toolbar,
            R.string.drawer_open,
            R.string.drawer_close
        ) {
            override fun onDrawerStateChanged(newState: Int) {

                // An empty saved name shows "Welcome, Guest"; any other value is shown after
                // "Hello,".
                if (sharedPreference.getString(
                        this@BrinoriaBookStore_MainBookActivity,
                        "book_profile_name"
                    ) == ""
                ) {
                    user_txt.text = "Welcome,"
                    log_txt.text = "Guest"
                } else {
                    user_txt.text = "Hello,"
                    log_txt.text = "" + sharedPreference.getString(
                        this@BrinoriaBookStore_MainBookActivity,
                        "book_profile_name"
                    )
                }
                // The picture changes only when "book_profile_image" is non-empty: "male" picks
                // the male drawable and any other non-empty value the female one. An empty value
                // keeps the current image, and a null value makes the assertion throw.
                if (sharedPreference.getString(
                        this@BrinoriaBookStore_MainBookActivity,
                        "book_profile_image"
                    )!!.isNotEmpty()
                ) {
                    if (sharedPreference.getString(
                            this@BrinoriaBookStore_MainBookActivity,
                            "book_profile_image"
                        ) == "male"
                    ) log_img.setImageResource(R.drawable.brinoria_book_store_male_profile_image)
                    else log_img.setImageResource(R.drawable.brinoria_book_store_female_profile_image)
                }
            }
        }
        // The toggle has to be registered as a drawer listener to receive the state changes above;
        // syncState then matches the navigation icon to the drawer's current open or closed state.
        mDrawerLayout.addDrawerListener(mDrawerToggle)
        mDrawerToggle.syncState()

        tabs = findViewById(R.id.tabs)
        // The tab listener is attached further down, so this first selection does not reach
        // onTabSelected; the icon of tab 0 is tinted by hand here instead. The assertions require
        // tab 0 to have an icon.
        tabs.selectTab(tabs.getTabAt(0), true)
        tabs.getTabAt(0)!!.icon!!.setColorFilter(
            resources.getColor(R.color.brinoria_book_store_tab_ripple_color),
            PorterDuff.Mode.SRC_IN
        )

        content_viewpager = findViewById(R.id.content_viewpager)
        pagerAdapter = BrinoriaBookStore_ViewPagerAdapter(supportFragmentManager, tabs.getTabCount())
        content_viewpager.setAdapter(pagerAdapter)
        // "create table if not exists" lets this run on every launch without failing once the
        // table exists; each row pairs an autoincrement id with a book id as text.
        myDb = this.openOrCreateDatabase("fav_db", MODE_PRIVATE, null)
        myDb.execSQL("create table if not exists fav_table(id integer primary key autoincrement,bookid text)")
        // The search box and its container open the same search screen, and only when the network
        // is available.
        search_lay.setOnClickListener(View.OnClickListener {
            if (BrinoriaBookStore_Utils.isNetworkAvailable(this)) startActivity(
                Intent(
                    this@BrinoriaBookStore_MainBookActivity,
                    BrinoriaBookStore_BookSearchActivity::class.java
                )
            ) else BrinoriaBookStore_Utils.toast_normal(
                this,
                BrinoriaBookStore_SupportStrings.noInternet
            )
        })
        search_edit.setOnClickListener(View.OnClickListener {
            if (BrinoriaBookStore_Utils.isNetworkAvailable(this)) startActivity(
                Intent(
                    this@BrinoriaBookStore_MainBookActivity,
                    BrinoriaBookStore_BookSearchActivity::class.java
                )
            ) else BrinoriaBookStore_Utils.toast_normal(
                this,
                BrinoriaBookStore_SupportStrings.noInternet
            )
        })

        // Swiping is disabled; pages change only through the tabs
        content_viewpager.setOnTouchListener { v: View, event: MotionEvent -> true }

        // Keeps the tab strip in step when the page changes; selecting the tab calls back into the
        // tab listener, which sets the same pager position.
        content_viewpager.setOnPageChangeListener(object :
            BrinoriaBookStore_CustomViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
            override fun onPageSelected(position: Int) {
                tabs.getTabAt(position)?.select()
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })

        // Tab selection is the only way pages change: a selected tab moves the pager and takes the
        // highlight tint, and a tab being left goes back to the unselected tint.
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                content_viewpager.setCurrentItem(tab.position)
                tab.icon!!.setColorFilter(
                    resources.getColor(
                        R.color.brinoria_book_store_tab_ripple_color
                    ), PorterDuff.Mode.SRC_IN
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.icon!!.setColorFilter(
                    resources.getColor(
                        R.color.brinoria_book_store_tabUnselectedIconColor
                    ), PorterDuff.Mode.SRC_IN
                )
            }

            // Reselecting a tab sets the pager to that tab's page again.
            override fun onTabReselected(tab: TabLayout.Tab) {
                content_viewpager.setCurrentItem(tab.position)
            }
        })
        // Cart button: registered users open the cart list; others go to registration with action
        // "my_cart" so that screen knows what to open afterwards.
        cart_lay.setOnClickListener {
            if (BrinoriaBookStore_Utils.isNetworkAvailable(this)) {
                if (sharedPreference.getString(
                        this,
                        "books_reg_status"
                    ) == "Registration complete"
                ) {
                    startActivity(
                        Intent(
                            this@BrinoriaBookStore_MainBookActivity,
                            BrinoriaBookStore_Cart_list::class.java
                        )
                    )
                } else {
                    val reg = Intent(
                        this@BrinoriaBookStore_MainBookActivity,
                        BrinoriaBookStore_Main_num_reg::class.java
                    )
                    reg.putExtra("action", "my_cart")
                    startActivity(reg)
                }
            } else {
                BrinoriaBookStore_Utils.toast_normal(
                    this,
                    BrinoriaBookStore_SupportStrings.noInternet
                )
            }
        }
        // Loads the contact numbers from the server and shows them in a dialog; offline it only
        // shows a toast.
        call_lay.setOnClickListener {
            if (BrinoriaBookStore_Utils.isNetworkAvailable(this)) {
                get_contact()
            } else {
                BrinoriaBookStore_Utils.toast_normal(
                    this,
                    BrinoriaBookStore_SupportStrings.noInternet
                )
            }
        }
    }

    /**
     * Removing the stored count means the next launch shows no badge until a fresh count is saved,
     * and the favourites database is released with the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        sharedPreference.removeString(this, "global_cart_count")
        myDb.close()
    }

    /**
     * Every dynamic submenu entry is added to group 0, so this shows or hides all of them at once;
     * it asserts subMenu exists, which onCreate guarantees.
     */
    override fun navigationMenuSetEnable(isEnable: Boolean) {
        subMenu!!.setGroupVisible(0, isEnable)
    }

    /**
     * Each map needs "tid", "title" and "link". "tid" becomes the item id through toInt, so a tid
     * of "7" gives id 7 and a non-numeric tid throws NumberFormatException. The flag is set even
     * for an empty list, so only the first call can add entries.
     */
    override fun createNavigationMenu(menu_items: ArrayList<HashMap<String, Any>>) {
        if (navigationView != null && !isNavCreated) {
            if (menu_items.size != 0) {
                for (`object` in menu_items) {
                    subMenu!!.add(
                        0,
                        ("" + `object`["tid"]).toInt(),
                        0,
                        "" + `object`["title"]
                    )
                        .setCheckable(true)
                        .setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener {
                            // A tap opens the entry's link in bookWebPage under its title when
                            // online; either way the drawer closes and true marks the click as
                            // handled.
                            if (BrinoriaBookStore_Utils.isNetworkAvailable(this@BrinoriaBookStore_MainBookActivity)) {
                                BrinoriaBookStore_Utils.bookWebPage(
                                    this@BrinoriaBookStore_MainBookActivity,
                                    `object`["title"].toString(),
                                    `object`["link"].toString()
                                )
                            } else {
                                BrinoriaBookStore_Utils.toast_normal(
                                    this@BrinoriaBookStore_MainBookActivity,
                                    BrinoriaBookStore_SupportStrings.noInternet
                                )
                            }
                            mDrawerLayout.closeDrawer(GravityCompat.START)
                            true
                        })
                }
            }
            Log.i("almighty", "helllo")
            isNavCreated = true
        }
    }

    /**
     * Scrolls the tab strip by its own width to bring later tabs into view, then selects the
     * second tab, whose listener moves the pager to page 1.
     */
    override fun OnClickCallbackFromFragment() {
        tabs.scrollX = tabs.width
        tabs.getTabAt(1)?.select()
    }

    /**
     * Redraws the cart badge from the stored count: an empty value or "0" hides it, and any other
     * value such as "3" is shown as-is. A null value makes the assertion throw.
     */
    override fun OnClickCallbackFromCategoryFragment() {
        println("===== book cart count : " + sharedPreference.getString(this, "global_cart_count"))
        if (sharedPreference.getString(this, "global_cart_count")!!.isNotEmpty()) {
            if (sharedPreference.getString(this, "global_cart_count") == "0") {
                cart_count.visibility = View.GONE
            } else {
                Log.i("dragon_test", "cart_count " + sharedPreference.getString(this, "global_cart_count"))
                cart_count.text = "" + sharedPreference.getString(this, "global_cart_count")
                cart_count.visibility = View.VISIBLE
            }
        } else {
            cart_count.visibility = View.GONE
        }
    }

    /**
     * Back is handled in stages: an open drawer is closed first, then any tab other than the first
     * returns to tab 0, and only on tab 0 does the activity finish.
     */
    override fun onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START)
        } else {
            if (tabs.getSelectedTabPosition() != 0) {
                tabs.selectTab(tabs.getTabAt(0), true)
            } else {
                if (via_deeplink) {
                    // On a deep-link launch the activity finishes and starts the activity returned
                    // by getOpenActivity with NEW_TASK and CLEAR_TOP, so back does not simply
                    // leave the app.
                    val intent = Intent(this, BrinoriaBookStore_Utils.getOpenActivity(this))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    finish()
                    startActivity(intent)
                } else finish()
            }
        }
    }

    /**
     * Each return to this screen redraws the badge with the same rules as
     * OnClickCallbackFromCategoryFragment, then acts on the routing flags other screens leave in
     * BrinoriaBookStore_Utils.
     */
    override fun onResume() {
        super.onResume()
        if (sharedPreference.getString(this, "global_cart_count")!!.isNotEmpty()) {
            if (sharedPreference.getString(this, "global_cart_count") == "0") {
                cart_count.visibility = View.GONE
            } else {
                Log.i("dragon_test", "cart_count " + sharedPreference.getString(this, "global_cart_count"))
                cart_count.text = "" + sharedPreference.getString(this, "global_cart_count")
                cart_count.visibility = View.VISIBLE
            }
        } else {
            cart_count.visibility = View.GONE
        }
        // "view_cart" reopens the cart and "my_orders" opens the order list, each only for a
        // registered user; any other non-empty value opens nothing. The page refresh flags are
        // cleared and the value is reset to "", so it is acted on only once.
        if (BrinoriaBookStore_Utils.isPaymentResult.isNotEmpty()) {
            if (BrinoriaBookStore_Utils.isPaymentResult == "view_cart") {
                if (sharedPreference.getString(this, "books_reg_status") == "Registration complete") {
                    startActivity(
                        Intent(
                            this@BrinoriaBookStore_MainBookActivity,
                            BrinoriaBookStore_Cart_list::class.java
                        )
                    )
                }
            } else if (BrinoriaBookStore_Utils.isPaymentResult == "my_orders") {
                if (sharedPreference.getString(
                        this,
                        "books_reg_status"
                    ) == "Registration complete"
                ) {
                    startActivity(
                        Intent(
                            this@BrinoriaBookStore_MainBookActivity,
                            BrinoriaBookStore_MyOrders_list::class.java
                        )
                    )
                }
            }
            BrinoriaBookStore_Utils.homePageRefresh = false
            BrinoriaBookStore_Utils.bookListPageRefresh = false
            BrinoriaBookStore_Utils.bookViewPageRefresh = false
            BrinoriaBookStore_Utils.bookSearchPageRefresh = false
            BrinoriaBookStore_Utils.bookWishListPageRefresh = false
            BrinoriaBookStore_Utils.isPaymentResult = ""
        }
        // Same one-shot routing for isCallFrom, which also accepts "my_account" to open the
        // profile screen; unmatched values open nothing but are still reset to "".
        if (BrinoriaBookStore_Utils.isCallFrom.isNotEmpty()) {
            when (BrinoriaBookStore_Utils.isCallFrom) {
                "my_orders" -> if (sharedPreference.getString(
                        this,
                        "books_reg_status"
                    ) == "Registration complete"
                ) {
                    startActivity(
                        Intent(
                            this@BrinoriaBookStore_MainBookActivity,
                            BrinoriaBookStore_MyOrders_list::class.java
                        )
                    )
                }
                "my_account" -> if (sharedPreference.getString(
                        this,
                        "books_reg_status"
                    ) == "Registration complete"
                ) {
                    startActivity(
                        Intent(
                            this@BrinoriaBookStore_MainBookActivity,
                            BrinoriaBookStore_Main_profile_Books::class.java
                        )
                    )
                }
                "view_cart" -> if (sharedPreference.getString(
                        this,
                        "books_reg_status"
                    ) == "Registration complete"
                ) {
                    startActivity(
                        Intent(
                            this@BrinoriaBookStore_MainBookActivity,
                            BrinoriaBookStore_Cart_list::class.java
                        )
                    )
                }
            }
            BrinoriaBookStore_Utils.homePageRefresh = false
            BrinoriaBookStore_Utils.bookListPageRefresh = false
            BrinoriaBookStore_Utils.bookViewPageRefresh = false
            BrinoriaBookStore_Utils.bookSearchPageRefresh = false
            BrinoriaBookStore_Utils.bookWishListPageRefresh = false
            BrinoriaBookStore_Utils.isCallFrom = ""
        }
    }

    /**
     * Orders, cart and account need both the network and a registered user, otherwise registration
     * opens with a matching "action" extra. The wish list needs only the network. The drawer
     * closes after every item, and returning true marks the item as handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Home only switches back to the first tab, and does nothing if that tab is already
        // selected.
        if (id == R.id.my_home) {
            if (tabs.getSelectedTabPosition() != 0) tabs.selectTab(tabs.getTabAt(0), true)
        } else if (id == R.id.my_order) {
            if (BrinoriaBookStore_Utils.isNetworkAvailable(this)) {
                if (sharedPreference.getString(
                        this,
                        "books_reg_status"
                    ) == "Registration complete"
                ) {
                    startActivity(
                        Intent(
                            this@BrinoriaBookStore_MainBookActivity,
                            BrinoriaBookStore_MyOrders_list::class.java
                        )
                    )
                } else {
                    val reg = Intent(
                        this@BrinoriaBookStore_MainBookActivity,
                        BrinoriaBookStore_Main_num_reg::class.java
                    )
                    reg.putExtra("action", "my_orders")
                    startActivity(reg)
                }
            } else {
                BrinoriaBookStore_Utils.toast_normal(
                    this,
                    BrinoriaBookStore_SupportStrings.noInternet
                )
            }
        } else if (id == R.id.my_cart) {
            if (BrinoriaBookStore_Utils.isNetworkAvailable(this)) {
                if (sharedPreference.getString(
                        this,
                        "books_reg_status"
                    ) == "Registration complete"
                ) {
                    startActivity(
                        Intent(
                            this@BrinoriaBookStore_MainBookActivity,
                            BrinoriaBookStore_Cart_list::class.java
                        )
                    )
                } else {
                    val reg = Intent(
                        this@BrinoriaBookStore_MainBookActivity,
                        BrinoriaBookStore_Main_num_reg::class.java
                    )
                    reg.putExtra("action", "my_cart")
                    startActivity(reg)
                }
            } else {
                BrinoriaBookStore_Utils.toast_normal(
                    this,
                    BrinoriaBookStore_SupportStrings.noInternet
                )
            }
        } else if (id == R.id.my_wishlist) {
            if (BrinoriaBookStore_Utils.isNetworkAvailable(this)) {
                if (BrinoriaBookStore_Utils.isNetworkAvailable(this)) {
                    startActivity(
                        Intent(
                            this@BrinoriaBookStore_MainBookActivity,
                            BrinoriaBookStore_Wish_list::class.java
                        )
                    )
                } else {
                    BrinoriaBookStore_Utils.toast_normal(this, "Please connect internet")
                }
            } else {
                BrinoriaBookStore_Utils.toast_normal(
                    this,
                    BrinoriaBookStore_SupportStrings.noInternet
                )
            }
        } else if (id == R.id.my_account) {
            if (BrinoriaBookStore_Utils.isNetworkAvailable(this)) {
                if (sharedPreference.getString(
                        this,
                        "books_reg_status"
                    ) == "Registration complete"
                ) {
                    otpcheck1(sharedPreference.getString(this, "books_user_id")!!)
                } else {
                    val reg = Intent(
                        this@BrinoriaBookStore_MainBookActivity,
                        BrinoriaBookStore_Main_num_reg::class.java
                    )
                    reg.putExtra("action", "my_account")
                    startActivity(reg)
                }
            } else {
                BrinoriaBookStore_Utils.toast_normal(
                    this,
                    BrinoriaBookStore_SupportStrings.noInternet
                )
            }
        }
        mDrawerLayout.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * Shows a progress dialog and starts the profile request. The one-element array is a shared
     * box: ProfileThread writes the reply into it and ProfileHandler reads it. The handler uses
     * the caller's looper, so a caller needs a Looper; here every caller is a UI listener.
     */
    fun otpcheck1(user_id: String) {
        val progressDialog = BrinoriaBookStore_Utils.mProgress(this, "Loading please wait...", false)
        progressDialog!!.show()
        val result = arrayOf("")
        val responseHandler = ProfileHandler(this, result, Looper.myLooper()!!)
        val thread = ProfileThread(user_id, result, responseHandler)
        thread.start()
    }

    /**
     * Receives the empty message ProfileThread sends when done and passes the shared reply to
     * processProfileUpdate on the UI thread.
     */
    private class ProfileHandler internal constructor(
        private val activity: BrinoriaBookStore_MainBookActivity, private val result: Array<String>,
        looper: Looper?
    ) : Handler(
        looper!!
    ) {
        override fun handleMessage(msg: Message) {
            activity.runOnUiThread { processProfileUpdate(result, activity) }
        }

        companion object {
            /**
             * The reply must parse as a non-empty JSON array. Its quote-stripped text is checked
             * for "status:No User data found", so [{"status":"No User data found"}] reads as
             * [{status:No User data found}] and is skipped. Otherwise the first object's profile
             * and address are saved and the profile screen opens. Replies that do not parse or
             * lack a key are only printed.
             */
            fun processProfileUpdate(result: Array<String>, activity: BrinoriaBookStore_MainBookActivity){
                println("onPostExecute")
                if (result[0] != null) {
                    println("Update===" + result[0])
                    try {
                        val jsonArray = JSONArray(result[0])

                        if (jsonArray.length() > 0) {
                            var res = result[0]
                            val pattern = Pattern.compile("\"")
                            val matcher = pattern.matcher(res)
                            res = matcher.replaceAll("")

                            if (!res.contains("status:No User data found")) {

                                val obj = jsonArray.getJSONObject(0)
                                // Storing this status marks the user as registered for every gated
                                // action in this class.
                                activity.sharedPreference.putString(activity, "books_reg_status", "Registration complete")
                                activity.sharedPreference.putString(activity, "books_profile", obj.getString("profile"))
                                activity.sharedPreference.putString(activity, "books_address", obj.getString("address"))
                                activity.startActivity(
                                    Intent(
                                        activity,
                                        BrinoriaBookStore_Main_profile_Books::class.java
                                    )
                                )
                            }
                        }
                    } catch (e: JSONException) {
                        println("EXJSONException===$e")
                    }

                }
                // Kept outside the parse block so the progress dialog is dismissed whether parsing
                // worked or not; any exception from dismissing is printed and ignored.
                try {
                    BrinoriaBookStore_Utils.mProgress!!.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Posts a "get_profile" request with the user id through makeServiceCall to the
     * BrinoriaBookStore_Utils.data endpoint. An exception is caught and printed, and the message
     * is sent anyway, so the handler always runs and dismisses the progress dialog.
     */
    private class ProfileThread internal constructor(
        private val user_id: String,
        private val result: Array<String>,
        private val handler: Handler
    ) : Thread() {
        override fun run() {
            try {
                println("feedback_update_thread starts")
                val httpHandlerClass = BrinoriaBookStore_HttpHandlerClass()
                val data = JSONObject()
                try {
                    data.put("action", "get_profile")
                    data.put("user_id", user_id)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // Written before the message is sent, so the handler sees this value; if the call
                // throws, the array keeps its initial empty string, which JSONArray rejects.
                result[0] = httpHandlerClass.makeServiceCall(BrinoriaBookStore_Utils.data, data)
                println(user_id + "response : " + result[0])
                println("feedback_update_thread ends")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            handler.sendEmptyMessage(0)
        }
    }

    /**
     * Uses the same shared-array and Handler pattern as otpcheck1, without a progress dialog.
     */
    fun get_contact() {
        val result = arrayOf("")
        val responseHandler = ContactHandler(this, result, Looper.myLooper()!!)
        val thSearch = ContactThread(result, this, responseHandler)
        thSearch.start()
    }

    /**
     * Checks that the activity is still alive before building the dialog, since a reply can arrive
     * after the user has left the screen.
     */
    private class ContactHandler internal constructor(
        private val activity: BrinoriaBookStore_MainBookActivity, private val result: Array<String>,
        looper: Looper
    ) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            if (activity.isFinishing || activity.isDestroyed) return
            activity.runOnUiThread { showContactDialog(result, activity) }
        }

        companion object {
            /**
             * Replies containing the serverFailed text or "[]" get a toast instead: "server not
             * responding" when online, "no internet" when offline. Otherwise the first object's
             * "contact" value is split on "#@#" and trailing empty pieces are dropped, so
             * "111#@#222#@#" gives two rows, "+91 111" and "+91 222".
             */
            fun showContactDialog(result: Array<String>, activity: BrinoriaBookStore_MainBookActivity) {
                if (result[0] != null) {
                    try {
                        if (!result[0].contains(
                                BrinoriaBookStore_SupportStrings.serverFailed
                            ) && !result[0].contains("[]")
                        ) {
                            val contact = JSONArray(result[0])
                            val obj = contact.getJSONObject(0)
                            val dialog = Dialog(
                                activity,
                                android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth
                            )
                            dialog.setContentView(R.layout.brinoria_book_store_call_dia_lay)
                            dialog.findViewById<TextView>(R.id.mobile_number_txt)
                            val mobile_number_lay = dialog.findViewById<LinearLayout>(R.id.mobile_number_lay)
                            val abc = obj.getString("contact").split("#@#".toRegex())
                            val numbers = abc.dropLastWhile { it.isEmpty() }.toTypedArray()

                            val txt = arrayOfNulls<TextView>(numbers.size)
                            // Removes any child views the layout already holds, so the dialog
                            // shows only the numbers built below.
                            mobile_number_lay.removeAllViews()
                            for (p in numbers.indices) {
                                txt[p] = TextView(activity)
                                txt[p]!!.text = "+91 " + numbers[p]
                                txt[p]!!.setLinksClickable(true)
                                // Linkify turns each number into a phone link, so tapping it hands
                                // the number to a dialer.
                                Linkify.addLinks(txt[p]!!, Linkify.PHONE_NUMBERS)
                                txt[p]!!.setLinkTextColor(activity.resources.getColor(R.color.brinoria_book_store_app_txt_color))
                                txt[p]!!.setPadding(0, 10, 0, 0)
                                txt[p]!!.setOnClickListener { }
                                mobile_number_lay.addView(txt[p])
                            }

                            dialog.show()
                        } else {
                            if (BrinoriaBookStore_Utils.isNetworkAvailable(activity)) BrinoriaBookStore_Utils.toast_normal(
                                activity,
                                BrinoriaBookStore_SupportStrings.serverNotRes
                            ) else BrinoriaBookStore_Utils.toast_normal(
                                activity,
                                BrinoriaBookStore_SupportStrings.noInternet
                            )
                        }
                    } catch (e: JSONException) {
                        // A reply that passes the text checks but is not a JSON array, such as the
                        // empty initial value, ends here and is logged without a toast.
                        e.printStackTrace()
                        Log.i(activity.TAG, activity.logHandlerResMsg + "get_contact" + e)
                    }
                } else {
                    BrinoriaBookStore_Utils.toast_normal(
                        activity,
                        BrinoriaBookStore_SupportStrings.serverNotRes
                    )
                }
            }
        }
    }

    /**
     * Sends a "get_contact" request with no other fields. As with ProfileThread, the empty message
     * is sent even after an exception, so the handler always runs.
     */
    private class ContactThread internal constructor(
        private val result: Array<String>,
        private val activity: BrinoriaBookStore_MainBookActivity,
        private val handler: Handler
    ) : Thread() {
        override fun run() {
            try {
                val httpHandlerClass = BrinoriaBookStore_HttpHandlerClass()
                val data = JSONObject()
                try {
                    data.put("action", "get_contact")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                result[0] = httpHandlerClass.makeServiceCall(BrinoriaBookStore_Utils.data, data)
                println(activity.TAG + " " + activity.logThreadResMsg + result[0])
                Log.i(activity.TAG, activity.logThreadResMsg + "get_contact" + result[0])
            } catch (e: Exception) {
                e.printStackTrace()
                Log.i(activity.TAG, activity.logExceptionMsg + "get_contact" + e.message)
            }
            handler.sendEmptyMessage(0)
        }

    }

    /**
     * Trims the stored count before checking it, so " 2 " shows as "2" and " 0 " hides the badge;
     * null, blank and "0" all hide it.
     */
    override fun refreshCartCount() {
        if (sharedPreference.getString(this, "global_cart_count") != null) {
            if (sharedPreference.getString(this, "global_cart_count")!!.trim { it <= ' ' }.isNotEmpty()) {
                if (sharedPreference.getString(
                        this,
                        "global_cart_count"
                    )!!.trim { it <= ' ' } != "0"
                ) {
                    cart_count.text = "" + sharedPreference.getString(this, "global_cart_count")!!.trim { it <= ' ' }
                    cart_count.visibility = View.VISIBLE
                } else {
                    cart_count.visibility = View.GONE
                }
            } else {
                cart_count.visibility = View.GONE
            }
        } else {
            cart_count.visibility = View.GONE
        }
    }

    /**
     * Opens a full-screen dialog with a WebView for the given URL. A frame animation plays until
     * the page reports 100% progress, and the toolbar's navigation button closes the dialog. The
     * dialog is shown only when the network is available; otherwise a toast appears.
     */
    private fun showPrivacy(title: String, url: String) {
        val privacyDia = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
        privacyDia.setContentView(R.layout.brinoria_book_store_slide_menu_dia_lay)
        val img_loading = privacyDia.findViewById<View>(R.id.img_loading) as ImageView
        val webView = privacyDia.findViewById<View>(R.id.webView) as WebView
        (privacyDia.findViewById<View>(R.id.title) as TextView).text = title
        val toolbar = privacyDia.findViewById<View>(R.id.app_bar) as Toolbar
        toolbar.setNavigationOnClickListener(View.OnClickListener { privacyDia.dismiss() })
        img_loading.visibility = View.VISIBLE
        // The cast requires the loading image's drawable to be an AnimationDrawable; any other
        // drawable type throws ClassCastException.
        val loadFrameAnimation = img_loading.drawable as AnimationDrawable
        loadFrameAnimation.start()
        webView.loadUrl(url)
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (newProgress == 100) {
                    img_loading.visibility = View.GONE
                    loadFrameAnimation.stop()
                }
            }
        }
        // Returning true consumes the long press, so the WebView's own long-press handling, such
        // as text selection, never starts.
        webView.setOnLongClickListener(View.OnLongClickListener { true })
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        if (BrinoriaBookStore_Utils.isNetworkAvailable(this)) privacyDia.show() else BrinoriaBookStore_Utils.toast_normal(
            this,
            "Please check your internet connection"
        )
    }
}
