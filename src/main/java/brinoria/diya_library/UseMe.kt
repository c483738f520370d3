/*
 * Routes deep-link URLs to the store's product or category screen, after pulling IDs, language and
 * campaign tags out of the query string. It also builds a share dialog that lists apps able to
 * take plain text and sends them converted content, and it bundles helpers for manifest meta-data,
 * preferences, a local SQLite database, wishlist calls, toasts, custom tabs, dark mode and network
 * checks. Shared state lives in this object: shareDialog() sets listApp and shareDialog, which
 * MyAdapter and the row click listener read later, and mProgress() replaces the stored progress
 * dialog on each call. USER_LANGUAGE is written by openProducts, openCategory and insertValues
 * only while it is blank, so the first stored language is kept.
 */
package brinoria.diya_library

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import java.util.regex.Pattern

import brinoria.diya_library.activity.DiyaMainPage
import brinoria.diya_library.activity.DiyaProductView

import p.CustomTabsHelper

object UseMe {

    /**
     * Preference helper used by most methods here; openProducts and openCategory create their own
     * DiyaSharedPreference instance instead.
     */
    @JvmStatic
    var diyaSharedPreference: DiyaSharedPreference = DiyaSharedPreference()

    /**
     * Holds the last dialog built by mProgress(); each call overwrites it.
     */
    @JvmStatic
    var mProgress: ProgressDialog? = null

    @JvmStatic
    fun openProducts(context: Activity, url: String, statusPage: Boolean) {
        println("== diya url $url")
        val preference = DiyaSharedPreference()
        if (url.contains("single-product.php?pro_id") || url.startsWith("https://shop-one.example/") || url.startsWith("https://shop-two.example/") || url.startsWith("https://shop-three.example/")) {

            var prod_id = ""
            var campaign = ""
            var source = ""
            var medium = ""
            var langid = ""
            if (url.isNotEmpty()) {
                // Splits the URL on "&" and drops trailing empty pieces, so a trailing "&" adds no
                // segment. Example: ".../single-product.php?pro_id=42&lang=2" gives two segments.
                val regex = "&".toRegex().split(url).dropLastWhile { it.isEmpty() }.toTypedArray()
                for (i in regex.indices) {
                    println("== diya url : " + regex[i])
                    // Only the first matching branch handles a segment, so the order matters.
                    // "lang=" and "langid=" are tested before the general "id=" test because
                    // "langid=" also contains "id=". In the example, the first segment gives
                    // prod_id "42" and "lang=2" gives langid "2".
                    if (regex[i].contains("single-product.php?pro_id")) {
                        prod_id = regex[i].substring(regex[i].indexOf("pro_id=")).trim { it <= ' ' }.replace("pro_id=".toRegex(), "")
                    } else if (regex[i].contains("lang=")) {
                        langid = regex[i].substring(regex[i].indexOf("lang=")).trim { it <= ' ' }.replace("lang=".toRegex(), "")
                    } else if (regex[i].contains("langid=")) {
                        langid = regex[i].substring(regex[i].indexOf("langid=")).trim { it <= ' ' }.replace("langid=".toRegex(), "")
                    } else if (regex[i].contains("?id=") || regex[i].contains("id=")) {
                        // Handles segments such as "?id=7" or "id=7": the substring from "id=" is
                        // "id=7", and removing "id=" leaves "7".
                        prod_id = regex[i].substring(regex[i].indexOf("id=")).trim { it <= ' ' }.replace("id=".toRegex(), "")
                    } else if (regex[i].contains("c=")) {
                        // Campaign, source and medium are saved to preferences as soon as they are
                        // parsed, but only when non-blank, so an empty value keeps the stored tag.
                        campaign = regex[i].substring(regex[i].indexOf("c=")).trim { it <= ' ' }.replace("c=".toRegex(), "")
                        if (campaign.trim { it <= ' ' }.isNotEmpty()) {
                            preference.putString(context, "USER_CAMPAIGN", campaign)
                        }
                    } else if (regex[i].contains("s=")) {
                        source = regex[i].substring(regex[i].indexOf("s=")).trim { it <= ' ' }.replace("s=".toRegex(), "")
                        if (source.trim { it <= ' ' }.isNotEmpty()) {
                            preference.putString(context, "USER_SOURCE", source)
                        }
                    } else if (regex[i].contains("m=")) {
                        medium = regex[i].substring(regex[i].indexOf("m=")).trim { it <= ' ' }.replace("m=".toRegex(), "")
                        if (medium.trim { it <= ' ' }.isNotEmpty()) {
                            preference.putString(context, "USER_MEDIUM", medium)
                        }
                    }
                }
            }
            println("== diya pro_id : $prod_id")
            println("== diya c : $campaign")
            println("== diya s : $source")
            println("== diya m : $medium")
            println("== diya lang : $langid")
            // Either way, USER_LANGUAGE is written only while it is blank. Without a lang value
            // the app's meta-data default is used, and that default is "1" only when the package
            // lookup itself fails.
            if (langid.trim { it <= ' ' }.isNotEmpty()) {

                if (preference.getString(context, "USER_LANGUAGE")!!.trim { it <= ' ' }.isEmpty())
                    preference.putString(context, "USER_LANGUAGE", "" + langid)

            } else {
                if (preference.getString(context, "USER_LANGUAGE")!!.trim { it <= ' ' }.isEmpty())
                    preference.putString(context, "USER_LANGUAGE", "" + getContentFromMetaData(context, "app_language_id_diya_store"))
            }

            val intent = Intent(context, DiyaProductView::class.java)
            intent.putExtra("activity_from", "diyastore")
            intent.putExtra("product_id", "" + prod_id)
            context.startActivity(intent)
            if (statusPage)
                context.finish()
        }
    }

    @JvmStatic
    private fun share(info: ResolveInfo, cnt: String, context: Context) {
        var cnt = cnt
        if (info.activityInfo.packageName == "com.whatsapp") {
            cnt = cnt.replace("%".toRegex(), "%25").replace("&".toRegex(), "%26").replace("\\+".toRegex(), "%2B").replace("#".toRegex(), "%23")
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.type = "text/*"
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.diya_app_name))
            val url = "whatsapp://send?text=$cnt"
            // The action ends as VIEW, and the target is the scheme URI pinned to that one
            // package, not a SEND extra.
            sendIntent.action = Intent.ACTION_VIEW
            sendIntent.data = Uri.parse(url)
            sendIntent.setPackage("com.whatsapp")
            context.startActivity(sendIntent)
        } else {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.diya_app_name))
            sendIntent.putExtra(Intent.EXTRA_TEXT, "" + cnt)
            // For every other app, the intent names the exact activity from the ResolveInfo, so no
            // chooser appears.
            sendIntent.component = ComponentName(info.activityInfo.packageName, info.activityInfo.name)
            sendIntent.type = "text/*"
            context.startActivity(sendIntent)
        }
    }

    /**
     * Current share dialog; the row click listener dismisses whatever dialog this field holds at
     * click time.
     */
    @JvmStatic
    var shareDialog: Dialog? = null

    /**
     * Apps listed in the share dialog. shareDialog() must set it before MyAdapter or the click
     * listener reads it, because both use it with !!.
     */
    @JvmStatic
    var listApp: List<ResolveInfo>? = null

    @JvmStatic
    fun shareDialog(context: Context, mFinalCnt: String): Dialog? {
        var mFinalCnt = mFinalCnt
        var result = substringsBetween(mFinalCnt, "<tt>", "</tt>")
        if (result != null) {
            val fontList: Array<String?> = result
            Log.e("strrr", "" + fontList.size)
            // Each non-empty <tt> segment is swapped for a numbered placeholder such as
            // "((?))0((?))", so only the text outside those segments goes through fromHtml and
            // convertToTamil. The surrounding <tt> tags are stripped by fromHtml, and the loop at
            // the next step puts back each segment, HTML-decoded.
            for (j in fontList.indices) {
                if (fontList[j]!!.isEmpty()) continue
                mFinalCnt = mFinalCnt.replace(fontList[j]!!, "((?))$j((?))")
                Log.e("strrrr1", mFinalCnt)
            }
            mFinalCnt = Html.fromHtml(mFinalCnt).toString()
            mFinalCnt = DiyaCodetoTamilUtil.convertToTamil(0, mFinalCnt)
            for (i in fontList.indices) {
                mFinalCnt = mFinalCnt.replace("((?))" + i + "((?))", Html.fromHtml(fontList[i]).toString())
                Log.e("strrrr2", mFinalCnt)
            }


            // Any of these entity strings still present become literal characters: "&#36;" becomes
            // "$", and both "&#8242;" and "&#39;" become the prime sign U+2032.
            val RetrieveStringsOne = arrayOf("&#36;", "&#8242;", "&#39;")
            val RetrieveString = arrayOf("\$", "\u2032", "\u2032")
            for (i in RetrieveStringsOne.indices) {
                mFinalCnt = mFinalCnt.replace(RetrieveStringsOne[i], RetrieveString[i])
            }

        } else {
            println("===content $mFinalCnt")
            // Without <tt> segments, the conversion runs only when the content carries the bamini
            // font marker; otherwise the text is shared as given.
            if (mFinalCnt.contains("face=bamini")) {
                mFinalCnt = Html.fromHtml(mFinalCnt).toString()
                mFinalCnt = DiyaCodetoTamilUtil.convertToTamil(0, mFinalCnt)
                val RetrieveStringsOne = arrayOf("&#36;", "&#8242;", "&#39;")
                val RetrieveString = arrayOf("\$", "\u2032", "\u2032")
                //Changing the content again
                for (i in RetrieveStringsOne.indices) {
                    mFinalCnt = mFinalCnt.replace(RetrieveStringsOne[i], RetrieveString[i])
                }
            }
        }
        mFinalCnt = mFinalCnt.replace("&".toRegex(), "&")
        // SHARE_FROM_FCM acts as a one-shot flag: when it is 1 it is reset to 0 first, and this
        // share gets the meta-data share text above and below the content, separated by blank
        // lines.
        var getBrinoriaAdd = diyaSharedPreference.getInt(context, "SHARE_FROM_FCM")
        if (getBrinoriaAdd == 1) {
            getBrinoriaAdd = 0
            diyaSharedPreference.putInt(context, "SHARE_FROM_FCM", getBrinoriaAdd)
            mFinalCnt = """
     ${getShareContentFromMetaData(context)}
     
     $mFinalCnt
     
     ${getShareContentFromMetaData(context)}
     """.trimIndent()
        }
        // A new dialog is made on every call and replaces the stored one.
        shareDialog = Dialog(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        shareDialog!!.setContentView(R.layout.diya_dialog_share)
        val lvShareList = shareDialog!!.findViewById<View>(R.id.share_list) as ListView
        // listApp must be set before the adapter is attached, because MyAdapter reads it for its
        // count and rows.
        listApp = showAllShareApp(context)
        if (listApp != null) {
            val adapter = MyAdapter(context)
            lvShareList.adapter = adapter
            // The finished text is copied into a val so the click listener shares exactly this
            // value.
            val finalShare_final = mFinalCnt
            lvShareList.onItemClickListener = AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
                share(listApp!![position], finalShare_final, context)
                shareDialog!!.dismiss()
            }
        }
        return shareDialog
    }

    // apps that can receive a plain-text share
    @JvmStatic
    private fun showAllShareApp(context: Context): List<ResolveInfo> {
        var mApps: List<ResolveInfo> = ArrayList()
        val intent = Intent(Intent.ACTION_SEND, null)
        intent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.")
        intent.type = "text/plain"
        val pManager = context.packageManager
        // The list comes back in PackageManager's order, and the dialog shows it in that order;
        // the empty ArrayList above is only a placeholder that this replaces.
        mApps = pManager.queryIntentActivities(intent, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT)
        return mApps
    }

    @JvmStatic
    fun substringsBetween(str: String?, open: String, close: String): Array<String?>? {
        if (str != null && !TextUtils.isEmpty(open) && !TextUtils.isEmpty(close)) {
            val strLen = str.length
            if (strLen == 0) {
                return arrayOfNulls(0)
            }
            val closeLen = close.length
            val openLen = open.length
            val list: MutableList<String> = ArrayList()
            var pos = 0
            while (pos < strLen - closeLen) {
                var start = str.indexOf(open, pos)
                // An open tag with no close after it ends the scan; pairs found earlier are kept.
                if (start < 0) {
                    break
                }
                start += openLen
                val end = str.indexOf(close, start)
                if (end < 0) {
                    break
                }
                list.add(str.substring(start, end))
                // The search resumes after the close tag, so pairs never overlap.
                pos = end + closeLen
            }
            return if (list.isEmpty()) {
                null
            } else {
                list.toTypedArray()
            }
        }
        return null
    }

    /**
     * Adapter over the shared listApp, showing icon, label and package name for each app. It holds
     * no list of its own, so it always reflects the listApp field.
     */
    class MyAdapter(var context: Context) : BaseAdapter() {

        var pm: PackageManager

        init {
            pm = context.packageManager
        }

        override fun getCount(): Int {
            // Throws if listApp is null, so the list view must not query this adapter before
            // shareDialog() sets listApp.
            return listApp!!.size
        }

        override fun getItem(i: Int): Any {
            return listApp!![i]
        }

        override fun getItemId(i: Int): Long {
            // Every row reports id 0; the click listener uses the position instead.
            return 0
        }

        override fun getView(i: Int, view: View?, viewGroup: ViewGroup?): View {

            var view = view
            val vh: ViewHolder

            // A new row is inflated and its views are cached in a ViewHolder tag; a recycled row
            // gets its holder back from the tag.
            if (view == null) {

                vh = ViewHolder()
                view = LayoutInflater.from(context).inflate(R.layout.diya_layout_share_app, viewGroup, false)
                vh.ivLogo = view.findViewById(R.id.iv_logo)
                vh.tvAppName = view.findViewById(R.id.tv_app_name)
                vh.tvPackageName = view.findViewById(R.id.tv_app_package_name)
                view.tag = vh
            } else {
                vh = view.tag as ViewHolder
            }

            val info = listApp!![i]

            vh.ivLogo!!.setImageDrawable(info.loadIcon(pm))
            vh.tvAppName!!.text = info.loadLabel(pm)
            vh.tvPackageName!!.text = info.activityInfo.packageName
            return view!!
        }

    }

    /**
     * Per-row view cache, filled once when a row is inflated.
     */
    class ViewHolder {
        var ivLogo: ImageView? = null
        var tvAppName: TextView? = null
        var tvPackageName: TextView? = null
    }

    @JvmStatic
    fun getOpenActivity(context: Context): Class<*>? {
        var appActivity: Class<*>?=null
        val app_activity = "" + get_app_name(context)
        println("== diya activity : $app_activity")
        try {
            appActivity=Class.forName(app_activity)
        } catch (e: ClassNotFoundException) {
        }

        return appActivity
    }

    @JvmStatic
    fun am_pm(heur: Int, min: Int): String {
        var heur_1 = heur
        val am_pm = if (heur_1 >= 12) {
            heur_1 -= 12
            "PM"
        } else {
            "AM"
        }

        if (heur_1 == 0) {
            heur_1 = 12
        }
        return pad("" + heur_1) + " : " + pad("" + min) + " " + am_pm
    }


    @JvmStatic
    fun pad(s: String): String {
        if (s.length == 1) return "0$s"

        return s
    }

    //email
    @JvmStatic
    fun EmailValidation(emailid: String): Boolean {
        val mail = emailid.trim { it <= ' ' }

        val ptrn = Pattern.compile("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+\\.+[a-zA-Z0-9.-]+")
        val match = ptrn.matcher(mail)
        Log.e("email", mail + match.matches())

        return match.matches()
    }

    @JvmStatic
    fun toast_normal(context: Context?, txt: String) {
        Toast.makeText(context, txt, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun toast_center(context: Context?, txt: String) {
        val toast = Toast.makeText(context, txt, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    @JvmStatic
    fun hideKeyboardFrom(context: Context, view: View?) {

        // A null view is a no-op; otherwise the keyboard is hidden for that view's window token.
        if (view != null) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    @JvmStatic
    val deviceName: String
        get() {
            return "Manufacturer : " + Build.MANUFACTURER + "\nModel : " + Build.MODEL + "\nBrand :" + Build.BRAND + "\nProduct : " + Build.PRODUCT
        }

    @JvmStatic
    fun getContentFromMetaData(context: Context, name: String): String? {

        var result: String? = ""

        try {
            val ai = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val bundle = ai.metaData

            println("==== meta data result : " + bundle?.getString(name.trim { it <= ' ' }))
            result = bundle?.getString(name.trim { it <= ' ' })

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            result = if (name == "page_link_for_diya_store") {
                "" + context.getString(R.string.page_link)
            } else if (name == "app_source_name_diya_store") {
                "default_from_diya"
            } else if (name == "apn_for_diya_store") {
                "com.diyastores"
            } else if (name == "app_language_id_diya_store") {
                "1"
            } else {
                ""
            }
        }

        return result
    }

    @JvmStatic
    fun get_app_name(context: Context): String? {
        var at_act: String? = ""
        try {
            val ai = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val bundle = ai.metaData

            at_act = bundle?.getString("brinoria.diya_library.DIYA_MAIN_CLASS")

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            println("== diya USER_APP_OPEN_FROM_ACTIVITY : " + diyaSharedPreference.getString(context, "USER_APP_OPEN_FROM_ACTIVITY"))
            at_act = "" + diyaSharedPreference.getString(context, "USER_APP_OPEN_FROM_ACTIVITY")
        }
        return at_act
    }

    @JvmStatic
    fun insertValues(context: Context) {
        val database = context.openOrCreateDatabase("diya_database", Context.MODE_PRIVATE, null)
        database.execSQL("CREATE TABLE IF NOT EXISTS wishlist (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, wishlist_id INTEGER)")
        database.execSQL("CREATE TABLE IF NOT EXISTS addtocart (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, addtocart_id INTEGER)")
        database.close()
        println("== diya lang " + getContentFromMetaData(context, "app_language_id_diya_store"))
        println("== diya app_name " + getContentFromMetaData(context, "app_source_name_diya_store"))
        println("== diya app_share " + getContentFromMetaData(context, "app_share_content_diya_store"))
        println("== diya app_open_from_activity " + getContentFromMetaData(context, "brinoria.diya_library.DIYA_MAIN_CLASS"))


        // Language, app name and main-class name are written only while blank, so earlier values
        // survive. The deep-link URL and the FROM_DIYA_STORE_APP flag are reset on every call.
        if (diyaSharedPreference.getString(context, "USER_LANGUAGE")!!.trim { it <= ' ' }.isEmpty()) diyaSharedPreference.putString(context, "USER_LANGUAGE", getContentFromMetaData(context, "app_language_id_diya_store"))
        if (diyaSharedPreference.getString(context, "USER_APP")!!.trim { it <= ' ' }.isEmpty()) diyaSharedPreference.putString(context, "USER_APP", getContentFromMetaData(context, "app_source_name_diya_store"))
        if (diyaSharedPreference.getString(context, "USER_APP_OPEN_FROM_ACTIVITY")!!.trim { it <= ' ' }.isEmpty()) diyaSharedPreference.putString(context, "USER_APP_OPEN_FROM_ACTIVITY", getContentFromMetaData(context, "brinoria.diya_library.DIYA_MAIN_CLASS"))
        diyaSharedPreference.putString(context, "deeplink_url", "")
        diyaSharedPreference.putInt(context, "FROM_DIYA_STORE_APP", 0)
    }

    /**
     * Adds ("add") or removes (any other action) the product in the user's wishlist on the server
     * and returns the new wishlist flag at once: 1 after an add, 0 after a removal. The reply only
     * updates the stored wishlist count and shows a snackbar.
     */
    @JvmStatic
    fun addWishlist(context: Context, action: String, productId: String, view: View): Int {
        // Each value is prefixed with "", so a stored null is sent as the text "null".
        val params = HashMap<String, String>()
        params["action"] = if (action == "add") "add_wishlist" else "remove_favorite"
        params["pro_id"] = "" + productId
        params["mobileno"] = "" + diyaSharedPreference.getString(context, "USER_MOBILE")
        params["user_id"] = "" + diyaSharedPreference.getString(context, "USER_ID")
        params["lang_id"] = "" + diyaSharedPreference.getString(context, "USER_LANGUAGE")
        brinoria.diya_library.rectrofit.DiyaRetrofitInstance.getInstance()
            .create(brinoria.diya_library.rectrofit.DiyaAPIInterface::class.java)
            .getCartWishlist(params)
            .enqueue(object : retrofit2.Callback<List<brinoria.diya_library.pojo.DiyaCartWishlist>> {
                override fun onResponse(
                    call: retrofit2.Call<List<brinoria.diya_library.pojo.DiyaCartWishlist>>,
                    response: retrofit2.Response<List<brinoria.diya_library.pojo.DiyaCartWishlist>>
                ) {
                    val body = response.body()
                    if (body != null && body.isNotEmpty() && body[0].status == "Success") {
                        // On success, the stored wishlist count is replaced with the server's
                        // count, not adjusted by one.
                        diyaSharedPreference.putInt(context, "USER_WISHLIST_COUNT", body[0].wislistItem.toInt())
                        toast_snack_long(view, if (action == "add") "Added to Wishlist" else "Removed from Wishlist")
                    } else {
                        toast_snack_long(view, UseString.RESPONSE_MSG)
                    }
                }

                override fun onFailure(call: retrofit2.Call<List<brinoria.diya_library.pojo.DiyaCartWishlist>>, t: Throwable) {
                    toast_snack_long(view, UseString.RESPONSE_MSG)
                }
            })
        // Returned at once, before the server replies, so callers get the intended state even if
        // the request later fails.
        return if (action == "add") 1 else 0
    }

    @JvmStatic
    fun toast_snack_long(view: View, txt: String) {
        com.google.android.material.snackbar.Snackbar.make(view, txt, com.google.android.material.snackbar.Snackbar.LENGTH_LONG).show()
    }

    //custom tabs
    @JvmStatic
    fun custom_tabs(context: Context, url: String) {
        println("== diya url $url")
        try {
            val customTabsHelper = CustomTabsHelper()
            customTabsHelper.bind(context)
            val customTabsSession = customTabsHelper.getSession()
            customTabsSession.launchUrl(context, Uri.parse(url))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            println("Preview Error " + e.message)
            try {
                val i = Intent()
                i.action = Intent.ACTION_VIEW
                i.addCategory(Intent.CATEGORY_BROWSABLE)
                i.data = Uri.parse(url)
                context.startActivity(i)
            } catch (e1: ActivityNotFoundException) {
                e1.printStackTrace()
                println("Preview Error " + e1.message)
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
            println("Preview Error " + e.message)
            try {
                val i = Intent()
                i.action = Intent.ACTION_VIEW
                i.addCategory(Intent.CATEGORY_BROWSABLE)
                i.data = Uri.parse(url)
                context.startActivity(i)
            } catch (e1: ActivityNotFoundException) {
                e1.printStackTrace()
                println("Preview Error " + e1.message)
            }
        }
    }

    // comma-separated values of the second column of the given table
    @JvmStatic
    fun getId(context: Context, table_name: String): String {
        // table_name is placed straight into the SQL text, so it must name an existing table such
        // as those made by insertValues, or rawQuery throws.
        val db = context.openOrCreateDatabase("diya_database", Context.MODE_PRIVATE, null)
        val c = db.rawQuery("select * from $table_name", null)
        var addedString = StringBuilder()
        try {
            while (c.moveToNext()) {
                // The first value starts the builder and later ones are added after a comma. Rows
                // with second-column values 5 and 9 give "5,9"; no rows give "".
                if (addedString.isEmpty()) {
                    addedString = StringBuilder(c.getString(1))
                } else {
                    addedString.append(",")
                    addedString.append(c.getString(1))
                }
            }
        } finally {
            // The cursor and database are closed even when reading throws.
            c.close()
            db.close()
        }
        return "" + addedString
    }

    @JvmStatic
    fun openCategory(context: Activity, url: String, statusPage: Boolean) {

        println("== diya url $url")
        val preference = DiyaSharedPreference()
        var catid: String? = null
        var lang = ""
        if (url.contains("single-product.php?pro_id") || url.startsWith("https://shop-one.example/") || url.startsWith("https://shop-two.example/") || url.startsWith("https://shop-three.example/")) {

            if (url.isNotEmpty()) {

                val regex = "&".toRegex().split(url).dropLastWhile { it.isEmpty() }.toTypedArray()
                for (i in regex.indices) {
                    if (regex[i].contains("lang=")) {
                        // Unlike openProducts, this removes "lang=" from the whole trimmed segment
                        // without taking a substring first, so "lang=3" gives "3".
                        lang = regex[i].trim { it <= ' ' }.replace("lang=".toRegex(), "")
                    } else if (regex[i].contains("langid=")) {
                        lang = regex[i].trim { it <= ' ' }.replace("langid=".toRegex(), "")
                    } else {
                        // Handles a segment such as ".../products.php?catid=12": the substring
                        // from "?catid=" becomes "12" once the marker and any "?" are removed. A
                        // category_search id in the same segment overrides it.
                        if (regex[i].contains("?catid=")) {
                            catid = regex[i].substring(regex[i].indexOf("?catid=")).trim { it <= ' ' }
                            print("cat_id from notification $catid")
                            catid = catid.trim { it <= ' ' }.replace("?catid=", "").replace("?", "")
                            print("cat_id from notification $catid")
                        }

                        if (regex[i].contains("category_search?id=")) {
                            catid = regex[i].substring(regex[i].indexOf("category_search?id=")).trim { it <= ' ' }
                            print("cat_id from notification $catid")
                            catid = catid.trim { it <= ' ' }.replace("category_search?id=", "").replace("?", "")
                            print("cat_id from notification $catid")
                        }
                    }
                }
            }
            println("== diya cat_id : $catid")
            println("== diya lang : $lang")
            if (lang.trim { it <= ' ' }.isNotEmpty()) {
                if (preference.getString(context, "USER_LANGUAGE")!!.trim { it <= ' ' }.isEmpty()) preference.putString(context, "USER_LANGUAGE", "" + lang)
            } else {
                if (preference.getString(context, "USER_LANGUAGE")!!.trim { it <= ' ' }.isEmpty()) preference.putString(context, "USER_LANGUAGE", "" + getContentFromMetaData(context, "app_language_id_diya_store"))
            }

            val intent = Intent(context, DiyaMainPage::class.java)
            intent.putExtra("activity_from", "diyastore")
            intent.putExtra("category_id_from", catid)
            context.startActivity(intent)
            if (statusPage) context.finish()
        }
    }

    @JvmStatic
    fun getShareContentFromMetaData(context: Context): String? {
        var app_key_share = "app_share_content_diya_store"
        var result: String? = ""
        if (diyaSharedPreference.getInt(context, "DIRECT_APP") != 0) {
            if (diyaSharedPreference.getString(context, "USER_LANGUAGE")!!.trim { it <= ' ' } == "2") {
                app_key_share = "app_share_content_diya_store_tamil"
            } else if (diyaSharedPreference.getString(context, "USER_LANGUAGE")!!.trim { it <= ' ' } == "3") {
                app_key_share = "app_share_content_diya_store_telugu"
            } else if (diyaSharedPreference.getString(context, "USER_LANGUAGE")!!.trim { it <= ' ' } == "5") {
                app_key_share = "app_share_content_diya_store_kanada"
            } else if (diyaSharedPreference.getString(context, "USER_LANGUAGE")!!.trim { it <= ' ' } == "4") {
                app_key_share = "app_share_content_diya_store_hindi"
            } else {
                app_key_share = "app_share_content_diya_store_english"
            }
        }

        try {
            val ai = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)

            val bundle = ai.metaData

            result = bundle?.getString(app_key_share)

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            result = "Shared by Example Store"
        }
        return result
    }

    @JvmStatic
    fun mProgress(context: Context, message: String?, cancelable: Boolean?): ProgressDialog? {
        mProgress = if (isDarkModeOn(context)) {
            ProgressDialog(context, ProgressDialog.THEME_DEVICE_DEFAULT_DARK)
        } else {
            ProgressDialog(context, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT)
        }
        mProgress!!.setMessage(message)
        mProgress!!.setCancelable(cancelable!!)
        return mProgress
    }

    @JvmStatic
    fun isDarkModeOn(context: Context): Boolean {
        val diyaSharedPreference1 = DiyaSharedPreference1()
        return if (diyaSharedPreference1.getString(context, "CONFIG_MODE_CHANGE_FIRST") == "") {
            val darkModeFlag = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            darkModeFlag == Configuration.UI_MODE_NIGHT_YES
        } else {
            diyaSharedPreference1.getBoolean(context, "CONFIG_MODE_CHANGE")
        }
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))) {
                return true
            }
        } else {
            val activeNetwork = connectivityManager.activeNetworkInfo
            if (activeNetwork != null) {
                if (activeNetwork.type == ConnectivityManager.TYPE_WIFI || activeNetwork.type == ConnectivityManager.TYPE_MOBILE
                ) {
                    return true
                }
            }
        }
        return false
    }
}
