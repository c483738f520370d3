/*
 * Shows one job's full details with contact, apply, share and related-job actions. onCreate reads
 * the JOB_ID extra and calls call_load. call_load asks the server for the job through
 * Load_Job_List and records a view through loadJSON. A successful "active" response is stored in
 * jobs_Detail_List; Settext then renders and reshapes its fields, and Load_Related_Job_List fills
 * the horizontal list. Calling or applying goes through applyDialog, which may first play a
 * bundled audio clip in Audio_dialog. That audio path shares music, hdlr, sTime/eTime/oTime and
 * UpdateSongTime, and it saves a per-day playback position in sp under a yyyyMMdd key. Failures
 * and inactive jobs open Network_Retry_Dialog, whose retry button runs call_load again.
 */
package brinoria.jobs.career.placement.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.view.Window
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.BitmapImageViewTarget
import brinoria.jobs.career.placement.Job_lib_SharedPreference
import brinoria.jobs.career.placement.R
import brinoria.jobs.career.placement.adapter.Job_lib_Job_Multi_List_Adapter
import brinoria.jobs.career.placement.api.Job_lib_ApiServices
import brinoria.jobs.career.placement.api.Job_lib_RetrofitAPI
import brinoria.jobs.career.placement.databinding.JobLibActivitySingleJobViewNewBinding
import brinoria.jobs.career.placement.interface_.Job_lib_My_Click_Listener
import brinoria.jobs.career.placement.job_common_helper.Job_lib_FlexboxLayout
import brinoria.jobs.career.placement.job_common_helper.Job_lib_Helper
import brinoria.jobs.career.placement.pojo.Job_lib_Job_Details
import brinoria.jobs.career.placement.pojo.Job_lib_JobsList
import brinoria.jobs.career.placement.pojo.Job_lib_Response
import brinoria.jobs.career.placement.pojo.Job_lib_Whole_JobList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.io.IOException
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class Job_lib_Single_Job_View_Activity_New : AppCompatActivity(),
        Job_lib_My_Click_Listener {
    /**
     * Set to false after a related-jobs page that has items, and set to true when a page comes
     * back empty, the request is unsuccessful, or swipe_refresh starts.
     */
    private var isLoading = false
    /**
     * Zero-based page counter sent as "load" by Load_Related_Job_List. It advances by one only
     * after a non-empty page, and swipe_refresh and Call_Single_Jobs reset it to 0.
     */
    var related_job_load = 0
    var Local_reminder_Clicked = false
    /**
     * Id of the job being shown. It starts from the JOB_ID extra and is replaced by
     * Call_Single_Jobs. call_load parses it with Integer.parseInt, so it must hold a decimal
     * number.
     */
    private var job_id = "0"
    private var jobtitle = ""
    private var employer = ""
    private var ending = ""
    private var ROWID = ""
    private var VIA = ""
    /**
     * Set to the applyDialog type just before Audio_dialog opens. UpdateSongTime reveals the
     * call-now card near the end of the clip only when this is non-empty and not "apply", which
     * means a phone number.
     */
    private var call_type = ""
    lateinit var binding: JobLibActivitySingleJobViewNewBinding
    private lateinit var sp: Job_lib_SharedPreference
    /**
     * Handed by reference to the adapter in onCreate. Every change is made in place (clear, add),
     * followed by notifyDataSetChanged. Reassigning this field would leave the adapter showing the
     * old list.
     */
    var joblibJobs_list: ArrayList<Job_lib_JobsList> = ArrayList()
    private lateinit var joblibJobListAdapter: Job_lib_Job_Multi_List_Adapter
    /**
     * Filled only in Load_Job_List's success path. Click handlers set up in onCreate read it, so a
     * tap before the first successful load hits an uninitialized lateinit, except in the share
     * handler, which catches that.
     */
    lateinit var jobs_Detail_List: Job_lib_Job_Details
    /**
     * Two service instances from the same Retrofit holder. The first serves job details and job
     * lists; the _data one serves the fire-and-forget view and call counters.
     */
    private lateinit var joblibApiService: Job_lib_ApiServices
    private lateinit var joblibApiService_data: Job_lib_ApiServices
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Created empty in onCreate. Settext fills it with the full candidate-location list when there
     * are more than seven entries and clears it otherwise. applyDialog's location click and
     * ShowAll read it.
     */
    private var candloc: ArrayList<String>? = null
    lateinit var play_img: ImageView
    lateinit var call_nw_crd: CardView
    /**
     * Created only when an audio dialog is about to open, in either applyDialog click handler.
     * That is why onDestroy checks isInitialized before removing callbacks.
     */
    lateinit var hdlr: Handler
    /**
     * Replaced by a new instance in every prepareAudio call, after the previous one is released.
     * Audio_dialog, PLAY_Audio and UpdateSongTime assume prepareAudio has already run.
     */
    lateinit var music: MediaPlayer
    /**
     * Clip duration in ms, read in PLAY_Audio.
     */
    private var eTime = 0
    /**
     * Current playback position in ms. PLAY_Audio adds the saved position to it before seeking, so
     * it must be 0 when a dialog opens. The dismiss listener resets it.
     */
    private var sTime = 0
    /**
     * One-shot flag: 0 means the seekbar max has not been set for the current dialog yet.
     * PLAY_Audio sets it to 1 and the dismiss listener resets it to 0.
     */
    private var oTime = 0
    lateinit var songTime: TextView
    lateinit var seekbar: SeekBar
    var rate = 0

    /**
     * Shows the audio dialog and starts playback at once. type is a phone number or "apply", and
     * makeCall dials it when the call-now card is tapped. bandre 1 resumes from today's saved
     * position and saves the position again on dismiss; bandre 0 starts from where the prepared
     * player stands and saves nothing. Callers must set hdlr and call prepareAudio first.
     */
    private fun Audio_dialog(type: String, bandre: Int) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.job_lib_audio_play_dialog)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // The date is formatted as yyyyMMdd, for example 20240115 style digits, and used as the sp
        // key. Saved progress therefore applies only to the current calendar day, and a new day
        // starts again at 0.
        val date = Calendar.getInstance().time
        @SuppressLint("SimpleDateFormat") val formatter = SimpleDateFormat("yyyyMMdd",
                Locale.getDefault())
        val current_date = formatter.format(date)
        play_img = dialog.findViewById(R.id.play_img)
        call_nw_crd = dialog.findViewById(R.id.call_nw_crd)
        songTime = dialog.findViewById(R.id.songTime)
        val startTime = dialog.findViewById<TextView>(R.id.startTime)
        seekbar = dialog.findViewById(R.id.seekbar)
        // INVISIBLE rather than GONE keeps the card's space in the layout. UpdateSongTime makes it
        // visible during the last 3000 ms of the clip.
        call_nw_crd.setVisibility(View.INVISIBLE)
        // Playback failures are only printed, so the dialog still shows with whatever state the
        // player is in.
        try {
            PLAY_Audio(startTime, current_date, bandre)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        call_nw_crd.setOnClickListener {
            // Records call_confirm_count with an empty rowid, so the phoneNumber parameter goes
            // out as an empty string, and then dials type.
            loadJSON(Integer.parseInt(jobs_Detail_List.jobid), "call_confirm_count", "", "", "")
            makeCall(type)
        }
        // Toggle: while playing it pauses and swaps to the play icon. Otherwise PLAY_Audio is
        // called with bandre 0, so start() continues from the paused position and no saved offset
        // is added.
        play_img.setOnClickListener {
            try {
                if (music.isPlaying) {
                    play_img.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.job_lib_ic_play))
                    music.pause()
                } else {
                    PLAY_Audio(startTime, current_date, 0)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // The counters are reset so the next dialog starts clean. The position must be read before
        // killMediaPlayer releases the player, and it is saved only for bandre 1 and a position
        // above 0. Then the polling loop is removed.
        dialog.setOnDismissListener {
            seekbar.setProgress(0)
            oTime = 0
            sTime = 0
            eTime = 0
            println("Current time => " + current_date)
            try {
                if (music != null && music.getCurrentPosition() > 0) {
                    println("Current time music pos=> " + music.getCurrentPosition())
                    if (bandre == 1) {
                        // The key is the same yyyyMMdd string that applyDialog reads back to
                        // decide whether the compulsory clip is finished today.
                        sp.putInt(this, "" + current_date, music.getCurrentPosition())
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            hdlr.removeCallbacks(UpdateSongTime)
            killMediaPlayer()
        }
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Releases any previous player, then builds a new one from a raw resource and prepares it
     * synchronously, so duration and position are available right away. An IOException is
     * swallowed, which leaves the new player unprepared for callers to start.
     */
    private fun prepareAudio(raw: Int) {
        killMediaPlayer()
        music = MediaPlayer()
        music.setAudioStreamType(AudioManager.STREAM_MUSIC)
        val afd = resources.openRawResourceFd(raw)
        try {
            music.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            // MediaPlayer.setDataSource keeps its own reference to the descriptor, so closing the
            // AssetFileDescriptor right after it returns does not cut off playback.
            afd.close()
            music.prepare()
        } catch (e: IOException) {
            e.localizedMessage
        }
        music.setOnPreparedListener { }
    }

    /**
     * Fire-and-forget report that the user picked phoneNumber for jobid. The request carries the
     * device ANDROID_ID and fixed vcode and user_type values. The response body is ignored, and
     * failures are only logged.
     */
    fun Call_Count_to_server(jobid: String, phoneNumber: String) {
        val params_ad: MutableMap<String, String> = HashMap()
        params_ad["action"] = "call_count"
        params_ad["jobid"] = jobid
        params_ad["phoneNumber"] = phoneNumber
        params_ad["vcode"] = "48"
        params_ad["user_type"] = "EMPLOYEE"
        params_ad["employee_id"] = ""
        val android_id = Settings.Secure.getString(this.contentResolver,
                Settings.Secure.ANDROID_ID)
        params_ad["android_id"] = android_id
        params_ad["ad_purchase"] = "0"
        Log.e("Send_Action", params_ad.toString())
        val call = joblibApiService_data.Send_View_Count(params_ad)
        call.enqueue(object : Callback<Job_lib_Response?> {
            override fun onResponse(call: Call<Job_lib_Response?>,
                                    response: Response<Job_lib_Response?>) {}
            override fun onFailure(call: Call<Job_lib_Response?>, t: Throwable) {
                Log.e("TAG", "Got error : " + t.localizedMessage)
            }
        })
    }

    /**
     * Used when the job has several comma-separated numbers. It builds an HTML page with one tel:
     * link and button per number and shows it in a WebView inside a dialog. The edit and ok cards
     * are hidden, so the page's links and outside taps are the only actions.
     */
    private fun Call_Dialog(textValue: String) {
        val dialog = Dialog(this,
                android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.jobs_lib_employee_mobile_no_confirm_dialog)
        val content = dialog.findViewById<WebView>(R.id.content_view)!!
        val edit_crd = dialog.findViewById<CardView>(R.id.edit_crd)!!
        val ok_crd = dialog.findViewById<CardView>(R.id.ok_crd)!!
        val cancel = dialog.findViewById<TextView>(R.id.cancel)!!
        val ok = dialog.findViewById<TextView>(R.id.ok_txt)!!

        ok_crd.setVisibility(View.GONE)
        edit_crd.setVisibility(View.GONE)
        val webSettings = content.settings
        webSettings.setJavaScriptEnabled(true)
        // Matches the WebView to the app theme. On API 33 and above, algorithmic darkening is
        // toggled, and if that throws, the code falls back to the compat FORCE_DARK setting. On
        // older APIs only the compat setting is used. Nothing changes where FORCE_DARK is
        // unsupported.
        if (Job_lib_Helper.isDarkModeOn(this)) {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    try {
                        webSettings.setAlgorithmicDarkeningAllowed(true)
                    } catch (e: Exception) {
                        WebSettingsCompat.setForceDark(webSettings, WebSettingsCompat.FORCE_DARK_ON)
                    }
                } else {
                    WebSettingsCompat.setForceDark(webSettings, WebSettingsCompat.FORCE_DARK_ON)
                }
            }
        } else {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    try {
                        webSettings.setAlgorithmicDarkeningAllowed(false)
                    } catch (e: Exception) {
                        WebSettingsCompat.setForceDark(webSettings, WebSettingsCompat.FORCE_DARK_OFF)
                    }
                } else {
                    WebSettingsCompat.setForceDark(webSettings, WebSettingsCompat.FORCE_DARK_OFF)
                }
            }
        }
        var text = "<style>" +
                ".button {" +
                "background-color: #4CAF50; " +
                "border: none;" +
                "color: white;" +
                "padding: 5px;" +
                "text-align: center;" +
                "text-decoration: none;" +
                "display: inline-block;" +
                "font-size: 14px;" +
                "margin: 4px 2px;" +
                "cursor: pointer;" +
                "}" +
                ".button4 {" +
                "border-radius: 10px;" +
                "}" +
                "</style>" +
                "<center><font color='#EE0000'><b>தொடர்புக்கு</b></font></center><br>"
        // Each comma-separated entry becomes one row. The href uses Job_lib_Helper.Get_Number of
        // the entry and the visible label is the raw entry, both run through htmlText. For
        // example, "111, 222" gives two rows, and the second label keeps its leading space.
        val separated = textValue.split(",")
        for (i in separated.indices) text += "<a href='tel:" + htmlText(Job_lib_Helper.Get_Number(separated[i])) + "'>"+htmlText(separated[i])+" <button class='button button4'>அழைக்க &raquo</button></a><br>"
        // The HTML is loaded from a string with an empty base URL, so relative links have nothing
        // to resolve against. Only the tel: hrefs built above are acted on.
        content.loadDataWithBaseURL("", text, "text/html", "utf-8", null)
        // Consuming long clicks keeps the WebView's text-selection menu from appearing.
        content.setOnLongClickListener { true }
        content.setWebViewClient(object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            }

            // Returning true for every URL keeps the WebView from navigating. Only tel: links do
            // anything: they close the dialog and hand the number to the dialer with ACTION_DIAL.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.startsWith("tel:", false)) {
                    dialog.dismiss()
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse(url)
                    startActivity(intent)
                }
                return true
            }
        })
        dialog.show()
    }

    /**
     * Escapes HTML, then also turns ' and " into entities, because the result is placed inside a
     * single-quoted href. For example, O'Neil becomes O&#39;Neil.
     */
    private fun htmlText(value: String): String {
        return Html.escapeHtml(value).replace("'", "&#39;").replace("\"", "&quot;")
    }

    /**
     * Shows HTML text in the shared confirm layout with the employer's logo cropped to a circle.
     * An empty cancel_txt hides the edit card, which leaves only the ok card. Both cards just
     * dismiss.
     */
    private fun Info_Dialog(info_desc: String, ok_txt: String, cancel_txt: String) {
        val dialog = Dialog(this,
                android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.jobs_lib_employee_mobile_no_confirm_dialog)
        val content = dialog.findViewById<WebView>(R.id.content_view)!!
        val edit_crd = dialog.findViewById<CardView>(R.id.edit_crd)!!
        val ok_crd = dialog.findViewById<CardView>(R.id.ok_crd)!!
        val cancel = dialog.findViewById<TextView>(R.id.cancel)!!
        val ok = dialog.findViewById<TextView>(R.id.ok_txt)!!
        val warning_img = dialog.findViewById<ImageView>(R.id.warning_img)!!
        ok.text = ok_txt
        cancel.text = cancel_txt
        warning_img.visibility = View.VISIBLE
        // 150 is in raw pixels, not dp, so the logo's physical size varies with screen density.
        warning_img.layoutParams = LinearLayout.LayoutParams(150, 150)
        warning_img.setPadding(5, 5, 5, 5)
        // Glide loads the logo from jobs_Detail_List.image, so this dialog can only open after a
        // job has loaded. The placeholder shows until the bitmap arrives.
        Glide.with(this)
                .asBitmap()
                .load(jobs_Detail_List.image.toString())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.job_lib_jobs_round_logo_black)
                .into(object : BitmapImageViewTarget(warning_img) {
                    override fun setResource(resource: Bitmap?) {
                        // Show the employer logo as a circle
                        val circularBitmapDrawable = RoundedBitmapDrawableFactory.create(resources, resource)
                        circularBitmapDrawable.isCircular = true
                        warning_img.setImageDrawable(circularBitmapDrawable)
                    }
                })
        if (cancel_txt.length == 0) {
            edit_crd.visibility = View.GONE
        }
        content.loadDataWithBaseURL("", info_desc, "text/html", "utf-8", null)
        content.setOnLongClickListener { true }
        content.setWebViewClient(object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Unlike Call_Dialog, a tel: tap here opens the dialer without dismissing the
                // dialog. Other URLs are blocked because the method returns true.
                if (url.startsWith("tel:", false)) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse(url)
                    startActivity(intent)
                }
                return true
            }
        })
        edit_crd.setOnClickListener {
            dialog.dismiss()
        }
        ok_crd.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Fetches the job identified by job_id along with the user's saved location preferences.
     * Success with status "active" renders the page and starts the related-jobs reload. Any other
     * status shows a not-found dialog with the server's description. An unsuccessful HTTP response
     * or a network failure shows the same dialog with a generic message. Retry is hidden in every
     * case, so the only way on is back.
     */
    private fun Load_Job_List() {
        val PARAMS_ad: MutableMap<String, String?> = HashMap()
        PARAMS_ad["action"] = "fetchjob"
        PARAMS_ad["id"] = job_id
        PARAMS_ad["native_location"] = sp.getString(this, "NATIVE_LOCATION").toString()
        PARAMS_ad["native_district"] = sp.getString(this, "NATIVE_DISTRICT").toString()
        PARAMS_ad["job-preferred-district"] = sp.getString(this, "JOB_PREFERRED_DISTRICT").toString()
        PARAMS_ad["vcode"] = "48"
        PARAMS_ad["user_type"] = "EMPLOYEE"
        PARAMS_ad["employee_id"] = ""
        val android_id = Settings.Secure.getString(this.contentResolver,
                Settings.Secure.ANDROID_ID)
        PARAMS_ad["android_id"] = android_id
        PARAMS_ad["ad_purchase"] = "0"
        Log.e("Send_Action", PARAMS_ad.toString())
        val call = joblibApiService.getJobDetails(PARAMS_ad)
        call.enqueue(object : Callback<Job_lib_Job_Details?> {
            override fun onResponse(call: Call<Job_lib_Job_Details?>,
                                    response: Response<Job_lib_Job_Details?>) {
                if (response.isSuccessful) {
                    // Assumes a successful response always has a body; a null body would throw
                    // here.
                    jobs_Detail_List = response.body()!!
                    // The interview date card shows only for a non-blank value; for null or blank
                    // it is hidden.
                    if (jobs_Detail_List.interview_date != null && jobs_Detail_List.interview_date!!.trim().toString().length > 0) {
                        binding.interviewDateCrd.setVisibility(View.VISIBLE)
                        binding.interviewDate.text = "Interview Date : " + jobs_Detail_List.interview_date
                    } else {
                        binding.interviewDateCrd.setVisibility(View.GONE)
                    }
                    Log.e("Receive_Responce", response.body().toString())
                    if (jobs_Detail_List.status == "active") {
                        binding.reportCrd.visibility = View.GONE
                        // When popular_employer_string is non-blank, infoTxt shows a link-styled
                        // prompt that opens Info_Dialog. Blank hides it. Null leaves infoTxt as it
                        // was.
                        if (jobs_Detail_List.popular_employer_string != null) {
                            if (jobs_Detail_List.popular_employer_string!!.trim().toString().length > 0) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    binding.infoTxt.text = Html.fromHtml("நிறுவனத்தைப் பற்றி <u><font color='#ED2A56'><b> அறிய &#128072;</b></font></u>", Html.FROM_HTML_MODE_LEGACY)
                                } else {
                                    binding.infoTxt.setText(Html.fromHtml("நிறுவனத்தைப் பற்றி <u><font color='#ED2A56'><b> அறிய &#128072;</b></font></u>"))
                                }
                                binding.infoTxt.setVisibility(View.VISIBLE)
                            } else {
                                binding.infoTxt.setVisibility(View.GONE)
                            }
                        }
                        jobtitle = response.body()?.jobtitle.toString()
                        employer = response.body()?.employer.toString()
                        ending = response.body()?.enddate.toString()
                        // Settext must run after jobs_Detail_List is set and before
                        // Load_Related_Job_List, which sends the loaded job's jobtitle_id.
                        Settext()
                        binding.relatedJobsList.getRecycledViewPool()
                        // The related list is emptied and reloaded whenever a job is shown.
                        joblibJobs_list.clear()
                        joblibJobListAdapter.notifyDataSetChanged()
                        Load_Related_Job_List()
                        // The main view is scrolled to the top and the shimmer placeholder swapped
                        // for the real layout only after the content is filled in.
                        binding.mNestedScrollView.smoothScrollTo(0, 0)
                        binding.shimmerFrameMain.stopShimmer()
                        binding.jobLayout.visibility = View.VISIBLE
                        binding.shimmerFrameMain.visibility = View.GONE
                    } else {
                        val params = HashMap<String, Any>()
                        params["Title"] = "<b><font color=#007baf>Jobs not </font><font color=#ff3a52>found!</font></b>"
                        params["Description"] = jobs_Detail_List.description
                        params["Retry_Txt"] = "   Retry  "
                        params["Retry_Visible"] = View.GONE
                        params["Exit_Txt"] = "Back to Home"
                        params["Exit_visible"] = View.VISIBLE
                        Network_Retry_Dialog(params)
                    }
                } else {
                    val params = HashMap<String, Any>()
                    params["Title"] = "<b><font color=#007baf>Jobs not </font><font color=#ff3a52>found!</font></b>"
                    params["Description"] = "Something Went Wrong"
                    params["Retry_Txt"] = "   Retry  "
                    params["Retry_Visible"] = View.GONE
                    params["Exit_Txt"] = "Back to Home"
                    params["Exit_visible"] = View.VISIBLE
                    Network_Retry_Dialog(params)
                }
            }

            override fun onFailure(call: Call<Job_lib_Job_Details?>, t: Throwable) {
                // If showing the dialog throws, the code falls back to a toast and leaves the
                // screen.
                try {
                    val params = HashMap<String, Any>()
                    params["Title"] = "<b><font color=#007baf>Jobs not </font><font color=#ff3a52>found!</font></b>"
                    params["Description"] = "Something Went Wrong"
                    params["Retry_Txt"] = "   Retry  "
                    params["Retry_Visible"] = View.GONE
                    params["Exit_Txt"] = "Back to Home"
                    params["Exit_visible"] = View.VISIBLE
                    Network_Retry_Dialog(params)
                } catch (e: Exception) {
                    Job_lib_Helper.MY_TOAST_CENTER(this@Job_lib_Single_Job_View_Activity_New, "Something Went Wrong.. Try after some time",
                            3)
                    onBackPressed()
                }
                Log.e("TAG", "Got error : " + t.localizedMessage)
            }
        })
    }

    /**
     * Loads one page (related_job_load) of jobs related to the current job's jobtitle_id and
     * appends the usable items to joblibJobs_list. Callers must have set jobs_Detail_List first.
     */
    private fun Load_Related_Job_List() {
        val PARAMS_ad: MutableMap<String, String?> = HashMap()
        PARAMS_ad["action"] = "personalised_jobs"
        PARAMS_ad["job_id"] = job_id
        PARAMS_ad["gender"] = ""
        PARAMS_ad["marital_status"] = ""
        PARAMS_ad["native_location"] = sp.getString(this, "NATIVE_LOCATION").toString()
        PARAMS_ad["native_district"] = sp.getString(this, "NATIVE_DISTRICT").toString()
        PARAMS_ad["job-preferred-district"] = sp.getString(this, "JOB_PREFERRED_DISTRICT").toString()
        // These later assignments replace the stored native_district and job-preferred-district
        // values, so the request goes out with empty strings for both keys.
        PARAMS_ad["native_district"] = ""
        PARAMS_ad["related_jobs"] = "1"
        PARAMS_ad["job-preferred-district"] = ""
        PARAMS_ad["job_title"] = jobs_Detail_List.jobtitle_id
        PARAMS_ad["final_id"] = ""
        PARAMS_ad["load"] = related_job_load.toString()
        PARAMS_ad["vcode"] = "48"
        PARAMS_ad["user_type"] = "EMPLOYER"
        PARAMS_ad["employee_id"] = ""
        val android_id = Settings.Secure.getString(this.contentResolver,
                Settings.Secure.ANDROID_ID)
        PARAMS_ad["android_id"] = android_id
        Log.e("Send_Action", PARAMS_ad.toString())
        val call = joblibApiService.getJobList(PARAMS_ad)
        call.enqueue(object : Callback<Job_lib_Whole_JobList?> {
            override fun onResponse(call: Call<Job_lib_Whole_JobList?>,
                                    response: Response<Job_lib_Whole_JobList?>) {
                if (response.isSuccessful) {
                    Log.e("ReceiveR_success", "")
                    // A non-empty page is filtered and appended, and the page counter moves on. An
                    // empty page sets isLoading and leaves the counter where it is.
                    if (response.body()!!.list!!.size != 0) {
                        for (i in response.body()?.list!!.indices) {
                            // Keeps only items whose view_type is none of the six listed types.
                            // The match is case-sensitive because ignoreCase is false. For
                            // example, a page of 10 with two "ad" items and one "rate_us" item
                            // adds 7.
                            if (!response.body()?.list!!.get(i).view_type.equals("ad", false) && !response.body()?.list!!.get(i).view_type.equals("rate_us", false) && !response.body()?.list!!.get(i).view_type.equals("rjobs", false) && !response.body()?.list!!.get(i).view_type.equals("single_image", false) && !response.body()?.list!!.get(i).view_type.equals("group_image", false) && !response.body()?.list!!.get(i).view_type.equals("brinoria_ad", false)) {
                                joblibJobs_list.add(response.body()!!.list!![i])
                            }
                        }
                        joblibJobListAdapter.notifyDataSetChanged()
                        isLoading = false
                        related_job_load = related_job_load + 1
                    } else {
                        isLoading = true
                    }
                    // The section is shown or hidden according to the accumulated list size, so an
                    // empty page after an earlier filled one keeps the section visible.
                    if (joblibJobs_list.size > 0) {
                        binding.relatedJobLay.visibility = View.VISIBLE
                    } else {
                        binding.relatedJobLay.visibility = View.GONE
                    }
                } else {
                    Log.e("ReceiveR_failed", "")
                    isLoading = true
                    binding.relatedJobLay.visibility = View.GONE
                }
            }

            // A transport failure hides the section but leaves isLoading and the page counter
            // unchanged.
            override fun onFailure(call: Call<Job_lib_Whole_JobList?>, t: Throwable) {
                binding.relatedJobLay.visibility = View.GONE
                Log.e("TAG", "Got error : " + t.localizedMessage)
            }
        })
    }

    /**
     * Runs every 100 ms while the audio dialog is open and mirrors the player position into the
     * label and seekbar. Because it reposts itself before the checks below, it keeps running after
     * playback ends and only stops through removeCallbacks in the dismiss listener or onDestroy.
     */
    private val UpdateSongTime: Runnable = object : Runnable {
        override fun run() {
            // Example of the label format: sTime 75,500 ms gives 1 minute and 75 − 60 = 15
            // seconds, so the label reads "01:15".
            sTime = music.getCurrentPosition()
            songTime.setText(String.format("%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(sTime.toLong()),
                    TimeUnit.MILLISECONDS.toSeconds(sTime.toLong()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(sTime.toLong()))
            ))
            seekbar.setProgress(sTime)
            hdlr.postDelayed(this, 100)
            println("Current time => " + music.getCurrentPosition() + "   " + music.getDuration())
            // The last-three-seconds window: with a 40,000 ms clip it starts at a position of
            // 37,000. Inside it, a player that has stopped has its label, seekbar and icon reset,
            // and phone-number flows get the call-now card.
            if (music.getCurrentPosition() >= music.getDuration() - 3000) {
                if (!music.isPlaying) {
                    songTime.setText("00:00")
                    seekbar.setProgress(0)
                    play_img.setImageDrawable(ContextCompat.getDrawable(this@Job_lib_Single_Job_View_Activity_New, R.drawable.job_lib_ic_play))
                }
                if (call_type.length > 0 && call_type != "apply") {
                    call_nw_crd.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    /**
     * Pauses rather than releases, so the position survives onPause and the play button can resume
     * it. The exception is swallowed because music may not be initialized yet, and reading an
     * uninitialized lateinit throws.
     */
    private fun stopPlaying() {
        try {
            if (music.isPlaying) {
                play_img.setImageDrawable(ContextCompat.getDrawable(this@Job_lib_Single_Job_View_Activity_New, R.drawable.job_lib_ic_play))
                music.pause()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Full-screen sheet that shows the qualification, skills and applicant locations before
     * applying or calling. type is "apply" or a phone number from Get_Number, and it becomes the
     * dialed number. The sheet offers an optional audio preview and a main button that may require
     * hearing the compulsory clip first.
     */
    private fun applyDialog(type: String) {
        val apply_dialog = Dialog(this,
                android.R.style.Theme_Light_NoTitleBar_Fullscreen)
        apply_dialog.setContentView(R.layout.job_lib_apply_bottom_sheet)
        if (apply_dialog.window != null) {
            apply_dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val hint_text = apply_dialog.findViewById<TextView>(R.id.hintText)
        val tqualification = apply_dialog.findViewById<TextView>(R.id.tqualification)
        val txt_qualification = apply_dialog.findViewById<TextView>(R.id.txtQualification)
        val tskills = apply_dialog.findViewById<TextView>(R.id.tskills)
        val txt_skills = apply_dialog.findViewById<TextView>(R.id.txtSkills)
        val tlocation = apply_dialog.findViewById<TextView>(R.id.tLocation)
        val default_audio = apply_dialog.findViewById<LinearLayout>(R.id.default_audio)
        val txt_location = apply_dialog.findViewById<TextView>(R.id.txtLocation)
        val apply_btn = apply_dialog.findViewById<TextView>(R.id.applyBtn)
        // Preview button. It picks the first-time clip unless nothing is saved for today and
        // SH_AUDIO_PLAY is true, in which case it picks the compulsory clip. It opens Audio_dialog
        // with bandre 0, so no progress is saved from here.
        default_audio.setOnClickListener {
            hdlr = Handler(Looper.getMainLooper())
            val current_date = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Calendar.getInstance().time)
            try {
                if (sp.getInt(this, "" + current_date) == 0) {
                    if (!sp.getBoolean(this, "SH_AUDIO_PLAY")) {
                        prepareAudio(R.raw.job_lib_first_time)
                    } else {
                        prepareAudio(R.raw.job_lib_compusary)
                    }
                } else {
                    prepareAudio(R.raw.job_lib_first_time)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            println("Current t=> " + music.getDuration() + "   @  " + sp.getInt(this, "" + current_date))
            call_type = type
            Audio_dialog(type, 0)
        }
        apply_btn.setOnClickListener {
            if (Job_lib_Helper.isNetworkAvailable(this)) {
                // The confirm count is sent before any audio gate, so it is recorded even when the
                // user later leaves the audio dialog without calling.
                loadJSON(Integer.parseInt(jobs_Detail_List.jobid), "call_confirm_count", "", "", "")
                // Direct call with no audio when SH_AUDIO_PLAY is off or SH_AUDIO_URL is stored as
                // an empty string.
                if (!sp.getBoolean(this, "SH_AUDIO_PLAY")) {
                    makeCall(type)
                    return@setOnClickListener
                }
                if (sp.getString(this, "SH_AUDIO_URL").equals("", false)) {
                    makeCall(type)
                    return@setOnClickListener
                }
                // Click listeners run on the main thread, so myLooper() returns the main looper
                // here, and UpdateSongTime posts onto the UI thread.
                val looper: Looper? = Looper.myLooper()
                hdlr = Handler(looper!!)
                try {
                    // The button is disabled while the clip is prepared synchronously, and both
                    // exit paths below turn it back on.
                    apply_btn.isEnabled = false
                    apply_btn.isClickable = false
                    prepareAudio(R.raw.job_lib_compusary)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                val current_date = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Calendar.getInstance().time)
                println("Current t=> " + music.getDuration() + "   @  " + sp.getInt(this, "" + current_date))
                // The clip counts as heard once today's saved position is more than duration − 15
                // ms. For example, with a 30,000 ms clip, a saved 12,000 opens the dialog resuming
                // at 12,000, while a saved 29,990 exceeds 29,985, so the player is released and
                // the call starts at once.
                if (music != null && sp.getInt(this, "" + current_date) <= music.getDuration() - 15) {
                    apply_btn.isEnabled = true
                    apply_btn.isClickable = true
                    call_type = type
                    Audio_dialog(type, 1)
                    return@setOnClickListener
                }
                apply_btn.isEnabled = true
                apply_btn.isClickable = true
                killMediaPlayer()
                makeCall(type)
            } else {
                Job_lib_Helper.MY_TOAST_CENTER(this, "இணைய இணைப்பை சரிபார்க்கவும்", 3)
            }
        }

        // "apply" keeps a fixed hint and the APPLY label. Any other type is treated as a phone
        // number that is embedded in the hint, and the button reads CALL.
        if (type == "apply") {
            hint_text.text =
                "\u0b87\u0ba8\u0bcd\u0ba4 \u0bb5\u0bc7\u0bb2\u0bc8\u0bb5\u0bbe\u0baf\u0bcd\u0baa\u0bcd\u0baa\u0bbf\u0bb2\u0bcd \u0b95\u0bca\u0b9f\u0bc1\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0bc1\u0bb3\u0bcd\u0bb3 \u0b87\u0b9f\u0bae\u0bcd, \u0b95\u0bb2\u0bcd\u0bb5\u0bbf\u0ba4\u0bcd\u0ba4\u0b95\u0bc1\u0ba4\u0bbf, \u0b85\u0ba9\u0bc1\u0baa\u0bb5\u0bae\u0bcd, \u0ba4\u0bbf\u0bb1\u0ba9\u0bcd, \u0bb5\u0baf\u0ba4\u0bc1 \u0bb5\u0bb0\u0bae\u0bcd\u0baa\u0bc1 \u0b87\u0bb5\u0bc8 \u0b85\u0ba9\u0bc8\u0ba4\u0bcd\u0ba4\u0bbf\u0bb1\u0bcd\u0b95\u0bc1\u0bae\u0bcd \u0ba8\u0bc0\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0ba4\u0b95\u0bc1\u0ba4\u0bbf\u0baf\u0bc1\u0b9f\u0bc8\u0baf\u0bb5\u0bb0\u0bcd\u0b95\u0bb3\u0bbe\u0b95 \u0b87\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bc1\u0bae\u0bcd \u0baa\u0b9f\u0bcd\u0b9a\u0ba4\u0bcd\u0ba4\u0bbf\u0bb2\u0bcd \u0b87\u0baa\u0bcd\u0baa\u0ba3\u0bbf\u0b95\u0bcd\u0b95\u0bc1 \u0bb5\u0bbf\u0ba3\u0bcd\u0ba3\u0baa\u0bcd\u0baa\u0bbf\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd."
            apply_btn.text = "APPLY"
        } else {
            hint_text.text = "\u0b87\u0ba8\u0bcd\u0ba4 \u0bb5\u0bc7\u0bb2\u0bc8\u0bb5\u0bbe\u0baf\u0bcd\u0baa\u0bcd\u0baa\u0bbf\u0bb2\u0bcd \u0b95\u0bca\u0b9f\u0bc1\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0bc1\u0bb3\u0bcd\u0bb3 \u0b87\u0b9f\u0bae\u0bcd, \u0b95\u0bb2\u0bcd\u0bb5\u0bbf\u0ba4\u0bcd\u0ba4\u0b95\u0bc1\u0ba4\u0bbf, \u0b85\u0ba9\u0bc1\u0baa\u0bb5\u0bae\u0bcd, \u0ba4\u0bbf\u0bb1\u0ba9\u0bcd, \u0bb5\u0baf\u0ba4\u0bc1 \u0bb5\u0bb0\u0bae\u0bcd\u0baa\u0bc1 \u0b87\u0bb5\u0bc8 \u0b85\u0ba9\u0bc8\u0ba4\u0bcd\u0ba4\u0bbf\u0bb1\u0bcd\u0b95\u0bc1\u0bae\u0bcd \u0ba8\u0bc0\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0ba4\u0b95\u0bc1\u0ba4\u0bbf\u0baf\u0bc1\u0b9f\u0bc8\u0baf\u0bb5\u0bb0\u0bcd\u0b95\u0bb3\u0bbe\u0b95 \u0b87\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bc1\u0bae\u0bcd \u0baa\u0b9f\u0bcd\u0b9a\u0ba4\u0bcd\u0ba4\u0bbf\u0bb2\u0bcd " +
                    type +
                    " \u0b8e\u0ba9\u0bcd\u0bb1 \u0b8e\u0ba3\u0bcd\u0ba3\u0bbf\u0bb1\u0bcd\u0b95\u0bc1 \u0ba4\u0bca\u0b9f\u0bb0\u0bcd\u0baa\u0bc1 \u0b95\u0bca\u0bb3\u0bcd\u0bb3\u0bc1\u0b99\u0bcd\u0b95\u0bb3\u0bcd."
            apply_btn.text = "CALL"
        }
        // By this point Settext has rewritten qualification and skills as bulleted HTML separated
        // by <br><br>, so fromHtml shows them as stacked lines. An empty value hides both the text
        // and its label.
        if (jobs_Detail_List.qualification.length > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                txt_qualification.text = Html.fromHtml(jobs_Detail_List.qualification, Html.FROM_HTML_MODE_LEGACY)
            } else {
                txt_qualification.text = Html.fromHtml(jobs_Detail_List.qualification)
            }
            txt_qualification.visibility = View.VISIBLE
        } else {
            txt_qualification.visibility = View.GONE
            tqualification.visibility = View.GONE
        }
        if (jobs_Detail_List.skills.length > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                txt_skills.text = Html.fromHtml(jobs_Detail_List.skills, Html.FROM_HTML_MODE_LEGACY)
            } else {
                txt_skills.text = Html.fromHtml(jobs_Detail_List.skills)
            }
            txt_skills.visibility = View.VISIBLE
        } else {
            txt_skills.visibility = View.GONE
            tskills.visibility = View.GONE
        }
        // When Settext found more than seven locations, this field holds only four of them plus a
        // "+More" marker, and candloc holds the full list.
        if (jobs_Detail_List.candidates_apply_location.length > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                txt_location.text = Html.fromHtml(jobs_Detail_List.candidates_apply_location, Html.FROM_HTML_MODE_LEGACY)
            } else {
                txt_location.text = Html.fromHtml(jobs_Detail_List.candidates_apply_location)
            }
            txt_location.visibility = View.VISIBLE
            // Expand the shortened location list to show every location
            txt_location.setOnClickListener {
                val builder = StringBuilder()
                val size = candloc!!.size
                // candloc is non-empty only in the more-than-seven case, so for short lists the
                // tap does nothing. Otherwise the text is replaced in place by every location,
                // each on its own bulleted line.
                if (size > 7) {
                    for (i in candloc!!.indices) {
                        builder.append("&nbsp; &#9930; &nbsp;")
                        builder.append(candloc!![i])
                        if (i < size - 1) {
                            builder.append("<br><br>")
                        }
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        txt_location.text = Html.fromHtml(builder.toString(), Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        txt_location.text = Html.fromHtml(builder.toString())
                    }
                }
            }
        } else {
            txt_location.visibility = View.GONE
            tlocation.visibility = View.GONE
        }
        apply_dialog.show()
    }

    /**
     * Entry point for every (re)load: it fetches details and posts a view count together. Offline,
     * it shows a dialog whose visible Retry button calls back into this method.
     */
    private fun call_load() {
        if (Job_lib_Helper.isNetworkAvailable(this)) {
            Load_Job_List()
            // Integer.parseInt(job_id) throws NumberFormatException for a non-numeric id, before
            // the view count is sent.
            loadJSON(Integer.parseInt(job_id), "SH_VIEWCOUNT", "", "", "")
        } else {
            val params = HashMap<String, Any>()
            params["Title"] = "<b><font color=#007baf>No Internet </font><font color=#ff3a52>Connection!</font></b>"
            params["Description"] = "Check Your Internet Connection"
            params["Retry_Txt"] = "   Retry  "
            params["Retry_Visible"] = View.VISIBLE
            params["Exit_Txt"] = "   Back   "
            params["Exit_visible"] = View.VISIBLE
            Network_Retry_Dialog(params)
        }
    }

    /**
     * Shows value in textView, together with tcommon (a label or container) when given, or hides
     * both when value is empty. Four multi-line fields are parsed as HTML, the vacancy count gets
     * a fixed prefix, and other fields are shown trimmed. The emptiness test is not trimmed, so "
     * " counts as present and shows as empty text.
     */
    private fun check(value: String, textView: TextView, tcommon: View?) {
        if (value.length > 0) {
            if (textView === binding.txtSkills || textView === binding.txtQualification || textView === binding.txtCities || textView === binding.txtjobLocation) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    textView.text = Html.fromHtml(value, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    textView.text = Html.fromHtml(value)
                }
            } else if (textView === binding.vacancyCountTxt) {
                textView.text = "பணியிடங்கள் : " + value.trim().toString()
            } else if (textView === binding.txtSalary) {
                textView.text = value.trim().toString()
            } else {
                textView.text = value.trim().toString()
            }
            textView.visibility = View.VISIBLE
            tcommon?.visibility = View.VISIBLE
            // The date fields also drive their surrounding layout and card, so a present date
            // shows the whole block and an absent one hides it.
            if (textView === binding.txtStarting) {
                binding.startDateLay.visibility = View.VISIBLE
                binding.startDateCrd.visibility = View.VISIBLE
            } else if (textView === binding.txtEnding) {
                binding.endDateLay.visibility = View.VISIBLE
                binding.endDateCrd.visibility = View.VISIBLE
            } else if (textView === binding.txtExamDate) {
                binding.examDateLay.visibility = View.VISIBLE
                binding.examDateCrd.visibility = View.VISIBLE
            }
        } else {
            textView.visibility = View.GONE
            tcommon?.visibility = View.GONE
            if (textView === binding.txtStarting) {
                binding.startDateLay.visibility = View.GONE
                binding.startDateCrd.visibility = View.GONE
            } else if (textView === binding.txtEnding) {
                binding.endDateLay.visibility = View.GONE
                binding.endDateCrd.visibility = View.GONE
            } else if (textView === binding.txtExamDate) {
                binding.examDateLay.visibility = View.GONE
                binding.examDateCrd.visibility = View.GONE
            } else if (textView === binding.vacancyCountTxt) {
                binding.vacancyCountTxt.visibility = View.GONE
                binding.vacancyCountLay.visibility = View.GONE
            }
        }
    }

    /**
     * For a non-empty banner, it turns on JavaScript and routes every link the page opens to
     * Job_lib_Helper.custom_tabs while blocking in-WebView navigation. It does not change
     * visibility in that case. An empty value hides the label, the banner layout and the WebView.
     */
    private fun checkWebBanner(value: String, tcommon: TextView, webView: WebView) {
        if (value.length > 0) {
            val webSettings = webView.settings
            webSettings.setJavaScriptEnabled(true)
            webView.setOnLongClickListener { true }
            webView.setWebViewClient(object : WebViewClient() {
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                }

                override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    Job_lib_Helper.custom_tabs(this@Job_lib_Single_Job_View_Activity_New, url)
                    return true
                }
            })
            // Job_lib_Helper.webview loads value into the configured WebView, so the client must
            // be set before this call for link handling to apply.
            Job_lib_Helper.webview(value, webView)
        } else {
            tcommon.visibility = View.GONE
            binding.twebaddressLay.visibility = View.GONE
            webView.visibility = View.GONE
        }
    }

    /**
     * Rebuilds the email row as one clickable TextView per comma-separated address. Clearing first
     * keeps a reload from duplicating views. Every entry except the last gets a " , " suffix; for
     * example, "a@x,b@y" shows "a@x , " and "b@y". A tap opens an ACTION_SEND chooser addressed to
     * that entry.
     */
    private fun checkEmail(textValue: String, linearLayout: Job_lib_FlexboxLayout, commonLayout: View) {
        linearLayout.removeAllViews()
        if (textValue.length > 0) {
            val separated = textValue.split(",").toTypedArray()
            if (separated.size != 0) {
                for (j in separated.indices) {
                    val textView = TextView(this)
                    textView.setPadding(5, 5, 5, 5)
                    textView.id = j
                    if (j == separated.size - 1) {
                        textView.text = separated[j]
                    } else {
                        textView.text = separated[j] + " , "
                    }
                    textView.setTextColor(ContextCompat.getColor(this, R.color.jobs_lib_black))
                    textView.setOnClickListener {
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "plain/text"
                        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(separated[j]))
                        startActivity(Intent.createChooser(intent, "Send mail..."))
                    }
                    // This method runs on the UI thread, and runOnUiThread executes at once in
                    // that case, so views are added in split order.
                    runOnUiThread { linearLayout.addView(textView) }
                }
                commonLayout.visibility = View.VISIBLE
                linearLayout.visibility = View.VISIBLE
            }
        } else {
            commonLayout.visibility = View.GONE
            linearLayout.visibility = View.GONE
        }
    }

    /**
     * Builds the same kind of row for phone numbers, with a theme-coloured call link after each
     * number. A tap sends Call_Count_to_server when online, then opens applyDialog with Get_Number
     * of that entry. Passing "" hides the row and callCrd, which is how the disable_call_button
     * path removes calling.
     */
    private fun checkPhoneNumber(textValue: String, linearLayout: Job_lib_FlexboxLayout, commonLayout: View) {
        Log.e("phoneeNumber", "textValue :$textValue")
        linearLayout.removeAllViews()
        if (textValue.length > 0) {

            val separated = textValue.split(",").toTypedArray()
            if (separated.size != 0) {
                for (j in separated.indices) {
                    val textView = TextView(this)
                    textView.setPadding(5, 5, 5, 5)
                    textView.id = j
                    if (j == separated.size - 1) {
                        if (Job_lib_Helper.isDarkModeOn(this)) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                textView.text = Html.fromHtml(separated[j] + " <font color='#1CD682'><u> அழைக்க &raquo</u></font>", Html.FROM_HTML_MODE_LEGACY)
                            } else {
                                textView.text = Html.fromHtml(separated[j] + " <font color='#1CD682'><u> அழைக்க &raquo</u></font>")
                            }
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                textView.text = Html.fromHtml(separated[j] + " <font color='blue'><u> அழைக்க &raquo</u></font>", Html.FROM_HTML_MODE_LEGACY)
                            } else {
                                textView.text = Html.fromHtml(separated[j] + " <font color='blue'><u> அழைக்க &raquo</u></font>")
                            }
                        }
                    } else {
                        if (Job_lib_Helper.isDarkModeOn(this)) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                textView.text = Html.fromHtml(separated[j] + " <font color='#1CD682'><u> அழைக்க &raquo</u></font>", Html.FROM_HTML_MODE_LEGACY)
                            } else {
                                textView.text = Html.fromHtml(separated[j] + " <font color='#1CD682'><u> அழைக்க &raquo</u></font>")
                            }
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                textView.text = Html.fromHtml(separated[j] + " <font color='blue'><u> அழைக்க &raquo</u></font>", Html.FROM_HTML_MODE_LEGACY)
                            } else {
                                textView.text = Html.fromHtml(separated[j] + " <font color='blue'><u> அழைக்க &raquo</u></font>")
                            }
                        }
                    }
                    // The base colour applies to the number text. The font spans from fromHtml
                    // keep the call link in its own colour.
                    textView.setTextColor(ContextCompat.getColor(this, R.color.jobs_lib_black))
                    textView.setOnClickListener {
                        if (Job_lib_Helper.isNetworkAvailable(this)) {
                            Call_Count_to_server(jobs_Detail_List.jobid, Job_lib_Helper.Get_Number(separated[j]))
                        }
                        applyDialog(Job_lib_Helper.Get_Number(separated[j]))
                    }
                    runOnUiThread { linearLayout.addView(textView) }
                }
                commonLayout.visibility = View.VISIBLE
                linearLayout.visibility = View.VISIBLE
                // callCrd, the single call button, shows whenever at least one number is listed.
                binding.callCrd.visibility = View.VISIBLE
            }
        } else {
            commonLayout.visibility = View.GONE
            linearLayout.visibility = View.GONE
            binding.callCrd.visibility = View.GONE
        }
    }

    /**
     * Renders jobs_Detail_List onto the page. Along the way it rewrites several of its fields in
     * place (skills, qualification, location, candidates_apply_location and the dates), and
     * applyDialog later reads those rewritten values. Job types "2" and "3" get the exam-style
     * sections; all other types get the contact sections with phone, email, WhatsApp and calling
     * hours.
     */
    private fun Settext() {
        Settext_With_Visibe_OR_Not(jobs_Detail_List.jobtitle, binding.txtTitle)
        Settext_With_Visibe_OR_Not(jobs_Detail_List.employer, binding.txtCompanyName)
        Settext_With_Visibe_OR_Not(jobs_Detail_List.tags, binding.txtbadge)
        binding.txtJobID.text = jobs_Detail_List.jobid
        // The literal string "null" from the server is shown as empty.
        binding.txtPostedBy.text = if (jobs_Detail_List.inby == "null") {
            ""
        } else {
            jobs_Detail_List.inby
        }
        // These direct date assignments are recomputed further down by check, after values
        // containing "0000" have been blanked.
        if (jobs_Detail_List.examdate.trim().toString().length == 0) {
            binding.examDateLay.visibility = View.GONE
            binding.examDateCrd.visibility = View.GONE
        } else {
            binding.examDateLay.visibility = View.VISIBLE
            binding.examDateCrd.visibility = View.VISIBLE
            binding.txtExamDate.text = jobs_Detail_List.examdate
        }
        if (jobs_Detail_List.starting.trim().toString().length == 0) {
            binding.startDateLay.visibility = View.GONE
            binding.startDateCrd.visibility = View.GONE
        } else {
            binding.startDateLay.visibility = View.VISIBLE
            binding.startDateCrd.visibility = View.VISIBLE
            binding.txtStarting.text = jobs_Detail_List.starting
        }
        if (jobs_Detail_List.enddate.trim().toString().length == 0) {
            binding.endDateLay.visibility = View.GONE
            binding.endDateCrd.visibility = View.GONE
        } else {
            binding.endDateLay.visibility = View.VISIBLE
            binding.endDateCrd.visibility = View.VISIBLE
            binding.txtEnding.text = jobs_Detail_List.starting
        }
        // The date card hides only when both the start and end dates are blank.
        if (jobs_Detail_List.starting.trim().toString().length == 0 && jobs_Detail_List.enddate.trim().toString().length == 0) {
            binding.dateCard.visibility = View.GONE
        } else {
            binding.dateCard.visibility = View.VISIBLE
        }
        if (jobs_Detail_List.location.trim().toString().length == 0) {
            binding.jobCityTitle.visibility = View.GONE
            binding.txtCities.visibility = View.GONE
        } else {
            binding.txtCities.text = jobs_Detail_List.location
        }
        if (jobs_Detail_List.job_location_remark != null) {
            if (jobs_Detail_List.job_location_remark!!.trim().toString().length == 0) {
                binding.jobLocationRemark.setVisibility(View.GONE)
            } else {
                binding.jobLocationRemark.setVisibility(View.VISIBLE)
                binding.jobLocationRemark.text = jobs_Detail_List.job_location_remark
            }
        }
        if (jobs_Detail_List.noofvancancy.trim().toString().length == 0) {
            binding.vacancyCountTxt.visibility = View.GONE
            binding.vacancyCountLay.visibility = View.GONE
        }
        // Clears both WhatsApp containers, then adds one child per comma-separated number to each,
        // top and bottom. The ph_postion and enable_whatsapp_apply rules below decide which
        // container stays visible.
        if (jobs_Detail_List.whatsapp_number.length > 0) {
            val separated = jobs_Detail_List.whatsapp_number.split(",").toTypedArray()
            binding.whatsappParentLay.removeAllViews()
            binding.whatsappParentLayTop.removeAllViews()
            for (i in separated.indices) {
                binding.whatsappLay.visibility = View.VISIBLE
                binding.whatsappLayTop.visibility = View.VISIBLE
                binding.whatsappParentLayTop.addView(Job_lib_Helper.Add_Child_view(jobs_Detail_List.jobid,this,"" + separated[i]))
                binding.whatsappParentLay.addView(Job_lib_Helper.Add_Child_view(jobs_Detail_List.jobid,this,"" + separated[i]))
            }
        }
        if (jobs_Detail_List.tags.length > 0) {
            binding.txtbadge.visibility = View.VISIBLE
            binding.txtbadge.text = jobs_Detail_List.tags
            // The badge is animated on both axes.
            Job_lib_Helper.Zoom_Animation(binding.txtbadge,"scaleY")
            Job_lib_Helper.Zoom_Animation(binding.txtbadge,"scaleX")
        }
        if (jobs_Detail_List.salary_remarks.length > 0) {
            binding.txtSalaryDes.visibility = View.VISIBLE
            binding.txtSalaryDes.text = jobs_Detail_List.salary_remarks
        }
        // Opens map_url with ACTION_VIEW. Offline shows a toast first; a missing handler or bad
        // URI is caught and reported with a toast.
        binding.addressCrd.setOnClickListener {
            if (!Job_lib_Helper.isNetworkAvailable(this)) {
                Job_lib_Helper.MY_TOAST_CENTER(this, "இணைய இணைப்பை சரிபார்க்கவும்", 3)
                return@setOnClickListener
            }
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("" + jobs_Detail_List.map_url)))
            } catch (e: Exception) {
                Job_lib_Helper.MY_TOAST_CENTER(this, "Map not found...", 1)
                e.printStackTrace()
            }
        }
        if (jobs_Detail_List.map_url.length > 0) {
            binding.addressCrd.setVisibility(View.VISIBLE)
        }
        // Turns comma-separated skills into bulleted lines. For example, "Driving,Cooking" becomes
        // "&nbsp; &#9930; &nbsp;Driving<br><br>&nbsp; &#9930; &nbsp;Cooking". Each load gets a new
        // details object, so the rewrite is never applied twice.
        if (jobs_Detail_List.skills.length > 0) {
            val separated = jobs_Detail_List.skills.split(",").toTypedArray()
            val l = listOf(*separated)
            val length_of_list = l.size
            val builder = StringBuilder()
            for (i in l.indices) {
                builder.append("&nbsp; &#9930; &nbsp;")
                builder.append(l[i])
                if (i < length_of_list - 1) {
                    builder.append("<br><br>")
                }
            }
            jobs_Detail_List.skills = builder.toString()
        }
        check(jobs_Detail_List.gender, binding.txtGender, binding.tgender)
        check(jobs_Detail_List.marital_status, binding.txtmaritalStatus, binding.tmaritalStatus)

        checkWebBanner(jobs_Detail_List.web_view_banner, binding.twebaddress, binding.txtwebAddress)

        check(jobs_Detail_List.employer, binding.txtCompanyName, null)
        check(jobs_Detail_List.jobtitle, binding.txtTitle, null)
        // First pass at the work-mode label; the trimmed check further down sets it again and
        // hides the view for any other value.
        if (jobs_Detail_List.workmode == "1") {
            binding.txtWorkmode.text = "முழு நேரம்"
        } else if (jobs_Detail_List.workmode == "2") {
            binding.txtWorkmode.text = "பகுதி நேரம்"
        } else {
            binding.txtWorkmode.text = ""
        }
        check(jobs_Detail_List.website, binding.txtWebsite, binding.twebsite)
        if (jobs_Detail_List.website.length > 0) {
            binding.txtWebsite.movementMethod = LinkMovementMethod.getInstance()
            binding.txtWebsite.setOnClickListener {
                if (Job_lib_Helper.isNetworkAvailable(this)) {
                    if (jobs_Detail_List.website.startsWith("http", false)) {
                        Job_lib_Helper.custom_tabs(this,jobs_Detail_List.website)
                    } else {
                        Job_lib_Helper.custom_tabs(this, "http://" + jobs_Detail_List.website)
                    }
                } else
                    Job_lib_Helper.MY_TOAST_CENTER(this,"இணைய இணைப்பை சரிபார்க்கவும்", 3)
            }
        }
        if (jobs_Detail_List.website2.length > 0) {
            binding.txtWebsite2.movementMethod = LinkMovementMethod.getInstance()
            binding.txtWebsite2.setOnClickListener {
                if (Job_lib_Helper.isNetworkAvailable(this)) {
                    if (jobs_Detail_List.website2.startsWith("http", false)) {
                        Job_lib_Helper.custom_tabs(this,jobs_Detail_List.website2)
                    } else {
                        Job_lib_Helper.custom_tabs(this, "http://" + jobs_Detail_List.website2)
                    }
                } else
                    Job_lib_Helper.MY_TOAST_CENTER(this,"இணைய இணைப்பை சரிபார்க்கவும்", 3)
            }
        }
        // The server sends the literal "false" for a missing value, and it is treated as empty.
        if (jobs_Detail_List.qualification == "false") {
            jobs_Detail_List.qualification = ""
        }
        if (jobs_Detail_List.qualification.length > 0) {
            val sep_qua = jobs_Detail_List.qualification.split(",").toTypedArray()
            val l = listOf(*sep_qua)
            val length_of_list = l.size
            val builder = StringBuilder()
            for (i in l.indices) {
                builder.append("&nbsp; &#9930; &nbsp;")
                builder.append(l[i])
                if (i < length_of_list - 1) {
                    builder.append("<br><br>")
                }
            }
            jobs_Detail_List.qualification = builder.toString()
        }
        check(jobs_Detail_List.qualification, binding.txtQualification, binding.tqualification)
        check(jobs_Detail_List.noofvancancy, binding.vacancyCountTxt, null)
        check(jobs_Detail_List.description, binding.txtDetail, binding.tdetail)


        if (jobs_Detail_List.location == "false") {
            jobs_Detail_List.location = ""
        }
        // Splits on ", " exactly (comma plus space). With more than seven parts, only the first
        // four plus a "+More" marker are shown, and a tap opens ShowAll with the full list. For
        // example, nine cities display as "A, B, C, D +More".
        val sep_loc = jobs_Detail_List.location.split(", ").toTypedArray()

        if (sep_loc.size > 7) {
            jobs_Detail_List.location = sep_loc[0] + ", " + sep_loc[1] + ", " + sep_loc[2] + ", " + sep_loc[3] + " <u><font color='#ffd200'><b> +More</b></font></u>"
            val l = ArrayList(listOf(*sep_loc))
            binding.txtCities.setOnClickListener {
                ShowAll(l)
            }
        }
        check(jobs_Detail_List.location, binding.txtCities, binding.jobCityTitle)
        // Dates containing "0000" are blanked so check hides them.
        if (jobs_Detail_List.starting.contains("0000")) {
            jobs_Detail_List.starting = ""
        }
        check(jobs_Detail_List.starting, binding.txtStarting, binding.tstarting)
        if (jobs_Detail_List.enddate.contains("0000")) {
            jobs_Detail_List.enddate = ""
        }
        check(jobs_Detail_List.enddate, binding.txtEnding, binding.tending)
        if (jobs_Detail_List.starting != "" && jobs_Detail_List.enddate != "") {
            binding.examDateLay.visibility = View.GONE
            binding.examDateCrd.visibility = View.GONE
        } else {
            binding.examDateLay.visibility = View.GONE
            binding.examDateCrd.visibility = View.GONE
        }
        check(jobs_Detail_List.agelimit, binding.txtAgeLimit, binding.tagelimit)
        check(jobs_Detail_List.salary, binding.txtSalary, binding.txtSalaryLay)
        if (jobs_Detail_List.experience_remarks != null) {
            if (jobs_Detail_List.experience_remarks!!.trim().toString().length == 0) {
                binding.experienceRemarks.visibility = View.GONE
            } else {
                binding.experienceRemarks.visibility = View.VISIBLE
                binding.experienceRemarks.text = jobs_Detail_List.experience_remarks
            }
        } else {
            binding.experienceRemarks.visibility = View.GONE
        }
        // Contact-style layout for every job type except "2" and "3": contact sections are shown,
        // exam sections hidden, and then the phone, WhatsApp, email and calling-hour rules apply.
        if (jobs_Detail_List.jobtype != "2" && jobs_Detail_List.jobtype != "3") {
            visible(binding.txtEmail)
            visible(binding.temail)
            visible(binding.txtPhone)
            visible(binding.callCrd)
            visible(binding.tphone)
            visible(binding.txtBottomPhone)
            visible(binding.tBottomphone)
            visible(binding.txtAddress)
            visible(binding.taddress)
            visible(binding.txtSkills)
            visible(binding.tskills)
            visible(binding.txtExp)
            visible(binding.texp)
            visible(binding.tjobLocation)
            visible(binding.txtjobLocation)
            visible(binding.infoText)
            gone(binding.txtFees)
            gone(binding.tfees)
            gone(binding.txtSelection)
            gone(binding.tselection)
            gone(binding.txtPostalAddress)
            gone(binding.tpostaladdress)
            gone(binding.txtHowToApply)
            gone(binding.thowtoapply)
            gone(binding.txtExamDate)
            gone(binding.texamdate)
            gone(binding.examDateLay)
            gone(binding.examDateCrd)
            gone(binding.txtWebsite2)
            gone(binding.twebsite2)
            gone(binding.txtExamCentre)
            gone(binding.texamcentre)
            check(jobs_Detail_List.address, binding.txtAddress, binding.taddress)
            Log.e("phonee", "" + jobs_Detail_List.ph_postion)
            // disable_call_button "1" hides the phone row through checkPhoneNumber(""), but
            // ph_postion still decides which WhatsApp container shows. A ph_postion other than
            // "top" or "bottom" leaves the phone views untouched.
            if (jobs_Detail_List.disable_call_button == "1") {
                if (jobs_Detail_List.ph_postion == "top") {
                    binding.txtBottomPhone.visibility = View.GONE
                    binding.whatsappLay.visibility = View.GONE
                    binding.whatsappLayTop.visibility = View.VISIBLE
                    binding.tBottomphone.visibility = View.GONE
                    checkPhoneNumber("", binding.txtPhone, binding.tphone)
                } else if (jobs_Detail_List.ph_postion == "bottom") {
                    binding.txtPhone.visibility = View.GONE
                    binding.tphone.visibility = View.GONE
                    binding.whatsappLay.visibility = View.VISIBLE
                    binding.whatsappLayTop.visibility = View.GONE
                    checkPhoneNumber("", binding.txtBottomPhone, binding.tBottomphone)
                }
            } else {
                if (jobs_Detail_List.ph_postion == "top") {
                    binding.txtBottomPhone.visibility = View.GONE
                    binding.whatsappLay.visibility = View.GONE
                    binding.whatsappLayTop.visibility = View.VISIBLE
                    binding.tBottomphone.visibility = View.GONE
                    checkPhoneNumber(jobs_Detail_List.phone, binding.txtPhone, binding.tphone)
                } else if (jobs_Detail_List.ph_postion == "bottom") {
                    binding.txtPhone.visibility = View.GONE
                    binding.tphone.visibility = View.GONE
                    binding.whatsappLay.visibility = View.VISIBLE
                    binding.whatsappLayTop.visibility = View.GONE
                    checkPhoneNumber(jobs_Detail_List.phone, binding.txtBottomPhone, binding.tBottomphone)
                }
            }
            // WhatsApp shows only when enable_whatsapp_apply is "1" and at least one number is
            // present, and it is placed by ph_postion. Otherwise both containers are hidden.
            if (jobs_Detail_List.enable_whatsapp_apply.length > 0 && jobs_Detail_List.enable_whatsapp_apply == "1") {
                if (jobs_Detail_List.ph_postion == "top") {
                    binding.whatsappLay.visibility = View.GONE
                    binding.whatsappLayTop.visibility = View.VISIBLE
                } else if (jobs_Detail_List.ph_postion == "bottom") {
                    binding.whatsappLay.visibility = View.VISIBLE
                    binding.whatsappLayTop.visibility = View.GONE
                }
                if (jobs_Detail_List.whatsapp_number.trim().toString().length == 0) {
                    binding.whatsappLay.visibility = View.GONE
                    binding.whatsappLayTop.visibility = View.GONE
                }
            } else {
                binding.whatsappLay.visibility = View.GONE
                binding.whatsappLayTop.visibility = View.GONE
            }
            // This branch never offers the in-app apply button; contact happens by call, email or
            // WhatsApp.
            binding.btnApply.visibility = View.GONE
            Log.e("phoneeEmail", "" + jobs_Detail_List.email)
            Log.e("====whatsapp_number", "" + jobs_Detail_List.whatsapp_number)
            checkEmail(jobs_Detail_List.email, binding.txtEmail, binding.temail)
            check(jobs_Detail_List.skills, binding.txtSkills, binding.tskills)
            check(jobs_Detail_List.experience, binding.txtExp, binding.texp)
            // Same shortening rule as the job location, but the full list is kept in candloc for
            // both ShowAll and applyDialog. The else branch clears candloc and removes the click
            // listener, so a previous job's long list does not carry over.
            val sep_candloc = jobs_Detail_List.candidates_apply_location.split(", ").toTypedArray()
            if (sep_candloc.size > 7) {
                jobs_Detail_List.candidates_apply_location = sep_candloc[0] + ", " + sep_candloc[1] + ", " + sep_candloc[2] + ", " + sep_candloc[3] + " <u><font color='#03A9F4'> +More</font></u>"
                candloc!!.clear()
                candloc!!.addAll(listOf(*sep_candloc))
                binding.txtjobLocation.setOnClickListener {
                    ShowAll(candloc!!)
                }
            } else {
                candloc!!.clear()
                binding.txtjobLocation.setOnClickListener(null)
            }
            check(jobs_Detail_List.candidates_apply_location, binding.txtjobLocation, binding.tjobLocation)
            // Hide the call options outside the employer's calling hours
            if (jobs_Detail_List.call_from_time.length > 0 && jobs_Detail_List.call_to_time.length > 0) {
                // The calling-hour times are parsed as HH:mm:ss on the same base day, and the
                // current time is formatted and parsed the same way, so only the time of day is
                // compared.
                val simpleDateFormat: DateFormat = SimpleDateFormat("HH:mm:ss")
                try {
                    val jobStart: Date? = simpleDateFormat.parse(jobs_Detail_List.call_from_time)
                    val jobEnd: Date? = simpleDateFormat.parse(jobs_Detail_List.call_to_time)
                    val today: Date? = simpleDateFormat.parse(
                            simpleDateFormat.format(Calendar.getInstance().time))
                    Log.e("=====" + jobStart!!.time, "=====" + today!!.time + "=====" + jobEnd!!.time)
                    // The hh:mm a format turns the stored 24-hour times into 12-hour text for the
                    // reason message; for example, 18:00:00 becomes 06:00 PM in the default
                    // locale.
                    val originalFormat: DateFormat = SimpleDateFormat("hh:mm a")
                    var targetFormat: DateFormat = SimpleDateFormat("HH:mm:s")
                    var s = originalFormat.format(targetFormat.parse(jobs_Detail_List.call_from_time))
                    println(s)
                    // From later than to: the phone stays shown only when now is at or after from,
                    // or at or before to, e.g. from 22:00:00 to 06:00:00 at 23:00:00 or 02:00:00.
                    // Any other time hides the call options and shows the allowed hours.
                    if (jobStart.time > jobEnd.time) {
                        if (jobStart.time <= today.time || jobEnd.time >= today.time) {
                            binding.tphoneReason.visibility = View.GONE
                            binding.bphoneReason.visibility = View.GONE
                        } else {
                            // The reason text goes only under whichever phone label, top or
                            // bottom, is currently visible. The phone, call and WhatsApp controls
                            // are all hidden.
                            if (binding.tphone.visibility == View.VISIBLE) {
                                binding.tphoneReason.visibility = View.VISIBLE
                                val callFromTime1 =
                                    originalFormat.format(targetFormat.parse(jobs_Detail_List.call_from_time))
                                val callToTime1 =
                                    originalFormat.format(targetFormat.parse(jobs_Detail_List.call_to_time))
                                binding.tphoneReason.text =
                                    "இந்த நிறுவனத்தை $callFromTime1 மணி முதல் $callToTime1 மணி வரை மட்டுமே அழைக்க அனுமதி."
                            }
                            if (binding.tBottomphone.visibility == View.VISIBLE) {
                                binding.bphoneReason.visibility = View.VISIBLE
                                val callFromTime1 =
                                    originalFormat.format(targetFormat.parse(jobs_Detail_List.call_from_time))
                                val callToTime1 =
                                    originalFormat.format(targetFormat.parse(jobs_Detail_List.call_to_time))
                                binding.bphoneReason.text =
                                    "இந்த நிறுவனத்தை $callFromTime1 மணி முதல் $callToTime1 மணி வரை மட்டுமே அழைக்க அனுமதி."
                            }
                            binding.txtPhone.visibility = View.GONE
                            binding.callCrd.visibility = View.GONE
                            binding.txtBottomPhone.visibility = View.GONE
                            binding.whatsappLay.visibility = View.GONE
                            binding.whatsappLayTop.visibility = View.GONE
                        }
                    } else {
                        // Normal window, inclusive at both ends. For example, from 09:00:00 to
                        // 18:00:00 keeps calling at 18:00:00 but hides it at 19:30:00 and shows
                        // the "09:00 AM"–"06:00 PM" reason.
                        if (jobStart.time <= today.time && jobEnd.time >= today.time) {
                            binding.tphoneReason.visibility = View.GONE
                            binding.bphoneReason.visibility = View.GONE
                        } else {
                            if (binding.tphone.visibility == View.VISIBLE) {
                                binding.tphoneReason.visibility = View.VISIBLE
                                val callFromTime1 =
                                    originalFormat.format(targetFormat.parse(jobs_Detail_List.call_from_time))
                                val callToTime1 =
                                    originalFormat.format(targetFormat.parse(jobs_Detail_List.call_to_time))
                                binding.tphoneReason.text =
                                    "இந்த நிறுவனத்தை $callFromTime1 மணி முதல் $callToTime1 மணி வரை மட்டுமே அழைக்க அனுமதி."
                            }
                            if (binding.tBottomphone.visibility == View.VISIBLE) {
                                binding.bphoneReason.visibility = View.VISIBLE
                                val callFromTime1 =
                                    originalFormat.format(targetFormat.parse(jobs_Detail_List.call_from_time))
                                val callToTime1 =
                                    originalFormat.format(targetFormat.parse(jobs_Detail_List.call_to_time))
                                binding.bphoneReason.text =
                                    "இந்த நிறுவனத்தை $callFromTime1 மணி முதல் $callToTime1 மணி வரை மட்டுமே அழைக்க அனுமதி."
                            }
                            binding.txtPhone.visibility = View.GONE
                            binding.callCrd.visibility = View.GONE
                            binding.txtBottomPhone.visibility = View.GONE
                            binding.whatsappLay.visibility = View.GONE
                            binding.whatsappLayTop.visibility = View.GONE
                        }
                    }
                    // A blank phone field hides both phone labels after the hours check, whatever
                    // the time.
                    if (jobs_Detail_List.phone.trim().toString().length == 0) {
                        binding.tphone.visibility = View.GONE
                        binding.tBottomphone.visibility = View.GONE
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
        } else {
            // Exam-style layout for job types "2" and "3": contact, apply and report views are
            // hidden, and fees, selection, postal address, how-to-apply, exam date, second website
            // and exam centre are shown and then filled or hidden by check.
            if (jobs_Detail_List.examdate.trim().toString().length > 0) {
                binding.examDateLay.visibility = View.VISIBLE
                binding.examDateCrd.visibility = View.VISIBLE
            }
            gone(binding.txtEmail)
            gone(binding.temail)
            gone(binding.txtPhone)
            gone(binding.callCrd)
            gone(binding.tphone)
            gone(binding.btnApply)
            gone(binding.txtBottomPhone)
            gone(binding.whatsappLay)
            gone(binding.whatsappLayTop)
            gone(binding.tBottomphone)
            gone(binding.txtAddress)
            gone(binding.taddress)
            gone(binding.txtSkills)
            gone(binding.tskills)
            gone(binding.txtExp)
            gone(binding.texp)
            gone(binding.tjobLocation)
            gone(binding.txtjobLocation)
            gone(binding.infoText)
            gone(binding.reportCrd)
            visible(binding.txtFees)
            visible(binding.tfees)
            visible(binding.txtSelection)
            visible(binding.tselection)
            visible(binding.txtPostalAddress)
            visible(binding.tpostaladdress)
            visible(binding.txtHowToApply)
            visible(binding.thowtoapply)
            visible(binding.txtExamDate)
            visible(binding.texamdate)
            visible(binding.txtWebsite2)
            visible(binding.twebsite2)
            visible(binding.txtExamCentre)
            visible(binding.texamcentre)
            binding.txtWebsite2.movementMethod = LinkMovementMethod.getInstance()
            if (jobs_Detail_List.examdate.contains("0000")) {
                jobs_Detail_List.examdate = ""
            }
            check(jobs_Detail_List.examdate, binding.txtExamDate, binding.texamdate)

            if (jobs_Detail_List.examdate != "") {
                binding.examDateLay.visibility = View.VISIBLE
                binding.examDateCrd.visibility = View.VISIBLE
            }
            check(jobs_Detail_List.agelimit, binding.txtAgeLimit, binding.tagelimit)
            check(jobs_Detail_List.howtoapply, binding.txtHowToApply, binding.thowtoapply)
            check(jobs_Detail_List.postaladdress, binding.txtPostalAddress, binding.tpostaladdress)
            check(jobs_Detail_List.selectionprocess, binding.txtSelection, binding.tselection)
            check(jobs_Detail_List.feesdetails, binding.txtFees, binding.tfees)
            check(jobs_Detail_List.website2, binding.txtWebsite2, binding.twebsite2)
            check(jobs_Detail_List.examcentre, binding.txtExamCentre, binding.texamcentre)
        }
        // Final word on work mode: "1" and "2" get their labels; any other value, blank included,
        // hides the view.
        if (jobs_Detail_List.workmode.trim().toString() == "1") {
            binding.txtWorkmode.text = "முழு நேரம்"
        } else if (jobs_Detail_List.workmode.trim().toString() == "2") {
            binding.txtWorkmode.text = "பகுதி நேரம்"
        } else {
            binding.txtWorkmode.visibility = View.GONE
        }
        // Picks the badge colour and label for job types "1" to "4" and hides the badge for any
        // other value.
        val jobType = jobs_Detail_List.jobtype.trim().toString()
        when (jobType) {
            "1" -> {
                binding.txtJobType.setBackgroundResource(R.drawable.job_lib_bg_lightblue)
                binding.txtJobType.text = "தனியார்"
            }
            "2" -> {
                binding.txtJobType.setBackgroundResource(R.drawable.job_lib_bg_green)
                binding.txtJobType.text = "மாநில அரசு"
            }
            "3" -> {
                binding.txtJobType.setBackgroundResource(R.drawable.job_lib_bg_brownish_red)
                binding.txtJobType.text = "மத்திய அரசு"
            }
            "4" -> {
                binding.txtJobType.setBackgroundResource(R.drawable.job_lib_bg_pink)
                binding.txtJobType.text = "கன்சல்டண்சி"
            }
            else -> binding.txtJobType.visibility = View.GONE
        }
    }

    /**
     * Hides textView for a blank value and otherwise sets the text. It never sets VISIBLE, so
     * visibility depends on the layout or a later check call.
     */
    private fun Settext_With_Visibe_OR_Not(values: String, textView: TextView) {
        if (values.trim().toString().length == 0) {
            textView.visibility = View.GONE
        } else {
            textView.text = values
        }
    }

    /**
     * Full-screen dialog listing every entry of all, one per row, with a close button. The list
     * supports type-to-filter.
     */
    private fun ShowAll(all: ArrayList<String>) {
        val dialog = Dialog(this,
                android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.setContentView(R.layout.job_lib_job_more_location)
        val close = dialog.findViewById<ImageView>(R.id.close_btn)
        close.setOnClickListener { dialog.dismiss() }
        val listView = dialog.findViewById<ListView>(R.id.listview)
        val arrayAdapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, all)

        // Assign adapter to ListView
        listView.isTextFilterEnabled = true
        listView.adapter = arrayAdapter
        dialog.show()
    }

    private fun gone(view: View) {
        view.visibility = View.GONE
    }

    private fun visible(view: View) {
        view.visibility = View.VISIBLE
    }

    override fun onPause() {
        // Only pauses, so returning to the screen with the dialog open allows resuming from the
        // same spot.
        stopPlaying()
        super.onPause()
    }

    override fun onDestroy() {
        // hdlr exists only if an audio dialog was ever opened. The polling loop is removed before
        // the player is released, so no pending run reads a released player.
        if (::hdlr.isInitialized) {
            hdlr.removeCallbacks(UpdateSongTime)
        }
        killMediaPlayer()
        super.onDestroy()
    }

    /**
     * Shows a blocking dialog configured from hashMap. The keys Title, Description and Retry_Txt
     * must hold Strings, and Exit_visible and Retry_Visible must hold View visibility Ints; a
     * missing key fails the cast. Retry dismisses the dialog and runs call_load; Exit dismisses it
     * and goes back.
     */
    fun Network_Retry_Dialog(hashMap: HashMap<String, Any>): Dialog {
        val view = layoutInflater.inflate(R.layout.job_lib_network_retry_layout, null)
        val dialog = Dialog(this, R.style.CustomDialogTheme)
        dialog.setContentView(view)
        if (dialog.window != null) {
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        }

        // Not cancelable by back or an outside tap, so the user must choose one of the two cards.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val error_title = dialog.findViewById<TextView>(R.id.network_title)!!
        val error_des = dialog.findViewById<TextView>(R.id.network_des)!!
        val retry_txt = dialog.findViewById<TextView>(R.id.retry_txt)!!
        val retry_crd = dialog.findViewById<CardView>(R.id.retry_crd)!!
        val exit_crd = dialog.findViewById<CardView>(R.id.exit_crd)!!
        exit_crd.visibility = hashMap["Exit_visible"] as Int
        retry_crd.visibility = hashMap["Retry_Visible"] as Int
        retry_txt.setText(hashMap["Retry_Txt"] as String)
        error_des.setText(hashMap["Description"] as String)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            error_title.text = Html.fromHtml(hashMap["Title"] as String, Html.FROM_HTML_MODE_LEGACY)
        } else {
            error_title.text = Html.fromHtml(hashMap["Title"] as String)
        }
        retry_crd.setOnClickListener {
            dialog.dismiss()
            call_load()
        }
        exit_crd.setOnClickListener {
            dialog.dismiss()
            onBackPressed()
        }
        dialog.show()
        return dialog
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = JobLibActivitySingleJobViewNewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra makes job_id the string "null" here.
        job_id = intent.getStringExtra("JOB_ID").toString()
        ROWID = "0"
        VIA = ""
        // Everything Load_Job_List's success path touches (sp, services, adapter, candloc) is set
        // up before call_load runs at the end of onCreate.
        sp = Job_lib_SharedPreference()
        joblibApiService = Job_lib_RetrofitAPI.instance.apiService
        joblibApiService_data = Job_lib_RetrofitAPI.instance.apiService_getdata
        joblibJobListAdapter = Job_lib_Job_Multi_List_Adapter(this, joblibJobs_list, this)
        // Related jobs scroll horizontally.
        layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)
        candloc = ArrayList<String>()
        binding.swipeRefreshLayout.setOnRefreshListener {
            swipe_refresh()
        }
        binding.shimmerFrameMain.startShimmer()
        binding.shimmerFrameMain.visibility = View.VISIBLE
        binding.jobLayout.visibility = View.GONE
        binding.relatedJobsList.setLayoutManager(layoutManager)
        binding.relatedJobsList.setItemAnimator(DefaultItemAnimator())
        binding.relatedJobsList.setAdapter(joblibJobListAdapter)

        // A single number records a call_count and opens applyDialog with that number. Several
        // numbers, for example "111, 222" splitting into 2, open the Call_Dialog picker instead.
        binding.callCrd.setOnClickListener {
            if (jobs_Detail_List.phone.split(",").size == 1) {
                if (Job_lib_Helper.isNetworkAvailable(this)) {
                    Call_Count_to_server(jobs_Detail_List.jobid, Job_lib_Helper.Get_Number(jobs_Detail_List.phone))
                }
                applyDialog(Job_lib_Helper.Get_Number(jobs_Detail_List.phone))
            } else {
                Call_Dialog(jobs_Detail_List.phone)
            }
        }
        binding.btnApply.setOnClickListener {
            if (Job_lib_Helper.isNetworkAvailable(this)) {
                // The apply flow opens only when isapplied is "0"; any other value shows the
                // already-applied toast.
                if (jobs_Detail_List.isapplied == "0") {
                    applyDialog("apply")
                } else
                    Job_lib_Helper.MY_TOAST_CENTER(this,"You have Already Applied for this job", 2)
            } else
                Job_lib_Helper.MY_TOAST_CENTER(this,"இணைய இணைப்பை சரிபார்க்கவும்", 3)
        }

        binding.btnback.setOnClickListener { onBackPressed() }
        binding.infoTxt.setOnClickListener {
                // The employer text is wrapped in a page with a centred heading and a rule. An
                // empty cancel text hides the edit card.
                Info_Dialog("<!DOCTYPE html> <html><body><center><font color='#EE0000'>" +
                            "<b>நிறுவனத்தைப் பற்றி</b></font></center>" +
                            "<hr>" + jobs_Detail_List.popular_employer_string + "</body></html>",
                    " சரி ",
                    ""
                )
            }

        binding.imgShare.setOnClickListener {
            var text = ""
            // If jobs_Detail_List is not loaded yet, the exception is caught and the share dialog
            // opens with empty text.
            try {
                text = "Job Title : " + jobs_Detail_List.jobtitle +
                        "\n\nDescription : " +
                        jobs_Detail_List.description +
                        "\n\nமேலும் வேலைவாய்ப்பை பற்றி அறிந்துகொள்ள கீழே உள்ள லிங்கை கிளிக் செய்யவும்" +
                        "\nhttps://careers.example/admin/api/deeplinking.php?id=" +
                        jobs_Detail_List.jobid
            } catch (e: Exception) {
            }
            Job_lib_Helper.Share_Dialog(this,text)
        }
        call_load()
        addScrollerListener()
        // The native ad view is always hidden on this screen.
        binding.nativeAd.visibility = View.GONE
    }

    private fun addScrollerListener() {
        binding.relatedJobsList.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(r: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(r, dx, dy)
            }
        })
    }

    /**
     * Pull-to-refresh resets the related-jobs page and hides the spinner at once, showing the
     * shimmer placeholder instead while call_load runs.
     */
    private fun swipe_refresh() {
        isLoading = true
        related_job_load = 0
        binding.shimmerFrameMain.startShimmer()
        binding.shimmerFrameMain.visibility = View.VISIBLE
        binding.jobLayout.visibility = View.GONE
        binding.swipeRefreshLayout.isRefreshing = false
        call_load()
    }

    /**
     * Called from the related-jobs adapter when a related job is tapped. It switches job_id to
     * that job, resets paging, scrolls the related list back to its start, and reloads the whole
     * page in place rather than opening a new screen.
     */
    override fun Call_Single_Jobs(position: Int, single_job_id: String) {
        if (!Job_lib_Helper.isNetworkAvailable(this)) {
            Job_lib_Helper.MY_TOAST_CENTER(this,"இணைய இணைப்பை சரிபார்க்கவும்", 3)
            return
        }
        if (!Job_lib_Helper.isNetworkAvailable(this)) {
            Job_lib_Helper.MY_TOAST_CENTER(this,"இணைய இணைப்பை சரிபார்க்கவும்", 3)
            return
        }
        related_job_load = 0
        binding.relatedJobsList.smoothScrollToPosition(0)
        binding.shimmerFrameMain.startShimmer()
        binding.shimmerFrameMain.visibility = View.VISIBLE
        binding.jobLayout.visibility = View.GONE
        binding.swipeRefreshLayout.isRefreshing = false
        job_id = single_job_id
        call_load()
    }

    /**
     * Sends one counter event for jobid. "SH_VIEWCOUNT" goes out as action "view";
     * "call_confirm_count" goes out as is, with rowid as phoneNumber. Any other action sends only
     * the common fields. The response is ignored and failures are only logged.
     */
    private fun loadJSON(jobid: Int, action: String, rowid: String, via: String, phone_no: String) {
        val PARAMS_ad: MutableMap<String, String> = HashMap()
        if (action == "SH_VIEWCOUNT") {
            PARAMS_ad["action"] = "view"
            PARAMS_ad["jobid"] = "" + jobid
        } else if (action == "call_confirm_count") {
            PARAMS_ad["action"] = action
            PARAMS_ad["jobid"] = "" + jobid
            PARAMS_ad["phoneNumber"] = "" + rowid
        }

        PARAMS_ad["user_type"] = "EMPLOYEE"
        PARAMS_ad["employee_id"] = ""
        val android_id = Settings.Secure.getString(this.contentResolver,
                Settings.Secure.ANDROID_ID)
        PARAMS_ad["android_id"] = android_id
        PARAMS_ad["vcode"] = "48"
        Log.e("paramsresponse", "" + PARAMS_ad)
        val call = joblibApiService_data.Job_View(PARAMS_ad)
        call.enqueue(object : Callback<Job_lib_Response?> {
            override fun onResponse(call: Call<Job_lib_Response?>,
                                    response: Response<Job_lib_Response?>) {
            }

            override fun onFailure(call: Call<Job_lib_Response?>, t: Throwable) {
                Log.e("TAG", "Got error : " + t.localizedMessage)
            }
        })
    }

    private fun makeCall(mobile: String) {
        // Hands a tel: URI to whichever app handles ACTION_VIEW; startActivity throws if no app
        // does.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("tel:" + mobile)
        startActivity(intent)
    }

    /**
     * Releases the current player if there is one. On the first call from prepareAudio, music is
     * still uninitialized and reading it throws, which the outer catch absorbs.
     */
    private fun killMediaPlayer() {
        try {
            if (music != null) {
                try {
                    music.release()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun PLAY_Audio(textView: TextView, current_date: String, bandre: Int) {
        // The player must already be prepared. With bandre 1, it seeks to sTime plus today's saved
        // position; since sTime is 0 after a dismiss, a saved 12,000 seeks to 12,000.
        music.start()
        if (bandre == 1) {
            if (Integer.parseInt(current_date) > 0) {
                sTime = sTime + sp.getInt(this, "" + current_date)
                music.seekTo(sTime)
            }
        }
        play_img.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.job_lib_ic_pause))
        // The total-duration label uses the same mm:ss arithmetic as UpdateSongTime; for example,
        // 95,000 ms shows as "01:35".
        eTime = music.getDuration()
        sTime = music.getCurrentPosition()
        // The seekbar max is set to the clip duration only once per dialog. Later resumes leave it
        // alone until the dismiss listener clears oTime.
        if (oTime == 0) {
            seekbar.max = eTime
            oTime = 1
        }
        textView.text = (String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(eTime.toLong()),
                TimeUnit.MILLISECONDS.toSeconds(eTime.toLong()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(eTime.toLong()))
        ))

        songTime.text = (String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(sTime.toLong()),
                TimeUnit.MILLISECONDS.toSeconds(sTime.toLong()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(sTime.toLong()))
        ))
        seekbar.progress = sTime

        // Starts the 100 ms polling loop. UpdateSongTime keeps reposting itself until the dialog's
        // dismiss listener or onDestroy removes it.
        hdlr.postDelayed(UpdateSongTime, 100)
    }

    override fun Call_Group_Jobs(company_name: String, group_job_ids: String) {
    }

    override fun Call_Server_to_List_Jobs() {
    }
}
