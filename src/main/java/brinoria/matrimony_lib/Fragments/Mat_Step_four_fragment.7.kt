package brinoria.matrimony_lib.Fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import brinoria.matrimony_lib.Activity.Mat_My_Profile
import brinoria.matrimony_lib.Activity.Mat_Registration_New
import brinoria.matrimony_lib.Model.Mat_Get_My_Profile
import brinoria.matrimony_lib.R

@SuppressLint("StaticFieldLeak")
class Mat_Step_four_fragment : Fragment(), View.OnClickListener {
    lateinit var data_list_one: ArrayList<String>
    var temp_id_one = ArrayList<Int>()
    var crt_id_one = ArrayList<Int>()

    lateinit var data_adapter: ArrayAdapter<String>
    lateinit var call_time_lay: LinearLayout
    lateinit var first: RelativeLayout

    lateinit var listView: ListView
    lateinit var radioGroup: RadioGroup

    /**
     * Verified flags for the three photos ("yes" or "no"), filled by photo_download. They start as
     * "no" until a verified image is loaded.
     */
    var i1 = "no"
    var i2 = "no"
    var i3 = "no"
    /**
     * j1 and j2 are the verified flags for the horoscope front and back.
     */
    var j1 = "no"
    var j2 = "no"
    /**
     * k1 and k2 are the verified flags for the ID-proof front and back.
     */
    var k1 = "no"
    var k2 = "no"

    companion object {

        
        /**
         * Shared across instances, so they point to the views of the fragment that last assigned
         * them.
         */
        lateinit var close_1: TextView
        lateinit var close_2: TextView
        lateinit var close_3: TextView
        lateinit var close_horo_front: TextView
        lateinit var close_horo_back: TextView
        lateinit var close_proof_front: TextView
        lateinit var close_proof_back: TextView

        lateinit var img_horo_front: ImageView
        lateinit var img_proof_front: ImageView


        @SuppressLint("StaticFieldLeak")
        var mydatabase: SQLiteDatabase? = null
        /**
         * "yes" marks edit mode for send_server. photo_download treats "no" as registration mode.
         */
        var edit: String? = ""
        private var load_data: String? = ""


        /**
         * Selected district preference ids. They are cleared together with temp_id_dis when the
         * country is not India.
         */
        @JvmField
        var dispre_inter = ArrayList<Int>()
        @JvmField
        var temp_id_dis = ArrayList<Int>()




    }







    /**
     * Fills the photo, horoscope and ID-proof slots from the first profile entry, recording in
     * i1..k2 whether each shown image is verified.
     */
    fun photo_download(){

        complete.visibility = View.VISIBLE

        // When edit is "no", the registration list is used. Otherwise load_data "yes" picks the
        // registration list and any other value picks the My Profile list.
        val list_profile: List<Mat_Get_My_Profile>? = if(edit!="no")if(load_data=="yes")Mat_Registration_New.list else Mat_My_Profile.list else Mat_Registration_New.list

        if (list_profile != null) {




            // Only indices 0 to 2 have a slot. Any further profile images are ignored.
            for (i in list_profile[0].profile!!.indices){

                if(i==0){

                    if(list_profile!![0].profile!![i].imgstatus=="yes") {
                        Picasso.get().load(list_profile!![0].profile!![i].img)!!
                            .placeholder(R.drawable.mat_ic_brinoria_matrimony_loading!!)!!
                            .into(img_1!!, object : Callback {
                                override fun onSuccess() {}
                                override fun onError(e: Exception) {}
                            })
                        // A verified image hides its close control, so it cannot be removed here.
                        // An unverified one keeps it visible.
                        if(list_profile!![0].profile!![i].verified.toString()=="yes"){
                            close_1!!.visibility = View.GONE
                            i1 = "yes"

                        }else{
                            i1 = "no"
                            close_1!!.visibility = View.VISIBLE
                        }
                        // The tag keeps the image URL on the close control so a later handler can
                        // tell which image it belongs to.
                        close_1!!.tag =  list_profile!![0].profile!![i].img
                    }else{

                        img_1!!.setImageResource(R.drawable.mat_pick_img!!)
                    }


                }

                if(i==1){

                    if(list_profile!![0].profile!![i].imgstatus=="yes") {

                        Picasso.get().load(list_profile!![0].profile!![i].img)!!
                            .placeholder(R.drawable.mat_ic_brinoria_matrimony_loading!!)!!
                            .into(img_2!!, object : Callback {
                                override fun onSuccess() {}
                                override fun onError(e: Exception) {}
                            })
                        if(list_profile!![0].profile!![i].verified.toString()=="yes"){
                            close_2!!.visibility = View.GONE
                            i2 ="yes"

                        }else{
                            i2 ="no"
                            close_2!!.visibility = View.VISIBLE
                        }
                        close_2!!.tag =  list_profile!![0].profile!![i].img
                    }else
                    {
                        img_2!!.setImageResource(R.drawable.mat_pick_img!!)
                    }

                }
                if(i==2){

                    if(list_profile!![0].profile!![i].imgstatus=="yes") {

                        Picasso.get().load(list_profile!![0].profile!![i].img)!!
                            .placeholder(R.drawable.mat_ic_brinoria_matrimony_loading!!)!!
                            .into(img_3!!, object : Callback {
                                override fun onSuccess() {}
                                override fun onError(e: Exception) {}
                            })
                        if(list_profile!![0].profile!![i].verified.toString()=="yes"){
                            close_3!!.visibility = View.GONE
                            i3 ="yes"

                        }else{
                            i3 ="no"
                            close_3!!.visibility = View.VISIBLE
                        }
                        close_3!!.tag =  list_profile!![0].profile!![i].img
                    }else
                    {

                        img_3!!.setImageResource(R.drawable.mat_pick_img!!)
                    }

                }

            }

            // The horoscope section depends on the stored religion_id of the current user, read
            // from the local profile table.
            val cursor = mydatabase!!.rawQuery("select * from profile where userid=?", arrayOf(sp.getString(requireContext(), "user_id")))
            if(cursor.count != 0){
                cursor.moveToFirst()
                // Only religion_id "1" shows the horoscope rows. A missing user row hides them.
                val result = cursor.getString(cursor.getColumnIndexOrThrow("religion_id")) == "1"
                if (result) {
                    txt_horo_image!!.visibility = View.VISIBLE
                    line_horo_image!!.visibility = View.VISIBLE
                    for(i in list_profile!![0].jathakam!!.indices){
                        // An entry without an image resets both the front and back horoscope slots
                        // to the pick placeholder.
                        if(list_profile[0].jathakam!![i].imgstatus=="yes"){

                            if(i==0){

                                if(list_profile!![0].jathakam!![i].imgstatus=="yes"){

                                    Picasso.get().load(list_profile!![0].jathakam!![i].img)!!
                                        .placeholder(R.drawable.mat_ic_brinoria_matrimony_loading!!)!!
                                        .into(img_horo_front!!, object : Callback {
                                            override fun onSuccess() {}
                                            override fun onError(e: Exception) {}
                                        })
                                    if(list_profile!![0].jathakam!![i].verified.toString()=="yes"){
                                        close_horo_front!!.visibility = View.GONE
                                        j1 ="yes"
                                    }else{
                                        j1 ="no"
                                        close_horo_front!!.visibility = View.VISIBLE
                                    }
                                    close_horo_front!!.tag =  list_profile!![0].jathakam!![i].img
                                }else{
                                    img_horo_front!!.setImageResource(R.drawable.mat_pick_img!!)
                                }

                            }
                            if(i==1){

                                if(list_profile!![0].jathakam!![i].imgstatus=="yes"){

                                    Picasso.get().load(list_profile!![0].jathakam!![i].img)!!
                                        .placeholder(R.drawable.mat_ic_brinoria_matrimony_loading!!)!!
                                        .into(img_horo_back!!, object : Callback {
                                            override fun onSuccess() {}
                                            override fun onError(e: Exception) {}
                                        })
                                    if(list_profile!![0].jathakam!![i].verified.toString()=="yes"){
                                        close_horo_back!!.visibility = View.GONE
                                        j2 ="yes"

                                    }else{
                                        j2 ="no"
                                        close_horo_back!!.visibility = View.VISIBLE
                                    }
                                    close_horo_back!!.tag =  list_profile!![0].jathakam!![i].img
                                }else{
                                    img_horo_back!!.setImageResource(R.drawable.mat_pick_img!!)
                                }


                            }
                        }else
                        {
                            img_horo_front!!.setImageResource(R.drawable.mat_pick_img!!)
                            img_horo_back!!.setImageResource(R.drawable.mat_pick_img!!)
                        }
                    }
                }
            }else{
                txt_horo_image!!.visibility = View.GONE
                line_horo_image!!.visibility = View.GONE
            }
            // Closed after both branches so the cursor is released whether or not a row was found.
            cursor!!.close()

            // Index 0 fills the front proof slot and index 1 the back. Higher indices have no
            // slot.
            for(i in list_profile!![0].idproof!!.indices){
                if(list_profile!![0].idproof!![i].imgstatus=="yes"){
                    if(list_profile!![0].idproof!![i].imgstatus=="yes"){

                        if(i==0){

                            if(list_profile!![0].idproof!![i].imgstatus=="yes") {


                                Picasso.get().load(list_profile!![0].idproof!![i].img)!!
                                    .placeholder(R.drawable.mat_ic_brinoria_matrimony_loading!!)!!
                                    .into(img_proof_front!!, object : Callback {
                                        override fun onSuccess() {}
                                        override fun onError(e: Exception) {}
                                    })
                                if(list_profile!![0].idproof!![i].verified.toString()=="yes"){
                                    close_proof_front!!.visibility = View.GONE
                                    k1 = "yes"

                                }else{
                                    k1 = "no"
                                    close_proof_front!!.visibility = View.VISIBLE
                                }
                                close_proof_front!!.tag =  list_profile!![0].idproof!![i].img
                            }else{
                                img_proof_front!!.setImageResource(R.drawable.mat_pick_img!!)
                            }

                        }
                        if(i==1){

                            if(list_profile!![0].idproof!![i].imgstatus=="yes") {

                                Picasso.get().load(list_profile!![0].idproof!![i].img)!!
                                    .placeholder(R.drawable.mat_ic_brinoria_matrimony_loading!!)!!
                                    .into(img_proof_back!!, object : Callback {
                                        override fun onSuccess() {}
                                        override fun onError(e: Exception) {}
                                    })
                                if(list_profile!![0].idproof!![i].verified.toString()=="yes"){
                                    close_proof_back!!.visibility = View.GONE
                                    k2 = "yes"

                                }else{
                                    k2 = "no"
                                    close_proof_back!!.visibility = View.VISIBLE
                                }
                                close_proof_back!!.tag =  list_profile!![0].idproof!![i].img
                            }else{
                                img_proof_back!!.setImageResource(R.drawable.mat_pick_img!!)
                            }


                        }

                    }else
                    {
                        // An ID-proof entry without an image resets both proof slots to the pick
                        // placeholder.
                        img_proof_front!!.setImageResource(R.drawable.mat_pick_img!!)
                        img_proof_back!!.setImageResource(R.drawable.mat_pick_img!!)
                    }
                }

            }

        }
    }


    /**
     * In edit mode the data goes straight to the server. Otherwise the user confirms first.
     */
    fun send_server() {

        if(edit=="yes"){

            submit_data_server(requireContext())
        }else{


            conform_dialog(requireContext())



        }


    }





    /**
     * Converts a 24-hour time to 12-hour text. For example, 0:05 gives "12:05 AM", 12:30 gives
     * "12:30 PM" and 13:05 gives "01:05 PM".
     */
    fun showTime(hour: Int, min: Int, textView: TextView) {
        var hour = hour
        var format: String? = null
        // Hour 0 is midnight, shown as 12 AM.
        if (hour == 0) {

            hour += 12
            format = " AM"
        } else if (hour == 12) {

            // Hour 12 is noon. It keeps 12 and only switches to PM.
            format = " PM"

        } else if (hour > 12) {

            hour -= 12
            format = " PM"

        } else {

            format = " AM"

        }


        // %02d pads both parts to two digits, so 9:5 becomes "09:05".
        textView.text = "" + String.format("%02d:%02d", hour, min) + format
    }
    
    
    lateinit var mLauncher: ActivityResultLauncher<Intent>


    /**
     * District preference applies only when the country chosen in step two is India.
     */
    fun show_hide_district(context: Context){

        // The country text may be in English or Tamil, so both spellings are checked.
        if(Mat_Step_two_fragment.country.text.toString() == "India" ||
            Mat_Step_two_fragment.country.text.toString() == "இந்தியா"
        ){

            line_district_pre.visibility = View.VISIBLE
        }else{

            line_district_pre.visibility = View.GONE
            // Clearing the chosen districts and their label means no district choice stays
            // attached to a non-India country.
            dispre_inter.clear()
            temp_id_dis.clear()
            distict_prefrence.text = ""
        }

    }


}
