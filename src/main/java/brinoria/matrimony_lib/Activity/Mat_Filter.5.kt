package brinoria.matrimony_lib.Activity

import android.app.ProgressDialog
import android.util.SparseBooleanArray
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatActivity
import toast.ToastHelper
import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import brinoria.matrimony_lib.R

class Mat_Filter : AppCompatActivity(), View.OnClickListener {

    private var temp_id = ArrayList<Int>()
    private var active = ArrayList<Int>()
    private var crt_id = ArrayList<Int>()

    companion object {
        @JvmField
        var via: String? = null

        // Strips the surrounding brackets and all spaces from a stored list value
        fun remove_array(remove_str: String): String {
            var txt = remove_str
            // Needs at least two characters; e.g. "[3, 7]" becomes "3,7", while a shorter string
            // throws.
            txt = txt.substring(1, txt.length - 1)
            txt = txt.replace(" ", "")
            return txt
        }

        // Keeps the selected ids in step with the checked list items; checking
        // "Any" / "Doesn`t Matter" checks or clears every item at once
        private fun onListItemClick(
            filter: Mat_Filter,
            adapterView: AdapterView<*>,
            clickedView: View,
            i: Int,
            id: Long
        ) {
            var pmtxt: StringBuilder
            pmtxt = StringBuilder()
            var pm = SparseBooleanArray()
            pm.clear()

            if (filter.listView1.getItemAtPosition(i).toString() == "Any" || filter.listView1.getItemAtPosition(i).toString() == "Doesn`t Matter") {

                pm = filter.listView1.checkedItemPositions
                val item_post = pm.keyAt(i)
                filter.active.clear()
                if (pm.get(item_post)) {
                    // Checking the leading item copies every id in crt_id into active and checks
                    // each row, so all rows follow its state.
                    for (i1 in 0 until filter.crt_id.size) {
                        filter.active.add(filter.crt_id[i1])
                        filter.listView1.setItemChecked(i1, true)
                    }
                } else {
                    // Unchecking the leading item clears every row and leaves active empty.
                    for (i1 in 0 until filter.crt_id.size) {
                        filter.active.remove(filter.crt_id[i1])
                        filter.listView1.setItemChecked(i1, false)
                    }
                }

            } else {

                println("iiiiii----$i")
                pm = filter.listView1.checkedItemPositions
                // Counts how many rows are checked now, including the leading row if it is
                // checked.
                var true_str = 0
                val cc = pm.size()
                for (i_ccc in 0 until cc) {
                    val key = pm.keyAt(i_ccc)
                    if (pm.get(key)) {
                        true_str += 1
                    }
                }


                println("iiiiii----" + pm.size())
                val size: Int = pm.size()
                for (i in 0 until size) {
                    val key = pm.keyAt(i)
                    if (pm.get(key)) {
                        if (!filter.active.contains(filter.temp_id[pm.keyAt(i)])) {
                            filter.active.add(filter.temp_id[pm.keyAt(i)])
                            // When every row except the leading one is checked, and the list
                            // starts with "Any" or "Doesn`t Matter", the leading row is checked
                            // too and its id 0 is added.
                            if (filter.data_id.size - 1 == true_str && (filter.listView1.getItemAtPosition(
                                    0
                                ).toString() == "Any" || filter.listView1.getItemAtPosition(0)
                                    .toString() == "Doesn`t Matter")
                            ) {
                                // i - i is always 0, the position of the leading row.
                                filter.listView1.setItemChecked(i - i, true)
                                filter.active.add(i - i)
                            }
                        }
                    } else {
                        if (filter.temp_id.size > i) {
                            filter.active.remove(filter.temp_id[pm.keyAt(i)])
                        }
                        // Unchecking any row also unchecks the leading "Any" / "Doesn`t Matter"
                        // row, since not everything is selected any more.
                        if (filter.listView1.getItemAtPosition(0).toString() == "Any" || filter.listView1.getItemAtPosition(
                                0
                            ).toString() == "Doesn`t Matter"
                        ) {
                            filter.listView1.setItemChecked(i - i, false)
                        }
                        // Finds the last 0 in active and removes only that one, so the leading
                        // row's id leaves the selection together with its check mark.
                        var zero = "no"
                        var aa = 0
                        run {
                            var ij2 = 0
                            while (ij2 < filter.active.size) {
                                if (filter.active[ij2] == 0) {
                                    aa = ij2
                                    zero = "yes"
                                }
                                ij2++
                            }
                        }
                        if (zero == "yes") {
                            filter.active.removeAt(aa)
                        }
                    }
                }
            }
            // Builds the summary from the display names of the active ids, in the order they were
            // selected and separated by ", "; ids missing from data_id are skipped. With active
            // [0, 4] and names "Any" and "B", the summary reads "Any, B".
            var stt = ""
            for (j in 0 until filter.active.size) {
                if (filter.data_id.contains("" + filter.active[j])) {
                    pmtxt.append(stt)
                    pmtxt.append(filter.data_list[filter.data_id.indexOf("" + filter.active[j])])
                    stt = ", "
                }
            }
            filter.data_set(pmtxt)
        }
    }

    /**
     * Loads the options for one filter field and sends the request; data_position picks the
     * leading row: 0 adds "Any", 1 adds "Doesn`t Matter", 2 adds none.
     */
    fun assign_data_array(name: String, data_position: Int, main_name: String?) {
        if (Mat_Utils.isNetworkAvailable(this)) {
            val loading_dlg = ProgressDialog(this)
            loading_dlg.setCancelable(false)
            loading_dlg.setMessage(resources.getString(R.string.loading))
            loading_dlg.show()
            // Blocks repeated taps on the tapped row while the dialog is up; the offline branch
            // sets it clickable again.
            view_view.isClickable = false
            user_select = name
            // The four lists share positions, so all are cleared together and refilled in the same
            // order.
            data_list.clear()
            data_id.clear()
            temp_id.clear()
            crt_id.clear()
            active.clear()

            when (data_position) {
                0 -> {
                    // Empties the education table each time an "Any" list is loaded, not only for
                    // qualification.
                    mydatabase.execSQL("delete from education")

                    if (name == "qualification") {
                        mydatabase.execSQL("INSERT INTO education(ed_id,education,education_key) values ('0','Any','Any');")
                    }
                    data_list.add("Any")
                    // The leading row always has id 0, the id the click handler treats as the
                    // "select all" entry.
                    temp_id.add(0)
                    crt_id.add(0)
                    data_id.add("0")
                }

                1 -> {
                    data_list.add("Doesn`t Matter")
                    temp_id.add(0)
                    crt_id.add(0)
                    data_id.add("0")
                }
            }

            val api = Mat_ServerInstance.retrofit_master!!.create(
                Get_Details_Api::class.java
            )
            val hsm = HashMap<String, String>()
            hsm["user_id"] = "" + sp.getString(this, "user_id")
            if (name == "star")
                // Star lists are requested with rassid 0.
                hsm["rassid"] = "0"
            // Reads the current user's stored row from the table named by via, which supplies the
            // parent ids for dependent lists.
            val so = mydatabase.rawQuery(
                "select * from $via" + " where ID='" + sp.getString(
                    this,
                    "user_id"
                ) + "'", null
            )
            // The columns read below assume the row exists; the cursor is closed once the ids are
            // copied.
            so.moveToFirst()
            if (name == "state")
                hsm["countryid"] = "" + so.getString(so.getColumnIndexOrThrow("country_id"))
            if (name == "district")
                // state_id is stored as a bracketed list, so "[1, 2]" is sent as "1,2".
                hsm["stateid"] =
                    "" + remove_array(so.getString(so.getColumnIndexOrThrow("state_id")))
            if (name == "city_one")
                hsm["stateid"] =
                    "" + remove_array(so.getString(so.getColumnIndexOrThrow("work_state_id")))
            if (name == "state_one")
                hsm["countryid"] =
                    "" + so.getString(so.getColumnIndexOrThrow("work_country_id"))

            // The "_one" variants read the work-location columns but ask the server for the plain
            // list, so "state_one" sends action "state" and "city_one" sends "city".
            if(name.endsWith("_one", false))
                hsm["action"] =""+name.replace("_one","");
            else hsm["action"] = name

            so.close()
            // The dialog, field name and main_name go to the callback, which fills the list once
            // the response arrives.
            api.getFiled(13, Mat_Utils.getLang_code(), hsm)
                .enqueue(AssignDataArrayCallback(name, this, loading_dlg, main_name))

        } else {
            ToastHelper.showResource(this, R.string.internet_toast).show()
            view_view.isClickable = true
        }
    }

    override fun onClick(view: View) {
        // Stored before loading starts so assign_data_array can change the tapped view's
        // clickability.
        view_view = view
        if (view == findViewById<View>(R.id.mother_tougue_txt)) {
            // The third argument is the key the chosen ids belong to; the work-location rows pass
            // their own work_* keys for the same lists.
            assign_data_array("mother_tongue", 0, "mother_tongue_id")
            navi_title_one.setText(R.string.mother_tougue)
        } else if (view == findViewById<View>(R.id.maritial_status_txt)) {
            assign_data_array("marital_status", 1, "marital_status_id")
            navi_title_one.setText(R.string.maritial_status)
        } else if (view == findViewById<View>(R.id.body_type_txt)) {
            assign_data_array("body_type", 1, "body_type_id")
            navi_title_one.setText(R.string.body_type)
        } else if (view == findViewById<View>(R.id.child_txt)) {
            assign_data_array("is_child", 1, "child_id")
            navi_title_one.setText(R.string.child_info)
        } else if (view == findViewById<View>(R.id.complexion_txt)) {
            assign_data_array("complexion", 1, "complexion_id")
            navi_title_one.setText(R.string.complexion)
        } else if (view == findViewById<View>(R.id.disability_txt)) {
            assign_data_array("disability", 1, "disability_id")
            navi_title_one.setText(R.string.disability)
        } else if (view == findViewById<View>(R.id.rasi_txt)) {
            assign_data_array("rasi", 0, "rasi_id")
            navi_title_one.setText(R.string.zodic)
        } else if (view == findViewById<View>(R.id.natchathiram_txt)) {
            assign_data_array("star", 0, "star_id")
            navi_title_one.setText(R.string.star)
        } else if (view == findViewById<View>(R.id.country_txt)) {
            assign_data_array("country", 0, "country_id")
            navi_title_one.setText(R.string.country)
        } else if (view == findViewById<View>(R.id.state_txt)) {
            assign_data_array("state", 0, "state_id")
            navi_title_one.setText(R.string.state)
        } else if (view == findViewById<View>(R.id.district_txt)) {
            assign_data_array("district", 0, "city_id")
            navi_title_one.setText(R.string.district)
        } else if (view == findViewById<View>(R.id.eating_habit_txt)) {
            assign_data_array("eating_habits", 1, "eating_habits_id")
            navi_title_one.setText(R.string.eating_habit)
        } else if (view == findViewById<View>(R.id.drinking_habit_txt)) {
            assign_data_array("drinking_habits", 1, "drinking_habits_id")
            navi_title_one.setText(R.string.drinking_habit)
        } else if (view == findViewById<View>(R.id.smoking_habit_txt)) {
            assign_data_array("smoking_habits", 1, "smoking_habits_id")
            navi_title_one.setText(R.string.smoking_habit)
        } else if (view == findViewById<View>(R.id.education_txt)) {
            assign_data_array("qualification_grouping", 0, "qualification_grouping_id")
            navi_title_one.setText(R.string.education)
        } else if (view == findViewById<View>(R.id.occupation_txt)) {
            assign_data_array("occupation", 0, "occupation_id")
            navi_title_one.setText(R.string.occupation)
        } else if (view == findViewById<View>(R.id.employed_txt)) {
            assign_data_array("employed_in", 0, "employed_in_id")
            navi_title_one.setText(R.string.employed)
        } else if (view == findViewById<View>(R.id.family_status_txt)) {
            assign_data_array("family_status", 1, "family_status_id")
            navi_title_one.setText(R.string.family_status)
        } else if (view == findViewById<View>(R.id.family_type_txt)) {
            assign_data_array("family_type", 1, "family_type_id")
            navi_title_one.setText(R.string.family_type)
        } else if (view == findViewById<View>(R.id.family_value_txt)) {
            assign_data_array("family_value", 1, "family_value_id")
            navi_title_one.setText(R.string.family_value)
        } else if (view == findViewById<View>(R.id.photo_profile_txt)) {
            assign_data_array("photo_only", 1, "photo_profile_id")
            navi_title_one.setText(R.string.photo_profile)
        } else if (view == findViewById<View>(R.id.annual_income_txt)) {
            assign_data_array("annual_income", 1, "annual_income_id")
            navi_title_one.setText(R.string.annual_income)
        } else if (view == findViewById<View>(R.id.having_dosam_txt)) {
            assign_data_array("having_dosham_filter", 1, "filter_having_dosham_id")
            navi_title_one.setText(R.string.having_dhosam)
        } else if (view == findViewById<View>(R.id.filter_dosam_txt)) {
            assign_data_array("dosham", 0, "dhosam_id")
            navi_title_one.setText(R.string.dhosam)
        } else if (view == findViewById<View>(R.id.height_txt)) {
            // Range fields use no leading row and the second title view; only height and weight
            // set main_json_name.
            assign_data_array("height", 2, "")
            navi_title_two.setText(R.string.height)
            main_json_name = "height"
        } else if (view == findViewById<View>(R.id.weight_txt)) {
            assign_data_array("weight", 2, "")
            main_json_name = "weight"
            navi_title_two.setText(R.string.weight)
        } else if (view == findViewById<View>(R.id.age_txt)) {
            assign_data_array("age", 2, "")
            navi_title_two.setText(R.string.age)
        } else if (view == findViewById<View>(R.id.mother_status_value)) {
            assign_data_array("mother_status", 1, "mother_status_id")
            navi_title_one.setText(R.string.mothet_status)
        } else if (view == findViewById<View>(R.id.father_status_value)) {
            assign_data_array("father_status", 1, "father_status_id")
            navi_title_one.setText(R.string.father_status)
        } else if (view == findViewById<View>(R.id.wrk_country_txt)) {
            assign_data_array("country", 0, "work_country_id")
            navi_title_one.setText(R.string.country)
        } else if (view == findViewById<View>(R.id.wrk_state_txt)) {
            assign_data_array("state_one", 0, "work_state_id")
            navi_title_one.setText(R.string.state)
        } else if (view == findViewById<View>(R.id.wrk_city_txt)) {
            assign_data_array("city_one", 0, "work_city_id")
            navi_title_one.setText(R.string.city)
        }
    }
}
