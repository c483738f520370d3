/*
 * Shows a customer-care screen of cards, each opening a web page, a dialog or another activity
 * when tapped. `onCreateView` inflates the layout and stores a fresh preferences helper in the
 * companion `sp`. It then calls `insilation`, which binds every card and attaches its click
 * listener. `setMenuVisibility` runs `insilation` again whenever the fragment becomes visible. The
 * contact card fetches a message and phone numbers from the server and shows them through `about`.
 * The feedback card is gated by a stored date and opens `back_dia`, which posts the text and
 * updates the stored count and date.
 */
package brinoria.matrimony_lib.Fragments

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.toast.ToastHelper
import brinoria.book.store.library.supports.BrinoriaBookStore_SupportUtils
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Activity.Mat_Matrimony
import brinoria.matrimony_lib.Activity.Mat_Report_Profile
import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.Model.Mat_Get_Customer_Care
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import brinoria.matrimony_lib.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

class Mat_Customer_Care : Fragment() {
    /**
     * Root view inflated in `onCreateView`; `insilation` finds every card inside it, so
     * `insilation` must not run before this is assigned or the lateinit access throws.
     */
    private lateinit var step_view: View

     /**
      * Card fields are lateinit and are reassigned each time `insilation` runs, so they always
      * point at views in the current `step_view`.
      */
     lateinit var report : androidx.cardview.widget.CardView;
     lateinit var secure : androidx.cardview.widget.CardView;
     lateinit var contact : androidx.cardview.widget.CardView;
     lateinit var bank_details : androidx.cardview.widget.CardView;
     lateinit var france_details : androidx.cardview.widget.CardView;
     lateinit var about : androidx.cardview.widget.CardView;
     lateinit var faq : androidx.cardview.widget.CardView;
     lateinit var feedback : androidx.cardview.widget.CardView;
     lateinit var privacy : androidx.cardview.widget.CardView;
     lateinit var terms : androidx.cardview.widget.CardView;
    lateinit var mProgress: ProgressDialog

    /**
     * Builds an expanded bottom sheet that renders `msg` as HTML in a WebView and offers a call
     * button for `support_number`. The contact card's server response is the only caller shown.
     */
    fun about(msg : String?, support_number : String) {
        val mBottomSheetDialog = BottomSheetDialog(
            requireContext(), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth
        )
        mBottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // The window background is made transparent so that only the inflated layout's own drawing
        // is visible behind the sheet content.
        mBottomSheetDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mBottomSheetDialog.setContentView(R.layout.mat_customer_service_bottom)
        val buttonContinue: TextView = mBottomSheetDialog.findViewById(R.id.buttonContinue)!!
        val message: WebView = mBottomSheetDialog.findViewById(R.id.message)!!
        val close : ImageView = mBottomSheetDialog.findViewById(R.id.close)!!

        close.setOnClickListener {
            mBottomSheetDialog.dismiss()
        }

        // The HTML is loaded with an empty base URL and UTF-8 encoding. `msg!!` throws if the
        // server sent no customer message.
        message.loadDataWithBaseURL("", msg!!, "text/html", "utf-8", null);

        message.settings.javaScriptEnabled=true;
        message.settings.javaScriptEnabled = true
        Mat_Utils.web_settings(message, requireContext())

        buttonContinue.setOnClickListener {
            // `support_number` is treated as a comma-separated list. For example, "111,222" yields
            // two entries and shows a chooser, while "111" yields one and dials directly. An empty
            // string still yields one empty entry, so the else branch opens the dialer with
            // nothing after "tel:".
            val number = Regex(",").split(support_number).toTypedArray()
            if (number.size > 1) {
                val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(requireContext())

               dialogBuilder.setTitle(R.string.choose_number)

                // The chooser lists the numbers in split order, and the tapped position indexes
                // back into the same array to pick the number to dial.
                dialogBuilder.setItems(
                    number
                ){_, pos ->
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:${number[pos]}")
                    startActivity(intent)
                }
                val alertDialog: AlertDialog = dialogBuilder.create()
                alertDialog.show()
            } else {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + number[0])
                startActivity(intent)
            }
        }
        mBottomSheetDialog.show()
    }

    /**
     * Opens a full-screen feedback dialog with a live character counter and a confirm button that
     * posts the trimmed text to the server. The button also records per-day submission state in
     * preferences.
     */
    fun back_dia() {
        val dialog = Dialog(requireContext(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
        dialog.setContentView(R.layout.mat_feed_back_dialog)
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED)
        val btn_cancel = dialog.findViewById<TextView>(R.id.txt_cancel)
        val count = dialog.findViewById<TextView>(R.id.count)
        val btn_confirm = dialog.findViewById<TextView>(R.id.txt_confirm)
        val etMessage = dialog.findViewById<EditText>(R.id.about_your_self)
        btn_cancel.setOnClickListener { v -> dialog.dismiss() }
        etMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // `i2` is the number of characters inserted by this single change, not the total.
            // `afterTextChanged` runs right after and overwrites the label with the full length,
            // so typing "hi" ends with "2/250".
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                count.text = "$i2/250"
            }

            override fun afterTextChanged(editable: Editable) {
                val s =  editable.toString()
                count.text = "${s.length}/250"
            }
        })
        btn_confirm.setOnClickListener {
            // Length is taken after trimming, so whitespace-only input counts as empty and shows
            // the `write_feed_back` toast instead of sending.
            val a = etMessage.text.toString().trim().length
            if (a != 0) {
                if (Mat_Utils.isNetworkAvailable(requireContext())){
                    val progress = ProgressDialog(requireContext())
                    progress.setCancelable(false)
                    progress.setMessage(resources.getString(R.string.loading))
                    progress.show()
                    val api: Get_Details_Api =
                        Mat_ServerInstance.createService(Get_Details_Api::class.java
                        )
                    val map = HashMap<String, String>()
                    map["action"] = "INSERT_FEEDBACK"
                    // The stored android_id is appended to the feedback body after a newline.
                    // Every `sp!!` here needs `onCreateView` to have set the companion `sp` first.
                    map["feedback"] = etMessage.text.toString().trim() + " \n Android ID: " + sp!!.getString(requireContext(), "android_id")
                    map["user_id"] = "" + sp!!.getString(requireContext(), "user_id")
                    map["device"] = Mat_Utils.getDeviceName()+ ""
                    // The `!!` throws if the metadata helper returns null, which happens before
                    // any request is built.
                    map["app_via"] = Mat_Utils.getOtherAppContentFromMetaData(requireContext())!!
                    map["v_code"] = sp!!.getString(requireContext(), "v_code")!!
                    val call = api.getVerify(
                        13,
                        Mat_Utils.lang_code,
                        sp!!.getString(requireContext(), "v_code"),
                        Mat_Utils.getOtherAppContentFromMetaData(requireContext()),
                        map
                    )
                    call.enqueue(object : Callback<List<Mat_Delete_Report_Verify?>?> {
                        override fun onResponse(
                            call: Call<List<Mat_Delete_Report_Verify?>?>,
                            response: Response<List<Mat_Delete_Report_Verify?>?>
                        ) {
                            progress.dismiss()
                            // The progress dialog is dismissed before the `isAdded` check so it
                            // never stays on screen. The check stops the `requireContext` and
                            // `resources` calls from throwing when the fragment is detached by the
                            // time the response arrives.
                            if (!isAdded) return
                            // Only the first element's status is checked. A null body or any other
                            // status falls to the "Enter valid feedback" toast, but an empty list
                            // throws an index error here.
                            if (response.body() != null && response.body()!![0]!!.status == "success") {
                                Toast.makeText(requireContext(), resources.getString(R.string.feed_success), Toast.LENGTH_SHORT).show()
                                dialog.dismiss()
                                // On the second submission the count is reset and today's date is stored,
                                // which blocks further feedback for the day
                                if (sp!!.getInt(requireContext(), "feed_open_count") == 1) {
                                    // This `yyyy-MM-dd` pattern must match the one in the feedback
                                    // card's listener, because that listener compares the two
                                    // strings exactly to decide whether the dialog may open.
                                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                                    val date = Date()
                                    val c_date = simpleDateFormat.format(date)
                                    sp!!.putInt(requireContext(), "feed_open_count", 0)
                                    sp!!.putString(requireContext(), "feed_date", c_date)
                                } else {
                                    // After a first success the counter is one more than its
                                    // stored value, and the next success then takes the
                                    // reset-and-store-date branch above.
                                    sp!!.putInt(requireContext(), "feed_open_count", sp!!.getInt(requireContext(), "feed_open_count") + 1)
                                }
                            } else {
                                // On rejection the feedback dialog stays open, so the typed text
                                // is kept for another attempt.
                                Toast.makeText(requireContext(), "Enter valid feedback", Toast.LENGTH_SHORT).show()
                            }
                        }

                        override fun onFailure(
                            call: Call<List<Mat_Delete_Report_Verify?>?>,
                            t: Throwable
                        ) {
                            progress.dismiss()
                            if (!isAdded) return
                            Toast.makeText(requireContext(), R.string.some_think, Toast.LENGTH_SHORT).show()
                        }
                    })
                }
                else{
                    ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
                }
            } else {
                ToastHelper.showResource(requireContext(), R.string.write_feed_back).show()
            }
        }
        dialog.show()
    }

    /**
     * Looks up all cards in `step_view`, hides the franchise card for Telugu, and sets one click
     * listener per card. It runs from both `onCreateView` and `setMenuVisibility`, and repeating
     * it is harmless because `setOnClickListener` replaces any earlier listener.
     */
    fun insilation() {
        report = step_view.findViewById(R.id.report_profile)
        secure = step_view.findViewById(R.id.secure_matrimony)
        contact = step_view.findViewById(R.id.contact)
        bank_details = step_view.findViewById(R.id.bank_details)
        france_details= step_view.findViewById(R.id.france_details)
        about = step_view.findViewById(R.id.about)
        faq = step_view.findViewById(R.id.faq)
        feedback =step_view.findViewById( R.id.feedback)
        privacy = step_view.findViewById(R.id.privacy_policy)
        terms = step_view.findViewById(R.id.term_condition)
        // The language is read through `Mat_Matrimony.sp`, not this class's companion `sp`.
        // Kotlin's nullable `equals` makes a missing value compare false. Nothing in this method
        // sets the card back to visible.
        if(Mat_Matrimony.sp.getString(requireContext(), "what_lang").equals("Telugu")){
            france_details.visibility=View.GONE
        }
        // The contact card needs network access. It requests the contact details for the stored
        // user_id and hands the first record's message and numbers to `about`.
        contact.setOnClickListener {
            if (Mat_Utils.isNetworkAvailable(requireContext())) {
                val progress = ProgressDialog(requireContext())
                progress.setCancelable(false)
                progress.setMessage(resources.getString(R.string.loading))
                progress.show()
                val map = HashMap<String, String>()
                map["action"] = "get_contact_details"
                map["user_id"] = "" + sp!!.getString(requireContext(), "user_id")
                val callCustomerCare: Get_Details_Api =
                    Mat_ServerInstance.createService(Get_Details_Api::class.java
                    )
                val call = callCustomerCare.getCustomer_Care(
                    13,
                    Mat_Utils.lang_code,
                    sp!!.getString(requireContext(), "v_code"),
                    Mat_Utils.getOtherAppContentFromMetaData(requireContext()),
                    map
                )
                call.enqueue(object : Callback<List<Mat_Get_Customer_Care?>?> {
                    override fun onResponse(
                        call: Call<List<Mat_Get_Customer_Care?>?>,
                        response: Response<List<Mat_Get_Customer_Care?>?>
                    ) {
                        progress.dismiss()
                        // A null body only dismisses the progress dialog and shows nothing to the
                        // user.
                        val responseBody: List<Mat_Get_Customer_Care?>? = response.body()
                        if (responseBody != null) {
                            // Only the first record is read. `getCustomerCare()!!` throws if the
                            // numbers are missing even when the status is success.
                            if (responseBody[0]!!.getStatus().equals("success")) {
                                about(
                                    responseBody[0]!!.getCustomerMsg(),
                                    responseBody[0]!!.getCustomerCare()!!
                                )
                            } else {
                                Toast.makeText(
                                    requireContext(),
                                    R.string.some_think,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }

                    override fun onFailure(call: Call<List<Mat_Get_Customer_Care?>?>, t: Throwable) {
                        progress.dismiss()
                        Toast.makeText(requireContext(), R.string.some_think, Toast.LENGTH_SHORT)
                            .show()
                    }
                })
            } else {
                ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
            }
        }
        // Feedback may be opened only when today's formatted date differs from the stored
        // `feed_date`. Once two successful submissions have stored today's date, every tap until
        // the date changes shows `feed_meg` instead.
        feedback.setOnClickListener {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            val date = Date()
            val c_date = simpleDateFormat.format(date)
            if (sp!!.getString(requireContext(), "feed_date") != c_date) {
                back_dia()
            } else {
                ToastHelper.showResourceMessage(requireContext(), R.string.feed_meg).show()
            }
        }

        faq.setOnClickListener {
                if (Mat_Utils.isNetworkAvailable(requireContext())) {
                    val faq1 = Mat_Utils.URL_FQA
                    val lang = sp!!.getString(requireContext(), "mat_lang")
                    // "langID=" is appended directly to the base URL with no separator. The
                    // secure, terms, bank and franchise cards add "&" themselves.
                    val final_url = faq1 + "langID=" + lang
                    Mat_Utils.loadUrlInWebViewprivacy(final_url, requireContext())
                } else {
                    ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
                }


        }
        about.setOnClickListener {
                if (Mat_Utils.isNetworkAvailable(requireContext())) {
                    val faq1 = Mat_Utils.URL_ABOUT
                    val lang = sp!!.getString(requireContext(), "mat_lang")
                    val final_url = faq1 + "langID=" + lang
                    Mat_Utils.loadUrlInWebViewprivacy(final_url, requireContext())
                } else {
                    ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
                }
        }

        report.setOnClickListener {
            if (Mat_Utils.isNetworkAvailable(requireContext())) {
                // The report screen opens only when the profile is verified and the first entry of
                // `Mat_Match_List_New.get_fragments` reports "active". Both are read from
                // `Mat_Match_List_New`, and an empty `get_fragments` makes index 0 throw.
                if (Mat_Match_List_New.sp!!.getString(requireContext(), "profile_verify") == "yes") {

                       if ( Mat_Match_List_New.get_fragments[0].getAcStatus() == "active") {

                        val intent = Intent(
                            requireContext(),
                            Mat_Report_Profile::class.java
                        )
                        intent.putExtra("id", "")
                        intent.putExtra("name", "")
                        intent.putExtra("pro_id", "")
                        startActivity(intent)
                    } else {
                       ToastHelper.showWithDuration(0, requireContext(), resources.getString(R.string.register_profile_one)).show()
                    }
                } else {
                    ToastHelper.showWithDuration(0, requireContext(), resources.getString(R.string.register_profile)).show()
                }
            } else {
                ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
            }
        }

        secure.setOnClickListener {

                if (Mat_Utils.isNetworkAvailable(requireContext())) {
                    val address = Mat_Utils.URL_SECURE
                    val lang = sp!!.getString(requireContext(), "mat_lang")
                    // The language parameter here is prefixed with "&", so it is joined onto a
                    // query string already present in `URL_SECURE`.
                    val final_url = address + "&langID=" + lang
                    Mat_Utils.loadUrlInWebViewprivacy(final_url, requireContext())
                } else {
                    ToastHelper.showResource(requireContext(), R.string.internet_toast).show()
                }

        }
        // Unlike the other web cards, the privacy card opens a fixed address and adds no language
        // parameter.
        privacy.setOnClickListener {
                if (Mat_Utils.isNetworkAvailable(requireContext())) {
                    Mat_Utils.loadUrlInWebViewprivacy("https://www.developer.example/privacy.php", requireContext())
                } else {
                    ToastHelper.showResource(requireContext(), R.string.internet_toast).show()
                }

        }
        terms.setOnClickListener {

                if (Mat_Utils.isNetworkAvailable(requireContext())) {
                    val address = Mat_Utils.URL_TC
                    val lang = sp!!.getString(requireContext(), "mat_lang")
                    val final_url = address + "&langID=" + lang
                    Mat_Utils.loadUrlInWebViewprivacy(final_url, requireContext())
                } else {
                    ToastHelper.showResource(requireContext(), R.string.internet_toast).show()
                }

        }
        bank_details.setOnClickListener {

                if (Mat_Utils.isNetworkAvailable(requireContext())) {
                    val address = Mat_Utils.URL_BANK
                    val lang = sp!!.getString(requireContext(), "mat_lang")
                    val final_url = address + "&langID=" + lang
                    Mat_Utils.loadUrlInWebViewprivacy(final_url, requireContext())
                } else {
                    ToastHelper.showResource(requireContext(), R.string.internet_toast).show()
                }

        }
        france_details.setOnClickListener {

                if (Mat_Utils.isNetworkAvailable(requireContext())) {
                    val address = Mat_Utils.URL_FRAN
                    // The franchise page is the only web card that also sends the user_id. It
                    // reads both values through `Mat_Match_List_New.sp` and opens the page with a
                    // different loader from the other cards.
                    val lang = Mat_Match_List_New.sp!!.getString(requireContext(), "mat_lang")
                    val user_id = Mat_Match_List_New.sp!!.getString(requireContext(), "user_id")
                    val final_url =
                        address + "&langID=" + lang + "&userid=" + user_id
                    Mat_Utils.loadUrlInfranchies(final_url, requireContext())
                } else {
                    ToastHelper.showResource(requireContext(), R.string.internet_toast).show()
                }


        }
    }



    /**
     * The order matters: the view is inflated and `sp` assigned before `insilation`, and the
     * listeners that `insilation` sets dereference `sp` when tapped.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        step_view = inflater.inflate(R.layout.mat_customer_service, container, false)
        Mat_Utils.local_lang(requireContext())
        // `sp` lives in the companion object, so this new helper replaces the one seen by every
        // instance of this fragment.
        sp = Mat_SharedPreference()
        insilation()
        return step_view
    }

    /**
     * When the fragment becomes visible, `insilation` is posted to run 1 ms later on the current
     * thread's looper. This relies on `step_view` existing by the time the task runs, because a
     * call before `onCreateView` would hit the uninitialized lateinit.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            // `Looper.myLooper()!!` throws on a thread without a looper; on the main thread one
            // always exists.
            Handler(Looper.myLooper()!!).postDelayed({
                insilation()
            }, 1)
        }
    }

    companion object {
        /**
         * Shared by all instances and null until the first `onCreateView`, so every `sp!!` in this
         * class throws if reached before then.
         */
        var sp: Mat_SharedPreference? = null

        /**
         * Stores `position` in the arguments under "frg_id"; nothing in this class reads it back.
         */
        fun newInstance(position: Int): Mat_Customer_Care {
            return Mat_Customer_Care().apply {
                val args = Bundle()
                args.putInt("frg_id", position)
                arguments = args
            }
        }

    }
}
