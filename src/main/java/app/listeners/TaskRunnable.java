package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import app.ui.ActivityHandler;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import brinoria.matrimony_lib.Fragments.Mat_Filter_full_view_fragment;
import brinoria.matrimony_lib.Fragments.Mat_Match_full_view_fragment;
import brinoria.pdf.store.library.MainProductView;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Listview_activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity;

import app.jalvovio.ProductPdfAdapter;
import app.payment3.CategoryProductFragment;
import app.payment3.ProductViewHandler;

import app.quadevik.QuadeVikUtils;

/**
 * One Runnable shared by many posted tasks. The type selects the branch, and target must be of the
 * class that branch casts to, or run throws ClassCastException. Any type above 28 takes the
 * default branch.
 */
public final class TaskRunnable implements Runnable {
    public final Object target;
    public final int type;

    public TaskRunnable(Object o, int type_) {
        type = type_;
        target = o;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                // not created: no TaskRunnable with type 0 (AnimatedIconDelegate.animateIcon)
                break;
            case 1:
                // not created: no TaskRunnable with type 1 (DropdownMenuHelper popup state sync)
                break;
            case 2:
                // not created: no TaskRunnable with type 2 (TextInputLayout relayout)
                break;
            case 3:
                // not created: no TaskRunnable with type 3 (FlagState active/blocked reset)
                break;
            case 4:
                // not created: no TaskRunnable with type 4 (TaskHandle.stop)
                break;
            case 5:
                // not created: no TaskRunnable with type 5 (a0_2 SharedPreferences deque commit)
                break;
            case 6:
                // not created: no TaskRunnable with type 6 (FirebaseMessaging IntentTask timeout)
                break;
            case 7:
                // not created: no TaskRunnable with type 7 (WorkTask.complete)
                break;
            case 8:
                // not created: no TaskRunnable with type 8 (NativePlusPayActivity invalid-OTP message)
                break;
            case 9:
                // not created: no TaskRunnable with type 9 (DiyaActivitySplashScreen.openMainPage)
                break;
            case 10:
                // not created: no TaskRunnable with type 10 (DiyaMyWishList reload)
                break;
            case 11:
                // not created: no TaskRunnable with type 11 (DiyaPrivacyPolicy loading)
                break;
            case 12:
                // not created: no TaskRunnable with type 12 (Mat_Blocked_full_view_fragment posts first_load inline)
                break;
            case 13:
                // not created: no TaskRunnable with type 13 (Mat_Blocked_profile load more)
                break;
            case 14:
                // not created: no TaskRunnable with type 14 (Mat_Customer_Care reload)
                break;
            case 15:
                // not created: no TaskRunnable with type 15 (Mat_Dontshow_full_view_fragment posts first_load inline)
                break;
            case 16:
                // not created: no TaskRunnable with type 16 (Mat_Dontshow_profile load more)
                break;
            case 17:
                // Mat_Filter_full_view_fragment.setMenuVisibility posts this when the page becomes visible.
                ((Mat_Filter_full_view_fragment) target).first_load();
                break;
            case 18:
                // not created: no TaskRunnable with type 18 (Mat_Filter_profile load more)
                break;
            case 19:
                // Mat_Match_full_view_fragment.setMenuVisibility posts this when the page becomes visible.
                ((Mat_Match_full_view_fragment) target).first_load();
                break;
            case 20:
                // not created: no TaskRunnable with type 20 (Mat_Other_Service load more)
                break;
            case 21:
                // not created: no TaskRunnable with type 21 (Mat_See_full_view_fragment posts first_load inline)
                break;
            case 22:
                // not created: no TaskRunnable with type 22 (Mat_Step_four_fragment upload handler)
                break;
            case 23:
                // not created: no TaskRunnable with type 23 (Mat_Step_one_fragment upload handler)
                break;
            case 24:
                // not created: no TaskRunnable with type 24 (Mat_Step_three_fragment upload handler)
                break;
            case 25:
                // not created: no TaskRunnable with type 25 (Mat_Step_two_fragment upload handler)
                break;
            case 26:
                ProductViewHandler pvh_ = (ProductViewHandler) target;
                System.out.println("onPostExecute success");
                try {
                    // Any exception from dismissing is logged and ignored, so the purchase is
                    // still recorded below.
                    QuadeVikUtils.progressDialog.dismiss();
                } catch (
                        Exception e) {
                    e.printStackTrace();
                }

                if (MainProductView.dialog != null) {
                    if (MainProductView.dialog.isShowing()) {
                        MainProductView.dialog.dismiss();
                    }
                }

                // Appends the bought product id to a comma-separated list: an empty value becomes
                // "a", and "a" becomes "a,b".
                if (pvh_.view.prefs.getString(pvh_.view, "purchased_book").equals("")) {
                    pvh_.view.prefs.putString(pvh_.view, "purchased_book", pvh_.view.prefs.getString(pvh_.view, "PDR_STORE_BUY_product_id"));
                } else {
                    pvh_.view.prefs.putString(pvh_.view, "purchased_book", pvh_.view.prefs.getString(pvh_.view, "purchased_book") + "," +
                            pvh_.view.prefs.getString(pvh_.view, "PDR_STORE_BUY_product_id"));
                }
                pvh_.view.prefs.getString(pvh_.view, "purchased_book").split(",");

                ProductPdfAdapter adapter1 = CategoryProductFragment.adapter;
                if (adapter1 != null) {
                    // Refreshes the shared product list so the new purchase shows.
                    adapter1.notifyDataSetChanged();
                }
                break;
            case 27:
                ProductViewHandler pvh = (ProductViewHandler) target;
                System.out.println("onPostExecute");
                try {
                    QuadeVikUtils.progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(pvh.view, "Your transaction is failure... Please try again", Toast.LENGTH_SHORT).show();

                break;
            case 28:
                ActivityHandler ah = (ActivityHandler) target;
                MainActivity.dataPrefs.putIntPref(ah.activity, "fcm_update", util.AppUtils.versionCode(ah.activity));
                break;
            default:
                MainActivity main7 = ((ActivityHandler) target).activity;
                // Extraction runs only while isDialogShown is false. Otherwise the progress dialog
                // is closed and an error toast is shown.
                if (!main7.isDialogShown) {
                    try {
                        // Entries are written into files/MMO/, next to newfile.zip, and the
                        // archive is deleted afterwards.
                        String destinationFolder = new File(main7.getFilesDir(), "MMO").getAbsolutePath() + "/";
                        String zipFile = destinationFolder + "newfile.zip";
                        FileInputStream fis = new FileInputStream(zipFile);
                        try (ZipInputStream zis = new ZipInputStream(new BufferedInputStream(fis))) {
                        File destinationDir = new File(destinationFolder);
                        ZipEntry ze;
                        while ((ze = zis.getNextEntry()) != null) {
                            ByteArrayOutputStream fout = new ByteArrayOutputStream();
                            byte[] buffer = new byte[1024];
                            int count;
                            String fileName = ze.getName();
                            File outFile = new File(destinationFolder + fileName);
                            // Skip entries whose path leads outside the target folder
                            if (!outFile.getCanonicalPath().startsWith(destinationDir.getCanonicalPath() + File.separator)) {
                                zis.closeEntry();
                                continue;
                            }
                            try (FileOutputStream fileOutputStream = new FileOutputStream(outFile)) {
                            // Each chunk passes through fout, which is reset after every write so
                            // no bytes are written twice.
                            while ((count = zis.read(buffer)) != -1) {
                                fout.write(buffer, 0, count);
                                fileOutputStream.write(fout.toByteArray());
                                fout.reset();
                            }
                            fileOutputStream.close();
                            }
                            zis.closeEntry();
                        }
                        zis.close();
                        }
                        File file = new File(destinationFolder + "newfile.zip");
                        boolean deleted = file.delete();
                    } catch (IOException e) {
                        e.printStackTrace();
                        main7.progressDialog.dismiss();
                        Toast.makeText(main7, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // downloadType values 1, 2 and 3 map to these flags and to the type extras
                    // "k", "m" and "b". Any other value sets no flag and starts the list without a
                    // type.
                    if (main7.downloadType == 1) {
                        main7.backPressPrefs.putStringPref(main7, "kolam_download", "yes");
                    } else if (main7.downloadType == 2) {
                        main7.backPressPrefs.putStringPref(main7, "meganthi_download", "yes");
                    } else if (main7.downloadType == 3) {
                        main7.backPressPrefs.putStringPref(main7, "blowse_download", "yes");
                    }

                    main7.progressDialog.dismiss();

                    Intent intent = new Intent(main7, Listview_activity.class);
                    if (main7.downloadType == 1) {
                        intent.putExtra("type", "k");
                    } else if (main7.downloadType == 2) {
                        intent.putExtra("type", "m");
                    } else if (main7.downloadType == 3) {
                        intent.putExtra("type", "b");
                    }
                    main7.startActivity(intent);
                } else {
                    main7.progressDialog.dismiss();
                    Toast.makeText(main7, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                }
        }
    }
}
