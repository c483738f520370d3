/*
 * Runs the first step of a profile form as a fragment. Its views sit in companion fields so that
 * other step fragments and helpers can reach them. Tapping a selector goes to onClick, which
 * checks the stored edit_status and then builds a list, either locally or through
 * assign_data_array, and opens a side drawer; choosing a row goes to onItemClick, which writes a
 * display text and an id tag back onto the tapped view. The Continue button runs click_function,
 * which validates the form in a fixed order, may write the local SQLite tables through
 * local_data_save, and then posts the form in upload. onCreateView must run first, because it
 * opens the database, creates sp and binds every view through inisiation.
 */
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
import android.text.Editable
import android.text.TextWatcher
import brinoria.matrimony_lib.Mat_Utils
import app.toast.ToastHelper
import android.widget.AdapterView
import androidx.core.view.GravityCompat
import java.io.File
import java.util.ArrayList
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment.Companion.caste_prefrence
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment.Companion.hod_inter
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment.Companion.line_horo_image
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment.Companion.line_other_caste
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment.Companion.txt_horo_image
import brinoria.matrimony_lib.Fragments.Mat_Step_two_fragment.Companion.active
import brinoria.matrimony_lib.Fragments.Mat_Step_two_fragment.Companion.dhosam
import brinoria.matrimony_lib.Fragments.Mat_Step_two_fragment.Companion.gothram
import brinoria.matrimony_lib.Fragments.Mat_Step_two_fragment.Companion.having_dhosam
import brinoria.matrimony_lib.Fragments.Mat_Step_two_fragment.Companion.line_gothram
import brinoria.matrimony_lib.Fragments.Mat_Step_two_fragment.Companion.line_having
import brinoria.matrimony_lib.Fragments.Mat_Step_two_fragment.Companion.line_star
import brinoria.matrimony_lib.Fragments.Mat_Step_two_fragment.Companion.line_sub_caste
import brinoria.matrimony_lib.Fragments.Mat_Step_two_fragment.Companion.line_zodic
import brinoria.matrimony_lib.Fragments.Mat_Step_two_fragment.Companion.liner_having_dosam
import brinoria.matrimony_lib.Fragments.Mat_Step_two_fragment.Companion.rasi
import brinoria.matrimony_lib.Fragments.Mat_Step_two_fragment.Companion.sub_caste
import brinoria.matrimony_lib.Fragments.Mat_Step_two_fragment.Companion.txt_horo
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import java.net.URL
import java.util.regex.Pattern
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Model.Mat_Get_Filed_Values
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import unnamed.MultipartUploader
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import android.view.inputmethod.InputMethodManager
import brinoria.book.store.library.supports.BrinoriaBookStore_SupportUtils
import brinoria.matrimony_lib.Activity.PrefReader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup


/**
 * Implements View.OnClickListener so each selector view can pass this fragment as its listener;
 * onClick then tells the views apart by comparing the clicked view with step_view.findViewById
 * lookups.
 */
class Mat_Step_one_fragment : Fragment(), View.OnClickListener {

    /**
     * Views and state are held as static fields, so they outlive any single fragment instance and
     * are rebound by inisiation on every onCreateView. Every method that reads them, including the
     * private local_data_save, assumes that binding has already happened; reading a lateinit field
     * earlier throws.
     */
    companion object {
        /**
         * Each selector TextView here keeps two values: its text is the label shown to the user
         * and its tag is the matching id. onItemClick sets the tag as an Int, while inisiation
         * restores it as a String, so every comparison goes through tag.toString(). For profile,
         * tags "1" to "7" and "12" each pick a fixed label for the name field.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var profile: TextView

        @SuppressLint("StaticFieldLeak")
        lateinit var religin: TextView

        /**
         * A tag of "1" opens the child-details box. The answer is only validated and uploaded when
         * the marital status tag is not "1".
         */
        lateinit var is_child: TextView

        /**
         * Cleared in both the view and the profile table whenever a new religion is picked, so a
         * caste can never outlive the religion it was fetched for.
         */
        lateinit var caste: TextView

        /**
         * onItemClick pairs tag "1" with the male string and tag "2" with the female string. Tag
         * "1" also decides the direction of the age window in filter_data_insert and the range of
         * the year list in onClick.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var gender: TextView

        /**
         * Tag "1" hides both child rows and skips the child questions in click_function and
         * upload; any other tag shows the is_child row.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var marital_status: TextView

        /**
         * Filled from the local 01–31 day list; its text is sent as the day part of the date of
         * birth.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var date: TextView

        @SuppressLint("StaticFieldLeak")
        lateinit var division: TextView

        @SuppressLint("StaticFieldLeak")
        lateinit var mother: TextView

        /**
         * Holds only the month abbreviation, such as "Mar", while its tag holds the month number.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var month: TextView

        /**
         * Must hold digits once a year is picked, because filter_data_insert parses this text as
         * an integer and the year row in onItemClick converts the chosen item to Int.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var year: TextView

        /**
         * onCreateView overwrites this with the "mobile_number" preference after inisiation has
         * restored it from the database, so the preference wins. click_function accepts it only
         * when it is exactly 10 characters long.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var mobile: TextView

        /**
         * Optional second number. It is rejected only when it is non-blank and, after stripping
         * everything but digits, spaces and '+', equals the main mobile text.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var alter_mobile: EditText

        /**
         * local_data_save stores this trimmed text as mail, but data_in writes an empty mail value
         * and upload always sends an empty email field.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var email: TextView

        /**
         * Before storing or sending, hyphens, '+', '^', ':', commas, apostrophes and digits are
         * removed, so "A-1 B" becomes "A B".
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var name: EditText

        /**
         * The first check in click_function. When the profile tag "1" is chosen and name is empty,
         * this text is copied into name.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var creator_name: EditText

        /**
         * Shown only when is_child has tag "1". Its text is cleaned differently on each path:
         * local_data_save strips only punctuation, while data_in keeps only letters and digits.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var child_details: TextView

        /**
         * Hidden each time a list is loaded and after every search keystroke.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var line_extra: LinearLayout

        @SuppressLint("StaticFieldLeak")
        lateinit var line_child_details: LinearLayout

        /**
         * The Continue button. upload makes it unclickable, and the failure path makes it
         * clickable again.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var con: TextView

        @SuppressLint("StaticFieldLeak")
        lateinit var line_is_child: LinearLayout

        @SuppressLint("StaticFieldLeak")
        lateinit var line_division: LinearLayout

        /**
         * The label above the name field. Its text decides which "enter name" toast click_function
         * shows when the name is blank.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var txt_chane_name: TextView

        /**
         * Shown in place of the list when the search text matches no item.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var no_match: LinearLayout

        /**
         * When not zero, upload gives its dialog a spinner style and a maximum of 100; otherwise
         * the default dialog style is kept.
         */
        var load = 0

        /**
         * Created fresh in each upload call and kept in the companion so the code that runs after
         * the upload thread can dismiss it.
         */
        lateinit var progressDialog: ProgressDialog

        /**
         * The right-hand drawer that holds the selection list. inisiation locks it against swipe
         * gestures, so it is only opened and closed by code.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var drawer: DrawerLayout

        /**
         * Created in onCreateView before inisiation, which already reads "user_id" through it.
         */
        lateinit var sp: Mat_SharedPreference

        /**
         * Set from the "edit" argument, or "" when that is missing, and passed to click_function
         * as check_vaild. Any value other than "yes", including "", makes click_function call
         * local_data_save before upload.
         */
        var edit: String = ""

        /**
         * When this equals "edit_ok", upload sends step "edit"; any other value, including null,
         * sends step "1".
         */
        var via: String? = ""

        /**
         * Only the value "show" stops a year pick from toggling the other-caste row of step four.
         */
        var extra_filed: String? = ""

        lateinit var edit_status: String

        /**
         * Opened in onCreateView. Every query here uses !!, so any database method called before
         * onCreateView throws.
         */
        @SuppressLint("StaticFieldLeak")
        var mydatabase: SQLiteDatabase? = null

        /**
         * Each change to its text filters data_list into the visible list through the watcher set
         * up in onCreateView.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var search_bar: EditText

        lateinit var result_result: String

        lateinit var status: String

        lateinit var message: String







        /**
         * Upserts the current form into up to four tables keyed by the "user_id" preference:
         * profile, profile_extra, profile_other, and profile_division when the religion tag is
         * "18". Each block counts the user's rows, inserts when the count is 0 and updates
         * otherwise, so the first save inserts and later saves overwrite the same row. It is
         * called from click_function only after all validation has passed.
         */
        private fun local_data_save(con:Context) {

            // Only the row count of this cursor is used, to choose between INSERT and UPDATE.
            val cursor1 = mydatabase!!.rawQuery(
                "select * from profile where userid=?", arrayOf(
                    sp.getString(
                        con, "user_id"
                    ).toString()
                )
            )

            if (cursor1.count == 0) {
                cursor1.moveToFirst()
                // Tag columns are written through string templates, so a view whose tag is null is
                // stored as the text "null" rather than as SQL NULL.
                mydatabase!!.execSQL(
                    "INSERT INTO profile(userid,profile,name,gender,date,month,year,mother_tongue,religion,caste,mobile,mail,marital_status,gender_id,mother_tongue_id,religion_id,caste_id,marital_status_id,profile_id,mobile2) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);",
                    arrayOf<Any>(
                        sp.getString(
                            con, "user_id"
                        ).toString(),
                        profile.text.toString(),
                        name.text.toString()
                            .replace("[-+^:,'0-9]".toRegex(), ""),
                        gender.text.toString(),
                        date.text.toString(),
                        month.text.toString(),
                        year.text.toString(),
                        mother.text.toString(),
                        religin.text.toString(),
                        caste.text.toString(),
                        mobile.text.toString(),
                        email.text.toString()
                            .trim(),
                        marital_status.text.toString(),
                        "${gender.tag}",
                        "${mother.tag}",
                        "${religin.tag}",
                        "${caste.tag}",
                        "${marital_status.tag}",
                        "${profile.tag}",
                        alter_mobile.text.toString()
                    )
                )
            } else {
                // Uses the same column order as the insert, with the user id moved to the end to
                // fill the WHERE placeholder.
                mydatabase!!.execSQL(

                    "Update profile set profile=?,name=?,gender=?,date=?,month=?,year=?,mother_tongue=?,religion=?,caste=?,mobile=?,mail=?,marital_status=?,gender_id=?,mother_tongue_id=?,religion_id=?,caste_id=?,marital_status_id=?,profile_id=?,mobile2=? where userid=?",
                    arrayOf<Any>(
                        profile.text.toString(),
                        name.text.toString()
                            .replace("[-+^:,'0-9]".toRegex(), ""),
                        gender.text.toString(),
                        date.text.toString(),
                        month.text.toString(),
                        year.text.toString(),
                        mother.text.toString(),
                        religin.text.toString(),
                        caste.text.toString(),
                        mobile.text.toString(),
                        email.text.toString()
                            .trim(),
                        marital_status.text.toString(),
                        "${gender.tag}",
                        "${mother.tag}",
                        "${religin.tag}",
                        "${caste.tag}",
                        "${marital_status.tag}",
                        "${profile.tag}",
                        alter_mobile.text.toString(),
                        sp.getString(
                            con, "user_id"
                        ).toString()
                    )
                )
            }

            cursor1.close()


            // The creator name goes into its own table, cleaned with the same character class as
            // the person's name.
            val cursor = mydatabase!!.rawQuery(
                "select * from profile_extra where userid=?", arrayOf(
                    sp.getString(
                        con, "user_id"
                    ).toString()
                )
            )

            if (cursor.count == 0) {
                mydatabase!!.execSQL(
                    "INSERT INTO profile_extra(userid,creator_name) values (?,?);",
                    arrayOf<Any>(
                        sp.getString(
                            con, "user_id"
                        ).toString(),
                        creator_name.text.toString().replace("[-+^:,'0-9]".toRegex(), "")
                    )
                )

            } else {
                mydatabase!!.execSQL(
                    "Update profile_extra set creator_name=? where userid=?",
                    arrayOf<Any>(
                        creator_name.text.toString()
                            .replace("[-+^:,'0-9]".toRegex(), ""),
                        sp.getString(
                            con, "user_id"
                        ).toString()
                    )
                )
            }
            cursor.close()


            val cursor24 = mydatabase!!.rawQuery(
                "select * from profile_other where userid=?", arrayOf(
                    sp.getString(
                        con, "user_id"
                    ).toString()
                )
            )
            // The child-details cleanup keeps digits, because the class has no 0-9, so "2 kids,
            // twins" is stored as "2 kids twins".
            if (cursor24.count == 0) {
                mydatabase!!.execSQL(
                    "INSERT INTO profile_other(userid,is_child_id,is_child,child_details) values (?,?,?,?);",
                    arrayOf<Any>(
                        sp.getString(
                            con, "user_id"
                        ).toString(),
                        "${is_child.tag}",
                        is_child.text.toString(),
                        child_details.text.toString()
                            .replace("[-+^:,']".toRegex(), "")
                    )
                )
            } else {
                mydatabase!!.execSQL(
                    "Update profile_other set is_child_id=?,is_child=?,child_details=? where userid=?",
                    arrayOf<Any>(
                        "${is_child.tag}",
                        is_child.text.toString(),
                        child_details.text.toString()
                            .replace(
                                "[-+^:,']".toRegex(), ""
                            ),
                        sp.getString(
                            con, "user_id"
                        ).toString()
                    )
                )
            }
            cursor24.close()

            // Religion tag "18" also keeps a division record
            if (religin.tag.toString() == "18") {
                // Division rows are written only for religion tag "18". For any other religion an
                // existing division row is left as it is here; onItemClick blanks it when the
                // religion changes.
                val curdiv = mydatabase!!.rawQuery(
                    "select * from profile_division where userid=?", arrayOf(
                        sp.getString(
                            con, "user_id"
                        ).toString()
                    )
                )
                if (curdiv.count == 0) {

                    if (division.tag.toString() != null) {
                        // The tag is written through toString(), so an unset tag is stored as
                        // "null".
                        mydatabase!!.execSQL(
                            "INSERT INTO profile_division(userid,division_id,division) values (?,?,?);",
                            arrayOf<Any>(
                                sp.getString(
                                    con, "user_id"
                                ).toString(),
                                division.tag.toString(),
                                division.text.toString()
                            )
                        )
                    }
                } else if (division.tag.toString() != null) {
                    mydatabase!!.execSQL(
                        "Update profile_division set division_id=?,division=? where userid=?",
                        arrayOf<Any>(
                            division.tag.toString(),
                            division.text.toString(),
                            sp.getString(
                                con, "user_id"
                            ).toString()
                        )
                    )
                }
                curdiv.close()
            }

        }




        /**
         * Packs the three values into the fragment's arguments. onCreateView reads them with
         * requireArguments, which throws for a fragment created without arguments. Null values
         * survive the Bundle and come back as null, except edit, which becomes "".
         */
        fun newInstance(edit:String?, via:String?, extra_filed: String?): Mat_Step_one_fragment {
            val fragment = Mat_Step_one_fragment()
            val args = Bundle()
            args.putString("edit", edit)
            args.putString("via", via)
            args.putString("extra_filed", extra_filed)


            fragment.arguments = args
            return fragment
        }



    }

    /**
     * The heading of the drawer, set to the name of the list that is open.
     */
    lateinit var nav_title: TextView

    /**
     * Replaced by a new adapter each time a list is built or the search text changes; onItemClick
     * always reads the adapter that is current.
     */
    lateinit var data_adapter: ArrayAdapter<String>

    /**
     * The full, unfiltered labels of the open list. It is created in onCreateView after
     * inisiation, and both onClick and assign_data_array clear and refill it.
     */
    lateinit var data_list: ArrayList<String>

    lateinit var listView: ListView

    /**
     * The selector that was tapped last. onItemClick uses it to decide which field receives the
     * picked row, and assign_data_array disables it while a request is pending.
     */
    lateinit var view_view: View

    /**
     * onClick always hides this panel and shows first before opening any list.
     */
    lateinit var second: RelativeLayout

    lateinit var first: RelativeLayout

    lateinit var step_view: View

    /**
     * Ids that line up with the rows currently shown, so position i of data_adapter maps to
     * temp_id[i]. The search watcher rebuilds it from crt_id; with days "01"–"31" and search "3",
     * it becomes [3, 13, 23, 30, 31], and picking row 1 yields id 13.
     */
    val temp_id: MutableList<Int> = ArrayList()

    /**
     * Ids that line up with data_list, unfiltered; the search watcher copies the matching ones
     * into temp_id.
     */
    val crt_id: MutableList<Int> = ArrayList()


    /**
     * Writes the same tables as local_data_save, with three differences: mail is stored as an
     * empty literal, child details keep only letters and digits, and a division row is written for
     * religion tag "18" whatever the tag holds. It then uses the stored edit_status to decide
     * which filter defaults to write.
     */
    internal fun data_in(context: Context?) {


        var qry = "select * from profile where userid=?"
        var cur = mydatabase!!.rawQuery(qry, arrayOf("${sp.getString(context, "user_id")}"))
        if (cur.count == 0) {
            cur.moveToFirst()
            // The column list names 20 columns, but the values list has 19 placeholders and a
            // literal '' in the mail slot, which is why the argument array below has 19 entries.
            var qry =
                "INSERT INTO profile(userid,profile,name,gender,date,month,year,mother_tongue,religion,caste,mobile,mail,marital_status" + ",gender_id,mother_tongue_id,religion_id,caste_id,marital_status_id,profile_id,mobile2) " +
                        "values (?,?,?,?,?,?," +
                        "?,?,?,?,?,'',?,?,?,?,?," +
                        "?,?,?);"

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
            // As in the insert, mail is set to the literal '' and the user id fills the last
            // placeholder.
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


        // Both branches below run the same statement; when the tag is unset, "${division.tag}"
        // writes the text "null".
        if (religin.tag.toString() == "18") {

            var qry = "select * from profile_division where userid=?"
            var cur = mydatabase!!.rawQuery(qry, arrayOf("${sp.getString(context, "user_id")}"))
            if (cur.count == 0) {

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
        // If edit_status is null, or there is no profile row, both filter tables are written and
        // the partner preferences are reset. If it is any value other than "no", only the two
        // filter tables are written. If it is "no", nothing is written.
        if (cur1.count != 0) {
            cur1.moveToFirst()
            if (cur1.getString(cur1.getColumnIndexOrThrow("edit_status")) == null) {
                filter_data_insert(context, "profileFilterTable")
                filter_data_insert(context, "otherFilterTable")
                pref_data_insert(context!!, "partnerTable")
            } else if (cur1.getString(cur1.getColumnIndexOrThrow("edit_status")) != "no") {
                filter_data_insert(context, "profileFilterTable")
                filter_data_insert(context, "otherFilterTable")
            }
        } else {
            filter_data_insert(context, "profileFilterTable")
            filter_data_insert(context, "otherFilterTable")
            pref_data_insert(context!!, "partnerTable")
        }
        cur1.close()
    }


    /**
     * Writes default match filters into the table named by column. Emptiness is checked over the
     * whole table, not per user: an empty table gets a full default row, and a non-empty one has
     * only its age columns updated for this user's ID. The age window depends on the gender tag:
     * for age 30, tag "1" gives 21–30 and any other tag gives 30–39.
     */
    private fun filter_data_insert(context: Context?, column: String) {

        mydatabase!!.rawQuery("select * from $column", null).use { cursor ->
            if (cursor.count == 0) {
                val insert_data = ContentValues()
                insert_data.put("ID", sp.getString(context, "user_id"))

                // Age is the current calendar year minus the birth year, ignoring month and day.
                // parseInt throws NumberFormatException on empty or non-numeric text such as
                // "Year".
                val age = Calendar.getInstance()[Calendar.YEAR] - Integer.parseInt(year.text.toString())

                if (gender.tag.toString() == "1") {

                    // For gender tag "1" the window ends at the user's age and starts 9 years
                    // earlier, floored at 18: age 25 gives 16, which is at most 18, so the range
                    // is 18–25.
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
                    // For other tags the window starts at the user's age and ends 9 years later,
                    // capped at 60: age 55 gives 64, which is at least 60, so the range is 55–60.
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


                // Every remaining filter gets an "Any" or "Doesn`t Matter" label with id "[0]".
                // Ids are stored in bracketed list form, so the user's own caste tag 5 is stored
                // as "[5]".
                insert_data.put("mother_tongue", "Any")
                insert_data.put("mother_tongue_id", "[0]")

                insert_data.put("caste", caste.text.toString())
                insert_data.put("caste_id", "[" + caste.tag + "]")

                insert_data.put("marital_status", "Doesn`t Matter")
                insert_data.put("marital_status_id", "[0]")

                // Height and weight are stored as label and id pairs that cover the whole range.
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

                insert_data.put("dhosam", "Any")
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
                // These two labels come from string resources and follow the app language, unlike
                // the hard-coded labels above.
                insert_data.put("mother_status", requireContext().resources.getString(R.string.does_not_matter))
                insert_data.put("father_status_id", "[0]")
                insert_data.put("father_status", requireContext().resources.getString(R.string.does_not_matter))


                mydatabase!!.insert(column, null, insert_data)

            } else {
                // A table that already has rows keeps every other filter column; only the age
                // window is recomputed from the current birth year and gender.
                val insert_data = ContentValues()


                val age = Calendar.getInstance()[Calendar.YEAR] - Integer.parseInt(year.text.toString())
                // A local Boolean that shadows the companion's gender view inside this branch.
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

                // Matches rows by ID; when the table holds rows but none for this user, nothing
                // changes.
                mydatabase!!.update(column, insert_data, "ID = ?", arrayOf("${sp.getString(context, "user_id")}"))

            }
        }
    }

    /**
     * Binds every companion view from step_view and then fills the form from profile,
     * profile_extra and profile_other, setting row visibility from the restored tags. It finally
     * wires the Continue button. It needs step_view inflated, and mydatabase and sp created,
     * before it runs.
     */
    private fun inisiation() {
        // Keep the drawer closed on this step and bind the form views
        drawer = step_view.findViewById(R.id.drawer_layout)
        // LOCKED_CLOSED blocks swipe gestures only; openDrawer and closeDrawer still work from
        // code.
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        first = step_view.findViewById(R.id.first)
        second = step_view.findViewById(R.id.second)
        listView = step_view.findViewById(R.id.list)
        search_bar = step_view.findViewById(R.id.search_bar)
        profile = step_view.findViewById(R.id.profile)
        date = step_view.findViewById(R.id.date)
        month = step_view.findViewById(R.id.month)
        year = step_view.findViewById(R.id.year)
        mother = step_view.findViewById(R.id.mother)
        religin = step_view.findViewById(R.id.religin)
        division = step_view.findViewById(R.id.division)
        line_division = step_view.findViewById(R.id.line_division)
        caste = step_view.findViewById(R.id.caste)
        name = step_view.findViewById(R.id.name)
        email = step_view.findViewById(R.id.email)
        mobile = step_view.findViewById(R.id.mobile)
        con = step_view.findViewById(R.id.buttonContinue)
        gender = step_view.findViewById(R.id.gender)
        marital_status = step_view.findViewById(R.id.marital_status)
        no_match = step_view.findViewById(R.id.no_match)
        line_extra = step_view.findViewById(R.id.line_extra)
        line_is_child = step_view.findViewById(R.id.line_is_child)
        line_child_details = step_view.findViewById(R.id.line_child_details)
        txt_chane_name = step_view.findViewById(R.id.txt_chane_name)
        creator_name = step_view.findViewById(R.id.creator_name)
        alter_mobile = step_view.findViewById(R.id.alter_number)
        nav_title = step_view.findViewById(R.id.nav_titile)
        is_child = step_view.findViewById(R.id.is_child)
        child_details = step_view.findViewById(R.id.child_details)

        // Fill the form from the saved profile
        var c = mydatabase!!.rawQuery(
            "select * from profile where userid=?", arrayOf(
                sp.getString(requireContext(), "user_id").toString()
            )
        )
        // With no stored profile the views keep their layout defaults, and the division row keeps
        // its default visibility.
        if (c.count != 0) {
            c.moveToFirst()
            profile.text = c.getString(c.getColumnIndexOrThrow("profile"))
            name.setText(c.getString(c.getColumnIndexOrThrow("name")))
            gender.text = c.getString(c.getColumnIndexOrThrow("gender"))
            date.text = c.getString(c.getColumnIndexOrThrow("date"))
            month.text = c.getString(c.getColumnIndexOrThrow("month"))
            year.text = c.getString(c.getColumnIndexOrThrow("year"))
            mobile.setText(c.getString(c.getColumnIndexOrThrow("mobile")))
            marital_status.text = c.getString(c.getColumnIndexOrThrow("marital_status"))
            mother.text = c.getString(c.getColumnIndexOrThrow("mother_tongue"))
            religin.text = c.getString(c.getColumnIndexOrThrow("religion"))
            caste.text = c.getString(c.getColumnIndexOrThrow("caste"))
            // Tags come back as Strings, while onItemClick stores Ints; the later toString()
            // comparisons treat "1" and 1 alike.
            profile.tag = c.getString(c.getColumnIndexOrThrow("profile_id"))
            gender.tag = c.getString(c.getColumnIndexOrThrow("gender_id"))
            marital_status.tag = c.getString(c.getColumnIndexOrThrow("marital_status_id"))
            mother.tag = c.getString(c.getColumnIndexOrThrow("mother_tongue_id"))
            caste.tag = c.getString(c.getColumnIndexOrThrow("caste_id"))
            religin.tag = c.getString(c.getColumnIndexOrThrow("religion_id"))
            alter_mobile.setText(c.getString(c.getColumnIndexOrThrow("mobile2")))


            // Any other profile tag leaves the layout's default label text in place.
            if (profile.tag.toString() == "1") {
                txt_chane_name.setText(R.string.enathu_peyar)
            } else if (profile.tag.toString() == "2") {
                txt_chane_name.setText(R.string.magan_peyer)
            } else if (profile.tag.toString() == "3") {
                txt_chane_name.setText(R.string.magal_peyer)
            } else if (profile.tag.toString() == "4") {
                txt_chane_name.setText(R.string.sakotharan_peyer)
            } else if (profile.tag.toString() == "5") {
                txt_chane_name.setText(R.string.sakotharari_peyer)
            } else if (profile.tag.toString() == "6") {
                txt_chane_name.setText(R.string.uravinar_peyer)
            } else if (profile.tag.toString() == "7") {
                txt_chane_name.setText(R.string.nanbar_peyer)
            } else if (profile.tag.toString() == "12") {
                txt_chane_name.setText(R.string.neighbour_peyer)
            }
            // This is a first pass; the profile_other block below sets the final visibility when
            // that table has a row.
            if (marital_status.tag.toString() != "1") {
                line_child_details.visibility = View.VISIBLE
                line_is_child.visibility = View.VISIBLE
            }


            // Division is only shown for religion id 18
            if (religin.tag.toString() == "18") {
                line_division.visibility = View.VISIBLE
                val divisionCursor = mydatabase!!.rawQuery(
                    "select * from profile_division where userid=?", arrayOf(
                        sp.getString(requireContext(), "user_id").toString()
                    )
                )
                // Fills division only if a row exists; otherwise the row is visible but empty.
                if (divisionCursor.count != 0) {
                    divisionCursor.moveToFirst()
                    division.text = divisionCursor.getString(divisionCursor.getColumnIndexOrThrow("division"))
                    division.tag = divisionCursor.getString(divisionCursor.getColumnIndexOrThrow("division_id"))
                }
                divisionCursor.close()
            } else {
                line_division.visibility = View.GONE
            }


        }
        c.close()

        c = mydatabase!!.rawQuery(
            "select * from profile_extra where userid=?", arrayOf(
                sp.getString(requireContext(), "user_id").toString()
            )
        )
        if (c.count != 0) {
            c.moveToFirst()
            creator_name.setText(c.getString(c.getColumnIndexOrThrow("creator_name")))
        }
        c.close()

        c = mydatabase!!.rawQuery(
            "select * from profile_other where userid=?", arrayOf(
                sp.getString(requireContext(), "user_id").toString()
            )
        )
        // Marital tag "1" hides both child rows. Otherwise the stored answer is restored, and the
        // details box is shown and filled only for is_child tag "1".
        if (c.count != 0) {
            c.moveToFirst()
            if (marital_status.tag.toString() == "1") {
                line_child_details.visibility = View.GONE
                line_is_child.visibility = View.GONE
            } else {

                line_is_child.visibility = View.VISIBLE
                is_child.text = c.getString(c.getColumnIndexOrThrow("is_child"))
                is_child.tag = c.getString(c.getColumnIndexOrThrow("is_child_id"))
                if (is_child.tag.toString() == "1") {
                    line_child_details.visibility = View.VISIBLE
                    child_details.text =
                        c.getString(c.getColumnIndexOrThrow("child_details"))
                } else {
                    line_child_details.visibility = View.GONE
                }
            }
        }
        c.close()
        creator_name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {


            }
        })
        // Continue does nothing but show a toast without a network connection. Otherwise it
        // validates with edit as check_vaild and passes the tapped view so its window token can
        // hide the keyboard.
        con.setOnClickListener { view ->
            if (Mat_Utils.isNetworkAvailable(requireContext())) {
                click_function(
                    requireContext(), edit, view
                )
            } else {
                ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
            }
        }
    }




    /**
     * Writes the picked row into the field recorded in view_view. The id is found as
     * temp_id[getItemId(i)]; ArrayAdapter's item id equals the position, so it indexes the
     * filtered id list. Several fields reset the fields that depend on them. Every pick ends by
     * clearing the search, closing the drawer and hiding the keyboard.
     */
    private fun onItemClick(adapterView: AdapterView<*>?, view: View, i: Int, j: Long) {

        // Choosing whom the profile is for clears name, sets the name label and presets gender:
        // tags 2 and 4 get male with "1", tags 3 and 5 get female with "2", and tags 1, 6, 7, 12
        // and any other tag clear it.
        if (view_view == step_view.findViewById<View>(R.id.profile)) {

            profile.text = data_adapter.getItem(i)
            profile.tag = temp_id[data_adapter.getItemId(i).toInt()]
            name.setText("")

            if (temp_id[data_adapter.getItemId(i).toInt()].toString() == "1") {
                txt_chane_name.setText(R.string.enathu_peyar)
                gender.setText("")
                gender.tag = ""

                // Name was emptied just above, so choosing tag "1" always copies creator_name into
                // name.
                if (name.length() == 0) {
                    name.setText(creator_name.text.toString())
                }
            } else if (temp_id[data_adapter.getItemId(i).toInt()].toString() == "2") {
                txt_chane_name.setText(R.string.magan_peyer)
                gender.text = resources.getString(R.string.male)
                gender.tag = "1"
            } else if (temp_id[data_adapter.getItemId(i).toInt()].toString() == "3") {
                txt_chane_name.setText(R.string.magal_peyer)
                gender.text = resources.getString(R.string.female)
                gender.tag = "2"
            } else if (temp_id[data_adapter.getItemId(i).toInt()].toString() == "4") {
                txt_chane_name.setText(R.string.sakotharan_peyer)
                gender.text = resources.getString(R.string.male)
                gender.tag = "1"
            } else if (temp_id[data_adapter.getItemId(i).toInt()].toString() == "5") {
                txt_chane_name.setText(R.string.sakotharari_peyer)
                gender.text = resources.getString(R.string.female)
                gender.tag = "2"
            } else if (temp_id[data_adapter.getItemId(i).toInt()].toString() == "6") {
                txt_chane_name.setText(R.string.uravinar_peyer)
                gender.text = ""
                gender.tag = ""
            } else if (temp_id[data_adapter.getItemId(i).toInt()].toString() == "7") {
                txt_chane_name.setText(R.string.nanbar_peyer)
                gender.text = ""
                gender.tag = ""
            } else if (temp_id[data_adapter.getItemId(i).toInt()].toString() == "12") {
                txt_chane_name.setText(R.string.neighbour_peyer)
                gender.text = ""
                gender.tag = ""
            } else {
                // For any tag without a fixed label, the label is built from the chosen profile
                // text followed by the profile_name string.
                txt_chane_name.setText(
                    StringBuilder().append(profile.text.toString())
                        .append(resources.getString(R.string.profile_name)).toString()
                )
                gender.text = ""
                gender.tag = ""
            }

        } else if (view_view == step_view.findViewById<View>(R.id.gender)) {

            // Changing gender blanks the date of birth, because the year list offered in onClick
            // depends on the gender tag.
            gender.text = data_adapter.getItem(i)
            gender.tag = temp_id[data_adapter.getItemId(i).toInt()]
            date.text = ""
            month.text = ""
            year.text = ""

        } else if (view_view == step_view.findViewById<View>(R.id.marital_status)) {

            marital_status.text = data_adapter.getItem(i)
            marital_status.tag = temp_id[data_adapter.getItemId(i).toInt()]
            // Both branches clear the child answer. Tag "1" hides both child rows; any other tag
            // shows the question but keeps the details box hidden until an answer is picked.
            if (marital_status.tag.toString() == "1") {
                line_is_child.visibility = View.GONE
                line_child_details.visibility = View.GONE
                child_details.text = ""
                is_child.text = ""
                is_child.tag = ""
            } else {
                line_is_child.visibility = View.VISIBLE
                line_child_details.visibility = View.GONE
                child_details.text = ""
                is_child.text = ""
                is_child.tag = ""
            }

        } else if (view_view == step_view.findViewById<View>(R.id.is_child)) {

            is_child.text = data_adapter.getItem(i)
            is_child.tag = temp_id[data_adapter.getItemId(i).toInt()]
            // Only tag "1" opens the details box; either way the old details text is cleared.
            if (is_child.tag.toString() == "1") {
                line_child_details.visibility = View.VISIBLE
                child_details.text = ""
            } else {
                line_child_details.visibility = View.GONE
                child_details.text = ""
            }

        } else if (view_view == step_view.findViewById<View>(R.id.mother)) {

            mother.text = data_adapter.getItem(i)
            mother.tag = temp_id[data_adapter.getItemId(i).toInt()]

        } else if (view_view == step_view.findViewById<View>(R.id.caste)) {

            caste.text = data_adapter.getItem(i)
            caste.tag = temp_id[data_adapter.getItemId(i).toInt()]

        } else if (view_view == step_view.findViewById<View>(R.id.date)) {

            date.text = data_adapter.getItem(i)
            date.tag = temp_id[data_adapter.getItemId(i).toInt()]

        } else if (view_view == step_view.findViewById<View>(R.id.month)) {

            // The list item ends with a 5-character suffix that is not shown
            month.text = data_adapter.getItem(i)!!.substring(
                0, data_adapter.getItem(i)!!.length - 5
            )
            // The item "Mar - 03" is 8 characters long, so text keeps the first 3 ("Mar") and the
            // tag keeps 3.
            month.tag = temp_id[data_adapter.getItemId(i).toInt()]

        } else if (view_view == step_view.findViewById<View>(R.id.year)) {

            // Unless extra_filed is "show", the chosen year toggles step four's other-caste row.
            // It is shown, with its selection and text cleared, when the current year minus the
            // chosen year exceeds 30; a difference of exactly 30 hides it.
            year.text = data_adapter.getItem(i)
            year.tag = temp_id[data_adapter.getItemId(i).toInt()]
            if (extra_filed == null || extra_filed != "show") {
                line_other_caste.visibility = View.GONE
                if (year != null && year.text != "") {
                    val year = Calendar.getInstance().get(Calendar.YEAR)
                    if (year - data_adapter.getItem(i)!!.toInt() > 30) {
                        line_other_caste.visibility = View.VISIBLE
                        hod_inter.clear()
                        caste_prefrence.text = ""
                    } else {
                        line_other_caste.visibility = View.GONE
                    }
                }
            }

        } else if (view_view == step_view.findViewById<View>(R.id.division)) {

            division.text = data_adapter.getItem(i)
            division.tag = temp_id[data_adapter.getItemId(i).toInt()]

        } else if (view_view == step_view.findViewById<View>(R.id.religin)) {

            // A new religion blanks caste in the view and in the profile table, and blanks
            // division in the database, before the tag decides which rows to show.
            religin.text = data_adapter.getItem(i)
            religin.tag = temp_id[data_adapter.getItemId(i).toInt()]

            caste.text = ""
            caste.tag = ""

            var c = mydatabase!!.rawQuery(
                "select * from profile where userid=\'" + sp.getString(
                    requireContext(), "user_id"
                ) + "\'", null
            )
            if (c.count != 0) {
                mydatabase!!.execSQL(
                    "Update profile set caste=\'\',caste_id=\'\' where userid=\'" + sp.getString(
                        requireContext(), "user_id"
                    ) + "\'"
                )
            }
            c.close()

            c = mydatabase!!.rawQuery(
                "select * from profile_division where userid=\'" + sp.getString(
                    requireContext(), "user_id"
                ) + "\'", null
            )
            if (c.count != 0) {
                mydatabase!!.execSQL(
                    "Update profile_division set division=\'\',division_id=\'\' where userid=\'" + sp.getString(
                        requireContext(), "user_id"
                    ) + "\'"
                )
            }
            c.close()

            // Every tag other than "1", including "18", hides step two's horoscope rows, clears
            // their values in the views and in profile_two, and deletes the stored horoscope
            // files. Tag "18" also shows the division row.
            if (religin.tag.toString() != "1") {

                if (religin.tag.toString() == "18") {
                    line_division.visibility = View.VISIBLE
                    division.text = ""
                    division.tag = ""
                } else {
                    line_division.visibility = View.GONE
                    division.text = ""
                    division.tag = ""
                }

                txt_horo.visibility = View.GONE
                line_sub_caste.visibility = View.GONE
                line_gothram.visibility = View.GONE
                liner_having_dosam.visibility = View.GONE
                line_zodic.visibility = View.GONE
                line_star.visibility = View.GONE
                line_having.visibility = View.GONE
                sub_caste.setText("")
                gothram.setText("")
                dhosam.text = ""
                dhosam.tag = ""
                active.clear()
                rasi.text = ""
                rasi.tag = ""
                having_dhosam.text = ""
                having_dhosam.tag = ""

                // The profile_two update runs only when the user already has a row there.
                var c2 = mydatabase!!.rawQuery(
                    "select * from profile_two where userid=\'" + sp.getString(
                        requireContext(), "user_id"
                    ) + "\'", null
                )
                if (c2.count != 0) {
                    mydatabase!!.execSQL(
                        "Update profile_two set sub_caste=\'\',gothram=\'\',rasi=\'\',natchathiram=\'\',having_dhosam=\'\',dhosam=\'\' ,rasi_id=\'\',natchathiram_id=\'\',having_dhosam_id=\'\',dhosam_id=\'\' where userid=\'" + sp.getString(
                            requireContext(), "user_id"
                        ) + "\'"
                    )
                }
                c2.close()

                line_horo_image.visibility = View.GONE
                txt_horo_image.visibility = View.GONE

                // Remove any stored horoscope images
                File(
                    requireContext().filesDir.toString()
                            + "/Brinoria_Matrimony/Horoscope"
                ).let { dr ->
                    if (dr.isDirectory) {
                        // Deletes only plain entries directly inside the horoscope folder under
                        // the app's files directory. A missing folder fails isDirectory, and a
                        // null listing skips the loop.
                        dr.list()
                            ?.forEach { children ->
                                File(dr, children).delete()
                            }
                    }
                }
            } else {

                // Tag "1" shows all horoscope rows and hides and blanks division in the view and
                // the database.
                line_horo_image.visibility = View.VISIBLE
                txt_horo_image.visibility = View.VISIBLE
                txt_horo.visibility = View.VISIBLE
                line_sub_caste.visibility = View.VISIBLE
                line_gothram.visibility = View.VISIBLE
                line_zodic.visibility = View.VISIBLE
                line_star.visibility = View.VISIBLE
                line_having.visibility = View.VISIBLE

                line_division.visibility = View.GONE
                division.text = ""
                division.tag = ""

                c = mydatabase!!.rawQuery(
                    "select * from profile_division where userid=\'" + sp.getString(
                        requireContext(), "user_id"
                    ) + "\'", null
                )
                if (c.count != 0) {
                    mydatabase!!.execSQL(
                        "Update profile_division set division=\'\',division_id=\'\' where userid=\'" + sp.getString(
                            requireContext(), "user_id"
                        ) + "\'"
                    )
                }
                c.close()
            }
        }
        // Clearing the search fires its watcher with "", which every label contains, so temp_id is
        // rebuilt from crt_id and the full list is restored before the drawer closes.
        search_bar!!.setText("")
        drawer!!.closeDrawer(GravityCompat.END)
        Mat_Utils.hideKeyboardFrom(
            requireContext(), listView
        )
    }

    // Resets the stored filter preferences of the current user to their defaults
    private fun pref_data_insert(context: Context, table: String) {
        // Like filter_data_insert, emptiness is checked over the whole table: an empty table gets
        // a new row with ID, and otherwise the row whose ID equals the user id is updated. Ids are
        // written as "", unlike the "[0]" used in the filter tables.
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

    /**
     * Disables Continue, shows a non-cancellable dialog, then builds and sends a multipart
     * registration form on a new thread. The outcome returns to the calling thread through
     * StepOneUploadHandler and StepOneUploadListener.
     */
    private fun upload() {
        con.setClickable(false)
        progressDialog = ProgressDialog(requireContext())

        if (load != 0) {
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            progressDialog.max = 100
        }
        progressDialog.setMessage("Uploading wait for few minutes... ")
        progressDialog.setCancelable(false)
        progressDialog.show()

        // The handler is bound to the Looper of the calling thread. Looper.myLooper() is null on a
        // thread without a Looper, and !! then throws; the click path calls this from the Continue
        // listener.
        val mHandler: Handler = StepOneUploadHandler(this, Looper.myLooper()!!)
        object : Thread() {
            override fun run() {
                val url = Mat_Utils.URL_MAIN
                // The query string carries app_via from the manifest metadata, the stored v_code
                // and a fixed lib_v_code.
                val url1 = url + "?app_via=" + Mat_Utils.getOtherAppContentFromMetaData(requireContext()) +
                        "&v_code=" + sp.getString(requireContext(), "v_code") + "&lib_v_code=13"
                try {
                    val multipart = MultipartUploader(URL(url1))
                    multipart.addFormField("action", "register")
                    multipart.addFormField("user_id", "" + sp.getString(requireContext(), "user_id"))
                    multipart.addFormField("primary[profile_for]", "" + profile.tag)
                    // The name is cleaned with the same character class as in local_data_save, so
                    // the server and the local row receive the same text.
                    multipart.addFormField("primary[name]", "" + Pattern.compile("[-+^:,'0-9]").matcher(Companion.name.text.toString()).replaceAll(""))
                    multipart.addFormField("primary[gender]", "" + gender.tag)
                    // The date of birth is built from display texts: year, then the month
                    // abbreviation such as "Mar", then the day such as "05".
                    multipart.addFormField("primary[dob]", year.text.toString() + "-" + month.text + "-" + date.text)
                    multipart.addFormField("primary[mobile1]", "" + mobile.text)
                    // The trim drops leading and trailing characters at or below the space
                    // character from the caste id.
                    multipart.addFormField("primary[caste]", "" + caste.tag.toString().trim { it <= ' ' })
                    multipart.addFormField("primary[mother_tongue]", "" + mother.tag)
                    multipart.addFormField("primary[marital_status]", "" + marital_status.tag)
                    multipart.addFormField("primary[religion]", "" + religin.tag)
                    multipart.addFormField("primary[creator_name]", "" + Pattern.compile("[-+^:,'0-9]").matcher(creator_name.text.toString()).replaceAll(""))
                    multipart.addFormField("primary[mobile2]", "" + alter_mobile.text)
                    multipart.addFormField("primary[email]", "")
                    multipart.addFormField("primary[app_via]", Mat_Utils.getOtherAppContentFromMetaData(requireContext())!!)
                    multipart.addFormField("primary[v_code]", sp.getString(requireContext(), "v_code")!!)
                    // For marital tag other than "1", is_child is sent, and child_info carries the
                    // cleaned, trimmed details only when is_child tag is "1" and "" otherwise. For
                    // tag "1", is_child is empty and no child_info field is added.
                    if (marital_status.tag.toString() != "1") {
                        multipart.addFormField("secondary[is_child]", is_child.getTag().toString())
                        multipart.addFormField("secondary[child_info]", if (is_child.getTag().toString() != "1") "" else "" + Pattern.compile("[-+^:,']").matcher(child_details.getText().toString()).replaceAll("").trim { it <= ' ' })
                    } else {
                        multipart.addFormField("secondary[is_child]", "")
                    }
                    if (via == "edit_ok") multipart.addFormField("step", "edit")
                    else multipart.addFormField("step", "1")
                    multipart.addFormField("vcode", "" + sp.getString(requireContext(), "version"))
                    // Division is sent only for religion tag "18", matching the only case in which
                    // click_function requires it.
                    if (religin.tag.toString() == "18") {
                        multipart.addFormField("primary[division]", "" + division.tag)
                    }
                    // edit_complete is added only when the first entry of
                    // Mat_Match_List_New.get_fragments has acStatus "active".
                    if (Mat_Match_List_New.get_fragments[0].acStatus != null && Mat_Match_List_New.get_fragments[0].acStatus == "active") {
                        multipart.addFormField("edit_complete", "1")
                    }

                    multipart.finish(StepOneUploadListener())
                } catch (ignored: Exception) {
                    mHandler.post {
                        progressDialog.dismiss()
                        con.setClickable(true)
                        Toast.makeText(con.context, R.string.some_think, Toast.LENGTH_SHORT).show()
                    }
                    return
                }
                // Sent only when the upload did not throw; a failure is reported above instead.
                mHandler.sendEmptyMessage(0)
            }
        }.start()
    }


    /**
     * Loads the list named by name from the server into data_list, crt_id and temp_id, then shows
     * it in the drawer. caste and division send the religion tag as religionid, and religion asks
     * for all religions. The lists are cleared before the request, and view_view stays disabled
     * until a callback runs.
     */
    fun assign_data_array(name: String) {
        if (Mat_Utils.isNetworkAvailable(requireContext())) {
            val progressDialog = ProgressDialog(requireContext())
            progressDialog.setCancelable(false)
            progressDialog.setMessage(resources.getString(R.string.loading))
            progressDialog.show()
            view_view.setClickable(false)
            data_list.clear()
            temp_id.clear()
            crt_id.clear()
            val getFilled = Mat_ServerInstance.retrofit_master!!.create(Get_Details_Api::class.java)

            val params = HashMap<String, String>()
            params["action"] = name
            params["user_id"] = "" + sp.getString(requireContext(), "user_id")
            if (name == "caste" || name == "division") {
                params["religionid"] = "" + religin.tag
            }
            if (name == "religion") {
                params["all_relegion"] = "1"
            }
            Log.e("Response", "" + params)
            // Both callbacks close the loading dialog and re-enable view_view; only onResponse
            // touches the list and the drawer.
            getFilled.getFiled(13, Mat_Utils.lang_code, params).enqueue(object : Callback<List<Mat_Get_Filed_Values?>> {
                override fun onFailure(call: Call<List<Mat_Get_Filed_Values?>>, t: Throwable) {
                    progressDialog.dismiss()
                    Toast.makeText(requireContext(), R.string.some_think, Toast.LENGTH_SHORT).show()
                    view_view.setClickable(true)
                }

                override fun onResponse(call: Call<List<Mat_Get_Filed_Values?>>, response: Response<List<Mat_Get_Filed_Values?>>) {
                    val body: List<Mat_Get_Filed_Values?>? = response.body()
                    if (body != null && body.isNotEmpty()) {
                        // Only the first element's status is checked. Every element then needs a
                        // non-null display and id, or !! throws.
                        if (body[0]!!.status == "success") {
                            for (i in body.indices) {
                                data_list.add(body[i]!!.display!!)
                                crt_id.add(body[i]!!.id!!)
                                temp_id.add(body[i]!!.id!!)
                            }
                        }
                    }
                    // The adapter is rebuilt even when the body was empty or not successful, which
                    // shows an empty list.
                    data_adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, data_list)
                    listView.setAdapter(data_adapter)
                    listView.visibility = View.VISIBLE
                    no_match.visibility = View.GONE
                    line_extra.visibility = View.GONE
                    search_bar!!.setText("")
                    // The drawer is toggled rather than always opened, so a request finished while
                    // it is already open closes it.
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
            ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
        }
    }



    /**
     * Validates the form in a fixed order and shows one toast at the first failure: creator name,
     * profile, name, gender, day, month and year, alternate number, mobile, marital status, the
     * child answers for marital tags other than "1", mother tongue, religion, caste, and division
     * for religion "18". When every check passes, it saves locally if check_vaild is non-null and
     * not "yes", then uploads.
     */
    fun click_function(context: Context, check_vaild: String?, this_view: View?) {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // this_view must be non-null; its window token is used to hide the keyboard.
        inputMethodManager.hideSoftInputFromWindow(this_view!!.windowToken, 0)
        if (!creator_name.text.toString().trim { it <= ' ' }.isEmpty()) {

            // "Not Specify" counts as unchosen here, as it does for gender, marital status, mother
            // tongue, religion and caste.
            if (profile.text.isEmpty() || profile.text == "Not Specify")
            {
                ToastHelper.showResource(context, R.string.choose_creator).show()
            } else if (!name.text.toString().trim { it <= ' ' }.isEmpty()) {
                if (!gender.text.isEmpty()) {
                    if (gender.text == "Not Specify") {
                        ToastHelper.showResource(context, R.string.choose_gender).show()
                    } else {
                        // All three parts empty gives one date-of-birth message; otherwise the
                        // first missing part, day then month then year, is reported. The "Date",
                        // "Month" and "Year" texts count as missing.
                        if (date.text.isEmpty() && month.text.isEmpty() && year.text.isEmpty()) {
                            ToastHelper.showResource(context, R.string.choose_date_of_birth).show()
                        } else if (date.text.isEmpty() || date.text == "Date") {
                            ToastHelper.showResource(context, R.string.choose_date).show()
                        } else if (month.text.isEmpty() || month.text == "Month") {
                            ToastHelper.showResource(context, R.string.choose_month).show()
                        } else if (year.text.isEmpty() || year.text == "Year") {
                            ToastHelper.showResource(context, R.string.choose_year).show()
                        } else if (!alter_mobile.text.toString().trim { it <= ' ' }.isEmpty() && alter_mobile.text.toString()
                                .replace("[^0-9 +]".toRegex(), "") == mobile.text.toString()
                        ) {
                            // For example, an alternate entry "12-34" becomes "1234" and is
                            // rejected when mobile reads "1234".
                            ToastHelper.showResource(requireContext(), R.string.same_number).show()
                        } else if (mobile.length() != 0 && mobile.length() == 10
                        ) {
                            // Reached only when the mobile text is exactly 10 characters; any
                            // other length shows the valid-number toast.
                            if (marital_status.text != "Not Specify" && !marital_status.text.isEmpty()) {
                                // Marital tag "1" skips the child questions entirely.
                                if (marital_status.tag.toString() == "1") {
                                    if (mother.text != "Not Specify" && !mother.text.isEmpty()
                                    ) {
                                        if (religin.text != "Not Specify" && !religin.text.isEmpty()
                                        ) {
                                            if (caste.text != "Not Specify" && !caste.text.isEmpty()
                                            ) {
                                                if (religin.tag.toString() == "18") {
                                                    if (division.text.isEmpty()) {
                                                        ToastHelper.showResource(context, R.string.choose_division).show()
                                                    } else {
                                                        // The local save is skipped only when check_vaild is
                                                        // null or "yes"; the "" default from onCreateView
                                                        // saves.
                                                        if ((check_vaild != null) && (check_vaild != "yes")) {
                                                            local_data_save(context)
                                                        }
                                                        upload()
                                                    }
                                                } else {
                                                    if ((check_vaild != null) && (check_vaild != "yes")) {
                                                        local_data_save(context)
                                                    }
                                                    upload()
                                                }
                                            } else {
                                                ToastHelper.showResource(context, R.string.choose_caste).show()
                                            }
                                        } else {
                                            ToastHelper.showResource(context, R.string.choose_religion).show()
                                        }
                                    } else {
                                        ToastHelper.showResource(context, R.string.choose_mother_tongue).show()
                                    }
                                } else {
                                    // An empty is_child text means the child question was not
                                    // answered.
                                    if (is_child.text.toString() != "") {

                                        // This branch compares the display text "Yes", while
                                        // visibility elsewhere uses tag "1". Details need at least
                                        // one letter or digit to pass.
                                        if (is_child.text.toString() == "Yes") {
                                            if (child_details.text.toString().replace("[^0-9a-zA-Z]".toRegex(), "")
                                                    .trim { it <= ' ' }.isEmpty()) {
                                                ToastHelper.showShort(context, "Enter Child Details").show()
                                            } else if (mother.text != "Not Specify" && !mother.text.isEmpty()
                                            ) {
                                                if (religin.text != "Not Specify" && !religin.text.isEmpty()
                                                ) {
                                                    if (caste.text != "Not Specify" && !caste.text.isEmpty()
                                                    ) {
                                                        if (religin.tag.toString() == "18") {
                                                            if (division.text.isEmpty()) {
                                                                ToastHelper.showResource(context, R.string.choose_division).show()
                                                            } else {
                                                                if ((check_vaild != null) && (check_vaild != "yes")) {
                                                                    local_data_save(context)
                                                                }
                                                                upload()
                                                            }
                                                        } else {
                                                            if ((check_vaild != null) && (check_vaild != "yes")) {
                                                                local_data_save(context)
                                                            }
                                                            upload()
                                                        }
                                                    } else {
                                                        ToastHelper.showShort(context, "Choose Caste").show()
                                                    }
                                                } else {
                                                    ToastHelper.showShort(context, "Choose Religion").show()
                                                }
                                            } else {
                                                ToastHelper.showShort(context, "Choose Mother Tongue").show()
                                            }
                                        } else {
                                            if (mother.text != "Not Specify" && !mother.text.isEmpty()
                                            ) {
                                                if (religin.text != "Not Specify" && !religin.text.isEmpty()
                                                ) {
                                                    if (caste.text != "Not Specify" && !caste.text.isEmpty()
                                                    ) {
                                                        if (religin.tag.toString() == "18") {
                                                            if (division.text.isEmpty()) {
                                                                ToastHelper.showResource(context, R.string.choose_division).show()
                                                            } else {
                                                                if ((check_vaild != null) && (check_vaild != "yes")) {
                                                                    local_data_save(context)
                                                                }
                                                                upload()
                                                            }
                                                        } else {
                                                            if ((check_vaild != null) && (check_vaild != "yes")) {
                                                                local_data_save(context)
                                                            }
                                                            upload()
                                                        }
                                                    } else {
                                                        ToastHelper.showResource(context, R.string.choose_caste).show()
                                                    }
                                                } else {
                                                    ToastHelper.showResource(context, R.string.choose_religion).show()
                                                }
                                            } else {
                                                ToastHelper.showResource(context, R.string.choose_mother_tongue).show()
                                            }
                                        }
                                    } else {
                                        ToastHelper.showResource(context, R.string.choose_chaild).show()
                                    }
                                }
                            } else {
                                ToastHelper.showResource(context, R.string.choose_marital).show()
                            }
                        } else {
                            ToastHelper.showResource(context, R.string.choose_valid_number).show()
                        }
                    }
                } else {
                    ToastHelper.showResource(context, R.string.choose_gender).show()
                }
            // Name is empty: the toast depends on whose name is being asked for
            } else if (PrefReader.changeNameEquals(Companion, "\u0b8e\u0ba9\u0ba4\u0bc1 \u0baa\u0bc6\u0baf\u0bb0\u0bcd *")
                || PrefReader.changeNameEquals(Companion, "My name is *")
                || PrefReader.changeNameEquals(Companion, "\u0c2e\u0c40 \u0c2a\u0c47\u0c30\u0c41 *")
            ) {
                // Each branch matches the name label against three fixed strings through
                // PrefReader.changeNameEquals; a label matching none of them falls to the generic
                // enter-name toast.
                ToastHelper.showResource(context, R.string.enter_name).show()
            } else if (PrefReader.changeNameEquals(Companion, "\u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0bae\u0b95\u0ba9\u0bbf\u0ba9\u0bcd \u0baa\u0bc6\u0baf\u0bb0\u0bcd *")
                || PrefReader.changeNameEquals(Companion, "Your son`s name *")
                || PrefReader.changeNameEquals(Companion, "\u0c2e\u0c40 \u0c15\u0c4a\u0c21\u0c41\u0c15\u0c41 \u0c2a\u0c47\u0c30\u0c41 *")
            ) {
                ToastHelper.showResource(context, R.string.enter_magan).show()
            } else if (PrefReader.changeNameEquals(Companion, "\u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0bae\u0b95\u0bb3\u0bbf\u0ba9\u0bcd \u0baa\u0bc6\u0baf\u0bb0\u0bcd *")
                || PrefReader.changeNameEquals(Companion, "Your daughter`s name *")
                || PrefReader.changeNameEquals(Companion, "\u0c2e\u0c40 \u0c15\u0c41\u0c2e\u0c3e\u0c30\u0c4d\u0c24\u0c46 \u0c2a\u0c47\u0c30\u0c41 *")
            ) {
                ToastHelper.showResource(context, R.string.enter_magal).show()
            } else if (PrefReader.changeNameEquals(Companion, "\u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0b9a\u0b95\u0bcb\u0ba4\u0bb0\u0ba9\u0bbf\u0ba9\u0bcd \u0baa\u0bc6\u0baf\u0bb0\u0bcd *")
                || PrefReader.changeNameEquals(Companion, "Your brother`s name *")
                || PrefReader.changeNameEquals(Companion, "\u0c2e\u0c40 \u0c38\u0c4b\u0c26\u0c30\u0c41\u0c21\u0c41 \u0c2a\u0c47\u0c30\u0c41 *")
            ) {
                ToastHelper.showResource(context, R.string.enter_sakotharan).show()
            } else if (PrefReader.changeNameEquals(Companion, "\u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0b9a\u0b95\u0bcb\u0ba4\u0bb0\u0bbf\u0baf\u0bbf\u0ba9\u0bcd \u0baa\u0bc6\u0baf\u0bb0\u0bcd *")
                || PrefReader.changeNameEquals(Companion, "Your sister`s name *")
                || PrefReader.changeNameEquals(Companion, "\u0c2e\u0c40 \u0c38\u0c4b\u0c26\u0c30\u0c3f \u0c2a\u0c47\u0c30\u0c41 *")
            ) {
                ToastHelper.showResource(context, R.string.enter_sakothari).show()
            } else if (PrefReader.changeNameEquals(Companion, "\u0bb5\u0bb0\u0ba9\u0bcd \u0ba4\u0bc7\u0b9f\u0bc1\u0bae\u0bcd \u0b89\u0bb1\u0bb5\u0bbf\u0ba9\u0bb0\u0bbf\u0ba9\u0bcd \u0baa\u0bc6\u0baf\u0bb0\u0bcd *")
                || PrefReader.changeNameEquals(Companion, "Relative name *")
                || PrefReader.changeNameEquals(Companion, "\u0c2c\u0c02\u0c27\u0c41\u0c35\u0c41 \u0c2a\u0c47\u0c30\u0c41 *")
            ) {
                ToastHelper.showResource(context, R.string.enter_relative).show()
            } else if (PrefReader.changeNameEquals(Companion, "\u0bb5\u0bb0\u0ba9\u0bcd \u0ba4\u0bc7\u0b9f\u0bc1\u0bae\u0bcd \u0ba8\u0ba3\u0bcd\u0baa\u0bb0\u0bbf\u0ba9\u0bcd \u0baa\u0bc6\u0baf\u0bb0\u0bcd *")
                || PrefReader.changeNameEquals(Companion, "Friend name *")
                || PrefReader.changeNameEquals(Companion, "\u0c38\u0c4d\u0c28\u0c47\u0c39\u0c3f\u0c24\u0c41\u0c32 \u0c2a\u0c47\u0c30\u0c41 *")
            ) {
                ToastHelper.showResource(context, R.string.enter_frnd).show()
            } else {
                ToastHelper.showResource(context, R.string.enter_the_name).show()
            }
        } else {
            ToastHelper.showResource(context, R.string.enter_name).show()
        }
    }


    /**
     * Shown in place of a selection list when edit_status is "no". It requests contact details
     * with action get_contact_details_v1 and hands the loading dialog to StepOneDialogCallback
     * with the call.
     */
    fun dia_log() {
        val progressDialog = ProgressDialog(requireContext())
        progressDialog.setCancelable(false)
        progressDialog.setMessage(resources.getString(R.string.loading))
        progressDialog.show()
        val map = HashMap<String, String>()
        map["action"] = "get_contact_details_v1"

        val get_details_api = Mat_ServerInstance.createService(Get_Details_Api::class.java)
        val lang_code = Mat_Utils.lang_code
        val v_code = PrefReader.readPrefFromStepOneFragment(this, "requireContext()", sp, "v_code")
        val get_customer_care = get_details_api.getCustomer_Care(
            13,
            lang_code,
            v_code,
            Mat_Utils.getOtherAppContentFromMetaData(requireContext()),
            map
        )
        get_customer_care.enqueue(StepOneDialogCallback(progressDialog, this))
    }





    /**
     * Records the tapped view and shows the first panel. The profile, religion, caste, division,
     * gender, date, month and year selectors first read edit_status: "no" opens dia_log, while
     * null, any other value or a missing profile row opens the list. Marital status, is_child and
     * mother tongue always open their lists.
     */
    override fun onClick(view: View) {
        view_view = view
        second.visibility = View.GONE
        first.visibility = View.VISIBLE
        Mat_Utils.hideKeyboardFrom(requireContext(), view_view)
        if (view == step_view.findViewById<View>(R.id.religin)) {

            // The search bar is shown only for lists long enough to need it; profile, gender,
            // marital status and is_child hide it.
            search_bar!!.visibility = View.VISIBLE
            val checkProfileCursor = mydatabase!!.rawQuery(
                "select * from profile where userid='" + sp.getString(requireContext(), "user_id") + "'",
                null
            )

            if (checkProfileCursor.count != 0) {
                checkProfileCursor.moveToFirst()
                val editStatus: String? =
                    checkProfileCursor.getString(checkProfileCursor.getColumnIndexOrThrow("edit_status"))
                if (editStatus == null) {

                    assign_data_array("religion")
                    nav_title.setText(R.string.religion)

                } else {

                    if (checkProfileCursor.getString(checkProfileCursor.getColumnIndexOrThrow("edit_status")) == "no") {
                        dia_log()
                    } else {
                        assign_data_array("religion")
                        nav_title.setText(R.string.religion)
                    }
                }
            } else {
                assign_data_array("religion")
                nav_title.setText(R.string.religion)
            }


            checkProfileCursor.close()

        } else if (view == step_view.findViewById<View>(R.id.profile)) {

            search_bar!!.visibility = View.GONE
            val checkProfileCursor = mydatabase!!.rawQuery(
                "select * from profile where userid='" + sp.getString(requireContext(), "user_id") + "'",
                null
            )

            if (checkProfileCursor.count != 0) {

                checkProfileCursor.moveToFirst()
                val editStatus: String? =
                    checkProfileCursor.getString(checkProfileCursor.getColumnIndexOrThrow("edit_status"))

                if (editStatus == null) {

                    assign_data_array("profile_for")
                    nav_title.setText(R.string.profile_create_one)

                } else {
                    if (checkProfileCursor.getString(checkProfileCursor.getColumnIndexOrThrow("edit_status")) == "no") {
                        dia_log()
                    } else {
                        assign_data_array("profile_for")
                        nav_title.setText(R.string.profile_create_one)
                    }
                }
            } else {
                assign_data_array("profile_for")
                nav_title.setText(R.string.profile_create_one)
            }

            checkProfileCursor.close()

        } else if (view == step_view.findViewById<View>(R.id.marital_status)) {

            assign_data_array("marital_status")
            nav_title.setText(R.string.maritial_status)
            search_bar!!.visibility = View.GONE

        } else if (view == step_view.findViewById<View>(R.id.is_child)) {

            assign_data_array("is_child")
            nav_title.setText(R.string.child_info)
            search_bar!!.visibility = View.GONE

        } else if (view == step_view.findViewById<View>(R.id.mother)) {

            assign_data_array("mother_tongue")
            nav_title.setText(R.string.mother_tougue)
            search_bar!!.visibility = View.VISIBLE

        } else if (view == step_view.findViewById<View>(R.id.caste)) {

            search_bar!!.visibility = View.VISIBLE
            val checkProfileCursor = mydatabase!!.rawQuery(
                "select * from profile where userid='" + sp.getString(requireContext(), "user_id") + "'",
                null
            )

            if (checkProfileCursor.count != 0) {
                checkProfileCursor.moveToFirst()
                val editStatus: String? =
                    checkProfileCursor.getString(checkProfileCursor.getColumnIndexOrThrow("edit_status"))
                if (editStatus == null) {

                    // A religion must be chosen first, because the caste request sends the
                    // religion tag.
                    if (religin.text.length != 0) {
                        assign_data_array("caste")
                        nav_title.setText(R.string.caste)

                    } else {
                        ToastHelper.showShort(requireContext(), "Select Religion").show()
                    }
                } else {

                    if (checkProfileCursor.getString(checkProfileCursor.getColumnIndexOrThrow("edit_status")) == "no") {
                        dia_log()
                    } else {

                        if (religin.text.length != 0) {
                            assign_data_array("caste")
                            nav_title.setText(R.string.caste)
                        } else {
                            ToastHelper.showShort(requireContext(), "Select Religion").show()
                        }
                    }
                }
            } else {
                if (religin.text.length != 0) {
                    assign_data_array("caste")
                    nav_title.setText(R.string.caste)
                } else {
                    ToastHelper.showShort(requireContext(), "Select Religion").show()
                }
            }

            checkProfileCursor.close()


        } else if (view == step_view.findViewById<View>(R.id.division)) {

            search_bar!!.visibility = View.VISIBLE
            val checkProfileCursor = mydatabase!!.rawQuery(
                "select * from profile where userid='" + sp.getString(requireContext(), "user_id") + "'",
                null
            )

            if (checkProfileCursor.count != 0) {
                checkProfileCursor.moveToFirst()
                val editStatus: String? =
                    checkProfileCursor.getString(checkProfileCursor.getColumnIndexOrThrow("edit_status"))
                if (editStatus == null) {
                    // Division is refused until a caste text is present.
                    if (caste.text.length != 0) {
                        assign_data_array("division")
                        nav_title.setText(R.string.division)

                    } else {
                        ToastHelper.showShort(requireContext(), "Select Caste / Division").show()

                    }
                } else {

                    if (checkProfileCursor.getString(checkProfileCursor.getColumnIndexOrThrow("edit_status")) == "no") {
                        dia_log()
                    } else {
                        if (caste.text.length != 0) {
                            assign_data_array("division")
                            nav_title.setText(R.string.division)
                        } else {
                            ToastHelper.showShort(requireContext(), "Select Caste / Division").show()

                        }
                    }

                }
            } else {
                if (caste.text.length != 0) {
                    assign_data_array("division")
                    nav_title.setText(R.string.division)
                } else {
                    ToastHelper.showShort(requireContext(), "Select Caste / Division").show()
                }
            }

            checkProfileCursor.close()
        } else if (view == step_view.findViewById<View>(R.id.gender)) {
            search_bar!!.visibility = View.GONE
            val checkProfileCursor = mydatabase!!.rawQuery(
                "select * from profile where userid='" + sp.getString(requireContext(), "user_id") + "'",
                null
            )

            if (checkProfileCursor.count != 0) {
                checkProfileCursor.moveToFirst()
                val editStatus: String? =
                    checkProfileCursor.getString(checkProfileCursor.getColumnIndexOrThrow("edit_status"))
                if (editStatus == null) {
                    assign_data_array("gender")
                    nav_title.setText(R.string.gender)
                } else {
                    if (checkProfileCursor.getString(checkProfileCursor.getColumnIndexOrThrow("edit_status")) == "no") {
                        dia_log()
                    } else {
                        assign_data_array("gender")
                        nav_title.setText(R.string.gender)
                    }

                }


            } else {
                assign_data_array("gender")
                nav_title.setText(R.string.gender)
            }


            checkProfileCursor.close()

        } else if (view == step_view.findViewById<View>(R.id.date)) {
            // Day, month and year lists are refused until a gender is chosen, since picking gender
            // clears them.
            if (gender.text.length != 0) {
                search_bar!!.visibility = View.VISIBLE
                val checkProfileCursor = mydatabase!!.rawQuery(
                    "select * from profile where userid='" + sp.getString(requireContext(), "user_id") + "'",
                    null
                )

                if (checkProfileCursor.count != 0) {
                    checkProfileCursor.moveToFirst()
                    val editStatus: String? =
                        checkProfileCursor.getString(checkProfileCursor.getColumnIndexOrThrow("edit_status"))
                    if (editStatus == null) {
                        nav_title.setText(R.string.pro_date)

                        data_list.clear()
                        temp_id.clear()
                        crt_id.clear()

                        // Builds days 1 to 31 without any month-length check. Single digits are
                        // zero-padded, so 5 becomes label "05" with id 5.
                        for (i in 1 until 32) {
                            if (i.toString().length == 1) {
                                data_list.add("0$i")

                            } else {
                                data_list.add("" + i)

                            }
                            temp_id.add(i)
                            crt_id.add(i)

                        }
                        data_adapter = ArrayAdapter(
                            requireContext(),
                            android.R.layout.simple_spinner_dropdown_item, data_list
                        )
                        // Local lists set the adapter directly and skip the network, then toggle
                        // the drawer as assign_data_array does.
                        listView.adapter = data_adapter
                        search_bar!!.setText("")
                        if (drawer!!.isDrawerOpen(GravityCompat.END)) {
                            drawer!!.closeDrawer(GravityCompat.END)
                        } else {
                            drawer!!.openDrawer(GravityCompat.END)
                        }

                    } else {
                        if (checkProfileCursor.getString(checkProfileCursor.getColumnIndexOrThrow("edit_status")) == "no") {
                            dia_log()
                        } else {
                            nav_title.setText(R.string.pro_date)

                            data_list.clear()
                            temp_id.clear()
                            crt_id.clear()

                            for (i in 1 until 32) {
                                if (i.toString().length == 1) {
                                    data_list.add("0$i")
                                } else {
                                    data_list.add("" + i)

                                }
                                temp_id.add(i)
                                crt_id.add(i)
                            }

                            data_adapter = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item, data_list
                            )
                            listView.adapter = data_adapter
                            search_bar!!.setText("")
                            if (drawer!!.isDrawerOpen(GravityCompat.END)) {
                                drawer!!.closeDrawer(GravityCompat.END)
                            } else {
                                drawer!!.openDrawer(GravityCompat.END)
                            }
                        }
                    }
                } else {
                    nav_title.setText(R.string.pro_date)
                    data_list.clear()
                    temp_id.clear()
                    crt_id.clear()

                    for (i in 1 until 32) {
                        if (i.toString().length == 1) {
                            data_list.add("0$i")

                        } else {
                            data_list.add("" + i)

                        }
                        temp_id.add(i)
                        crt_id.add(i)
                    }
                    data_adapter = ArrayAdapter(
                        requireContext(),
                        android.R.layout.simple_spinner_dropdown_item, data_list
                    )
                    listView.adapter = data_adapter
                    search_bar!!.setText("")
                    if (drawer!!.isDrawerOpen(GravityCompat.END)) {
                        drawer!!.closeDrawer(GravityCompat.END)
                    } else {
                        drawer!!.openDrawer(GravityCompat.END)
                    }
                }

                checkProfileCursor.close()
            } else {
                ToastHelper.showShort(requireContext(), "Select Gender").show()
            }
        } else if (view == step_view.findViewById<View>(R.id.month)) {
            if (gender.text.length != 0) {
                search_bar!!.visibility = View.VISIBLE

                val checkProfileCursor = mydatabase!!.rawQuery(
                    "select * from profile where userid='" + sp.getString(requireContext(), "user_id") + "'",
                    null
                )

                if (checkProfileCursor.count != 0) {
                    checkProfileCursor.moveToFirst()
                    val editStatus: String? =
                        checkProfileCursor.getString(checkProfileCursor.getColumnIndexOrThrow("edit_status"))
                    if (editStatus == null) {
                        nav_title.setText(R.string.pro_month)
                        data_list.clear()
                        temp_id.clear()
                        crt_id.clear()

                        // Each pass adds exactly one label, from "Jan - 01" to "Dec - 12", with
                        // ids 1 to 12 aligned by position.
                        for (i in 1 until 13) {

                            if (i.toString().length == 1) {
                                if (i == 1) {
                                    data_list.add("Jan - 01")
                                }
                                if (i == 2) {
                                    data_list.add("Feb - 02")
                                }
                                if (i == 3) {
                                    data_list.add("Mar - 03")
                                }
                                if (i == 4) {
                                    data_list.add("Apr - 04")
                                }
                                if (i == 5) {
                                    data_list.add("May - 05")
                                }
                                if (i == 6) {
                                    data_list.add("Jun - 06")
                                }
                                if (i == 7) {
                                    data_list.add("Jul - 07")
                                }
                                if (i == 8) {
                                    data_list.add("Aug - 08")
                                }
                                if (i == 9) {
                                    data_list.add("Sep - 09")
                                }
                            } else {
                                if (i == 10) {
                                    data_list.add("Oct - 10")
                                }
                                if (i == 11) {
                                    data_list.add("Nov - 11")
                                }
                                if (i == 12) {
                                    data_list.add("Dec - 12")
                                }
                            }


                            temp_id.add(i)
                            crt_id.add(i)


                        }
                        data_adapter = ArrayAdapter(
                            requireContext(),
                            android.R.layout.simple_spinner_dropdown_item, data_list
                        )
                        listView.adapter = data_adapter
                        search_bar!!.setText("")
                        if (drawer!!.isDrawerOpen(GravityCompat.END)) {
                            drawer!!.closeDrawer(GravityCompat.END)
                        } else {
                            drawer!!.openDrawer(GravityCompat.END)
                        }
                    } else {
                        if (checkProfileCursor.getString(checkProfileCursor.getColumnIndexOrThrow("edit_status")) == "no") {
                            dia_log()
                        } else {
                            nav_title.setText(R.string.pro_month)
                            data_list.clear()
                            temp_id.clear()
                            crt_id.clear()
                            for (i in 1 until 13) {
                                if (i.toString().length == 1) {
                                    if (i == 1) {
                                        data_list.add("Jan - 01")
                                    }
                                    if (i == 2) {
                                        data_list.add("Feb - 02")
                                    }
                                    if (i == 3) {
                                        data_list.add("Mar - 03")
                                    }
                                    if (i == 4) {
                                        data_list.add("Apr - 04")
                                    }
                                    if (i == 5) {
                                        data_list.add("May - 05")
                                    }
                                    if (i == 6) {
                                        data_list.add("Jun - 06")
                                    }
                                    if (i == 7) {
                                        data_list.add("Jul - 07")
                                    }
                                    if (i == 8) {
                                        data_list.add("Aug - 08")
                                    }
                                    if (i == 9) {
                                        data_list.add("Sep - 09")
                                    }
                                } else {
                                    if (i == 10) {
                                        data_list.add("Oct - 10")
                                    }
                                    if (i == 11) {
                                        data_list.add("Nov - 11")
                                    }
                                    if (i == 12) {
                                        data_list.add("Dec - 12")
                                    }
                                }


                                temp_id.add(i)
                                crt_id.add(i)


                            }

                            data_adapter = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item, data_list
                            )
                            listView.adapter = data_adapter
                            search_bar!!.setText("")
                            if (drawer!!.isDrawerOpen(GravityCompat.END)) {
                                drawer!!.closeDrawer(GravityCompat.END)
                            } else {
                                drawer!!.openDrawer(GravityCompat.END)
                            }
                        }
                    }
                } else {
                    nav_title.setText(R.string.pro_month)
                    data_list.clear()
                    temp_id.clear()
                    crt_id.clear()
                    for (i in 1 until 13) {
                        if (i.toString().length == 1) {
                            if (i == 1) {
                                data_list.add("Jan - 01")
                            }
                            if (i == 2) {
                                data_list.add("Feb - 02")
                            }
                            if (i == 3) {
                                data_list.add("Mar - 03")
                            }
                            if (i == 4) {
                                data_list.add("Apr - 04")
                            }
                            if (i == 5) {
                                data_list.add("May - 05")
                            }
                            if (i == 6) {
                                data_list.add("Jun - 06")
                            }
                            if (i == 7) {
                                data_list.add("Jul - 07")
                            }
                            if (i == 8) {
                                data_list.add("Aug - 08")
                            }
                            if (i == 9) {
                                data_list.add("Sep - 09")
                            }
                        } else {
                            if (i == 10) {
                                data_list.add("Oct - 10")
                            }
                            if (i == 11) {
                                data_list.add("Nov - 11")
                            }
                            if (i == 12) {
                                data_list.add("Dec - 12")
                            }
                        }


                        temp_id.add(i)
                        crt_id.add(i)


                    }

                    data_adapter = ArrayAdapter(
                        requireContext(),
                        android.R.layout.simple_spinner_dropdown_item, data_list
                    )
                    listView.adapter = data_adapter
                    search_bar!!.setText("")
                    if (drawer!!.isDrawerOpen(GravityCompat.END)) {
                        drawer!!.closeDrawer(GravityCompat.END)
                    } else {
                        drawer!!.openDrawer(GravityCompat.END)
                    }
                }

                checkProfileCursor.close()
            } else {
                ToastHelper.showShort(requireContext(), "Select Gender").show()
            }
        } else if (view == step_view.findViewById<View>(R.id.year)) {
            if (gender.text.length != 0) {
                search_bar!!.visibility = View.VISIBLE
                val checkProfileCursor = mydatabase!!.rawQuery(
                    "select * from profile where userid='" + sp.getString(requireContext(), "user_id") + "'",
                    null
                )

                if (checkProfileCursor.count != 0) {
                    checkProfileCursor.moveToFirst()
                    val editStatus: String? =
                        checkProfileCursor.getString(checkProfileCursor.getColumnIndexOrThrow("edit_status"))
                    if (editStatus == null) {
                        nav_title.setText(R.string.pro_year)
                        data_list.clear()
                        temp_id.clear()
                        crt_id.clear()

                        // Years run downward from the current year. Tag "1" starts 21 years back,
                        // giving 40 entries; any other tag starts 18 years back, giving 43. Both
                        // end 60 years back.
                        val yr = Calendar.getInstance()[Calendar.YEAR]

                        if (gender.tag.toString() == "1") {
                            for (i in (yr - 21) downTo (yr - 60)) {
                                data_list.add("" + i)
                                temp_id.add(i)
                                crt_id.add(i)
                            }

                        } else {
                            for (i in (yr - 18) downTo (yr - 60)) {
                                data_list.add("" + i)
                                temp_id.add(i)
                                crt_id.add(i)
                            }
                        }


                        data_adapter = ArrayAdapter(
                            requireContext(),
                            android.R.layout.simple_spinner_dropdown_item, data_list
                        )
                        listView.adapter = data_adapter
                        search_bar!!.setText("")
                        if (drawer!!.isDrawerOpen(GravityCompat.END)) {
                            drawer!!.closeDrawer(GravityCompat.END)
                        } else {
                            drawer!!.openDrawer(GravityCompat.END)
                        }

                    } else {
                        if (checkProfileCursor.getString(checkProfileCursor.getColumnIndexOrThrow("edit_status")) == "no") {
                            dia_log()
                        } else {
                            nav_title.setText(R.string.pro_year)
                            data_list.clear()
                            temp_id.clear()
                            crt_id.clear()
                            val yr = Calendar.getInstance()[Calendar.YEAR]

                            if (gender.tag.toString() == "1") {
                                for (i in (yr - 21) downTo (yr - 60)) {
                                    data_list.add("" + i)
                                    temp_id.add(i)
                                    crt_id.add(i)
                                }

                            } else {
                                for (i in (yr - 18) downTo (yr - 60)) {
                                    data_list.add("" + i)
                                    temp_id.add(i)
                                    crt_id.add(i)
                                }
                            }

                            data_adapter = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item, data_list
                            )
                            listView.adapter = data_adapter
                            search_bar!!.setText("")
                            if (drawer!!.isDrawerOpen(GravityCompat.END)) {
                                drawer!!.closeDrawer(GravityCompat.END)
                            } else {
                                drawer!!.openDrawer(GravityCompat.END)
                            }
                        }
                    }
                } else {
                    nav_title.setText(R.string.pro_year)
                    data_list.clear()
                    temp_id.clear()
                    crt_id.clear()

                    val yr = Calendar.getInstance()[Calendar.YEAR]

                    if (gender.tag.toString() == "1") {
                        for (i in (yr - 21) downTo (yr - 60)) {
                            data_list.add("" + i)
                            temp_id.add(i)
                            crt_id.add(i)
                        }

                    } else {
                        for (i in (yr - 18) downTo (yr - 60)) {
                            data_list.add("" + i)
                            temp_id.add(i)
                            crt_id.add(i)
                        }
                    }

                    data_adapter = ArrayAdapter(
                        requireContext(),
                        android.R.layout.simple_spinner_dropdown_item, data_list
                    )
                    listView.adapter = data_adapter
                    search_bar!!.setText("")
                    if (drawer!!.isDrawerOpen(GravityCompat.END)) {
                        drawer!!.closeDrawer(GravityCompat.END)
                    } else {
                        drawer!!.openDrawer(GravityCompat.END)
                    }
                }

                checkProfileCursor.close()
            } else {
                // Unlike the day and month branches, this one uses an error-style toast with the
                // choose-gender resource.
                ToastHelper.showError(requireContext(), R.string.choose_gender).show()
            }
        }

    }


    /**
     * Sets up the fragment in a fixed order: read the arguments, apply the language, inflate, open
     * the "matrimony" database, create sp, and bind the views with inisiation. It then wires every
     * selector to onClick and installs the search filter and the list click handler.
     */
    override fun onCreateView(
        inflater:LayoutInflater, container:ViewGroup?, savedInstanceState:Bundle?
    ):View {
        // requireArguments throws unless the fragment was given arguments, as newInstance does.
        // Missing keys come back as null, except edit, which becomes empty.
        edit = requireArguments().getString("edit") ?: ""
        via = requireArguments().getString("via")
        extra_filed = requireArguments().getString("extra_filed")

        Mat_Utils.local_lang(requireContext())
        step_view = inflater.inflate(R.layout.mat_profile, container, false)
        // A new private handle is opened each time the view is created and is stored in the shared
        // companion field.
        mydatabase = requireActivity().openOrCreateDatabase("matrimony", Context.MODE_PRIVATE, null)
        sp = Mat_SharedPreference()


        inisiation()
        data_list = ArrayList()
        mobile.text = sp.getString(requireContext(),"mobile_number")
        profile.setOnClickListener(this)
        gender.setOnClickListener(this)
        mother.setOnClickListener(this)
        caste.setOnClickListener(this)
        date.setOnClickListener(this)
        month.setOnClickListener(this)
        year.setOnClickListener(this)
        religin.setOnClickListener(this)
        division.setOnClickListener(this)
        marital_status.setOnClickListener(this)
        is_child.setOnClickListener(this)

      // Clears two lists held by step four's companion each time this view is created.
      Mat_Step_four_fragment.dispre_inter.clear()
      Mat_Step_four_fragment.temp_id_dis.clear()
        // Filters case-insensitively by substring on uppercased text. It rebuilds temp_id from
        // crt_id so that filtered positions keep their ids. With no match, the list is hidden and
        // no_match shown, and data_adapter keeps its previous value.
        search_bar!!.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(cs:CharSequence, arg1:Int, arg2:Int, arg3:Int) {
                val find = ArrayList<String>()
                find.clear()
                temp_id.clear()
                for (i in 0 until data_list.size) {
                    val str1 = data_list[i].uppercase()
                    val str2 = cs.toString().uppercase()

                    if (str1.contains(str2)) {
                        find.add(data_list[i])
                        temp_id.add(crt_id[i])
                    }
                }

                if (find.size != 0) {
                    data_adapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_spinner_dropdown_item, find)
                    listView.adapter = data_adapter
                    listView.visibility = View.VISIBLE
                    no_match.visibility = View.GONE
                } else {
                    listView.visibility = View.GONE
                    no_match.visibility = View.VISIBLE
                }
                line_extra.visibility = View.GONE
            }

            override fun beforeTextChanged(arg0:CharSequence, arg1:Int, arg2:Int, arg3:Int) {

            }

            override fun afterTextChanged(arg0:Editable) {
            }
        })

        // Delegates to onItemClick, which maps the position through the current data_adapter and
        // temp_id.
        listView.onItemClickListener = AdapterView.OnItemClickListener{ parent, view, position, id -> onItemClick(parent, view, position, id) }
        return step_view
    }
}
