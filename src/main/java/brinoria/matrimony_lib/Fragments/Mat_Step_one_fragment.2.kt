package brinoria.matrimony_lib.Fragments

import android.database.sqlite.SQLiteDatabase
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.R
import app.toast.ToastHelper

class Mat_Step_one_fragment : Fragment(), View.OnClickListener {

    private lateinit var step_view: View

    lateinit var first: RelativeLayout
    lateinit var second: RelativeLayout

    companion object {
        private var search_bar: EditText? = null
        lateinit var profile: TextView
        lateinit var date: TextView
        lateinit var month: TextView
        lateinit var year: TextView
        lateinit var mother: TextView
        lateinit var religin: TextView
        lateinit var division: TextView
        lateinit var line_division: LinearLayout
        lateinit var caste: TextView
        lateinit var name: EditText
        lateinit var email: TextView
        lateinit var mobile: TextView
        lateinit var gender: TextView
        lateinit var marital_status: TextView
        lateinit var txt_chane_name: TextView

        lateinit var no_match: LinearLayout
        lateinit var line_extra: LinearLayout
        lateinit var line_is_child: LinearLayout
        lateinit var line_child_details: LinearLayout
        lateinit var creator_name: EditText
        var mydatabase: SQLiteDatabase? = null

        var drawer: DrawerLayout? = null

        lateinit var is_child: TextView
        lateinit var child_details: TextView

        private var edit: String = ""
    }

    private fun inisiation() {
        // Keep the drawer closed on this step and bind the form views
        drawer = step_view.findViewById(R.id.drawer_layout)
        // Locked closed, the drawer cannot be opened by a swipe while this step is showing.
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
            // The ids go into the views' tags, separate from the displayed text. Later checks
            // compare these tags rather than the visible strings.
            profile.tag = c.getString(c.getColumnIndexOrThrow("profile_id"))
            gender.tag = c.getString(c.getColumnIndexOrThrow("gender_id"))
            marital_status.tag = c.getString(c.getColumnIndexOrThrow("marital_status_id"))
            mother.tag = c.getString(c.getColumnIndexOrThrow("mother_tongue_id"))
            caste.tag = c.getString(c.getColumnIndexOrThrow("caste_id"))
            religin.tag = c.getString(c.getColumnIndexOrThrow("religion_id"))
            alter_mobile.setText(c.getString(c.getColumnIndexOrThrow("mobile2")))


            // Picks the label above the name field from profile_id. Any id not listed, including a
            // null tag, leaves the label's layout text unchanged.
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
            // The child rows are opened for every marital status id except "1". That includes a
            // null id when the column is null, since toString() then yields "null".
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
                if (divisionCursor.count != 0) {
                    divisionCursor.moveToFirst()
                    division.text = divisionCursor.getString(divisionCursor.getColumnIndexOrThrow("division"))
                    division.tag = divisionCursor.getString(divisionCursor.getColumnIndexOrThrow("division_id"))
                }
                // The cursor is closed inside the branch, so it is released whether or not a row
                // was found.
                divisionCursor.close()
            } else {
                line_division.visibility = View.GONE
            }


        }
        c.close()

        // The same variable c is reused for each query. Each cursor is closed before the next one
        // is assigned, so none is left open.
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
        // The visibility set earlier from marital status is overridden here whenever a
        // profile_other row exists. If the profile row was missing, marital_status.tag is still
        // null and toString() gives "null", so the else branch runs and the child rows are shown.
        if (c.count != 0) {
            c.moveToFirst()
            // The marital_status tag must already be set from the profile query above, because
            // this branch reads it.
            if (marital_status.tag.toString() == "1") {
                line_child_details.visibility = View.GONE
                line_is_child.visibility = View.GONE
            } else {

                line_is_child.visibility = View.VISIBLE
                is_child.text = c.getString(c.getColumnIndexOrThrow("is_child"))
                is_child.tag = c.getString(c.getColumnIndexOrThrow("is_child_id"))
                // Child details are filled only when is_child_id is "1". Otherwise the details row
                // is hidden and its text is left as it was.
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
        // Every callback in this watcher is empty, so typing in the creator name field does
        // nothing beyond the default EditText behaviour.
        creator_name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {


            }
        })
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
}
