/*
 * Groups static helpers inside a companion object: switching the locale, showing centred toasts,
 * opening links, reading manifest meta-data with fixed fallbacks, finding views inside a Toolbar,
 * reading a theme colour and the night-mode choice from preferences, checking connectivity, and
 * building loading and progress dialogs. The helpers are independent of each other, except that
 * showLoadingDialog reads isDarkModeEnabled and getThemeColor. Shared mutable state lives in
 * language, progressDialog and loadingDialog, and each of these is overwritten by the call that
 * sets it. The abstract callback methods are declared for subclasses, and nothing here calls them.
 */
package app.quadevik

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R
import app.prefs.SharedPrefsHelper
import app.resource.Ids
import app.resource.Layouts
import java.util.Locale

/**
 * Subclasses supply the four callbacks. No order of calls between them is enforced by the code
 * shown.
 */
abstract class QuadeVikUtils {
    abstract fun onFailure(message: String, error: Throwable)
    abstract fun onProgress(progress: Int)
    abstract fun onStart()
    abstract fun handleResult(result: Any?)

    companion object {

    /** Which button of a book row was tapped: the sample or the full PDF, from the main or the alternate field. */
    const val PRODUCT_BUTTON_SAMPLE = 1
    const val PRODUCT_BUTTON_ALTERNATE_FIELD_SAMPLE = 2
    const val PRODUCT_BUTTON_PDF = 3
    const val PRODUCT_BUTTON_ALTERNATE_FILED_PDF = 4

    // Holds the dialog most recently built by createProgressDialog. Nothing here clears it when
    // that dialog is dismissed.
    @JvmField
    var progressDialog: ProgressDialog? = null

    // Records the last language code passed to setLanguage, and stays empty until the first call.
    @JvmField
    var language = ""
    // Reading this before showLoadingDialog has run throws UninitializedPropertyAccessException.
    lateinit var loadingDialog: Dialog
    @JvmStatic
    fun setLanguage(mActivity: Activity, language: String) {
        // Changes the process-wide default Locale and updates this activity's resource
        // configuration in place. Text already on screen is not reloaded by this method.
        QuadeVikUtils.language = language
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = mActivity.resources.configuration
        config.setLocale(locale)
        mActivity.resources.updateConfiguration(
            config,
            mActivity.resources.displayMetrics
        )
    }

    @JvmStatic
    fun showToast(context: Context, msg: String?) {
        // Prefixing with an empty string turns a null msg into the text "null" rather than
        // throwing. The toast is centred with zero offsets.
        Toast.makeText(context, "" + msg, Toast.LENGTH_SHORT).apply {
            setGravity(Gravity.CENTER, 0, 0)
        }.show()
    }

    @JvmStatic
    fun showToastMessage(context: Context, msg: String) {
        // Same behaviour as showToast, but the parameter type rules out a null message.
        Toast.makeText(context, "" + msg, Toast.LENGTH_SHORT).apply {
            setGravity(Gravity.CENTER, 0, 0)
        }.show()
    }

    @JvmStatic
    fun isPackageInstalled(packagename: String, context: Activity): Boolean {
        val pm = context.packageManager
        return try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which maps
            // to false. GET_ACTIVITIES only widens the data fetched, not the test itself.
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    @JvmStatic
    fun openUrl(activity: AppCompatActivity, url: String): Unit {
        // A Custom Tab is tried first. If no activity can handle it, or a NullPointerException
        // occurs, a plain VIEW intent in the BROWSABLE category is tried. If that also finds no
        // handler, the error is only printed and the user gets no feedback.
        try {
            val customTabsIntent = CustomTabsIntent.Builder()
            val tabsIntent = customTabsIntent.build()
            tabsIntent.launchUrl(activity, Uri.parse(url))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            try {
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                intent.addCategory("android.intent.category.BROWSABLE")
                intent.data = Uri.parse(url)
                activity.startActivity(intent)
            } catch (e1: ActivityNotFoundException) {
                e1.printStackTrace()
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
            try {
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                intent.addCategory("android.intent.category.BROWSABLE")
                intent.data = Uri.parse(url)
                activity.startActivity(intent)
            } catch (e1: ActivityNotFoundException) {
                e1.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun findActionMenuView(toolbar: Toolbar): ActionMenuView? {
        // Only direct children are scanned, and the first ActionMenuView found wins.
        for (i in 0 until toolbar.childCount) {
            val child = toolbar.getChildAt(i)
            if (child is ActionMenuView) {
                return child
            }
        }
        return null
    }

    @JvmStatic
    fun getMetaDataString(activity: Activity, code: String): String? {
        var ai: ApplicationInfo? = null
        // The key is trimmed of leading and trailing characters at or below a space before lookup.
        // A missing key or an absent meta-data bundle yields null. When the package lookup fails,
        // two known keys get fixed values, and every other key gets an empty string.
        try {
            ai = activity.packageManager.getApplicationInfo(
                activity.packageName,
                PackageManager.GET_META_DATA
            )
            val bundle = ai.metaData
            // Prints the looked-up value to standard output before returning it.
            println("==== meta data result : "+bundle?.getString(code.trim { it <= ' ' }))
            return bundle?.getString(code.trim { it <= ' ' })

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            if (code == "apn_for_pdf_store") {
                return "com.example.almanac"
            } else if (code == "page_link_for_pdf_store") {
                return "" + activity.getString(R.string.page_link)
            }
        }
        return ""
    }

    @JvmStatic
    fun getTrimmedMetaData(context: Context, code: String): String? {
        // Starts as an empty string, so a failed package lookup for an unknown key returns ""
        // while a missing key in a found bundle returns null.
        var metaData: String? = ""
        try {
            val ai = context.packageManager.getApplicationInfo(
                context.packageName, PackageManager.GET_META_DATA
            )
            val bundle = ai.metaData
            println("==== meta data result : " + bundle?.getString(code.trim { it <= ' ' }))
            metaData = bundle?.getString(code.trim { it <= ' ' })
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // The two fallback branches end the same way: one returns at once and the other falls
            // through to the final return.
            if (code == "tn_market_rates_app_share_content") {
                metaData = "Shared by Acme Price Tracker"
                return metaData
            } else if (code == "tn_market_rates_app_source_name") {
                metaData = "Acme Price Tracker"
            }
        }
        return metaData
    }

    @JvmStatic
    fun findNavigationButton(toolbar: Toolbar): ImageButton? {
        // The button is matched by identity (===) with the toolbar's current navigation drawable.
        // With no navigation icon, no children are scanned.
        val navigationIcon = toolbar.navigationIcon ?: return null
        for (i in 0 until toolbar.childCount) {
            val child = toolbar.getChildAt(i)
            if (child is ImageButton && child.drawable === navigationIcon) {
                return child
            }
        }
        return null
    }

    @JvmStatic
    fun getMainActivityClass(context: Context): Class<*>? {
        var activityName = ""
        // The meta-data class name is preferred. The stored OPEN_TO_PARENT_ACTIVITY value is used
        // only when the package lookup fails.
        val preferences = util.PrefStore(14, null)
        try {
            val ai = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            val bundle = ai.metaData
            activityName = bundle?.getString("brinoria.pdf.store.library.QUADEVIK_MAIN_CLASS").toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            activityName = "" + preferences.getString(context, "OPEN_TO_PARENT_ACTIVITY")
        }

        try {
            // Any name that Class.forName cannot load gives null instead of an exception.
            return Class.forName(activityName)
        } catch (e: ClassNotFoundException) {
            return null
        }
    }

    @JvmStatic
    fun findTextViews(toolbar: Toolbar, text: CharSequence): java.util.ArrayList<TextView> {
        // Collects every direct child that is a TextView, subclasses such as Button included,
        // whose text equals the given text by content via the null-safe TextUtils.equals. It
        // returns an empty list when nothing matches.
        val outViews = java.util.ArrayList<TextView>()
        for (i in 0 until toolbar.childCount) {
            val child = toolbar.getChildAt(i)
            if (child is TextView) {
                if (TextUtils.equals(child.text, text)) {
                    outViews.add(child)
                }
            }
        }
        return outViews
    }

    @JvmStatic
    fun getUpiReferrerPath(context: Context): String {
        var referrerPath = ""
        try {
            val ai = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            val bundle = ai.metaData
            // Wraps the meta-data value in slashes. For example, a value abc gives pdf/abc/, and a
            // failed package lookup gives pdf/none/.
            referrerPath =
                "pdf/" + bundle?.getString("brinoria.pdf.store.library.UPI_REFERRER") + "/"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            referrerPath = "pdf/none/"
        }
        return referrerPath
    }

    @JvmStatic
    fun getIndexingFlag(activity: Activity): String? {
        // Returns null when the key is absent, and an empty string when the package lookup fails.
        var indexingFlag: String? = ""
        try {
            val ai = activity.packageManager.getApplicationInfo(
                activity.packageName,
                PackageManager.GET_META_DATA
            )
            val bundle = ai.metaData
            indexingFlag = bundle?.getString("brinoria.pdf.store.library.INDEXING")
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return indexingFlag
    }

    @JvmStatic
    fun getThemeColor(context: Context): Int {
        val sharedPrefsHelper = SharedPrefsHelper()
        // When the stored colour reads as empty, the default string is written first, so later
        // calls and getThemeColorHex see the same value. Color.parseColor throws
        // IllegalArgumentException if the stored text is not a valid colour.
        if (sharedPrefsHelper.getString(context, "color_codee") == "") {
            sharedPrefsHelper.putString(context, "color_codee", "#CC004C")
        }
        return Color.parseColor(sharedPrefsHelper.getString(context, "color_codee"))
    }

    @JvmStatic
    fun getThemeColorHex(context: Context): String {
        val sharedPrefsHelper = SharedPrefsHelper()
        // Same seeding rule as getThemeColor, but the raw string is returned; on a first call that
        // is #CC004C.
        if (sharedPrefsHelper.getString(context, "color_codee") == "") {
            sharedPrefsHelper.putString(context, "color_codee", "#CC004C")

        }
        return sharedPrefsHelper.getString(context, "color_codee")
    }

    @JvmStatic
    fun isNightModeEnabled(context: Context): Boolean? {
        val preferences = util.PrefStore(14, null)
        // Until CONFIG_MODE_CHANGE_FIRST holds a non-empty value, the system night bit in uiMode
        // decides. After that, the stored choice from isDarkMode is returned as is.
        if (preferences.getString(context, "CONFIG_MODE_CHANGE_FIRST").equals("")) {
            return (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                    Configuration.UI_MODE_NIGHT_YES
        }
        return preferences.isDarkMode(context)
    }

    @JvmStatic
    fun isDarkModeEnabled(context: Context): Boolean {
        // Same rule as isNightModeEnabled, but it reads the "pref" SharedPreferences directly. If
        // the first-change flag is set but CONFIG_MODE_CHANGE was never written, the default of
        // true reports dark mode.
        if ((context.getSharedPreferences(
                "pref",
                Context.MODE_PRIVATE
            )
                .getString("CONFIG_MODE_CHANGE_FIRST", "") == "")
        ) {
            val currentNightMode =
                context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            return currentNightMode == Configuration.UI_MODE_NIGHT_YES
        } else {
            val sharedPreferences =
                context.getSharedPreferences("pref", Context.MODE_PRIVATE)
            return sharedPreferences.getBoolean("CONFIG_MODE_CHANGE", true)

        }
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        // The nullable cast lets a missing service fall through to false. On API 23 and later only
        // Wi-Fi or cellular transports count. Older releases check the active network's type
        // alone.
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager?
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (connectivityManager != null) {
                val capabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (capabilities != null) {
                    if (capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_WIFI)) {
                        return true
                    } else if (capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        return true
                    }
                }
            }
            false
        } else {
            if (connectivityManager != null) {
                val activeNetwork = connectivityManager.activeNetworkInfo
                if (activeNetwork != null && activeNetwork.type == android.net.ConnectivityManager.TYPE_WIFI) {
                    return true
                } else if (activeNetwork != null && activeNetwork.type == android.net.ConnectivityManager.TYPE_MOBILE) {
                    return true
                }
            }
            false
        }
    }
    @JvmStatic
    fun hasActiveNetwork(context: Context): Boolean {
        // Unlike isNetworkAvailable, this also counts ethernet and Bluetooth transports, uses a
        // non-null cast, and relies on isConnected below API 23.
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork = connectivityManager.activeNetwork ?: return false
            val actNetwork = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
            return when {
                actNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                actNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                actNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                actNetwork.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
                else -> false
            }
        }
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
    @JvmStatic
    fun showLoadingDialog(context: Context,msg :String) :Dialog {
        // Each call replaces the shared loadingDialog. A dialog already showing is not dismissed here.
        loadingDialog = Dialog(
            context,
            android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth
        )
        // The layout must contain views with ids title and progressBar. Otherwise the text or tint
        // assignment below throws a NullPointerException.
        loadingDialog.setContentView(Layouts.tn_market_rates_layout_loading)
        if (loadingDialog.window != null) {
            // A transparent window background lets only the inflated layout's own drawing show
            // around the content.
            loadingDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val title =
            loadingDialog.findViewById<TextView>(Ids.title)
        val progressBar =
            loadingDialog.findViewById<ProgressBar>(Ids.progressBar)
        title.text = msg
        // Dark mode uses a fixed tint, and light mode uses the stored theme colour from
        // getThemeColor.
        if (isDarkModeEnabled(context)) {
            progressBar.indeterminateTintList =
                ColorStateList.valueOf(Color.parseColor("#FFC642"))
        } else {
            progressBar.indeterminateTintList =
                ColorStateList.valueOf(getThemeColor(context))
        }
       // Back presses and outside touches cannot close the dialog, so the caller must dismiss it.
       // It is returned without being shown.
       loadingDialog.setCancelable(false)
        loadingDialog.setCanceledOnTouchOutside(false)
        return loadingDialog
    }
    @JvmStatic
    fun createProgressDialog(context: Context, message: String, isCancelable: Boolean): ProgressDialog {
        // The new dialog is stored in the shared progressDialog before it is configured. It is
        // returned without being shown.
        return ProgressDialog(context).apply {
            progressDialog = this
            setMessage(message)
            setCancelable(isCancelable)
        }
    }

    }
}
