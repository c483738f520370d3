package brinoria.matrimony_lib.Fragments

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import brinoria.matrimony_lib.Activity.Mat_Partnerprefrence
import brinoria.matrimony_lib.Activity.Mat_Report_Profile
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Matching_DataBaseHelper
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import brinoria.matrimony_lib.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URL

class Mat_Match_full_view_fragment : Fragment() {
    private var pos = 0


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first removes items already added to this menu, so only fragment_menu entries
        // appear and none are duplicated.
        menu.clear()
        inflater.inflate(R.menu.fragment_menu, menu)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == R.id.action_dont_show) {
            // Each menu action checks connectivity first and shows the internet toast instead of
            // acting.
            if (Mat_Utils.isNetworkAvailable(requireContext()))
                dontshow()
            else fi.a_2.g(requireContext(), R.string.internet_toast).show()
        } else if (id == R.id.action_block) {
            if (Mat_Utils.isNetworkAvailable(requireContext()))
                block()
            else fi.a_2.g(requireContext(), R.string.internet_toast).show()
        } else if (id == R.id.action_report) {
            if (Mat_Utils.isNetworkAvailable(requireContext())) {
                val intent = Intent(requireContext(), Mat_Report_Profile::class.java)
                intent.putExtra(
                    "id",
                    "" + Mat_Matched_profile.get_match_profiles[pos].id
                )
                intent.putExtra(
                    "name",
                    Mat_Matched_profile.get_match_profiles[pos].viewName
                )
                intent.putExtra("pro_id", "" + pro_profile_id.text)
                startActivity(intent)
            } else fi.a_2.g(requireContext(), R.string.internet_toast).show()
        } else if (id == R.id.action_report1) {
            if (Mat_Utils.isNetworkAvailable(requireContext())) {
                Mat_Utils.loadUrlInWebViewprivacy(
                    Mat_Utils.URL_FQA + "langID=" + sp.getString(requireContext(), "mat_lang"),
                    requireContext()
                )
            } else fi.a_2.g(requireContext(), R.string.internet_toast).show()
        } else if (id == R.id.action_block1) {
            // While pro_mobile reads "Show" the number is not yet revealed. The tag on
            // pro_maritai_status picks confirm_dia ("1") or back_dia.
            if (pro_mobile.text.toString() == "Show") {
                if (Mat_Utils.isNetworkAvailable(requireContext())) {
                    if (pro_maritai_status.tag == "1") {
                        confirm_dia("")
                    } else {
                        back_dia("")
                    }
                } else fi.a_2.g(requireContext(), R.string.internet_toast).show()
            } else if (mobile_show.text.toString() == "CALL" ||
                mobile_show.text.toString() == "அழைக்க" ||
                mobile_show.text.toString() == "కాల్ చేయండి"
            ) {
                // Calling is allowed only when call_time is "1". Otherwise the pay dialog shows
                // call_time_message.
                if (call_time == "1") {
                    if (pro_alter_mobile.text.toString() == "") {
                        Mat_Utils.call_number(pro_mobile.text.toString(), requireContext())
                    } else {
                        // When an alternate number exists, both numbers go to call_number as one
                        // comma-joined string.
                        Mat_Utils.call_number("" + pro_mobile.text + "," + pro_alter_mobile.text, requireContext())
                    }
                } else {
                    pay_dia_log(call_time_message)
                }
            }
        }
        // Returns true for every id, including ones not handled above.
        return true
    }

    lateinit var pro_mobile: TextView
    lateinit var pro_alter_mobile: TextView
    lateinit var fav: TextView
    lateinit var pro_profile_id: TextView
    lateinit var pro_maritai_status: TextView

    lateinit var intrest: TextView
    lateinit var mobile_show: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState:Bundle?
    ): View {
        val v = inflater.inflate(R.layout.mat_other_profile, container, false)
        Mat_Utils.local_lang(requireContext())
        // The private "matrimony" database is kept in mydatabase, which dontShow_match and
        // getCalNameValueOther read.
        requireContext().openOrCreateDatabase("matrimony", Context.MODE_PRIVATE, null).also {
            mydatabase = it
        }
        db = Matching_DataBaseHelper(requireContext())
        toolbar = v.findViewById(R.id.toolbar)
        collapsingToolbarLayout = v.findViewById(R.id.toolbar_layout)
        collapsingToolbarLayout.isTitleEnabled = false
        toolbar.title = ""
        (requireContext() as AppCompatActivity).setSupportActionBar(toolbar)
        val actionBar = (requireContext() as AppCompatActivity).supportActionBar
        toolbar.k(R.menu.fragment_menu)
        actionBar!!.o(true)
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        action_call_btn = v.findViewById(R.id.action_call_btn)
        line_action_call_btn = v.findViewById(R.id.line_action_call_btn)
        sp = Mat_SharedPreference()
        intialize_variyable(v)
        photo_req_btn.setOnClickListener {
            if (Mat_Utils.isNetworkAvailable(requireContext()))
                photo_req_fun()
            else fi.a_2.g(requireContext(), R.string.internet_toast).show()
        }

        app_bar.a(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val maxScroll = appBarLayout.totalScrollRange
            // Fraction collapsed, from |verticalOffset| / totalScrollRange. An offset of -300 on a
            // range of 300 gives 1.0 (collapsed), and -150 gives 0.5. If the range is 0 this is
            // NaN, and neither branch below matches.
            val percentage = Math.abs(verticalOffset).toFloat() / maxScroll.toFloat()
            // isShow makes visibility change only when the bar crosses fully collapsed, not on
            // every offset callback.
            if (percentage == 1f && isShow) {
                line_action_call_btn.visibility = View.VISIBLE
                // Collapsed
                isShow = false
            } else if (percentage < 1f && !isShow) {
                line_action_call_btn.visibility = View.GONE
                // Extended
                isShow = true
            }
        })
        full_view_image.setOnClickListener {
            // Tapping the image acts only when action_call_btn is not showing "Show".
            if (action_call_btn.text.toString() != "Show") {
                if (Mat_Utils.isNetworkAvailable(requireContext()))
                    block_dialog_fun()
                else fi.a_2.g(requireContext(), R.string.internet_toast).show()
            }
        }
        return v
    }


    fun interest_fun() {
        if (Mat_Utils.isNetworkAvailable(requireContext())) {
            // Both views are disabled to stop a second tap while the dialog is open. "No" and
            // dismissal re-enable them, and the "yes" branch does not re-enable them here.
            intrest.isClickable = false
            line_intrest.isClickable = false
            if (intrest.tag == "0") {
                if (Mat_Utils.isNetworkAvailable(requireContext())) {
                    val dialog = AlertDialog.Builder(requireContext())
                    dialog.p(resources.getString(R.string.please_con))
                    dialog.h(resources.getString(R.string.interest_msg))
                    dialog.i(R.string.yes) { dialogInterface, i ->
                        Mat_Utils.send_interst_freind(
                            "",
                            requireContext(),
                            requireView().findViewById(R.id.rel_btn),
                            intrest,
                            line_intrest,
                            db,
                            Mat_Matched_profile.get_match_profiles[pos].userId.toString(),
                            Mat_Matched_profile.get_match_profiles[pos].id.toString()
                        )
                    }
                    dialog.l(R.string.no) { dialogInterface, i ->
                        intrest.isClickable = true
                        line_intrest.isClickable = true
                    }
                    dialog.k {
                        intrest.isClickable = true
                        line_intrest.isClickable = true
                    }
                    dialog.c().show()
                } else fi.a_2.g(requireContext(), R.string.internet_toast).show()
            }
        } else fi.a_2.g(requireContext(), R.string.internet_toast).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        arguments
        // requireArguments throws if no arguments were set. A missing "pos" key reads as 0. pos
        // indexes Mat_Matched_profile.get_match_profiles everywhere in this fragment.
        pos = requireArguments().getInt("pos")
    }

    fun dontshow() {
        val dialog =
            Dialog(requireContext(), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.mat_in_active)
        // Outside taps do not close the dialog, so it closes through its buttons.
        dialog.setCanceledOnTouchOutside(false)

        val message = dialog.findViewById<TextView>(R.id.message)
        val buttonContinue = dialog.findViewById<TextView>(R.id.buttonContinue)
        val buttonCancel = dialog.findViewById<TextView>(R.id.buttonedit_one)
        (dialog.findViewById<View>(R.id.close_icon) as ImageView).visibility = View.GONE
        (dialog.findViewById<View>(R.id.note_title) as TextView).text =
            resources.getString(R.string.alert)
        buttonContinue.text = "Ok"
        buttonCancel.text = resources.getString(R.string.cancel)
        message.text = resources.getString(R.string.dont_msg)
        buttonCancel.setOnClickListener { dialog.dismiss() }
        buttonContinue.setOnClickListener {
            Mat_Utils.dontShow_match(
                requireContext(),
                dialog,
                mydatabase,
                db,
                sp.getString(requireContext(), "user_id"),
                Mat_Matched_profile.get_match_profiles[pos].id.toString()
            )
        }
        dialog.show()
    }

    fun downloadFile(mContext: Context, s: String?, s1: String?, s2: String?, s3: String?) {
        val dialog = ProgressDialog(mContext)
        dialog.setMessage("Loading....")
        // The dialog cannot be cancelled, so it stays up until handleMessage dismisses it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        // A one-element array lets the worker thread store the MediaStore URI where the handler
        // can read it once the message arrives.
        val ss = arrayOf("")
        var shareText = ""
        var appName = ""
        // If what_lang is neither "" nor "Telugu", shareText and appName stay empty.
        if (sp.getString(requireContext(), "what_lang") == "") {
            shareText = "Shared via Acme Match. Click below link to Download https://links.example/app"
            appName = "Acme Match"
        } else if (sp.getString(requireContext(), "what_lang") == "Telugu") {
            shareText = "Shared via Acme Match Plus. Click below link to Download https://links.example/app-plus"
            appName = "Acme Match Plus"
        }
        // Looper.myLooper() is null on a thread without a looper, so this must be called from a
        // looper thread such as the main thread. handleMessage then runs on that same thread,
        // where dismissing the dialog and starting the chooser are done.
        val looper = Looper.myLooper()!!
        // shares the saved image once the download thread is done
        val handler = object : Handler(looper) {
            override fun handleMessage(msg: Message) {
                dialog.dismiss()
                val share = Intent(Intent.ACTION_SEND)
                share.putExtra(Intent.EXTRA_SUBJECT, appName)
                share.putExtra(Intent.EXTRA_TEXT, shareText)
                // An empty result falls back to a text-only share with no image stream.
                if (ss[0] != "") {
                    share.type = "image/*"
                    share.putExtra(Intent.EXTRA_STREAM, Uri.parse(ss[0]))
                } else {
                    share.type = "text/plain"
                }
                mContext.startActivity(Intent.createChooser(share, appName))
            }
        }
        val checkUpdate = object : Thread() {
            override fun run() {
                try {
                    val bitmap = BitmapFactory.decodeStream(URL(s).openStream())
                    // insertImage may return null. Mapping it to "" means a failed download and a
                    // failed insert leave the same empty marker.
                    ss[0] = MediaStore.Images.Media.insertImage(mContext.contentResolver, bitmap, s1, s2) ?: ""
                } catch (e: Exception) {
                    ss[0] = ""
                }
                // Sent on both the success and the exception path, so the progress dialog is
                // always dismissed and the share sheet always opens.
                handler.sendEmptyMessage(0)
            }
        }
        checkUpdate.start()
    }

    fun freePlanClaim(
        context: Context,
        offerId: String?,
        customCallback: CustomCallback
    ) {
        // The callbacks receive the loading dialog, and this method never dismisses it.
        val loadingDialog = ProgressDialog.show(context, null, context.resources.getString(R.string.loading))
        loadingDialog.setCancelable(false)
        val api = Mat_ServerInstance.createService(Get_Details_Api::class.java) as Get_Details_Api
        // offerId must be non-null, or !! throws before the request is sent.
        api.getClaimOffer(offerId!!).enqueue(object : Callback<List<Mat_Delete_Report_Verify?>?> {
            override fun onResponse(
                call: Call<List<Mat_Delete_Report_Verify?>?>,
                response: Response<List<Mat_Delete_Report_Verify?>?>
            ) {
                // The body is serialized whatever the status code. A null body becomes the JSON
                // text "null".
                customCallback.response_get(
                    Gson().toJson(response.body()), "", "FreePlanClaim", loadingDialog
                )
            }

            override fun onFailure(call: Call<List<Mat_Delete_Report_Verify?>?>, t: Throwable) {
                customCallback.failure_get(t.localizedMessage, "", "FreePlanClaim", loadingDialog)
            }
        })
    }

    fun getCalNameValue(value: String?): String {
        var result : String
        var name = "Any"
        if(sp.getString(requireContext(), "what_lang") == "Telugu"){
            name = "Not Mention"
        }
        if (value == null) {
            result = name
        } else {
            // Null, empty and "0" all mean no value, shown as "Any", or "Not Mention" when
            // what_lang is "Telugu". A value containing "[" is passed through remove_array, and
            // any other value is returned unchanged.
            result = if ((value.isEmpty()) || value == "0") {
                name
            } else {
                if ((value.contains("["))) {
                    Mat_Partnerprefrence.remove_array(value)
                } else value
           }
        }
        return result
    }
    fun getCalNameValueOther(name: String?, tableName: String): String {
        var s = "Any"
        val cursor = mydatabase.rawQuery(
            "select " + name + " from " + tableName + " where userid = ?",
            arrayOf(sp.getString(requireContext(), "user_id"))
        )
        cursor?.moveToFirst()
        // Reads the first column of the first row for the current user_id, so a row is expected to
        // exist. Blank or "0" keeps "Any". Unlike getCalNameValue, there is no Telugu default.
        if (!(cursor!!.getString(0).trim().isEmpty())) {
            if (cursor.getString(0).trim() != "0") {
                s = if ((cursor.getString(0).contains("["))) {
                    Mat_Partnerprefrence.remove_array(cursor.getString(0))
                } else cursor.getString(0)
            }
        }
        return s
    }


    fun fav(not: String?) {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.mat_fav_notes)
        dialog.setCanceledOnTouchOutside(false)
        val buttonContinue = dialog.findViewById<TextView>(R.id.buttonContinue)
        val buttonCancel = dialog.findViewById<TextView>(R.id.buttonedit_one)
        val note = dialog.findViewById<TextInputEditText>(R.id.edt_about)
        note.setHint(R.string.write_note)
        buttonCancel.setOnClickListener { dialog.dismiss() }
        buttonContinue.setOnClickListener {
            // A blank or whitespace-only note shows an error and keeps the dialog open.
            if (note.text.toString().trim().isEmpty()) {
                note.error = getString(R.string.write_note)
            } else {
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    fun main_fav(not: String?) {
        val dia = AlertDialog.Builder(requireContext())
        dia.o(R.string.app_name_tamil)
        dia.g(R.string.add_fav_note)
        dia.m(
            resources.getString(R.string.no)
        ) { dialogInterface: DialogInterface, i: Int -> dialogInterface.dismiss() }
        dia.j(
            resources.getString(R.string.yes)
        ) { dialogInterface: DialogInterface?, i: Int -> fav(not) }
        dia.c().show()
    }

    fun msg_dia(nu: String?) {
        val dia = AlertDialog.Builder(requireContext())
        dia.o(R.string.app_name_tamil)
        dia.h(nu)
        dia.m(
            resources.getString(R.string.ok)
        ) { dialogInterface: DialogInterface, i: Int -> dialogInterface.dismiss() }
        dia.c().show()
    }

}
