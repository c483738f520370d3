package brinoria.matrimony_lib.Fragments

import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.R
import java.util.Calendar

// This excerpt covers the click handling of the first profile step: it picks the
// right form list for the tapped field, checks the saved profile state, and fills
// the drawer list with the matching values. Members used here but declared
// elsewhere in the class:
//
//   fun assign_data_array(name: String)
//   fun dia_log()
//   var data_adapter: ArrayAdapter<String>
//   var view_view: View
//   val data_list: ArrayList<String>
//   val first: RelativeLayout
//   val listView: ListView
//   val nav_title: TextView
//   val second: RelativeLayout
//   sp: Mat_SharedPreference (in the companion object)
class Mat_Step_one_fragment : Fragment(), View.OnClickListener {

    /**
     * Assigned outside this excerpt. onClick reads it on every tap, so a click before that
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var step_view: View

    /**
     * Holds ids at the same positions as data_list. The date, month and year fills clear it and
     * refill it with the same numbers as temp_id.
     */
    private var crt_id: MutableList<Int> = ArrayList()
    /**
     * Kept index-aligned with data_list. For the date, month and year lists it starts as an exact
     * copy of crt_id.
     */
    private var temp_id: MutableList<Int> = ArrayList()

    /**
     * Opens the side drawer with the value list for the tapped field, unless the saved profile has
     * edit_status "no", in which case dia_log() is shown. Fields later in the form are refused
     * until the field they depend on has text.
     */
    override fun onClick(view: View) {
        // Kept so code elsewhere in the class can tell which field this tap came from after the
        // list is filled.
        view_view = view
        // Every tap resets the drawer to its `first` layout before any branch runs, including taps
        // that end in dia_log() or in no list.
        second.visibility = View.GONE
        first.visibility = View.VISIBLE
        // The keyboard is hidden before the drawer can open, so it does not cover the list.
        Mat_Utils.hideKeyboardFrom(requireContext(), view_view)
        // The tapped view is compared with the view found by id inside step_view, so step_view
        // must be the layout that holds these fields. A click from any other view falls through
        // every branch and only the reset above applies.
        if (view == step_view.findViewById<View>(R.id.religin)) {

            // Visibility is set before the edit_status check, so the search bar changes even when
            // dia_log() runs and no list opens.
            search_bar!!.visibility = View.VISIBLE
            // The userid comes from the stored "user_id" preference on each tap, so switching
            // users changes which profile row gates the lists.
            val checkProfileCursor = mydatabase!!.rawQuery(
                "select * from profile where userid='" + sp.getString(requireContext(), "user_id") + "'",
                null
            )

            // Only the first matching profile row is read. If several rows share the userid, the
            // rest are ignored.
            if (checkProfileCursor.count != 0) {
                checkProfileCursor.moveToFirst()
                // getColumnIndexOrThrow throws IllegalArgumentException if the profile table has
                // no edit_status column, so this tap would crash rather than fall back to the
                // list.
                val editStatus: String? =
                    checkProfileCursor.getString(checkProfileCursor.getColumnIndexOrThrow("edit_status"))
                // A null edit_status, a value other than "no" and a missing profile row all lead
                // to the same list. Only the text "no" leads to dia_log() instead, and then no
                // list is filled.
                if (editStatus == null) {

                    assign_data_array("religion")
                    nav_title.setText(R.string.religion)

                } else {

                    if (checkProfileCursor.getString(checkProfileCursor.getColumnIndexOrThrow("edit_status")) == "no") {
                        dia_log()
                    } else {
                        assign_data_array("religion")
                        nav_title.setText(R.string.religion)
                    }
                }
            } else {
                assign_data_array("religion")
                nav_title.setText(R.string.religion)
            }


            // The cursor is closed after every branch, including the dia_log() path, so an early
            // return added above would leak it.
            checkProfileCursor.close()

        } else if (view == step_view.findViewById<View>(R.id.profile)) {

            // Profile-for hides the search bar but is still gated by edit_status like religion.
            search_bar!!.visibility = View.GONE
            val checkProfileCursor = mydatabase!!.rawQuery(
                "select * from profile where userid='" + sp.getString(requireContext(), "user_id") + "'",
                null
            )

            if (checkProfileCursor.count != 0) {

                checkProfileCursor.moveToFirst()
                val editStatus: String? =
                    checkProfileCursor.getString(checkProfileCursor.getColumnIndexOrThrow("edit_status"))

                if (editStatus == null) {

                    assign_data_array("profile_for")
                    nav_title.setText(R.string.profile_create_one)

                } else {
                    if (checkProfileCursor.getString(checkProfileCursor.getColumnIndexOrThrow("edit_status")) == "no") {
                        dia_log()
                    } else {
                        assign_data_array("profile_for")
                        nav_title.setText(R.string.profile_create_one)
                    }
                }
            } else {
                assign_data_array("profile_for")
                nav_title.setText(R.string.profile_create_one)
            }

            checkProfileCursor.close()

        } else if (view == step_view.findViewById<View>(R.id.marital_status)) {

            // Marital status, child info and mother tongue skip the profile lookup, so they open
            // even when edit_status is "no".
            assign_data_array("marital_status")
            nav_title.setText(R.string.maritial_status)
            search_bar!!.visibility = View.GONE

        } else if (view == step_view.findViewById<View>(R.id.is_child)) {

            assign_data_array("is_child")
            nav_title.setText(R.string.child_info)
            search_bar!!.visibility = View.GONE

        } else if (view == step_view.findViewById<View>(R.id.mother)) {

            // Only mother tongue, among the fields without a profile check, shows the search bar.
            assign_data_array("mother_tongue")
            nav_title.setText(R.string.mother_tougue)
            search_bar!!.visibility = View.VISIBLE

        } else if (view == step_view.findViewById<View>(R.id.caste)) {

            search_bar!!.visibility = View.VISIBLE
            val checkProfileCursor = mydatabase!!.rawQuery(
                "select * from profile where userid='" + sp.getString(requireContext(), "user_id") + "'",
                null
            )

            if (checkProfileCursor.count != 0) {
                checkProfileCursor.moveToFirst()
                val editStatus: String? =
                    checkProfileCursor.getString(checkProfileCursor.getColumnIndexOrThrow("edit_status"))
                if (editStatus == null) {

                    // Caste cannot be picked before a religion has been chosen. An empty religion
                    // field blocks the list even when edit_status allows editing.
                    if (religin.text.length != 0) {
                        assign_data_array("caste")
                        nav_title.setText(R.string.caste)

                    } else {
                        fi.a_2.e(requireContext(), "Select Religion").show()
                    }
                } else {

                    if (checkProfileCursor.getString(checkProfileCursor.getColumnIndexOrThrow("edit_status")) == "no") {
                        dia_log()
                    } else {

                        if (religin.text.length != 0) {
                            assign_data_array("caste")
                            nav_title.setText(R.string.caste)
                        } else {
                            fi.a_2.e(requireContext(), "Select Religion").show()
                        }
                    }
                }
            } else {
                if (religin.text.length != 0) {
                    assign_data_array("caste")
                    nav_title.setText(R.string.caste)
                } else {
                    fi.a_2.e(requireContext(), "Select Religion").show()
                }
            }

            checkProfileCursor.close()


        } else if (view == step_view.findViewById<View>(R.id.division)) {

            search_bar!!.visibility = View.VISIBLE
            val checkProfileCursor = mydatabase!!.rawQuery(
                "select * from profile where userid='" + sp.getString(requireContext(), "user_id") + "'",
                null
            )

            if (checkProfileCursor.count != 0) {
                checkProfileCursor.moveToFirst()
                val editStatus: String? =
                    checkProfileCursor.getString(checkProfileCursor.getColumnIndexOrThrow("edit_status"))
                if (editStatus == null) {
                    // Division depends on caste in the same way caste depends on religion, so an
                    // empty caste field keeps this list closed.
                    if (caste.text.length != 0) {
                        assign_data_array("division")
                        nav_title.setText(R.string.division)

                    } else {
                        fi.a_2.e(requireContext(), "Select Caste / Division").show()

                    }
                } else {

                    if (checkProfileCursor.getString(checkProfileCursor.getColumnIndexOrThrow("edit_status")) == "no") {
                        dia_log()
                    } else {
                        if (caste.text.length != 0) {
                            assign_data_array("division")
                            nav_title.setText(R.string.division)
                        } else {
                            fi.a_2.e(requireContext(), "Select Caste / Division").show()

                        }
                    }

                }
            } else {
                if (caste.text.length != 0) {
                    assign_data_array("division")
                    nav_title.setText(R.string.division)
                } else {
                    fi.a_2.e(requireContext(), "Select Caste / Division").show()
                }
            }

            checkProfileCursor.close()
        } else if (view == step_view.findViewById<View>(R.id.gender)) {
            // Gender is gated by edit_status but needs no earlier field. Date, month and year
            // depend on it.
            search_bar!!.visibility = View.GONE
            val checkProfileCursor = mydatabase!!.rawQuery(
                "select * from profile where userid='" + sp.getString(requireContext(), "user_id") + "'",
                null
            )

            if (checkProfileCursor.count != 0) {
                checkProfileCursor.moveToFirst()
                val editStatus: String? =
                    checkProfileCursor.getString(checkProfileCursor.getColumnIndexOrThrow("edit_status"))
                if (editStatus == null) {
                    assign_data_array("gender")
                    nav_title.setText(R.string.gender)
                } else {
                    if (checkProfileCursor.getString(checkProfileCursor.getColumnIndexOrThrow("edit_status")) == "no") {
                        dia_log()
                    } else {
                        assign_data_array("gender")
                        nav_title.setText(R.string.gender)
                    }

                }


            } else {
                assign_data_array("gender")
                nav_title.setText(R.string.gender)
            }


            checkProfileCursor.close()

        } else if (view == step_view.findViewById<View>(R.id.date)) {
            // Date, month and year all need a gender first. The gender tag sets the year range,
            // and the day and month lists are gated the same way. Without a gender the profile
            // table is not queried at all.
            if (gender.text.length != 0) {
                search_bar!!.visibility = View.VISIBLE
                val checkProfileCursor = mydatabase!!.rawQuery(
                    "select * from profile where userid='" + sp.getString(requireContext(), "user_id") + "'",
                    null
                )

                if (checkProfileCursor.count != 0) {
                    checkProfileCursor.moveToFirst()
                    val editStatus: String? =
                        checkProfileCursor.getString(checkProfileCursor.getColumnIndexOrThrow("edit_status"))
                    if (editStatus == null) {
                        nav_title.setText(R.string.pro_date)

                        data_list.clear()
                        temp_id.clear()
                        crt_id.clear()

                        // 1 until 32 gives 1..31. Days 1-9 get a leading zero, "01".."09", so
                        // every label has two digits. The list is always 31 long, whatever the
                        // month.
                        for (i in 1 until 32) {
                            if (i.toString().length == 1) {
                                data_list.add("0$i")

                            } else {
                                data_list.add("" + i)

                            }
                            // temp_id and crt_id are filled in step with data_list, so a list
                            // position maps to the same day number in all three.
                            temp_id.add(i)
                            crt_id.add(i)

                        }
                        // A new adapter is made on each fill, so the list never shows entries from
                        // the field tapped before.
                        data_adapter = ArrayAdapter(
                            requireContext(),
                            android.R.layout.simple_spinner_dropdown_item, data_list
                        )
                        listView.adapter = data_adapter
                        // The previous filter text is cleared so it is not applied to the new
                        // list.
                        search_bar!!.setText("")
                        // This toggles the drawer. If it is already open, the list is refilled but
                        // the drawer closes instead of showing it.
                        if (drawer!!.isDrawerOpen(GravityCompat.END)) {
                            drawer!!.closeDrawer(GravityCompat.END)
                        } else {
                            drawer!!.openDrawer(GravityCompat.END)
                        }

                    } else {
                        if (checkProfileCursor.getString(checkProfileCursor.getColumnIndexOrThrow("edit_status")) == "no") {
                            dia_log()
                        } else {
                            nav_title.setText(R.string.pro_date)

                            data_list.clear()
                            temp_id.clear()
                            crt_id.clear()

                            for (i in 1 until 32) {
                                if (i.toString().length == 1) {
                                    data_list.add("0$i")
                                } else {
                                    data_list.add("" + i)

                                }
                                temp_id.add(i)
                                crt_id.add(i)
                            }

                            data_adapter = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item, data_list
                            )
                            listView.adapter = data_adapter
                            search_bar!!.setText("")
                            if (drawer!!.isDrawerOpen(GravityCompat.END)) {
                                drawer!!.closeDrawer(GravityCompat.END)
                            } else {
                                drawer!!.openDrawer(GravityCompat.END)
                            }
                        }
                    }
                } else {
                    nav_title.setText(R.string.pro_date)
                    data_list.clear()
                    temp_id.clear()
                    crt_id.clear()

                    for (i in 1 until 32) {
                        if (i.toString().length == 1) {
                            data_list.add("0$i")

                        } else {
                            data_list.add("" + i)

                        }
                        temp_id.add(i)
                        crt_id.add(i)
                    }
                    data_adapter = ArrayAdapter(
                        requireContext(),
                        android.R.layout.simple_spinner_dropdown_item, data_list
                    )
                    listView.adapter = data_adapter
                    search_bar!!.setText("")
                    if (drawer!!.isDrawerOpen(GravityCompat.END)) {
                        drawer!!.closeDrawer(GravityCompat.END)
                    } else {
                        drawer!!.openDrawer(GravityCompat.END)
                    }
                }

                // Closed here only, inside the gender branch, because this is the only place the
                // cursor is opened.
                checkProfileCursor.close()
            } else {
                fi.a_2.e(requireContext(), "Select Gender").show()
            }
        } else if (view == step_view.findViewById<View>(R.id.month)) {
            if (gender.text.length != 0) {
                search_bar!!.visibility = View.VISIBLE

                val checkProfileCursor = mydatabase!!.rawQuery(
                    "select * from profile where userid='" + sp.getString(requireContext(), "user_id") + "'",
                    null
                )

                if (checkProfileCursor.count != 0) {
                    checkProfileCursor.moveToFirst()
                    val editStatus: String? =
                        checkProfileCursor.getString(checkProfileCursor.getColumnIndexOrThrow("edit_status"))
                    if (editStatus == null) {
                        nav_title.setText(R.string.pro_month)
                        data_list.clear()
                        temp_id.clear()
                        crt_id.clear()

                        // i runs 1..12. The one-digit branch covers 1-9 and the else branch 10-12,
                        // so each i adds exactly one label and the label index stays aligned with
                        // temp_id and crt_id.
                        for (i in 1 until 13) {

                            if (i.toString().length == 1) {
                                if (i == 1) {
                                    data_list.add("Jan - 01")
                                }
                                if (i == 2) {
                                    data_list.add("Feb - 02")
                                }
                                if (i == 3) {
                                    data_list.add("Mar - 03")
                                }
                                if (i == 4) {
                                    data_list.add("Apr - 04")
                                }
                                if (i == 5) {
                                    data_list.add("May - 05")
                                }
                                if (i == 6) {
                                    data_list.add("Jun - 06")
                                }
                                if (i == 7) {
                                    data_list.add("Jul - 07")
                                }
                                if (i == 8) {
                                    data_list.add("Aug - 08")
                                }
                                if (i == 9) {
                                    data_list.add("Sep  - 09")
                                }
                            } else {
                                if (i == 10) {
                                    data_list.add("Oct - 10")
                                }
                                if (i == 11) {
                                    data_list.add("Nov - 11")
                                }
                                if (i == 12) {
                                    data_list.add("Dec - 12")
                                }
                            }


                            temp_id.add(i)
                            crt_id.add(i)


                        }
                        data_adapter = ArrayAdapter(
                            requireContext(),
                            android.R.layout.simple_spinner_dropdown_item, data_list
                        )
                        listView.adapter = data_adapter
                        search_bar!!.setText("")
                        if (drawer!!.isDrawerOpen(GravityCompat.END)) {
                            drawer!!.closeDrawer(GravityCompat.END)
                        } else {
                            drawer!!.openDrawer(GravityCompat.END)
                        }
                    } else {
                        if (checkProfileCursor.getString(checkProfileCursor.getColumnIndexOrThrow("edit_status")) == "no") {
                            dia_log()
                        } else {
                            nav_title.setText(R.string.pro_month)
                            data_list.clear()
                            temp_id.clear()
                            crt_id.clear()
                            for (i in 1 until 13) {
                                if (i.toString().length == 1) {
                                    if (i == 1) {
                                        data_list.add("Jan - 01")
                                    }
                                    if (i == 2) {
                                        data_list.add("Feb - 02")
                                    }
                                    if (i == 3) {
                                        data_list.add("Mar - 03")
                                    }
                                    if (i == 4) {
                                        data_list.add("Apr - 04")
                                    }
                                    if (i == 5) {
                                        data_list.add("May - 05")
                                    }
                                    if (i == 6) {
                                        data_list.add("Jun - 06")
                                    }
                                    if (i == 7) {
                                        data_list.add("Jul - 07")
                                    }
                                    if (i == 8) {
                                        data_list.add("Aug - 08")
                                    }
                                    if (i == 9) {
                                        data_list.add("Sep  - 09")
                                    }
                                } else {
                                    if (i == 10) {
                                        data_list.add("Oct - 10")
                                    }
                                    if (i == 11) {
                                        data_list.add("Nov - 11")
                                    }
                                    if (i == 12) {
                                        data_list.add("Dec - 12")
                                    }
                                }


                                temp_id.add(i)
                                crt_id.add(i)


                            }

                            data_adapter = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item, data_list
                            )
                            listView.adapter = data_adapter
                            search_bar!!.setText("")
                            if (drawer!!.isDrawerOpen(GravityCompat.END)) {
                                drawer!!.closeDrawer(GravityCompat.END)
                            } else {
                                drawer!!.openDrawer(GravityCompat.END)
                            }
                        }
                    }
                } else {
                    nav_title.setText(R.string.pro_month)
                    data_list.clear()
                    temp_id.clear()
                    crt_id.clear()
                    for (i in 1 until 13) {
                        if (i.toString().length == 1) {
                            if (i == 1) {
                                data_list.add("Jan - 01")
                            }
                            if (i == 2) {
                                data_list.add("Feb - 02")
                            }
                            if (i == 3) {
                                data_list.add("Mar - 03")
                            }
                            if (i == 4) {
                                data_list.add("Apr - 04")
                            }
                            if (i == 5) {
                                data_list.add("May - 05")
                            }
                            if (i == 6) {
                                data_list.add("Jun - 06")
                            }
                            if (i == 7) {
                                data_list.add("Jul - 07")
                            }
                            if (i == 8) {
                                data_list.add("Aug - 08")
                            }
                            if (i == 9) {
                                data_list.add("Sep  - 09")
                            }
                        } else {
                            if (i == 10) {
                                data_list.add("Oct - 10")
                            }
                            if (i == 11) {
                                data_list.add("Nov - 11")
                            }
                            if (i == 12) {
                                data_list.add("Dec - 12")
                            }
                        }


                        temp_id.add(i)
                        crt_id.add(i)


                    }

                    data_adapter = ArrayAdapter(
                        requireContext(),
                        android.R.layout.simple_spinner_dropdown_item, data_list
                    )
                    listView.adapter = data_adapter
                    search_bar!!.setText("")
                    if (drawer!!.isDrawerOpen(GravityCompat.END)) {
                        drawer!!.closeDrawer(GravityCompat.END)
                    } else {
                        drawer!!.openDrawer(GravityCompat.END)
                    }
                }

                checkProfileCursor.close()
            } else {
                fi.a_2.e(requireContext(), "Select Gender").show()
            }
        } else if (view == step_view.findViewById<View>(R.id.year)) {
            if (gender.text.length != 0) {
                search_bar!!.visibility = View.VISIBLE
                val checkProfileCursor = mydatabase!!.rawQuery(
                    "select * from profile where userid='" + sp.getString(requireContext(), "user_id") + "'",
                    null
                )

                if (checkProfileCursor.count != 0) {
                    checkProfileCursor.moveToFirst()
                    val editStatus: String? =
                        checkProfileCursor.getString(checkProfileCursor.getColumnIndexOrThrow("edit_status"))
                    if (editStatus == null) {
                        nav_title.setText(R.string.pro_year)
                        data_list.clear()
                        temp_id.clear()
                        crt_id.clear()

                        // The year list is built from the device clock when the drawer is filled,
                        // so its bounds move with the current year; years run newest first.
                        val yr = Calendar.getInstance()[Calendar.YEAR]

                        // Only the tag text "1" picks the shorter range; any other tag, including
                        // one that only looks like "1" as a number, takes the range that starts at
                        // yr - 18.
                        if (gender.tag.toString() == "1") {
                            // With a current year Y this gives Y-21 down to Y-60 inclusive, 40
                            // entries; data_list, temp_id and crt_id all hold the same years in
                            // the same order.
                            for (i in (yr - 21) downTo (yr - 60)) {
                                data_list.add("" + i)
                                temp_id.add(i)
                                crt_id.add(i)
                            }

                        } else {
                            // Y-18 down to Y-60 inclusive gives 43 entries, so the newest three
                            // years appear only on this side.
                            for (i in (yr - 18) downTo (yr - 60)) {
                                data_list.add("" + i)
                                temp_id.add(i)
                                crt_id.add(i)
                            }
                        }


                        data_adapter = ArrayAdapter(
                            requireContext(),
                            android.R.layout.simple_spinner_dropdown_item, data_list
                        )
                        listView.adapter = data_adapter
                        search_bar!!.setText("")
                        if (drawer!!.isDrawerOpen(GravityCompat.END)) {
                            drawer!!.closeDrawer(GravityCompat.END)
                        } else {
                            drawer!!.openDrawer(GravityCompat.END)
                        }

                    } else {
                        if (checkProfileCursor.getString(checkProfileCursor.getColumnIndexOrThrow("edit_status")) == "no") {
                            dia_log()
                        } else {
                            nav_title.setText(R.string.pro_year)
                            data_list.clear()
                            temp_id.clear()
                            crt_id.clear()
                            val yr = Calendar.getInstance()[Calendar.YEAR]

                            if (gender.tag.toString() == "1") {
                                for (i in (yr - 21) downTo (yr - 60)) {
                                    data_list.add("" + i)
                                    temp_id.add(i)
                                    crt_id.add(i)
                                }

                            } else {
                                for (i in (yr - 18) downTo (yr - 60)) {
                                    data_list.add("" + i)
                                    temp_id.add(i)
                                    crt_id.add(i)
                                }
                            }

                            data_adapter = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_dropdown_item, data_list
                            )
                            listView.adapter = data_adapter
                            search_bar!!.setText("")
                            if (drawer!!.isDrawerOpen(GravityCompat.END)) {
                                drawer!!.closeDrawer(GravityCompat.END)
                            } else {
                                drawer!!.openDrawer(GravityCompat.END)
                            }
                        }
                    }
                } else {
                    nav_title.setText(R.string.pro_year)
                    data_list.clear()
                    temp_id.clear()
                    crt_id.clear()

                    val yr = Calendar.getInstance()[Calendar.YEAR]

                    if (gender.tag.toString() == "1") {
                        for (i in (yr - 21) downTo (yr - 60)) {
                            data_list.add("" + i)
                            temp_id.add(i)
                            crt_id.add(i)
                        }

                    } else {
                        for (i in (yr - 18) downTo (yr - 60)) {
                            data_list.add("" + i)
                            temp_id.add(i)
                            crt_id.add(i)
                        }
                    }

                    data_adapter = ArrayAdapter(
                        requireContext(),
                        android.R.layout.simple_spinner_dropdown_item, data_list
                    )
                    listView.adapter = data_adapter
                    search_bar!!.setText("")
                    if (drawer!!.isDrawerOpen(GravityCompat.END)) {
                        drawer!!.closeDrawer(GravityCompat.END)
                    } else {
                        drawer!!.openDrawer(GravityCompat.END)
                    }
                }

                checkProfileCursor.close()
            } else {
                fi.a_2.d(requireContext(), R.string.choose_gender).show()
            }
        }

    }

    /**
     * These fields are shared by every instance of the fragment, so the most recently set values
     * are the ones every onClick sees.
     */
    companion object {
        /**
         * Dereferenced with !! on every list fill, so it must be set before the date, month or
         * year lists are opened, or the tap throws a NullPointerException.
         */
        private var drawer: DrawerLayout? = null
        /**
         * Every branch uses it with !!, so a tap while it is still null throws before any list is
         * filled.
         */
        private var search_bar: EditText? = null

        /**
         * Reading any of these before it is assigned throws UninitializedPropertyAccessException.
         * gender, religin and caste are read here as prerequisites.
         */
        lateinit var profile: TextView
        /**
         * Both its text and its tag are read. Empty text blocks date, month and year, and the tag
         * text picks the year range.
         */
        lateinit var gender: TextView
        lateinit var religin: TextView
        lateinit var caste: TextView
        lateinit var division: TextView
        lateinit var marital_status: TextView
        lateinit var is_child: TextView
        lateinit var month: TextView
        lateinit var date: TextView
        lateinit var year: TextView
        lateinit var mother: TextView

        /**
         * Every edit_status check goes through this with !!, so it must be open before a gated
         * field is tapped.
         */
        private var mydatabase: SQLiteDatabase? = null
    }

}
