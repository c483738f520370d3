/*
 * Renders the full view of one matched profile from a Retrofit list response and wires up its
 * buttons. FirstLoadCallback reads only the first element of the body and branches on its status.
 * It then writes labels, visibilities and Picasso image loads straight into the public view fields
 * of Mat_Match_full_view_fragment, and inflates the partner-preference score rows. The click
 * handlers it installs capture that Response and also read fragment state set during rendering:
 * the pro_mobile tag, the mobile_show label, call_time and jathagam_List. They therefore behave as
 * intended only after a successful onResponse. State is also shared with the static
 * Mat_Matched_profile list at index fragment.pos and with the preference store fragment.sp.
 */
package brinoria.matrimony_lib.Fragments

import transform.CircleTransform

import com.squareup.picasso.Picasso

import app.toast.ToastHelper

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import brinoria.matrimony_lib.Activity.Mat_Image_show
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Get_Fullview_Profile
import brinoria.matrimony_lib.Model.Mat_get_header
import brinoria.matrimony_lib.Interface.CustomCallback
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds a strong reference to one fragment and writes into its view fields directly, so those
 * fields must already be bound when the call completes. Retrofit on Android delivers enqueue
 * callbacks on the main thread by default, which is what lets these methods touch views without
 * posting.
 */
class FirstLoadCallback(private val fragment: Mat_Match_full_view_fragment) : Callback<List<Mat_Get_Fullview_Profile>> {
    /**
     * Runs for network errors and bodies that cannot be converted. It hides the loader and shows
     * the no_data and retry views. It fills resend through Mat_Utils.link_data_get and sets the
     * empty-state icon.
     */
    override fun onFailure(call: Call<List<Mat_Get_Fullview_Profile>>, t: Throwable) {
        try {
            // requireActivity throws IllegalStateException when the fragment is no longer
            // attached. Catching it and returning keeps a late failure, arriving after the user
            // left the screen, from reaching the requireContext call and the view writes below.
            fragment.requireActivity()
        } catch (e: Exception) {
            return
        }
        fragment.avLoadingIndicatorView!!.visibility = View.GONE
        fragment.no_data!!.visibility = View.VISIBLE
        fragment.retry!!.visibility = View.VISIBLE
        Mat_Utils.link_data_get(fragment.requireContext(), fragment.resend)
        fragment.resend_img!!.setBackgroundResource(R.drawable.mat_ic_empty_empty)
    }

    /**
     * Runs for every HTTP reply, error codes included. Retrofit leaves body() null for non-2xx
     * codes, so those replies end in the outer else and show retry. Only element 0 of the list is
     * ever read, and every later access repeats response.body()!![0].
     */
    override fun onResponse(call: Call<List<Mat_Get_Fullview_Profile>>, response: Response<List<Mat_Get_Fullview_Profile>>) {
        try {
            // Same attachment guard as onFailure, done with requireContext. It returns before the
            // final loader and app_bar updates, so a detached fragment is left untouched.
            fragment.requireContext()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        // Logs the whole parsed body as JSON through Gson at error level, the tag being
        // "Response".
        Log.e("Response", com.google.gson.Gson().toJson(response.body()))
        if (response.body() != null) {
            // Four statuses take the rendering path. "payment", "upload_photo" and
            // "photo_not_verified" each open their own dialog with msg, and "success" records the
            // visit. After that first choice all four fall through to fill the entire profile, so
            // a dialog opens over fully populated content. "failed" and any other status are
            // handled at the end of this chain.
            if (response.body()!![0].status == "success" || response.body()!![0].status == "payment" || response.body()!![0].status == "photo_not_verified" || response.body()!![0].status == "upload_photo") {
                if (response.body()!![0].status == "payment") {
                    fragment.dia_log(response.body()!![0].msg)
                } else if (response.body()!![0].status == "upload_photo") {
                    fragment.dia_log_photo(response.body()!![0].msg)
                } else if (response.body()!![0].status == "photo_not_verified") {
                    fragment.dia_log_photo_not(response.body()!![0].msg)
                } else {
                    // Viewed ids live in one comma-separated string under "profile_viewed_by_me".
                    // The lookup wraps the id in commas and the append adds "id,". A stored ",5,"
                    // with id 12 therefore becomes ",5,12,", and a later lookup for ",12," finds
                    // it and skips the append. The id comes from the static match list at
                    // fragment.pos, not from the response.
                    if (!fragment.sp!!.getString(fragment.requireContext(), "profile_viewed_by_me")!!.contains("," + Mat_Matched_profile.get_match_profiles!![fragment.pos!!].id!! + ",")) {
                        fragment.sp!!.putString(fragment.requireContext(), "profile_viewed_by_me", fragment.sp!!.getString(fragment.requireContext(), "profile_viewed_by_me") + Mat_Matched_profile.get_match_profiles!![fragment.pos!!].id + ",")
                    }
                    println("println  :  " + fragment.sp!!.getString(fragment.requireContext(), "profile_viewed_by_me"))
                    // Marks the list entry as viewed and notifies the shared adapter, so the list
                    // row behind this screen reflects the visit when the user goes back.
                    Mat_Matched_profile.get_match_profiles!![fragment.pos!!].viewed = "1"
                    Mat_Matched_profile.adapter!!.notifyDataChanged()

                    // With status "success", a non-empty msg is shown as a warning toast. The
                    // empty string suppresses it.
                    if (response.body()!![0].msg != "") {
                        ToastHelper.showWarning(1, fragment.requireContext(), "" + response.body()!![0].msg).show()
                    }
                }
                // setOnClickListener replaces any earlier listener, so a repeated response rebinds
                // the buttons to the newest Response. The lambdas capture that Response object and
                // read body()[0] again on every click.
                fragment.share_whats.setOnClickListener { onShareWhatsappClick(it) }
                // These copies feed the jathagam viewer intents. Kotlin's toString on a null value
                // yields the text "null", so a missing field is passed on as that word rather than
                // as an empty string.
                fragment.marri_status = response.body()!![0].marital_status_id.toString()
                fragment.mob1 = response.body()!![0].mobile1.toString()
                fragment.mob2 = response.body()!![0].mobileNumberSecond.toString()
                fragment.line_call.setOnClickListener { onCallNumberClick(response, it) }
                fragment.line_action_call_btn.setOnClickListener { onMobileShowClick(response, it) }
                // lastLoginTime, call_timing and call_timing_msg are force-unwrapped. A null in
                // any of them throws NullPointerException here, and the rest of the profile is not
                // rendered. call_time is later compared with "1" to decide whether dialing and
                // sharing are allowed.
                fragment.last_log = response.body()!![0].lastLoginTime!!
                fragment.pro_profile_date.text = response.body()!![0].verify_date
                fragment.call_time = response.body()!![0].call_timing!!
                fragment.call_time_message = response.body()!![0].call_timing_msg!!
                fragment.main_name.text = response.body()!![0].name
                fragment.pro_name.text = response.body()!![0].name
                fragment.pro_profile.text = response.body()!![0].profileFor
                // img_List is rebuilt on each response from the comma-separated verifiedPhoto. For
                // example "a.jpg,b.jpg" gives [a.jpg, b.jpg]. Index 0 is the photo used below
                // whenever blurred_photo is empty.
                fragment.img_List!!.clear()
                fragment.img_List.addAll(listOf(*response.body()!![0].verifiedPhoto!!.split(",").toTypedArray()))
                Log.e("Response see frag hh ", fragment.img_List.toString())
                println("Response see frag hh ${fragment.img_List}")
                // An empty available_count hides the badge. Otherwise the server text is shown
                // exactly as sent.
                if (response.body()!![0].available_count == "") {
                    fragment.available_count!!.visibility = View.GONE
                } else {
                    fragment.available_count!!.visibility = View.VISIBLE
                    fragment.available_count.text = response.body()!![0].available_count
                }

                // photoShow "0" hides the request button and any other value shows it. Several
                // photo branches below set it visible again regardless.
                if (response.body()!![0].photoShow == "0") {
                    fragment.photo_req_btn!!.visibility = View.GONE
                } else {
                    fragment.photo_req_btn!!.visibility = View.VISIBLE
                }
                // The request button's tag carries the profile id as a string, for the fragment's
                // own click handling.
                fragment.photo_req_btn.tag = "" + response.body()!![0].id
                // Photo display depends on is_photo_request ("1" pending, "2" approved, "3"
                // canceled, going by the button texts) and photoShow. Pending and canceled add the
                // circle transform to the chain and leave the full view unclickable. Approved
                // skips that step and makes it clickable.
                if (response.body()!![0].is_photo_request.equals("1") && response.body()!![0].photoShow == "1") {
                    fragment.photo_req_btn.text = "Photo requested - pending"
                    Picasso.get()
                            .load(response.body()!![0].blurred_photo)
                            .placeholder(R.drawable.mat_ic_brinoria_matrimony_loading)
                            .transform(CircleTransform(fragment.requireContext()))
                            .into(fragment.profile_image)
                    fragment.photo_req_btn.visibility = View.VISIBLE
                    fragment.lock_img.visibility = View.GONE
                    fragment.full_view_image.isClickable = false
                } else if (response.body()!![0].is_photo_request.equals("3") && response.body()!![0].photoShow == "1") {
                    fragment.photo_req_btn.text = "Photo request canceled"
                    fragment.photo_req_btn.visibility = View.VISIBLE
                    Picasso.get()
                            .load(response.body()!![0].blurred_photo)
                            .placeholder(R.drawable.mat_ic_brinoria_matrimony_loading)
                            .transform(CircleTransform(fragment.requireContext()))
                            .into(fragment.profile_image)
                    fragment.lock_img.visibility = View.GONE
                    fragment.full_view_image.isClickable = false
                } else if (response.body()!![0].is_photo_request.equals("3") && response.body()!![0].photoShow == "0") {
                    fragment.photo_req_btn.text = "Photo request canceled"
                    fragment.photo_req_btn.visibility = View.VISIBLE
                    Picasso.get()
                            .load(response.body()!![0].blurred_photo)
                            .placeholder(R.drawable.mat_ic_brinoria_matrimony_loading)
                            .transform(CircleTransform(fragment.requireContext()))
                            .into(fragment.profile_image)
                    fragment.lock_img.visibility = View.GONE
                    fragment.full_view_image.isClickable = false
                } else if (response.body()!![0].is_photo_request.equals("2") && response.body()!![0].photoShow == "1") {
                    fragment.photo_req_btn.text = "Photo request - approved"
                    Picasso.get()
                            .load(response.body()!![0].blurred_photo)
                            .placeholder(R.drawable.mat_ic_brinoria_matrimony_loading)
                            .into(fragment.profile_image)
                    fragment.lock_img.visibility = View.GONE
                    fragment.full_view_image.isClickable = true
                } else if (response.body()!![0].is_photo_request.equals("2") && response.body()!![0].photoShow == "0") {
                    fragment.photo_req_btn.text = "Photo request - approved"
                    fragment.photo_req_btn.visibility = View.VISIBLE
                    Picasso.get()
                            .load(response.body()!![0].blurred_photo)
                            .placeholder(R.drawable.mat_ic_brinoria_matrimony_loading)
                            .into(fragment.profile_image)
                    fragment.lock_img.visibility = View.GONE
                    fragment.full_view_image.isClickable = true
                } else {
                    // Reached when is_photo_request is none of the pairs above, for example "0",
                    // or "1" together with photoShow "0". An empty blurred_photo loads the first
                    // verified photo unshaped and clickable, and the button reads pending only for
                    // "1". A non-empty blurred_photo loads plain and clickable when photoShow is
                    // "0", and circular and unclickable otherwise.
                    if (response.body()!![0].blurred_photo == "") {
                        Picasso.get()
                                .load(fragment.img_List[0])
                                .placeholder(R.drawable.mat_ic_brinoria_matrimony_loading)
                                .into(fragment.profile_image)
                        fragment.lock_img.visibility = View.GONE
                        fragment.full_view_image.isClickable = true
                        fragment.photo_req_btn.visibility = View.VISIBLE
                        if (response.body()!![0].is_photo_request.equals("1")) {
                            fragment.photo_req_btn.text = "Photo requested - pending"
                        } else {
                            fragment.photo_req_btn.text = "Request to Photo"
                        }
                    } else {
                        if (response.body()!![0].photoShow == "0") {
                            Picasso.get()
                                    .load(response.body()!![0].blurred_photo)
                                    .placeholder(R.drawable.mat_ic_brinoria_matrimony_loading)
                                    .into(fragment.profile_image)
                            fragment.lock_img.visibility = View.GONE
                            fragment.full_view_image.isClickable = true
                        } else {
                            // requireActivity would throw if the fragment had been detached since
                            // the guard at the top, hence the check. When it fails no image is
                            // loaded, but the lock icon and clickability are still updated.
                            if (fragment.getActivity() != null && fragment.isAdded()) {
                                Picasso.get()
                                        .load(response.body()!![0].blurred_photo)
                                        .placeholder(R.drawable.mat_ic_brinoria_matrimony_loading)
                                        .transform(CircleTransform(fragment.requireActivity()))
                                        .into(fragment.profile_image)
                            }
                            fragment.lock_img.visibility = View.GONE
                            fragment.full_view_image.isClickable = false
                        }
                    }
                }
                // gid chooses the prefix put before the id. "1" gives "NMM" and hides
                // line_profile_for, "2" gives "NMF" and shows it, and any other value gives "NMO"
                // and hides it. For example gid "2" with id 345 shows NMF345.
                if (response.body()!![0].gid == "1") {
                    fragment.pro_profile_id.text = "NMM" + response.body()!![0].id
                    fragment.line_profile_for.visibility = View.GONE
                } else if (response.body()!![0].gid == "2") {
                    fragment.pro_profile_id.text = "NMF" + response.body()!![0].id
                    fragment.line_profile_for.visibility = View.VISIBLE
                } else {
                    fragment.pro_profile_id.text = "NMO" + response.body()!![0].id
                    fragment.line_profile_for.visibility = View.GONE
                }
                fragment.pro_gender.text = response.body()!![0].gender
                fragment.pro_date_of_birth.text = response.body()!![0].dob
                // An empty mobile2 hides the alternative row without clearing pro_alter_mobile.
                // The call handlers treat that TextView's text being empty as meaning there is no
                // second number to dial.
                if (response.body()!![0].mobile2 == "") {
                    fragment.line_alternative.visibility = View.GONE
                } else {
                    fragment.pro_alter_mobile.text = response.body()!![0].mobile2
                    fragment.line_alternative.visibility = View.VISIBLE
                }
                // A non-empty temmobile puts the contact area into its "Show" state. pro_mobile
                // shows temmobile, its tag becomes "Show", the labels switch to the parkka and
                // contact_this_number strings, and WhatsApp sharing is hidden. Every contact and
                // jathagam handler checks this tag first and routes to confirm_dia or back_dia
                // instead of dialing.
                if (response.body()!![0].temmobile != "") {
                    fragment.pro_mobile.tag = "Show"
                    fragment.pro_mobile.text = response.body()!![0].temmobile
                    fragment.mobile_show.text = fragment.getString(R.string.parkka)
                    fragment.action_call_btn.text = fragment.getString(R.string.contact_this_number)
                    fragment.share_whats.visibility = View.GONE
                } else {
                    // Otherwise mobile1 is shown with the R.string.call label. onMobileShowClick
                    // and onCallNumberClick compare mobile_show's text against three literal
                    // labels, so the active translation of that string must equal one of them for
                    // dialing to happen.
                    fragment.pro_mobile.tag = ""
                    fragment.pro_mobile.text = response.body()!![0].mobile1
                    fragment.mobile_show.text = fragment.getString(R.string.call)
                    fragment.action_call_btn.text = fragment.getString(R.string.varanai_alaikk)
                    // share_whats is changed only when one of the two WhatsApp packages is
                    // installed and share_profile_text is non-empty. Then call_time "1" shows it
                    // and any other value hides it. When either condition fails, the button keeps
                    // whatever visibility it already had.
                    if ((Mat_Utils.appInstalledOrNot(fragment.requireContext(), "com.whatsapp") || Mat_Utils.appInstalledOrNot(fragment.requireContext(), "com.whatsapp.w4b")) &&
                        !fragment.sp!!.getString(fragment.requireContext(), "share_profile_text").equals("")) {
                        if (fragment.call_time == "1") {
                            fragment.share_whats.visibility = View.VISIBLE
                        } else {
                            fragment.share_whats.visibility = View.GONE
                        }
                    }
                }
                fragment.pro_maritai_status.text = response.body()!![0].maritalStatus
                // The tag keeps the marital id beside the displayed name, so both travel together
                // on this view.
                fragment.pro_maritai_status.tag = response.body()!![0].marital_status_id
                // marital_status_id "1" hides both child rows. Any other id shows isChild, and
                // childInfo is shown only when that text is exactly "Yes". The check is made on
                // the TextView after the value has been written into it.
                if (response.body()!![0].marital_status_id == "1") {
                    fragment.line_child_details.visibility = View.GONE
                    fragment.line_is_child.visibility = View.GONE
                } else {
                    fragment.line_is_child.visibility = View.VISIBLE
                    fragment.pro_is_child.text = response.body()!![0].isChild
                    if (fragment.pro_is_child.text.toString() == "Yes") {
                        fragment.line_child_details.visibility = View.VISIBLE
                        fragment.pro_child_details.text = response.body()!![0].childInfo
                    } else {
                        fragment.line_child_details.visibility = View.GONE
                    }
                }
                fragment.pro_mother_tounge.text = response.body()!![0].motherTongue
                fragment.pro_religion.text = response.body()!![0].religion_name
                fragment.pro_caste.text = response.body()!![0].caste
                // isPremium "1" shows the premium badge, and any other value or null hides it.
                if (response.body()!![0].isPremium.equals("1")) {
                    fragment.relay_premium.visibility = View.VISIBLE
                } else {
                    fragment.relay_premium.visibility = View.GONE
                }
                // jathakamProof is split only when it is non-empty, because splitting "" yields a
                // one-element list holding an empty entry. An empty proof thus leaves size 0,
                // which hides main_horo in the horoscope block further down.
                fragment.jathagam_List!!.clear()
                if (response.body()!![0].jathakamProof != "") {
                    fragment.jathagam_List!!.addAll(listOf(*response.body()!![0].jathakamProof!!.split(",").toTypedArray()))
                }
                // Religion "1" shows the sub-caste, gothram and horoscope rows. Other religions
                // hide those rows and main_horo, and "18" also shows the division row. The
                // emptiness checks right after reset line_sub_caste and line_gothram. So with
                // religion "1" an empty subCaste still ends hidden, and with another religion a
                // non-empty gothram is shown again.
                if (response.body()!![0].religion == "1") {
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
                    if (response.body()!![0].religion == "18") {
                        fragment.line_devision.visibility = View.VISIBLE
                        fragment.pro_division.text = response.body()!![0].division
                    } else {
                        fragment.line_devision.visibility = View.GONE
                    }
                }
                // Each profile field below follows one pattern: non-empty text fills its TextView
                // and shows its row, and empty hides the row. Section headers are decided
                // afterwards from the rows' final visibility.
                if (response.body()!![0].subCaste != "") {
                    fragment.pro_subcaste.text = response.body()!![0].subCaste
                    fragment.line_sub_caste.visibility = View.VISIBLE
                } else {
                    fragment.line_sub_caste.visibility = View.GONE
                }
                if (response.body()!![0].gothram != "") {
                    fragment.pro_gothram.text = response.body()!![0].gothram
                    fragment.line_gothram.visibility = View.VISIBLE
                } else {
                    fragment.line_gothram.visibility = View.GONE
                }
                if (response.body()!![0].height != "") {
                    fragment.pro_height.text = response.body()!![0].height
                    fragment.line_height.visibility = View.VISIBLE
                } else {
                    fragment.line_height.visibility = View.GONE
                }
                if (response.body()!![0].weight != "") {
                    fragment.pro_weight.text = response.body()!![0].weight
                    fragment.line_wight.visibility = View.VISIBLE
                } else {
                    fragment.line_wight.visibility = View.GONE
                }
                if (response.body()!![0].bodyType != "") {
                    fragment.pro_body_type.text = response.body()!![0].bodyType
                    fragment.line_body_type.visibility = View.VISIBLE
                } else {
                    fragment.line_body_type.visibility = View.GONE
                }
                if (response.body()!![0].complexion != "") {
                    fragment.pro_complexsion.text = response.body()!![0].complexion
                    fragment.line_cmplexion.visibility = View.VISIBLE
                } else {
                    fragment.line_cmplexion.visibility = View.GONE
                }
                if (response.body()!![0].disability != "") {
                    fragment.pro_any_disability.text = response.body()!![0].disability
                    fragment.line_any_disability.visibility = View.VISIBLE
                } else {
                    fragment.line_any_disability.visibility = View.GONE
                }
                // The basic section header is hidden only when all seven of its rows ended up
                // GONE. If only height is filled, the section stays visible with that single row.
                if (fragment.line_sub_caste.visibility == View.GONE &&
                        fragment.line_gothram.visibility == View.GONE &&
                        fragment.line_height.visibility == View.GONE &&
                        fragment.line_wight.visibility == View.GONE &&
                        fragment.line_body_type.visibility == View.GONE &&
                        fragment.line_cmplexion.visibility == View.GONE &&
                        fragment.line_any_disability.visibility == View.GONE) {
                    fragment.basic_information_layout.visibility = View.GONE
                } else {
                    fragment.basic_information_layout.visibility = View.VISIBLE
                }
                if (response.body()!![0].rasi != "") {
                    fragment.pro_rasi.text = response.body()!![0].rasi
                    fragment.line_zodiac.visibility = View.VISIBLE
                } else {
                    fragment.line_zodiac.visibility = View.GONE
                }
                if (response.body()!![0].star != "") {
                    fragment.pro_star.text = response.body()!![0].star
                    fragment.line_star.visibility = View.VISIBLE
                } else {
                    fragment.line_star.visibility = View.GONE
                }
                if (response.body()!![0].havingDosham != "") {
                    fragment.pro_having_dosham.text = response.body()!![0].havingDosham
                    fragment.line_having_dosam.visibility = View.VISIBLE
                } else {
                    fragment.line_having_dosam.visibility = View.GONE
                }

                // The star and rasi match check runs only for religion "1". porutham_check runs
                // when what_lang is empty and porutham_check_telugu when it is "Telugu". Any other
                // language runs neither.
                if (response.body()!![0].religion == "1") {
                    if (fragment.sp!!.getString(fragment.requireContext(), "what_lang") == "")
                        fragment.porutham_check(response.body()!![0].rasi, response.body()!![0].star) else if (fragment.sp!!.getString(fragment.requireContext(), "what_lang") == "Telugu")
                        fragment.porutham_check_telugu(response.body()!![0].rasi, response.body()!![0].star)
                }
                // havingDoshamId "2" shows the full dosham block with the dosham name and remark,
                // and any other value hides it.
                if (response.body()!![0].havingDoshamId == "2") {
                    fragment.full_dosham.visibility = View.VISIBLE
                    fragment.pro_dosham.text = response.body()!![0].dosham
                    fragment.pro_dosham_remark.text = response.body()!![0].dosham_remark
                } else {
                    fragment.full_dosham.visibility = View.GONE
                }
                // The horoscope header also considers matching_lay, using its visibility as it
                // stands after the match check above. This callback does not set matching_lay
                // itself. If any one of the five views is visible, the section is shown.
                if (fragment.line_zodiac.visibility == View.GONE &&
                        fragment.line_star.visibility == View.GONE &&
                        fragment.line_having_dosam.visibility == View.GONE &&
                        fragment.full_dosham.visibility == View.GONE &&
                        fragment.matching_lay.visibility == View.GONE) {
                    fragment.horoscope_information_layout.visibility = View.GONE
                } else {
                    fragment.horoscope_information_layout.visibility = View.VISIBLE
                }
                if (response.body()!![0].country != "") {
                    fragment.pro_country.text = response.body()!![0].country
                    fragment.line_contry_layout.visibility = View.VISIBLE
                } else {
                    fragment.line_contry_layout.visibility = View.GONE
                }
                if (response.body()!![0].state != "") {
                    fragment.pro_state.text = response.body()!![0].state
                    fragment.line_state_layout.visibility = View.VISIBLE
                } else {
                    fragment.line_state_layout.visibility = View.GONE
                }
                if (response.body()!![0].district != "") {
                    fragment.pro_district.text = response.body()!![0].district
                    fragment.line_district_layout.visibility = View.VISIBLE
                } else {
                    fragment.line_district_layout.visibility = View.GONE
                }
                if (response.body()!![0].city != "") {
                    fragment.pro_city.text = response.body()!![0].city
                    fragment.line_city_layout.visibility = View.VISIBLE
                } else {
                    fragment.line_city_layout.visibility = View.GONE
                }
                // The location header is hidden only when country, state, district and city rows
                // are all hidden.
                if (fragment.line_contry_layout.visibility == View.GONE &&
                        fragment.line_state_layout.visibility == View.GONE &&
                        fragment.line_district_layout.visibility == View.GONE &&
                        fragment.line_city_layout.visibility == View.GONE) {
                    fragment.location_information_layout.visibility = View.GONE
                } else {
                    fragment.location_information_layout.visibility = View.VISIBLE
                }
                if (response.body()!![0].eatingHabits != "") {
                    fragment.pro_eating.text = response.body()!![0].eatingHabits
                    fragment.line_eating_habit.visibility = View.VISIBLE
                } else {
                    fragment.line_eating_habit.visibility = View.GONE
                }
                if (response.body()!![0].hobby != "") {
                    fragment.pro_hobby_interests.text = response.body()!![0].hobby
                    fragment.line_hobbies_interests.visibility = View.VISIBLE
                } else {
                    fragment.line_hobbies_interests.visibility = View.GONE
                }
                // The lifestyle header depends on just the eating habit and hobby rows.
                if (fragment.line_eating_habit.visibility == View.GONE &&
                        fragment.line_hobbies_interests.visibility == View.GONE) {
                    fragment.line_lifestyle_information.visibility = View.GONE
                } else {
                    fragment.line_lifestyle_information.visibility = View.VISIBLE
                }
                // employedInId "6" hides four employment rows and any other value shows them. The
                // checks at 435 to 457 and at 580 set line_occupation, line_employed,
                // line_occupation_remarks and main_work_location again from field emptiness. Those
                // later checks decide what finally shows.
                if (response.body()!![0].employedInId == "6") {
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
                if (response.body()!![0].qualification != "") {
                    fragment.pro_education.text = response.body()!![0].qualification
                    fragment.line_education.visibility = View.VISIBLE
                } else {
                    fragment.line_education.visibility = View.GONE
                }
                if (response.body()!![0].occupation != "") {
                    fragment.pro_occupation.text = response.body()!![0].occupation
                    fragment.line_occupation.visibility = View.VISIBLE
                } else {
                    fragment.line_occupation.visibility = View.GONE
                }
                if (response.body()!![0].employedIn != "") {
                    fragment.pro_employed.text = response.body()!![0].employedIn
                    fragment.line_employed_professional.visibility = View.VISIBLE
                } else {
                    fragment.line_employed_professional.visibility = View.GONE
                }
                // line_employed is driven by annualIncome, while employedIn drives
                // line_employed_professional. Keep these pairings in mind when renaming rows.
                if (response.body()!![0].annualIncome != "") {
                    fragment.pro_annual_income.text = response.body()!![0].annualIncome
                    fragment.line_employed.visibility = View.VISIBLE
                } else {
                    fragment.line_employed.visibility = View.GONE
                }
                if (response.body()!![0].occupationRemark != "") {
                    fragment.pro_occupation_remarks.text = response.body()!![0].occupationRemark
                    fragment.line_occupation_remarks.visibility = View.VISIBLE
                } else {
                    fragment.line_occupation_remarks.visibility = View.GONE
                }
                // The professional header is hidden only when all five professional rows are
                // hidden.
                if (fragment.line_education.visibility == View.GONE &&
                        fragment.line_occupation.visibility == View.GONE &&
                        fragment.line_employed_professional.visibility == View.GONE &&
                        fragment.line_employed.visibility == View.GONE &&
                        fragment.line_occupation_remarks.visibility == View.GONE) {
                    fragment.line_professional_information.visibility = View.GONE
                } else {
                    fragment.line_professional_information.visibility = View.VISIBLE
                }
                // The family rows are only hidden on empty. A non-empty field sets the text but
                // leaves the row's visibility as the layout or an earlier response left it.
                if (response.body()!![0].familyStatus != "") {
                    fragment.pro_family_status.text = response.body()!![0].familyStatus
                } else {
                    fragment.line_family_status.visibility = View.GONE
                }
                if (response.body()!![0].familyType != "") {
                    fragment.pro_family_type.text = response.body()!![0].familyType
                } else {
                    fragment.line_family_type.visibility = View.GONE
                }
                if (response.body()!![0].familyValue != "") {
                    fragment.pro_family_value.text = response.body()!![0].familyValue
                } else {
                    fragment.line_family_value.visibility = View.GONE
                }
                if (response.body()!![0].fatherName != "") {
                    fragment.pro_father_name.text = response.body()!![0].fatherName
                } else {
                    fragment.line_father_name.visibility = View.GONE
                }
                if (response.body()!![0].fatherStatus != "") {
                    fragment.pro_father_status.text = response.body()!![0].fatherStatus
                } else {
                    fragment.line_father_status.visibility = View.GONE
                }
                if (response.body()!![0].motherName != "") {
                    fragment.pro_mother_name.text = response.body()!![0].motherName
                } else {
                    fragment.line_mother_name.visibility = View.GONE
                }
                if (response.body()!![0].motherStatus != "") {
                    fragment.pro_mother_status.text = response.body()!![0].motherStatus
                } else {
                    fragment.line_mother_status.visibility = View.GONE
                }
                // The family header is hidden only when all seven family rows are hidden.
                if (fragment.line_family_status.visibility == View.GONE &&
                        fragment.line_family_type.visibility == View.GONE &&
                        fragment.line_family_value.visibility == View.GONE &&
                        fragment.line_father_name.visibility == View.GONE &&
                        fragment.line_father_status.visibility == View.GONE &&
                        fragment.line_mother_name.visibility == View.GONE &&
                        fragment.line_mother_status.visibility == View.GONE) {
                    fragment.line_family_information.visibility = View.GONE
                } else {
                    fragment.line_family_information.visibility = View.VISIBLE
                }
                // Sibling counts are written unconditionally here. Row hiding for empty counts
                // happens further down, once the other sections are done.
                fragment.pro_brother_married.text = response.body()!![0].marriedBrothers
                fragment.pro_brother_unmarried.text = response.body()!![0].unmarriedBrothers
                fragment.pro_sister_married.text = response.body()!![0].marriedSisters
                fragment.pro_sister_unmarried.text = response.body()!![0].unmarriedSisters
                fragment.pro_about.text = response.body()!![0].aboutus
                fragment.pro_txt.text = response.body()!![0].viewtext
                if (response.body()!![0].assetsnetworth != "") {
                    fragment.asset_net_worth.text = response.body()!![0].assetsnetworth
                    fragment.line_asset_net_worth.visibility = View.VISIBLE
                } else {
                    fragment.line_asset_net_worth.visibility = View.GONE
                }
                if (response.body()!![0].assetsInfo != "") {
                    fragment.pro_assets.text = response.body()!![0].assetsInfo
                    fragment.line_asset_detail.visibility = View.VISIBLE
                } else {
                    fragment.line_asset_detail.visibility = View.GONE
                }
                // isvaddress "1" shows the ID-verified row, and any other value hides it.
                if (response.body()!![0].isvaddress == "1") {
                    fragment.line_id_verify.visibility = View.VISIBLE
                } else {
                    fragment.line_id_verify.visibility = View.GONE
                }
                if (response.body()!![0].districtpreference != "") {
                    fragment.pro_district_prefrence.text = response.body()!![0].districtpreference
                    fragment.line_district_pref_details.visibility = View.VISIBLE
                } else {
                    fragment.line_district_pref_details.visibility = View.GONE
                }
                if (response.body()!![0].expectationsInfo != "") {
                    fragment.pro_expect.text = response.body()!![0].expectationsInfo
                    fragment.line_expectation_details.visibility = View.VISIBLE
                } else {
                    fragment.line_expectation_details.visibility = View.GONE
                }
                if (response.body()!![0].marraigeUrgency != "") {
                    fragment.pro_marraige.text = response.body()!![0].marraigeUrgency
                    fragment.line_marraige.visibility = View.VISIBLE
                } else {
                    fragment.line_marraige.visibility = View.GONE
                }
                // The other-information header looks only at the asset, net worth and marriage
                // urgency rows. The district preference and expectation rows play no part in this
                // check.
                if (fragment.line_asset_detail.visibility == View.GONE &&
                        fragment.line_marraige.visibility == View.GONE &&
                        fragment.line_asset_net_worth.visibility == View.GONE) {
                    fragment.line_other_information.visibility = View.GONE
                } else {
                    fragment.line_other_information.visibility = View.VISIBLE
                }
                if (response.body()!![0].workCountry != "") {
                    fragment.pro_work_country.text = response.body()!![0].workCountry
                    fragment.line_mainwork_country.visibility = View.VISIBLE
                } else {
                    fragment.line_mainwork_country.visibility = View.GONE
                }
                if (response.body()!![0].workState != "") {
                    fragment.pro_work_state.text = response.body()!![0].workState
                    fragment.line_mainwork_state.visibility = View.VISIBLE
                } else {
                    fragment.line_mainwork_state.visibility = View.GONE
                }
                if (response.body()!![0].workCity != "") {
                    fragment.pro_work_city.text = response.body()!![0].workCity
                    fragment.line_mainwork_city.visibility = View.VISIBLE
                } else {
                    fragment.line_mainwork_city.visibility = View.GONE
                }
                // main_work_location is set one last time here from the three work rows. This
                // outcome replaces what the employedInId branch chose earlier.
                if (fragment.line_mainwork_country.visibility == View.GONE &&
                        fragment.line_mainwork_state.visibility == View.GONE &&
                        fragment.line_mainwork_city.visibility == View.GONE) {
                    fragment.main_work_location.visibility = View.GONE
                } else {
                    fragment.main_work_location.visibility = View.VISIBLE
                }
                // Each empty sibling count hides its own row, and a non-empty one leaves its row
                // as it is.
                if (response.body()!![0].marriedBrothers == "") {
                    fragment.bro_one.visibility = View.GONE
                }
                if (response.body()!![0].unmarriedBrothers == "") {
                    fragment.bro_two.visibility = View.GONE
                }
                if (response.body()!![0].marriedSisters == "") {
                    fragment.bro_three.visibility = View.GONE
                }
                if (response.body()!![0].unmarriedSisters == "") {
                    fragment.bro_four.visibility = View.GONE
                }
                // When all four sibling texts are empty, the nested checks hide every sibling row
                // and the sibling header. Reading the TextViews works because the same four fields
                // were just written into them.
                if (fragment.pro_brother_married.text.toString() == "") {
                    if (fragment.pro_brother_unmarried.text.toString() == "") {
                        if (fragment.pro_sister_married.text.toString() == "") {
                            if (fragment.pro_sister_unmarried.text.toString() == "") {
                                fragment.bro_one.visibility = View.GONE
                                fragment.bro_two.visibility = View.GONE
                                fragment.bro_three.visibility = View.GONE
                                fragment.bro_four.visibility = View.GONE
                                fragment.sibling.visibility = View.GONE
                            }
                        }
                    }
                }
                // isfavorite "1" shows the filled heart, tags fav "1" and shows notes only when
                // fremark is non-empty, saving it in note_message. Any other value tags "0" and
                // hides the notes.
                if (response.body()!![0].isfavorite == "1") {
                    fragment.fav.setBackgroundResource(R.drawable.mat_ic_fave_heart)
                    fragment.txt_favorite.text = fragment.getString(R.string.favorite_send)
                    fragment.fav.tag = "1"
                    if (response.body()!![0].fremark != "") {
                        fragment.note_message = response.body()!![0].fremark!!
                        fragment.notes.visibility = View.VISIBLE
                        fragment.notes_view.visibility = View.VISIBLE
                    } else {
                        fragment.notes.visibility = View.GONE
                        fragment.notes_view.visibility = View.GONE
                    }
                } else {
                    fragment.fav.setBackgroundResource(R.drawable.mat_ic_heart)
                    fragment.fav.tag = "0"
                    fragment.txt_favorite.text = fragment.getString(R.string.favorite)
                    fragment.notes.visibility = View.GONE
                    fragment.notes_view.visibility = View.GONE
                }
                // Both interest views share one rule, taking action only while neither side has a
                // request pending.
                fragment.intrest.setOnClickListener { onInterestSendClick(response, it) }
                fragment.line_intrest.setOnClickListener { onLineInterestClick(response, it) }
                // Interest state comes from two codes, isrequest and user_intrest_request. Both
                // "0" is the plain state. Otherwise the star is filled and tagged "1", and the
                // label reads sent for isrequest "1" and received for user_intrest_request "1",
                // with received winning. A "3" on either side then shows declined before "2" is
                // checked, so isrequest "2" with user_intrest_request "3" shows declined.
                if (response.body()!![0].isrequest == "0" &&
                        response.body()!![0].user_intrest_request == "0") {
                    fragment.intrest.setBackgroundResource(R.drawable.mat_ic_star)
                    fragment.intrest.tag = "0"
                    fragment.txt_intrest.text = fragment.getString(R.string.interested)
                } else {
                    fragment.intrest.setBackgroundResource(R.drawable.mat_ic_fav_star)
                    fragment.intrest.tag = "1"
                    if (response.body()!![0].isrequest == "1") {
                        fragment.txt_intrest.text = fragment.getString(R.string.interest_sent)
                    }
                    if (response.body()!![0].user_intrest_request == "1") {
                        fragment.txt_intrest.text = fragment.getString(R.string.interest_received)
                    }
                    if (response.body()!![0].isrequest == "3" || response.body()!![0].user_intrest_request == "3") {
                        fragment.intrest_msg.setText(R.string.int_deny)
                        fragment.line_bot_intrest.visibility = View.VISIBLE
                        fragment.line_int_accept.visibility = View.GONE
                        fragment.line_int_deny.visibility = View.GONE
                        fragment.intrest_msg.setPadding(3, 20, 3, 20)
                        fragment.txt_intrest.text = fragment.getString(R.string.interested_decline)
                    } else if (response.body()!![0].isrequest == "2" || response.body()!![0].user_intrest_request == "2") {
                        fragment.intrest_msg.setText(R.string.int_accept)
                        fragment.line_bot_intrest.visibility = View.VISIBLE
                        fragment.line_int_accept.visibility = View.GONE
                        fragment.line_int_deny.visibility = View.GONE
                        fragment.intrest_msg.setPadding(3, 20, 3, 20)
                        fragment.txt_intrest.text = fragment.getString(R.string.interested_accept)
                    }
                }
                // This second pass looks at user_intrest_request alone. "1" shows the accept and
                // deny buttons with int_sure. "2" and "3" repeat the accepted and declined layout.
                // Any other value keeps what the first pass set, so isrequest "1" with "0" here
                // leaves line_bot_intrest unchanged.
                if (response.body()!![0].isrequest == "0" &&
                        response.body()!![0].user_intrest_request == "0") {
                    fragment.line_bot_intrest.visibility = View.GONE
                } else {
                    when (response.body()!![0].user_intrest_request) {
                        "1" -> {
                            fragment.line_bot_intrest.visibility = View.VISIBLE
                            fragment.line_int_accept.visibility = View.VISIBLE
                            fragment.line_int_deny.visibility = View.VISIBLE
                            fragment.intrest_msg.setText(R.string.int_sure)
                        }
                        "2" -> {
                            fragment.line_bot_intrest.visibility = View.VISIBLE
                            fragment.line_int_accept.visibility = View.GONE
                            fragment.line_int_deny.visibility = View.GONE
                            fragment.intrest_msg.setText(R.string.int_accept)
                            fragment.txt_intrest.text = fragment.getString(R.string.interested_accept)
                            fragment.intrest_msg.setPadding(3, 20, 3, 20)
                        }
                        "3" -> {
                            fragment.line_bot_intrest.visibility = View.VISIBLE
                            fragment.line_int_accept.visibility = View.GONE
                            fragment.line_int_deny.visibility = View.GONE
                            fragment.intrest_msg.setText(R.string.int_deny)
                            fragment.txt_intrest.text = fragment.getString(R.string.interested_decline)
                            fragment.intrest_msg.setPadding(3, 20, 3, 20)
                        }
                    }
                }
                // Accept and deny post the codes "2" and "3", the same codes read above, and
                // update the bar in place on success.
                fragment.line_int_accept.setOnClickListener { onInterestAcceptClick(it) }
                fragment.line_int_deny.setOnClickListener { onInterestDeclineClick(it) }

                //Horoscope
                if (fragment.jathagam_List!!.size == 0) {
                    fragment.main_horo.visibility = View.GONE
                    fragment.horo_front.setImageResource(0)
                    fragment.horo_back.setImageResource(0)
                } else {
                    fragment.main_horo.visibility = View.VISIBLE
                    fragment.horo_front.setImageResource(0)
                    fragment.horo_back.setImageResource(0)
                    if (fragment.jathagam_List!!.size >= 2) {
                        if (response.body()!![0].temmobile != ""){
                            fragment.horo_front.setImageResource(R.drawable.mat_jathagam_show)
                            fragment.horo_back.setImageResource(R.drawable.mat_jathagam_show)
                            fragment.horo_download.visibility = View.GONE
                            fragment.horo_view.visibility = View.VISIBLE
                        }else {
                            Picasso.get().load(fragment.jathagam_List!![0]).placeholder(R.drawable.mat_ic_brinoria_matrimony_loading).into(fragment.horo_front)
                            Picasso.get().load(fragment.jathagam_List!![1]).placeholder(R.drawable.mat_ic_brinoria_matrimony_loading).into(fragment.horo_back)
                            fragment.horo_download.visibility = View.VISIBLE
                            fragment.horo_view.visibility = View.GONE
                        }
                    }
                    if (fragment.jathagam_List!!.size == 1) {
                        fragment.horo_back.visibility = View.GONE
                        if (response.body()!![0].temmobile != ""){
                            fragment.horo_front.setImageResource(R.drawable.mat_jathagam_show)
                            fragment.horo_download.visibility = View.GONE
                            fragment.horo_view.visibility = View.VISIBLE
                        }else {
                            Picasso.get().load(fragment.jathagam_List!![0]).placeholder(R.drawable.mat_ic_brinoria_matrimony_loading).into(fragment.horo_front)
                            fragment.horo_download.visibility = View.VISIBLE
                            fragment.horo_view.visibility = View.GONE
                        }
                    }
                }
                // horo_view acts only in the "Show" state. The front and back images open the
                // viewer at index 0 and 1.
                fragment.horo_view.setOnClickListener { onInterestRequestClick(response, it) }
                fragment.horo_download.setOnClickListener { onDownloadJathagamClick(it) }
                fragment.mobile_show.setOnClickListener { onMobileShowClick(response, it) }
                fragment.horo_front.setOnClickListener { onOpenJathagamAtFirst(response, it) }
                fragment.horo_back.setOnClickListener { onOpenJathagamAtSecond(response, it) }
                // The profile container becomes visible only at the end of the success path, after
                // every section above has been filled.
                fragment.full_view.visibility = View.VISIBLE

                // Partner preference match score
                if (Mat_Matched_profile.get_match_profiles!!.size > 0) {
                    // The unbraced if controls only the next line, so only the Telugu setting
                    // forces content_lay visible. removeAllViews runs for every language.
                    if (fragment.sp!!.getString(fragment.requireContext(), "what_lang") == "Telugu")
                        fragment.content_lay.visibility = View.VISIBLE
                    // The rows are cleared before rebuilding, so a later response for the same
                    // fragment does not stack a second set.
                    fragment.content_lay.removeAllViews()
                    val infalInflater = fragment.context!!
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

                    // Loads the first fragment's load_view_photo into the second avatar when it is
                    // non-empty.
                    if (!Mat_Match_List_New.get_fragments.isEmpty()) {
                        if (!Mat_Match_List_New.get_fragments[0].load_view_photo.equals("")) {
                            Picasso.get().load(Mat_Match_List_New.get_fragments[0].load_view_photo).placeholder(R.drawable.mat_ic_brinoria_matrimony_loading).into(fragment.appCompatImageView2)
                        }
                    }

                    // The second image follows the same choice as the main photo. An empty
                    // blurred_photo uses the first verified photo. photoShow "0" or an approved
                    // request skips the circle transform.
                    if (response.body()!![0].blurred_photo!! == "") {
                        Picasso.get().load(fragment.img_List[0]).into(fragment.appCompatImageView1)
                    } else {
                        if (response.body()!![0].photoShow == "0") {
                            Picasso.get().load(response.body()!![0].blurred_photo!!).into(fragment.appCompatImageView1)
                        } else {
                            if (response.body()!![0].is_photo_request.equals("2") && response.body()!![0].photoShow == "1") {
                                Picasso.get().load(response.body()!![0].blurred_photo!!)
                                        .into(fragment.appCompatImageView1)
                            } else {
                                Picasso.get().load(response.body()!![0].blurred_photo!!)
                                        .transform(CircleTransform(fragment.requireActivity())).into(fragment.appCompatImageView1)
                            }
                        }
                    }

                    // clmp2 counts rows shown and count2 counts rows matched, and both end up as
                    // "count2/clmp2" in text_calculate.
                    var clmp2: Int
                    var count2: Int
                    val cursor = fragment.mydatabase!!.rawQuery("select marital_status_id from profile where userid = ?", arrayOf("" + fragment.sp!!.getString(fragment.requireContext(), "user_id")))
                    cursor.moveToFirst()
                    cursor.close()
                    // Every row inflates this one layout with a title, tick_img and title_second.
                    // Inflating with a null parent drops the layout's root params, so addView
                    // gives each row default parameters.
                    val calculationLayout = R.layout.mat_partner_calculation_inflate
                    val view = infalInflater.inflate(calculationLayout, null)
                    (view.findViewById<View>(R.id.title) as TextView).text = fragment.context!!.resources.getString(R.string.maritial_status)
                    val image_one = view.findViewById<View>(R.id.tick_img) as AppCompatImageView
                    // count2 starts at 1 or 0 from the marital row. calculatePartner receives the
                    // partner filter id with a column name and table name, and its boolean picks
                    // the right or wrong tick drawable.
                    count2 = if (fragment.calculatePartner(response.body()!![0].filterDetails!!.maritalstatusIdPartner, "marital_status_id", "profile")) {
                        image_one.setImageResource(R.drawable.mat_partner_cal_wright)
                        1
                    } else {
                        image_one.setImageResource(R.drawable.mat_partner_cal_wrong)
                        0
                    }

                    (view.findViewById<View>(R.id.title_second) as TextView).text = fragment.getCalNameValue(response.body()!![0].filterDetails!!.maritalstatusPartner)
                    fragment.content_lay.addView(view)
                    val view1 = infalInflater.inflate(calculationLayout, null)
                    (view1.findViewById<View>(R.id.title) as TextView).text = fragment.context!!.resources.getString(R.string.education)
                    val image_two = view1.findViewById<View>(R.id.tick_img) as AppCompatImageView

                    // The education row uses calculatePartner_education instead. It compares the
                    // partner qualification group with the stored "educationGroupId" value.
                    if (fragment.calculatePartner_education(response.body()!![0].filterDetails!!.qualificationGroupingIdPartner, fragment.sp!!.getString(fragment.context!!, "educationGroupId"))) {
                        count2++
                        image_two.setImageResource(R.drawable.mat_partner_cal_wright)
                    } else {
                        image_two.setImageResource(R.drawable.mat_partner_cal_wrong)
                    }
                    (view1.findViewById<View>(R.id.title_second) as TextView).text = fragment.getCalNameValue(response.body()!![0].filterDetails!!.qualificationGroupingPartner)
                    fragment.content_lay.addView(view1)

                    val view3 = infalInflater.inflate(calculationLayout, null)
                    (view3.findViewById<View>(R.id.title) as TextView).text = fragment.context!!.resources.getString(R.string.employed)
                    val image_three = view3.findViewById<View>(R.id.tick_img) as AppCompatImageView
                    if (fragment.calculatePartner(response.body()!![0].filterDetails!!.employedInIdPartner, "employed_id", "profile_three")) {
                        count2++
                        image_three.setImageResource(R.drawable.mat_partner_cal_wright)
                    } else {
                        image_three.setImageResource(R.drawable.mat_partner_cal_wrong)
                    }
                    (view3.findViewById<View>(R.id.title_second) as TextView).text = fragment.getCalNameValue(response.body()!![0].filterDetails!!.employedInPartner)
                    fragment.content_lay.addView(view3)

                    val view4 = infalInflater.inflate(calculationLayout, null)
                    (view4.findViewById<View>(R.id.title) as TextView).text = fragment.context!!.resources.getString(R.string.country)
                    val image_four = view4.findViewById<View>(R.id.tick_img) as AppCompatImageView
                    if (fragment.calculatePartner(response.body()!![0].filterDetails!!.countryIdPartner, "country_id", "profile_two")) {
                        count2++
                        image_four.setImageResource(R.drawable.mat_partner_cal_wright)
                    } else {
                        image_four.setImageResource(R.drawable.mat_partner_cal_wrong)
                    }
                    (view4.findViewById<View>(R.id.title_second) as TextView).text = fragment.getCalNameValue(response.body()!![0].filterDetails!!.countryPartner)
                    fragment.content_lay.addView(view4)
                    // State and district rows only when the partner country preference is open
                    if (fragment.getCalNameValue(response.body()!![0].filterDetails!!.countryIdPartner) == "1" || fragment.getCalNameValue(response.body()!![0].filterDetails!!.countryIdPartner) == "0" || fragment.getCalNameValue(response.body()!![0].filterDetails!!.countryIdPartner) == "Any") {
                        val view5 = infalInflater.inflate(calculationLayout, null)
                        (view5.findViewById<View>(R.id.title) as TextView).text = fragment.context!!.resources.getString(R.string.state)
                        val image_five = view5.findViewById<View>(R.id.tick_img) as AppCompatImageView
                        // The state row counts only when both country and state checks pass. The
                        // district row further requires the district check. A false at any level
                        // marks the row wrong without adding to count2.
                        if (fragment.calculatePartner(response.body()!![0].filterDetails!!.countryIdPartner, "country_id", "profile_two")) {
                            if (fragment.calculatePartner(response.body()!![0].filterDetails!!.stateIdPartner, "state_id", "profile_two")) {
                                count2++
                                image_five.setImageResource(R.drawable.mat_partner_cal_wright)
                            } else {
                                image_five.setImageResource(R.drawable.mat_partner_cal_wrong)
                            }
                        } else {
                            image_five.setImageResource(R.drawable.mat_partner_cal_wrong)
                        }
                        (view5.findViewById<View>(R.id.title_second) as TextView).text = fragment.getCalNameValue(response.body()!![0].filterDetails!!.statePartner)
                        fragment.content_lay.addView(view5)

                        val view6 = infalInflater.inflate(calculationLayout, null)
                        (view6.findViewById<View>(R.id.title) as TextView).text = fragment.context!!.resources.getString(R.string.district)
                        val image_six = view6.findViewById<View>(R.id.tick_img) as AppCompatImageView
                        if (fragment.calculatePartner(response.body()!![0].filterDetails!!.countryIdPartner, "country_id", "profile_two")) {
                            if (fragment.calculatePartner(response.body()!![0].filterDetails!!.stateIdPartner, "state_id", "profile_two")) {
                                if (fragment.calculatePartner(response.body()!![0].filterDetails!!.districtIdPartner, "district_id", "district")) {
                                    count2++
                                    image_six.setImageResource(R.drawable.mat_partner_cal_wright)
                                } else {
                                    image_six.setImageResource(R.drawable.mat_partner_cal_wrong)
                                }
                            } else {
                                image_six.setImageResource(R.drawable.mat_partner_cal_wrong)
                            }
                        } else {
                            image_six.setImageResource(R.drawable.mat_partner_cal_wrong)
                        }
                        (view6.findViewById<View>(R.id.title_second) as TextView).text = fragment.getCalNameValue(response.body()!![0].filterDetails!!.districtPartner)
                        fragment.content_lay.addView(view6)
                        // With the state and district rows, the total so far is 6: marital,
                        // education, employed, country, state and district. Without them it is 4.
                        clmp2 = 6
                    } else {
                        clmp2 = 4
                    }
                    val view7 = infalInflater.inflate(calculationLayout, null)
                    (view7.findViewById<View>(R.id.title) as TextView).text = fragment.context!!.resources.getString(R.string.dosam)
                    val image_seven = view7.findViewById<View>(R.id.tick_img) as AppCompatImageView
                    val view_dash = view7.findViewById<View>(R.id.img_write_dash) as RelativeLayout
                    if (fragment.calculatePartner(response.body()!![0].filterDetails!!.havingDoshamIdPartner, "having_dhosam_id", "profile_two")) {
                        count2++
                        image_seven.setImageResource(R.drawable.mat_partner_cal_wright)
                    } else {
                        image_seven.setImageResource(R.drawable.mat_partner_cal_wrong)
                    }
                    (view7.findViewById<View>(R.id.title_second) as TextView).text = fragment.getCalNameValue(response.body()!![0].filterDetails!!.havingDoshamPartner)
                    // The dosham row is always counted, so clmp2 is now 7 or 5.
                    clmp2++
                    fragment.content_lay.addView(view7)

                    // A second dosham row appears only when the partner dosham value is "2" and
                    // the having-dosham check matches. It hides its own dash and adds one to both
                    // totals. When the value is "2" but the check fails, the dash on the row above
                    // is hidden instead.
                    if (fragment.getCalNameValue(response.body()!![0].filterDetails!!.havingDoshamIdPartner) == "2") {
                        if (fragment.calculatePartner(response.body()!![0].filterDetails!!.havingDoshamIdPartner, "having_dhosam_id", "profile_two")) {
                            val view8 = infalInflater.inflate(calculationLayout, null)
                            (view8.findViewById<View>(R.id.title) as TextView).text = fragment.context!!.resources.getString(R.string.dosam)
                            val image_eight = view8.findViewById<View>(R.id.tick_img) as AppCompatImageView
                            val view_dash8 = view8.findViewById<View>(R.id.img_write_dash) as RelativeLayout

                            view_dash8.visibility = View.INVISIBLE
                            if (fragment.calculatePartner(response.body()!![0].filterDetails!!.doshamIdPartner, "dhosam_id", "profile_two")) {
                                count2++
                                image_eight.setImageResource(R.drawable.mat_partner_cal_wright)
                            } else {
                                image_eight.setImageResource(R.drawable.mat_partner_cal_wrong)
                            }
                            (view8.findViewById<View>(R.id.title_second) as TextView).text = fragment.getCalNameValue(response.body()!![0].filterDetails!!.doshamPartner)
                            clmp2++
                            fragment.content_lay.addView(view8)
                        } else {
                            view_dash.visibility = View.INVISIBLE
                        }
                    }
                    // For example, with matches on marital, country and dosham, none on education
                    // and employed, and no state rows, the text reads "3/5". The same profile with
                    // state rows and a matching extra dosham row could read "8/8".
                    fragment.text_calculate.text = "$count2/$clmp2"
                }
            } else if (response.body()!![0].status == "failed") {
                fragment.no_data!!.visibility = View.VISIBLE
                fragment.retry!!.visibility = View.GONE
                fragment.resend.text = response.body()!![0].msg
            } else {
                fragment.no_data!!.visibility = View.VISIBLE
                fragment.retry!!.visibility = View.VISIBLE
            }
        } else {
            // A null body, which is what Retrofit gives for error status codes, shows both no_data
            // and retry.
            fragment.no_data!!.visibility = View.VISIBLE
            fragment.retry!!.visibility = View.VISIBLE
        }
        // Every path that passed the attachment guard ends by hiding the loader and showing
        // app_bar.
        fragment.avLoadingIndicatorView!!.visibility = View.GONE
        fragment.app_bar!!.visibility = View.VISIBLE
    }

    /**
     * In the "Show" state it checks the network, then opens confirm_dia for marital_status_id "1"
     * or back_dia otherwise, both with an empty mode. Otherwise it dials only when the label is a
     * call label and call_time is "1"; any other call_time opens the payment dialog with
     * call_time_message.
     */
    fun onMobileShowClick(response: Response<List<Mat_Get_Fullview_Profile>>, view: View) {
        if (fragment.pro_mobile.tag.toString() == "Show") {
            if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
                if (response.body()!![0].marital_status_id == "1") {
                    fragment.confirm_dia("")
                } else {
                    fragment.back_dia("")
                }
            } else {
                ToastHelper.showResourceMessage(fragment.requireContext(), R.string.internet_toast).show()
            }
        } else {
            // Only these three literal labels lead to dialing. Any other label text leaves the
            // click with no effect.
            if (fragment.mobile_show.text.toString() == "CALL" || fragment.mobile_show.text.toString() == "அழைக்க" || fragment.mobile_show.text.toString() == "కాల్ చేయండి") {
                if (fragment.call_time == "1") {
                    // An empty alternate number dials the primary alone. Otherwise both are joined
                    // with a comma, such as "111,222", and passed to call_number as a single
                    // argument.
                    if (fragment.pro_alter_mobile.text.toString() == "")
                        Mat_Utils.call_number(fragment.pro_mobile.text.toString(), fragment.requireContext()) else
                        Mat_Utils.call_number(fragment.pro_mobile.text.toString() + "," + fragment.pro_alter_mobile.text, fragment.requireContext())
                } else {
                    fragment.pay_dia_log(fragment.call_time_message)
                }
            }
        }
    }

    /**
     * Acts only while neither side has sent a request. It calls interest_fun when the first
     * match-list fragment reports plan_available or livePlan "1", and otherwise opens the payment
     * dialog with mode "1".
     */
    fun onInterestSendClick(response: Response<List<Mat_Get_Fullview_Profile>>, view: View) {
        if (response.body()!![0].isrequest == "0" && response.body()!![0].user_intrest_request == "0") {
            if (Mat_Match_List_New.get_fragments[0].plan_available == "1" || Mat_Match_List_New.get_fragments[0].livePlan == "1")
                fragment.interest_fun() else Mat_Utils.pay_dia(fragment.requireContext(), "1")
        }
    }

    /**
     * Same rule as onInterestSendClick, for the interest row instead of the star icon.
     */
    fun onLineInterestClick(response: Response<List<Mat_Get_Fullview_Profile>>, view: View) {
        if (response.body()!![0].isrequest == "0" && response.body()!![0].user_intrest_request == "0") {
            if (Mat_Match_List_New.get_fragments[0].plan_available == "1" || Mat_Match_List_New.get_fragments[0].livePlan == "1")
                fragment.interest_fun() else Mat_Utils.pay_dia(fragment.requireContext(), "1")
        }
    }

    /**
     * On API 23 through 28 it only asks the fragment for storage permission, with no network check
     * here. On other versions it downloads through down_jathagam when online, and otherwise shows
     * the internet toast.
     */
    fun onDownloadJathagamClick(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            fragment.storagePermissionCheck()
        } else if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
            fragment.down_jathagam()
        } else {
            ToastHelper.showResourceMessage(fragment.requireContext(), R.string.internet_toast).show()
        }
    }

    /**
     * Handles horo_view, which is visible only in the "Show" state. It routes to confirm_dia or
     * back_dia by marital status when online, and does nothing when the tag is not "Show".
     */
    fun onInterestRequestClick(response: Response<List<Mat_Get_Fullview_Profile>>, view: View) {
        if (fragment.pro_mobile.tag.toString() == "Show") {
            if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
                if (response.body()!![0].marital_status_id == "1") {
                    fragment.confirm_dia("")
                } else {
                    fragment.back_dia("")
                }
            } else {
                ToastHelper.showResourceMessage(fragment.requireContext(), R.string.internet_toast).show()
            }
        }
    }

    /**
     * Posts action "2" for the profile at fragment.pos. On reply status "success" or "false" it
     * toasts the message and shows the accepted bar without the accept and deny buttons. Any other
     * status or an empty list changes nothing.
     */
    fun onInterestAcceptClick(view: View) {
        if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
            Mat_Match_List_New.photo_accept(fragment.requireContext(), "intrest_request_action", "view_id", Mat_Matched_profile.get_match_profiles!![fragment.pos!!].id!!, "2", object : CustomCallback {
                override fun onSucess(resp: List<Mat_Delete_Report_Verify>) {
                    if (resp.isNotEmpty() && (resp[0].status == "success" || resp[0].status == "false")) {
                        fragment.line_bot_intrest.visibility = View.VISIBLE
                        ToastHelper.showWarning(1, fragment.requireContext(), "" + resp[0].message).show()
                        fragment.intrest_msg!!.setText(R.string.int_accept)
                        fragment.txt_intrest!!.text = fragment.getString(R.string.interested_accept)
                        fragment.line_bot_intrest!!.visibility = View.VISIBLE
                        fragment.line_int_accept.visibility = View.GONE
                        fragment.line_int_deny.visibility = View.GONE
                        fragment.intrest_msg!!.setPadding(3, 20, 3, 20)
                    }
                }
            })
        } else {
            ToastHelper.showResourceMessage(fragment.requireContext(), R.string.internet_toast).show()
        }
    }

    /**
     * Posts action "3" the same way as onInterestAcceptClick. On "success" or "false" it shows the
     * declined text and hides both answer buttons.
     */
    fun onInterestDeclineClick(view: View) {
        if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
            Mat_Match_List_New.photo_accept(fragment.requireContext(), "intrest_request_action", "view_id", Mat_Matched_profile.get_match_profiles!![fragment.pos!!].id!!, "3", object : CustomCallback {
                override fun onSucess(resp: List<Mat_Delete_Report_Verify>) {
                    if (resp.isNotEmpty() && (resp[0].status == "success" || resp[0].status == "false")) {
                        fragment.line_bot_intrest.visibility = View.VISIBLE
                        ToastHelper.showWarning(1, fragment.requireContext(), "" + resp[0].message).show()
                        fragment.intrest_msg!!.setText(R.string.int_deny)
                        fragment.txt_intrest!!.text = fragment.getString(R.string.interested_decline)
                        fragment.line_bot_intrest!!.visibility = View.VISIBLE
                        fragment.line_int_accept.visibility = View.GONE
                        fragment.line_int_deny.visibility = View.GONE
                        fragment.intrest_msg!!.setPadding(3, 20, 3, 20)
                    }
                }
            })
        } else {
            ToastHelper.showResourceMessage(fragment.requireContext(), R.string.internet_toast).show()
        }
    }

    /**
     * Mirrors onMobileShowClick, except that the "Show" state passes "call" as the dialog mode
     * instead of an empty string.
     */
    fun onCallNumberClick(response: Response<List<Mat_Get_Fullview_Profile>>, view: View) {
        if (fragment.pro_mobile.tag.toString() == "Show") {
            if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
                if (response.body()!![0].marital_status_id == "1") {
                    fragment.confirm_dia("call")
                } else {
                    fragment.back_dia("call")
                }
            } else {
                ToastHelper.showResourceMessage(fragment.requireContext(), R.string.internet_toast).show()
            }
        } else {
            if (fragment.mobile_show.text.toString() == "CALL" || fragment.mobile_show.text.toString() == "அழைக்க" || fragment.mobile_show.text.toString() == "కాల్ చేయండి") {
                if (fragment.call_time == "1") {
                    if (fragment.pro_alter_mobile.text.toString() == "")
                        Mat_Utils.call_number(fragment.pro_mobile.text.toString(), fragment.requireContext()) else
                        Mat_Utils.call_number(fragment.pro_mobile.text.toString() + "," + fragment.pro_alter_mobile.text, fragment.requireContext())
                } else {
                    fragment.pay_dia_log(fragment.call_time_message)
                }
            }
        }
    }

    /**
     * In the "Show" state it routes to the marital-status dialogs. Otherwise, when online, it
     * opens Mat_Image_show at index 0 with the profile's contact and call-timing values. Offline,
     * it shows an error toast instead.
     */
    fun onOpenJathagamAtFirst(response: Response<List<Mat_Get_Fullview_Profile>>, view: View) {
        if (fragment.pro_mobile.tag.toString() == "Show") {
            if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
                if (response.body()!![0].marital_status_id == "1") {
                    fragment.confirm_dia("")
                } else {
                    fragment.back_dia("")
                }
            } else {
                ToastHelper.showResourceMessage(fragment.requireContext(), R.string.internet_toast).show()
            }
        } else {
            if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
                val intent = Intent(fragment.requireContext(), Mat_Image_show::class.java)
                // The img extra is the list's toString, so two proofs arrive as "[a.jpg, b.jpg]",
                // brackets and spaces included.
                intent.putExtra("img", "" + fragment.jathagam_List)
                intent.putExtra("name", "" + fragment.pro_name.text)
                intent.putExtra("pos", 0)
                intent.putExtra("via", "ja")
                intent.putExtra("loadid", "" + Mat_Matched_profile.get_match_profiles!![fragment.pos!!].id)
                intent.putExtra("marital", "" + fragment.marri_status)
                intent.putExtra("mari_name", "" + fragment.pro_maritai_status.text)
                intent.putExtra("call_time", "" + fragment.call_time)
                intent.putExtra("call_time_message", "" + fragment.call_time_message)
                intent.putExtra("mob", "" + fragment.mob1)
                intent.putExtra("mob_one", "" + fragment.mob2)
                intent.putExtra("tag", "" + fragment.pro_mobile.tag)
                intent.putExtra("show", "yes")
                // age becomes "dob | height" when height text is present, and otherwise the date
                // of birth alone.
                if (fragment.pro_height.text.toString() != "")
                    intent.putExtra("age", "" + fragment.pro_date_of_birth.text + " | " + fragment.pro_height.text) else
                    intent.putExtra("age", "" + fragment.pro_date_of_birth.text)
                fragment.startActivity(intent)
            } else {
                ToastHelper.showError(fragment.requireContext(), R.string.internet_toast).show()
            }
        }
    }

    /**
     * Same as onOpenJathagamAtFirst but opens the viewer at index 1. horo_back is hidden when
     * there is only one proof, so it is reached only with two or more.
     */
    fun onOpenJathagamAtSecond(response: Response<List<Mat_Get_Fullview_Profile>>, view: View) {
        if (fragment.pro_mobile.tag.toString().equals("Show")) {
            if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
                if (response.body()!![0].marital_status_id == "1") {
                    fragment.confirm_dia("")
                } else {
                    fragment.back_dia("")
                }
            } else {
                ToastHelper.showResourceMessage(fragment.requireContext(), R.string.internet_toast).show()
            }
        } else {
            if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
                val intent = Intent(fragment.requireContext(), Mat_Image_show::class.java)
                intent.putExtra("img", "" + fragment.jathagam_List)
                intent.putExtra("name", "" + fragment.pro_name.text)
                intent.putExtra("via", "ja")
                intent.putExtra("loadid", "" + Mat_Matched_profile.get_match_profiles!![fragment.pos!!].id)
                intent.putExtra("marital", "" + fragment.marri_status)
                intent.putExtra("pos", 1)
                intent.putExtra("mari_name", "" + fragment.pro_maritai_status.text)
                intent.putExtra("call_time", "" + fragment.call_time)
                intent.putExtra("call_time_message", "" + fragment.call_time_message)
                intent.putExtra("show", "yes")
                intent.putExtra("mob", "" + fragment.mob1)
                intent.putExtra("mob_one", "" + fragment.mob2)
                intent.putExtra("tag", "" + fragment.pro_mobile.tag)
                if (fragment.pro_height.text.toString() != "")
                    intent.putExtra("age", "" + fragment.pro_date_of_birth.text + " | " + fragment.pro_height.text) else
                    intent.putExtra("age", "" + fragment.pro_date_of_birth.text)
                fragment.startActivity(intent)
            } else {
                ToastHelper.showError(fragment.requireContext(), R.string.internet_toast).show()
            }
        }
    }

    /**
     * With call_time "1" it shares share_profile_text to the shown number with "91" prepended.
     * Otherwise it opens the payment dialog with call_time_message.
     */
    fun onShareWhatsappClick(view: View) {
        if (fragment.call_time == "1") {
            Mat_Utils.share_whatsapp("91" + fragment.pro_mobile.text, fragment.sp!!.getString(fragment.requireContext(), "share_profile_text"), fragment.requireContext())
        } else {
            fragment.pay_dia_log(fragment.call_time_message)
        }
    }

}
