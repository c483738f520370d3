/*
 * Handles each click on the monthly rate report screen, and the action fixed at construction picks
 * the behaviour. Action 0 goes back. Action 1 prints a PDF after storage permission checks. Action
 * 2 checks the chosen date range and starts a background fetch. Action 3, or any other value,
 * opens the date picker after setting startFlag and endFlag so the date listener knows which field
 * to fill. The fetch path pairs a ReportHandler, bound to the looper of the thread running
 * onClick, with a ReportFetchThread that messages it when done.
 */
package app.marketrate.report;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import listeners.PayloadClickListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.market_rate.activity.Monthly_ratereport_Activity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * One instance per view; because action is fixed, the same class can serve several buttons on one
 * screen.
 */
public final class ReportClickListener implements View.OnClickListener {
    public final int action;
    public final Monthly_ratereport_Activity activity;

    public ReportClickListener(Monthly_ratereport_Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                activity.onBackPressed();
                return;
            }
            case 1: {
                // A visible textHeading is the only check that there is something to print;
                // otherwise only a toast is shown.
                if ((activity.textHeading.getVisibility() == View.VISIBLE)) {
                    // From API 23 storage access is a runtime permission; below that it is granted
                    // at install, so printPdf runs directly.
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            activity.printPdf();
                        } else {
                            final String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                            // The per_11 preference decides whether an explanation dialog comes
                            // first. At 0, the dialog's ok button, a PayloadClickListener with
                            // code 21, carries the permission array. Otherwise the system request
                            // with code 132 is made at once, and only if some permission is still
                            // missing.
                            if (activity.preferences.getIntPref(activity.getApplicationContext(), "per_11") == 0) {
                                Dialog dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
                                dialog.setContentView(R.layout.abovesix);
                                ((Button) dialog.findViewById(R.id.ok)).setOnClickListener(new PayloadClickListener(activity, dialog, permissions, 21));
                                dialog.show();
                                // The dialog is shown and then closed at once when the permission
                                // preference is 1, so in that state the user never sees it.
                                if (activity.preferences.getIntPref(activity.getApplicationContext(), "permission") == 1)
                                    dialog.dismiss();
                            } else {
                                if (!util.AppUtils.hasPermissions(activity.getApplicationContext(), permissions))
                                    ActivityCompat.requestPermissions(activity, permissions, 132);
                            }
                        }
                    } else {

                        activity.printPdf();
                    }

                } else {
                    Toast.makeText(activity, "முதலில் தகவல்களை பதிவிறக்கம் செய்க", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 2: {

                // With no connection nothing is checked; only a toast is shown.
                if (util.AppUtils.isOnline(activity)) {
                    // Cleared before each fetch because ReportFetchThread only fills reportTitle
                    // while it is empty.
                    activity.reportTitle = "";
                    if (util.StringHelpers.trimmedLengthOf(activity.endDate) != 0 && util.StringHelpers.trimmedLengthOf(activity.startDate) != 0) {
                        // Both fields are parsed as dd-MM-yyyy, the same pattern
                        // ReportDateListener writes into them.
                        DateFormat myFormat = new SimpleDateFormat("dd-MM-yyyy");
                        // days stays 0 if either text fails to parse, and that falls into the <= 0
                        // branch below.
                        long days = 0;
                        try {
                            String inputString1 = activity.endDate.getText().toString();
                            String inputString2 = activity.startDate.getText().toString();
                            Date date1 = myFormat.parse(inputString1);
                            Date date2 = myFormat.parse(inputString2);
                            long diff = date1.getTime() - date2.getTime();
                            // convert truncates toward zero, so 29 days and 23 hours counts as 29.
                            // A start and end 30 days apart give 30 and pass, 31 days apart are
                            // rejected, and an end on or before the start gives 0 or less.
                            days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                            System.out.println("new Version " + days);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // the report covers at most one month
                        if (((int) days > 30)) {
                            Toast.makeText(activity, "1 மாதத்திற்கான தேதியை தேர்வு செய்ய வேண்டும்", Toast.LENGTH_SHORT).show();
                        } else if (((int) days <= 0)) {
                            Toast.makeText(activity, "ஆரம்ப தேதியும் முடிவு தேதியும் சரியானதாக உள்ளிடவும்", Toast.LENGTH_SHORT).show();
                        } else {
                            if (util.StringHelpers.trimmedLengthOf(activity.endDate) != 0 && util.StringHelpers.trimmedLengthOf(activity.startDate) != 0) {
                                // The dialog is kept in the activity's progressDialog field, and
                                // setCancelable(false) stops the back key or an outside tap from
                                // closing it.
                                activity.progressDialog = new ProgressDialog(activity);
                                activity.progressDialog.setMessage("விலைப்பட்டியல் பதிவிறக்கம் செய்யப்படுகிறது...");
                                activity.progressDialog.setCancelable(false);
                                activity.progressDialog.show();
                                // Looper.myLooper() is the looper of the thread running onClick,
                                // so the handler's message is handled there. Action 1 on both the
                                // handler and the thread selects the month report path.
                                ReportHandler reportHandler = new ReportHandler(activity, Looper.myLooper(), 1);
                                new ReportFetchThread(activity, reportHandler, 1).start();
                            }
                        }

                    } else if (util.StringHelpers.trimmedLengthOf(activity.startDate) == 0) {
                        Toast.makeText(activity, "ஆரம்ப தேதியை உள்ளிடவும்", Toast.LENGTH_SHORT).show();
                    } else if (util.StringHelpers.trimmedLengthOf(activity.endDate) == 0) {
                        Toast.makeText(activity, "முடிவு தேதியை உள்ளிடவும்", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    util.AppUtils.showToast(activity, "உங்கள் இணைய இணைப்பைச் சரிபார்த்து மீண்டும் முயற்சிக்கவும்...");
                }
                return;
            }
            case 3: {
                // These flags tell ReportDateListener action 0 which text field to fill once a
                // date is picked.
                activity.startFlag = 1;
                activity.endFlag = 0;
                activity.showDatePicker();
                return;
            }
            // Any action other than 0 to 3 lands here and sets the flags the opposite way from
            // case 3.
            default: {
                activity.startFlag = 0;
                activity.endFlag = 1;
                activity.showDatePicker();

            }
        }
    }
}
