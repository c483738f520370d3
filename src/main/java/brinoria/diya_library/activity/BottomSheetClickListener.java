/*
 * Routes a tap inside a bottom sheet dialog to the screen that owns that sheet. The listener is
 * built with a kind and the AppDialog it acts on. onClick passes that same dialog and the tapped
 * view to one static handler per kind: 0 to DiyaMyAccount, 1 to Mat_Customer_Care, 2 to
 * Mat_Dashboard, 3 to Mat_Filter_profile, 4 to Mat_Matched_profile and 5 to Mat_See_profile. Any
 * other value closes the sheet in place.
 */
package brinoria.diya_library.activity;

import android.view.View;

import brinoria.matrimony_lib.Fragments.Mat_Customer_Care;
import brinoria.matrimony_lib.Fragments.Mat_Dashboard;
import brinoria.matrimony_lib.Fragments.Mat_Filter_profile;
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile;
import brinoria.matrimony_lib.Fragments.Mat_See_profile;

import dialog.AppDialog;
import notes.Note_Activity;

/**
 * Click listener for bottom sheet dialogs of several screens; {@code kind} selects which handler runs.
 */
public final class BottomSheetClickListener implements View.OnClickListener {
    public final int kind;

    /**
     * The same dialog instance is handed to every handler, so each handler closes exactly the
     * sheet this listener was attached to.
     */
    public final AppDialog bottomSheet;

    public BottomSheetClickListener(int kind, AppDialog appDialog) {
        this.kind = kind;
        this.bottomSheet = appDialog;
    }

    @Override
    public final void onClick(View v) {
        // The default label comes first, but Java tries every case label before it, so it runs
        // only for a kind outside 0 to 5. Each branch ends in break, so none falls through.
        switch (this.kind) {
            case 0: {
                DiyaMyAccount.onBottomSheetCloseClick(this.bottomSheet, v);
                break;
            }
            default: {
                int requestCode = Note_Activity.requestCode;
                f7.z_2.h(this.bottomSheet, "$bottomSheetDialog");
                // The default branch cancels the sheet itself instead of calling a screen handler.
                this.bottomSheet.cancel();
                break;
            }
            case 5: {
                Mat_See_profile.dismissDialog(this.bottomSheet, v);
                break;
            }
            case 4: {
                Mat_Matched_profile.dismissBottomSheet(this.bottomSheet, v);
                break;
            }
            case 3: {
                Mat_Filter_profile.dismissSortDialog(this.bottomSheet, v);
                break;
            }
            case 1: {
                Mat_Customer_Care.dismissBottomSheet(this.bottomSheet, v);
                break;
            }
            case 2: {
                Mat_Dashboard.onSheetCloseClick(this.bottomSheet, v);
                break;
            }
        }
    }
}
