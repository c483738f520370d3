package brinoria.matrimony_lib.Fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.util.SparseBooleanArray
import android.view.Gravity
import android.view.View
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import brinoria.matrimony_lib.Activity.Mat_Registration_New
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.R
import app.toast.ToastHelper

class Mat_Step_four_fragment : Fragment(), View.OnClickListener {

    /**
     * This is the only thing the result callback reads to decide which slot gets the picked image.
     * It must hold the code of the pick that started mLauncher. Only one pick can be in flight at
     * a time.
     */
    private var req_code = 0


    /**
     * The launcher is registered in a property initializer because registerForActivityResult must
     * be called before the fragment is created. Any later registration throws.
     */
    val mLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {


                // A RESULT_OK with no Intent throws here. An Intent with a null Uri skips every
                // slot through the let below.
                val uri = result.data!!.data
                uri?.let {
                    // Request codes map to slots as follows: 100–102 are the three profile photos,
                    // 104/105 are the horoscope front and back, and 106/107 are the proof front
                    // and back. Each shows its close button, which blocks re-picking until that
                    // button is tapped.
                    when (req_code) {
                        100 -> {
                            img_1.setImageURI(uri)
                            close_1.visibility = View.VISIBLE
                            Mat_Utils.img_save(uri, "Brinoria_Matrimony/Profile/", "img_path1", requireContext())
                        }

                        101 -> {
                            img_2.setImageURI(uri)
                            close_2.visibility = View.VISIBLE
                            Mat_Utils.img_save(uri, "Brinoria_Matrimony/Profile/", "img_path2", requireContext())
                        }

                        102 -> {
                            img_3.setImageURI(uri)
                            close_3.visibility = View.VISIBLE
                            Mat_Utils.img_save(uri, "Brinoria_Matrimony/Profile/", "img_path3", requireContext())
                        }

                        104 -> {
                            img_horo_front.setImageURI(uri)
                            close_horo_front.visibility = View.VISIBLE
                            Mat_Utils.img_save(
                                uri,
                                "Brinoria_Matrimony/Horoscope/",
                                "img_horo_front_path",
                                requireContext()
                            )
                        }

                        105 -> {
                            img_horo_back.setImageURI(uri)
                            close_horo_back.visibility = View.VISIBLE
                            Mat_Utils.img_save(
                                uri,
                                "Brinoria_Matrimony/Horoscope/",
                                "img_horo_back_path",
                                requireContext()
                            )
                        }

                        106 -> {
                            img_proof_front.setImageURI(uri)
                            close_proof_front.visibility = View.VISIBLE
                            Mat_Utils.img_save(
                                uri,
                                "Brinoria_Matrimony/Proof/",
                                "img_proof_front_path",
                                requireContext()
                            )
                        }

                        107 -> {
                            img_proof_back.setImageURI(uri)
                            close_proof_back.visibility = View.VISIBLE
                            Mat_Utils.img_save(
                                uri,
                                "Brinoria_Matrimony/Proof/",
                                "img_proof_back_path",
                                requireContext()
                            )
                        }


                        // This code only logs the Uri. Nothing is shown or saved.
                        1200 -> {
                            println("----------- new activity result $uri")
                        }


                    }
                }

            }
        }


    /**
     * These are ids for the current single-choice list, indexed by row position.
     * ArrayAdapter.getItemId returns the position, so row 2 gets temp_id_one[2].
     */
    private var temp_id_one = ArrayList<Int>()
    /**
     * This is the field whose click opened the drawer. The shared listView is reused by every
     * picker, so onItemClick uses this field to decide what a row click means.
     */
    private var view_view: View? = null

    private var i1: String = "no"
    private var i2: String = "no"
    private var i3: String = "no"
    private var j1: String = "no"
    private var j2: String = "no"
    private var k1: String = "no"
    private var k2: String = "no"


    @SuppressLint("ClickableViewAccessibility")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        listView.setOnItemClickListener { parent, clickedView, position, id ->
            onItemClick(parent, clickedView, position, id)
        }

        // Switching back to all_time blanks both times, so hidden values are not kept. The next
        // button then skips time validation entirely.
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {

                R.id.all_time -> {
                    call_time_lay.visibility = View.GONE
                    edttimeTo.text = ""
                    edttimeFrom.text = ""
                }

                R.id.perticular_time -> {
                    call_time_lay.visibility = View.VISIBLE
                }

            }
        }

        step_view.findViewById<FrameLayout>(R.id.image_one).setOnClickListener {

            // A slot is picked only when its flag is "no" and its close button is hidden, meaning
            // the slot is empty. A filled slot must be cleared through its close button first.
            if (i1 == "no") {
                if (close_1.visibility != View.VISIBLE) {
                    image_pick(100)
                }
            }
        }

        step_view.findViewById<FrameLayout>(R.id.image_two).setOnClickListener {

            if (i2 == "no") {
                if (close_2.visibility != View.VISIBLE) {
                    image_pick(101)
                }
            }

        }

        step_view.findViewById<FrameLayout>(R.id.image_three).setOnClickListener {

            if (i3 == "no") {
                if (close_3.visibility != View.VISIBLE) {
                    image_pick(102)
                }
            }
        }


        step_view.findViewById<FrameLayout>(R.id.horo_front_lay).setOnClickListener {

            if (j1 == "no") {
                if ( close_horo_front.visibility != View.VISIBLE) {
                    // With the Telugu language setting the horoscope uses the plain image picker.
                    // Any other value goes through jathagam_pick. Both use the same request code,
                    // so the result lands in the same slot.
                    if (sp.getString(requireContext(), "what_lang") == "Telugu") {
                        image_pick(104)
                    } else {
                        jathagam_pick(104)
                    }
                }
            }

        }

        step_view.findViewById<FrameLayout>(R.id.horo_back_lay).setOnClickListener {

            if (j2 == "no") {
                if ( close_horo_back.visibility != View.VISIBLE) {
                    if (sp.getString(requireContext(), "what_lang") == "Telugu") {
                        image_pick(105)
                    } else {
                        jathagam_pick(105)
                    }
                }
            }
        }

        step_view.findViewById<FrameLayout>(R.id.proof_front_lay).setOnClickListener {

            if (k1 == "no") {
                if (close_proof_front.visibility != View.VISIBLE) {
                    image_pick(106)
                }
            }
        }

        step_view.findViewById<FrameLayout>(R.id.proof_back_lay).setOnClickListener {
            if (k2 == "no") {
                if ( close_proof_back.visibility != View.VISIBLE) {
                    image_pick(107)
                }
            }
        }

        caste_prefrence.setOnClickListener(this)
        step_view.findViewById<TextView>(R.id.caste_prefrence)?.setOnClickListener(this)
        step_view.findViewById<TextView>(R.id.distict_prefrence)?.setOnClickListener(this)
        marraige_urgency.setOnClickListener(this)
        assets_net_worth.setOnClickListener(this)
        edttimeTo.setOnClickListener(this)
        edttimeFrom.setOnClickListener(this)

        step_view.findViewById<Button>(R.id.next_btn).setOnClickListener {

            // Times are checked only for a particular time window. The exact string comparison
            // rejects a From equal to To. The To list offers only times after From, so this mainly
            // catches stale values.
            if (radioGroup.checkedRadioButtonId != R.id.all_time) {
                if (edttimeFrom.text.toString() == "") {
                    ToastHelper.showShort(
                        requireContext(),
                        "Enter Contact, From time"
                    ).show()
                } else if (edttimeTo.text.toString() == "") {
                    ToastHelper.showShort(
                        requireContext(),
                        "Enter Contact, To time"
                    ).show()
                } else if (edttimeFrom.text.toString() == edttimeTo.text.toString()) {
                    ToastHelper.showShort(
                        requireContext(),
                        "From time and To time are same. Try different"
                    ).show()
                } else {
                    upload_server_check(it)
                }
            } else {
                upload_server_check(it)
            }


        }

        step_view.findViewById<ImageView>(R.id.back_btn_two).setOnClickListener {
            // currentStep stops at 0, but the pager is moved back one page regardless.
            if (Mat_Registration_New.currentStep > 0) {
                Mat_Registration_New.currentStep--
            }
            Mat_Registration_New.viewPager.currentItem -= 1
        }


        // delete_img numbers the slots 1 to 7 in display order: profile 1–3, horoscope front/back
        // 4–5, proof front/back 6–7. These differ from the 100–107 request codes.
        close_1.setOnClickListener {
            delete_img(1, requireContext())
        }

        close_2.setOnClickListener {
            delete_img(2, requireContext())
        }

        close_3.setOnClickListener {
            delete_img(3, requireContext())
        }

        close_horo_front.setOnClickListener {
            delete_img(4, requireContext())
        }

        close_horo_back.setOnClickListener {
            delete_img(5, requireContext())
        }

        close_proof_front.setOnClickListener {
            delete_img(6, requireContext())
        }

        close_proof_back.setOnClickListener {
            delete_img(7, requireContext())
        }


    }

    private fun onItemClick(
        listView: AdapterView<*>?, clickedView: View?, position: Int, id: Long
    ) {
        // Each branch compares against a fresh findViewById result, so view_view must be the same
        // view instance taken from step_view.
        if (view_view == step_view.findViewById<View>(R.id.other_caste)) {

            val sb = StringBuilder()
            val itemsPos = SparseBooleanArray()
            itemsPos.clear()
            // The "Any Caste" row toggles everything. hod_inter is cleared first, then either
            // every id in crt_id is re-added and every row checked, or every row is unchecked.
            if (this.listView.getItemAtPosition(position).toString() == "Any Caste") {
                val sparseBooleanArray = this.listView.checkedItemPositions
                hod_inter.clear()
                if (sparseBooleanArray[sparseBooleanArray.keyAt(position)]) {
                    for (i in crt_id.indices) {
                        hod_inter.add(crt_id[i])
                        this.listView.setItemChecked(i, true)
                    }
                } else {
                    for (i in crt_id.indices) {
                        hod_inter.remove(crt_id[i])
                        this.listView.setItemChecked(i, false)
                    }
                }
            } else {
                // This counts the checked rows, which decides whether "Any Caste" should become
                // checked automatically.
                var check = 0
                val sparseBooleanArray = this.listView.checkedItemPositions
                for (i in 0 until sparseBooleanArray.size()) {
                    if (sparseBooleanArray[sparseBooleanArray.keyAt(i)]) {
                        check += 1
                    }
                }
                for (i in 0 until sparseBooleanArray.size()) {
                    if (sparseBooleanArray[sparseBooleanArray.keyAt(i)]) {
                        if (hod_inter.contains(temp_id[sparseBooleanArray.keyAt(i)]).not()) {
                            hod_inter.add(temp_id[sparseBooleanArray.keyAt(i)])
                            // When every row except "Any Caste" is checked, "Any Caste" is checked
                            // too and 0 is added as its marker. For example, with 5 rows (one
                            // being "Any Caste") and 4 checked, check is 4, which equals 5 − 1.
                            if ((crt_id.size - 1) == check && this.listView.getItemAtPosition(0)
                                    .toString() == "Any Caste"
                            ) {
                                this.listView.setItemChecked(0, true)
                                hod_inter.add(0)
                            }
                        }
                    } else {
                        if (temp_id.size > i) {
                            hod_inter.remove(temp_id[sparseBooleanArray.keyAt(i)])
                        }
                        // Unchecking any row unchecks "Any Caste" and removes one 0 marker from
                        // hod_inter, the last one found.
                        if (this.listView.getItemAtPosition(0).toString() == "Any Caste") {
                            this.listView.setItemChecked(0, false)
                        }
                        var yes = "no"
                        var remove = 0
                        for (k in hod_inter.indices) {
                            if (hod_inter[k] == 0) {
                                yes = "yes"
                                remove = k
                            }
                        }
                        if (yes == "yes") {
                            hod_inter.removeAt(remove)
                        }
                    }
                }
            }
            // The summary lists names in hod_inter order, mapped through crt_id.indexOf into
            // data_list. If "Any Caste" is among them, the text collapses to just "Any Caste".
            var cm = ""
            for (j in hod_inter.indices) {
                if (crt_id.contains(hod_inter[j])) {
                    sb.append(cm)
                    sb.append(data_list[crt_id.indexOf(hod_inter[j])])
                    cm = ", "
                }
            }
            if (sb.toString().contains("Any Caste")) {
                caste_prefrence.text = "Any Caste"
            } else {
                caste_prefrence.text = sb
            }
        } else if (view_view == step_view.findViewById<TextView>(R.id.marraige_urgency)) {
            marraige_urgency.text = data_adapter.getItem(position)
            // The chosen id is stored in the tag, looked up by row position through temp_id_one.
            marraige_urgency.tag = temp_id_one[data_adapter.getItemId(position).toInt()]
            drawer.closeDrawer(GravityCompat.END)
        } else if (view_view == step_view.findViewById<TextView>(R.id.assets_net_worth)) {
            assets_net_worth.text = data_adapter.getItem(position)
            assets_net_worth.tag = temp_id_one[data_adapter.getItemId(position).toInt()]
            drawer.closeDrawer(GravityCompat.END)
        } else if (view_view == step_view.findViewById<View>(R.id.edttimeFrom)) {
            edttimeFrom.text = data_adapter.getItem(position)
            // Choosing a From time clears To, because the To choices depend on From.
            edttimeTo.text = ""
            drawer.closeDrawer(Gravity.END)
        } else if (view_view == step_view.findViewById<View>(R.id.edttimeTo)) {
            edttimeTo.text = data_adapter.getItem(position)
            drawer.closeDrawer(Gravity.END)
        } else if (view_view == step_view.findViewById<View>(R.id.distict_prefrence)) {
            // This mirrors the caste branch, using "Any District", crt_id_dis, temp_id_dis and
            // dispre_inter.
            val sb = StringBuilder()
            val itemsPos = SparseBooleanArray()
            itemsPos.clear()
            if (this@Mat_Step_four_fragment.listView.getItemAtPosition(position)
                    .toString() == "Any District"
            ) {
                val sparseBooleanArray = this@Mat_Step_four_fragment.listView.checkedItemPositions
                dispre_inter.clear()
                if (sparseBooleanArray[sparseBooleanArray.keyAt(position)]) {
                    for (i in crt_id_dis.indices) {
                        dispre_inter.add(crt_id_dis[i])
                        this@Mat_Step_four_fragment.listView.setItemChecked(i, true)
                    }
                } else {
                    for (i in crt_id_dis.indices) {
                        dispre_inter.remove(crt_id_dis[i])
                        this@Mat_Step_four_fragment.listView.setItemChecked(i, false)
                    }
                }
            } else {
                val sparseBooleanArray = this@Mat_Step_four_fragment.listView.checkedItemPositions
                var check = 0
                for (i in 0 until sparseBooleanArray.size()) {
                    if (sparseBooleanArray[sparseBooleanArray.keyAt(i)]) {
                        check += 1
                    }
                }
                for (i in 0 until sparseBooleanArray.size()) {
                    if (!sparseBooleanArray[sparseBooleanArray.keyAt(i)]) {
                        if (temp_id_dis.size > i) {
                            dispre_inter.remove(temp_id_dis[sparseBooleanArray.keyAt(i)])
                        }
                        if (this@Mat_Step_four_fragment.listView.getItemAtPosition(0)
                                .toString() == "Any District"
                        ) {
                            this@Mat_Step_four_fragment.listView.setItemChecked(0, false)
                        }
                        var yes = "no"
                        var remove1 = 0
                        for (k in dispre_inter.indices) {
                            if (dispre_inter[k] == 0) {
                                yes = "yes"
                                remove1 = k
                            }
                        }
                        if (yes == "yes") {
                            dispre_inter.removeAt(remove1)
                        }
                    } else if (!dispre_inter.contains(temp_id_dis[sparseBooleanArray.keyAt(i)])) {
                        dispre_inter.add(temp_id_dis[sparseBooleanArray.keyAt(i)])
                        // This auto-checks "Any District" once all other rows are checked, adding
                        // 0 as its marker the same way the caste branch does.
                        if ((crt_id_dis.size - 1) == check && this@Mat_Step_four_fragment.listView.getItemAtPosition(
                                0
                            ).toString() == "Any District"
                        ) {
                            this@Mat_Step_four_fragment.listView.setItemChecked(0, true)
                            dispre_inter.add(0)
                        }
                    }
                }
            }
            var cm = ""
            for (j in dispre_inter.indices) {
                if (crt_id_dis.contains(dispre_inter[j])) {
                    sb.append(cm)
                    sb.append(data_list_dis!![crt_id_dis.indexOf(dispre_inter[j])])
                    cm = ", "
                }
            }
            if (sb.toString().contains("Any District")) {
                distict_prefrence.text = "Any District"
            } else {
                distict_prefrence.text = sb
            }
        }

    }

    override fun onClick(p0: View?) {
        view_view = p0
        // Fields are matched by identity with ===, against the companion's view references.
        if (p0 === caste_prefrence) {
            data_list.sort()
            data_adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_multiple_choice,
                data_list
            )
            listView.adapter = data_adapter
            listView.choiceMode = AbsListView.CHOICE_MODE_MULTIPLE

            // Row i is pre-checked when crt_id[i] is in hod_inter, so crt_id[i] must be the id for
            // data_list[i].
            for (i in data_list.indices) {
                if (hod_inter.contains(crt_id[i])) {
                    listView.setItemChecked(i, true)
                }
            }

            drawer.openDrawer(GravityCompat.END)
        } else if (p0 === distict_prefrence) {
            data_list_dis!!.sort()
            // This adapter stays local and is not assigned to data_adapter. The district branch of
            // onItemClick reads labels through listView only.
            val data_adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_multiple_choice,
                data_list_dis!!
            )
            listView!!.adapter = data_adapter
            listView.choiceMode = AbsListView.CHOICE_MODE_MULTIPLE

            for (i in data_list_dis!!.indices) {
                if (dispre_inter.contains(crt_id_dis[i])) {
                    listView.setItemChecked(i, true)
                }
            }

            drawer.openDrawer(GravityCompat.END)
        } else if (p0 === marraige_urgency) {
            data_list = ArrayList()
            temp_id_one = ArrayList()
            // cutlist yields [label, id] pairs. A pair with an empty label adds no row and marks
            // the focus position. A pair with an empty id adds nothing to temp_id_one.
            val data = Mat_Utils.cutlist(p0.tag.toString(), true)
            var focus = 0
            for (i in data.indices) {
                if (data[i][0] != "") {
                    data_list.add(data[i][0])
                } else {
                    focus = i
                }
                if (data[i][1] != "") {
                    temp_id_one.add(data[i][1].toInt())
                }
            }
            // With no options the drawer is closed rather than opened on an empty list.
            if (data_list.size > 0) {
                data_adapter = ArrayAdapter(
                    requireContext(), android.R.layout.simple_list_item_1, data_list
                )
                listView!!.adapter = data_adapter
                listView.choiceMode = AbsListView.CHOICE_MODE_SINGLE
                listView.setSelection(focus)
                drawer.openDrawer(GravityCompat.END)
            } else {
                drawer.closeDrawer(GravityCompat.END)
            }
        } else if (p0 === assets_net_worth) {
            data_list = ArrayList()
            temp_id_one = ArrayList()
            val data = Mat_Utils.cutlist(p0.tag.toString(), true)
            var focus = 0
            for (i in data.indices) {
                if (data[i][0] != "") {
                    data_list.add(data[i][0])
                } else {
                    focus = i
                }
                if (data[i][1] != "") {
                    temp_id_one.add(data[i][1].toInt())
                }
            }
            if (data_list.size > 0) {
                data_adapter = ArrayAdapter(
                    requireContext(), android.R.layout.simple_list_item_1, data_list
                )
                listView!!.adapter = data_adapter
                listView.choiceMode = AbsListView.CHOICE_MODE_SINGLE
                listView.setSelection(focus)
                drawer.openDrawer(GravityCompat.END)
            } else {
                drawer.closeDrawer(GravityCompat.END)
            }
        } else if (p0 === edttimeFrom) {
            // These thirteen slots, from 07:00 am to 07:00 pm, are the only From choices. The To
            // picker derives its choices from the same strings by index.
            val simpleListItem1 = ArrayAdapter(
                requireContext(), android.R.layout.simple_list_item_1, listOf(
                    "07:00 am",
                    "08:00 am",
                    "09:00 am",
                    "10:00 am",
                    "11:00 am",
                    "12:00 noon",
                    "01:00 pm",
                    "02:00 pm",
                    "03:00 pm",
                    "04:00 pm",
                    "05:00 pm",
                    "06:00 pm",
                    "07:00 pm"
                )
            )
            listView!!.adapter = simpleListItem1
            listView.choiceMode = AbsListView.CHOICE_MODE_SINGLE
            drawer.openDrawer(Gravity.END)
        } else if (p0 === edttimeTo) {
            val simpleListItem: ArrayAdapter<String>
            if (edttimeFrom.text.toString().isEmpty()) {
                simpleListItem = ArrayAdapter(
                    requireContext(), android.R.layout.simple_list_item_1, listOf(
                        "07:00 am",
                        "08:00 am",
                        "09:00 am",
                        "10:00 am",
                        "11:00 am",
                        "12:00 noon",
                        "01:00 pm",
                        "02:00 pm",
                        "03:00 pm",
                        "04:00 pm",
                        "05:00 pm",
                        "06:00 pm",
                        "07:00 pm"
                    )
                )
                listView!!.adapter = simpleListItem
                listView.choiceMode = AbsListView.CHOICE_MODE_SINGLE
                drawer.openDrawer(Gravity.END)
            } else {
                val list = listOf(
                    "07:00 am",
                    "08:00 am",
                    "09:00 am",
                    "10:00 am",
                    "11:00 am",
                    "12:00 noon",
                    "01:00 pm",
                    "02:00 pm",
                    "03:00 pm",
                    "04:00 pm",
                    "05:00 pm",
                    "06:00 pm",
                    "07:00 pm"
                )
                var newList: MutableList<String?> =
                    ArrayList()
                // The To choices are the slots after From. If From is not found, indexOf is -1 and
                // the whole list is offered. For example, From "09:00 am" has index 2, which
                // leaves 10 later slots; after trimming to nine, the choices run from 10:00 am to
                // 06:00 pm. From "07:00 pm" leaves an empty list.
                val indexOf = list.indexOf(edttimeFrom.text.toString())
                for (i in indexOf + 1 until (list.size)) {
                    newList.add(list[i])
                }
                // At most nine entries after the chosen start time
                newList = newList.subList(0, minOf(9, newList.size))
                simpleListItem = ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_list_item_1,
                    newList
                )
                listView!!.adapter = simpleListItem
                listView.choiceMode = AbsListView.CHOICE_MODE_SINGLE
                drawer.openDrawer(Gravity.END)
            }
        }
    }

    /**
     * These live on the class, not the instance. A new fragment instance sees the views,
     * selections and id lists left by the previous one.
     */
    companion object {
        lateinit var assets_net_worth: TextView
        lateinit var distict_prefrence: TextView
        lateinit var edttimeFrom: TextView
        lateinit var edttimeTo: TextView
        lateinit var marraige_urgency: TextView
        lateinit var sp: Mat_SharedPreference
        private var temp_id: ArrayList<Int> = ArrayList()
        private var crt_id: ArrayList<Int> = ArrayList()
        @JvmField
        var hod_inter: ArrayList<Int> = ArrayList()
        @JvmField
        var dispre_inter: ArrayList<Int> = ArrayList()
        private var data_list_dis: ArrayList<String>? = ArrayList()
        @JvmField
        var temp_id_dis: ArrayList<Int> = ArrayList()
        private var crt_id_dis: ArrayList<Int> = ArrayList()
    }


}
