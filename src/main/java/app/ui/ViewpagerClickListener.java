/*
 * Handles the buttons of the Viewpager image screen, with one listener per button chosen by mode.
 * Mode 0 toggles the current item as a favorite in a table named by MainActivity.lastTitle. Mode 1
 * closes the screen, and modes 2 and 3 step forward and back while adjusting the arrow visibility.
 * Mode 4 shares the current image file and mode 5 shows it in a preview dialog. Any other mode
 * asks for storage permission on API 23 and later when it is missing. Images are webp files under
 * the app's MMO folder, named from imageNames.
 */
package app.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileDescriptor;

import brinoria.matrimony_lib.Fragments.ActionClickListener;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Viewpager;

import preview.ImageDialogBuilder;

public  final class ViewpagerClickListener implements View.OnClickListener {

    public  final int mode;
    public final Viewpager viewpager;

    public ViewpagerClickListener(Viewpager viewpager, int mode) {
        this.mode = mode;
        this.viewpager = viewpager;
    }

    @Override
    public void onClick(View v) {
        switch (mode){
            case 0: {
                // All three lists are indexed by the pager's current item, so they must run in
                // parallel and be at least as long as the page count.
                String fav_id = viewpager.favIds.get(viewpager.viewPager.getCurrentItem());
                String sub_cat_name = viewpager.subCatNames.get(viewpager.viewPager.getCurrentItem());
                String cat_id = viewpager.catIds.get(viewpager.viewPager.getCurrentItem());
                System.out.println("=====dddd fav_id : " + fav_id);
                // The table name is spliced into the SQL as a quoted identifier, because bind
                // parameters cannot name tables, while fav_id is bound. No matching row means add;
                // any match means remove.
                Cursor cursor__ = viewpager.db.rawQuery("select * from '" + MainActivity.lastTitle + "' where fav_id=?", new String[]{fav_id});
                if (cursor__.getCount() == 0) {
                    Toast.makeText(viewpager, "விருப்பமானவைகளில் சேர்க்கப்பட்டது", Toast.LENGTH_SHORT).show();
                    ContentValues cv = new ContentValues();
                    cv.put("fav_id", fav_id);
                    cv.put("sub_cat_name", sub_cat_name);
                    cv.put("cat_id", cat_id);
                    viewpager.db.insert(MainActivity.lastTitle, null, cv);
                } else {
                    Toast.makeText(viewpager, "விருப்பமானவைகளிலிருந்து நீக்கப்பட்டது", Toast.LENGTH_SHORT).show();

                    viewpager.db.execSQL("delete from '" + MainActivity.lastTitle + "' where fav_id=?", new Object[]{fav_id});

                }
                cursor__.close();

                viewpager.refreshFavorite();
                break;
            }
            case 1:{
                viewpager.finish();
                break;
            }
            case 2: {
                // position is read before setCurrentItem, so these checks describe the page being
                // left. For example, with 5 images at position 2, previous becomes visible, next
                // is left as it is, and the pager moves to item 3.
                if (viewpager.position != 0) {
                    viewpager.previousButton.setVisibility(View.VISIBLE);
                }

                if (viewpager.position == viewpager.imageNames.size() - 1) {
                    viewpager.nextButton.setVisibility(View.INVISIBLE);
                }

                viewpager.viewPager.setCurrentItem(viewpager.position + 1);
                break;
            }

            case 3: {
                // With 5 images at position 3, next becomes visible, previous is left unchanged,
                // and the pager moves to item 2.
                if (viewpager.position == 0) {
                    viewpager.previousButton.setVisibility(View.INVISIBLE);
                }
                if (viewpager.position != viewpager.imageNames.size() - 1) {
                    viewpager.nextButton.setVisibility(View.VISIBLE);
                }
                viewpager.viewPager.setCurrentItem(viewpager.position - 1);
                break;
            }
            case 4:{

                // An empty VmPolicy switches off StrictMode's VM checks for the whole process,
                // including the file URI exposure check.
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                final File myDir = new File(viewpager.getFilesDir(), "MMO");
                String mPath = myDir.getAbsolutePath() + "/" + viewpager.imageNames.get(viewpager.position) + ".webp";
                File f = new File(mPath);

                // When the file is missing, a toast names the image and the share block below is
                // skipped.
                if (f.exists()) {
                    Bitmap imgg = BitmapFactory.decodeFile(mPath);

                    Resources res = viewpager.getResources();
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(res, imgg);

                } else {
                    Toast.makeText(viewpager, "image not available" + viewpager.imageNames.get(viewpager.position), Toast.LENGTH_SHORT).show();

                }
                File file = new File(viewpager.getFilesDir(), "MMO/share/" + viewpager.imageNames.get(viewpager.position) + ".JPEG");
                if (!file.exists()) {
                    file.mkdirs();
                }
                try {

                    if (f.exists()) {

                        // The authority must match a FileProvider declared with the
                        // .imagepicker.provider suffix, and the path must lie under one of its
                        // roots, or getUriForFile throws and the catch only logs it.
                        Uri uri = FileProvider.getUriForFile(viewpager, viewpager.getPackageName() + ".imagepicker.provider", new File(mPath));
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        // The read grant lets the receiving app open the content URI without
                        // holding storage permission itself.
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "மகளிர் மட்டும் செயலி");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "இது போன்று பெண்களுக்கு தேவையான அனைத்து தகவல்களையும் கொண்ட  மாதிரி மகளிர் மட்டும் செயலியை இலவசமாக பதிவிறக்கம் செய்ய இங்கே கிளிக் செய்யுங்கள்." + "\n\n" + "https://app-link.example/download");
                        viewpager.startActivity(Intent.createChooser(shareIntent, "Share with"));

                    }

                } catch (Exception e) {
                    System.out.println("======ssss: " + e);
                    e.printStackTrace();
                }
                break;
            }
            case 5:{
                try {

                    File myDir = new File(viewpager.getFilesDir(), "MMO");
                    // Case 5 takes the name from the pager's current item, whereas case 4 uses the
                    // position field.
                    String mPath = myDir.getAbsolutePath() + "/" + viewpager.imageNames.get(viewpager.viewPager.getCurrentItem()) + ".webp";

                    Uri uri = Uri.fromFile(new File(mPath));
                    // A missing file or any open or decode failure lands in the catch, which only
                    // prints, so no dialog appears.
                    ParcelFileDescriptor parcelFileDescriptor = viewpager.getContentResolver().openFileDescriptor(uri, "r");
                    FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                    Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
                    parcelFileDescriptor.close();


                    ImageDialogBuilder imgdialog = new ImageDialogBuilder(viewpager);
                    imgdialog.scaleMode = 1;
                    imgdialog.show(image);
                } catch (Exception e) {
                    System.out.println("Error  " + e);
                }
                break;
            }

            default:{
                // Runtime permission checks exist only from API 23; on older versions nothing is
                // shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (viewpager.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                        Dialog dialog = new Dialog(viewpager, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
                        dialog.setContentView(R.layout.permission_dialog_layout);
                        dialog.setCancelable(false);
                        TextView permission_ok = (TextView) dialog.findViewById(R.id.permission_ok);
                        TextView txt = (TextView) dialog.findViewById(R.id.txt);

                        // A stored permission value of 2 switches the text to point the user at
                        // app settings; other values keep the layout's text.
                        if (viewpager.preferences.getInt(viewpager, "permission") == 2) {

                            txt.setText("Enable Storage Permission in App Settings to Save and View Files");
                        }
                        // setCancelable(false) stops the back key and outside taps from
                        // cancelling, but the key listener set after show dismisses the dialog on
                        // any key event.
                        permission_ok.setOnClickListener(new ActionClickListener(viewpager,dialog,17));

                        dialog.show();
                        dialog.setOnKeyListener(new DismissOnKeyListener());
                    }
                }
                break;
            }

        }

    }
}
