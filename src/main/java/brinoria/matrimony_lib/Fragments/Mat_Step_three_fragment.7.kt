package brinoria.matrimony_lib.Fragments

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.R
import java.util.ArrayList
import java.util.Locale
import java.util.regex.Pattern

class Mat_Step_three_fragment : Fragment(), View.OnClickListener {
    lateinit var first: RelativeLayout
    lateinit var data_list: ArrayList<String>
    lateinit var data_adapter: ArrayAdapter<String>
    lateinit var listView: ListView
    var view_view: View? = null
        private set
    private var step_view: View? = null
    /**
     * temp_id runs parallel to the list currently shown, and crt_id runs parallel to data_list;
     * filtering relies on both pairs staying aligned index for index.
     */
    var temp_id = ArrayList<Int>()
    var crt_id = ArrayList<Int>()
    lateinit var mLauncher: ActivityResultLauncher<Intent>

    /**
     * These fields belong to the class rather than an instance, so every instance of this fragment
     * shares them and they outlive any single view.
     */
    companion object {
        var mydatabase: SQLiteDatabase? = null
        private var edit: String? = ""
        private var via: String? = ""
        private var extra_filed: String? = ""
        lateinit var eating_habit: TextView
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
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
        // requireArguments() throws if the fragment was created without an arguments bundle.
        edit = requireArguments().getString("edit")
        via = requireArguments().getString("via")
        extra_filed = requireArguments().getString("extra_filed")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        arguments
        edit = requireArguments().getString("edit")
        extra_filed = requireArguments().getString("extra_filed")
        Mat_Utils.local_lang(requireContext())
        step_view = inflater.inflate(R.layout.mat_profile_three, container, false)
        // Opens or creates the app-private "matrimony" database; the handle is kept in the shared
        // companion field.
        mydatabase = requireActivity().openOrCreateDatabase("matrimony", Context.MODE_PRIVATE, null)
        sp = Mat_SharedPreference()
        // Must run before the listeners below are attached, since listView and search_bar have to
        // be bound first.
        inisiation()
        phots_down()
        listView.onItemClickListener = AdapterView.OnItemClickListener { parent, itemView, position, id ->
            onListItemClick(parent, itemView, position, id)
        }
        // Filters the shown list by the search text; education is searched in the database
        search_bar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val temp = ArrayList<String>()
                // Education is the only picker searched in the database; every other picker
                // filters the in-memory data_list.
                if (view_view == step_view!!.findViewById<View>(R.id.education)) {

                    val cityName = s.toString()
                    // Strips - + ^ : , and the apostrophe from the search text before it is placed
                    // inside the quoted LIKE literal, so an apostrophe cannot end that literal
                    // early.
                    val p = Pattern.compile("[-+^:,']")
                    val m = p.matcher(cityName)
                    val cityname = m.replaceAll("")
                    // Concatenating education_key and education lets one pattern match text in
                    // either column, or text spanning the join between them.
                    val cursor =
                        mydatabase!!.rawQuery("select * from education where education_key||education like '%$cityname%' ",
                            null)

                    // temp_id is cleared only when rows come back; on no match it keeps its
                    // previous ids while temp stays empty.
                    if (cursor.count != 0) {
                        temp_id.clear()
                        // The do/while reads a row before testing, which is valid only because the
                        // count check above guarantees at least one row.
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
                    temp.clear()
                    temp_id.clear()
                    for (i in data_list.indices) {
                        // Both sides are uppercased with the default locale, so this is a
                        // case-insensitive substring match. For example, "eng" matches "Engineer".
                        if (data_list[i]
                                .uppercase(Locale.getDefault())
                                .contains(s.toString().uppercase(Locale.getDefault()), false)
                        ) {
                            temp.add(data_list[i])
                            // temp_id is filled in step with temp, so an adapter position always
                            // maps to the id at the same index.
                            temp_id.add(crt_id[i])
                        }
                    }
                }
                // The adapter is rebuilt on every keystroke. Hobby and education use the
                // multiple-choice row layout because several values can be picked; the other
                // pickers use single rows.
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
                // Choices already made are re-checked by id rather than by position, because
                // positions change each time the list is filtered.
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
        return step_view!!
    }

    override fun onClick(view: View) {
        // The clicked view is remembered in view_view; the search watcher reads it to choose the
        // query source and the row layout.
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
            // A state can be picked only after a country is chosen, and an empty country field
            // means none is chosen yet.
            if (work_country.length() != 0) {
                assign_data_array("state")
                nav_title.setText(R.string.state)
            } else {
                fi.a.e(requireActivity(), "Please Select Country").show()
            }
            // The search bar is made visible even when the country check fails and no list is
            // loaded.
            search_bar.visibility = View.VISIBLE
        } else if (view == step_view!!.findViewById<View>(R.id.work_city)) {
            // A city can be picked only after a state is chosen.
            if (work_state.length() != 0) {
                assign_data_array("city")
                nav_title.setText(R.string.city)
            } else {
                fi.a.e(requireActivity(), "Please Select State").show()
            }
            search_bar.visibility = View.VISIBLE
        }
    }

}
