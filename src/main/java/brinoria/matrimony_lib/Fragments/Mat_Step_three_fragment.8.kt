package brinoria.matrimony_lib.Fragments

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

/**
 * Fragment for the third profile step; its views live in the companion so local_data_save can read
 * them without an instance.
 */
class Mat_Step_three_fragment : Fragment(), View.OnClickListener {

    lateinit var listView: ListView
    lateinit var data_list: ArrayList<String>
    lateinit var data_adapter: ArrayAdapter<String>

    var mLauncher: ActivityResultLauncher<Intent>? = null

    lateinit var first: RelativeLayout

    /**
     * These lateinit views are shared by every instance, and reading one before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var education: TextView
        lateinit var employed: TextView
        lateinit var annual_income: TextView
        lateinit var eating_habit: TextView
        lateinit var family_status: TextView
        lateinit var family_type: TextView
        lateinit var family_value: TextView
        lateinit var brother_married: TextView
        lateinit var brother_unmarried: TextView
        lateinit var drinking_habit: TextView
        lateinit var close_govt: TextView
        lateinit var edt_work_city: EditText
        lateinit var edt_work_state: EditText
        lateinit var con: TextView
        lateinit var drawer: DrawerLayout
        lateinit var extra_data: EditText
        lateinit var extra_data1: EditText

        lateinit var anual_main: LinearLayout

        /**
         * The argument keys "edit", "via" and "extra_filed" must match the names used when the
         * arguments are read back.
         */
        fun newInstance(
            edit: String?,
            via: String?,
            extra_filed: String?
        ): Mat_Step_three_fragment {
            val args = Bundle()

            args.putString("edit", edit)
            args.putString("via", via)
            args.putString("extra_filed", extra_filed)

            val fragment = Mat_Step_three_fragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Upserts this user's rows in profile_three and profile_extra: it updates when a row for
         * the user_id exists and inserts otherwise. It throws if mydatabase is null.
         */
        private fun local_data_save(con_save: Context) {
            var state_sele = ""
            var city_sele = ""

            if (work_state != null) {
                // A non-empty tag means the state was picked from a list. Without one, the typed
                // state and city are saved.
                if (work_state.tag != null && work_state.tag.toString().isNotEmpty()) {
                    // Strips - + ^ : , and apostrophes, so "Tamil-Nadu's" becomes "TamilNadus".
                    state_sele = Regex("[-+^:,']").replace(work_state.text.toString(), "")

                    // states 1, 3 and 30 use the city picker instead of the typed city
                    if (work_state.tag.toString() == "1" || work_state.tag.toString() == "3" || work_state.tag.toString() == "30") {
                        city_sele = Regex("[-+^:,']").replace(work_city.text.toString(), "")
                    } else {
                        city_sele = Regex("[-+^:,']").replace(edt_work_city.text.toString(), "")
                    }

                } else {
                    state_sele = Regex("[-+^:,']").replace(edt_work_state.text.toString(), "")
                    city_sele = Regex("[-+^:,']").replace(edt_work_city.text.toString(), "")
                }
            }

            val cursor: Cursor = mydatabase!!.rawQuery(
                "select * from " + "profile_three where userid=?",
                arrayOf(sp.getString(con_save, "user_id").toString())
            )

            if (cursor.count == 0) {
                cursor.moveToFirst()

                // Values bind by position. The 32 placeholders must keep the column order, and the
                // four '' literals sit where no argument is passed.
                mydatabase!!.execSQL(
                    "INSERT INTO " + "profile_three(" + "userid,eating_habit," + "drinking_habit," + "smoking_habit," + "education," + "occupation," + "employed," + "annual_income," + "family_status," + "family_type," + "family_value," + "father_name," + "father_status," + "mother_name," + "mother_status," + "married_brothers," + "unmarried_brothers," + "married_sisters," + "unmarried_sisters ," + "eating_habit_id," + "smoking_habit_id," + "drinking_habit_id," + "education_id," + "occupation_id," + "employed_id," + "annual_income_id," + "family_status_id ," + "family_type_id," + "family_value_id," + "father_status_id," + "mother_status_id," + "married_brothers_id," + "unmarried_brothers_id," + "married_sisters_id," + "unmarried_sisters_id," + "occupation_remark)" + " values " +
                            "(?,?,'','',?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,'','',?,?,?,?,?,?,?,?,?,?,?,?,?,?);",
                    arrayOf<Any?>(
                        sp.getString(con_save, "user_id").toString(),
                        eating_habit.text.toString(),
                        education.text.toString(),
                        occupation.text.toString(),
                        employed.text.toString(),
                        annual_income.text.toString(),
                        family_status.text.toString(),
                        family_type.text.toString(),
                        family_value.text.toString(),
                        Regex("[-+^:,'0-9]").replace(father_name.text.toString(), ""),
                        father_status.text.toString(),
                        Regex("[-+^:,'0-9]").replace(mother_name.text.toString(), ""),
                        mother_status.text.toString(),
                        brother_married.text.toString(),
                        brother_unmarried.text.toString(),
                        sister_married.text.toString(),
                        sister_unmarried.text.toString(),
                        eating_habit.tag.toString(),
                        hod_edu.toString(),
                        occupation.tag.toString(),
                        employed.tag.toString(),
                        annual_income.tag.toString(),
                        family_status.tag.toString(),
                        family_type.tag.toString(),
                        family_value.tag.toString(),
                        father_status.tag.toString(),
                        mother_status.tag.toString(),
                        brother_married.tag.toString(),
                        brother_unmarried.tag.toString(),
                        sister_married.tag.toString(),
                        sister_unmarried.tag.toString(),
                        Regex("[-+^:,'0-9]").replace(occupation_remarks.text.toString(), "")
                    )
                )
            } else {
                // The 31 SET placeholders come first and userid binds last, matching the trailing
                // where clause.
                mydatabase!!.execSQL(
                    "Update profile_three set " + "eating_habit=?" + ",drinking_habit=''" + ",smoking_habit=''" + ",education=?" + ",occupation=?" + ",employed=?" + ",annual_income=?" + ",family_status=?" + ",family_type=?" + ",family_value=?" + ",father_name=?" + ",father_status=?" + ",mother_name=?" + ",mother_status=?" + ",married_brothers=?" + ",unmarried_brothers=?" + ",married_sisters=?" + ",unmarried_sisters=?" + ",eating_habit_id=?" + ",drinking_habit_id=''" + ",smoking_habit_id=''" + ",education_id=?" + ",occupation_id=?" + ",employed_id=?" + ",annual_income_id=?" + ",family_status_id=?" + ",family_type_id=?" + ",family_value_id=?" + ",father_status_id=?" + ",mother_status_id=?" + ",married_brothers_id=?" + ",unmarried_brothers_id=?" + ",married_sisters_id=?" + ",unmarried_sisters_id=?" + ",occupation_remark=?" + " where userid=? ",
                    arrayOf<Any?>(
                        eating_habit.text.toString(),
                        education.text.toString(),
                        occupation.text.toString(),
                        employed.text.toString(),
                        annual_income.text.toString(),
                        family_status.text.toString(),
                        family_type.text.toString(),
                        family_value.text.toString(),
                        Regex("[-+^:,'0-9]").replace(father_name.text.toString(), ""),
                        father_status.text.toString(),
                        Regex("[-+^:,'0-9]").replace(mother_name.text.toString(), ""),
                        mother_status.text.toString(),
                        brother_married.text.toString(),
                        brother_unmarried.text.toString(),
                        sister_married.text.toString(),
                        sister_unmarried.text.toString(),
                        eating_habit.tag.toString(),
                        hod_edu.toString(),
                        occupation.tag.toString(),
                        employed.tag.toString(),
                        annual_income.tag.toString(),
                        family_status.tag.toString(),
                        family_type.tag.toString(),
                        family_value.tag.toString(),
                        father_status.tag.toString(),
                        mother_status.tag.toString(),
                        brother_married.tag.toString(),
                        brother_unmarried.tag.toString(),
                        sister_married.tag.toString(),
                        sister_unmarried.tag.toString(),
                        Regex("[-+^:,'0-9]").replace(occupation_remarks.text.toString(), ""),
                        sp.getString(con_save, "user_id").toString()
                    )
                )
            }

            cursor.close()

            // profile_extra holds the work location and hobbies under the same user_id and is
            // upserted the same way.
            val cursor_extra: Cursor = mydatabase!!.rawQuery(
                "select * from " + "profile_extra where userid=?",
                arrayOf(sp.getString(con_save, "user_id").toString())
            )

            if (cursor_extra.count == 0) {
                mydatabase!!.execSQL(
                    "INSERT INTO " + "profile_extra(" + "userid,hobby," + "hobby_id," + "work_country," + "work_state," + "work_city," + "work_country_id," + "work_state_id," + "work_city_id)" + " values " + "(?,?,?,?,?,?,?,?,?);",
                    arrayOf<Any?>(
                        sp.getString(con_save, "user_id").toString(),
                        hobby_interests.text.toString(),
                        hod_inter.toString(),
                        work_country.text.toString(),
                        state_sele,
                        city_sele,
                        work_country.tag.toString(),
                        work_state.tag.toString(),
                        work_city.tag.toString()
                    )
                )
            } else {
                mydatabase!!.execSQL(
                    "Update profile_extra set " + "hobby=?" + " ,hobby_id=?" + ",work_country=?" + ",work_state=?" + ",work_city=?" + ",work_country_id=?" + " ,work_state_id=?" + " ,work_city_id=?" + " where userid=?",
                    arrayOf<Any?>(
                        hobby_interests.text.toString(),
                        hod_inter.toString(),
                        work_country.text.toString(),
                        state_sele,
                        city_sele,
                        work_country.tag.toString(),
                        work_state.tag.toString(),
                        work_city.tag.toString(),
                        sp.getString(con_save, "user_id").toString()
                    )
                )
            }

            cursor_extra.close()
        }

        /**
         * Selected hobby and education ids are kept in the companion, so they survive fragment
         * recreation and are shared by all instances.
         */
        var hod_inter = ArrayList<Int>()
        var hod_edu = ArrayList<Int>()


        /**
         * Drops the first and last characters and every space, so "[1, 2, 3]" gives "1,2,3" and
         * "[]" gives "". Input shorter than two characters throws StringIndexOutOfBoundsException.
         */
        fun remove_array(remove_str: String): String {
            val remove_back = remove_str.substring(1, remove_str.length - 1)
            return remove_back.replace(" ", "")
        }


    }

    var view_view: View? = null
    var temp_id = ArrayList<Int>()
}
