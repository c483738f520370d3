/*
 * Runs a four-step profile registration or edit wizard in a ViewPager2 with swiping turned off, so
 * page changes come from the back key here or from other code through the views held in the
 * companion object. onCreate reads the intent extras. It then builds the page adapter at once, or
 * first fetches the user's profile over Retrofit and builds the adapter only when the server
 * reports success. Users whose profile is not verified get a help dialog with numbers to call,
 * shown on every third opening or later from the back key. The companion fields are static state
 * shared with the step fragments, and close() ends the screen once step four reports success.
 */
package brinoria.matrimony_lib.Activity

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface.OnClickListener
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import brinoria.book.store.library.supports.BrinoriaBookStore_SupportUtils
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment
import brinoria.matrimony_lib.Fragments.Mat_Step_one_fragment
import brinoria.matrimony_lib.Fragments.Mat_Step_three_fragment
import brinoria.matrimony_lib.Fragments.Mat_Step_two_fragment
import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Interface.Mat_Close_Activity
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Get_My_Profile
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import brinoria.matrimony_lib.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.toast.ToastHelper
import java.util.HashMap

class Mat_Registration_New : AppCompatActivity(), Mat_Close_Activity {

    lateinit var myPageAdapter: MyPageAdapter
    /**
     * "yes" means editing an existing profile. A missing bundle forces "no", while a bundle
     * without the key leaves null, and both count as a new registration in onCreate.
     */
    var edit: String? = "no"
    var via: String? = ""
    /**
     * Zero-based index of the step to open, read from the "page" extra and also copied into
     * currentStep.
     */
    var page: Int = 0
    var full_view: String? = ""
    var extra_filed: String? = ""
    var load_data: String? = ""
    var context: Context = this
    /**
     * Set to "yes" when onCreate postpones the not-verified dialog, so the first back press on
     * step one shows it instead of the exit prompt.
     */
    var open_dia: String? = ""

    /**
     * Confirms leaving the screen. The "no" label sits on the positive button and does nothing,
     * and only the negative "yes" button finishes the activity.
     */
    fun back_dia() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.app_name_tamil)
        builder.setMessage(R.string.exit_msg)
        builder.setPositiveButton(resources.getString(R.string.no)) { dialog, which -> }
        builder.setNegativeButton(resources.getString(R.string.yes)) { dialog, which ->
            finish()
        }
        builder.create().show()
    }

    /**
     * Shows the not-verified help dialog. msg is its text, number is a comma separated list of
     * phone numbers, and close set to "yes" makes the close icon also finish the activity.
     */
    fun back_dia_not_verify(msg: String, number: String, close: String) {
        val dialog = Dialog(
            this,
            android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth
        )
        BrinoriaBookStore_SupportUtils.setupDialog(dialog, R.layout.mat_in_active_customer, false, false)

        val message = dialog.findViewById<TextView>(R.id.message)
        val continue_reg = dialog.findViewById<TextView>(R.id.buttonContinue)
        val buttonCancel1 = dialog.findViewById<TextView>(R.id.buttonedit_one)
        val close_icon = dialog.findViewById<ImageView>(R.id.close_icon)
        val nearByCenter = dialog.findViewById<TextView>(R.id.near_by_center)

        // Hides the nearby-center link when the stored language preference is Telugu.
        if (sp!!.getString(this, "what_lang") == "Telugu") {
            nearByCenter.visibility = View.GONE
        }

        close_icon.visibility = View.VISIBLE
        // The labels are set in code: the view with id buttonContinue offers a help call, and the
        // one with id buttonedit_one continues registration by only dismissing the dialog.
        continue_reg.text = resources.getString(R.string.call_help)
        buttonCancel1.text = resources.getString(R.string.continue_reg)

        close_icon.setOnClickListener {
            dialog.dismiss()
            if (close == "yes") finish()
        }
        buttonCancel1.setOnClickListener {
            dialog.dismiss()
        }
        nearByCenter.setOnClickListener {
            if (Mat_Utils.isNetworkAvailable(this)) {
                // Opens the nearby-center URL with the language and user id read through
                // Mat_Match_List_New's shared preference holder, so that holder must already be
                // set.
                Mat_Utils.loadUrlInfranchies(
                    (Mat_Utils.URL_FRAN + "&langID=" + Mat_Match_List_New.sp!!
                        .getString(this, "mat_lang") + "&userid=" + Mat_Match_List_New.sp!!
                        .getString(this, "user_id")), this
                )
            } else {
                ToastHelper.showResourceMessage(this, R.string.internet_toast).show()
            }
        }
        message.text = msg
        continue_reg.setOnClickListener {
            // Several help numbers may come comma separated; let the user pick one to dial
            val arr = number.split("\\,".toRegex()).toTypedArray()

            // Each entry becomes one row of the chooser, so "111,222" gives two rows and a value
            // with no comma gives a single row.
            val notes: Array<out CharSequence> = arr

            if (notes.isNotEmpty()) {

                val alertDialog2 = AlertDialog.Builder(this)
                alertDialog2.setTitle(R.string.choose_number)
                alertDialog2.setItems(notes,
                    OnClickListener { dialog, item ->
                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.data =
                            Uri.parse("tel:" + notes[item])
                        startActivity(intent)
                    })
                alertDialog2.create().show()
            }
        }
        dialog.show()

    }

    /**
     * Builds one fragment per step from the activity's fields at creation time, so edit, via and
     * the other extras must be set before the adapter is attached.
     */
    inner class MyPageAdapter(fragmentActivity: FragmentActivity?) :
        FragmentStateAdapter(fragmentActivity!!) {

        override fun createFragment(position: Int): Fragment {
            var fragment: Fragment? = null
            when (position) {
                // Positions 0 to 3 match the four steps, and getItemCount keeps ViewPager2 from
                // asking for any other position, which would fail the null assertion below.
                0 -> fragment = Mat_Step_one_fragment.newInstance(edit, via, extra_filed)
                1 -> fragment = Mat_Step_two_fragment.newInstance(edit, via, extra_filed)
                2 -> fragment = Mat_Step_three_fragment.newInstance(edit, via, extra_filed)
                // Only the last step also receives full_view and load_data.
                3 -> fragment =
                    Mat_Step_four_fragment.newInstance(edit, via, full_view, extra_filed, load_data)
            }
            return fragment!!
        }

        override fun getItemCount(): Int {
            return 4
        }
    }

    /**
     * Called through Mat_Close_Activity. It acts only when step four's shared status is "success",
     * and then shows a toast that depends on edit mode before finishing. Any other status leaves
     * the screen open.
     */
    override fun close() {
        if (Mat_Step_four_fragment.status == "success") {
            if (edit == "yes") {
                ToastHelper.showShort(this, "Updated Successfully").show()

                finish()
            } else {
                ToastHelper.showShort(this, "Registration Done").show()
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and hides the window content in the recent apps view.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // Runs before setContentView, so the layout is inflated after this call.
        Mat_Utils.local_lang(this)

        setContentView(R.layout.mat_register_new)
        // Publishes this instance statically so code outside the activity can reach it.
        close_class = this
        val intent = intent
        val bundle = intent.extras
        if (bundle != null) {
            edit = bundle.getString("edit")
            page = bundle.getInt("page")
            via = bundle.getString("via")
            full_view = bundle.getString("full_view")
            extra_filed = bundle.getString("extra_filed")
            load_data = bundle.getString("load_data")
        } else {
            edit = "no"
        }
        println("---------edit $load_data")
        // The preference holder is created here, so every use of sp in this class depends on
        // onCreate having run first.
        sp = Mat_SharedPreference()
        viewPager = findViewById(R.id.view_pager)
        txt_steps = findViewById(R.id.txt_steps)
        // Users cannot swipe between steps, so every page change goes through setCurrentItem.
        viewPager.isUserInputEnabled = false;

        next = findViewById(R.id.txt_next)
        previous = findViewById(R.id.txt_previous)
        // In edit mode without load_data the adapter is attached at once. A new registration, or
        // an edit with load_data "yes", waits for photo_download to attach it.
        if (edit != null && edit != "no") {
            if (load_data != null && load_data == "yes") {
                photo_download()
            } else {
                myPageAdapter = MyPageAdapter(this)
                viewPager.adapter = myPageAdapter
                // A limit of 4 lets all four step fragments stay created once they have been
                // reached.
                viewPager.offscreenPageLimit = 4

                viewPager.setCurrentItem(page, true)
            }
        } else {
            photo_download()
        }
        // These collections are shared statically by the step fragments and are emptied here, so
        // entries from an earlier run of the wizard do not carry into this one.
        Mat_Step_two_fragment.active.clear()
        Mat_Step_three_fragment.hod_inter.clear()
        Mat_Step_three_fragment.hod_edu.clear()

        // Select the starting page on the next main-thread pass
        Handler().post(Runnable {
            viewPager.setCurrentItem(
                page,
                true
            )
        })
        currentStep = page
        // Keeps the step counter in line with the selected page, so position 2 shows "3 / 4".
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                txt_steps.setText("" + (position + 1) + " / 4")
            }
        })

        // This runs before the posted runnable, so it sees the page set synchronously above, or 0
        // when the adapter is still being fetched.
        if (viewPager.currentItem == 0) {
            findViewById<View>(R.id.txt_previous).visibility = View.INVISIBLE
        } else {
            findViewById<View>(R.id.txt_previous).visibility = View.VISIBLE
        }
        if (viewPager.currentItem == 3) {
            next.setText(R.string.submit)
        } else {
            next.setText(R.string.next)
        }
        txt_steps.setText("" + (viewPager.currentItem + 1) + " / 4")
        // The not-verified dialog is handled only when profile_verify is not "yes".
        if (sp!!.getString(
                this,
                "profile_verify"
            ) != "yes"
        ) {

            // The dialog_open counter counts openings: it goes from 0 to 1 to 2 with no dialog,
            // and the third opening shows the dialog and resets it to 0.
            if (sp!!.getInt(context, "dialog_open") == 2) {

                sp!!.putInt(context, "dialog_open", 0);
                open_dia = "no"

                // Opens the app's local "matrimony" database and keeps the handle in the companion
                // object.
                mydatabase = openOrCreateDatabase("matrimony", MODE_PRIVATE, null)

                val databaseCursor = mydatabase.rawQuery(
                    "select * from profile where " + "userid='" + sp!!.getString(
                        this, "user_id"
                    )+"'", null
                )

                var msg: String
                var math: String
                // With no saved profile row the gender-neutral message is used, and a gender of
                // "1" picks the male text while any other value picks the female text. All three
                // cases use the same call numbers, taken from the first loaded entry of
                // Mat_Match_List_New.get_fragments, which must already be filled.
                if (databaseCursor.count == 0) {
                    msg = Mat_Match_List_New.get_fragments[0].incompletemessage!!.noGenderText!!
                    math = Mat_Match_List_New.get_fragments[0].incompletemessage!!.callNumbersText!!

                } else {
                    databaseCursor.moveToFirst()

                    if (databaseCursor.getString(databaseCursor.getColumnIndex("gender"))=="1")
                    {
                        msg = Mat_Match_List_New.get_fragments[0].incompletemessage!!.maleText!!
                        math= Mat_Match_List_New.get_fragments[0].incompletemessage!!.callNumbersText!!


                    }
                    else
                    {
                        msg = Mat_Match_List_New.get_fragments[0].incompletemessage!!.femaleText!!
                        math= Mat_Match_List_New.get_fragments[0].incompletemessage!!.callNumbersText!!


                    }
                }

                // Passing "no" means the close icon only dismisses the dialog and the wizard stays
                // open.
                back_dia_not_verify(msg, math, "no")
                databaseCursor.close()

            } else {

                open_dia = "yes"
                sp!!.putInt(context, "dialog_open", sp!!.getInt(context, "dialog_open") + 1);
            }

        }

    }

    /**
     * The back key is always consumed. On steps 2 to 4 it first clears that step's search text,
     * then closes its end drawer, and only then moves one step back and updates the previous
     * button.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // On step one the order is: clear the search text, close the drawer, finish in edit
            // mode, ask to exit when verified, show the deferred help dialog, or else ask to exit.
            if (viewPager.currentItem == 0) {
                if (Mat_Step_one_fragment.search_bar != null && Mat_Step_one_fragment.search_bar!!.length() != 0) {
                    Mat_Step_one_fragment.search_bar!!.setText("")
                    return true
                } else if (Mat_Step_one_fragment.drawer != null && Mat_Step_one_fragment.drawer!!.isDrawerOpen(
                        Gravity.END
                    )
                ) {
                    Mat_Step_one_fragment.drawer!!.closeDrawer(Gravity.END)
                    return true
                } else if (edit != null && edit == "yes") {

                    finish()
                } else if (sp!!.getString(
                        this,
                        "profile_verify"
                    ) == "yes"

                ) {
                    back_dia()
                } else if (open_dia == "yes") {
                    var msg: String
                    // The gender view's tag picks the message: "1" gives the male text, "2" the
                    // female text, and no tag or any other value the gender-neutral text.
                    if (Mat_Step_one_fragment.gender!!.tag != null && Mat_Step_one_fragment.gender!!.tag.toString() == "1") {
                        msg = Mat_Match_List_New.get_fragments[0].incompletemessage!!.maleText!!
                    } else if (Mat_Step_one_fragment.gender!!.tag != null && Mat_Step_one_fragment.gender!!.tag.toString() == "2") {
                        msg = Mat_Match_List_New.get_fragments[0].incompletemessage!!.femaleText!!
                    } else {
                        msg = Mat_Match_List_New.get_fragments[0].incompletemessage!!.noGenderText!!
                    }
                    val math= Mat_Match_List_New.get_fragments[0].incompletemessage!!.callNumbersText!!



                    // "yes" makes this dialog's close icon leave the wizard, since the user was
                    // already trying to go back.
                    back_dia_not_verify(msg,math,"yes")


                    } else {

                    back_dia()
                }


                return true
            } else if (viewPager.currentItem == 1) {
                if (Mat_Step_one_fragment.search_bar != null && Mat_Step_two_fragment.search_bar!!.length() != 0) {

                    Mat_Step_two_fragment.search_bar!!.setText("")
                    return true
                } else if (Mat_Step_one_fragment.drawer != null && Mat_Step_two_fragment.drawer
                        .isDrawerOpen(Gravity.END)
                ) {

                    Mat_Step_two_fragment.drawer!!.closeDrawer(Gravity.END)
                    return true

                }
                // currentStep is kept equal to the page index so that shared code reading it sees
                // the step now shown.
                currentStep = 0;
                viewPager.currentItem = 0
                findViewById<View>(R.id.txt_previous).visibility = View.INVISIBLE

            } else if (viewPager.currentItem == 2) {
                if (Mat_Step_one_fragment.search_bar != null && Mat_Step_three_fragment.search_bar!!.length() != 0) {
                    Mat_Step_three_fragment.search_bar!!.setText("")
                    return true
                } else if (Mat_Step_one_fragment.drawer != null && Mat_Step_three_fragment.drawer
                        .isDrawerOpen(Gravity.END)
                ) {
                    Mat_Step_three_fragment.drawer!!.closeDrawer(Gravity.END)
                    return true

                }
                currentStep = 1;
                viewPager.currentItem = 1
                findViewById<View>(R.id.txt_previous).visibility = View.VISIBLE

            } else if (viewPager.currentItem == 3) {
                if (Mat_Step_one_fragment.search_bar != null && Mat_Step_four_fragment.search_bar
                        .length() != 0
                ){
                    Mat_Step_four_fragment.search_bar.setText("")
                    return true
                }
                else if (Mat_Step_one_fragment.drawer != null && Mat_Step_four_fragment.drawer
                    .isDrawerOpen(Gravity.END)){
                    Mat_Step_four_fragment.drawer.closeDrawer(Gravity.END)
                    return true
                }
                currentStep = 2;
                viewPager.currentItem = 2
                findViewById<View>(R.id.txt_previous).visibility = View.VISIBLE

            }
            return true
        } else return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Reports the registration screen to Firebase Analytics on every resume, not only on the
        // first open.
        val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        Mat_Utils.Fire_base_Analatics(mFirebaseAnalytics, "Registration Screen")

    }

    /**
     * Fetches the user's profile behind a progress dialog that cannot be cancelled, stores the
     * result in the companion list, and attaches the page adapter only on success. A null body, a
     * failed call or a non-success status all dismiss the dialog without an adapter, which leaves
     * the wizard with no pages.
     */
    fun photo_download() {
        val dialog: ProgressDialog

        dialog = ProgressDialog(this)
        dialog.setCancelable(false)

        dialog.setMessage(resources.getString(R.string.loading))
        dialog.show()
        val params = HashMap<String, String>()
        params["action"] = "getiamge"
        // Takes the user id from shared preferences, so the user must be signed in before this
        // request is made.
        params["user_id"] = sp!!.getString(this, "user_id")

        val mResultCall: Call<List<Mat_Get_My_Profile>>
        val client = Mat_ServerInstance.createService(Get_Details_Api::class.java)
        val app_id = 13

        mResultCall = client.getMy_Profile(
            app_id,
            Mat_Utils.lang_code,
            sp!!.getString(context, "v_code"),
            Mat_Utils.getOtherAppContentFromMetaData(this),
            params
        )
        mResultCall.enqueue(object : Callback<List<Mat_Get_My_Profile>> {
            override fun onResponse(
                call: Call<List<Mat_Get_My_Profile>>,
                response: Response<List<Mat_Get_My_Profile>>
            ) {
                // The response is stored statically before it is checked, so the step fragments
                // can read the same list later.
                list = response.body()
                Log.e("Response", Gson().toJson(response.body()))
                if (list == null) dialog.dismiss()

                if (list != null) {
                    // Only the first element's status is checked, so the body is expected to hold
                    // at least one entry.
                    if (list!![0].status == "success") {
                        dialog.dismiss()
                        myPageAdapter = MyPageAdapter(this@Mat_Registration_New)
                        viewPager.adapter = myPageAdapter
                        viewPager.offscreenPageLimit = 4
                        // Only a load_data "yes" edit jumps to the requested page. A new
                        // registration stays on step one.
                        if (load_data != null && load_data == "yes") {

                            viewPager.setCurrentItem(page, true)
                        }
                    } else {
                        ToastHelper.showResource(context, R.string.some_think).show()
                        dialog.dismiss()
                    }

                }

            }

            // A network failure dismisses the progress dialog and gives no message.
            override fun onFailure(call: Call<List<Mat_Get_My_Profile>>, t: Throwable) {
                dialog.dismiss()

            }
        })
    }

    /**
     * Sends the same profile request as photo_download but does not log the body, and on success
     * it always opens the last step.
     */
    fun photo_download_one() {
        val dialog: ProgressDialog

        dialog = ProgressDialog(this)
        dialog.setCancelable(false)

        dialog.setMessage(resources.getString(R.string.loading))
        dialog.show()
        val params = HashMap<String, String>()
        params["action"] = "getiamge"
        params["user_id"] = sp!!.getString(this, "user_id")

        val mResultCall: Call<List<Mat_Get_My_Profile>>
        val client = Mat_ServerInstance.createService(Get_Details_Api::class.java)
        val app_id = 13

        mResultCall = client.getMy_Profile(
            app_id,
            Mat_Utils.lang_code,
            sp!!.getString(context, "v_code"),Mat_Utils.getOtherAppContentFromMetaData(this), params
        )
        mResultCall.enqueue(object : Callback<List<Mat_Get_My_Profile>> {
            override fun onResponse(
                call: Call<List<Mat_Get_My_Profile>>,
                response: Response<List<Mat_Get_My_Profile>>
            ) {
                list = response.body()
                if (list == null) dialog.dismiss()

                if (list != null) {
                    if (list!![0].status == "success") {
                        dialog.dismiss()
                        myPageAdapter = MyPageAdapter(this@Mat_Registration_New)
                        viewPager.adapter = myPageAdapter
                        viewPager.offscreenPageLimit = 4
                        // ViewPager2 clamps an index past the end to the last index, so 4 with
                        // four items lands on step four at index 3.
                        viewPager.setCurrentItem(4, true)
                    } else {
                        ToastHelper.showResource(context, R.string.some_think).show()
                        dialog.dismiss()
                    }

                }

            }

            // As in photo_download, a failure only dismisses the progress dialog.
            override fun onFailure(call: Call<List<Mat_Get_My_Profile>>, t: Throwable) {
                dialog.dismiss()

            }
        })
    }

    /**
     * State shared statically with the step fragments and other screens. Each lateinit view is
     * assigned in onCreate, so reading one earlier throws.
     */
    companion object {
        @JvmField
        var currentStep: Int = 0
        @JvmField
        var list: List<Mat_Get_My_Profile>? = null
        var close_class: Activity? = null
        lateinit var mydatabase: SQLiteDatabase
        lateinit var next: TextView
        lateinit var previous: TextView
        var sp: Mat_SharedPreference? = null
        lateinit var txt_steps: TextView
        lateinit var viewPager: ViewPager2
    }
}
