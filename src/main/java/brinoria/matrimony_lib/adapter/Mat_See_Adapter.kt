/*
 * Shows a list of match profiles in a RecyclerView and lets the user favourite them, attach notes
 * and send interest requests from each card. Rows whose status is "success" get a full profile
 * card (MovieHolder); every other row gets a loading layout (LoadHolder). The profile list, the
 * context and the paging flags sit in the companion object, so the static fav() and interest() can
 * be called without an adapter instance, and every adapter instance shares the same state.
 * Favourite, unfavourite, note and interest requests all go through
 * Mat_Match_List_New.fav_interest, and a model field changes only when the callback reports an
 * accepted status. Paging works in a loop: binding the last row calls
 * OnLoadMoreListener.onLoadMore once, and notifyDataChanged (or setMoreDataLoading(false)) re-arms
 * it.
 */
package brinoria.matrimony_lib.adapter

import app.toast.ToastHelper

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.textfield.TextInputEditText
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Activity.Mat_See_full_view
import brinoria.matrimony_lib.Fragments.Mat_See_profile
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Get_Filter_Profiles
import brinoria.matrimony_lib.R
import com.squareup.picasso.Target
import transform.CircleTransform
import com.squareup.picasso.Picasso

/**
 * The constructor arguments are written into the companion's static fields by init. Creating a new
 * adapter therefore replaces the list and context seen by every existing adapter and by the static
 * fav() and interest() calls.
 */
@Suppress("DEPRECATION")
class Mat_See_Adapter(context: Context, match: MutableList<Mat_Get_Filter_Profiles>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * State shared by all instances and by the static entry points. It is not tied to one
     * adapter's lifetime, so it keeps whatever the most recent adapter or interest click stored.
     */
    companion object {
        /**
         * Holds the caller's list by reference, not a copy. Writes made here to isfavorite,
         * isrequest, favNotes and viewed therefore land in the caller's list items too.
         */
        lateinit var match_list: MutableList<Mat_Get_Filter_Profiles>
        /**
         * Must be set by constructing an adapter before fav() or interest() is called. Otherwise
         * lateinit access throws UninitializedPropertyAccessException.
         */
        lateinit var context: Context
        /**
         * one, two and three hold the interest layout, the star view and the label view from the
         * last interest attempt, and pos holds that row's index. interest() replays interest_fun
         * with them.
         */
        var two: View? = null
        var three: View? = null
        var one: View? = null
        var pos = 0
        /**
         * Read in bindData to fetch the comma-separated list of profile ids that have been viewed.
         */
        private var sp: Mat_SharedPreference? = Mat_SharedPreference()
        /**
         * Both flags are static, so they are shared across adapter instances. isLoading blocks a
         * second onLoadMore until notifyDataChanged or setMoreDataLoading(false) clears it.
         * isMoreDataAvailable=false stops paging altogether.
         */
        private var isMoreDataAvailable = true
        private var isLoading = false

        /**
         * Opens the note dialog for profile id s after it has been favourited. A blank note shows
         * the enter_note toast and keeps the dialog open, and being offline shows internet_toast.
         * Otherwise the note is sent with action "favorite" and key "fid". s!! throws only when
         * the save button is pressed with a null id.
         */
        @SuppressLint("InflateParams")
        fun fav(s: String?) {

            val mat_fav_notes = Dialog(context)
            mat_fav_notes.setContentView(R.layout.mat_fav_notes)
            mat_fav_notes.setCanceledOnTouchOutside(false)

            // By the code, button_cancel (buttonContinue) submits the note and buttoncancel
            // (buttonedit_one) only dismisses the dialog.
            val button_cancel = mat_fav_notes.findViewById<TextView>(R.id.buttonContinue)
            val buttoncancel = mat_fav_notes.findViewById<TextView>(R.id.buttonedit_one)
            val edt_nots = mat_fav_notes.findViewById<TextInputEditText>(R.id.edt_about)

            edt_nots.setHint(R.string.write_note)


            buttoncancel.setOnClickListener { mat_fav_notes.dismiss() }
            button_cancel.setOnClickListener {
                // The trim drops spaces and control characters, but only to test for emptiness.
                // The untrimmed text is what gets sent and stored, so "  hi " goes out as "  hi ".
                val content = edt_nots.text.toString().trim { it <= ' ' }
                if (content.isNotEmpty()) {
                    if (Mat_Utils.isNetworkAvailable(context)) {
                        Mat_Match_List_New.fav_interest(
                            context,
                            "favorite",
                            "fid",
                            s!!,
                            edt_nots.text.toString()
                        ) { status ->
                            // This dialog closes on any reply from fav_interest. The edit dialog
                            // in bindData closes only on "success".
                            // A note saved on a profile already favourited is answered "already fav".
                            if (status == "success" || status == "already fav") {
                                // Updates only the model of the first row with a matching id, and
                                // nothing if no row matches. The card shows the notes line the
                                // next time that row is bound.
                                match_list.firstOrNull { it.id == s }?.favNotes = edt_nots.text.toString()
                            }
                            mat_fav_notes.dismiss()
                        }
                    } else {
                        ToastHelper.showResourceMessage(context, R.string.internet_toast).show()
                    }
                } else {
                    ToastHelper.showResourceMessage(context, R.string.enter_note).show()
                }

            }

            mat_fav_notes.show()
        }

        @JvmStatic
        fun interest(){
            if (one != null) {
                interest_fun(one, two, three, pos, context)
            }
         }



        /**
         * Stores its arguments in the companion fields first, so a later interest() call replays
         * this same row. Only rows with isrequest "0" get the confirmation dialog. txt must be a
         * TextView, because the success path casts it.
         */
        @SuppressLint("ResourceType")
        fun interest_fun(
            lay: View?,
            text: View?,
            txt: View?,
            position: Int,
            context: Context?
        ) {
            one = lay
            two = text
            three = txt
            pos = position
            if (Mat_Utils.isNetworkAvailable(context)) {
                // Clicks are turned off while the confirmation dialog is open. The "no" button,
                // cancel and the request's reply each turn them back on.
                text!!.isClickable = false
                lay!!.isClickable = false
                // Clickability was already turned off above, before this check. The dialog
                // listeners below are the only code in this method that turns it back on.
                if (match_list[position].isrequest == "0") {

                    if (Mat_Utils.isNetworkAvailable(context)) {
                        val builderDialog = AlertDialog.Builder(
                            context!!
                        )
                        builderDialog.setTitle(context.resources.getString(R.string.please_con))
                        builderDialog.setMessage(context.resources.getString(R.string.interest_msg))

                        // On "yes", sends action "request" with key "rid", the profile id and an
                        // empty note. The buttons stay disabled until the callback arrives.
                        builderDialog.setPositiveButton(R.string.yes, DialogInterface.OnClickListener { _, _ ->
                            Mat_Match_List_New.fav_interest(
                                context,
                                "request",
                                "rid",
                                match_list[position].id.toString(),
                                ""
                            ) { status ->
                                if (status == "success") {
                                    // On success the star drawable and label switch in place,
                                    // without a rebind. isrequest becomes "1", so later binds show
                                    // the sent state and clicks on this row open the full view
                                    // instead.
                                    text.background = context.resources.getDrawable( R.drawable.mat_ic_fav_star)
                                    (txt as TextView).text = context.resources.getString(R.string.interest_sent)

                                    match_list[position].isrequest = "1"
                                    // Both branches restore clicks; the offline branch also shows
                                    // a toast. By this point the request has already succeeded.
                                    if (Mat_Utils.isNetworkAvailable(context)) {
                                        text.isClickable = true
                                        lay.isClickable = true
                                    } else {
                                        text.isClickable = true
                                        lay.isClickable = true
                                        ToastHelper.showResourceMessage(context, R.string.internet_toast).show()
                                    }
                                } else {
                                    text.isClickable = true
                                    lay.isClickable = true
                                }
                            }

                        })
                        // The negative button, labelled "no", only re-enables the views and sends
                        // nothing.
                        builderDialog.setNegativeButton(
                            R.string.no,
                            DialogInterface.OnClickListener { _, _ ->
                                text.isClickable = true
                                lay.isClickable = true
                            })
                        // Dismissing with back or by touching outside re-enables the views, just
                        // like "no".
                        builderDialog.setOnCancelListener { text.isClickable = true
                        lay.isClickable = true}



                        val alertDialog: AlertDialog = builderDialog.create()
                        alertDialog.show()

                    } else {
                        ToastHelper.showResourceMessage(context!!, R.string.internet_toast).show()
                    }
                }
            } else {
                ToastHelper.showResourceMessage(context!!, R.string.internet_toast).show()
            }

        }
    }

    /**
     * While this is null, onBindViewHolder never triggers paging.
     */
    private var loadMoreListener: OnLoadMoreListener? = null
    /**
     * View types: TYPE_MOVIE (0) is a profile card. TYPE_one (2) is a non-success row at position
     * 25 or below, and 1 is a non-success row beyond that. onCreateViewHolder inflates the loading
     * layout for both 1 and 2.
     */
    private val TYPE_one = 2
    /**
     * Starts true and is set false the first time getItemViewType meets a non-success row past
     * position 25. No code in this class sets it back to true. Once it is false, bindData shows
     * the head title card on position 1.
     */
    private var insideboolval = true
    private var TYPE_MOVIE = 0
    /**
     * Passed to onLoadMore. bindData sets it to "otherCaste" whenever it binds a row with a
     * non-empty showTitle, and setLoadMoreString can override it.
     */
    private var loadmoreString = ""

    /**
     * Overwrites the static context and list, so every instance now renders this adapter's data.
     */
    init {
        Mat_See_Adapter.context = context
        match_list = match
        loadmoreString = ""
    }

    /**
     * Has a side effect besides returning the type. For example, position 10 with status "error"
     * returns 2, while position 30 with status "error" returns 1 and sets insideboolval to false.
     * It runs both from RecyclerView and from onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position <= 25) {


            if (match_list[position].status == "success") {
                TYPE_MOVIE
            } else {
                TYPE_one
            }


        } else {
            if (match_list[position].status == "success") {
                TYPE_MOVIE
            } else {

                insideboolval = false
                1
            }

        }
    }

    /**
     * Redraws every row and clears isLoading, so binding the last row can request another page.
     * Rebinding also re-attaches click listeners, and Android's setOnClickListener marks a view
     * clickable again.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun notifyDataChanged() {
        notifyDataSetChanged()
        isLoading = false
    }

    /**
     * Holds the loading layout and binds nothing. v must not be null.
     */
    class LoadHolder internal constructor(v: View?) : RecyclerView.ViewHolder(v!!)

    /**
     * The holder is itself the Picasso Target for its profile image, so each load in bindData ends
     * in the three callbacks below.
     */
    inner class MovieHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Target {

        /**
         * A Lottie view: it plays the loading animation while an image loads, then shows the
         * bitmap.
         */
        var circularImageView: com.airbnb.lottie.LottieAnimationView = itemView.findViewById(R.id.profile_image)

        var tv_details: TextView = itemView.findViewById(R.id.profile_details)
        var tv_name: TextView = itemView.findViewById(R.id.profile_name)
        var line_notes: LinearLayout = itemView.findViewById(R.id.line_notes)
        var pro_id: TextView = itemView.findViewById(R.id.profile_id)
        var card_profile: CardView = itemView.findViewById(R.id.card_profile)
        var call_but: LinearLayout = itemView.findViewById(R.id.call_but)
        var favirates: TextView = itemView.findViewById(R.id.favirotes)
        var line_viewed: LinearLayout = itemView.findViewById(R.id.line_viewed)
        var line_id_verify: LinearLayout = itemView.findViewById(R.id.line_id_verify)
        var next_page: RelativeLayout = itemView.findViewById(R.id.next_page_one)
        var intrest: TextView = itemView.findViewById(R.id.intrest)
        var txt_favorite: TextView = itemView.findViewById(R.id.txt_favorite)
        var txt_intrest: TextView = itemView.findViewById(R.id.txt_intrest)
        var line_intrest: LinearLayout = itemView.findViewById(R.id.line_intrest)
        var line_favirotes: LinearLayout = itemView.findViewById(R.id.line_favirotes)
        var line_premium: LinearLayout = itemView.findViewById(R.id.line_premium)
        var line_notes_one: TextView = itemView.findViewById(R.id.line_notes_one)
        var card_profile_title: CardView = itemView.findViewById(R.id.card_profile_title)
        var tit: TextView = itemView.findViewById(R.id.tit)
        var lock_img: TextView = itemView.findViewById(R.id.lock_img)

        /**
         * On failure nothing changes, so the loading animation set in onPrepareLoad stays visible.
         */
        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {

        }

        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {

            // Every loaded bitmap is passed through Mat_Utils.getCircularBitmap before display, on
            // top of any CircleTransform added in bindData.
            circularImageView.setImageBitmap(Mat_Utils.getCircularBitmap(bitmap))
        }

        /**
         * The placeholder drawable Picasso passes in is ignored; the raw Lottie animation is shown
         * instead.
         */
        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            circularImageView.setAnimation(R.raw.mat_pic_loading)
        }


        /**
         * Fills one card from match_list[position] and recomputes its viewed flag from shared
         * preferences. It also attaches click listeners that capture position. Holders are
         * recycled, so each visual state set here has to be set on every bind.
         */
        @SuppressLint("SetTextI18n", "NotifyDataSetChanged", "InflateParams")
        fun bindData(position: Int) {

            // An empty showTitle hides the title card, except at position 1 once insideboolval is
            // false. A non-empty showTitle shows headTitle and switches the paging string to
            // "otherCaste".
            if (match_list[position].showTitle == "") {
                card_profile_title.visibility = View.GONE
                card_profile.visibility = View.VISIBLE
                if (position == 1 && !insideboolval) {
                    card_profile_title.visibility = View.VISIBLE
                    tit.text = match_list[position].headTitle
                } else {
                    card_profile_title.visibility = View.GONE
                }
            } else {
                loadmoreString = "otherCaste"
                card_profile_title.visibility = View.VISIBLE
                card_profile.visibility = View.VISIBLE

                tit.text = match_list[position].headTitle
            }
            tv_name.text = match_list[position].viewName
            tv_details.text = match_list[position].viewText
            pro_id.text = match_list[position].viewId


            // isfavorite "1" shows the filled heart and the favorite_send label; any other value,
            // null included, shows the empty heart.
            if (match_list[position].isfavorite == "1") {
                favirates.setBackgroundResource(R.drawable.mat_ic_fave_heart)
                txt_favorite.setText(R.string.favorite_send)
            } else {
                txt_favorite.setText(R.string.favorite)
                favirates.setBackgroundResource(R.drawable.mat_ic_heart)
            }

                // isrequest maps to the interest label: "0" interested, "1" sent, "2" accepted,
                // "3" declined. A null or other value leaves the star and label as they were.
                if (match_list[position].isrequest != null) {
                    if (match_list[position].isrequest == "0") {
                        intrest.setBackgroundResource(R.drawable.mat_ic_star)
                        txt_intrest.setText(R.string.interested)
                    }
                }
                if (match_list[position].isrequest != null) {
                    if (match_list[position].isrequest == "1") {
                        intrest.setBackgroundResource(R.drawable.mat_ic_fav_star)
                        txt_intrest.setText(R.string.interest_sent)
                    }
                }
                if (match_list[position].isrequest != null) {
                    if (match_list[position].isrequest == "2") {
                        intrest.setBackgroundResource(R.drawable.mat_ic_fav_star)
                        txt_intrest.setText(R.string.interested_accept)
                    }
                }
                if (match_list[position].isrequest != null) {
                    if (match_list[position].isrequest == "3") {
                        intrest.setBackgroundResource(R.drawable.mat_ic_fav_star)
                        txt_intrest.setText(R.string.interested_decline)
                    }
                }



            // These checks run after the isrequest ones, so they take precedence. For example,
            // isrequest "1" with user_intrest_request "2" ends up showing interested_accept. The
            // value "1" shows interest_received.
            match_list[position].user_intrest_request?.let {
                if (match_list[position].user_intrest_request == "1") {
                    txt_intrest.setText(R.string.interest_received)
                    intrest.setBackgroundResource(R.drawable.mat_ic_fav_star)
                }
            }
            match_list[position].user_intrest_request?.let {
                if (match_list[position].user_intrest_request == "3") {
                    txt_intrest.setText(R.string.interested_decline)
                    intrest.setBackgroundResource(R.drawable.mat_ic_fav_star)
                }
            }
            match_list[position].user_intrest_request?.let {
                if (match_list[position].user_intrest_request == "2") {
                    txt_intrest.setText(R.string.interested_accept)
                    intrest.setBackgroundResource(R.drawable.mat_ic_fav_star)
                }
            }


            // Read on every bind. The !! throws if the stored value is null.
            val str_viewed_profil_me: String? =
                sp!!.getString(context, "profile_viewed_by_me")
            // format stored csv id list like ",1,2,3,"
            if (str_viewed_profil_me!!.contains(
                    StringBuilder(",").append(match_list[position].id!!).append(",").toString()
                )
            ) {
                // Wrapping the id in commas avoids partial matches. With ",4,17," stored, id "17"
                // finds ",17," and gets "1", while id "7" looks for ",7," and gets "0". The result
                // overwrites the model's viewed field.
                match_list[position].viewed = "1"
            } else {
                match_list[position].viewed = "0"
            }
            if (match_list[position].viewed != null) {
                if (match_list[position].viewed == "1") {
                    line_viewed.visibility = View.VISIBLE
                } else {
                    line_viewed.visibility = View.GONE
                }
            } else {
                line_viewed.visibility = View.GONE
            }

            // A null favNotes shows both note views and an empty string hides them. Any other text
            // shows them.
            if (match_list[position].favNotes != null) {
                if (match_list[position].favNotes == "") {
                    line_notes_one.visibility = View.GONE
                    line_notes.visibility = View.GONE
                } else {
                    line_notes_one.visibility = View.VISIBLE
                    line_notes.visibility = View.VISIBLE
                }
            } else {
                line_notes_one.visibility = View.VISIBLE
                line_notes.visibility = View.VISIBLE
            }
            // Only isvaddress "1" shows the verified badge; null or any other value hides it.
            if (match_list[position].isvaddress != null) {
                if (match_list[position].isvaddress == "1") {
                    line_id_verify.visibility = View.VISIBLE
                } else {
                    line_id_verify.visibility = View.GONE
                }
            } else {
                line_id_verify.visibility = View.GONE
            }
            // Premium rows get the badge and a tinted card. The else branch resets both, because
            // recycled holders keep the previous row's colour.
            if (match_list[position].isPremium == "1") {
                line_premium.visibility = View.VISIBLE
                card_profile.setCardBackgroundColor(Color.parseColor("#FFEBC2"))

            } else {
                line_premium.visibility = View.GONE
                card_profile.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
            }

            // Shows the saved note in the mat_in_active layout, with close and edit buttons. Edit
            // closes this dialog and opens the note editor prefilled with the current note.
            line_notes.setOnClickListener {
                val note = Dialog(context)
                note.setContentView(R.layout.mat_in_active)
                note.setCanceledOnTouchOutside(false)
                val txt_note_approve = note.findViewById<TextView>(R.id.message)
                val noteButton = note.findViewById<TextView>(R.id.buttonedit_one)
                val notetitle = note.findViewById<TextView>(R.id.note_title)
                val cardclose = note.findViewById<CardView>(R.id.card_close)
                val noteEditButton = note.findViewById<TextView>(R.id.buttonContinue)

                cardclose.visibility = View.VISIBLE
                notetitle.setText(R.string.notes)
                noteEditButton.setText(R.string.edit)
                txt_note_approve.text = match_list[position].favNotes
                noteButton.setOnClickListener { note.dismiss() }
                noteEditButton.setOnClickListener {
                    note.dismiss()
                    val mat_fav_notes = Dialog(context)
                    mat_fav_notes.setContentView(R.layout.mat_fav_notes)
                    mat_fav_notes.setCanceledOnTouchOutside(false)

                    val button_cancel = mat_fav_notes.findViewById<TextView>(R.id.buttonContinue)
                    val buttoncancel = mat_fav_notes.findViewById<TextView>(R.id.buttonedit_one)
                    val edt_nots = mat_fav_notes.findViewById<TextInputEditText>(R.id.edt_about)

                    edt_nots.setHint(R.string.write_note)

                    buttoncancel.setOnClickListener { mat_fav_notes.dismiss() }
                    edt_nots.setText(match_list[position].favNotes)
                    // Puts the cursor at the end of the existing note, or at 0 when favNotes is
                    // null.
                    edt_nots.setSelection(match_list[position].favNotes?.length ?: 0)
                    button_cancel.setOnClickListener {
                        val content = edt_nots.text.toString().trim { it <= ' ' }
                        if (content.isNotEmpty()) {
                            if (Mat_Utils.isNetworkAvailable(context)) {
                                Mat_Match_List_New.fav_interest(
                                    context,
                                    "favorite",
                                    "fid",
                                    match_list[position].id!!,
                                    edt_nots.text.toString()
                                ) { status2 ->
                                    if (status2 == "success") {
                                        match_list[position].favNotes =
                                            edt_nots.text.toString()
                                        mat_fav_notes.dismiss()
                                    }
                                }
                            } else {
                                ToastHelper.showResourceMessage(context, R.string.internet_toast).show()
                            }
                        } else {
                            ToastHelper.showResourceMessage(context, R.string.enter_note).show()
                        }
                    }

                    mat_fav_notes.show()
                }
                note.show()
            }

            // Every branch below loads into this holder and hides lock_img. The branches differ
            // only in which URL is loaded and whether the circle transform is added.
            if (Mat_See_profile.type_id == "13") {
                // With type_id "13", viewPhoto is used only when blurred_photo is empty. Neither
                // URL gets the circle transform here.
                if (match_list[position].blurred_photo == "") { //load view photo
                    Picasso.get().load(match_list[position].viewPhoto)
                        .placeholder(R.drawable.mat_ic_brinoria_matrimony_loading)
                        .into(this)
                } else {
                    Picasso.get()
                        .load(match_list[position].blurred_photo)
                        .placeholder(R.drawable.mat_ic_brinoria_matrimony_loading)
                        .into(this)
                }
                lock_img.visibility = View.GONE
            } else if (match_list[position].is_photo_request == "1" &&
                match_list[position].photoShow == "1"
            ) {
                // With photoShow "1", is_photo_request "1" or "3" loads blurred_photo through
                // CircleTransform. "3" with photoShow "0" does the same, while "2" with either
                // photoShow value loads without the transform.
                Picasso.get()
                    .load(match_list[position].blurred_photo)
                    .placeholder(R.drawable.mat_ic_brinoria_matrimony_loading)
                    .transform(CircleTransform(context)).into(this)
                lock_img.visibility = View.GONE
            } else if (match_list[position].is_photo_request == "3" &&
                match_list[position].photoShow == "1"
            ) {
                Picasso.get()
                    .load(match_list[position].blurred_photo)
                    .placeholder(R.drawable.mat_ic_brinoria_matrimony_loading)
                    .transform(CircleTransform(context)).into(this)
                lock_img.visibility = View.GONE
            } else if (match_list[position].is_photo_request == "3" &&
                match_list[position].photoShow == "0"
            ) {
                Picasso.get().load(match_list[position].blurred_photo).placeholder(
                    R.drawable.mat_ic_brinoria_matrimony_loading
                )
                    .transform(CircleTransform(context)).into(this)
                lock_img.visibility = View.GONE
            } else if (match_list[position].is_photo_request == "2" &&
                match_list[position].photoShow == "1"
            ) {
                Picasso.get()
                    .load(match_list[position].blurred_photo).placeholder(R.drawable.mat_ic_brinoria_matrimony_loading).into(this)
                lock_img.visibility = View.GONE
            } else if (match_list[position].is_photo_request =="2" && match_list[position].photoShow== "0") {
                Picasso.get()
                    .load(match_list[position].blurred_photo).placeholder(R.drawable.mat_ic_brinoria_matrimony_loading).into(this)
                lock_img.visibility = View.GONE
            } else {
                // Fallback for every other combination. An empty blurred_photo loads viewPhoto,
                // photoShow "0" loads blurred_photo plain, and anything else loads blurred_photo
                // with the circle. For example, is_photo_request "0", photoShow "1" and a
                // non-empty blurred_photo takes the last branch.
                if (match_list[position].blurred_photo == "") {
                    Picasso.get()
                        .load(match_list[position].viewPhoto).placeholder(R.drawable.mat_ic_brinoria_matrimony_loading).into(this)
                    lock_img.visibility = View.GONE
                } else if (match_list[position].photoShow== "0") {
                    Picasso.get()
                        .load(match_list[position].blurred_photo).placeholder(R.drawable.mat_ic_brinoria_matrimony_loading).into(this)
                        lock_img.visibility = View.GONE
                }
                else{
                    Picasso.get()
                        .load(match_list[position].blurred_photo).placeholder(R.drawable.mat_ic_brinoria_matrimony_loading).transform(CircleTransform(context))
                        .into(this)
                        lock_img.visibility = View.GONE
                }

            }
            // full profile view
            next_page.setOnClickListener {
                // Only the row index is passed as "pos". call_but below does exactly the same
                // thing, so both open the same screen.
                if (Mat_Utils.isNetworkAvailable(context)) {
                    val intent = Intent(context, Mat_See_full_view::class.java)
                    intent.putExtra("pos", position)
                    context.startActivity(intent)
                } else {
                    ToastHelper.showResourceMessage(context, R.string.internet_toast).show()
                }
            }
            call_but.setOnClickListener {
                if (Mat_Utils.isNetworkAvailable(context)) {
                    val intent = Intent(context, Mat_See_full_view::class.java)
                    intent.putExtra("pos", position)
                    context.startActivity(intent)
                } else {
                    ToastHelper.showResourceMessage(context, R.string.internet_toast).show()
                }
            }

            //favorites
            favirates.setOnClickListener {
                // Both favourite views are disabled until a dialog button, cancel or the request's
                // reply re-enables them, which blocks double submits. An already-favourited row
                // asks for confirmation first.
                if (Mat_Utils.isNetworkAvailable(context)) {
                favirates.isClickable = false
                line_favirotes.isClickable = false
                if (match_list[position].isfavorite == "1") {
                    val builderDialog = AlertDialog.Builder(context)
                    builderDialog.setMessage(context.resources.getString(R.string.do_unfav))


                    // The positive button is labelled "no" and only re-enables the views. The
                    // negative button, labelled "yes", sends "unfavorite".
                    builderDialog.setPositiveButton(context.resources.getString(R.string.no), DialogInterface.OnClickListener { _, _ ->
                        favirates.isClickable = true
                        line_favirotes.isClickable = true
                    })
                    builderDialog.setNegativeButton(context.resources.getString(R.string.yes), DialogInterface.OnClickListener { _, _ ->
                        Mat_Match_List_New.fav_interest(
                            context,
                            "unfavorite",
                            "fid",
                            match_list[position].id.toString(),
                            ""
                        ) { status ->
                            if (status == "success") {

                                match_list[position].isfavorite = "0"
                                // The redraw rebinds the row, which sets the empty heart and makes
                                // the views clickable again through setOnClickListener.
                                notifyDataChanged()
                            } else {
                                favirates.isClickable = true
                                line_favirotes.isClickable = true
                            }
                        }

                    })
                    builderDialog.setOnCancelListener { favirates.isClickable = true
                        line_favirotes.isClickable = true}

                    val alertDialog = builderDialog.create()
                    alertDialog.show()

                } else {
                    if (Mat_Utils.isNetworkAvailable(context)) {
                        Mat_Match_List_New.fav_interest(
                            context,
                            "favorite",
                            "fid",
                            match_list[position].id.toString(),
                            ""
                        ) { status ->
                            if (status == "success") {
                                // After the favourite is accepted, the note dialog opens for this
                                // id and the list is redrawn underneath it.
                                match_list[position].isfavorite = "1"
                                fav(match_list[position].id!!)
                                notifyDataChanged()
                            } else {
                                favirates.isClickable = true
                                line_favirotes.isClickable = true
                            }
                        }
                    } else {
                        ToastHelper.showResourceMessage(context, R.string.internet_toast).show()
                    }
                }
            } else {
                ToastHelper.showResourceMessage(context, R.string.internet_toast).show()
            }

        }
            // Same logic as the favirates listener. A change to one has to be copied to the other.
            line_favirotes.setOnClickListener {
                if (Mat_Utils.isNetworkAvailable(context)) {
                favirates.isClickable = false
                line_favirotes.isClickable = false
                if (match_list[position].isfavorite == "1") {
                    val builderDialog = AlertDialog.Builder(context)
                    builderDialog.setMessage(context.resources.getString(R.string.do_unfav))


                    builderDialog.setPositiveButton(context.resources.getString(R.string.no), DialogInterface.OnClickListener { _, _ ->
                        favirates.isClickable = true
                        line_favirotes.isClickable = true
                    })
                    builderDialog.setNegativeButton(context.resources.getString(R.string.yes), DialogInterface.OnClickListener { _, _ ->
                        Mat_Match_List_New.fav_interest(
                            context,
                            "unfavorite",
                            "fid",
                            match_list[position].id.toString(),
                            ""
                        ) { status ->
                            if (status == "success") {

                                match_list[position].isfavorite = "0"
                                notifyDataChanged()
                            } else {
                                favirates.isClickable = true
                                line_favirotes.isClickable = true
                            }
                        }

                    })
                    builderDialog.setOnCancelListener {
                        favirates.isClickable = true
                        line_favirotes.isClickable = true
                    }

                    val alertDialog = builderDialog.create()
                    alertDialog.show()

                } else {
                    if (Mat_Utils.isNetworkAvailable(context)) {
                        Mat_Match_List_New.fav_interest(
                            context,
                            "favorite",
                            "fid",
                            match_list[position].id.toString(),
                            ""
                        ) { status ->
                            if (status == "success") {
                                match_list[position].isfavorite = "1"
                                fav(match_list[position].id!!)
                                notifyDataChanged()
                            } else {
                                favirates.isClickable = true
                                line_favirotes.isClickable = true
                            }
                        }
                    } else {
                        ToastHelper.showResourceMessage(context, R.string.internet_toast).show()
                    }
                }
            } else {
                ToastHelper.showResourceMessage(context, R.string.internet_toast).show()
            }

        }
            //interest
            intrest.setOnClickListener {
                // Interest starts only when neither side has a request ("0" and "0"). A plan flag
                // of "1" on get_fragments[0] calls interest_fun. Otherwise the payment dialog
                // opens and the views are stored so interest() can replay the request. Every other
                // state opens the full profile. get_fragments[0] throws if that list is empty.
                if (match_list[position].isrequest == "0") {
                    if(match_list[position].user_intrest_request == "0") {

                        if (Mat_Match_List_New.get_fragments[0].plan_available == "1" || Mat_Match_List_New.get_fragments[0].livePlan == "1") {
                            interest_fun(line_intrest, intrest, txt_intrest, position, context)
                        } else {
                            Mat_Utils.pay_dia(context, "1")
                            one = line_intrest
                            two = intrest
                            three = txt_intrest
                            pos = position
                        }

                    }else{
                        if (Mat_Utils.isNetworkAvailable(context)) {
                            val intent = Intent(context, Mat_See_full_view::class.java)
                            intent.putExtra("pos", position)
                            context.startActivity(intent)
                        } else {
                            ToastHelper.showResourceMessage(context, R.string.internet_toast).show()
                        }
                    }
                } else {
                    if (Mat_Utils.isNetworkAvailable(context)) {
                        val intent = Intent(context, Mat_See_full_view::class.java)
                        intent.putExtra("pos", position)
                        context.startActivity(intent)
                    } else {
                        ToastHelper.showResourceMessage(context, R.string.internet_toast).show()
                    }
                }

            }
            // Mirrors the intrest listener, so edits must be applied to both.
            line_intrest.setOnClickListener {
                if (match_list[position].isrequest == "0") {
                    if(match_list[position].user_intrest_request == "0") {
                        if (Mat_Match_List_New.get_fragments[0].plan_available == "1" || Mat_Match_List_New.get_fragments[0].livePlan == "1") {
                            interest_fun(line_intrest, intrest, txt_intrest, position, context)
                        } else {
                            Mat_Utils.pay_dia(context, "1")
                            one = line_intrest
                            two = intrest
                            three = txt_intrest
                            pos = position
                        }

                    }else{
                        if (Mat_Utils.isNetworkAvailable(context)) {
                            val intent = Intent(context, Mat_See_full_view::class.java)
                            intent.putExtra("pos", position)
                            context.startActivity(intent)
                        } else {
                            ToastHelper.showResourceMessage(context, R.string.internet_toast).show()
                        }
                    }
                } else {
                    if (Mat_Utils.isNetworkAvailable(context)) {
                        val intent = Intent(context, Mat_See_full_view::class.java)
                        intent.putExtra("pos", position)
                        context.startActivity(intent)
                    } else {
                        ToastHelper.showResourceMessage(context, R.string.internet_toast).show()
                    }
                }

            }

        }
    }

    /**
     * Counts every row, loading rows included.
     */
    override fun getItemCount(): Int {
        return match_list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Fires when the last row is bound. For example, with 20 rows, binding position 19 calls
        // onLoadMore(loadmoreString) once. isLoading then blocks repeats until notifyDataChanged
        // or setMoreDataLoading(false).
        if (position >= itemCount - 1 && isMoreDataAvailable && !isLoading && loadMoreListener != null) {
            isLoading = true
            loadMoreListener!!.onLoadMore(loadmoreString)

        }
        // Only profile rows are bound; loading rows have nothing to fill. The view type is
        // recomputed here through getItemViewType.
        if (getItemViewType(position) == TYPE_MOVIE) (holder as MovieHolder).bindData(position)

    }


    /**
     * Inflates from the static context rather than from parent's. The TYPE_one branch and the
     * final fallback both produce the same loading layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val holder: RecyclerView.ViewHolder
        val keyte = LayoutInflater.from(context)

        if (viewType == TYPE_MOVIE) {
            val get = keyte.inflate(R.layout.mat_match_list_adapter,  parent, false)
            return MovieHolder(
                get
            )
        } else if (viewType == TYPE_one) {
            val get1 = keyte.inflate(R.layout.mat_item_loading,  parent, false)
            return LoadHolder(
                get1
            )
        }
        val get2 = keyte.inflate(R.layout.mat_item_loading,  parent, false)
        holder = LoadHolder(
            get2
        )
        return holder
    }

    /**
     * Passing null turns off load-more triggering in onBindViewHolder.
     */
    fun setLoadMoreListener(loadMoreListener: OnLoadMoreListener?) {
        this.loadMoreListener = loadMoreListener
    }

    /**
     * Static, so this changes paging for every adapter instance.
     */
    fun setMoreDataAvailable(moreDataAvailable: Boolean) {
        isMoreDataAvailable = moreDataAvailable
    }

    /**
     * Sets or clears the loading lock without redrawing, unlike notifyDataChanged.
     */
    fun setMoreDataLoading(moreDataLoading: Boolean) {
        isLoading = moreDataLoading
    }

    /**
     * Receives the current loadmoreString, which is "otherCaste" once a titled row has been bound.
     */
    interface OnLoadMoreListener {
        fun onLoadMore(loadmoreString: String)
    }

    /**
     * The next bind of a row with a non-empty showTitle replaces this value with "otherCaste".
     */
    fun setLoadMoreString(s: String) {
        loadmoreString = s
    }
}
