package brinoria.matrimony_lib.Fragments

import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import java.io.File
import java.util.ArrayList
import java.util.Calendar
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
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.R

/**
 * Step-one form fragment. A pick from the drawer list is applied to whichever field view_view
 * matches, and may also reset fields owned by the step-two and step-four fragments through their
 * companions.
 */
class Mat_Step_one_fragment : Fragment(), View.OnClickListener {

    private lateinit var step_view: View
    /**
     * Option ids, indexed by the adapter's item id rather than the list position, so the list
     * needs an entry for every item id the adapter returns.
     */
    private var temp_id: MutableList<Int> = ArrayList()

    /**
     * These views are shared statically so other steps can read and reset them. Touching a
     * lateinit one before it is assigned throws UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var caste: TextView
        lateinit var date: TextView
        lateinit var division: TextView
        private var drawer: DrawerLayout? = null
        lateinit var gender: TextView
        lateinit var is_child: TextView
        lateinit var marital_status: TextView
        lateinit var month: TextView
        lateinit var mother: TextView
        private var mydatabase: SQLiteDatabase? = null
        lateinit var profile: TextView
        lateinit var religin: TextView
        private var search_bar: EditText? = null
        lateinit var txt_chane_name: TextView
        lateinit var year: TextView
        // Only the value "show" turns off the age-based other-caste rule in the year branch; null
        // or any other value leaves it on.
        private var extra_filed: String? = ""
    }

    /**
     * Every branch stores the shown text in the field's text and the option id in its tag; tags
     * are later compared as strings.
     */
    private fun onItemClick(adapterView: AdapterView<*>?, view: View, i: Int, j: Long) {

        if (view_view == step_view.findViewById<View>(R.id.profile)) {

            profile.text = data_adapter.getItem(i)
            // An item id with no entry in temp_id throws IndexOutOfBoundsException here.
            profile.tag = temp_id[data_adapter.getItemId(i).toInt()]
            name.setText("")

            // Name was cleared just above, so id 1 always refills it with the creator's name. Ids
            // 2 and 4 fix gender tag "1", 3 and 5 fix "2", and the rest clear gender so it must be
            // chosen.
            if (temp_id[data_adapter.getItemId(i).toInt()].toString() == "1") {
                txt_chane_name.setText(R.string.enathu_peyar)
                gender.setText("")
                gender.tag = ""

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
                // Ids with no fixed label get "<profile text><profile_name string>".
                txt_chane_name.setText(
                    StringBuilder().append(profile.text.toString())
                        .append(resources.getString(R.string.profile_name)).toString()
                )
                gender.text = ""
                gender.tag = ""
            }

        } else if (view_view == step_view.findViewById<View>(R.id.gender)) {

            // A new gender clears day, month and year, so the birth date has to be picked again.
            gender.text = data_adapter.getItem(i)
            gender.tag = temp_id[data_adapter.getItemId(i).toInt()]
            date.text = ""
            month.text = ""
            year.text = ""

        } else if (view_view == step_view.findViewById<View>(R.id.marital_status)) {

            marital_status.text = data_adapter.getItem(i)
            marital_status.tag = temp_id[data_adapter.getItemId(i).toInt()]
            // Marital status "1" hides the children question; any other status shows it. Either
            // way the earlier answer and child details are cleared and the details row stays
            // hidden until is_child is answered.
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
            // Only answer "1" opens the child details row; the details text is cleared on every
            // change.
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
            month.tag = temp_id[data_adapter.getItemId(i).toInt()]

        } else if (view_view == step_view.findViewById<View>(R.id.year)) {

            year.text = data_adapter.getItem(i)
            year.tag = temp_id[data_adapter.getItemId(i).toInt()]
            // The other-caste row is hidden first and shown again only by the age check below.
            if (extra_filed == null || extra_filed != "show") {
                line_other_caste.visibility = View.GONE
                if (year != null && year.text != "") {
                    // This local Int shadows the companion year view and holds the current
                    // calendar year.
                    val year = Calendar.getInstance().get(Calendar.YEAR)
                    // Age is a year difference only. If the item is 31 below the current year, 31
                    // > 30 shows the row; exactly 30 keeps it hidden. A non-numeric item throws
                    // NumberFormatException.
                    if (year - data_adapter.getItem(i)!!.toInt() > 30) {
                        line_other_caste.visibility = View.VISIBLE
                        // Showing the row resets earlier caste-preference choices.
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

            religin.text = data_adapter.getItem(i)
            religin.tag = temp_id[data_adapter.getItemId(i).toInt()]

            // A new religion invalidates the caste, so it is cleared on screen and in the stored
            // profile row for this user id.
            caste.text = ""
            caste.tag = ""

            var c = mydatabase!!.rawQuery(
                "select * from profile where userid=\'" + sp.getString(
                    requireContext(), "user_id"
                ) + "\'", null
            )
            // Stored rows are only updated, never inserted, so a user with no row is left
            // unchanged.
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

            // Religion "1" shows the horoscope fields. Any other religion hides and clears them,
            // wipes the matching profile_two columns and deletes the saved horoscope images.
            if (religin.tag.toString() != "1") {

                // Religion "18" is the only one with a division field.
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
                sub_caste.text = ""
                gothram.text = ""
                dhosam.text = ""
                dhosam.tag = ""
                active.clear()
                rasi.text = ""
                rasi.tag = ""
                having_dhosam.text = ""
                having_dhosam.tag = ""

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
                        // list() returns null on an I/O error, hence the safe call. Only direct
                        // entries are deleted; a non-empty subdirectory stays because File.delete
                        // fails on it.
                        dr.list()
                            ?.forEach { children ->
                                File(dr, children).delete()
                            }
                    }
                }
            } else {

                line_horo_image.visibility = View.VISIBLE
                txt_horo_image.visibility = View.VISIBLE
                txt_horo.visibility = View.VISIBLE
                line_sub_caste.visibility = View.VISIBLE
                line_gothram.visibility = View.VISIBLE
                line_zodic.visibility = View.VISIBLE
                line_star.visibility = View.VISIBLE
                line_having.visibility = View.VISIBLE

                // For religion "1" the division is cleared on screen and in storage, as for every
                // religion other than "18".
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
        // Runs after every pick, including one that matched no field: the filter is reset, the end
        // drawer closed and the keyboard hidden.
        search_bar!!.setText("")
        drawer!!.closeDrawer(GravityCompat.END)
        Mat_Utils.hideKeyboardFrom(
            requireContext(), listView
        )
    }
}
