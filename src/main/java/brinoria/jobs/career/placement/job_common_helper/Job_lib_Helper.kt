/*
 * Gathers the app's shared UI and device helpers: centred custom toasts, a network-retry dialog, a
 * share picker, an info popup and a privacy page in WebViews, scale animations, link and chat
 * launching, and network, package and manifest-metadata lookups. Share_Dialog lists the send
 * targets from ShareApps in a two-column grid and passes the chosen one to share. showInfoDialog
 * and showPrivacy both load HTML and then pick the WebView's dark rendering from isDarkModeOn.
 * Network_Retry_Dialog is the only writer of the three lateinit fields, so they must not be read
 * before its first call. custom_tabs falls back to a plain browsable VIEW intent when a Custom Tab
 * cannot be launched.
 */
package brinoria.jobs.career.placement.job_common_helper

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random

import brinoria.jobs.career.placement.Job_lib_SharedPreference
import brinoria.jobs.career.placement.R
import brinoria.jobs.career.placement.adapter.Job_lib_Job_Share_Adapter
import brinoria.jobs.career.placement.databinding.JobsLibPrivacyBinding

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent

object Job_lib_Helper {

    /**
     * Holds the dialog most recently built by Network_Retry_Dialog; each call replaces it, and
     * reading it before any call throws UninitializedPropertyAccessException.
     */
    lateinit var filter_dialog: Dialog
    /**
     * The retry card from the latest retry dialog; no listener is attached here, so callers read
     * this field after the call to wire up the retry action.
     */
    lateinit var retry_crd: CardView
    /**
     * The card with id exit_crd from the latest retry dialog, also left for the caller to wire up.
     */
    lateinit var order_crd: CardView
    /**
     * Pattern used by currentDate: two-digit day and month, four-digit year, separated by slashes.
     */
    private var DATE_FORMAT = "dd/MM/yyyy"

    /**
     * Lists every activity that answers a plain-text ACTION_SEND; the order returned is what the
     * share adapter shows and what the click handler in Share_Dialog indexes into.
     */
    private fun ShareApps(context: Context): List<ResolveInfo> {

        val share = Intent(Intent.ACTION_SEND, null)
        share.putExtra(Intent.EXTRA_TEXT, "This is my text to send.")
        share.type = "text/plain"

        val PM = context.packageManager
        // The flags value 0 applies no match filtering, so the result depends only on the action
        // and the text/plain type.
        return PM.queryIntentActivities(share, 0)
    }

    /**
     * Plain centred system toast used as the fallback when the custom toast layout cannot be
     * built.
     */
    private fun optional_toast(context: Context, s: String) {
        val toast = Toast.makeText(context, "" + s, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER or Gravity.CENTER, 0, 0)
        toast.show()
    }

    /**
     * Asks the input method service to close any soft keyboard attached to the window that holds
     * the given view.
     */
    fun Hide_Keyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.RESULT_UNCHANGED_SHOWN)
    }

    /**
     * The color argument is a color resource id that is resolved against the context, not a packed
     * ARGB value.
     */
    fun Card_BG_Color(context: Context, cardView: CardView, color: Int) {
        cardView.setCardBackgroundColor(ContextCompat.getColor(context, color))
    }

    /**
     * Despite the parameter name, any View works; color is again a resource id.
     */
    fun View_BG_Color(context: Context, textView: View, color: Int) {
        textView.setBackgroundColor(ContextCompat.getColor(context, color))
    }

    // Returns the first run of 10 consecutive digits, or "" if there is none
    fun Get_Number(pasteData: String): String {
        // Only inputs longer than 10 characters are scanned; for "ph:1234567890x" (length 14) i
        // runs 0 to 4 and the run starting at i = 3 matches.
        if (pasteData.length > 10) {
            // The upper bound length - 10 keeps i + 9 on the last character, so no index goes out
            // of range.
            for (i in 0..pasteData.length - 10) {
                if (Character.isDigit(pasteData[i]) && Character.isDigit(pasteData[i + 1]) && Character.isDigit(
                        pasteData[i + 2]
                    ) && Character.isDigit(pasteData[i + 3]) && Character.isDigit(pasteData[i + 4]) && Character.isDigit(
                        pasteData[i + 5]
                    ) && Character.isDigit(pasteData[i + 6]) && Character.isDigit(pasteData[i + 7]) && Character.isDigit(
                        pasteData[i + 8]
                    ) && Character.isDigit(pasteData[i + 9])
                ) {
                    // For the example above this returns substring(3, 13), the ten digits, and
                    // stops at the first match.
                    return pasteData.substring(i, i + 10)
                }
            }
        } else if (pasteData.length == 10) {
            // A 10-character input is returned whole without the digit test the longer branch
            // uses.
            return pasteData
        }
        return ""
    }

    /**
     * type selects the look: 0 success, 1 error, 2 warning, 3 info; any other value keeps the
     * layout's own title, icon and colors and only sets the message.
     */
    fun MY_TOAST_CENTER(context: Context, message: String?, type: Int) {
        try {

            val inflater = LayoutInflater.from(context)
            val layout = inflater.inflate(R.layout.job_lib_custom_toast, null)

            val text = layout.findViewById<TextView>(R.id.txtvw)
            val ti_te_tv = layout.findViewById<TextView>(R.id.title_txt)
            val icon = layout.findViewById<ImageView>(R.id.ic_img)
            val img_bg = layout.findViewById<CardView>(R.id.line_crd)
            val img_bg2 = layout.findViewById<CardView>(R.id.bg_line_crd)

            // Each branch sets the title text and color, the icon and two card backgrounds, a
            // lighter variant for line_crd and the solid color for bg_line_crd.
            if (type == 0) {
                ti_te_tv.text = "Success"
                ti_te_tv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.jobs_lib_success
                    )
                )
                icon.setImageResource(R.drawable.job_lib_toast_success)
                img_bg.setCardBackgroundColor(context.resources.getColor(R.color.jobs_lib_success_trns))
                img_bg2.setCardBackgroundColor(context.resources.getColor(R.color.jobs_lib_success))
            } else if (type == 1) {
                ti_te_tv.text = "Error"
                ti_te_tv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.jobs_lib_error
                    )
                )
                icon.setImageResource(R.drawable.job_lib_toast_error)
                img_bg.setCardBackgroundColor(context.resources.getColor(R.color.jobs_lib_error_trans))
                img_bg2.setCardBackgroundColor(context.resources.getColor(R.color.jobs_lib_error))
            } else if (type == 2) {
                ti_te_tv.text = "Warning"
                ti_te_tv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.jobs_lib_warning
                    )
                )
                icon.setImageResource(R.drawable.job_lib_toast_warning)
                // Warning and info tint the icon with SRC_IN so its shape takes the accent color;
                // success and error keep the drawable's own colors.
                icon.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.jobs_lib_warning
                    ),
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
                img_bg.setCardBackgroundColor(context.resources.getColor(R.color.jobs_lib_warning_trns))
                img_bg2.setCardBackgroundColor(context.resources.getColor(R.color.jobs_lib_warning))
            } else if (type == 3) {
                ti_te_tv.text = "Info"
                ti_te_tv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.jobs_lib_info
                    )
                )
                icon.setImageResource(R.drawable.job_lib_toast_info)
                icon.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.jobs_lib_info
                    ),
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
                img_bg.setCardBackgroundColor(context.resources.getColor(R.color.jobs_lib_info_trns))
                img_bg2.setCardBackgroundColor(context.resources.getColor(R.color.jobs_lib_info))
            }
            text.text = message


            // Builds the toast from the inflated layout instead of Toast.makeText so the custom
            // view is shown, centred on screen for the short duration.
            val toast = Toast(context)
            toast.duration = Toast.LENGTH_SHORT
            toast.setGravity(Gravity.CENTER or Gravity.CENTER, 0, 0)
            toast.view = layout
            toast.show()
        } catch (e: Exception) {
            e.printStackTrace()
            optional_toast(context, message!!)
        }
    }

    /**
     * Keeps the page hidden behind a progress bar until loading finishes.
     */
    class MyWebChromeClient(
        private val progressBar: ProgressBar,
        private val webView: WebView
    ) : WebChromeClient() {

        /**
         * Intermediate progress values are ignored; only 100 hides the bar and shows the WebView,
         * and nothing switches them back for a later load.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            if (newProgress == 100) {
                progressBar.visibility = View.GONE
                webView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Click listener that just dismisses the dialog it was built with; showInfoDialog uses it for
     * its OK text.
     */
    class MyOnClickListener(private val dialog: Dialog) : View.OnClickListener {

        override fun onClick(view: View) {
            dialog.dismiss()
        }
    }

    /**
     * Builds and shows a full retry dialog and returns it; the retry and exit cards are stored in
     * retry_crd and order_crd rather than given listeners, so callers must attach actions after
     * this returns.
     */
    fun Network_Retry_Dialog(
        context: Activity,
        title: String,
        description: String,
        btn_txt: String
    ): Dialog {

        val dialogView = context.layoutInflater.inflate(R.layout.job_lib_network_retry_layout, null)
        // Overwrites the shared filter_dialog, so a second call leaves the first dialog reachable
        // only through the caller's own reference.
        filter_dialog = Dialog(context, R.style.CustomDialogTheme)
        filter_dialog.setContentView(dialogView)
        val window = filter_dialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Neither back nor an outside tap closes it; the dialog stays until the caller dismisses
        // it from one of the cards.
        filter_dialog.setCancelable(false)
        filter_dialog.setCanceledOnTouchOutside(false)

        val header = filter_dialog.findViewById<TextView>(R.id.network_title)!!
        val description_txt = filter_dialog.findViewById<TextView>(R.id.network_des)!!
        val retry_txt = filter_dialog.findViewById<TextView>(R.id.retry_txt)!!
        // The non-null assertions throw if the layout lacks any of these ids.
        retry_crd = filter_dialog.findViewById<CardView>(R.id.retry_crd)!!
        order_crd = filter_dialog.findViewById<CardView>(R.id.exit_crd)!!

        retry_txt.text = btn_txt
        header.text = title
        description_txt.text = description
        filter_dialog.show()
        return filter_dialog
    }

    /**
     * Shows a grid of send targets; the user picks one, then taps the share card to send the
     * manifest's share text followed by Content.
     */
    fun Share_Dialog(context: Context, Content: String) {
        val dialog = Dialog(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.job_lib_share_dialog)

        val share_title_rec: RecyclerView = dialog.findViewById(R.id.recyclerView)!!
        val share_title = dialog.findViewById<CardView>(R.id.share_crd)!!
        share_title_rec.setLayoutManager(GridLayoutManager(context, 2))
        share_title_rec.setItemAnimator(DefaultItemAnimator())
        // Prefix text comes from the manifest meta-data key jobs_lib_job_share_content, joined to
        // Content by a blank line.
        val shareContent = getContentFromMetaData(context, "jobs_lib_job_share_content") + "\n\n" + Content
        // The adapter receives the ShareApps list and the package manager, and reports the user's
        // pick through getselected_item.
        val jobShareAdapter = Job_lib_Job_Share_Adapter(context, ShareApps(context), context.packageManager)
        share_title_rec.setAdapter(jobShareAdapter)
        share_title.setOnClickListener(View.OnClickListener { view: View? ->
            if (jobShareAdapter.getselected_item == -1) {
                MY_TOAST_CENTER(context, "Choose share application", 3)
            } else {
                // The chosen index is applied to a fresh ShareApps query, so this relies on both
                // queries returning the same list in the same order.
                share(ShareApps(context)[jobShareAdapter.getselected_item!!], shareContent, context)
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    /**
     * Scales the view up to 1.2 times over 500 ms and back down, ending at normal size; the
     * non-null assertion throws for a null view.
     */
    fun Zoom_Anime(zoomimgg: View?) {
        val scaleAnimator = ValueAnimator.ofFloat(1.0f, 1.2f)
        scaleAnimator.setDuration(500) // Set animation duration (adjust as needed)
        scaleAnimator.addUpdateListener(MyAnimatorUpdateListener(zoomimgg!!))
        // One repeat in REVERSE mode plays the animation backwards once, so the whole pulse takes
        // 1000 ms.
        scaleAnimator.setRepeatCount(1)
        scaleAnimator.setRepeatMode(ValueAnimator.REVERSE)
        scaleAnimator.start()
    }

    /**
     * Animates whatever float property Name names on the view, for example a scale property,
     * between 1.0 and 1.15.
     */
    fun Zoom_Animation(imageView: View?, Name: String) {
        val scaleUpAnimator = ObjectAnimator.ofFloat(imageView, Name, 1.0f, 1.15f)
        scaleUpAnimator.duration = 500
        // INFINITE repeat with REVERSE makes it pulse up and down every 500 ms for as long as the
        // animator runs.
        scaleUpAnimator.repeatCount = ObjectAnimator.INFINITE
        scaleUpAnimator.repeatMode = ObjectAnimator.REVERSE
        scaleUpAnimator.start()
    }

    /**
     * Applies the animator's current value to both scale axes, so the view grows and shrinks
     * evenly.
     */
    class MyAnimatorUpdateListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
            view.scaleX = valueAnimator.animatedValue as Float
            view.scaleY = valueAnimator.animatedValue as Float
        }
    }

    @SuppressLint("ResourceType")
    fun Random_Color(context: Context): Int {
        val androidColors = context.resources.getIntArray(R.array.jobs_lib_androidcolors)
        return androidColors[Random().nextInt(androidColors.size)]
    }

    @SuppressLint("ResourceType")
    fun Random_Color2(context: Context): Int {
        val androidColors = context.resources.getIntArray(R.array.jobs_lib_newandroidcolors)
        return androidColors[Random().nextInt(androidColors.size)]
    }

    /**
     * Inflates a row showing Wh_Number; tapping it opens a chat for that number. The jobid
     * argument is not used by the code.
     */
    fun Add_Child_view(jobid: String, context: Context, Wh_Number: String): View {
        // Inflated with no parent, so the caller is responsible for adding the returned view to a
        // container.
        val view = LayoutInflater.from(context).inflate(R.layout.job_lib_child_header_lay, null)
        val cmn_txt = view.findViewById<TextView>(R.id.cmn_txt)
        val parent_lay = view.findViewById<LinearLayout>(R.id.parent_lay)
        cmn_txt.text = Wh_Number
        parent_lay.setOnClickListener {
            // Opens a WhatsApp chat with the shown number
            val sendIntent = Intent(Intent.ACTION_VIEW, Uri.parse("whatsapp://send?text=&phone=+91" + cmn_txt.text))
            // Any failure to start the activity, including no app handling the scheme, shows an
            // error toast instead of crashing.
            try {
                context.startActivity(sendIntent)
            } catch (ex: Exception) {
                MY_TOAST_CENTER(context, "Whatsapp have not been installed.", 1)
            }
        }
        return view
    }

    /**
     * Whitespace-only text counts as empty, so "  " hides the view with GONE and frees its space;
     * anything else shows it.
     */
    fun Visibleornot(text: String, view: View) {
        if (text.trim().isEmpty()) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
    }

    /**
     * Returns true when the package manager knows packagename; only NameNotFoundException is
     * mapped to false, other exceptions propagate.
     */
    fun checkappInstalled(context: Context, packagename: String): Boolean {

        val pm = context.packageManager
        var appInstalled = false

        appInstalled = try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        return appInstalled
    }

    /**
     * Counts only cellular or Wi-Fi links: a null context, no active network, or any other
     * transport returns false.
     */
    fun isNetworkAvailable(context: Context?): Boolean {
        if (context == null) return false
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // From API 23 the capabilities of the active network are checked; older versions use the
        // deprecated NetworkInfo type instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (capabilities != null) {
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return true
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return true
                }
            }
        } else {

            // The legacy path compares the active network's type against TYPE_MOBILE and
            // TYPE_WIFI.
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo != null) {
                if (activeNetworkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                    return true
                } else if (activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * drawable is a drawable resource id placed at the left slot and color is a color resource id
     * used to tint it.
     */
    fun setTextViewDrawableColor(textView: TextView, color: Int, drawable: Int) {
        // Passing 0 for the other three slots clears any top, right or bottom drawables.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)
        // After the call above only the left slot holds a drawable, so the loop tints just that
        // one; the loop variable shadows the parameter.
        for (drawable in textView.compoundDrawables) {
            if (drawable != null) {
                drawable.colorFilter =
                    PorterDuffColorFilter(
                        ContextCompat.getColor(
                            textView.context,
                            color
                        ), PorterDuff.Mode.SRC_IN
                    )
            }
        }
    }

    /**
     * Opens url in a Custom Tab styled with the app's primary color; if that cannot launch, it
     * retries as a plain browsable VIEW intent.
     */
    fun custom_tabs(context: Context, url: String) {
        try {
            val customTabIntentBuilder = CustomTabsIntent.Builder()

            // OR-ing with 0xFF000000 forces full opacity, so 0x00336699 becomes 0xFF336699; the
            // secondary toolbar color is passed without this step.
            val color = 0xFF000000.toInt() or
                    ContextCompat.getColor(context, R.color.jobs_lib_colorPrimary) // Get Color from resources

            val customTabColorSchemeParams = CustomTabColorSchemeParams.Builder()
                .setToolbarColor(0xFF000000.toInt() or
                        ContextCompat.getColor(context, R.color.jobs_lib_colorPrimary))
                .setSecondaryToolbarColor(ContextCompat.getColor(context, R.color.jobs_lib_colorPrimary))
                .setNavigationBarColor(color)
                .build()
            customTabIntentBuilder.setDefaultColorSchemeParams(customTabColorSchemeParams)

            customTabIntentBuilder.build().launchUrl(context, Uri.parse(url))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            val packageName: String = "http"
            val tempurl = if (!url.startsWith(packageName)) {
                "http://$url"
            } else {
                url
            }
            try {
                val i = Intent()
                i.action = Intent.ACTION_VIEW
                i.addCategory(Intent.CATEGORY_BROWSABLE)
                i.data = Uri.parse(tempurl)
                // Failures here are only printed, so the call ends without any message to the
                // user.
                context.startActivity(i)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } catch (e: NullPointerException) {
            // The NullPointerException path repeats the same prefix-and-VIEW fallback as the
            // branch above.
            e.printStackTrace()
            val packageName: String = "http"
            val tempurl = if (!url.startsWith(packageName)) {
                "http://$url"
            } else {
                url
            }
            try {
                val i = Intent()
                i.action = Intent.ACTION_VIEW
                i.addCategory(Intent.CATEGORY_BROWSABLE)
                i.data = Uri.parse(tempurl)
                context.startActivity(i)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Formats the current moment with DATE_FORMAT in the default locale and time zone, creating a
     * new formatter on each call.
     */
    fun currentDate(): String? {
        val sdf: SimpleDateFormat = SimpleDateFormat(DATE_FORMAT)
        return sdf.format(Date())
    }

    /**
     * Reads a string from the app's manifest meta-data under the key content.
     */
    fun getContentFromMetaData(context: Context, content: String): String? {
        try {
            val ai = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            val bundle = ai.metaData
            // Returns null when the application has no meta-data bundle or the key is absent.
            return bundle?.getString(content)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // Only when the app's own package cannot be found does this fixed fallback string come
            // back.
            return "Shared by Career Portal"
        }
    }

    /**
     * Resolves a class whose fully qualified name is stored in the manifest meta-data key
     * app_class_jobs_lib, returning null if no such class exists.
     */
    fun getOpenActivity(context: Context): Class<*>? {
        var room_activity: Class<*>? = null
        // Concatenating with "" turns a missing value into the text "null", which then fails
        // Class.forName and leaves the result null.
        val activity = "" + getContentFromMetaData(context, "app_class_jobs_lib")

        val a = "== mira activity : $activity"
        println(a)
        try {
            room_activity = Class.forName(activity)
        } catch (e: ClassNotFoundException) {
        }
        return room_activity
    }

    /**
     * Shows content as justified HTML in a popup WebView whose dark rendering follows
     * isDarkModeOn, with an OK text that closes it.
     */
    fun showInfoDialog(context: Context, content: String) {
        val dialog = Dialog(
            context,
            android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth
        )
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.job_lib_info_popup)
        val infotxt = dialog.findViewById<WebView>(R.id.info_text)!!
        // Returning true consumes long presses, so the WebView's text selection menu does not
        // appear.
        infotxt.setOnLongClickListener(View.OnLongClickListener { true })
        // The HTML is loaded before the settings below change, so JavaScript and dark rendering
        // are set on the WebView after this call starts loading.
        webview(content, infotxt)
        val settings = infotxt.getSettings()
        settings.setJavaScriptEnabled(true)
        if (isDarkModeOn(context)) {
            // On Tiramisu and above this tries algorithmic darkening and falls back to force dark if that
            // throws. Below it it uses force dark directly. Nothing is set when the FORCE_DARK
            // feature is unsupported.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) { //if dark theme..then only apply
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    try {
                        settings.setAlgorithmicDarkeningAllowed(true)
                    } catch (exception: Exception) {
                        WebSettingsCompat.setForceDark(
                            settings,
                            WebSettings.FORCE_DARK_ON
                        )
                    }
                } else {
                    WebSettingsCompat.setForceDark(
                        settings,
                        WebSettings.FORCE_DARK_ON
                    )
                }
            }
        } else {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) { //if light theme..then only apply
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    try {
                        settings.setAlgorithmicDarkeningAllowed(false)
                    } catch (exception: Exception) {
                        WebSettingsCompat.setForceDark(
                            settings,
                            WebSettings.FORCE_DARK_OFF
                        )
                    }

                } else {
                    WebSettingsCompat.setForceDark(
                        settings,
                        WebSettings.FORCE_DARK_OFF
                    )
                }
            }
        }
        // The safe call lets a layout without text_ok still show, just with no OK action.
        val okay_txt = dialog.findViewById<View>(R.id.text_ok)
        okay_txt?.setOnClickListener(MyOnClickListener(dialog))
        dialog.show()
    }

    /**
     * Wraps str in a small HTML page with 13px text, 20px line height, justified alignment and
     * white font color, and loads it into webView.
     */
    fun webview(str: String, webView: WebView) {
        // Relative paths inside str, such as image sources, resolve against the app's bundled
        // assets images folder given as the base URL.
        webView.loadDataWithBaseURL(
            "file:///android_asset/images/",
            "<!DOCTYPE html><head><style> body{font-size:13px; LINE-HEIGHT:20px;}</style> </head><body> <div align=justify>  <font face=Bamini color=#FFFFFF>$str</font>  </div></body></html>"
                .replace("<font face=bamini>", "<font  color=#000000>"),
            "text/html",
            "utf-8",
            null
        )
    }

    /**
     * Decides dark mode from a stored user choice when one exists, else from the system's
     * night-mode setting.
     */
    fun isDarkModeOn(context: Context): Boolean {
        val shp = Job_lib_SharedPreference()
        // When the stored CONFIG_MODE_CHANGE_FIRST string equals the empty string, the current
        // configuration's night-mode bits decide.
        return if (shp.getString(
                context,
                "CONFIG_MODE_CHANGE_FIRST"
            ) == ""
        ) {
            ((context.resources.configuration.uiMode
                    and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
        } else {
            // Otherwise the stored CONFIG_MODE_CHANGE boolean overrides the system setting.
            shp.getBoolean(context, "CONFIG_MODE_CHANGE")
        }

    }

    fun share(appInfo: ResolveInfo, content: String, context: Context) {

        if (appInfo.activityInfo.packageName == "com.whatsapp") {
            // Escape characters that would break the whatsapp:// query text
            val shortlink = content.replace("%".toRegex(), "%25").replace("&".toRegex(), "%26")
                .replace("\\+".toRegex(), "%2B").replace("#".toRegex(), "%23")

            // The escapes above run % first so later ones are not doubled: "50%+" becomes "50%25+"
            // and then "50%25%2B"; escaping & first would turn %26 into %2526.
            val whatsappIntent = Intent(Intent.ACTION_SEND)
            whatsappIntent.setType("text/*")
            whatsappIntent.putExtra(Intent.EXTRA_SUBJECT, "Career Portal")

            // The action is switched from SEND to VIEW, so the text reaches WhatsApp through the
            // link data and setPackage aims it at that app.
            whatsappIntent.action = Intent.ACTION_VIEW
            whatsappIntent.data = Uri.parse("whatsapp://send?text=$shortlink")
            whatsappIntent.setPackage("com.whatsapp")

            context.startActivity(whatsappIntent)
        } else {
            // The action is set again here, so it stays ACTION_SEND with the subject and content
            // as extras.
            val share_msg = Intent(Intent.ACTION_SEND)
            share_msg.action = Intent.ACTION_SEND
            share_msg.putExtra(Intent.EXTRA_SUBJECT, "Career Portal")
            share_msg.putExtra(Intent.EXTRA_TEXT, content)

            val activity = appInfo.activityInfo
            val name = ComponentName(activity.packageName, activity.name)
            // An explicit component from the ResolveInfo sends straight to the chosen activity
            // without a system chooser.
            share_msg.component = name
            share_msg.type = "text/*"
            context.startActivity(share_msg)

        }
    }

    /**
     * Shows the page at url in a dialog WebView, keeping it hidden behind a progress bar until
     * loading reaches 100.
     */
    fun showPrivacy(context: Activity, url: String) {
        val binding: JobsLibPrivacyBinding =
            JobsLibPrivacyBinding.inflate(LayoutInflater.from(context))
        val dialog = Dialog(context, android.R.style.Theme_DeviceDefault_Dialog_MinWidth)
        dialog.setContentView(binding.root)
        val window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // MyWebChromeClient swaps the progress bar for the WebView once the page finishes loading.
        binding.webView.setWebChromeClient(MyWebChromeClient(binding.progressBar, binding.webView))
        binding.webView.loadUrl(url)
        // Long presses are consumed so no selection or context menu appears over the page.
        binding.webView.setOnLongClickListener { v: View? -> true }
        val settings = binding.webView.getSettings()
        settings.setJavaScriptEnabled(true)
        // The dark-rendering choice is the same as in showInfoDialog.
        if (isDarkModeOn(context)) {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) { //if dark theme..then only apply
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    try {
                        settings.setAlgorithmicDarkeningAllowed(true)
                    } catch (exception: Exception) {
                        WebSettingsCompat.setForceDark(
                            settings,
                            WebSettings.FORCE_DARK_ON
                        )
                    }
                } else {
                    WebSettingsCompat.setForceDark(
                        settings,
                        WebSettings.FORCE_DARK_ON
                    )
                }
            }
        } else {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) { //if light theme..then only apply
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    try {
                        settings.setAlgorithmicDarkeningAllowed(false)
                    } catch (exception: Exception) {
                        WebSettingsCompat.setForceDark(
                            settings,
                            WebSettings.FORCE_DARK_OFF
                        )
                    }
                } else {
                    WebSettingsCompat.setForceDark(
                        settings,
                        WebSettings.FORCE_DARK_OFF
                    )
                }
            }
        }

        // Skipping show for a finishing activity prevents attaching a window to an activity that
        // is going away, which can throw a BadTokenException.
        if (!context.isFinishing) dialog.show()
    }

}
