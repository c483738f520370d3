/*
 * Handles three button actions of the Viewpager_vasagam text viewer, chosen by kind. Kind 0
 * toggles the current page's favourite row in the table named by MainActivity.lastTitle. Kind 1
 * asks for exit confirmation when an interstitial ad is ready and otherwise closes the viewer. Any
 * other kind shares the current page's text through a chooser. Each action finds the current page
 * through the viewer's imagePager.
 */
package app.ui;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.applovin.mediation.ads.MaxInterstitialAd;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Viewpager_vasagam;
import app.payment3.DismissDialogListener;
import app.text.LetterMapper;

public final class ViewerActionListener implements View.OnClickListener {
    public final Viewpager_vasagam viewer;
    public final int kind;

    public ViewerActionListener(Viewpager_vasagam viewer, int kind) {
        this.kind = kind;
        this.viewer = viewer;
    }

    @Override
    public final void onClick(View v) {
        int i = this.kind;
        switch (i) {
            case 0:
                // ids, categoryIds and subCategoryNames are indexed by the same page position, so
                // they must stay aligned with the pager's pages.
                String favId = (String) viewer.ids.get(viewer.imagePager.getCurrentItem());
                String categoryId = (String) viewer.categoryIds.get(viewer.imagePager.getCurrentItem());
                String subCategoryName = (String) viewer.subCategoryNames.get(viewer.imagePager.getCurrentItem());
                System.out.println("=====dddd fav_id : " + favId);
                Cursor favCursor = viewer.favDatabase.rawQuery("select * from '" + MainActivity.lastTitle + "' where fav_id=?", new String[]{String.valueOf(favId)});
                int favCount;
                try {
                    // The cursor is closed in finally, so it is released even if getCount throws.
                    // Only the row count is needed to decide the toggle.
                    favCount = favCursor.getCount();
                } finally {
                    favCursor.close();
                }
                // No row means the page is not yet a favourite, so a row is inserted with its id,
                // category id and subcategory name. Otherwise every row with that fav_id is
                // deleted.
                if (favCount == 0) {
                    Toast.makeText(viewer, "விருப்பமானவைகளில் சேர்க்கப்பட்டது", Toast.LENGTH_SHORT).show();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("fav_id", favId);
                    contentValues.put("sub_cat_name", subCategoryName);
                    contentValues.put("cat_id", categoryId);
                    viewer.favDatabase.insert(MainActivity.lastTitle, null, contentValues);
                } else {
                    Toast.makeText(viewer, "விருப்பமானவைகளிலிருந்து நீக்கப்பட்டது", Toast.LENGTH_SHORT).show();
                    SQLiteDatabase database = viewer.favDatabase;
                    database.execSQL("delete from '" + MainActivity.lastTitle + "' where fav_id=?", new Object[]{String.valueOf(favId)});
                }
                // The icon is refreshed after the database change so that it reflects the new
                // state.
                viewer.refreshFavIcon();
                return;
            case 1:
                MaxInterstitialAd maxInterstitialAd = viewer.interstitialAd;
                // Without a loaded and ready ad, the viewer closes at once and no dialog appears.
                if (maxInterstitialAd == null || !maxInterstitialAd.isReady()) {
                    viewer.finish();
                    return;
                }
                Dialog dialog = new Dialog(viewer, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.ad_exit_confirm);
                // Touches outside the dialog do not close it.
                dialog.setCanceledOnTouchOutside(false);
                Button yesButton = (Button) dialog.findViewById(R.id.btn_yes);
                Button noButton = (Button) dialog.findViewById(R.id.btn_no);
                AppCompatTextView appCompatTextView = (AppCompatTextView) dialog.findViewById(R.id.editText1);
                yesButton.setText("ஆம்");
                noButton.setText("இல்லை");
                dialog.show();
                // The yes button goes to AdDialogClickListener, which dismisses the dialog and
                // shows the ad.
                yesButton.setOnClickListener(new AdDialogClickListener(viewer, dialog, 1));
                noButton.setOnClickListener(new DismissDialogListener(dialog, 6));
                return;
            default:
                // The page's HTML is converted to plain text by Html.fromHtml and then passed
                // through LetterMapper.mapLetters before it is placed in the message body.
                String mapLetters = LetterMapper.mapLetters(Html.fromHtml((String) viewer.descriptions.get(viewer.imagePager.getCurrentItem())).toString());
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The plain-text type lets any app that accepts text/plain receive the share, and
                // createChooser shows the app picker.
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "மகளிர் மட்டும் செயலி");
                intent.putExtra(Intent.EXTRA_TEXT, "தென்றல் மகளிர் மட்டும் செயலி வழியாக பகிரப்பட்டது. இலவசமாக பதிவிறக்கம் செய்ய இங்கே கிளிக் செய்யுங்கள். \n\nhttps://share.example/app\n\n" + mapLetters + "\n\nஇது போன்று பெண்களுக்கு தேவையான அனைத்து தகவல்களையும் கொண்ட  தென்றல் மகளிர் மட்டும் செயலியை இலவசமாக பதிவிறக்கம் செய்ய இங்கே கிளிக் செய்யுங்கள்.\n\nhttps://share.example/app");
                viewer.startActivity(Intent.createChooser(intent, "Share via"));
                return;
        }
    }
}
