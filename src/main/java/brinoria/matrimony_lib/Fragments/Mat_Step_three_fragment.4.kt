package brinoria.matrimony_lib.Fragments

import android.database.sqlite.SQLiteDatabase
import android.util.SparseBooleanArray
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import brinoria.matrimony_lib.Activity.Mat_My_Profile
import brinoria.matrimony_lib.Activity.Mat_Registration_New
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Get_My_Profile
import brinoria.matrimony_lib.R
import sb.z_2

class Mat_Step_three_fragment : Fragment(), View.OnClickListener {
    private var step_view: View? = null
    private var view_view: View? = null
    /**
     * Maps an adapter item id to the stored id for most single-choice lists and both multi-choice
     * lists.
     */
    private var temp_id: ArrayList<Int> = ArrayList()
    private var crt_id: ArrayList<Int> = ArrayList()

    // Shows the uploaded government proof image, if there is one
    private fun phots_down() {
        if (img_govt != null) {
            var list: List<Mat_Get_My_Profile>? = null
            // Any value other than "no", including the initial "", reads the profile-update list.
            if (edit != "no") list = Mat_My_Profile.list //profile_update
            else list = Mat_Registration_New.list //reg

            if (list != null) {
                (0..<list[0].govtProof!!.size).forEach {
                    if (list[0].govtProof!![it].imgstatus == "yes") {
                        if (list[0].govtProof!![it].imgstatus == "yes") {
                            // Only the first proof entry is drawn; later entries are passed over.
                            if (it == 0) {
                                if (list[0].govtProof!![it].imgstatus == "yes") {
                                    z_2.d()
                                        .e(list[0].govtProof!![it].img)
                                        .d(img_govt, null)

                                    close_govt.visibility = View.VISIBLE
                                    // The tag keeps the img value of the drawn proof.
                                    close_govt.tag = list[0].govtProof!![it].img
                                } else {
                                    img_govt.setImageResource(R.drawable.mat_pick_img)
                                }
                            }
                        } else {
                            img_govt.setImageResource(R.drawable.mat_pick_img)
                        }

                    }
                }
            }
        }
    }

    // Puts the item picked in the drawer list into the field the drawer was opened for
    private fun onListItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (view_view) {
            step_view!!.findViewById<View>(R.id.hobby_interest) -> {
                val sb = StringBuilder()
                val check: SparseBooleanArray = listView.checkedItemPositions
                var last2 = ""

                for (i in 0..<check.size()) {
                    val key = check.keyAt(i)
                    if (check[key]) {
                        // Keys of the sparse array are row positions, and temp_id turns them into
                        // ids. Ids whose rows are absent from the array are left in the list
                        // untouched.
                        if (!hod_inter.contains(temp_id[key]))
                            hod_inter.add(temp_id[key])

                    } else {
                        hod_inter.remove(temp_id[key])
                    }
                }
                (0..data_list.size).forEach {
                    if (hod_inter.contains(it)) {
                        sb.append(last2)
                        // Ids in hod_inter are 1-based positions into data_list, so id 3 prints
                        // data_list[2]. The text follows data_list order, not the order of
                        // picking: hod_inter [5, 2] gives "data_list[1], data_list[4]".
                        sb.append(data_list[it - 1])
                        last2 = ", "
                    }
                }
                hobby_interests.text = sb
            }

            step_view!!.findViewById<View>(R.id.education) -> {
                val sb = StringBuilder()
                val check: SparseBooleanArray = listView.checkedItemPositions
                var last1 = ""

                for (i in 0..<check.size()) {

                    val key = check.keyAt(i)
                    if (check[key]) {
                        if (!hod_edu.contains(temp_id[key])) hod_edu.add(temp_id[key])
                    } else {
                        hod_edu.remove(temp_id[key])
                    }
                }
                // hod_edu.toString() gives text like "[3, 7]", which goes through remove_array to
                // form the IN list.
                val cursor =
                    mydatabase!!.rawQuery(
                        "select education from education where ed_id IN(" + remove_array(hod_edu.toString()) + ")",
                        null
                    )
                // A do-while reads a row before testing, so an empty cursor has to be skipped
                // here. With no match the field is set to empty text.
                if (cursor.count != 0) {
                    cursor.moveToFirst()
                    do {
                        sb.append(last1)
                        sb.append(cursor.getString(cursor.getColumnIndexOrThrow("education")))
                        last1 = ", "
                        cursor.moveToNext()
                    } while (!cursor.isAfterLast)
                }
                // Closed on both paths, including an empty result.
                cursor.close()
                education.text = sb
            }

            else -> {
                when (view_view) {
                    step_view!!.findViewById<View>(R.id.eating_habits) -> {
                        eating_habit.text = data_adapter.getItem(position)
                        // The adapter's item id, not the row position, is the index into temp_id,
                        // so the tag holds the stored id of the chosen row.
                        eating_habit.tag = temp_id[data_adapter.getItemId(position).toInt()]
                    }

                    step_view!!.findViewById<View>(R.id.occupation) -> {
                        occupation.text = data_adapter.getItem(position)
                        occupation.tag = temp_id[data_adapter.getItemId(position).toInt()]
                    }

                    step_view!!.findViewById<View>(R.id.employed) -> {
                        employed.text = data_adapter.getItem(position)
                        employed.tag = temp_id[data_adapter.getItemId(position).toInt()]
                        // Tag "6" hides and empties income, occupation, work location and the
                        // government proof section, and blanks the stored "img_path_govt", so
                        // nothing from an earlier pick is kept. Any other tag shows those sections
                        // again, but the proof section only for "1".
                        when (employed.tag.toString()) {
                            "6" -> {
                                anual_main.visibility = View.GONE
                                annual_income.text = ""
                                annual_income.tag = ""
                                occupation_main.visibility = View.GONE
                                occupation.text = ""
                                occupation.tag = ""
                                occupation_remarks.setText("")
                                work_main.visibility = View.GONE
                                work_country.text = ""
                                work_country.tag = ""
                                work_state.text = ""
                                work_state.tag = ""
                                work_city.text = ""
                                work_city.tag = ""
                                edt_work_state.setText("")
                                edt_work_city.setText("")
                                line_govt.visibility = View.GONE
                                sp.putString(requireContext(),"img_path_govt","")
                            }

                            else -> {
                                if (employed.tag.toString() == "1") line_govt.visibility = View.VISIBLE
                                else line_govt.visibility = View.GONE

                                anual_main.visibility = View.VISIBLE
                                occupation_main.visibility = View.VISIBLE
                                work_main.visibility = View.VISIBLE
                            }
                        }
                    }

                    step_view!!.findViewById<View>(R.id.annual_income) -> {
                        annual_income.text = data_adapter.getItem(position)
                        annual_income.tag = temp_id[data_adapter.getItemId(position).toInt()]
                    }

                    step_view!!.findViewById<View>(R.id.family_status) -> {
                        family_status.text = data_adapter.getItem(position)
                        family_status.tag = temp_id[data_adapter.getItemId(position).toInt()]
                    }

                    step_view!!.findViewById<View>(R.id.family_type) -> {
                        family_type.text = data_adapter.getItem(position)
                        family_type.tag = temp_id[data_adapter.getItemId(position).toInt()]
                    }

                    step_view!!.findViewById<View>(R.id.family_value) -> {
                        family_value.text = data_adapter.getItem(position)
                        family_value.tag = temp_id[data_adapter.getItemId(position).toInt()]
                    }

                    step_view!!.findViewById<View>(R.id.father_status) -> {
                        father_status.text = data_adapter.getItem(position)
                        // The family member lists take their ids from crt_id, not temp_id.
                        father_status.tag = crt_id[data_adapter.getItemId(position).toInt()]
                    }

                    step_view!!.findViewById<View>(R.id.mother_status) -> {
                        mother_status.text = data_adapter.getItem(position)
                        mother_status.tag = crt_id[data_adapter.getItemId(position).toInt()]
                    }

                    step_view!!.findViewById<View>(R.id.broter_married) -> {
                        brother_married.text = data_adapter.getItem(position)
                        brother_married.tag = crt_id[data_adapter.getItemId(position).toInt()]
                    }

                    step_view!!.findViewById<View>(R.id.brother_unmarried) -> {
                        brother_unmarried.text = data_adapter.getItem(position)
                        brother_unmarried.tag = crt_id[data_adapter.getItemId(position).toInt()]
                    }

                    step_view!!.findViewById<View>(R.id.sister_married) -> {
                        sister_married.text = data_adapter.getItem(position)
                        sister_married.tag = crt_id[data_adapter.getItemId(position).toInt()]
                    }

                    step_view!!.findViewById<View>(R.id.sister_unmarried) -> {
                        sister_unmarried.text = data_adapter.getItem(position)
                        sister_unmarried.tag = crt_id[data_adapter.getItemId(position).toInt()]
                    }

                    step_view!!.findViewById<View>(R.id.work_country) -> {
                        work_country.text = data_adapter.getItem(position)
                        work_country.tag = temp_id[data_adapter.getItemId(position).toInt()]
                        // Tag "1" uses picker lists for state and city, and any other country
                        // swaps to free-text fields. Both paths clear the typed values. The
                        // free-text path also clears the picked state and city text and tags.
                        if (work_country.tag.toString() == "1") {
                            edt_work_city.visibility = View.GONE
                            edt_work_state.visibility = View.GONE
                            edt_work_city.setText("")
                            edt_work_state.setText("")
                            work_city.visibility = View.VISIBLE
                            work_state.visibility = View.VISIBLE
                        } else {
                            edt_work_city.visibility = View.VISIBLE
                            edt_work_state.visibility = View.VISIBLE
                            work_city.visibility = View.GONE
                            work_state.visibility = View.GONE
                            edt_work_city.setText("")
                            edt_work_state.setText("")
                            work_city.text = ""
                            work_state.text = ""
                            work_city.tag = ""
                            work_state.tag = ""
                        }
                    }

                    step_view!!.findViewById<View>(R.id.work_state) -> {
                        work_state.text = data_adapter.getItem(position)
                        work_state.tag = temp_id[data_adapter.getItemId(position).toInt()]
                        // Only state tags 1, 3 and 30 get the city list; others take a typed city.
                        // The city is cleared either way because it belonged to the previous
                        // state.
                        if (work_state.tag.toString() == "1" || work_state.tag.toString() == "3" || work_state.tag.toString() == "30") {
                            edt_work_city.visibility = View.GONE
                            work_city.visibility = View.VISIBLE
                        } else {
                            edt_work_city.visibility = View.VISIBLE
                            work_city.visibility = View.GONE
                        }
                        work_city.text = ""
                        edt_work_city.setText("")
                        work_city.tag = ""
                    }

                    step_view!!.findViewById<View>(R.id.work_city) -> {
                        work_city.text = data_adapter.getItem(position)
                        work_city.tag = temp_id[data_adapter.getItemId(position).toInt()]
                    }
                }
                // Multi-choice lists keep the drawer open; single-choice lists close it
                drawer.closeDrawer(GravityCompat.END)
            }
        }
        // Runs after every pick, whether or not the drawer closed.
        Mat_Utils.hideKeyboardFrom(requireContext(), listView)
    }

    companion object {
        /**
         * Shared by all instances through the companion.
         */
        private var mydatabase: SQLiteDatabase? = null
        lateinit var education: TextView
        lateinit var occupation: TextView
        lateinit var employed: TextView
        lateinit var annual_income: TextView
        lateinit var family_status: TextView
        lateinit var family_type: TextView
        lateinit var family_value: TextView
        lateinit var father_status: TextView
        lateinit var mother_status: TextView
        lateinit var brother_unmarried: TextView
        lateinit var sister_married: TextView
        lateinit var sister_unmarried: TextView
        lateinit var work_country: TextView
        lateinit var work_state: TextView
        lateinit var work_city: TextView
        lateinit var sp: Mat_SharedPreference
        lateinit var close_govt: TextView
        private var edit = ""

        /**
         * Kept in the companion, so picks outlive this fragment instance and are shared with any
         * other instance.
         */
        private var hod_inter: ArrayList<Int> = ArrayList()
        private var hod_edu: ArrayList<Int> = ArrayList()
    }
}
