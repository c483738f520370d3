/*
 * Lists saved budgets from a local SQLite database in a spinner, and exports a per-type summary of
 * budgeted against actual amounts as a CSV file or a PDF table on external storage. onCreateView
 * opens the shared database, builds the amount format and currency label, and fills the parallel
 * labels, titles, ranges and ids lists from budgettitle_table. Both export methods are static and
 * read static state that must already be set: summaryCursor with one row per budget type,
 * detailCursor with the actual sum, amountFormat, currencyType, and for the PDF totals also
 * budgetTitle, budgetId and totalBudget. Each row gets a balance (budget minus actual) and a
 * status word from comparing the two amounts, and the PDF ends with a totals line.
 */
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


import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;


import java.io.BufferedWriter;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Static fields carry state between the fragment instance and the static export methods, so their
 * values outlive any one view and any one call.
 */
public class BudgetSummaryFragment extends Fragment {
    public static SQLiteDatabase db;
    public static File csvFile;
    public static File pdfDir;
    public static String totalBudget, currencyType;

    /**
     * labels feeds the spinner and starts with a placeholder, so labels index i pairs with titles,
     * ranges and ids at index i - 1.
     */
    public final ArrayList<String> labels = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();
    public final ArrayList<String> ranges = new ArrayList<>();
    public final ArrayList<Integer> ids = new ArrayList<>();
    /**
     * Both exports read btype and sum(amount) from summaryCursor, and sum(amount) from
     * detailCursor; the cursors are positioned by index and never closed here.
     */
    public static Cursor summaryCursor;
    public static Cursor detailCursor;
    public String startDay, startMonth, startYear, endDay, endMonth, endYear, selectedTitle;
    public static String reportSubtitle, budgetTitle, budgetId;
    /**
     * Built in onCreateView; the exports, loadTotalBudget and every Double.parseDouble of a
     * formatted amount depend on it.
     */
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
     * Writes one CSV line per summaryCursor row with serial number, type, budget amount, actual
     * amount, balance and status, then shows a toast.
     */
    public static void exportCsv(Context context) {
        try {
            File root = Environment.getExternalStorageDirectory();
            csvFile = new File(root, "MyBackUp.csv");
            // FileWriter creates or truncates the file, so when summaryCursor has no rows the file
            // is left empty and no success toast appears.
            FileWriter fw = new FileWriter(csvFile);
            // Closing the BufferedWriter at the end of this block also closes fw.
            try (BufferedWriter writer = new BufferedWriter(fw)) {
            if (summaryCursor.getCount() > 0) {
                summaryCursor.moveToFirst();
                // The header reads S.no, Type, Budget Amount, Actual Amount, Balance, Status. Only
                // Status is written without a trailing comma.
                for (int x = 0; x < 6; x++) {
                    if (x == 5) {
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
                double b = 0, c = 0;
                // b and c live outside the loop, and c is reset to 0 after each row together with
                // the index step.
                for (a = 0; a < summaryCursor.getCount(); a++, c = 0) {
                    summaryCursor.moveToPosition(a);
                    // Serial numbers start at 1 for cursor position 0.
                    writer.write((a + 1) + ",");
                    String type = String.valueOf(summaryCursor.getString(summaryCursor.getColumnIndexOrThrow("btype")));
                    // A type containing a comma is wrapped in quotes with inner quotes doubled, so
                    // "Food, misc" stays in one column; any other type is written as is.
                    writer.write((type.contains(",") ? "\"" + type.replace("\"", "\"\"") + "\"" : type) + ",");
                    String s1;
                    s1 = amountFormat.format(summaryCursor.getDouble(summaryCursor.getColumnIndexOrThrow("sum(amount)")));
                    writer.write(s1 + ",");
                    String s2 = "0";
                    // detailCursor is read in full for every summary row, writing one column per
                    // detail row; s2 keeps the last value, and that value drives the balance and
                    // status.
                    if (detailCursor.getCount() != 0) {
                        for (int a2 = 0; a2 < detailCursor.getCount(); a2++) {
                            detailCursor.moveToPosition(a2);
                            s2 = amountFormat.format(detailCursor.getDouble(detailCursor.getColumnIndexOrThrow("sum(amount)")));
                            writer.write(s2 + ",");
                        }
                    } else {
                        // With no detail rows the column shows "---" while s2 stays "0" for the
                        // arithmetic below.
                        writer.write("---,");
                    }
                    // amountFormat writes 1500.0 as "1500" and 12.5 as "12.5"; both read back
                    // as doubles.
                    b = Double.parseDouble(s1);
                    c = Double.parseDouble(s2);


                    // For a budget of 1500 and an actual of 1200 this writes "300"; for 1000
                    // against 1200 it writes "-200".
                    writer.write(amountFormat.format(b - c) + ",");

                    // Order matters: equal amounts give Equal, a larger actual gives Exceeds, a
                    // zero actual under a positive budget gives Nil (1500 against 0), and any
                    // other smaller actual gives Less (1500 against 1200).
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
                Toast.makeText(context, "Exported Successfully.", Toast.LENGTH_SHORT).show();
            }
            }
        } catch (Exception sqlEx) {
            // The shared static db stays open for later queries, and every error is shown as a
            // toast.
            Toast.makeText(context, "" + sqlEx.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds an 18-column iText table of the same per-type figures plus a totals row, then writes
     * it with a title block to Pdf/viewsummary_report.pdf under external storage.
     */
    public static void exportPdfReport() {
        Document document = new Document();

        BaseColor colorRed = new BaseColor(Color.parseColor("#FF0000"));
        // In iText the third Font argument is the style, where 1 is bold and 0 is normal; header
        // fonts are bold 14 pt and body fonts normal 12 pt.
        Font fontRed = new Font(Font.FontFamily.TIMES_ROMAN, 14, 1, colorRed);

        BaseColor colorGreen = new BaseColor(Color.parseColor("#116212"));
        Font fontGreen = new Font(Font.FontFamily.TIMES_ROMAN, 14, 1, colorGreen);

        BaseColor colorPink = new BaseColor(Color.parseColor("#F204C6"));
        Font fontPink = new Font(Font.FontFamily.TIMES_ROMAN, 14, 1, colorPink);

        BaseColor colorCrim = new BaseColor(Color.parseColor("#c91b42"));
        Font fontCrim = new Font(Font.FontFamily.TIMES_ROMAN, 14, 1, colorCrim);

        BaseColor colorPurple = new BaseColor(Color.parseColor("#740995"));
        Font fontPurple = new Font(Font.FontFamily.TIMES_ROMAN, 14, 1, colorPurple);

        BaseColor colorOrange = new BaseColor(Color.parseColor("#F9760A"));
        Font fontOrange = new Font(Font.FontFamily.TIMES_ROMAN, 14, 1, colorOrange);

        BaseColor colorRedbody = new BaseColor(Color.parseColor("#FF0000"));
        Font fontRedbody = new Font(Font.FontFamily.TIMES_ROMAN, 12, 0, colorRedbody);

        BaseColor colorGreenbody = new BaseColor(Color.parseColor("#116212"));
        Font fontGreenbody = new Font(Font.FontFamily.TIMES_ROMAN, 12, 0, colorGreenbody);

        BaseColor colorPinkbody = new BaseColor(Color.parseColor("#F204C6"));
        Font fontPinkbody = new Font(Font.FontFamily.TIMES_ROMAN, 12, 0, colorPinkbody);

        BaseColor colorCrimbody = new BaseColor(Color.parseColor("#c91b42"));
        Font fontCrimbody = new Font(Font.FontFamily.TIMES_ROMAN, 12, 0, colorCrimbody);

        BaseColor colorOrangebody = new BaseColor(Color.parseColor("#F9760A"));
        Font fontOrangebody = new Font(Font.FontFamily.TIMES_ROMAN, 12, 0, colorOrangebody);

        BaseColor colorBluebody = new BaseColor(Color.parseColor("#136ae4"));
        Font fontBluebody = new Font(Font.FontFamily.TIMES_ROMAN, 16, 1, colorBluebody);

        BaseColor colortotal = new BaseColor(Color.parseColor("#116212"));
        Font fonttotal = new Font(Font.FontFamily.TIMES_ROMAN, 17, 1, colortotal);
        PdfPCell cell;
        // 18 columns; each cell's U is the number of columns it spans
        PdfPTable table = new PdfPTable(18);

        // Alignment codes here follow iText: 0 is left, 1 is centre and 2 is right.
        table.getDefaultCell().setHorizontalAlignment(0);

        // Header spans are 2 + 4 + 3 + 3 + 3 + 3 = 18, exactly one full table row.
        Phrase chunk5 = new Phrase("S.no.", fontRed);
        cell = new PdfPCell(chunk5);
        cell.setColspan(2);
        table.addCell(cell);

        Phrase chunk7 = new Phrase("Type", fontGreen);
        cell = new PdfPCell(chunk7);
        cell.setColspan(4);
        table.addCell(cell);

        Phrase catte = new Phrase("Budget Amount", fontPink);
        cell = new PdfPCell(catte);
        cell.setColspan(3);
        table.addCell(cell);

        Phrase chunk2 = new Phrase("Actual Amount" + currencyType, fontCrim);
        cell = new PdfPCell(chunk2);
        cell.setColspan(3);
        table.addCell(cell);

        Phrase chunk = new Phrase("Balance" + currencyType, fontPurple);
        cell = new PdfPCell(chunk);
        cell.setColspan(3);
        table.addCell(cell);

        Phrase chunk6 = new Phrase("Status", fontOrange);
        cell = new PdfPCell(chunk6);
        cell.setColspan(3);
        table.addCell(cell);

        // Marks the first row as a header, which iText repeats at the top of each page the table
        // spans.
        table.setHeaderRows(1);

        // With no summary rows the table holds only the header and no totals line is added.
        if (summaryCursor.getCount() != 0) {
            double totalActual = 0;
            for (int a = 0; a < summaryCursor.getCount(); a++) {
                summaryCursor.moveToPosition(a);
                Phrase chunk1 = new Phrase("" + (a + 1), fontRedbody);
                cell = new PdfPCell(chunk1);
                cell.setColspan(2);
                cell.setHorizontalAlignment(1);
                // Even positions get one background colour and odd positions the other, giving
                // alternating row bands across all six cells.
                if (a % 2 == 0) {
                    cell.setBackgroundColor(new BaseColor(Color.parseColor("#AAF4F7")));
                } else {
                    cell.setBackgroundColor(new BaseColor(Color.parseColor("#D7D8F4")));
                }
                table.addCell(cell);

                String bType = summaryCursor.getString(summaryCursor.getColumnIndexOrThrow("btype"));
                Phrase chunkq = new Phrase(bType, fontGreenbody);
                cell = new PdfPCell(chunkq);
                cell.setColspan(4);
                if (a % 2 == 0) {
                    cell.setBackgroundColor(new BaseColor(Color.parseColor("#AAF4F7")));
                } else {
                    cell.setBackgroundColor(new BaseColor(Color.parseColor("#D7D8F4")));
                }
                table.addCell(cell);

                String totBudget = amountFormat.format(summaryCursor.getDouble(summaryCursor.getColumnIndexOrThrow("sum(amount)")));
                Phrase chunk4 = new Phrase(totBudget, fontPinkbody);
                cell = new PdfPCell(chunk4);
                cell.setHorizontalAlignment(2);
                cell.setColspan(3);
                if (a % 2 == 0) {
                    cell.setBackgroundColor(new BaseColor(Color.parseColor("#AAF4F7")));
                } else {
                    cell.setBackgroundColor(new BaseColor(Color.parseColor("#D7D8F4")));
                }
                table.addCell(cell);
                String budget = "0";
                // Each pass replaces cell, so only the last detail row's cell is added, and budget
                // keeps that row's formatted value.
                if (detailCursor.getCount() != 0) {
                    for (int a2 = 0; a2 < detailCursor.getCount(); a2++) {
                        detailCursor.moveToPosition(a2);
                        budget = amountFormat.format(detailCursor.getDouble(detailCursor.getColumnIndexOrThrow("sum(amount)")));
                        Phrase chunk3 = new Phrase("" + budget, fontCrimbody);
                        cell = new PdfPCell(chunk3);
                    }
                } else {
                    // Without detail rows the cell shows "---" in the bold header font, and budget
                    // stays "0".
                    Phrase chunk3 = new Phrase("" + "---", fontCrim);
                    cell = new PdfPCell(chunk3);
                }
                cell.setColspan(3);
                cell.setHorizontalAlignment(2);
                if (a % 2 == 0) {
                    cell.setBackgroundColor(new BaseColor(Color.parseColor("#AAF4F7")));
                } else {
                    cell.setBackgroundColor(new BaseColor(Color.parseColor("#D7D8F4")));
                }
                table.addCell(cell);


                // Despite the names, actual holds this row's budget amount and bud holds the
                // actual amount read above.
                double actual = Double.parseDouble(totBudget);
                double bud = Double.parseDouble(budget);

                // totalActual adds this row's actual amount; with three rows and an actual of 1200
                // each it reaches 3600.
                totalActual += bud;
                // totalBudget must already hold a parseable number here; it is refreshed by
                // loadTotalBudget only afterwards, on the last row, and only the last row's sab is
                // printed.
                double sab = Double.parseDouble(totalBudget) - totalActual;

                // The balance is budget minus actual, so 1500 against 1200 shows "300".
                Phrase chunkBalance = new Phrase("" + amountFormat.format(actual - bud), fontPurple);
                cell = new PdfPCell(chunkBalance);
                cell.setColspan(3);
                cell.setHorizontalAlignment(2);
                if (a % 2 == 0) {
                    cell.setBackgroundColor(new BaseColor(Color.parseColor("#AAF4F7")));
                } else {
                    cell.setBackgroundColor(new BaseColor(Color.parseColor("#D7D8F4")));
                }
                table.addCell(cell);

                // Same status rules and order as in the CSV export, applied to the budget amount
                // and the actual amount.
                if (actual == bud) {
                    Phrase chunkw = new Phrase("Equal", fontOrangebody);
                    cell = new PdfPCell(chunkw);
                } else if (actual < bud) {
                    Phrase chunkw = new Phrase("Exceeds", fontOrangebody);
                    cell = new PdfPCell(chunkw);
                } else if (bud == 0 && actual > bud) {
                    Phrase chunkw = new Phrase("Nil", fontOrangebody);
                    cell = new PdfPCell(chunkw);
                } else if (actual > bud) {
                    Phrase chunkw = new Phrase("Less", fontOrangebody);
                    cell = new PdfPCell(chunkw);
                } else {
                    Phrase chunkw = new Phrase("---", fontOrangebody);
                    cell = new PdfPCell(chunkw);
                }
                cell.setColspan(3);
                if (a % 2 == 0) {
                    cell.setBackgroundColor(new BaseColor(Color.parseColor("#AAF4F7")));
                } else {
                    cell.setBackgroundColor(new BaseColor(Color.parseColor("#D7D8F4")));
                }
                table.addCell(cell);


                // The totals line is appended once, after the cells of the last summary row.
                if (a == summaryCursor.getCount() - 1) {
                    // Refreshes totalBudget from budgettable for budgetTitle and budgetId just
                    // before it is printed.
                    loadTotalBudget();

                    Phrase chunk8 = new Phrase("Total Amount:", fontBluebody);
                    cell = new PdfPCell(chunk8);
                    // Totals spans are 6 + 3 + 3 + 3 + 3 = 18, matching the header width.
                    cell.setColspan(6);
                    cell.setBorderColorBottom(BaseColor.LIGHT_GRAY);
                    table.addCell(cell);

                    Phrase chunk9 = new Phrase("" + totalBudget, fonttotal);
                    cell = new PdfPCell(chunk9);
                    cell.setColspan(3);
                    cell.setHorizontalAlignment(2);
                    cell.setBorderColorTop(BaseColor.LIGHT_GRAY);
                    table.addCell(cell);

                    Phrase chunk10 = new Phrase("" + amountFormat.format(totalActual), fonttotal);
                    cell = new PdfPCell(chunk10);
                    cell.setColspan(3);
                    cell.setHorizontalAlignment(2);
                    cell.setBorderColorTop(BaseColor.LIGHT_GRAY);
                    table.addCell(cell);

                    // With a totalBudget of 5000 and a totalActual of 3600 this prints "1400".
                    Phrase chunk11 = new Phrase("" + amountFormat.format(sab), fonttotal);
                    cell = new PdfPCell(chunk11);
                    cell.setColspan(3);
                    cell.setHorizontalAlignment(2);
                    cell.setBorderColorTop(BaseColor.LIGHT_GRAY);
                    table.addCell(cell);

                    // An empty cell fills the status column so the row stays 18 columns wide.
                    Phrase chunk12 = new Phrase("", fonttotal);
                    cell = new PdfPCell(chunk12);
                    cell.setColspan(3);
                    cell.setHorizontalAlignment(2);
                    cell.setBorderColorTop(BaseColor.LIGHT_GRAY);
                    table.addCell(cell);
                }

            }
        }
        String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
        String folder_main = "/Pdf";

        // mkdirs creates the Pdf folder if it is missing; its result is not checked.
        pdfDir = new File(extStorageDirectory + folder_main);
        pdfDir.mkdirs();

        reportFile = new File(pdfDir, "viewsummary_report.pdf");
        // Any earlier report is deleted so the new PDF replaces it under the same name.
        if (reportFile.exists()) {
            reportFile.delete();
        }
        try {
            // The PdfWriter must be bound to the document before document.open, or iText has
            // nowhere to write the pages.
            PdfWriter.getInstance(document, new FileOutputStream(reportFile));

            document.open();

            document.addCreationDate();

            document.addProducer();

            BaseColor colorBrrown = new BaseColor(Color.parseColor("#680909"));
            Font font9 = new Font(Font.FontFamily.TIMES_ROMAN, 20, 1, colorBrrown);
            Paragraph pa = new Paragraph("Expense Manager", font9);
            pa.setAlignment(1);
            pa.setFont(font9);
            // A Paragraph built with a leading of 0 has no text and acts as a separator between
            // the nested parts.
            pa.add(new Paragraph(0));

            BaseColor colorBlue = new BaseColor(Color.parseColor("#0000FF"));
            Font font11 = new Font(Font.FontFamily.TIMES_ROMAN, 18, 1, colorBlue);

            Paragraph pa0 = new Paragraph("Budget Report", font11);
            pa0.setAlignment(1);
            pa.add(pa0);
            pa.add(new Paragraph(0));

            BaseColor colorPinnk = new BaseColor(Color.parseColor("#FA0577"));
            Font font10 = new Font(Font.FontFamily.TIMES_ROMAN, 14, 1, colorPinnk);

            // The subtitle line is added only when reportSubtitle is set, indented with leading
            // spaces.
            if (reportSubtitle != null) {
                Paragraph pa1 = new Paragraph("             " + reportSubtitle, font10);
                pa.add(pa1);
            }
            pa.add(new Paragraph(0));
            // The table is nested inside the title paragraph, so the whole report is added with a
            // single document.add.
            pa.add(table);
            document.add(pa);
            document.close();
        } catch (DocumentException | FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the static totalBudget to the formatted sum of budgettable amounts for budgetTitle and
     * budgetId.
     */
    public static void loadTotalBudget() {
        // String.valueOf turns a null title or id into the text "null", so the query still runs
        // and simply matches whatever rows carry that text.
        Cursor sumCursor = db.rawQuery("select sum(amount) from budgettable where title=? and bid=?",
                new String[]{String.valueOf(budgetTitle), String.valueOf(budgetId)});
        if (sumCursor.getCount() != 0) {
            sumCursor.moveToFirst();
            // Formatting through amountFormat keeps the string free of grouping separators so
            // exportPdfReport can parse it back.
            totalBudget = amountFormat.format(sumCursor.getDouble(0));
        } else {
            totalBudget = "0";
        }
        sumCursor.close();
    }


    /**
     * Inflates the summary layout, prepares shared state, and fills the budget spinner each time
     * the view is created.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        View view = layoutInflater.inflate(R.layout.activity_viewsummary, viewGroup, false);

        // db is static and shared with the static export methods, so a new view reopens it only
        // when it is not open already.
        if (db == null || !db.isOpen()) {
            // Mode 0 is Context.MODE_PRIVATE, the database being private to the app.
            db = getActivity().openOrCreateDatabase("Expense_manage", 0, null);
        }
        // This pattern has no grouping separators, so the strings can be fed back to
        // Double.parseDouble. Up to two fraction digits are kept, so 1500.0 becomes "1500" and 12.5
        // becomes "12.5".
        amountFormat = new DecimalFormat("##########", new DecimalFormatSymbols(Locale.US));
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

        // rowCount stores the number of budgettable rows, which also decides whether the content
        // or the empty card is shown.
        Cursor check = db.rawQuery("select * from budgettable", null);
        rowCount = check.getCount();
        if (check.getCount() != 0) {
            contentLayout.setVisibility(View.VISIBLE);
            emptyCard.setVisibility(View.GONE);
            // A stored code such as USD becomes " (USD)" for the export headers, and an empty
            // value becomes two spaces; when budgettable is empty, currencyType keeps whatever
            // value it held before.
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
        // Clearing first keeps the lists from doubling up when the view is recreated for the same
        // fragment instance.
        labels.clear();
        ranges.clear();
        titles.clear();
        ids.clear();

        // Budgets are listed newest first, by descending id.
        Cursor budgetCursor = db.rawQuery("select * from budgettitle_table order by id desc", null);
        if (budgetCursor.getCount() != 0) {
            // The placeholder takes spinner index 0, which shifts every real budget one position
            // down.
            labels.add("Choose budget");
            for (int a = 0; a < budgetCursor.getCount(); a++) {
                budgetCursor.moveToPosition(a);
                // ranges keeps the raw stored dates joined as "sdate,edate", unlike the reordered
                // dates shown in the label.
                ranges.add(budgetCursor.getString(budgetCursor.getColumnIndexOrThrow("sdate")) + "," + budgetCursor.getString(budgetCursor.getColumnIndexOrThrow("edate")));

                // Stored dates are expected as year-month-day with at least three dash-separated
                // parts; fewer parts throw an ArrayIndexOutOfBoundsException.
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

                // The parts are reordered into day-month-year for display.
                startDate = startDay + "-" + startMonth + "-" + startYear;
                endDate = endDay + "-" + endMonth + "-" + endYear;

                titles.add(budgetCursor.getString(budgetCursor.getColumnIndexOrThrow("budtitle")));
                String s6 = budgetCursor.getString(budgetCursor.getColumnIndexOrThrow("budtitle"));
                ids.add(budgetCursor.getInt(budgetCursor.getColumnIndexOrThrow("id")));

                // Each label reads as the title followed by "(start To end)" in day-month-year
                // form.
                labels.add("" + s6 + " (" + startDate + " To " + endDate + ")");
            }

        } else {
            // With no saved budgets the spinner holds only the placeholder and the title text is
            // cleared.
            labels.add("Choose budget");
            titleView.setText("");
        }
        budgetCursor.close();
        // The adapter receives the labels list itself, filled above.
        budgetAdapter = new TintedArrayAdapter(BudgetSummaryFragment.this, getActivity(), labels, 1);

        budgetAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        budgetSpinner.setAdapter(budgetAdapter);

        // Selection handling is delegated to a listener constructed with this fragment.
        budgetSpinner.setOnItemSelectedListener(new listeners.SpinnerItemSelectedListener(this, 3));

        return view;

    }


}
