package brinoria.matrimony_lib.Fragments

import android.app.ProgressDialog
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.toast.ToastHelper
import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Get_Filed_Values
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import brinoria.matrimony_lib.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Mat_Step_four_fragment : Fragment(), View.OnClickListener {
    /**
     * These lists and handles live in the companion, so every instance of this fragment shares
     * them.
     */
    companion object {
        var data_list = ArrayList<String?>()
        private var temp_id = ArrayList<Int?>()
        private var crt_id = ArrayList<Int?>()
        lateinit var sp: Mat_SharedPreference
        lateinit var about: EditText
        private var mydatabase: SQLiteDatabase? = null
    }

    /**
     * Builds the self-introduction from the step one to three fields and writes it into the about
     * EditText. The language comes from "mat_lang": "ta" gives Tamil, "te" gives Telugu, and any
     * other value gives English. sp and all the referenced views must already be initialised, or
     * the lateinit access throws.
     */
    fun about(context: Context) {
        val about = StringBuilder()
        if (sp.getString(context, "mat_lang") == "ta") {
            about.append("எனது பெயர் ").append(Mat_Step_one_fragment.name.getText().toString()).append(", ")
            // The fallback sentence is used only when every step two and step three field is
            // empty. Employed also counts as empty when its tag is "6".
            if (Mat_Step_three_fragment.occupation.getText() == "" && (Mat_Step_three_fragment.employed.getText() == "" || Mat_Step_three_fragment.employed.getTag() == "6") && Mat_Step_three_fragment.education.getText() == "" && Mat_Step_three_fragment.family_status.getText() == "" && Mat_Step_three_fragment.family_type.getText() == "" && Mat_Step_three_fragment.family_value.getText() == "" && Mat_Step_two_fragment.city.getText() == "" && Mat_Step_two_fragment.edt_city.getText().toString() == "") {
                about.append(" நான் ஒரு நல்ல குடும்பத்தில் வளர்ந்தேன்.")
            } else {
                // In the Tamil branch, when occupation and employed are both filled and employed's
                // tag is not "6", nothing about work is written if occupation's tag is "1076" or
                // "1777". Employed is not printed on its own in that case either.
                if (Mat_Step_three_fragment.occupation.getText() != "" && Mat_Step_three_fragment.employed.getText() != "" && Mat_Step_three_fragment.employed.getTag().toString() != "6") {
                    if (Mat_Step_three_fragment.occupation.getTag().toString() != "1076" && Mat_Step_three_fragment.occupation.getTag()
                            .toString() != "1777"
                    ) {
                        about.append(" நான் ").append(Mat_Step_three_fragment.occupation.getText().toString())
                            .append(" ஆக ").append(Mat_Step_three_fragment.employed.getText().toString())
                            .append(" செய்து வருகிறேன்.")
                    }
                } else {
                    if (Mat_Step_three_fragment.occupation.getText() != "" && Mat_Step_three_fragment.occupation.getTag()
                            .toString() != "1076" && Mat_Step_three_fragment.occupation.getTag()
                            .toString() != "1777"
                    ) {
                        about.append(" நான் ").append(Mat_Step_three_fragment.occupation.getText().toString())
                            .append(" ஆக உள்ளேன்.")
                    }
                    if (Mat_Step_three_fragment.employed.getText() != "" && Mat_Step_three_fragment.employed.getTag()
                            .toString() != "6"
                    ) {
                        about.append(" ").append(Mat_Step_three_fragment.employed.getText().toString())
                            .append(" செய்து வருகிறேன்.")
                    }
                }
                if (Mat_Step_three_fragment.education.getText() != "") {
                    about.append(" நான் ").append(Mat_Step_three_fragment.education.getText().toString())
                        .append(" படித்துள்ளேன்.")
                }
                // When status and value are both set, they share one sentence. Otherwise, each one
                // that is set gets its own sentence.
                if (Mat_Step_three_fragment.family_status.getText() != "" && Mat_Step_three_fragment.family_value.getText() != "") {
                    about.append(" எங்கள் குடும்பம் ")
                        .append(Mat_Step_three_fragment.family_status.getText().toString())
                        .append(" வகை மற்றும் ")
                        .append(Mat_Step_three_fragment.family_value.getText().toString())
                        .append(" குடும்பம்.")
                } else {
                    if (Mat_Step_three_fragment.family_status.getText() != "") {
                        about.append(" எங்கள் குடும்பம் ")
                            .append(Mat_Step_three_fragment.family_status.getText().toString())
                            .append(" வகை.")
                    }
                    if (Mat_Step_three_fragment.family_value.getText() != "") {
                        about.append(Mat_Step_three_fragment.family_value.getText().toString())
                            .append(" குடும்பம்.")
                    }
                }
                // The selected city always takes precedence. The typed city in edt_city is used
                // only when city is empty, and family_type goes in front of whichever city is
                // used.
                if (Mat_Step_two_fragment.city.getText() != "") {
                    about.append(" தற்பொழுது நாங்கள் ")
                    if (Mat_Step_three_fragment.family_type.getText() != "") {
                        about.append(Mat_Step_three_fragment.family_type.getText().toString())
                            .append(" -ஆக ")
                    }
                    about.append(Mat_Step_two_fragment.city.getText().toString())
                        .append("-ல் வசித்து வருகிறோம்.")
                } else if (Mat_Step_two_fragment.edt_city.getText().toString() != "") {
                    about.append(" தற்பொழுது நாங்கள் ")
                    if (Mat_Step_three_fragment.family_type.getText() != "") {
                        about.append(Mat_Step_three_fragment.family_type.getText().toString())
                            .append(" -ஆக ")
                    }
                    about.append(Mat_Step_two_fragment.edt_city.getText().toString())
                        .append("-ல் வசித்து வருகிறோம்.")
                }
            }
        } else if (sp.getString(context, "mat_lang") == "te") {
            about.append("నా పేరు ").append(Mat_Step_one_fragment.name.getText().toString()).append(", ")
            if (Mat_Step_three_fragment.occupation.getText() == "" && (Mat_Step_three_fragment.employed.getText() == "" || Mat_Step_three_fragment.employed.getTag() == "6") && Mat_Step_three_fragment.education.getText() == "" && Mat_Step_three_fragment.family_status.getText() == "" && Mat_Step_three_fragment.family_type.getText() == "" && Mat_Step_three_fragment.family_value.getText() == "" && Mat_Step_two_fragment.city.getText() == "" && Mat_Step_two_fragment.edt_city.getText().toString() == "") {
                about.append(" నేను మంచి కుటుంబంలో పెరిగాను.")
            } else {
                // The Telugu branch puts the occupation tag check in the outer condition. An
                // occupation tagged "1076" or "1777" therefore falls to the else branch, where
                // employed can still get its own sentence.
                if (Mat_Step_three_fragment.occupation.getText() != "" && (Mat_Step_three_fragment.occupation.getTag()
                        .toString() != "1076" && Mat_Step_three_fragment.occupation.getTag()
                        .toString() != "1777") && Mat_Step_three_fragment.employed.getText() != "" && Mat_Step_three_fragment.employed.getTag()
                        .toString() != "6"
                ) {
                    about.append(" నేను ").append(Mat_Step_three_fragment.occupation.getText().toString())
                        .append(" గా ").append(Mat_Step_three_fragment.employed.getText().toString())
                        .append(" చేస్తున్నాను.")
                } else {
                    if (Mat_Step_three_fragment.occupation.getText() != "" && (Mat_Step_three_fragment.occupation.getTag() != "1076" && Mat_Step_three_fragment.occupation.getTag() != "1777")) {
                        about.append(" నేను ").append(Mat_Step_three_fragment.occupation.getText().toString())
                            .append(" గా ఉన్నాను.")
                    }
                    if (Mat_Step_three_fragment.employed.getText() != "" && Mat_Step_three_fragment.employed.getTag()
                            .toString() != "6"
                    ) {
                        about.append(" ").append(Mat_Step_three_fragment.employed.getText().toString())
                            .append(" చేస్తున్నాను.")
                    }
                }
                if (Mat_Step_three_fragment.education.getText() != "") {
                    about.append(" నేను ").append(Mat_Step_three_fragment.education.getText().toString())
                        .append(" చదివాను.")
                }
                if (Mat_Step_three_fragment.family_status.getText() != "" && Mat_Step_three_fragment.family_value.getText() != "") {
                    about.append(" మా కుటుంబం ")
                        .append(Mat_Step_three_fragment.family_status.getText().toString())
                        .append(" వర్గం మరియు ")
                        .append(Mat_Step_three_fragment.family_value.getText().toString())
                        .append(" కుటుంబం.")
                } else {
                    if (Mat_Step_three_fragment.family_status.getText() != "") {
                        about.append(" మా కుటుంబం ")
                            .append(Mat_Step_three_fragment.family_status.getText().toString())
                            .append(" మరియు.")
                    }
                    if (Mat_Step_three_fragment.family_value.getText() != "") {
                        about.append(Mat_Step_three_fragment.family_value.getText().toString())
                            .append(" కుటుంబం.")
                    }
                }
                if (Mat_Step_two_fragment.city.getText() != "") {
                    about.append(" ఇప్పుడు మేము ")
                    if (Mat_Step_three_fragment.family_type.getText() != "") {
                        about.append(Mat_Step_three_fragment.family_type.getText().toString())
                            .append(" -గా ")
                    }
                    about.append(Mat_Step_two_fragment.city.getText().toString())
                        .append("-లో నివసిస్తున్నాను.")
                } else if (Mat_Step_two_fragment.edt_city.getText().toString() != "") {
                    about.append(" ఇప్పుడు మేము ")
                    if (Mat_Step_three_fragment.family_type.getText() != "") {
                        about.append(Mat_Step_three_fragment.family_type.getText().toString())
                            .append(" -గా ")
                    }
                    about.append(Mat_Step_two_fragment.edt_city.getText().toString())
                        .append("-లో నివసిస్తున్నాను.")
                }
            }
        } else {
            about.append("Hi, This is ").append(Mat_Step_one_fragment.name.getText().toString())
            if (Mat_Step_three_fragment.occupation.getText() == "" && (Mat_Step_three_fragment.employed.getText() == "" || Mat_Step_three_fragment.employed.getTag() == "6") && Mat_Step_three_fragment.education.getText() == "" && Mat_Step_three_fragment.family_status.getText() == "" && Mat_Step_three_fragment.family_type.getText() == "" && Mat_Step_three_fragment.family_value.getText() == "" && Mat_Step_two_fragment.city.getText() == "" && Mat_Step_two_fragment.edt_city.getText().toString() == "") {
                about.append(" and I grew up in a good family.")
            } else {
                // In English, employed appears only inside the occupation sentence. If occupation
                // is empty or tagged "1076" or "1777", employed is left out as well.
                if (Mat_Step_three_fragment.occupation.getText() != "" && Mat_Step_three_fragment.occupation.getTag()
                        .toString() != "1076" && Mat_Step_three_fragment.occupation.getTag().toString() != "1777"
                ) {
                    about.append(" and I am working as a ")
                        .append(Mat_Step_three_fragment.occupation.getText().toString())
                    if (Mat_Step_three_fragment.employed.getText() != "" && Mat_Step_three_fragment.employed.getTag().toString() != "6") {
                        about.append(" in the ").append(Mat_Step_three_fragment.employed.getText().toString())
                            .append(" sector.")
                    }
                }
                if (Mat_Step_three_fragment.education.getText() != "") {
                    about.append(" I have completed ")
                        .append(Mat_Step_three_fragment.education.getText().toString()).append(".")
                }
                if (Mat_Step_three_fragment.family_status.getText() != "") {
                    about.append(" I grew up in a ")
                        .append(Mat_Step_three_fragment.family_status.getText().toString()).append(", ")
                }
                if (Mat_Step_three_fragment.family_type.getText() != "") about.append(
                    Mat_Step_three_fragment.family_type.getText().toString()
                ).append(" family")
                if (Mat_Step_three_fragment.family_value.getText() != "") about.append(" with ")
                    .append(Mat_Step_three_fragment.family_value.getText().toString()).append(" values.")
                if (Mat_Step_two_fragment.city.getText() != "") about.append(" Currently settled in ")
                    .append(Mat_Step_two_fragment.city.getText().toString()).append(".")
                else if (Mat_Step_two_fragment.edt_city.getText().toString() != "") about.append(
                    " Currently settled in "
                ).append(Mat_Step_two_fragment.edt_city.getText().toString()).append(".")
            }
        }
        // The local StringBuilder named about shadows the companion EditText, so the field has to
        // be qualified here.
        Mat_Step_four_fragment.about.setText(about.toString())
        val length = about.length
        // The cursor moves to the end of the new text only when that text is shorter than 299
        // characters. At 299 or more, it stays wherever setText left it.
        if (length < 299) {
            Mat_Step_four_fragment.about.setSelection(length)
        }
    }

    /**
     * Sends a request only when the network is available. Offline, it shows a toast and leaves the
     * lists untouched.
     */
    fun assign_data_array(name: String, draw: String) {
        if (Mat_Utils.isNetworkAvailable(requireContext())) {
            val progress_bar = ProgressDialog(requireActivity())
            // The dialog cannot be cancelled by the user. Both callbacks therefore dismiss it, or
            // it would stay on screen.
            progress_bar.setCancelable(false)
            progress_bar.setMessage(resources.getString(R.string.loading))
            progress_bar.show()
            // The lists are cleared before the request so that entries from an earlier fetch are
            // not mixed in.
            data_list.clear()
            temp_id.clear()
            crt_id.clear()
            val apiInterface =
                Mat_ServerInstance.retrofit_master!!.create<Get_Details_Api>(Get_Details_Api::class.java)
            val maps = HashMap<String, String>()
            maps.put("action", name)
            maps.put(
                "user_id",
                "" + sp.getString(requireContext(), "user_id")
            )
            maps.put("show_any", "1")
            // The religion id is read from the local profile row for this user. mydatabase must be
            // open, or the !! throws.
            val cursor = mydatabase!!.rawQuery(
                "select * from profile where userid=?",
                arrayOf("" + sp.getString(requireContext(), "user_id"))
            )
            // If no profile row exists, the religionid key is left out of the request entirely. If
            // the row's column is empty, it is sent as an empty string.
            if (cursor.getCount() != 0) {
                cursor.moveToFirst()
                if (cursor.getString(cursor.getColumnIndexOrThrow("religion_id")) == "") {
                    maps.put("religionid", "")
                } else {
                    maps.put(
                        "religionid", "" + cursor.getString(
                            cursor.getColumnIndexOrThrow("religion_id")
                        )
                    )
                }
            }
            // The cursor is closed before the asynchronous call, since the map already holds the
            // value it needs.
            cursor.close()
            apiInterface.getFiled(13, Mat_Utils.lang_code, maps)
                .enqueue(object : Callback<List<Mat_Get_Filed_Values>> {
                    override fun onResponse(
                        call: Call<List<Mat_Get_Filed_Values>>,
                        response: Response<List<Mat_Get_Filed_Values>>
                    ) {
                        progress_bar.dismiss()
                    }

                    override fun onFailure(call: Call<List<Mat_Get_Filed_Values>>, t: Throwable) {
                        progress_bar.dismiss()
                    }
                })
        } else {
            ToastHelper.showResourceMessage(
                requireContext(),
                R.string.internet_toast
            ).show()
        }
    }
}
