package brinoria.matrimony_lib.Fragments

import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import listeners.IndexedClickListener
import brinoria.matrimony_lib.Activity.Mat_Main_Activity
import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Interface.Mat_Close_Activity
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Get_Filed_Values
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import brinoria.matrimony_lib.R
import app.toast.ToastHelper
import java.util.ArrayList
import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Step four of the profile form; it handles its own clicks and fills one shared list in the side
 * drawer per field.
 */
class Mat_Step_four_fragment : Fragment(), View.OnClickListener {
    private var req_code = 0
    lateinit var close_activity: Mat_Close_Activity

    lateinit var data_list_one: ArrayList<String>
    var temp_id_one = ArrayList<Int>()
    var crt_id_one = ArrayList<Int?>()
    var view_view: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
        // requireArguments() throws if the fragment was created without an arguments bundle; the
        // values go into companion fields, so the latest instance overwrites them for all.
        edit = requireArguments().getString("edit")
        via = requireArguments().getString("via")
        extra_filed = requireArguments().getString("extra_filed")
        load_data = requireArguments().getString("load_data")
    }

    fun assign_data_array_dis(name: String, draw: String, context: Context) {
        if (Mat_Utils.isNetworkAvailable(context)) {
            val dialog = ProgressDialog(context)
            dialog.setCancelable(false)
            dialog.setMessage(context.resources.getString(R.string.loading))
            dialog.show()
            // The lists are emptied before the request, so after a failed call they stay empty
            // rather than showing stale entries.
            data_list_dis!!.clear()
            // temp_id_dis is cleared here but never refilled by this method.
            temp_id_dis.clear()
            crt_id_dis.clear()

            val retrofitMaster = Mat_ServerInstance.retrofit_master!!
            val api = retrofitMaster.create(Get_Details_Api::class.java)

            val params: MutableMap<String, String> = HashMap()
            params["action"] = name
            params["user_id"] = "" + sp.getString(context, "user_id")
            params["show_any"] = "1"

            // Districts are limited to the state saved in the local profile
            val cursor = mydatabase!!.rawQuery(
                "select * from profile_two where userid=?",
                arrayOf("" + sp.getString(context, "user_id"))
            )
            // With no profile_two row for this user, stateid is left out of the request.
            if (cursor.count != 0) {
                cursor.moveToFirst()
                // Concatenating with "" turns a null column value into the text "null".
                params["stateid"] = "" + cursor.getString(cursor.getColumnIndexOrThrow("state_id"))
            }
            cursor.close()

            api.getFiled(13, Mat_Utils.getLang_code(), params)
                .enqueue(object : Callback<List<Mat_Get_Filed_Values?>?> {
                    override fun onResponse(
                        call: Call<List<Mat_Get_Filed_Values?>?>,
                        response: Response<List<Mat_Get_Filed_Values?>?>
                    ) {
                        val body = response.body()
                        // Only the first element's status is checked; if it is not "success", the
                        // list stays empty but the drawer is still shown.
                        if (body != null && body.size != 0) {
                            if (body[0]!!.status == "success") {
                                for (i in body.indices) {
                                    // The !! calls throw if any item is null or has no display
                                    // text.
                                    data_list_dis!!.add(body[i]!!.display!!)
                                    crt_id_dis.add(body[i]!!.id)
                                }
                            }
                        }
                        dialog.cancel()
                        // Only "open" shows the list; any other value just refreshes the data.
                        if (draw == "open") {
                            // Districts allow several selections, while the one-value fields below
                            // use single choice.
                            listView!!.choiceMode = ListView.CHOICE_MODE_MULTIPLE
                            data_adapter = ArrayAdapter(
                                context,
                                android.R.layout.simple_list_item_multiple_choice, data_list_dis!!
                            )
                            first.visibility = View.VISIBLE
                            listView!!.adapter = data_adapter
                            listView!!.visibility = View.VISIBLE
                            no_match.visibility = View.GONE
                            line_extra.visibility = View.GONE
                            search_bar.setText("")
                            search_bar.visibility = View.GONE
                            // This toggles the drawer, so a second tap while it is open closes it
                            // instead of reloading it.
                            if (drawer!!.isDrawerOpen(GravityCompat.END)) {
                                drawer!!.closeDrawer(GravityCompat.END)
                            } else {
                                drawer!!.openDrawer(GravityCompat.END)
                            }
                        }
                    }

                    // On failure no list is shown and the cleared lists stay empty.
                    override fun onFailure(call: Call<List<Mat_Get_Filed_Values?>?>, t: Throwable) {
                        dialog.dismiss()
                        Toast.makeText(context, R.string.some_think, Toast.LENGTH_SHORT)
                            .show()
                    }
                })
        } else {
            ToastHelper.ofResource(context, R.string.internet_toast).show()
        }
    }

    fun assign_data_array_one(name: String) {
        if (Mat_Utils.isNetworkAvailable(requireContext())) {
            val dialog = ProgressDialog(requireActivity())
            dialog.setCancelable(false)
            dialog.setMessage(resources.getString(R.string.loading))
            dialog.show()
            // Blocks repeat taps on the tapped view while the request is pending; only the end of
            // onResponse makes it clickable again.
            view_view!!.isClickable = false
            data_list_one.clear()
            temp_id_one.clear()
            crt_id_one.clear()

            val retrofitMaster = Mat_ServerInstance.retrofit_master!!
            val api = retrofitMaster.create(Get_Details_Api::class.java)

            val params: MutableMap<String, String> = HashMap()
            params["action"] = name
            params["user_id"] =
                "" + sp.getString(requireContext(), "user_id")

            api.getFiled(13, Mat_Utils.getLang_code(), params)
                .enqueue(object : Callback<List<Mat_Get_Filed_Values?>?> {
                    override fun onResponse(
                        call: Call<List<Mat_Get_Filed_Values?>?>,
                        response: Response<List<Mat_Get_Filed_Values?>?>
                    ) {
                        val body = response.body()
                        if (body != null && body.size != 0) {
                            if (body[0]!!.status == "success") {
                                for (i in body.indices) {
                                    data_list_one.add(body[i]!!.display!!)
                                    crt_id_one.add(body[i]!!.id)
                                    // temp_id_one gets the same ids as crt_id_one, in the same
                                    // order as data_list_one.
                                    temp_id_one.add(body[i]!!.id)
                                }
                            }
                        }
                        dialog.cancel()
                        listView!!.choiceMode = ListView.CHOICE_MODE_SINGLE
                        data_adapter = ArrayAdapter(
                            requireContext(),
                            android.R.layout.simple_spinner_dropdown_item, data_list_one
                        )
                        first.visibility = View.VISIBLE
                        listView!!.adapter = data_adapter
                        listView!!.visibility = View.VISIBLE
                        no_match.visibility = View.GONE
                        line_extra.visibility = View.GONE
                        search_bar.setText("")
                        search_bar.visibility = View.GONE
                        if (drawer!!.isDrawerOpen(GravityCompat.END)) {
                            drawer!!.closeDrawer(GravityCompat.END)
                        } else {
                            drawer!!.openDrawer(GravityCompat.END)
                        }
                        view_view!!.isClickable = true
                    }

                    override fun onFailure(call: Call<List<Mat_Get_Filed_Values?>?>, t: Throwable) {
                        dialog.dismiss()
                        Toast.makeText(requireContext(), R.string.some_think, Toast.LENGTH_SHORT)
                            .show()
                    }
                })
        } else {
            ToastHelper.ofResource(requireContext(), R.string.internet_toast).show()
        }
    }

    fun delete_img(position: Int, context: Context) {
        val builder1 = AlertDialog.Builder(context)
        builder1.setTitle(R.string.app_name_tamil)
        builder1.setMessage(R.string.delete_this_photo)
        builder1.setPositiveButton( //Please remember, this is not 'YES_BUTTON', its 'POSITIVE_BUTTON'
            resources.getString(R.string.yes)
        ) { dialog, id ->
            when (position) {
                // Codes 100 to 400 pick photo slots img1 to img4 and 500 picks the horoscope; any
                // other value only closes the dialog.
                100 -> {
                    Mat_Main_Activity.after_add_img = 0
                    remove_img(Mat_Utils.parentHashMap["user_id"], "img", "img1", "0")
                }

                200 -> {
                    Mat_Main_Activity.after_add_img = 0
                    remove_img(Mat_Utils.parentHashMap["user_id"], "img", "img2", "0")
                }

                300 -> {
                    Mat_Main_Activity.after_add_img = 0
                    remove_img(Mat_Utils.parentHashMap["user_id"], "img", "img3", "0")
                }

                400 -> {
                    Mat_Main_Activity.after_add_img = 0
                    remove_img(Mat_Utils.parentHashMap["user_id"], "img", "img4", "0")
                }

                500 -> {
                    hor_got[0] = 0
                    remove_img(Mat_Utils.parentHashMap["user_id"], "horoscope", "horoscope", "0")
                }
            }
            dialog.dismiss()
        }
        builder1.setNegativeButton( //Please remember, this is not 'NO_BUTTON', its 'NEGATIVE_BUTTON'
            resources.getString(R.string.no)
        ) { dialog, id -> dialog.cancel() }
        builder1.create().show()
    }

    /**
     * Clears both the chosen district ids and the label that shows them.
     */
    fun district_remove() {
        dispre_inter.clear()
        temp_id_dis.clear()
        distict_prefrence!!.text = ""
    }

    fun image_pick(position: Int) {
        // Stores which slot is being filled so later result handling can tell the slots apart.
        req_code = position
        val dialog = Dialog(
            requireContext(),
            android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth
        )
        dialog.setContentView(R.layout.mat_choose_image)
        dialog.setCanceledOnTouchOutside(false)
        val camera = dialog.findViewById<LinearLayout>(R.id.line_camera)
        val gallery = dialog.findViewById<LinearLayout>(R.id.line_gallery)
        // Camera uses mode 1 and gallery mode 2 of the same listener.
        camera.setOnClickListener(StepFourDialogClickListener(this, dialog, 1))
        gallery.setOnClickListener(StepFourDialogClickListener(this, dialog, 2))
        dialog.show()
    }

    fun jathagam_pick(position: Int) {
        req_code = position
        val dialog = Dialog(
            requireContext(),
            android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth
        )
        dialog.setContentView(R.layout.mat_choose_jathagam)
        dialog.setCanceledOnTouchOutside(false)
        val camera = dialog.findViewById<LinearLayout>(R.id.line_camera)
        val gallery = dialog.findViewById<LinearLayout>(R.id.line_gallery)
        camera.setOnClickListener(IndexedClickListener(this, position, dialog, 9))
        // Gallery uses mode 0 here, unlike mode 2 for photos.
        gallery.setOnClickListener(StepFourDialogClickListener(this, dialog, 0))
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request 123 with RESULT_OK is handled; the !! calls throw if the result has no data
        // or no "url" extra.
        if (requestCode == 123) {
            if (resultCode == RESULT_OK) {
                val result = data!!.getStringExtra("url")
                ToastHelper.ofText(requireContext(), result!!).show()
            }
        }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement Mat_Close_Activity, otherwise this cast throws
        // ClassCastException on attach.
        close_activity = context as Mat_Close_Activity
    }

    /**
     * Each branch compares v with a view looked up from step_view; they are separate ifs, so every
     * check runs on each click.
     */
    override fun onClick(v: View) {
        view_view = v
        Mat_Utils.hideKeyboardFrom(requireContext(), view_view!!)
        if (v == step_view!!.findViewById<View>(R.id.other_caste)) {
            // Connectivity is checked here and again inside the loader, so the loader can also be
            // called directly.
            if (Mat_Utils.isNetworkAvailable(requireContext())) {
                nav_title!!.setText(R.string.caste_preference)
                assign_data_array("caste_preference", "open")
            } else {
                ToastHelper.ofResource(requireContext(), R.string.internet_toast).show()
            }
        }
        if (v == step_view!!.findViewById<View>(R.id.distict_prefrence)) {
            if (Mat_Utils.isNetworkAvailable(requireContext())) {
                nav_title!!.setText(R.string.district_preference)
                assign_data_array_dis(
                    "district_preference",
                    "open", requireContext()
                )
            } else {
                ToastHelper.ofResource(requireContext(), R.string.internet_toast).show()
            }
        }
        if (v == step_view!!.findViewById<View>(R.id.marraige_urgency)) {
            if (Mat_Utils.isNetworkAvailable(requireContext())) {
                nav_title!!.setText(R.string.marriage_argency)
                assign_data_array_one("marraige_urgency")
            } else {
                ToastHelper.ofResource(requireContext(), R.string.internet_toast).show()
            }
        }
        if (v == step_view!!.findViewById<View>(R.id.assets_net_worth)) {
            if (Mat_Utils.isNetworkAvailable(requireContext())) {
                nav_title!!.setText(R.string.assets)
                assign_data_array_one("assets_details")
            } else {
                ToastHelper.ofResource(requireContext(), R.string.internet_toast).show()
            }
        }
        if (v == step_view!!.findViewById<View>(R.id.edttimeFrom)) {
            time()
            nav_title!!.setText(R.string.from_time)
            time_choose("from")
        }
        if (v == step_view!!.findViewById<View>(R.id.edttimeTo)) {
            // A "to" time can only be picked after a "from" time has been chosen.
            if (edttimeFrom!!.text.toString() != "") {
                time()
                nav_title!!.setText(R.string.to_time)
                time_choose("to")
            } else {
                ToastHelper.ofResource(requireContext(), R.string.time_choose).show()
            }
        }
    }

    /**
     * These fields are shared by every instance of this fragment and outlive it, so values set by
     * one instance are still seen by the next.
     */
    companion object {
        private var edit: String? = ""
        private var load_data: String? = ""
        private var via: String? = ""
        private var extra_filed: String? = ""

        var dispre_inter = ArrayList<Int>()
        private var data_list_dis: ArrayList<String>? = ArrayList()
        var temp_id_dis = ArrayList<Int>()
        private var crt_id_dis = ArrayList<Int?>()

        private var mydatabase: SQLiteDatabase? = null
        lateinit var assets_net_worth: TextView
        lateinit var edttimeTo: TextView
        lateinit var edttimeFrom: TextView
        lateinit var distict_prefrence: TextView
        lateinit var marraige_urgency: TextView
    }
}
