package app.budget;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import bb.b2_2;
import bb.q2_2;
import bb.x1;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

import va.b_2;
import va.f_2;
import va.g_2;
import va.j_2;
import va.o_2;
import va.p_2;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class BudgetSummaryFragment extends Fragment {
    public static SQLiteDatabase db;
    public static File csvFile;
    public static File pdfDir;
    public static String totalBudget, currencyType;

    public final ArrayList<String> labels = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();
    public final ArrayList<String> ranges = new ArrayList<>();
    public final ArrayList<Integer> ids = new ArrayList<>();
    public static Cursor summaryCursor;
    public static Cursor detailCursor;
    public String startDay, startMonth, startYear, endDay, endMonth, endYear, selectedTitle;
    public static String reportSubtitle, budgetTitle, budgetId;
    public static DecimalFormat amountFormat;
    public static File reportFile;
    public LinearLayout contentLayout, mainLayout, titleLayout;
    public CardView emptyCard;
    public TableLayout summaryTable, dataTable;
    public static int rowCount;
    public String startDate, endDate, selectedRange;

    public static int selectedIndex;
    public SharedPreferences prefs;
    public Spinner budgetSpinner;
    public TextView titleView;
    public TintedArrayAdapter budgetAdapter;

    /**
     * summaryCursor, detailCursor, amountFormat and currencyType must be set before this is
     * called. Each call overwrites MyBackUp.csv at the external storage root.
     */
    public static void exportCsv(Context context) {
        try {
            File root = Environment.getExternalStorageDirectory();
            csvFile = new File(root, "MyBackUp.csv");
            FileWriter fw = new FileWriter(csvFile);
            BufferedWriter writer = new BufferedWriter(fw);
            if (summaryCursor.getCount() > 0) {
                summaryCursor.moveToFirst();
                // The header reads S.no, Type, Budget Amount, Actual Amount, Status. Only Status
                // is written without a trailing comma.
                for (int x = 0; x < 5; x++) {
                    if (x == 4) {
                        writer.write("Status");
                    } else {
                        if (x == 0) {
                            writer.write("S.no" + ",");
                        } else if (x == 1) {
                            writer.write("Type" + ",");
                        } else if (x == 2) {
                            writer.write("Budget Amount" + currencyType + ",");
                        } else if (x == 3) {
                            writer.write("Actual Amount" + currencyType + ",");
                        } else if (x == 4) {
                            writer.write("Balance" + currencyType + ",");
                        } else {
                            writer.write(summaryCursor.getColumnName(x) + ",");
                        }
                    }
                }
                writer.newLine();
                int a;
                int b = 0, c = 0;
                // c is reset to 0 at the end of each row, together with the advance of a.
                for (a = 0; a < summaryCursor.getCount(); a++, c = 0) {
                    summaryCursor.moveToPosition(a);
                    writer.write((a + 1) + ",");
                    writer.write(summaryCursor.getString(summaryCursor.getColumnIndexOrThrow("btype")) + ",");
                    String s1;
                    s1 = amountFormat.format(summaryCursor.getDouble(summaryCursor.getColumnIndexOrThrow("sum(amount)")));
                    writer.write(s1 + ",");
                    String s2 = "0";
                    // Every detail row is written as its own column, and s2 keeps only the last
                    // row's value for the balance. With no detail rows, s2 stays "0".
                    if (detailCursor.getCount() != 0) {
                        for (int a2 = 0; a2 < detailCursor.getCount(); a2++) {
                            detailCursor.moveToPosition(a2);
                            s2 = amountFormat.format(detailCursor.getDouble(detailCursor.getColumnIndexOrThrow("sum(amount)")));
                            writer.write(s2 + ",");
                        }
                    } else {
                        writer.write("---,");
                    }
                    // Integer.parseInt accepts only whole-number strings. amountFormat writes
                    // 1500.0 as "1500", but a value such as 12.5 throws NumberFormatException,
                    // which the catch below handles.
                    b = Integer.parseInt(s1);
                    c = Integer.parseInt(s2);


                    writer.write((b - c) + ",");

                    // Order matters: Nil must come before Less, because any row with c == 0 and b
                    // > 0 would also satisfy b > c. For example, b=500, c=0 gives Nil, and b=500,
                    // c=200 gives Less with balance 300.
                    if (b == c) {
                        writer.write("Equal");
                    } else if (b < c) {
                        writer.write("Exceeds");
                    } else if (c == 0 && b > c) {
                        writer.write("Nil");
                    } else if (b > c) {
                        writer.write("Less");
                    } else {
                        writer.write("---");
                    }
                    writer.newLine();
                }
                writer.flush();
                // With an empty summaryCursor the file is still created, because FileWriter
                // truncates it, but it stays empty and no toast is shown.
                Toast.makeText(context, "Exported Successfully.", 0).show();
            }
        } catch (Exception sqlEx) {
            // The shared static db is closed here, and the error toast appears only when db was
            // open.
            if (db.isOpen()) {
                db.close();
                Toast.makeText(context, "" + sqlEx.getMessage().toString(), 0).show();
            }
        }
    }

    /**
     * This relies on the same static state as exportCsv, plus totalBudget. The report is rebuilt
     * and replaces viewsummary_report.pdf under /Pdf on external storage.
     */
    public static void exportPdfReport() {
        f_2 document = new f_2();

        b_2 colorRed = new b_2(Color.parseColor("#FF0000"));
        j_2 fontRed = new j_2(3, 14, 1, colorRed);

        b_2 colorGreen = new b_2(Color.parseColor("#116212"));
        j_2 fontGreen = new j_2(3, 14, 1, colorGreen);

        b_2 colorPink = new b_2(Color.parseColor("#F204C6"));
        j_2 fontPink = new j_2(3, 14, 1, colorPink);

        b_2 colorCrim = new b_2(Color.parseColor("#c91b42"));
        j_2 fontCrim = new j_2(3, 14, 1, colorCrim);

        b_2 colorPurple = new b_2(Color.parseColor("#740995"));
        j_2 fontPurple = new j_2(3, 14, 1, colorPurple);

        b_2 colorOrange = new b_2(Color.parseColor("#F9760A"));
        j_2 fontOrange = new j_2(3, 14, 1, colorOrange);

        b_2 colorRedbody = new b_2(Color.parseColor("#FF0000"));
        j_2 fontRedbody = new j_2(3, 12, 0, colorRedbody);

        b_2 colorGreenbody = new b_2(Color.parseColor("#116212"));
        j_2 fontGreenbody = new j_2(3, 12, 0, colorGreenbody);

        b_2 colorPinkbody = new b_2(Color.parseColor("#F204C6"));
        j_2 fontPinkbody = new j_2(3, 12, 0, colorPinkbody);

        b_2 colorCrimbody = new b_2(Color.parseColor("#c91b42"));
        j_2 fontCrimbody = new j_2(3, 12, 0, colorCrimbody);

        b_2 colorOrangebody = new b_2(Color.parseColor("#F9760A"));
        j_2 fontOrangebody = new j_2(3, 12, 0, colorOrangebody);

        b_2 colorBluebody = new b_2(Color.parseColor("#136ae4"));
        j_2 fontBluebody = new j_2(3, 16, 1, colorBluebody);

        b_2 colortotal = new b_2(Color.parseColor("#116212"));
        j_2 fonttotal = new j_2(3, 17, 1, colortotal);
        x1 cell;
        // 18 columns; each cell's U is the number of columns it spans
        b2_2 table = new b2_2(18);

        table.n.I.g = 0;

        // Spans 2+4+3+3+3+3 add up to the 18 table columns, so these six cells fill exactly one
        // header row.
        p_2 chunk5 = new p_2("S.no.", fontRed, 0);
        cell = new x1(chunk5);
        cell.U = 2;
        table.b(cell);

        p_2 chunk7 = new p_2("Type", fontGreen, 0);
        cell = new x1(chunk7);
        cell.U = 4;
        table.b(cell);

        p_2 catte = new p_2("Budget Amount", fontPink, 0);
        cell = new x1(catte);
        cell.U = 3;
        table.b(cell);

        p_2 chunk2 = new p_2("Actual Amount" + currencyType, fontCrim, 0);
        cell = new x1(chunk2);
        cell.U = 3;
        table.b(cell);

        p_2 chunk = new p_2("Balance" + currencyType, fontPurple, 0);
        cell = new x1(chunk);
        cell.U = 3;
        table.b(cell);

        p_2 chunk6 = new p_2("Status", fontOrange, 0);
        cell = new x1(chunk6);
        cell.U = 3;
        table.b(cell);

        table.r = 1;

        if (summaryCursor.getCount() != 0) {
            int totalActual = 0;
            for (int a = 0; a < summaryCursor.getCount(); a++) {
                summaryCursor.moveToPosition(a);
                p_2 chunk1 = new p_2("" + (a + 1), fontRedbody, 0);
                cell = new x1(chunk1);
                cell.U = 2;
                cell.I.g = 1;
                // Even and odd rows alternate background colours, and every cell in the row uses
                // the same parity test.
                if (a % 2 == 0) {
                    cell.n = new b_2(Color.parseColor("#AAF4F7"));
                } else {
                    cell.n = new b_2(Color.parseColor("#D7D8F4"));
                }
                table.b(cell);

                String bType = summaryCursor.getString(summaryCursor.getColumnIndexOrThrow("btype"));
                p_2 chunkq = new p_2(bType, fontGreenbody, 0);
                cell = new x1(chunkq);
                cell.U = 4;
                if (a % 2 == 0) {
                    cell.n = new b_2(Color.parseColor("#AAF4F7"));
                } else {
                    cell.n = new b_2(Color.parseColor("#D7D8F4"));
                }
                table.b(cell);

                String totBudget = amountFormat.format(summaryCursor.getDouble(summaryCursor.getColumnIndexOrThrow("sum(amount)")));
                p_2 chunk4 = new p_2(totBudget, fontPinkbody, 0);
                cell = new x1(chunk4);
                cell.I.g = 2;
                cell.U = 3;
                if (a % 2 == 0) {
                    cell.n = new b_2(Color.parseColor("#AAF4F7"));
                } else {
                    cell.n = new b_2(Color.parseColor("#D7D8F4"));
                }
                table.b(cell);
                String budget = "0";
                // Only the cell built for the last detail row survives the loop, and budget ends
                // with that row's value. With no detail rows, budget stays "0" and the cell shows
                // "---".
                if (detailCursor.getCount() != 0) {
                    for (int a2 = 0; a2 < detailCursor.getCount(); a2++) {
                        detailCursor.moveToPosition(a2);
                        budget = amountFormat.format(detailCursor.getDouble(detailCursor.getColumnIndexOrThrow("sum(amount)")));
                        p_2 chunk3 = new p_2("" + budget, fontCrimbody, 0);
                        cell = new x1(chunk3);
                    }
                } else {
                    p_2 chunk3 = new p_2("" + "---", fontCrim, 0);
                    cell = new x1(chunk3);
                }
                cell.U = 3;
                cell.I.g = 2;
                if (a % 2 == 0) {
                    cell.n = new b_2(Color.parseColor("#AAF4F7"));
                } else {
                    cell.n = new b_2(Color.parseColor("#D7D8F4"));
                }
                table.b(cell);


                // actual is parsed from the summary total and bud from the detail value, so the
                // balance is actual - bud; for example 1000 and 400 give 600 and the status Less.
                int actual = Integer.parseInt(totBudget);
                int bud = Integer.parseInt(budget);

                // Running total over rows. For example, totalBudget "3000" with bud values 1000
                // then 800 gives totalActual 1800, and the totals row shows sab 1200.
                totalActual += bud;
                // totalBudget must already hold a parseable number here. loadTotalBudget refreshes
                // it only on the last row, after this line has run.
                int sab = Integer.parseInt(totalBudget) - totalActual;

                p_2 chunkBalance = new p_2("" + (actual - bud), fontPurple, 0);
                cell = new x1(chunkBalance);
                cell.U = 3;
                cell.I.g = 2;
                if (a % 2 == 0) {
                    cell.n = new b_2(Color.parseColor("#AAF4F7"));
                } else {
                    cell.n = new b_2(Color.parseColor("#D7D8F4"));
                }
                table.b(cell);

                // Same status order as the CSV export: Nil is tested before Less, since bud == 0
                // with actual > 0 would also match actual > bud.
                if (actual == bud) {
                    p_2 chunkw = new p_2("Equal", fontOrangebody, 0);
                    cell = new x1(chunkw);
                } else if (actual < bud) {
                    p_2 chunkw = new p_2("Exceeds", fontOrangebody, 0);
                    cell = new x1(chunkw);
                } else if (bud == 0 && actual > bud) {
                    p_2 chunkw = new p_2("Nil", fontOrangebody, 0);
                    cell = new x1(chunkw);
                } else if (actual > bud) {
                    p_2 chunkw = new p_2("Less", fontOrangebody, 0);
                    cell = new x1(chunkw);
                } else {
                    p_2 chunkw = new p_2("---", fontOrangebody, 0);
                    cell = new x1(chunkw);
                }
                cell.U = 3;
                if (a % 2 == 0) {
                    cell.n = new b_2(Color.parseColor("#AAF4F7"));
                } else {
                    cell.n = new b_2(Color.parseColor("#D7D8F4"));
                }
                table.b(cell);


                // The totals row is appended once, after the last body row. Its spans 6+3+3+3+3
                // also add up to 18.
                if (a == summaryCursor.getCount() - 1) {
                    loadTotalBudget();

                    p_2 chunk8 = new p_2("Total Amount:", fontBluebody, 0);
                    cell = new x1(chunk8);
                    cell.U = 6;
                    cell.D = b_2.b;
                    table.b(cell);

                    p_2 chunk9 = new p_2("" + totalBudget, fonttotal, 0);
                    cell = new x1(chunk9);
                    cell.U = 3;
                    cell.I.g = 2;
                    cell.C = b_2.b;
                    table.b(cell);

                    p_2 chunk10 = new p_2("" + totalActual, fonttotal, 0);
                    cell = new x1(chunk10);
                    cell.U = 3;
                    cell.I.g = 2;
                    cell.C = b_2.b;
                    table.b(cell);

                    p_2 chunk11 = new p_2("" + sab, fonttotal, 0);
                    cell = new x1(chunk11);
                    cell.U = 3;
                    cell.I.g = 2;
                    cell.C = b_2.b;
                    table.b(cell);

                    // The empty cell under the Status column keeps the totals row at the full 18
                    // columns.
                    p_2 chunk12 = new p_2("", fonttotal, 0);
                    cell = new x1(chunk12);
                    cell.U = 3;
                    cell.I.g = 2;
                    cell.C = b_2.b;
                    table.b(cell);
                }

            }
        }
        String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
        String folder_main = "/Pdf";

        pdfDir = new File(extStorageDirectory + folder_main);
        pdfDir.mkdirs();

        reportFile = new File(pdfDir, "viewsummary_report.pdf");
        // The old report is deleted first so every export replaces it.
        if (reportFile.exists()) {
            reportFile.delete();
        }
        try {
            q2_2.v(document, new FileOutputStream(reportFile));

            document.f();

            document.g();

            document.a();

            b_2 colorBrrown = new b_2(Color.parseColor("#680909"));
            j_2 font9 = new j_2(3, 20, 1, colorBrrown);
            o_2 pa = new o_2("Expense Manager", font9);
            pa.d = 1;
            pa.c = font9;
            pa.F(new o_2(0));

            b_2 colorBlue = new b_2(Color.parseColor("#0000FF"));
            j_2 font11 = new j_2(3, 18, 1, colorBlue);

            o_2 pa0 = new o_2("Budget Report", font11);
            pa0.d = 1;
            pa.F(pa0);
            pa.F(new o_2(0));

            b_2 colorPinnk = new b_2(Color.parseColor("#FA0577"));
            j_2 font10 = new j_2(3, 14, 1, colorPinnk);

            // The subtitle line is added only when reportSubtitle is set.
            if (reportSubtitle != null) {
                o_2 pa1 = new o_2("             " + reportSubtitle, font10);
                pa.F(pa1);
            }
            pa.F(new o_2(0));
            pa.F(table);
            document.c(pa);
            document.close();
        } catch (g_2 | FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * An aggregate select always returns one row, so the count here is 1. String.valueOf turns a
     * null budgetTitle or budgetId into the text "null", which is then matched literally.
     */
    public static void loadTotalBudget() {
        Cursor sumCursor = db.rawQuery("select sum(amount) from budgettable where title=? and bid=?",
                new String[]{String.valueOf(budgetTitle), String.valueOf(budgetId)});
        if (sumCursor.getCount() != 0) {
            sumCursor.moveToFirst();
            totalBudget = amountFormat.format(sumCursor.getDouble(0));
        } else {
            totalBudget = "0";
        }
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        View view = layoutInflater.inflate(R.layout.activity_viewsummary, viewGroup, false);

        // db is static and shared with the static export methods, so each new view reopens it.
        db = getActivity().openOrCreateDatabase("Expense_manage", 0, null);
        // This pattern has no grouping separators, so the strings can be fed back to
        // Integer.parseInt. Up to two fraction digits are kept, so 1500.0 becomes "1500" and 12.5
        // becomes "12.5".
        amountFormat = new DecimalFormat("##########");
        amountFormat.setMaximumFractionDigits(2);
        prefs = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        prefs.edit();
        budgetSpinner = view.findViewById(R.id.spin_datepair);
        contentLayout = view.findViewById(R.id.lin_main);
        mainLayout = view.findViewById(R.id.lin);
        titleLayout = view.findViewById(R.id.lin_tit);
        summaryTable = view.findViewById(brinoria.diya_library.R.id.tab);
        dataTable = view.findViewById(R.id.table_layout1);
        emptyCard = view.findViewById(R.id.card_view1);
        titleView = view.findViewById(R.id.txt_title);

        // Whether budgettable has any rows decides between the content layout and the empty card.
        Cursor check = db.rawQuery("select * from budgettable", null);
        rowCount = check.getCount();
        if (check.getCount() != 0) {
            contentLayout.setVisibility(View.VISIBLE);
            emptyCard.setVisibility(View.GONE);
            // An empty currency code becomes two spaces. Any other code is wrapped in brackets, so
            // "USD" becomes " (USD)". When the table is empty, currencyType keeps its previous
            // static value.
            currencyType = prefs.getString("ctype", "");
            if (currencyType.equals("")) {
                currencyType = "  ";
            } else if (currencyType.equals(null)) {
                currencyType = "  ";
            } else {
                currencyType = " (" + currencyType + ")";
            }
        } else {
            contentLayout.setVisibility(View.GONE);
            emptyCard.setVisibility(View.VISIBLE);
        }
        check.close();
        // These final lists live on the fragment instance and onCreateView can run again for it.
        // Clearing them prevents the entries from being duplicated.
        labels.clear();
        ranges.clear();
        titles.clear();
        ids.clear();

        // Budgets are listed newest first, by descending id.
        Cursor budgetCursor = db.rawQuery("select * from budgettitle_table order by id desc", null);
        if (budgetCursor.getCount() != 0) {
            // Position 0 is the placeholder, so labels is one longer than ranges, titles and ids.
            // The label at position p belongs to index p-1 in those lists.
            labels.add("Choose budget");
            for (int a = 0; a < budgetCursor.getCount(); a++) {
                budgetCursor.moveToPosition(a);
                ranges.add(budgetCursor.getString(budgetCursor.getColumnIndexOrThrow("sdate")) + "," + budgetCursor.getString(budgetCursor.getColumnIndexOrThrow("edate")));

                // Dates are stored as year-month-day, split on "-", and shown as day-month-year. A
                // value with fewer than three parts throws ArrayIndexOutOfBoundsException.
                String[] parts = budgetCursor.getString(budgetCursor.getColumnIndexOrThrow("sdate"))
                        .split("\\-");
                startDay = parts[2];
                startMonth = parts[1];
                startYear = parts[0];

                String[] parts1 = budgetCursor.getString(budgetCursor.getColumnIndexOrThrow("edate"))

                        .split("\\-");
                endDay = parts1[2];
                endMonth = parts1[1];
                endYear = parts1[0];

                startDate = startDay + "-" + startMonth + "-" + startYear;
                endDate = endDay + "-" + endMonth + "-" + endYear;

                titles.add(budgetCursor.getString(budgetCursor.getColumnIndexOrThrow("budtitle")));
                String s6 = budgetCursor.getString(budgetCursor.getColumnIndexOrThrow("budtitle"));
                ids.add(budgetCursor.getInt(budgetCursor.getColumnIndexOrThrow("id")));

                labels.add("" + s6 + " (" + startDate + " To " + endDate + ")");
            }

        } else {
            labels.add("Choose budget");
            titleView.setText("");
        }
        budgetAdapter = new TintedArrayAdapter(BudgetSummaryFragment.this, getActivity(), labels, 1);

        budgetAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        budgetSpinner.setAdapter(budgetAdapter);

        budgetSpinner.setOnItemSelectedListener(new androidx.appcompat.widget.x1(this, 3));

        return view;

    }


}
