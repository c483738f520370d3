/*
 * Fills a RecyclerView with filtered matrimony profile cards and shows a loading row for any entry
 * whose status is not "success". When the last row is bound, it asks a listener for the next page.
 * The adapter keeps its Context, profile list, paging flags and a pending interest target in the
 * companion object, so the holders, the static helpers and outside callers all read the state of
 * the most recently built adapter. Each bound card wires taps for favorite, notes, interest and
 * the full profile view; those taps call Mat_Match_List_New.fav_interest and, on a "success"
 * reply, update both the card's views and the same shared model object.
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
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.textfield.TextInputEditText
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import brinoria.matrimony_lib.Activity.Mat_Filter_full_view
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Get_Filter_Profiles
import brinoria.matrimony_lib.R
import app.toast.ToastHelper
import transform.CircleTransform

/**
 * The constructor arguments are not kept as instance fields; init copies them into the companion.
 * Creating a second adapter therefore points every existing adapter and its holders at the new
 * list and Context.
 */
class Mat_Filter_Adapter(
    context: Context,
    match: List<Mat_Get_Filter_Profiles>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    /**
     * View type for a profile card. TYPE_one (2) and the literal 1 returned by getItemViewType
     * both mean a row whose status is not "success", and onCreateViewHolder inflates the same
     * loading layout for either.
     */
    private val TYPE_MOVIE = 0
    private val TYPE_one = 2

    /**
     * This must run before any getItemCount or bind call, since match_list is lateinit and reading
     * it earlier throws.
     */
    init {
        Mat_Filter_Adapter.context = context
        match_list = match
    }

    /**
     * Picks the view type from the status field of the shared list, and "success" gives TYPE_MOVIE
     * at any position. Otherwise positions 0 to 25 give TYPE_one (2) and later positions give 1.
     * For example, a failed entry at position 10 yields 2 and one at position 30 yields 1, yet
     * both get the loading layout.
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
                1
            }
        }
    }

    /**
     * Call after appending a page: it redraws every row and then clears isLoading, which lets the
     * next bind of the last row request another page.
     */
    fun notifyDataChanged() {
        notifyDataSetChanged()
        isLoading = false
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Ask for the next page once the last item is bound
        if (position >= itemCount - 1 && isMoreDataAvailable && !isLoading && loadMoreListener != null) {
            // Set before calling the listener so that a second bind of the last row during the
            // same load does not fire onLoadMore again. Either notifyDataChanged or
            // setMoreDataLoading(false) must clear it.
            isLoading = true
            loadMoreListener!!.onLoadMore()
        }
        // Loading rows get no binding and are shown as inflated. Only card rows call bindData,
        // which reads the shared list by position.
        if (getItemViewType(position) == TYPE_MOVIE) {
            (holder as MovieHolder).bindData(position)
        }
    }

    /**
     * Inflates with the shared Context rather than the parent's. Any type other than TYPE_MOVIE
     * falls to a LoadHolder, including the value 1.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mInflater = LayoutInflater.from(context)
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == TYPE_MOVIE) {
            val v1: View = mInflater.inflate(R.layout.mat_match_list_adapter, parent, false)
            viewHolder = MovieHolder(v1)
        } else if (viewType == TYPE_one) {
            val v2 = mInflater.inflate(R.layout.mat_item_loading, parent, false)
            viewHolder = LoadHolder(v2)
        } else {
            val v2 = mInflater.inflate(R.layout.mat_item_loading, parent, false)
            viewHolder = LoadHolder(v2)
        }
        return viewHolder
    }

    /**
     * Null means paging is off; the bind check skips the call rather than throwing.
     */
    private var loadMoreListener: OnLoadMoreListener? = null
    /**
     * Counts the companion list, so the count follows whatever list the last constructed adapter
     * received.
     */
    override fun getItemCount(): Int {
        return match_list.size
    }

    /**
     * Can be replaced at any time; passing null turns paging off.
     */
    fun setLoadMoreListener(loadMoreListener: OnLoadMoreListener?) {
        this.loadMoreListener = loadMoreListener
    }

    /**
     * Stored in the companion, so the flag is shared by every instance; passing false stops
     * further onLoadMore calls.
     */
    fun setMoreDataAvailable(moreDataAvailable: Boolean) {
        isMoreDataAvailable = moreDataAvailable
    }

    /**
     * Lets the owner reset the in-flight flag directly, for example after a page load that did not
     * call notifyDataChanged.
     */
    fun setMoreDataLoading(moreDataLoading: Boolean) {
        isLoading = moreDataLoading
    }

    /**
     * Holder for loading rows; the !! throws if a null view is passed.
     */
    class LoadHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!)
    /**
     * Card holder that is also the Picasso Target for its own photo, so bitmaps arrive through
     * onPrepareLoad and onBitmapLoaded rather than being set on an ImageView directly. Loading a
     * new request into the same holder makes Picasso drop the earlier request for it.
     */
    class MovieHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Target {
        var circularImageView: LottieAnimationView
        var next_page: RelativeLayout
        var call_but: LinearLayout
        var intrest: TextView
        var txt_intrest: TextView
        var line_intrest: LinearLayout
        var tv_name: TextView
        var tv_details: TextView
        var pro_id: TextView
        var favirates: TextView
        var line_viewed: LinearLayout
        var line_premium: LinearLayout
        var line_id_verify: LinearLayout
        var line_notes: LinearLayout
        var line_notes_one: TextView
        var card_profile: CardView
        var line_favirotes: LinearLayout
        var txt_favorite: TextView
        var lock_img: TextView
        /**
         * Looks up each view once per holder. Every id must exist in mat_match_list_adapter, or
         * assigning a null lookup to these non-null fields throws.
         */
        init {
            line_id_verify = itemView.findViewById(R.id.line_id_verify)
            line_viewed = itemView.findViewById(R.id.line_viewed)
            card_profile = itemView.findViewById(R.id.card_profile)
            call_but = itemView.findViewById(R.id.call_but)
            line_premium = itemView.findViewById(R.id.line_premium)
            pro_id = itemView.findViewById(R.id.profile_id)
            line_intrest = itemView.findViewById(R.id.line_intrest)
            line_favirotes = itemView.findViewById(R.id.line_favirotes)
            tv_name = itemView.findViewById(R.id.profile_name)
            favirates = itemView.findViewById(R.id.favirotes)
            tv_name = itemView.findViewById(R.id.profile_name)
            tv_details = itemView.findViewById(R.id.profile_details)
            next_page = itemView.findViewById(R.id.next_page_one)
            circularImageView = itemView.findViewById(R.id.profile_image)
            intrest = itemView.findViewById(R.id.intrest)
            line_notes = itemView.findViewById(R.id.line_notes)
            line_notes_one = itemView.findViewById(R.id.line_notes_one)
            txt_intrest = itemView.findViewById(R.id.txt_intrest)
            lock_img = itemView.findViewById(R.id.lock_img)
            txt_favorite = itemView.findViewById(R.id.txt_favorite)
        }

        /**
         * data is the adapter position. Every lookup, every listener and the "pos" extra use it,
         * and each status field is compared as a string such as "0" or "1".
         */
        fun bindData(data: Int) {
            // The texts come straight from viewName, viewText and viewId with no formatting.
            tv_name.setText(match_list[data].viewName)
            tv_details.setText(match_list[data].viewText)
            pro_id.setText(match_list[data].viewId)
            // isfavorite "1" shows the filled heart with the favorite_send label. Null or any
            // other value shows the empty heart, so every bind sets the heart one way or the
            // other.
            if (match_list[data].isfavorite != null) {
                if (match_list[data].isfavorite == "1") {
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
            // Outgoing interest state: "0" shows the star with the interested label, while "1",
            // "2" and "3" show the filled star with the sent, accepted and declined labels.
            // Calling toString on a null isrequest gives "null", which matches none of these and
            // leaves the icon and label as they were.
            run {
                if (match_list[data].isrequest != null) {
                    if (match_list[data].isrequest == "0") {
                        intrest.setBackgroundResource(R.drawable.mat_ic_star)
                        txt_intrest.setText(R.string.interested)
                        return@run
                    }
                }
                if (match_list[data].isrequest.toString() == "1") {
                    intrest.setBackgroundResource(R.drawable.mat_ic_fav_star)
                    txt_intrest.setText(R.string.interest_sent)
                    return@run
                }
                if (match_list[data].isrequest.toString() == "2") {
                    intrest.setBackgroundResource(R.drawable.mat_ic_fav_star)
                    txt_intrest.setText(R.string.interested_accept)
                    return@run
                }
                if (match_list[data].isrequest.toString() == "3") {
                    intrest.setBackgroundResource(R.drawable.mat_ic_fav_star)
                    txt_intrest.setText(R.string.interested_decline)
                }
            }
            // Runs after the outgoing block and overrides it when user_intrest_request is "1", "2"
            // or "3". For example, isrequest "1" with user_intrest_request "2" first sets
            // interest_sent, then ends with the accepted label. Any other value keeps what the
            // first block set.
            run {
                if (match_list[data].user_intrest_request.toString() == "1") {
                    txt_intrest.setText(R.string.interest_received)
                    intrest.setBackgroundResource(R.drawable.mat_ic_fav_star)
                    return@run
                }
                if (match_list[data].user_intrest_request.toString() == "3") {
                    txt_intrest.setText(R.string.interested_decline)
                    intrest.setBackgroundResource(R.drawable.mat_ic_fav_star)
                    return@run
                }
                if (match_list[data].user_intrest_request.toString() == "2") {
                    txt_intrest.setText(R.string.interested_accept)
                    intrest.setBackgroundResource(R.drawable.mat_ic_fav_star)
                }
            }
            // A null favNotes shows both note views; only the empty string hides them.
            if (match_list[data].favNotes != null) {
                if (match_list[data].favNotes == "") {
                    line_notes_one.setVisibility(View.GONE)
                    line_notes.setVisibility(View.GONE)
                } else {
                    line_notes_one.setVisibility(View.VISIBLE)
                    line_notes.setVisibility(View.VISIBLE)
                }
            } else {
                line_notes_one.setVisibility(View.VISIBLE)
                line_notes.setVisibility(View.VISIBLE)
            }
            // A null isPremium leaves the badge and card colour untouched. "1" shows the badge on
            // a tinted card, and any other value hides it on white.
            if (match_list[data].isPremium != null) {
                if (match_list[data].isPremium == "1") {
                    line_premium.setVisibility(View.VISIBLE)
                    card_profile.setCardBackgroundColor(Color.parseColor("#FFEBC2"))
                } else {
                    line_premium.setVisibility(View.GONE)
                    card_profile.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
                }
            }
            // Only "1" shows the verification badge; null and every other value hide it.
            if (match_list[data].isvaddress != null) {
                if (match_list[data].isvaddress == "1") {
                    line_id_verify.setVisibility(View.VISIBLE)
                } else {
                    line_id_verify.setVisibility(View.GONE)
                }
            } else {
                line_id_verify.setVisibility(View.GONE)
            }
            // The stored list of viewed profiles is matched with commas on both sides of the id,
            // so one id cannot match inside another. With a stored value of ",5,12,", the id 12
            // matches through ",12," while the id 2 looks for ",2," and finds nothing.
            val sep = ","
            // The !! throws if the preference call returns null, and the next line's !! throws for
            // a profile without an id.
            val view_profile = sp.getString(context, "profile_viewed_by_me")!!
            if (view_profile.contains(sep + match_list[data].id!! + sep)) {
                // The preference result overwrites whatever viewed value the model arrived with,
                // so the badge follows the locally stored list.
                match_list[data].viewed = "1"
            } else {
                match_list[data].viewed = "0"
            }
            if (match_list[data].viewed != null) {
                if (match_list[data].viewed == "1") {
                    line_viewed.setVisibility(View.VISIBLE)
                } else {
                    line_viewed.setVisibility(View.GONE)
                }
            } else {
                line_viewed.setVisibility(View.GONE)
            }
            // Shows the saved note read-only; its Edit button closes it and opens the editable
            // note dialog, so only one of the two is on screen.
            line_notes.setOnClickListener {
                val confirm = Dialog(context)
                confirm.setContentView(R.layout.mat_in_active)
                confirm.setCanceledOnTouchOutside(false)
                val message = confirm.findViewById<TextView>(R.id.message)
                val txt_cancel = confirm.findViewById<TextView>(R.id.buttonedit_one)
                val note_title = confirm.findViewById<TextView>(R.id.note_title)
                val card_close: CardView = confirm.findViewById(R.id.card_close)
                val txt_next = confirm.findViewById<TextView>(R.id.buttonContinue)
                card_close.setVisibility(View.VISIBLE)
                note_title.setText(R.string.notes)
                txt_next.setText(R.string.edit)
                message.setText(match_list[data].favNotes)
                txt_cancel.setOnClickListener { confirm.dismiss() }
                // Edit dismisses the viewer first, then builds a second dialog from mat_fav_notes.
                txt_next.setOnClickListener {
                    confirm.dismiss()
                    // Reopen the note in an editable dialog
                    val editConfirm = Dialog(context)
                    editConfirm.setContentView(R.layout.mat_fav_notes)
                    editConfirm.setCanceledOnTouchOutside(false)
                    val txt_save = editConfirm.findViewById<TextView>(R.id.buttonContinue)
                    val txt_close = editConfirm.findViewById<TextView>(R.id.buttonedit_one)
                    val gen: TextInputEditText = editConfirm.findViewById(R.id.edt_about)
                    gen.setHint(R.string.write_note)
                    gen.setText(match_list[data].favNotes)
                    // Puts the cursor after the existing text; a null note gives length 0.
                    gen.setSelection(match_list[data].favNotes?.length ?: 0)
                    txt_close.setOnClickListener { editConfirm.dismiss() }
                    txt_save.setOnClickListener {
                        // A blank or whitespace-only note is rejected with a toast before any
                        // network check; trimming with it <= ' ' also strips control characters.
                        if (gen.getText().toString().trim { it <= ' ' }.length > 0) {
                            if (Mat_Utils.isNetworkAvailable(context)) {
                                // Sends the edited note as a "favorite" request with the "fid"
                                // key; the !! throws if the profile has no id.
                                Mat_Match_List_New.fav_interest(context, "favorite", "fid", match_list[data].id!!, gen.text.toString(), object : Mat_Match_List_New.Callback {
                                    override fun onSuccess(
                                        success: String?,
                                        message: String?
                                    ) {
                                        try {
                                            if (success.equals("success", ignoreCase = true)) {
                                                // Only a "success" reply stores the note in the
                                                // model and closes the editor; any other reply
                                                // leaves the editor open with the typed text.
                                                match_list[data].favNotes = gen.text.toString()
                                                editConfirm.dismiss()
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }

                                    // A failed request shows nothing and leaves the editor open.
                                    override fun onFail() {
                                    }
                                })
                            } else {
                                ToastHelper.create(context, R.string.internet_toast).show()
                            }
                        } else {
                            ToastHelper.create(context, R.string.enter_note).show()
                        }
                    }
                    editConfirm.show()
                }
                confirm.show()
            }

            // Chooses the photo by is_photo_request and photoShow, and the first match wins. "1"
            // with photoShow "1", and "3" with "1" or "0", load blurred_photo with
            // CircleTransform. "2" with "1" or "0" loads blurred_photo without it, and any other
            // pair falls to the last block. Every branch with a non-null is_photo_request hides
            // lock_img.
            run {
                // A null is_photo_request skips to the else, which cancels any pending load for
                // this holder and shows the loading animation without touching lock_img.
                if (match_list[data].is_photo_request != null) {
                    if (match_list[data].is_photo_request == "1") {
                        if (match_list[data].photoShow == "1") {
                            if (context != null) {
                                Picasso.get().load(match_list[data].blurred_photo).placeholder(R.drawable.mat_ic_brinoria_matrimony_loading)
                                    .transform(CircleTransform(context)).into(this)
                            }
                            lock_img.setVisibility(View.GONE)
                            return@run
                        }
                    }
                    if (match_list[data].is_photo_request == "3") {
                        if (match_list[data].photoShow == "1") {
                            if (context != null) {
                                Picasso.get().load(match_list[data].blurred_photo).placeholder(R.drawable.mat_ic_brinoria_matrimony_loading)
                                    .transform(CircleTransform(context)).into(this)
                            }
                            lock_img.setVisibility(View.GONE)
                            return@run
                        }
                    }
                    if (match_list[data].is_photo_request == "3") {
                        if (match_list[data].photoShow == "0") {
                            if (context != null) {
                                Picasso.get().load(match_list[data].blurred_photo).placeholder(R.drawable.mat_ic_brinoria_matrimony_loading)
                                    .transform(CircleTransform(context)).into(this)
                            }
                            lock_img.setVisibility(View.GONE)
                            return@run
                        }
                    }
                    if (match_list[data].is_photo_request == "2") {
                        if (match_list[data].photoShow == "1") {
                            if (context != null) {
                                Picasso.get().load(match_list[data].blurred_photo).placeholder(R.drawable.mat_ic_brinoria_matrimony_loading)
                                    .into(this)
                            }
                            lock_img.setVisibility(View.GONE)
                            return@run
                        }
                    }
                    if (match_list[data].is_photo_request == "2") {
                        if (match_list[data].photoShow == "0") {
                            if (context != null) {
                                Picasso.get().load(match_list[data].blurred_photo).placeholder(R.drawable.mat_ic_brinoria_matrimony_loading)
                                    .into(this)
                            }
                            lock_img.setVisibility(View.GONE)
                            return@run
                        }
                    }
                    // Fallback: an empty blurred_photo loads viewPhoto instead. Otherwise
                    // photoShow "0" loads blurred_photo without the transform, and any other
                    // photoShow loads it with CircleTransform. For example, is_photo_request "1"
                    // with photoShow "0" ends up here.
                    if (match_list[data].blurred_photo == "") {
                        Picasso.get().load(match_list[data].viewPhoto).placeholder(R.drawable.mat_ic_brinoria_matrimony_loading)
                            .into(this)
                        lock_img.setVisibility(View.GONE)
                    } else {
                        if (match_list[data].photoShow == "0") {
                            Picasso.get().load(match_list[data].blurred_photo)
                                .placeholder(R.drawable.mat_ic_brinoria_matrimony_loading).into(this)
                            lock_img.setVisibility(View.GONE)
                        } else {
                            Picasso.get().load(match_list[data].blurred_photo)
                                .placeholder(R.drawable.mat_ic_brinoria_matrimony_loading)
                                .transform(CircleTransform(context)).into(this)
                            lock_img.setVisibility(View.GONE)
                        }
                    }
                } else {
                    // Cancelling matters on a recycled holder, because a request started for an
                    // earlier card would otherwise still deliver its bitmap here.
                    Picasso.get().cancelRequest(this)
                    circularImageView.setAnimation(R.raw.mat_pic_loading)
                }
            }
            // This area and call_but both open the full view with the adapter position as the
            // "pos" extra, so the receiving screen gets an index into the list, not a profile id.
            next_page.setOnClickListener {
                val intent = Intent(context, Mat_Filter_full_view::class.java)
                intent.putExtra("pos", data)
                context.startActivity(intent)
            }
            call_but.setOnClickListener {
                val intent = Intent(context, Mat_Filter_full_view::class.java)
                intent.putExtra("pos", data)
                context.startActivity(intent)
            }
           // Heart icon: an entry already favorited ("1") asks for confirmation and sends
           // "unfavorite". Otherwise it sends "favorite" at once and, on success, opens fav() to
           // add a note. Only the heart opens that note prompt; the row listener below does not.
           favirates.setOnClickListener{
                if (Mat_Utils.isNetworkAvailable(context)) {
                    // Both the heart and its row are disabled while a dialog or request is open,
                    // so repeated taps cannot stack requests. "No", cancel and the request's success or
                    // failure re-enable them.
                    favirates.setClickable(false)
                    line_favirotes.setClickable(false)
                    // Null is checked first, so toString never turns a missing value into a match.
                    if ((match_list[data].isfavorite != null) && (match_list[data].isfavorite.toString()
                            .equals("1", ignoreCase = true))
                    ) {
                        val confirm = AlertDialog.Builder(context)
                        confirm.setMessage(context.getResources().getString(R.string.do_unfav))
                        confirm
                            .setNegativeButton(
                                context.getResources().getString(R.string.no),
                                DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                                    favirates.setClickable(true)
                                    line_favirotes.setClickable(true)
                                })
                        // Pressing Yes closes the dialog without re-enabling the views; they stay
                        // disabled until the request answers through onSuccess or onFail.
                        confirm
                            .setPositiveButton(
                                context.getResources().getString(R.string.yes),
                                DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                                   
                                    Mat_Match_List_New.fav_interest(context, "unfavorite", "fid", match_list[data].id.toString(), "", object : Mat_Match_List_New.Callback {
                                        override fun onSuccess(
                                            success: String?,
                                            message: String?
                                        ) {
                                            try {
                                                favirates.setClickable(true)
                                                line_favirotes.setClickable(true)
                                                if (success.equals("success", ignoreCase = true)) {
                                                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                                                    favirates.setBackgroundResource(R.drawable.mat_ic_heart)
                                                    txt_favorite.setText(R.string.favorite)
                                                    // Updating the model keeps the next bind and the
                                                    // next tap in line with the icon just shown.
                                                    match_list[data].isfavorite = "0"
                                                }
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }

                                        override fun onFail() {
                                            favirates.setClickable(true)
                                            line_favirotes.setClickable(true)
                                            ToastHelper.create(context, R.string.internet_toast).show()
                                        }
                                    })
                                })
                        // The cancel listener covers the back press and taps outside the dialog,
                        // which go through neither button.
                        confirm.setOnCancelListener(
                            DialogInterface.OnCancelListener { dialog: DialogInterface? ->
                                favirates.setClickable(true)
                                line_favirotes.setClickable(true)
                            }
                        )
                        confirm.create().show()
                    } else {
                        if (Mat_Utils.isNetworkAvailable(context)) {
                            Mat_Match_List_New.fav_interest(context, "favorite", "fid", match_list[data].id.toString(), "", object : Mat_Match_List_New.Callback {
                                override fun onSuccess(
                                    success: String?,
                                    message: String?
                                ) {
                                    try {
                                        favirates.setClickable(true)
                                        line_favirotes.setClickable(true)
                                        if (success.equals("success", ignoreCase = true)) {
                                            favirates.setBackgroundResource(R.drawable.mat_ic_fave_heart)
                                            txt_favorite.setText(R.string.favorite_send)
                                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                                            match_list[data].isfavorite = "1"
                                            // The note prompt opens only after a successful
                                            // favorite; fav uses the companion Context, not
                                            // anything held by this holder.
                                            fav(match_list[data].id)
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }

                                override fun onFail() {
                                    favirates.setClickable(true)
                                    line_favirotes.setClickable(true)
                                    ToastHelper.create(context, R.string.internet_toast).show()
                                }
                            })
                        } else {
                            ToastHelper.create(context, R.string.internet_toast).show()
                        }
                    }
                } else {
                    ToastHelper.create(context, R.string.internet_toast).show()
                }
            }
            // Row listener with the same flow as the heart, except that a successful favorite from
            // here does not prompt for a note.
            line_favirotes.setOnClickListener{
                if (Mat_Utils.isNetworkAvailable(context)) {
                    favirates.setClickable(false)
                    line_favirotes.setClickable(false)
                    if ((match_list[data].isfavorite != null) && (match_list[data].isfavorite.toString()
                            .equals("1", ignoreCase = true))
                    ) {
                        val confirm = AlertDialog.Builder(context)
                        confirm.setMessage(context.getResources().getString(R.string.do_unfav))
                        confirm
                            .setNegativeButton(
                                context.getResources().getString(R.string.no),
                                DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                                    favirates.setClickable(true)
                                    line_favirotes.setClickable(true)
                                })
                        confirm
                            .setPositiveButton(
                                context.getResources().getString(R.string.yes),
                                DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                                   
                                    Mat_Match_List_New.fav_interest(context, "unfavorite", "fid", match_list[data].id.toString(), "", object : Mat_Match_List_New.Callback {
                                        override fun onSuccess(
                                            success: String?,
                                            message: String?
                                        ) {
                                            try {
                                                favirates.setClickable(true)
                                                line_favirotes.setClickable(true)
                                                if (success.equals("success", ignoreCase = true)) {
                                                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                                                    match_list[data].isfavorite = "0"
                                                    favirates.setBackgroundResource(R.drawable.mat_ic_heart)
                                                    txt_favorite.setText(R.string.favorite)
                                                }
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }

                                        override fun onFail() {
                                            favirates.setClickable(true)
                                            line_favirotes.setClickable(true)
                                            ToastHelper.create(context, R.string.internet_toast).show()
                                        }
                                    })
                                })
                        confirm.setOnCancelListener(
                            DialogInterface.OnCancelListener { dialog: DialogInterface? ->
                                favirates.setClickable(true)
                                line_favirotes.setClickable(true)
                            })
                        confirm.create().show()
                    } else {
                        if (Mat_Utils.isNetworkAvailable(context)) {
                            Mat_Match_List_New.fav_interest(context, "favorite", "fid", match_list[data].id.toString(), "", object : Mat_Match_List_New.Callback {
                                override fun onSuccess(
                                    success: String?,
                                    message: String?
                                ) {
                                    try {
                                        favirates.setClickable(true)
                                        line_favirotes.setClickable(true)
                                        if (success.equals("success", ignoreCase = true)) {
                                            favirates.setBackgroundResource(R.drawable.mat_ic_fave_heart)
                                            txt_favorite.setText(R.string.favorite_send)
                                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                                            match_list[data].isfavorite = "1"
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }

                                override fun onFail() {
                                    favirates.setClickable(true)
                                    line_favirotes.setClickable(true)
                                    ToastHelper.create(context, R.string.internet_toast).show()
                                }
                            })
                        } else {
                            ToastHelper.create(context, R.string.internet_toast).show()
                        }
                    }
                } else {
                    ToastHelper.create(context, R.string.internet_toast).show()
                }
            }
            // A new interest can be sent only when isrequest and user_intrest_request are both
            // "0"; any other state, including null, opens the full profile instead. The plan flags
            // are read from the first entry of Mat_Match_List_New.get_fragments, which must not be
            // empty.
            intrest.setOnClickListener {
                if (match_list[data].isrequest
                        .toString() == "0" && match_list[data].user_intrest_request
                        .toString() == "0"
                ) {
                    // plan_available "1" or livePlan "1" lets the request go ahead. Otherwise the
                    // payment dialog opens and the tapped views are parked.
                    if (Mat_Match_List_New.get_fragments[0].plan_available == "1") {
                        interest_fun(line_intrest, intrest, txt_intrest, data, context)
                    } else {
                        if (Mat_Match_List_New.get_fragments[0].livePlan == "1") {
                            interest_fun(line_intrest, intrest, txt_intrest, data, context)
                        } else {
                            // Remember the tapped row so the request can resume after payment
                            Mat_Utils.pay_dia(context, "1")
                            // Only one pending card is kept, so a later blocked tap on another
                            // card overwrites these fields.
                            one = line_intrest
                            two = intrest
                            three = txt_intrest
                            pos = data
                        }
                    }
                } else {
                    val intent = Intent(context, Mat_Filter_full_view::class.java)
                    intent.putExtra("pos", data)
                    context.startActivity(intent)
                }
            }
            // Row listener with the same rules as the star icon.
            line_intrest.setOnClickListener {
                if (match_list[data].isrequest.toString() == "0" && match_list[data].user_intrest_request.toString() == "0") {
                    if (Mat_Match_List_New.get_fragments[0].plan_available == "1") {
                        interest_fun(line_intrest, intrest, txt_intrest, data, context)
                    } else {
                        if (Mat_Match_List_New.get_fragments[0].livePlan == "1") {
                            interest_fun(line_intrest, intrest, txt_intrest, data, context)
                        } else {
                            Mat_Utils.pay_dia(context, "1")
                            one = line_intrest
                            two = intrest
                            three = txt_intrest
                            pos = data
                        }
                    }
                } else {
                    val intent = Intent(context, Mat_Filter_full_view::class.java)
                    intent.putExtra("pos", data)
                    context.startActivity(intent)
                }
            }
        }

        /**
         * A failed load leaves the loading animation from onPrepareLoad in place.
         */
        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
        }

        /**
         * Picasso calls this before loading. The placeholder drawable it passes is ignored, and
         * the view shows the Lottie animation instead.
         */
        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            circularImageView.setAnimation(R.raw.mat_pic_loading)
        }

        /**
         * Every delivered bitmap goes through Mat_Utils.getCircularBitmap before display,
         * including images that were already given CircleTransform.
         */
        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            circularImageView.setImageBitmap(Mat_Utils.getCircularBitmap(bitmap))
        }
    }

    /**
     * Implemented by the screen that fetches the next page. onBindViewHolder calls it at most once
     * per load, because isLoading is set before the call.
     */
    interface OnLoadMoreListener {
        fun onLoadMore()
    }

    /**
     * State shared by all adapter instances and holders; it outlives any single adapter.
     */
    companion object {
        /**
         * Set by each adapter's init. The holders, dialogs, toasts and intents all use it, so it
         * must be a Context that can show dialogs and start activities.
         */
        lateinit var context: Context
        /**
         * Read by position in getItemViewType, bindData and interest_fun. The listeners change
         * fields of these model objects in place.
         */
        private lateinit var match_list: List<Mat_Get_Filter_Profiles>
        /**
         * Position and views saved when a tapped interest is blocked by the plan check; interest()
         * passes them back to interest_fun.
         */
        var pos = 0
        var one: View? = null
        var two: View? = null
        var three: View? = null
        /**
         * Starts true and is shared. A new adapter does not reset it, so an earlier false still
         * blocks paging until setMoreDataAvailable(true) is called.
         */
        private var isMoreDataAvailable = true
        /**
         * Single preference helper, used to read the list of profiles viewed by this user.
         */
        var sp = Mat_SharedPreference()

        /**
         * True from the moment onLoadMore is called until notifyDataChanged or
         * setMoreDataLoading(false).
         */
        private var isLoading = false

        /**
         * Exposed as a static method for Java callers. It resumes the parked interest request and
         * does nothing if no card was parked.
         */
        @JvmStatic
        fun interest() {
            if (one != null) interest_fun(
                one, two, three, pos, context
            )
        }

        /**
         * Sends an interest request for the entry at pos after a Yes/No confirmation. It first
         * stores its arguments in the companion, so a later interest() call replays this card.
         * context must be non-null whenever a dialog or toast is shown, because of the !!.
         */
        fun interest_fun(
            line_intrest: View?,
            intrest: View?, txt_intrest: View?,
            pos: Int,
            context: Context?
        ) {
            one = line_intrest
            two = intrest
            three = txt_intrest
            this.pos = pos
            if (Mat_Utils.isNetworkAvailable(context)) {
                // The !! require both views to be non-null. They are disabled until "Yes"
                // gets its reply, "No" is pressed or the dialog is cancelled.
                intrest!!.setClickable(false)
                line_intrest!!.setClickable(false)
                // Only an isrequest of "0" opens the confirmation; any other value shows no
                // dialog.
                if (match_list[pos].isrequest == "0") {
                    if (Mat_Utils.isNetworkAvailable(context)) {
                        val confirm = AlertDialog.Builder(context!!)
                        confirm.setTitle(context.getResources().getString(R.string.please_con))
                        confirm
                            .setMessage(
                                context.getResources().getString(R.string.interest_msg)
                            )
                        // Yes sends "request" with the "rid" key and the profile id, and the views
                        // stay disabled until onSuccess or onFail.
                        confirm
                            .setPositiveButton(R.string.yes) { dialog, which ->
                                Mat_Match_List_New.fav_interest(context, "request", "rid", match_list[pos].id.toString(), "", object : Mat_Match_List_New.Callback {
                                    override fun onSuccess(
                                        success: String?,
                                        message: String?
                                    ) {
                                        try {
                                            intrest.setClickable(true)
                                            line_intrest.setClickable(true)
                                            if (success.equals("success", ignoreCase = true)) {
                                                intrest.setBackgroundResource(R.drawable.mat_ic_fav_star)
                                                (txt_intrest as? TextView)?.setText(R.string.interest_sent)
                                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                                                // Setting isrequest to "1" makes the
                                                // both-"0" check fail, so later taps open the full
                                                // profile instead of sending another request.
                                                match_list[pos].user_intrest_request = "0"
                                                match_list[pos].isrequest = "1"
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }

                                    override fun onFail() {
                                        intrest.setClickable(true)
                                        line_intrest.setClickable(true)
                                        ToastHelper.create(context!!, R.string.internet_toast).show()
                                    }
                                })
                            }
                        // No and cancel both re-enable the views without sending anything.
                        confirm
                            .setNegativeButton(R.string.no) { dialog, which ->
                                intrest.setClickable(true)
                                line_intrest.setClickable(true)
                            }
                        confirm.setOnCancelListener(
                            DialogInterface.OnCancelListener { dialog ->
                                intrest.setClickable(true)
                                line_intrest.setClickable(true)
                            }
                        )
                        confirm.create().show()
                    } else {
                        ToastHelper.create(context!!, R.string.internet_toast).show()
                    }
                }
            } else {
                ToastHelper.create(context!!, R.string.internet_toast).show()
            }
        }

        /**
         * Note prompt shown after a favorite from the heart icon. It sends a second "favorite"
         * request with the same id and the typed note, and Cancel closes it without saving.
         */
        fun fav(id: String?) {
            val confirm = Dialog(context)
            confirm.setContentView(R.layout.mat_fav_notes)
            confirm.setCanceledOnTouchOutside(false)
            val txt_next = confirm.findViewById<TextView>(R.id.buttonContinue)
            val txt_cancel = confirm.findViewById<TextView>(R.id.buttonedit_one)
            val gen: TextInputEditText = confirm.findViewById(R.id.edt_about)
            gen.setHint(R.string.write_note)
            txt_cancel.setOnClickListener { v: View? -> confirm.dismiss() }
            txt_next.setOnClickListener { v: View? ->
                if (gen.getText().toString().trim { it <= ' ' }.length == 0) {
                    ToastHelper.create(context, R.string.enter_note).show()
                    return@setOnClickListener
                }
                if (Mat_Utils.isNetworkAvailable(context)) {
                    // The id!! throws when fav was called with a null id.
                    Mat_Match_List_New.fav_interest(context, "favorite", "fid", id!!, gen.text.toString(), object : Mat_Match_List_New.Callback {
                        override fun onSuccess(
                            success: String?,
                            message: String?
                        ) {
                            try {
                                // Only a "success" reply closes the dialog; any other reply leaves
                                // it open with the typed note.
                                if (success.equals("success", ignoreCase = true)) {
                                    confirm.dismiss()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        // A failed request gives no feedback and leaves the dialog open.
                        override fun onFail() {
                        }
                    })
                } else {
                    ToastHelper.create(context, R.string.internet_toast).show()
                }
            }
            confirm.show()
        }
    }
}
