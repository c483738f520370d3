/*
 * Serves three dialog click roles, chosen by mode. Mode 0 records the tapped list item (0 or 1) in
 * the activity's languageChoice. Mode 1 saves that choice as "ta" or "en" under mat_lang and opens
 * the matrimony screen. Mode 2, or any other mode, starts the download and closes the dialog.
 */
package app.ui;

import android.content.DialogInterface;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity;

public final class LanguageDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public LanguageDialogListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 1:
                // Reads the value stored by an earlier mode 0 click; any value other than 0 or 1
                // leaves mat_lang unchanged, and the matrimony screen still opens.
                int i = activity.languageChoice;
                if (i == 0) {
                    activity.matSharedPreference.putString(activity, "mat_lang", "ta");
                } else if (i == 1) {
                    activity.matSharedPreference.putString(activity, "mat_lang", "en");
                }
                dialog.dismiss();
                activity.openMatrimony("", "", "", "");
                break;
            case 0:
                switch (which) {
                    case 0:
                        activity.languageChoice = 0;
                        break;
                    case 1:
                        activity.languageChoice = 1;
                        break;
                    default:
                        break;
                }
                break;
            case 2:
            default:
                activity.startDownload();
                dialog.dismiss();
                break;
        }
    }
}
