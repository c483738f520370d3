/*
 * Handles check changes for two adapters. Mode 0 keeps a single RadioButton checked across
 * PickerAdapter rows through the adapter's shared checkedRadio field. It also saves the chosen
 * language name and id to PrefStore under "Language1" and "Language_id1" for ids "1" to "5". The
 * other mode keeps Noti_Fragment's selectedItems (positions) and selectedIds lists growing and
 * shrinking at the same index. It then sets the fragment's select-all checkbox according to
 * whether every title is selected.
 */
package app.jalvovio;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import util.PrefStore;

import java.util.HashMap;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Noti_Fragment;

import app.ui.NotificationListAdapter;

public final class SelectionCheckListener implements CompoundButton.OnCheckedChangeListener {
    // mode 0: language picker row, otherwise: notification delete selection
    public final int mode;
    public final BaseAdapter adapter;
    public final int position;

    public SelectionCheckListener(BaseAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0:
                // Unchecking does nothing in this mode; only the row that becomes checked acts.
                PickerAdapter language_adapter = (PickerAdapter) adapter;
                if (isChecked) {
                    // Unchecking the previous radio calls this method again for that row with
                    // isChecked false, which the surrounding check ignores, so there is no loop.
                    if (language_adapter.checkedRadio != null) {
                        ((CompoundButton) language_adapter.checkedRadio).setChecked(false);
                    }

                    // Recorded before the prefs writes, so any id, even one not listed below,
                    // becomes the tracked checked row.
                    language_adapter.checkedRadio = buttonView;

                    // Ids "1" to "5" map to fixed language names, each writing a name and id pair;
                    // any other id writes no prefs.
                    if (((HashMap) language_adapter.items.get(position)).get("id").equals("1")) {
                        Context context = language_adapter.context;
                        ((PrefStore) language_adapter.prefs).putString(context, "Language1", "english");
                        ((PrefStore) language_adapter.prefs).putString(context, "Language_id1", "1");
                    }
                    if (((HashMap) language_adapter.items.get(position)).get("id").equals("2")) {
                        Context context = language_adapter.context;
                        ((PrefStore) language_adapter.prefs).putString(context, "Language1", "tamil");
                        ((PrefStore) language_adapter.prefs).putString(context, "Language_id1", "2");
                    }
                    if (((HashMap) language_adapter.items.get(position)).get("id").equals("3")) {
                        Context context = language_adapter.context;
                        ((PrefStore) language_adapter.prefs).putString(context, "Language1", "telugu");
                        ((PrefStore) language_adapter.prefs).putString(context, "Language_id1", "3");
                    }
                    if (((HashMap) language_adapter.items.get(position)).get("id").equals("4")) {
                        Context context = language_adapter.context;
                        ((PrefStore) language_adapter.prefs).putString(context, "Language1", "hindi");
                        ((PrefStore) language_adapter.prefs).putString(context, "Language_id1", "4");
                    }
                    if (((HashMap) language_adapter.items.get(position)).get("id").equals("5")) {
                        Context context = language_adapter.context;
                        ((PrefStore) language_adapter.prefs).putString(context, "Language1", "kannada");
                        ((PrefStore) language_adapter.prefs).putString(context, "Language_id1", "5");
                    }
                }
                break;

            default:

                NotificationListAdapter notificationAdapter = (NotificationListAdapter) adapter;
                Noti_Fragment noti_main = (Noti_Fragment) notificationAdapter.data;
                // On uncheck, the row's id is looked up in selectedIds. The entry at that same
                // index h is removed from both lists, keeping them aligned.
                // selectedItems.remove(h) removes by index, not by value. If the id is absent,
                // neither list changes.
                if (!isChecked) {
                    noti_main.selectedKey = "check_now";
                    int id = noti_main.ids[position];
                    for (int h = 0; h < noti_main.selectedIds.size(); h++) {
                        if (id == ((Integer) noti_main.selectedIds.get(h)).intValue()) {
                            noti_main.selectedItems.remove(h);
                            noti_main.selectedIds.remove(h);
                            System.out.println("---hh delete_pos "+noti_main.selectedItems);
                            System.out.println("---hh Id[position] "+noti_main.ids[position]);
                            break;
                        }
                    }

                } else {
                    // Both lists are appended together so a later index found in selectedIds also
                    // addresses the matching position in selectedItems.
                    noti_main.selectedItems.add(position);
                    noti_main.selectedIds.add(noti_main.ids[position]);
                    System.out.println("---hh delete_pos "+noti_main.selectedItems);
                    System.out.println("---hh Id[position] "+noti_main.ids[position]);
                }
                System.out.println("-------jjj ---delete_pos---: " + noti_main.selectedItems.size());
                System.out.println("-------jjj ---delete_ID---: " + noti_main.selectedIds);

                // When the selected count reaches the number of titles, for example 5 of 5, the
                // key becomes "check_all" and allCheck is checked. Any lower count unchecks
                // allCheck.
                if (noti_main.selectedIds.size() == notificationAdapter.titles.length) {
                    noti_main.selectedKey = "check_all";
                    noti_main.allCheck.setChecked(true);
                } else {
                    noti_main.allCheck.setChecked(false);
                }
        }

    }
}
