/*
 * Fills a profile detail fragment from a Retrofit reply that holds a list of
 * Mat_Get_Fullview_Profile records, and reads only the first record. FirstLoadCallback runs inside
 * with(fragment), so bare names are the fragment's own views and fields. onResponse picks one of
 * four outcomes by the status string, and onFailure shows the empty and retry views. In the
 * success path, each row is first shown or hidden by its own value, and then each section header
 * is hidden when all its rows are gone, so rows must be set before their section check. Three
 * companion helpers back the click listeners it attaches to the mobile and horoscope views.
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

import com.squareup.picasso.Picasso
import transform.CircleTransform

/**
 * Receives the reply to the full-view profile request and writes it into the given fragment. It
 * holds only the fragment reference and keeps no state of its own, so every value it reads or
 * writes lives on the fragment.
 */
class FirstLoadCallback(private val fragment: Mat_Dontshow_full_view_fragment) : Callback<List<Mat_Get_Fullview_Profile>> {
    override fun onResponse(
        call: Call<List<Mat_Get_Fullview_Profile>>,
        response: Response<List<Mat_Get_Fullview_Profile>>
    ) {
        // with(fragment) makes each bare name below, such as pro_name, sp, img_List or activity,
        // resolve to the fragment, so code moved out of this block needs a fragment. prefix on
        // each of them.
        with(fragment) {
        // The fragment may already be detached when the response arrives.
        try {
            // requireContext throws IllegalStateException when the fragment has no host. Catching
            // it and returning stops every view write below, including the loader and app bar
            // updates at the end.
            requireContext()
        } catch (e: Exception) {
            return
        }

        // The status of the first record picks the outcome: "success" fills the profile, "payment"
        // and "failed" show messages, and a null body or any other status falls to the final else.
        // Each branch reads index 0 only, so the list must hold at least one record.
        if (response.body() != null && response.body()!![0].status == "success") {

            // These !! reads throw a NullPointerException if lastLoginTime, call_timing or
            // call_timing_msg is null. The values are stored on the fragment rather than shown
            // here.
            last_log = response.body()!![0].lastLoginTime!!;
            pro_profile_date.setText(response.body()!![0].verify_date);

            call_time = response.body()!![0].call_timing!!;
            call_time_message = response.body()!![0].call_timing_msg!!;

            main_name.setText(response.body()!![0].name);

            pro_name.setText(response.body()!![0].name);
            pro_profile.setText(response.body()!![0].profileFor);


            // gid picks the id prefix and the profile-for row. gid "2" with id "57" gives "NMF57"
            // and shows line_profile_for; gid "1" gives "NMM57" and hides it. Any other gid leaves
            // the id text and the row untouched.
            if (response.body()!![0].gid == "1") {

                pro_profile_id.setText("NMM" + response.body()!![0].id);
                line_profile_for.setVisibility(View.GONE);

            } else if (response.body()!![0].gid == "2") {

                pro_profile_id.setText("NMF" + response.body()!![0].id);
                line_profile_for.setVisibility(View.VISIBLE);

            }

            pro_gender.setText(response.body()!![0].gender);
            pro_date_of_birth.setText(response.body()!![0].dob);
            // The tag carries the profile id as a string; it is written again with the same value
            // further down.
            photo_req_btn.setTag("" + response.body()!![0].id)

            // Attachment is checked again before the preference lookup, because sp is read through
            // requireContext.
            if (activity != null && isAdded()) {


                // The stored "Fragmentid" value chooses which request flag drives the button. "13"
                // reads user_photo_request and labels the button with approve, approved or
                // declined text; any other value reads is_photo_request after first showing or
                // hiding the button by photoShow. A null or unknown flag in the "13" path hides
                // the button.
                if (sp.getString(requireContext(), "Fragmentid") == "13") {

                    if (response.body()!![0].user_photo_request != null) {

                        when (response.body()!![0].user_photo_request) {

                            "1" -> {

                                photo_req_btn.setText("Approve photo request");

                            }

                            "2" -> {

                                photo_req_btn.setText("Photo request approved");

                            }

                            "3" -> {

                                photo_req_btn.setText("Photo request declined");


                            }

                            else -> {
                                photo_req_btn.setVisibility(View.GONE);
                            }

                        }
                    } else {
                        photo_req_btn.setVisibility(View.GONE);

                    }


                } else {


                    // Outside the "13" path, photoShow "0" hides the button before the request
                    // flag is looked at; every other photoShow value, null included, shows it.
                    if (response.body()!![0].photoShow == "0") {

                        photo_req_btn.setVisibility(View.GONE);


                    } else {

                        photo_req_btn.setVisibility(View.VISIBLE);

                    }


                    // A null is_photo_request leaves the button as photoShow set it. "2" hides it
                    // even when photoShow allowed it, and unknown values change nothing.
                    if (response.body()!![0].is_photo_request != null) {

                        when (response.body()!![0].is_photo_request) {

                            "1" -> {
                                photo_req_btn.setText("Photo request pending");


                            }

                            "2" -> {

                                photo_req_btn.setVisibility(View.GONE);

                            }

                            "3" -> {

                                photo_req_btn.setText("Photo request canceled");

                            }

                            else -> {}

                        }
                    }

                }
            }

            // An empty mobile2 hides the alternative row. A null mobile2 is not equal to "", so
            // the row is shown with empty text.
            if (response.body()!![0].mobile2 == "") {


                line_alternative.setVisibility(View.GONE);


            } else {

                pro_alter_mobile.setText(response.body()!![0].mobile2);
                line_alternative.setVisibility(View.VISIBLE);

            }


            // A non-empty temmobile is shown in place of mobile1 and tags pro_mobile with "Show",
            // which onDeleteAccountClick checks. With an empty temmobile the tag is cleared and
            // mobile_show is hidden.
            if (response.body()!![0].temmobile != "") {

                pro_mobile.setTag("Show")
                pro_mobile.setText(response.body()!![0].temmobile);


            } else {

                pro_mobile.setTag("")
                pro_mobile.setText(response.body()!![0].mobile1);
                mobile_show.setVisibility(View.GONE);

            }

            pro_maritai_status.setText(response.body()!![0].maritalStatus);

            // marital_status_id "1" hides both child rows. Any other id shows the child flag, and
            // the details row appears only when that flag reads "Yes".
            if (response.body()!![0].marital_status_id == "1") {

                line_child_details.setVisibility(View.GONE);
                line_is_child.setVisibility(View.GONE);

            } else {

                line_is_child.setVisibility(View.VISIBLE);
                pro_is_child.setText(response.body()!![0].isChild);


                // The check reads back the text just set on pro_is_child rather than the response
                // field, so it depends on the setText above running first.
                if (BrinoriaBookStore_SupportUtils.textEquals(pro_is_child, "Yes")) {

                    line_child_details.setVisibility(View.VISIBLE);
                    pro_child_details.setText(response.body()!![0].childInfo);

                } else {

                    line_child_details.setVisibility(View.GONE);

                }
            }

            pro_mother_tounge.setText(response.body()!![0].motherTongue)
            pro_religion.setText(response.body()!![0].religion_name);

            pro_caste.setText(response.body()!![0].caste);


            // img_List is only appended to here, while jathagam_List below is cleared first. The
            // get(0) further down reads whatever entry the list holds first.
            img_List.addAll(BrinoriaBookStore_SupportUtils.splitWithPattern(response.body()!![0].verifiedPhoto, ",", response.body()!![0].verifiedPhoto));


            jathagam_List.clear();
            // An empty jathakamProof leaves the list empty, which later hides main_horo. Otherwise
            // its pieces, split on ",", fill the list, and the count decides how many horoscope
            // images load.
            if (response.body()!![0].jathakamProof != "") {

                jathagam_List.addAll(BrinoriaBookStore_SupportUtils.splitWithPattern(response.body()!![0].jathakamProof, ",", response.body()!![0].jathakamProof));

            }


            // An empty available_count hides the counter view; otherwise the count text is shown.
            if (response.body()!![0].available_count == "") {

                available_count.setVisibility(View.GONE)

            } else {

                available_count.setVisibility(View.VISIBLE);

                available_count.setText(response.body()!![0].available_count);

            }

            // This repeats the photoShow rule for both the "13" and the other path. The end of the
            // photo section hides the button again regardless.
            if (response.body()!![0].photoShow == "0") {

                photo_req_btn.setVisibility(View.GONE);

            } else {

                photo_req_btn.setVisibility(View.VISIBLE);
            }

            photo_req_btn.setTag("" + response.body()!![0].id);

            // The pair (is_photo_request, photoShow) selects the photo branch. "1"/"1" and both
            // "3" cases load blurred_photo with a circular crop and keep the image unclickable;
            // both "2" cases load it uncropped and make it clickable. Every other pair, including
            // "1"/"0" and null flags, falls to the final else.
            if (response.body()!![0].is_photo_request == "1" && response.body()!![0].photoShow == "1") {

                photo_req_btn.setText("Photo requested - pending");

                val imageLoader7 = Picasso.get()
                val imageRequest7 =
                    imageLoader7.load(response.body()!![0].blurred_photo)
                imageRequest7.placeholder(R.drawable.mat_ic_brinoria_matrimony_loading)
                imageRequest7.transform(CircleTransform(requireContext()))
                imageRequest7.into(profile_image)

                photo_req_btn.setVisibility(View.VISIBLE);
                lock_img.setVisibility(View.GONE);
                full_view_image.setClickable(false);

            } else if (response.body()!![0].is_photo_request == "3" && response.body()!![0].photoShow == "1") {


                photo_req_btn.setText("Photo request canceled");

                photo_req_btn.setVisibility(View.VISIBLE);


                val imageLoader7 = Picasso.get()
                val imageRequest7 =
                    imageLoader7.load(response.body()!![0].blurred_photo)
                imageRequest7.placeholder(R.drawable.mat_ic_brinoria_matrimony_loading)
                imageRequest7.transform(CircleTransform(requireContext()))
                imageRequest7.into(profile_image)

                lock_img.setVisibility(View.GONE);
                full_view_image.setClickable(false);

            } else if (response.body()!![0].is_photo_request == "3" && response.body()!![0].photoShow == "0") {

                photo_req_btn.setText("Photo request canceled");

                photo_req_btn.setVisibility(View.VISIBLE);


                val imageLoader7 = Picasso.get()
                val imageRequest7 =
                    imageLoader7.load(response.body()!![0].blurred_photo)
                imageRequest7.placeholder(R.drawable.mat_ic_brinoria_matrimony_loading)
                imageRequest7.transform(CircleTransform(requireContext()))
                imageRequest7.into(profile_image)


                lock_img.setVisibility(View.GONE);
                full_view_image.setClickable(false);

            } else if (response.body()!![0].is_photo_request == "2" && response.body()!![0].photoShow == "1") {

                photo_req_btn.setText("Photo request - approved")

                val imageLoader7 = Picasso.get()
                val imageRequest7 =
                    imageLoader7.load(response.body()!![0].blurred_photo)
                imageRequest7.placeholder(R.drawable.mat_ic_brinoria_matrimony_loading)
                imageRequest7.into(profile_image)


                lock_img.setVisibility(View.GONE);
                full_view_image.setClickable(true);

            } else if (response.body()!![0].is_photo_request == "2" && response.body()!![0].photoShow == "0") {

                photo_req_btn.setText("Photo request - approved")

                photo_req_btn.setVisibility(View.VISIBLE);

                val imageLoader7 = Picasso.get()
                val imageRequest7 =
                    imageLoader7.load(response.body()!![0].blurred_photo)
                imageRequest7.placeholder(R.drawable.mat_ic_brinoria_matrimony_loading)

                imageRequest7.into(profile_image)


                lock_img.setVisibility(View.GONE);
                full_view_image.setClickable(true);

            } else {


                // An empty blurred_photo loads the first img_List entry instead, so img_List must
                // hold at least one entry or get(0) throws IndexOutOfBoundsException. The button
                // text then shows pending for flag "1" and the request prompt otherwise.
                if (response.body()!![0].blurred_photo == "") {

                    val imageLoader7 = Picasso.get()
                    val imageRequest7 =
                        imageLoader7.load(img_List.get(0))

                    imageRequest7.placeholder(R.drawable.mat_ic_brinoria_matrimony_loading)


                    imageRequest7.into(profile_image)



                    lock_img.setVisibility(View.GONE);
                    full_view_image.setClickable(true);

                    photo_req_btn.setVisibility(View.VISIBLE);

                    if (response.body()!![0].is_photo_request == "1") {

                        photo_req_btn.setText("Photo requested - pending");

                    } else {


                        photo_req_btn.setText("Request to Photo");


                    }

                } else {


                    // When a blurred photo is present, photoShow "0" loads it uncropped and
                    // clickable. Any other photoShow crops it to a circle and leaves it
                    // unclickable.
                    if (response.body()!![0].photoShow == "0") {

                        val imageLoader7 = Picasso.get()
                        val imageRequest7 =
                            imageLoader7.load(response.body()!![0].blurred_photo)


                        imageRequest7.placeholder(R.drawable.mat_ic_brinoria_matrimony_loading)


                        imageRequest7.into(profile_image)


                        lock_img.setVisibility(View.GONE);
                        full_view_image.setClickable(true);

                    } else {


                        // This branch checks attachment again before requireActivity, which throws
                        // on a detached fragment.
                        if (activity != null && isAdded()) {
                            val imageLoader7 = Picasso.get()
                            val imageRequest7 =
                                imageLoader7.load(response.body()!![0].blurred_photo)


                            imageRequest7.placeholder(R.drawable.mat_ic_brinoria_matrimony_loading)


                            imageRequest7.transform(CircleTransform((requireActivity())))


                            imageRequest7.into(profile_image)

                        }


                        lock_img.setVisibility(View.GONE);
                        full_view_image.setClickable(false);
                    }

                }
            }

            // This runs after every photo branch, so the button ends hidden and the full image
            // unclickable whatever was set above. Only the button text and the loaded image from
            // those branches remain.
            photo_req_btn.setVisibility(View.GONE);
            full_view_image.setClickable(false);


            // isPremium "1" shows the premium marker; any other value, null included, hides it.
            if (response.body()!![0].isPremium == "1") {

                relay_premium.setVisibility(View.VISIBLE);

            } else {

                relay_premium.setVisibility(View.GONE);

            }


            // Religion "1" shows the sub-caste, gothram and horoscope rows. Any other religion
            // hides them along with main_horo, and "18" alone shows the division row. Later writes
            // win, so the rows and main_horo hidden here can be shown again below by their own
            // values.
            if (response.body()!![0].religion == "1") {

                line_sub_caste.setVisibility(View.VISIBLE);
                line_gothram.setVisibility(View.VISIBLE);
                line_horo_one.setVisibility(View.VISIBLE);
                txt_horo.setVisibility(View.VISIBLE)

            } else {

                line_sub_caste.setVisibility(View.GONE);
                line_gothram.setVisibility(View.GONE);
                line_horo_one.setVisibility(View.GONE);
                txt_horo.setVisibility(View.GONE)
                main_horo.setVisibility(View.GONE)

                if (response.body()!![0].religion == "18") {
                    line_devision.setVisibility(View.VISIBLE);
                    pro_division.setText(response.body()!![0].division)
                } else {
                    line_devision.setVisibility(View.GONE);
                }


            }


            // Each detail row below follows one rule: a non-empty value is written and its row
            // shown, and an empty string hides the row. A null value is not equal to "", so it
            // shows an empty row.
            if (response.body()!![0].subCaste != "") {

                pro_subcaste.setText(response.body()!![0].subCaste);
                line_sub_caste.setVisibility(View.VISIBLE);

            } else {

                line_sub_caste.setVisibility(View.GONE);

            }

            if (response.body()!![0].gothram != "") {

                pro_gothram.setText(response.body()!![0].gothram);
                line_gothram.setVisibility(View.VISIBLE);

            } else {

                line_gothram.setVisibility(View.GONE);

            }

            if (response.body()!![0].height != "") {

                pro_height.setText(response.body()!![0].height);
                line_height.setVisibility(View.VISIBLE);

            } else {

                line_height.setVisibility(View.GONE);

            }


            if (response.body()!![0].weight != "") {

                pro_weight.setText(response.body()!![0].weight);
                line_wight.setVisibility(View.VISIBLE);

            } else {

                line_wight.setVisibility(View.GONE);

            }

            if (response.body()!![0].bodyType != "") {

                pro_body_type.setText(response.body()!![0].bodyType);
                line_body_type.setVisibility(View.VISIBLE);

            } else {

                line_body_type.setVisibility(View.GONE);

            }

            if (response.body()!![0].complexion != "") {

                pro_complexsion.setText(response.body()!![0].complexion);
                line_cmplexion.setVisibility(View.VISIBLE);

            } else {

                line_cmplexion.setVisibility(View.GONE);

            }


            if (response.body()!![0].disability != "") {

                pro_any_disability.setText(response.body()!![0].disability);
                line_any_disability.setVisibility(View.VISIBLE);

            } else {

                line_any_disability.setVisibility(View.GONE);

            }


            // This runs after all seven basic rows are set and hides the whole basic section only
            // when every one of them is GONE. Placed above any of those rows, it would read a
            // stale visibility.
            if (line_sub_caste.getVisibility() == View.GONE && line_gothram.getVisibility() == View.GONE && line_height.getVisibility() == View.GONE && line_wight.getVisibility() == View.GONE && line_body_type.getVisibility() == View.GONE && line_cmplexion.getVisibility() == View.GONE && line_any_disability.getVisibility() == View.GONE) {
                basic_information_layout.setVisibility(View.GONE);

            } else {
                basic_information_layout.setVisibility(View.VISIBLE);

            }


            if (response.body()!![0].rasi != "") {

                pro_rasi.setText(response.body()!![0].rasi);
                line_zodiac.setVisibility(View.VISIBLE);

            } else {

                line_zodiac.setVisibility(View.GONE);

            }

            if (response.body()!![0].star != "") {

                pro_star.setText(response.body()!![0].star);
                line_star.setVisibility(View.VISIBLE);

            } else {

                line_star.setVisibility(View.GONE);

            }


            if (response.body()!![0].havingDosham != "") {

                pro_having_dosham.setText(response.body()!![0].havingDosham);
                line_having_dosam.setVisibility(View.VISIBLE);

            } else {

                line_having_dosam.setVisibility(View.GONE);

            }


            // porutham_check gets rasi and star with !!, so for religion "1" both must be
            // non-null. It runs before the horoscope section check, which also reads matching_lay.
            if (response.body()!![0].religion == "1") {

                porutham_check(response.body()!![0].rasi!!, response.body()!![0].star!!);
            }

            // havingDoshamId "2" shows the dosham block with its remark; any other id hides it.
            if (response.body()!![0].havingDoshamId == "2") {

                full_dosham.setVisibility(View.VISIBLE);
                pro_dosham.setText(response.body()!![0].dosham);
                pro_dosham_remark.setText(response.body()!![0].dosham_remark);


            } else {

                full_dosham.setVisibility(View.GONE);


            }


            // The horoscope section is hidden only when the three horoscope rows, the dosham block
            // and matching_lay are all GONE.
            if (line_zodiac.getVisibility() == View.GONE && line_star.getVisibility() == View.GONE && line_having_dosam.getVisibility() == View.GONE && full_dosham.getVisibility() == View.GONE && matching_lay.getVisibility() == View.GONE) {

                horoscope_information_layout.setVisibility(View.GONE);

            } else {
                horoscope_information_layout.setVisibility(View.VISIBLE);


            }


            if (response.body()!![0].country != "") {

                pro_country.setText(response.body()!![0].country);
                line_contry_layout.setVisibility(View.VISIBLE);

            } else {

                line_contry_layout.setVisibility(View.GONE);

            }

            if (response.body()!![0].state != "") {

                pro_state.setText(response.body()!![0].state);
                line_state_layout.setVisibility(View.VISIBLE);

            } else {

                line_state_layout.setVisibility(View.GONE);

            }

            if (response.body()!![0].district != "") {

                pro_district.setText(response.body()!![0].district);
                line_district_layout.setVisibility(View.VISIBLE);

            } else {

                line_district_layout.setVisibility(View.GONE);

            }

            if (response.body()!![0].city != "") {

                pro_city.setText(response.body()!![0].city);
                line_city_layout.setVisibility(View.VISIBLE);

            } else {

                line_city_layout.setVisibility(View.GONE);

            }


            // The location section follows the same rule over its four place rows.
            if (line_contry_layout.getVisibility() == View.GONE && line_state_layout.getVisibility() == View.GONE && line_district_layout.getVisibility() == View.GONE && line_city_layout.getVisibility() == View.GONE) {

                location_information_layout.setVisibility(View.GONE);

            } else {
                location_information_layout.setVisibility(View.VISIBLE);

            }


            if (response.body()!![0].eatingHabits != "") {

                pro_eating.setText(response.body()!![0].eatingHabits);
                line_eating_habit.setVisibility(View.VISIBLE);

            } else {

                line_eating_habit.setVisibility(View.GONE);

            }

            if (response.body()!![0].hobby != "") {

                pro_hobby_interests.setText(response.body()!![0].hobby);
                line_hobbies_interests.setVisibility(View.VISIBLE);

            } else {

                line_hobbies_interests.setVisibility(View.GONE);

            }


            // The lifestyle section is hidden only when both the eating and hobby rows are GONE.
            if (line_eating_habit.getVisibility() == View.GONE && line_hobbies_interests.getVisibility() == View.GONE) {

                line_lifestyle_information.setVisibility(View.GONE);

            } else {
                line_lifestyle_information.setVisibility(View.VISIBLE);

            }

            // employedInId "6" hides the employment rows and the work location. The field checks
            // below run later and show line_occupation, line_employed, line_occupation_remarks and
            // main_work_location again for any non-empty value; for example, id "6" with
            // occupation "Teacher" still shows the occupation row.
            if (response.body()!![0].employedInId == "6") {

                line_employed.setVisibility(View.GONE);
                line_occupation_remarks.setVisibility(View.GONE);
                line_occupation.setVisibility(View.GONE);
                main_work_location.setVisibility(View.GONE);

            } else {

                line_employed.setVisibility(View.VISIBLE);
                line_occupation_remarks.setVisibility(View.VISIBLE);
                line_occupation.setVisibility(View.VISIBLE);
                main_work_location.setVisibility(View.VISIBLE);
            }


            if (response.body()!![0].qualification != "") {

                pro_education.setText(response.body()!![0].qualification);
                line_education.setVisibility(View.VISIBLE);

            } else {

                line_education.setVisibility(View.GONE);

            }

            if (response.body()!![0].occupation != "") {

                pro_occupation.setText(response.body()!![0].occupation);
                line_occupation.setVisibility(View.VISIBLE);

            } else {

                line_occupation.setVisibility(View.GONE);

            }

            if (response.body()!![0].employedIn != "") {

                pro_employed.setText(response.body()!![0].employedIn);
                line_employed_professional.setVisibility(View.VISIBLE);

            } else {

                line_employed_professional.setVisibility(View.GONE);

            }


            // line_employed is driven by annualIncome here, while employedIn drives
            // line_employed_professional.
            if (response.body()!![0].annualIncome != "") {

                pro_annual_income.setText(response.body()!![0].annualIncome);
                line_employed.setVisibility(View.VISIBLE);

            } else {

                line_employed.setVisibility(View.GONE);

            }


            if (response.body()!![0].occupationRemark != "") {

                pro_occupation_remarks.setText(response.body()!![0].occupationRemark);
                line_occupation_remarks.setVisibility(View.VISIBLE);

            } else {

                line_occupation_remarks.setVisibility(View.GONE);

            }


            // The professional section check over its five rows must come after each of them is
            // set.
            if (line_education.getVisibility() == View.GONE && line_occupation.getVisibility() == View.GONE && line_employed_professional.getVisibility() == View.GONE && line_employed.getVisibility() == View.GONE && line_occupation_remarks.getVisibility() == View.GONE) {

                line_professional_information.setVisibility(View.GONE);

            } else {
                line_professional_information.setVisibility(View.VISIBLE);

            }

            // Family rows are only ever hidden here, never shown, so a non-empty value keeps
            // whatever visibility the row already has.
            if (response.body()!![0].familyStatus != "") {

                pro_family_status.setText(response.body()!![0].familyStatus);


            } else {

                line_family_status.setVisibility(View.GONE);

            }


            if (response.body()!![0].familyType != "") {

                pro_family_type.setText(response.body()!![0].familyType);

            } else {

                line_family_type.setVisibility(View.GONE);

            }

            if (response.body()!![0].familyValue != "") {

                pro_family_value.setText(response.body()!![0].familyValue);


            } else {

                line_family_value.setVisibility(View.GONE);

            }

            if (response.body()!![0].fatherName != "") {

                pro_father_name.setText(response.body()!![0].fatherName);


            } else {

                line_father_name.setVisibility(View.GONE);

            }


            if (response.body()!![0].fatherStatus != "") {

                pro_father_status.setText(response.body()!![0].fatherStatus);


            } else {

                line_father_status.setVisibility(View.GONE);

            }

            if (response.body()!![0].motherName != "") {

                pro_mother_name.setText(response.body()!![0].motherName);


            } else {

                line_mother_name.setVisibility(View.GONE);

            }


            if (response.body()!![0].motherStatus != "") {

                pro_mother_status.setText(response.body()!![0].motherStatus);


            } else {

                line_mother_status.setVisibility(View.GONE);

            }

            // The family section is hidden only when all seven family rows are GONE.
            if (line_family_status.getVisibility() == View.GONE && line_family_type.getVisibility() == View.GONE && line_family_value.getVisibility() == View.GONE && line_father_name.getVisibility() == View.GONE && line_father_status.getVisibility() == View.GONE && line_mother_name.getVisibility() == View.GONE && line_mother_status.getVisibility() == View.GONE) {

                line_family_information.setVisibility(View.GONE);

            } else {

                line_family_information.setVisibility(View.VISIBLE);

            }

            // Sibling counts are written unconditionally; the checks further down hide their rows.
            pro_brother_married.setText(response.body()!![0].marriedBrothers);
            pro_brother_unmarried.setText(response.body()!![0].unmarriedBrothers);
            pro_sister_married.setText(response.body()!![0].marriedSisters);
            pro_sister_unmarried.setText(response.body()!![0].unmarriedSisters);


            pro_about.setText(response.body()!![0].aboutus);
            pro_txt.setText(response.body()!![0].viewtext);



            // Asset worth, asset details, ID verification, district preference, expectations and
            // urgency each toggle their own row. Only the two asset rows and the urgency row feed
            // the other-information section check.
            if (response.body()!![0].assetsnetworth != "") {

                asset_net_worth.setText(response.body()!![0].assetsnetworth);
                line_asset_net_worth.setVisibility(View.VISIBLE);

            } else {

                line_asset_net_worth.setVisibility(View.GONE);


            }

            if (response.body()!![0].assetsInfo != "") {

                pro_assets.setText(response.body()!![0].assetsInfo);
                line_asset_detail.setVisibility(View.VISIBLE);

            } else {
                line_asset_detail.setVisibility(View.GONE);

            }


            // isvaddress "1" shows the ID-verified row; anything else hides it.
            if (response.body()!![0].isvaddress == "1") {

                line_id_verify.setVisibility(View.VISIBLE);

            } else {

                line_id_verify.setVisibility(View.GONE);

            }


            if (response.body()!![0].districtpreference != "") {

                pro_district_prefrence.setText(response.body()!![0].districtpreference);
                line_district_pref_details.setVisibility(View.VISIBLE);

            } else {


                line_district_pref_details.setVisibility(View.GONE);

            }

            if (response.body()!![0].expectationsInfo != "") {

                pro_expect.setText(response.body()!![0].expectationsInfo);
                line_expectation_details.setVisibility(View.VISIBLE);

            } else {

                line_expectation_details.setVisibility(View.GONE);

            }


            if (response.body()!![0].marraigeUrgency != "") {

                pro_marraige.setText(response.body()!![0].marraigeUrgency);
                line_marraige.setVisibility(View.VISIBLE);

            } else {

                line_marraige.setVisibility(View.GONE);

            }


            if (line_asset_detail.getVisibility() == View.GONE && line_marraige.getVisibility() == View.GONE && line_asset_net_worth.getVisibility() == View.GONE) {

                line_other_information.setVisibility(View.GONE);

            } else {
                line_other_information.setVisibility(View.VISIBLE);

            }

            if (response.body()!![0].workCountry != "") {

                pro_work_country.setText(response.body()!![0].workCountry);
                line_mainwork_country.setVisibility(View.VISIBLE);

            } else {

                line_mainwork_country.setVisibility(View.GONE);

            }

            if (response.body()!![0].workState != "") {

                pro_work_state.setText(response.body()!![0].workState);
                line_mainwork_state.setVisibility(View.VISIBLE);

            } else {

                line_mainwork_state.setVisibility(View.GONE);

            }

            if (response.body()!![0].workCity != "") {

                pro_work_city.setText(response.body()!![0].workCity);
                line_mainwork_city.setVisibility(View.VISIBLE);

            } else {

                line_mainwork_city.setVisibility(View.GONE);

            }


            // The work location block is hidden only when its three rows are all GONE. This check
            // replaces the visibility that employedInId set above.
            if (line_mainwork_country.getVisibility() == View.GONE && line_mainwork_state.getVisibility() == View.GONE && line_mainwork_city.getVisibility() == View.GONE) {


                main_work_location.setVisibility(View.GONE);

            } else {

                main_work_location.setVisibility(View.VISIBLE);

            }


            // Each empty sibling field hides its own row. A null field is not equal to "", so its
            // row keeps its current visibility.
            if (response.body()!![0].marriedBrothers == "") {

                bro_one.setVisibility(View.GONE);

            }
            if (response.body()!![0].unmarriedBrothers == "") {

                bro_two.setVisibility(View.GONE);

            }
            if (response.body()!![0].marriedSisters == "") {

                bro_three.setVisibility(View.GONE);

            }
            if (response.body()!![0].unmarriedSisters == "") {

                bro_four.setVisibility(View.GONE);

            }


            // This reads back the four sibling TextViews set above. Only when all four are empty
            // is the whole sibling block hidden as well.
            if (BrinoriaBookStore_SupportUtils.textEquals(pro_brother_married, "")) {

                if (BrinoriaBookStore_SupportUtils.textEquals(pro_brother_unmarried, "")) {

                    if (BrinoriaBookStore_SupportUtils.textEquals(pro_sister_married, "")) {

                        if (BrinoriaBookStore_SupportUtils.textEquals(pro_sister_unmarried, "")) {

                            bro_one.setVisibility(View.GONE);
                            bro_two.setVisibility(View.GONE);
                            bro_three.setVisibility(View.GONE);
                            bro_four.setVisibility(View.GONE);

                            sibling.setVisibility(View.GONE);

                        }
                    }

                }
            }

            // isfavorite "1" shows the filled heart and tags fav "1". With a non-empty fremark it
            // also stores the remark in note_message and shows the note views. A null fremark
            // passes the != "" test and reaches the !!, so fremark must be non-null here. Any
            // other isfavorite gives the plain heart, tag "0" and hidden notes.
            if (response.body()!![0].isfavorite == "1") {

                fav.setBackgroundResource(R.drawable.mat_ic_fave_heart);

                fav.setTag("1")
                if (response.body()!![0].fremark != "") {
                    note_message = response.body()!![0].fremark!!;
                    notes.setVisibility(View.VISIBLE);
                    notes_view.setVisibility(View.VISIBLE);

                } else {

                    notes.setVisibility(View.GONE);
                    notes_view.setVisibility(View.GONE);

                }
            } else {
                fav.setBackgroundResource(R.drawable.mat_ic_heart);

                fav.setTag("0")
                notes.setVisibility(View.GONE);
                notes_view.setVisibility(View.GONE)
            }

            // isrequest "1" shows the filled star and tags intrest "1"; any other value gives the
            // plain star and tag "0".
            if (response.body()!![0].isrequest == "1") {
                intrest.setBackgroundResource(R.drawable.mat_ic_fav_star);
                intrest.setTag("1")

            } else {
                intrest.setBackgroundResource(R.drawable.mat_ic_star);
                intrest.setTag("0")
            }

            // The number of horoscope proofs picks the layout: none hides main_horo, and one or
            // more shows it. Both images are cleared with resource 0 first, so images from an
            // earlier reply don't stay. A non-empty temmobile shows the mat_jathagam_show drawable
            // instead of the proof images.
            if (jathagam_List.size == 0) {
                main_horo.setVisibility(View.GONE);
                horo_front.setImageResource(0);
                horo_back.setImageResource(0);

            } else {
                main_horo.setVisibility(View.VISIBLE);
                horo_front.setImageResource(0);
                horo_back.setImageResource(0);
                // Two or more entries load only indices 0 and 1. This block and the size-1 block
                // below exclude each other, so at most one runs.
                if (jathagam_List.size >= 2) {

                    if (response.body()!![0].temmobile != "") {

                        horo_front.setImageResource(R.drawable.mat_jathagam_show);
                        horo_back.setImageResource(R.drawable.mat_jathagam_show);

                    } else {


                        val imageLoader = Picasso.get()
                        val imageRequest = imageLoader.load(
                            jathagam_List.get(0)
                        )
                        imageRequest.placeholder(R.drawable.mat_ic_brinoria_matrimony_loading)
                        imageRequest.into(horo_front)




                        val imageLoader1 = Picasso.get()
                        val imageRequest1 = imageLoader1.load(
                            jathagam_List.get(1)
                        )
                        imageRequest1.placeholder(R.drawable.mat_ic_brinoria_matrimony_loading)
                        imageRequest1.into(horo_back)


                    }
                }

                if (jathagam_List.size == 1) {

                    if (response.body()!![0].temmobile != "") {

                        horo_front.setImageResource(R.drawable.mat_jathagam_show);

                    } else {
                        val imageLoader = Picasso.get()
                        val imageRequest = imageLoader.load(
                            jathagam_List.get(0)
                        )
                        imageRequest.placeholder(R.drawable.mat_ic_brinoria_matrimony_loading)
                        imageRequest.into(horo_front)


                    }

                }

            }

            horo_download.setVisibility(View.GONE);


            // Listeners are attached on each successful reply. The helpers take the fragment
            // explicitly because companion functions have no fragment instance.
            mobile_show.setOnClickListener { view ->
                onDeleteAccountClick(fragment, view)
            }


            horo_front.setOnClickListener { view ->
                showUndontToast(fragment, view)
            }

            horo_back.setOnClickListener { view ->
                showUndontMessage(fragment, view)
            }

            // full_view appears only after every row and section above is set.
            full_view.setVisibility(View.VISIBLE);


            // A non-empty msg is shown as a long toast over the filled profile.
            if (response.body()!![0].msg != "") {
                ToastHelper.showWithDuration(
                    Toast.LENGTH_LONG,
                    requireContext(),
                    "" + response.body()!![0].msg
                ).show()
            }
            avLoadingIndicatorView.setVisibility(View.GONE);

            app_bar.setVisibility(View.VISIBLE);


        } else if (response.body() != null && response.body()!![0].status == "payment") {

            // The "payment" outcome shows the server message as the reason, relabels the retry
            // action with pay_now and keeps retry visible.
            reson.setText(response.body()!![0].msg)
            retry_txt.setText(R.string.pay_now)

            no_data.setVisibility(View.VISIBLE);
            retry.setVisibility(View.VISIBLE);
            avLoadingIndicatorView.setVisibility(View.GONE);
            app_bar.setVisibility(View.VISIBLE);

        } else if (response.body() != null && response.body()!![0].status == "failed") {


            // "failed" shows the empty view without retry and puts the message into resend. The
            // safe-call chain sets null text when msg is missing.
            no_data.setVisibility(View.VISIBLE);
            retry.setVisibility(View.GONE);


            resend.text = response.body()?.get(0)?.msg


        } else {

            // A null body or an unrecognised status shows the empty view with retry.
            no_data.setVisibility(View.VISIBLE);
            retry.setVisibility(View.VISIBLE);


        }

        // This runs after every outcome once the fragment is attached, so the loader hides and the
        // app bar shows even in the payment, failed and fallback branches.
        avLoadingIndicatorView.setVisibility(View.GONE);


        app_bar.setVisibility(View.VISIBLE);

        }
    }



/**
 * Called on a transport or conversion failure. It uses the same attachment guard, here through
 * requireActivity and printing the exception, then hides the loader and shows the no-data and
 * retry views. It passes resend to Mat_Utils.link_data_get and sets the empty background on
 * resend_img. Unlike onResponse, it does not make the app bar visible.
 */
override fun onFailure(call: Call<List<Mat_Get_Fullview_Profile>>, t: Throwable) {

    with(fragment) {
        try {
            requireActivity()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return
        }
        avLoadingIndicatorView.setVisibility(View.GONE);
        no_data.setVisibility(View.VISIBLE);
        retry.setVisibility(View.VISIBLE);
        Mat_Utils.link_data_get(requireContext(), resend)
        resend_img.setBackgroundResource(R.drawable.mat_ic_empty_empty);
    }


}

/**
 * These private helpers back the click listeners set in onResponse, and each receives the fragment
 * as an argument.
 */
companion object {

/**
 * Acts only when pro_mobile carries the "Show" tag, which is set when temmobile was non-empty.
 * With a network connection it calls delete_account on the fragment; without one it shows the
 * internet toast. The view argument is not read.
 */
private fun onDeleteAccountClick(fragment: Mat_Dontshow_full_view_fragment, view: View) {
   if (PrefReader.tagEquals(fragment.pro_mobile, "Show")) {
      if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
          fragment.delete_account();
      } else {
          ToastHelper.showResourceMessage(fragment.requireContext(), R.string.internet_toast).show()
      }
   }
}
/**
 * Both horoscope image listeners show the same undont string resource, and neither reads its view
 * argument.
 */
private fun showUndontToast(fragment: Mat_Dontshow_full_view_fragment, view: View) {
   ToastHelper.showResource(fragment.requireContext(), R.string.undont).show()
}
private fun showUndontMessage(fragment: Mat_Dontshow_full_view_fragment, view: View) {
   ToastHelper.showResource(fragment.requireContext(), R.string.undont).show()
}
}
}
