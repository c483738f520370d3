package brinoria.matrimony_lib.Activity

import android.annotation.SuppressLint
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Get_Filed_Values
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import brinoria.matrimony_lib.R
import retrofit2.Call
import retrofit2.Retrofit
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

/**
 * This is the filter screen. A from/to range is edited and stored in the table named by via, in
 * the row whose ID is the saved user_id. Two search lists are also offered: single choice
 * (listView) and multiple choice (listView1, tracked through active).
 */
class Mat_Filter : AppCompatActivity(), View.OnClickListener {

    lateinit var from_clm: String
    lateinit var from_id_clm: String
    lateinit var mydatabase: SQLiteDatabase
    lateinit var to_clmn: String
    lateinit var to_id_clm: String
    lateinit var toolbar: Toolbar

    companion object {
        @JvmField
        var via: String? = null
    }

    /**
     * Table names cannot be bound as "?" parameters, so via is spliced in as a quoted identifier.
     * Embedded double quotes are doubled, so a"b becomes "a""b". A null via becomes the table
     * named null.
     */
    private fun viaTable(): String = "\"" + via.toString().replace("\"", "\"\"") + "\""

    @SuppressLint("Recycle", "StringFormatMatches", "StringFormat", "StringFormatInvalid")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and screen recording of this screen, and hides its
        // content in the recent-apps view.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE)

        // This runs before setContentView, so the layout and toolbar title are resolved after it.
        Mat_Utils.local_lang(this)
        setContentView(R.layout.mat_filter)
        toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.setTitle(resources.getString(R.string.filter_one));
        setSupportActionBar(toolbar)
        supportActionBar!!.o(true)


        // This opens or creates the app-private database named matrimony. The filter tables and
        // profile are read from it.
        mydatabase = openOrCreateDatabase("matrimony", MODE_PRIVATE, null)

        sp = Mat_SharedPreference()


        val bundle = intent.extras
        if (bundle != null) {
            // via is held in the companion object, so it outlives this instance. It is only
            // replaced when extras are present, and otherwise keeps the last value.
            via = bundle.getString("via")
            println("------$via")

        }


        inzilation()

        data_load()



        from_spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View,
                position: Int,
                id: Long
            ) {

                val cursor = mydatabase.rawQuery("select * from " + viaTable() + " where ID=?",
                        arrayOf(sp.getString(this@Mat_Filter, "user_id")))


                cursor.moveToFirst()

                // Age ranges are built locally from the profile's birth year. All other fields
                // take their values from the server.
                if (user_select == "age") {

                    val cursor4 = mydatabase.rawQuery(
                        "select * from profile where userid=?",
                        arrayOf(sp.getString(
                            this@Mat_Filter, "user_id"
                        ))
                    )
                    if (cursor4.count != 0) {
                        cursor4.moveToFirst();
                        // Concatenating with "" turns a null gender_id into the text "null"
                        // instead of throwing. Such a value follows the else branch.
                        geg_gen = "" + cursor4.getString(cursor4.getColumnIndexOrThrow("gender_id"))

                        // Current age of the user, derived from the profile's birth year
                        val calendar: Calendar = Calendar.getInstance()
                        val year: Int = calendar.get(Calendar.YEAR)
                        // The age is current year minus birth year, ignoring month and day. It can
                        // be one more than the true age. toInt throws NumberFormatException if the
                        // stored year is not numeric.
                        var working = year - cursor4.getString(
                            cursor4.getColumnIndexOrThrow("year")
                        ).toInt()


                        // For gender "1", the offered to range runs from max(working - 9, 18) up
                        // to working. Working 30 gives 21..30, and working 22 gives 18..22. For
                        // other genders, the range runs from working up to min(working + 9, 60).
                        // Working 30 gives 30..39, and working 55 gives 55..60.
                        if (geg_gen == "1") {

                            // The to list is rebuilt only when its selection sits below the new
                            // from position. It is then moved to the same index, so list[position]
                            // requires position to be below the new list size, which is at most
                            // 10.
                            if (to_spinner.selectedItemPosition < position) {

                                val list: ArrayList<String> = ArrayList()
                                val list1: ArrayList<Int> = ArrayList()
                                var i = max(working - 9, 18);
                                while (i <= working) {
                                    list.add(i.toString() + "")
                                    list1.add(i);
                                    if (i == working) {
                                        break
                                    }
                                    i++
                                }
                                adapter_spin =
                                    ArrayAdapter(
                                        this@Mat_Filter,
                                        android.R.layout.simple_spinner_item,
                                        list
                                    )
                                adapter_spin!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                                to_spinner.adapter = adapter_spin
                                // Changing the to spinner's selection can fire its own listener.
                                // That listener reads and writes the same row.
                                to_spinner.setSelection(position)

                                // to_clmn and to_id_clm are inserted as raw column names, so they
                                // must hold plain identifiers. The label and the numeric id are
                                // stored separately.
                                mydatabase.execSQL(
                                    "Update " + viaTable() + " set " + to_clmn + "=?, " + to_id_clm + "=? where ID=?",
                                    arrayOf<Any?>(list[position], list1[position].toString(), sp.getString(
                                        this@Mat_Filter,
                                        "user_id"
                                    ))
                                )

                            }
                        } else {

                            if (to_spinner.selectedItemPosition < position) {

                                val list: ArrayList<String> = ArrayList()
                                val list1: ArrayList<Int> = ArrayList()

                                var i =  working;
                                val age_id = min(working + 9, 60);
                                while (i <= age_id) {
                                    list.add(i.toString() + "")
                                    list1.add(i);
                                    if (i == age_id) {
                                        break
                                    }
                                    i++
                                }
                                adapter_spin =
                                    ArrayAdapter(
                                        this@Mat_Filter,
                                        android.R.layout.simple_spinner_item,
                                        list
                                    )
                                adapter_spin!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                                to_spinner.adapter = adapter_spin
                                to_spinner.setSelection(position)

                                mydatabase.execSQL(
                                    "Update " + viaTable() + " set " + to_clmn + "=?, " + to_id_clm + "=? where ID=?",
                                    arrayOf<Any?>(list[position], list1[position].toString(), sp.getString(
                                        this@Mat_Filter,
                                        "user_id"
                                    ))
                                )

                            }
                        }

                        // For age, the displayed value is written to both the label and the id
                        // column, since an age serves as its own id.
                        mydatabase.execSQL(
                            "Update " + viaTable() + " set " + from_clm + "=?, " + from_id_clm + "=? where ID=?",
                            arrayOf<Any?>(
                                from_spinner.getItemAtPosition(position).toString(),
                                from_spinner.getItemAtPosition(position).toString(),
                                sp.getString(
                                    this@Mat_Filter,
                                    "user_id"
                                )
                            )
                        )

                    }

                } else {
                    if (to_spinner.selectedItemPosition < position + 1) {


                        val list: ArrayList<String> = ArrayList<String>()
                        val list1: ArrayList<Int> = ArrayList<Int>()
                        val retrofit: Retrofit? = Mat_ServerInstance.retrofit_master
                        val Api: Get_Details_Api = retrofit!!.create(
                            Get_Details_Api::class.java
                        )

                        val map = HashMap<String, String>()
                        // The request is keyed by main_json_name under "action".
                        map["action"] = main_json_name
                        val callForDdata: Call<List<Mat_Get_Filed_Values>> =
                            Api.getFiled(
                                13,
                                Mat_Utils.lang_code,
                                map
                            )
                        // enqueue is asynchronous. The from update below runs before
                        // FiledValuesCallback1 receives the response, so that update never waits
                        // on the network.
                        callForDdata.enqueue(object :
                            FiledValuesCallback1(list, list1, this@Mat_Filter, position) {})
                    }

                    // temp_id[position] converts the spinner position to the stored id. It assumes
                    // temp_id is index-aligned with the spinner's list and has more than position
                    // entries.
                    mydatabase.execSQL(
                        "Update " + viaTable() + " set " + from_clm + "=?, " + from_id_clm + "=? where ID=?",
                        arrayOf<Any?>(
                            from_spinner.getItemAtPosition(position).toString(),
                            temp_id[position].toString(),
                            sp.getString(
                                this@Mat_Filter,
                                "user_id"
                            )
                        )
                    )
                }
                cursor.close()

                // The row is re-read after the updates so the summary shows what is now stored,
                // including the values written above. A row for user_id must exist, or getString
                // throws on the empty cursor.
                val cursor5 = mydatabase.rawQuery(
                    "select * from " + viaTable() + " where ID=?",
                    arrayOf(sp.getString(
                        this@Mat_Filter,
                        "user_id"
                    ))
                )
                cursor5.moveToFirst()


                // Height is shown on two lines ("to\n"), while weight and age stay on one line.
                height_txt.text = (cursor5.getString(cursor5.getColumnIndexOrThrow("height_from"))
                        + " to\n" + cursor5.getString(
                    cursor5.getColumnIndexOrThrow("height_to")
                ))

                weight_txt.text =
                    cursor5.getString(cursor5.getColumnIndexOrThrow("weight_from")) + " to " + cursor5.getString(
                        cursor5.getColumnIndexOrThrow("weight_to")
                    )

                age_txt.text = (cursor5.getString(cursor5.getColumnIndexOrThrow("age_from"))
                        + " to " + cursor5.getString(
                    cursor5.getColumnIndexOrThrow("age_to")
                ))
                cursor5.close()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }







        // This mirrors the from handler with the roles swapped. The from spinner is rebuilt when
        // its selection lies above the newly chosen to position.
        to_spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View,
                position: Int,
                id: Long
            ) {


                val cursor = mydatabase.rawQuery(
                    "select * from " + viaTable() + " where ID=?",
                    arrayOf(sp.getString(
                        this@Mat_Filter,
                        "user_id"
                    ))
                )
                cursor.moveToFirst()


                if (user_select == "age") {

                    val cursor4 = mydatabase.rawQuery(
                        "select * from profile where userid=?",
                        arrayOf(sp.getString(
                            this@Mat_Filter, "user_id"
                        ))
                    )
                    if (cursor4.count != 0) {
                        cursor4.moveToFirst();

                        geg_gen = "" + cursor4.getString(cursor4.getColumnIndexOrThrow("gender_id"))


                        val calendar: Calendar = Calendar.getInstance()
                        val year: Int = calendar.get(Calendar.YEAR)
                        var working = year - cursor4.getString(
                            cursor4.getColumnIndexOrThrow("year")
                        ).toInt()

                        if (geg_gen == "1") {

                            if (from_spinner.selectedItemPosition > position) {

                                val list: ArrayList<String> = ArrayList()
                                val list1: ArrayList<Int> = ArrayList()
                                var i =  max(working - 9, 18);
                                while (i <= working) {
                                    list.add(i.toString() + "")
                                    list1.add(i);
                                    if (i == working) {
                                        break
                                    }
                                    i++
                                }
                                adapter_spin = ArrayAdapter(
                                    this@Mat_Filter,
                                    android.R.layout.simple_spinner_item,
                                    list
                                )
                                adapter_spin!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                                from_spinner.adapter = adapter_spin
                                from_spinner.setSelection(position)

                                mydatabase.execSQL(
                                    "Update " + viaTable() + " set " + from_clm + "=?, " + from_id_clm + "=? where ID=?",
                                    arrayOf<Any?>(list[position], list1[position].toString(), sp.getString(
                                        this@Mat_Filter,
                                        "user_id"
                                    ))
                                )

                            }
                        } else {

                            val cursor3 = mydatabase.rawQuery(
                                "select * from " + "profile" + " where userid=?",
                                arrayOf(sp.getString(
                                    this@Mat_Filter,
                                    "user_id"
                                ))
                            )
                            if (cursor3.count != 0) {
                                cursor3.moveToFirst();

                            }

                            if (from_spinner.selectedItemPosition > position) {

                                val list: ArrayList<String> = ArrayList()
                                val list1: ArrayList<Int> = ArrayList()

                                var i =  working;
                                val age_id = min(working + 9, 60);
                                while (i <= age_id) {
                                    list.add(i.toString() + "")
                                    list1.add(i);
                                    if (i == age_id) {
                                        break
                                    }
                                    i++
                                }
                                adapter_spin =
                                    ArrayAdapter(
                                        this@Mat_Filter,
                                        android.R.layout.simple_spinner_item,
                                        list
                                    )
                                adapter_spin!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                                from_spinner.adapter = adapter_spin
                                from_spinner.setSelection(position)

                                mydatabase.execSQL(
                                    "Update " + viaTable() + " set " + from_clm + "=?, " + from_id_clm + "=? where ID=?",
                                    arrayOf<Any?>(list[position], list1[position].toString(), sp.getString(
                                        this@Mat_Filter,
                                        "user_id"
                                    ))
                                )
                            } else {
                                cursor3.close()
                            }
                        }

                        // As in the from handler, the age value doubles as its own id.
                        mydatabase.execSQL(
                            "Update " + viaTable() + " set " + to_clmn + "=?, " + to_id_clm + "=? where ID=?",
                            arrayOf<Any?>(
                                to_spinner.getItemAtPosition(position).toString(),
                                to_spinner.getItemAtPosition(position).toString(),
                                sp.getString(
                                    this@Mat_Filter,
                                    "user_id"
                                )
                            )
                        )
                    }

                } else {
                    // For non-age fields, the from list is refreshed from the server only when the
                    // from position exceeds position + 1.
                    if (from_spinner.selectedItemPosition > position + 1) {


                        val list: ArrayList<String> = ArrayList<String>()
                        val list1: ArrayList<Int> = ArrayList<Int>()
                        val retrofit: Retrofit? = Mat_ServerInstance.retrofit_master

                        val Api: Get_Details_Api = retrofit!!.create(
                            Get_Details_Api::class.java
                        )

                        val map = HashMap<String, String>()
                        map["action"] = main_json_name
                        val callForDdata: Call<List<Mat_Get_Filed_Values>> =
                            Api.getFiled(
                                13,
                                Mat_Utils.lang_code,
                                map
                            )
                        // Asynchronous like the from handler. The to update below is written
                        // before FiledValuesCallback2 runs.
                        callForDdata.enqueue(object :
                            FiledValuesCallback2(list, list1, this@Mat_Filter, position) {})

                    }

                    mydatabase.execSQL(
                        "Update " + viaTable() + " set " + to_clmn + "=?, " + to_id_clm + "=? where ID=?",
                        arrayOf<Any?>(
                            to_spinner.getItemAtPosition(position).toString(),
                            temp_id[position].toString(),
                            sp.getString(
                                this@Mat_Filter,
                                "user_id"
                            )
                        )
                    )
                }
                cursor.close()

                val cursor5 = mydatabase.rawQuery(
                    "select * from " + viaTable() + " where ID=?",
                    arrayOf(sp.getString(
                        this@Mat_Filter,
                        "user_id"
                    ))
                )
                cursor5.moveToFirst()

                height_txt.text = (cursor5.getString(cursor5.getColumnIndexOrThrow("height_from"))
                        + " to\n" + cursor5.getString(
                    cursor5.getColumnIndexOrThrow(
                        "height_to"
                    )
                ))

                weight_txt.text =
                    cursor5.getString(cursor5.getColumnIndexOrThrow("weight_from")) + " to " + cursor5.getString(
                        cursor5.getColumnIndexOrThrow("weight_to")
                    )

                age_txt.text = (cursor5.getString(cursor5.getColumnIndexOrThrow("age_from"))
                        + " to " + cursor5.getString(
                    cursor5.getColumnIndexOrThrow("age_to")
                ))
                cursor5.close()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }



        // Position refers to the filtered list, and both spinners receive that same index. The
        // clicked label is shown with a unit suffix in all three summaries before the search UI is
        // closed.
        listView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                to_spinner.setSelection(position);
                from_spinner.setSelection(position);


                height_txt.text =
                    listView.getItemAtPosition(position).toString() + getString(R.string.cm)
                weight_txt.text =
                    listView.getItemAtPosition(position).toString() + getString(R.string.kg)
                age_txt.text =
                    listView.getItemAtPosition(position).toString() + getString(R.string.years_old)



                // The spinners are re-enabled and the keyboard hidden, so the range can be edited
                // once a value is picked.
                listView.visibility = View.GONE
                from_spinner.isEnabled = true;
                to_spinner.isEnabled = true;
                val imm =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    search_bar.windowToken,
                    0
                )
                search_bar.visibility = View.GONE

            }
        }


        search_bar.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(arg0: Editable) {}
            override fun beforeTextChanged(
                arg0: CharSequence,
                arg1: Int,
                arg2: Int,
                arg3: Int
            ) {
            }

            override fun onTextChanged(
                cs: CharSequence,
                arg1: Int,
                arg2: Int,
                arg3: Int
            ) {
                val data_adapter_list: ArrayList<String> = ArrayList()
                // temp_id is rebuilt in step with the filtered list, so index i of the shown list
                // maps to crt_id of the matching entry. Later lookups by position rely on this
                // alignment.
                temp_id.clear()
                for (i in data_list.indices) {

                    // The match is a case-insensitive prefix match in the default locale. An empty
                    // query matches every entry, since every string starts with "".
                    if (data_list[i].uppercase(Locale.getDefault()).startsWith(
                            cs.toString().uppercase(Locale.getDefault())
                        )
                    ) {

                        data_adapter_list.add(data_list[i]);

                        temp_id.add(crt_id[i]);
                    }
                }
                // With no matches, no_match replaces the list, so an empty adapter is never shown.
                if (data_adapter_list.size != 0) {
                    data_adapter = ArrayAdapter(
                        this@Mat_Filter,
                        android.R.layout.simple_spinner_dropdown_item,
                        data_adapter_list
                    );
                    listView.setAdapter(data_adapter);

                    listView.visibility = View.VISIBLE
                    no_match.visibility = View.GONE
                } else {
                    listView.visibility = View.GONE
                    no_match.visibility = View.VISIBLE
                }
                line_extra.visibility = View.GONE


            }
        })


        search_bar1.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(arg0: Editable) {}
            override fun beforeTextChanged(
                arg0: CharSequence,
                arg1: Int,
                arg2: Int,
                arg3: Int
            ) {
            }

            override fun onTextChanged(
                cs: CharSequence,
                arg1: Int,
                arg2: Int,
                arg3: Int
            ) {
                val data_adapter_list: ArrayList<String> = ArrayList()
                temp_id.clear()
                for (i in data_list.indices) {

                    if (data_list[i].uppercase(Locale.getDefault()).startsWith(
                            cs.toString().uppercase(Locale.getDefault())
                        )
                    ) {

                        data_adapter_list.add(data_list[i]);

                        temp_id.add(crt_id[i]);
                    }
                }
                if (data_adapter_list.size != 0) {
                    data_adapter = ArrayAdapter(
                        this@Mat_Filter,
                        android.R.layout.simple_list_item_multiple_choice,
                        data_adapter_list
                    );
                    listView1.setAdapter(data_adapter);

                    listView1.visibility = View.VISIBLE
                    no_match1.visibility = View.GONE
                } else {
                    listView1.visibility = View.GONE
                    no_match1.visibility = View.VISIBLE
                }
                line_extra1.visibility = View.GONE

                // A new adapter changes which row sits at which position, so check marks are
                // re-applied from active. Active holds ids, and temp_id maps each shown row to its
                // id.
                for (i in temp_id.indices) {
                    if (active.contains(temp_id.get(i))) {
                        listView1.setItemChecked(i, true)

                    }
                }
                // When all options but one are active, the leading "Any" or "Doesn`t Matter" row
                // is also checked and id 0 recorded. With 6 entries in data_id and 5 active, row 0
                // is checked. Id 0 stands for that catch-all row.
                if ((data_id.size - 1) == active.size) {

                    if (listView1.getItemAtPosition(0).toString() == "Any" ||
                        listView1.getItemAtPosition(0).toString() == "Doesn`t Matter"
                    ) {
                        listView1.setItemChecked(0, true)
                        active.add(0)
                    }
                }

            }
        })






        // Multiple choice mode lets setItemChecked keep several rows checked at once.
        listView1.choiceMode = ListView.CHOICE_MODE_MULTIPLE
        listView1.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {

                // && binds tighter than ||, so this reads: id 0, or (id -1 and not already
                // active). Such an option is exclusive: active is reset to it alone, and every row
                // except this one is unchecked.
                if (data_id[temp_id[position]] == 0 ||
                    data_id[temp_id[position]] == -1 && !active.contains(temp_id[position])
                ) {
                    active.clear();
                    active.add(temp_id[position]);
                    for (i in 0 until data_id.size) {
                        listView1.setItemChecked(i, false)
                    }
                    listView1.setItemChecked(position, true)

                } else {
                    // An option that is already active is toggled off. Otherwise it is added
                    // alongside the existing choices.
                    if (active.contains(temp_id[position])) {
                        listView1.setItemChecked(position, false)
                        active.remove(temp_id[position])



                    } else {
                        // Picking a specific option clears the catch-all. Id 0 is removed and row
                        // 0 unchecked, which assumes row 0 holds it.
                        if (active.contains(0)) {
                            listView1.setItemChecked(0, false)
                            active.remove(0)
                        }

                        active.add(temp_id[position])
                    }

                }
                for (i in position until data_id.size) {
                    if (listView1.getItemAtPosition(i).toString() == "Any" ||
                        listView1.getItemAtPosition(i).toString() == "Doesn`t Matter"
                    ) {
                        listView1.setItemChecked(0, true)
                        active.add(0)

                    }

                }

                val imm: InputMethodManager =
                    getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(search_bar.windowToken, 0)


            }
        }









    }


}
