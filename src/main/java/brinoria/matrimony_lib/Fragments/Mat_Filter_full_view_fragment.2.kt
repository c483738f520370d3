package brinoria.matrimony_lib.Fragments

import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Activity.Mat_Porutham_view
import brinoria.matrimony_lib.Activity.Mat_Porutham_view_telugu
import brinoria.matrimony_lib.Activity.Mat_Report_Profile
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.R
import app.toast.ToastHelper

/**
 * Pager page for one profile from Mat_Match_List_New.get_filter_profiles, chosen by pos. Its
 * handlers favourite or unfavourite the profile, edit its note, open porutham, block and report.
 */
class Mat_Filter_full_view_fragment : Fragment() {
    lateinit var last_login: TextView
    private lateinit var pro_name: TextView
    private lateinit var pro_star: TextView
    private lateinit var pro_rasi: TextView
    lateinit var notes: LinearLayout
    private lateinit var pro_profile_id: TextView
    private lateinit var fav: TextView
    private var pos = 0
    private var already_share = 0

    companion object {
        /**
         * Stores the page index under the "pos" argument key. Every handler indexes
         * get_filter_profiles with pos, so it must be a valid index into that list.
         */
        fun newInstance(pos: Int) =
                Mat_Filter_full_view_fragment().apply {
                    arguments = Bundle().apply {
                        putInt("pos", pos)
                    }
                }
    }

    private fun intialize_variyable() {


        // The saved note is shown read-only first. The edit button replaces that dialog with a
        // second one for editing.
        notes.setOnClickListener {



            val dialog = Dialog(requireContext())
            dialog.setContentView(R.layout.mat_in_active)
            dialog.setCanceledOnTouchOutside(false)

            val message = dialog.findViewById<TextView>(R.id.message)
            val buttonedit_one = dialog.findViewById<TextView>(R.id.buttonedit_one)
            val note_title = dialog.findViewById<TextView>(R.id.note_title)

            val card_close: CardView = dialog.findViewById(R.id.card_close)
            note_title.setText(R.string.notes)

            buttonedit_one.setOnClickListener {
                dialog.dismiss()
            }

            message.text = note_message

            val buttonContinue = dialog.findViewById<TextView>(R.id.buttonContinue)
            buttonContinue.setText(R.string.edit)
            buttonContinue.setOnClickListener {

                // The viewer is dismissed before the editor opens, so only one dialog is on screen
                // at a time.
                dialog.dismiss()
                val dialog = Dialog(requireContext())
                dialog.setContentView(R.layout.mat_fav_notes)
                dialog.setCanceledOnTouchOutside(false)

                val buttonContinue = dialog.findViewById<TextView>(R.id.buttonContinue)
                val buttonedit_one = dialog.findViewById<TextView>(R.id.buttonedit_one)
                val edt_about: TextInputEditText = dialog.findViewById(R.id.edt_about)
                edt_about.setHint(R.string.write_note)
                edt_about.setText(note_message)
                // Puts the cursor at the end of the prefilled note rather than at the start.
                edt_about.setSelection(note_message.length)

                buttonedit_one.setOnClickListener {
                    dialog.dismiss()
                }

                buttonContinue.setOnClickListener {


                    // Characters up to ' ' are trimmed only for this emptiness check, so a blank
                    // or whitespace-only note is rejected. The text that is sent stays untrimmed.
                    if (!(edt_about.getText().toString().trim { it <= ' ' }).isEmpty()) {

                        if (Mat_Utils.isNetworkAvailable(requireContext())) {
                            // The note goes through the same "favorite" request as the favourite
                            // button, with the note text as the extra field.
                            Mat_Match_List_New.fav_interest(requireContext(), "favorite", "fid", Mat_Match_List_New.get_filter_profiles.get(pos).id!!, "" + edt_about.getText().toString(), object : brinoria.matrimony_lib.Mat_Filter_fragment_interface_calling.fav_interest_interface {
                                override fun fav_interest(result: String) {
                                    if (result == "Success") {
                                        ToastHelper.showResourceMessage(requireContext() ,R.string.message_fav_notes_success).show()
                                        // Index 3 of get_fragments is taken as the favourites
                                        // fragment. The cast throws ClassCastException if its
                                        // pager adapter is not a MyPagerAdapter.
                                        val mine_fragment = Mat_Match_List_New.get_fragments.get(3)
                                        val adapter = mine_fragment.viewPager_get_favaourites.adapter
                                        (adapter as brinoria.matrimony_lib.MyPagerAdapter).update1(0, Mat_Match_List_New.get_filter_profiles.get(pos))
                                        // The editor closes only on success, so after a failed
                                        // save the typed text is still there to retry.
                                        dialog.dismiss()
                                    } else {
                                        ToastHelper.showResourceMessage(requireContext() ,R.string.message_error).show()
                                    }
                                }
                            })

                        } else {
                            ToastHelper.showResourceMessage(requireContext() ,R.string.internet_toast).show()
                        }


                    } else {
                        ToastHelper.showResourceMessage(requireContext() ,R.string.enter_note).show()
                    }

                }

                dialog.show()
            }

            dialog.show()

        }


        fav.setOnClickListener {

            if (Mat_Utils.isNetworkAvailable(requireContext())) {
                // Both fav and line_fav are disabled together so the two entry points cannot start
                // overlapping requests. Each path below decides when they come back.
                fav.isClickable = false
                line_fav.isClickable = false
                // Tag "1" means the profile is currently a favourite. The add path sets it to "1";
                // the line_fav removal resets it to "0".
                if (fav.tag == "1") {
                    val builder = AlertDialog.Builder(requireContext())
                    builder.setMessage(resources.getString(R.string.do_unfav))
                    builder.setNegativeButton(resources.getString(R.string.no), DialogInterface.OnClickListener({ dialog: DialogInterface, which: Int ->
                        fav.isClickable = true
                        line_fav.isClickable = true
                    }))
                    builder.setPositiveButton(resources.getString(R.string.yes), DialogInterface.OnClickListener({ dialog: DialogInterface, which: Int ->
                        Mat_Match_List_New.fav_interest(requireContext(), "unfavorite", "fid", Mat_Match_List_New.get_filter_profiles.get(pos).id!!, "", object : brinoria.matrimony_lib.Mat_Filter_fragment_interface_calling.fav_interest_interface {
                            override fun fav_interest(result: String) {
                                if (result == "Success") {
                                    ToastHelper.showResourceMessage(requireContext() ,R.string.message_fav_removed_successfully).show()
                                    val mine_fragment = Mat_Match_List_New.get_fragments.get(3)
                                    val adapter = mine_fragment.viewPager_get_favaourites.adapter
                                    (adapter as brinoria.matrimony_lib.MyPagerAdapter).remove1(0, Mat_Match_List_New.get_filter_profiles.get(pos).id)
                                } else {
                                    ToastHelper.showResourceMessage(requireContext() ,R.string.message_error).show()
                                }
                            }
                        })
                    }))
                    // The dismiss listener runs after either button and on back, so both views
                    // become clickable again whatever the choice.
                    builder.setOnDismissListener(DialogInterface.OnDismissListener { di: DialogInterface? ->
                        fav.isClickable = true
                        line_fav.isClickable = true
                    })
                    builder.create().show()
                } else {
                    if (Mat_Utils.isNetworkAvailable(requireContext())) {
                        Mat_Match_List_New.fav_interest(requireContext(), "favorite", "fid", Mat_Match_List_New.get_filter_profiles.get(pos).id!!, "", object : brinoria.matrimony_lib.Mat_Filter_fragment_interface_calling.fav_interest_interface {
                            override fun fav_interest(result: String) {
                                if (result == "Success") {
                                    ToastHelper.showResourceMessage(requireContext() ,R.string.message_fav_added_successfully).show()
                                    fav.text = getString(R.string.remove_from_favourite)
                                    fav.tag = "1"
                                    val mine_fragment = Mat_Match_List_New.get_fragments.get(3)
                                    val adapter = mine_fragment.viewPager_get_favaourites.adapter
                                    (adapter as brinoria.matrimony_lib.MyPagerAdapter).update1(0, Mat_Match_List_New.get_filter_profiles.get(pos))
                                } else {
                                    ToastHelper.showResourceMessage(requireContext() ,R.string.message_error).show()
                                    // Re-enabled only on failure. After a successful add both
                                    // views keep isClickable false.
                                    fav.isClickable = true
                                    line_fav.isClickable = true
                                }
                            }
                        })

                    } else {
                        ToastHelper.showResourceMessage(requireContext() ,R.string.internet_toast).show()
                    }
                }
            } else {
                ToastHelper.showResourceMessage(requireContext() ,R.string.internet_toast).show()
            }
        }

        // Same flow as fav, except that a successful removal here also resets the label and sets
        // the tag to "0".
        line_fav.setOnClickListener {

            if (Mat_Utils.isNetworkAvailable(requireContext())) {
                fav.isClickable = false
                line_fav.isClickable = false
                if (fav.tag == "1") {
                    val builder = AlertDialog.Builder(requireContext())
                    builder.setMessage(resources.getString(R.string.do_unfav))
                    builder.setNegativeButton(resources.getString(R.string.no), DialogInterface.OnClickListener({ dialog: DialogInterface, which: Int ->
                        fav.isClickable = true
                        line_fav.isClickable = true
                    }))
                    builder.setPositiveButton(resources.getString(R.string.yes), DialogInterface.OnClickListener({ dialog: DialogInterface, which: Int ->
                        Mat_Match_List_New.fav_interest(requireContext(), "unfavorite", "fid", Mat_Match_List_New.get_filter_profiles.get(pos).id!!, "", object : brinoria.matrimony_lib.Mat_Filter_fragment_interface_calling.fav_interest_interface {
                            override fun fav_interest(result: String) {
                                if (result == "Success") {
                                    ToastHelper.showResourceMessage(requireContext() ,R.string.message_fav_removed_successfully).show()
                                    fav.text = getString(R.string.add_fav)
                                    fav.tag = "0"
                                    val mine_fragment = Mat_Match_List_New.get_fragments.get(3)
                                    val adapter = mine_fragment.viewPager_get_favaourites.adapter
                                    (adapter as brinoria.matrimony_lib.MyPagerAdapter).remove1(0, Mat_Match_List_New.get_filter_profiles.get(pos).id)
                                } else {
                                    ToastHelper.showResourceMessage(requireContext() ,R.string.message_error).show()
                                }
                            }
                        })
                    }))
                    builder.setOnDismissListener(DialogInterface.OnDismissListener { di: DialogInterface? ->
                        fav.isClickable = true
                        line_fav.isClickable = true
                    })
                    builder.create().show()
                } else {

                    if (Mat_Utils.isNetworkAvailable(requireContext())) {
                        Mat_Match_List_New.fav_interest(requireContext(), "favorite", "fid", Mat_Match_List_New.get_filter_profiles.get(pos).id!!, "", object : brinoria.matrimony_lib.Mat_Filter_fragment_interface_calling.fav_interest_interface {
                            override fun fav_interest(result: String) {
                                if (result == "Success") {
                                    ToastHelper.showResourceMessage(requireContext() ,R.string.message_fav_added_successfully).show()
                                    fav.text = getString(R.string.remove_from_favourite)
                                    fav.tag = "1"
                                    val mine_fragment = Mat_Match_List_New.get_fragments.get(3)
                                    val adapter = mine_fragment.viewPager_get_favaourites.adapter
                                    (adapter as brinoria.matrimony_lib.MyPagerAdapter).update1(0, Mat_Match_List_New.get_filter_profiles.get(pos))
                                } else {
                                    ToastHelper.showResourceMessage(requireContext() ,R.string.message_error).show()
                                    fav.isClickable = true
                                    line_fav.isClickable = true
                                }
                            }
                        })
                    } else {
                        ToastHelper.showResourceMessage(requireContext() ,R.string.internet_toast).show()
                    }
                }
            } else {
                ToastHelper.showResourceMessage(requireContext() ,R.string.internet_toast).show()
            }
        }

        last_login.setOnClickListener {
            if (Mat_Utils.isNetworkAvailable(requireContext())) {
                // Tapping last login reloads the profile, but only when the network is up.
                first_load()
            } else {
                ToastHelper.showResourceMessage(requireContext() ,R.string.internet_toast).show()
            }
        }

        line_porutham.setOnClickListener {
            // An empty "what_lang" opens the default porutham screen and "Telugu" opens the Telugu
            // one. Any other value opens nothing.
            if (sp.getString(requireContext(), "what_lang") == "") {
                val intent = Intent(requireContext(), Mat_Porutham_view::class.java)
                // Concatenating with "" turns the CharSequence into a String, so the extra can be
                // read back with getStringExtra.
                intent.putExtra("name_str", "" + pro_name.text)
                intent.putExtra("rasi_str", "" + pro_rasi.text)
                intent.putExtra("star_str", "" + pro_star.text)

                startActivity(intent)
            } else if (sp.getString(requireContext(), "what_lang") == "Telugu") {
                val intent = Intent(requireContext(), Mat_Porutham_view_telugu::class.java)
                intent.putExtra("name_str", "" + pro_name.text)
                intent.putExtra("rasi_str", "" + pro_rasi.text)
                intent.putExtra("star_str", "" + pro_star.text)

                startActivity(intent)
            }


        }

        block.setOnClickListener {
            if (Mat_Utils.isNetworkAvailable(requireContext())) {
                block()
            } else {
                ToastHelper.showResourceMessage(requireContext() ,R.string.internet_toast).show()
            }
        }
        line_report.setOnClickListener {
            if (Mat_Utils.isNetworkAvailable(requireContext())) {
                val intent = Intent(requireContext(), Mat_Report_Profile::class.java)
                intent.apply {
                    // id and name come from the list entry at pos, while pro_id is taken from the
                    // displayed text.
                    putExtra("id", Mat_Match_List_New.get_filter_profiles.get(pos).id)
                    putExtra("name", Mat_Match_List_New.get_filter_profiles.get(pos).viewName)
                    putExtra("pro_id", "" + pro_profile_id.text)
                }
                startActivity(intent)
            } else {
                ToastHelper.showResourceMessage(requireContext() ,R.string.internet_toast).show()
            }
        }

    }

    /**
     * Launchers are registered as property initializers because registerForActivityResult must be
     * called before the fragment reaches the created state.
     */
    private val mLauncher = registerForActivityResult(StartActivityForResult()) { o: ActivityResult ->
        if (o.resultCode == RESULT_OK) {
            // Only RESULT_OK continues; a cancelled result does nothing. already_share is set
            // before delete_account runs.
            already_share = 1
            delete_account("")
        }
    }

    private val mPermissionResult = registerForActivityResult(RequestPermission()) { granted: Boolean ->
        if (granted) {
            down_jathagam()
        }
    }


}
