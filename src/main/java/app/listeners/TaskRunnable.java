package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.y0_2;

import com.google.android.gms.common.api.internal.a0_2;
import com.google.android.material.textfield.TextInputLayout;

import flags.FlagState;

import app.ui.ActivityHandler;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import messaging.IntentTask;

import net.one97.paytm.nativesdk.directpages.NativePlusPayActivity;
import net.one97.paytm.nativesdk.directpages.OtpEditText;

import brinoria.diya_library.activity.DiyaActivitySplashScreen;
import brinoria.diya_library.activity.DiyaMyWishList;
import brinoria.diya_library.activity.DiyaPrivacyPolicy;
import brinoria.diya_library.activity.DiyaPrivacyPolicy$onCreate$2;
import brinoria.matrimony_lib.Fragments.Mat_Blocked_full_view_fragment;
import brinoria.matrimony_lib.Fragments.Mat_Blocked_profile;
import brinoria.matrimony_lib.Fragments.Mat_Blocked_profile$insilation$1;
import brinoria.matrimony_lib.Fragments.Mat_Customer_Care;
import brinoria.matrimony_lib.Fragments.Mat_Dontshow_full_view_fragment;
import brinoria.matrimony_lib.Fragments.Mat_Dontshow_profile;
import brinoria.matrimony_lib.Fragments.Mat_Dontshow_profile$insilation$1;
import brinoria.matrimony_lib.Fragments.Mat_Filter_full_view_fragment;
import brinoria.matrimony_lib.Fragments.Mat_Filter_profile;
import brinoria.matrimony_lib.Fragments.Mat_Filter_profile$insilation$1;
import brinoria.matrimony_lib.Fragments.Mat_Match_full_view_fragment;
import brinoria.matrimony_lib.Fragments.Mat_Other_Service;
import brinoria.matrimony_lib.Fragments.Mat_Other_Service$insilation$1;
import brinoria.matrimony_lib.Fragments.Mat_See_full_view_fragment;
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment;
import brinoria.matrimony_lib.Fragments.Mat_Step_four_fragment$upload$handler$1;
import brinoria.matrimony_lib.Fragments.Mat_Step_one_fragment;
import brinoria.matrimony_lib.Fragments.Mat_Step_one_fragment$upload$handler$1;
import brinoria.matrimony_lib.Fragments.Mat_Step_three_fragment;
import brinoria.matrimony_lib.Fragments.Mat_Step_three_fragment$upload$handler$1;
import brinoria.matrimony_lib.Fragments.Mat_Step_two_fragment;
import brinoria.matrimony_lib.Fragments.Mat_Step_two_fragment$upload$handler$1;
import brinoria.pdf.store.library.MainProductView;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Listview_activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity;

import payres.ResourceIds;
import payres.ResourceStrings;

import runtime.Intrinsics;

import app.payment3.CategoryProductFragment;
import app.payment3.ProductViewHandler;

import app.quadevik.QuadeVikUtils;

import tasks.TaskHandle;

import work.WorkTask;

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
                ((AnimatedIconDelegate) target).animateIcon(true);
                break;
            case 1:
                DropdownMenuHelper helper = (DropdownMenuHelper) target;
                // Brings the checked state and popupShowing in line with whether the popup is
                // actually showing now.
                boolean open = helper.dropdownView.isPopupShowing();
                helper.setChecked(open);
                helper.popupShowing = open;
                break;
            case 2:
                ((TextInputLayout) target).d.requestLayout();
                break;
            case 3:
                FlagState state = (FlagState) target;
                // Clears active only when both active and blocked are set. In every other case
                // active keeps its value.
                state.active = !(state.active && state.blocked) && state.active;
                break;
            case 4:
                TaskHandle handle = (TaskHandle) target;
                handle.stop(false);
                break;
            case 5:
                a0_2 a = (a0_2) target;
                // Holds the deque's lock while joining its strings and committing synchronously.
                // Each element is followed by the separator, the last included, so "x","y" with
                // "," gives "x,y,".
                synchronized ((ArrayDeque) a.m) {
                    SharedPreferences.Editor editor = ((SharedPreferences) a.b).edit();
                    String key = (String) a.c;
                    StringBuilder builder = new StringBuilder();
                    for (String s : (ArrayDeque<String>) a.m) {
                        builder.append(s);
                        builder.append((String) a.d);
                    }
                    editor.putString(key, builder.toString()).commit();
                }
                break;
            case 6:
                IntentTask d0 = (IntentTask) target;
                // Completes the result with null so waiters are released. trySetResult has no
                // effect if the task already completed.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + d0.intent.getAction() + " finishing.");
                d0.result.trySetResult(null);
                break;
            case 7:
                ((WorkTask) target).complete(true);
                break;
            case 8:
                NativePlusPayActivity payActivity = (NativePlusPayActivity) target;
                int c = NativePlusPayActivity.v;
                Intrinsics.checkParameter(payActivity, "this$0");
                CharSequence et = ((OtpEditText) payActivity.t(ResourceIds.otpEditText)).getText();
                Intrinsics.checkNotNull(et);
                // Empty input shows the empty-OTP error and any other text shows the invalid-OTP
                // message. The message view is made visible either way.
                if (et.length() == 0) {
                    ((TextView) payActivity.t(ResourceIds.tvInvalidOtpText)).setText(payActivity.getString(ResourceStrings.empty_otp_error));
                } else {
                    ((TextView) payActivity.t(ResourceIds.tvInvalidOtpText)).setText(payActivity.getString(ResourceStrings.paytm_invalid_otp));
                }
                ((TextView) payActivity.t(ResourceIds.tvInvalidOtpText)).setVisibility(View.VISIBLE);
                break;
            case 9:
                DiyaActivitySplashScreen.openMainPage((DiyaActivitySplashScreen) target);
                break;
            case 10:
                DiyaMyWishList.RecyclerViewAdapter.reloadList((DiyaMyWishList) target);
                break;
            case 11:
                DiyaPrivacyPolicy$onCreate$2.showLoading((DiyaPrivacyPolicy) target);
                break;
            case 12:
                Mat_Blocked_full_view_fragment.reloadOnMenuVisible((Mat_Blocked_full_view_fragment) target);
                break;
            case 13:
                Mat_Blocked_profile$insilation$1.loadMore((Mat_Blocked_profile) target);
                break;
            case 14:
                Mat_Customer_Care.reloadInsilation((Mat_Customer_Care) target);
                break;
            case 15:
                Mat_Dontshow_full_view_fragment.reloadContent((Mat_Dontshow_full_view_fragment) target);
                break;
            case 16:
                Mat_Dontshow_profile$insilation$1.runLoadMore((Mat_Dontshow_profile) target);
                break;
            case 17:
                Mat_Filter_full_view_fragment.reloadContent((Mat_Filter_full_view_fragment) target);
                break;
            case 18:
                Mat_Filter_profile$insilation$1.invokeLoadMore((Mat_Filter_profile) target);
                break;
            case 19:
                Mat_Match_full_view_fragment.onSetMenuVisibility((Mat_Match_full_view_fragment) target);
                break;
            case 20:
                Mat_Other_Service$insilation$1.callLoadMore((Mat_Other_Service) target);
                break;
            case 21:
                Mat_See_full_view_fragment.postMenuVisibilityRefresh((Mat_See_full_view_fragment) target);
                break;
            case 22:
                Mat_Step_four_fragment$upload$handler$1.runHandleMessage((Mat_Step_four_fragment) target);
                break;
            case 23:
                Mat_Step_one_fragment$upload$handler$1.processUploadResult((Mat_Step_one_fragment) target);
                break;
            case 24:
                Mat_Step_three_fragment$upload$handler$1.processUploadResult((Mat_Step_three_fragment) target);
                break;
            case 25:
                Mat_Step_two_fragment$upload$handler$1.processUploadResult((Mat_Step_two_fragment) target);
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
                if (pvh_.productView.prefs.e(pvh_.productView, "purchased_book").equals("")) {
                    pvh_.productView.prefs.o(pvh_.productView, "purchased_book", pvh_.productView.prefs.e(pvh_.productView, "PDR_STORE_BUY_product_id"));
                } else {
                    pvh_.productView.prefs.o(pvh_.productView, "purchased_book", pvh_.productView.prefs.e(pvh_.productView, "purchased_book") + "," +
                            pvh_.productView.prefs.e(pvh_.productView, "PDR_STORE_BUY_product_id"));
                }
                pvh_.productView.prefs.e(pvh_.productView, "purchased_book").split(",");

                y0_2 adapter1 = CategoryProductFragment.adapter;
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
                Toast.makeText(pvh.productView, "Your transaction is failure... Please try again", Toast.LENGTH_SHORT).show();

                break;
            case 28:
                ActivityHandler ah = (ActivityHandler) target;
                MainActivity.dataPrefs.putIntPref(ah.activity, "fcm_update", com.bumptech.glide.d_2.N(ah.activity));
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
                        ZipInputStream zis = new ZipInputStream(new BufferedInputStream(fis));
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
                            FileOutputStream fileOutputStream = new FileOutputStream(outFile);
                            // Each chunk passes through fout, which is reset after every write so
                            // no bytes are written twice.
                            while ((count = zis.read(buffer)) != -1) {
                                fout.write(buffer, 0, count);
                                fileOutputStream.write(fout.toByteArray());
                                fout.reset();
                            }
                            fileOutputStream.close();
                            zis.closeEntry();
                        }
                        zis.close();
                        File file = new File(destinationFolder + "newfile.zip");
                        boolean deleted = file.delete();
                    } catch (IOException e) {
                        e.printStackTrace();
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
