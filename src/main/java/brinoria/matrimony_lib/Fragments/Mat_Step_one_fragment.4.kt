package brinoria.matrimony_lib.Fragments

import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import java.net.URL
import java.util.regex.Pattern

import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Get_Filed_Values
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import brinoria.matrimony_lib.R
import app.toast.ToastHelper
import unnamed.MultipartUploader

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Mat_Step_one_fragment : Fragment(), View.OnClickListener {

    val temp_id: MutableList<Int> = ArrayList()
    val crt_id: MutableList<Int> = ArrayList()

    // Resets the stored filter preferences of the current user to their defaults
    private fun pref_data_insert(context: Context, table: String) {
        // The row count covers the whole table, not just this user, so an empty table gets a new
        // row and any other table updates the row whose ID equals the stored user_id.
        val c = mydatabase!!.rawQuery("select * from $table", null)
        c.use {
            val contentValues = ContentValues()
            contentValues.put("having_dosham_name", requireActivity().resources.getString(R.string.does_not_matter))
            contentValues.put("having_dosham_id", "")
            contentValues.put("qualification_grouping_name", requireActivity().resources.getString(R.string.any))
            contentValues.put("marital_status_name", resources.getString(R.string.does_not_matter))
            contentValues.put("marital_status_id", "")
            contentValues.put("qualification_grouping_id", "")
            contentValues.put("employed_in_name", requireActivity().resources.getString(R.string.any))
            contentValues.put("employed_in_id", "")
            contentValues.put("country_name", "Any")
            contentValues.put("country_id", "")
            contentValues.put("state_name", "Any")
            contentValues.put("state_id", "")
            contentValues.put("district_name", "Any")
            contentValues.put("district_id", "")
            contentValues.put("dosham_name", "Any")
            contentValues.put("dosham_id", "")
            if (c.count == 0) {
                contentValues.put("ID", sp.getString(context, "user_id"))
                mydatabase!!.insert(table, null, contentValues)
            } else {
                mydatabase!!.update(table, contentValues, "ID =" + sp.getString(context, "user_id"), null)
            }
        }
    }

    private fun upload() {
        // Disabled to keep a second tap from starting another upload while this one runs.
        con.setClickable(false)
        progressDialog = ProgressDialog(requireContext())

        // The spinner style and max are set only when load is non-zero.
        if (load != 0) {
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            progressDialog.max = 100
        }
        progressDialog.setMessage("Uploading wait for few minutes... ")
        progressDialog.setCancelable(false)
        progressDialog.show()

        // Bound to the calling thread's looper so the finish message is handled there and not on
        // the worker thread.
        val mHandler: Handler = UploadHandler(this, Looper.myLooper()!!)
        object : Thread() {
            override fun run() {
                val url = Mat_Utils.URL_MAIN
                val url1 = url + "?app_via=" + Mat_Utils.getOtherAppContentFromMetaData(requireContext()) +
                        "&v_code=" + sp.getString(requireContext(), "v_code") + "&lib_v_code=13"
                try {
                    val multipart = MultipartUploader(URL(url1))
                    multipart.addFormField("action", "register")
                    multipart.addFormField("user_id", "" + sp.getString(requireContext(), "user_id"))
                    multipart.addFormField("primary[profile_for]", "" + profile.tag)
                    // Strips '-', '+', '^', ':', ',', apostrophes and digits; for example "Ravi-2"
                    // is sent as "Ravi".
                    multipart.addFormField("primary[name]", "" + Pattern.compile("[-+^:,'0-9]").matcher(Companion.name.text.toString()).replaceAll(""))
                    multipart.addFormField("primary[gender]", "" + gender.tag)
                    // Joined as typed with no zero padding, so 1990, 5 and 3 give "1990-5-3".
                    multipart.addFormField("primary[dob]", year.text.toString() + "-" + month.text + "-" + date.text)
                    multipart.addFormField("primary[mobile1]", "" + mobile.text)
                    // Trim removes leading and trailing characters up to and including space.
                    multipart.addFormField("primary[caste]", "" + caste.tag.toString().trim { it <= ' ' })
                    multipart.addFormField("primary[mother_tongue]", "" + mother.tag)
                    multipart.addFormField("primary[marital_status]", "" + marital_status.tag)
                    multipart.addFormField("primary[religion]", "" + religin.tag)
                    multipart.addFormField("primary[creator_name]", "" + Pattern.compile("[-+^:,'0-9]").matcher(creator_name.text.toString()).replaceAll(""))
                    multipart.addFormField("primary[mobile2]", "" + alter_mobile.text)
                    multipart.addFormField("primary[email]", "")
                    multipart.addFormField("primary[app_via]", Mat_Utils.getOtherAppContentFromMetaData(requireContext())!!)
                    multipart.addFormField("primary[v_code]", sp.getString(requireContext(), "v_code")!!)
                    // The child fields are sent only when the marital status tag is not "1";
                    // otherwise is_child goes out empty and child_info is left out.
                    if (marital_status.tag.toString() != "1") {
                        multipart.addFormField("secondary[is_child]", is_child.getTag().toString())
                        // The details are sent only when the is_child tag is "1". This pattern
                        // keeps digits, unlike the name pattern.
                        multipart.addFormField("secondary[child_info]", if (is_child.getTag().toString() != "1") "" else "" + Pattern.compile("[-+^:,']").matcher(child_details.getText().toString()).replaceAll("").trim { it <= ' ' })
                    } else {
                        multipart.addFormField("secondary[is_child]", "")
                    }
                    // "edit" when via is "edit_ok", otherwise step "1".
                    if (via == "edit_ok") multipart.addFormField("step", "edit")
                    else multipart.addFormField("step", "1")
                    multipart.addFormField("vcode", "" + sp.getString(requireContext(), "version"))
                    // The division field is added only for religion tag "18".
                    if (religin.tag.toString() == "18") {
                        multipart.addFormField("primary[division]", "" + division.tag)
                    }
                    // edit_complete is sent only when the first fragment's acStatus is exactly
                    // "active".
                    if (Mat_Match_List_New.get_fragments[0].acStatus != null && Mat_Match_List_New.get_fragments[0].acStatus == "active") {
                        multipart.addFormField("edit_complete", "1")
                    }

                    multipart.finish(UploadCheckUpdate())
                } catch (ignored: Exception) {
                }
                // Sent whether or not the upload threw, because the catch above swallows every
                // exception, so the handler always runs after an attempt.
                mHandler.sendEmptyMessage(0)
            }
        }.start()
    }

    lateinit var data_list: ArrayList<String>
    /**
     * Loads the option list for the given action. data_list, crt_id and temp_id are cleared first
     * and filled in step, so the same index refers to the same option in all three.
     */
    fun assign_data_array(name: String) {
        if (Mat_Utils.isNetworkAvailable(requireContext())) {
            val progressDialog = ProgressDialog(requireContext())
            progressDialog.setCancelable(false)
            progressDialog.setMessage(resources.getString(R.string.loading))
            progressDialog.show()
            // Disabled while the request runs and re-enabled in both callbacks.
            view_view.setClickable(false)
            data_list.clear()
            temp_id.clear()
            crt_id.clear()
            val getFilled = Mat_ServerInstance.retrofit_master!!.create(Get_Details_Api::class.java)

            val params = HashMap<String, String>()
            params["action"] = name
            params["user_id"] = "" + sp.getString(requireContext(), "user_id")
            // Caste and division options depend on the religion already chosen, so its tag is sent
            // with the request.
            if (name == "caste" || name == "division") {
                params["religionid"] = "" + religin.tag
            }
            if (name == "religion") {
                params["all_relegion"] = "1"
            }
            Log.e("Response", "" + params)
            getFilled.getFiled(13, Mat_Utils.lang_code, params).enqueue(object : Callback<List<Mat_Get_Filed_Values?>> {
                override fun onFailure(call: Call<List<Mat_Get_Filed_Values?>>, t: Throwable) {
                    progressDialog.dismiss()
                    Toast.makeText(requireContext(), R.string.some_think, Toast.LENGTH_SHORT).show()
                    view_view.setClickable(true)
                }

                override fun onResponse(call: Call<List<Mat_Get_Filed_Values?>>, response: Response<List<Mat_Get_Filed_Values?>>) {
                    val body: List<Mat_Get_Filed_Values?>? = response.body()
                    if (body != null && body.isNotEmpty()) {
                        // Only the first element's status is checked. On any other status or an
                        // empty body the lists stay empty, but the adapter is still rebuilt and
                        // the drawer still toggles.
                        if (body[0]!!.status == "success") {
                            for (i in body.indices) {
                                data_list.add(body[i]!!.display!!)
                                crt_id.add(body[i]!!.id!!)
                                temp_id.add(body[i]!!.id!!)
                            }
                        }
                    }
                    data_adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, data_list)
                    listView.setAdapter(data_adapter)
                    listView.visibility = View.VISIBLE
                    no_match.visibility = View.GONE
                    line_extra.visibility = View.GONE
                    search_bar!!.setText("")
                    // Toggles the drawer: an open drawer closes, a closed one opens.
                    if (drawer!!.isDrawerOpen(GravityCompat.END)) {
                        drawer!!.closeDrawer(GravityCompat.END)
                    } else {
                        drawer!!.openDrawer(GravityCompat.END)
                    }
                    view_view.setClickable(true)
                    progressDialog.cancel()
                }
            })
        } else {
            // When offline no request is made and the existing lists are left unchanged.
            ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
        }
    }

    /**
     * These fields are static, so every instance of this fragment shares them.
     */
    companion object {
        private var load = 0
        var drawer: DrawerLayout? = null
        private var mydatabase: SQLiteDatabase? = null
        lateinit var is_child: TextView

        var search_bar: EditText? = null
        lateinit var sp: Mat_SharedPreference
    }
}
