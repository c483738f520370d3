package brinoria.matrimony_lib.Fragments

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import java.util.Calendar
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.R

class Mat_Step_one_fragment : Fragment(), View.OnClickListener {

    /**
     * These views live in the companion, so they point at whichever instance assigned them last
     * and outlive that fragment's view. data_in and filter_data_insert read them directly.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var profile: TextView

        @SuppressLint("StaticFieldLeak")
        lateinit var religin: TextView

        lateinit var is_child: TextView
        lateinit var caste: TextView

        @SuppressLint("StaticFieldLeak")
        lateinit var gender: TextView

        @SuppressLint("StaticFieldLeak")
        lateinit var marital_status: TextView

        @SuppressLint("StaticFieldLeak")
        lateinit var date: TextView

        @SuppressLint("StaticFieldLeak")
        lateinit var division: TextView

        @SuppressLint("StaticFieldLeak")
        lateinit var mother: TextView

        @SuppressLint("StaticFieldLeak")
        lateinit var month: TextView

        @SuppressLint("StaticFieldLeak")
        lateinit var year: TextView

        @SuppressLint("StaticFieldLeak")
        lateinit var mobile: TextView

        @SuppressLint("StaticFieldLeak")
        lateinit var alter_mobile: EditText

        @SuppressLint("StaticFieldLeak")
        lateinit var email: TextView

        @SuppressLint("StaticFieldLeak")
        lateinit var name: EditText

        @SuppressLint("StaticFieldLeak")
        lateinit var creator_name: EditText

        @SuppressLint("StaticFieldLeak")
        lateinit var child_details: TextView

        @SuppressLint("StaticFieldLeak")
        lateinit var line_extra: LinearLayout

        @SuppressLint("StaticFieldLeak")
        lateinit var line_child_details: LinearLayout

        @SuppressLint("StaticFieldLeak")
        lateinit var con: TextView

        @SuppressLint("StaticFieldLeak")
        lateinit var line_is_child: LinearLayout

        @SuppressLint("StaticFieldLeak")
        lateinit var line_division: LinearLayout

        @SuppressLint("StaticFieldLeak")
        lateinit var txt_chane_name: TextView

        @SuppressLint("StaticFieldLeak")
        lateinit var no_match: LinearLayout

        var load = 0;

        lateinit var progressDialog: ProgressDialog

        @SuppressLint("StaticFieldLeak")
        private lateinit var drawer: DrawerLayout

        lateinit var sp: Mat_SharedPreference
        var edit = ""
        var via = ""
        var extra_filed = ""
        private lateinit var edit_status: String

        @SuppressLint("StaticFieldLeak")
        private var mydatabase: SQLiteDatabase? = null

        @SuppressLint("StaticFieldLeak")
        private lateinit var search_bar: EditText
        private lateinit var result_result: String
        private lateinit var status: String
        private lateinit var message: String

    }

    lateinit var nav_title: TextView

    lateinit var data_adapter: ArrayAdapter<String>
    lateinit var data_list: ArrayList<String>
    lateinit var listView: ListView
    lateinit var view_view: View
    lateinit var second: RelativeLayout
    lateinit var first: RelativeLayout
    private lateinit var step_view: View

    private val temp_id: MutableList<Int> = ArrayList()
    private val crt_id: MutableList<Int> = ArrayList()

    /**
     * Writes this step's fields into profile, profile_extra and profile_other, plus
     * profile_division when the religion tag is "18". Each table is looked up by userid: no row
     * means insert, otherwise update. All views read here must already be assigned, or a lateinit
     * access throws.
     */
    internal fun data_in(context: Context?) {


        var qry = "select * from profile where userid=?"
        var cur = mydatabase!!.rawQuery(qry, arrayOf("${sp.getString(context, "user_id")}"))
        if (cur.count == 0) {
            cur.moveToFirst()
            // mail is always written as an empty literal, not a bound value. Tags go in through
            // string templates, so an unset tag is stored as the text "null".
            var qry =
                "INSERT INTO profile(userid,profile,name,gender,date,month,year,mother_tongue,religion,caste,mobile,mail,marital_status" + ",gender_id,mother_tongue_id,religion_id,caste_id,marital_status_id,profile_id,mobile2) " +
                        "values (?,?,?,?,?,?," +
                        "?,?,?,?,?,'',?,?,?,?,?," +
                        "?,?,?);"

            // The name loses hyphens, plus signs, carets, colons, commas, apostrophes and digits
            // before it is stored. The update path strips it the same way.
            mydatabase!!.execSQL(
                qry, arrayOf<Any?>(
                    "${sp.getString(context, "user_id")}", "${profile.text}",
                    name.text.toString().replace("[-+^:,'0-9]".toRegex(), ""),
                    "${gender.text}", "${date.text}", "${month.text}",
                    "${year.text}", "${mother.text}", "${religin.text}", "${caste.text}", "${mobile.text}",
                    "${marital_status.text}", "${gender.tag}", "${mother.tag}", "${religin.tag}", "${caste.tag}",
                    "${marital_status.tag}", "${profile.tag}", "${alter_mobile.text}"
                )
            )
        } else {
            var qry =
                "Update profile set profile=?,name=?,gender=?,date=?,month=?,year=?," +
                        "mother_tongue=?,religion=?,caste=?,mobile=?,mail='',marital_status=?" +
                        ",gender_id=?,mother_tongue_id=?,religion_id=?,caste_id=?,marital_status_id=?," +
                        "profile_id=? ,mobile2=? where userid=?"

            mydatabase!!.execSQL(
                qry, arrayOf<Any?>(
                    "${profile.text}", name.text.toString().replace("[-+^:,'0-9]".toRegex(), ""),
                    "${gender.text}", "${date.text}", "${month.text}", "${year.text}",
                    "${mother.text}", "${religin.text}", "${caste.text}", "${mobile.text}", "${marital_status.text}",
                    "${gender.tag}", "${mother.tag}", "${religin.tag}", "${caste.tag}", "${marital_status.tag}",
                    "${profile.tag}", "${alter_mobile.text}", "${sp.getString(context, "user_id")}"
                )
            )


        }
        cur.close()

        var qry2 = "select * from profile_extra where userid=?"
        var cur2 = mydatabase!!.rawQuery(qry2, arrayOf("${sp.getString(context, "user_id")}"))


        if (cur2.count == 0) {
            var create_user =
                "INSERT INTO profile_extra(userid,creator_name) values (?,?);"
            mydatabase!!.execSQL(
                create_user, arrayOf<Any?>(
                    "${sp.getString(context, "user_id")}",
                    creator_name.text.toString().replace("[-+^:,'0-9]".toRegex(), "")
                )
            )

        } else {
            var update_user =
                "Update profile_extra set creator_name=? where userid=?"
            mydatabase!!.execSQL(
                update_user, arrayOf<Any?>(
                    creator_name.text.toString().replace("[-+^:,'0-9]".toRegex(), ""),
                    "${sp.getString(context, "user_id")}"
                )
            )

        }
        cur2.close()


        var qry_other =
            "select * from profile_other where userid=?"
        var cur_other = mydatabase!!.rawQuery(qry_other, arrayOf("${sp.getString(context, "user_id")}"))

        if (cur_other.count == 0) {

            var create_other =
                "INSERT INTO profile_other(userid,is_child_id,is_child,child_details) values (?,?,?,?);"
            // child_details keeps only ASCII letters and digits, so spaces and punctuation are
            // removed too. For example, "2 kids, ages 5" becomes "2kidsages5".
            mydatabase!!.execSQL(
                create_other, arrayOf<Any?>(
                    "${sp.getString(context, "user_id")}", "${is_child.tag}", "${is_child.text}",
                    child_details.text.toString().replace("[^0-9a-zA-Z]".toRegex(), "").trim()
                )
            )


        } else {
            var update_other =
                "Update profile_other set is_child_id=?,is_child=?,child_details=? where userid=?"
            mydatabase!!.execSQL(
                update_other, arrayOf<Any?>(
                    "${is_child.tag}", "${is_child.text}",
                    child_details.text.toString().replace("[^0-9a-zA-Z]".toRegex(), "").trim(),
                    "${sp.getString(context, "user_id")}"
                )
            )

        }
        cur_other.close()


        // Division rows are only written for religion tag "18". For other religions an existing
        // profile_division row is left unchanged.
        if (religin.tag.toString() == "18") {

            var qry = "select * from profile_division where userid=?"
            var cur = mydatabase!!.rawQuery(qry, arrayOf("${sp.getString(context, "user_id")}"))
            if (cur.count == 0) {

                // With no tag set, division_id is stored as the string "null".
                if (division.tag.toString() == "null") {
                    var qry = "INSERT INTO profile_division(userid,division_id,division) values (?,?,?);"

                    mydatabase!!.execSQL(
                        qry, arrayOf<Any?>(
                            "${sp.getString(context, "user_id")}", "${division.tag}", "${division.text}"
                        )
                    )
                } else {
                    var qry = "INSERT INTO profile_division(userid,division_id,division) values (?,?,?);"

                    mydatabase!!.execSQL(
                        qry, arrayOf<Any?>(
                            "${sp.getString(context, "user_id")}", "${division.tag}", "${division.text}"
                        )
                    )
                }

            } else {

                if (division.tag.toString() == "null") {
                    var qry = "Update profile_division set " +
                            "division_id=?,division=? where userid=?"

                    mydatabase!!.execSQL(
                        qry, arrayOf<Any?>(
                            "${division.tag}", "${division.text}", "${sp.getString(context, "user_id")}"
                        )
                    )
                } else {
                    var qry = "Update profile_division set " +
                            "division_id=?,division=? where userid=?"

                    mydatabase!!.execSQL(
                        qry, arrayOf<Any?>(
                            "${division.tag}", "${division.text}", "${sp.getString(context, "user_id")}"
                        )
                    )
                }
            }
            cur.close()
        }

        //edit_status
        val cur1 = mydatabase!!.rawQuery(
            "select * from profile where userid=?", arrayOf(
                "${sp.getString(
                    requireContext(),
                    "user_id"
                )}"
            )
        )
        // An edit_status of null seeds both filter tables and partnerTable. Any value other than
        // "no" reseeds only the filter tables, and "no" skips seeding. With no profile row, all
        // three are seeded.
        if (cur1.count != 0) {
            cur1.moveToFirst()
            if (cur1.getString(cur1.getColumnIndexOrThrow("edit_status")) == null) {
                filter_data_insert(context, "profileFilterTable")
                filter_data_insert(context, "otherFilterTable")
                pref_data_insert(context, "partnerTable")
            } else if (cur1.getString(cur1.getColumnIndexOrThrow("edit_status")) != "no") {
                filter_data_insert(context, "profileFilterTable")
                filter_data_insert(context, "otherFilterTable")
            }
        } else {
            filter_data_insert(context, "profileFilterTable")
            filter_data_insert(context, "otherFilterTable")
            pref_data_insert(context, "partnerTable")
        }
        cur1.close()
    }

    /**
     * column is a table name placed directly into the SQL, so it must be one of the fixed names
     * passed by data_in. An empty table gets a full default row. Otherwise only the age range is
     * rewritten.
     */
    private fun filter_data_insert(context: Context?, column: String) {

        // The emptiness check counts every row in the table, not just this user's row.
        mydatabase!!.rawQuery("select * from $column", null).use { cursor ->
            if (cursor.count == 0) {
                val insert_data = ContentValues()
                insert_data.put("ID", sp.getString(context, "user_id"))

                // Age is the current year minus the birth year, with no month or day, so it can be
                // one too high before the birthday. Integer.parseInt throws NumberFormatException
                // if the year text is empty or not a number.
                val age = Calendar.getInstance()[Calendar.YEAR] - Integer.parseInt(year.text.toString())

                // For gender tag "1" the range runs from nine years younger up to the same age,
                // with a floor of 18. Age 30 gives 21 to 30, and age 25 gives 18 to 25 because 16
                // is at most 18.
                if (gender.tag.toString() == "1") {

                    if (age - 9 <= 18) {
                        insert_data.put("age_from", "18")
                        insert_data.put("age_to", "" + age)
                        insert_data.put("age_id_from", "18")
                        insert_data.put("age_id_to", "" + age)
                    } else {
                        insert_data.put("age_from", "" + (age - 9))
                        insert_data.put("age_to", "" + age)
                        insert_data.put("age_id_from", "" + (age - 9))
                        insert_data.put("age_id_to", "" + age)
                    }
                } else {
                    // For any other gender tag the range runs from the same age up to nine years
                    // older, capped at 60. Age 24 gives 24 to 33, and age 55 gives 55 to 60.
                    if (age + 9 >= 60) {
                        insert_data.put("age_from", "" + age)
                        insert_data.put("age_to", "60")
                        insert_data.put("age_id_from", "" + age)
                        insert_data.put("age_id_to", "60")
                    } else {
                        insert_data.put("age_from", "" + age)
                        insert_data.put("age_to", "" + (age + 9))
                        insert_data.put("age_id_from", "" + age)
                        insert_data.put("age_id_to", "" + (age + 9))
                    }
                }


                insert_data.put("mother_tongue", "Any")
                insert_data.put("mother_tongue_id", "[0]")

                insert_data.put("caste", caste.text.toString())
                // The caste id is wrapped in brackets as a one-element list, the same shape as
                // "[0]". Throughout this row, "[0]" is paired with the "Any" or "Doesn`t Matter"
                // labels.
                insert_data.put("caste_id", "[" + caste.tag + "]")

                insert_data.put("marital_status", "Doesn`t Matter")
                insert_data.put("marital_status_id", "[0]")

                insert_data.put("height_from", "4ft 4in / 132 cms")
                insert_data.put("height_to", "7ft 2in / 213 cms")
                insert_data.put("height_id_from", "1")
                insert_data.put("height_id_to", "33")

                insert_data.put("weight_from", "41 Kg & Below")
                insert_data.put("weight_to", "151 Kg")
                insert_data.put("weight_id_from", "1")
                insert_data.put("weight_id_to", "111")

                insert_data.put("body_type", "Doesn`t Matter")
                insert_data.put("body_type_id", "[0]")

                insert_data.put("complexion", "Doesn`t Matter")
                insert_data.put("complexion_id", "[0]")

                insert_data.put("disability", "Doesn`t Matter")
                insert_data.put("disability_id", "[0]")

                insert_data.put("rasi", "Any")
                insert_data.put("rasi_id", "[0]")
                insert_data.put("star", "Any")
                insert_data.put("star_id", "[0]")
                insert_data.put("filter_having_dosham", "Doesn`t Matter")
                insert_data.put("filter_having_dosham_id", "[0]")

                insert_data.put("dhosam_id", "Any")
                insert_data.put("dhosam_id", "[0]")

                insert_data.put("country", "Any")
                insert_data.put("country_id", "[0]")
                insert_data.put("state", "Any")
                insert_data.put("state_id", "[0]")
                insert_data.put("city", "Any")
                insert_data.put("city_id", "[0]")

                insert_data.put("eating_habits", "Doesn`t Matter")
                insert_data.put("eating_habits_id", "[0]")
                insert_data.put("drinking_habits", "Doesn`t Matter")
                insert_data.put("drinking_habits_id", "[0]")
                insert_data.put("smoking_habits", "Doesn`t Matter")
                insert_data.put("smoking_habits_id", "[0]")

                insert_data.put("qualification_grouping", "Any")
                insert_data.put("qualification_grouping_id", "[0]")

                insert_data.put("occupation", "Any")
                insert_data.put("occupation_id", "[0]")

                insert_data.put("employed_in", "Any")
                insert_data.put("employed_in_id", "[0]")

                insert_data.put("annual_income", "Doesn`t Matter")
                insert_data.put("annual_income_id", "[0]")

                insert_data.put("family_status", "Doesn`t Matter")
                insert_data.put("family_status_id", "[0]")
                insert_data.put("family_type", "Doesn`t Matter")
                insert_data.put("family_type_id", "[0]")
                insert_data.put("family_value", "Doesn`t Matter")
                insert_data.put("family_value_id", "[0]")

                insert_data.put("photo_profile", "Doesn`t Matter")
                insert_data.put("photo_profile_id", "[0]")

                insert_data.put("mother_status_id", "[0]")
                // These two labels come from string resources rather than literals. requireContext
                // throws IllegalStateException if the fragment is not attached.
                insert_data.put("mother_status", requireContext().resources.getString(R.string.does_not_matter))
                insert_data.put("father_status_id", "[0]")
                insert_data.put("father_status", requireContext().resources.getString(R.string.does_not_matter))


                mydatabase!!.insert(column, null, insert_data)

            } else {
                // On an existing table only the age columns change. Other preferences already
                // stored are kept.
                val insert_data = ContentValues()


                val age = Calendar.getInstance()[Calendar.YEAR] - Integer.parseInt(year.text.toString())
                // This local gender shadows the companion view inside this block.
                val gender = gender.tag.toString() == "1"

                if (gender) {
                    if (age - 9 <= 18) {
                        insert_data.put("age_from", "18")
                        insert_data.put("age_to", "" + age)
                        insert_data.put("age_id_from", "18")
                        insert_data.put("age_id_to", "" + age)
                    } else {
                        insert_data.put("age_from", "" + (age - 9))
                        insert_data.put("age_to", "" + age)
                        insert_data.put("age_id_from", "" + (age - 9))
                        insert_data.put("age_id_to", "" + age)
                    }
                } else {
                    if (age + 9 >= 60) {
                        insert_data.put("age_from", "" + age)
                        insert_data.put("age_to", "60")
                        insert_data.put("age_id_from", "" + age)
                        insert_data.put("age_id_to", "60")
                    } else {
                        insert_data.put("age_from", "" + age)
                        insert_data.put("age_to", "" + (age + 9))
                        insert_data.put("age_id_from", "" + age)
                        insert_data.put("age_id_to", "" + (age + 9))
                    }
                }

                // The update matches ID to user_id. If the table's only row has a different ID,
                // nothing is updated.
                mydatabase!!.update(column, insert_data, "ID = ?", arrayOf("${sp.getString(context, "user_id")}"))

            }
        }
    }
}
