/*
 * Collects a member's place, date and time of birth, asks the server to generate a horoscope, and
 * hands the resulting link back to the calling screen. onCreate wires three inputs: a place dialog
 * backed by Google Places autocomplete, which also records coordinates, and date and time pickers
 * that both write into the shared `cal`. Pressing submit validates the three fields and checks the
 * network, then calls delete_user_request_page, which posts the form and reads the first element
 * of the reply. On a generated result the activity finishes with RESULT_OK and a "url" extra; on
 * an "Already Generated" reply it shows a dialog that can dial customer care numbers.
 */
package brinoria.matrimony_lib.Activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.gson.Gson

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

import brinoria.book.store.library.supports.BrinoriaBookStore_SupportUtils
import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Get_jathagam
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import brinoria.matrimony_lib.R
import brinoria.matrimony_lib.datepick.CustomDateTimePicker
import places.prediction.PredictionAdapter
import app.toast.ToastHelper

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Mat_Jathagam : AppCompatActivity() {
    private var selectedDateAndTime: Calendar = Calendar.getInstance()
    /**
     * Single calendar that both pickers write into: the date picker sets year, month and day, and
     * the time picker sets hour and minute. Seconds and milliseconds keep whatever they were when
     * the activity was created. delete_user_request_page formats this calendar, not the displayed
     * text.
     */
    var cal: Calendar = Calendar.getInstance()
    lateinit var sp : Mat_SharedPreference
    lateinit var buttonEdit: TextView
    lateinit var member_name: TextView
    lateinit var edt_place: TextView
    lateinit var choose_date: TextView
    lateinit var choose_time: TextView
    lateinit var sessionToken: AutocompleteSessionToken
    lateinit var placesClient: PlacesClient
    /**
     * Filled from `cal` just before the request is sent, in the "yyyy-MM-dd HH:mm:ss" form used
     * for the "datetime" field.
     */
    lateinit var time : String
    /**
     * One adapter instance is shared by every place dialog opened from this screen; each opening
     * replaces its click listener and its prediction list.
     */
    private val adapter = PredictionAdapter()
    lateinit var name: String
    lateinit var url: String
    /**
     * "lat,lng" text sent as "coordinates". It is assigned only when a place is fetched, which is
     * also the only point where edt_place gets text, so submit validation ensures it is set before
     * the request.
     */
    lateinit var lat_lng: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mat_jathagam_one)
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        Mat_Utils.local_lang(this)
        sp = Mat_SharedPreference()

        val extras = intent.extras
        if (extras != null) {
            name = (extras.getString("name")).toString()
        }
        buttonEdit = findViewById(R.id.buttonEdit)
        member_name = findViewById(R.id.member_name)
        edt_place = findViewById(R.id.edt_place)
        choose_date = findViewById(R.id.choose_date)
        choose_time = findViewById(R.id.choose_time)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = resources.getString(R.string.horo_gen)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)


        // A single Places client and autocomplete session token serve all searches for the
        // lifetime of the activity.
        placesClient = Places.createClient(this)
        sessionToken = AutocompleteSessionToken.newInstance()

        // The heading places the member name from the launching intent between two localized
        // string fragments.
        val letter =
                resources.getString(R.string.jathagam_one) + " " + name + " " + resources.getString(R.string.jathagam_two)
        member_name.text = letter


        val dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, monthOfYear)
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            choose_date.text = sdf.format(cal.time)
        }


        buttonEdit.setOnClickListener { view: View -> onSubmitClick(this, view) }

        choose_date.setOnClickListener { view ->
            val cal = Calendar.getInstance()
            val year = cal.get(Calendar.YEAR)
            val month = cal.get(Calendar.MONTH)
            val day = cal.get(Calendar.DAY_OF_MONTH)
            val datePickerDialog = DatePickerDialog(
                this,
                { _, year, month, day ->
                    this.cal.set(Calendar.YEAR, year)
                    this.cal.set(Calendar.MONTH, month)
                    this.cal.set(Calendar.DAY_OF_MONTH, day)
                    val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                    choose_date.text = sdf.format(this.cal.time)
                },
                year,
                month,
                day
            )
            // A maxDate of the current moment prevents a future birth date from being chosen.
            datePickerDialog.datePicker.maxDate = cal.timeInMillis
            datePickerDialog.show()
        }

        choose_time.setOnClickListener { view ->

            val mcurrentTime = Calendar.getInstance()
            val hour = mcurrentTime.get(Calendar.HOUR_OF_DAY)
            val minute = mcurrentTime.get(Calendar.MINUTE)
            // The picker opens at the current time in 12-hour mode. Because only the hour and
            // minute of `cal` change, an earlier date choice is kept.
            val mTimePicker = TimePickerDialog(
                this,
                { timePicker, selectedHour, selectedMinute ->
                    cal[Calendar.HOUR_OF_DAY] = selectedHour
                    cal[Calendar.MINUTE] = selectedMinute
                    // This pattern uses the default locale and affects only the label. For
                    // example, 14:30 shows as "02:30 PM", while the server still receives the
                    // 24-hour value from `cal`.
                    val mdformat = SimpleDateFormat("hh:mm a")
                    choose_time.text = mdformat.format(cal.time)
                },
                hour,
                minute,
                false
            ) //false=AM&PM //true=24hr
            mTimePicker.show()
        }

        edt_place.setOnClickListener { view: View -> onPlaceClick(this, view) }


    }

    /**
     * Shows a combined date-time picker that limits selection using the current instant. On set,
     * it writes `time` and puts both date and time into choose_date. It does not touch `cal`, so
     * delete_user_request_page later overwrites `time` from `cal`.
     */
    @SuppressLint("SimpleDateFormat")
    private fun showDateTimePicker() {
        val customDateTimePicker = CustomDateTimePicker(
            this,
            object : CustomDateTimePicker.ICustomDateTimeListener {

                override fun onSet(
                    dialog: Dialog,
                    calendarSelected: Calendar,
                    dateSelected: Date,
                    year: Int,
                    monthFullName: String,
                    monthShortName: String,
                    monthNumber: Int,
                    date: Int,
                    weekDayFullName: String,
                    weekDayShortName: String,
                    hour24: Int,
                    hour12: Int,
                    min: Int,
                    sec: Int,
                    AM_PM: String
                ) {
                    val abc = dateSelected.time / 1000
                    val selectedDate = dateSelected.toString()
                    val changeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    time = changeFormat.format(dateSelected.time)
                    val date = SimpleDateFormat("dd/MM/yyyy HH:mm a").format(dateSelected.time)
                    choose_date.text = date

                }

                override fun onCancel() {

                }
            })



        customDateTimePicker.set24HourFormat(false)
        val c = Calendar.getInstance()
        // Adding zero years leaves `c` at the current instant.
        c.add(Calendar.YEAR, 0)
        customDateTimePicker.setMaxMinDisplayDate(null, c.timeInMillis)
        customDateTimePicker.showDialog()
    }


    override fun onResume() {
        super.onResume()
        Bundle()
    }

    /**
     * The up arrow closes the screen without calling setResult, so the caller receives
     * RESULT_CANCELED.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Checks the fields in a fixed order: when all three are empty, one combined message
         * appears; otherwise the first empty field is named. For example, with a place chosen but
         * no date or time, the toast is "Select Date of Birth". Only when every field has text and
         * the network is available does the request start.
         */
        private fun onSubmitClick(activity: Mat_Jathagam, view: View) {
            if (activity.edt_place.text.trim().isEmpty() && activity.choose_date.text.trim().isEmpty() &&
                activity.choose_time.text.trim().isEmpty()
            ) {
                ToastHelper.showShort(activity, "Select Place of Birth , Date of Birth & time").show()
            } else if (activity.edt_place.text.trim().isEmpty()) {
                ToastHelper.showShort(activity, "Select Place of Birth").show()
            } else if (activity.choose_date.text.trim().isEmpty()) {
                ToastHelper.showShort(activity, "Select Date of Birth").show()
            } else if (activity.choose_time.text.trim().isEmpty()) {
                ToastHelper.showShort(activity, "Select Birth Time").show()
            } else {
                if (Mat_Utils.isNetworkAvailable(activity)) {
                    activity.delete_user_request_page()
                } else {
                    ToastHelper.showShortRes(activity, R.string.internet_toast).show()
                }
            }
        }

        /**
         * Each tap builds a new search dialog bound to the activity's shared adapter. An outside
         * touch does not close it. It dismisses itself only after a picked prediction's details
         * are fetched successfully.
         */
        private fun onPlaceClick(activity: Mat_Jathagam, view: View) {

            val dialog =
                Dialog(activity, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
            dialog.setContentView(R.layout.mat_jathagam)
            dialog.setCanceledOnTouchOutside(false)
            val edt_place: EditText = dialog.findViewById(R.id.edt_place)
            val recycler_view: RecyclerView = dialog.findViewById(R.id.recycler_view)
            val place_not: TextView = dialog.findViewById(R.id.place_not)
            val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            recycler_view.layoutManager = layoutManager
            recycler_view.adapter = activity.adapter
            recycler_view.addItemDecoration(
                    DividerItemDecoration(
                            activity,
                            layoutManager.orientation
                    )
            )
            // Tapping a prediction fetches that place's id, name, address and coordinates. The
            // success handler fills the screen's place label and coordinates, then closes this
            // dialog.
            activity.adapter.listener = { prediction ->
                // Define a Place ID.
                val placeId = (prediction as AutocompletePrediction).placeId

                // Specify the fields to return.
                val placeFields = listOf(
                    Place.Field.ID,
                    Place.Field.NAME,
                    Place.Field.ADDRESS,
                    Place.Field.LAT_LNG
                )

                // Construct a request object, passing the place ID and fields array.
                val request = FetchPlaceRequest.newInstance(placeId, placeFields)

                // Add a listener to handle the response.
                activity.placesClient.fetchPlace(request)
                        .addOnSuccessListener(OnSuccessListener<FetchPlaceResponse> { response: FetchPlaceResponse ->
                            val place = response.place
                            // Strips the LatLng text wrapper. For example, "lat/lng:
                            // (13.08,80.27)" becomes "13.08,80.27".
                            activity.lat_lng = place.latLng.toString()
                            activity.lat_lng = activity.lat_lng.replace("lat/lng: (", "")
                            activity.lat_lng = activity.lat_lng.replace(")", "")

                            // The full formatted address, not just the city name, is shown and
                            // later sent as "location".
                            activity.edt_place.text = place.address

                            dialog.dismiss()
                        })
                        .addOnFailureListener { exception ->
                            // failures are ignored
                            if (exception is ApiException) {
                            }
                        }
            }
            edt_place.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                ) {
                }

                // Every edit with non-blank text sends a new autocomplete query restricted to
                // cities. A blank query hides both the list and the "not found" view.
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    p0?.let {
                        if (it.trim().isNotEmpty()) {
                            val request =
                                FindAutocompletePredictionsRequest.builder()
                                    .setTypesFilter(listOf("(cities)"))
                                    .setSessionToken(activity.sessionToken)
                                    .setQuery(p0.toString())
                                    .build()

                            activity.placesClient.findAutocompletePredictions(request)
                                    .addOnSuccessListener(OnSuccessListener<FindAutocompletePredictionsResponse> { response: FindAutocompletePredictionsResponse ->
                                        val predictions = response.autocompletePredictions
                                        // A non-empty result replaces the adapter's whole list and
                                        // shows it. An empty result swaps the list for the "not
                                        // found" view. An ApiException hides both.
                                        if (predictions.size != 0) {
                                            val b = activity.adapter

                                            // update dataset of adapter
                                            b.predictions.clear()
                                            b.predictions.addAll(predictions)

                                            // let adapter know that data has changed!
                                            b.notifyDataSetChanged()
                                            recycler_view.visibility = View.VISIBLE
                                            place_not.visibility = View.GONE
                                        } else {
                                            place_not.visibility = View.VISIBLE
                                            recycler_view.visibility = View.GONE
                                        }
                                    }).addOnFailureListener {
                                        (it as? ApiException)?.let { exception ->
                                            recycler_view.visibility = View.GONE
                                            place_not.visibility = View.GONE
                                        }
                                    }
                        } else {
                            recycler_view.visibility = View.GONE
                            place_not.visibility = View.GONE
                        }
                    }
                }

                override fun afterTextChanged(p0: Editable?) {
                }
            })

            dialog.show()
        }
    }

    /**
     * Sends the birth details to the jathagam endpoint as a form map with action
     * "generateJathagam". A non-cancelable progress dialog blocks input until either callback
     * dismisses it.
     */
    fun delete_user_request_page() {

        val progressBar = ProgressDialog(this)
        progressBar.setCancelable(false)
        progressBar.setMessage(this.resources.getString(R.string.loading))
        progressBar.show()

        val serverInstance = Mat_ServerInstance.getServerjathagam()
        // The `!!` throws if the server instance is null, before any request is made.
        val api: Get_Details_Api = serverInstance!!.create(
            Get_Details_Api::class.java
        )
        val changeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Example: a date picked as 05/03/1990 and a time of 02:30 PM give "1990-03-05 14:30:ss",
        // where ss holds the seconds left over from `cal`.
        time = changeFormat.format(cal.time)
        println("time : $time")
        val map = HashMap<String, String>()
        map["action"] = "generateJathagam"
        // String concatenation turns a missing preference into the text "null" instead of failing.
        map["user_id"] = "" + sp.getString(this, "user_id")
        map["coordinates"] = lat_lng
        map["location"] = "" + edt_place.text.trim()
        map["datetime"] = time
        val call: Call<List<Mat_Get_jathagam>> = api.getjathagam(
            13,
            Mat_Utils.lang_code,
            sp.getString(this, "v_code"),
            Mat_Utils.getOtherAppContentFromMetaData(this),
            map
        )
        Log.e("Response jathagam", map.toString())
        call.enqueue(object : Callback<List<Mat_Get_jathagam>?> {
                override fun onResponse(
                    call: Call<List<Mat_Get_jathagam>?>,
                    response: Response<List<Mat_Get_jathagam>?>
                ) {
                    Log.e("Response jathagam", Gson().toJson(response.body()))
                    progressBar.dismiss()
                    // A null or empty body ends handling here; the progress dialog is already gone
                    // and the screen stays open.
                    if (response.body().isNullOrEmpty()) return
                    // Only the first list element is read. Both comparisons are case-sensitive
                    // because ignoreCase is false. Either status "success" or isGenerated
                    // "Generated" counts as generated.
                    if (response.body()!![0].status.equals(
                            "success",
                            false
                        ) || response.body()!![0].isGenerated.equals("Generated", false)
                    ) {
                        url = "" + response.body()!![0].jathagamUrl
                        val intent = Intent()
                        intent.putExtra("url", url)
                        // The caller receives the link under the "url" extra together with
                        // RESULT_OK.
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }else if(response.body()!![0].status.equals("success",false) || response.body()!![0].isGenerated.equals(
                                    "Already Generated",
                                    false
                            )) {
                        // The support number comes from the first entry of
                        // Mat_Match_List_New.get_fragments. The `!!` on the message and on that
                        // number throws if either is null.
                        dia_log(response.body()!![0].message!!, Mat_Match_List_New.get_fragments[0].customerCare!!)
                    }
                }

                override fun onFailure(
                    call: Call<List<Mat_Get_jathagam>?>,
                    t: Throwable
                ) {
                    Log.e("Response jathagam", "" + t.toString())
                    // A transport failure only logs and removes the progress dialog; the user sees
                    // no message.
                    progressBar.dismiss()
                }
            })
    }

    /**
     * Shows a server message with a close button and a continue button that dials customer care.
     */
    fun dia_log(msg: String, number: String) {
        val dialog = Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        BrinoriaBookStore_SupportUtils.setupDialog(dialog, R.layout.mat_in_active, false, false)

        val dialog_msg: TextView = dialog.findViewById(R.id.message)
        val buttonContinue: TextView = dialog.findViewById(R.id.buttonContinue)
        val buttonedit_one: TextView = dialog.findViewById(R.id.buttonedit_one)

        buttonedit_one.setOnClickListener {
            dialog.dismiss()
        }
        dialog_msg.text = msg
        buttonContinue.setOnClickListener {
            // The number text is split on commas. For example, "111,222" offers a chooser with two
            // entries, while "111" opens the dialer directly.
            val phone = Regex(",")
                .split(number).toTypedArray()
            if (phone.size > 1) {
                val alertDialogBuilder = AlertDialog.Builder(this)
                alertDialogBuilder.setTitle(R.string.choose_number)
                alertDialogBuilder.setItems(
                        phone as Array<CharSequence>
                ) { dialog, id ->
                    val intent1 = Intent(Intent.ACTION_DIAL)
                    intent1.data = Uri.parse("tel:" + phone[id])
                    startActivity(intent1)
                }
                val alert = alertDialogBuilder.create()
                alert.show()
            } else {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:${phone[0]}")
                startActivity(intent)
            }

        }
        dialog.show()
    }
}
