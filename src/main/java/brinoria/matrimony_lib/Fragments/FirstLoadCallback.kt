/*
 * Fills a blocked-profile full view from a Retrofit reply. onResponse reads element 0 of the
 * returned profile list and writes its fields into the views and fields of the
 * Mat_Blocked_full_view_fragment passed to the constructor. onFailure switches that same fragment
 * to its empty-and-retry state. The reply's status string picks one of four outcomes: full
 * profile, payment prompt, failure message or plain retry screen. Each section heading is decided
 * from the visibility of its rows, so those checks must stay after the rows they read.
 */
package brinoria.matrimony_lib.Fragments

import android.view.View
import android.widget.Toast
import app.toast.ToastHelper
import brinoria.book.store.library.supports.BrinoriaBookStore_SupportUtils
import brinoria.matrimony_lib.Activity.PrefReader
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Get_Fullview_Profile
import brinoria.matrimony_lib.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import transform.CircleTransform
import com.squareup.picasso.Picasso
import java.util.Arrays

/**
 * Holds only the fragment reference, so every state change made by both callbacks lands on that
 * one fragment's public views and fields.
 */
class FirstLoadCallback(private val fragment: Mat_Blocked_full_view_fragment) : Callback<List<Mat_Get_Fullview_Profile>> {

    companion object {
        /**
         * Acts only when PrefReader.hasValue accepts pro_mobile with "Show", the same string
         * onResponse stores in pro_mobile.tag when temmobile is non-empty. It then calls
         * delete_account if Mat_Utils reports a network; without one it shows the internet_toast
         * resource instead.
         */
        @JvmStatic
        fun onMobileShowClick(fragment: Mat_Blocked_full_view_fragment, view: View) {
            if (PrefReader.hasValue(fragment.pro_mobile, "Show")) {
                if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
                    fragment.delete_account()
                } else {
                    ToastHelper.showResourceMessage(fragment.requireContext(), R.string.internet_toast).show()
                }
            }
        }

        /**
         * Shows the unhide_message string resource as a toast through ToastHelper, built with the
         * fragment's context, which requireContext supplies only while the fragment is attached.
         */
        @JvmStatic
        fun showUnhideMessage(fragment: Mat_Blocked_full_view_fragment, view: View) {
            ToastHelper.showResource(fragment.requireContext(), R.string.unhide_message).show()
        }

        /**
         * Shows the same unhide_message resource through the same ToastHelper call as
         * showUnhideMessage.
         */
        @JvmStatic
        fun showUnhideNotice(fragment: Mat_Blocked_full_view_fragment, view: View) {
            ToastHelper.showResource(fragment.requireContext(), R.string.unhide_message).show()
        }
    }

    /**
     * Any transport or conversion failure takes this path; the Throwable is not inspected, so a
     * timeout and a parse error produce the same empty state with the retry view shown.
     */
    override fun onFailure(call: Call<List<Mat_Get_Fullview_Profile>>, t: Throwable) {
        // requireActivity throws IllegalStateException once the fragment is detached; catching it
        // and returning keeps the callback from touching views of a fragment that is gone.
        try {
            fragment.requireActivity()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        fragment.avLoadingIndicatorView.visibility = View.GONE
        fragment.no_data.visibility = View.VISIBLE
        fragment.retry.visibility = View.VISIBLE
        // resend is handed to Mat_Utils.link_data_get here, while the "failed" branch of
        // onResponse writes the server's msg into that same view.
        Mat_Utils.link_data_get(fragment.requireContext(), fragment.resend)
        fragment.resend_img.setBackgroundResource(R.drawable.mat_ic_empty_empty)
    }

    /**
     * Branches on the status of element 0. "success" fills the whole profile, "payment" shows msg
     * with a pay-now label on retry, and "failed" puts msg into resend and hides retry. Anything
     * else, a null body included, shows no_data with retry. All four paths end by hiding the
     * loader and showing app_bar.
     */
    override fun onResponse(call: Call<List<Mat_Get_Fullview_Profile>>, response: Response<List<Mat_Get_Fullview_Profile>>) {
        // Same detachment guard as onFailure but through requireContext; a reply that arrives
        // after the fragment is detached changes nothing and is not logged.
        try {
            fragment.requireContext()
        } catch (e: Exception) {
            return
        }
        // Precondition: a non-null body holds at least one element, since index 0 is read
        // directly; any further elements are ignored. Retrofit's body() returns the same parsed
        // list on each call, so every later body()!![0] refers to the same profile object.
        if (response.body() != null && response.body()!![0].status == "success") {
            // lastLoginTime, call_timing and call_timing_msg go into plain fragment fields rather
            // than views; the !! makes a null in any of them throw before the rest of the profile
            // is shown.
            fragment.last_log = response.body()!![0].lastLoginTime!!
            fragment.pro_profile_date.text = response.body()!![0].verify_date
            fragment.call_time = response.body()!![0].call_timing!!
            fragment.call_time_message = response.body()!![0].call_timing_msg!!
            fragment.main_name.text = response.body()!![0].name
            fragment.pro_name.text = response.body()!![0].name
            fragment.pro_profile.text = response.body()!![0].profileFor
            // gid picks the prefix of the displayed id: id 1234 with gid "1" shows "NMM1234" and
            // hides line_profile_for, while gid "2" shows "NMF1234" and shows that row; any other
            // gid leaves both views as they were.
            if (response.body()!![0].gid == "1") {
                "NMM${response.body()!![0].id}".also { fragment.pro_profile_id.text = it }
                fragment.line_profile_for.visibility = View.GONE
            } else if (response.body()!![0].gid == "2") {
                "NMF${response.body()!![0].id}".also { fragment.pro_profile_id.text = it }
                fragment.line_profile_for.visibility = View.VISIBLE
            }

            fragment.pro_gender.text = response.body()!![0].gender
            fragment.pro_date_of_birth.text = response.body()!![0].dob
            // The tag stores the id as a String ("" + 57 gives "57", a null id gives "null"); it
            // is written again with the same value further down.
            fragment.photo_req_btn.tag = "" + response.body()!![0].id
            // fragment.sp.getString needs requireContext, which throws when the fragment is
            // detached, so without an attached activity this whole photo-request block is skipped.
            if (fragment.activity != null && fragment.isAdded) {
                // Fragmentid "13" uses user_photo_request: "1", "2" and "3" set the three texts,
                // and any other value, null included, hides the button. Every other Fragmentid
                // uses photoShow and is_photo_request instead.
                if (fragment.sp.getString(fragment.requireContext(), "Fragmentid") == "13") {
                    if (response.body()!![0].user_photo_request != null) {
                        when (response.body()!![0].user_photo_request) {
                            "1" -> {
                                fragment.photo_req_btn.text = "Approve photo request"
                            }
                            "2" -> {
                                fragment.photo_req_btn.text = "Photo request approved"
                            }
                            "3" -> {
                                fragment.photo_req_btn.text = "Photo request declined"
                            }
                            else -> {
                                fragment.photo_req_btn.visibility = View.GONE
                            }

                        }
                    } else {
                        fragment.photo_req_btn.visibility = View.GONE
                    }
                } else {
                    // In this branch photoShow "0" hides the button. In the switch, "2" hides it
                    // too, "1" and "3" only change its text, and any other value leaves it as set
                    // here. All these visibility choices are overwritten below.
                    if (response.body()!![0].getPhotoShow() == "0") {
                        fragment.photo_req_btn.visibility = View.GONE
                    } else {
                        fragment.photo_req_btn.visibility = View.VISIBLE
                    }
                    if (response.body()!![0].is_photo_request() != null) {
                        when (response.body()!![0].is_photo_request()) {
                            "1" -> {
                                fragment.photo_req_btn.text = "Photo request pending"
                            }
                            "2" -> {
                                fragment.photo_req_btn.visibility = View.GONE
                            }
                            "3" -> {
                                fragment.photo_req_btn.text = "Photo request canceled"
                            }
                        }
                    }
                }
            }
            // An empty mobile2 hides the alternative-number row; any other value, including null
            // (null is not equal to ""), shows the row with that text.
            if (response.body()!![0].mobile2 == "") {
                fragment.line_alternative.visibility = View.GONE
            } else {
                fragment.pro_alter_mobile.text = response.body()!![0].mobile2
                fragment.line_alternative.visibility = View.VISIBLE
            }
            // A non-empty temmobile is shown in place of mobile1 and gives pro_mobile the "Show"
            // tag that onMobileShowClick passes to PrefReader.hasValue. Otherwise mobile1 is
            // shown, the tag is cleared and mobile_show is hidden. The jathagam images near the
            // end use the same temmobile test.
            if (response.body()!![0].temmobile != "") {
                fragment.pro_mobile.tag = "Show"
                fragment.pro_mobile.text = response.body()!![0].temmobile
            } else {
                fragment.pro_mobile.tag = ""
                fragment.pro_mobile.text = response.body()!![0].mobile1
                fragment.mobile_show.visibility = View.GONE
            }

            fragment.pro_maritai_status.text = response.body()!![0].maritalStatus
            // marital_status_id "1" hides both child rows. Any other id shows is_child, and shows
            // the child details only when the text just written to pro_is_child equals "Yes" per
            // textEquals, so the test reads the view rather than the model.
            if (response.body()!![0].marital_status_id == "1") {
                fragment.line_child_details.visibility = View.GONE
                fragment.line_is_child.visibility = View.GONE
            } else {
                fragment.line_is_child.visibility = View.VISIBLE
                fragment.pro_is_child.text = response.body()!![0].isChild()
                if (BrinoriaBookStore_SupportUtils.textEquals(fragment.pro_is_child, "Yes")) {
                    fragment.line_child_details.visibility = View.VISIBLE
                    fragment.pro_child_details.text = response.body()!![0].childInfo
                } else {
                    fragment.line_child_details.visibility = View.GONE
                }
            }

            fragment.pro_mother_tounge.text = response.body()!![0].motherTongue
            fragment.pro_religion.text = response.body()!![0].religion_name
            fragment.pro_caste.text = response.body()!![0].caste
            // The split photo URLs are appended to img_List, which this callback never clears,
            // unlike jathagam_List just below. The photo fallback further down reads img_List[0],
            // the first entry in the list.
            fragment.img_List.addAll(Arrays.asList(*BrinoriaBookStore_SupportUtils.splitWithPattern(response.body()!![0].verifiedPhoto, ",", response.body()!![0].verifiedPhoto).toTypedArray()))
            fragment.jathagam_List.clear()
            if (response.body()!![0].jathakamProof != "") {
                // Only a non-empty jathakamProof adds entries. jathagam_List.size below therefore
                // counts the proofs of this response.
                fragment.jathagam_List.addAll(Arrays.asList(*BrinoriaBookStore_SupportUtils.splitWithPattern(response.body()!![0].jathakamProof, ",", response.body()!![0].jathakamProof).toTypedArray()))
            }
            // An empty available_count hides its view; any other value, including null, shows it
            // with that text.
            if (response.body()!![0].available_count == "") {
                fragment.available_count.visibility = View.GONE
            } else {
                fragment.available_count.visibility = View.VISIBLE
                fragment.available_count.text = response.body()!![0].available_count
            }
            // Overrides the visibility chosen in the photo-request block above using photoShow
            // alone: "0" hides the button and anything else shows it. A button hidden above, for
            // Fragmentid "13" or is_photo_request "2", can therefore reappear here.
            if (response.body()!![0].getPhotoShow() == "0") {
                fragment.photo_req_btn.visibility = View.GONE
            } else {
                fragment.photo_req_btn.visibility = View.VISIBLE
            }

            fragment.photo_req_btn.tag = "" + response.body()!![0].id
            // The first matching photo-request state decides the profile image
            run {
                // return@run leaves only the run lambda, so a match skips the remaining checks
                // while the code after the block still runs. Pairs are tried in order: request "1"
                // with photoShow "1", "3" with "1", "3" with "0", "2" with "1", "2" with "0". For
                // example, request "3" with photoShow "0" fails the first two checks and matches
                // the third, giving a circle-cropped blurred photo and the canceled text.
                if (response.body()!![0].is_photo_request() == "1") {
                    if (response.body()!![0].getPhotoShow() == "1") {
                        fragment.photo_req_btn.text = "Photo requested - pending"
                        Picasso.get().load(response.body()!![0].blurred_photo)
                            .placeholder(R.drawable.mat_ic_brinoria_matrimony_loading)
                            .transform(CircleTransform(fragment.requireContext())).into(fragment.profile_image)
                        fragment.photo_req_btn.visibility = View.VISIBLE
                        fragment.lock_img.visibility = View.GONE
                        fragment.full_view_image.isClickable = false
                        return@run
                    }
                }
                if (response.body()!![0].is_photo_request() == "3") {
                    if (response.body()!![0].getPhotoShow() == "1") {
                        fragment.photo_req_btn.text = "Photo request canceled"
                        fragment.photo_req_btn.visibility = View.VISIBLE
                        Picasso.get().load(response.body()!![0].blurred_photo)
                            .placeholder(R.drawable.mat_ic_brinoria_matrimony_loading)
                            .transform(CircleTransform(fragment.requireContext())).into(fragment.profile_image)
                        fragment.lock_img.visibility = View.GONE
                        fragment.full_view_image.isClickable = false
                        return@run
                    }
                }
                if (response.body()!![0].is_photo_request() == "3") {
                    if (response.body()!![0].getPhotoShow() == "0") {
                        fragment.photo_req_btn.text = "Photo request canceled"
                        fragment.photo_req_btn.visibility = View.VISIBLE
                        Picasso.get().load(response.body()!![0].blurred_photo)
                            .placeholder(R.drawable.mat_ic_brinoria_matrimony_loading)
                            .transform(CircleTransform(fragment.requireContext())).into(fragment.profile_image)
                        fragment.lock_img.visibility = View.GONE
                        fragment.full_view_image.isClickable = false
                        return@run
                    }
                }
                // Both "2" cases load blurred_photo without CircleTransform and make
                // full_view_image clickable, whereas the "1" and "3" cases crop to a circle and
                // make it unclickable.
                if (response.body()!![0].is_photo_request() == "2") {
                    if (response.body()!![0].getPhotoShow() == "1") {
                        fragment.photo_req_btn.text = "Photo request - approved"
                        Picasso.get().load(response.body()!![0].blurred_photo)
                            .placeholder(R.drawable.mat_ic_brinoria_matrimony_loading)
                            .into(fragment.profile_image)
                        fragment.lock_img.visibility = View.GONE
                        fragment.full_view_image.isClickable = true
                        return@run
                    }
                }
                if (response.body()!![0].is_photo_request() == "2") {
                    if (response.body()!![0].getPhotoShow() == "0") {
                        fragment.photo_req_btn.text = "Photo request - approved"
                        fragment.photo_req_btn.visibility = View.VISIBLE
                        Picasso.get().load(response.body()!![0].blurred_photo)
                            .placeholder(R.drawable.mat_ic_brinoria_matrimony_loading)
                            .into(fragment.profile_image)
                        fragment.lock_img.visibility = View.GONE
                        fragment.full_view_image.isClickable = true
                        return@run
                    }
                }
                // Reached only when no pair above matched, e.g. request "1" with photoShow "0", or
                // a null request state. An empty blurred_photo falls back to img_List[0], which
                // requires img_List to hold at least one entry. The request "1" test inside this
                // branch is still needed for that "1"-with-"0" case.
                if (response.body()!![0].blurred_photo == "") {
                    Picasso.get().load(fragment.img_List[0]).placeholder(R.drawable.mat_ic_brinoria_matrimony_loading).into(fragment.profile_image)
                    fragment.lock_img.visibility = View.GONE
                    fragment.full_view_image.isClickable = true
                    fragment.photo_req_btn.visibility = View.VISIBLE
                    if (response.body()!![0].is_photo_request() == "1") {
                        fragment.photo_req_btn.text = "Photo requested - pending"
                    } else {
                        fragment.photo_req_btn.text = "Request to Photo"
                    }
                } else if (response.body()!![0].getPhotoShow() == "0") {
                    Picasso.get().load(response.body()!![0].blurred_photo).placeholder(R.drawable.mat_ic_brinoria_matrimony_loading).into(fragment.profile_image)
                    fragment.lock_img.visibility = View.GONE
                    fragment.full_view_image.isClickable = true
                } else {
                    if (fragment.activity != null && fragment.isAdded) {
                        Picasso.get().load(response.body()!![0].blurred_photo).placeholder(R.drawable.mat_ic_brinoria_matrimony_loading)
                            .transform(CircleTransform(fragment.requireActivity()))
                            .into(fragment.profile_image)
                    }
                    fragment.lock_img.visibility = View.GONE
                    fragment.full_view_image.isClickable = false
                }
            }
            // Runs after the block whichever branch matched, so the success path always ends with
            // photo_req_btn hidden and full_view_image unclickable; the texts and images chosen
            // above stay in place on those views.
            fragment.photo_req_btn.visibility = View.GONE
            fragment.full_view_image.isClickable = false

            // isPremium "1" is the only value that shows relay_premium; null or any other string
            // hides it.
            if (response.body()!![0].isPremium() == "1") {
                fragment.relay_premium.visibility = View.VISIBLE
            } else {
                fragment.relay_premium.visibility = View.GONE
            }

            // Religion "1" shows the sub-caste, gothram and horoscope rows. Other religions hide
            // them plus main_horo, and religion "18" also shows the division row. Sub-caste and
            // gothram are set again just below from their own fields, and main_horo from
            // jathagam_List near the end, so these are only starting values. For example, religion
            // "5" with a non-empty subCaste ends with line_sub_caste visible.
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

            // Each of these rows follows one rule: a non-empty value is written and its row shown,
            // an empty value hides the row. Null counts as non-empty, because the test compares
            // with "".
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

            // The basic-information heading is hidden only when all seven rows ended GONE, so this
            // test must stay after every row above has been set. A single visible row, e.g. only
            // height, keeps the whole section visible.
            if (fragment.line_sub_caste.visibility == View.GONE
                    && fragment.line_gothram.visibility == View.GONE
                    && fragment.line_height.visibility == View.GONE
                    && fragment.line_wight.visibility == View.GONE
                    && fragment.line_body_type.visibility == View.GONE
                    && fragment.line_cmplexion.visibility == View.GONE
                    && fragment.line_any_disability.visibility == View.GONE
            ) {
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

            // porutham_check runs only for religion "1" and receives rasi and star through !!, so
            // for that religion both must be non-null even when empty values hid their rows above.
            if (response.body()!![0].religion == "1") {
                fragment.porutham_check(response.body()!![0].rasi!!, response.body()!![0].star!!)
            }

            // havingDoshamId "2" is the only id that shows the dosham detail block; this is
            // separate from the havingDosham text row above.
            if (response.body()!![0].havingDoshamId == "2") {
                fragment.full_dosham.visibility = View.VISIBLE
                fragment.pro_dosham.text = response.body()!![0].dosham
                fragment.pro_dosham_remark.text = response.body()!![0].dosham_remark
            } else {
                fragment.full_dosham.visibility = View.GONE
            }

            // matching_lay is not set in this method. Its visibility is read after porutham_check,
            // so whatever state that call leaves counts toward the horoscope heading.
            if (fragment.line_zodiac.visibility == View.GONE
                    && fragment.line_star.visibility == View.GONE
                    && fragment.line_having_dosam.visibility == View.GONE
                    && fragment.full_dosham.visibility == View.GONE
                    && fragment.matching_lay.visibility == View.GONE
            ) {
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

            // The location heading is hidden only if country, state, district and city rows are
            // all GONE; for instance, only a non-empty city keeps it shown.
            if (fragment.line_contry_layout.visibility == View.GONE
                    && fragment.line_state_layout.visibility == View.GONE
                    && fragment.line_district_layout.visibility == View.GONE
                    && fragment.line_city_layout.visibility == View.GONE
            ) {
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

            // The lifestyle heading is shown when either the eating-habits row or the hobbies row
            // is visible.
            if (fragment.line_eating_habit.visibility == View.GONE
                    && fragment.line_hobbies_interests.visibility == View.GONE
            ) {
                fragment.line_lifestyle_information.visibility = View.GONE
            } else {
                fragment.line_lifestyle_information.visibility = View.VISIBLE
            }

            // employedInId "6" hides four rows, but line_employed, line_occupation,
            // line_occupation_remarks and main_work_location are each set again below. They follow
            // annualIncome, occupation, occupationRemark and the work-location rows, so only those
            // later tests decide what is finally shown.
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

            // line_employed follows annualIncome, while employedIn drives
            // line_employed_professional just above.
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

            // The professional heading is hidden only when all five rows are GONE, after
            // employedInId and the per-field tests have all run.
            if (fragment.line_education.visibility == View.GONE
                    && fragment.line_occupation.visibility == View.GONE
                    && fragment.line_employed_professional.visibility == View.GONE
                    && fragment.line_employed.visibility == View.GONE
                    && fragment.line_occupation_remarks.visibility == View.GONE
            ) {
                fragment.line_professional_information.visibility = View.GONE
            } else {
                fragment.line_professional_information.visibility = View.VISIBLE
            }

            // Family rows are only hidden on an empty value and never set VISIBLE here, so with a
            // non-empty value a row keeps the visibility it already had; the heading test below
            // reads those results.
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

            if (fragment.line_family_status.visibility == View.GONE
                    && fragment.line_family_type.visibility == View.GONE
                    && fragment.line_family_value.visibility == View.GONE
                    && fragment.line_father_name.visibility == View.GONE
                    && fragment.line_father_status.visibility == View.GONE
                    && fragment.line_mother_name.visibility == View.GONE
                    && fragment.line_mother_status.visibility == View.GONE
            ) {
                fragment.line_family_information.visibility = View.GONE
            } else {
                fragment.line_family_information.visibility = View.VISIBLE
            }

            // Sibling counts are written unconditionally; the emptiness tests below then decide
            // which bro rows and whether the sibling container stay shown.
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

            // isvaddress "1" is the only value that shows the id-verification row.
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

            // The other-information heading reads only the asset-detail, marriage-urgency and
            // net-worth rows; the district-preference and expectation rows above are shown or
            // hidden independently of it.
            if (fragment.line_asset_detail.visibility == View.GONE
                    && fragment.line_marraige.visibility == View.GONE
                    && fragment.line_asset_net_worth.visibility == View.GONE
            ) {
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

            // This overrides the employedInId "6" choice for main_work_location: employedInId "6"
            // with a non-empty workCity ends with the work-location block visible.
            if (fragment.line_mainwork_country.visibility == View.GONE
                    && fragment.line_mainwork_state.visibility == View.GONE
                    && fragment.line_mainwork_city.visibility == View.GONE
            ) {
                fragment.main_work_location.visibility = View.GONE
            } else {
                fragment.main_work_location.visibility = View.VISIBLE
            }

            // Each bro row is hidden when its field is empty but never shown here, so a non-empty
            // field keeps the row's existing visibility.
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

            // Tests the four sibling views' text via textEquals, which holds the same fields
            // written above. Only when all four are empty is the sibling container hidden as well.
            if (BrinoriaBookStore_SupportUtils.textEquals(fragment.pro_brother_married, "")
                    && BrinoriaBookStore_SupportUtils.textEquals(fragment.pro_brother_unmarried, "")
                    && BrinoriaBookStore_SupportUtils.textEquals(fragment.pro_sister_married, "")
                    && BrinoriaBookStore_SupportUtils.textEquals(fragment.pro_sister_unmarried, "")
            ) {
                fragment.bro_one.visibility = View.GONE
                fragment.bro_two.visibility = View.GONE
                fragment.bro_three.visibility = View.GONE
                fragment.bro_four.visibility = View.GONE
                fragment.sibling.visibility = View.GONE
            }
            // isfavorite "1" sets the filled heart and tag "1", and stores fremark in
            // note_message, showing notes only when fremark is non-empty. Any other value sets the
            // plain heart, tag "0", and hides the notes.
            if (response.body()!![0].isfavorite == "1") {
                fragment.fav.setBackgroundResource(R.drawable.mat_ic_fave_heart)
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
                fragment.notes.visibility = View.GONE
                fragment.notes_view.visibility = View.GONE
            }

            // The interest star follows the same pattern: isrequest "1" gives the filled star and
            // tag "1"; anything else gives the plain star and tag "0".
            if (response.body()!![0].isrequest == "1") {
                fragment.intrest.setBackgroundResource(R.drawable.mat_ic_fav_star)
                fragment.intrest.tag = "1"
            } else {
                fragment.intrest.setBackgroundResource(R.drawable.mat_ic_star)
                fragment.intrest.tag = "0"
            }

            // Both images are reset with setImageResource(0) before any load, so an earlier proof
            // does not linger. With two or more entries only [0] and [1] are used; three proofs
            // still show just the first two. A non-empty temmobile shows the mat_jathagam_show
            // drawable instead of loading the URLs.
            if (fragment.jathagam_List.size == 0) {
                fragment.main_horo.visibility = View.GONE
                fragment.horo_front.setImageResource(0)
                fragment.horo_back.setImageResource(0)
            } else {
                fragment.main_horo.visibility = View.VISIBLE
                fragment.horo_front.setImageResource(0)
                fragment.horo_back.setImageResource(0)
                if (fragment.jathagam_List.size >= 2) {
                    if (response.body()!![0].temmobile != "") {
                        fragment.horo_front.setImageResource(R.drawable.mat_jathagam_show)
                        fragment.horo_back.setImageResource(R.drawable.mat_jathagam_show)
                    } else {
                        Picasso.get().load(fragment.jathagam_List[0].toString()).placeholder(R.drawable.mat_ic_brinoria_matrimony_loading).into(fragment.horo_front)
                        Picasso.get().load(fragment.jathagam_List.get(1).toString()).placeholder(R.drawable.mat_ic_brinoria_matrimony_loading).into(fragment.horo_back)
                    }
                }
                if (fragment.jathagam_List.size == 1) {
                    if (response.body()!![0].temmobile != "") {
                        fragment.horo_front.setImageResource(R.drawable.mat_jathagam_show)
                    } else {
                        Picasso.get().load(fragment.jathagam_List[0].toString()).placeholder(R.drawable.mat_ic_brinoria_matrimony_loading).into(fragment.horo_front)
                    }
                }
            }
            // The download view is always hidden here. setOnClickListener replaces any earlier
            // listener, so repeated successful loads leave one listener per view, built with codes
            // 5, 6 and 7.
            fragment.horo_download.visibility = View.GONE
            fragment.mobile_show.setOnClickListener(BlockedFullViewClickListener(fragment, 5))
            fragment.horo_front.setOnClickListener(BlockedFullViewClickListener(fragment, 6))
            fragment.horo_back.setOnClickListener(BlockedFullViewClickListener(fragment, 7))
            fragment.full_view.visibility = View.VISIBLE
            // Any non-empty msg is shown as a long toast even on success, after the full view has
            // been made visible.
            if (response.body()!![0].msg != "") {
                ToastHelper.showWithDuration( Toast.LENGTH_LONG, fragment.requireContext(), "" + response.body()!![0].msg).show()
            }

            fragment.avLoadingIndicatorView.visibility = View.GONE
            fragment.app_bar.visibility = View.VISIBLE
        } else if (response.body() != null && response.body()!![0].status == "payment") {
            fragment.reson.text = response.body()!![0].msg
            fragment.retry_txt.setText(R.string.pay_now)
            fragment.no_data.visibility = View.VISIBLE
            fragment.retry.visibility = View.VISIBLE
            fragment.avLoadingIndicatorView.visibility = View.GONE
            fragment.app_bar.visibility = View.VISIBLE
        } else if (response.body() != null && response.body()!![0].status == "failed") {
            fragment.no_data.visibility = View.VISIBLE
            fragment.retry.visibility = View.GONE
            fragment.resend.text = response.body()?.get(0)?.msg
        } else {
            fragment.no_data.visibility = View.VISIBLE
            fragment.retry.visibility = View.VISIBLE
        }
        // Runs after every branch, so the "failed" and fallback branches, which do not set these
        // views themselves, still end with the loader hidden and app_bar shown.
        fragment.avLoadingIndicatorView.visibility = View.GONE
        fragment.app_bar.visibility = View.VISIBLE
    }
}
