/*
 * Runs the second step of a profile registration form. Tapping a field asks the server for that
 * field's choices, shows them in a drawer list with an optional search filter, and writes the
 * picked text into the field's text and the picked id into its tag. State, district, city, star
 * and dosham depend on earlier picks, so a pick clears the fields below it and swaps between pick
 * lists and typed fields. The continue button validates the picks, saves them to the local
 * profile_two and district tables unless editing, and then posts them as a multipart form from a
 * background thread. Views and shared state live in the companion object, so inisiation must run
 * only after the database and preferences are set in onCreateView.
 */
package brinoria.matrimony_lib.Fragments

import app.toast.ToastHelper

import android.app.ProgressDialog
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.util.SparseBooleanArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Activity.Mat_Registration_New
import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Get_Filed_Values
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import brinoria.matrimony_lib.R
import unnamed.MultipartUploader
import java.net.URL
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The fragment is its own click listener for every picker field. onClick records which field was
 * tapped in view_view, and the list item listener later reads view_view to know which field to
 * fill and whether the list is multiple choice.
 */
class Mat_Step_two_fragment : Fragment(), View.OnClickListener {

    /**
     * Holds the last picker field tapped. It picks the server action, the list mode and the field
     * a list click fills. It is made unclickable while its choices load and clickable again on
     * reply or failure.
     */
    private var view_view: View? = null
    private lateinit var step_view: View
    /**
     * Holds the display texts of the current field's choices in server order. The search filter
     * reads this list but never changes it, so clearing the query restores every row.
     */
    lateinit var data_list: ArrayList<String>
    lateinit var data_adapter: ArrayAdapter<String>
    /**
     * Holds the ids of the rows now shown, so temp_id[i] is the id of list position i. The search
     * filter rebuilds it from crt_id; with an empty query it holds the same ids as crt_id.
     */
    var temp_id: ArrayList<Int> = ArrayList()
    /**
     * Holds the ids of all rows of the current field, aligned by index with data_list. It is only
     * refilled by assign_data_array.
     */
    var crt_id: ArrayList<Int> = ArrayList()

    lateinit var listView: ListView
    lateinit var first: RelativeLayout

    /**
     * Shown instead of the list when the search query matches no row.
     */
    lateinit var no_match: LinearLayout
    lateinit var line_extra: LinearLayout

    /**
     * Views, the database handle and the dosham picks sit in static fields. Every instance of the
     * fragment shares them, and each onCreateView rebinds them to its own inflated layout through
     * inisiation.
     */
    companion object {
        /**
         * Opened in onCreateView. Every read and write in this class dereferences it with !!, so
         * no method may run before that.
         */
        var mydatabase: SQLiteDatabase? = null
        var status: String? = null
        var message: String? = null
        var result_result: String? = null
        lateinit var nav_title: TextView
        lateinit var nav_title_one: TextView
        lateinit var con: TextView
        lateinit var skip: TextView
        lateinit var drawer: DrawerLayout
        lateinit var search_bar: EditText
        lateinit var sp: Mat_SharedPreference

        lateinit var height: TextView
        lateinit var weight: TextView
        lateinit var body_type: TextView
        lateinit var complexion: TextView
        lateinit var any_disability: TextView
        lateinit var rasi: TextView
        lateinit var natchathiram: TextView
        lateinit var having_dhosam: TextView
        lateinit var dhosam: TextView
        lateinit var country: TextView
        lateinit var state: TextView
        lateinit var city: TextView
        lateinit var district: TextView
        lateinit var edt_district: EditText
        lateinit var sub_caste: EditText
        lateinit var dosham_remark: EditText
        lateinit var gothram: EditText
        lateinit var edt_city: EditText
        lateinit var edt_state: EditText
        lateinit var liner_having_dosam: LinearLayout
        lateinit var txt_horo: TextView

        lateinit var txt_state: TextView
        lateinit var txt_district: TextView
        lateinit var txt_city: TextView
        /**
         * Copied from the arguments. The value "yes" makes click_fun skip the local save, and
         * data_in skip the register_one flag.
         */
        var edit: String? = ""
        lateinit var line_sub_caste: LinearLayout
        lateinit var line_gothram: LinearLayout
        lateinit var line_zodic: LinearLayout
        lateinit var line_star: LinearLayout
        lateinit var line_having: LinearLayout
        /**
         * Copied from the arguments. The value "edit_ok" makes upload send step "edit" instead of
         * "2".
         */
        var via: String? = ""

        /**
         * Copied from the arguments. When no what_lang preference is stored, "show" reveals the
         * body type and complexion rows.
         */
        var extra_filed: String? = ""
        lateinit var line_body_type: LinearLayout
        lateinit var line_complexion: LinearLayout

        /**
         * Dialog of the running upload. assign_data_array uses its own local dialog, so the two
         * never share one.
         */
        lateinit var progressDialog: ProgressDialog


        /**
         * When not zero, upload gives its dialog a spinner style and a maximum of 100; at 0 only
         * the message is set.
         */
        var load = 0
        /**
         * Ids of the checked dosham entries, kept without duplicates. It is restored from the
         * saved dhosam_id, cleared when having dosham is not "2", and saved and sent in its
         * toString form, such as "[4, 9]".
         */
        var active: ArrayList<Int> = ArrayList()


        /**
         * Builds the fragment with its three string arguments under the keys edit, via and
         * extra_filed. onCreate and onCreateView copy them into the companion, so the fragment
         * must be created here for requireArguments to succeed.
         */
        fun newInstance(param1: String?, param2: String?, param3: String?): Mat_Step_two_fragment {
            val
                    fragment = Mat_Step_two_fragment()
            val args = Bundle()
            args.putString("edit", param1)
            args.putString("via", param2)
            args.putString("extra_filed", param3)


            fragment.arguments = args
            return fragment
        }

        /**
         * Writes the current form to the local tables: one profile_two row and one district row
         * per user id. It inserts when the user has no row and updates otherwise. Display texts
         * and tag ids are both stored, so inisiation can refill the form and its tags on the next
         * visit.
         */
        private fun local_data_save(context: Context) {

            // A non-empty state tag means the state came from the pick list, so the shown state
            // text is saved. An empty tag, as set for countries other than tag 1, falls back to
            // the typed edt_state. Either way the characters - + ^ : , ' are stripped, so
            // "North-East" is saved as "NorthEast".
            val stateT: String = when {
                state != null -> {
                    when {
                        state.tag != null -> {
                            when {
                                state.tag.toString().isNotEmpty() -> {
                                    Regex("[-+^:,']").replace(
                                        state.text.toString(), ""
                                    )
                                }
                                else -> {
                                    Regex("[-+^:,']").replace(
                                        edt_state.text.toString(), ""
                                    )
                                }
                            }
                        }
                        else -> {
                            Regex("[-+^:,']").replace(edt_state.text.toString(), "")
                        }
                    }
                }
                else -> {
                    ""
                }
            }
            // The district is chosen by the state tag, not the district tag. A picked state saves
            // the district pick text, and an empty state tag saves the typed district.
            val districtT: String = when {
                state != null -> {
                    when {
                        state.tag != null -> {
                            when {
                                state.tag.toString().isNotEmpty() -> {
                                    Regex("[-+^:,']").replace(
                                        district.text.toString(), ""
                                    )
                                }
                                else -> {
                                    Regex("[-+^:,']").replace(
                                        edt_district.text.toString(), ""
                                    )
                                }
                            }
                        }
                        else -> {
                            Regex("[-+^:,']").replace(edt_district.text.toString(), "")
                        }
                    }
                }
                else -> {
                    ""
                }
            }
            // With a picked state, tags 1, 3 and 30 save the city pick text and any other state
            // tag saves the typed city. With an empty state tag the typed city is used. Example:
            // state tag "7" with edt_city "Old Town" saves "Old Town".
            val cityT: String = when {
                state != null -> {
                    when {
                        state.tag != null -> {
                            when {
                                state.tag.toString().isNotEmpty() -> {
                                    when {
                                        state.tag.toString() == "1" || state.tag.toString() == "3" || state.tag.toString() == "30" -> {
                                            Regex("[-+^:,']").replace(
                                                city.text.toString(), ""
                                            )
                                        }
                                        else -> {
                                            Regex("[-+^:,']").replace(
                                                edt_city.text.toString(), ""
                                            )
                                        }
                                    }
                                }
                                else -> {
                                    Regex("[-+^:,']").replace(edt_city.text.toString(), "")
                                }
                            }
                        }
                        else -> {
                            Regex("[-+^:,']").replace(edt_city.text.toString(), "")
                        }
                    }
                }
                else -> {
                    ""
                }
            }


            // Looks up this user's row only to choose between insert and update.
            val cusrsor = mydatabase!!.rawQuery(
                "select * from profile_two where userid=?",
                arrayOf(sp.getString(context, "user_id").toString())
            )

            // The insert writes 28 values in the same order as its column list, with userid first
            // and dosham_remark last.
            if (cusrsor.count == 0) {

                // On an empty cursor moveToFirst just returns false, and the insert below does not
                // read from the cursor.
                cusrsor.moveToFirst()
                // Gothram also loses its digits, so "Kashyap-2" becomes "Kashyap". Picked values
                // are stored as shown, and a pick left unset is stored with its empty tag.
                mydatabase!!.execSQL(
                    "INSERT INTO profile_two(userid,sub_caste,gothram,height,weight,body_type,complexion," +
                            "any_disability,rasi,natchathiram,having_dhosam,dhosam,country,state,city," +
                            "height_id,weight_id,body_type_id,complexion_id,any_disability_id,rasi_id,natchathiram_id," +
                            "having_dhosam_id,dhosam_id,country_id,state_id,city_id,dosham_remark) values (" +
                            "?,?,?,?,?,?,?," +
                            "?,?,?,?,?,?,?,?," +
                            "?,?,?,?,?,?,?," +
                            "?,?,?,?,?,?);",
                    arrayOf<Any?>(
                        sp.getString(context, "user_id").toString(),
                        Regex("[-+^:,']").replace(sub_caste.text.toString(), ""),
                        Regex("[-+^:,'0-9]").replace(gothram.text.toString(), ""),

                        height.text.toString(),
                        weight.text.toString(),
                        body_type.text.toString(),
                        complexion.text.toString(),

                        any_disability.text.toString(),
                        rasi.text.toString(),
                        natchathiram.text.toString(),
                        having_dhosam.text.toString(),
                        dhosam.text.toString(),
                        country.text.toString(),
                        stateT,
                        cityT,

                        height.tag.toString(),
                        weight.tag.toString(),
                        body_type.tag.toString(),
                        complexion.tag.toString(),

                        any_disability.tag.toString(),
                        rasi.tag.toString(),
                        natchathiram.tag.toString(),
                        having_dhosam.tag.toString(),
                        active.toString(),
                        country.tag.toString(),
                        state.tag.toString(),
                        city.tag.toString(),
                        dosham_remark.text.toString()
                    )
                )

            } else {

                // Updates every column except userid. The parameters follow the SET order exactly,
                // with the user id last for the WHERE clause, so adding a column means adding a
                // value at the matching place.
                mydatabase!!.execSQL(
                    "Update profile_two" + " set dosham_remark=?" +
                            ",sub_caste=?" +
                            ",gothram=?" +
                            ",height=?" +
                            ",weight=?" +
                            ",body_type=?" +
                            ",complexion=?" +
                            ",any_disability=?" +
                            ",rasi=?" +
                            ",natchathiram=?" +
                            ",having_dhosam=?" +
                            ",dhosam=?" +
                            ",country=?" +
                            ",state=?" +
                            ",city=?" +
                            ",height_id=?" +
                            ",weight_id=?" +
                            ",body_type_id=?" +
                            ",complexion_id=?" +
                            ",any_disability_id=?" +
                            ",rasi_id=?" +
                            ",natchathiram_id=?" +
                            ",having_dhosam_id=?" +
                            ",dhosam_id=?" +
                            ",country_id=?" +
                            ",state_id=?" +
                            ",city_id=?" +
                            " where userid=?",
                    arrayOf<Any?>(
                        Regex("[-+^:,']").replace(dosham_remark.text.toString(), ""),
                        Regex("[-+^:,']").replace(sub_caste.text.toString(), ""),
                        Regex("[-+^:,'0-9]").replace(gothram.text.toString(), ""),
                        height.text.toString(),
                        weight.text.toString(),
                        body_type.text.toString(),
                        complexion.text.toString(),
                        any_disability.text.toString(),
                        rasi.text.toString(),
                        natchathiram.text.toString(),
                        having_dhosam.text.toString(),
                        dhosam.text.toString(),
                        country.text.toString(),
                        stateT,
                        cityT,
                        height.getTag().toString(),
                        weight.getTag().toString(),
                        body_type.getTag().toString(),
                        complexion.getTag().toString(),
                        any_disability.getTag().toString(),
                        rasi.getTag().toString(),
                        natchathiram.getTag().toString(),
                        having_dhosam.getTag().toString(),
                        active.toString(),
                        country.getTag().toString(),
                        state.getTag().toString(),
                        city.getTag().toString(),
                        sp.getString(context, "user_id").toString()
                    )
                )


            }
            // Closed before the district cursor is opened, so at most one cursor is open at a time
            // here.
            cusrsor.close()

            // District lives in its own table keyed by user id and follows the same
            // insert-or-update rule as profile_two.
            val cusrsor_district = mydatabase!!.rawQuery(
                "select * from district where userid=?",
                arrayOf(sp.getString(context, "user_id").toString())
            )

            if (cusrsor_district.count == 0) {

                cusrsor_district.moveToFirst()
                mydatabase!!.execSQL(
                    "INSERT INTO district(userid,district,district_id) values (?,?,?);",
                    arrayOf<Any?>(
                        sp.getString(context, "user_id").toString(),
                        districtT,
                        district.tag.toString()
                    )
                )

            } else {

                // userid is rewritten with the same value, so only district and district_id
                // actually change.
                mydatabase!!.execSQL(
                    "Update district" + " set userid=?" +
                            ",district=?" +
                            ",district_id=?" +
                            " where userid=?;",
                    arrayOf<Any?>(
                        sp.getString(context, "user_id").toString(),
                        districtT,
                        district.tag.toString(),
                        sp.getString(context, "user_id").toString()
                    )
                )

            }
            cusrsor_district.close()
        }
    }


    /**
     * Copies the arguments into the shared companion fields. requireArguments throws when the
     * fragment was built without a bundle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments.let {
            edit = requireArguments().getString("edit")
            via = requireArguments().getString("via")
            extra_filed = requireArguments().getString("extra_filed")


        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,

        savedInstanceState: Bundle?

    ): View {

        // Copied again here so the shared companion values match this instance's arguments right
        // before inisiation reads extra_filed.
        arguments.let {
            edit = requireArguments().getString("edit")
            via = requireArguments().getString("via")
            extra_filed = requireArguments().getString("extra_filed")


        }
        step_view = inflater.inflate(R.layout.mat_profile_two, container, false)
        // The database and preferences must be set before inisiation, which queries the profile
        // tables by the stored user id.
        mydatabase = requireActivity().openOrCreateDatabase("matrimony", Context.MODE_PRIVATE, null)
        sp = Mat_SharedPreference()
        Mat_Utils.local_lang(requireContext())

        inisiation()

        // Starts empty; assign_data_array fills it on each field tap.
        data_list = ArrayList()


        // Each picker routes to onClick, which maps the view to a server action.
        height.setOnClickListener(this)
        weight.setOnClickListener(this)
        body_type.setOnClickListener(this)
        complexion.setOnClickListener(this)
        any_disability.setOnClickListener(this)
        rasi.setOnClickListener(this)
        natchathiram.setOnClickListener(this)
        having_dhosam.setOnClickListener(this)
        dhosam.setOnClickListener(this)
        country.setOnClickListener(this)
        state.setOnClickListener(this)
        city.setOnClickListener(this)
        district.setOnClickListener(this)

        // Fills the field that opened the list. Positions belong to the shown, possibly filtered,
        // list, so ids come from temp_id, and ArrayAdapter.getItemId returns the position itself.
        // Example: Tall, Short, Medium with ids 5, 6, 7, filtered by "sh", shows only Short;
        // position 0 gives temp_id[0], which is 6.
        listView.onItemClickListener =
            AdapterView.OnItemClickListener { adapterView, view, position, id ->
                if (view_view == step_view.findViewById<View>(R.id.dhosam)) {
                    // Rebuilt from all checked rows on every click, so the text always shows the
                    // whole checked set, not just the last tap.
                    val sb = StringBuilder()

                    var prefix = ""

                    // Step 1: Use the inbuilt functionality of listview
                    val checked: SparseBooleanArray = listView.checkedItemPositions

                    // Step 2: Add checked items to the text and the active ids, drop unchecked ids
                    for (i in 0 until checked.size()) {
                        // checkedItemPositions also keeps rows that were unchecked, with the value
                        // false, so their ids are dropped from active. Example: X, Y, Z with ids
                        // 4, 7, 9; checking X and then Z gives active [4, 9] and the text "X, Z".
                        if (checked.get(checked.keyAt(i))) {
                            if (!active.contains(
                                    temp_id[checked.keyAt(i)]
                                )
                            ) active.add(
                                temp_id[checked.keyAt(i)]
                            )
                            // The prefix is empty for the first checked row and ", " for every
                            // later one.
                            sb.append(prefix).append(data_list[checked.keyAt(i)])
                            prefix = ", "
                        } else {
                            active.remove(
                                temp_id[checked.keyAt(i)]
                            )
                        }
                    }

                    dhosam.text = sb
                } else if (view_view == step_view.findViewById<View>(R.id.height)) {
                    height.text = data_adapter.getItem(position)
                    // Picks set an Int tag, while tags restored from the database are strings;
                    // every comparison uses tag.toString(), so 2 and "2" match alike.
                    height.tag = temp_id[data_adapter.getItemId(position).toInt()]
                } else if (view_view == step_view.findViewById<View>(R.id.weight)) {
                    weight.text = data_adapter.getItem(position)
                    weight.tag = temp_id[data_adapter.getItemId(position).toInt()]
                } else if (view_view == step_view.findViewById<View>(R.id.body_type)) {
                    body_type.text = data_adapter.getItem(position)
                    body_type.tag = temp_id[data_adapter.getItemId(position).toInt()]
                } else if (view_view == step_view.findViewById<View>(R.id.complexion)) {
                    complexion.text = data_adapter.getItem(position)
                    complexion.tag = temp_id[data_adapter.getItemId(position).toInt()]
                } else if (view_view == step_view.findViewById<View>(R.id.any_disability)) {
                    any_disability.text = data_adapter.getItem(position)
                    any_disability.tag = temp_id[data_adapter.getItemId(position).toInt()]
                } else if (view_view == step_view.findViewById<View>(R.id.rasi)) {
                    rasi.text = data_adapter.getItem(position)
                    rasi.tag = temp_id[data_adapter.getItemId(position).toInt()]
                    // The star request sends rassid from rasi's tag, so a new zodiac pick clears
                    // the old star text and tag.
                    natchathiram.text = ""
                    natchathiram.tag = ""
                } else if (view_view == step_view.findViewById<View>(R.id.natchathiram)) {
                    natchathiram.text = data_adapter.getItem(position)
                    natchathiram.tag = temp_id[data_adapter.getItemId(position).toInt()]
                } else if (view_view == step_view.findViewById<View>(R.id.having_dhosam)) {
                    having_dhosam.text = data_adapter.getItem(position)
                    having_dhosam.tag = temp_id[data_adapter.getItemId(position).toInt()]
                    // Tag 2 shows the dosham row. Any other choice hides it and clears the dosham
                    // text, tag and active ids, so nothing stale is saved or sent.
                    if (having_dhosam.tag.toString() == "2") {
                        liner_having_dosam.visibility = View.VISIBLE
                    } else {
                        liner_having_dosam.visibility = View.GONE
                        dhosam.text = ""
                        dhosam.tag = ""
                        active.clear()
                    }
                } else if (view_view == step_view.findViewById<View>(R.id.country)) {
                    country.text = data_adapter.getItem(position)
                    country.tag = temp_id[data_adapter.getItemId(position).toInt()]
                    // Country tag 1 uses the state, district and city pick lists and hides the
                    // typed fields. Any other country swaps to the typed fields. The typed fields
                    // are cleared on both paths, so text from the other mode is never saved.
                    if (country.tag.toString() == "1") {
                        txt_state.text = resources.getString(R.string.pro_state_living)
                        txt_district.text = resources.getString(R.string.pro_district_living)
                        txt_city.text = resources.getString(R.string.pro_city_living)

                        edt_city.visibility = View.GONE
                        edt_state.visibility = View.GONE

                        edt_district.visibility = View.GONE

                        edt_city.setText("")
                        edt_state.setText("")
                        edt_district.setText("")

                        city.visibility = View.VISIBLE
                        state.visibility = View.VISIBLE
                        district.visibility = View.VISIBLE
                    } else {
                        txt_state.text = resources.getString(R.string.txt_state_living)
                        txt_district.text = resources.getString(R.string.txt_district_living)
                        txt_city.text = resources.getString(R.string.txt_city_living)


                        edt_city.visibility = View.VISIBLE

                        edt_state.visibility = View.VISIBLE

                        edt_district.visibility = View.VISIBLE

                        city.visibility = View.GONE
                        state.visibility = View.GONE
                        district.visibility = View.GONE

                        city.text = ""
                        state.text = ""
                        district.text = ""
                        // Empty tags mark the pick lists as unused. The save code then falls back
                        // to the typed fields.
                        city.tag = ""
                        state.tag = ""
                        district.tag = ""

                        edt_city.setText("")
                        edt_state.setText("")
                        edt_district.setText("")
                        Mat_Step_four_fragment().show_hide_district(requireContext())
                    }
                } else if (view_view == step_view.findViewById<View>(R.id.state)) {
                    // A new state invalidates the district and city, so both picks are cleared
                    // below. States tagged 1, 3 or 30 use the city pick list; other states use the
                    // typed city.
                    state.text = data_adapter.getItem(position)
                    state.tag = temp_id[data_adapter.getItemId(position).toInt()]
                    if (state.tag.toString() == "1" || state.tag.toString() == "3" || state.tag.toString() == "30") {
                        edt_city.setText("")
                        edt_city.visibility = View.GONE
                        city.visibility = View.VISIBLE
                    } else {
                        edt_city.visibility = View.VISIBLE
                        edt_district.setText("")
                        edt_city.setText("")
                        city.visibility = View.GONE
                    }
                    Mat_Step_four_fragment().district_remove()
                    city.text = ""
                    city.tag = ""

                    district.text = ""
                    district.tag = ""
                } else if (view_view == step_view.findViewById<View>(R.id.district)) {
                    district.text = data_adapter.getItem(position)
                    // A new district clears the city, since the city request sends distid from the
                    // district tag.
                    district.tag = temp_id[data_adapter.getItemId(position).toInt()]
                    city.text = ""
                    city.tag = ""
                } else if (view_view == step_view.findViewById<View>(R.id.city)) {
                    city.text = data_adapter.getItem(position)
                    city.tag = temp_id[data_adapter.getItemId(position).toInt()]
                }

                // The multiple choice list stays open while items are being checked
                if (view_view != step_view.findViewById<View>(R.id.dhosam)) {
                    drawer.closeDrawer(Gravity.END)
                }
                // Clearing the search text runs the filter with an empty query. That matches every
                // row, rebuilds the adapter and temp_id for the whole list, and re-checks dosham
                // rows from active.
                search_bar.setText("")
                Mat_Utils.hideKeyboardFrom(requireContext(), listView)

            }


        // Filters the current list by a case-insensitive substring match on the display text.
        search_bar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}


            // Rebuilds temp_id from crt_id in step with the shown texts, so list positions keep
            // mapping to the right ids.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val myList1: ArrayList<String> = ArrayList()
                myList1.clear()
                temp_id.clear()
                for (i in data_list.indices) {
                    val text: String = data_list[i].uppercase()
                    // Both sides are uppercased, so "sh" matches "Short". An empty query matches
                    // every row.
                    if (text.contains(s.toString().uppercase())) {
                        myList1.add(data_list[i])
                        temp_id.add(crt_id[i])
                    }
                }
                // When nothing matches, the old adapter stays set but hidden, and no_match is
                // shown instead.
                if (myList1.size != 0) {
                    // Dosham keeps its checkbox rows while filtering; the other fields use single
                    // dropdown rows.
                    if (view_view == step_view.findViewById<View>(R.id.dhosam)) {
                        data_adapter = ArrayAdapter(
                            requireContext(),
                            android.R.layout.simple_list_item_multiple_choice,
                            myList1
                        )
                    } else {
                        data_adapter = ArrayAdapter(
                            requireContext(),
                            android.R.layout.simple_spinner_dropdown_item,
                            myList1
                        )
                    }

                    listView.adapter = data_adapter
                    listView.visibility = View.VISIBLE
                    no_match.visibility = View.GONE
                } else {
                    listView.visibility = View.GONE
                    no_match.visibility = View.VISIBLE
                }
                line_extra.visibility = View.GONE
                // A new adapter loses its checks, so every row whose id is in active is checked
                // again. Example: active [9] and temp_id [7, 9] check position 1.
                if (view_view == step_view.findViewById<View>(R.id.dhosam)) {
                    for (j in temp_id.indices) {
                        for (k in active.indices) {
                            if (active[k] == temp_id[j]) listView.setItemChecked(j, true)
                        }
                    }
                }
            }

            override fun afterTextChanged(arg0: Editable) {

            }
        })

        return step_view
    }


    /**
     * Loads the choices for one field from the server and toggles the drawer with them. name is
     * the action sent; star, state, district and city also send the tag of the pick above them.
     * While the request runs, the tapped field is unclickable and the dialog cannot be cancelled.
     */
    fun assign_data_array(name: String) {
        // Without network it only shows a toast, and the current lists and field are left as they
        // were.
        if (Mat_Utils.isNetworkAvailable(requireContext())) {
            val progressDialog = ProgressDialog(requireActivity())
            progressDialog.setCancelable(false)
            progressDialog.setMessage(resources.getString(R.string.loading))
            progressDialog.show()
            view_view!!.isClickable = false
            // All three lists are cleared before the request. The reply refills them in one loop,
            // so index i names the same row in each.
            data_list.clear()
            temp_id.clear()
            crt_id.clear()
            val api: Get_Details_Api =
                Mat_ServerInstance.retrofit_master!!.create(Get_Details_Api::class.java)
            val map =
                HashMap<String, String>()
            map["action"] = name
            map["user_id"] = sp.getString(requireContext(), "user_id") + ""
            // A pick left unset has the empty tag inisiation gives it, so "" is sent.
            if (name == "star") map["rassid"] = rasi.tag.toString() + ""
            // State, district and city need the tag of the pick above. onClick only calls them
            // when that field has text.
            if (name == "state") map["countryid"] = country.tag.toString() + ""
            if (name == "city") {
                map["stateid"] = state.tag.toString() + ""
                map["distid"] = district.tag.toString() + ""
            }
            if (name == "district") {
                map["stateid"] = state.tag.toString() + ""
            }
            // The call is asynchronous, and Retrofit on Android runs these callbacks on the main
            // thread, where the views are changed.
            api.getFiled(13, Mat_Utils.lang_code, map).enqueue(object :
                Callback<List<Mat_Get_Filed_Values>> {
                override fun onResponse(
                    call: Call<List<Mat_Get_Filed_Values>>,
                    response: Response<List<Mat_Get_Filed_Values>>
                ) {
                    val filed_values = response.body()
                    // Only the first entry's status is checked. On success every entry is copied;
                    // otherwise the lists stay empty and the drawer still shows an empty list.
                    if (filed_values != null && filed_values.size != 0) {
                        if (filed_values[0].status == "success") {
                            var i = 0
                            while (i < filed_values.size) {
                                data_list.add(filed_values[i].display!!)
                                crt_id.add(filed_values[i].id)
                                temp_id.add(filed_values[i].id)
                                i++
                            }
                        }
                    }
                    progressDialog.cancel()
                    // Dosham uses checkbox rows with multiple choice; every other field uses
                    // single dropdown rows.
                    if (name == "dosham") {
                        listView.choiceMode = ListView.CHOICE_MODE_MULTIPLE
                        data_adapter = ArrayAdapter(
                            requireContext(),
                            android.R.layout.simple_list_item_multiple_choice,
                            data_list
                        )
                    } else data_adapter = ArrayAdapter(
                        requireContext(),
                        android.R.layout.simple_spinner_dropdown_item,
                        data_list
                    )

                    first.visibility = View.VISIBLE
                    listView.adapter = data_adapter
                    listView.visibility = View.VISIBLE
                    no_match.visibility = View.GONE
                    line_extra.visibility = View.GONE
                    // Clearing the search text also reruns the filter over the freshly loaded
                    // rows.
                    search_bar.setText("")
                    // Rows already picked are checked again, so reopening dosham shows the earlier
                    // choices.
                    if (name == "dosham") {
                        if (active.size != 0) {
                            for (j in temp_id.indices) {
                                for (k in active.indices) {
                                    if (active[k] == temp_id[j]) listView.setItemChecked(
                                        j,
                                        true
                                    )
                                }
                            }
                        }
                    }
                    // The drawer is locked closed for gestures and moves only from code. If a load
                    // finishes while the drawer is open, it closes instead of showing the new
                    // list.
                    if (drawer.isDrawerOpen(Gravity.END)) {
                        drawer.closeDrawer(Gravity.END)
                    } else {
                        drawer.openDrawer(Gravity.END)
                    }
                    view_view!!.isClickable = true
                }

                // On failure the drawer and lists stay as they were, and the field becomes
                // clickable again so the tap can be retried.
                override fun onFailure(
                    call: Call<List<Mat_Get_Filed_Values>>,
                    t: Throwable
                ) {
                    progressDialog.dismiss()
                    Toast.makeText(requireContext(), R.string.some_think, Toast.LENGTH_SHORT)
                        .show()
                    view_view!!.isClickable = true
                }
            })
        } else {
            ToastHelper.showError(requireContext(), R.string.internet_toast).show()

        }
    }

    /**
     * Validates the form, saves it locally unless edit is "yes", and then uploads. Checks run in
     * screen order and stop at the first failure with a toast, so nothing is saved or sent while a
     * required pick is missing. Only country tag 1 requires state, district and city; other
     * countries pass with their typed fields empty.
     */
    fun click_fun(context: Context, edit: String?, hide: View?) {
        val inputManager = context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // hide must be non-null, because its window token is used to close the keyboard.
        inputManager.hideSoftInputFromWindow(
            hide!!.windowToken,
            0
        )


        // A having dosham tag of 2 requires at least one dosham name. The null check covers a tag
        // that was never set.
        if (having_dhosam.tag != null && having_dhosam.tag.toString() == "2" && dhosam.length() == 0) {
            ToastHelper.showResourceMessage(context, R.string.sel_dhosam).show()
            return
        }
        if (country.text.toString().trim { it <= ' ' }.isEmpty()) {
            ToastHelper.showResourceMessage(context, R.string.sel_country).show()
            return
        }
        // State, district and city are checked only for country tag 1, matching the pick lists
        // shown for it.
        if (country.tag.toString() == "1") {
            if (state.text.toString().trim { it <= ' ' }.isEmpty()) {
                ToastHelper.showResourceMessage(context, R.string.sel_state).show()
                return
            }
            if (district.text.toString().trim { it <= ' ' }.isEmpty()) {
                ToastHelper.showResourceMessage(context, R.string.sel_dist).show()
                return
            }
            // States 1, 3 and 30 require the city pick and any other state requires the typed
            // city, matching how the state pick swapped the fields.
            if (state.tag.toString() == "1" || state.tag.toString() == "3" || state.tag.toString() == "30") {
                if (city.text.toString().trim { it <= ' ' }.isEmpty()) {
                    ToastHelper.showResourceMessage(context, R.string.sel_city).show()
                    return
                }
            } else if (edt_city.text.toString().trim { it <= ' ' }.isEmpty()) {
                ToastHelper.showResourceMessage(context, R.string.sel_city).show()
                return
            }
        }
        // The local save runs before the upload thread starts, so the rows hold the values being
        // sent.
        if (edit != "yes") {
            local_data_save(context)
        }

        upload()
    }

    /**
     * Remembers the tapped field and asks for its list. Star, state, district and city load only
     * when the field above has text; otherwise a toast asks for that pick, but view_view still
     * points at the tapped field.
     */
    override fun onClick(v: View) {
        view_view = v
        Mat_Utils.hideKeyboardFrom(requireContext(), view_view!!)
        // The search bar is visible for height, weight, zodiac, country, state, district and city,
        // and hidden for body type, complexion, disability, star, having dosham and dosham.
        if (v == step_view.findViewById<View>(R.id.height)) {
            assign_data_array("height")
            nav_title.setText(R.string.height)
            search_bar.visibility = View.VISIBLE
        } else if (v == step_view.findViewById<View>(R.id.weight)) {
            assign_data_array("weight")
            nav_title.setText(R.string.weight)
            search_bar.visibility = View.VISIBLE
        } else if (v == step_view.findViewById<View>(R.id.body_type)) {
            assign_data_array("body_type")
            nav_title.setText(R.string.body_type)
            search_bar.visibility = View.GONE
        } else if (v == step_view.findViewById<View>(R.id.complexion)) {
            assign_data_array("complexion")
            nav_title.setText(R.string.complexion)
            search_bar.visibility = View.GONE
        } else if (v == step_view.findViewById<View>(R.id.any_disability)) {
            assign_data_array("disability")
            nav_title.setText(R.string.disability)
            search_bar.visibility = View.GONE
        } else if (v == step_view.findViewById<View>(R.id.rasi)) {
            assign_data_array("rasi")
            nav_title.setText(R.string.zodic)
            search_bar.visibility = View.VISIBLE
        } else if (v == step_view.findViewById<View>(R.id.natchathiram)) {
            // The star list depends on the zodiac id, so a zodiac must be picked first.
            if (rasi.length() != 0) {
                assign_data_array("star")
                nav_title.setText(R.string.star)
            } else {
                ToastHelper.showResourceMessage(requireContext(), R.string.sel_star).show()

            }
            search_bar.visibility = View.GONE
        } else if (v == step_view.findViewById<View>(R.id.having_dhosam)) {
            assign_data_array("having_dosham")
            nav_title.setText(R.string.having_dhosam)
            search_bar.visibility = View.GONE
        } else if (v == step_view.findViewById<View>(R.id.dhosam)) {
            assign_data_array("dosham")
            nav_title.setText(R.string.dhosam)
            search_bar.visibility = View.GONE
        } else if (v == step_view.findViewById<View>(R.id.country)) {
            assign_data_array("country")
            nav_title.setText(R.string.country)
            search_bar.visibility = View.VISIBLE
        } else if (v == step_view.findViewById<View>(R.id.state)) {
            // Each place level needs the level above it: state needs country, district needs
            // state, and city needs district.
            if (country.length() != 0) {
                assign_data_array("state")
                nav_title.setText(R.string.state)
            } else {
                ToastHelper.showResourceMessage(requireContext(), R.string.sel_country).show()

            }
            search_bar.visibility = View.VISIBLE
        } else if (v == step_view.findViewById<View>(R.id.district)) {
            if (state.length() != 0) {
                assign_data_array("district")
                nav_title.setText(R.string.district)
            } else {
                ToastHelper.showResourceMessage(requireContext(), R.string.sel_state).show()

            }
            search_bar.visibility = View.VISIBLE
        } else if (v == step_view.findViewById<View>(R.id.city)) {
            if (district.length() != 0) {
                assign_data_array("city")
                nav_title.setText(R.string.city)
            } else {
                ToastHelper.showResourceMessage(requireContext(), R.string.sel_dist).show()

            }
            search_bar.visibility = View.VISIBLE
        }


    }

    /**
     * Binds the views, applies visibility rules from preferences and the saved religion, refills
     * the form from the saved rows, and wires the continue and skip buttons. It reads mydatabase,
     * sp and extra_filed, so onCreateView sets those first.
     */
    private fun inisiation() {

        drawer = step_view.findViewById(R.id.drawer_layout)
        // Locked closed, so the drawer opens only from code when a list has loaded.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        first = step_view.findViewById(R.id.first)
        nav_title = step_view.findViewById(R.id.nav_titile)
        nav_title_one = step_view.findViewById(R.id.nav_titile_one)
        con = step_view.findViewById(R.id.buttonContinue)
        listView = step_view.findViewById(R.id.list)
        search_bar = step_view.findViewById(R.id.search_bar)
        height = step_view.findViewById(R.id.height)
        weight = step_view.findViewById(R.id.weight)
        body_type = step_view.findViewById(R.id.body_type)
        complexion = step_view.findViewById(R.id.complexion)
        any_disability = step_view.findViewById(R.id.any_disability)
        rasi = step_view.findViewById(R.id.rasi)
        natchathiram = step_view.findViewById(R.id.natchathiram)
        having_dhosam = step_view.findViewById(R.id.having_dhosam)
        dhosam = step_view.findViewById(R.id.dhosam)
        country = step_view.findViewById(R.id.country)
        state = step_view.findViewById(R.id.state)
        city = step_view.findViewById(R.id.city)
        district = step_view.findViewById(R.id.district)
        edt_district = step_view.findViewById(R.id.edt_district)
        sub_caste = step_view.findViewById(R.id.sub_caste)
        dosham_remark = step_view.findViewById(R.id.dosham_remark)
        gothram = step_view.findViewById(R.id.gothram)
        edt_city = step_view.findViewById(R.id.edt_city)
        edt_state = step_view.findViewById(R.id.edt_state)
        liner_having_dosam = step_view.findViewById(R.id.liner_having_dosam)
        // Every pick starts with an empty tag, so one left unset is saved and sent as ""
        for (pick in arrayOf(height, weight, body_type, complexion, any_disability, rasi, natchathiram, having_dhosam, country, state, city, district)) pick.tag = ""
        line_having = step_view.findViewById(R.id.line_having)
        line_sub_caste = step_view.findViewById(R.id.line_sub_caste)
        line_gothram = step_view.findViewById(R.id.line_gothram)
        line_zodic = step_view.findViewById(R.id.line_zodic)
        line_star = step_view.findViewById(R.id.line_star)
        txt_horo = step_view.findViewById(R.id.txt_horo)


        txt_state = step_view.findViewById(R.id.txt_state)
        txt_district = step_view.findViewById(R.id.txt_district)
        txt_city = step_view.findViewById(R.id.txt_city)
        liner_having_dosam.visibility = View.GONE
        skip = step_view.findViewById(R.id.skip)
        no_match = step_view.findViewById(R.id.no_match)
        line_extra = step_view.findViewById(R.id.line_extra)
        line_body_type = step_view.findViewById(R.id.line_body_type)
        line_complexion = step_view.findViewById(R.id.line_complexion)

        // With no what_lang preference, extra_filed "show" decides. "Telugu" shows both rows, and
        // any other language leaves the layout's own visibility.
        if (sp.getString(requireContext(), "what_lang") == "") {
            if (extra_filed != null && extra_filed == "show") {
                line_body_type.visibility = View.VISIBLE
                line_complexion.visibility = View.VISIBLE
            } else {
                line_body_type.visibility = View.GONE
                line_complexion.visibility = View.GONE
            }
        } else {
            if (sp.getString(requireContext(), "what_lang") == "Telugu") {
                line_body_type.visibility = View.VISIBLE
                line_complexion.visibility = View.VISIBLE
            }
        }


        // Horoscope fields are shown only when religion_id is 1
        val cusrsor = mydatabase!!.rawQuery(
            "select * from profile where userid=?",
            arrayOf(sp.getString(requireContext(), "user_id").toString())
        )
        // With no profile row, the horoscope rows keep the layout's default visibility.
        if (cusrsor.count != 0) {
            cusrsor.moveToFirst()
            if (cusrsor.getString(cusrsor.getColumnIndexOrThrow("religion_id")) == "1") {
                txt_horo.visibility = View.VISIBLE
                line_sub_caste.visibility = View.VISIBLE
                line_gothram.visibility = View.VISIBLE
                line_zodic.visibility = View.VISIBLE
                line_star.visibility = View.VISIBLE
                line_having.visibility = View.VISIBLE

            } else {
                txt_horo.visibility = View.GONE
                line_sub_caste.visibility = View.GONE
                line_gothram.visibility = View.GONE
                liner_having_dosam.visibility = View.GONE
                line_zodic.visibility = View.GONE
                line_star.visibility = View.GONE
                line_having.visibility = View.GONE
            }
        }
        cusrsor.close()

        // Refills the form from this user's saved profile_two row, restoring texts and tags
        // together so a continue without changes sends the same ids.
        val cusrsor_cep = mydatabase!!.rawQuery(
            "select * from profile_two where userid=?",
            arrayOf(sp.getString(requireContext(), "user_id").toString())
        )

        // The place fields are restored further down, after the dosham rows, because they depend
        // on the country tag.
        if (cusrsor_cep.count != 0) {
            cusrsor_cep.moveToFirst()

            dosham_remark.setText(cusrsor_cep.getString(cusrsor_cep.getColumnIndexOrThrow("dosham_remark")))
            sub_caste.setText(cusrsor_cep.getString(cusrsor_cep.getColumnIndexOrThrow("sub_caste")))
            gothram.setText(cusrsor_cep.getString(cusrsor_cep.getColumnIndexOrThrow("gothram")))
            height.setText(cusrsor_cep.getString(cusrsor_cep.getColumnIndexOrThrow("height")))
            weight.setText(cusrsor_cep.getString(cusrsor_cep.getColumnIndexOrThrow("weight")))
            body_type.setText(cusrsor_cep.getString(cusrsor_cep.getColumnIndexOrThrow("body_type")))
            complexion.setText(cusrsor_cep.getString(cusrsor_cep.getColumnIndexOrThrow("complexion")))
            any_disability.setText(cusrsor_cep.getString(cusrsor_cep.getColumnIndexOrThrow("any_disability")))
            rasi.setText(cusrsor_cep.getString(cusrsor_cep.getColumnIndexOrThrow("rasi")))
            natchathiram.setText(cusrsor_cep.getString(cusrsor_cep.getColumnIndexOrThrow("natchathiram")))
            having_dhosam.setText(cusrsor_cep.getString(cusrsor_cep.getColumnIndexOrThrow("having_dhosam")))
            dhosam.setText(cusrsor_cep.getString(cusrsor_cep.getColumnIndexOrThrow("dhosam")))
            country.setText(cusrsor_cep.getString(cusrsor_cep.getColumnIndexOrThrow("country")))
            height.tag = cusrsor_cep.getString(cusrsor_cep.getColumnIndexOrThrow("height_id"))
            weight.tag = cusrsor_cep.getString(cusrsor_cep.getColumnIndexOrThrow("weight_id"))
            body_type.tag = cusrsor_cep.getString(cusrsor_cep.getColumnIndexOrThrow("body_type_id"))
            complexion.tag = cusrsor_cep.getString(cusrsor_cep.getColumnIndexOrThrow("complexion_id"))
            any_disability.tag =
                cusrsor_cep.getString(cusrsor_cep.getColumnIndexOrThrow("any_disability_id"))
            rasi.tag = cusrsor_cep.getString(cusrsor_cep.getColumnIndexOrThrow("rasi_id"))
            natchathiram.tag =
                cusrsor_cep.getString(cusrsor_cep.getColumnIndexOrThrow("natchathiram_id"))
            having_dhosam.tag =
                cusrsor_cep.getString(cusrsor_cep.getColumnIndexOrThrow("having_dhosam_id"))

            // An empty having dosham text hides the dosham row. Tag 2 shows it and rebuilds active
            // from the saved ids, and any other tag clears the dosham.
            if (having_dhosam.text == "") {
                liner_having_dosam.visibility = View.GONE
            } else if (having_dhosam.tag.toString() == "2") {
                liner_having_dosam.visibility = View.VISIBLE
                // Stored as the list's text form, e.g. "[1, 2]"
                val dosham: String =
                    cusrsor_cep.getString(cusrsor_cep.getColumnIndexOrThrow("dhosam_id"))
                        .substring(
                            1,
                            cusrsor_cep.getString(cusrsor_cep.getColumnIndexOrThrow("dhosam_id")).length - 1
                        )
                // Example: the stored "[4, 9]" becomes "4, 9" after the substring, then "4,9",
                // which splits into 4 and 9.
                val doshamText = dosham.replace(" ", "")
                if (doshamText.trim { it <= ' ' }.isNotEmpty()) {
                    val doshamArray: Array<String> =
                        doshamText.split(",").toTypedArray()
                    if (doshamArray.isNotEmpty()) {
                        for (xx in doshamArray) {
                            // Ids already in active are skipped, since active is shared and may
                            // already hold them from an earlier visit.
                            if (!active.contains(xx.toInt())) active.add(xx.toInt())
                        }
                    }
                }
            } else {
                liner_having_dosam.visibility = View.GONE
                dhosam.text = ""
                dhosam.tag = ""
                active.clear()
            }
            // The country tag is restored here because it decides which state, district and city
            // fields are shown below.
            country.tag =
                cusrsor_cep.getString(cusrsor_cep.getColumnIndexOrThrow("country_id"))
            // An empty country shows the pick lists with their labels, the same as for country tag
            // 1.
            if (country.text.toString() == "") {
                edt_city.visibility = View.GONE
                edt_state.visibility = View.GONE
                edt_district.visibility = View.GONE

                city.visibility = View.VISIBLE
                state.visibility = View.VISIBLE
                district.visibility = View.VISIBLE

                txt_state.text = resources.getString(R.string.pro_state_living)
                txt_district.text = resources.getString(R.string.pro_district_living)
                txt_city.text = resources.getString(R.string.pro_city_living)
            } else if (country.tag.toString() == "1") {
                txt_state.text = resources.getString(R.string.pro_state_living)
                txt_district.text = resources.getString(R.string.pro_district_living)
                txt_city.text = resources.getString(R.string.pro_city_living)

                edt_state.visibility = View.GONE
                edt_district.visibility = View.GONE

                edt_city.setText("")
                edt_state.setText("")
                edt_district.setText("")


                state.visibility = View.VISIBLE
                district.visibility = View.VISIBLE

                state.text = cusrsor_cep.getString(cusrsor_cep.getColumnIndexOrThrow("state"))
                state.tag = cusrsor_cep.getString(cusrsor_cep.getColumnIndexOrThrow("state_id"))

                if (state.tag.toString() == "1" || state.tag.toString() == "3" || state.tag.toString() == "30") {
                    city.text = cusrsor_cep.getString(cusrsor_cep.getColumnIndexOrThrow("city"))
                    city.visibility = View.VISIBLE
                    edt_city.visibility = View.GONE
                    city.tag = cusrsor_cep.getString(cusrsor_cep.getColumnIndexOrThrow("city_id"))
                } else {
                    city.visibility = View.GONE
                    edt_city.visibility = View.VISIBLE
                    edt_city.setText(cusrsor_cep.getString(cusrsor_cep.getColumnIndexOrThrow("city")))
                    city.tag = ""
                }

                // The district comes from its own table. With no row, the district pick keeps the
                // empty tag inisiation gave it.
                val cusrsor_district = mydatabase!!.rawQuery(
                    "select * from district where userid=?",
                    arrayOf(sp.getString(requireContext(), "user_id").toString())
                )
                if (cusrsor_district.count != 0) {
                    cusrsor_district.moveToFirst()


                    district.text = cusrsor_district.getString(
                        cusrsor_district.getColumnIndexOrThrow("district")
                    )
                    district.tag = cusrsor_district.getString(
                        cusrsor_district.getColumnIndexOrThrow("district_id")
                    )
                }
                cusrsor_district.close()
            } else {
                // For any other country, the saved state and city texts go into the typed fields
                // and every pick tag is emptied, matching what a country pick does.
                txt_state.text = resources.getString(R.string.txt_state_living)
                txt_district.text = resources.getString(R.string.txt_district_living)
                txt_city.text = resources.getString(R.string.txt_city_living)

                edt_city.visibility = View.VISIBLE

                edt_state.visibility = View.VISIBLE

                edt_district.visibility = View.VISIBLE

                city.visibility = View.GONE
                state.visibility = View.GONE
                district.visibility = View.GONE

                city.text = ""
                state.text = ""
                district.text = ""
                city.tag = ""
                state.tag = ""
                district.tag = ""

                edt_state.setText(cusrsor_cep.getString(cusrsor_cep.getColumnIndexOrThrow("state")))
                edt_city.setText(cusrsor_cep.getString(cusrsor_cep.getColumnIndexOrThrow("city")))

                val cusrsor_district = mydatabase!!.rawQuery(
                    "select * from district where userid=?",
                    arrayOf(sp.getString(requireContext(), "user_id").toString())
                )
                if (cusrsor_district.count != 0) {
                    cusrsor_district.moveToFirst()


                    edt_district.setText(
                        cusrsor_district.getString(
                            cusrsor_district.getColumnIndexOrThrow(
                                "district"
                            )
                        )
                    )
                }
                cusrsor_district.close()
            }
        }
        cusrsor_cep.close()
        // Continue needs network; click_fun then validates and saves before the upload.
        con.setOnClickListener { view ->
            if (Mat_Utils.isNetworkAvailable(requireContext())) {
                click_fun(requireActivity(), edit, view)
            } else {
                ToastHelper.showError(requireContext(), R.string.internet_toast).show()
            }
        }

        skip.setOnClickListener {
            // Moves the pager back one page and lowers currentStep, never below 0.
            if (Mat_Registration_New.currentStep > 0) Mat_Registration_New.currentStep--
            Mat_Registration_New.viewPager.currentItem = Mat_Registration_New.viewPager.currentItem - 1
        }

    }

    /**
     * Lets other code read the field that a list click will fill.
     */
    fun getView_view(): View? {
        return view_view
    }

    /**
     * Lets other code set which field a list click will fill.
     */
    fun setView_view(view_view: View?) {
        this.view_view = view_view
    }

    /**
     * Posts the form as a multipart request on a new thread and signals a handler bound to the
     * calling thread's looper when done. The continue button is made unclickable here, and this
     * method does not re-enable it.
     */
    private fun upload() {
        con.isClickable = false
        progressDialog = ProgressDialog(requireContext())
        if (load != 0) {
            //set style of progressDialog
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)

            //set maximum value of a progressDialog
            progressDialog.max = 100
        }

        progressDialog.setMessage(
            resources.getString(R.string.upload_server)
        )
        progressDialog.setCancelable(false) //set TRUE if you want to allow user cancel this progressDialog

        progressDialog.show()
        // Runs on the calling thread's looper once the upload thread is done: reads the reply,
        // and on success saves the step and moves the pager on
        val handler = StepTwoUploadHandler(this, Looper.myLooper()!!)
        val checkUpdate = object : Thread() {



            override fun run() {
                // The query string carries app_via, v_code, langID and lib_v_code, built from
                // preferences and app metadata.
                val s =
                    (Mat_Utils.URL_MAIN + "?app_via="+ Mat_Utils.getOtherAppContentFromMetaData(requireContext())+"&v_code=" + sp.getString(requireContext(), "v_code") +
                            "&langID=" + sp.getString(requireContext(), "mat_lang") + "&lib_v_code=13")
                try {
                    val uploader: MultipartUploader = MultipartUploader(URL(s))
                    uploader.addFormField("action", "register")
                    uploader.addFormField("user_id", sp.getString(requireContext(), "user_id") + "")
                    // Text fields are trimmed and stripped of - + ^ : , ' as in the local save,
                    // and gothram also loses its digits.
                    uploader.addFormField(
                        "secondary[sub_caste]",
                        Regex("[-+^:,']").replace(sub_caste.text.toString().trim { it <= ' ' }, "") + ""
                    )
                    uploader.addFormField(
                        "secondary[dosham_remark]",
                        Regex("[-+^:,']").replace(dosham_remark.text.toString().trim { it <= ' ' }, "") + ""
                    )
                    uploader.addFormField(
                        "secondary[gothram]",
                        Regex("[-+^:,'0-9]").replace(gothram.text.toString().trim { it <= ' ' }, "") + ""
                    )
                    // Picks are sent by id from their tags, not by display text.
                    uploader.addFormField("secondary[height]", height.tag.toString() + "")
                    uploader.addFormField("secondary[weight]", weight.tag.toString() + "")
                    uploader.addFormField("secondary[body_type]", body_type.tag.toString() + "")
                    uploader.addFormField("secondary[complexion]", complexion.tag.toString() + "")
                    uploader.addFormField(
                        "secondary[disability]",
                        any_disability.tag.toString() + ""
                    )
                    uploader.addFormField("secondary[rasi]", rasi.tag.toString() + "")
                    uploader.addFormField("secondary[star]", natchathiram.tag.toString() + "")
                    uploader.addFormField(
                        "secondary[having_dosham]",
                        having_dhosam.tag.toString() + ""
                    )
                    // Dosham ids are sent in the list's text form, for example "[4, 9]".
                    uploader.addFormField("secondary[dosham]", active.toString() + "")
                    uploader.addFormField("secondary[country]", country.tag.toString() + "")

                    uploader.addFormField("primary[app_via]", Mat_Utils.getOtherAppContentFromMetaData(requireContext())!!)
                    uploader.addFormField("primary[v_code]", sp.getString(requireContext(), "v_code")!!)

                    // The date of birth is read from step one's static fields as year-month-date.
                    // Example: year "1990", month "05" and date "12" send "1990-05-12".
                    uploader.addFormField(
                        "primary[dob]",
                        Mat_Step_one_fragment.year.text.toString() + "-" + Mat_Step_one_fragment.month.text.toString() + "-" + Mat_Step_one_fragment.date.text.toString()
                    )

                    // Non-empty state text means the state was picked under country tag 1, so the
                    // state and district are sent as ids. Otherwise the typed state, city and
                    // district are sent as text, for example edt_state "North-East" sends
                    // "NorthEast".
                    if (Mat_Step_two_fragment.state.text.length != 0) {
                        uploader.addFormField("secondary[state]", Mat_Step_two_fragment.state.tag.toString() + "")

                        // States 1, 3 and 30 send the city pick's id; other states send the typed
                        // city text.
                        if (Mat_Step_two_fragment.state.tag.toString() == "1" || Mat_Step_two_fragment.state.tag.toString() == "3" || Mat_Step_two_fragment.state.tag.toString() == "30") {
                            uploader.addFormField(
                                "secondary[city]",
                                city.getTag().toString() + ""
                            )
                        } else {
                            uploader.addFormField(
                                "secondary[city]",
                                Regex("[-+^:,']").replace(edt_city.text.toString(), "") + ""
                            )
                        }
                        uploader.addFormField("secondary[district]", district.tag.toString() + "")

                    } else {
                        uploader.addFormField(
                            "secondary[state]",
                            Regex("[-+^:,']").replace(edt_state.text.toString(), "") + ""
                        )
                        uploader.addFormField(
                            "secondary[city]",
                            Regex("[-+^:,']").replace(edt_city.text.toString(), "") + ""
                        )
                        uploader.addFormField(
                            "secondary[district]",
                            Regex("[-+^:,']").replace(edt_district.text.toString(), "") + ""
                        )
                    }
                    // via "edit_ok" sends step "edit"; anything else sends step "2".
                    if (via == "edit_ok") uploader.addFormField("step", "edit") else uploader.addFormField(
                        "step",
                        "2"
                    )

                    uploader.addFormField("vcode", sp.getString(requireContext(), "version") + "")

                    // Adds edit_complete=1 only when the first fragment held by Mat_Match_List_New
                    // has the acStatus "active".
                    if (Mat_Match_List_New.get_fragments[0].acStatus != null && Mat_Match_List_New.get_fragments[0].acStatus == "active") {
                        uploader.addFormField("edit_complete", "1")
                    }
                    uploader.finish(StepTwoUploadListener())
                } catch (e: Exception) {
                }
                // Sent after finish returns or after any exception is caught, so the handler runs
                // in both cases and the dialog can be dealt with there.
                handler.sendEmptyMessage(0)
            }
        }
        checkUpdate.start()
    }

    /**
     * Writes the same profile_two and district rows as local_data_save, using the caller's context
     * for preferences. When edit is not "yes", it also stores register_one = "yes".
     */
    fun data_in(context: Context) {

        // As in local_data_save, the state tag decides between the picked state text and the typed
        // one.
        val stateT: String = when {
            state != null -> {
                when {
                    state.tag != null -> {
                        when {
                            state.tag.toString().isNotEmpty() -> {
                                Regex("[-+^:,']").replace(
                                    state.text.toString(), ""
                                )
                            }
                            else -> {
                                Regex("[-+^:,']").replace(
                                    edt_state.text.toString(), ""
                                )
                            }
                        }
                    }
                    else -> {
                        Regex("[-+^:,']").replace(edt_state.text.toString(), "")
                    }
                }
            }
            else -> {
                ""
            }
        }
        // A picked state saves the district pick text; an empty state tag saves the typed
        // district.
        val districtT: String = when {
            state != null -> {
                when {
                    state.tag != null -> {
                        when {
                            state.tag.toString().isNotEmpty() -> {
                                Regex("[-+^:,']").replace(
                                    district.text.toString(), ""
                                )
                            }
                            else -> {
                                Regex("[-+^:,']").replace(
                                    edt_district.text.toString(), ""
                                )
                            }
                        }
                    }
                    else -> {
                        Regex("[-+^:,']").replace(edt_district.text.toString(), "")
                    }
                }
            }
            else -> {
                ""
            }
        }
        // States 1, 3 and 30 save the city pick text; any other or empty state tag saves the typed
        // city.
        val cityT: String = when {
            state != null -> {
                when {
                    state.tag != null -> {
                        when {
                            state.tag.toString().isNotEmpty() -> {
                                when {
                                    state.tag.toString() == "1" || state.tag.toString() == "3" || state.tag.toString() == "30" -> {
                                        Regex("[-+^:,']").replace(
                                            city.text.toString(), ""
                                        )
                                    }
                                    else -> {
                                        Regex("[-+^:,']").replace(
                                            edt_city.text.toString(), ""
                                        )
                                    }
                                }
                            }
                            else -> {
                                Regex("[-+^:,']").replace(edt_city.text.toString(), "")
                            }
                        }
                    }
                    else -> {
                        Regex("[-+^:,']").replace(edt_city.text.toString(), "")
                    }
                }
            }
            else -> {
                ""
            }
        }


        // The user's row decides between insert and update.
        val cusrsor = mydatabase!!.rawQuery(
            "select * from profile_two where userid=?",
            arrayOf(sp.getString(context, "user_id").toString())
        )

        if (cusrsor.count == 0) {

            cusrsor.moveToFirst()
            // The values follow the column list in order, with userid first and dosham_remark
            // last.
            mydatabase!!.execSQL(
                "INSERT INTO profile_two(userid,sub_caste,gothram,height,weight,body_type,complexion," +
                        "any_disability,rasi,natchathiram,having_dhosam,dhosam,country,state,city," +
                        "height_id,weight_id,body_type_id,complexion_id,any_disability_id,rasi_id,natchathiram_id," +
                        "having_dhosam_id,dhosam_id,country_id,state_id,city_id,dosham_remark) values (" +
                        "?,?,?,?,?,?,?," +
                        "?,?,?,?,?,?,?,?," +
                        "?,?,?,?,?,?,?," +
                        "?,?,?,?,?,?);",
                arrayOf<Any?>(
                    sp.getString(context, "user_id").toString(),
                    Regex("[-+^:,']").replace(sub_caste.text.toString(), ""),
                    Regex("[-+^:,'0-9]").replace(gothram.text.toString(), ""),

                    height.text.toString(),
                    weight.text.toString(),
                    body_type.text.toString(),
                    complexion.text.toString(),

                    any_disability.text.toString(),
                    rasi.text.toString(),
                    natchathiram.text.toString(),
                    having_dhosam.text.toString(),
                    dhosam.text.toString(),
                    country.text.toString(),
                    stateT,
                    cityT,

                    height.tag.toString(),
                    weight.tag.toString(),
                    body_type.tag.toString(),
                    complexion.tag.toString(),

                    any_disability.tag.toString(),
                    rasi.tag.toString(),
                    natchathiram.tag.toString(),
                    having_dhosam.tag.toString(),
                    active.toString(),
                    country.tag.toString(),
                    state.tag.toString(),
                    city.tag.toString(),
                    dosham_remark.text.toString()
                )
            )

        } else {

            // The user id goes last to fill the WHERE clause after the 27 SET values.
            mydatabase!!.execSQL(
                "Update profile_two" + " set dosham_remark=?" +
                        ",sub_caste=?" +
                        ",gothram=?" +
                        ",height=?" +
                        ",weight=?" +
                        ",body_type=?" +
                        ",complexion=?" +
                        ",any_disability=?" +
                        ",rasi=?" +
                        ",natchathiram=?" +
                        ",having_dhosam=?" +
                        ",dhosam=?" +
                        ",country=?" +
                        ",state=?" +
                        ",city=?" +
                        ",height_id=?" +
                        ",weight_id=?" +
                        ",body_type_id=?" +
                        ",complexion_id=?" +
                        ",any_disability_id=?" +
                        ",rasi_id=?" +
                        ",natchathiram_id=?" +
                        ",having_dhosam_id=?" +
                        ",dhosam_id=?" +
                        ",country_id=?" +
                        ",state_id=?" +
                        ",city_id=?" +
                        " where userid=?",
                arrayOf<Any?>(
                    Regex("[-+^:,']").replace(dosham_remark.text.toString(), ""),
                    Regex("[-+^:,']").replace(sub_caste.text.toString(), ""),
                    Regex("[-+^:,'0-9]").replace(gothram.text.toString(), ""),
                    height.text.toString(),
                    weight.text.toString(),
                    body_type.text.toString(),
                    complexion.text.toString(),
                    any_disability.text.toString(),
                    rasi.text.toString(),
                    natchathiram.text.toString(),
                    having_dhosam.text.toString(),
                    dhosam.text.toString(),
                    country.text.toString(),
                    stateT,
                    cityT,
                    height.getTag().toString(),
                    weight.getTag().toString(),
                    body_type.getTag().toString(),
                    complexion.getTag().toString(),
                    any_disability.getTag().toString(),
                    rasi.getTag().toString(),
                    natchathiram.getTag().toString(),
                    having_dhosam.getTag().toString(),
                    active.toString(),
                    country.getTag().toString(),
                    state.getTag().toString(),
                    city.getTag().toString(),
                    sp.getString(context, "user_id").toString()
                )
            )


        }
        cusrsor.close()

        // District is upserted separately, keyed by the same user id.
        val cusrsor_district = mydatabase!!.rawQuery(
            "select * from district where userid=?",
            arrayOf(sp.getString(context, "user_id").toString())
        )

        if (cusrsor_district.count == 0) {

            cusrsor_district.moveToFirst()
            mydatabase!!.execSQL(
                "INSERT INTO district(userid,district,district_id) values (?,?,?);",
                arrayOf<Any?>(
                    sp.getString(context, "user_id").toString(),
                    districtT,
                    district.tag.toString()
                )
            )

        } else {

            mydatabase!!.execSQL(
                "Update district" + " set userid=?" +
                        ",district=?" +
                        ",district_id=?" +
                        " where userid=?;",
                arrayOf<Any?>(
                    sp.getString(context, "user_id").toString(),
                    districtT,
                    district.tag.toString(),
                    sp.getString(context, "user_id").toString()
                )
            )

        }
        cusrsor_district.close()

        // The flag is written only after both tables are saved, and it is skipped when editing.
        if (edit != "yes") sp.putString(context, "register_one", "yes")

    }
}
