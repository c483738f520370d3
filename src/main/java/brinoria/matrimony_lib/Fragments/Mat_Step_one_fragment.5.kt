package brinoria.matrimony_lib.Fragments

import android.app.ProgressDialog
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import app.toast.ToastHelper
import brinoria.book.store.library.supports.BrinoriaBookStore_SupportUtils
import brinoria.matrimony_lib.Activity.PrefReader
import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import brinoria.matrimony_lib.R

/**
 * Step one of the profile form. click_function checks the fields in a fixed order and stops at the
 * first one that fails, showing one toast for it. upload() runs only after every check in that
 * branch has passed.
 */
class Mat_Step_one_fragment : Fragment(), View.OnClickListener {

    /**
     * check_vaild decides only whether local_data_save runs before upload(). It runs when the
     * value is non-null and not "yes", so null skips the save. this_view must not be null, because
     * the !! below throws.
     */
    fun click_function(context: Context, check_vaild: String?, this_view: View?) {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden first, so it never covers the toast or the upload that follows.
        inputMethodManager.hideSoftInputFromWindow(this_view!!.windowToken, 0)
        // trim { it <= ' ' } also removes control characters, so a creator name made only of
        // spaces or tabs counts as empty and falls through to the final enter_name toast.
        if (!creator_name.text.toString().trim { it <= ' ' }.isEmpty()) {

            // "Not Specify" is placeholder text, and every picker below treats it the same as an
            // empty field.
            if (profile.text.isEmpty() || profile.text == "Not Specify")
            {
                ToastHelper.showResource(context, R.string.choose_creator).show()
            } else if (!name.text.toString().trim { it <= ' ' }.isEmpty()) {
                if (!gender.text.isEmpty()) {
                    if (gender.text == "Not Specify") {
                        ToastHelper.showResource(context, R.string.choose_gender).show()
                    } else {
                        // When all three date parts are empty, one combined prompt is shown.
                        // Otherwise each part is checked on its own, and its placeholder ("Date",
                        // "Month", "Year") counts as unset.
                        if (date.text.isEmpty() && month.text.isEmpty() && year.text.isEmpty()) {
                            ToastHelper.showResource(context, R.string.choose_date_of_birth).show()
                        } else if (date.text.isEmpty() || date.text == "Date") {
                            ToastHelper.showResource(context, R.string.choose_date).show()
                        } else if (month.text.isEmpty() || month.text == "Month") {
                            ToastHelper.showResource(context, R.string.choose_month).show()
                        } else if (year.text.isEmpty() || year.text == "Year") {
                            ToastHelper.showResource(context, R.string.choose_year).show()
                        } else if (!alter_mobile.text.toString().trim { it <= ' ' }.isEmpty() && alter_mobile.text.toString()
                                .replace("[^0-9 +]".toRegex(), "") == mobile.text.toString()
                        ) {
                            // Reached when the alternate number, after every character except
                            // digits, spaces and '+' is dropped, equals the primary number. For
                            // example, "98765-43210" reduces to "9876543210" and matches. An empty
                            // or blank alternate never triggers this.
                            ToastHelper.showResource(requireContext(), R.string.same_number).show()
                        } else if (mobile.length() != 0 && mobile.length() == 10
                        ) {
                            // Only a mobile of exactly 10 characters gets here. Any other length,
                            // including 0, ends at choose_valid_number.
                            if (marital_status.text != "Not Specify" && !marital_status.text.isEmpty()) {
                                // A marital status tagged "1" skips the child question. Every
                                // other status must answer is_child before the language and
                                // religion checks.
                                if (marital_status.tag.toString() == "1") {
                                    if (mother.text != "Not Specify" && !mother.text.isEmpty()
                                    ) {
                                        if (religin.text != "Not Specify" && !religin.text.isEmpty()
                                        ) {
                                            if (caste.text != "Not Specify" && !caste.text.isEmpty()
                                            ) {
                                                // Religion tag "18" also requires a division. Every
                                                // other religion goes straight to save and upload.
                                                if (religin.tag.toString() == "18") {
                                                    if (division.text.isEmpty()) {
                                                        ToastHelper.showResource(context, R.string.choose_division).show()
                                                    } else {
                                                        // The local save is conditional, but upload() runs
                                                        // in both cases.
                                                        if ((check_vaild != null) && (check_vaild != "yes")) {
                                                            local_data_save(context)
                                                        }
                                                        upload()
                                                    }
                                                } else {
                                                    if ((check_vaild != null) && (check_vaild != "yes")) {
                                                        local_data_save(context)
                                                    }
                                                    upload()
                                                }
                                            } else {
                                                ToastHelper.showResource(context, R.string.choose_caste).show()
                                            }
                                        } else {
                                            ToastHelper.showResource(context, R.string.choose_religion).show()
                                        }
                                    } else {
                                        ToastHelper.showResource(context, R.string.choose_mother_tongue).show()
                                    }
                                } else {
                                    // An unanswered child question blocks the rest of the form
                                    // with choose_chaild.
                                    if (is_child.text.toString() != "") {

                                        if (is_child.text.toString() == "Yes") {
                                            // Only ASCII letters and digits are kept. Details made
                                            // only of punctuation or spaces, such as "--", count
                                            // as empty, and so does text in any non-Latin script.
                                            if (child_details.text.toString().replace("[^0-9a-zA-Z]".toRegex(), "")
                                                    .trim { it <= ' ' }.isEmpty()) {
                                                ToastHelper.showShort(context, "Enter Child Details").show()
                                            } else if (mother.text != "Not Specify" && !mother.text.isEmpty()
                                            ) {
                                                if (religin.text != "Not Specify" && !religin.text.isEmpty()
                                                ) {
                                                    if (caste.text != "Not Specify" && !caste.text.isEmpty()
                                                    ) {
                                                        if (religin.tag.toString() == "18") {
                                                            if (division.text.isEmpty()) {
                                                                ToastHelper.showResource(context, R.string.choose_division).show()
                                                            } else {
                                                                if ((check_vaild != null) && (check_vaild != "yes")) {
                                                                    local_data_save(context)
                                                                }
                                                                upload()
                                                            }
                                                        } else {
                                                            if ((check_vaild != null) && (check_vaild != "yes")) {
                                                                local_data_save(context)
                                                            }
                                                            upload()
                                                        }
                                                    } else {
                                                        ToastHelper.showShort(context, "Choose Caste").show()
                                                    }
                                                } else {
                                                    ToastHelper.showShort(context, "Choose Religion").show()
                                                }
                                            } else {
                                                ToastHelper.showShort(context, "Choose Mother Tongue").show()
                                            }
                                        } else {
                                            // Any non-empty answer other than "Yes" takes the same
                                            // path as marital tag "1", with no child details
                                            // required.
                                            if (mother.text != "Not Specify" && !mother.text.isEmpty()
                                            ) {
                                                if (religin.text != "Not Specify" && !religin.text.isEmpty()
                                                ) {
                                                    if (caste.text != "Not Specify" && !caste.text.isEmpty()
                                                    ) {
                                                        if (religin.tag.toString() == "18") {
                                                            if (division.text.isEmpty()) {
                                                                ToastHelper.showResource(context, R.string.choose_division).show()
                                                            } else {
                                                                if ((check_vaild != null) && (check_vaild != "yes")) {
                                                                    local_data_save(context)
                                                                }
                                                                upload()
                                                            }
                                                        } else {
                                                            if ((check_vaild != null) && (check_vaild != "yes")) {
                                                                local_data_save(context)
                                                            }
                                                            upload()
                                                        }
                                                    } else {
                                                        ToastHelper.showResource(context, R.string.choose_caste).show()
                                                    }
                                                } else {
                                                    ToastHelper.showResource(context, R.string.choose_religion).show()
                                                }
                                            } else {
                                                ToastHelper.showResource(context, R.string.choose_mother_tongue).show()
                                            }
                                        }
                                    } else {
                                        // Empty is_child text lands here. The answer itself is
                                        // never checked against a fixed list.
                                        ToastHelper.showResource(context, R.string.choose_chaild).show()
                                    }
                                }
                            } else {
                                ToastHelper.showResource(context, R.string.choose_marital).show()
                            }
                        } else {
                            ToastHelper.showResource(context, R.string.choose_valid_number).show()
                        }
                    }
                } else {
                    ToastHelper.showResource(context, R.string.choose_gender).show()
                }
            // Name is empty: the toast depends on whose name is being asked for
            } else if (PrefReader.changeNameEquals(Companion, "\u0b8e\u0ba9\u0ba4\u0bc1 \u0baa\u0bc6\u0baf\u0bb0\u0bcd *")
                || PrefReader.changeNameEquals(Companion, "My name is *")
                || PrefReader.changeNameEquals(Companion, "\u0c2e\u0c40 \u0c2a\u0c47\u0c30\u0c41 *")
            ) {
                ToastHelper.showResource(context, R.string.enter_name).show()
            } else if (PrefReader.changeNameEquals(Companion, "\u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0bae\u0b95\u0ba9\u0bbf\u0ba9\u0bcd \u0baa\u0bc6\u0baf\u0bb0\u0bcd *")
                || PrefReader.changeNameEquals(Companion, "Your son`s name *")
                || PrefReader.changeNameEquals(Companion, "\u0c2e\u0c40 \u0c15\u0c4a\u0c21\u0c41\u0c15\u0c41 \u0c2a\u0c47\u0c30\u0c41 *")
            ) {
                ToastHelper.showResource(context, R.string.enter_magan).show()
            } else if (PrefReader.changeNameEquals(Companion, "\u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0bae\u0b95\u0bb3\u0bbf\u0ba9\u0bcd \u0baa\u0bc6\u0baf\u0bb0\u0bcd *")
                || PrefReader.changeNameEquals(Companion, "Your daughter`s name *")
                || PrefReader.changeNameEquals(Companion, "\u0c2e\u0c40 \u0c15\u0c41\u0c2e\u0c3e\u0c30\u0c4d\u0c24\u0c46 \u0c2a\u0c47\u0c30\u0c41 *")
            ) {
                ToastHelper.showResource(context, R.string.enter_magal).show()
            } else if (PrefReader.changeNameEquals(Companion, "\u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0b9a\u0b95\u0bcb\u0ba4\u0bb0\u0ba9\u0bbf\u0ba9\u0bcd \u0baa\u0bc6\u0baf\u0bb0\u0bcd *")
                || PrefReader.changeNameEquals(Companion, "Your brother`s name *")
                || PrefReader.changeNameEquals(Companion, "\u0c2e\u0c40 \u0c38\u0c4b\u0c26\u0c30\u0c41\u0c21\u0c41 \u0c2a\u0c47\u0c30\u0c41 *")
            ) {
                ToastHelper.showResource(context, R.string.enter_sakotharan).show()
            } else if (PrefReader.changeNameEquals(Companion, "\u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0b9a\u0b95\u0bcb\u0ba4\u0bb0\u0bbf\u0baf\u0bbf\u0ba9\u0bcd \u0baa\u0bc6\u0baf\u0bb0\u0bcd *")
                || PrefReader.changeNameEquals(Companion, "Your sister`s name *")
                || PrefReader.changeNameEquals(Companion, "\u0c2e\u0c40 \u0c38\u0c4b\u0c26\u0c30\u0c3f \u0c2a\u0c47\u0c30\u0c41 *")
            ) {
                ToastHelper.showResource(context, R.string.enter_sakothari).show()
            } else if (PrefReader.changeNameEquals(Companion, "\u0bb5\u0bb0\u0ba9\u0bcd \u0ba4\u0bc7\u0b9f\u0bc1\u0bae\u0bcd \u0b89\u0bb1\u0bb5\u0bbf\u0ba9\u0bb0\u0bbf\u0ba9\u0bcd \u0baa\u0bc6\u0baf\u0bb0\u0bcd *")
                || PrefReader.changeNameEquals(Companion, "Relative name *")
                || PrefReader.changeNameEquals(Companion, "\u0c2c\u0c02\u0c27\u0c41\u0c35\u0c41 \u0c2a\u0c47\u0c30\u0c41 *")
            ) {
                ToastHelper.showResource(context, R.string.enter_relative).show()
            } else if (PrefReader.changeNameEquals(Companion, "\u0bb5\u0bb0\u0ba9\u0bcd \u0ba4\u0bc7\u0b9f\u0bc1\u0bae\u0bcd \u0ba8\u0ba3\u0bcd\u0baa\u0bb0\u0bbf\u0ba9\u0bcd \u0baa\u0bc6\u0baf\u0bb0\u0bcd *")
                || PrefReader.changeNameEquals(Companion, "Friend name *")
                || PrefReader.changeNameEquals(Companion, "\u0c38\u0c4d\u0c28\u0c47\u0c39\u0c3f\u0c24\u0c41\u0c32 \u0c2a\u0c47\u0c30\u0c41 *")
            ) {
                ToastHelper.showResource(context, R.string.enter_frnd).show()
            } else {
                // A label that matches none of the texts above gets the generic name prompt.
                ToastHelper.showResource(context, R.string.enter_the_name).show()
            }
        } else {
            // A blank creator name is reported before any other field is checked.
            ToastHelper.showResource(context, R.string.enter_name).show()
        }
    }

    /**
     * Fetches contact details with action "get_contact_details_v1" while a blocking progress
     * dialog is shown. The dialog is passed to DiaLogCallback along with this fragment, and
     * nothing in this method dismisses it.
     */
    fun dia_log() {
        val progressDialog = ProgressDialog(requireContext())
        // Because it is not cancelable, back presses and outside touches cannot close the dialog
        // while the request is pending.
        progressDialog.setCancelable(false)
        progressDialog.setMessage(resources.getString(R.string.loading))
        progressDialog.show()
        val map = HashMap<String, String>()
        map["action"] = "get_contact_details_v1"

        val get_details_api = BrinoriaBookStore_SupportUtils.createService(
            Mat_ServerInstance,
            Get_Details_Api::class.java
        ) as Get_Details_Api
        val lang_code = Mat_Utils.lang_code
        // v_code comes from saved preferences and is sent unchanged with the request.
        val v_code = PrefReader.readPrefFromStepOneFragment(this, "requireContext()", sp, "v_code")
        val get_customer_care = get_details_api.getCustomer_Care(
            13,
            lang_code,
            v_code,
            Mat_Utils.getOtherAppContentFromMetaData(requireContext()),
            map
        )
        // enqueue returns at once. The dialog stays on screen until DiaLogCallback acts on the
        // response or failure.
        get_customer_care.enqueue(DiaLogCallback(progressDialog,this) )
    }

    
}
