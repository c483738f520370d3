/*
 * Implements the job search screen, where the user types, speaks or picks a keyword and is sent to
 * the job list. The keyword list (key_List) is filled and kept current by a Realtime Database
 * child listener under "key_word_db", and onDestroy detaches that listener. Each text change
 * builds a filtered copy of key_List and gives it to a new adapter. Searches go through
 * callSearch, which stores the encoded term in a recent-search history of up to three entries
 * before starting Job_lib_JobsMainActivity. showRecentSearches draws that history again on every
 * onResume.
 */
package brinoria.jobs.career.placement.activity

import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.FirebaseApp
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Locale
import brinoria.jobs.career.placement.Job_lib_SharedPreference
import brinoria.jobs.career.placement.R
import brinoria.jobs.career.placement.adapter.Job_lib_Job_Search_Adapter
import brinoria.jobs.career.placement.interface_.Job_lib_My_Click_Listener
import brinoria.jobs.career.placement.job_common_helper.Job_lib_Helper
import brinoria.jobs.career.placement.pojo.Job_lib_Firebase_Item

class Job_lib_Job_Search_Activity : AppCompatActivity(), Job_lib_My_Click_Listener {
    lateinit var recyclerView: RecyclerView
    private lateinit var text_search: TextView
    private lateinit var edSearch: EditText
    private lateinit var clear_text: ImageView
    private lateinit var layoutManager: LinearLayoutManager
    private var Job_lib_Job_Search_Adapter : Job_lib_Job_Search_Adapter? = null
    private lateinit var sp: Job_lib_SharedPreference
    private lateinit var search_history_lay: RelativeLayout
    private lateinit var recent_search_history: LinearLayout
    private lateinit var voiceSearch: ImageView
    /**
     * Keyword list fed by the database listener; the adapter built in onCreate wraps this same
     * list, so additions show through it until the first text change replaces the adapter.
     */
    private val key_List: ArrayList<Job_lib_Firebase_Item> = ArrayList()
    private lateinit var toolbar: Toolbar
    /**
     * Kept so onDestroy can detach keyWordListener from the same reference.
     */
    private var keyWordRef: DatabaseReference? = null
    private var keyWordListener: ChildEventListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.job_lib_activity_job_search)

        recyclerView = findViewById(R.id.recyclerView)

        text_search = findViewById(R.id.text_search)
        edSearch = findViewById(R.id.edSearch)
        clear_text = findViewById(R.id.clear_text)
        search_history_lay = findViewById(R.id.search_history_lay)
        recent_search_history = findViewById(R.id.recent_search_history)
        voiceSearch = findViewById(R.id.voice_search)

        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        toolbar.setNavigationOnClickListener { v ->
            onBackPressed()
        }

        sp = Job_lib_SharedPreference()
        FirebaseApp.initializeApp(this)

        layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.itemAnimator = DefaultItemAnimator()
        // The activity is passed as the click listener, so a tapped suggestion comes back through
        // Call_Single_Jobs.
        Job_lib_Job_Search_Adapter = Job_lib_Job_Search_Adapter(key_List, this)
        recyclerView.adapter = Job_lib_Job_Search_Adapter

        voiceSearch.setOnClickListener { v ->
            try {
                // Speech recognition is launched only with a network; otherwise a centred toast is
                // shown instead.
                if (Job_lib_Helper.isNetworkAvailable(this)) {
                    val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                    // The request code must match the check in onActivityResult, or the spoken
                    // result is ignored.
                    startActivityForResult(intent, 3366)
                } else Job_lib_Helper.MY_TOAST_CENTER(this, "\u0b87\u0ba3\u0bc8\u0baf \u0b87\u0ba3\u0bc8\u0baa\u0bcd\u0baa\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd", 3)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        edSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Empty or whitespace-only text hides the list. Any other text is matched as a
                // case-insensitive substring of each keyword, so "dev" keeps "Java Developer".
                val charString = s.toString().lowercase(Locale.getDefault())
                val filteredList: ArrayList<Job_lib_Firebase_Item> = ArrayList()
                filteredList.clear()
                if (charString.trim().isEmpty()) {
                    filteredList.addAll(key_List)
                    recyclerView.visibility = View.GONE
                } else {
                    for (item in key_List) {
                        if (item.item.toString().lowercase(Locale.getDefault()).contains(s.toString().lowercase(Locale.getDefault()))) {
                            filteredList.add(item)
                        }
                    }
                    recyclerView.visibility = View.VISIBLE
                }
                // A new adapter is built around a fresh filtered list on every keystroke, so
                // key_List itself is never narrowed.
                Job_lib_Job_Search_Adapter = Job_lib_Job_Search_Adapter(filteredList, this@Job_lib_Job_Search_Activity)
                recyclerView.adapter = Job_lib_Job_Search_Adapter
                Job_lib_Job_Search_Adapter?.notifyDataSetChanged()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Clearing the text fires afterTextChanged, which hides the suggestion list.
        clear_text.setOnClickListener { v ->
            edSearch.setText("")
        }

        // Only the keyboard's search action is consumed; returning false for other actions leaves
        // them to the default handling.
        edSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (edSearch.text.toString().trim().isEmpty()) {
                    Job_lib_Helper.MY_TOAST_CENTER(this, "Enter keyword to Search Job", 1)
                } else {
                    // Typed searches use type 0, which sends "key" as the search kind.
                    callSearch(edSearch.text.toString(), 0)
                }
                true
            } else false
        }

        text_search.setOnClickListener { v ->
            if(edSearch.text.toString().trim().isEmpty()){
                Job_lib_Helper.MY_TOAST_CENTER(this, "Enter keyword to Search Job", 1)
            }
            else {
                callSearch(edSearch.text.toString(), 0)
            }    
        }

        // The list stays hidden until the user types, even while keywords load.
        recyclerView.visibility = View.GONE
        loadFirebseTags()
        // The flag is saved before the dialog is shown, so the info dialog appears only on the
        // first visit.
        if (!sp.getBoolean(this, "IS_SEARCH_FIRST_VISIT")) {
            sp.putBoolean(this, "IS_SEARCH_FIRST_VISIT", true)
            Job_lib_Helper.showInfoDialog(this, "<b><meta charset=\"utf-8\"><font color=purple size=2>\nSearch \u0baa\u0b95\u0bc1\u0ba4\u0bbf\u0baf\u0bbe\u0ba9\u0ba4\u0bc1 \u0baa\u0baf\u0ba9\u0bbe\u0bb3\u0bb0\u0bcd\u0b95\u0bb3\u0bcd \u0baa\u0baf\u0ba9\u0bcd\u0baa\u0b9f\u0bc1\u0ba4\u0bcd\u0ba4\u0bc1\u0bb5\u0ba4\u0bb1\u0bcd\u0b95\u0bc1 \u0b8e\u0bb3\u0bbf\u0bae\u0bc8\u0baf\u0bbe\u0b95 \u0b87\u0bb0\u0bc1\u0b95\u0bcd\u0b95 \u0bb5\u0bc7\u0ba3\u0bcd\u0b9f\u0bc1\u0bae\u0bcd \u0b8e\u0ba9\u0bcd\u0bb1 \u0ba8\u0bcb\u0b95\u0bcd\u0b95\u0ba4\u0bcd\u0ba4\u0bbf\u0bb2\u0bcd \u0bae\u0bc7\u0bae\u0bcd\u0baa\u0b9f\u0bc1\u0ba4\u0bcd\u0ba4\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0bc1 \u0bb5\u0bb0\u0bc1\u0b95\u0bbf\u0bb1\u0ba4\u0bc1. \u0ba4\u0bca\u0b9f\u0bb0\u0bcd\u0ba8\u0bcd\u0ba4\u0bc1 \u0bae\u0bc7\u0bae\u0bcd\u0baa\u0b9f\u0bc1\u0ba4\u0bcd\u0ba4\u0baa\u0bcd\u0baa\u0b9f\u0bb5\u0bc1\u0bb3\u0bcd\u0bb3\u0ba4\u0bc1.<br><br></font></b>")
        }
    }

    private fun loadFirebseTags() {
        if (Job_lib_Helper.isNetworkAvailable(this)) {
            FirebaseApp.initializeApp(this)
            val firebaseApp = FirebaseApp.getInstance()
            val database = FirebaseDatabase.getInstance(firebaseApp)
            keyWordRef = database.reference.child("key_word_db")
            keyWordListener = keyWordRef!!.addChildEventListener(object : ChildEventListener {
                override fun onChildAdded(snapshot: DataSnapshot, previousChildKey: String?) {
                    // Each child's value is the keyword text and its key is stored in count; the
                    // update and removal callbacks find entries by that key.
                    val key_word = snapshot.value as String?
                    val item = snapshot.key
                    val firebaseItem = Job_lib_Firebase_Item()
                    firebaseItem.item = key_word
                    firebaseItem.count = item
                    key_List.add(firebaseItem)
                    Log.e("key_word_dbbb", "${item}___$key_word")
                    Job_lib_Job_Search_Adapter?.notifyDataSetChanged()
                }

                override fun onChildChanged(snapshot: DataSnapshot, previousChildKey: String?) {
                    // Entries are matched by child key here and on removal.
                    val key_word = snapshot.value as String?
                    Log.e("title", key_word!!)
                    val item = snapshot.key
                    for (i in key_List.indices) {
                        // Every entry with the same key is replaced by a new item carrying the
                        // changed keyword, so duplicates under one key are all updated.
                        if (key_List[i].count.equals(item, false)) {
                            val firebseItem = Job_lib_Firebase_Item()
                            firebseItem.item = key_word
                            firebseItem.count = item
                            key_List[i] = firebseItem
                        }
                    }
                    Job_lib_Job_Search_Adapter?.notifyDataSetChanged()
                }

                override fun onChildRemoved(snapshot: DataSnapshot) {
                    val key_word = snapshot.value as String?
                    // walk backwards so removing an entry does not shift the indices still to visit
                    for (i in key_List.indices.reversed()) {
                        // A case-sensitive key comparison. Only entries with the removed
                        // child's key are removed.
                        if (key_List[i].count.equals(snapshot.key, false)) {
                            key_List.removeAt(i)
                        }
                    }
                    Job_lib_Job_Search_Adapter?.notifyDataSetChanged()
                }

                override fun onChildMoved(snapshot: DataSnapshot, previousChildKey: String?) {
                    TODO()
                }

                override fun onCancelled(databaseError: DatabaseError) {
                    TODO()
                }
            })
        } else Job_lib_Helper.MY_TOAST_CENTER(this, "\u0b87\u0ba3\u0bc8\u0baf \u0b87\u0ba3\u0bc8\u0baa\u0bcd\u0baa\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd", 3)
    }

    @Override
    override fun onResume() {
        // Redrawn on each resume so a search made before opening the results screen is listed on
        // return.
        showRecentSearches();
        super.onResume()
    }

    override fun onDestroy() {
        // Detaching stops child callbacks from changing key_List and the adapter after the
        // activity is gone.
        keyWordListener?.let { keyWordRef?.removeEventListener(it) }
        super.onDestroy()
    }

    private fun showRecentSearches() {
        // With no saved history the whole history section is hidden.
        if (!sp.getString(this, "JOB_SEARCH_KEYS").equals("", false)) {
            search_history_lay.visibility = View.VISIBLE
            var job_search_keys = ""
            try {
                job_search_keys = sp.getString(this, "JOB_SEARCH_KEYS") ?: ""
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            // History entries are stored URL-encoded and comma-joined, and are decoded here for
            // display; an encoded term contains no raw comma, so the split is exact.
            val main_array = ArrayList(job_search_keys.split(",").map { URLDecoder.decode(it, "UTF-8") })
            recent_search_history.removeAllViews()
            // The list is walked from the end so the newest search is shown first; for "a,b,c" the
            // rows read c, b, a.
            var i = main_array.size
            while (i > 0) {
                i--
                val tv = TextView(this)
                // The leading space only pads the text from the icon, and the click handler trims
                // it off again.
                tv.text = " " + main_array[i]
                tv.textSize = 15f
                tv.setPadding(5, 15, 5, 5)
                tv.setTextColor(ContextCompat.getColor(this, R.color.jobs_lib_black))
                tv.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(this, R.drawable.job_lib_ic_history), null, null, null)
                tv.setOnClickListener{
                    edSearch.setText(tv.text.toString().trim { it <= ' ' })
                    edSearch.setSelection(tv.text.toString().trim { it <= ' ' }.length)
                    // Reuses the search button's handler, so a history tap runs the same empty
                    // check and callSearch with type 0.
                    text_search.performClick()
                }
                recent_search_history.addView(tv)
            }
        } else search_history_lay.visibility = View.GONE
    }

    /**
     * searchtype 1 sends "firebase_key" as the search kind, and any other value sends "key". The
     * term is URL-encoded once and that encoded form is both stored in the history and passed as
     * the "search" extra.
     */
    private fun callSearch(s: String, searchtype: Int) {
        try {
            var search_type = "key"
            val search = URLEncoder.encode(s, "UTF-8")
            if (searchtype == 1) search_type = "firebase_key"
            // The first search is stored on its own, with no comma.
            if (sp.getString(this, "JOB_SEARCH_KEYS").equals("", false)) sp.putString(this, "JOB_SEARCH_KEYS", search.trim()) else {
                val searchkey = sp.getString(this, "JOB_SEARCH_KEYS")
                val main_array = ArrayList(listOf(*searchkey!!.split(",").toTypedArray()))
                // History holds at most three entries. With three stored, a new term drops the
                // oldest at index 0 and is appended: "a,b,c" plus "d" gives "b,c,d". A term
                // already present is neither added nor moved.
                if (main_array.size == 3) {
                    if (!main_array.contains(search.trim())) {
                        main_array.removeAt(0)
                        main_array.add(search.trim())
                    }
                } else {
                    if (!main_array.contains(search.trim())) main_array.add(search.trim())
                }
                val builder = StringBuilder()
                for (i in 0 until main_array.size) builder.append(main_array[i]).append(",")
                var temp = builder.toString()
                // Drops the trailing comma left by the join loop.
                temp = temp.substring(0, temp.length - 1)
                if (temp.isNotEmpty()) sp.putString(this, "JOB_SEARCH_KEYS", temp) else sp.putString(this, "JOB_SEARCH_KEYS", "")
            }
            val intent = Intent(this, Job_lib_JobsMainActivity::class.java)
            val args = Bundle()
            args.putString("key", search_type)
            args.putString("search", search)
            intent.putExtras(args)
            startActivity(intent)
        } catch (e: Exception) {
        }
    }

    override fun Call_Server_to_List_Jobs() {
    }

    /**
     * Called from the adapter when a suggestion is tapped. It searches with type 1 and then puts
     * the term in the box; the setText call refilters the list.
     */
    override fun Call_Single_Jobs(type: Int, single_job_id: String) {
        callSearch(single_job_id, 1)
        edSearch.setText(single_job_id)
        edSearch.setSelection(single_job_id.length)
    }

    override fun Call_Group_Jobs(company_name: String, group_job_ids: String) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 3366 && resultCode == RESULT_OK) {
            // Only the first, top-ranked recognition result is used. It fills the search box and
            // refilters the list but does not start a search.
            val thingsYouSaid = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (thingsYouSaid != null) {
                edSearch.setText(thingsYouSaid[0])
                edSearch.setSelection(thingsYouSaid[0].length)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
