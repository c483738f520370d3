/*
 * Handles list item taps for several unrelated screens. It casts the stored target to the screen
 * type that actionId expects, then reads that screen's per-row data at the tapped position. The
 * budget, cash, story and notes screens start a next activity, with the row's values passed as
 * intent extras or string preferences. The notification screen either marks the row closed in its
 * noti_cal SQLite table and opens it, or records it in two selection lists. A target whose type
 * does not match its id throws ClassCastException on the first tap.
 */
package brinoria.matrimony_lib.Fragments;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import java.io.PrintStream;
import java.util.ArrayList;

import app.forum.support.ForumItem;
import app.stories.StoryListFragment;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Budget_planner.Budgettitlesadd;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Budget_planner.Viewbudget;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Noti_Fragment;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.ST_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.cash_tally.CashList_Fragment;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.cash_tally.Main_cash1;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Answer_Acvtivity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.reminder.Notes_Fragment;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.reminder.NotsList_Fragment;

public final class AdapterItemClickListener implements AdapterView.OnItemClickListener {

    // Selects which handler this listener forwards to
    public final int actionId;
    /**
     * Held as Object because each id expects a different screen class; it is cast again on every
     * tap.
     */
    public final Object target;

    public AdapterItemClickListener(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (this.actionId) {
            case 0:
                // not created: Mat_Step_four_fragment.onSpinnerItemSelected
                break;
            case 1:
                // not created: Mat_Step_one_fragment.forwardItemClick
                break;
            case 2:
                // not created: Mat_Step_three_fragment.onSpinnerItemSelected
                break;
            case 3:
                // not created: Mat_Step_two_fragment.onSpinnerItemSelected
                break;
            case 4:
                Budgettitlesadd budgettitlesadd = (Budgettitlesadd) this.target;
                // Position i indexes four parallel lists: titles, startDates, endDates and ids.
                // Each must have an entry for every row, or get throws IndexOutOfBoundsException.
                String str = (String) budgettitlesadd.titles.get(i);
                String str2 = (String) budgettitlesadd.startDates.get(i);
                String str3 = (String) budgettitlesadd.endDates.get(i);
                Integer num = (Integer) budgettitlesadd.ids.get(i);
                Intent intent = new Intent(budgettitlesadd, (Class<?>) Viewbudget.class);
                intent.putExtra("title", str);
                intent.putExtra("dateone", str2);
                intent.putExtra("datetwo", str3);
                // num is an Integer, so Java overload rules pick putExtra(String, Serializable)
                // and the id travels boxed.
                intent.putExtra("t_bid", num);
                budgettitlesadd.startActivity(intent);
                // finish() right after startActivity takes the list off the back stack, so going
                // back from Viewbudget does not return to it.
                budgettitlesadd.finish();
                break;
            case 5:
                Noti_Fragment noti_Fragment = (Noti_Fragment) this.target;
                int i2 = Noti_Fragment.DEFAULT_MODE;
                PrintStream printStream = System.out;
                util.StringHelpers.printAppended(new StringBuilder("-------jjj ==== check_now: "), noti_Fragment.selectedKey, printStream);
                // An empty selectedKey sends the tap down the open path; any other value records
                // the row instead. A null selectedKey throws NullPointerException here.
                if (noti_Fragment.selectedKey.equals("")) {
                    printStream.println("##########Noti_Fragment");
                    // The row is marked closed before it is read back, so the flag is stored even
                    // when its type matches neither branch below.
                    noti_Fragment.db.execSQL("update noti_cal set isclose='1' where id=?", new Object[]{String.valueOf(noti_Fragment.ids[i])});
                    Cursor rawQuery = noti_Fragment.db.rawQuery("select * from noti_cal where id=?", new String[]{String.valueOf(noti_Fragment.ids[i])});
                    rawQuery.moveToFirst();
                    // getColumnIndexOrThrow throws IllegalArgumentException if the type or url
                    // column is absent.
                    String string = rawQuery.getString(rawQuery.getColumnIndexOrThrow("type"));
                    String string2 = rawQuery.getString(rawQuery.getColumnIndexOrThrow("url"));
                    rawQuery.close();
                    // Types s and st take the same steps apart from the log text. Any other type
                    // still keeps the database update, but leaves closeFlags unchanged and opens
                    // nothing.
                    if (string.equals("s")) {
                        // Setting closeFlags at position i to 1 matches the isclose update, and
                        // notifyDataSetChanged below redraws the list.
                        noti_Fragment.closeFlags[i] = 1;
                        Intent intent2 = new Intent(noti_Fragment, (Class<?>) ST_Activity.class);
                        intent2.putExtra("idd", noti_Fragment.ids[i]);
                        intent2.putExtra("urls", string2);
                        printStream.println("frommmmm 3");
                        intent2.putExtra("Noti_page", "noti_list");
                        noti_Fragment.startActivity(intent2);
                        noti_Fragment.adapter.notifyDataSetChanged();
                    } else if (string.equals("st")) {
                        noti_Fragment.closeFlags[i] = 1;
                        Intent intent3 = new Intent(noti_Fragment, (Class<?>) ST_Activity.class);
                        intent3.putExtra("idd", noti_Fragment.ids[i]);
                        intent3.putExtra("urls", string2);
                        printStream.println("frommmmm 2");
                        intent3.putExtra("Noti_page", "noti_list");
                        noti_Fragment.startActivity(intent3);
                        noti_Fragment.adapter.notifyDataSetChanged();
                    }
                } else {
                    // selectedItems gets the row's database id, while selectedIds gets its list
                    // position i. selectedIds is an ArrayList, so tapping the same row twice adds
                    // that position twice.
                    noti_Fragment.selectedItems.add(Integer.valueOf(noti_Fragment.ids[i]));
                    ArrayList arrayList = noti_Fragment.selectedIds;
                    arrayList.add(Integer.valueOf(i));
                    printStream.println("-------jjj ==== delete_pos: " + arrayList);
                    noti_Fragment.adapter.notifyDataSetChanged();
                }
                break;
            case 6:
                CashList_Fragment cashList_Fragment = (CashList_Fragment) this.target;
                // The row id reaches Main_cash1 as the string preference cash_id, not as an intent
                // extra. Joining with an empty string turns the element into text, and a null
                // element becomes the text null.
                cashList_Fragment.helper.putStringPref(cashList_Fragment, "cash_id", "" + cashList_Fragment.id.get(i));
                cashList_Fragment.startActivity(new Intent(cashList_Fragment, (Class<?>) Main_cash1.class));
                break;
            case 7:
                StoryListFragment questionListFragment = (StoryListFragment) this.target;
                Intent intent4 = new Intent(questionListFragment.getActivity(), (Class<?>) Answer_Acvtivity.class);
                ArrayList<ForumItem> arrayList2 = questionListFragment.storyList;
                // Extras come from the ForumItem at position i, but the keys do not follow the
                // field names: qus_id takes likeCount and likecount takes status.
                intent4.putExtra("qus_id", arrayList2.get(i).likeCount);
                intent4.putExtra("question", arrayList2.get(i).question);
                intent4.putExtra("date", arrayList2.get(i).date);
                intent4.putExtra("name", arrayList2.get(i).author);
                intent4.putExtra("likecount", arrayList2.get(i).status);
                intent4.putExtra("imgurl", arrayList2.get(i).imagePath);
                intent4.putExtra("color", questionListFragment.themeColor);
                questionListFragment.startActivity(intent4);
                break;
            case 8:
                NotsList_Fragment notsList_Fragment = (NotsList_Fragment) this.target;
                // dates and ids are parallel arrays indexed by row position. Both are saved as
                // string preferences before Notes_Fragment starts.
                notsList_Fragment.preferences.putStringPref(notsList_Fragment, "notes_date", "" + notsList_Fragment.dates[i]);
                notsList_Fragment.preferences.putStringPref(notsList_Fragment, "notes_id", "" + notsList_Fragment.ids[i]);
                notsList_Fragment.startActivity(new Intent(notsList_Fragment, (Class<?>) Notes_Fragment.class));
                break;
            default:
                // not created: searchdialog.SpinnerDialogFragment item pick (SearchableSpinner)
                break;
        }
    }
}
