package brinoria.matrimony_lib.Fragments

import android.app.Dialog
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import paytm.nativeotp.DialogDismissListener
import brinoria.matrimony_lib.R

class Mat_Step_three_fragment : Fragment(), View.OnClickListener {

    fun data_in(context: Context) {
        var state_raw: String? = ""
        var city_raw: String? = ""
        if (work_state != null) {
            if (work_state!!.getTag() != null) {
                if (work_state!!.getTag().toString().length != 0) {
                    state_raw = work_state!!.getText().toString()
                    state_raw = state_raw.replace("[-+^:,']".toRegex(), "")
                    if (work_state!!.getTag().toString() == "1" || work_state!!.getTag()
                            .toString() == "3" || work_state!!.getTag().toString() == "30"
                    ) {
                        city_raw = work_city!!.getText().toString()
                        city_raw = city_raw.replace("[-+^:,']".toRegex(), "")
                    } else {
                        city_raw = edt_work_city!!.getText().toString()
                        city_raw = city_raw.replace("[-+^:,']".toRegex(), "")
                    }
                } else {
                    state_raw = edt_work_state!!.getText().toString()
                    state_raw = state_raw.replace("[-+^:,']".toRegex(), "")
                    city_raw = edt_work_city!!.getText().toString()
                    city_raw = city_raw.replace("[-+^:,']".toRegex(), "")
                }
            } else {
                state_raw = edt_work_state!!.getText().toString()
                state_raw = state_raw.replace("[-+^:,']".toRegex(), "")
                city_raw = edt_work_city!!.getText().toString()
                city_raw = city_raw.replace("[-+^:,']".toRegex(), "")
            }
        }

        val c = mydatabase!!.rawQuery(
            "select * from profile_three where userid='" + sp.getString(
                context,
                "user_id"
            ) + "'", null
        )
        if (c.getCount() == 0) {
            c.moveToFirst()

            var father = father_name!!.getText().toString()
            father = father.replace("[-+^:,'0-9]".toRegex(), "")
            var mother = mother_name!!.getText().toString()
            mother = mother.replace("[-+^:,'0-9]".toRegex(), "")
            var occupation_remark = occupation_remarks!!.getText().toString()
            occupation_remark = occupation_remark.replace("[-+^:,'0-9]".toRegex(), "")

            val sb = StringBuilder();

            val insert =
                "INSERT INTO profile_three(userid,eating_habit,drinking_habit,smoking_habit,education,occupation,employed,annual_income,family_status,family_type,family_value,father_name,father_status,mother_name,mother_status,married_brothers,unmarried_brothers,married_sisters,unmarried_sisters " + ",eating_habit_id,smoking_habit_id,drinking_habit_id,education_id,occupation_id,employed_id,annual_income_id,family_status_id " + ",family_type_id,family_value_id,father_status_id,mother_status_id,married_brothers_id,unmarried_brothers_id,married_sisters_id,unmarried_sisters_id,occupation_remark) values ('" + sp.getString(
                    context,
                    "user_id"
                ) + "'," + "'" + eating_habit!!.getText() + "','','','" + education!!.getText() + "','" + occupation!!.getText() + "'," + "'" + employed!!.getText() + "','" + annual_income!!.getText() + "','" + family_status!!.getText() + "'," + "'" + family_type!!.getText() + "','" + family_value!!.getText() + "','" + father + "','" + father_status!!.getText() + "'," + "'" + mother + "','" + mother_status!!.getText() + "','" + brother_married!!.getText() + "'," + "'" + brother_unmarried!!.getText() + "','" + sister_married!!.getText() + "','" + sister_unmarried!!.getText() + "'," + "'" + eating_habit!!.getTag() + "','','','" + hod_edu + "','" + occupation!!.getTag()
            val insert_1 =
                "','" + employed!!.getTag() + "','" + annual_income!!.getTag() + "','" + family_status!!.getTag() + "'," + "'" + family_type!!.getTag() + "','" + family_value!!.getTag() + "','" + father_status!!.getTag() + "','" + mother_status!!.getTag() + "'," + "'" + brother_married!!.getTag() + "','" + brother_unmarried!!.getTag() + "','" + sister_married!!.getTag() + "','" + sister_unmarried!!.getTag() + "','" + occupation_remark + "');"
            sb.append(insert)
                .append(insert_1)

            mydatabase!!.execSQL(sb.toString());
        } else {
            var occupation_remark = occupation_remarks!!.getText().toString()
            occupation_remark = occupation_remark.replace("[-+^:,'0-9]".toRegex(), "")
            var father = father_name!!.getText().toString()
            father = father.replace("[-+^:,'0-9]".toRegex(), "")
            var mother = mother_name!!.getText().toString()
            mother = mother.replace("[-+^:,'0-9]".toRegex(), "")

            val sb = StringBuilder();

            val update =
                "Update profile_three set eating_habit='" + eating_habit!!.getText() + "'," + "drinking_habit='',smoking_habit='',education='" + education!!.getText() + "',occupation='" + occupation!!.getText() + "',employed='" + employed!!.getText() + "'," + "annual_income='" + annual_income!!.getText() + "',family_status='" + family_status!!.getText() + "',family_type='" + family_type!!.getText() + "'," + "family_value='" + family_value!!.getText() + "',father_name='" + father + "',father_status='" + father_status!!.getText() + "'," + "mother_name='" + mother + "',mother_status='" + mother_status!!.getText() + "',married_brothers='" + brother_married!!.getText() + "'," + "unmarried_brothers='" + brother_unmarried!!.getText() + "',married_sisters='" + sister_married!!.getText() + "',unmarried_sisters='" + sister_unmarried!!.getText() + "'," + "eating_habit_id='" + eating_habit!!.getTag() + "',drinking_habit_id='',smoking_habit_id='',education_id='" + hod_edu + "',occupation_id='" + occupation!!.getTag() + "'," + "employed_id='" + employed!!.getTag() + "',annual_income_id='" + annual_income!!.getTag() + "',family_status_id='" + family_status!!.getTag() + "'," + "family_type_id='" + family_type!!.getTag() + "',family_value_id='" + family_value!!.getTag() + "',father_status_id='" + father_status!!.getTag() + "'," + "mother_status_id='" + mother_status!!.getTag() + "',married_brothers_id='" + brother_married!!.getTag() + "',unmarried_brothers_id='" + brother_unmarried!!.getTag() + "'," + "married_sisters_id='" + sister_married!!.getTag() + "',occupation_remark='" + occupation_remark + "'" + " where userid='" + sp.getString(
                    context,
                    "user_id"
                ) + "' ";
            sb.append(update)

            mydatabase!!.execSQL(sb.toString());
        }
        c.close()

        val c1 = mydatabase!!.rawQuery(
            "select * from profile_extra where userid='" + sp.getString(
                context,
                "user_id"
            ) + "'", null
        )
        if (c1.getCount() == 0) {

            val sb = StringBuilder();

            val hobby = "INSERT INTO profile_extra(userid,hobby,hobby_id,work_country,work_state,work_city,work_country_id,work_state_id,work_city_id) values ('" + sp.getString(
                    context,
                    "user_id"
                ) + "','" + hobby_interests!!.getText() + "','" + hod_inter + "','" + work_country!!.getText() + "','" + state_raw + "','" + city_raw + "','" + work_country!!.getTag() + "'," + "'" + work_state!!.getTag() + "','" + work_city!!.getTag() + "');"
            sb.append(hobby)

            mydatabase!!.execSQL(sb.toString());
        } else {

            val sb = StringBuilder();

            val hobby =
                "Update profile_extra set hobby='" + hobby_interests!!.getText() + "' ," + "hobby_id='" + hod_inter + "',work_country='" + work_country!!.getText() + "',work_state='" + state_raw + "',work_city='" + city_raw + "'," + "work_country_id='" + work_country!!.getTag() + "' ,work_state_id='" + work_state!!.getTag() + "' ,work_city_id='" + work_city!!.getTag() + "'" + "where userid='" + sp.getString(
                    context,
                    "user_id"
                ) + "'";
            sb.append(hobby)

            mydatabase!!.execSQL(sb.toString());
        }
        c1.close()
        if (edit != "yes") {
            sp.putString(context, "register_one", "yes")
        }

    }

    //To delete the photo
    fun delete_img(position: Int, context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.app_name_tamil)
        builder.setMessage(R.string.delete_this_photo)
        builder.setPositiveButton(resources.getString(R.string.yes), ContextDialogClickListener(context, position, 1))
        builder.setNegativeButton(resources.getString(R.string.no), DialogDismissListener(23))
        val alert11 = builder.create()
        alert11.show()
    }

    companion object {
        private var mydatabase: SQLiteDatabase? = null
        private var edit = ""
        private var hod_inter = ArrayList<Int>()
        private var hod_edu = ArrayList<Int>()
        var education: TextView? = null
        var work_country: TextView? = null
        var work_city: TextView? = null
        var work_state: TextView? = null
        var family_status: TextView? = null
        var edt_work_state: EditText? = null
        var edt_work_city: EditText? = null
        var family_type: TextView? = null
        var family_value: TextView? = null
        var father_status: TextView? = null
        var mother_status: TextView? = null
        var father_name: EditText? = null
        var mother_name: EditText? = null
        var brother_married: TextView? = null
        var brother_unmarried: TextView? = null
        var sister_married: TextView? = null
        var sister_unmarried: TextView? = null
        var eating_habit: TextView? = null
        var hobby_interests: TextView? = null
        var occupation_remarks: EditText? = null
        var occupation: TextView? = null
        var employed: TextView? = null
        var annual_income: TextView? = null//Income
    }

    fun image_pick() {
        val dialog = Dialog(requireContext(), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.mat_choose_image)
        dialog.setCanceledOnTouchOutside(false)

        val line_cam: LinearLayout = dialog.findViewById(R.id.line_camera)
        val line_gallery: LinearLayout = dialog.findViewById(R.id.line_gallery)

        line_cam.setOnClickListener(StepThreeDialogClickListener(this,dialog,0))
        line_gallery.setOnClickListener(StepThreeDialogClickListener(this,dialog,1))

        dialog.show()
    }
}
