/*
 * Binds match profiles into a RecyclerView, drawing each ordinary row as a profile card and each
 * row whose viewType is 1 as a four-column grid of the first row's childList. onBindViewHolder
 * asks the load-more listener for the next page when the last row is bound, and notifyDataChanged
 * clears the shared loading flag after the page arrives. Card taps open a full view, show the
 * row's msg, or call Mat_Match_List_New.fav_interest, whose callback writes the new favorite, note
 * or request state back into the model. The companion's context, list and paging flags are shared
 * by every instance, and interest() replays an interest that the plan dialog held back, using
 * views stored on Mat_Matched_profile.
 */
package brinoria.matrimony_lib.adapter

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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.textfield.TextInputEditText
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import brinoria.matrimony_lib.Activity.Mat_Intrest_Activity
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Activity.Mat_Match_full_view
import brinoria.matrimony_lib.Activity.Mat_See_all_List
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile
import brinoria.matrimony_lib.Fragments.Mat_See_profile
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Get_Match_Profiles
import brinoria.matrimony_lib.R
import app.toast.ToastHelper
import transform.CircleTransform

/**
 * Adapter for the match list (and the dashboard's rows). Its holders read its own list; the
 * companion keeps a context and a list for the static helpers: those of the adapter constructed
 * last, or of the adapter whose card's interest was tapped last.
 */
class Mat_Match_Adapter(context: Context, private val match_list: List<Mat_Get_Match_Profiles>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type of a profile card; getItemViewType returns it for every row whose viewType is not
     * 1.
     */
    private var TYPE_MOVIE = 0

    /**
     * Called at most once per pending page from onBindViewHolder; while it is null, binding the
     * last row requests nothing.
     */
    private var loadMoreListener: OnLoadMoreListener? = null

    /**
     * Starts true and stays false once getItemViewType meets a row of viewType 1; after that,
     * MovieHolder.bindData shows the section header above position 1.
     */
    private var insideboolval = true

    /**
     * Passed to onLoadMore. It is set by setLoadMoreString and is also switched to "otherCaste"
     * whenever a card with a non-empty showTitle is bound.
     */
    private var loadmoreString = ""
    /**
     * The holders read the viewed-profile ids from it and the see-all tap writes to it.
     */
    private var sp: Mat_SharedPreference = Mat_SharedPreference()

    init {
        // Stored on the companion so the static fav, interest and interest_fun can reach them.
        Companion.context = context
        Companion.match_list = match_list
    }

    /**
     * Returns 1 for rows whose viewType is 1 and TYPE_MOVIE for all others. On a type-1 row it
     * also clears insideboolval, and because onBindViewHolder calls it too, the flag is cleared no
     * later than that row's own bind.
     */
    override fun getItemViewType(position: Int): Int {
        var viewtype = TYPE_MOVIE
        if (match_list[position].viewType == 1) {
            viewtype = 1
            insideboolval = false
        }
        return viewtype
    }

    /**
     * Used after a page has been added: it redraws every row and clears the shared isLoading, so
     * the next bind of the last row can ask for more.
     */
    fun notifyDataChanged() {
        notifyDataSetChanged()
        isLoading = false
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Paging trigger: the last row is bound, more data is available and no request is pending.
        // Example: with 20 rows, binding position 19 sets isLoading and calls onLoadMore once.
        // Later binds of row 19 are ignored until notifyDataChanged or setMoreDataLoading(false)
        // clears the flag.
        if (position >= itemCount - 1 && isMoreDataAvailable && !isLoading) {
            if (null != loadMoreListener) {
                // Set before the call, so a rebind during the request does not fire a second one.
                isLoading = true
                loadMoreListener!!.onLoadMore(loadmoreString)
            }
        }

        // The casts hold because onCreateViewHolder picked the holder class from the same view
        // type.
        if (getItemViewType(position) == TYPE_MOVIE) {
            (holder as MovieHolder).bindData(position)
        } else if (getItemViewType(position) == 1) {
            (holder as LoadHolder).bindData(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The constructor's context is not a property, so this method and every holder use
        // Companion.context.
        val inflater = LayoutInflater.from(context)
        val viewHolder: RecyclerView.ViewHolder = if (viewType == TYPE_MOVIE) {
            val v = inflater.inflate(R.layout.mat_match_list_adapter, parent, false)
            MovieHolder(v)
        } else if (viewType == 1) {
            val v = inflater.inflate(R.layout.mat_parent_recyclerview_items, parent, false)
            LoadHolder(v)
        } else {
            // Any other view type gets the loading layout, which is also bound by LoadHolder.
            val v = inflater.inflate(R.layout.mat_item_loading, parent, false)
            LoadHolder(v)
        }
        return viewHolder
    }

    /**
     * The next onLoadMore call receives this value, unless a titled card has since replaced it.
     */
    fun setLoadMoreString(value: String) {
        loadmoreString = value
    }

    override fun getItemCount(): Int {
        return match_list.size
    }

    fun setLoadMoreListener(loadMoreListener: OnLoadMoreListener?) {
        this.loadMoreListener = loadMoreListener
    }

    /**
     * Writes the companion flag, so it affects every adapter instance; false stops further
     * load-more calls.
     */
    fun setMoreDataAvailable(moreDataAvailable: Boolean) {
        isMoreDataAvailable = moreDataAvailable
    }

    /**
     * Also writes the shared companion flag; passing false lets the next bind of the last row ask
     * again.
     */
    fun setMoreDataLoading(isLoading: Boolean) {
        Companion.isLoading = isLoading
    }

    /**
     * Receives loadmoreString each time the last row is bound while paging is open and no request
     * is pending.
     */
    interface OnLoadMoreListener {
        fun onLoadMore(value: String)
    }

    /**
     * Profile card holder. It is also the Picasso Target for its own photo, so each load reports
     * to this holder's circularImageView.
     */
    inner class MovieHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Target {
        var intrest: TextView = itemView.findViewById(R.id.intrest)
        var favirates: TextView = itemView.findViewById(R.id.favirotes)
        var line_favirotes: LinearLayout = itemView.findViewById(R.id.line_favirotes)
        var line_intrest: LinearLayout = itemView.findViewById(R.id.line_intrest)
        var pro_id: TextView = itemView.findViewById(R.id.profile_id)
        var tv_name: TextView = itemView.findViewById(R.id.profile_name)
        var tv_details: TextView = itemView.findViewById(R.id.profile_details)
        var circularImageView: LottieAnimationView = itemView.findViewById(R.id.profile_image)
        var next_page: RelativeLayout = itemView.findViewById(R.id.next_page_one)
        var line_notes: LinearLayout = itemView.findViewById(R.id.line_notes)
        var line_notes_one: TextView = itemView.findViewById(R.id.line_notes_one)
        var line_premium: LinearLayout = itemView.findViewById(R.id.line_premium)
        var txt_intrest: TextView = itemView.findViewById(R.id.txt_intrest)
        var txt_favorite: TextView = itemView.findViewById(R.id.txt_favorite)
        /**
         * These nine views have no initialisers here; the init block further down looks them up.
         */
        var line_viewed: LinearLayout
        var line_id_verify: LinearLayout
        var card_profile: CardView
        var card_profile_title: CardView
        var call_but: LinearLayout
        var tit: TextView
        var line_full: LinearLayout
        var line_more: LinearLayout
        var lock_img: TextView

        /** The Matches tab's full view pages through that tab's list; a card of another list (a dashboard row) opens its own profile by id. */
        fun full_view(position: Int): Intent = if (match_list === Mat_Matched_profile.get_match_profiles) Intent(context, Mat_Match_full_view::class.java)
            else Intent(context, Mat_Intrest_Activity::class.java).putExtra("user_id", match_list[position].id).putExtra("via", "two")

        /**
         * Redraws the whole card from match_list[position] and reattaches every click listener,
         * each of which captures position. A change to one row's model shows only after
         * notifyItemChanged makes this run again.
         */
        fun bindData(position: Int) {
            // A card with an empty showTitle hides the section header, except at position 1 once a
            // child-list row has been seen. Example: for [childRow, card, card], row 0 clears
            // insideboolval and row 1 gets headTitle as its header.
            if (match_list[position].showTitle == "") {
                card_profile_title.visibility = View.GONE
                card_profile.visibility = View.VISIBLE
                if (position == 1 && !insideboolval == true) {
                    card_profile_title.visibility = View.VISIBLE
                    tit.text = match_list[position].headTitle
                } else {
                    card_profile_title.visibility = View.GONE
                }
            } else {
                // A titled card switches the load-more key, so later pages are requested with
                // "otherCaste" instead of the value from setLoadMoreString.
                loadmoreString = "otherCaste"
                card_profile_title.visibility = View.VISIBLE
                card_profile.visibility = View.VISIBLE
                tit.text = match_list[position].headTitle
            }

            card_profile.visibility = View.VISIBLE
            tv_name.text = match_list[position].viewName
            pro_id.text = match_list[position].viewId
            tv_details.text = match_list[position].viewText


            /*favorite icon*/
            if (match_list[position].isfavorite != null) {
                // Only "1" draws the filled heart; "0", any other text and null all show the empty
                // heart with the plain label.
                if (match_list[position].isfavorite.equals("1")) {
                    favirates.setBackgroundResource(R.drawable.mat_ic_fave_heart)
                    txt_favorite.setText(R.string.favorite_send)
                } else {
                    txt_favorite.setText(R.string.favorite)
                    favirates.setBackgroundResource(R.drawable.mat_ic_heart)
                }
            } else {
                txt_favorite.setText(R.string.favorite)
                favirates.setBackgroundResource(R.drawable.mat_ic_heart)
            }


            /*interest icon*/

            if (match_list[position].isrequest.equals("0")) {
                // Outgoing request state: "0" is the plain star, and "1" to "3" use the filled
                // star with the sent, accepted or declined label.
                intrest.setBackgroundResource(R.drawable.mat_ic_star)
                txt_intrest.setText(R.string.interested)
            } else if (match_list[position].isrequest.equals("1")) {
                intrest.setBackgroundResource(R.drawable.mat_ic_fav_star)
                txt_intrest.setText(R.string.interest_sent)
            } else if (match_list[position].isrequest.equals("2")) {
                intrest.setBackgroundResource(R.drawable.mat_ic_fav_star)
                txt_intrest.setText(R.string.interested_accept)
            } else if (match_list[position].isrequest.equals("3")) {
                intrest.setBackgroundResource(R.drawable.mat_ic_fav_star)
                txt_intrest.setText(R.string.interested_decline)
            }

            // This block runs after the isrequest block, so the other side's request state wins.
            // Example: isrequest "1" with userIntrestRequest "2" ends on interested_accept, while
            // userIntrestRequest "0" leaves the interest_sent label.
            if (match_list[position].userIntrestRequest.equals("1")) {
                txt_intrest.setText(R.string.interest_received)
                intrest.setBackgroundResource(R.drawable.mat_ic_fav_star)
            } else if (match_list[position].userIntrestRequest.equals("3")) {
                txt_intrest.setText(R.string.interested_decline)
                intrest.setBackgroundResource(R.drawable.mat_ic_fav_star)
            } else if (match_list[position].userIntrestRequest.equals("2")) {
                txt_intrest.setText(R.string.interested_accept)
                intrest.setBackgroundResource(R.drawable.mat_ic_fav_star)
            }


            // Premium cards show the premium badge and their own card colour. Every other value
            // resets both, because recycled holders may still carry a premium look.
            if (match_list[position].isPremium.equals("1")) {
                line_premium.visibility = View.VISIBLE
                card_profile.setCardBackgroundColor(Color.parseColor("#FFEBC2"))
            } else {
                line_premium.visibility = View.GONE
                card_profile.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
            }

            // The id-verified badge shows only when isvaddress is "1".
            if (match_list[position].isvaddress.equals("1")) {
                line_id_verify.visibility = View.VISIBLE
            } else {
                line_id_verify.visibility = View.GONE
            }

            // The viewed state is recomputed from the comma-separated id list in preferences and
            // written back into the model. The commas on both sides stop partial matches: with
            // ",5,12," stored, id "12" is found but id "2" is not. The !! expects the preference
            // to hold a string, and a row with a null id keeps its existing viewed value.
            if (match_list[position].id != null) {
                val profile_viewed_by_me: String = sp.getString(context, "profile_viewed_by_me")!!
                val id = match_list[position].id!!
                if (profile_viewed_by_me.contains(
                        "," + id + ",", false
                    )
                ) match_list[position].viewed = "1" else match_list[position].viewed = "0"
            }

            // A viewed profile shows line_viewed and line_full and hides the line_more link; an
            // unviewed one shows only line_more.
            if (match_list[position].viewed.equals("1")) {
                line_viewed.visibility = View.VISIBLE
                line_full.visibility = View.VISIBLE
                line_more.visibility = View.GONE
            } else {
                line_viewed.visibility = View.GONE
                line_full.visibility = View.GONE
                line_more.visibility = View.VISIBLE
            }

            /*Fav Notes*/
            if (match_list[position].favNotes != null) {
                // An empty note hides the notes link, while a non-empty note and a null note both
                // show it.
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
            // Shows the note in a read-only dialog. Its buttonContinue, relabelled edit, opens a
            // second dialog for changing the note.
            line_notes.setOnClickListener {
                val dialog = Dialog(context)
                dialog.setContentView(R.layout.mat_in_active)
                dialog.setCanceledOnTouchOutside(false)
                val message = dialog.findViewById<TextView>(R.id.message)
                val buttonedit = dialog.findViewById<TextView>(R.id.buttonedit_one)
                val note_title = dialog.findViewById<TextView>(R.id.note_title)
                val card_close: CardView = dialog.findViewById(R.id.card_close)
                val buttonContinue = dialog.findViewById<TextView>(R.id.buttonContinue)
                card_close.visibility = View.VISIBLE
                note_title.setText(R.string.notes)
                buttonContinue.setText(R.string.edit)
                message.text = match_list[position].favNotes
                // buttonedit_one only closes the first dialog.
                buttonedit.setOnClickListener { dialog.dismiss() }
                buttonContinue.setOnClickListener {
                    dialog.dismiss()
                    val notesDialog = Dialog(context)
                    notesDialog.setContentView(R.layout.mat_fav_notes)
                    notesDialog.setCanceledOnTouchOutside(false)
                    val saveButton = notesDialog.findViewById<TextView>(R.id.buttonContinue)
                    val cancelButton = notesDialog.findViewById<TextView>(R.id.buttonedit_one)
                    val edt_about: TextInputEditText = notesDialog.findViewById(R.id.edt_about)
                    edt_about.setHint(R.string.write_note)
                    // The editor opens with the current note filled in and the cursor at its end;
                    // a null note gives an empty field and selection 0.
                    edt_about.setText(match_list[position].favNotes)
                    val favNotes = match_list[position].favNotes ?: ""
                    edt_about.setSelection(favNotes.length)
                    cancelButton.setOnClickListener { notesDialog.dismiss() }
                    saveButton.setOnClickListener {
                        // A note made only of characters up to and including space is trimmed to
                        // nothing and refused with the enter_note toast.
                        if (edt_about.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                            if (Mat_Utils.isNetworkAvailable(context)) {
                                val id = match_list[position].id!!
                                // The note is saved by sending a favorite again, this time with
                                // the text. In the callback the model takes the new text and
                                // notifyItemChanged rebinds the card.
                                Mat_Match_List_New.fav_interest(
                                    context, "favorite", "fid", id, edt_about.text.toString()
                                ) { _ ->
                                    match_list[position].favNotes = edt_about.text.toString()
                                    notesDialog.dismiss()
                                    notifyItemChanged(position)
                                }
                            } else {
                                ToastHelper.makeToast(context, R.string.internet_toast).show()
                            }
                        } else {
                            ToastHelper.makeToast(context, R.string.enter_note).show()
                        }
                    }
                    notesDialog.show()
                }
                dialog.show()
            }

            // Photo choice: the else-if chain belongs to the inner if, so when is_photo_request or
            // photoShow is null no photo is requested at all. Otherwise blurred_photo is loaded,
            // except when no earlier pair matched and blurred_photo is an empty string, which
            // loads viewPhoto instead. Example: "2" with photoShow "0" loads blurred_photo without
            // CircleTransform, and "0" with photoShow "1" and an empty blurred_photo loads
            // viewPhoto.
            if (match_list[position].is_photo_request != null && match_list[position].photoShow != null) if (match_list[position].is_photo_request.equals(
                    "1"
                ) && match_list[position].photoShow == "1"
            ) {
                Picasso.get().load(match_list[position].blurred_photo)
                    .transform(CircleTransform(context)).into(this)
                lock_img.visibility = View.GONE
            } else if (match_list[position].is_photo_request
                    .equals("3") && match_list[position].photoShow == "1"
            ) {
                Picasso.get().load(match_list[position].blurred_photo)
                    .transform(CircleTransform(context)).into(this)
                lock_img.visibility = View.GONE
            } else if (match_list[position].is_photo_request
                    .equals("3") && match_list[position].photoShow == "0"
            ) {
                Picasso.get().load(match_list[position].blurred_photo)
                    .transform(CircleTransform(context)).into(this)
                lock_img.visibility = View.GONE
            } else if (match_list[position].is_photo_request
                    .equals("2") && match_list[position].photoShow == "1"
            ) {
                Picasso.get().load(match_list[position].blurred_photo).into(this)
                lock_img.visibility = View.GONE
            } else if (match_list[position].is_photo_request
                    .equals("2") && match_list[position].photoShow == "0"
            ) {
                Picasso.get().load(match_list[position].blurred_photo).into(this)
                lock_img.visibility = View.GONE
            } else if (match_list[position].blurred_photo == "") {
                Picasso.get().load(match_list[position].viewPhoto).into(this)
                lock_img.visibility = View.GONE
            } else if (match_list[position].photoShow == "0") {
                Picasso.get().load(match_list[position].blurred_photo).into(this)
                lock_img.visibility = View.GONE
            } else {
                // Remaining cases load the blurred photo circle-transformed. Example:
                // is_photo_request "0" with photoShow "1" and a non-empty blurred_photo. Every
                // path hides lock_img.
                Picasso.get().load(match_list[position].blurred_photo)
                    .transform(CircleTransform(context)).into(this)
                lock_img.visibility = View.GONE
            }

            // line_more, next_page and call_but share this flow. When acStatus is
            // "not_verify_allow", the tap only shows the row's msg in an alert. Otherwise, if the
            // device is online, it starts full_view(position) with the adjusted pos extra.
            // Example: with a child-list row at index 0, tapping position 3 sends pos 2, while a
            // dashboard intent still takes user_id from position 3.
            line_more.setOnClickListener {
                if (match_list[position].acStatus != "not_verify_allow") {
                    if (Mat_Utils.isNetworkAvailable(context)) {
                        var pos = position
                        // The first row holds the child list, so the full view index is one lower
                        if (match_list[0].childList.size >= 1) {
                            pos--
                        }
                        val intent = full_view(position)
                        intent.putExtra("pos", pos)
                        context.startActivity(intent)
                    } else {
                        ToastHelper.makeToast(context, R.string.internet_toast).show()
                    }
                } else {
                    val builder = AlertDialog.Builder(context)
                    builder.setMessage(match_list[position].msg)
                    builder.setPositiveButton(context.resources.getString(R.string.ok)) { _, _ -> }
                    builder.create().show()
                }
            }
            // Same flow as line_more, for the card body.
            next_page.setOnClickListener {
                if (match_list[position].acStatus != "not_verify_allow") {
                    if (Mat_Utils.isNetworkAvailable(context)) {
                        var pos = position
                        // The first row holds the child list, so the full view index is one lower
                        if (match_list[0].childList.size >= 1) {
                            pos--
                        }
                        val intent = full_view(position)
                        intent.putExtra("pos", pos)
                        context.startActivity(intent)
                    } else {
                        ToastHelper.makeToast(context, R.string.internet_toast).show()
                    }
                } else {
                    val builder = AlertDialog.Builder(context)
                    builder.setMessage(match_list[position].msg)
                    builder.setPositiveButton(context.resources.getString(R.string.ok)) { _, _ -> }
                    builder.create().show()
                }
            }
            // Same flow as line_more, for the call button.
            call_but.setOnClickListener {
                if (match_list[position].acStatus != "not_verify_allow") {
                    if (Mat_Utils.isNetworkAvailable(context)) {
                        var pos = position
                        // The first row holds the child list, so the full view index is one lower
                        if (match_list[0].childList.size >= 1) {
                            pos--
                        }
                        val intent = full_view(position)
                        intent.putExtra("pos", pos)
                        context.startActivity(intent)
                    } else {
                        ToastHelper.makeToast(context, R.string.internet_toast).show()
                    }
                } else {
                    val builder = AlertDialog.Builder(context)
                    builder.setMessage(match_list[position].msg)
                    builder.setPositiveButton(context.resources.getString(R.string.ok)) { _, _ -> }
                    builder.create().show()
                }
            }
            // Favorite toggle; the heart icon's handler below repeats it. Both views are made
            // unclickable first and become clickable again only on a dialog answer, a cancel or
            // the fav_interest callback, so a second tap sends nothing while a request is pending.
            line_favirotes.setOnClickListener {
                if (match_list[position].acStatus != "not_verify_allow") {
                    if (Mat_Utils.isNetworkAvailable(context)) {
                        favirates.isClickable = false
                        line_favirotes.isClickable = false
                        if (match_list[position].isfavorite == "1") {
                            val builder = AlertDialog.Builder(context)
                            builder.setMessage(context.resources.getString(R.string.do_unfav))
                            // The positive button is labelled no and only re-enables the views;
                            // the negative button, labelled yes, sends the unfavorite.
                            builder.setPositiveButton(context.resources.getString(R.string.no)) { _, _ ->
                                favirates.isClickable = true
                                line_favirotes.isClickable = true
                            }
                            builder.setNegativeButton(context.resources.getString(R.string.yes)) { _, _ ->
                                Mat_Match_List_New.fav_interest(
                                    context, "unfavorite", "fid", match_list[position].id!!, ""
                                ) { _ ->
                                    match_list[position].isfavorite = "0"
                                    favirates.isClickable = true
                                    line_favirotes.isClickable = true
                                    notifyItemChanged(position)
                                }
                            }
                            builder.setOnCancelListener(object : DialogInterface.OnCancelListener {
                                override fun onCancel(dialog: DialogInterface?) {
                                    favirates.isClickable = true
                                    line_favirotes.isClickable = true
                                }
                            })
                            builder.create().show()
                        } else {
                            // Adding a favorite needs no confirmation. The callback sets
                            // isfavorite to "1" and rebinds the card, which fills the heart.
                            if (Mat_Utils.isNetworkAvailable(context)) {
                                Mat_Match_List_New.fav_interest(
                                    context, "favorite", "fid", match_list[position].id!!, ""
                                ) { _ ->
                                    match_list[position].isfavorite = "1"
                                    favirates.isClickable = true
                                    line_favirotes.isClickable = true
                                    notifyItemChanged(position)
                                }
                            } else {
                                ToastHelper.makeToast(context, R.string.internet_toast).show()
                            }
                        }
                    } else {
                        ToastHelper.makeToast(context, R.string.internet_toast).show()
                    }
                } else {
                    val builder = AlertDialog.Builder(context)
                    builder.setMessage(match_list[position].msg)
                    builder.setPositiveButton(context.resources.getString(R.string.ok)) { _, _ -> }
                    builder.create().show()
                }
            }
            // Same handler as line_favirotes, for taps on the heart icon itself.
            favirates.setOnClickListener {
                if (match_list[position].acStatus != "not_verify_allow") {
                    if (Mat_Utils.isNetworkAvailable(context)) {
                        favirates.isClickable = false
                        line_favirotes.isClickable = false
                        if (match_list[position].isfavorite == "1") {
                            val builder = AlertDialog.Builder(context)
                            builder.setMessage(context.resources.getString(R.string.do_unfav))
                            builder.setPositiveButton(context.resources.getString(R.string.no)) { _, _ ->
                                favirates.isClickable = true
                                line_favirotes.isClickable = true
                            }
                            builder.setNegativeButton(context.resources.getString(R.string.yes)) { _, _ ->
                                Mat_Match_List_New.fav_interest(
                                    context, "unfavorite", "fid", match_list[position].id!!, ""
                                ) { _ ->
                                    match_list[position].isfavorite = "0"
                                    favirates.isClickable = true
                                    line_favirotes.isClickable = true
                                    notifyItemChanged(position)
                                }
                            }
                            builder.setOnCancelListener(object : DialogInterface.OnCancelListener {
                                override fun onCancel(dialog: DialogInterface?) {
                                    favirates.isClickable = true
                                    line_favirotes.isClickable = true
                                }
                            })
                            builder.create().show()
                        } else {
                            if (Mat_Utils.isNetworkAvailable(context)) {
                                Mat_Match_List_New.fav_interest(
                                    context, "favorite", "fid", match_list[position].id!!, ""
                                ) { _ ->
                                    match_list[position].isfavorite = "1"
                                    favirates.isClickable = true
                                    line_favirotes.isClickable = true
                                    notifyItemChanged(position)
                                }
                            } else {
                                ToastHelper.makeToast(context, R.string.internet_toast).show()
                            }
                        }
                    } else {
                        ToastHelper.makeToast(context, R.string.internet_toast).show()
                    }
                } else {
                    val builder = AlertDialog.Builder(context)
                    builder.setMessage(match_list[position].msg)
                    builder.setPositiveButton(context.resources.getString(R.string.ok)) { _, _ -> }
                    builder.create().show()
                }
            }
            // Interest button. A tap tries to send only when neither side has requested, that is
            // when isrequest and userIntrestRequest are both "0"; any other state opens the full
            // view as line_more does. Sending also needs plan_available or livePlan of the first
            // fragment to be "1". Without that, the payment dialog opens and the card's views and
            // position are kept on Mat_Matched_profile for interest() to use.
            line_intrest.setOnClickListener {
                // the static interest helpers read the companion's list: this card's list
                Companion.match_list = match_list
                if (match_list[position].acStatus != "not_verify_allow") {
                    if (match_list[position].isrequest == "0" && match_list[position].userIntrestRequest == "0") {
                        if (Mat_Match_List_New.get_fragments[0].plan_available != "1"
                            && Mat_Match_List_New.get_fragments[0].livePlan != "1"
                        ) {
                            Mat_Utils.pay_dia(context, "1")
                            // Remembered so the interest can be sent after the plan dialog
                            Mat_Matched_profile.one = line_intrest
                            Mat_Matched_profile.two = intrest
                            Mat_Matched_profile.three = txt_intrest
                            Mat_Matched_profile.pos = position
                        } else {
                            interest_fun(line_intrest, intrest, txt_intrest, position, context)
                        }
                    } else {
                        if (Mat_Utils.isNetworkAvailable(context)) {
                            var pos = position
                            // The first row holds the child list, so the full view index is one lower
                            if (match_list[0].childList.size >= 1) {
                                pos--
                            }
                            val intent = full_view(position)
                            intent.putExtra("pos", pos)
                            context.startActivity(intent)
                        } else {
                            ToastHelper.makeToast(context, R.string.internet_toast).show()
                        }
                    }
                } else {
                    val builder = AlertDialog.Builder(context)
                    builder.setMessage(match_list[position].msg)
                    builder.setPositiveButton(context.resources.getString(R.string.ok)) { _, _ -> }
                    builder.create().show()
                }
            }
            // Same flow as line_intrest, for the star icon.
            intrest.setOnClickListener {
                Companion.match_list = match_list
                if (match_list[position].acStatus != "not_verify_allow") {
                    if (match_list[position].isrequest == "0" && match_list[position].userIntrestRequest == "0") {
                        if (Mat_Match_List_New.get_fragments[0].plan_available != "1"
                            && Mat_Match_List_New.get_fragments[0].livePlan != "1"
                        ) {
                            Mat_Utils.pay_dia(context, "1")
                            // Remembered so the interest can be sent after the plan dialog
                            Mat_Matched_profile.one = line_intrest
                            Mat_Matched_profile.two = intrest
                            Mat_Matched_profile.three = txt_intrest
                            Mat_Matched_profile.pos = position
                        } else {
                            interest_fun(line_intrest, intrest, txt_intrest, position, context)
                        }
                    } else {
                        if (Mat_Utils.isNetworkAvailable(context)) {
                            var pos = position
                            // The first row holds the child list, so the full view index is one lower
                            if (match_list[0].childList.size >= 1) {
                                pos--
                            }
                            val intent = full_view(position)
                            intent.putExtra("pos", pos)
                            context.startActivity(intent)
                        } else {
                            ToastHelper.makeToast(context, R.string.internet_toast).show()
                        }
                    }
                } else {
                    val builder = AlertDialog.Builder(context)
                    builder.setMessage(match_list[position].msg)
                    builder.setPositiveButton(context.resources.getString(R.string.ok)) { _, _ -> }
                    builder.create().show()
                }
            }
        }

        /**
         * Runs after the property initialisers above it and looks up the views that were declared
         * without one.
         */
        init {
            line_viewed = itemView.findViewById(R.id.line_viewed)
            line_id_verify = itemView.findViewById(R.id.line_id_verify)
            card_profile = itemView.findViewById(R.id.card_profile)
            card_profile_title = itemView.findViewById(R.id.card_profile_title)
            call_but = itemView.findViewById(R.id.call_but)
            tit = itemView.findViewById(R.id.tit)
            line_full = itemView.findViewById(R.id.line_full)
            line_more = itemView.findViewById(R.id.line_more)
            lock_img = itemView.findViewById(R.id.lock_img)
        }

        /**
         * Every loaded photo passes through Mat_Utils.getCircularBitmap, whether or not the
         * request applied CircleTransform.
         */
        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            circularImageView.setImageBitmap(Mat_Utils.getCircularBitmap(bitmap))
        }

        /**
         * A failed load changes nothing, so the loading animation set in onPrepareLoad stays on
         * screen.
         */
        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
        }

        /**
         * Shown while Picasso fetches the photo; onBitmapLoaded replaces it with the bitmap.
         */
        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            circularImageView.setAnimation(R.raw.mat_pic_loading)
        }
    }


    /**
     * Inner, so it reads its adapter's list. Whatever position it is bound at, it always shows
     * match_list[0].childList and needs that list to be non-empty for childList[0].
     */
    inner class LoadHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var Movie_category: TextView = itemView.findViewById(R.id.Movie_category)
        var recycle: RecyclerView = itemView.findViewById(R.id.Child_RV)
        var line_viewed: LinearLayout = itemView.findViewById(R.id.line_viewed)


        /**
         * Builds a new four-column grid and a new Mat_Request_Adapter on every bind; the position
         * argument is not read.
         */
        fun bindData(position: Int) {
            val layoutManager = GridLayoutManager(context, 4)
            recycle.layoutManager = layoutManager
            val childList = match_list[0].childList
            val adapter = Mat_Request_Adapter(context, childList)
            recycle.adapter = adapter

            Movie_category.text = match_list[0].childList[0].headTitle

            // See-all clears Mat_See_profile.sort_id and the stored Fragmentid, then opens
            // Mat_See_all_List with type "3" and the first child's headTitle as its title.
            line_viewed.setOnClickListener {
                Mat_See_profile.sort_id = ""
                sp.putString(context, "Fragmentid", "")
                val intent = Intent(context, Mat_See_all_List::class.java)
                intent.putExtra("type", "3")
                intent.putExtra("title", match_list[0].childList[0].headTitle)
                intent.putExtra("main", "")
                intent.putExtra("action", "")
                context.startActivity(intent)
            }
        }

    }

    /**
     * Shared by all instances and by the static helpers below, so it holds only one adapter's
     * state (see the class comment).
     */
    companion object {
        /**
         * Set by each adapter's init. Reading it before any adapter has been constructed throws
         * UninitializedPropertyAccessException.
         */
        lateinit var context: Context

        /**
         * Written by init and by each interest tap; fav, interest and interest_fun look up rows in
         * it by position.
         */
        lateinit var match_list: List<Mat_Get_Match_Profiles>
        val sp = Mat_SharedPreference()
        /**
         * Shared by every adapter instance: a page request pending in one adapter blocks load-more
         * in all of them until the flag is cleared.
         */
        var isLoading = false
        /**
         * Also shared: once any adapter sets it to false, none asks for more until it is set to
         * true again.
         */
        var isMoreDataAvailable = true
        /**
         * Opens the note editor for adding the profile with id fav, found at pos in the companion
         * list, as a favorite; fav must be non-null. On success the model takes the note and
         * isfavorite "1", but nothing notifies the adapter, so the row shows the change only when
         * it is next bound.
         */
        fun fav(fav: String?, pos: Int) {
            val dialog = Dialog(context)
            dialog.setContentView(R.layout.mat_fav_notes)
            dialog.setCanceledOnTouchOutside(false)
            val buttoncancel =
                dialog.findViewById<TextView>(R.id.buttonContinue)
            val edt_about: TextInputEditText =
                dialog.findViewById(R.id.edt_about)

            val buttonedit =
                dialog.findViewById<TextView>(R.id.buttonedit_one)


            edt_about.setHint(R.string.write_note)
            buttonedit.setOnClickListener { dialog.dismiss() }
            // Here buttonContinue saves and buttonedit_one closes; blank notes are refused in the
            // same way as in the card's note editor.
            buttoncancel.setOnClickListener {
                if (edt_about.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                    if (Mat_Utils.isNetworkAvailable(context)) {
                        Mat_Match_List_New.fav_interest(
                            context, "favorite", "fid", fav!!, edt_about.text.toString()
                        ) { _ ->
                            match_list[pos].favNotes = edt_about.text.toString()
                            match_list[pos].isfavorite = "1"
                            dialog.dismiss()
                        }
                    } else {
                        ToastHelper.makeToast(context, R.string.internet_toast).show()
                    }
                } else {
                    ToastHelper.makeToast(context, R.string.enter_note).show()
                }
            }
            dialog.show()
        }

        @JvmStatic
        fun interest() {
            if (Mat_Matched_profile.one != null) {
                interest_fun(Mat_Matched_profile.one, Mat_Matched_profile.two, Mat_Matched_profile.three, Mat_Matched_profile.pos, context)
            }
        }

        /**
         * Asks for confirmation and then sends an interest request for match_list[pos]. The
         * arguments are stored on Mat_Matched_profile first, so a later interest() call repeats
         * the same card. Both views are disabled during the exchange and enabled again by no, by a
         * cancel or by the request callback. It acts only when userIntrestRequest is "0", and it
         * needs txt to be a TextView and context to be non-null.
         */
        fun interest_fun(
            main: View, view: View, txt: View, pos: Int, context: Context?
        ) {
            Mat_Matched_profile.one = main
            Mat_Matched_profile.two = view
            Mat_Matched_profile.three = txt
            Mat_Matched_profile.pos = pos
            if (Mat_Utils.isNetworkAvailable(
                    context
                )
            ) {
                view.isClickable = false
                main.isClickable = false
                if (match_list[pos].userIntrestRequest.equals("0")) {
                    if (Mat_Utils.isNetworkAvailable(
                            context
                        )
                    ) {
                        val se_un_intr =
                            AlertDialog.Builder(
                                context!!
                            )
                        se_un_intr.setTitle(context.resources.getString(R.string.please_con))
                        se_un_intr.setMessage(context.resources.getString(R.string.interest_msg))

                        // On success the model takes isrequest "1" and the views are updated
                        // directly, because this companion code holds no adapter to call
                        // notifyItemChanged on.
                        se_un_intr.setPositiveButton(R.string.yes) { _, _ ->
                            Mat_Match_List_New.fav_interest(
                                context, "request", "rid", match_list[pos].id!!, ""
                            ) { _ ->
                                match_list[pos].isrequest = "1"
                                view.setBackgroundResource(R.drawable.mat_ic_fav_star)
                                (txt as TextView).setText(R.string.interest_sent)
                                view.isClickable = true
                                main.isClickable = true
                            }
                        }
                        se_un_intr.setNegativeButton(R.string.no) { _, _ ->
                            view.isClickable = true
                            main.isClickable = true
                        }
                        se_un_intr.setOnCancelListener {
                            view.isClickable = true
                            main.isClickable = true
                        }
                        val alertDialog = se_un_intr.create()
                        alertDialog.show()
                    } else {
                        ToastHelper.makeToast(
                            context!!, R.string.internet_toast
                        ).show()
                    }
                }
            } else {
                ToastHelper.makeToast(
                    context!!, R.string.internet_toast
                ).show()
            }
        }
    }

}
