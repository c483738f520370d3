/*
 * Collects app-wide helpers for the book-store screens in one singleton object whose fields hold
 * shared state: page-refresh flags, the app source name and language, request URLs and the single
 * current progress dialog. Several helpers read manifest meta-data to get the app name, language,
 * launch class, share text and referrer. share_funbooks and callFrom turn an incoming link into a
 * target: the list screen, the detail screen, or an in-app web dialog built by bookWebPage. The
 * rest are small helpers for the keyboard, toasts, input checks, the favourites database, the
 * device id and network state. setAppName should run before data is used, because it appends the
 * source name to that URL.
 */
package brinoria.book.store.library.supports

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import web.PushTokenRegistration

import websettings.WebSettingsHelper

import java.util.Locale
import java.util.regex.Pattern

import brinoria.book.store.library.R
import brinoria.book.store.library.activity.BrinoriaBookStore_Books_View
import brinoria.book.store.library.activity.BrinoriaBookStore_Books_list
import brinoria.book.store.library.sharedpreference.BrinoriaBookStore_PrefValue

object BrinoriaBookStore_Utils {
    /**
     * These refresh flags have no logic here: each starts false and keeps whatever value a caller
     * last set, for as long as the process lives.
     */
    @JvmField
	var bookViewPageRefresh = false
    @JvmField
	var bookWishListPageRefresh = false
    @JvmField
	var bookListPageRefresh = false
    @JvmField
	var bookSearchPageRefresh = false
    @JvmField
	var homePageRefresh = false
    /**
     * Holds the most recent dialog made by mProgress(); bookWebPage's page callbacks create, show
     * and dismiss through this one field.
     */
    @JvmField
	var mProgress: ProgressDialog? = null
    var app_source_name: String? = ""
    @JvmField
	var app_language: String? = ""
    @JvmField
	var get_home = "https://books.example/apkdata/home.php"
    @JvmField
	var grid_single = "https://books.example/apkdata/grid_single.php"
    /**
     * Only a prefix ending in a query parameter; setAppName appends the source name to it.
     */
    @JvmField
	var data = "https://books.example/apkdata/data.php?source="
    @JvmField
	var paymentLink = "https://books.example/apkdata/pgRedirect_site.php"
    @JvmField
	var isPaymentResult = ""
    @JvmField
	var isCallFrom = ""
    /**
     * One preference helper shared by every method here except isDarkModeOn, which makes its own.
     */
    private val sharedPreference = BrinoriaBookStore_PrefValue()

    @JvmStatic
	fun setAppName(context: Context) {
        // If the package has no meta-data bundle, the first bundle access throws; the catch below
        // only prints it, so nothing is stored.
        try {
            val ai = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            val bundle = ai.metaData
            // The name is read and appended to data only while app_source_name is still empty, so
            // calls made after a non-empty name is set leave data unchanged.
            if (app_source_name!!.isEmpty()) {
                app_source_name =
                    bundle.getString("brinoria.book.store.library.BRINORIA_BOOKS_APP_NAME")
                data += app_source_name
            }
            if (bundle.getString("brinoria.book.store.library.BRINORIA_BOOKS_APP_LANGUAGE") != null) app_language =
                bundle.getString("brinoria.book.store.library.BRINORIA_BOOKS_APP_LANGUAGE")
            // Saves the launch class name so getClassName can fall back to it when the meta-data
            // lookup fails.
            sharedPreference.putString(
                context,
                "USER_APP_OPEN_FROM_ACTIVITY",
                bundle.getString("brinoria.book.store.library.BRINORIA_BOOKS_MAIN_CLASS")
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
	fun getShareContent(context: Context): String? {
        try {
            val ai = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            // Returns null when the bundle or key is missing; the fixed text below is used only
            // when the package lookup itself fails.
            return ai.metaData?.getString("app_share_content_book_store")
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return "Shared via Example Book Store"
    }

    fun getClassName(context: Context): String? {
        try {
            val ai = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            return ai.metaData?.getString("brinoria.book.store.library.BRINORIA_BOOKS_MAIN_CLASS")
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // Falls back to the class name that setAppName stored in preferences.
        return "" + sharedPreference.getString(context, "USER_APP_OPEN_FROM_ACTIVITY")
    }

    @JvmStatic
	fun getOpenActivity(context: Context): Class<*>? {
        var activity: Class<*>? = null
        // Appending "" turns a null name into the text "null", which Class.forName rejects, so
        // that case also ends in a null result.
        val activity_name = getClassName(context) + ""
        println("== book activity : $activity_name")
        try {
            activity = Class.forName(activity_name)
        } catch (e: ClassNotFoundException) {
            // unknown class: null is returned
        }
        return activity
    }

    @JvmStatic
	fun getContentFromMetaData(context: Context, name: String): String? {
        try {
            val ai = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            val bundle = ai.metaData
            // The key is trimmed of leading and trailing spaces and control characters, but the
            // fallbacks in the catch compare the untrimmed name.
            println("==== meta data result : " + bundle?.getString(name.trim { it <= ' ' }))
            return bundle?.getString(name.trim { it <= ' ' })
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return when (name) {
                "apn_for_book_store" -> "com.example.calendar"
                "page_link_for_book_store" -> "" + context.getString(R.string.page_link)
                "from_book_store" -> "no"
                else -> ""
            }
        }
    }

    @JvmStatic
	fun bookWebPage(context: Context, title: String, uri: String?) {
        // Shows the page in a translucent, title-less dialog whose toolbar navigation button
        // dismisses it.
        val dia = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)
        dia.setContentView(R.layout.brinoria_book_store_slide_menu_dia_lay)
        val webView = dia.findViewById<WebView>(R.id.webView)
        val tit = dia.findViewById<TextView>(R.id.title)
        if (title.isNotEmpty()) tit.text = title
        val toolbar = dia.findViewById<Toolbar>(R.id.app_bar)
        toolbar.setNavigationOnClickListener { dia.dismiss() }
        webView.clearCache(true)
        webView.clearHistory()
        webView.settings.javaScriptEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        // Dark rendering follows the system night-mode bit, not the stored preference that
        // isDarkModeOn checks; the dark branch passes 2 and the light branch 0 to setForceDark.
        if (isBrinoriaBookDarkModeOn(context)) {
            if (PushTokenRegistration.isWebViewFeatureSupported("FORCE_DARK")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    try {
                        WebSettingsHelper.setAlgorithmicDarkening(webView.settings, true)
                    } catch (e: Exception) {
                        // fall back to the force-dark mode setting
                        WebSettingsHelper.setForceDark(webView.settings, 2)
                    }
                } else {
                    WebSettingsHelper.setForceDark(webView.settings, 2)
                }
            }
        } else {
            if (PushTokenRegistration.isWebViewFeatureSupported("FORCE_DARK")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    try {
                        WebSettingsHelper.setAlgorithmicDarkening(webView.settings, false)
                    } catch (e: Exception) {
                        // fall back to the force-dark mode setting
                        WebSettingsHelper.setForceDark(webView.settings, 0)
                    }
                } else {
                    WebSettingsHelper.setForceDark(webView.settings, 0)
                }
            }
        }
        webView.loadUrl(uri!!)
        // consume long clicks
        webView.setOnLongClickListener { true }
        webView.webViewClient = object : WebViewClient() {
            // Dismisses whatever dialog mProgress holds; onPageStarted put it there, and any
            // failure is only printed.
            override fun onPageFinished(view: WebView, url: String) {
                try {
                    mProgress!!.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                super.onPageFinished(view, url)
            }

            // Returning true for every URL keeps the WebView from following links itself. The
            // contact page reloads the original uri, a mailto link opens a mail app with a fixed
            // subject, and any other link does nothing.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Log.i("shadow_clone", "Url : $url")
                if (url.contains("books.example/contact.php")) {
                    webView.loadUrl(uri)
                } else if (url.contains("mailto:")) {
                    try {
                        val sendIntent = Intent(Intent.ACTION_SENDTO)
                        sendIntent.data = Uri.parse(url)
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Example Books")
                        context.startActivity(sendIntent)
                    } catch (e: Exception) {
                        Toast.makeText(
                            context,
                            BrinoriaBookStore_SupportStrings.serverNotRes,
                            Toast.LENGTH_SHORT
                        ).show()
                        e.printStackTrace()
                    }
                }
                return true
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                try {
                    // mProgress() replaces the shared field with a new dialog, and onPageFinished
                    // later dismisses that dialog.
                    val progress =
                        mProgress(context, BrinoriaBookStore_SupportStrings.loadPlease, true)
                    progress!!.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                super.onPageStarted(view, url, favicon)
            }
        }
        dia.show()
    }

    fun isBrinoriaBookDarkModeOn(context: Context?): Boolean {
        // Masks uiMode down to its night bits, so the result is true only when night mode is
        // explicitly on.
        return context!!.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }

    @JvmStatic
	fun share_funbooks(context: Context, data_uri: String) {
        val activity = context as Activity
        // Any link containing www loses the https prefix; every other link loses the app-scheme
        // prefix instead. Both prefixes are applied as regular expressions.
        val hbb = if (data_uri.contains("www")) data_uri.replace(
                ("https://www.books.example/examplebooks/").toRegex(),
                ""
            ) else data_uri.replace("examplebooks://books.example/".toRegex(), "")
        // Only the last &-separated part chooses the target. For example,
        // single.php?id=5&mode=grid splits into single.php?id=5 and mode=grid, so the list screen
        // opens even though single appears earlier.
        val s = hbb.split("\\&".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        // Stored before branching, because the web-page branch reads app_url back from
        // preferences.
        sharedPreference.putString(context, "app_url", data_uri)
        // The campaign is whatever follows the first .php?; for home.php?x=1&y=2 it is x=1&y=2,
        // and it is empty when there is no query.
        val ss = hbb.trim { it <= ' ' }.split("\\.php\\?".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        sharedPreference.putString(context, "books_campaign", "" + ss.getOrElse(1) { "" })
        if (s[s.size - 1].contains("single")) {
            val intent = Intent(context, BrinoriaBookStore_Books_View::class.java)
            intent.putExtra("via_deeplink", false)
            activity.startActivity(intent)
        } else if (s[s.size - 1].contains("grid")) {
            activity.startActivity(Intent(context, BrinoriaBookStore_Books_list::class.java))
        } else if (isBookStoreWebUrl(data_uri)) {
            val booktitle = sharedPreference.getString(context, "books_title")
            bookWebPage(context, booktitle, sharedPreference.getString(context, "app_url"))
        }
    }

    private fun isBookStoreWebUrl(url: String?): Boolean {
        if (url == null) return false
        val parsed = Uri.parse(url.trim { it <= ' ' })
        // A missing scheme or host rejects the URL. Both are compared in lower case, so letter
        // case in the link does not matter.
        val scheme = parsed.scheme?.lowercase(Locale.ROOT) ?: return false
        val host = parsed.host?.lowercase(Locale.ROOT) ?: return false
        // The host must equal the store host or end with a dot before it, so a host that merely
        // ends with the same letters does not match.
        return (scheme == "https" || scheme == "http") &&
                (host == "books.example" || host.endsWith(".books.example"))
    }

    fun showKeyboardFrom(context: Context, view: View?) {
        if (view != null) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, 0)
        }
    }

    @JvmStatic
	fun hideKeyboardFrom(context: Context, view: View?) {
        if (view != null) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    @JvmStatic
	fun isDarkModeOn(context: Context): Boolean {
        val sharedPref = BrinoriaBookStore_PrefValue()
        val ismode: Boolean
        val isfirst = sharedPref.getString(context, "CONFIG_MODE_CHANGE_FIRST")
        // While CONFIG_MODE_CHANGE_FIRST reads as empty, the system night-mode bit decides; any
        // other value switches to the stored CONFIG_MODE_CHANGE flag.
        ismode = if (isfirst == "") {
            val mode =
                context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            mode == Configuration.UI_MODE_NIGHT_YES
        } else {
            sharedPref.getBoolean(context, "CONFIG_MODE_CHANGE")
        }
        return ismode
    }

    @JvmStatic
	fun callFrom(context: Context, data_uri: String, from: String?) {
        val activity = context as Activity
        // Parses the link like share_funbooks but does not store a campaign. It also routes
        // view_order links to the detail screen, and it passes the caller tag on to that screen.
        val hbb = if (data_uri.contains("www")) data_uri.replace(
                ("https://www.books.example/examplebooks/").toRegex(),
                ""
            ) else data_uri.replace("examplebooks://books.example/".toRegex(), "")
        val s = hbb.split("\\&".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        sharedPreference.putString(context, "app_url", data_uri)
        if (s[s.size - 1].contains("single")) {
            val intent = Intent(context, BrinoriaBookStore_Books_View::class.java)
            intent.putExtra("via_deeplink", false)
            intent.putExtra("callFrom", from)
            activity.startActivity(intent)
        } else if (s[s.size - 1].contains("grid")) {
            activity.startActivity(Intent(context, BrinoriaBookStore_Books_list::class.java))
        } else if (s[s.size - 1].contains("view_order")) {
            val intent = Intent(context, BrinoriaBookStore_Books_View::class.java)
            intent.putExtra("via_deeplink", false)
            intent.putExtra("callFrom", from)
            activity.startActivity(intent)
        } else if (isBookStoreWebUrl(data_uri)) {
            // Passes an empty title, so bookWebPage keeps the title already set in the dialog
            // layout.
            bookWebPage(context, "", sharedPreference.getString(context, "app_url"))
        }
    }

    @JvmStatic
	fun appInstalledOrNot(packageName: String?, context: Context): Boolean {
        val pm = context.packageManager
        return try {
            // The lookup only checks that the package exists; a NameNotFoundException means it is
            // not installed.
            pm.getPackageInfo(packageName!!, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    @JvmStatic
	fun toast_normal(context: Context?, str: String) {
        val toast = Toast.makeText(context, str, Toast.LENGTH_SHORT)
        toast.show()
    }

    fun toast_center(context: Context?, str: String) {
        val toast = Toast.makeText(context, str, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    @JvmStatic
	fun mobileNumberValidation(value: String): Boolean {
        val ptt = value.trim { it <= ' ' }
        // Accepts exactly ten digits with the first one from 6 to 9, after trimming: 9876543210
        // passes, while 5876543210 and +919876543210 fail.
        val REGEX = "^[6-9]\\d{9}$"
        val pattern = Pattern.compile(REGEX)
        val m = pattern.matcher(ptt)
        return m.matches()
    }

    @JvmStatic
	fun emailValidation(value: String): Boolean {
        val ptt = value.trim { it <= ' ' }
        val sb = StringBuilder()
        sb.append("^[a-zA-Z0-9_+&*-]+(?:\\.[a-zA-Z0-9_+&*-]+)*@")
        sb.append("(?:[a-zA-Z0-9-]+\\.)+[a-z")
        sb.append("A-Z]{2,7}$")
        val REGEX = sb.toString()
        val pattern = Pattern.compile(REGEX)
        val m = pattern.matcher(ptt)
        // Logs every checked address together with its result.
        Log.e("dragon_test", "email : " + ptt + " :" + m.matches())
        return m.matches()
    }

    fun openOrCreateDatabase(context: Context) {
        val db = context.openOrCreateDatabase("fav_db", Context.MODE_PRIVATE, null)
        // The table is created only if it is missing, so repeated calls are harmless; the handle
        // is closed right away.
        db.execSQL("create table if not exists fav_table(id integer primary key autoincrement,bookid text)")
        db.close()
    }

    @JvmStatic
	fun getAndroidId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    @JvmStatic
	fun mProgress(context: Context?, msg: String?, can: Boolean?): ProgressDialog? {
        // Each call replaces the shared field with a new dialog and returns it without showing it.
        mProgress = ProgressDialog(context)
        mProgress!!.setMessage(msg)
        mProgress!!.setCancelable(can!!)
        return mProgress
    }

    @JvmStatic
	fun getAppReferrerName(context: Context): String {
        var userid = ""
        try {
            val ai = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            val bundle = ai.metaData
            // Returns the referrer in lower case using the default locale, or an empty string when
            // it is absent.
            if (bundle?.getString("brinoria.book.store.library.UPI_REFERRER") != null) userid =
                bundle.getString("brinoria.book.store.library.UPI_REFERRER")!!.lowercase(Locale.getDefault())
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return userid
    }

    @JvmStatic
	fun getUPIReferrer(context: Context): String {
        var userid = "books/none/"
        try {
            val ai = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            val bundle = ai.metaData
            // Unlike getAppReferrerName, this keeps the original case: a referrer Shop gives
            // books/Shop/, and books/none/ is returned when none is set.
            if (bundle?.getString("brinoria.book.store.library.UPI_REFERRER") != null) userid =
                "books/" + bundle.getString("brinoria.book.store.library.UPI_REFERRER") + "/"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return userid
    }

    @JvmStatic
	fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 23 on, only the active network's transport is checked. Wi-Fi or cellular counts
        // as available, and any other transport or no active network counts as unavailable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val nw =
                cm.getNetworkCapabilities(cm.activeNetwork)
            return if (nw == null) false else if (nw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) true else {
                nw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            }
        } else {
            val active = cm.activeNetworkInfo
            // Before API 23, the same rule uses the legacy network type of the active network.
            return active != null && (active.type == ConnectivityManager.TYPE_WIFI || active.type == ConnectivityManager.TYPE_MOBILE)
        }
    }
}
