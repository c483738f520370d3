/*
 * Binds a Retrofit reply of full-view profile data onto Mat_See_full_view_fragment's views and
 * fields, then builds rows of tick or cross partner-match results with a matched/total count.
 * onResponse hands the reply to fill. fill stops if the fragment is detached, copies fields into
 * rows, hides empty rows and any section whose rows are all hidden, loads photos with Picasso and
 * attaches click listeners. Those listeners are companion functions that read fragment state fill
 * wrote, such as call_time, mob1 and pro_mobile's tag, so they depend on fill having run.
 * onFailure shows the empty state with retry, and two private CustomCallback classes update the
 * interest bar after accept or decline.
 */
package brinoria.matrimony_lib.Fragments

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.toast.ToastHelper
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import transform.CircleTransform
import brinoria.book.store.library.supports.BrinoriaBookStore_SupportUtils
import brinoria.matrimony_lib.Activity.Mat_Image_show
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Activity.PrefReader
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.Model.Mat_Get_Fullview_Profile
import brinoria.matrimony_lib.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the one fragment that every write goes to. No view is cached here, so each access reads
 * the fragment's current field. The type parameter ties it to calls returning a list of
 * Mat_Get_Fullview_Profile, and only the first element of that list is used.
 */
class SeeFullViewFirstLoadCallback(private val fragment: Mat_See_full_view_fragment) :
    Callback<List<Mat_Get_Fullview_Profile>> {
    /**
     * Delegates straight to fill, so the same binding can also run on a reply obtained elsewhere.
     * On Android, Retrofit delivers enqueued callbacks on the main thread by default, which the
     * view writes in fill rely on.
     */
    override fun onResponse(call: Call<List<Mat_Get_Fullview_Profile>>, response: Response<List<Mat_Get_Fullview_Profile>>) = fill(response)

    /** Fills the page from the reply; the fragment's task_view hands first_load's profile here. */
    fun fill(response: Response<List<Mat_Get_Fullview_Profile>>) {
        // requireContext throws IllegalStateException when the fragment is not attached. Catching
        // it and returning keeps every later view write off a detached fragment. On that early
        // return the loading indicator stays as it was, because the lines that hide it at the end
        // of fill are skipped.
        try {
            fragment.requireContext()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        // Logs the whole body as serialized by Gson; a null body is written as the text null.
        Log.e("Response see frag", Gson().toJson(response.body()))
        // The body is checked for null and emptiness first because profile() dereferences body()!![0]. Only these
        // four statuses fill the page. Any other status, including "failed", goes to the error
        // branch at the bottom.
        if (!response.body().isNullOrEmpty() && (response.profile().status == "success" || response.profile().status == "payment" || response.profile().status == "photo_not_verified" || response.profile().status == "upload_photo")) {
            val profile = response.profile()
            // The three non-success statuses each open a dialog with the server message but do not
            // return, so the page below still fills behind the dialog. Only "success" reaches the
            // else branch, which records the view and may show a toast.
            when (profile.status) {
                "payment" -> fragment.dia_log(profile.msg)
                "upload_photo" -> fragment.dia_log_photo(profile.msg)
                "photo_not_verified" -> fragment.dia_log_photo_not(profile.msg)
                else -> {
                    // profile_viewed_by_me holds ids joined by commas. Wrapping the id in commas
                    // before the contains test keeps id 12 from matching inside ",112,". Appending
                    // the id plus a comma keeps that format, so ",45," becomes ",45,7,". Because
                    // the test only matches an id with a comma on both sides, the stored value
                    // must begin with a comma. get_see_profiles is shared static state indexed by
                    // fragment.pos, which must be a valid index.
                    if (!fragment.sp.getString(fragment.requireContext(), "profile_viewed_by_me")!!.contains("," + Mat_See_profile.get_see_profiles[fragment.pos].id!! + ",")) {
                        fragment.sp.putString(fragment.requireContext(), "profile_viewed_by_me", fragment.sp.getString(fragment.requireContext(), "profile_viewed_by_me") + Mat_See_profile.get_see_profiles[fragment.pos].id + ",")
                    }
                    println("println  :  " + fragment.sp.getString(fragment.requireContext(), "profile_viewed_by_me"))
                    // Marks the opened entry as viewed in the shared list and asks its adapter to
                    // refresh, so the list reflects the view without a new request.
                    Mat_See_profile.get_see_profiles[fragment.pos].viewed = "1"
                    Mat_See_profile.adapter.notifyDataChanged()
                    // The toast appears only for a non-empty message. ToastHelper receives the
                    // message prefixed with an empty string, so it always gets a String.
                    if (profile.msg != "") {
                        ToastHelper.showWithDuration(1, fragment.requireContext(), "" + profile.msg).show()
                    }
                }
            }
            // setOnClickListener keeps one listener per view, so running fill again replaces the
            // listeners attached here and below rather than stacking them.
            fragment.share_whats.setOnClickListener(SeeFullViewClickListener(fragment, 16))
            // These three copies outlive the reply and are later sent as intent extras by
            // imageShowClick and imageShowSecondClick. toString on a null field yields the text
            // null rather than throwing.
            fragment.marri_status = profile.marital_status_id.toString()
            fragment.mob1 = profile.mobile1.toString()
            fragment.mob2 = profile.mobileNumberSecond.toString()
            // The lambdas capture this response, so the click handlers later read the marital
            // status from the same reply that filled the page.
            fragment.line_action_call_btn.setOnClickListener { callDialogClick(fragment, response, it) }
            fragment.line_call.setOnClickListener { callNumberClick(fragment, response, it) }
            // The !! on lastLoginTime, call_timing and call_timing_msg throws if the server leaves
            // one out. That would end fill here, after the dialog branch above but before any row
            // is filled.
            fragment.last_log = profile.lastLoginTime!!
            fragment.pro_profile_date.text = profile.verify_date
            // call_time gates contact actions. The click handlers dial or share only when it is
            // "1"; for any other value they open pay_dia_log with call_time_message. Both must
            // therefore be set before any tap.
            fragment.call_time = profile.call_timing!!
            fragment.call_time_message = profile.call_timing_msg!!
            fragment.main_name.text = profile.name
            fragment.pro_name.text = profile.name
            fragment.pro_profile.text = profile.profileFor
            // An empty available_count hides the label; any other value is shown as it is.
            if (profile.available_count == "") {
                fragment.available_count.visibility = View.GONE
            } else {
                fragment.available_count.visibility = View.VISIBLE
                fragment.available_count.text = profile.available_count
            }
            // gid selects the prefix of the displayed id. For id 523, "1" gives NMM523, "2" gives
            // NMF523 and any other value gives NMO523. The profile-for row is visible only in the
            // "2" case.
            if (profile.gid == "1") {
                fragment.pro_profile_id.text = "NMM" + profile.id
                fragment.line_profile_for.visibility = View.GONE
            } else if (profile.gid == "2") {
                fragment.pro_profile_id.text = "NMF" + profile.id
                fragment.line_profile_for.visibility = View.VISIBLE
            } else {
                fragment.pro_profile_id.text = "NMO" + profile.id
                fragment.line_profile_for.visibility = View.GONE
            }
            fragment.pro_gender.text = profile.gender
            fragment.pro_date_of_birth.text = profile.dob
            // The tag carries the profile id as text. Concatenating with "" makes it a String even
            // when id is null.
            fragment.photo_req_btn.tag = "" + profile.id
            // Clearing first keeps photos from an earlier fill from piling up. splitWithPattern
            // splits the field on a comma, and each part becomes a String by concatenation. The
            // branches below that load img_List[0] need at least one entry, or they throw
            // IndexOutOfBoundsException.
            fragment.img_List.clear()
            fragment.img_List.addAll(BrinoriaBookStore_SupportUtils.splitWithPattern(profile.verifiedPhoto, ",", profile.verifiedPhoto).map { "" + it })
            Log.e("Response see frag hh ", fragment.img_List.toString())
            println("Response see frag hh " + fragment.img_List)
            // Image loads and photo-button state are skipped when the fragment has no activity or
            // is not added. The text rows after this block are still filled.
            if (!(fragment.activity == null || !fragment.isAdded)) {
                // When the stored Fragmentid equals "13", the photo button follows the viewer's
                // own photo fields and user_photo_request. Any other value falls to the else
                // branch, which follows photoShow and is_photo_request instead.
                if (fragment.sp.getString(fragment.requireContext(), "Fragmentid") == "13") {
                    // An empty blurred_photo loads the real first photo and hides the request
                    // button. Otherwise the blurred image is shown and the button is left to the
                    // checks below. The lock icon is hidden in both cases.
                    if (profile.blurred_photo == "") {
                        Picasso.get().load(fragment.img_List[0]).placeholder(R.drawable.mat_ic_brinoria_matrimony_loading).into(fragment.profile_image)
                        fragment.lock_img.visibility = View.GONE
                        fragment.photo_req_btn.visibility = View.GONE
                    } else {
                        Picasso.get().load(profile.blurred_photo).placeholder(R.drawable.mat_ic_brinoria_matrimony_loading).into(fragment.profile_image)
                        fragment.lock_img.visibility = View.GONE
                    }
                    // The checks run in order. No own photo asks the viewer to upload one; an own
                    // photo that is not yet verified hides the button; only a verified own photo
                    // lets user_photo_request pick the label. A null or unknown user_photo_request
                    // leaves the button as the lines above set it.
                    if (profile.own_photo == "0") {
                        fragment.photo_req_btn.text = "Upload Your Photo"
                        fragment.photo_req_btn.visibility = View.VISIBLE
                    } else if (profile.own_photo_verified == "0") {
                        fragment.photo_req_btn.visibility = View.GONE
                    } else {
                        if (profile.user_photo_request != null) {
                            when (profile.user_photo_request) {
                                "1" -> {
                                    fragment.photo_req_btn.text = "Approve photo request"
                                    fragment.photo_req_btn.visibility = View.VISIBLE
                                    // Scales between 90 and 83 percent around the view's centre
                                    // and reverses every 500 ms without end, so the approve button
                                    // pulses until another animation replaces this one.
                                    val anim = ScaleAnimation(0.9f, 0.83f, 0.9f, 0.83f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                                    anim.interpolator = AccelerateDecelerateInterpolator()
                                    anim.duration = 500
                                    anim.repeatCount = Animation.INFINITE
                                    anim.repeatMode = Animation.REVERSE
                                    fragment.photo_req_btn.startAnimation(anim)
                                }
                                "2" -> {
                                    fragment.photo_req_btn.text = "Photo request approved"
                                    fragment.photo_req_btn.visibility = View.VISIBLE
                                }
                                "3" -> {
                                    fragment.photo_req_btn.text = "Photo request declined"
                                    fragment.photo_req_btn.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                    // In this branch the full-size image can be opened whatever the photo request
                    // state.
                    fragment.full_view_image.isClickable = true
                } else {
                    // This first pass sets the button from photoShow alone. The else-if chain
                    // below then overrides the text, and in several cases the visibility, for the
                    // first combination that matches.
                    if (profile.photoShow == "0") {
                        fragment.photo_req_btn.visibility = View.GONE
                    } else {
                        fragment.photo_req_btn.visibility = View.VISIBLE
                    }
                    // The chain is tested from top to bottom and the first match wins. For
                    // example, is_photo_request "1" with photoShow "0" matches none of the five
                    // paired cases and falls to the blurred_photo test. There an empty
                    // blurred_photo loads img_List[0] and labels the button pending.
                    if (profile.is_photo_request == "1" && profile.photoShow == "1") {
                        fragment.photo_req_btn.text = "Photo requested - pending"
                        if (fragment.requireContext() != null) {
                            // A pending request shows the blurred photo through CircleTransform
                            // and makes the full-size image unclickable.
                            Picasso.get().load(profile.blurred_photo).placeholder(R.drawable.mat_ic_brinoria_matrimony_loading).transform(CircleTransform(fragment.requireContext())).into(fragment.profile_image)
                        }
                        fragment.photo_req_btn.visibility = View.VISIBLE
                        fragment.lock_img.visibility = View.GONE
                        fragment.full_view_image.isClickable = false
                    } else if (profile.is_photo_request == "3" && profile.photoShow == "1") {
                        fragment.photo_req_btn.text = "Photo request canceled"
                        fragment.photo_req_btn.visibility = View.VISIBLE
                        if (fragment.requireContext() != null) {
                            Picasso.get().load(profile.blurred_photo).placeholder(R.drawable.mat_ic_brinoria_matrimony_loading).transform(CircleTransform(fragment.requireContext())).into(fragment.profile_image)
                        }
                        fragment.lock_img.visibility = View.GONE
                        fragment.full_view_image.isClickable = false
                    } else if (profile.is_photo_request == "3" && profile.photoShow == "0") {
                        fragment.photo_req_btn.text = "Photo request canceled"
                        fragment.photo_req_btn.visibility = View.VISIBLE
                        if (fragment.requireContext() != null) {
                            Picasso.get().load(profile.blurred_photo).placeholder(R.drawable.mat_ic_brinoria_matrimony_loading).transform(CircleTransform(fragment.requireContext())).into(fragment.profile_image)
                        }
                        fragment.lock_img.visibility = View.GONE
                        fragment.full_view_image.isClickable = false
                    } else if (profile.is_photo_request == "2" && profile.photoShow == "1") {
                        fragment.photo_req_btn.text = "Photo request - approved"
                        if (fragment.requireContext() != null) {
                            Picasso.get().load(profile.blurred_photo).placeholder(R.drawable.mat_ic_brinoria_matrimony_loading).into(fragment.profile_image)
                        }
                        fragment.lock_img.visibility = View.GONE
                        fragment.full_view_image.isClickable = true
                    } else if (profile.is_photo_request == "2" && profile.photoShow == "0") {
                        fragment.photo_req_btn.text = "Photo request - approved"
                        fragment.photo_req_btn.visibility = View.VISIBLE
                        if (fragment.requireContext() != null) {
                            Picasso.get().load(profile.blurred_photo).placeholder(R.drawable.mat_ic_brinoria_matrimony_loading).into(fragment.profile_image)
                        }
                        fragment.lock_img.visibility = View.GONE
                        fragment.full_view_image.isClickable = true
                    } else if (profile.blurred_photo == "") {
                        Picasso.get().load(fragment.img_List[0]).placeholder(R.drawable.mat_ic_brinoria_matrimony_loading).into(fragment.profile_image)
                        fragment.lock_img.visibility = View.GONE
                        fragment.full_view_image.isClickable = true
                        fragment.photo_req_btn.visibility = View.VISIBLE
                        if (profile.is_photo_request == "1") {
                            fragment.photo_req_btn.text = "Photo requested - pending"
                        } else {
                            fragment.photo_req_btn.text = "Request to Photo"
                        }
                    } else if (profile.photoShow == "0") {
                        Picasso.get().load(profile.blurred_photo).placeholder(R.drawable.mat_ic_brinoria_matrimony_loading).into(fragment.profile_image)
                        fragment.lock_img.visibility = View.GONE
                        fragment.full_view_image.isClickable = true
                    } else {
                        Picasso.get().load(profile.blurred_photo).placeholder(R.drawable.mat_ic_brinoria_matrimony_loading).transform(CircleTransform(fragment.requireContext())).into(fragment.profile_image)
                        fragment.lock_img.visibility = View.GONE
                        fragment.full_view_image.isClickable = false
                    }
                }
            }
            // The alternate number row appears only when mobile2 is non-empty. pro_alter_mobile's
            // text is what the call handlers append after a comma.
            if (profile.mobile2 == "") {
                fragment.line_alternative.visibility = View.GONE
            } else {
                fragment.pro_alter_mobile.text = profile.mobile2
                fragment.line_alternative.visibility = View.VISIBLE
            }
            // A non-empty temmobile puts the page in the "Show" state. The "Show" tag on
            // pro_mobile makes every call and image handler open confirm_dia or back_dia instead
            // of dialing. The WhatsApp share button is hidden, and the horoscope images below are
            // replaced by a fixed drawable.
            if (profile.temmobile != "") {
                fragment.pro_mobile.tag = "Show"
                fragment.pro_mobile.text = profile.temmobile
                fragment.mobile_show.setText(R.string.parkka)
                fragment.action_call_btn.setText(R.string.contact_this_number)
                fragment.share_whats.visibility = View.GONE
            } else {
                // Clearing the tag restores direct calling, and the handlers then dial pro_mobile,
                // which now holds mobile1.
                fragment.pro_mobile.tag = ""
                fragment.pro_mobile.text = profile.mobile1
                fragment.mobile_show.setText(R.string.call)
                fragment.action_call_btn.setText(R.string.varanai_alaikk)
                // The share button changes only when WhatsApp or WhatsApp Business is installed
                // and share_profile_text is non-empty. Then call_time "1" shows it and any other
                // value hides it. If either of the first two tests fails, its visibility is left
                // as it was.
                if (Mat_Utils.appInstalledOrNot(fragment.requireContext(), "com.whatsapp") || Mat_Utils.appInstalledOrNot(fragment.requireContext(), "com.whatsapp.w4b")) {
                    if (!fragment.sp.getString(fragment.requireContext(), "share_profile_text").equals("")) {
                        if (fragment.call_time == "1") {
                            fragment.share_whats.visibility = View.VISIBLE
                        } else {
                            fragment.share_whats.visibility = View.GONE
                        }
                    }
                }
            }
            // The tag stores the marital status id beside its label. Status id "1" hides both
            // child rows. Any other id shows the has-children row, and the details row appears
            // only when the text just written reads "Yes".
            fragment.pro_maritai_status.text = profile.maritalStatus
            fragment.pro_maritai_status.tag = profile.marital_status_id
            if (profile.marital_status_id == "1") {
                fragment.line_child_details.visibility = View.GONE
                fragment.line_is_child.visibility = View.GONE
            } else {
                fragment.line_is_child.visibility = View.VISIBLE
                fragment.pro_is_child.text = profile.isChild
                if (BrinoriaBookStore_SupportUtils.textEquals(fragment.pro_is_child, "Yes")) {
                    fragment.line_child_details.visibility = View.VISIBLE
                    fragment.pro_child_details.text = profile.childInfo
                } else {
                    fragment.line_child_details.visibility = View.GONE
                }
            }
            fragment.pro_mother_tounge.text = profile.motherTongue
            fragment.pro_religion.text = profile.religion_name
            fragment.pro_caste.text = profile.caste
            // isPremium "1" shows the premium badge; any other value, null included, hides it.
            if (profile.isPremium == "1") {
                fragment.relay_premium.visibility = View.VISIBLE
            } else {
                fragment.relay_premium.visibility = View.GONE
            }
            // jathagam_List is rebuilt on each fill and left empty when jathakamProof is empty.
            // Its size later decides which horoscope images appear, and the list is sent to
            // Mat_Image_show.
            fragment.jathagam_List.clear()
            if (profile.jathakamProof != "") {
                fragment.jathagam_List.addAll(BrinoriaBookStore_SupportUtils.splitWithPattern(profile.jathakamProof, ",", profile.jathakamProof).map { "" + it })
            }
            // religion "1" shows the sub-caste, gothram and horoscope rows. Other values hide them
            // along with main_horo, and "18" also shows the division row. The visibility chosen
            // here does not always last: the subCaste and gothram checks below set those two rows
            // again from their own fields, and main_horo is set again from jathagam_List.
            if (profile.religion == "1") {
                fragment.line_sub_caste.visibility = View.VISIBLE
                fragment.line_gothram.visibility = View.VISIBLE
                fragment.line_horo_one.visibility = View.VISIBLE
                fragment.txt_horo.visibility = View.VISIBLE
            } else {
                fragment.line_sub_caste.visibility = View.GONE
                fragment.line_gothram.visibility = View.GONE
                fragment.line_horo_one.visibility = View.GONE
                fragment.txt_horo.visibility = View.GONE
                fragment.main_horo.visibility = View.GONE
                if (profile.religion == "18") {
                    fragment.line_devision.visibility = View.VISIBLE
                    fragment.pro_division.text = profile.division
                } else {
                    fragment.line_devision.visibility = View.GONE
                }
            }
            // Each row below follows one rule: a non-empty field fills the label and shows the
            // row, and an empty one hides it. A null field is not equal to "", so it shows the row
            // with no text.
            if (profile.subCaste != "") {
                fragment.pro_subcaste.text = profile.subCaste
                fragment.line_sub_caste.visibility = View.VISIBLE
            } else {
                fragment.line_sub_caste.visibility = View.GONE
            }
            if (profile.gothram != "") {
                fragment.pro_gothram.text = profile.gothram
                fragment.line_gothram.visibility = View.VISIBLE
            } else {
                fragment.line_gothram.visibility = View.GONE
            }
            if (profile.height != "") {
                fragment.pro_height.text = profile.height
                fragment.line_height.visibility = View.VISIBLE
            } else {
                fragment.line_height.visibility = View.GONE
            }
            if (profile.weight != "") {
                fragment.pro_weight.text = profile.weight
                fragment.line_wight.visibility = View.VISIBLE
            } else {
                fragment.line_wight.visibility = View.GONE
            }
            if (profile.bodyType != "") {
                fragment.pro_body_type.text = profile.bodyType
                fragment.line_body_type.visibility = View.VISIBLE
            } else {
                fragment.line_body_type.visibility = View.GONE
            }
            if (profile.complexion != "") {
                fragment.pro_complexsion.text = profile.complexion
                fragment.line_cmplexion.visibility = View.VISIBLE
            } else {
                fragment.line_cmplexion.visibility = View.GONE
            }
            if (profile.disability != "") {
                fragment.pro_any_disability.text = profile.disability
                fragment.line_any_disability.visibility = View.VISIBLE
            } else {
                fragment.line_any_disability.visibility = View.GONE
            }
            // The basic-information header is hidden only when all seven of its rows are hidden.
            // It reads the visibility just set, so it must stay after those row checks.
            if (fragment.line_sub_caste.visibility == View.GONE && fragment.line_gothram.visibility == View.GONE && fragment.line_height.visibility == View.GONE && fragment.line_wight.visibility == View.GONE && fragment.line_body_type.visibility == View.GONE && fragment.line_cmplexion.visibility == View.GONE && fragment.line_any_disability.visibility == View.GONE) {
                fragment.basic_information_layout.visibility = View.GONE
            } else {
                fragment.basic_information_layout.visibility = View.VISIBLE
            }
            // The zodiac, star and having-dosham rows follow the same non-empty rule.
            if (profile.rasi != "") {
                fragment.pro_rasi.text = profile.rasi
                fragment.line_zodiac.visibility = View.VISIBLE
            } else {
                fragment.line_zodiac.visibility = View.GONE
            }
            if (profile.star != "") {
                fragment.pro_star.text = profile.star
                fragment.line_star.visibility = View.VISIBLE
            } else {
                fragment.line_star.visibility = View.GONE
            }
            if (profile.havingDosham != "") {
                fragment.pro_having_dosham.text = profile.havingDosham
                fragment.line_having_dosam.visibility = View.VISIBLE
            } else {
                fragment.line_having_dosam.visibility = View.GONE
            }
            // The porutham check runs only for religion "1". An empty what_lang calls
            // porutham_check, where !! on rasi and star throws if either is null. "Telugu" calls
            // the Telugu variant, and any other language runs neither.
            if (profile.religion == "1") {
                if (fragment.sp.getString(fragment.requireContext(), "what_lang") == "") {
                    fragment.porutham_check(profile.rasi!!, profile.star!!)
                } else if (fragment.sp.getString(fragment.requireContext(), "what_lang") == "Telugu") {
                    fragment.porutham_check_telugu(profile.rasi, profile.star)
                }
            }
            // havingDoshamId "2" shows the dosham block with its name and remark; other ids hide
            // it.
            if (profile.havingDoshamId == "2") {
                fragment.full_dosham.visibility = View.VISIBLE
                fragment.pro_dosham.text = profile.dosham
                fragment.pro_dosham_remark.text = profile.dosham_remark
            } else {
                fragment.full_dosham.visibility = View.GONE
            }
            // The horoscope header also depends on matching_lay, whose visibility fill itself
            // never sets.
            if (fragment.line_zodiac.visibility == View.GONE && fragment.line_star.visibility == View.GONE && fragment.line_having_dosam.visibility == View.GONE && fragment.full_dosham.visibility == View.GONE && fragment.matching_lay.visibility == View.GONE) {
                fragment.horoscope_information_layout.visibility = View.GONE
            } else {
                fragment.horoscope_information_layout.visibility = View.VISIBLE
            }
            // Country, state, district and city rows each follow the non-empty rule, and the
            // location header test reads all four afterwards.
            if (profile.country != "") {
                fragment.pro_country.text = profile.country
                fragment.line_contry_layout.visibility = View.VISIBLE
            } else {
                fragment.line_contry_layout.visibility = View.GONE
            }
            if (profile.state != "") {
                fragment.pro_state.text = profile.state
                fragment.line_state_layout.visibility = View.VISIBLE
            } else {
                fragment.line_state_layout.visibility = View.GONE
            }
            if (profile.district != "") {
                fragment.pro_district.text = profile.district
                fragment.line_district_layout.visibility = View.VISIBLE
            } else {
                fragment.line_district_layout.visibility = View.GONE
            }
            if (profile.city != "") {
                fragment.pro_city.text = profile.city
                fragment.line_city_layout.visibility = View.VISIBLE
            } else {
                fragment.line_city_layout.visibility = View.GONE
            }
            // This test checks the four location rows.
            if (fragment.line_contry_layout.visibility == View.GONE && fragment.line_state_layout.visibility == View.GONE && fragment.line_district_layout.visibility == View.GONE && fragment.line_city_layout.visibility == View.GONE) {
                fragment.location_information_layout.visibility = View.GONE
            } else {
                fragment.location_information_layout.visibility = View.VISIBLE
            }
            if (profile.eatingHabits != "") {
                fragment.pro_eating.text = profile.eatingHabits
                fragment.line_eating_habit.visibility = View.VISIBLE
            } else {
                fragment.line_eating_habit.visibility = View.GONE
            }
            if (profile.hobby != "") {
                fragment.pro_hobby_interests.text = profile.hobby
                fragment.line_hobbies_interests.visibility = View.VISIBLE
            } else {
                fragment.line_hobbies_interests.visibility = View.GONE
            }
            // The lifestyle header is hidden only when both the eating-habit row and the hobbies
            // row are hidden.
            if (fragment.line_eating_habit.visibility == View.GONE && fragment.line_hobbies_interests.visibility == View.GONE) {
                fragment.line_lifestyle_information.visibility = View.GONE
            } else {
                fragment.line_lifestyle_information.visibility = View.VISIBLE
            }
            // employedInId "6" hides the employment rows, but the choice does not always last. The
            // field checks below set line_occupation, line_employed and line_occupation_remarks
            // again, and main_work_location is set again from the work-location rows. For example,
            // id "6" with a non-empty occupation still ends with the occupation row shown.
            if (profile.employedInId == "6") {
                fragment.line_employed.visibility = View.GONE
                fragment.line_occupation_remarks.visibility = View.GONE
                fragment.line_occupation.visibility = View.GONE
                fragment.main_work_location.visibility = View.GONE
            } else {
                fragment.line_employed.visibility = View.VISIBLE
                fragment.line_occupation_remarks.visibility = View.VISIBLE
                fragment.line_occupation.visibility = View.VISIBLE
                fragment.main_work_location.visibility = View.VISIBLE
            }
            if (profile.qualification != "") {
                fragment.pro_education.text = profile.qualification
                fragment.line_education.visibility = View.VISIBLE
            } else {
                fragment.line_education.visibility = View.GONE
            }
            if (profile.occupation != "") {
                fragment.pro_occupation.text = profile.occupation
                fragment.line_occupation.visibility = View.VISIBLE
            } else {
                fragment.line_occupation.visibility = View.GONE
            }
            if (profile.employedIn != "") {
                fragment.pro_employed.text = profile.employedIn
                fragment.line_employed_professional.visibility = View.VISIBLE
            } else {
                fragment.line_employed_professional.visibility = View.GONE
            }
            // The annual income is shown in the line_employed row. line_employed_professional
            // carries employedIn instead.
            if (profile.annualIncome != "") {
                fragment.pro_annual_income.text = profile.annualIncome
                fragment.line_employed.visibility = View.VISIBLE
            } else {
                fragment.line_employed.visibility = View.GONE
            }
            if (profile.occupationRemark != "") {
                fragment.pro_occupation_remarks.text = profile.occupationRemark
                fragment.line_occupation_remarks.visibility = View.VISIBLE
            } else {
                fragment.line_occupation_remarks.visibility = View.GONE
            }
            // The professional header is hidden only when all five of these rows are hidden.
            if (fragment.line_education.visibility == View.GONE && fragment.line_occupation.visibility == View.GONE && fragment.line_employed_professional.visibility == View.GONE && fragment.line_employed.visibility == View.GONE && fragment.line_occupation_remarks.visibility == View.GONE) {
                fragment.line_professional_information.visibility = View.GONE
            } else {
                fragment.line_professional_information.visibility = View.VISIBLE
            }
            // Unlike the rows above, family rows are only hidden here and never set to VISIBLE. A
            // family row that is shown keeps whatever visibility it already had.
            if (profile.familyStatus != "") {
                fragment.pro_family_status.text = profile.familyStatus
            } else {
                fragment.line_family_status.visibility = View.GONE
            }
            if (profile.familyType != "") {
                fragment.pro_family_type.text = profile.familyType
            } else {
                fragment.line_family_type.visibility = View.GONE
            }
            if (profile.familyValue != "") {
                fragment.pro_family_value.text = profile.familyValue
            } else {
                fragment.line_family_value.visibility = View.GONE
            }
            if (profile.fatherName != "") {
                fragment.pro_father_name.text = profile.fatherName
            } else {
                fragment.line_father_name.visibility = View.GONE
            }
            if (profile.fatherStatus != "") {
                fragment.pro_father_status.text = profile.fatherStatus
            } else {
                fragment.line_father_status.visibility = View.GONE
            }
            if (profile.motherName != "") {
                fragment.pro_mother_name.text = profile.motherName
            } else {
                fragment.line_mother_name.visibility = View.GONE
            }
            if (profile.motherStatus != "") {
                fragment.pro_mother_status.text = profile.motherStatus
            } else {
                fragment.line_mother_status.visibility = View.GONE
            }
            // The family header is hidden only when all seven family rows are hidden.
            if (fragment.line_family_status.visibility == View.GONE && fragment.line_family_type.visibility == View.GONE && fragment.line_family_value.visibility == View.GONE && fragment.line_father_name.visibility == View.GONE && fragment.line_father_status.visibility == View.GONE && fragment.line_mother_name.visibility == View.GONE && fragment.line_mother_status.visibility == View.GONE) {
                fragment.line_family_information.visibility = View.GONE
            } else {
                fragment.line_family_information.visibility = View.VISIBLE
            }
            // Sibling counts are written without checks. The blocks further down hide each empty
            // row and, when all four texts are empty, the whole sibling section.
            fragment.pro_brother_married.text = profile.marriedBrothers
            fragment.pro_brother_unmarried.text = profile.unmarriedBrothers
            fragment.pro_sister_married.text = profile.marriedSisters
            fragment.pro_sister_unmarried.text = profile.unmarriedSisters
            fragment.pro_about.text = profile.aboutus
            fragment.pro_txt.text = profile.viewtext
            if (profile.assetsnetworth != "") {
                fragment.asset_net_worth.text = profile.assetsnetworth
                fragment.line_asset_net_worth.visibility = View.VISIBLE
            } else {
                fragment.line_asset_net_worth.visibility = View.GONE
            }
            if (profile.assetsInfo != "") {
                fragment.pro_assets.text = profile.assetsInfo
                fragment.line_asset_detail.visibility = View.VISIBLE
            } else {
                fragment.line_asset_detail.visibility = View.GONE
            }
            // isvaddress "1" shows the id-verified row; any other value hides it.
            if (profile.isvaddress == "1") {
                fragment.line_id_verify.visibility = View.VISIBLE
            } else {
                fragment.line_id_verify.visibility = View.GONE
            }
            // The district preference and expectations rows follow the non-empty rule, but they
            // are not among the rows tested for the other-information header below.
            if (profile.districtpreference != "") {
                fragment.pro_district_prefrence.text = profile.districtpreference
                fragment.line_district_pref_details.visibility = View.VISIBLE
            } else {
                fragment.line_district_pref_details.visibility = View.GONE
            }
            if (profile.expectationsInfo != "") {
                fragment.pro_expect.text = profile.expectationsInfo
                fragment.line_expectation_details.visibility = View.VISIBLE
            } else {
                fragment.line_expectation_details.visibility = View.GONE
            }
            if (profile.marraigeUrgency != "") {
                fragment.pro_marraige.text = profile.marraigeUrgency
                fragment.line_marraige.visibility = View.VISIBLE
            } else {
                fragment.line_marraige.visibility = View.GONE
            }
            // The other-information header is hidden only when the asset detail, marriage urgency
            // and net worth rows are all hidden.
            if (fragment.line_asset_detail.visibility == View.GONE && fragment.line_marraige.visibility == View.GONE && fragment.line_asset_net_worth.visibility == View.GONE) {
                fragment.line_other_information.visibility = View.GONE
            } else {
                fragment.line_other_information.visibility = View.VISIBLE
            }
            if (profile.workCountry != "") {
                fragment.pro_work_country.text = profile.workCountry
                fragment.line_mainwork_country.visibility = View.VISIBLE
            } else {
                fragment.line_mainwork_country.visibility = View.GONE
            }
            if (profile.workState != "") {
                fragment.pro_work_state.text = profile.workState
                fragment.line_mainwork_state.visibility = View.VISIBLE
            } else {
                fragment.line_mainwork_state.visibility = View.GONE
            }
            if (profile.workCity != "") {
                fragment.pro_work_city.text = profile.workCity
                fragment.line_mainwork_city.visibility = View.VISIBLE
            } else {
                fragment.line_mainwork_city.visibility = View.GONE
            }
            // This sets main_work_location's final visibility and overrides what the employedInId
            // check chose. The block shows when any of work country, state or city is non-empty.
            if (fragment.line_mainwork_country.visibility == View.GONE && fragment.line_mainwork_state.visibility == View.GONE && fragment.line_mainwork_city.visibility == View.GONE) {
                fragment.main_work_location.visibility = View.GONE
            } else {
                fragment.main_work_location.visibility = View.VISIBLE
            }
            // Each empty sibling count hides its own row. Rows with a count are left as they were.
            if (profile.marriedBrothers == "") {
                fragment.bro_one.visibility = View.GONE
            }
            if (profile.unmarriedBrothers == "") {
                fragment.bro_two.visibility = View.GONE
            }
            if (profile.marriedSisters == "") {
                fragment.bro_three.visibility = View.GONE
            }
            if (profile.unmarriedSisters == "") {
                fragment.bro_four.visibility = View.GONE
            }
            // The nested tests read back the four TextViews just written. Only when all four are
            // empty is the sibling section hidden along with its rows.
            if (BrinoriaBookStore_SupportUtils.textEquals(fragment.pro_brother_married, "")) {
                if (BrinoriaBookStore_SupportUtils.textEquals(fragment.pro_brother_unmarried, "")) {
                    if (BrinoriaBookStore_SupportUtils.textEquals(fragment.pro_sister_married, "")) {
                        if (BrinoriaBookStore_SupportUtils.textEquals(fragment.pro_sister_unmarried, "")) {
                            fragment.bro_one.visibility = View.GONE
                            fragment.bro_two.visibility = View.GONE
                            fragment.bro_three.visibility = View.GONE
                            fragment.bro_four.visibility = View.GONE
                            fragment.sibling.visibility = View.GONE
                        }
                    }
                }
            }
            // isfavorite "1" shows the filled heart, tags fav with "1" and sets the sent label.
            // Notes appear only with a non-empty fremark, which is copied into note_message. Any
            // other value shows the empty heart with tag "0" and hides the notes.
            if (profile.isfavorite == "1") {
                fragment.fav.setBackgroundResource(R.drawable.mat_ic_fave_heart)
                fragment.fav.tag = "1"
                fragment.txt_favorite.setText(R.string.favorite_send)
                if (profile.fremark != "") {
                    fragment.note_message = profile.fremark!!
                    fragment.notes.visibility = View.VISIBLE
                    fragment.notes_view.visibility = View.VISIBLE
                } else {
                    fragment.notes.visibility = View.GONE
                    fragment.notes_view.visibility = View.GONE
                }
            } else {
                fragment.fav.setBackgroundResource(R.drawable.mat_ic_heart)
                fragment.fav.tag = "0"
                fragment.txt_favorite.setText(R.string.favorite)
                fragment.notes.visibility = View.GONE
                fragment.notes_view.visibility = View.GONE
            }
            // Both interest views run handlers that act only when isrequest and
            // user_intrest_request are both "0". In any other state, a tap on either view does
            // nothing.
            fragment.intrest.setOnClickListener { interestPayClick(response, fragment, it) }
            fragment.line_intrest.setOnClickListener { interestSendClick(response, fragment, it) }
            // Both values "0" give the empty star with tag "0". Otherwise the star is filled. The
            // label becomes interest_sent for isrequest "1" and then interest_received for
            // user_intrest_request "1", so when both are "1" the received label wins. A "3" on
            // either side then overrides with the declined label and message; failing that, a "2"
            // on either side gives the accepted ones.
            if (profile.isrequest == "0" && profile.user_intrest_request == "0") {
                fragment.intrest.setBackgroundResource(R.drawable.mat_ic_star)
                fragment.intrest.tag = "0"
                fragment.txt_intrest.setText(R.string.interested)
            } else {
                fragment.intrest.setBackgroundResource(R.drawable.mat_ic_fav_star)
                fragment.intrest.tag = "1"
                if (profile.isrequest == "1") {
                    fragment.txt_intrest.setText(R.string.interest_sent)
                }
                if (profile.user_intrest_request == "1") {
                    fragment.txt_intrest.setText(R.string.interest_received)
                }
                if (profile.isrequest == "3" || profile.user_intrest_request == "3") {
                    fragment.intrest_msg.setText(R.string.int_deny)
                    fragment.line_bot_intrest.visibility = View.VISIBLE
                    fragment.line_int_accept.visibility = View.GONE
                    fragment.line_int_deny.visibility = View.GONE
                    // setPadding takes pixels, so the message gets 3 px left and right and 20 px
                    // top and bottom.
                    fragment.intrest_msg.setPadding(3, 20, 3, 20)
                    fragment.txt_intrest.setText(R.string.interested_decline)
                } else if (profile.isrequest == "2" || profile.user_intrest_request == "2") {
                    fragment.intrest_msg.setText(R.string.int_accept)
                    fragment.line_bot_intrest.visibility = View.VISIBLE
                    fragment.line_int_accept.visibility = View.GONE
                    fragment.line_int_deny.visibility = View.GONE
                    fragment.intrest_msg.setPadding(3, 20, 3, 20)
                    fragment.txt_intrest.setText(R.string.interested_accept)
                }
            }
            // This second pass is keyed on user_intrest_request alone. For example, isrequest "1"
            // with user_intrest_request "0" matches no case, and the bar keeps its visibility. A
            // value of "1" shows the bar with the accept and deny buttons and the int_sure
            // message, the only state in which those buttons appear.
            if (profile.isrequest == "0" && profile.user_intrest_request == "0") {
                fragment.line_bot_intrest.visibility = View.GONE
            } else {
                when (profile.user_intrest_request) {
                    "1" -> {
                        fragment.line_bot_intrest.visibility = View.VISIBLE
                        fragment.line_int_accept.visibility = View.VISIBLE
                        fragment.line_int_deny.visibility = View.VISIBLE
                        fragment.intrest_msg.setText(R.string.int_sure)
                    }
                    "2" -> {
                        // For "2" and "3", this repeats what the first pass already set when
                        // user_intrest_request carried that value.
                        fragment.line_bot_intrest.visibility = View.VISIBLE
                        fragment.line_int_accept.visibility = View.GONE
                        fragment.line_int_deny.visibility = View.GONE
                        fragment.intrest_msg.setText(R.string.int_accept)
                        fragment.txt_intrest.setText(R.string.interested_accept)
                        fragment.intrest_msg.setPadding(3, 20, 3, 20)
                    }
                    "3" -> {
                        fragment.line_bot_intrest.visibility = View.VISIBLE
                        fragment.line_int_accept.visibility = View.GONE
                        fragment.line_int_deny.visibility = View.GONE
                        fragment.intrest_msg.setText(R.string.int_deny)
                        fragment.txt_intrest.setText(R.string.interested_decline)
                        fragment.intrest_msg.setPadding(3, 20, 3, 20)
                    }
                }
            }
            // Accept and deny taps go to SeeFullViewClickListener, each with its own code.
            fragment.line_int_accept.setOnClickListener(SeeFullViewClickListener(fragment, 17))
            fragment.line_int_deny.setOnClickListener(SeeFullViewClickListener(fragment, 18))
            // An empty list hides the horoscope block and clears both images with resource 0.
            // Otherwise both images are cleared first, so an earlier profile's images do not
            // remain.
            if (fragment.jathagam_List.size == 0) {
                fragment.main_horo.visibility = View.GONE
                fragment.horo_front.setImageResource(0)
                fragment.horo_back.setImageResource(0)
            } else {
                fragment.main_horo.visibility = View.VISIBLE
                fragment.horo_front.setImageResource(0)
                fragment.horo_back.setImageResource(0)
                // Two or more proofs load entries 0 and 1 into the front and back images, and any
                // further entries are not shown here. In the Show state the fixed drawable
                // replaces both, and only the view button is offered, not download.
                if (fragment.jathagam_List.size >= 2) {
                    if (profile.temmobile != "") {
                        fragment.horo_front.setImageResource(R.drawable.mat_jathagam_show)
                        fragment.horo_back.setImageResource(R.drawable.mat_jathagam_show)
                        fragment.horo_download.visibility = View.GONE
                        fragment.horo_view.visibility = View.VISIBLE
                    } else {
                        Picasso.get().load(fragment.jathagam_List[0]).placeholder(R.drawable.mat_ic_brinoria_matrimony_loading).into(fragment.horo_front)
                        Picasso.get().load(fragment.jathagam_List[1]).placeholder(R.drawable.mat_ic_brinoria_matrimony_loading).into(fragment.horo_back)
                        fragment.horo_download.visibility = View.VISIBLE
                        fragment.horo_view.visibility = View.GONE
                    }
                }
                // A single proof hides the back image and uses the front one alone, with the same
                // Show-state switch as above.
                if (fragment.jathagam_List.size == 1) {
                    fragment.horo_back.visibility = View.GONE
                    if (profile.temmobile != "") {
                        fragment.horo_front.setImageResource(R.drawable.mat_jathagam_show)
                        fragment.horo_download.visibility = View.GONE
                        fragment.horo_view.visibility = View.VISIBLE
                    } else {
                        Picasso.get().load(fragment.jathagam_List[0]).placeholder(R.drawable.mat_ic_brinoria_matrimony_loading).into(fragment.horo_front)
                        fragment.horo_download.visibility = View.VISIBLE
                        fragment.horo_view.visibility = View.GONE
                    }
                }
            }
            // horo_view is visible only in the Show state, where mobileShowClick opens a dialog.
            // The front and back images pass index 0 and 1 to the image viewer through their two
            // handlers.
            fragment.horo_view.setOnClickListener { mobileShowClick(fragment, response, it) }
            fragment.horo_download.setOnClickListener(SeeFullViewClickListener(fragment, 19))
            fragment.mobile_show.setOnClickListener { callMobileClick(fragment, response, it) }
            fragment.horo_front.setOnClickListener { imageShowClick(fragment, response, it) }
            fragment.horo_back.setOnClickListener { imageShowSecondClick(fragment, response, it) }
            // The main content becomes visible only here, after every row is set. The error
            // branches below never show it.
            fragment.full_view.visibility = View.VISIBLE
            // content_lay is made visible only for Telugu. For other languages its visibility is
            // left as it is, while its rows are rebuilt either way.
            if (fragment.sp.getString(fragment.requireContext(), "what_lang") == "Telugu") {
                fragment.content_lay.setVisibility(View.VISIBLE)
            }
            // Removing the old rows keeps a second fill from adding a second set of match rows
            // after the first.
            fragment.content_lay.removeAllViews()
            // context!! here runs in the same synchronous call that passed the attach guard at the
            // top of fill.
            val inflater = fragment.context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The second avatar uses load_view_photo from the first entry in the shared
            // get_fragments list. It is skipped when the list is empty or the photo is empty. The
            // interest handlers below read get_fragments[0] without this check.
            if (Mat_Match_List_New.get_fragments.isNotEmpty() && !Mat_Match_List_New.get_fragments[0].load_view_photo.equals("")) {
                Picasso.get().load(Mat_Match_List_New.get_fragments[0].load_view_photo).placeholder(R.drawable.mat_ic_brinoria_matrimony_loading).into(fragment.appCompatImageView2)
            }
            // The first avatar repeats the main photo choice. It uses the real first photo when
            // blurred_photo is empty, and the plain blurred photo when photoShow is "0" or for an
            // approved request with photoShow "1". Otherwise it uses the blurred photo through
            // CircleTransform.
            if (profile.blurred_photo!! == "") {
                Picasso.get().load(fragment.img_List[0]).into(fragment.appCompatImageView1)
            } else {
                if (profile.photoShow == "0") {
                    Picasso.get().load(profile.blurred_photo!!).into(fragment.appCompatImageView1)
                } else if (profile.is_photo_request.equals("2") && profile.photoShow == "1") {
                    Picasso.get().load(profile.blurred_photo!!).into(fragment.appCompatImageView1)
                } else {
                    Picasso.get().load(profile.blurred_photo!!).transform(CircleTransform(fragment.requireActivity())).into(fragment.appCompatImageView1)
                }
            }
            // ionicCount counts the match rows added and qclculateCount the rows that ticked, and
            // together they become the matched/total text. Five rows with three ticks give 3/5.
            var ionicCount = 0
            var qclculateCount = 0
            // Each match row inflates the same layout with no parent and fills its title, tick
            // image and second text. The row is counted whether it ticks or not.
            val view1 = inflater.inflate(R.layout.mat_partner_calculation_inflate, null)
            val title: TextView = view1.findViewById(R.id.title)
            val img: AppCompatImageView = view1.findViewById(R.id.tick_img)
            val titleSecond: TextView = view1.findViewById(R.id.title_second)
            title.text = fragment.context!!.resources.getString(R.string.maritial_status)
            // filterDetails is required. A null value throws here, after the text rows are filled
            // but before any match row is added.
            val filter = profile.filterDetails!!
            // The tick or cross comes from the fragment's calculatePartner for the given partner
            // ids, key and group. The second text shows getCalNameValue of the partner names.
            if (fragment.calculatePartner(filter.maritalstatusIdPartner, "marital_status_id", "profile")) {
                img.setImageResource(R.drawable.mat_partner_cal_wright)
                qclculateCount++
            } else {
                img.setImageResource(R.drawable.mat_partner_cal_wrong)
            }
            titleSecond.text = fragment.getCalNameValue(profile.filterDetails!!.maritalstatusPartner)
            ionicCount++
            fragment.content_lay.addView(view1)
            val view2 = inflater.inflate(R.layout.mat_partner_calculation_inflate, null)
            val title1: TextView = view2.findViewById(R.id.title)
            val img1: AppCompatImageView = view2.findViewById(R.id.tick_img)
            val titleSecond1: TextView = view2.findViewById(R.id.title_second)
            title1.text = fragment.context!!.resources.getString(R.string.education)
            // Education is tested with calculatePartner_education against the value stored under
            // educationGroupId, rather than with calculatePartner.
            if (fragment.calculatePartner_education(profile.filterDetails!!.qualificationGroupingIdPartner, fragment.sp.getString(fragment.context!!, "educationGroupId"))) {
                img1.setImageResource(R.drawable.mat_partner_cal_wright)
                qclculateCount++
            } else {
                img1.setImageResource(R.drawable.mat_partner_cal_wrong)
            }
            titleSecond1.text = fragment.getCalNameValue(profile.filterDetails!!.qualificationGroupingPartner)
            ionicCount++
            fragment.content_lay.addView(view2)
            val view3 = inflater.inflate(R.layout.mat_partner_calculation_inflate, null)
            val title2: TextView = view3.findViewById(R.id.title)
            val img2: AppCompatImageView = view3.findViewById(R.id.tick_img)
            val titleSecond2: TextView = view3.findViewById(R.id.title_second)
            title2.text = fragment.context!!.resources.getString(R.string.employed)
            if (fragment.calculatePartner(profile.filterDetails!!.employedInIdPartner, "employed_id", "profile_three")) {
                img2.setImageResource(R.drawable.mat_partner_cal_wright)
                qclculateCount++
            } else {
                img2.setImageResource(R.drawable.mat_partner_cal_wrong)
            }
            titleSecond2.text = fragment.getCalNameValue(profile.filterDetails!!.employedInPartner)
            ionicCount++
            fragment.content_lay.addView(view3)
            val view4 = inflater.inflate(R.layout.mat_partner_calculation_inflate, null)
            val title3: TextView = view4.findViewById(R.id.title)
            val img3: AppCompatImageView = view4.findViewById(R.id.tick_img)
            val titleSecond3: TextView = view4.findViewById(R.id.title_second)
            title3.text = fragment.context!!.resources.getString(R.string.country)
            if (fragment.calculatePartner(profile.filterDetails!!.countryIdPartner, "country_id", "profile_two")) {
                img3.setImageResource(R.drawable.mat_partner_cal_wright)
                qclculateCount++
            } else {
                img3.setImageResource(R.drawable.mat_partner_cal_wrong)
            }
            titleSecond3.text = fragment.getCalNameValue(profile.filterDetails!!.countryPartner)
            ionicCount++
            fragment.content_lay.addView(view4)
            // The state and district rows are added only when getCalNameValue of the country ids
            // equals "1", "0" or "Any". The total is five rows without them and seven with them,
            // plus one more when the second dosham row appears, so eight at most.
            val countryCalValue = fragment.getCalNameValue(profile.filterDetails!!.countryIdPartner)
            if (countryCalValue.equals("1") || countryCalValue.equals("0") || countryCalValue.equals("Any")) {
                val stateView = inflater.inflate(R.layout.mat_partner_calculation_inflate, null)
                val title7: TextView = stateView.findViewById(R.id.title)
                val img4: AppCompatImageView = stateView.findViewById(R.id.tick_img)
                val titleThird: TextView = stateView.findViewById(R.id.title_second)
                title7.text = fragment.context!!.resources.getString(R.string.state)
                // The state row ticks only when country and state both match. A country mismatch
                // marks it wrong without testing the state.
                if (fragment.calculatePartner(profile.filterDetails!!.countryIdPartner, "country_id", "profile_two")) {
                    if (fragment.calculatePartner(profile.filterDetails!!.stateIdPartner, "state_id", "profile_two")) {
                        img4.setImageResource(R.drawable.mat_partner_cal_wright)
                        qclculateCount++
                    } else {
                        img4.setImageResource(R.drawable.mat_partner_cal_wrong)
                    }
                } else {
                    img4.setImageResource(R.drawable.mat_partner_cal_wrong)
                }
                titleThird.text = fragment.getCalNameValue(profile.filterDetails!!.statePartner)
                ionicCount++
                fragment.content_lay.addView(stateView)
                val view5 = inflater.inflate(R.layout.mat_partner_calculation_inflate, null)
                val title4: TextView = view5.findViewById(R.id.title)
                val img5: AppCompatImageView = view5.findViewById(R.id.tick_img)
                val titleSecond4: TextView = view5.findViewById(R.id.title_second)
                title4.text = fragment.context!!.resources.getString(R.string.district)
                // The district row needs country, state and district to match in turn, and the
                // first level that fails gives the cross.
                if (fragment.calculatePartner(profile.filterDetails!!.countryIdPartner, "country_id", "profile_two")) {
                    if (fragment.calculatePartner(profile.filterDetails!!.stateIdPartner, "state_id", "profile_two")) {
                        if (fragment.calculatePartner(profile.filterDetails!!.districtIdPartner, "district_id", "district")) {
                            img5.setImageResource(R.drawable.mat_partner_cal_wright)
                            qclculateCount++
                        } else {
                            img5.setImageResource(R.drawable.mat_partner_cal_wrong)
                        }
                    } else {
                        img5.setImageResource(R.drawable.mat_partner_cal_wrong)
                    }
                } else {
                    img5.setImageResource(R.drawable.mat_partner_cal_wrong)
                }
                titleSecond4.text = fragment.getCalNameValue(profile.filterDetails!!.districtPartner)
                ionicCount++
                fragment.content_lay.addView(view5)
            }

            val view: View = inflater.inflate(R.layout.mat_partner_calculation_inflate, null)
            val title5: TextView = view.findViewById(R.id.title)
            val img6: AppCompatImageView = view.findViewById(R.id.tick_img)
            val titleSecond5: TextView = view.findViewById(R.id.title_second)
            val img_write_dash: RelativeLayout = view.findViewById(R.id.img_write_dash)

            title5.text = fragment.context!!.resources.getString(R.string.dosam)
            if (fragment.calculatePartner(profile.filterDetails!!.havingDoshamIdPartner, "having_dhosam_id", "profile_two")) {
                img6.setImageResource(R.drawable.mat_partner_cal_wright)
                qclculateCount++
            } else {
                img6.setImageResource(R.drawable.mat_partner_cal_wrong)
            }
            titleSecond5.text = fragment.getCalNameValue(profile.filterDetails!!.havingDoshamPartner)
            ionicCount++
            fragment.content_lay.addView(view)
            // When getCalNameValue of the having-dosham ids is "2", a matched having-dosham adds a
            // second row for the dosham ids with its own dash hidden, and a mismatch hides the
            // first row's dash instead. INVISIBLE keeps the dash's space in the layout. For any
            // other value, neither dash is touched.
            if (fragment.getCalNameValue(profile.filterDetails!!.havingDoshamIdPartner) == "2") {
                if (fragment.calculatePartner(profile.filterDetails!!.havingDoshamIdPartner, "having_dhosam_id", "profile_two")) {
                    val iv = inflater.inflate(R.layout.mat_partner_calculation_inflate, null)
                    val title6: TextView = iv.findViewById(R.id.title)
                    val img7: AppCompatImageView = iv.findViewById(R.id.tick_img)
                    val titleSecond6: TextView = iv.findViewById(R.id.title_second)
                    val img_write_dash1: RelativeLayout = iv.findViewById(R.id.img_write_dash)
                    img_write_dash1.visibility = View.INVISIBLE
                    title6.text = fragment.context!!.resources.getString(R.string.dosam)
                    if (fragment.calculatePartner(profile.filterDetails!!.doshamIdPartner, "dhosam_id", "profile_two")) {
                        img7.setImageResource(R.drawable.mat_partner_cal_wright)
                        qclculateCount++
                    } else {
                        img7.setImageResource(R.drawable.mat_partner_cal_wrong)
                    }
                    titleSecond6.text = fragment.getCalNameValue(profile.filterDetails!!.doshamPartner)
                    ionicCount++
                    fragment.content_lay.addView(iv)
                } else {
                    img_write_dash.visibility = View.INVISIBLE
                }
            }
            // Written once, after all rows. With the state and district rows present and four
            // ticks, the label reads 4/7.
            fragment.text_calculate.text = "$qclculateCount/$ionicCount"
        } else {
            // A "failed" reply shows the empty state with the server message and no retry button.
            // Any other case that does not fill the page, such as a null or empty body or an
            // unknown status, shows the empty state with retry. Retrofit's body() is null for a
            // non-2xx HTTP code, so those replies land here too.
            if (!response.body().isNullOrEmpty() && response.profile().status == "failed") {
                fragment.no_data.visibility = View.VISIBLE
                fragment.retry.visibility = View.GONE
                fragment.resend.text = response.body()?.get(0)?.msg
            } else {
                fragment.no_data.visibility = View.VISIBLE
                fragment.retry.visibility = View.VISIBLE
            }
        }
        // Both branches end here, hiding the loading indicator and showing the app bar. An
        // exception or the early return above skips these lines.
        fragment.avLoadingIndicatorView.visibility = View.GONE
        fragment.app_bar.visibility = View.VISIBLE
    }

    /**
     * Retrofit calls this for network errors or a reply that could not be read. The same attach
     * guard applies, using requireActivity.
     */
    override fun onFailure(call: Call<List<Mat_Get_Fullview_Profile>>, t: Throwable) {
        try {
            fragment.requireActivity()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        // Shows the empty state with retry and hands resend to Mat_Utils.link_data_get. Unlike
        // fill, this path does not show the app bar.
        fragment.avLoadingIndicatorView.visibility = View.GONE
        fragment.no_data.visibility = View.VISIBLE
        fragment.retry.visibility = View.VISIBLE
        Mat_Utils.link_data_get(fragment.requireContext(), fragment.resend)
        fragment.resend_img.setBackgroundResource(R.drawable.mat_ic_empty_empty)
    }

    /**
     * This callback handles the accept action sent from acceptInterestClick. On "success" the bar
     * shows the accepted state, as the binding above does for "2", and the accept and decline
     * buttons go. Any other answer leaves them for another try.
     */
    private class PhotoAcceptCallback(private val fragment: Mat_See_full_view_fragment) : CustomCallback {
        /**
         * line_bot_intrest is left as it was. It is already visible whenever the accept and
         * decline buttons are shown, since both appear together only for user_intrest_request "1".
         */
        override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
            if (value.isNotEmpty()) {
                if (value[0].status == "success") {
                    fragment.intrest_msg.setText(R.string.int_accept)
                    fragment.txt_intrest.setText(R.string.interested_accept)
                    fragment.line_int_accept.visibility = View.GONE
                    fragment.line_int_deny.visibility = View.GONE
                }
            }
        }
    }

    /**
     * This mirrors PhotoAcceptCallback for the decline action, with the declined state of "3".
     */
    private class PhotoDeclineCallback(private val fragment: Mat_See_full_view_fragment) : CustomCallback {
        /**
         * Like the accept callback, this reads only element 0 and changes nothing for an empty
         * list.
         */
        override fun onSucess(value: List<Mat_Delete_Report_Verify>) {
            if (value.isNotEmpty() && value[0].status == "success") {
                fragment.intrest_msg.setText(R.string.int_deny)
                fragment.txt_intrest.setText(R.string.interested_decline)
                fragment.line_int_accept.visibility = View.GONE
                fragment.line_int_deny.visibility = View.GONE
            }
        }
    }

    companion object {
         /**
          * call_time "1" opens a WhatsApp share to the displayed number prefixed with 91, using
          * the text PrefReader reads for share_profile_text. Any other value opens pay_dia_log. In
          * the Show state the displayed number is temmobile.
          */
         fun shareOrPayClick(fragment: Mat_See_full_view_fragment, view: View) {
            if (fragment.call_time == "1") {
                Mat_Utils.share_whatsapp(
                    "91" + fragment.pro_mobile.text,
                    PrefReader.readPrefFromSeeFragment(
                        fragment,
                        "requireContext()",
                        fragment.sp,
                        "share_profile_text"
                    ),
                    fragment.requireContext()
                )
            } else {
                fragment.pay_dia_log(fragment.call_time_message)
            }
        }

         /**
          * With the "Show" tag, a tap needs a network connection and opens confirm_dia for marital
          * status id "1" or back_dia otherwise, each with an empty argument. Without the tag, a
          * tap dials only when mobile_show reads one of three literal labels and call_time is "1".
          */
         fun callNumberClick(
            fragment: Mat_See_full_view_fragment,
            response: Response<List<Mat_Get_Fullview_Profile>>,
            view: View
        ) {
            if (PrefReader.tagEquals(fragment.pro_mobile, "Show")) {
                if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
                    if (response.profile().marital_status_id == "1") {
                        fragment.confirm_dia("")
                    } else {
                        fragment.back_dia("")
                    }
                } else {
                    ToastHelper.showResourceMessage(
                        fragment.requireContext(),
                        R.string.internet_toast
                    ).show()
                }
            } else {
                if (BrinoriaBookStore_SupportUtils.textEquals(fragment.mobile_show, "CALL") || BrinoriaBookStore_SupportUtils.textEquals(fragment.mobile_show, "அழைக்க") || BrinoriaBookStore_SupportUtils.textEquals(
                        fragment.mobile_show,
                        "కాల్ చేయండి"
                    )
                ) {
                    if (fragment.call_time == "1") {
                        // With an empty alternate number, only the main number is dialed.
                        // Otherwise both are passed to Mat_Utils.call_number as one string joined
                        // by a comma.
                        if (fragment.pro_alter_mobile.text.toString() == "") {
                            Mat_Utils.call_number(
                                fragment.pro_mobile.text.toString(),
                                fragment.requireContext()
                            )
                        } else {
                            Mat_Utils.call_number(
                                fragment.pro_mobile.text.toString() + "," + fragment.pro_alter_mobile.text,
                                fragment.requireContext()
                            )
                        }
                    } else {
                        fragment.pay_dia_log(fragment.call_time_message)
                    }
                }
            }
        }

         /**
          * Identical to callNumberClick, except that both dialogs receive "call" rather than an
          * empty string.
          */
         fun callDialogClick(
            fragment: Mat_See_full_view_fragment,
            response: Response<List<Mat_Get_Fullview_Profile>>,
            view: View
        ) {
            if (PrefReader.tagEquals(fragment.pro_mobile, "Show")) {
                if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
                    if (response.profile().marital_status_id == "1") {
                        fragment.confirm_dia("call")
                    } else {
                        fragment.back_dia("call")
                    }
                } else {
                    ToastHelper.showResourceMessage(
                        fragment.requireContext(),
                        R.string.internet_toast
                    ).show()
                }
            } else {
                if (BrinoriaBookStore_SupportUtils.textEquals(fragment.mobile_show, "CALL") || BrinoriaBookStore_SupportUtils.textEquals(fragment.mobile_show, "அழைக்க") || BrinoriaBookStore_SupportUtils.textEquals(
                        fragment.mobile_show,
                        "కాల్ చేయండి"
                    )
                ) {
                    if (fragment.call_time == "1") {
                        if (fragment.pro_alter_mobile.text.toString() == "") {
                            Mat_Utils.call_number(
                                fragment.pro_mobile.text.toString(),
                                fragment.requireContext()
                            )
                        } else {
                            Mat_Utils.call_number(
                                fragment.pro_mobile.text.toString() + "," + fragment.pro_alter_mobile.text,
                                fragment.requireContext()
                            )
                        }
                    } else {
                        fragment.pay_dia_log(fragment.call_time_message)
                    }
                }
            }
        }

         /**
          * Acts only when both interest values are "0". An active plan in get_fragments[0],
          * meaning plan_available or livePlan is "1", sends the interest through interest_fun;
          * otherwise pay_dia opens with "1". get_fragments must hold at least one entry, or the
          * index throws.
          */
         fun interestPayClick(
            response: Response<List<Mat_Get_Fullview_Profile>>,
            fragment: Mat_See_full_view_fragment,
            view: View
        ) {
            if (response.profile().isrequest == "0") {
                if (response.profile().user_intrest_request == "0") {
                    if (Mat_Match_List_New.get_fragments[0].plan_available == "1" || Mat_Match_List_New.get_fragments[0].livePlan == "1") {
                        fragment.interest_fun()
                    } else {
                        Mat_Utils.pay_dia(fragment.requireContext(), "1")
                    }
                }
            }
        }

         /**
          * Same logic as interestPayClick, attached to line_intrest so that both interest views
          * behave alike.
          */
         fun interestSendClick(
            response: Response<List<Mat_Get_Fullview_Profile>>,
            fragment: Mat_See_full_view_fragment,
            view: View
        ) {
            if (response.profile().isrequest == "0") {
                if (response.profile().user_intrest_request == "0") {
                    if (Mat_Match_List_New.get_fragments[0].plan_available == "1" || Mat_Match_List_New.get_fragments[0].livePlan == "1") {
                        fragment.interest_fun()
                    } else {
                        Mat_Utils.pay_dia(fragment.requireContext(), "1")
                    }
                }
            }
        }

         /**
          * Sends "2" for the viewed profile's id under intrest_request_action, the same code fill
          * reads as accepted. When offline, only a toast is shown and nothing is sent.
          */
         fun acceptInterestClick(fragment: Mat_See_full_view_fragment, view: View) {
            if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
                Mat_Match_List_New.photo_accept(
                    fragment.requireContext(),
                    "intrest_request_action",
                    "view_id",
                    Mat_See_profile.get_see_profiles[fragment.pos].id!!,
                    "2",
                    PhotoAcceptCallback(
                        fragment
                    )
                )
            } else {
                ToastHelper.showResourceMessage(
                    fragment.requireContext(),
                    R.string.internet_toast
                ).show()
            }
        }

        /**
         * Mirrors acceptInterestClick but sends "3", the code fill reads as declined.
         */
        fun declineInterestClick(fragment: Mat_See_full_view_fragment, view: View) {
            if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
                Mat_Match_List_New.photo_accept(
                    fragment.requireContext(),
                    "intrest_request_action",
                    "view_id",
                    Mat_See_profile.get_see_profiles[fragment.pos].id!!,
                    "3",
                   PhotoDeclineCallback(fragment)
                )
            } else {
                ToastHelper.showResourceMessage(
                    fragment.requireContext(),
                    R.string.internet_toast
                ).show()
            }
        }

         /**
          * Acts only in the Show state and does nothing otherwise; the button it serves is visible
          * only in that state.
          */
         fun mobileShowClick(
            fragment: Mat_See_full_view_fragment,
            response: Response<List<Mat_Get_Fullview_Profile>>,
            view: View
        ) {
            if (PrefReader.tagEquals(fragment.pro_mobile, "Show")) {
                if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
                    if (response.profile().marital_status_id == "1") {
                        fragment.confirm_dia("")
                    } else {
                        fragment.back_dia("")
                    }
                } else {
                    ToastHelper.showResourceMessage(
                        fragment.requireContext(),
                        R.string.internet_toast
                    ).show()
                }
            }
        }

         /**
          * Android checks storage permission at runtime from API 23, so API 23 to 28 go through
          * storagePermissionCheck, which is called without a network test. API 29 and above, and
          * anything below 23, download directly once a network is available.
          */
         fun downloadJathagamClick(fragment: Mat_See_full_view_fragment, view: View) {
            if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 29) {
                fragment.storagePermissionCheck()
            } else {
                if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
                    fragment.down_jathagam()
                } else {
                    ToastHelper.showResourceMessage(
                        fragment.requireContext(),
                        R.string.internet_toast
                    ).show()
                }
            }
        }

         /**
          * Same steps as callNumberClick, bound to mobile_show, whose label fill sets. In the Show
          * state the label is parkka and a tap opens the dialogs instead.
          */
         fun callMobileClick(
            fragment: Mat_See_full_view_fragment,
            response: Response<List<Mat_Get_Fullview_Profile>>,
            view: View
        ) {
            if (PrefReader.tagEquals(fragment.pro_mobile, "Show")) {
                if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
                    if (response.profile().marital_status_id == "1") {
                        fragment.confirm_dia("")
                    } else {
                        fragment.back_dia("")
                    }
                } else {
                    ToastHelper.showResourceMessage(
                        fragment.requireContext(),
                        R.string.internet_toast
                    ).show()
                }
            } else {
                if (BrinoriaBookStore_SupportUtils.textEquals(fragment.mobile_show, "CALL") || BrinoriaBookStore_SupportUtils.textEquals(fragment.mobile_show, "அழைக்க") || BrinoriaBookStore_SupportUtils.textEquals(
                        fragment.mobile_show,
                        "కాల్ చేయండి"
                    )
                ) {
                    if (fragment.call_time == "1") {
                        if (fragment.pro_alter_mobile.text.toString() == "") {
                            Mat_Utils.call_number(
                                fragment.pro_mobile.text.toString(),
                                fragment.requireContext()
                            )
                        } else {
                            Mat_Utils.call_number(
                                fragment.pro_mobile.text.toString() + "," + fragment.pro_alter_mobile.text,
                                fragment.requireContext()
                            )
                        }
                    } else {
                        fragment.pay_dia_log(fragment.call_time_message)
                    }
                }
            }
        }

         fun imageShowClick(
            fragment: Mat_See_full_view_fragment,
            response: Response<List<Mat_Get_Fullview_Profile>>,
            view: View
        ) {
            // In the Show state the same dialog rule as the call handlers applies. Otherwise the
            // viewer opens only with a network connection, and a toast is shown without one.
            if (PrefReader.tagEquals(fragment.pro_mobile, "Show")) {
                if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
                    if (response.profile().marital_status_id == "1") {
                        fragment.confirm_dia("")
                    } else {
                        fragment.back_dia("")
                    }
                } else {
                    ToastHelper.showResourceMessage(
                        fragment.requireContext(),
                        R.string.internet_toast
                    ).show()
                }
            } else {
                if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
                    // The viewer receives jathagam_List as its toString text, such as "[a, b]",
                    // together with pos 0 for the front image, the contact state fill stored, and
                    // pro_mobile's tag.
                    val intent = Intent(fragment.requireContext(), Mat_Image_show::class.java)
                    intent.putExtra("img", "" + fragment.jathagam_List)
                    intent.putExtra("name", "" + fragment.pro_name.text)
                    intent.putExtra("pos", 0)
                    intent.putExtra("via", "ja")
                    intent.putExtra("loadid", "" + Mat_See_profile.get_see_profiles[fragment.pos].id)
                    intent.putExtra("marital", "" + fragment.marri_status)
                    intent.putExtra("mari_name", "" + fragment.pro_maritai_status.text)
                    intent.putExtra("call_time", "" + fragment.call_time)
                    intent.putExtra("call_time_message", "" + fragment.call_time_message)
                    intent.putExtra("mob", "" + fragment.mob1)
                    intent.putExtra("mob_one", "" + fragment.mob2)
                    intent.putExtra("tag", "" + fragment.pro_mobile.tag)
                    intent.putExtra("show", "yes")
                    // When height has text, the age extra joins the date-of-birth and height
                    // labels with " | ". Otherwise PrefReader.putExtraText handles the date of
                    // birth alone.
                    if (!BrinoriaBookStore_SupportUtils.textEquals(fragment.pro_height, "")) {
                        intent.putExtra(
                            "age",
                            fragment.pro_date_of_birth.text.toString() + " | " + fragment.pro_height.text
                        )
                    } else {
                        PrefReader.putExtraText(fragment.pro_date_of_birth.text, intent, "age")
                    }
                    fragment.startActivity(intent)
                } else {
                    ToastHelper.showResource(fragment.requireContext(), R.string.internet_toast).show()
                }
            }
        }

         /**
          * Same as imageShowClick except that pos is 1, opening the viewer at the back image.
          */
         fun imageShowSecondClick(
            fragment: Mat_See_full_view_fragment,
            response: Response<List<Mat_Get_Fullview_Profile>>,
            view: View
        ) {
            if (PrefReader.tagEquals(fragment.pro_mobile, "Show")) {
                if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
                    if (response.profile().marital_status_id == "1") {
                        fragment.confirm_dia("")
                    } else {
                        fragment.back_dia("")
                    }
                } else {
                    ToastHelper.showResourceMessage(
                        fragment.requireContext(),
                        R.string.internet_toast
                    ).show()
                }
            } else {
                if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
                    val intent = Intent(fragment.requireContext(), Mat_Image_show::class.java)
                    intent.putExtra("img", "" + fragment.jathagam_List)
                    intent.putExtra("name", "" + fragment.pro_name.text)
                    intent.putExtra("pos", 1)
                    intent.putExtra("via", "ja")
                    intent.putExtra("loadid", "" + Mat_See_profile.get_see_profiles[fragment.pos].id)
                    intent.putExtra("marital", "" + fragment.marri_status)
                    intent.putExtra("mari_name", "" + fragment.pro_maritai_status.text)
                    intent.putExtra("call_time", "" + fragment.call_time)
                    intent.putExtra("call_time_message", "" + fragment.call_time_message)
                    intent.putExtra("mob", "" + fragment.mob1)
                    intent.putExtra("mob_one", "" + fragment.mob2)
                    intent.putExtra("tag", "" + fragment.pro_mobile.tag)
                    intent.putExtra("show", "yes")
                    if (!BrinoriaBookStore_SupportUtils.textEquals(fragment.pro_height, "")) {
                        intent.putExtra(
                            "age",
                            fragment.pro_date_of_birth.text.toString() + " | " + fragment.pro_height.text
                        )
                    } else {
                        PrefReader.putExtraText(fragment.pro_date_of_birth.text, intent, "age")
                    }
                    fragment.startActivity(intent)
                } else {
                    ToastHelper.showResource(fragment.requireContext(), R.string.internet_toast).show()
                }
            }
        }

        /**
         * Throws when the body is null or empty. fill calls it only after checking for that. The
         * handlers that use it are attached only in fill's filling branch, so their captured
         * response has already passed the check.
         */
        private fun Response<List<Mat_Get_Fullview_Profile>>.profile() = body()!![0]
    }
}
