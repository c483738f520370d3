package brinoria.matrimony_lib.Fragments

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.toast.a_2
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Get_Filed_Values
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import brinoria.matrimony_lib.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.MultipartUploader
import java.io.File
import java.net.URL

class Mat_Step_three_fragment : Fragment(), View.OnClickListener {

    lateinit var data_list: ArrayList<String>

    var temp_id = ArrayList<Int>()
    var crt_id = ArrayList<Int>()

    companion object {
        lateinit var sp: Mat_SharedPreference
        var mydatabase: SQLiteDatabase? = null
        private var img_path_govt = ArrayList<String>()
        var tyemp_govt: String = ""

        var load: Int = 0
    }

    var view_view: View? = null


    private fun upload() {

        // Blocks further taps from starting a second upload while this one runs.
        con.isClickable = false

        // When the list is empty tyemp_govt keeps its earlier value, since it is a companion field
        // shared by every instance.
        if (img_path_govt.size != 0) {
            // "[a, b]" becomes "a,b"
            tyemp_govt = img_path_govt.toString()
            tyemp_govt = tyemp_govt.substring(1, tyemp_govt.length - 1)
            tyemp_govt = tyemp_govt.replace(" ", "")
        }

        progressDialog = ProgressDialog(requireContext())

        // The spinner style and max of 100 are set only when load is non-zero; otherwise the
        // dialog keeps its default style.
        if (load != 0) {
            progressDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            progressDialog!!.max = 100
        }

        progressDialog!!.setMessage("Uploading wait for few minutes... ")
        progressDialog!!.setCancelable(false)
        progressDialog!!.show()

        @SuppressLint("HandlerLeak")
        val handler = UploadHandler(this, Looper.myLooper()!!)

        val thread = object : Thread() {
            override fun run() {
                val server_url = Mat_Utils.URL_MAIN + "?app_via=" + Mat_Utils.getOtherAppContentFromMetaData(requireContext()) +
                        "&v_code=" + sp.getString(requireContext(), "v_code") + "&lib_v_code=13"
                try {
                    val uploader = MultipartUploader(URL(server_url))
                    uploader.addFormField("action", "register")
                    uploader.addFormField("user_id", "" + sp.getString(requireContext(), "user_id"))

                    uploader.addFormField("secondary[eating_habits]", "" + eating_habit.tag)
                    uploader.addFormField("secondary[drinking_habits]", "")
                    uploader.addFormField("secondary[smoking_habits]", "")
                    uploader.addFormField("secondary[qualification]", "" + hod_edu)
                    uploader.addFormField("secondary[occupation]", "" + occupation.tag)
                    uploader.addFormField("secondary[employed_in]", "" + employed.tag)
                    uploader.addFormField("secondary[annual_income]", "" + annual_income.tag)
                    uploader.addFormField("secondary[family_status]", "" + family_status.tag)
                    uploader.addFormField("secondary[family_type]", "" + family_type.tag)
                    uploader.addFormField("secondary[family_value]", "" + family_value.tag)
                    // Strips - + ^ : , ' and digits, so " Ram-1 " becomes "Ram". Only the father
                    // name is trimmed first.
                    uploader.addFormField("secondary[father_name]", "" + (father_name.text.toString().trim { it <= ' ' } as CharSequence).replace("[-+^:,'0-9]".toRegex(), ""))
                    uploader.addFormField("secondary[father_status]", "" + father_status.tag)
                    uploader.addFormField("secondary[mother_name]", mother_name.text.toString().replace("[-+^:,'0-9]".toRegex(), ""))
                    uploader.addFormField("secondary[occupation_remark]", occupation_remarks.text.toString().replace("[-+^:,'0-9]".toRegex(), ""))
                    uploader.addFormField("secondary[mother_status]", "" + mother_status.tag)
                    uploader.addFormField("secondary[married_brothers]", "" + brother_married.tag)
                    uploader.addFormField("secondary[unmarried_brothers]", "" + brother_unmarried.tag)
                    uploader.addFormField("secondary[married_sisters]", "" + sister_married.tag)
                    uploader.addFormField("secondary[unmarried_sisters]", "" + sister_unmarried.tag)
                    uploader.addFormField("secondary[hobby]", "" + hod_inter)
                    uploader.addFormField("secondary[work_country]", "" + work_country.tag)
                    // A non-empty work_state means a state was picked from the list, so its tag
                    // holds the id. Otherwise the typed state and city are sent instead.
                    if (work_state.length() != 0) {
                        uploader.addFormField("secondary[work_state]", "" + work_state.tag)
                        // Only these three state tags send the picked city's tag. Every other
                        // state sends the typed city text.
                        if (work_state.tag.toString() == "1" || work_state.tag.toString() == "3" || work_state.tag.toString() == "30") {
                            uploader.addFormField("secondary[work_city]", "" + work_city.tag)
                        } else
                            uploader.addFormField("secondary[work_city]", "" + edt_work_city.text.toString().replace("[-+^:,']".toRegex(), ""))
                    } else {
                        uploader.addFormField("secondary[work_state]", "" + edt_work_state.text.toString().replace("[-+^:,']".toRegex(), ""))
                        uploader.addFormField("secondary[work_city]", "" + edt_work_city.text.toString().replace("[-+^:,']".toRegex(), ""))
                    }

                    uploader.addFormField("primary[app_via]", Mat_Utils.getOtherAppContentFromMetaData(requireContext())!!)
                    uploader.addFormField("primary[v_code]", sp.getString(requireContext(), "v_code")!!)

                    val year = Mat_Step_one_fragment.year.text
                    val date = Mat_Step_one_fragment.date.text
                    val month = Mat_Step_one_fragment.month.text

                    // Sent as year-month-date from step one's fields as shown, e.g. "1995-04-12"
                    // when the fields hold 1995, 04 and 12.
                    uploader.addFormField("primary[dob]", "$year-$month-$date")
                    uploader.addFormField("delete_govt_proof", tyemp_govt)

                    if (via == "edit_ok")
                        uploader.addFormField("step", "edit")
                    else
                        uploader.addFormField("step", "3")

                    uploader.addFormField("vcode", "" + sp.getString(requireContext(), "version"))
                    // edit_complete is added only when the first fragment's acStatus is exactly
                    // "active".
                    if (Mat_Match_List_New.get_fragments[0].acStatus != null) {
                        if (Mat_Match_List_New.get_fragments[0].acStatus == "active") {
                            uploader.addFormField("edit_complete", "1")
                        }
                    }

                    val targetDirector = File(requireContext().filesDir.toString() + "/Example_App/Govt/")
                    // Creates the folder if it is missing, so list() below has a directory to
                    // read. list() still returns null on an I/O error.
                    targetDirector.mkdirs()
                    val files = targetDirector.list()
                    if (files != null) {
                        if (files.size > 0) {
                            // Each file becomes govt_proof[0], govt_proof[1] and so on, in the
                            // order list() returns them.
                            for (i in files.indices) {
                                val currentFile = File(targetDirector, files[i])
                                uploader.addFilePart("govt_proof[$i]", currentFile)
                            }
                        }
                    }
                    uploader.finish(UploadCheckUpdate())

                } catch (e: Exception) {
                }

                // Sent whether the upload finished or threw, so the handler always runs once per
                // upload. It was built on the caller's looper, so the message is handled on that
                // thread.
                handler.sendEmptyMessage(0)

            }
        }
        thread.start()
    }

    fun assign_data_array(name: String) {
        if (Mat_Utils.isNetworkAvailable(requireContext())) {
            val dialog = ProgressDialog(requireActivity())
            dialog.setCancelable(false)
            dialog.setMessage(resources.getString(R.string.loading))
            dialog.show()
            // Stays unclickable until onResponse or onFailure turns it back on.
            view_view!!.isClickable = false
            // All three lists are rebuilt together, so index i refers to the same row in
            // data_list, crt_id and temp_id.
            data_list.clear()
            temp_id.clear()
            crt_id.clear()
            extra_data.setText("")
            extra_data1.setText("")
            val request_interface = Mat_ServerInstance.retrofit_master!!.create<Get_Details_Api>(Get_Details_Api::class.java)
            val map = HashMap<String, String>()
            map["action"] = name
            map["user_id"] = "" + sp.getString(requireContext(), "user_id")
            // The state list depends on the chosen country's tag, and the city list on the chosen
            // state's tag.
            if (name == "state") {
                map["countryid"] = "" + work_country.tag
            }
            if (name == "city") {
                map["stateid"] = "" + work_state.tag
            }

            // 13 is the same value sent as lib_v_code in the upload URL.
            request_interface.getFiled(13,
                Mat_Utils.lang_code,
                map).enqueue(object : Callback<List<Mat_Get_Filed_Values>> {

                override fun onResponse(call: Call<List<Mat_Get_Filed_Values>>, response: Response<List<Mat_Get_Filed_Values>>) {
                    val resource = response.body()
                    if (resource != null && resource.isNotEmpty()) {
                        // Only the first element's status decides whether the whole response is
                        // used.
                        if (resource[0].status == "success") {
                            // The table is cleared on every successful load, but rows are written
                            // back only for qualification.
                            mydatabase!!.execSQL("delete from education")
                            for (i in resource.indices) {
                                data_list.add(resource[i].display!!)
                                crt_id.add(resource[i].id)
                                temp_id.add(resource[i].id)

                                if (name == "qualification") {
                                    mydatabase!!.execSQL("INSERT INTO education(ed_id,education,education_key) values (?,?,?);",
                                        arrayOf<Any?>("" + resource[i].id, resource[i].display, "" + resource[i].result))
                                }
                            }
                        }
                    }

                    dialog.cancel()

                    // Hobby and qualification allow several choices. Every other field is
                    // single-choice.
                    if (name != "hobby" && name != "qualification") {
                        data_adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, data_list!!)
                    } else {
                        data_adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_multiple_choice, data_list!!)
                        listView!!.choiceMode = ListView.CHOICE_MODE_MULTIPLE
                    }
                    first.visibility = LinearLayout.VISIBLE
                    listView!!.adapter = data_adapter
                    listView!!.visibility = View.VISIBLE
                    no_match.visibility = LinearLayout.GONE
                    line_extra.visibility = LinearLayout.GONE
                    // Clearing the search leaves the list unfiltered, so list positions match
                    // temp_id indexes for the checks below.
                    search_bar!!.setText("")

                    // Re-checks each row whose id is already in hod_inter, matched by position in
                    // temp_id.
                    if (name == "hobby" && hod_inter.size != 0) {
                        for (i in temp_id.indices)
                            for (j in hod_inter.indices) {
                                if (hod_inter[j] == temp_id[i])
                                    listView!!.setItemChecked(i, true)
                            }
                    }

                    if (name == "qualification" && hod_edu.size != 0) {
                        for (i in temp_id.indices)
                            for (j in hod_edu.indices) {
                                if (hod_edu[j] == temp_id[i])
                                    listView!!.setItemChecked(i, true)
                            }
                    }


                    // The same call opens the drawer when it is closed and closes it when it is
                    // open.
                    if (drawer.isDrawerOpen(Gravity.END)) {
                        drawer.closeDrawer(Gravity.END)
                    } else {
                        drawer.openDrawer(Gravity.END)
                    }
                    view_view!!.isClickable = true
                }

                override fun onFailure(call: Call<List<Mat_Get_Filed_Values>>, t: Throwable) {
                    dialog.dismiss()
                    Toast.makeText(requireContext(), R.string.some_think, Toast.LENGTH_SHORT).show()
                    view_view!!.isClickable = true
                }
            })
        } else {
            a_2.g(requireContext(), R.string.internet_toast).show()
        }
    }


    fun click_fun(context: Context, no: String?, view: View?) {
        val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager!!.hideSoftInputFromWindow(view!!.windowToken, 0)
        // The trim also removes control characters, since they sort below a space. An empty
        // education blocks the upload.
        val a = education.text.toString().trim { it <= ' ' }
        if (!a.equals("", ignoreCase = true)) {
            // Only the exact string "yes" skips the local save. A null counts as not "yes", so the
            // save still runs.
            if (no != "yes") {
               local_data_save(context)
            }
            upload()
        } else {
            a_2.g(requireContext(), R.string.select_education).show()
        }
    }

}
