/*
 * A process-wide singleton of shared endpoint strings and helpers that the library's screens call
 * for network checks, in-app web pages, dialing, downloads, photo saving and compression, locale
 * switching, local SQLite filter and notification storage, and the plan-purchase flow. In the
 * payment flow, Payment_dialog builds a list through Payment_Adapter, and both hold the same
 * check_list, which the adapter keeps at one selection at most. The pay button then runs
 * onPaymentOptionClick, which stores the plan id and amount in preferences before it hands off to
 * a payment app or web page. When a UPI app returns, upiPaymentDataOperation reads those stored
 * values back and sends a form string to Mat_Payment_Second through Send_Transaction_Details.
 * Notification storage always runs mat_noti_table before inserting, and imageCompress fills the
 * shared img_utils field each time it runs.
 */
package brinoria.matrimony_lib

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.database.sqlite.SQLiteDatabase
import android.app.DownloadManager
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.media.ExifInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import com.google.firebase.analytics.FirebaseAnalytics

import app.toast.ToastHelper

import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.math.max

import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Activity.Mat_Payment_Activity
import brinoria.matrimony_lib.Activity.Mat_Payment_Second
import brinoria.matrimony_lib.imageview.Mat_ImageLoadingUtils

import org.json.JSONException
import org.json.JSONObject

/**
 * Being an object, every var below is one shared instance for the whole process, and any caller
 * may reassign the endpoint strings at run time.
 */
object Mat_Utils {

    /**
     * Holds the dialog most recently built by the mProgress function; each call replaces the
     * reference without dismissing the earlier dialog.
     */
    var mProgress: ProgressDialog? = null
    /**
     * Declared lateinit, so reading it before anything assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var msg_content: String
    /**
     * Read by link_data_get, which expects each line of the fetched text to hold '#'-separated
     * translations.
     */
    var URL_ERROR = "https://files.example/matrimony/warning_msg.html"
    /**
     * Overwritten by setLocale with the stored "mat_lang" preference, not with the language code
     * passed to setLocale.
     */
    var lang_code: String? = ""
    /**
     * Recipient used by the mailto branch of loadUrlInWebViewprivacy when it builds the SENDTO
     * intent.
     */
    var email_feedback = "feedback@support.example"
    var Jathagam ="https://portal.example/"
    var BASE_URL = "https://portal.example/admin/api/"
    /**
     * Gets the value BASE_URL holds when the object initialises; assigning BASE_URL later does not
     * change MASTER_URL.
     */
    var MASTER_URL = BASE_URL
    /**
     * Base for the plan page link that pay_dia and pay_dia_whatsapp build by appending a path and
     * user query parameters.
     */
    var payment_URL = "https://portal.example/"
    var Payment_URL_new = "https://portal.example/admin/PaytmKit/pgRedirect_v1.php?"

    var URL_MAIN = "https://portal.example/admin/api/mapi_v3.php"
    var pament_URL = "https://portal.example/admin/api/payhistory.php?uid="

    /**
     * These page endpoints end in '?' or '=' so that callers can append query parameters directly.
     */
    var URL_TC = "https://portal.example/tc_matrimoney.php?"
    var URL_FQA = "https://portal.example/faq_matrimoney.php?"
    var URL_SECURE = "https://portal.example/secure_matrimony.php?"
    var URL_ABOUT = "https://portal.example/about_matrimoney.php?"
    var URL_EARN = "https://portal.example/referral/1/?userid="
    var URL_BANK = "https://portal.example/bank_account_details.php?"
    var URL_IMPOTANT = "https://portal.example/important_notice.php?"
    var URL_FRAN = "https://portal.example/franchise.php?"

    /**
     * Handles the pay button. It checks in order that an option is selected and that a network is
     * present, then acts on the checked index. A "UPI Pay" label opens a chooser for the given
     * intent, a label not starting with "com." opens Mat_Payment_Second with the link, and a
     * package name sends the intent straight to that app. Result-based launches use request code
     * 10001, which the calling Activity's onActivityResult has to match. Because Payment_Adapter
     * keeps one entry checked at most, the loop acts on one option only.
     */
    private fun onPaymentOptionClick(
        checkList: List<Boolean>,
        context: Activity,
        pref: Mat_SharedPreference,
        planId: String?,
        amount: String,
        list: List<String>,
        intent: Intent,
        packageManager: PackageManager,
        confirm: Dialog,
        link: String,
        what: String,
        payNow: View
    ) {
        // True if any entry in check_list is set, so the toast shows only when the user has picked
        // nothing at all.
        val isChecked = checkList.any { it }

        if (!isChecked) {
            ToastHelper.showWithDuration(Toast.LENGTH_SHORT, context, "Select any Payment Option")
                .show()
        } else if (!isNetworkAvailable(context)) {
            ToastHelper.showResourceMessage(context, R.string.internet_toast).show()
        } else {
            for (i in checkList.indices) {
                if (checkList[i]) {
                    // Stored before any app is launched so that upiPaymentDataOperation can read
                    // the same keys back after the payment app returns its result.
                    pref.putString(context, "EMPLOYER_PLAN_ID", planId)
                    pref.putString(context, "EMPLOYER_PLAN_AMOUND", amount)

                    // Case-insensitive match of the adapter's UPI label selects the system chooser
                    // rather than one fixed app.
                    if (list[i].equals("UPI Pay", ignoreCase = true)) {

                        try {
                            val chooser = Intent.createChooser(intent, "Pay with")

                            // resolveActivity returns null when no installed app can handle the
                            // chooser, which avoids an ActivityNotFoundException and shows the
                            // install toast instead.
                            if (chooser.resolveActivity(packageManager) != null) {
                                context.startActivityForResult(chooser, 10001)
                                confirm.dismiss()
                            } else {
                                ToastHelper.showWithDuration(
                                    Toast.LENGTH_SHORT, context,
                                    "No UPI app found, please install one to continue"
                                )
                                    .show()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // The dialog is dismissed here whether or not an app was found, and break
                        // ends the scan after the UPI option.
                        confirm.dismiss()
                        break
                    } else if (!list[i].startsWith("com.")) {

                        val movePage = Intent(context, Mat_Payment_Second::class.java)
                        movePage.putExtra("link", link)
                        movePage.putExtra("data", "")
                        movePage.putExtra("what", what)
                        context.startActivity(movePage)
                        confirm.dismiss()
                        break

                    } else {
                        // setPackage changes the caller's Intent object itself, so the package
                        // stays set on that intent for any later use.
                        intent.setPackage(list[i])
                        try {
                            // Throws if the named package has no activity for the intent; the
                            // catch turns that into a toast asking the user to check their account
                            // in that app.
                            context.startActivityForResult(intent, 10001)
                        } catch (e: Exception) {
                            ToastHelper.showWithDuration(
                                Toast.LENGTH_SHORT,
                                context,
                                "Please verify, if account added / registered in that app"
                            )
                                .show()
                            e.printStackTrace()
                        }
                        // There is no break here, but with only one entry checked the rest of the
                        // loop finds no further match.
                        confirm.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Builds a form-encoded result string and opens Mat_Payment_Second with it as "data", the
     * given data1 as "link" and the caller's "what". TXNDATE, BANKTXNID and BANKNAME are always
     * empty, and PAYMENTMODE is fixed. Example: amount "499", order "A1", txn "T9", status
     * "TXN_SUCCESS" gives
     * "TXNAMOUNT=499&ORDERID=A1&TXNID=T9&TXNDATE=&BANKTXNID=&BANKNAME=&PAYMENTMODE=NM_UPI&STATUS=TXN_SUCCESS".
     */
    private fun Send_Transaction_Details(
        context: Context,
        TXN_STATUS: String,
        order_id: String,
        planId: String?,
        amount: String?,
        webview: WebView?,
        pref: Mat_SharedPreference,
        data1: String?,
        txn_id: String,
        what: String
    ) {

        var params: String? = null
        try {
            // Each value goes through URLEncoder, so spaces become '+' and reserved characters
            // become %XX escapes inside the form string.
            params = "TXNAMOUNT=" + URLEncoder.encode(amount, "UTF-8") +
                    "&ORDERID=" + URLEncoder.encode(order_id, "UTF-8") +
                    "&TXNID=" + URLEncoder.encode(txn_id, "UTF-8") +
                    "&TXNDATE=" + URLEncoder.encode("", "UTF-8") +
                    "&BANKTXNID=" + URLEncoder.encode("", "UTF-8") +
                    "&BANKNAME=" + URLEncoder.encode("", "UTF-8") +
                    "&PAYMENTMODE=" + URLEncoder.encode("NM_UPI", "UTF-8") +

                    "&STATUS=" + URLEncoder.encode(TXN_STATUS, "UTF-8")

        } catch (e: UnsupportedEncodingException) {
            // UTF-8 is always supported on the JVM, so in practice this catch is not reached and
            // params is set.
            e.printStackTrace()
        }
        var movePage = Intent(context, Mat_Payment_Second::class.java)
        // String templates turn a null data1 into the literal text "null" in the extra.
        movePage.putExtra("link", "$data1")
        movePage.putExtra("data", "$params")
        movePage.putExtra("what", "$what")
        context.startActivity(movePage)
    }

    /**
     * Opens the dialer for one or more comma-separated numbers; for example "111,222" shows a
     * two-item picker and "111" dials at once. ACTION_DIAL only fills in the dialer and places no
     * call, so no call permission is needed.
     */
    fun call_number(number: String, context: Context) {

        // Splitting a string without commas yields a single element, so numberArray[0] always
        // exists for the else branch.
        val numberArray = number.split(",".toRegex()).toTypedArray()

        if (numberArray.size > 1) {
            val t = AlertDialog.Builder(context)
            t.setTitle(R.string.choose_number)
            t.setItems(numberArray, { dialog, which ->
                val intent = Intent(Intent.ACTION_DIAL)
                // The picked item index maps straight into numberArray because the dialog items
                // are that same array.
                intent.data = Uri.parse("tel:" + numberArray[which])
                context.startActivity(intent)
            })
            val alert = t.create()
            alert.show()
        } else {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:" + numberArray[0])
            context.startActivity(intent)
        }

    }

    @SuppressLint("SetJavaScriptEnabled")
    fun loadUrlInWebViewprivacy(url: String, context: Context) {

        val dialog = Dialog(context, R.style.Mat_AppTheme)
        dialog.setContentView(R.layout.mat_common_web)

        val privacy_wv: WebView = dialog.findViewById(R.id.common_web)
        val center_avi = dialog.findViewById<RelativeLayout>(R.id.center_avi_lay)

        privacy_wv.getSettings().setJavaScriptEnabled(true)

        if (!url.contains("bank_account_details")) {
            // Returning true consumes the long click, so the WebView starts no text selection or
            // copy menu; bank detail pages skip this so users can copy account numbers.
            privacy_wv.setOnLongClickListener { true }
        }
        privacy_wv.loadUrl(url)
        privacy_wv.getSettings().setJavaScriptEnabled(true)

        // Applies the system night-mode choice to the page before it renders.
        web_settings(privacy_wv, context)

        privacy_wv.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

                println("value:    " + url)
                // Matching uses contains, so any link that has "tel:" anywhere in it takes this
                // branch.
                if (url!!.contains("tel:")) {

                    // The dial target comes from the first loaded fragment's customerCare string,
                    // not from the tapped link, and it is split on commas just like call_number.
                    val s = Mat_Match_List_New.get_fragments.get(0).customerCare
                    val number = s!!.split("\\,".toRegex()).toTypedArray()

                    if (number.size > 1) {

                        val si = AlertDialog.Builder(context)
                        si.setTitle(R.string.choose_number)
                        si.setItems(number, { dialog, which ->
                            val intent = Intent(Intent.ACTION_DIAL)
                            intent.data = Uri.parse("tel:" + number[which])
                            context.startActivity(intent)
                        })
                        val alert = si.create()
                        alert.show()

                    } else {

                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.data = Uri.parse("tel:" + number[0])
                        context.startActivity(intent)
                    }

                } else if (url.contains("mailto")) {

                    // Uri.fromParts builds a mailto URI with the feedback address as recipient,
                    // and ACTION_SENDTO limits the chooser to apps that handle mailto.
                    val email = Intent(
                        Intent.ACTION_SENDTO,
                        Uri.fromParts("mailto", "$email_feedback", null)
                    )
                    email.putExtra(Intent.EXTRA_SUBJECT, "")
                    email.putExtra(Intent.EXTRA_TEXT, "")
                    try {
                        context.startActivity(
                            Intent.createChooser(
                                email,
                                "Choose an Email client :"
                            )
                        )
                    } catch (ex: Exception) {
                        // Used only if starting the first chooser throws; it falls back to
                        // ACTION_SEND with the message/rfc822 type so that general email apps can
                        // take it.
                        val javaMailIntent = Intent(Intent.ACTION_SEND)
                        val string1 = "feedback@support.example"
                        javaMailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(string1))
                        javaMailIntent.putExtra(Intent.EXTRA_SUBJECT, "")
                        javaMailIntent.putExtra(Intent.EXTRA_TEXT, "")
                        javaMailIntent.type = "message/rfc822"
                        context.startActivity(
                            Intent.createChooser(
                                javaMailIntent,
                                "Choose an Email client :"
                            )
                        )
                    }

                } else {
                    // Loading the URL here and returning true keeps navigation inside this dialog
                    // instead of handing it to an external browser.
                    if (view != null) {
                        view.loadUrl(url)
                    }
                }
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // The overlay stays visible from each page start until the matching onPageFinished
                // hides it.
                center_avi.visibility = View.VISIBLE
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                center_avi.visibility = View.GONE
                super.onPageFinished(view, url)
            }
        })

        dialog.show()
    }

    /**
     * Checks if network is available
     *
     * @param context current context
     * @return true if available else false
     */
    fun isNetworkAvailable(context: Context?): Boolean {
        // On API 23 and above it reads the capabilities of the active network and counts only
        // cellular or Wi-Fi transports. Ethernet or other transports therefore report false, and
        // so does a null context. Older versions use the NetworkInfo type check for the same two
        // kinds.
        var isConnected = false // Initial Value
        if (context != null) {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_WIFI
                    ))) {
                    isConnected = true
                }
            } else {
                val activeNetwork = connectivityManager.activeNetworkInfo
                isConnected = activeNetwork != null && (activeNetwork.type == ConnectivityManager.TYPE_WIFI || activeNetwork.type == ConnectivityManager.TYPE_MOBILE)
            }

        }
        return isConnected
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun loadUrlInfranchies(url: String, context: Context) {
        val dialog = Dialog(context, R.style.Mat_AppTheme)
        dialog.setContentView(R.layout.mat_common_web)

        val privacy_wv: WebView = dialog.findViewById(R.id.common_web)
        val center_avi = dialog.findViewById<RelativeLayout>(R.id.center_avi_lay)

        privacy_wv.getSettings().setJavaScriptEnabled(true)

        if (!url.contains("bank_account_details")) {
            privacy_wv.setOnLongClickListener { true }
        }
        privacy_wv.loadUrl(url)
        privacy_wv.getSettings().setJavaScriptEnabled(true)

        web_settings(privacy_wv, context)

        privacy_wv.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

                if (url!!.contains("tel:")) {

                    // The whole link, scheme included, is split on commas, so the first item keeps
                    // its "tel:" prefix and later items have none.
                    val number = url.split("\\,".toRegex()).toTypedArray()

                    if (number.size > 1) {

                        val si = AlertDialog.Builder(context)
                        si.setTitle(R.string.choose_number)
                        si.setItems(number, { dialog, which ->
                            val intent = Intent(Intent.ACTION_DIAL)
                            // Prefixes "tel:" only when the chosen item lacks it, so both
                            // "tel:111" and "222" become valid dial URIs.
                            intent.data = Uri.parse(if (number[which].startsWith("tel:")) number[which] else "tel:" + number[which])
                            context.startActivity(intent)
                        })
                        val alert = si.create()
                        alert.show()

                    } else {

                        val intent = Intent(Intent.ACTION_DIAL)
                        // With no comma the link itself, for example "tel:111", is already a dial
                        // URI.
                        intent.data = Uri.parse(number[0])
                        context.startActivity(intent)
                    }
                } else {

                    if (view != null) {
                        view.loadUrl(url)
                    }
                }
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                center_avi.visibility = View.VISIBLE
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                center_avi.visibility = View.GONE
                super.onPageFinished(view, url)
            }
        })

        dialog.show()
    }

    /**
     * Queues a download of the image into the public Downloads folder as name plus ".jpeg", over
     * mobile or Wi-Fi, and marks it for the media scanner so galleries can list it. It shows a
     * non-cancelable progress dialog and starts a background thread that polls the download and
     * closes the dialog. The toast is shown right after queuing, before the poll thread reports
     * anything.
     */
    fun download_image(url: String?, name: String, context: Context) {

        val request = DownloadManager.Request(Uri.parse(url))
        request.setDescription("Matrimony")
        request.setTitle("Matrimony")
        request.allowScanningByMediaScanner()
        // Looks up the MIME type from the ".jpeg" extension of the same file name used for the
        // destination, so the two stay in step.
        request.setMimeType(getMimeFromFileName("$name" + ".jpeg"))
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "$name" + ".jpeg")
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        // enqueue returns the id that pollDownloadProgress filters its queries by.
        val downloadId = manager.enqueue(request)
        val dialog = ProgressDialog(context)
        dialog.setCancelable(false)
        dialog.setMessage(context.getResources().getString(R.string.loading))
        dialog.show()

        // Polling runs on its own thread because the loop queries DownloadManager repeatedly and
        // would block the UI if run on the main thread.
        val thread = Thread { pollDownloadProgress(downloadId, manager, dialog) }
        thread.start()
        ToastHelper.showWithDuration(
            Toast.LENGTH_SHORT,
            context,
            "Download Completed - Path: " + Environment.DIRECTORY_DOWNLOADS + "/$name" + ".jpeg"
        )
            .show()
    }

    /**
     * Repeatedly queries DownloadManager for one download id, reading bytes so far, total size and
     * status from its row. The loop ends when the row vanishes or the status is successful or
     * failed, and the passed dialog is dismissed along the way.
     */
    private fun pollDownloadProgress(downloadId: Long, manager: DownloadManager, dialog: ProgressDialog) {

        var isDownloading = true
        while (isDownloading) {
            val query = DownloadManager.Query()
            query.setFilterById(downloadId)
            val cursor = manager.query(query)
            // A missing row means the download no longer exists in DownloadManager, for example if
            // it was removed, so polling stops at once.
            if (!cursor.moveToFirst()) {
                cursor.close()
                dialog.dismiss()
                break
            }
            val bytesDownloaded =
                cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
            val bytesTotal = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
            val downloadStatus = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))

            // Check if download is complete
            if (downloadStatus == DownloadManager.STATUS_SUCCESSFUL || downloadStatus == DownloadManager.STATUS_FAILED) {
                // Pending, running and paused statuses leave the flag set, so the loop queries
                // again.
                isDownloading = false
            }
            val progress = bytesDownloaded * 100L / bytesTotal

            cursor.close()
            dialog.dismiss()
        }
    }

    /**
     * Takes the extension from a URL-style name and maps it through the platform MIME table; an
     * unknown extension gives null.
     */
    private fun getMimeFromFileName(fileName: String): String? {
        val extension = MimeTypeMap.getFileExtensionFromUrl(fileName)
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }

    /**
     * Copies the content at uri into a subdirectory of app-private storage named by filename, as a
     * file named from the current date and time with "_image.webp" appended. It then recompresses
     * that file in place with imageCompress and stores its path under the caller's preference key.
     * If the copy fails, nothing is compressed or stored.
     */
    fun img_save(uri: Uri?, filename: String?, key: String, context: Context) {

        val cu_date = getCurrentTime()
        var name = getTodaysDate()
        name = name + "_" + cu_date

        // filename names a directory here, and mkdirs creates it and any missing parents on first
        // use.
        val f = File(context.filesDir, filename)

        if (!f.exists()) {
            f.mkdirs()
        }

        val file = File(f.absolutePath, "$name" + "_image.webp")

        var inputStream: InputStream? = null
        var output: OutputStream? = null

        try {
            // A null uri throws from !! inside the try, so it ends in the catch below and the
            // method returns without saving a path.
            inputStream = context.contentResolver.openInputStream(uri!!)
            output = FileOutputStream(file)

            val buffer = ByteArray(1024)
            var size: Int

            // read returns -1 at end of stream, so the > 0 test stops the loop, and copyOfRange
            // writes exactly the bytes just read.
            while (((inputStream!!.read(buffer)).also { size = it }) > 0) {
                output.write(buffer.copyOfRange(0, max(0, size - 0)))
            }
            inputStream.close()

            output.close()

        } catch (e: Exception) {
            e.printStackTrace()
            // The finally block still runs after this return, so both streams are closed on the
            // failure path too.
            return
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                output?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }


        val path = file.toString()
        // Reads and then overwrites the same file, scaling it down and writing it as WEBP.
        imageCompress(path, context)

        val pref = Mat_SharedPreference()
        // The stored value is the full path of the private file, which later readers can open
        // without a content resolver.
        pref.putString(context, key, file.path)

    }

    /** An id list as stored ("[3, 5]") in the plain form the server takes ("3,5"). */
    fun ret_data(value: String?): String {
        // Concatenating with "" turns a null value into the text "null", which passes through the
        // replaces unchanged.
        return ("" + value).replace("[", "").replace("]", "").replace(" ", "")
    }

    fun showSnackbar(context: Context, view: View, message: String) {
        // Snackbar.make looks up a suitable parent from view, so view must already be attached to
        // a layout.
        com.google.android.material.snackbar.Snackbar.make(view, message, com.google.android.material.snackbar.Snackbar.LENGTH_SHORT).show()
    }

    fun showNoNetworkDialog(context: Context) {
        // A plain message dialog whose OK button only dismisses it.
        AlertDialog.Builder(context)
            .setMessage(R.string.internet_toast)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    fun toast_msg(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Packs the date as year*10000 + (month+1)*100 + day. Calendar months count from zero, hence
     * the +1, and the multipliers give the digits a fixed year, month, day order.
     */
    fun getTodaysDate(): String {
        val c = Calendar.getInstance()
        var todaysDate = c[Calendar.YEAR] * 10000
        todaysDate = todaysDate + (c[Calendar.MONTH] + 1) * 100
        return (todaysDate + c[Calendar.DAY_OF_MONTH]).toString() + ""
    }

    /**
     * Packs the time as hour*10000 + minute*100 + second with no padding, so 9:05:07 gives "90507"
     * and 0:00:05 gives "5".
     */
    fun getCurrentTime(): String {
        val c = Calendar.getInstance()
        var time = c[Calendar.HOUR_OF_DAY] * 10000
        time = time + c[Calendar.MINUTE] * 100
        return (time + c[Calendar.SECOND]).toString()
    }

    /**
     * Shrinks an image file in place, keeping its aspect ratio, so that it fits within 612 wide by
     * 816 high. It reads the bounds without pixels, works out a target size and sample factor,
     * decodes, and draws the result scaled into a new bitmap. It then rotates that bitmap by the
     * EXIF orientation and writes it back to the original path as WEBP at quality 100.
     */
    private fun imageCompress(filePath: String, context: Context) {

        // The file path string is passed through the content resolver lookup, and the path that
        // lookup returns is the one decoded and read for EXIF below.
        val filePath1 = getRealPathFromURI(filePath, context)

        var scaledBitmap: Bitmap? = null

        val options = BitmapFactory.Options()

        //      by setting this field as true, the actual bitmap pixels are not loaded in the memory. Just the bounds are loaded. If
        //      you try the use the bitmap here, you will get null.
        options.inJustDecodeBounds = true
        var bmp = BitmapFactory.decodeFile(filePath1, options)

        var actualHeight = options.outHeight
        var actualWidth = options.outWidth

        //      max Height and width values of the compressed image is taken as 816x612

        val maxHeight = 816.0f
        val maxWidth = 612.0f
        // 0.75 is exactly 612/816, so comparing the width-to-height ratio with it decides which
        // limit is binding.
        var imgRatio = actualWidth.toFloat() / actualHeight

        //      width and height values are set maintaining the aspect ratio of the image
        if (actualHeight > maxHeight || actualWidth > maxWidth) {
            // Taller than the box: 1000x4000 has ratio 0.25, so imgRatio = 816/4000 = 0.204,
            // giving width 204 and height 816.
            if (imgRatio < 0.75) {
                imgRatio = maxHeight / actualHeight
                actualWidth = (imgRatio * actualWidth).toInt()
                actualHeight = maxHeight.toInt()
            } else if (imgRatio > 0.75) {
                imgRatio = maxWidth / actualWidth
                actualHeight = (imgRatio * actualHeight).toInt()
                actualWidth = maxWidth.toInt()
            } else {
                actualHeight = maxHeight.toInt()
                actualWidth = maxWidth.toInt()
            }
        }

        //      setting inSampleSize value allows to load a scaled down version of the original image
        img_utils = Mat_ImageLoadingUtils(context)
        // The factor from Mat_ImageLoadingUtils becomes inSampleSize, which makes BitmapFactory
        // decode a reduced bitmap instead of the full-size one.
        options.inSampleSize = img_utils.calculateInSampleSize(options, actualWidth, actualHeight)

        //      inJustDecodeBounds set to false to load the actual bitmap
        options.inJustDecodeBounds = false

        //      this options allow android to claim the bitmap memory if it runs low on memory
        options.inDither = false
        // inPurgeable and inInputShareable are deprecated flags that the platform ignores from API
        // 21 on.
        options.inPurgeable = true
        options.inInputShareable = true
        // A 16 KB scratch buffer that BitmapFactory uses while decoding, in place of one it would
        // allocate itself.
        options.inTempStorage = ByteArray(16 * 1024)

        try {
            //          load the bitmap from its path
            bmp = BitmapFactory.decodeFile(filePath1, options)
        } catch (exception: OutOfMemoryError) {
            exception.printStackTrace()
        }

        try {
            scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888)
        } catch (exception: OutOfMemoryError) {
            exception.printStackTrace()
        }

        // After the real decode, options.outWidth and outHeight hold the sampled bitmap's size, so
        // these ratios scale the decoded bitmap to the target; for example 612 / 1000 = 0.612.
        val ratioX = actualWidth / options.outWidth.toFloat()
        val ratioY = actualHeight / options.outHeight.toFloat()
        val middleX = actualWidth / 2.0f
        val middleY = actualHeight / 2.0f

        val scaleMatrix = Matrix()
        // Scaling about the centre while drawing the bitmap centred there makes it fill the
        // canvas. With target width 612 and decoded width 1000, the left edge at 306-500 = -194
        // maps to 306 + (-500 × 0.612) = 0.
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)

        val canvas = Canvas(scaledBitmap!!)
        canvas.setMatrix(scaleMatrix)
        canvas.drawBitmap(bmp!!, middleX - bmp.width / 2, middleY - bmp.height / 2, Paint(Paint.FILTER_BITMAP_FLAG))

        //      check the rotation of the image and rotate it accordingly
        try {
            val exif = ExifInterface(filePath1!!)
            // A missing tag falls back to 0, which matches none of the cases below, so the matrix
            // stays identity and the bitmap keeps its orientation.
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)

            val matrix = Matrix()
            when (orientation) {
                // Only the three pure rotations are handled; mirrored orientation values leave the
                // matrix unchanged.
                ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90.0f)
                ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180.0f)
                ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270.0f)
            }
            // For 90 and 270 degree rotations the new bitmap swaps width and height, for example
            // 612x459 becomes 459x612.
            scaledBitmap = Bitmap.createBitmap(
                scaledBitmap!!, 0, 0, scaledBitmap.width, scaledBitmap.height, matrix, true
            )
        } catch (e: IOException) {
            e.printStackTrace()
        }

        var out: FileOutputStream? = null

        try {
            // Writes to the original filePath argument, replacing the file that img_save copied
            // in.
            out = FileOutputStream(filePath)
            //          scaledBitmap write to out
            scaledBitmap!!.compress(Bitmap.CompressFormat.WEBP, 100, out)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } finally {
            try {
                out?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Queries the content resolver for the URI and returns the DATA column of the first row; when
     * the query yields no cursor, it falls back to the URI's own path part. cursor.use closes the
     * cursor on both normal and exception exits.
     */
    fun getRealPathFromURI(contentURI: String?, context: Context): String? {
        val contentUri = Uri.parse(contentURI)
        val cursor = context.contentResolver.query(contentUri, null, null, null, null)
        return if (cursor == null) {
            contentUri.path
        } else {
            cursor.use {
                cursor.moveToFirst()
                val index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                cursor.getString(index)
            }
        }
    }

    /**
     * Returns a square bitmap whose side is the shorter side of the input, with a circle inscribed
     * in it that shows the input's pixels. A 200x100 input gives a 100x100 output with a circle of
     * radius 50 centred at (50, 50). The source is drawn unscaled from its top-left corner, so a
     * wide image shows its leftmost square. A null input throws at the !!.
     */
    fun getCircularBitmap(bitmap: Bitmap?): Bitmap {
        val output: Bitmap = if (bitmap!!.width > bitmap.height) {
            Bitmap.createBitmap(bitmap.height, bitmap.height, Bitmap.Config.ARGB_8888)
        } else {
            Bitmap.createBitmap(bitmap.width, bitmap.width, Bitmap.Config.ARGB_8888)
        }

        val canvas = Canvas(output)

        val color = -0xbdbdbe
        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        var r = 0

        r = if (bitmap.width > bitmap.height) {
            bitmap.height / 2
        } else {
            bitmap.width / 2
        }

        paint.isAntiAlias = true
        // Clears the new bitmap to fully transparent, so everything outside the circle stays
        // see-through.
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = color
        canvas.drawCircle(r.toFloat(), r.toFloat(), r.toFloat(), paint)
        // SRC_IN keeps the bitmap pixels only where the circle was already painted, which cuts the
        // image to that circle.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)
        return output
    }

    /**
     * Joins manufacturer, model, brand and Build.PRODUCT with hyphens; the variable
     * sVersionRelease holds the product value, not a version.
     */
    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val sBrand = Build.BRAND

        val sVersionRelease = Build.PRODUCT

        return "$manufacturer-$model-$sBrand-$sVersionRelease"
    }

    /**
     * Reformats a 24-hour "yyyy-MM-dd HH:mm:ss" timestamp into day-first order with a 12-hour
     * clock and AM/PM marker, so a time of 13:05:00 becomes 01:05 PM. Text that does not parse is
     * logged and null is returned. Both formats use the default locale, which setLocale changes,
     * so the marker text can follow the app language.
     */
    fun date_formate(dateInput: String?): String? {

        var inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var outputFormat: DateFormat = SimpleDateFormat("dd-MM-yyyy hh:mm aa")

        var date: Date? = null
        var outputText: String? = null

        try {
            date = inputFormat.parse(dateInput)

            outputText = (date?.let { outputFormat.format(it) })
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return outputText
    }

    /**
     * Reads the "other_app_package_name" entry from this app's manifest meta-data. A missing
     * meta-data bundle or key yields null, and only a failed lookup of the app itself yields the
     * fixed fallback package name.
     */
    fun getOtherAppPackageFromMetaData(context: Context): String? {
        var otherAppPackage: String? = null
        try {
            val ai = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val bundle = ai.metaData
            otherAppPackage = bundle?.getString("other_app_package_name")
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            otherAppPackage = "brinoria.tamil.marriage.matrimony.thirumanaporutham"
        }

        return otherAppPackage
    }

    /**
     * Same lookup for the "other_app_name" entry; pay_dia and pay_dia_whatsapp send this value as
     * the app_via parameter, with "Other App" as fallback when the app lookup fails.
     */
    fun getOtherAppContentFromMetaData(context: Context): String? {
        var otherAppContent: String? = null
        try {
            val ai = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val bundle = ai.metaData
            otherAppContent = bundle?.getString("other_app_name")
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            otherAppContent = "Other App"
        }
        return otherAppContent
    }

    /**
     * Returns true when PackageManager can find the package. On API 30 and above that also depends
     * on the package-visibility declarations in this app's manifest, so a hidden package reports
     * false.
     */
    fun appInstalledOrNot(context: Context, uri: String?): Boolean {
        val pm = context.packageManager
        return try {
            pm.getPackageInfo(uri!!, PackageManager.GET_ACTIVITIES)

            true
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()

            false
        }

    }

    /**
     * Opens a chat with toNumber in the first messaging package found installed, checking the
     * standard package and then its business variant, with the message pre-filled. The intent pins
     * that package and carries a click-to-chat web link with the number and the URL-encoded text.
     * When neither package is found, a toast is shown instead.
     */
    fun share_whatsapp(toNumber: String, message: String?, context: Context) {

        if (appInstalledOrNot(context, "com.whatsapp")) {
            try {
                val packageManager = context.packageManager
                val i = Intent(Intent.ACTION_VIEW)

                // URLEncoder encodes spaces as '+'; a null message throws here and is only logged
                // by the catch.
                val url = "https://wa.me/" + toNumber + "?text=" + URLEncoder.encode(message, "utf-8")

                i.setPackage("com.whatsapp")
                i.data = Uri.parse(url)
                // If the pinned package cannot handle the link, nothing is started and the user
                // gets no message.
                if (i.resolveActivity(packageManager) != null) {
                    context.startActivity(i)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (appInstalledOrNot(context, "com.whatsapp.w4b")) {
            try {
                val packageManager = context.packageManager
                val i = Intent(Intent.ACTION_VIEW)

                val url = "https://wa.me/" + toNumber + "?text=" + URLEncoder.encode(message, "utf-8")

                i.setPackage("com.whatsapp.w4b")
                i.data = Uri.parse(url)

                if (i.resolveActivity(packageManager) != null) {
                    context.startActivity(i)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {

            ToastHelper.showMessage(context, "Sorry, Whatsapp not install in your mobile").show()
        }

    }

    /**
     * Hides the soft keyboard attached to the window of the given view; flags 0 means no special
     * hide conditions.
     */
    fun hideKeyboardFrom(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Sets a WebView's forced dark mode from the system night-mode bit, and only when the WebView
     * build supports the FORCE_DARK feature. Every branch makes the same setForceDark call for the
     * chosen mode, so the outcome depends only on whether the UI is in night mode.
     */
    fun web_settings(webview: WebView, context: Context) {

        //Check if force dark is supported by the current WebView
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            //Get the current theme setting of the system
            val currentNightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
                //If the system is using Dark theme, the WebView will invert its content.
                if (Build.VERSION.SDK_INT >= 29) {
                    try {
                        //Force Dark Mode only for version 29 and above
                        WebSettingsCompat.setForceDark(webview.settings, WebSettingsCompat.FORCE_DARK_ON)
                    } catch (e: Exception) {
                        WebSettingsCompat.setForceDark(webview.settings, WebSettingsCompat.FORCE_DARK_ON)
                    }
                } else {
                    WebSettingsCompat.setForceDark(webview.settings, WebSettingsCompat.FORCE_DARK_ON)
                }
            } else {
                if (Build.VERSION.SDK_INT >= 29) {
                    try {
                        WebSettingsCompat.setForceDark(webview.settings, WebSettingsCompat.FORCE_DARK_OFF)
                    } catch (e: Exception) {
                        WebSettingsCompat.setForceDark(webview.settings, WebSettingsCompat.FORCE_DARK_OFF)
                    }
                } else {
                    WebSettingsCompat.setForceDark(webview.settings, WebSettingsCompat.FORCE_DARK_OFF)
                }
            }
        }
    }

    /**
     * On a new thread, downloads the text at URL_ERROR and, for each line, picks the part that
     * matches the stored "mat_lang" value. Tamil uses part 0, Telugu part 2 and anything else part
     * 1, so "A#B#C" with "te" shows "C". Each line overwrites the view, so the last line read is
     * what stays visible.
     */
    fun link_data_get(context: Context, view: TextView) {
        Thread {
        try {
            val website = URL(URL_ERROR)
            val rd = BufferedReader(InputStreamReader(website.openStream()))

            var inputLine: String?
            while ((rd.readLine().also { inputLine = it }) != null) {
                val pref = Mat_SharedPreference()

                // each line holds the Tamil, English and Telugu texts separated by '#'
                val res = inputLine!!.split("#".toRegex()).toTypedArray()

                if (pref.getString(context, "mat_lang") == "ta") {
                    // view.post runs the update on the UI thread, because views may not be touched
                    // from this background thread.
                    view.post { view.setText(res[0]) }
                } else if (pref.getString(context, "mat_lang") == "te") {
                    view.post { view.setText(res[2]) }
                } else {
                    view.post { view.setText(res[1]) }
                }
            }

            rd.close()
        } catch (e: MalformedURLException) {
            // Failures are only printed; the TextView keeps whatever text it had.
            System.out.println("Malformed URL: " + e.message)
        } catch (e: IOException) {
            System.out.println("I/O Error: " + e.message)
        }
        }.start()

    }

    @JvmStatic
    fun setLocale(activity: Context, languageCode: String?) {
        val pref = Mat_SharedPreference()
        lang_code = pref.getString(activity, "mat_lang")
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val resources = activity.resources
        val config = resources.configuration
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)

    }

    /**
     * Sets SCREEN_NAME as a default parameter, which Analytics attaches to the events logged after
     * this call; no event is logged here.
     */
    fun Fire_base_Analatics(firebaseAnalytics: FirebaseAnalytics, s: String?) {
        var bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, s)
        firebaseAnalytics.setDefaultEventParameters(bundle)
    }

    @JvmStatic
    fun local_lang(context: Context?) {

        val prefs = Mat_SharedPreference()

        if (context != null) {

            if (prefs.getString(context, "mat_lang") == "ta") {
                setLocale(context, "ta")
            } else if (prefs.getString(context, "mat_lang") == "te") {
                setLocale(context, "te")
            } else if (prefs.getString(context, "mat_lang") == "en") {
                setLocale(context, "")
            }
        }
    }

    /**
     * Shared image helper that imageCompress assigns on each run; reading it before any
     * compression throws UninitializedPropertyAccessException.
     */
    lateinit var img_utils: Mat_ImageLoadingUtils
    /**
     * Writes a default partner-filter row into tablename in the "matrimony" database. The age
     * range comes from the user's profile row and the caste is copied from it, while every other
     * criterion is set to any or does-not-matter with id "[0]". work equal to "insert" adds a new
     * row keyed by the stored user id; any other value updates the existing row with that ID.
     */
    fun filter_data_insert(tablename: String, context: Context, work: String) {

        val pref = Mat_SharedPreference()

        var myDb = context.openOrCreateDatabase("matrimony", Context.MODE_PRIVATE, null)

        // The block runs inside use on a cursor over the whole table, so that cursor is closed
        // when the block ends.
        var c = myDb.rawQuery("select * from $tablename", null)
        c.use {
            var c4 = (myDb.rawQuery(
                "select * from profile where userid='" + pref.getString(
                    context,
                    "user_id"
                ) + "'", null
            ))

            var gender_id = ""
            var year = 0
            var casteid = "0"
            var caste = "Any"

            // With no matching profile row, the defaults stay: empty gender, year 0 and caste
            // "Any" with id "0".
            if (c4.count != 0) {
                c4.moveToFirst()

                gender_id = c4.getString(c4.getColumnIndexOrThrow("gender_id"))
                year = c4.getInt(c4.getColumnIndexOrThrow("year"))
                caste = c4.getString(c4.getColumnIndexOrThrow("caste"))
                // Wrapped in brackets to match the "[id]" list form used for every other *_id
                // column, which remove_array and ret_data later strip.
                casteid = "[" + c4.getString(c4.getColumnIndexOrThrow("caste_id")) + "]"
            }
            val values = ContentValues()
            c4.close()

            var from_year: String
            var to_year: String

            var from_height = "1"
            var to_height = "33"
            var h_from = "4ft 4in / 132 cms"
            var h_to = "7ft 2in / 214 cms"

            var from_weight = "1"
            var to_weight = "111"
            var w_from = "41 Kg & Below"
            var w_to = "151 Kg"

            val datetime: Calendar = Calendar.getInstance()
            // Age in whole calendar years. With year left at 0 because there is no profile row, k
            // is the current year itself, and the else branch gives a range from that value to 60.
            val k = datetime[Calendar.YEAR] - year

            // the age range spans nine years below the user's age for gender "1", nine years above otherwise
            if (gender_id == "1") {
                // Example for gender "1": age 30 gives 21 to 30, while age 25 gives 18 to 25
                // because 25 - 9 = 16 falls at or below 18.
                if ((k - 9) <= 18) {
                    from_year = 18.toString() + ""
                    to_year = k.toString() + ""
                } else {
                    from_year = (k - 9).toString() + ""
                    to_year = k.toString() + ""
                }
            } else {
                // Example for other genders: age 28 gives 28 to 37, while age 55 gives 55 to 60
                // because 55 + 9 = 64 reaches the cap.
                if ((k + 9) >= 60) {
                    from_year = k.toString() + ""
                    to_year = 60.toString() + ""
                } else {
                    from_year = k.toString() + ""
                    to_year = (k + 9).toString() + ""
                }
            }

            // The same age numbers serve as both display value and id, unlike the other fields,
            // which pair a label with a bracketed id.
            values.put("age_from", from_year)
            values.put("age_to", to_year)
            values.put("age_id_from", from_year)
            values.put("age_id_to", to_year)

            values.put("mother_tongue", context.resources.getString(R.string.any))
            values.put("mother_tongue_id", "[0]")
            values.put("caste", caste)
            values.put("caste_id", casteid)

            values.put("marital_status", context.resources.getString(R.string.does_not_matter))
            values.put("marital_status_id", "[0]")
            // Height ids 1 to 33 and weight ids 1 to 111 go with the display labels beside them,
            // which name the ends of each full range.
            values.put("height_from", h_from)
            values.put("height_to", h_to)

            values.put("height_id_from", from_height)
            values.put("height_id_to", to_height)
            values.put("weight_from", w_from)
            values.put("weight_to", w_to)

            values.put("weight_id_from", from_weight)
            values.put("weight_id_to", to_weight)
            values.put("body_type", context.resources.getString(R.string.does_not_matter))
            values.put("body_type_id", "[0]")

            values.put("complexion", context.resources.getString(R.string.does_not_matter))
            values.put("complexion_id", "[0]")
            values.put("disability", context.resources.getString(R.string.does_not_matter))
            values.put("disability_id", "[0]")

            values.put("rasi", context.resources.getString(R.string.any))
            values.put("rasi_id", "[0]")

            values.put("star", context.resources.getString(R.string.any))
            values.put("star_id", "[0]")
            values.put("filter_having_dosham", "Doesn`t Matter")
            values.put("filter_having_dosham_id", "[0]")

            values.put("dhosam_id", "Any")
            values.put("dhosam_id", "[0]")
            values.put("country", context.resources.getString(R.string.any))
            values.put("country_id", "[0]")

            values.put("state", context.resources.getString(R.string.any))
            values.put("state_id", "[0]")
            values.put("city", context.resources.getString(R.string.any))
            values.put("city_id", "[0]")
            values.put("eating_habits", context.resources.getString(R.string.does_not_matter))
            values.put("eating_habits_id", "[0]")

            values.put("drinking_habits", context.resources.getString(R.string.does_not_matter))
            values.put("drinking_habits_id", "[0]")
            values.put("smoking_habits", context.resources.getString(R.string.does_not_matter))
            values.put("smoking_habits_id", "[0]")

            values.put("qualification_grouping", context.resources.getString(R.string.any))
            values.put("qualification_grouping_id", "[0]")
            values.put("occupation", context.resources.getString(R.string.any))
            values.put("occupation_id", "[0]")

            values.put("employed_in", context.resources.getString(R.string.any))
            values.put("employed_in_id", "[0]")

            values.put("annual_income", context.resources.getString(R.string.does_not_matter))
            values.put("annual_income_id", "[0]")

            values.put("family_status", context.resources.getString(R.string.does_not_matter))
            values.put("family_status_id", "[0]")

            values.put("family_type", context.resources.getString(R.string.does_not_matter))
            values.put("family_type_id", "[0]")

            values.put("family_value", context.resources.getString(R.string.does_not_matter))
            values.put("family_value_id", "[0]")

            values.put("photo_profile", context.resources.getString(R.string.does_not_matter))
            values.put("photo_profile_id", "[0]")
            values.put("mother_status_id", "[0]")
            values.put("mother_status", context.resources.getString(R.string.does_not_matter))
            values.put("father_status_id", "[0]")
            values.put("father_status", context.resources.getString(R.string.does_not_matter))

            values.put("work_country", context.resources.getString(R.string.any))
            values.put("work_country_id", "[0]")
            values.put("work_state", context.resources.getString(R.string.any))
            values.put("work_state_id", "[0]")
            values.put("work_city", context.resources.getString(R.string.any))
            values.put("work_city_id", "[0]")

            values.put("child_id", "[0]")
            values.put("child", context.resources.getString(R.string.does_not_matter))


            // The update matches on "ID =" followed by the stored user id, so it changes only the
            // row that an earlier insert keyed with that same id.
            if (work != "insert") {
                myDb.update(
                    tablename,
                    values,
                    "ID =" + pref.getString(context, "user_id"),
                    null
                )
            } else {
                values.put("ID", pref.getString(context, "user_id"))
                myDb.insert(tablename, null, values)
            }
        }
        // The database handle is opened anew on each call and closed here once the write is done.
        myDb.close()
    }

    /**
     * Drops the first and last characters and then all spaces, so "[3, 5]" becomes "3,5". The
     * input must be at least two characters long, or substring throws.
     */
    fun remove_array(remove_str: String): String {
        var remove_str = remove_str
        remove_str = remove_str.substring(1, remove_str.length - 1)
        remove_str = remove_str.replace(" ", "")
        return remove_str
    }

    /** The notification table as the drawer's count, the notification list and mat_noti_save read it; made on entry and on the first notification. */
    @JvmStatic
    fun mat_noti_table(context: Context, myDb: SQLiteDatabase) {
        // Each ALTER block runs only while its flag preference reads as empty, and sets the flag
        // to "yes" before running its statement. Each block therefore runs at most once for a
        // given preferences store, and CREATE must come first so the table exists for it.
        val pref = Mat_SharedPreference()
        myDb.execSQL(
            "CREATE TABLE IF NOT EXISTS mat_notification (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,"
                    + "mat_tit VARCHAR,mat_tit_ta VARCHAR,mat_msg VARCHAR,mat_msg_ta VARCHAR,date VARCHAR,time VARCHAR,isshow INT(4) default 0,"
                    + "mat_bm VARCHAR,mat_bm_ta VARCHAR,goto VARCHAR,user_id VARCHAR,actions VARCHAR);"
        )

        if (pref.getString(context, "alter_table_noti") == "") {
            pref.putString(context, "alter_table_noti", "yes")
            myDb.execSQL("ALTER TABLE mat_notification ADD COLUMN main_user_id VARCHAR")
        }
        if (pref.getString(context, "alter_table_noti_one") == "") {
            pref.putString(context, "alter_table_noti_one", "yes")
            myDb.execSQL("ALTER TABLE mat_notification ADD COLUMN photo VARCHAR")
        }
        if (pref.getString(context, "add_telugu") == "") {
            pref.putString(context, "add_telugu", "yes")
            myDb.execSQL("ALTER TABLE mat_notification ADD COLUMN mat_tit_te VARCHAR")
            myDb.execSQL("ALTER TABLE mat_notification ADD COLUMN mat_msg_te VARCHAR")
            myDb.execSQL("ALTER TABLE mat_notification ADD COLUMN mat_bm_te VARCHAR")
        }
    }

    @JvmStatic
    fun mat_noti_save(data: JSONObject, context: Context) {

        val pref = Mat_SharedPreference()
        var myDb = context.openOrCreateDatabase("matrimony", Context.MODE_PRIVATE, null)

        // Ensures the table and its added columns exist before the insert names main_user_id and
        // the Telugu columns.
        mat_noti_table(context, myDb)

        try {

            val title: String
            val msg: String
            val big_msg: String

            var title_ta = ""
            var msg_ta = ""
            var big_msg_ta = ""

            var title_te = ""
            var msg_te = ""
            var big_msg_te = ""

            val date = data.getString("date")
            val time = data.getString("time")
            val go_to = data.getString("goto")
            val user_id = data.getString("user_id")
            // The payload key is "action" but it is stored in the "actions" column.
            val actions = data.getString("action")

            val get_lang = data.getString("language")


            if (get_lang == "") {
                title = data.getString("title")
                msg = data.getString("message")
                big_msg = data.getString("bm")

                // Without language data, only the English-slot columns get text and the Tamil and
                // Telugu columns are stored empty.
                title_ta = ""
                msg_ta = ""
                big_msg_ta = ""

                title_te = ""
                msg_te = ""
                big_msg_te = ""


            } else {
                val obj = JSONObject(get_lang)

                // getString coerces a nested object to its JSON text, so each language value may
                // be an object or a JSON string, and both parse here.
                val obj_en = JSONObject(obj.getString("en"))
                title = obj_en.getString("title")
                msg = obj_en.getString("message")
                big_msg = obj_en.getString("bm")

                val obj_ta = JSONObject(obj.getString("ta"))
                title_ta = obj_ta.getString("title")
                msg_ta = obj_ta.getString("message")
                big_msg_ta = obj_ta.getString("bm")

                val obj_te = JSONObject(obj.getString("te"))
                title_te = obj_te.getString("title")
                msg_te = obj_te.getString("message")
                big_msg_te = obj_te.getString("bm")


            }

            // Fifteen columns are paired in order with fifteen bound arguments, so adding a column
            // means adding a value at the same position in both lists.
            myDb.execSQL(
                "INSERT INTO mat_notification"
                        + "(mat_tit,mat_msg,mat_bm,date,time,goto,user_id,actions,mat_tit_ta,mat_msg_ta,mat_bm_ta,main_user_id,mat_tit_te,mat_msg_te,mat_bm_te)" + " values "
                        + "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);",
                arrayOf<Any>(
                    title, msg, big_msg, date, time, go_to, user_id, actions, title_ta, msg_ta, big_msg_ta,
                    "${pref.getString(context, "user_id")}", title_te, msg_te, big_msg_te
                )
            )


        } catch (e: JSONException) {
            e.printStackTrace()
        }
        myDb.close()


    }

    @JvmStatic
    fun noti_read(context: Context, id: String) {
        var myDb = context.openOrCreateDatabase("matrimony", Context.MODE_PRIVATE, null)

        // Marks one notification as shown; id is bound as a parameter, so the text needs no
        // quoting.
        myDb.execSQL("update mat_notification set isshow='1' where id=?", arrayOf<Any>(id))
        myDb.close()
    }

    @JvmStatic
    fun noti_id(context: Context): Int {
        var my_db = context.openOrCreateDatabase("matrimony", Context.MODE_PRIVATE, null)

        var c = my_db.rawQuery("select id from mat_notification", null)
        c.moveToLast()

        return c.getInt(0)

    }

    /**
     * Looks up the class named by the "brinoria.matrimony_lib.MAIN_CLASS" meta-data entry of the
     * host app. When the entry or the app lookup is missing, no usable name remains, Class.forName
     * fails and null is returned, so callers must handle null.
     */
    fun main_activity(context: Context): Class<*>? {

        var full_class_name: String
        var my_class: Class<*>? = null



        try {
            val ai = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val bundle = ai.metaData
            val className = bundle?.getString("brinoria.matrimony_lib.MAIN_CLASS")

            full_class_name = className ?: ""

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            full_class_name = ""
        }

        try {
            my_class = Class.forName(full_class_name)

        } catch (e: ClassNotFoundException) {

            my_class = null
        }


        return my_class

    }

    /**
     * Shows an alert telling the user to choose a plan. Its button, when a network is present,
     * opens Mat_Payment_Activity with the caller's "what" and a plan page link built from
     * payment_URL plus the stored user id, app_via name, fixed flags, v_code and language. "1" and
     * "2" set the same message, and any other value keeps the layout's own text.
     */
    fun pay_dia(context: Context, what: String) {

        val dialog1 = Dialog(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dialog1.setContentView(R.layout.mat_in_active)

        val message = dialog1.findViewById<TextView>(R.id.message)

        val bt = dialog1.findViewById<TextView>(R.id.buttonContinue)
        val title = dialog1.findViewById<TextView>(R.id.note_title)
        val fb = dialog1.findViewById<View>(R.id.card_edit)

        (fb as CardView).visibility = View.GONE

        title.text = context.resources.getString(R.string.alert)
        bt.setText(R.string.choose_plan)
        if (what == "1") {
            message.setText(R.string.choose_plan_msg)
        } else if (what == "2") {
            message.setText(R.string.choose_plan_msg)
        }
        bt.setOnClickListener {
            if (isNetworkAvailable(context)) {
                dialog1.dismiss()
                val pref = Mat_SharedPreference()
                val intent = Intent(context, Mat_Payment_Activity::class.java)
                intent.putExtra("what", what)
                intent.putExtra(
                    "link",
                    payment_URL + "plan/1/?userid=" + pref.getString(context, "user_id") + "&app_via=" +
                            getOtherAppContentFromMetaData(context) + "&show_pan=1&loadid=0&v_code=" +
                            pref.getString(context, "v_code") + "&langID=" + pref.getString(context, "mat_lang")
                )
                context.startActivity(intent)
            } else {
                ToastHelper.showResourceMessage(context, R.string.internet_toast).show()
            }
        }
        dialog1.show()
    }

    /**
     * Same alert layout, with the message chosen by the first loaded fragment's plan_available
     * flag ("1" selects the second message). The button passes the caller's link unchanged, and
     * "what" is always "3".
     */
    fun pay_dia_one(context: Context, link: String?) {

        val dialog1 = Dialog(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dialog1.setContentView(R.layout.mat_in_active)

        val message = dialog1.findViewById<TextView>(R.id.message)

        val bt = dialog1.findViewById<TextView>(R.id.buttonContinue)
        val title = dialog1.findViewById<TextView>(R.id.note_title)
        val fb = dialog1.findViewById<View>(R.id.card_edit)

        (fb as CardView).visibility = View.GONE

        title.text = context.resources.getString(R.string.alert)
        bt.setText(R.string.choose_plan)
        if (Mat_Match_List_New.get_fragments.get(0).plan_available == "1") {
            message.setText(R.string.choose_plan_msg_two)
        } else {
            message.setText(R.string.choose_plan_msg_one)
        }
        bt.setOnClickListener {
            if (isNetworkAvailable(context)) {
                dialog1.dismiss()
                Mat_SharedPreference()
                val intent = Intent(context, Mat_Payment_Activity::class.java)
                intent.putExtra("link", link)
                intent.putExtra("what", "3")
                context.startActivity(intent)
            } else {
                ToastHelper.showResourceMessage(context, R.string.internet_toast).show()
            }
        }
        dialog1.show()
    }

    /**
     * Same alert with a fixed message about the messaging plan; the button builds the same plan
     * link as pay_dia but always sends "what" as "3".
     */
    fun pay_dia_whatsapp(context: Context) {

        val dialog1 = Dialog(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dialog1.setContentView(R.layout.mat_in_active)

        val message = dialog1.findViewById<TextView>(R.id.message)

        val bt = dialog1.findViewById<TextView>(R.id.buttonContinue)
        val title = dialog1.findViewById<TextView>(R.id.note_title)
        val fb = dialog1.findViewById<View>(R.id.card_edit)

        (fb as CardView).visibility = View.GONE

        title.text = context.resources.getString(R.string.alert)
        bt.setText(R.string.choose_plan)

        message.setText(R.string.plan_whats_app)


        bt.setOnClickListener {
            if (isNetworkAvailable(context)) {
                dialog1.dismiss()
                val pref = Mat_SharedPreference()
                val intent = Intent(context, Mat_Payment_Activity::class.java)
                intent.putExtra(
                    "link",
                    payment_URL + "plan/1/?userid=" + pref.getString(context, "user_id") + "&app_via=" +
                            getOtherAppContentFromMetaData(context) + "&show_pan=1&loadid=0&v_code=" +
                            pref.getString(context, "v_code") + "&langID=" + pref.getString(context, "mat_lang")
                )
                intent.putExtra("what", "3")
                context.startActivity(intent)
            } else {
                ToastHelper.showResourceMessage(context, R.string.internet_toast).show()
            }
        }
        dialog1.show()
    }

    /**
     * Reads the UPI app's result string from the first item of dataList as '&'-separated key=value
     * pairs, with key names compared case-insensitively. Status "success" sends TXN_SUCCESS, and
     * any other outcome sends TXN_FAILURE, each through Send_Transaction_Details with the plan
     * amount and id stored by onPaymentOptionClick. Example: "txnId=T1&txnRef=R1&Status=SUCCESS"
     * gives status "success" and transID "T1".
     */
    fun upiPaymentDataOperation(
        context: Context, dataList: ArrayList<String>,
        pref: Mat_SharedPreference, webView: WebView, response_url: String, response_order_id: String, planId: String?, what: String
    ) {
        if (!isNetworkAvailable(context)) {
            ToastHelper.showResourceMessage(context, R.string.internet_toast).show()


        } else {

            var str: String? = dataList[0]

            var paymentCancel = ""
            var status: String = ""
            var approvalRefNo: String = ""
            var transID: String = ""
            // A null result becomes "discard", a single piece with no '=', which marks the payment
            // as cancelled below.
            val response = (str ?: "discard")
                .split("&".toRegex()).toTypedArray()
            for (i in response.indices) {
                // A piece with no '=' has fewer than two parts and counts as a cancellation; for
                // pieces with several '=' signs, only the text before the second '=' is kept as
                // the value.
                val equalStr = response[i].split("=".toRegex()).toTypedArray()
                if (equalStr.size >= 2) {
                    // The value is lowercased, so "SUCCESS" and "Success" both match the success
                    // check below.
                    if (equalStr[0].lowercase(Locale.getDefault()) == "Status".lowercase(Locale.getDefault())) {
                        status = equalStr[1].lowercase(Locale.getDefault())
                    } else if (equalStr[0].lowercase(Locale.getDefault()) == "ApprovalRefNo".lowercase(Locale.getDefault()) || equalStr[0].lowercase(
                            Locale.getDefault()
                        ) == "txnRef".lowercase(Locale.getDefault())
                    ) {
                        approvalRefNo = equalStr[1]
                    } else if (equalStr[0].lowercase(Locale.getDefault()) == "txnId".lowercase(Locale.getDefault())) {
                        transID = equalStr[1]
                    }
                } else {
                    paymentCancel = "Payment cancelled by user."
                }
            }

            val _price = pref.getString(context, "EMPLOYER_PLAN_AMOUND")
            val _planid = pref.getString(context, "EMPLOYER_PLAN_ID")


            // A non-success status wins over cancellation only when every piece had an '='; a
            // single piece without '=' together with a failure status still takes the cancellation
            // branch.
            if (status == "success") {
                //Code to handle successful transaction here.
                ToastHelper.showWithDuration(Toast.LENGTH_SHORT, context, "Transaction successful.")
                    .show()



                // Uppercasing "success" gives the status text "TXN_SUCCESS".
                Send_Transaction_Details(context, "TXN_" + status.uppercase(Locale.getDefault()), response_order_id, _planid, _price, webView, pref, response_url, transID,what)

            } else if ("Payment cancelled by user." == paymentCancel) {
                ToastHelper.showWithDuration(Toast.LENGTH_SHORT, context, "Payment cancelled by user.")
                    .show()
                Send_Transaction_Details(context, "TXN_FAILURE", response_order_id, _planid, _price, webView, pref, response_url, transID,what)
            } else {
                Send_Transaction_Details(context, "TXN_FAILURE", response_order_id, _planid, _price, webView, pref, response_url, transID,what)
                ToastHelper.showWithDuration(
                    Toast.LENGTH_SHORT,
                    context,
                    "Transaction failed.Please try again"
                )
                    .show()
            }
        }
    }

    /**
     * Caches the four row views so that recycled rows skip findViewById.
     */
    class Payment_ViewHolder() {
        var item_text: TextView? = null
        var item_img: ImageView? = null
        var item_crd: CardView? = null
        var item_check: ImageView? = null
    }

    /**
     * Renders payment options from listApp. Entries starting with "com." are package names and
     * show that app's icon and label, while other entries are plain labels with built-in icons for
     * card, net banking and UPI. check_list is the same list Payment_dialog passes to
     * onPaymentOptionClick, and a row tap leaves exactly one entry true.
     */
    class Payment_Adapter(
        var context: Context,
        var listApp: List<String>,
        var check_list: MutableList<Boolean>,
        var pm: PackageManager,
        what: String?
    ) : BaseAdapter() {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            lateinit var myViewHolder: Payment_ViewHolder

            var convertView = convertView
            if (convertView == null) {
                myViewHolder = Payment_ViewHolder()
                val inflater = LayoutInflater.from(context)
                convertView = inflater.inflate(R.layout.mat_payment_list_item, parent, false)

                myViewHolder.item_crd = convertView.findViewById(R.id.item_crd)
                myViewHolder.item_text = convertView.findViewById(R.id.item_text)
                myViewHolder.item_img = convertView.findViewById(R.id.item_img)
                myViewHolder.item_check = convertView.findViewById(R.id.item_check)

                convertView.tag = myViewHolder

            } else {

                // A recycled row already carries its holder in the tag set when it was first
                // inflated.
                myViewHolder = convertView.tag as Payment_ViewHolder
            }


            if (listApp[position].startsWith("com.")) {
                try {

                    // The icon comes from the context's PackageManager and the label from the
                    // passed pm; an uninstalled package only logs NameNotFoundException.
                    val icon = context.packageManager.getApplicationIcon(listApp[position])
                    myViewHolder.item_img!!.setImageDrawable(icon)
                    val label2 = (pm.getApplicationLabel(
                        pm.getApplicationInfo(
                            listApp[position], PackageManager.GET_META_DATA
                        )
                    ).toString())

                    myViewHolder.item_text!!.text = label2
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }


            } else {
                // Card and net-banking labels match by prefix, while UPI matches the whole label
                // ignoring case, which is the same test onPaymentOptionClick uses.
                if (listApp[position].startsWith("Credit or ")) {
                    myViewHolder.item_img!!.setImageResource(R.drawable.mat_ic_credit_card)
                }
                if (listApp[position].startsWith("Net Banking")) {
                    myViewHolder.item_img!!.setImageResource(R.drawable.mat_ic_money_transfer)
                }
                if (listApp[position].equals("UPI Pay", ignoreCase = true)) {
                    myViewHolder.item_img!!.setImageResource(R.drawable.mat_ic_upi)
                }

                myViewHolder.item_text!!.text = listApp[position]
            }

            // The tick follows the shared check_list, so a redraw after a tap moves it to the
            // newly chosen row.
            if (check_list.get(position)) {
                myViewHolder.item_check!!.visibility = View.VISIBLE
            } else {
                myViewHolder.item_check!!.visibility = View.GONE

            }

            myViewHolder.item_crd!!.setOnClickListener {

                // Clearing every flag before setting the tapped one keeps the selection single,
                // which onPaymentOptionClick relies on when it acts on the first checked index.
                for (i in check_list.indices) {
                    check_list[i] = false
                }
                check_list[position] = true
                // notifyDataSetChanged redraws the visible rows so that the ticks match
                // check_list.
                notifyDataSetChanged()
            }

            return convertView!!

        }

        override fun getItem(position: Int): Any? {
            return listApp[position]
        }

        override fun getItemId(position: Int): Long {
            // Every row reports id 0; the adapter does not claim stable ids, so the list does not
            // rely on these values.
            return 0
        }

        override fun getCount(): Int {
            return listApp.size
        }
    }

    /**
     * Shows a full-screen translucent sheet with the amount, a close button and the option list.
     * check_list starts with every entry false and is shared with the adapter, so the pay button
     * reads the user's latest pick when it is pressed. Back cancels the dialog, while a touch
     * outside does nothing.
     */
    fun Payment_dialog(
        context: Activity,
        intent: Intent,
        planId: String?,
        amount: String,
        url: String,
        webView: WebView?,
        pref: Mat_SharedPreference,
        packageManager: PackageManager,
        list: List<String>,
        order_id: String?,
        data1: String?,
        what: String
    ) {
        val confirm = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
        confirm.requestWindowFeature(Window.FEATURE_NO_TITLE)
        confirm.setContentView(R.layout.mat_payment_choose_dialog)

        if (confirm.window != null) {
            // windowAnimations 0 turns off the window's enter and exit animations, so the sheet
            // appears and disappears at once.
            confirm.window?.attributes?.windowAnimations = 0
        }

        val close = confirm.findViewById<ImageView>(R.id.close)
        close.setOnClickListener { confirm.dismiss() }

        val pay_now = confirm.findViewById<TextView>(R.id.amount_txt)
        val plan = confirm.findViewById<TextView>(R.id.plan_name)
        val amount_txt = confirm.findViewById<TextView>(R.id.amount_txt_top)
        val payment_list = confirm.findViewById<ListView>(R.id.payment_list)

        pay_now.setText("PAY NOW ₹$amount")
        amount_txt.setText("₹$amount to Example Matchmaking")
        plan.setText("Choose a payment option")

        // check_list has one entry per option, so index i refers to the same option in list, the
        // adapter and onPaymentOptionClick.
        val check_list = ArrayList<Boolean>()
        for (i in list.indices) {
            check_list.add(i, false)
        }

        val adapter = Payment_Adapter(context, list, check_list, packageManager, what)
        payment_list.setAdapter(adapter)
        // The listener passes the dialog, url and the other arguments on, so onPaymentOptionClick
        // can dismiss the sheet and open the chosen route.
        pay_now.setOnClickListener {
            onPaymentOptionClick(
                check_list, context, pref, planId, amount, list, intent, packageManager, confirm, url,
                what, it
            )
        }

        confirm.setCancelable(true)
        confirm.setCanceledOnTouchOutside(false)
        confirm.show()
    }

    /**
     * Builds a new ProgressDialog, stores it in the shared field and returns it without showing
     * it, so the caller must call show. A null cancel_able throws at the !!.
     */
    fun mProgress(context: Context?, text: String?, cancel_able: Boolean?): ProgressDialog {
        mProgress = ProgressDialog(context)
        mProgress!!.setMessage(text)
        mProgress!!.setCancelable(cancel_able!!)
        return mProgress!!
    }

}
