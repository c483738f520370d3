/*
 * Runs one step of a profile form, where each choice field holds its shown label in its text and
 * its server id in its tag; it reloads both from the local profile_three and profile_extra tables
 * and posts them to the server. onCreateView inflates the layout, opens the local database, binds
 * the views through inisiation and shows any uploaded proof image through phots_down. Tapping a
 * choice field records it in view_view and calls assign_data_array, which fetches the options into
 * data_list, temp_id and crt_id and opens the end drawer; onListItemClick and the search watcher
 * then read those lists to write the pick back. The Continue button runs click_fun, which needs an
 * education label, writes the local rows unless edit is "yes", then calls upload to post every
 * field and each file in the Govt folder from a background thread. Views, chosen education and
 * hobby ids and removed proof paths sit in the companion object, so every instance of the fragment
 * shares them.
 */
package brinoria.matrimony_lib.Fragments

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import java.io.File
import java.util.ArrayList
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.R
import brinoria.matrimony_lib.imagepicker.ImagePicker
import android.database.Cursor
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.core.view.GravityCompat
import app.toast.ToastHelper
import brinoria.matrimony_lib.Activity.Mat_Registration_New
import brinoria.matrimony_lib.Mat_Utils
import android.util.SparseBooleanArray
import android.widget.AdapterView
import brinoria.matrimony_lib.Activity.Mat_My_Profile
import brinoria.matrimony_lib.Model.Mat_Get_My_Profile
import com.squareup.picasso.Picasso
import android.annotation.SuppressLint
import android.os.Looper
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Model.Mat_Get_Filed_Values
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.MultipartUploader
import java.net.URL
import androidx.appcompat.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import java.util.Locale
import java.util.regex.Pattern


class Mat_Step_three_fragment : Fragment(), View.OnClickListener {
    /**
     * Adapter currently bound to listView. assign_data_array replaces it on each fetch and the
     * search watcher replaces it on each text change, so getItem(position) in onListItemClick
     * reads from whichever list is on screen.
     */
    lateinit var data_adapter: ArrayAdapter<String>

    /**
     * Labels of the last fetched option list, in server order. The search watcher filters this
     * list for every field except education, and clearing it on each fetch keeps it from mixing
     * two fields' options.
     */
    lateinit var data_list: ArrayList<String>

    lateinit var first: RelativeLayout

    /**
     * Drawer list that shows the options. It is single choice by default and is switched to
     * multiple choice for hobby and qualification, whose checked positions onListItemClick reads.
     */
    lateinit var listView: ListView

    /**
     * Inflated root of mat_profile_three. inisiation, onClick and the list handlers all look views
     * up through it, so it must be set before inisiation runs.
     */
    var step_view: View? = null

    /**
     * Field that last opened the drawer, set by onClick. Handlers compare it to the looked-up
     * field views to decide which field a pick, a search or typed text belongs to. Only this class
     * can change it.
     */
    var view_view: View? = null
        private set

    /**
     * Ids of the rows now shown, so a row position maps to its id. The search watcher rebuilds it
     * to match filtered rows. Example: fetched ids [4, 7, 9], a search keeps rows two and three,
     * temp_id becomes [7, 9], and position 0 then gives 7.
     */
    var temp_id: ArrayList<Int> = ArrayList()

    /**
     * Ids in the order of the full fetched list. Search does not change it; the watcher reads it
     * to rebuild temp_id for the rows it keeps.
     */
    var crt_id: ArrayList<Int> = ArrayList()


    /**
     * Registered as a field initializer, so registration happens when the fragment is constructed,
     * before it is started, as the activity result API needs. cameraIntent and galleryIntent both
     * send their result here, and only a RESULT_OK result that carries a uri is used.
     */
    var mLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val uri = result.data?.data
                if (uri != null) {
                    img_govt.setImageURI(uri)
                    // A visible close control marks an image as present: pickGovtImage then
                    // refuses a new pick until removeGovtImage has cleared it.
                    close_govt.visibility = View.VISIBLE
                    // Copies the image into the Govt folder the upload sends and stores its path.
                    // deleteImg later turns this value into a File and deletes it, so a non-empty
                    // value marks a locally picked image.
                    Mat_Utils.img_save(uri, "Brinoria_Matrimony/Govt/", "img_path_govt", requireContext())
                }
            }
        }


    /**
     * Static state shared by every instance and by code that reads these views directly, such as
     * the dialog and upload paths. Each view is rebound by inisiation whenever a view is created.
     */
    companion object {
        lateinit var annual_income: TextView

        lateinit var anual_main: LinearLayout

        lateinit var brother_married: TextView

        lateinit var brother_unmarried: TextView

        lateinit var close_govt: TextView

        lateinit var con: TextView

        /**
         * Drawer that holds the option list. inisiation locks it closed, so only code opens or
         * closes it.
         */
        lateinit var drawer: DrawerLayout

        lateinit var drinking_habit: TextView

        lateinit var eating_habit: TextView

        lateinit var edt_work_city: EditText

        lateinit var edt_work_state: EditText

        lateinit var education: TextView

        lateinit var employed: TextView

        lateinit var extra_data: EditText

        lateinit var extra_data1: EditText

        lateinit var family_status: TextView

        lateinit var family_type: TextView

        lateinit var family_value: TextView

        lateinit var father_name: EditText

        lateinit var father_status: TextView

        lateinit var hobby_interests: TextView

        lateinit var img_govt: ImageView

        lateinit var line_extra: LinearLayout

        lateinit var line_govt: LinearLayout

        lateinit var line_show_extra: LinearLayout

        lateinit var line_show_extra_one: LinearLayout

        /**
         * When non-zero, upload gives its progress dialog spinner style and a maximum of 100.
         * Otherwise the dialog keeps its defaults.
         */
        var load = 0

        lateinit var message: String

        lateinit var mother_name: EditText

        lateinit var mother_status: TextView

        /**
         * Handle to the local "matrimony" database, opened in onCreateView. Saving, loading, the
         * education label and the education search all go through it.
         */
        lateinit var mydatabase: SQLiteDatabase

        lateinit var nav_title: TextView

        lateinit var no_match: LinearLayout

        lateinit var occupation: TextView

        lateinit var occupation_main: LinearLayout

        lateinit var occupation_remarks: EditText

        /**
         * Created afresh by each upload call, so it always refers to the latest dialog.
         */
        lateinit var progressDialog: ProgressDialog

        lateinit var result_result: String

        lateinit var search_bar: EditText

        lateinit var sister_married: TextView

        lateinit var sister_unmarried: TextView

        lateinit var skip: TextView

        lateinit var smoking_habit: TextView

        /**
         * Preference helper created in onCreateView. It supplies user_id, v_code, version,
         * what_lang and img_path_govt.
         */
        lateinit var sp: Mat_SharedPreference

        lateinit var status: String

        lateinit var txt_send: TextView

        lateinit var txt_send1: TextView

        lateinit var work_city: TextView

        lateinit var work_country: TextView

        lateinit var work_main: LinearLayout

        lateinit var work_state: TextView

        /**
         * Edit flag from the arguments. "yes" skips the local save in click_fun and makes
         * deleteImg remember uploaded images. Anything other than "no", null included, makes
         * phots_down read the profile list.
         */
        var edit: String? = ""

        /**
         * When "edit_ok", upload sends step "edit"; any other value sends step "3".
         */
        var via: String? = ""

        /**
         * When the language preference is empty, "show" reveals the two extra sections in
         * inisiation and any other value hides them.
         */
        var extra_filed: String? = ""

        /**
         * Chosen hobby ids. They are parsed from the saved row, changed by drawer picks, and saved
         * and sent in list form such as "[2, 5]".
         */
        var hod_inter: ArrayList<Int> = ArrayList()

        /**
         * Chosen education ids, handled the same way as hod_inter but also used to build the
         * education label from the local education table.
         */
        var hod_edu: ArrayList<Int> = ArrayList()

        /**
         * Server image URLs of uploaded proof images removed in edit mode. upload joins them into
         * the delete_govt_proof field.
         */
        var img_path_govt = ArrayList<String>()

        /**
         * Comma-joined form of img_path_govt sent by upload, for example "a,b".
         */
        var tyemp_govt: String = ""



        /**
         * The flag is stored in the companion object and in the fragment arguments (edit and via
         * left null), which onCreate reads back, so it is also restored from a saved state.
         */

        fun newInstance(extra_filed2: String?): Mat_Step_three_fragment {
            extra_filed = extra_filed2
            return newInstance(null, null, extra_filed2)
        }

        /**
         * Not filled: the stored comma-separated ids are parsed into hod_edu and hod_inter, which
         * the save and the upload read.
         */

        var educationIds = ArrayList<Int>()

        var hodInter = ArrayList<Int>()




        /**
         * Packs the three values under the keys "edit", "via" and "extra_filed". onCreate reads
         * them back under the same keys, so a change to one key must be made in both places.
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
         * Writes the form to profile_three and profile_extra for the stored user id, inserting a
         * row when none exists and updating it otherwise. click_fun calls it before upload unless
         * edit is "yes". Labels come from view text and ids from view tags.
         */
        private fun local_data_save(con_save: Context) {
            var state_sele = ""
            var city_sele = ""

            // With a picked state id, the state label comes from the picker and the city from the
            // picker or the typed field, depending on the state id. With no state id, both come
            // from the typed fields. Each value loses the characters - + ^ : , ' so that "St.
            // John's" is stored as "St. Johns".
            if (work_state != null) {
                if (work_state.tag != null && work_state.tag.toString().isNotEmpty()) {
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

            // Only the row count is used, to choose between insert and update.
            val cursor: Cursor = mydatabase!!.rawQuery(
                "select * from " + "profile_three where userid=?",
                arrayOf(sp.getString(con_save, "user_id").toString())
            )

            if (cursor.count == 0) {
                cursor.moveToFirst()

                // Values bind in column order. Drinking and smoking and their id columns get
                // literal '', so 32 arguments fill the 32 placeholders. Adding a column needs a
                // placeholder and an argument at the same position. Education ids are stored in
                // list form such as "[1, 2]", which inisiation parses back. Names and remarks also
                // lose digits.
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
                // Binds the same values as the insert in the same order, with the user id last for
                // the WHERE clause.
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

            val cursor_extra: Cursor = mydatabase!!.rawQuery(
                "select * from " + "profile_extra where userid=?",
                arrayOf(sp.getString(con_save, "user_id").toString())
            )

            if (cursor_extra.count == 0) {
                // Hobby ids are stored in list form such as "[2, 5]"; inisiation strips the first
                // and last characters when it reads them back. State and city labels are the
                // cleaned values chosen above.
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
                // Same values as the insert, with the user id moved to the end for the WHERE
                // clause.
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
         * Drops the first and last characters and every space: "[3, 8, 12]" becomes "3,8,12",
         * ready for an SQL IN list, and "[]" becomes "". The input needs at least two characters
         * or substring throws.
         */
        fun remove_array(remove_str: String): String {
            val remove_back = remove_str.substring(1, remove_str.length - 1)
            return remove_back.replace(" ", "")
        }





    }


    /**
     * Opens the picker for the camera only, cropped to a 3:4 ratio. Its result reaches mLauncher,
     * which shows the image and saves a copy.
     */
    private fun cameraIntent() {
        val pickImg = ImagePicker.with(requireActivity())
            .crop(3f, 4f)
            .cameraOnly()
            .createIntent()
        mLauncher.launch(pickImg)
    }

    /**
     * Builds a gallery-only picker intent cropped to 3:4. Its result goes to the same launcher as
     * the camera pick.
     */
    private fun galleryIntent() {
        val res = ImagePicker.with(requireActivity())
            .crop(3f, 4f)
            .galleryOnly()
            .crop()
            .crop()
            .galleryOnly()
            .createIntent()
        mLauncher.launch(res)
    }

    // Resets the government ID image; in edit mode an already uploaded image (kept in the tag) is remembered
    private fun deleteImg(position: Int, context: Context, dialog: DialogInterface, which: Int) {
        // Only position 1 is handled. When a locally picked copy exists, its file is deleted and
        // the preference is cleared. Otherwise the URL of the image uploaded earlier, kept in
        // close_govt's tag by phots_down, is queued so upload asks the server to delete it.
        if (edit == "yes") {
            if (position == 1) {
                img_govt.setImageResource(R.drawable.mat_pick_img)
                close_govt.visibility = View.GONE
                if (sp.getString(context, "img_path_govt") != "") {
                    File(sp.getString(context, "img_path_govt")).delete()
                    sp.putString(context, "img_path_govt", "")
                } else {
                    if (close_govt.getTag() != null) img_path_govt.add(close_govt.getTag().toString())
                }
            }
        } else {
            // Outside edit mode no uploaded image is tracked, so only the local copy and its
            // stored path are removed.
            if (position == 1) {
                img_govt.setImageResource(R.drawable.mat_pick_img)
                close_govt.visibility = View.GONE
                File(sp.getString(context, "img_path_govt")).delete()
                sp.putString(context, "img_path_govt", "")
            }
        }
    }


    /**
     * The chooser dialog is dismissed right after the picker launches, so the picker's result
     * reaches mLauncher with the dialog already closed.
     */
    private fun imagePickGallery(
        any: Mat_Step_three_fragment,
        confirm: Dialog,
        v: View
    ) {
        any.galleryIntent()
        confirm.dismiss()

    }


    private fun imagePickCamera(
        any: Mat_Step_three_fragment,
        confirm: Dialog,
        v: View
    ) {

        any.cameraIntent()
        confirm.dismiss()

    }

    var stepView: View? = null

    /**
     * step_view must already hold the inflated layout, or the first `!!` throws. requireContext()
     * also requires the fragment to be attached.
     */

    private fun inisiation() {
        // Each lookup relies on an id in mat_profile_three. A missing id makes findViewById return
        // null and the cast throw, stopping the view from being created.
        anual_main = step_view!!.findViewById<View>(R.id.anual_main) as LinearLayout
        work_main = step_view!!.findViewById<View>(R.id.main_work_location) as LinearLayout
        occupation_main = step_view!!.findViewById<View>(R.id.occupation_main) as LinearLayout
        drawer = step_view!!.findViewById<View>(R.id.drawer_layout) as DrawerLayout
        // The user cannot swipe the drawer open. openDrawer and closeDrawer calls in code still
        // work, which is how the option list is shown.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        first = step_view!!.findViewById<View>(R.id.first) as RelativeLayout
        nav_title = step_view!!.findViewById<View>(R.id.nav_titile) as TextView
        con = step_view!!.findViewById<View>(R.id.buttonContinue) as TextView
        listView = step_view!!.findViewById<View>(R.id.list) as ListView
        search_bar = step_view!!.findViewById<View>(R.id.search_bar) as EditText
        eating_habit = step_view!!.findViewById<View>(R.id.eating_habits) as TextView
        drinking_habit = step_view!!.findViewById<View>(R.id.drinking_habits) as TextView
        smoking_habit = step_view!!.findViewById<View>(R.id.smoking_habits) as TextView
        education = step_view!!.findViewById<View>(R.id.education) as TextView
        occupation = step_view!!.findViewById<View>(R.id.occupation) as TextView
        employed = step_view!!.findViewById<View>(R.id.employed) as TextView
        occupation_remarks = step_view!!.findViewById<View>(R.id.occupation_remarks) as EditText
        annual_income = step_view!!.findViewById<View>(R.id.annual_income) as TextView
        family_status = step_view!!.findViewById<View>(R.id.family_status) as TextView
        family_type = step_view!!.findViewById<View>(R.id.family_type) as TextView
        family_value = step_view!!.findViewById<View>(R.id.family_value) as TextView
        father_name = step_view!!.findViewById<View>(R.id.father_name) as EditText
        father_status = step_view!!.findViewById<View>(R.id.father_status) as TextView
        mother_name = step_view!!.findViewById<View>(R.id.mother_name) as EditText
        mother_status = step_view!!.findViewById<View>(R.id.mother_status) as TextView
        brother_married = step_view!!.findViewById<View>(R.id.broter_married) as TextView
        brother_unmarried = step_view!!.findViewById<View>(R.id.brother_unmarried) as TextView
        sister_married = step_view!!.findViewById<View>(R.id.sister_married) as TextView
        sister_unmarried = step_view!!.findViewById<View>(R.id.sister_unmarried) as TextView
        skip = step_view!!.findViewById<View>(R.id.skip) as TextView
        hobby_interests = step_view!!.findViewById<View>(R.id.hobby_interest) as TextView
        no_match = step_view!!.findViewById<View>(R.id.no_match) as LinearLayout
        extra_data = step_view!!.findViewById<View>(R.id.extra_data) as EditText
        extra_data1 = step_view!!.findViewById<View>(R.id.extra_data1) as EditText
        txt_send = step_view!!.findViewById<View>(R.id.txt_send) as TextView
        txt_send1 = step_view!!.findViewById<View>(R.id.txt_send1) as TextView
        line_extra = step_view!!.findViewById<LinearLayout>(R.id.line_extra)
        work_country = step_view!!.findViewById<View>(R.id.work_country) as TextView
        work_state = step_view!!.findViewById<View>(R.id.work_state) as TextView
        work_city = step_view!!.findViewById<View>(R.id.work_city) as TextView
        edt_work_city = step_view!!.findViewById<View>(R.id.edt_work_city) as EditText
        edt_work_state = step_view!!.findViewById<View>(R.id.edt_work_state) as EditText
        img_govt = step_view!!.findViewById(R.id.img_govt)
        close_govt = step_view!!.findViewById(R.id.close_govt)
        line_govt = step_view!!.findViewById<LinearLayout>(R.id.line_govt)
        line_show_extra_one = step_view!!.findViewById<LinearLayout>(R.id.line_show_extra_one)
        line_show_extra = step_view!!.findViewById<LinearLayout>(R.id.line_show_extra)
        // Every pick starts with an empty tag, so one left unset is saved and sent as ""
        for (pick in arrayOf(eating_habit, occupation, employed, annual_income, family_status, family_type, family_value, father_status, mother_status, brother_married, brother_unmarried, sister_married, sister_unmarried, work_country, work_state, work_city)) pick.tag = ""
        // An empty language preference lets extra_filed decide whether the extra sections show.
        // "Telugu" always shows them. Any other language leaves the layout's own visibility in
        // place.
        if (sp.getString(requireContext(), "what_lang") == "") {
            if (extra_filed != null && extra_filed == "show") {
                line_show_extra_one.visibility = LinearLayout.VISIBLE
                line_show_extra.visibility = LinearLayout.VISIBLE
            } else {
                line_show_extra_one.visibility = LinearLayout.GONE
                line_show_extra.visibility = LinearLayout.GONE
            }
        } else {
            if (sp.getString(requireContext(), "what_lang") == "Telugu") {
                line_show_extra_one.visibility = LinearLayout.VISIBLE
                line_show_extra.visibility = LinearLayout.VISIBLE
            }
        }
        // The typed-value buttons, the proof image and its close control get their own handlers.
        // The choice fields below all go through onClick.
        txt_send.setOnClickListener { applyExtraData() }

        txt_send1.setOnClickListener { applyExtraData1() }
        img_govt.setOnClickListener { pickGovtImage() }
        close_govt.setOnClickListener { removeGovtImage() }
        // Created here, before any field can be tapped, because assign_data_array clears it and
        // onListItemClick reads it.
        data_list = ArrayList()

        eating_habit.setOnClickListener(this)
        hobby_interests.setOnClickListener(this)
        education.setOnClickListener(this)
        occupation.setOnClickListener(this)
        employed.setOnClickListener(this)
        annual_income.setOnClickListener(this)
        family_status.setOnClickListener(this)
        family_type.setOnClickListener(this)
        family_value.setOnClickListener(this)
        father_status.setOnClickListener(this)
        mother_status.setOnClickListener(this)

        brother_married.setOnClickListener(this)
        brother_unmarried.setOnClickListener(this)
        sister_married.setOnClickListener(this)
        sister_unmarried.setOnClickListener(this)
        work_country.setOnClickListener(this)
        work_state.setOnClickListener(this)
        work_city.setOnClickListener(this)
        // Restores the saved row for the stored user id. Labels go to the view text and ids to the
        // tags, so a later save or upload without changes sends the same ids back.
        val profileCursor: Cursor =
            mydatabase!!.rawQuery(
                "select * from profile_three where userid=?",
                arrayOf(sp.getString(requireContext(), "user_id").toString())
            )
        if (profileCursor.count != 0) {
            profileCursor.moveToFirst()
            eating_habit.text = profileCursor.getString(profileCursor.getColumnIndexOrThrow("eating_habit"))
            education.text = profileCursor.getString(profileCursor.getColumnIndexOrThrow("education"))
            occupation.text = profileCursor.getString(profileCursor.getColumnIndexOrThrow("occupation"))
            employed.text = profileCursor.getString(profileCursor.getColumnIndexOrThrow("employed"))
            occupation_remarks.setText(profileCursor.getString(profileCursor.getColumnIndexOrThrow("occupation_remark")))
            annual_income.text = profileCursor.getString(profileCursor.getColumnIndexOrThrow("annual_income"))
            family_status.text = profileCursor.getString(profileCursor.getColumnIndexOrThrow("family_status"))
            family_type.text = profileCursor.getString(profileCursor.getColumnIndexOrThrow("family_type"))
            family_value.text = profileCursor.getString(profileCursor.getColumnIndexOrThrow("family_value"))
            father_name.setText(profileCursor.getString(profileCursor.getColumnIndexOrThrow("father_name")))
            father_status.text = profileCursor.getString(profileCursor.getColumnIndexOrThrow("father_status"))
            mother_name.setText(profileCursor.getString(profileCursor.getColumnIndexOrThrow("mother_name")))
            mother_status.text = profileCursor.getString(profileCursor.getColumnIndexOrThrow("mother_status"))
            brother_married.text = profileCursor.getString(profileCursor.getColumnIndexOrThrow("married_brothers"))
            brother_unmarried.text = profileCursor.getString(profileCursor.getColumnIndexOrThrow("unmarried_brothers"))
            sister_married.text = profileCursor.getString(profileCursor.getColumnIndexOrThrow("married_sisters"))
            sister_unmarried.text = profileCursor.getString(profileCursor.getColumnIndexOrThrow("unmarried_sisters"))
            // Each tag is the id string as saved, such as "3", or "" when no pick had been made.
            eating_habit.tag = profileCursor.getString(profileCursor.getColumnIndexOrThrow("eating_habit_id"))


            // Ids are parsed only when the education label is non-blank. "[1, 2]" loses its
            // brackets and spaces and becomes 1 and 2. "3,4" becomes 3 and 4. The empty entry of "[]"
            // (a typed education, none picked) is skipped; any other non-number makes toInt() throw.
            if (education.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                // education ids are stored either as "[1, 2]" or as a plain "1,2" list
                if (profileCursor.getString(profileCursor.getColumnIndexOrThrow("education_id")).contains("[")
                ) {
                    val exp = profileCursor.getString(profileCursor.getColumnIndexOrThrow("education_id"))
                        .substring(
                            1,
                            profileCursor.getString(profileCursor.getColumnIndexOrThrow("education_id")).length - 1
                        )
                        .replace(" ", "")
                        .split(",".toRegex()).toTypedArray()
                    for (x in exp) {
                        if (x.isNotEmpty()) hod_edu.add(x.toInt())
                    }
                } else {
                    val exp = profileCursor.getString(profileCursor.getColumnIndexOrThrow("education_id"))
                        .replace(" ", "")
                        .split(",".toRegex()).toTypedArray()
                    for (x in exp) {
                        if (x.isNotEmpty()) hod_edu.add(x.toInt())
                    }
                }
            }
            occupation.tag = profileCursor.getString(profileCursor.getColumnIndexOrThrow("occupation_id"))
            employed.tag = profileCursor.getString(profileCursor.getColumnIndexOrThrow("employed_id"))
            annual_income.tag = profileCursor.getString(profileCursor.getColumnIndexOrThrow("annual_income_id"))
            family_status.tag = profileCursor.getString(profileCursor.getColumnIndexOrThrow("family_status_id"))
            family_type.tag = profileCursor.getString(profileCursor.getColumnIndexOrThrow("family_type_id"))
            family_value.tag = profileCursor.getString(profileCursor.getColumnIndexOrThrow("family_value_id"))
            father_status.tag = profileCursor.getString(profileCursor.getColumnIndexOrThrow("father_status_id"))
            mother_status.tag = profileCursor.getString(profileCursor.getColumnIndexOrThrow("mother_status_id"))
            brother_married.tag = profileCursor.getString(profileCursor.getColumnIndexOrThrow("married_brothers_id"))
            brother_unmarried.tag = profileCursor.getString(profileCursor.getColumnIndexOrThrow("unmarried_brothers_id"))
            sister_married.tag = profileCursor.getString(profileCursor.getColumnIndexOrThrow("married_sisters_id"))
            sister_unmarried.tag = profileCursor.getString(profileCursor.getColumnIndexOrThrow("unmarried_sisters_id"))

            // An employed id of "6" hides the income, occupation, work place and proof sections
            // and clears their labels, ids and the stored image path, the same as picking that id
            // in onListItemClick. Values saved for those fields are therefore not shown or sent
            // again.
            if (employed.tag.toString() == "6") {
                anual_main.visibility = LinearLayout.GONE
                annual_income.tag = ""
                annual_income.text = ""
                occupation_main.visibility = LinearLayout.GONE
                occupation.tag = ""
                occupation.text = ""
                occupation_remarks.setText("")
                work_main.visibility = LinearLayout.GONE
                work_country.text = ""
                work_country.tag = ""
                work_state.text = ""
                work_state.tag = ""
                work_city.text = ""
                work_city.tag = ""
                edt_work_state.setText("")
                edt_work_city.setText("")
                line_govt.visibility = LinearLayout.GONE
                sp.putString(requireContext(), "img_path_govt", "")

            } else {

                // Only employed id "1" shows the proof row. Its close control appears when a
                // locally picked image path is stored; phots_down may show it too when an uploaded
                // image exists.
                if (employed.tag.toString() == "1") {
                    line_govt.visibility = LinearLayout.VISIBLE
                    if (sp.getString(requireContext(), "img_path_govt") != "") {
                        close_govt.visibility = ImageView.VISIBLE
                    } else {
                        close_govt.visibility = ImageView.GONE
                    }
                } else {
                    line_govt.visibility = LinearLayout.GONE
                }
                anual_main.visibility = LinearLayout.VISIBLE
                occupation_main.visibility = LinearLayout.VISIBLE
                work_main.visibility = LinearLayout.VISIBLE
            }
        }
        profileCursor.close()
        // Restores hobbies and the work place from the extra row, if there is one.
        val extraCursor: Cursor =
            mydatabase!!.rawQuery(
                "select * from profile_extra where userid=?",
                arrayOf(sp.getString(requireContext(), "user_id").toString())
            )
        if (extraCursor.count != 0) {
            extraCursor.moveToFirst()
            hobby_interests.setText(extraCursor.getString(extraCursor.getColumnIndexOrThrow("hobby")))
            // Hobby ids are read only when a hobby label exists. "[2, 5]" loses its brackets and
            // spaces, then splits into 2 and 5.
            if (hobby_interests.text.toString().length != 0) {
                // hobby ids are stored in bracketed "[1, 2]" form
                val hobbyIds = extraCursor.getString(extraCursor.getColumnIndexOrThrow("hobby_id")).substring(
                    1,
                    extraCursor.getString(extraCursor.getColumnIndexOrThrow("hobby_id")).length - 1
                )
                    .replace(" ", "")
                    .split(",".toRegex()).toTypedArray()
                for (x in hobbyIds) {
                    hod_inter.add(x.toInt())
                }
            }
            // Step one's row holds no work place yet; its empty column leaves the pick unset ("")
            work_country.tag = extraCursor.getString(extraCursor.getColumnIndexOrThrow("work_country_id")) ?: ""
            work_country.text = extraCursor.getString(extraCursor.getColumnIndexOrThrow("work_country"))

            // An empty country shows the state and city pickers. Country id "1" shows the state
            // picker, and the state id picks between the city picker and the typed city. Any other
            // country shows the typed state and city fields, filled from the saved labels.
            if (work_country.text.toString() == "") {
                edt_work_city.visibility = EditText.GONE
                edt_work_state.visibility = EditText.GONE
                work_city.visibility = TextView.VISIBLE
                work_state.visibility = TextView.VISIBLE
            } else if (work_country.tag.toString() == "1") {

                edt_work_state.visibility = EditText.GONE
                edt_work_state.setText("")
                work_state.visibility = TextView.VISIBLE
                work_state.text = extraCursor.getString(extraCursor.getColumnIndexOrThrow("work_state"))
                // Setting the state tag here lets local save and upload tell a picked state from a
                // typed one.
                work_state.tag = extraCursor.getString(extraCursor.getColumnIndexOrThrow("work_state_id"))

                if (work_state.tag.toString() == "1" || work_state.tag.toString() == "3" || work_state.tag.toString() == "30") {
                    work_city.text = extraCursor.getString(extraCursor.getColumnIndexOrThrow("work_city"))
                    work_city.visibility = TextView.VISIBLE
                    edt_work_city.visibility = EditText.GONE
                    edt_work_city.setText("")
                    work_city.tag = extraCursor.getString(extraCursor.getColumnIndexOrThrow("work_city_id"))
                } else {

                    work_city.visibility = TextView.GONE
                    edt_work_city.visibility = EditText.VISIBLE
                    edt_work_city.setText(extraCursor.getString(extraCursor.getColumnIndexOrThrow("work_city")))
                    work_city.tag = ""
                }
            } else {
                edt_work_city.visibility = EditText.VISIBLE
                edt_work_state.visibility = EditText.VISIBLE
                work_city.visibility = TextView.GONE
                work_state.visibility = TextView.GONE
                work_city.text = ""
                work_state.text = ""
                // Empty tags mark the pick lists as unused, as a pick of another country does.
                work_city.tag = ""
                work_state.tag = ""
                edt_work_state.setText(extraCursor.getString(extraCursor.getColumnIndexOrThrow("work_state")))
                edt_work_city.setText(extraCursor.getString(extraCursor.getColumnIndexOrThrow("work_city")))

            }

        }
        extraCursor.close()

        // Continue and skip are bound last, after every field they read has been filled from
        // storage.
        con.setOnClickListener { view -> submitStep(view) }
        skip.setOnClickListener { previousStep() }

    }

    /**
     * Hides the keyboard, then finds the tapped field by comparing the view against each looked-up
     * field. Each branch loads its list by the server action name and titles the drawer. The
     * search bar is shown for education, occupation, income, hobby, country, state and city.
     */
    override fun onClick(view: View) {
        view_view = view
        Mat_Utils.hideKeyboardFrom(requireContext(), view_view!!)

        if (view == step_view!!.findViewById<View>(R.id.eating_habits)) {
            assign_data_array("eating_habits")
            nav_title.setText(R.string.eating_habit)
            search_bar.visibility = View.GONE
        } else if (view == step_view!!.findViewById<View>(R.id.education)) {
            assign_data_array("qualification")
            nav_title.setText(R.string.education)
            search_bar.visibility = View.VISIBLE
        } else if (view == step_view!!.findViewById<View>(R.id.occupation)) {
            assign_data_array("occupation")
            nav_title.setText(R.string.occupation)
            search_bar.visibility = View.VISIBLE
        } else if (view == step_view!!.findViewById<View>(R.id.employed)) {
            assign_data_array("employed_in")
            nav_title.setText(R.string.employed)
            search_bar.visibility = View.GONE
        } else if (view == step_view!!.findViewById<View>(R.id.annual_income)) {
            assign_data_array("annual_income")
            nav_title.setText(R.string.annual_income)
            search_bar.visibility = View.VISIBLE
        } else if (view == step_view!!.findViewById<View>(R.id.family_status)) {
            assign_data_array("family_status")
            nav_title.setText(R.string.family_status)
            search_bar.visibility = View.GONE
        } else if (view == step_view!!.findViewById<View>(R.id.family_type)) {
            assign_data_array("family_type")
            nav_title.setText(R.string.family_type)
            search_bar.visibility = View.GONE
        } else if (view == step_view!!.findViewById<View>(R.id.family_value)) {
            assign_data_array("family_value")
            nav_title.setText(R.string.family_value)
            search_bar.visibility = View.GONE
        } else if (view == step_view!!.findViewById<View>(R.id.father_status)) {
            assign_data_array("father_status")
            nav_title.setText(R.string.father_status)
            search_bar.visibility = View.GONE
        } else if (view == step_view!!.findViewById<View>(R.id.mother_status)) {
            assign_data_array("mother_status")
            nav_title.setText(R.string.mothet_status)
            search_bar.visibility = View.GONE
        } else if (view == step_view!!.findViewById<View>(R.id.broter_married)) {
            assign_data_array("married_brothers")
            nav_title.setText(R.string.married_brother)
            search_bar.visibility = View.GONE
        } else if (view == step_view!!.findViewById<View>(R.id.brother_unmarried)) {
            assign_data_array("unmarried_brothers")
            nav_title.setText(R.string.un_married_brother)
            search_bar.visibility = View.GONE
        } else if (view == step_view!!.findViewById<View>(R.id.sister_married)) {
            assign_data_array("married_sisters")
            nav_title.setText(R.string.married_sister)
            search_bar.visibility = View.GONE
        } else if (view == step_view!!.findViewById<View>(R.id.sister_unmarried)) {
            assign_data_array("unmarried_sisters")
            nav_title.setText(R.string.un_married_sister)
            search_bar.visibility = View.GONE
        } else if (view == step_view!!.findViewById<View>(R.id.hobby_interest)) {
            assign_data_array("hobby")
            nav_title.setText(R.string.hobby)
            search_bar.visibility = View.VISIBLE
        } else if (view == step_view!!.findViewById<View>(R.id.work_country)) {
            assign_data_array("country")
            nav_title.setText(R.string.country)
            search_bar.visibility = View.VISIBLE
        } else if (view == step_view!!.findViewById<View>(R.id.work_state)) {
            // A state list needs a country label and a city list needs a state label, because
            // assign_data_array sends the country or state tag as the parent id.
            if (work_country.length() != 0) {
                assign_data_array("state")
                nav_title.setText(R.string.state)
            } else {
                ToastHelper.showShort(requireActivity(), "Please Select Country").show()
            }
            search_bar.visibility = View.VISIBLE
        } else if (view == step_view!!.findViewById<View>(R.id.work_city)) {
            if (work_state.length() != 0) {
                assign_data_array("city")
                nav_title.setText(R.string.city)
            } else {
                ToastHelper.showShort(requireActivity(), "Please Select State").show()
            }
            search_bar.visibility = View.VISIBLE
        }
    }



    // Copies the typed text, without the characters - + ^ : , ', into the selected field
    // and toggles the end drawer.
    private fun applyExtraData() {
        // Acts only when the drawer was opened for education or occupation. Both text and tag get
        // the cleaned typed text, so the saved id column holds that text. hod_edu is left
        // unchanged.
        if (extra_data.text.length != 0) {
            if (view_view === step_view!!.findViewById<View>(R.id.education)) {
                education.text = Regex("[-+^:,']").replace(extra_data.text.toString(), "")
                education.tag = Regex("[-+^:,']").replace(extra_data.text.toString(), "")
            } else if (view_view === step_view!!.findViewById<View>(R.id.occupation)) {
                occupation.text = Regex("[-+^:,']").replace(extra_data.text.toString(), "")
                occupation.tag = Regex("[-+^:,']").replace(extra_data.text.toString(), "")
            }
            // Toggles the drawer: an open drawer closes, a closed one opens.
            if (drawer.isDrawerOpen(GravityCompat.END)) {
                drawer.closeDrawer(GravityCompat.END)
            } else {
                drawer.openDrawer(GravityCompat.END)
            }
        }
    }

    // Copies the second input's text into the selected field and toggles the end drawer.
    private fun applyExtraData1() {
        // Same as applyExtraData but for the second input, with no characters removed.
        if (extra_data1.text.length != 0) {
            if (view_view === step_view!!.findViewById<View>(R.id.education)) {
                education.text = extra_data1.text
                education.tag = extra_data1.text
            } else if (view_view === step_view!!.findViewById<View>(R.id.occupation)) {
                occupation.text = extra_data1.text
                occupation.tag = extra_data1.text
            }
            if (drawer.isDrawerOpen(GravityCompat.END)) {
                drawer.closeDrawer(GravityCompat.END)
            } else {
                drawer.openDrawer(GravityCompat.END)
            }
        }
    }

    private fun pickGovtImage() {
        // A visible close control means an image is already shown, so a new pick is refused until
        // it is removed.
        if (close_govt.visibility != View.VISIBLE) image_pick()
    }

    private fun removeGovtImage() {
        // A connection is required even to remove the image. The confirmation dialog then calls
        // deleteImg with position 1.
        if (Mat_Utils.isNetworkAvailable(requireContext())) {
            delete_img(1, requireActivity())
        } else {
            ToastHelper.makeText(requireContext(), R.string.internet_toast).show()
        }
    }

    private fun submitStep(view: View) {
        // The edit flag is passed as click_fun's no parameter, which decides whether the local
        // save runs.
        if (Mat_Utils.isNetworkAvailable(requireContext())) {
            click_fun(requireActivity(), edit, view)
        } else {
            ToastHelper.makeText(requireContext(), R.string.internet_toast).show()
        }
    }

    private fun previousStep() {
        // Steps the shared step counter back without going below zero, then moves the pager one
        // page back.
        if (Mat_Registration_New.currentStep > 0) {
            Mat_Registration_New.currentStep--
        }
        Mat_Registration_New.viewPager.currentItem = Mat_Registration_New.viewPager.currentItem - 1
    }


    // Shows the uploaded government proof image, if there is one
    private fun phots_down() {
        // Takes the profile list from the profile screen unless edit is "no", in which case it
        // uses the registration screen's list. Only the first profile is read, and only proof
        // index 0 with imgstatus "yes" is loaded. Its URL is kept in close_govt's tag so deleteImg
        // can queue it for deletion. A non-null list must hold an entry whose govtProof is
        // non-null.
        if (img_govt != null) {
            var list: List<Mat_Get_My_Profile>? = null
            if (edit != "no") list = Mat_My_Profile.list //profile_update
            else list = Mat_Registration_New.list //reg

            if (list != null) {
                (0..<list[0].govtProof!!.size).forEach {
                    if (list[0].govtProof!![it].imgstatus == "yes") {
                        if (list[0].govtProof!![it].imgstatus == "yes") {
                            if (it == 0) {
                                if (list[0].govtProof!![it].imgstatus == "yes") {
                                    // Picasso loads the URL off the main thread and puts the image
                                    // into img_govt when it arrives, with no callback.
                                    Picasso.get()
                                        .load(list[0].govtProof!![it].img)
                                        .into(img_govt, null)

                                    close_govt.visibility = View.VISIBLE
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
        // Routes the tapped row by the field that opened the drawer. Hobby and education are
        // multiple choice and rebuild their id lists and labels; every other field takes the
        // single tapped row's label and id and closes the drawer.
        when (view_view) {
            step_view!!.findViewById<View>(R.id.hobby_interest) -> {
                val sb = StringBuilder()
                // Holds the positions whose checked state was set, with true for checked and false
                // for unchecked. temp_id turns each position into an id. Example: shown ids [4, 7,
                // 9] and row 1 checked adds 7 if absent; unchecking it later removes 7.
                val check: SparseBooleanArray = listView.checkedItemPositions
                var last2 = ""

                for (i in 0..<check.size()) {
                    val key = check.keyAt(i)
                    if (check[key]) {
                        if (!hod_inter.contains(temp_id[key]))
                            hod_inter.add(temp_id[key])

                    } else {
                        hod_inter.remove(temp_id[key])
                    }
                }
                (0..data_list.size).forEach {
                    if (hod_inter.contains(it)) {
                        sb.append(last2)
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
                        // Checked ids are added without duplicates and unchecked ones removed, so
                        // hod_edu is the current set of chosen education ids in the order they
                        // were first picked.
                        if (!hod_edu.contains(temp_id[key])) hod_edu.add(temp_id[key])
                    } else {
                        hod_edu.remove(temp_id[key])
                    }
                }
                // Builds the label from the local education table. hod_edu [3, 8] becomes "ed_id
                // IN(3,8)", and the matching labels are joined with ", ". The rows come back in
                // the table's order rather than in pick order.
                val cursor =
                    mydatabase!!.rawQuery(
                        "select education from education where ed_id IN(" + remove_array(hod_edu.toString()) + ")",
                        null
                    )
                if (cursor.count != 0) {
                    cursor.moveToFirst()
                    do {
                        sb.append(last1)
                        sb.append(cursor.getString(cursor.getColumnIndexOrThrow("education")))
                        last1 = ", "
                        cursor.moveToNext()
                    } while (!cursor.isAfterLast)
                }
                cursor.close()
                education.text = sb
            }

            else -> {
                when (view_view) {
                    step_view!!.findViewById<View>(R.id.eating_habits) -> {
                        // ArrayAdapter's getItemId returns the position, so the id is temp_id at
                        // the tapped row, which follows the filtered list after a search.
                        eating_habit.text = data_adapter.getItem(position)
                        eating_habit.tag = temp_id[data_adapter.getItemId(position).toInt()]
                    }

                    step_view!!.findViewById<View>(R.id.occupation) -> {
                        occupation.text = data_adapter.getItem(position)
                        occupation.tag = temp_id[data_adapter.getItemId(position).toInt()]
                    }

                    step_view!!.findViewById<View>(R.id.employed) -> {
                        employed.text = data_adapter.getItem(position)
                        employed.tag = temp_id[data_adapter.getItemId(position).toInt()]
                        // Id "6" clears and hides income, occupation, work place and proof, the
                        // same as inisiation does for a saved row. Any other id shows those
                        // sections again, and only id "1" also shows the proof row.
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
                        // Parent status and sibling counts read crt_id. onClick hides the search
                        // bar for these lists, so the rows shown keep full-list order and crt_id
                        // lines up with the position.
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
                        // Country id "1" switches to the state and city pickers and empties the
                        // typed fields. Any other country switches to typed fields and clears the
                        // picker labels and tags, so local save reads the typed state and city.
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
                        // Any state change clears the city label, tag and typed text, so a city
                        // picked under the old state is never kept. The state id then decides
                        // whether the city is picked or typed.
                        work_state.tag = temp_id[data_adapter.getItemId(position).toInt()]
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
        // The list can take focus away from the search bar, so the keyboard is hidden after every
        // pick.
        Mat_Utils.hideKeyboardFrom(requireContext(), listView)
    }

    /**
     * Sends the whole step as a multipart form on a background thread, behind a dialog that cannot
     * be cancelled. The handler is told when the thread ends.
     */
    private fun upload() {

        // Blocks a second submit while this upload is running.
        con.isClickable = false

        // Example: removed URLs [a, b] give "[a, b]", then "a,b" after the brackets and spaces are
        // removed.
        if (img_path_govt.size != 0) {
            // "[a, b]" becomes "a,b"
            tyemp_govt = img_path_govt.toString()
            tyemp_govt = tyemp_govt.substring(1, tyemp_govt.length - 1)
            tyemp_govt = tyemp_govt.replace(" ", "")
        }

        progressDialog = ProgressDialog(requireContext())

        if (load != 0) {
            progressDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            progressDialog!!.max = 100
        }

        progressDialog!!.setMessage("Uploading wait for few minutes... ")
        progressDialog!!.setCancelable(false)
        progressDialog!!.show()

        // The handler is bound to the calling thread's looper, so upload must be called from a
        // thread that has one, such as the main thread; otherwise the !! throws. The worker thread
        // signals through it when it finishes.
        @SuppressLint("HandlerLeak")
        val handler = StepThreeUploadHandler(this, Looper.myLooper()!!)

        // Runs the network request off the main thread, since Android does not allow network calls
        // on the main thread.
        val thread = object : Thread() {
            override fun run() {
                // The query string carries the host app id from metadata and the stored v_code,
                // and the request also sets lib_v_code to 13.
                val server_url = Mat_Utils.URL_MAIN + "?app_via=" + Mat_Utils.getOtherAppContentFromMetaData(requireContext()) +
                        "&v_code=" + sp.getString(requireContext(), "v_code") + "&lib_v_code=13"
                try {
                    val uploader = MultipartUploader(URL(server_url))
                    uploader.addFormField("action", "register")
                    uploader.addFormField("user_id", "" + sp.getString(requireContext(), "user_id"))

                    // Ids go as tag strings: a field never picked sends "". Drinking and smoking
                    // are sent empty. Education and hobby ids go in list form such as "[1, 2]".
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
                    // The father's name is trimmed and loses - + ^ : , ' and digits. The mother's
                    // name and occupation remark lose the same characters.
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
                    // A non-empty state label means the picker was used: the state id is sent, and
                    // the state id decides whether the city id or the cleaned typed city is sent.
                    // Example: state id "3" sends work_city.tag, and state id "5" sends the typed
                    // city.
                    if (work_state.length() != 0) {
                        uploader.addFormField("secondary[work_state]", "" + work_state.tag)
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

                    // Date of birth is read from the first step's views, which must already be
                    // bound, and sent as year-month-date.
                    val year = Mat_Step_one_fragment.year.text
                    val date = Mat_Step_one_fragment.date.text
                    val month = Mat_Step_one_fragment.month.text

                    uploader.addFormField("primary[dob]", "$year-$month-$date")
                    uploader.addFormField("delete_govt_proof", tyemp_govt)

                    // via "edit_ok" marks the request as an edit; any other value sends step 3.
                    if (via == "edit_ok")
                        uploader.addFormField("step", "edit")
                    else
                        uploader.addFormField("step", "3")

                    uploader.addFormField("vcode", "" + sp.getString(requireContext(), "version"))
                    // Reads the first entry of the match list's fragments, which must exist. An
                    // "active" status adds edit_complete=1.
                    if (Mat_Match_List_New.get_fragments[0].acStatus != null) {
                        if (Mat_Match_List_New.get_fragments[0].acStatus == "active") {
                            uploader.addFormField("edit_complete", "1")
                        }
                    }

                    // mkdirs makes sure the folder exists before listing. Every file in it is
                    // attached in listing order as govt_proof[0], govt_proof[1] and so on,
                    // including the copy saved by mLauncher.
                    val targetDirector = File(requireContext().filesDir.toString() + "/Brinoria_Matrimony/Govt/")
                    targetDirector.mkdirs()
                    val files = targetDirector.list()
                    if (files != null) {
                        if (files.size > 0) {
                            for (i in files.indices) {
                                val currentFile = File(targetDirector, files[i])
                                uploader.addFilePart("govt_proof[$i]", currentFile)
                            }
                        }
                    }
                    // The listener receives the server's reply. Any exception from building or
                    // sending the request is caught and dropped.
                    uploader.finish(StepThreeUploadListener())

                } catch (e: Exception) {
                }

                // Sent whether or not the request succeeded, so whatever the handler does to
                // finish the upload always runs.
                handler.sendEmptyMessage(0)

            }
        }
        thread.start()
    }

    /**
     * Fetches the options for one field by its server action name and shows them in the drawer.
     * The tapped field is made unclickable until the response or failure, so it cannot start a
     * second request. Lists and typed inputs are cleared first so no old options remain.
     */
    fun assign_data_array(name: String) {
        if (Mat_Utils.isNetworkAvailable(requireContext())) {
            val dialog = ProgressDialog(requireActivity())
            dialog.setCancelable(false)
            dialog.setMessage(resources.getString(R.string.loading))
            dialog.show()
            view_view!!.isClickable = false
            data_list.clear()
            temp_id.clear()
            crt_id.clear()
            extra_data.setText("")
            extra_data1.setText("")
            val request_interface = Mat_ServerInstance.retrofit_master!!.create<Get_Details_Api>(Get_Details_Api::class.java)
            val map = HashMap<String, String>()
            map["action"] = name
            map["user_id"] = "" + sp.getString(requireContext(), "user_id")
            // State and city lists are filtered by their parent's id, taken from the country or
            // state tag set by an earlier pick.
            if (name == "state") {
                map["countryid"] = "" + work_country.tag
            }
            if (name == "city") {
                map["stateid"] = "" + work_state.tag
            }

            // Retrofit's enqueue runs the request in the background and delivers the callbacks on
            // the main thread, where the views are changed.
            request_interface.getFiled(13,
                Mat_Utils.lang_code,
                map).enqueue(object : Callback<List<Mat_Get_Filed_Values>> {

                override fun onResponse(call: Call<List<Mat_Get_Filed_Values>>, response: Response<List<Mat_Get_Filed_Values>>) {
                    val resource = response.body()
                    if (resource != null && resource.isNotEmpty()) {
                        // Success is judged by the first item's status. Every successful fetch,
                        // whatever the action, empties the local education table, and only a
                        // qualification fetch refills it with id, label and key for the education
                        // search.
                        if (resource[0].status == "success") {
                            mydatabase!!.execSQL("delete from education")
                            for (i in resource.indices) {
                                // display must be non-null, or the !! throws inside the callback.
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

                    // Hobby and qualification use a multiple-choice row layout; all other lists
                    // use a single-choice dropdown layout.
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
                    // setText fires the search watcher, which rebuilds temp_id. An empty filter
                    // matches every row, so for most fields temp_id ends up in full-list order.
                    // For education the watcher runs a LIKE '%%' query over the rows just stored.
                    search_bar!!.setText("")

                    // A new adapter has no checks, so saved hobby ids are checked again by
                    // comparing each shown id with each chosen id.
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


                    // Opens the drawer after a first fetch. If it is already open, the call closes
                    // it.
                    if (drawer.isDrawerOpen(Gravity.END)) {
                        drawer.closeDrawer(Gravity.END)
                    } else {
                        drawer.openDrawer(Gravity.END)
                    }
                    view_view!!.isClickable = true
                }

                // On a network failure the dialog closes, a message shows and the field can be
                // tapped again. The lists were already cleared, so the drawer keeps its old
                // adapter unopened.
                override fun onFailure(call: Call<List<Mat_Get_Filed_Values>>, t: Throwable) {
                    dialog.dismiss()
                    Toast.makeText(requireContext(), R.string.some_think, Toast.LENGTH_SHORT).show()
                    view_view!!.isClickable = true
                }
            })
        } else {
            ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
        }
    }

    /**
     * view must be non-null, since its window token is needed to hide the keyboard. The form goes
     * through only when the trimmed education label is non-empty. A no value of "yes" skips the
     * local save, and upload runs either way.
     */
    fun click_fun(context: Context, no: String?, view: View?) {
        val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager!!.hideSoftInputFromWindow(view!!.windowToken, 0)
        val a = education.text.toString().trim { it <= ' ' }
        if (!a.equals("", ignoreCase = true)) {
            if (no != "yes") {
               local_data_save(context)
            }
            upload()
        } else {
            ToastHelper.showResourceMessage(requireContext(), R.string.select_education).show()
        }
    }

    /**
     * Writes the same profile_three and profile_extra rows as local_data_save. Here a null state
     * tag also leads to the typed state and city, and register_one is set to "yes" outside edit
     * mode.
     */
    fun data_in(context: Context) {
        var state_raw: String? = ""
        var city_raw: String? = ""
        if (work_state != null) {
            if (work_state!!.getTag() != null) {
                if (work_state!!.getTag().toString().length != 0) {
                    state_raw = work_state!!.getText().toString()
                    state_raw = state_raw.replace("[-+^:,']".toRegex(), "")
                    if (work_state!!.getTag().toString() == "1" || work_state!!.getTag()
                            .toString() == "3" || work_state!!.getTag().toString() == "30"
                    ) {
                        city_raw = work_city!!.getText().toString()
                        city_raw = city_raw.replace("[-+^:,']".toRegex(), "")
                    } else {
                        city_raw = edt_work_city!!.getText().toString()
                        city_raw = city_raw.replace("[-+^:,']".toRegex(), "")
                    }
                } else {
                    state_raw = edt_work_state!!.getText().toString()
                    state_raw = state_raw.replace("[-+^:,']".toRegex(), "")
                    city_raw = edt_work_city!!.getText().toString()
                    city_raw = city_raw.replace("[-+^:,']".toRegex(), "")
                }
            } else {
                state_raw = edt_work_state!!.getText().toString()
                state_raw = state_raw.replace("[-+^:,']".toRegex(), "")
                city_raw = edt_work_city!!.getText().toString()
                city_raw = city_raw.replace("[-+^:,']".toRegex(), "")
            }
        }

        val c = mydatabase!!.rawQuery(
            "select * from profile_three where userid=?", arrayOf(sp.getString(
                context,
                "user_id"
            ).toString())
        )
        if (c.getCount() == 0) {
            c.moveToFirst()

            var father = father_name!!.getText().toString()
            father = father.replace("[-+^:,'0-9]".toRegex(), "")
            var mother = mother_name!!.getText().toString()
            mother = mother.replace("[-+^:,'0-9]".toRegex(), "")
            var occupation_remark = occupation_remarks!!.getText().toString()
            occupation_remark = occupation_remark.replace("[-+^:,'0-9]".toRegex(), "")

            val sb = StringBuilder();

            // Joined with insert_1, this gives the same layout as local_data_save: 32
            // placeholders, with literal '' for drinking and smoking and their ids.
            val insert =
                "INSERT INTO profile_three(userid,eating_habit,drinking_habit,smoking_habit,education,occupation,employed,annual_income,family_status,family_type,family_value,father_name,father_status,mother_name,mother_status,married_brothers,unmarried_brothers,married_sisters,unmarried_sisters " + ",eating_habit_id,smoking_habit_id,drinking_habit_id,education_id,occupation_id,employed_id,annual_income_id,family_status_id " + ",family_type_id,family_value_id,father_status_id,mother_status_id,married_brothers_id,unmarried_brothers_id,married_sisters_id,unmarried_sisters_id,occupation_remark) values (?,?,'','',?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,'','',?,?"
            val insert_1 =
                ",?,?,?,?,?,?,?,?,?,?,?,?);"
            sb.append(insert)
                .append(insert_1)

            mydatabase!!.execSQL(sb.toString(), arrayOf<Any?>(sp.getString(context, "user_id").toString(), eating_habit!!.getText().toString(), education!!.getText().toString(), occupation!!.getText().toString(), employed!!.getText().toString(), annual_income!!.getText().toString(), family_status!!.getText().toString(), family_type!!.getText().toString(), family_value!!.getText().toString(), father, father_status!!.getText().toString(), mother, mother_status!!.getText().toString(), brother_married!!.getText().toString(), brother_unmarried!!.getText().toString(), sister_married!!.getText().toString(), sister_unmarried!!.getText().toString(), eating_habit!!.getTag().toString(), hod_edu.toString(), occupation!!.getTag().toString(),
                employed!!.getTag().toString(), annual_income!!.getTag().toString(), family_status!!.getTag().toString(), family_type!!.getTag().toString(), family_value!!.getTag().toString(), father_status!!.getTag().toString(), mother_status!!.getTag().toString(), brother_married!!.getTag().toString(), brother_unmarried!!.getTag().toString(), sister_married!!.getTag().toString(), sister_unmarried!!.getTag().toString(), occupation_remark));
        } else {
            var occupation_remark = occupation_remarks!!.getText().toString()
            occupation_remark = occupation_remark.replace("[-+^:,'0-9]".toRegex(), "")
            var father = father_name!!.getText().toString()
            father = father.replace("[-+^:,'0-9]".toRegex(), "")
            var mother = mother_name!!.getText().toString()
            mother = mother.replace("[-+^:,'0-9]".toRegex(), "")

            val sb = StringBuilder();

            // Parameters follow the SET order, with the user id last for the WHERE clause.
            val update =
                "Update profile_three set eating_habit=?," + "drinking_habit='',smoking_habit='',education=?,occupation=?,employed=?," + "annual_income=?,family_status=?,family_type=?," + "family_value=?,father_name=?,father_status=?," + "mother_name=?,mother_status=?,married_brothers=?," + "unmarried_brothers=?,married_sisters=?,unmarried_sisters=?," + "eating_habit_id=?,drinking_habit_id='',smoking_habit_id='',education_id=?,occupation_id=?," + "employed_id=?,annual_income_id=?,family_status_id=?," + "family_type_id=?,family_value_id=?,father_status_id=?," + "mother_status_id=?,married_brothers_id=?,unmarried_brothers_id=?," + "married_sisters_id=?,unmarried_sisters_id=?,occupation_remark=?" + " where userid=? ";
            sb.append(update)

            mydatabase!!.execSQL(sb.toString(), arrayOf<Any?>(eating_habit!!.getText().toString(), education!!.getText().toString(), occupation!!.getText().toString(), employed!!.getText().toString(), annual_income!!.getText().toString(), family_status!!.getText().toString(), family_type!!.getText().toString(), family_value!!.getText().toString(), father, father_status!!.getText().toString(), mother, mother_status!!.getText().toString(), brother_married!!.getText().toString(), brother_unmarried!!.getText().toString(), sister_married!!.getText().toString(), sister_unmarried!!.getText().toString(),
                eating_habit!!.getTag().toString(), hod_edu.toString(), occupation!!.getTag().toString(), employed!!.getTag().toString(), annual_income!!.getTag().toString(), family_status!!.getTag().toString(), family_type!!.getTag().toString(), family_value!!.getTag().toString(), father_status!!.getTag().toString(), mother_status!!.getTag().toString(), brother_married!!.getTag().toString(), brother_unmarried!!.getTag().toString(), sister_married!!.getTag().toString(), sister_unmarried!!.getTag().toString(), occupation_remark, sp.getString(context, "user_id").toString()));
        }
        c.close()

        val c1 = mydatabase!!.rawQuery(
            "select * from profile_extra where userid=?", arrayOf(sp.getString(
                context,
                "user_id"
            ).toString())
        )
        if (c1.getCount() == 0) {

            val sb = StringBuilder();

            val hobby = "INSERT INTO profile_extra(userid,hobby,hobby_id,work_country,work_state,work_city,work_country_id,work_state_id,work_city_id) values (?,?,?,?,?,?,?,?,?);"
            sb.append(hobby)

            mydatabase!!.execSQL(sb.toString(), arrayOf<Any?>(sp.getString(context, "user_id").toString(), hobby_interests!!.getText().toString(), hod_inter.toString(), work_country!!.getText().toString(), state_raw, city_raw, work_country!!.getTag().toString(), work_state!!.getTag().toString(), work_city!!.getTag().toString()));
        } else {

            val sb = StringBuilder();

            val hobby =
                "Update profile_extra set hobby=? ," + "hobby_id=?,work_country=?,work_state=?,work_city=?," + "work_country_id=? ,work_state_id=? ,work_city_id=?" + "where userid=?";
            sb.append(hobby)

            mydatabase!!.execSQL(sb.toString(), arrayOf<Any?>(hobby_interests!!.getText().toString(), hod_inter.toString(), work_country!!.getText().toString(), state_raw, city_raw, work_country!!.getTag().toString(), work_state!!.getTag().toString(), work_city!!.getTag().toString(), sp.getString(context, "user_id").toString()));
        }
        c1.close()
        // Outside edit mode, register_one is recorded as "yes" once both rows are written.
        if (edit != "yes") {
            sp.putString(context, "register_one", "yes")
        }

    }

    //To delete the photo
    fun delete_img(position: Int, context: Context) {
        // Asks before removing the proof image. Yes passes the position to deleteImg, and No just
        // closes the dialog.
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.app_name_tamil)
        builder.setMessage(R.string.delete_this_photo)
        builder.setPositiveButton(resources.getString(R.string.yes)) { dialog, which -> deleteImg(position, context, dialog, which) }
        builder.setNegativeButton(resources.getString(R.string.no)) { dialog, _ -> dialog.cancel() }
        val alert11 = builder.create()
        alert11.show()
    }

    /**
     * Shows the camera or gallery chooser. A touch outside does not close it, so the user must
     * pick one option or use back.
     */
    fun image_pick() {
        val dialog = Dialog(requireContext(), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.mat_choose_image)
        dialog.setCanceledOnTouchOutside(false)

        val line_cam: LinearLayout = dialog.findViewById(R.id.line_camera)
        val line_gallery: LinearLayout = dialog.findViewById(R.id.line_gallery)

        line_cam.setOnClickListener { v -> imagePickCamera(this, dialog, v) }
        line_gallery.setOnClickListener { v -> imagePickGallery(this, dialog, v) }

        dialog.show()
    }



    /**
     * requireArguments throws when the fragment was created without arguments, so it must come
     * from newInstance. The values overwrite the shared companion fields, so the most recently
     * created instance decides them for all instances.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
        edit = requireArguments().getString("edit")
        via = requireArguments().getString("via")
        extra_filed = requireArguments().getString("extra_filed")
    }

    /**
     * The order of steps matters: the database and preferences are set before inisiation because
     * it queries saved rows, and inisiation runs before phots_down because it binds img_govt and
     * close_govt. edit and extra_filed are read again here, but via is not.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        arguments
        edit = requireArguments().getString("edit")
        extra_filed = requireArguments().getString("extra_filed")
        // Runs before the layout is inflated, so anything it sets is in place when the layout's
        // text is loaded.
        Mat_Utils.local_lang(requireContext())
        step_view = inflater.inflate(R.layout.mat_profile_three, container, false)
        // Opens the app's private "matrimony" database, creating it if missing. It is stored in
        // the companion object for all methods to use.
        mydatabase = requireActivity().openOrCreateDatabase("matrimony", Context.MODE_PRIVATE, null)
        sp = Mat_SharedPreference()
        inisiation()
        phots_down()
        // Row taps go to onListItemClick, which reads view_view to know which field the drawer
        // belongs to.
        listView.onItemClickListener = AdapterView.OnItemClickListener { parent, itemView, position, id ->
            onListItemClick(parent, itemView, position, id)
        }
        // Filters the shown list by the search text; education is searched in the database
        search_bar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Rebuilds the shown rows and temp_id from the search text, so row positions keep
            // mapping to the right ids.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val temp = ArrayList<String>()
                if (view_view == step_view!!.findViewById<View>(R.id.education)) {

                    val cityName = s.toString()
                    val p = Pattern.compile("[-+^:,']")
                    val m = p.matcher(cityName)
                    val cityname = m.replaceAll("")
                    // Matches the text against the key and label joined together. Example: key
                    // "ab" and label "Cd" form "abCd", so "bC" matches even though it spans both
                    // parts.
                    val cursor =
                        mydatabase!!.rawQuery("select * from education where education_key||education like '%$cityname%' ",
                            null)

                    if (cursor.count != 0) {
                        // temp_id is cleared only when rows match. With no match it keeps its
                        // previous ids while the list is hidden.
                        temp_id.clear()
                        cursor.moveToFirst()
                        do {
                            val data =
                                cursor.getString(cursor.getColumnIndexOrThrow("education"))
                            temp.add(data)
                            temp_id.add(cursor.getInt(cursor.getColumnIndexOrThrow("ed_id")))
                            cursor.moveToNext()
                        } while (!cursor.isAfterLast)
                    }
                    cursor.close()
                } else {
                    // Compares in upper case under the default locale, so matching ignores case.
                    // Example: labels ["Alpha", "Beta", "Alps"] with ids [4, 7, 9] and the text
                    // "al" give temp ["Alpha", "Alps"] and temp_id [4, 9].
                    temp.clear()
                    temp_id.clear()
                    for (i in data_list.indices) {
                        if (data_list[i]
                                .uppercase(Locale.getDefault())
                                .contains(s.toString().uppercase(Locale.getDefault()), false)
                        ) {
                            temp.add(data_list[i])
                            temp_id.add(crt_id[i])
                        }
                    }
                }
                // An empty result hides the list and shows the no-match view. The earlier adapter
                // stays bound but hidden.
                if (temp.size != 0) {

                    data_adapter =
                        if (view_view == step_view!!.findViewById<View>(R.id.hobby_interest) || view_view == step_view!!.findViewById<View>(
                                R.id.education)
                        ) {
                            ArrayAdapter(requireContext(),
                                android.R.layout.simple_list_item_multiple_choice,
                                temp)
                        } else {
                            ArrayAdapter(requireContext(),
                                android.R.layout.simple_spinner_dropdown_item,
                                temp)
                        }
                    listView.adapter = data_adapter
                    listView.visibility = View.VISIBLE
                    no_match.visibility = View.GONE
                    line_extra.visibility = View.GONE
                } else {
                    listView.visibility = View.GONE
                    no_match.visibility = View.VISIBLE
                    line_extra.visibility = View.GONE
                }
                // The new adapter has no checks, so chosen hobby or education ids are checked
                // again at their filtered positions.
                if (view_view == step_view!!.findViewById<View>(R.id.hobby_interest)) {
                    for (p in temp_id.indices) {
                        for (f in 0 until hod_inter.size) {
                            if (hod_inter[f] == temp_id[p]) {
                                listView.setItemChecked(p, true)
                            }
                        }
                    }
                }
                if (view_view == step_view!!.findViewById<View>(R.id.education)) {
                    for (p in temp_id.indices) {
                        for (f in 0 until hod_edu.size) {
                            if (hod_edu[f] == temp_id[p]) {
                                listView.setItemChecked(p, true)
                            }
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}

        })
        // step_view was set above, so the !! cannot fail here.
        return step_view!!
    }

}
