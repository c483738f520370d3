package brinoria.matrimony_lib.Fragments

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.R

/**
 * Profile step one. The views and the database handle live in the companion object, so
 * local_data_save can read the form without an instance; only one form's values can be held at a
 * time.
 */
class Mat_Step_one_fragment : Fragment(), View.OnClickListener {


    private lateinit var step_view: View
    lateinit var data_list: ArrayList<String>
    lateinit var data_adapter: ArrayAdapter<String>
    lateinit var first: RelativeLayout
    lateinit var listView: ListView
    lateinit var nav_title: TextView
    lateinit var second: RelativeLayout
    lateinit var view_view: View
    var temp_id = mutableListOf<Int>()
    var crt_id = mutableListOf<Int>()

    override fun onCreateView(
        inflater:LayoutInflater, container:ViewGroup?, savedInstanceState:Bundle?
    ):View {
        // requireArguments throws unless the fragment was given arguments, as newInstance does.
        // Missing keys come back as null.
        edit = requireArguments().getString("edit")
        via = requireArguments().getString("via")
        extra_filed = requireArguments().getString("extra_filed")

        Mat_Utils.local_lang(requireContext())
        step_view = inflater.inflate(R.layout.mat_profile, container, false)
        // Opens the app-private "matrimony" database, or creates it, and keeps the handle in the
        // companion for local_data_save.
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

      // Clears Mat_Step_four_fragment's shared lists each time this view is created.
      Mat_Step_four_fragment.dispre_inter.clear()
      Mat_Step_four_fragment.temp_id_dis.clear()
        // search_bar is nullable, so this throws if it has not been assigned by this point.
        search_bar!!.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(cs:CharSequence, arg1:Int, arg2:Int, arg3:Int) {
                val find = ArrayList<String>()
                find.clear()
                // temp_id is kept in step with find: entry i of temp_id is the id of filtered row
                // i.
                temp_id.clear()
                // crt_id must be at least as long as data_list and in the same order, or crt_id[i]
                // throws.
                for (i in 0 until data_list.size) {
                    val str1 = data_list[i].uppercase()
                    val str2 = cs.toString().uppercase()

                    // Case-insensitive substring match, and an empty query matches every row. For
                    // example, with data_list ["Tamil", "Telugu"], crt_id [3, 7] and the query
                    // "te", find is ["Telugu"] and temp_id is [7].
                    if (str1.contains(str2)) {
                        find.add(data_list[i])
                        temp_id.add(crt_id[i])
                    }
                }

                if (find.size != 0) {
                    // A new adapter is built on every keystroke over the filtered copy; data_list
                    // itself is never changed.
                    data_adapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_spinner_dropdown_item, find)
                    listView.adapter = data_adapter
                    listView.visibility = View.VISIBLE
                    no_match.visibility = View.GONE
                } else {
                    listView.visibility = View.GONE
                    no_match.visibility = View.VISIBLE
                }
                // Any edit to the search text hides line_extra, whether or not anything matched.
                line_extra.visibility = View.GONE
            }

            override fun beforeTextChanged(arg0:CharSequence, arg1:Int, arg2:Int, arg3:Int) {

            }

            override fun afterTextChanged(arg0:Editable) {
            }
        })

        // Click positions index the list currently shown, which after a search is the filtered one
        // whose ids are in temp_id.
        listView.onItemClickListener = AdapterView.OnItemClickListener{ parent, view, position, id -> onListItemClick(this, parent, view, position, id) }
        return step_view
    }

    companion object {

        /**
         * Writes the current form into the profile, profile_extra and profile_other tables, plus
         * profile_division when the religion tag is "18", keyed by the "user_id" preference. All
         * companion views must be bound before this runs.
         */
        private fun local_data_save(con:Context) {

            val cursor1 = mydatabase!!.rawQuery(
                "select * from profile where userid=?", arrayOf(
                    sp.getString(
                        con, "user_id"
                    ).toString()
                )
            )

            // With no row for this user, insert; otherwise update. moveToFirst on an empty cursor
            // has no effect.
            if (cursor1.count == 0) {
                cursor1.moveToFirst()
                // Name and creator name drop each of - + ^ : , ' and all digits, so "O'Neil-2" is
                // stored as "ONeil".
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
                            .replace("[-+^:,'0-9]".toRegex(), ""),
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
                // The update binds the same columns in the same order as the insert, with userid
                // moved to the last placeholder.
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
                            .replace("[-+^:,'0-9]".toRegex(), ""),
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

            // Each cursor is closed before the next table is queried.
            cursor1.close()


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
            if (cursor24.count == 0) {
                // Child details drop only - + ^ : , ' and keep digits.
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
                val curdiv = mydatabase!!.rawQuery(
                    "select * from profile_division where userid=?", arrayOf(
                        sp.getString(
                            con, "user_id"
                        ).toString()
                    )
                )
                if (curdiv.count == 0) {

                    if (division.tag.toString() != null) {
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
         * Shared database handle; local_data_save throws on !! if it is still null.
         */
        var mydatabase:SQLiteDatabase? = null
        lateinit var caste:TextView
        lateinit var con:TextView
        lateinit var line_child_details:LinearLayout
        lateinit var email:TextView
        lateinit var alter_mobile:EditText
        lateinit var is_child:TextView
        lateinit var child_details:TextView
        lateinit  var date:TextView
        lateinit  var creator_name:EditText
        var search_bar:EditText? = null
        lateinit var gender:TextView
        lateinit var division:TextView
        /**
         * These defaults are replaced on every onCreateView by the argument values, which may be
         * null.
         */
        var edit:String? = ""
        var via:String? =""

        var extra_filed:String?=""

        /**
         * The only shown way to create this fragment with the arguments onCreateView reads.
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
}
