/*
 * Turns a tap on one main-menu entry into an action, chosen by the position fixed when the
 * listener was built. Most positions start another screen from the held MainActivity and attach
 * string extras for that screen to read. Several positions first call AppUtils.isOnline and show a
 * Toast instead when it returns false. Positions 7 and 9 call back into MainActivity methods, and
 * position 28 reads a local SQLite table to fill its extras. Position 26 and every unmatched
 * position either open an already-downloaded list or show a confirm dialog whose buttons carry
 * fixed request codes.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import app.quadevik.QuadeVikUtils;
import brinoria.book.store.library.activity.BrinoriaBookStore_MainBookActivity;
import brinoria.diya_library.UseMe;
import brinoria.diya_library.activity.DiyaActivitySplashScreen;
import brinoria.jobs.career.placement.activity.Job_lib_JobsMainActivity;
import brinoria.matrimony_lib.adapter.DialogDismissListener2;
import brinoria.pdf.store.library.MainProductView;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.LIst_activit_content;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.LIst_for_category;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Listview_activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Noti_Fragment;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Web_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.address_showing.Address_showing;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.beauty_tips.Beauty_Tips;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.viyaparigal.MainActivity_Viyapari;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.call_taxi.SubActivty;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.help_line.HelpLine;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.kanoligal.Odagam_Mimetec_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.katurigal.Kathikal_katturaikal;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.kolangal_sirappu.kolangal_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.tools.Tools_activity;

/**
 * One instance is bound to each menu entry, and both fields are final, so the activity and the
 * index cannot change after construction.
 */
public final class MainMenuClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch: values 0–28 have their own case, and any other value, including
     * negatives or 29 and above, falls to default.
     */
    public final int position;
    public final MainActivity activity;

    /**
     * Stores the arguments as given with no range check, so an out-of-range index reaches the
     * default branch without error.
     */
    public MainMenuClickListener(MainActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        switch (position) {

            case 0:
                // Cases guarded by AppUtils.isOnline show a Toast and start nothing when it returns false.
                // Cases 1–5, 7, 13–18, 20–25 and 28 have no such guard.
                if (util.AppUtils.isOnline(activity)) {
                    activity.startActivity(new Intent(activity, MainActivity_Viyapari.class));
                } else {
                    Toast.makeText(activity, "உங்கள் இணைய இணைப்பைச் சரிபார்த்து மீண்டும் முயற்சிக்கவும்...", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                activity.startActivity(new Intent(activity, Noti_Fragment.class));
                break;
            case 2:
                activity.startActivity(new Intent(activity, Beauty_Tips.class));
                break;
            case 3:
                // Cases 3–5 share LIst_for_category and differ only in the type extra, which is
                // the position plus six: position 3 sends "9", 4 sends "10", 5 sends "11".
                Intent mehendi = new Intent(activity, LIst_for_category.class);
                mehendi.putExtra("type", "9");
                activity.startActivity(mehendi);
                break;
            case 4:
                Intent kali = new Intent(activity, LIst_for_category.class);
                kali.putExtra("type", "10");
                activity.startActivity(kali);
                break;
            case 5:
                Intent dress = new Intent(activity, LIst_for_category.class);
                dress.putExtra("type", "11");
                activity.startActivity(dress);
                break;
            case 6:
                if (util.AppUtils.isOnline(activity)) {
                    activity.startActivity(new Intent(activity, Web_Activity.class));
                } else {
                    Toast.makeText(activity, "உங்கள் இணைய இணைப்பைச் சரிபார்த்து மீண்டும் முயற்சிக்கவும்...", Toast.LENGTH_SHORT).show();
                }
                break;
            case 7:
                // Delegates to MainActivity with argument 0; no connectivity check is made for
                // this entry.
                activity.showFeedbackDialog(0);
                break;
            case 8:
                if (util.AppUtils.isOnline(activity)) {
                    Intent j = new Intent(activity, Job_lib_JobsMainActivity.class);
                    // The job-screen extras are fixed strings; search_show is sent as an empty
                    // string, while the others are "yes", "1" or the toolbar title.
                    j.putExtra("filter", "yes");
                    j.putExtra("gender", "1");
                    j.putExtra("search_show", "");
                    j.putExtra("filter_show", "yes");
                    j.putExtra("toolbar_title_txt", "வேலைவாய்ப்புகள்");
                    j.putExtra("hide_edit", "yes");
                    j.putExtra("mandatory_location", "yes");
                    activity.startActivity(j);
                } else {
                    Toast.makeText(activity, "உங்கள் இணைய இணைப்பைச் சரிபார்த்து மீண்டும் முயற்சிக்கவும்...", Toast.LENGTH_SHORT).show();
                }
                break;
            case 9:
                if (util.AppUtils.isOnline(activity)) {
                    // When the stored mat_lang value is empty, choose_language runs instead; only
                    // a non-empty value reaches openMatrimony, called with four empty-string
                    // arguments.
                    if (activity.matSharedPreference.getString(activity, "mat_lang").equals("")) {
                        activity.choose_language();
                    } else {
                        activity.openMatrimony("", "", "", "");
                    }
                } else {
                    Toast.makeText(activity, "உங்கள் இணைய இணைப்பைச் சரிபார்த்து மீண்டும் முயற்சிக்கவும்...", Toast.LENGTH_SHORT).show();
                }
                break;
            case 10:
                if (util.AppUtils.isOnline(activity)) {
                    // insertValues runs before the splash screen is started, and only on the
                    // online path, so an offline tap skips it as well.
                    UseMe.insertValues(activity);
                    Intent b = new Intent(activity, DiyaActivitySplashScreen.class);
                    b.putExtra("activity_from", "home");
                    activity.startActivity(b);
                } else {
                    Toast.makeText(activity, "உங்கள் இணைய இணைப்பைச் சரிபார்த்து மீண்டும் முயற்சிக்கவும்...", Toast.LENGTH_SHORT).show();
                }
                break;
            case 11:
                if (util.AppUtils.isOnline(activity)) {
                    // Each write builds a fresh PrefStore(14, null); all four values and the
                    // language change are issued before startActivity, so they are set by the time
                    // MainProductView is launched.
                    new util.PrefStore(14, null).putString(activity, "color_code", "#ff8c00");//set your color
                    new util.PrefStore(14, null).putString(activity, "campaign", "MM");
                    new util.PrefStore(14, null).putString(activity, "OPEN_TO_PARENT_ACTIVITY", "brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity");
                    QuadeVikUtils.setLanguage(activity, "ta");
                    new util.PrefStore(14, null).putString(activity, "category_value", "16");
                    Intent i = new Intent(activity, MainProductView.class);
                    activity.startActivity(i);
                } else {
                    Toast.makeText(activity, "உங்கள் இணைய இணைப்பைச் சரிபார்த்து மீண்டும் முயற்சிக்கவும்...", Toast.LENGTH_SHORT).show();
                }
                break;
            case 12:
                if (util.AppUtils.isOnline(activity)) {
                    // The Intent is built from the application context rather than the activity,
                    // but startActivity is still called on the activity.
                    activity.startActivity(new Intent(activity.getApplicationContext(), BrinoriaBookStore_MainBookActivity.class));
                } else {
                    Toast.makeText(activity, "உங்கள் இணைய இணைப்பைச் சரிபார்த்து மீண்டும் முயற்சிக்கவும்...", Toast.LENGTH_SHORT).show();
                }
                break;
            case 13:
                // Cases 13–18 continue the category list with type equal to the position minus
                // one; for example, position 15 sends "14".
                Intent Navel = new Intent(activity, LIst_for_category.class);
                Navel.putExtra("type", "12");
                activity.startActivity(Navel);
                break;
            case 14:
                Intent rank = new Intent(activity, LIst_for_category.class);
                rank.putExtra("type", "13");
                activity.startActivity(rank);
                break;
            case 15:
                Intent Ear = new Intent(activity, LIst_for_category.class);
                Ear.putExtra("type", "14");
                activity.startActivity(Ear);
                break;
            case 16:
                Intent Finger = new Intent(activity, LIst_for_category.class);
                Finger.putExtra("type", "15");
                activity.startActivity(Finger);
                break;
            case 17:
                Intent photo = new Intent(activity, LIst_for_category.class);
                photo.putExtra("type", "16");
                activity.startActivity(photo);
                break;
            case 18:
                Intent henna = new Intent(activity, LIst_for_category.class);
                henna.putExtra("type", "17");
                activity.startActivity(henna);
                break;
            case 19:
                if (util.AppUtils.isOnline(activity)) {
                    Intent stories = new Intent(activity, Kathikal_katturaikal.class);
                    // Kathikal_katturaikal receives a fixed colour string as its color extra.
                    stories.putExtra("color", "#f15bd5");
                    activity.startActivity(stories);
                } else {
                    Toast.makeText(activity, "உங்கள் இணைய இணைப்பைச் சரிபார்த்து மீண்டும் முயற்சிக்கவும்...", Toast.LENGTH_SHORT).show();
                }
                break;
            case 20:
                Intent myIntenttools = new Intent(activity, Tools_activity.class);
                activity.startActivity(myIntenttools);
                break;
            case 21:
                activity.startActivity(new Intent(activity, HelpLine.class));
                break;
            case 22:
                // SubActivty is told which listing to show through the types1 extra, here "taxi".
                Intent myIntenttaxi = new Intent(activity, SubActivty.class);
                myIntenttaxi.putExtra("types1", "taxi");
                activity.startActivity(myIntenttaxi);
                break;
            case 23:
                // Cases 23 and 24 both open Address_showing and differ only in the type key they
                // pass.
                Intent hospital = new Intent(activity, Address_showing.class);
                hospital.putExtra("type", "hospital_address");
                activity.startActivity(hospital);
                break;
            case 24:
                Intent police = new Intent(activity, Address_showing.class);
                police.putExtra("type", "police_station");
                activity.startActivity(police);
                break;

            case 25:
                Intent myInten_do = new Intent(activity, kolangal_Activity.class);
                activity.startActivity(myInten_do);
                break;


            case 26:
                // downloadType and lastMessage are assigned before the branch, so they hold 2 and
                // an empty string whether the list opens directly or the dialog is shown.
                activity.downloadType = 2;
                activity.lastMessage = "";
                // Only the exact stored value "yes" counts as downloaded; any other value leads to
                // the online check and the confirmation dialog.
                if (activity.backPressPrefs.getStringPref(activity, "meganthi_download").equals("yes")) {
                    Intent mehendi1 = new Intent(activity, Listview_activity.class);
                    mehendi1.putExtra("type", "m");
                    activity.startActivity(mehendi1);
                } else {
                    if (util.AppUtils.isOnline(activity)) {
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                        builder.setMessage("மெகந்தி பகுதியை பயன்படுத்த ஒருமுறை மட்டும் 14 MB தரவிறக்கம் செய்யவேண்டும்.");
                        // This dialog passes 3 to the positive listener and 13 to the negative
                        // one, while the default branch passes 2 and 12. The directly opened list
                        // also differs: type "m" here, "b" there.
                        builder.setPositiveButton(Html.fromHtml("<font color='#000'>சரி்</font>"), new LanguageDialogListener(activity, 3));
                        builder.setNegativeButton(Html.fromHtml("<font color='#000'>இல்லை</font>"), new DialogDismissListener2(13));
                        builder.create().show();
                    } else {
                        // Unlike most cases, this path reports through AppUtils.showToast instead of a Toast,
                        // with the same message text.
                        util.AppUtils.showToast(activity, "உங்கள் இணைய இணைப்பைச் சரிபார்த்து மீண்டும் முயற்சிக்கவும்...");
                    }
                }
                break;
            case 27:
                if (util.AppUtils.isOnline(activity)) {
                    Intent myIntentkanoli = new Intent(activity, Odagam_Mimetec_Activity.class);
                    activity.startActivity(myIntentkanoli);
                } else {
                    Toast.makeText(activity, "உங்கள் இணைய இணைப்பைச் சரிபார்த்து மீண்டும் முயற்சிக்கவும்...", Toast.LENGTH_SHORT).show();
                }
                break;

            case 28:

                // openOrCreateDatabase opens Womens.db in the app's private storage and creates an
                // empty database file if none exists yet.
                SQLiteDatabase newDB = activity.openOrCreateDatabase("Womens.db", Context.MODE_PRIVATE, null);
                String cat_id = "";
                String cat_name = "";

                // The string concatenation produces the query text "select * from txt_table where
                // cat_id= 3", with the category fixed in code.
                Cursor resultSet = newDB.rawQuery("select * from txt_table where cat_id= " + 3, null);
                // moveToFirst returns false on an empty result, and the getCount check below keeps
                // column reads off a cursor with no row. When several rows match, only the first
                // is read.
                resultSet.moveToFirst();

                // When no row matches, cat_id and cat_name stay empty strings and
                // LIst_activit_content is still started with those empty extras.
                if (resultSet.getCount() != 0) {

                    cat_id = resultSet.getString(resultSet.getColumnIndexOrThrow("cat_id"));
                    cat_name = resultSet.getString(resultSet.getColumnIndexOrThrow("cat_name"));
                }
                // The cursor is closed before its database, and both are closed before the screen
                // starts, since the needed values already sit in local strings.
                resultSet.close();
                newDB.close();
                Intent Baths = new Intent(activity, LIst_activit_content.class);
                Baths.putExtra("type", cat_id);
                Baths.putExtra("cat_name", cat_name);
                activity.startActivity(Baths);
                break;

            // Reached for position 29 or any other unmatched value, including negatives. It
            // mirrors case 26 with downloadType 3, the blowse_download preference and list type
            // "b".
            default:
                activity.downloadType = 3;

                activity.lastMessage = "";
                // As in case 26, only the exact value "yes" opens the list directly; anything else
                // goes through the online check and the dialog.
                if (activity.backPressPrefs.getStringPref(activity, "blowse_download").equals("yes")) {
                    Intent blowse = new Intent(activity, Listview_activity.class);
                    blowse.putExtra("type", "b");
                    activity.startActivity(blowse);
                } else {
                    if (util.AppUtils.isOnline(activity)) {
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                        builder.setMessage("ப்ளவுஸ் டிசைன்ஸ் பகுதியை பயன்படுத்த ஒருமுறை மட்டும் 14 MB தரவிறக்கம் செய்யவேண்டும்.");
                        // The positive button gets a LanguageDialogListener built with this
                        // activity and code 2, and the negative button gets DialogDismissListener2
                        // with code 12.
                        builder.setPositiveButton(Html.fromHtml("<font color='#000'>சரி</font>"), new LanguageDialogListener(activity, 2));
                        builder.setNegativeButton(Html.fromHtml("<font color='#000'>இல்லை</font>"), new DialogDismissListener2(12));
                        builder.create().show();
                    } else {
                        // The offline path here reports through AppUtils.showToast, matching case
                        // 26 rather than the Toast.makeText calls used by the other guarded cases.
                        util.AppUtils.showToast(activity, "உங்கள் இணைய இணைப்பைச் சரிபார்த்து மீண்டும் முயற்சிக்கவும்...");
                    }
                }

                break;
        }
    }
}
