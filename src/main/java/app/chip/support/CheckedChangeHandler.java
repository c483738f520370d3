/*
 * Reacts to a compound button's check changes for several screens. The int kind, fixed at
 * construction, picks which branch runs and what target is cast to. Each branch turns the new
 * checked state into changes on its target: a card's opacity, the paired position and id lists of
 * a notification list, stored integer preferences, selected flags on a filter list, or a reminder
 * row's visibility together with a flag string. Both fields are final, so one instance serves one
 * target in one way for its whole life.
 */
package app.chip.support;

import android.view.View;
import android.widget.CompoundButton;

import androidx.cardview.widget.CardView;

import app.callbacks.FilterItem;
import app.ui.ShareAppAdapter;

import java.util.ArrayList;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Noti_Fragment;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Login;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Vanga_New;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.reminder.Notes_Fragment;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.reminder.Notes_Fragment1;

/**
 * One listener shared by unrelated screens. kind picks the branch, and target must be the type
 * that branch casts to, or a ClassCastException follows. Any kind outside 1 to 5 is treated as a
 * Notes_Fragment1.
 */
public final class CheckedChangeHandler
      implements CompoundButton.OnCheckedChangeListener {

    /**
     * Held as Object because each kind needs a different type; it is set once in the constructor
     * and never replaced.
     */
    public final Object
          target;
    /**
     * Selects the branch in onCheckedChanged; values 1 to 5 each have their own branch.
     */
    public final int
          kind;

    public CheckedChangeHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs once per check change. Only kind 4 reads buttonView, to get its Integer tag; the other
     * kinds ignore which button fired.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean checked) {
        switch (kind) {
            case 1 -> {
                // Diya's terms box: the send-OTP card dims until the box is ticked and stays enabled.
                CardView sendOtpCard = (CardView) target;
                sendOtpCard.setAlpha(checked ? 1f : 0.5f);
                sendOtpCard.setEnabled(true);
            }
            case 2 -> {
                Noti_Fragment noti_fragment = (Noti_Fragment) target;
                // ids must be at least as long as bms.
                ArrayList<Integer> positions = noti_fragment.selectedItems;
                ArrayList<Integer> ids = noti_fragment.selectedIds;
                // Checking rebuilds both lists in index order, so positions and ids stay paired.
                // For example, 3 rows give positions [0, 1, 2] and ids ids[0] to ids[2].
                if (checked) {
                    positions.clear();
                    ids.clear();
                    for (int j = 0; j < noti_fragment.bms.length; j++) {
                        positions.add(j);
                        ids.add(noti_fragment.ids[j]);
                    }
                    noti_fragment.selectedKey = "check_all";
                } else if (ids.size() == noti_fragment.bms.length) {
                    noti_fragment.selectedKey = "check_now";
                    positions.clear();
                    ids.clear();
                }
                // The adapter is refreshed on every path, including an uncheck that changed
                // nothing, so the rows redraw from the current lists.
                noti_fragment.adapter.notifyDataSetChanged();
            }
            case 3 -> {
                Activity_Login login = (Activity_Login) target;
                // Each clickType maps to its own preference key or pair of keys. Checking stores
                // 1, or 5 for the dialog_count keys, and unchecking stores 0 under the same keys,
                // so both halves must be changed together when a type is added. clickType 3 and 10
                // write the same pair, and a clickType with no branch, such as 4, writes nothing.
                if (checked) {
                    if (login.clickType == 1) {
                        login.preferenceHelper.putIntPref(login, "forum_t_c", 1);
                    } else if (login.clickType == 2) {
                        login.preferenceHelper.putIntPref(login, "artical_t_c", 1);
                    } else if (login.clickType == 3) {
                        login.preferenceHelper.putIntPref(login, "dialog_count", 5);
                        login.preferenceHelper.putIntPref(login, "vanga_t_c", 1);
                    } else if (login.clickType == 10) {
                        login.preferenceHelper.putIntPref(login, "dialog_count", 5);
                        login.preferenceHelper.putIntPref(login, "vanga_t_c", 1);
                    } else if (login.clickType == 5) {
                        login.preferenceHelper.putIntPref(login, "dialog_count_1", 5);
                        login.preferenceHelper.putIntPref(login, "vanga_t_c", 1);
                    } else if (login.clickType == 6) {
                        login.preferenceHelper.putIntPref(login, "forum_t_c_viayapari", 1);
                    } else if (login.clickType == 7) {
                        login.preferenceHelper.putIntPref(login, "forum_t_c_vadagai", 1);
                    } else if (login.clickType == 8) {
                        login.preferenceHelper.putIntPref(login, "forum_t_c_jobadd", 1);
                    } else if (login.clickType == 9) {
                        login.preferenceHelper.putIntPref(login, "forum_t_c_training", 1);
                    }
                } else {
                    if (login.clickType == 1) {
                        login.preferenceHelper.putIntPref(login, "forum_t_c", 0);
                    } else if (login.clickType == 2) {
                        login.preferenceHelper.putIntPref(login, "artical_t_c", 0);
                    } else if (login.clickType == 3) {
                        login.preferenceHelper.putIntPref(login, "dialog_count", 0);
                        login.preferenceHelper.putIntPref(login, "vanga_t_c", 0);
                    } else if (login.clickType == 10) {
                        login.preferenceHelper.putIntPref(login, "dialog_count", 0);
                        login.preferenceHelper.putIntPref(login, "vanga_t_c", 0);
                    } else if (login.clickType == 5) {
                        login.preferenceHelper.putIntPref(login, "dialog_count_1", 0);
                        login.preferenceHelper.putIntPref(login, "vanga_t_c", 0);
                    } else if (login.clickType == 6) {
                        login.preferenceHelper.putIntPref(login, "forum_t_c_viayapari", 0);
                    } else if (login.clickType == 7) {
                        login.preferenceHelper.putIntPref(login, "forum_t_c_vadagai", 0);
                    } else if (login.clickType == 8) {
                        login.preferenceHelper.putIntPref(login, "forum_t_c_jobadd", 0);
                    } else if (login.clickType == 9) {
                        login.preferenceHelper.putIntPref(login, "forum_t_c_training", 0);
                    }
                }
            }
            case 4 -> {
                ShareAppAdapter shareAppAdapter = (ShareAppAdapter) target;
                // payload is cast unchecked to a list of FilterItem, and each button's Integer tag
                // is used as an index into that list.
                ArrayList<FilterItem> trackerList = (ArrayList<FilterItem>) shareAppAdapter.payload;
                if (checked) {
                    // Tag 0 is the "all" entry
                    if ((Integer) buttonView.getTag() == 0) {
                        for (int k = 0; k < trackerList.size(); k++) {
                            trackerList.get(k).selected = true;
                        }
                        ((Activity_Vanga_New) shareAppAdapter.source).tracker.notifyDataSetChanged();
                        return;
                    }
                    trackerList.get((Integer) buttonView.getTag()).selected = true;
                } else {
                    if ((Integer) buttonView.getTag() == 0) {
                        for (int m = 0; m < trackerList.size(); m++) {
                            trackerList.get(m).selected = false;
                        }
                        ((Activity_Vanga_New) shareAppAdapter.source).tracker.notifyDataSetChanged();
                        return;
                    }
                    // Unchecking mirrors checking: tag 0 clears every item, and any other tag
                    // clears only its own entry; for example, tag 3 sets item 3 to false.
                    trackerList.get((Integer) buttonView.getTag()).selected = false;
                }
            }
            case 5 -> {
                Notes_Fragment notes_fragment = (Notes_Fragment) target;
                if (checked) {
                    // remaindflag is kept as the string "1" or "0", in step with whether the
                    // date and time row is shown.
                    notes_fragment.remaindflag = "1";
                    notes_fragment.date_time.setVisibility(View.VISIBLE);
                } else {
                    notes_fragment.remaindflag = "0";
                    notes_fragment.date_time.setVisibility(View.GONE);
                }
            }
            default -> {
                // Behaves like kind 5 but on Notes_Fragment1, whose fields are named remindFlag
                // and dateTimeLayout.
                Notes_Fragment1 notes_fragment1 = (Notes_Fragment1) target;
                if (checked) {
                    notes_fragment1.remindFlag = "1";
                    notes_fragment1.dateTimeLayout.setVisibility(View.VISIBLE);
                } else {
                    notes_fragment1.remindFlag = "0";
                    notes_fragment1.dateTimeLayout.setVisibility(View.GONE);
                }
            }
        }
    }
}
