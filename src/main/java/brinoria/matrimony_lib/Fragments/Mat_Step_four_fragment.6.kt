package brinoria.matrimony_lib.Fragments

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import java.io.File
import java.util.Calendar
import ke.i_2
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.R

/**
 * Profile step four. It binds every field, then fills them from the local "matrimony" database
 * rows that match the stored user_id. The views live in the companion object, so each new instance
 * overwrites the ones bound by the previous instance.
 */
class Mat_Step_four_fragment : Fragment(), View.OnClickListener {
    lateinit var first: RelativeLayout
    lateinit var call_time_lay: LinearLayout
    private var fromHour: Int = 0
    private var fromMinute: Int = 0
    private var toHour: Int = 0
    private var toMinute: Int = 0
    var view_view: View? = null
    /**
     * Holds "yes" or "no" only, set by list taps according to whether the "Any" row ended up
     * checked.
     */
    private var i3: String = "no"

    companion object {
        lateinit var about: EditText
        lateinit var add_kyc: TextView
        lateinit var add_photo: TextView
        lateinit var assets_info: EditText
        lateinit var assets_net_worth: TextView
        lateinit var close_1: TextView
        lateinit var close_2: TextView
        lateinit var close_3: TextView
        lateinit var close_4: TextView
        lateinit var close_horo_back: TextView
        lateinit var close_horo_front: TextView
        lateinit var close_proof_back: TextView
        lateinit var close_proof_front: TextView
        lateinit var distict_prefrence: TextView
        lateinit var edttimeFrom: TextView
        lateinit var edttimeTo: TextView
        lateinit var img_1: ImageView
        lateinit var img_2: ImageView
        lateinit var img_3: ImageView
        lateinit var img_4: ImageView
        lateinit var img_proof_back: ImageView
        lateinit var img_proof_front: ImageView
        lateinit var line_district_pre: LinearLayout
        lateinit var line_extra: LinearLayout
        lateinit var line_horo_image: LinearLayout
        lateinit var line_other_caste: LinearLayout
        lateinit var marraige_urgency: TextView
        private var mydatabase: SQLiteDatabase? = null
        lateinit var no_match: LinearLayout
        lateinit var search_bar: EditText
        lateinit var skip: TextView
        private var edit: String? = ""
        private var load_data: String? = ""
        private var extra_filed: String? = ""
        private var img_path_photo: ArrayList<String> = ArrayList()
        private var img_path_jathagam: ArrayList<String> = ArrayList()
        private var img_path_proof: ArrayList<String> = ArrayList()
        @JvmField
        var hod_inter: ArrayList<Int> = ArrayList()
        @JvmField
        var dispre_inter: ArrayList<Int> = ArrayList()
        var data_list_dis: ArrayList<String>? = ArrayList()
        @JvmField
        var temp_id_dis: ArrayList<Int> = ArrayList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        arguments
        // requireArguments throws when the fragment was created without a bundle. A missing key
        // yields null, which the extra_filed check below allows for.
        edit = requireArguments().getString("edit")
        extra_filed = requireArguments().getString("extra_filed")
        load_data = requireArguments().getString("load_data")
        step_view = inflater.inflate(R.layout.mat_profile_four, container, false)
        mydatabase = requireActivity().openOrCreateDatabase("matrimony", Context.MODE_PRIVATE, null)
        sp = Mat_SharedPreference()
        img_1 = step_view!!.findViewById(R.id.img_1)
        img_2 = step_view!!.findViewById(R.id.img_2)
        img_3 = step_view!!.findViewById(R.id.img_3)
        img_4 = step_view!!.findViewById(R.id.img_4)
        img_horo_front = step_view!!.findViewById(R.id.img_horoscope_front)
        img_horo_back = step_view!!.findViewById(R.id.img_horoscope_back)
        img_proof_back = step_view!!.findViewById(R.id.img_proof_back)
        img_proof_front = step_view!!.findViewById(R.id.img_proof_front)
        add_photo = step_view!!.findViewById(R.id.add_photo)
        add_kyc = step_view!!.findViewById(R.id.add_kyc)
        close_1 = step_view!!.findViewById(R.id.close_1)
        close_2 = step_view!!.findViewById(R.id.close_2)
        close_3 = step_view!!.findViewById(R.id.close_3)
        close_4 = step_view!!.findViewById(R.id.close_4)
        close_horo_front = step_view!!.findViewById(R.id.close_horo_front)
        close_horo_back = step_view!!.findViewById(R.id.close_horo_back)
        close_proof_back = step_view!!.findViewById(R.id.close_proof_back)
        close_proof_front = step_view!!.findViewById(R.id.close_proof_front)
        skip = step_view!!.findViewById(R.id.skip)
        complete = step_view!!.findViewById(R.id.buttonContinue)
        about = step_view!!.findViewById(R.id.about_your_self)
        assets_info = step_view!!.findViewById(R.id.assets_info)
        expect_info = step_view!!.findViewById(R.id.expct_info)
        photo_check = step_view!!.findViewById(R.id.check_photo)
        radioGroup = step_view!!.findViewById(R.id.workmodeGrp)
        call_time_lay = step_view!!.findViewById(R.id.call_time_lay)
        edttimeFrom = step_view!!.findViewById(R.id.edttimeFrom)
        edttimeTo = step_view!!.findViewById(R.id.edttimeTo)
        nav_title = step_view!!.findViewById(R.id.nav_titile)
        drawer = step_view!!.findViewById(R.id.drawer_layout)
        // Locked closed, so a swipe cannot open the drawer; only code can open it.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        first = step_view!!.findViewById(R.id.first)
        listView = step_view!!.findViewById(R.id.list)
        search_bar = step_view!!.findViewById(R.id.search_bar)
        skip = step_view!!.findViewById(R.id.skip)
        caste_prefrence = step_view!!.findViewById(R.id.other_caste)
        distict_prefrence = step_view!!.findViewById(R.id.distict_prefrence)
        marraige_urgency = step_view!!.findViewById(R.id.marraige_urgency)
        assets_net_worth = step_view!!.findViewById(R.id.assets_net_worth)
        no_match = step_view!!.findViewById(R.id.no_match)
        line_extra = step_view!!.findViewById(R.id.line_extra)
        line_district_pre = step_view!!.findViewById(R.id.line_district_pre)
        line_horo_image = step_view!!.findViewById(R.id.line_horo_image)
        txt_horo_image = step_view!!.findViewById(R.id.txt_horo_img)
        line_other_caste = step_view!!.findViewById(R.id.line_other_caste)
        // The box is ticked for any stored value except 1.
        photo_check!!.isChecked = sp!!.getInt(requireContext(), "check_photo") != 1

        // The path lists are shared by every instance, so they are emptied before photo_download
        // refills them.
        img_path_photo.clear()
        img_path_jathagam.clear()
        img_path_proof.clear()
        photo_download()

        time()

        about(requireContext())

        data_list = ArrayList()
        data_list_one = ArrayList()
        // Earlier caste selections are dropped so that this screen starts from what
        // assign_data_array loads.
        hod_inter.clear()
        caste_prefrence!!.text = ""
// The trailing else binds to this outer if, not to the inner one. With no language stored, the
// caste row follows extra_filed or the birth year. With "Telugu" the row is always shown. For any
// other language the row keeps whatever visibility the layout gives it.
if (sp!!.getString(requireContext(), "what_lang") == "")
        if (extra_filed != null && extra_filed == "show"){
            line_other_caste!!.visibility = View.VISIBLE
            assign_data_array("caste_preference", "close")
        }else{
            line_other_caste!!.visibility = View.GONE

            if (Mat_Step_one_fragment.year.text != "") {
                // The difference must exceed 30, so a gap of exactly 30 hides the row and clears
                // the caste choice. parseInt throws NumberFormatException if the year text holds
                // anything but digits.
                if (Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(Mat_Step_one_fragment.year.text.toString()) > 30) {
                    line_other_caste!!.visibility = View.VISIBLE
                    assign_data_array("caste_preference", "close")
                } else {
                    line_other_caste!!.visibility = View.GONE
                    hod_inter.clear()
                    caste_prefrence!!.text = ""
                }
            }
        }
        else if (sp!!.getString(requireContext(), "what_lang") == "Telugu"){
            line_other_caste!!.visibility = View.VISIBLE
            assign_data_array("caste_preference", "close")

        }
        // The " *" marker is added only when the first entry in get_fragments has kyc_mandatory
        // "1". An empty list leaves the label unchanged.
        if (!Mat_Match_List_New.get_fragments.isEmpty() &&
            Mat_Match_List_New.get_fragments[0].getKyc_mandatory() != null && (Mat_Match_List_New.get_fragments[0].getKyc_mandatory() == "1")) {
            add_kyc!!.text = resources.getString(R.string.add_id_photo) + " *"
        }
        // && binds tighter than ||, and the whole || is wrapped in brackets. So the isEmpty check
        // guards both the male and the female photo flag before get_fragments[0] is read.
        if (!Mat_Match_List_New.get_fragments.isEmpty() &&
            (Mat_Match_List_New.get_fragments[0].getConfirmPhoto() != null && (Mat_Match_List_New.get_fragments[0].getConfirmPhoto() == "1") || Mat_Match_List_New.get_fragments[0].getConfirmPhotoFemale() != null && (Mat_Match_List_New.get_fragments[0].getConfirmPhotoFemale() == "1"))) {
            add_photo!!.text = resources.getString(R.string.add_photo) + " *"
        }
        // The district list is loaded "close" every time the view is built, whatever the caste
        // branch did above.
        assign_data_array_dis("district_preference", "close", requireContext())
        search_bar!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // view_view decides which list the query filters. If it matches neither the caste view
            // nor the district view, typing changes nothing.
            override fun onTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                val edump_filtered_data: ArrayList<Any> = ArrayList()
                edump_filtered_data.clear()
                if (view_view == step_view!!.findViewById(R.id.other_caste)) {
                    temp_id.clear()
                    if (data_list != null) {
                        val len = data_list.size
                        for (i in 0 until len) {
                            val text: String = (data_list!![i] as String).uppercase()
                            // Both the row text and the query are upper-cased first, so the i_2.h0
                            // test is applied without regard to case.
                            if (i_2.h0(text, cs.toString().uppercase(), false)) {
                                edump_filtered_data.add(data_list!![i])
                                // temp_id stays index-aligned with the filtered rows, so
                                // temp_id[k] is the id shown at row k. This requires data_list and
                                // crt_id to be aligned position for position.
                                temp_id.add(crt_id!![i])
                            }
                        }
                    }
                    if (edump_filtered_data.size != 0) {
                        data_adapter = ArrayAdapter(
                            requireContext(),
                            android.R.layout.simple_list_item_multiple_choice,
                            edump_filtered_data
                        )
                        listView!!.adapter = data_adapter
                        listView!!.visibility = View.VISIBLE
                        no_match!!.visibility = View.GONE
                        line_extra!!.visibility = View.GONE
                    } else {
                        listView!!.visibility = View.GONE
                        no_match!!.visibility = View.VISIBLE
                        line_extra!!.visibility = View.GONE
                    }

                    // Row positions change with every filter, so check marks are restored by
                    // matching ids rather than by keeping old positions.
                    for (i in 0 until temp_id!!.size) {
                        for (y in 0 until hod_inter.size) {
                            if (hod_inter[y] == temp_id[i]) {
                                listView!!.setItemChecked(i, true)
                            }
                        }
                    }

                    // The list holds one "Any Caste" row plus one row per caste. Selecting every
                    // caste therefore ticks "Any Caste" and records 0 for it. Example: crt_id has
                    // 5 ids, hod_inter has 4, and 5 - 1 == 4.
                    if (crt_id!!.size - 1 == hod_inter.size && (listView!!.getItemAtPosition(0)
                            .toString() == "Any Caste")
                    ) {
                        listView!!.setItemChecked(0, true)
                        hod_inter.add(0)
                    }
                } else if (view_view == step_view!!.findViewById(R.id.distict_prefrence)) {
                    temp_id_dis.clear()
                    if (data_list_dis != null) {
                        val len = data_list_dis!!.size
                        for (i in 0 until len) {
                            val text: String = data_list_dis!!.get(i).uppercase()
                            if (i_2.h0(text, cs.toString().uppercase(), false)) {
                                edump_filtered_data.add(data_list_dis!![i])
                                temp_id_dis.add(crt_id_dis!![i])
                            }
                        }
                    }
                    if (edump_filtered_data.size != 0) {
                        data_adapter = ArrayAdapter(
                            requireContext(),
                            android.R.layout.simple_list_item_multiple_choice,
                            edump_filtered_data
                        )
                        listView!!.adapter = data_adapter
                        listView!!.visibility = View.VISIBLE
                        no_match!!.visibility = View.GONE
                        line_extra!!.visibility = View.GONE
                    } else {
                        listView!!.visibility = View.GONE
                        no_match!!.visibility = View.VISIBLE
                        line_extra!!.visibility = View.GONE
                        // Only the district branch makes the search bar focusable when nothing
                        // matches.
                        search_bar!!.isFocusable = true
                    }

                    for (i in 0 until temp_id_dis!!.size) {
                        for (y in 0 until dispre_inter!!.size) {

                            if (dispre_inter!!.get(y) == temp_id_dis!!.get(i)) {
                                listView!!.setItemChecked(i, true)
                            }
                        }
                    }
                    // Same rule for districts: when every district except the "Any District" row
                    // is selected, row 0 is ticked and 0 is added to dispre_inter.
                    if (crt_id_dis!!.size - 1 == dispre_inter!!.size && listView!!.getItemAtPosition(0).toString() == ("Any District")) {
                        listView!!.setItemChecked(0, true)
                        dispre_inter.add(0)

                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        listView!!.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                if (view_view == step_view!!.findViewById(R.id.other_caste)) {
                    // A tap that completes the set of real entries also ticks "Any Caste" at row
                    // 0.
                    if (crt_id!!.size - 1 == listView!!.checkedItemCount && (listView!!.getItemAtPosition(
                            0
                        ).toString() == "Any Caste")
                    ) {
                        listView!!.setItemChecked(0, true)
                    }

                    // The caste list is reloaded "open" when "Any Caste" is the tapped, checked
                    // row, or whenever row 0 is "Any Caste" and checked; otherwise it is reloaded
                    // "close". i3 records which case applied.
                    if ((listView!!.getItemAtPosition(position).toString() == "Any Caste") && listView!!.isItemChecked(
                            position
                        ) ||
                        listView!!.getItemAtPosition(0).toString() == "Any Caste" &&
                        listView!!.isItemChecked(0)
                    ) {
                        listView!!.setItemChecked(0, true)
                        i3 = "yes"
                        assign_data_array("caste_preference", "open")
                    } else {
                        i3 = "no"
                        assign_data_array("caste_preference", "close")
                    }
                } else if (view_view == step_view!!.findViewById(R.id.distict_prefrence)) {
                    if (crt_id_dis!!.size - 1 == listView!!.checkedItemCount && (listView!!.getItemAtPosition(
                            0
                        ).toString() == ("Any District"))
                    ) {
                        listView!!.setItemChecked(0, true)
                    }

                    // Mirrors the caste branch: "Any District" checked at row 0 reloads the
                    // districts "open" and sets i3 to "yes".
                    if ((listView!!.getItemAtPosition(position).toString() == "Any District") && listView!!.isItemChecked(
                            position
                        ) ||
                        listView!!.getItemAtPosition(0).toString() == ("Any District") && listView!!.isItemChecked(
                            0
                        )
                    ) {
                        listView!!.setItemChecked(0, true)
                        i3 = "yes"
                        assign_data_array_dis("district_preference", "open", requireContext())
                    } else {
                        i3 = "no"
                        assign_data_array_dis("district_preference", "close", requireContext())
                    }
                }
            }
        // A stored path whose file no longer exists is blanked, so later loads skip it, and its
        // close button is hidden. When the key is already empty, both the image and the close
        // button keep their layout state.
        if (sp!!.getString(requireContext(), "img_path1") != "") {
            if (File(sp!!.getString(requireContext(), "img_path1")).exists()) {
                val imageUri = Uri.parse(sp!!.getString(requireContext(), "img_path1"))
                img_1!!.setImageURI(imageUri)
                close_1!!.visibility = View.VISIBLE
            } else {
                sp!!.putString(requireContext(), "img_path1", "")
                close_1!!.visibility = View.GONE

            }
        }
        if (sp!!.getString(requireContext(), "img_path2") != "") {
            if (File(sp!!.getString(requireContext(), "img_path2")).exists()) {
                val imageUri = Uri.parse(sp!!.getString(requireContext(), "img_path2"))
                img_2!!.setImageURI(imageUri)
                close_2!!.visibility = View.VISIBLE
            } else {
                sp!!.putString(requireContext(), "img_path2", "")
                close_2!!.visibility = View.GONE

            }
        }
        if (sp!!.getString(requireContext(), "img_path3") != "") {
            if (File(sp!!.getString(requireContext(), "img_path3")).exists()) {
                val imageUri = Uri.parse(sp!!.getString(requireContext(), "img_path3"))
                img_3!!.setImageURI(imageUri)
                close_3!!.visibility = View.VISIBLE
            } else {
                sp!!.putString(requireContext(), "img_path3", "")
                close_3!!.visibility = View.GONE
            }
        }
        if (sp!!.getString(requireContext(), "img_path4") != "") {
            if (File(sp!!.getString(requireContext(), "img_path4")).exists()) {
                val imageUri = Uri.parse(sp!!.getString(requireContext(), "img_path4"))
                img_4!!.setImageURI(imageUri)
                close_4!!.visibility = View.VISIBLE
            } else {
                sp!!.putString(requireContext(), "img_path4", "")
                close_4!!.visibility = View.GONE
            }
        }
        // Horoscope and proof images follow the same rule as the four photos.
        if (sp!!.getString(requireContext(), "img_horo_front_path") != "") {
            if (File(sp!!.getString(requireContext(), "img_horo_front_path")).exists()) {
                val imageUri = Uri.parse(sp!!.getString(requireContext(), "img_horo_front_path"))
                img_horo_front!!.setImageURI(imageUri)
                close_horo_front!!.visibility = View.VISIBLE
            } else {
                sp!!.putString(requireContext(), "img_horo_front_path", "")
                close_horo_front!!.visibility = View.GONE

            }
        }
        if (sp!!.getString(requireContext(), "img_horo_back_path") != "") {
            if (File(sp!!.getString(requireContext(), "img_horo_back_path")).exists()) {
                val imageUri = Uri.parse(sp!!.getString(requireContext(), "img_horo_back_path"))
                img_horo_back!!.setImageURI(imageUri)
                close_horo_back!!.visibility = View.VISIBLE
            } else {
                sp!!.putString(requireContext(), "img_horo_back_path", "")
                close_horo_back!!.visibility = View.GONE
            }
        }
        if (sp!!.getString(requireContext(), "img_proof_front_path") != "") {
            if (File(sp!!.getString(requireContext(), "img_proof_front_path")).exists()) {
                val imageUri = Uri.parse(sp!!.getString(requireContext(), "img_proof_front_path"))
                img_proof_front!!.setImageURI(imageUri)
                close_proof_front!!.visibility = View.VISIBLE
            } else {
                sp!!.putString(requireContext(), "img_proof_front_path", "")
                close_proof_front!!.visibility = View.GONE

            }
        }
        if (sp!!.getString(requireContext(), "img_proof_back_path") != "") {
            if (File(sp!!.getString(requireContext(), "img_proof_back_path")).exists()) {
                val imageUri = Uri.parse(sp!!.getString(requireContext(), "img_proof_back_path"))
                img_proof_back!!.setImageURI(imageUri)
                close_proof_back!!.visibility = View.VISIBLE
            } else {
                sp!!.putString(requireContext(), "img_proof_back_path", "")
                close_proof_back!!.visibility = View.GONE
            }
        }

        img_proof_front!!.setOnClickListener(this)
        img_proof_back!!.setOnClickListener(this)
        img_horo_front!!.setOnClickListener(this)
        img_horo_back!!.setOnClickListener(this)
        img_1!!.setOnClickListener(this)
        img_2!!.setOnClickListener(this)
        img_3!!.setOnClickListener(this)
        img_4!!.setOnClickListener(this)
        close_1!!.setOnClickListener(this)
        close_2!!.setOnClickListener(this)
        close_3!!.setOnClickListener(this)
        close_4!!.setOnClickListener(this)
        close_horo_front!!.setOnClickListener(this)
        close_horo_back!!.setOnClickListener(this)
        close_proof_back!!.setOnClickListener(this)
        close_proof_front!!.setOnClickListener(this)
        complete!!.setOnClickListener(this)
        skip!!.setOnClickListener(this)

        // Choosing all_time hides the time pickers, resets all four hour and minute values to 0
        // and clears both labels.
        radioGroup!!.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                when (checkedId) {
                    R.id.all_time -> {
                        call_time_lay!!.visibility = View.GONE
                        fromHour = 0
                        toHour = 0
                        fromMinute = 0
                        toMinute = 0
                        edttimeFrom!!.text = ""
                        edttimeTo!!.text = ""
                    }

                    R.id.perticular_time -> call_time_lay!!.visibility = View.VISIBLE
                }
            }
        })
        // The user id is passed as a bound argument. Only the first matching row is read, and with
        // no row the fields stay empty.
        val c: Cursor= mydatabase!!.rawQuery("select * from profile_four where userid=?", arrayOf(sp!!.getString(requireContext(), "user_id")))
        if (c.count != 0) {
            c.moveToFirst()
            about!!.setText(c.getString(c.getColumnIndexOrThrow("about")))
            assets_net_worth!!.setText(c.getString(c.getColumnIndexOrThrow("assets_net_worth")))
            assets_net_worth!!.tag = c.getString(c.getColumnIndexOrThrow("assets_net_worth_id"))
            
        }
            c.close()
            
            // Assets and expectations come from profile_other, a different table from the
            // profile_four fields above.
            val c1: Cursor= mydatabase!!.rawQuery("select * from profile_other where userid=?", arrayOf(sp!!.getString(requireContext(), "user_id")))
        if (c1.count != 0) {
                c1.moveToFirst()
                assets_info!!.setText(c1.getString(c1.getColumnIndexOrThrow("assets")))
                expect_info!!.setText(c1.getString(c1.getColumnIndexOrThrow("expectations")))
            }
            c1.close()
            
            val c2: Cursor= mydatabase!!.rawQuery("select * from profile_other_one where userid=?", arrayOf(sp!!.getString(requireContext(), "user_id")))
        if (c2.count != 0) {
                c2.moveToFirst()
                marraige_urgency!!.setText(c2.getString(c2.getColumnIndexOrThrow("marraige_urgency")))
                marraige_urgency!!.tag =
                    c2.getString(c2.getColumnIndexOrThrow("marraige_urgency_id"))

            }
            c2.close()
            
   val c3: Cursor= mydatabase!!.rawQuery("select * from profile_call_timing where userid=?", arrayOf(sp!!.getString(requireContext(), "user_id")))
            if (c3.count != 0) {
                c3.moveToFirst()
                // An empty from time and an empty to time together mean "call any time". Any other
                // pair is taken as a specific window.
                if (c3.getString(c3.getColumnIndexOrThrow("call_timing_from")) == "" &&
                    (c3.getString(c3.getColumnIndexOrThrow("call_timing_to")) == "")

                ) {
                    // RadioGroup.check does not call the listener when this id is already checked,
                    // so the zeroing is repeated here instead of relying on the listener.
                    radioGroup!!.check(R.id.all_time)
                    fromHour = 0
                    toHour = 0
                    fromMinute = 0
                    toMinute = 0
                } else {
                    // Visibility is set directly for the same reason: if perticular_time is
                    // already checked, check() fires no callback to show the layout.
                    call_time_lay!!.visibility = View.VISIBLE
                    radioGroup!!.check(R.id.perticular_time)
                    edttimeTo!!.text = c3.getString(c3.getColumnIndexOrThrow("call_timing_to"))
                    edttimeFrom!!.text = c3.getString(c3.getColumnIndexOrThrow("call_timing_from"))

                    // hour is in the first two characters, minute in the two after the separator
                    fromHour =
                        c3.getString(c3.getColumnIndexOrThrow("call_timing_from")).substring(0, 2).toInt()
                    // For "09:30", substring(3) gives "30" and its first two characters become the
                    // minute. Any stored time shorter than five characters, or with non-digits in
                    // those places, throws here.
                    fromMinute = c3.getString(c3.getColumnIndexOrThrow("call_timing_from"))
                        .substring(3).substring(0, 2).toInt()
                    toHour =
                        c3.getString(c3.getColumnIndexOrThrow("call_timing_to")).substring(0, 2).toInt()
                    toMinute = c3.getString(c3.getColumnIndexOrThrow("call_timing_to"))
                        .substring(3).substring(0, 2).toInt()

                }
            }
            c3.close()
            

        caste_prefrence!!.setOnClickListener(this)
        distict_prefrence!!.setOnClickListener(this)
        marraige_urgency!!.setOnClickListener(this)
        assets_net_worth!!.setOnClickListener(this)
        edttimeFrom!!.setOnClickListener(this)
        edttimeTo!!.setOnClickListener(this)
        

        val c9: Cursor= mydatabase!!.rawQuery("select * from profile where userid=?", arrayOf(sp!!.getString(requireContext(), "user_id")))
        if (c9.count != 0) {
            c9.moveToFirst()
            // The horoscope row is shown only for religion_id "1". With no profile row it keeps
            // its layout visibility.
            if ((c9.getString(c9.getColumnIndexOrThrow("religion_id")) == "1")) {
                txt_horo_image!!.visibility = View.VISIBLE
                line_horo_image!!.visibility = View.VISIBLE
            } else {
                txt_horo_image!!.visibility = View.GONE
                line_horo_image!!.visibility = View.GONE
            }

        }
        c9.close()


        return step_view!!
    }

}
