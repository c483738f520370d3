/*
 * Shows a chooser of budgets that fall inside a user-picked date range, then exports the chosen
 * budget's amounts by type and its expense total as a CSV file or a PDF table. The date pickers
 * write dd-mm-yyyy text into two fields. Picking the from date runs validateAndLoad, which checks
 * the order of the two dates and passes yyyy-mm-dd bounds to loadBudgets. loadBudgets fills four
 * parallel lists and the spinner. Selecting a spinner entry stores that budget's dates and id in
 * preferences and sets the static title, bid, reportHeader and two cursors. The static exportDB
 * and createPdf read those shared statics, so a budget must be selected before either is called.
 */
package report;

import android.app.DatePickerDialog;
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
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;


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
import java.util.Calendar;
import java.util.Locale;


import app.budget.TintedArrayAdapter;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public class CustomSelectionSummaryFragment extends Fragment
{
    /**
     * Preferences file "MyPref". The spinner handler writes the chosen budget's dates and id here,
     * and the currency suffix is read from the "ctype" key.
     */
    public SharedPreferences prefs;
    public LinearLayout mainLayout,contentLayout,titleLayout,spinnerLayout;
    public TextView titleView,fromDateView,toDateView;
    public Spinner budgetSpinner;
    public TintedArrayAdapter spinnerAdapter;
    public ImageView fromPicker,toPicker;
    /**
     * Parallel lists filled by loadBudgets. spinnerItems has a leading "Choose budget" entry, so
     * spinner position p maps to index p-1 in titles, dateRanges and budgetIds.
     */
    public final ArrayList<String> spinnerItems = new ArrayList<String>();
    public final ArrayList<String> titles = new ArrayList<String>();
    public final ArrayList<String> dateRanges = new ArrayList<String>();
    public final ArrayList<Integer> budgetIds = new ArrayList<Integer>();
    public CardView card;
    /**
     * Static so that the static export methods can use it. It is created in onCreateView, so it is
     * null until a view has been built.
     */
    public static DecimalFormat decimalFormat;

    /**
     * title and currency are shared with the static export methods. currency is a " (code)" suffix
     * or two spaces and is appended to column headers.
     */
    public static String title,fromDateText,toDateText,currency;
    /**
     * Set by loadBudgets for each budget row while it builds spinner labels. After the loop they
     * hold the last row's parts.
     */
    public String startDay,startMonth,startYear;
    public String endDay,endMonth,endYear;
    public String fromDate,toDate;

    /**
     * Today's date, read before each date dialog opens and used as its starting value.
     */
    public int year;
    public int month;
    public int day;
    public Calendar calendar;

    public TableLayout table,tableLayout;

    /**
     * One connection shared by every instance and by the static methods. onCreateView opens it
     * only when it is null or closed.
     */
    public static SQLiteDatabase db;
    /**
     * Output of loadTotalBudget: the formatted sum of budgettable amounts for the current title
     * and bid.
     */
    public static String totalBudget;
    public static String bid;
    public static String reportHeader;
    public static File exportDir,file,writefile;
    /**
     * Set together on each non-placeholder spinner selection. The previous pair is closed first,
     * and the export methods walk both.
     */
    public static Cursor budgetTypeCursor,expenseSumCursor;
    /**
     * count is the row count of budgettable at view creation. c is the last selected spinner
     * position.
     */
    public static int count,c;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public CustomSelectionSummaryFragment(){}

    /**
     * This relies on budgetTypeCursor, expenseSumCursor, currency, decimalFormat and db already being set. It writes only when
     * budgetTypeCursor has rows, and FileWriter replaces any earlier file with the same name.
     */
    static public void exportDB(Context context)
    {
        try
        {
            // The CSV goes to MyBackUp.csv at the root of external storage.
            File sd = Environment.getExternalStorageDirectory();

            writefile= new File(sd, "MyBackUp.csv");
            // The file is opened and emptied here, before the row check. With no budgetTypeCursor
            // rows, it is left empty and no toast appears.
            FileWriter fw=new FileWriter(writefile);
            // Closing the BufferedWriter at the end of this block also closes the FileWriter it
            // wraps.
            try (BufferedWriter bwr=new BufferedWriter(fw)) {
            // moveToFirst is needed only for the header loop's column-name branch. The row loop
            // below positions the cursor itself.
            if(budgetTypeCursor.getCount()>0){
                budgetTypeCursor.moveToFirst();
                // Index 5 writes "Status" with no trailing comma, so the header line ends without
                // an empty field.
                for (int i = 0; i < 6; i++) {
                    if(i==5){
                        bwr.write("Status");
                    }else{
                        if(i==0){
                            bwr.write("S.no"+",");
                        }else if(i==1){
                            bwr.write("Type"+",");
                        }else if(i==2){
                            bwr.write("Budget Amount"+currency+",");
                        }
                        else if(i==3){
                            bwr.write("Actual Amount"+currency+",");
                        }
                        else if(i==4){
                            bwr.write("Balance"+currency+",");
                        }else{
                            bwr.write(budgetTypeCursor.getColumnName(i) + ",");
                        }
                    }
                }
                bwr.newLine();
                // One CSV line per budget type, in the cursor's order. The serial number is
                // 1-based.
                for (int x = 0; x < budgetTypeCursor.getCount(); x++) {
                    budgetTypeCursor.moveToPosition(x);
                    int y=x+1;
                    bwr.write(y + ","); // column 1
                    String type = String.valueOf(budgetTypeCursor.getString(budgetTypeCursor.getColumnIndexOrThrow("btype")));
                    // A type containing a comma is quoted, with inner quotes doubled. For example,
                    // a,b"c becomes "a,b""c". Other types are written as they are.
                    bwr.write((type.contains(",") ? "\"" + type.replace("\"", "\"\"") + "\"" : type) + ",");
                    // SQLite names the aggregate column "sum(amount)", so the literal expression
                    // text is the lookup key.
                    String budgetAmount=decimalFormat.format(budgetTypeCursor.getDouble(budgetTypeCursor.getColumnIndexOrThrow("sum(amount)")));
                    bwr.write(budgetAmount + ",");

                    // Stays "0" when expenseSumCursor is empty, so the balance then equals the
                    // budget.
                    String actualAmount="0";
                    // Each expenseSumCursor row writes one more field on this line. actualAmount keeps the value
                    // of the last expenseSumCursor row, and that value alone feeds the balance and status below.
                    if(expenseSumCursor.getCount()!=0){
                        for(int x1=0;x1<expenseSumCursor.getCount();x1++){
                            expenseSumCursor.moveToPosition(x1);
                            actualAmount=decimalFormat.format(expenseSumCursor.getDouble(expenseSumCursor.getColumnIndexOrThrow("sum(amount)")));
                            bwr.write(actualAmount + ",");
                        }
                    }else{
                        // Placeholder field keeps the column count the same when there are no
                        // expense rows.
                        bwr.write("---" + ",");
                    }
                    // decimalFormat writes 1500.0 as "1500" and 12.5 as "12.5"; both read back as
                    // doubles.
                    double budgetValue=Double.parseDouble(budgetAmount);
                    double actualValue=Double.parseDouble(actualAmount);
                    // Balance is budget minus actual. For example, budget "1500" and actual
                    // "1200.5" give "299.5", and a negative result means overspending.
                    bwr.write(decimalFormat.format(budgetValue-actualValue)+",");

                    // The checks go in order. For example, with budget 500: actual 500 gives
                    // Equal, 700 gives Exceeds, 0 gives Nil and 300 gives Less. The final branch
                    // is reached only if a comparison fails, such as with NaN.
                    if(budgetValue==actualValue){
                        bwr.write("Equal");
                    }else if(budgetValue<actualValue){
                        bwr.write("Exceeds");
                    }else if(actualValue==0&&budgetValue>actualValue){
                        bwr.write("Nil");
                    }else if(budgetValue>actualValue){
                        bwr.write("Less");
                    }else {
                        bwr.write("---");
                    }
                    bwr.newLine();
                }
                // Flush before the toast so the success message follows the completed write.
                bwr.flush();
                Toast.makeText(context, "Exported Successfully.", Toast.LENGTH_SHORT).show();
            }
            }
        }catch (Exception e) {
            // The shared static db stays open for later queries, and every error is shown as a
            // toast.
            Toast.makeText(context, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * This reads the statics budgetTypeCursor, expenseSumCursor, currency, decimalFormat, title, bid and db, all of which must
     * be set before the call.
     */
    static public void createPdf()
    {
        // A new iText Document with the library's default page size and margins. It is not opened
        // until a PdfWriter is attached below.
        Document document=new Document();

        BaseColor redColor = new BaseColor(Color.parseColor("#FF0000"));
        // In these iText Font constructors, style 1 is bold and 0 is normal. Header fonts are 14pt
        // bold, and data fonts are 12pt normal.
        Font titleFont= new Font(Font.FontFamily.TIMES_ROMAN, 14,1,redColor);

        BaseColor sea = new BaseColor(Color.parseColor("#116212"));
        Font typeTitleFont= new Font(Font.FontFamily.TIMES_ROMAN, 14,1,sea);

        BaseColor pk = new BaseColor(Color.parseColor("#F204C6"));
        Font budgetTitleFont = new Font(Font.FontFamily.TIMES_ROMAN, 14,1,pk);

        BaseColor actualdrk = new BaseColor(Color.parseColor("#c91b42"));
        Font actualTitleFont = new Font(Font.FontFamily.TIMES_ROMAN, 14,1,actualdrk);

        BaseColor balancedrk = new BaseColor(Color.parseColor("#740995"));
        Font balanceTitleFont = new Font(Font.FontFamily.TIMES_ROMAN, 14,1,balancedrk);

        BaseColor statusdrk = new BaseColor(Color.parseColor("#F9760A"));
        Font statusTitleFont = new Font(Font.FontFamily.TIMES_ROMAN, 14,1,statusdrk);

        BaseColor redColor_1 = new BaseColor(Color.parseColor("#FF0000"));
        Font red = new Font(Font.FontFamily.TIMES_ROMAN, 12,0,redColor_1);

        BaseColor seaGrn_1 = new BaseColor(Color.parseColor("#116212"));
        Font seaGrn = new Font(Font.FontFamily.TIMES_ROMAN, 12,0,seaGrn_1);

        BaseColor pk_1 = new BaseColor(Color.parseColor("#F204C6"));
        Font pkcolor = new Font(Font.FontFamily.TIMES_ROMAN, 12,0,pk_1);

        BaseColor actualdrk_1 = new BaseColor(Color.parseColor("#c91b42"));
        Font actual = new Font(Font.FontFamily.TIMES_ROMAN, 12,0,actualdrk_1);

        BaseColor status = new BaseColor(Color.parseColor("#F9760A"));
        Font statusvalue = new Font(Font.FontFamily.TIMES_ROMAN, 12,0,status);

        BaseColor titleamount = new BaseColor(Color.parseColor("#136ae4"));
        Font titlepdf = new Font(Font.FontFamily.TIMES_ROMAN, 16,1,titleamount);

        BaseColor totalGreen = new BaseColor(Color.parseColor("#116212"));
        Font totalAmount = new Font(Font.FontFamily.TIMES_ROMAN, 17,1,totalGreen);



        // The colspans of each row add up to 18 (2+4+3+3+3+3), so each logical row fills exactly
        // one table row.
        PdfPTable tab=new PdfPTable(18);

        // default horizontal alignment: left
        tab.getDefaultCell().setHorizontalAlignment(0);

        Phrase s = new Phrase("S.no.", titleFont);
        PdfPCell cell_s = new PdfPCell(s);
        cell_s.setColspan(2);
        tab.addCell(cell_s);

        Phrase t = new Phrase("Type", typeTitleFont);
        PdfPCell cell_t = new PdfPCell(t);
        cell_t.setColspan(4);
        tab.addCell(cell_t);

        Phrase ba = new Phrase("Budget Amount", budgetTitleFont);
        PdfPCell cell_ba = new PdfPCell(ba);
        cell_ba.setColspan(3);
        tab.addCell(cell_ba);

        Phrase ca = new Phrase("Actual Amount"+currency, actualTitleFont);
        PdfPCell cell_ca = new PdfPCell(ca);
        cell_ca.setColspan(3);
        tab.addCell(cell_ca);

        Phrase b = new Phrase("Balance"+currency, balanceTitleFont);
        PdfPCell cell_b = new PdfPCell(b);
        cell_b.setColspan(3);
        tab.addCell(cell_b);

        Phrase n = new Phrase("Status", statusTitleFont);
        PdfPCell cell_n = new PdfPCell(n);
        cell_n.setColspan(3);
        tab.addCell(cell_n);

        // Marks the first row as a header, so iText repeats it at the top of each page the table
        // spans.
        tab.setHeaderRows(1);

        if(budgetTypeCursor.getCount()!=0) {
            // Adds up each row's actual value. It feeds the actual and balance cells of the total
            // row.
            double totalActual = 0;
            for (int xy = 0; xy < budgetTypeCursor.getCount(); xy++) {
                budgetTypeCursor.moveToPosition(xy);
                // A 1-based serial number shown in the first column.
                int rowNumber = xy + 1;
                String rowNumberText = "" + rowNumber;

                //------------------------------------SNO---------------------------------------
                Phrase cs = new Phrase(rowNumberText, red);
                PdfPCell cell_cs = new PdfPCell(cs);
                cell_cs.setColspan(2);
                // Alignment 1 centers the serial number. Amount cells below use 2, which aligns
                // right.
                cell_cs.setHorizontalAlignment(1);

                // Even xy rows get one background and odd rows the other, so rows alternate. Every
                // cell in a row repeats the same test.
                if (xy % 2 == 0) {
                    BaseColor xy0 = new BaseColor(Color.parseColor("#AAF4F7"));
                    cell_cs.setBackgroundColor(xy0); ///color of the cell...back ground color
                } else {
                    BaseColor xy1 = new BaseColor(Color.parseColor("#D7D8F4"));
                    cell_cs.setBackgroundColor(xy1); ///color of the cell...back ground color
                }

                tab.addCell(cell_cs);

                //------------------------------------BTYPE---------------------------------------
                String xt = budgetTypeCursor.getString(budgetTypeCursor.getColumnIndexOrThrow("btype"));
                t = new Phrase(xt, seaGrn);
                PdfPCell cell_xt = new PdfPCell(t);
                cell_xt.setColspan(4);

                if (xy % 2 == 0) {
                    BaseColor t0 = new BaseColor(Color.parseColor("#AAF4F7"));
                    cell_xt.setBackgroundColor(t0); ///color of the cell...
                } else {
                    BaseColor t1 = new BaseColor(Color.parseColor("#D7D8F4"));
                    cell_xt.setBackgroundColor(t1); ///color of the cell...back ground color
                }


                tab.addCell(cell_xt);

                //------------------------------------BUDGETAMOUNT---------------------------------------
                String xyba = decimalFormat.format(budgetTypeCursor.getDouble(budgetTypeCursor.getColumnIndexOrThrow("sum(amount)")));
                // ba is reused here for the row's phrase. The header cell already holds its own
                // phrase, so the header is unaffected.
                ba = new Phrase(xyba, pkcolor);
                PdfPCell cell_xyba = new PdfPCell(ba);

                cell_xyba.setHorizontalAlignment(2);
                cell_xyba.setColspan(3);
                if (xy % 2 == 0) {
                    BaseColor ba0 = new BaseColor(Color.parseColor("#AAF4F7"));
                    cell_xyba.setBackgroundColor(ba0); ///color of the cell...back ground color
                } else {
                    BaseColor ba1 = new BaseColor(Color.parseColor("#D7D8F4"));
                    cell_xyba.setBackgroundColor(ba1); ///color of the cell...back ground color
                }


                tab.addCell(cell_xyba);

                //------------------------------------ACTUALAMOUNT---------------------------------------
                // only the cell of the last actual-amount row is added to the table
                String xyca = "0";
                // This is only a placeholder. Both branches below always assign a new cell,
                // because a nonzero expenseSumCursor count runs the loop at least once. So the colspan,
                // alignment and background set next never touch the budget cell.
                PdfPCell cell_xyca = cell_xyba;
                if (expenseSumCursor.getCount() != 0) {
                    for (int actualRow = 0; actualRow < expenseSumCursor.getCount(); actualRow++) {


                        expenseSumCursor.moveToPosition(actualRow);
                        // Each expense row replaces xyca and the cell, so only the last row's
                        // value reaches the table and the balance math.
                        xyca = decimalFormat.format(expenseSumCursor.getDouble(expenseSumCursor.getColumnIndexOrThrow("sum(amount)")));
                        xyca="" + xyca;


                        ca = new Phrase(xyca, actual);
                        cell_xyca = new PdfPCell(ca);

                    }
                }else{
                    // With no expenseSumCursor rows, xyca stays "0", so this row's balance equals its budget and
                    // its status is "Equal" or "Nil".
                    Phrase chunk = new Phrase("---", actualTitleFont);
                    cell_xyca = new PdfPCell(chunk);
                }

                cell_xyca.setColspan(3);
                cell_xyca.setHorizontalAlignment(2);

                if (xy % 2 == 0) {
                    BaseColor ca0 = new BaseColor(Color.parseColor("#AAF4F7"));
                    cell_xyca.setBackgroundColor(ca0); ///color of the cell...back ground color
                } else {
                    BaseColor ca1 = new BaseColor(Color.parseColor("#D7D8F4"));
                    cell_xyca.setBackgroundColor(ca1); ///color of the cell...back ground color
                }

                tab.addCell(cell_xyca);

                //------------------------------------Balance---------------------------------------

                loadTotalBudget();
                // Both strings come from decimalFormat, which has no grouping separator and uses a
                // US point, so parseDouble reads them back. For example, "1250.5" becomes 1250.5.
                double intBudget = Double.parseDouble(xyba);
                double intActualBalance = Double.parseDouble(xyca);
                totalActual+=intActualBalance;


                // The running total balance so far. Only the value from the last row is shown, in
                // the total row. For example, a totalBudget of "1000" and a totalActual of 600
                // give 400.
                double intBalance = Double.parseDouble(totalBudget) - totalActual;


                // Per-row balance, budget minus this row's actual. For example, 500 and 300 give
                // "200".
                String xybl = ""+decimalFormat.format(intBudget-intActualBalance);


                Phrase bl = new Phrase(xybl, balanceTitleFont);
                PdfPCell cell_bl = new PdfPCell(bl);
                cell_bl.setColspan(3);
                cell_bl.setHorizontalAlignment(2);
                if (xy % 2 == 0) {
                    BaseColor bl0 = new BaseColor(Color.parseColor("#AAF4F7"));
                    cell_bl.setBackgroundColor(bl0); ///color of the cell...back ground color
                } else {
                    BaseColor bl1 = new BaseColor(Color.parseColor("#D7D8F4"));
                    cell_bl.setBackgroundColor(bl1); ///color of the cell...back ground color
                }
                tab.addCell(cell_bl);


                //------------------------------------Status---------------------------------------
                PdfPCell cell_bn;
                // Same status order as the CSV: equal, over budget, no spending, then under
                // budget.
                if(intBudget==intActualBalance){
                    n = new Phrase("Equal",statusvalue);
                    cell_bn = new PdfPCell(n);
                }else if(intBudget<intActualBalance){
                    n = new Phrase("Exceeds",statusvalue);
                    cell_bn = new PdfPCell(n);
                }else if(intActualBalance==0&&intBudget>intActualBalance){
                    n = new Phrase("Nil",statusvalue);
                    cell_bn = new PdfPCell(n);
                }else if(intBudget>intActualBalance){
                    n = new Phrase("Less",statusvalue);
                    cell_bn = new PdfPCell(n);
                }else{
                    n = new Phrase("---",statusvalue);
                    cell_bn = new PdfPCell(n);
                }

                // The status cell keeps the default left alignment because no alignment is set on
                // it.
                cell_bn.setColspan(3);
                if (xy % 2 == 0) {
                    BaseColor bal = new BaseColor(Color.parseColor("#AAF4F7"));
                    cell_bn.setBackgroundColor(bal); ///color of the cell...back ground color
                } else {
                    BaseColor bal_1 = new BaseColor(Color.parseColor("#D7D8F4"));
                    cell_bn.setBackgroundColor(bal_1); ///color of the cell...back ground color
                }
                tab.addCell(cell_bn);


                // The total row is added inside the loop after the last data row. When budgetTypeCursor is
                // empty, the table holds only the header row.
                if(xy==budgetTypeCursor.getCount()-1){
                    // Queried again so the total cell shows the sum for the current title and bid.
                    loadTotalBudget();

                    String string = "Total Amount:";
                    Phrase chunk = new Phrase(string, titlepdf);
                    PdfPCell chunkCell = new PdfPCell(chunk);
                    // Colspan 6 covers the serial and type columns (2+4), so the totals line up
                    // under the amount columns.
                    chunkCell.setColspan(6);
                    chunkCell.setBorderColorBottom(BaseColor.LIGHT_GRAY);
                    tab.addCell(chunkCell);

                    String totaltitlebudget = "" + totalBudget;
                    chunk = new Phrase(totaltitlebudget, totalAmount);
                    chunkCell = new PdfPCell(chunk);
                    chunkCell.setColspan(3);
                    chunkCell.setHorizontalAlignment(2);
                    chunkCell.setBorderColorTop(BaseColor.LIGHT_GRAY);
                    tab.addCell(chunkCell);

                    String actualTotalAmountPdf="" + decimalFormat.format(totalActual);
                    chunk = new Phrase(actualTotalAmountPdf, totalAmount);
                    chunkCell = new PdfPCell(chunk);
                    chunkCell.setColspan(3);
                    chunkCell.setHorizontalAlignment(2);
                    chunkCell.setBorderColorTop(BaseColor.LIGHT_GRAY);
                    tab.addCell(chunkCell);

                    String totalBalance="" + decimalFormat.format(intBalance);
                    chunk = new Phrase(totalBalance, totalAmount);
                    chunkCell = new PdfPCell(chunk);
                    chunkCell.setColspan(3);
                    chunkCell.setHorizontalAlignment(2);
                    chunkCell.setBorderColorTop(BaseColor.LIGHT_GRAY);
                    chunkCell.setBorderColorBottom(BaseColor.LIGHT_GRAY);
                    tab.addCell(chunkCell);

                    // An empty cell fills the status column and brings the total row to 18
                    // columns, so iText renders the row.
                    chunk = new Phrase("", totalAmount);
                    chunkCell = new PdfPCell(chunk);
                    chunkCell.setColspan(3);
                    chunkCell.setHorizontalAlignment(2);
                    chunkCell.setBorderColorTop(BaseColor.LIGHT_GRAY);
                    tab.addCell(chunkCell);
                }


            }
        }


        // The PDF goes to a "Pdf" folder under external storage. mkdirs creates it if missing and
        // does nothing if it exists.
        String filePath = Environment.getExternalStorageDirectory().toString() + "/Pdf";

        exportDir = new File(filePath);
        exportDir.mkdirs();
        file = new File(exportDir, "customselectionsummary.pdf");

        // Deletes any earlier report first, so each run writes a fresh customselectionsummary.pdf.
        if(file.exists())
        {
            file.delete();
        }
        try
        {

            // The writer must be attached before open(), because opening starts writing to the
            // stream.
            PdfWriter.getInstance(document,new FileOutputStream(file));
            document.open();

            // Adds creation-date and producer metadata to the PDF.
            document.addCreationDate();
            document.addProducer();




            BaseColor pk123 = new BaseColor(Color.parseColor("#680909"));
            Font titlepdf1 = new Font(Font.FontFamily.TIMES_ROMAN, 20,1,pk123);
            // This centered paragraph (alignment 1) holds the whole page body: the heading,
            // subtitle, optional budget label and table. It is added to the document once.
            Paragraph yone = new Paragraph("Expense Manager",titlepdf1);
            yone.setAlignment(1);
            yone.setFont(titlepdf1);
            // An empty Paragraph with leading 0 acts as a break between the stacked parts.
            yone.add(new Paragraph(0));
            BaseColor blue = new BaseColor(Color.parseColor("#0000FF"));
            Font titlefont_1 = new Font(Font.FontFamily.TIMES_ROMAN, 18,1,blue);
            Paragraph mone = new Paragraph("Budget Report",titlefont_1);
            mone.setAlignment(1);
            yone.add(mone);

            yone.add(new Paragraph(0));
            BaseColor pink = new BaseColor(Color.parseColor("#FA0577"));
            Font headerFont = new Font(Font.FontFamily.TIMES_ROMAN, 14,1,pink);

            // reportHeader is null until a budget is selected. When set, it is the spinner label,
            // indented with leading spaces.
            if(reportHeader != null){
                String pre = "             "+reportHeader;
                Paragraph header = new Paragraph(pre,headerFont);
                yone.add(header);
            }

            yone.add(new Paragraph(0));
            yone.add(tab);
            document.add(yone);
            // Closing the document finishes the PDF structure and writes it out.
            document.close();
        }
        catch (DocumentException | FileNotFoundException e)
        {
            e.printStackTrace();
        }
    }

    static public void loadTotalBudget(){
        SQLiteDatabase database = db;
        // Total budget across all types for one budget. String.valueOf turns a null title or bid
        // into the text "null" instead of throwing.
        Cursor cursor= database.rawQuery("select sum(amount) from budgettable where title=? and bid=?",
                new String[]{String.valueOf(title), String.valueOf(bid)});
        if(cursor.getCount()!=0){
            cursor.moveToFirst();
            totalBudget = decimalFormat.format(cursor.getDouble(0));
        }else{
            totalBudget="0";
        }
        // The cursor is closed here, and the result is left in the static totalBudget.
        cursor.close();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
    {

        // attachToRoot is false, because the fragment manager adds the returned view to its
        // container.
        View v = inflater.inflate(R.layout.viewcuselsummary, container, false);
        // The pattern has no decimal point, and the maximum of two fraction digits lets fractions
        // through: 1250.0 formats as "1250", but 1250.5 formats as "1250.5". The amounts later go
        // back through Double.parseDouble.
        decimalFormat = new DecimalFormat("##########", new DecimalFormatSymbols(Locale.US));
        decimalFormat.setMaximumFractionDigits(2);
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = getActivity().getSharedPreferences("MyPref", 0);
        prefs.edit();
        // The static db outlives this fragment. A new connection is opened only when none exists
        // or the last one was closed.
        if (db == null || !db.isOpen()) {
            db = getActivity().openOrCreateDatabase("Expense_manage", android.content.Context.MODE_PRIVATE, null);
        }

        mainLayout = (LinearLayout)v.findViewById(R.id.lin_main);
        contentLayout = (LinearLayout)v.findViewById(R.id.lin);
        titleLayout = (LinearLayout)v.findViewById(R.id.lin_tit);
        spinnerLayout = (LinearLayout)v.findViewById(R.id.lin_spin);

        table = (TableLayout) v.findViewById(brinoria.diya_library.R.id.tab);

        tableLayout = (TableLayout) v.findViewById(R.id.table_layout1);
        card = (CardView) v.findViewById(R.id.card_view1);

        titleView = (TextView)v.findViewById(R.id.txt_title);
        fromDateView = (TextView)v.findViewById(R.id.txt_getdate1);
        toDateView = (TextView)v.findViewById(R.id.txt_getdate2);
        fromPicker = (ImageView)v.findViewById(R.id.datepic1);
        toPicker = (ImageView)v.findViewById(R.id.datepic2);
        budgetSpinner = (Spinner)v.findViewById(R.id.spin_datepair);

        // Any budgettable row shows the main layout and reads the currency suffix. With none, only
        // the card is shown.
        Cursor check= db.rawQuery("select * from budgettable",null);
        count=check.getCount();
        if(check.getCount()!=0){
            currency=prefs.getString("ctype", "");
            if(currency.equals(""))
            {
                currency = "  ";
            }else if(currency.equals(null)){
                currency = "  ";
            }else{

                // For example, a stored code "INR" becomes " (INR)". An empty setting becomes two
                // spaces, so headers keep their spacing.
                currency = " (" + currency + ")";
            }
            mainLayout.setVisibility(View.VISIBLE);
            card.setVisibility(View.GONE);
        }else{
            mainLayout.setVisibility(View.GONE);
            card.setVisibility(View.VISIBLE);
        }
        check.close();
        budgetSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {

                budgetSpinner.requestFocusFromTouch();
                // The share button offers its menu only once a budget is chosen.
                c = position;
                // Position 0 is the "Choose budget" placeholder, so it clears the title and sets
                // no cursors.
                if(position == 0)
                {
                    contentLayout.setVisibility(View.GONE);
                    card.setVisibility(View.VISIBLE);
                    titleView.setText("");

                } else {

                    // After these four calls, the content layout is hidden and the card is
                    // visible.
                    contentLayout.setVisibility(View.GONE);
                    card.setVisibility(View.GONE);

                    contentLayout.setVisibility(View.GONE);
                    card.setVisibility(View.VISIBLE);

                    SharedPreferences.Editor edit = prefs.edit();
                    // The chosen budget's dates, from its "sdate,edate" range (yyyy-mm-dd), stored
                    // as dd-mm-yyyy.
                    String[] range = dateRanges.get(position-1).split("[,-]");
                    edit.putString("fromDate", range[2]+"-"+range[1]+"-"+range[0]);
                    edit.putString("toDate", range[5]+"-"+range[4]+"-"+range[3]);
                    edit.putInt("budgetId", budgetIds.get(position-1));
                    edit.commit();
                    // The chosen budget's amounts by type and its expense total, which the share
                    // menu's CSV and PDF read.
                    title = titles.get(position-1);
                    bid = String.valueOf(budgetIds.get(position-1));
                    // The spinner list is offset by the placeholder, so position is used directly
                    // here, while the other lists use position-1.
                    reportHeader = spinnerItems.get(position);
                    // Closing the previous pair means each selection keeps only one pair of
                    // cursors open.
                    if (budgetTypeCursor != null) budgetTypeCursor.close();
                    if (expenseSumCursor != null) expenseSumCursor.close();
                    // One row per budget type, in type-name order, each row holding that type's
                    // summed amount for this title and budget id.
                    budgetTypeCursor = db.rawQuery("select btype, sum(amount) from budgettable where title=? and bid=? group by btype order by btype", new String[]{title, bid});
                    // The expenses whose eID equals the chosen budget id, as a single summed row.
                    expenseSumCursor = db.rawQuery("select sum(amount) from expense_table where eID=?", new String[]{bid});
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Both the from icon and the from field open the from-date dialog. That dialog then checks
        // the range and reloads the list.
        fromPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickFromDate();
            }
        });

        fromDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickFromDate();
            }
        });


        // Both the to icon and the to field clear the from date before opening the to-date dialog.
        // The user must pick the from date again, which triggers the reload.
        toPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFromDateAndPick();
            }
        });

        toDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFromDateAndPick();
            }
        });

        return v;
    }

    /**
     * fd and td must be yyyy-mm-dd. With zero-padded parts, text comparison in SQL matches date
     * order, and only budgets lying wholly inside the range are returned.
     */
    public final void loadBudgets(String fd,String td){


        // All four lists are cleared together so their indexes stay aligned across reloads.
        spinnerItems.clear();
        dateRanges.clear();
        titles.clear();
        budgetIds.clear();
        Cursor budgets= db.rawQuery("select * from budgettitle_table where sdate>=? and edate<=?  order by id desc " ,new String[]{fd, td});

        if(budgets.getCount()!=0){
            // The placeholder is added only when budgets exist, so it is always at index 0.
            spinnerItems.add("Choose budget");
            for(int i=0;i<budgets.getCount();i++){
                budgets.moveToPosition(i);

                // Stored as "sdate,edate" in yyyy-mm-dd. The spinner handler later splits this
                // string.
                dateRanges.add(budgets.getString(budgets.getColumnIndexOrThrow("sdate")) + "," + budgets.getString(budgets.getColumnIndexOrThrow("edate")));

                String spno= budgets.getString(budgets.getColumnIndexOrThrow("sdate"));
                String[] temp_1 = spno.split("\\-");
                startDay = temp_1[2];
                startMonth = temp_1[1];
                startYear = temp_1[0];

                String epno = budgets.getString(budgets.getColumnIndexOrThrow("edate"));
                String[] temp = epno.split("\\-");
                endDay = temp[2];
                endMonth = temp[1];
                endYear = temp[0];
                // Reorders yyyy-mm-dd into dd-mm-yyyy for the spinner label.
                fromDate=startDay+"-"+startMonth+"-"+startYear;
                toDate=endDay+"-"+endMonth+"-"+endYear;

                String titleData = budgets.getString(budgets.getColumnIndexOrThrow("budtitle"));
                titles.add(budgets.getString(budgets.getColumnIndexOrThrow("budtitle")));

                budgetIds.add(budgets.getInt(budgets.getColumnIndexOrThrow("id")));

                spinnerItems.add(titleData + " (" + fromDate + " To " + toDate + ")");
            }

            spinnerLayout.setVisibility(View.VISIBLE);

        }else{
            // With no matching budgets, the spinner and content are hidden and the card is shown.
            titleView.setText("");
            spinnerLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            card.setVisibility(View.VISIBLE);
        }
        budgets.close();

        // The adapter is rebuilt from spinnerItems on every load, and is empty when no budgets
        // matched.
        spinnerAdapter = new TintedArrayAdapter(this,getActivity(),spinnerItems,2);

        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        budgetSpinner.setAdapter(spinnerAdapter);


    }




    /**
     * Empties the from field, then opens a dialog set to today. The chosen date goes into the to
     * field only, and no reload runs until a from date is picked.
     */
    public final void clearFromDateAndPick()
    {

        fromDateView.setText("");

        calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);

        DatePickerDialog datepickerdialog = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth)
                    {
                        StringBuilder toDate = new StringBuilder();

                        // Day and month are zero-padded to two digits. monthOfYear is 0-based, so
                        // day 5 with month index 2 gives "05-03-" followed by the year.
                        if (dayOfMonth < 10) {
                            toDate.append("0" + (dayOfMonth));
                        } else
                        {
                            toDate.append((dayOfMonth));
                        }
                        toDate.append("-")
                                .append(((monthOfYear + 1) < 10) ? ("0" + (monthOfYear + 1))
                                        : (monthOfYear + 1))
                                .append("-").append(year);
                        toDateView.setText(toDate);

                    }

                }, year, month, day);					//"dd-mm-yyyy"

        datepickerdialog.show();

    }

    /**
     * Opens a dialog set to today and writes the chosen date as dd-mm-yyyy. It then runs
     * validateAndLoad, which reloads the list once both fields are filled.
     */
    public final void pickFromDate()
    {
        calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);

        DatePickerDialog datepickerdialog = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth)
                    {

                        StringBuilder fromDate = new StringBuilder();

                        if (dayOfMonth < 10) {
                            fromDate.append("0" + (dayOfMonth));
                        } else
                        {
                            fromDate.append((dayOfMonth));
                        }
                        fromDate.append("-")
                                .append(((monthOfYear + 1) < 10) ? ("0" + (monthOfYear + 1))
                                        : (monthOfYear + 1))
                                .append("-").append(year);
                        fromDateView.setText(fromDate);
                        validateAndLoad();

                    }

                }, year, month, day);					//"dd-mm-yyyy"
        datepickerdialog.show();
    }

    /**
     * Does nothing until both fields hold text. Both must be in dd-mm-yyyy form, because the parts
     * are read by position after splitting on "-".
     */
    public final void validateAndLoad(){
        if(fromDateView.getText().toString().length()==0||toDateView.getText().toString().length()==0){
            //do nothing
        }else{
            String fd=fromDateView.getText().toString();
            String td=toDateView.getText().toString();
            String[] splitFd = fd.split("\\-");
            String fd1 = splitFd[0];
            String fm1 = splitFd[1];
            String fy1 = splitFd[2];

            String[] splitTd = td.split("\\-");
            String td1 = splitTd[0];
            String tm1 = splitTd[1];
            String ty1 = splitTd[2];
            // Equal dates load the budgets for that single day, using the same yyyy-mm-dd value
            // for both bounds.
            if(Integer.parseInt(fd1)==Integer.parseInt(td1)&&Integer.parseInt(fm1)==Integer.parseInt(tm1)&&Integer.parseInt(fy1)==Integer.parseInt(ty1))
            {
                // Re-reads the from field. The parts are the same as those split above.
                String fd_1=fromDateView.getText().toString();
                String[] splitFd_1 = fd_1.split("\\-");
                fd1 = splitFd_1[0];
                fm1 = splitFd_1[1];
                fy1 = splitFd_1[2];
                loadBudgets(fy1+"-"+fm1+"-"+fd1, fy1+"-"+fm1+"-"+fd1);
            }else{
                // Compares only the first differing unit: the day within the same month and year,
                // the month within the same year, or else the year. For example, from 10-03 to
                // 02-04 in one year passes because 3 < 4, while 20-05 to 10-05 shows the toast.
                if(Integer.parseInt(fm1)==Integer.parseInt(tm1)&&Integer.parseInt(fy1)==Integer.parseInt(ty1)){
                    if(Integer.parseInt(fd1)<Integer.parseInt(td1)){
                        loadBudgetsReversed();
                    }else{
                        Toast.makeText(getActivity(), "To date should be greater than or equal to From date", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    if(Integer.parseInt(fy1)==Integer.parseInt(ty1)){
                        if(Integer.parseInt(fm1)<Integer.parseInt(tm1)){
                            loadBudgetsReversed();
                        }else{
                            Toast.makeText(getActivity(), "To date should be greater than or equal to From date", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        if(Integer.parseInt(fy1)<Integer.parseInt(ty1)){
                            loadBudgetsReversed();
                        }else{
                            Toast.makeText(getActivity(), "To date should be greater than or equal to From date", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }


        }
    }

    /**
     * Reorders both dd-mm-yyyy fields into yyyy-mm-dd, the form loadBudgets compares against the
     * stored sdate and edate.
     */
    public final void loadBudgetsReversed(){
        String fromText=fromDateView.getText().toString();
        String[] splitFd_1 = fromText.split("\\-");
        String fd1 = splitFd_1[0];
        String fm1 = splitFd_1[1];
        String fy1 = splitFd_1[2];
        String fd=fy1+"-"+fm1+"-"+fd1;

        String td_1=toDateView.getText().toString();
        String[] splitTd_1 = td_1.split("\\-");
        String td2 = splitTd_1[0];
        String tm2 = splitTd_1[1];
        String ty2 = splitTd_1[2];
        String td=ty2+"-"+tm2+"-"+td2;
        loadBudgets(fd,td);
    }
}
