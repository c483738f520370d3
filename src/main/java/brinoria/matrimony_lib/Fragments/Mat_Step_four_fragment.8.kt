package brinoria.matrimony_lib.Fragments

import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import app.toast.ToastHelper
import java.util.ArrayList
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.R

public class Mat_Step_four_fragment : Fragment(), android.view.View.OnClickListener {
    public lateinit var radioGroup: RadioGroup
    public lateinit var first: RelativeLayout
    public lateinit var call_time_lay: LinearLayout
    public lateinit var listView: ListView
    public lateinit var data_adapter: ArrayAdapter<String>
    public lateinit var data_list_one: ArrayList<String>
    public var vakkuruthi: Dialog? = null
    public var view_view: View? = null
    public var temp_id_one: java.util.ArrayList<Int> = java.util.ArrayList<Int>()
        private set
    public var crt_id_one: java.util.ArrayList<Int> = java.util.ArrayList<Int>()
        private set
    public var load = 0
    public var fromMinute = 0
    public var fromHour = 0
    public var toMinute = 0
    public var toHour = 0
    public var req_code = 0
    public var i1: String = "no"
        private set
    public var i2: String = "no"
        private set
    public var i3: String = "no"
        private set
    public var j1: String = "no"
        private set
    public var j2: String = "no"
        private set
    public var k1: String = "no"
        private set
    public var k2: String = "no"
        private set
    public var mLauncher: ActivityResultLauncher<Intent>? = null
        private set

    public fun submit_data_server(context: Context?) {
        if (Mat_Utils.isNetworkAvailable(context)) {
            // Each path list is stored as comma-separated text without brackets or spaces
            if (img_path_photo.size != 0) {
                // For example, [a.jpg, b.jpg] loses its brackets to give "a.jpg, b.jpg", then
                // every space is removed to give "a.jpg,b.jpg". Spaces inside a path are removed
                // too.
                tyemp_photo = img_path_photo.toString()
                tyemp_photo = tyemp_photo.substring(1, tyemp_photo.length - 1)
                tyemp_photo = tyemp_photo.replace(" ", "")
            }
            if (img_path_jathagam.size != 0) {
                tyemp_jathagam = img_path_jathagam.toString()
                tyemp_jathagam = tyemp_jathagam.substring(1, tyemp_jathagam.length - 1)
                tyemp_jathagam = tyemp_jathagam.replace(" ", "")
            }
            if (img_path_proof.size != 0) {
                tyemp_proof = img_path_proof.toString()
                tyemp_proof = tyemp_proof.substring(1, tyemp_proof.length - 1)
                tyemp_proof = tyemp_proof.replace(" ", "")
            }
            // The government ID paths come from the companion of Mat_Step_three_fragment, not from
            // this fragment.
            if (Mat_Step_three_fragment.Companion.img_path_govt.size != 0) {
                tyemp_govt = Mat_Step_three_fragment.Companion.img_path_govt.toString()
                tyemp_govt = tyemp_govt.substring(1, tyemp_govt.length - 1)
                tyemp_govt = tyemp_govt.replace(" ", "")
            }
            // Only reached when the network check passed. Otherwise a toast is shown and nothing
            // is sent.
            upload()
        } else {
            if (context != null) {
                ToastHelper.showResource(context, R.string.internet_toast).show()
            }
        }
    }

    /**
     * Clears both lists before refilling them, so calling this again does not add duplicates.
     * Start times run 06:00 AM to 07:00 PM and end times 09:00 AM to 10:00 PM, one entry per hour.
     */
    public fun time() {
        time_one.clear()
        time_two.clear()
        time_one.add("06:00 AM")
        time_one.add("07:00 AM")
        time_one.add("08:00 AM")
        time_one.add("09:00 AM")
        time_one.add("10:00 AM")
        time_one.add("11:00 AM")
        time_one.add("12:00 PM")
        time_one.add("01:00 PM")
        time_one.add("02:00 PM")
        time_one.add("03:00 PM")
        time_one.add("04:00 PM")
        time_one.add("05:00 PM")
        time_one.add("06:00 PM")
        time_one.add("07:00 PM")
        time_two.add("09:00 AM")
        time_two.add("10:00 AM")
        time_two.add("11:00 AM")
        time_two.add("12:00 PM")
        time_two.add("01:00 PM")
        time_two.add("02:00 PM")
        time_two.add("03:00 PM")
        time_two.add("04:00 PM")
        time_two.add("05:00 PM")
        time_two.add("06:00 PM")
        time_two.add("07:00 PM")
        time_two.add("08:00 PM")
        time_two.add("09:00 PM")
        time_two.add("10:00 PM")
    }

    public fun time_choose(via: String) {
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE)
        if (via == "from") {
            data_adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, time_one)
        } else {
            // End times are offered from the chosen start time's position onwards
            val list = ArrayList<String>()
            // The index of the start time in time_one is used as the index into time_two. Both
            // lists hold 14 entries and time_two runs three hours later, so a start of "06:00 AM"
            // (index 0) offers end times from "09:00 AM", and "07:00 PM" (index 13) offers only
            // "10:00 PM".
            for (i in getTimepos(edttimeFrom.text.toString()) until time_two.size) {
                list.add(time_two.get(i))
            }
            // The trimmed list replaces time_two itself, so the index offset only holds against a
            // list freshly filled by time().
            time_two.clear()
            time_two.addAll(list)
            data_adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, time_two)
        }
        first.visibility = View.VISIBLE
        listView.setAdapter(data_adapter)
        listView.setVisibility(View.VISIBLE)
        no_match.setVisibility(View.GONE)
        line_extra.setVisibility(View.GONE)
        search_bar.setText("")
        search_bar.setVisibility(View.GONE)
        // The same call both opens and closes the end drawer, depending on its current state.
        if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END)
        } else {
            drawer.openDrawer(GravityCompat.END)
        }
    }

    private fun getTimepos(time: String): Int {
        return time_one.indexOf(time)
    }

    companion object {
        /**
         * These lists live in the companion, so every instance shares them and they keep their
         * contents after a fragment is destroyed.
         */
        private var img_path_photo: ArrayList<String> = ArrayList<String>()
        private var img_path_jathagam: ArrayList<String> = ArrayList<String>()
        private var img_path_proof: ArrayList<String> = ArrayList<String>()

        private var time_one: ArrayList<String> = ArrayList<String>()
        private var time_two: ArrayList<String> = ArrayList<String>()
        private var tyemp_photo: String = ""
        private var tyemp_jathagam: String = ""
        private var tyemp_proof: String = ""
        private var tyemp_govt: String = ""

        public var crt_id: java.util.ArrayList<Int> = java.util.ArrayList<Int>()
        public var crt_id_dis: java.util.ArrayList<Int> = java.util.ArrayList<Int>()
        public lateinit var drawer: DrawerLayout
        public lateinit var data_list: ArrayList<String>
        public lateinit var caste_prefrence: TextView
        public lateinit var distict_prefrence: TextView
        public lateinit var expect_info: EditText
        public lateinit var about: EditText
        public lateinit var assets_info: EditText
        public lateinit var assets_net_worth: TextView
        public lateinit var add_kyc: TextView

        public lateinit var close_1: TextView
        public lateinit var close_2: TextView
        public lateinit var close_3: TextView
        public lateinit var close_4: TextView

        public lateinit var close_proof_front: TextView
        public lateinit var close_proof_back: TextView
        public lateinit var close_horo_front: TextView
        public lateinit var close_horo_back: TextView
        public lateinit var img_1: ImageView
        public lateinit var img_2: ImageView
        public lateinit var img_3: ImageView
        public lateinit var add_photo: TextView

        public lateinit var edttimeFrom: TextView
        public lateinit var edttimeTo: TextView

        public lateinit var complete: TextView
        public fun newInstance(
            edit: String?,
            via: String?,
            full_view: String?,
            extra_field: String?,
            load_data: String?
        ): Mat_Step_four_fragment? {
            val dFragment = Mat_Step_four_fragment()
            val args = Bundle()
            args.putString("edit", edit)
            args.putString("via", via)
            args.putString("full_view", full_view)
            // The key is spelled "extra_filed", and reads of this argument must use the same
            // spelling.
            args.putString("extra_filed", extra_field)
            args.putString("load_data", load_data)
            dFragment.setArguments(args)
            return dFragment
        }

        private fun queryName(contentResolver: ContentResolver, uri: Uri): String {
            val query: Cursor? =
                contentResolver.query(uri, null, null, null, null)
            // A null cursor from the resolver throws here.
            val cursor: Cursor = query!!
            // Throws IllegalArgumentException if the provider has no display-name column.
            val columnIndex: Int = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
            // The result of moveToFirst is not checked, so an empty cursor fails on the following
            // getString.
            cursor.moveToFirst()
            val name: String = cursor.getString(columnIndex)
            cursor.close()
            return name
        }
    }
}
