/*
 * Shows one profile list page, chosen by the "type" extra, inside a one-page ViewPager2. For types
 * "10" and "11" it also offers a right-side drawer where the user ticks options loaded from the
 * server. assign_data_array fills four parallel lists: data_list holds the labels and crt_id holds
 * their ids, temp_id maps the rows now on screen to ids, and hod_inter holds the selected ids. The
 * search watcher and the item-click listener keep these lists in step. send_server_prefrence posts
 * hod_inter and then calls Mat_See_profile.first_load. The drawer and its views sit in the
 * companion object, so each field holds the views of the latest activity to run onCreate.
 */
package brinoria.matrimony_lib.Activity

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.SparseBooleanArray
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.firebase.analytics.FirebaseAnalytics

import app.toast.ToastHelper

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

import brinoria.matrimony_lib.Fragments.Mat_Blocked_profile
import brinoria.matrimony_lib.Fragments.Mat_Dontshow_profile
import brinoria.matrimony_lib.Fragments.Mat_Other_Service
import brinoria.matrimony_lib.Fragments.Mat_See_profile
import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Get_Filed_Values
import brinoria.matrimony_lib.Model.Mat_Verify_Email
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import brinoria.matrimony_lib.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import smartdevelop.ir.eram.showcaseviewlib.GuideView

class Mat_See_all_List : AppCompatActivity() {
    /**
     * Labels of every option from the last load, by position; stays null until assign_data_array
     * runs, and the search watcher does nothing while it is null.
     */
    var data_list : ArrayList<String>? = null
    lateinit var action:String
    lateinit var data_adapter : ArrayAdapter<String>
    lateinit var pageTitle:String
    lateinit var type_id:String
    lateinit var listView1: ListView
    lateinit var first: RelativeLayout
    lateinit var second: RelativeLayout
    lateinit var viewPager: ViewPager2
    lateinit var sp:Mat_SharedPreference
    lateinit var toolbar:Toolbar
    lateinit var title_main:TextView
    var main_pos:Int = 0
    /**
     * Ids of the rows the ListView shows now, in row order; after a search filter, row j maps to
     * temp_id[j], not crt_id[j].
     */
    var temp_id = ArrayList<Int>()
    /**
     * Ids of all loaded options, aligned index by index with data_list.
     */
    var crt_id = ArrayList<Int> ()
    /**
     * Ids the user has selected; it may also hold 0 after the "Any" row is ticked automatically,
     * and send_server_prefrence sends it as a comma list.
     */
    var hod_inter = ArrayList<Int>()
    companion object{
        lateinit var drawer :DrawerLayout
        lateinit var nav_title :TextView
        lateinit var buttonContinue: TextView
        lateinit var search_bar1 :EditText
        lateinit var line_extra1 :LinearLayout
        lateinit var no_match1 :LinearLayout
        lateinit var load_other:String
        // Shows a one-time hint on the edit menu item for types "10" and "11". Shared preferences
        // keep a "yes" flag under "guid" plus the page title, so each title gets the hint only
        // while that key is still empty. The flag is written for any type that reaches this
        // branch.
        fun showEditGuide(ac: Mat_See_all_List) {
            val view = ac.findViewById<View>(R.id.action_edit)
            // Key example: a page titled "Caste" reads and writes the key "guidCaste".
            val `as` = ac.sp!!.getString(ac, "guid" + ac.pageTitle)
            if (`as` == "") {
                if (ac.type_id == "10") {
                    val title = ac.resources.getString(R.string.caste_pref_msg)
                    val guideView2 = GuideView(ac, view)
                    guideView2.O = 1
                    guideView2.P = 1
                    val density = ac.resources.displayMetrics.density
                    guideView2.setTitle(null)
                    title?.let { guideView2.setContentText(it) }
                    guideView2.e()
                } else if (ac.type_id == "11") {
                    val title = ac.resources.getString(R.string.dist_pref_msg)
                    val guideView2 = GuideView(ac, view)
                    guideView2.O = 1
                    guideView2.P = 1
                    val density = ac.resources.displayMetrics.density
                    guideView2.setTitle(null)
                    title?.let { guideView2.setContentText(it) }
                    guideView2.e()
                }
                ac.sp.putString(ac, "guid" + ac.pageTitle, "yes")
            }
        }

        @JvmStatic
        fun callCustomerCare(ac: Mat_See_all_List, view: View) {
            // The first other-service entry holds the customer care numbers as one comma-separated
            // string; "111,222" splits into two choices, and a single number is dialled directly.
            val number = Mat_Other_Service.get_Other_Service.get(0).customer_care!!
            val numbers: Array<String> =
                number.split(",", ignoreCase = false, limit = 0).toTypedArray()
            if (numbers.size > 1) {
                val builder = AlertDialog.Builder(ac)
                builder.setTitle(R.string.choose_number)

                // With several numbers, the user picks one from a list and the tapped index goes
                // to dialNumberAt.
                builder.setItems(numbers) { di, i -> dialNumberAt(numbers, ac, di, i) }
                builder.create().show()
            } else {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + numbers[0])
                ac.startActivity(intent)
            }
        }

        @JvmStatic
        fun dialNumberAt(
            numbers: Array<String>,
            ac: Mat_See_all_List,
            di: DialogInterface,
            i: Int
        ) {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still has to
            // start the call.
            val callIntent = Intent(Intent.ACTION_DIAL)
            callIntent.data = Uri.parse("tel:${numbers[i]}")
            ac.startActivity(callIntent)
        }

        fun dismissDialog(dialog: Dialog, v: View) {
            dialog.dismiss()
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the window out of screenshots and the recent-apps preview.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        Mat_Utils.local_lang(this)
        setContentView(R.layout.mat_see_all_profile)
        val extras = intent.extras
        if (extras != null) {
            main_pos = extras.getInt("main")
            // A missing extra turns into the text "null" here and in the title lines below,
            // because toString() and string concatenation both render null that way.
            type_id= extras.getString("type").toString()
            pageTitle = "" + extras.getString("title")
            action = extras.getString("action").toString()
            load_other = "" + extras.getString("load_other")
        }
        toolbar = findViewById(R.id.toolbar)
        toolbar.setTitle(pageTitle)
        title_main = findViewById(R.id.tool_titil)
        title_main.setText(pageTitle)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        sp = Mat_SharedPreference()
        viewPager = findViewById(R.id.home_pager)
        nav_title = findViewById(R.id.nav_titile)
        buttonContinue = findViewById(R.id.buttonContinue)
        drawer = findViewById(R.id.drawer_layout)
        // Locked closed, so the user can't swipe the drawer open; only the code opens and closes
        // it, after a load and after a save.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        first = findViewById(R.id.first)
        second = findViewById(R.id.second)
        listView1 = findViewById(R.id.list1)
        search_bar1 = findViewById(R.id.search_bar1)
        no_match1 = findViewById(R.id.no_match1)
        line_extra1 = findViewById(R.id.line_extra1)
        val adapter = SimpleFragmentPagerAdapter(this, main_pos, this.type_id, this)
        viewPager.adapter = adapter
        buttonContinue.setOnClickListener { send_server_prefrence() }
        // Filters the loaded labels on every keystroke, ignoring case. It rebuilds temp_id so that
        // row positions still map to ids, then ticks the rows whose ids are already in hod_inter.
        search_bar1.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val lst = ArrayList<String>()
                lst.clear()
                temp_id.clear()
                if(data_list!=null) {
                    for (i in 0 until data_list!!.size) {
                        // Matching is a case-insensitive substring test, so empty text matches
                        // every row; clearing the search restores the full list.
                        if (data_list!![i].uppercase(
                                Locale.getDefault()
                            ).contains(s.toString().uppercase(Locale.getDefault()))
                        ) {
                            lst.add(data_list!![i])
                            temp_id.add(crt_id[i])
                        }
                    }
                }else
                    return

                if (lst.size != 0) {
                    // Setting a new adapter on the ListView clears its checked states, so the loop
                    // below restores the ticks from hod_inter.
                    data_adapter = ArrayAdapter<String>(
                        this@Mat_See_all_List,
                        android.R.layout.simple_list_item_multiple_choice,
                        lst
                    )
                    listView1.adapter = data_adapter
                    listView1.visibility = View.VISIBLE
                    no_match1.visibility = View.GONE
                    line_extra1.visibility = View.GONE
                    buttonContinue.visibility = View.VISIBLE
                } else {
                    listView1.visibility = View.GONE
                    no_match1.visibility = View.VISIBLE
                    line_extra1.visibility = View.GONE
                    buttonContinue.visibility = View.GONE
                }

                for (j in temp_id.indices) {
                    if (hod_inter.contains(temp_id[j])) {
                        listView1.setItemChecked(j, true)
                    }
                }
                // When every option but one is selected and row 0 is an "Any" row, row 0 is ticked
                // too and 0 is recorded. Example: 6 options including "Any" with 5 ids selected
                // gives 6 - 1 == 5, so "Any" gets ticked.
                if (crt_id.size - 1 == hod_inter.size && (listView1.getItemAtPosition(
                        0
                    ).toString() == "Any District" || listView1.getItemAtPosition(0)
                        .toString() == "Any Caste")
                ) {
                    listView1.setItemChecked(0, true)
                    hod_inter.add(0)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // In multiple-choice mode the ListView toggles a row's check before this listener runs, so
        // the checked states read below already show the new state.
        listView1.choiceMode = ListView.CHOICE_MODE_MULTIPLE
        listView1.onItemClickListener =
            AdapterView.OnItemClickListener { adapterView, view, pos, l ->
                SparseBooleanArray().clear()
                // A tap on the "Any" row either selects every loaded id and ticks every row, or
                // clears hod_inter and unticks every row, following the state of the tapped row.
                if (listView1.getItemAtPosition(pos)
                        .toString() == "Any District" || listView1.getItemAtPosition(pos)
                        .toString() == "Any Caste"
                ) {
                    val checkedItemPositions: SparseBooleanArray =
                        listView1.getCheckedItemPositions()
                    hod_inter.clear()
                    if (checkedItemPositions[checkedItemPositions.keyAt(pos)]) {
                        for (i in crt_id.indices) {
                            hod_inter.add(crt_id[i])
                            listView1.setItemChecked(i, true)
                        }
                    } else {
                        for (i in crt_id.indices) {
                            hod_inter.remove(crt_id[i])
                            listView1.setItemChecked(i, false)
                        }
                    }
                } else {
                    val checkedItemPositions: SparseBooleanArray =
                        listView1.getCheckedItemPositions()
                    // Walks the sparse array of checked positions. Its keys are row positions in
                    // the current, possibly filtered, list, which temp_id turns into ids. Checked
                    // rows add their id once, and unchecked rows remove theirs.
                    for (i in 0 until checkedItemPositions.size()) {
                        val key: Int = checkedItemPositions.keyAt(i)
                        if (checkedItemPositions[key]) {
                            if (temp_id.size > i)
                                if (!hod_inter.contains(temp_id[checkedItemPositions.keyAt(i)])) {
                                    hod_inter.add(temp_id[checkedItemPositions.keyAt(i)])
                                    if (crt_id.size - 1 == hod_inter.size && (listView1.getItemAtPosition(
                                            0
                                        ).toString() == "Any District" || listView1.getItemAtPosition(0)
                                            .toString() == "Any Caste")
                                    ) {
                                        listView1.setItemChecked(0, true)
                                    }
                                }
                        } else {
                            if (temp_id.size > i)
                                hod_inter.remove(temp_id[checkedItemPositions.keyAt(i)])
                            // Unticking any single option also unticks the "Any" row, because not
                            // every option is selected any more.
                            if (listView1.getItemAtPosition(0)
                                    .toString() == "Any District" || listView1.getItemAtPosition(0)
                                    .toString() == "Any Caste"
                            ) {
                                listView1.setItemChecked(0, false)
                            }
                            val checkedItemPositionsRef: SparseBooleanArray =
                                listView1.getCheckedItemPositions()
                            // Drops the 0 that is recorded when the "Any" row is ticked
                            // automatically.
                            if (hod_inter.contains(0)
                            ) {
                                for (j in hod_inter.indices) {
                                    if (j == 0) {
                                        hod_inter.remove(0)
                                    }
                                }
                            }
                        }
                    }
                }
                for (j in hod_inter.indices) {
                    if (crt_id.contains(hod_inter[j])) {
                        val selected = data_list!![crt_id.indexOf(hod_inter[j])]
                    }
                }
            }
    }

    /**
     * Always has exactly one page. Type "7" gets Mat_Blocked_profile and type "24" gets
     * Mat_Dontshow_profile, with the type parsed to an Int. Every other type gets Mat_See_profile
     * with the type and main_pos.
     */
    class SimpleFragmentPagerAdapter(
        activity: FragmentActivity, var main_pos: Int, var type_id: String,
        var context: Context
    ) : FragmentStateAdapter(activity) {
        override fun createFragment(position: Int): Fragment {
            when {
                type_id == "7" -> { return Mat_Blocked_profile.newInstance(type_id.toInt())
                }
                type_id == "24" -> {
                    return Mat_Dontshow_profile.newInstance(type_id.toInt())
                } else -> {
                    return Mat_See_profile.newInstance(type_id, main_pos)
                }
            }
        }

        override fun getItemCount(): Int {
            return 1
        }
    }

    /**
     * Loads the options for the action name given, such as "caste", into the drawer list. It
     * resets all four id lists first, so a repeated call never keeps stale selections. The
     * progress dialog can't be cancelled and stays up until the server answers.
     */
    fun assign_data_array(name: String) {
        if (Mat_Utils.isNetworkAvailable(this)) {
            val loading = ProgressDialog(this)
            loading.setCancelable(false)
            loading.setMessage(this.resources.getString(R.string.loading))
            loading.show()

            data_list = ArrayList<String>()
            hod_inter.clear()
            data_list!!.clear()
            temp_id.clear()
            crt_id.clear()
            nav_title.setText(pageTitle)

            val call_api = Mat_ServerInstance.retrofit_master.create(Get_Details_Api::class.java)

            val data = HashMap<String, String>()

            data["action"] = name
            data["show_any"] = "1"
            // The caste request always sends religionid "1".
            if (name == "caste") data["religionid"] = "1"
            data["user_id"] = "" + sp.getString(this,"user_id")

            call_api.getFiled(13, Mat_Utils.lang_code,data).enqueue(object : Callback<List<Mat_Get_Filed_Values>> {
                override fun onFailure(call: Call<List<Mat_Get_Filed_Values>>, t: Throwable) {
                    loading.dismiss()
                    Toast.makeText(this@Mat_See_all_List, R.string.some_think, Toast.LENGTH_SHORT).show()
                }

                override fun onResponse(call: Call<List<Mat_Get_Filed_Values>>, response: Response<List<Mat_Get_Filed_Values>>) {

                    val body = response.body()

                    body?.let {
                        val data1 = it

                        // Fills the parallel lists from one pass over the response. Items with
                        // isPreference set become the starting selection in hod_inter.
                        for (i in data1.indices) {
                            data_list!!.add(data1.get(i).display!!)
                            crt_id.add(data1.get(i).id)
                            temp_id.add(data1.get(i).id)
                            if(data1.get(i).isPreference)
                                hod_inter.add(data1.get(i).id)
                        }

                        first.visibility = View.GONE
                        second.visibility = View.VISIBLE
                        data_adapter = ArrayAdapter(
                            this@Mat_See_all_List,
                            android.R.layout.simple_list_item_multiple_choice,
                            data_list!!
                        )
                        listView1.adapter = data_adapter
                        listView1.visibility = View.VISIBLE
                        no_match1.visibility = View.GONE
                        line_extra1.visibility = View.GONE
                        buttonContinue.visibility = View.VISIBLE
                        // Clearing the search fires the text watcher with empty text, which
                        // rebuilds the full list and restores the ticks from hod_inter.
                        search_bar1.setText("")

                        // Ticks each row whose id is selected. At this point temp_id still matches
                        // the full list, so row i maps to temp_id[i].
                        if(hod_inter.size!=0){
                            for(i in temp_id.indices){
                                for(j in hod_inter.indices){
                                    if(hod_inter[j]==temp_id[i]){
                                        listView1.setItemChecked(i,true)
                                    }
                                }
                            }
                        }


                        // Toggles the drawer, so after a load it normally opens.
                        if (drawer.isDrawerOpen(GravityCompat.END)) {
                            drawer.closeDrawer(GravityCompat.END)
                        } else {
                            drawer.openDrawer(GravityCompat.END)
                        }


                    }
                    // Runs even when the body is null, so the progress dialog goes away on any
                    // response.
                    loading.cancel()
                }
            })
        } else {
            ToastHelper.showResourceMessage(this, R.string.internet_toast).show()
        }
    }

    /**
     * Builds a cancellable dialog whose message comes from the other-service entry with fragmentid
     * 10; if several entries match, the last one wins. Its continue button offers the customer
     * care numbers, and its cancel button closes the dialog.
     */
    fun dia_log(){
        val dialog = Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.mat_in_active)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        val message = dialog.findViewById<TextView>(R.id.message)
        val title = dialog.findViewById<TextView>(R.id.note_title)
        val buttonContinue = dialog.findViewById<TextView>(R.id.buttonContinue)
        val buttonCancel =
            dialog.findViewById<TextView>(R.id.buttonedit_one)
        buttonCancel.setOnClickListener { v -> dismissDialog(dialog,v) }
        title.setText(R.string.app_name_tamil)
        for (i in Mat_Other_Service.get_Other_Service.indices) {
            val id = Mat_Other_Service.get_Other_Service[i].fragmentid
            if (id != null && id == 10) {
                message.setText(Mat_Other_Service.get_Other_Service[i].msg)
            }

        }
        buttonContinue.setOnClickListener { v -> callCustomerCare(this, v) }
        dialog.show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.mat_see, menu)
        if ((type_id=="10") || (type_id=="11")) {
            // Posted to the main thread so it runs after the menu has been inflated and the edit
            // item's view can be found in the toolbar.
            Handler().post { showEditGuide(this) }
        }

        return true
    }

    /**
     * The back key closes the open drawer first; only when the drawer is closed does it finish the
     * activity. It always consumes the key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
            if (drawer.isDrawerOpen(GravityCompat.END)) {
                drawer.closeDrawer(GravityCompat.END)
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == android.R.id.home) {
            finish()
        }
        if (item.itemId == R.id.action_edit)
            // The other-service entry at main_pos supplies the action name sent to
            // assign_data_array.
            assign_data_array(Mat_Other_Service.get_Other_Service[main_pos].action!!)

        if (item.itemId == R.id.action_view) {
            dia_log()
        }


        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val item = menu.findItem(R.id.action_edit)
        val item1 = menu.findItem(R.id.action_view)
        // Both items are hidden except for types "10" and "11". The view item appears only for
        // "10". The edit item appears only when an entry exists at main_pos and its action is not
        // empty.
        if (!(type_id=="10") && !(type_id=="11")) {
            item1.isVisible = false
            item.isVisible = false
        } else {
            item1.isVisible = type_id == "10"
            if (Mat_Other_Service.get_Other_Service.size > main_pos)
                item.isVisible =  Mat_Other_Service.get_Other_Service[main_pos].action!=""
            else
                item.isVisible = false
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Logs the screen as the page title plus "Screen", for example "CasteScreen".
        Mat_Utils.Fire_base_Analatics(mFirebaseAnalytics,"$pageTitle"+"Screen")

    }

    /**
     * Saves the selection in hod_inter under the add_action of the entry at main_pos. On a
     * response whose first item reports "success", it toggles the drawer, which closes it after an
     * edit, and calls Mat_See_profile.first_load to reload the list.
     */
    fun send_server_prefrence(){
        if(Mat_Utils.isNetworkAvailable(this)) {
            val loading = ProgressDialog(this)
            loading.setCancelable(false)
            loading.setMessage(this.resources.getString(R.string.loading))
            loading.show()

            val call_api = Mat_ServerInstance.retrofit_master.create(Get_Details_Api::class.java)

            val data = HashMap<String, String>()

            val ad_ation = Mat_Other_Service.get_Other_Service[main_pos].add_action!!
            data["action"] = ad_ation
            // Strips the brackets from the list's text form: [3, 7, 12] becomes "3, 7, 12", and an
            // empty selection becomes "".
            var insertid = hod_inter.toString().substring(1, hod_inter.toString().length - 1);
            data["insertid"] = insertid
            data["user_id"] = "" + sp.getString(this, "user_id")

            // Sends the user's stored "v_code" and the app's metadata value along with the form
            // fields.
            call_api.verify_email(13, Mat_Utils.lang_code, sp.getString(this, "v_code"), Mat_Utils.getOtherAppContentFromMetaData(this), data).enqueue(object : Callback<List<Mat_Verify_Email>> {
                override fun onFailure(call: Call<List<Mat_Verify_Email>>, t: Throwable) {
                    loading.dismiss()
                    Toast.makeText(this@Mat_See_all_List, R.string.some_think, Toast.LENGTH_SHORT).show()
                }

                override fun onResponse(call: Call<List<Mat_Verify_Email>>, response: Response<List<Mat_Verify_Email>>) {

                    loading.dismiss()

                    response.body()?.let {
                        val data = response.body()!!
                        // Only the first item's status is read, and any other status leaves the
                        // drawer as it is.
                        if(data[0].status.equals("success")){
                        if (drawer.isDrawerOpen(GravityCompat.END)) {
                            drawer.closeDrawer(GravityCompat.END)
                        } else {
                            drawer.openDrawer(GravityCompat.END)
                        }
                            Mat_See_profile.first_load(this@Mat_See_all_List)
                    }
                    }
                }
            })
        } else {
            ToastHelper.showResourceMessage(this, R.string.internet_toast).show()
        }
    }

}
