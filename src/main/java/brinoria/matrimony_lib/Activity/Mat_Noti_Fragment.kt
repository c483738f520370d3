/*
 * Lists up to 150 notifications stored for the current user in the local "matrimony" SQLite
 * database, and lets the user open them, mark them read, select them and delete them. setada
 * queries mat_notification, fills parallel per-row arrays and the players list, and binds them
 * through CustomAdapter. Selection mode is carried by shared fields: chk_val, long_val, chk_all,
 * chkd_val, the checkBoxState array and the checkk_val string of " or id='N'" clauses. The menu
 * handlers, the row listeners and the back key all set or reset these fields. delet_fun turns the
 * selection into a delete statement and then reloads through setada, so the list always reflects
 * the table after a deletion.
 */
package brinoria.matrimony_lib.Activity

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar

import java.net.URLDecoder

import app.toast.ToastHelper
import brinoria.book.store.library.supports.BrinoriaBookStore_SupportUtils

import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Get_My_Profile
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import brinoria.matrimony_lib.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Index i means the same notification in Id, isclose, user_id, actions, every other per-row array
 * and players, because setada fills all of them from the same cursor position.
 */
class Mat_Noti_Fragment : AppCompatActivity() {

    /**
     * Shown instead of the list when the query returns no rows.
     */
    var txtNoNotification: RelativeLayout? = null
    /**
     * One map per row, under the keys idd, mat_tit, isclose, mat_msg, date, time, mat_bm, go_to,
     * user_id and actions, plus the _ta keys and, for Telugu, the _te keys; the adapter reads rows
     * from it by position.
     */
    lateinit var players: ArrayList<HashMap<String, Any?>>
    /**
     * Row ids in display order, newest first because the query sorts by id descending; action_all
     * builds its delete clauses from this array.
     */
    lateinit var Id: IntArray
    /**
     * Holds the isshow column; 1 marks a row that was opened, and the adapter picks the row
     * background from it.
     */
    lateinit var isclose: IntArray
    lateinit var mat_tit: Array<String?>
    lateinit var mat_msg: Array<String?>
    lateinit var date: Array<String?>
    lateinit var time: Array<String?>
    lateinit var mat_bm: Array<String?>
    lateinit var go_to: Array<String?>
    lateinit var user_id: Array<String?>
    lateinit var actions: Array<String?>

    /**
     * The _ta arrays are filled for every row, while the _te arrays are allocated and filled only
     * when the "what_lang" preference equals "Telugu".
     */
    lateinit var mat_tit_ta: Array<String?>
    lateinit var mat_msg_ta: Array<String?>
    lateinit var mat_bm_ta: Array<String?>
    lateinit var mat_tit_te: Array<String?>
    lateinit var mat_msg_te: Array<String?>
    lateinit var mat_bm_te: Array<String?>
    lateinit var adapter: CustomAdapter
    /**
     * One checked flag per row, replaced by a new array on each mode change; check_all_select
     * scans it.
     */
    lateinit var checkBoxState: BooleanArray
    lateinit var inflater: LayoutInflater
    /**
     * Opened in onCreate and closed in onDestroy; every query and delete in this class goes
     * through it.
     */
    var myDB: SQLiteDatabase? = null
    /**
     * Set to 1 by setada when no rows were found and to 0 otherwise; the refresh item enters
     * selection mode only while it is 0.
     */
    var `val` = 0
    lateinit var listView: ListView
    var sp = Mat_SharedPreference()
    /**
     * True while selection mode is on; it controls checkbox visibility, and what back, home and a
     * row tap do.
     */
    var chk_val = false
    /**
     * True when selection mode was entered by a long press; the rebuild loops then check only the
     * row at chkd_val.
     */
    var long_val = false
    /**
     * True when every row is selected; delete then removes all of the user's notifications instead
     * of the listed ids.
     */
    var chk_all = false
    /**
     * Accumulated delete conditions, one " or id='N'" per selected row; selecting ids 7 and then 3
     * gives " or id='7' or id='3'".
     */
    var checkk_val = ""
    /**
     * List position of the long-pressed row.
     */
    var chkd_val = 0
    /**
     * Captured in onCreateOptionsMenu; all handlers dereference it with !!, so they rely on the
     * menu having been created.
     */
    private var _menu: Menu? = null
    lateinit var ads_lay: LinearLayout

    /**
     * With no equal to 0, it deletes only the rows named in id; with any other value, it deletes
     * every notification of the stored user_id. The dismiss listener runs however the dialog
     * closes, including after Yes or No, so selection mode is left and the list reloaded in every
     * case.
     */
    fun delet_fun(id: String, no: Int) {

        val o_ = AlertDialog.Builder(this)
        if (no == 0) {
            o_.setMessage(resources.getString(R.string.notification_delete))
        } else {
            o_.setMessage(resources.getString(R.string.notification_delete_all))
        }

        o_.setNegativeButton(resources.getString(R.string.no)) { dialogInterface, i ->
            dialogInterface.dismiss()
        }

        o_.setPositiveButton(resources.getString(R.string.yes)) { dialogInterface, i ->


            if (no == 0) {
                // drops the leading " or " of the collected id conditions
                val s = id.substring(4)
                // For id " or id='7' or id='3'" this executes "delete from mat_notification where
                // id='7' or id='3'"; an empty id would make substring(4) throw, and the delete
                // handler only calls this when checkk_val is non-empty.
                myDB!!.execSQL("delete from mat_notification where $s")
            } else {
                // The user id is passed as a bound argument rather than joined into the SQL text.
                myDB!!.execSQL("delete from mat_notification where main_user_id=?", arrayOf<Any?>(sp.getString(this, "user_id")))
            }


        }

        // Hides the selection items, restores the refresh item and clears every selection field
        // before reloading.
        o_.setOnDismissListener { dialog ->
            val delete = _menu!!.findItem(R.id.action_delete)
            val refresh = _menu!!.findItem(R.id.action_refresh)
            val chkboxno = _menu!!.findItem(R.id.action_no)
            val chkbox = _menu!!.findItem(R.id.action_all)
            delete.isVisible = false
            chkboxno.isVisible = false
            chkbox.isVisible = false
            refresh.isVisible = true
            supportActionBar!!.setDisplayHomeAsUpEnabled(false)
            supportActionBar!!.setDisplayShowHomeEnabled(false)
            checkk_val = ""
            chk_val = false
            long_val = false
            chk_all = false
            chkd_val = 0
            // Re-queries the table, so deleted rows vanish; if none remain, the empty layout is
            // shown.
            setada()
        }
        o_.create().show()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE)

        setContentView(R.layout.mat_noti_view)


        // Used by CustomAdapter.getView to inflate row views.
        inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // setada reads its columns with getColumnIndexOrThrow, which throws if the table lacks any
        // of them.
        myDB = openOrCreateDatabase("matrimony", Context.MODE_PRIVATE, null)
        val toolbar = findViewById<Toolbar>(R.id.app_bar)
        toolbar.title = resources.getString(R.string.notification)
        setSupportActionBar(toolbar)
        txtNoNotification = findViewById<RelativeLayout>(R.id.txtNoNotification)
        ads_lay = findViewById<LinearLayout>(R.id.ads_lay)
        listView = findViewById<ListView>(R.id.listView1)
        // Must run before any menu or row handler, because those read players, Id and adapter.
        setada()
    }


    /**
     * The menu reference is kept so that the other handlers can toggle item visibility.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        _menu = menu
        menuInflater.inflate(R.menu.mat_noti_toolbar, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        myDB?.close()
        super.onDestroy()
    }

    /**
     * Back leaves selection mode if it is on, clearing every check without reloading; otherwise it
     * finishes the activity. Returning true consumes the key in both cases.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (chk_val) {
                val delete = _menu!!.findItem(R.id.action_delete)
                val refresh = _menu!!.findItem(R.id.action_refresh)
                val chkbox = _menu!!.findItem(R.id.action_all)
                val chkno = _menu!!.findItem(R.id.action_no)
                delete.isVisible = false
                chkbox.isVisible = false
                chkno.isVisible = false
                refresh.isVisible = true
                supportActionBar!!.setDisplayHomeAsUpEnabled(false)
                supportActionBar!!.setDisplayShowHomeEnabled(false)
                checkk_val = ""
                chk_val = false
                long_val = false
                chkd_val = 0
                chk_all = false
                checkBoxState = BooleanArray(players!!.size)
                for (h in players!!.indices) {
                    checkBoxState!![h] = false
                }
                adapter!!.notifyDataSetChanged()
            } else
                finish()

            return true
        }

        return super.onKeyDown(keyCode, event!!)
    }

    /**
     * The refresh item acts as the entry into selection mode rather than as a reload.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_refresh) {
            // Ignored when the last load found no rows.
            if (`val` == 0) {
                item.isVisible = false
                val delete = _menu!!.findItem(R.id.action_delete)
                val chkbox = _menu!!.findItem(R.id.action_all)
                val chkboxno = _menu!!.findItem(R.id.action_no)
                delete.isVisible = true
                chkbox.isVisible = true
                chkboxno.isVisible = false
                supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                supportActionBar!!.setDisplayShowHomeEnabled(true)
                checkk_val = ""
                chk_val = true
                long_val = false
                chkd_val = 0
                // long_val was just cleared, so each entry takes the current chk_all, which is
                // false after any earlier reset.
                checkBoxState = BooleanArray(players!!.size)
                for (h in players!!.indices) {
                    if (long_val) {
                        checkBoxState!![h] = chkd_val == h
                    } else {
                        checkBoxState!![h] = chk_all
                    }
                }
                adapter!!.notifyDataSetChanged()

            }

            return true
        }

        // Does nothing when no row is selected; chk_all decides between deleting all rows and
        // deleting the listed ids.
        if (item.itemId == R.id.action_delete) {
            if (checkk_val != "") {

                if (chk_all) {
                    delet_fun(checkk_val, 1)
                } else {
                    delet_fun(checkk_val, 0)
                }

            }

            return true
        }

        // Select-all rebuilds checkk_val from every id; for Id [9, 4] it becomes " or id='9' or
        // id='4'", and the deselect item replaces the select item.
        if (item.itemId == R.id.action_all) {
            val delete = _menu!!.findItem(R.id.action_delete)
            val refresh = _menu!!.findItem(R.id.action_refresh)
            val chkbox = _menu!!.findItem(R.id.action_all)
            val chkboxno = _menu!!.findItem(R.id.action_no)
            delete!!.isVisible = true
            chkboxno.isVisible = true
            chkbox.isVisible = false
            refresh!!.isVisible = false
            checkk_val = ""
            for (h in Id) {
                checkk_val += " or id='$h'"
            }
            chk_all = true
            chk_val = true
            long_val = false
            checkBoxState = BooleanArray(players!!.size)
            for (h in players!!.indices) checkBoxState!![h] = true
            adapter!!.notifyDataSetChanged()
            return true
        }


        // Deselect-all clears the string and the checks but stays in selection mode, so delete
        // remains visible.
        if (item.itemId == R.id.action_no) {
            val delete = _menu!!.findItem(R.id.action_delete)
            val chkno = _menu!!.findItem(R.id.action_no)
            val chk = _menu!!.findItem(R.id.action_all)
            val refresh = _menu!!.findItem(R.id.action_refresh)
            delete!!.isVisible = true
            chk.isVisible = true
            chkno.isVisible = false
            refresh.isVisible = false
            checkk_val = ""
            chk_all = false
            chk_val = true
            long_val = false
            checkBoxState = BooleanArray(players!!.size)
            for (h in players!!.indices) {
                checkBoxState!![h] = false
            }
            adapter!!.notifyDataSetChanged()
            return true
        }

        // The up arrow, shown only in selection mode, exits it the same way the back key does.
        if (item.itemId == android.R.id.home) {
            val delete = _menu!!.findItem(R.id.action_delete)
            val refresh = _menu!!.findItem(R.id.action_refresh)
            val chk = _menu!!.findItem(R.id.action_all)
            val chkno = _menu!!.findItem(R.id.action_no)
            delete.isVisible = false
            chk.isVisible = false
            chkno.isVisible = false
            refresh.isVisible = true
            supportActionBar!!.setDisplayHomeAsUpEnabled(false)
            supportActionBar!!.setDisplayShowHomeEnabled(false)
            checkk_val = ""
            chk_val = false
            long_val = false
            chkd_val = 0
            chk_all = false
            // A new BooleanArray starts all false, which unchecks every row on redraw.
            checkBoxState = BooleanArray(players!!.size)
            adapter!!.notifyDataSetChanged()
            return true
        }


        return super.onOptionsItemSelected(item)
    }


    /**
     * Shows a non-cancelable progress dialog and requests the profile with the stored user_id. The
     * response body is stored in Mat_My_Profile.list before it is checked. A "success" status
     * opens Mat_Registration_New in edit mode at page 3. Any other status, or a failed request,
     * shows a retry toast. A null body only dismisses the dialog.
     */
    fun photo_download() {

        val pd = ProgressDialog(this)
        pd.setCancelable(false)
        pd.setMessage(resources.getString(R.string.loading))
        pd.show()

        val map = HashMap<String, String>()
        map.put("action", "getiamge")
        BrinoriaBookStore_SupportUtils.putMapString(sp.getString(this, "user_id"), map, "user_id")

        Mat_ServerInstance.createService(Get_Details_Api::class.java)
                .getMy_Profile(13, Mat_Utils.lang_code, sp.getString(this, "v_code"), Mat_Utils.getOtherAppContentFromMetaData(this), map).enqueue(object : Callback<List<Mat_Get_My_Profile>> {
                    override fun onResponse(call: Call<List<Mat_Get_My_Profile>>, response: Response<List<Mat_Get_My_Profile>>) {
                        Mat_My_Profile.list = response.body()
                        pd.dismiss()
                        if (Mat_My_Profile.list != null) {
                            // Only the first element's status is checked.
                            if (Mat_My_Profile.list!![0]!!.status == "success") {
                                val i = Intent(this@Mat_Noti_Fragment, Mat_Registration_New::class.java)
                                i.putExtra("via", "edit_ok")
                                i.putExtra("edit", "yes")
                                i.putExtra("full_view", "no")
                                i.putExtra("page", 3)
                                startActivity(i)

                            } else {
                                Toast.makeText(this@Mat_Noti_Fragment, resources.getString(R.string.please_try), Toast.LENGTH_SHORT).show()

                            }
                        }

                    }

                    override fun onFailure(call: Call<List<Mat_Get_My_Profile>>, t: Throwable) {
                        pd.dismiss()
                        Toast.makeText(this@Mat_Noti_Fragment, resources.getString(R.string.please_try), Toast.LENGTH_SHORT).show()
                    }
                })

    }

    /**
     * Returns true only when every flag is set; for an empty array it returns true.
     */
    fun check_all_select(): Boolean {
        for (h in checkBoxState!!) {
            if (!h) return false
        }
        return true
    }

    /**
     * Loads the newest 150 rows whose main_user_id is the stored user_id, with the id passed
     * between the two literal query fragments, and rebuilds all per-row state.
     */
    fun setada() {

        val cursor = BrinoriaBookStore_SupportUtils.rawQueryConcat("select * from mat_notification where main_user_id='", sp.getString(this, "user_id"), "' order by id desc limit 150 ", myDB!!, null)

        // In the empty case players, the arrays and adapter keep whatever they held before.
        if (cursor.count == 0) {
            txtNoNotification!!.visibility = View.VISIBLE
            listView.visibility = View.GONE
            ads_lay.visibility = View.GONE
            `val` = 1
            ads_lay.visibility = View.GONE
        } else {
            `val` = 0
            txtNoNotification!!.visibility = View.GONE
            // A fresh list on each call, so a reload replaces the rows instead of appending to
            // them.
            players = ArrayList<HashMap<String, Any?>>()

            Id = IntArray(cursor.count)
            isclose = IntArray(cursor.count)
            mat_tit = arrayOfNulls(cursor.count)
            mat_msg = arrayOfNulls(cursor.count)
            date = arrayOfNulls(cursor.count)
            time = arrayOfNulls(cursor.count)
            mat_bm = arrayOfNulls(cursor.count)

            go_to = arrayOfNulls(cursor.count)
            user_id = arrayOfNulls(cursor.count)
            actions = arrayOfNulls(cursor.count)


            mat_tit_ta = arrayOfNulls(cursor.count)
            mat_msg_ta = arrayOfNulls(cursor.count)
            mat_bm_ta = arrayOfNulls(cursor.count)

            // "what_lang" is read through Mat_Matrimony.sp, while the adapter chooses the display
            // language from the "mat_lang" preference.
            if (Mat_Matrimony.sp.getString(this, "what_lang") == "Telugu") {
                mat_tit_te = arrayOfNulls(cursor.count)
                mat_msg_te = arrayOfNulls(cursor.count)
                mat_bm_te = arrayOfNulls(cursor.count)
            }

            // Moving the cursor by index keeps cursor position, array index and list position
            // equal.
            for (i in 0 until cursor.count) {
                cursor.moveToPosition(i)

                Id[i] = cursor.getInt(cursor.getColumnIndexOrThrow("id"))

                isclose[i] = cursor.getInt(cursor.getColumnIndexOrThrow("isshow"))
                mat_tit[i] = cursor.getString(cursor.getColumnIndexOrThrow("mat_tit"))
                mat_msg[i] = cursor.getString(cursor.getColumnIndexOrThrow("mat_msg"))
                date[i] = cursor.getString(cursor.getColumnIndexOrThrow("date"))
                time[i] = cursor.getString(cursor.getColumnIndexOrThrow("time"))
                mat_bm[i] = cursor.getString(cursor.getColumnIndexOrThrow("mat_bm"))
                go_to[i] = cursor.getString(cursor.getColumnIndexOrThrow("goto"))
                user_id[i] = cursor.getString(cursor.getColumnIndexOrThrow("user_id"))
                actions[i] = cursor.getString(cursor.getColumnIndexOrThrow("actions"))

                mat_tit_ta[i] = cursor.getString(cursor.getColumnIndexOrThrow("mat_tit_ta"))
                mat_msg_ta[i] = cursor.getString(cursor.getColumnIndexOrThrow("mat_msg_ta"))
                mat_bm_ta[i] = cursor.getString(cursor.getColumnIndexOrThrow("mat_bm_ta"))

                if (Mat_Matrimony.sp.getString(this, "what_lang") == "Telugu") {
                    mat_tit_te[i] = cursor.getString(cursor.getColumnIndexOrThrow("mat_tit_te"))
                    mat_msg_te[i] = cursor.getString(cursor.getColumnIndexOrThrow("mat_msg_te"))
                    mat_bm_te[i] = cursor.getString(cursor.getColumnIndexOrThrow("mat_bm_te"))
                }


                val item = HashMap<String, Any?>()
                item["idd"] = Id[i]
                item["mat_tit"] = mat_tit[i]
                item["isclose"] = isclose[i]
                item["mat_msg"] = mat_msg[i]
                item["date"] = date[i]
                item["time"] = time[i]
                item["mat_bm"] = mat_bm[i]
                item["go_to"] = go_to[i]
                item["user_id"] = user_id[i]
                item["actions"] = actions[i]

                item["mat_tit_ta"] = mat_tit_ta[i]
                item["mat_msg_ta"] = mat_msg_ta[i]
                item["mat_bm_ta"] = mat_bm_ta[i]
                if (Mat_Matrimony.sp.getString(this, "what_lang") == "Telugu") {
                    item["mat_tit_te"] = mat_tit_te[i]
                    item["mat_msg_te"] = mat_msg_te[i]
                    item["mat_bm_te"] = mat_bm_te[i]
                }

                players!!.add(item)
            }


            // The new state array and the new adapter discard any earlier selection.
            checkBoxState = BooleanArray(players!!.size)

            adapter = CustomAdapter(this@Mat_Noti_Fragment, R.layout.mat_notify_item, players as ArrayList<HashMap<String, Any?>>)
            listView.adapter = adapter

        }
        // Closed in both branches, after all values have been copied out.
        cursor.close()

    }


    /**
     * Declared inner so that getView and its listeners read and change the activity's arrays and
     * selection fields directly; the data passed in is players.
     */
    inner class CustomAdapter(context: Context?, resource: Int, data: ArrayList<HashMap<String, Any?>>?) : ArrayAdapter<HashMap<String, Any?>>(context!!, resource, data!!) {
        /**
         * One field shared by every getView call and reassigned on each one.
         */
        var viewHolder: ViewHolder? = null
        override fun getView(i: Int, convertView: View?, viewGroup: ViewGroup): View {

            var convertView = convertView

            // A new view is inflated only when none is recycled; its holder is stored in the tag
            // for reuse.
            if (convertView == null) {

                convertView = inflater!!.inflate(R.layout.mat_notify_item, null)
                viewHolder = ViewHolder()

                viewHolder!!.textView1 = convertView.findViewById<TextView>(R.id.textView1)
                viewHolder!!.cunt1 = convertView.findViewById<TextView>(R.id.cunt)
                viewHolder!!.time_txt = convertView.findViewById<TextView>(R.id.time_txt)
                viewHolder!!.date_txt = convertView.findViewById<TextView>(R.id.date_txt)
                viewHolder!!.chbk = convertView.findViewById<AppCompatCheckBox>(R.id.checkk)
                viewHolder!!.line_main = convertView.findViewById(R.id.line_main)
                convertView.tag = viewHolder

            } else {
                viewHolder = convertView.tag as ViewHolder
            }

            // A recycled view keeps its old checkbox state, so both visibility and the checked
            // state are set again from the current fields.
            if (!chk_val)
                viewHolder!!.chbk!!.visibility = View.GONE
            else
                viewHolder!!.chbk!!.visibility = View.VISIBLE
            viewHolder!!.chbk!!.isChecked = checkBoxState!![i]

            // Rows whose actions is "old_content" show URL-decoded mat_bm; other rows show
            // mat_bm_ta for "ta", mat_bm_te for "te" and mat_bm otherwise.
            if (players!![i]["actions"] == "old_content") {
                viewHolder!!.textView1!!.text = "" + URLDecoder.decode(players!![i]["mat_bm"].toString(), "UTF-8")
            } else {
                if (sp.getString(this@Mat_Noti_Fragment, "mat_lang") == "ta")
                    viewHolder!!.textView1!!.text = players!![i]["mat_bm_ta"].toString()

                else if (sp.getString(this@Mat_Noti_Fragment, "mat_lang") == "te")
                    viewHolder!!.textView1!!.text = players!![i]["mat_bm_te"].toString()

                else
                    viewHolder!!.textView1!!.text = players!![i]["mat_bm"].toString()
            }
            viewHolder!!.time_txt!!.text = players!![i]["time"].toString()
            viewHolder!!.date_txt!!.text = players!![i]["date"].toString()
            // Shows the 1-based list position, not the database id.
            viewHolder!!.cunt1!!.text = (i + 1).toString() + ""
            // Toggles this row's clause in checkk_val. String replace removes every copy of the
            // exact clause, so unchecking id 7 turns " or id='7' or id='3'" into " or id='3'". The
            // closing quote keeps " or id='1'" from matching inside " or id='12'". chk_all is
            // cleared first so that delete uses the id list unless every row ends up checked.
            viewHolder!!.chbk!!.setOnClickListener { v ->

                chk_all = false

                val delete = _menu!!.findItem(R.id.action_delete)
                val refresh = _menu!!.findItem(R.id.action_refresh)
                val chk = _menu!!.findItem(R.id.action_all)
                val chkno = _menu!!.findItem(R.id.action_no)
                delete.isVisible = true
                chkno.isVisible = false
                chk.isVisible = true
                refresh.isVisible = false


                if ((v as CheckBox).isChecked) {
                    checkBoxState!![i] = true
                    checkk_val += " or id='" + players!![i]["idd"] + "'"

                } else {
                    checkBoxState!![i] = false
                    checkk_val = checkk_val.replace(" or id='" + players!![i]["idd"] + "'", "")
                }


                // When every row is now checked, the select-all item becomes deselect-all and
                // chk_all makes delete remove all of the user's rows.
                if (check_all_select()) {
                    chk.isVisible = false
                    chkno.isVisible = true
                    chk_all = true
                } else {
                    chk.isVisible = true
                    chkno.isVisible = false
                }

            }

            // read rows are highlighted differently in day and night mode
            if ((convertView!!.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                // The background depends on both the isshow flag and whether night mode is off.
                if (isclose[i] == 1) {
                    viewHolder!!.line_main!!.setBackgroundColor(Color.parseColor("#FFFFFF"))
                } else {
                    viewHolder!!.line_main!!.setBackgroundColor(Color.parseColor("#DDDDDD"))
                }
            } else if (isclose[i] == 1) {
                viewHolder!!.line_main!!.setBackgroundColor(Color.parseColor("#43D3D2D2"))
            } else {
                viewHolder!!.line_main!!.setBackgroundColor(Color.parseColor("#34344A"))
            }

            // A tap in selection mode toggles the row the same way the checkbox does; outside
            // selection mode it marks the row read and opens a target screen.
            convertView!!.setOnClickListener { v ->
                chk_all = false
                if (viewHolder!!.chbk!!.visibility == View.VISIBLE) {


                    val delete = _menu!!.findItem(R.id.action_delete)
                    val refresh = _menu!!.findItem(R.id.action_refresh)
                    val chk = _menu!!.findItem(R.id.action_all)
                    val chkno = _menu!!.findItem(R.id.action_no)
                    delete.isVisible = true
                    chkno.isVisible = false
                    chk.isVisible = true
                    refresh.isVisible = false


                    // The checkbox is found in the tapped view itself, not through the shared
                    // holder.
                    val ch = v.findViewById<AppCompatCheckBox>(R.id.checkk)


                    if (!ch.isChecked) {
                        ch.isChecked = true
                        checkBoxState!![i] = true
                        checkk_val += " or id='" + players!![i]["idd"] + "'"

                    } else {
                        ch.isChecked = false
                        checkBoxState!![i] = false
                        checkk_val = checkk_val.replace(" or id='" + players!![i]["idd"] + "'", "")
                    }
                    if (check_all_select()) {
                        chk.isVisible = false
                        chkno.isVisible = true
                        chk_all = true
                    } else {
                        chk.isVisible = true
                        chkno.isVisible = false
                    }
                } else {
                    // Marks the row read both in memory and in the table, so the background
                    // changes at once and stays changed after a reload.
                    isclose[i] = 1
                    val s = "update mat_notification set isshow='1' where id='" + players!![i]["idd"] + "'"
                    myDB!!.execSQL(s)
                    adapter!!.notifyDataSetChanged()


                    // A non-empty user_id opens Mat_Intrest_Activity, with "via" empty when
                    // actions is set and "two" when it is empty. An empty user_id routes by
                    // actions: "step-4" loads the profile, and "old_content" opens
                    // Mat_ST_Activity. A null user_id opens nothing.
                    if (user_id[i] != null && user_id[i] != "") {
                        if (actions[i] != null && actions[i] != "") {
                            val what_open = Intent(this@Mat_Noti_Fragment, Mat_Intrest_Activity::class.java)
                            what_open.putExtra("user_id", user_id[i])
                            what_open.putExtra("action", actions[i])
                            what_open.putExtra("via", "")
                            startActivity(what_open)
                        } else {
                            val what_open = Intent(this@Mat_Noti_Fragment, Mat_Intrest_Activity::class.java)
                            what_open.putExtra("user_id", user_id[i])
                            what_open.putExtra("action", actions[i])
                            what_open.putExtra("via", "two")
                            startActivity(what_open)
                        }
                    } else if (user_id[i] != null && user_id[i] == "") {
                        if (actions[i] != null && actions[i] == "step-4") {

                            // photo_download is attempted only when a network is available;
                            // otherwise a toast is shown.
                            if (Mat_Utils.isNetworkAvailable(this@Mat_Noti_Fragment)) {
                                photo_download()
                            } else {

                                ToastHelper.makeText(this@Mat_Noti_Fragment, R.string.internet_toast).show()

                            }
                        } else if (actions[i] != null && actions[i] == "old_content") {
                            val start_to = Intent(this@Mat_Noti_Fragment, Mat_ST_Activity::class.java)
                            start_to.putExtra("title", mat_bm[i])
                            start_to.putExtra("message", mat_msg[i])
                            startActivity(start_to)
                        }
                    }

                }


            }
            // A long press enters selection mode with only this row selected. It replaces
            // checkk_val with this row's single clause; for idd 12 that is " or id='12'".
            convertView!!.setOnLongClickListener { v ->

                val delete = _menu!!.findItem(R.id.action_delete)
                val refresh = _menu!!.findItem(R.id.action_refresh)
                val chk = _menu!!.findItem(R.id.action_all)
                val chkno = _menu!!.findItem(R.id.action_no)
                delete.isVisible = true
                chk.isVisible = true
                chkno.isVisible = false
                refresh.isVisible = false
                supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                supportActionBar!!.setDisplayShowHomeEnabled(true)
                checkk_val = " or id='" + players!![i]["idd"] + "'"
                chk_val = true
                long_val = true
                chk_all = false
                chkd_val = i
                checkBoxState!![i] = true

                // chk_val was set true just above, so this branch always runs, and with long_val
                // true the loop checks only the row at chkd_val.
                if (chk_val) {

                    checkBoxState = BooleanArray(players!!.size)
                    for (h in players!!.indices) {
                        if (long_val) {
                            checkBoxState!![h] = chkd_val == h
                        } else {
                            checkBoxState!![h] = chk_all
                        }
                    }
                } else {
                    checkBoxState = BooleanArray(players!!.size)
                }
                adapter!!.notifyDataSetChanged()


                // Returning true consumes the long press, so the view does not also deliver
                // its ordinary click when the finger lifts.
                true
            }

            return convertView
        }

        /**
         * Caches the row's child views so that recycled rows skip the findViewById calls.
         */
        inner class ViewHolder {
            var textView1: TextView? = null
            var cunt1: TextView? = null
            var time_txt: TextView? = null
            var date_txt: TextView? = null
            var chbk: AppCompatCheckBox? = null
            var line_main: LinearLayout? = null
        }
    }
}
