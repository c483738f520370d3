/*
 * Runs one follow-up step on a target object, picked by an integer kind. It typically runs after
 * other code has filled the target's fields, and it turns that data into view changes. The
 * constructor stores the target and the kind. run() switches on the kind and casts the target to
 * the type that branch expects: an activity, a fragment, a holder with an activity field, or an
 * OwnerRef whose owner is the screen. The branch then reads that object's fields to update views,
 * dismiss dialogs, write preferences or start share and list activities. Longer branches live in
 * private methods that run() calls. Kinds 0 to 21 each have their own case, and every other value
 * falls to the notes refresh.
 */
package app.tasks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.OwnerRef;
import adapters.CommunityListAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.protobuf.ShareRequest;

import app.callbacks.ActionClickListener2;
import app.callbacks.CategoryPagerAdapter;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.pribelor.PribeLorFragment2;

import brinoria.book.store.library.activity.ClickDispatcher;
import brinoria.book.store.library.activity.MultiClickListener;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Listview_activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.katurigal.Main_story1;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.kolangal_sirappu.kolangal_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.market_rate.activity.Main_market;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.market_rate.activity.Market1;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.market_rate.activity.Market_Material;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.market_rate.activity.Monthly_ratereport_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Answer_Acvtivity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Forum_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Profile_Activity;

import notes.Note_Activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.PrefsHelper;
import app.ui.ShowcaseSequence;
import app.ui.ThemeColors;

import app.forum.support.FeedbackClickListener;
import app.forum.support.ForumHandler;
import app.forum.support.ForumItem;
import app.forum.support.ProfileHandler;
import app.forum.support.ResultHandler;

import app.stories.StoryFragment;
import app.stories.StoryListFragment;
import app.pribelor.PribeLorFragment;
import app.market.MarketItemsFragment;
import app.market.MarketListFragment;
import app.network.ResultHolder;
import app.network.TextHolder;
import app.marketrate.report.ReportHandler;
import app.feedback.FilterRadioListener;
import app.util.NetworkUtils;

/**
 * Both fields are final and set once, so an instance repeats the same step on the same object
 * every time it runs, and it can be posted more than once.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Picks the branch in run(). Each value from 0 to 21 has its own case, and any other value,
     * negatives included, reaches the default notes refresh.
     */
    public final int kind;
    /**
     * Held as Object and cast separately in each branch, so a target that doesn't match its kind
     * is only detected when run() executes, as a ClassCastException.
     */
    public final Object target;

    /**
     * The parameter order (target, kind) is the reverse of the field order. Nothing is checked
     * here: any object and any int are accepted.
     */
    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Draws the monthly rate report twice from the same lists: as an HTML table loaded into
     * webviewShare, and as TableRow views in tabHeader and reportTable. Rows come from ratesList
     * and columns from reportList, and the cell at (row, column) is
     * reportList.get(column).items.get(row). So every ResultHolder's items list must have at least
     * ratesList.size() entries, or the lookup throws IndexOutOfBoundsException.
     */
    private final void showMonthlyReport() {
        Monthly_ratereport_Activity monthly_ratereport_activity = ((ReportHandler) target).activity;
        // Dismissed before the branch, so the dialog closes on both the drawing path and the
        // empty-result toast path.
        monthly_ratereport_activity.progressDialog.dismiss();

        int index;
        // A selectedIndex of 0 takes the drawing branch. Any other value skips all drawing, shows
        // a toast and resets the flag.
        if (monthly_ratereport_activity.selectedIndex == 0) {
            // Builds the first two HTML tables and opens the third. The first table shows the
            // dateList entry at endIndex and reportTitle, and the second shows the start and end
            // dates typed by the user. The string ends inside an open header row, which the loop
            // below fills.
            String str = "<!DOCTYPE html><html><body><table style=width:100% bgcolor=#BDBDBD><tr  bgcolor=#fff>\n<td>" + (String) monthly_ratereport_activity.dateList.get(monthly_ratereport_activity.endIndex) + "</td>\n<td>\u0b85\u0bb3\u0bb5\u0bc1 : " + monthly_ratereport_activity.reportTitle + "</td>\n</tr>\n</table>\n<table style=\"width:100%\" bgcolor=\"#BDBDBD\">\n<tr  bgcolor=\"#fff\">\n<td>" + monthly_ratereport_activity.startDate.getText().toString() + " \u0bae\u0bc1\u0ba4\u0bb2\u0bcd " + monthly_ratereport_activity.endDate.getText().toString() + " \u0bb5\u0bb0\u0bc8</td>\n</tr>\n</table><table style=width:100% bgcolor=\"#BDBDBD\">\n  <tr bgcolor = \"#cde4cd\">\n";
            // The first header cell labels the rate-name column. The per-column date cells are
            // appended after it.
            StringBuilder stringBuilder = new StringBuilder("    <th>\u0b9a\u0ba8\u0bcd\u0ba4\u0bc8/\u0ba4\u0bc7\u0ba4\u0bbf</th>\n");

            for (index = 0; index < monthly_ratereport_activity.reportList.size(); ++index) {
                // Takes the first space-separated token of the column title and splits it on '-'.
                // Parts [2] and [1] become the label, so a title shaped yyyy-MM-dd hh:mm gives
                // dd-MM. A token with fewer than two hyphens throws
                // ArrayIndexOutOfBoundsException.
                String[] datesplit = ((ResultHolder) monthly_ratereport_activity.reportList.get(index)).title.split(" ")[0].split("-");
                stringBuilder.append("    <th>").append(datesplit[2]).append("-").append(datesplit[1]).append("</th> \n");
            }

            // Closes the header row. The whole HTML so far becomes the seed of a new builder, so
            // the body rows append after the header.
            str = str + stringBuilder + "  </tr>\n";
            stringBuilder = new StringBuilder(str);
            // Writes one HTML row per rate name. Its first cell carries the header background
            // colour, so the name column stands out from the data cells.
            for (index = 0; index < monthly_ratereport_activity.ratesList.size(); ++index) {
                stringBuilder.append(" <tr>   <td bgcolor = #cde4cd>").append((String) monthly_ratereport_activity.ratesList.get(index)).append("</td>\n");
                for (int column = 0; column < monthly_ratereport_activity.reportList.size(); ++column) {
                    String cellText;
                    if (!((TextHolder) ((ResultHolder) monthly_ratereport_activity.reportList.get(column)).items.get(index)).value.equals("null") && !((TextHolder) ((ResultHolder) monthly_ratereport_activity.reportList.get(column)).items.get(index)).value.equals("")) {
                        cellText = ((TextHolder) ((ResultHolder) monthly_ratereport_activity.reportList.get(column)).items.get(index)).value + "\u20b9";
                    } else {
                        cellText = "-";
                    }

                    // Stripes rows by rate index: even rows are white and odd rows #e4dcdc. For
                    // example, row 0 is white, row 1 is shaded and row 2 is white again.
                    if (index % 2 == 0) {
                        stringBuilder.append("    <td bgcolor = #ffffff>").append(cellText).append("</td>\n");
                    } else {
                        stringBuilder.append("    <td bgcolor = #e4dcdc>").append(cellText).append("</td>\n");
                    }
                }
                stringBuilder.append(" </tr>");
            }

            // Closes the last table and the document. The full HTML is also printed to standard
            // output.
            String morestr = stringBuilder + "</table>\n</body>\n</html>\n";
            System.out.println("sout webview : " + morestr);
            // An empty base URL and a null history URL are passed. The HTML string is the whole
            // page and is loaded as UTF-8 text/html.
            monthly_ratereport_activity.webviewShare.loadDataWithBaseURL("", morestr, "text/html", "utf-8", null);
            // Both containers are cleared before rows are added, so running this step again
            // replaces the table instead of appending a second copy.
            monthly_ratereport_activity.reportTable.removeAllViews();
            monthly_ratereport_activity.tabHeader.removeAllViews();
            // The same dateList entry at endIndex that heads the HTML copy is shown above the
            // native table.
            monthly_ratereport_activity.productNameText.setText((CharSequence) monthly_ratereport_activity.dateList.get(monthly_ratereport_activity.endIndex));
            TextView textView = monthly_ratereport_activity.productUnitText;
            StringBuilder stringBuilder1 = new StringBuilder();
            stringBuilder1.append("\u0b85\u0bb3\u0bb5\u0bc1 : ");
            stringBuilder1.append(monthly_ratereport_activity.reportTitle);
            textView.setText(stringBuilder1.toString());
            // The range text uses the same words and order as the second HTML table, so the
            // on-screen label matches the shared document.
            monthly_ratereport_activity.dateLimitText.setText(monthly_ratereport_activity.startDate.getText().toString() + " \u0bae\u0bc1\u0ba4\u0bb2\u0bcd " + monthly_ratereport_activity.endDate.getText().toString() + " \u0bb5\u0bb0\u0bc8");
            monthly_ratereport_activity.textHeading.setVisibility(View.VISIBLE);
            // Builds the native header row: one name-column cell followed by one date cell per
            // reportList entry.
            TableRow tableRow = new TableRow(monthly_ratereport_activity);
            // One params object is shared by every cell in the header row.
            TableRow.LayoutParams indexParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
            // These are pixel margins. Every cell that shares this params object gets a 2 px gap
            // on its top and right.
            indexParams.topMargin = 2;
            indexParams.rightMargin = 2;
            TextView tvindex = new TextView(monthly_ratereport_activity);
            tvindex.setLayoutParams(indexParams);
            tvindex.setBackgroundColor(Color.parseColor("#cde4cd"));
            tvindex.setPadding(20, 20, 20, 20);
            tvindex.setText("\u0b9a\u0ba8\u0bcd\u0ba4\u0bc8/\u0ba4\u0bc7\u0ba4\u0bbf");
            // setWidth takes pixels. The name column is fixed at 460 and the date columns at 170,
            // so the table width grows by 170 px per report column.
            tvindex.setWidth(460);
            tableRow.addView(tvindex);

            // Uses the same dd-MM labels as the HTML header, read again from each column title
            // with the same split.
            for (index = 0; index < monthly_ratereport_activity.reportList.size(); ++index) {
                tvindex = new TextView(monthly_ratereport_activity);
                tvindex.setLayoutParams(indexParams);
                tvindex.setBackgroundColor(Color.parseColor("#cde4cd"));
                tvindex.setPadding(20, 20, 20, 20);
                String[] dateSplit = ((ResultHolder) monthly_ratereport_activity.reportList.get(index)).title.split(" ")[0].split("-");
                tvindex.setText(dateSplit[2] + "-" + dateSplit[1]);
                tvindex.setWidth(170);
                tvindex.setTypeface(null, Typeface.BOLD);
                tvindex.setGravity(Gravity.CENTER);
                tableRow.addView(tvindex);
            }
            monthly_ratereport_activity.tabHeader.addView(tableRow);

            // One TableRow per rate name. Each row creates its own LayoutParams, and every cell in
            // that row shares it.
            for (int row = 0; row < monthly_ratereport_activity.ratesList.size(); ++row) {
                TableRow table = new TableRow(monthly_ratereport_activity);
                TableRow.LayoutParams id = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
                id.topMargin = 2;
                id.rightMargin = 2;
                TextView tv = new TextView(monthly_ratereport_activity);
                tv.setLayoutParams(id);
                tv.setBackgroundColor(Color.parseColor("#cde4cd"));
                tv.setPadding(20, 20, 20, 20);
                tv.setText((CharSequence) monthly_ratereport_activity.ratesList.get(row));
                tv.setWidth(460);
                table.addView(tv);
                for (int column = 0; column < monthly_ratereport_activity.reportList.size(); ++column) {
                    tv = new TextView(monthly_ratereport_activity);
                    tv.setLayoutParams(id);

                    // The parity check is on the row index, matching the HTML striping, so both
                    // copies shade the same rows.
                    if (row % 2 == 0) {
                        // Opaque white, matching #ffffff in the HTML copy.
                        tv.setBackgroundColor(Color.WHITE);
                    } else {
                        tv.setBackgroundColor(Color.parseColor("#e4dcdc"));
                    }

                    tv.setPadding(20, 20, 20, 20);
                    // Same missing-value rule as the HTML cells: "null" or empty shows "-", and
                    // anything else is shown with the suffix.
                    if (!((TextHolder) ((ResultHolder) monthly_ratereport_activity.reportList.get(column)).items.get(row)).value.equals("null") && !((TextHolder) ((ResultHolder) monthly_ratereport_activity.reportList.get(column)).items.get(row)).value.equals("")) {
                        tv.setText(((TextHolder) ((ResultHolder) monthly_ratereport_activity.reportList.get(column)).items.get(row)).value + "\u20b9");
                    } else {
                        tv.setText("-");
                    }

                    tv.setWidth(170);
                    tv.setGravity(Gravity.CENTER);
                    table.addView(tv);
                }

                monthly_ratereport_activity.reportTable.addView(table);
            }

            // Header labels are sized to the scroll view's current width. getWidth() returns 0
            // before the view's first layout pass, and in that case these widths become 0.
            int width_scroll = monthly_ratereport_activity.scrollView.getWidth();
            monthly_ratereport_activity.productNameText.setWidth(width_scroll);
            monthly_ratereport_activity.dateLimitText.setWidth(width_scroll);
        } else {
            // After the reset, the next run of this step takes the drawing branch.
            monthly_ratereport_activity.selectedIndex = 0;
            Toast.makeText(monthly_ratereport_activity, "\u0ba4\u0b95\u0bb5\u0bb2\u0bcd\u0b95\u0bb3\u0bcd \u0b87\u0bb2\u0bcd\u0bb2\u0bc8. \u0bae\u0bc0\u0ba3\u0bcd\u0b9f\u0bc1\u0bae\u0bcd \u0bae\u0bc1\u0baf\u0bb1\u0bcd\u0b9a\u0bbf\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Inflates one answer_detail card per entry in questions and adds it to parentLayout in list
     * order. Index 0 is laid out as the question and every later index as an answer. Like state
     * comes from the local tables qus_like_table and ans_like_table, keyed by each ForumItem's
     * likeCount field used as the id. The item's status is used as a server-side like count.
     */
    private final void populateAnswers() {
        ResultHandler resultHandler = (ResultHandler) target;
        Answer_Acvtivity activity;
        activity = resultHandler.activity;
        activity.progressDialog.dismiss();
        int i = 0;

        // questions.size() is read again on every pass. The loop ends once i reaches the list's
        // size, and an empty list adds no cards.
        while (activity.questions.size() > i) {
            Context context = activity.getApplicationContext();
            // Inflated with a null parent, so the root's layout_* attributes are not applied.
            // addView later gives the card default layout params.
            View result = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.answer_detail, null);
            RelativeLayout relaytive_spem = result.findViewById(R.id.relaytive_spem);
            RelativeLayout relaytive_like = result.findViewById(R.id.relaytive_like);
            // This shared field is overwritten on every pass. The height measurement below reads
            // it only when i is 0, so it measures the question card.
            activity.relativeLayout = result.findViewById(R.id.relativeparent);
            RelativeLayout q_parent = result.findViewById(R.id.q_parent);
            TextView qustion_number = result.findViewById(R.id.qustion_number);
            TextView qus_head = result.findViewById(R.id.qus_head);
            TextView user_name_qus = result.findViewById(R.id.user_name_qus);
            TextView user_date_qus = result.findViewById(R.id.user_date_qus);
            TextView like_count = result.findViewById(R.id.like_count);
            ImageView like_image = result.findViewById(R.id.like_image);
            ImageView imageurl = result.findViewById(R.id.imageurl);
            RelativeLayout imgurl_rel = result.findViewById(R.id.imgurl_rel);
            // The first entry is the question. It gets a number label, the activity's like count
            // and the scrollable question text.
            if (i == 0) {
                qustion_number.setText("\u0b95\u0bc7\u0bb3\u0bcd\u0bb5\u0bbf");
                qus_head.setTag(i);
                // Tags built as "q_" plus the id let the click listeners tell a question view from
                // an answer view ("a_" prefix) and recover the id.
                relaytive_like.setTag("q_" + ((ForumItem) activity.questions.get(i)).likeCount);
                // A like is remembered locally if the table has any row with this id. The cursor
                // is closed before any delete statement runs on the same table.
                Cursor likecheck = activity.database.rawQuery("select * from qus_like_table where q_id=?", new String[]{String.valueOf(((ForumItem) activity.questions.get(i)).likeCount)});
                boolean liked = likecheck.getCount() > 0;
                likecheck.close();
                if (liked) {
                    // Parses status as an int. A local like whose count is 0 or less is treated as
                    // stale: the row is deleted and the outline icon is shown. A non-numeric
                    // status throws NumberFormatException.
                    if (Integer.parseInt(((ForumItem) activity.questions.get(i)).status) <= 0) {
                        like_image.setImageResource(R.drawable.ic_like);
                        activity.database.execSQL("delete from qus_like_table where q_id=?", new Object[]{String.valueOf(((ForumItem) activity.questions.get(i)).likeCount)});
                    } else {
                        like_image.setImageResource(R.drawable.ic_like_blue);
                    }
                } else {
                    like_image.setImageResource(R.drawable.ic_like);
                }

                relaytive_spem.setTag("q_" + ((ForumItem) activity.questions.get(i)).likeCount);
                // The question card's count comes from activity.likeCount. Answer cards show their
                // own status string instead.
                like_count.setText("" + activity.likeCount);
                activity.scrollQuestionText.setText("" + ((ForumItem) activity.questions.get(i)).question);
                // The image area is revealed only for a non-empty path. Memory and disk caching
                // are both off, so the image is fetched again on every load. The logo covers both
                // the loading and the error states.
                if (!((ForumItem) activity.questions.get(i)).imagePath.equals("")) {
                    imageurl.setVisibility(View.VISIBLE);
                    imgurl_rel.setVisibility(View.VISIBLE);
                    Glide.with(activity).load(((ForumItem) activity.questions.get(i)).imagePath).placeholder(R.drawable.logo).error(R.drawable.logo).transition(DrawableTransitionOptions.withCrossFade()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageurl);
                    // Only question cards with an image get this listener. The card index and the
                    // handler travel with it.
                    imageurl.setOnClickListener(new MultiClickListener(i, 28, resultHandler));
                }
            } else {
                // Answer cards are tagged with their index, like the question card, so the header
                // click listener can find which entry was tapped.
                qus_head.setTag(i);
                // Answer cards have no number label.
                qustion_number.setVisibility(View.GONE);
                // The "a_" prefix marks answer views for the shared like and report listeners.
                relaytive_like.setTag("a_" + ((ForumItem) activity.questions.get(i)).likeCount);
                Cursor likecheck = activity.database.rawQuery("select * from ans_like_table where a_id=?", new String[]{String.valueOf(((ForumItem) activity.questions.get(i)).likeCount)});
                boolean liked = likecheck.getCount() > 0;
                likecheck.close();
                if (liked) {
                    if (Integer.parseInt(((ForumItem) activity.questions.get(i)).status) <= 0) {
                        like_image.setImageResource(R.drawable.ic_like);
                        activity.database.execSQL("delete from ans_like_table where a_id=?", new Object[]{String.valueOf(((ForumItem) activity.questions.get(i)).likeCount)});
                    } else {
                        like_image.setImageResource(R.drawable.ic_like_blue);
                    }
                } else {
                    like_image.setImageResource(R.drawable.ic_like);
                }

                relaytive_spem.setTag("a_" + ((ForumItem) activity.questions.get(i)).likeCount);
                // For answers, the raw status string is shown as the like count, the same value
                // the stale-like check parsed above.
                like_count.setText(((ForumItem) activity.questions.get(i)).status);

            }

            // Text of 160 characters or more is cut to its first 150, followed by "..." and a
            // coloured suffix. For example, a 200-character entry shows characters 0 to 149 plus
            // the suffix, while a 159-character entry is shown whole. In both cases the text is
            // parsed as HTML.
            qus_head.setText(Html.fromHtml(((ForumItem) activity.questions.get(i)).question.length() >= 160 ? ((ForumItem) activity.questions.get(i)).question.substring(0, 150) + "...<font color=#0335CE> \u0bae\u0bc7\u0bb2\u0bc1\u0bae\u0bcd \u0baa\u0b9f\u0bbf\u0b95\u0bcd\u0b95...</font>" : ((ForumItem) activity.questions.get(i)).question));
            user_name_qus.setText(((ForumItem) activity.questions.get(i)).author);
            user_date_qus.setText(((ForumItem) activity.questions.get(i)).date);
            // Every card gets three listeners. They share the result handler and receive the
            // tapped view, and the like listener also receives the count and icon it updates.
            qus_head.setOnClickListener(new ActionClickListener2(21, resultHandler, qus_head));
            relaytive_like.setOnClickListener(new ClickDispatcher(resultHandler, relaytive_like, like_count, like_image, 19));
            relaytive_spem.setOnClickListener(new ActionClickListener2(22, resultHandler, relaytive_spem));
            // Runs only for the question card. The result is stored in scrollPosition for the
            // activity to use.
            if (i == 0) {
                // Height of the question header without the question text itself
                activity.relativeLayout.measure(0, 0);
                // measure(0, 0) passes UNSPECIFIED for both dimensions, so these are the views'
                // natural sizes rather than their sizes in the screen's layout.
                activity.scrollPosition = activity.relativeLayout.getMeasuredHeight();
                activity.scrollQuestionText.measure(0, 0);
                System.out.println("top_height 1 " + activity.scrollPosition);
                System.out.println("top_height 2 " + activity.scrollQuestionText.getMeasuredHeight());
                // For example, a header measuring 400 with question text measuring 120 leaves a
                // scrollPosition of 280.
                activity.scrollPosition -= activity.scrollQuestionText.getMeasuredHeight();
            }

            // Cards are appended in list order, so the question card (index 0) ends up at the top
            // of parentLayout.
            activity.parentLayout.addView(result);
            ++i;
        }

    }

    /**
     * Acts on the account status in pendingText. "active" opens the question dialog when a network
     * is available, and otherwise shows a connection toast. "inactive" shows a toast instead. Any
     * other value only dismisses the progress dialog.
     */
    private final void handleForumStatus() {
        Forum_Activity forum_activity = ((ForumHandler) target).activity;
        forum_activity.progressDialog.dismiss();
        if (forum_activity.pendingText.equals("active")) {
            if (NetworkUtils.isNetworkAvailable(forum_activity)) {
                forum_activity.showQuestionDialog();
            } else {
                Toast.makeText(forum_activity, "\u0b87\u0ba3\u0bc8\u0baf \u0b9a\u0bc7\u0bb5\u0bc8\u0baf\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd...", Toast.LENGTH_SHORT).show();
            }
        } else if (forum_activity.pendingText.equals("inactive")) {
            // An inactive account never reaches showQuestionDialog.
            Toast.makeText(forum_activity, "\u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bbf\u0ba9\u0bcd \u0b95\u0ba3\u0b95\u0bcd\u0b95\u0bc1 \u0ba4\u0bb1\u0bcd\u0b95\u0bbe\u0bb2\u0bbf\u0b95\u0bae\u0bbe\u0b95 \u0bae\u0bc1\u0b9f\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0bc1\u0bb3\u0bcd\u0bb3\u0ba4\u0bc1", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Closes the save dialog, writes the two counters held in retryCount and mode into the article
     * and like count views, then stops the pull-to-refresh spinner.
     */
    private final void refreshProfileStats() {
        Profile_Activity profile_activity = ((ProfileHandler) target).activity;
        profile_activity.saveDialog.dismiss();
        profile_activity.artCount.setText("" + profile_activity.retryCount);
        profile_activity.artLikeCount.setText("" + profile_activity.mode);
        profile_activity.swipeRefresh.setRefreshing(false);
    }

    /**
     * Updates StoryFragment's list after a page load. A non-zero start marks a later page, which
     * only removes the loading footer. On a first page, total 0 means the list has never been
     * filled. The first non-empty fill sets total to 1, and later first-page loads reuse the
     * adapter. StoryFragment.adapter is a static field, so every StoryFragment instance shares it.
     */
    private final void refreshPagedList() {
        StoryFragment storyFragment;
        storyFragment = (StoryFragment) ((OwnerRef) target).owner;
        // The progress dialog is dismissed only when loadingFlag is 1. Other loads rely on the
        // swipe spinner alone.
        if (storyFragment.loadingFlag == 1) {
            storyFragment.progressDialog.dismiss();
        }
        // For a later page the adapter is not touched here. The footer is removed, the spinner
        // stopped, and a limit of 1 is cleared back to 0.
        if (storyFragment.start != 0) {
            storyFragment.listView.removeFooterView(storyFragment.footerView);
            storyFragment.swipeRefresh.setRefreshing(false);
            if (storyFragment.limit == 1) {
                storyFragment.limit = 0;
            }
        } else {
            // A first-page load resets page to 0 before the adapter is built or refreshed.
            storyFragment.page = 0;
            if (storyFragment.total == 0) {
                // The new adapter is built from this fragment with mode 9. isEmpty() then shows
                // whether the first load brought any rows.
                StoryFragment.adapter = new CommunityListAdapter(storyFragment, 9);
                // Only a non-empty first fill sets total to 1 and adds the footer. An empty result
                // leaves total at 0, so the next first-page load builds a new adapter again.
                if (!StoryFragment.adapter.isEmpty()) {
                    storyFragment.listView.setAdapter(StoryFragment.adapter);
                    storyFragment.swipeRefresh.setRefreshing(false);
                    storyFragment.total = 1;
                    if (NetworkUtils.isNetworkAvailable(storyFragment.getActivity())) {
                        storyFragment.listView.addFooterView(storyFragment.footerView);
                    }
                } else {
                    // The empty adapter is still attached, so the list shows no rows instead of
                    // older content.
                    storyFragment.listView.setAdapter(StoryFragment.adapter);
                    storyFragment.swipeRefresh.setRefreshing(false);
                }
            } else {
                // The footer is removed before it is re-added, so the list carries at most one
                // copy of it. removeFooterView returns false and changes nothing when the footer
                // is absent.
                storyFragment.listView.removeFooterView(storyFragment.footerView);
                // Because the adapter field is static, it can be null here even though total is
                // non-zero. In that case a fresh adapter is built and attached.
                if (StoryFragment.adapter == null) {
                    StoryFragment.adapter = new CommunityListAdapter(storyFragment, 9);
                    storyFragment.listView.setAdapter(StoryFragment.adapter);
                } else {
                    StoryFragment.adapter.notifyDataSetChanged();
                }

                // The footer is shown only when a network is available, so offline users don't see
                // the loading row.
                if (NetworkUtils.isNetworkAvailable(storyFragment.getActivity())) {
                    storyFragment.listView.addFooterView(storyFragment.footerView);
                }

                storyFragment.swipeRefresh.setRefreshing(false);
            }
        }
    }

    /**
     * Same paging flow as refreshPagedList, for StoryListFragment. It also shows noMsgView while
     * storyList is empty. Here the adapter is an instance field, the first-fill marker is page,
     * and pageSize records whether the first load was empty (1) or not (0).
     */
    private final void refreshListWithEmptyState() {
        StoryListFragment fragment = (StoryListFragment) ((OwnerRef) target).owner;
        // The progress dialog is closed only when loadState is 1.
        if (fragment.loadState == 1) {
            fragment.progressDialog.dismiss();
        }

        // The empty-state message depends only on storyList's size, so it is updated before any
        // paging decision.
        if (fragment.storyList.size() != 0) {
            fragment.noMsgView.setVisibility(View.GONE);
        } else if (fragment.storyList.size() == 0) {
            fragment.noMsgView.setVisibility(View.VISIBLE);
            fragment.noMsgView.setText("\u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bbf\u0ba9\u0bcd \u0b95\u0bc7\u0bb3\u0bcd\u0bb5\u0bbf\u0b95\u0bb3\u0bcd \u0bae\u0bb1\u0bcd\u0bb1\u0bc1\u0bae\u0bcd \u0b9a\u0ba8\u0bcd\u0ba4\u0bc7\u0b95\u0b99\u0bcd\u0b95\u0bb3\u0bc8 \u0baa\u0ba4\u0bbf\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0baf + \u0baa\u0bca\u0ba4\u0bcd\u0ba4\u0bbe\u0ba9\u0bc8 \u0b85\u0bb4\u0bc1\u0ba4\u0bcd\u0ba4\u0bb5\u0bc1\u0bae\u0bcd");
        }

        // A non-zero offset marks a later page. Only the footer, the spinner and a count of 1 are
        // reset here.
        if (fragment.offset != 0) {
            fragment.listView.removeFooterView(fragment.footerView);
            fragment.swipeRefresh.setRefreshing(false);
            if (fragment.count == 1) {
                fragment.count = 0;
            }
        } else {
            // A page of 0 means no adapter has been filled yet, so one is built with mode 10.
            if (fragment.page == 0) {
                fragment.adapter = new CommunityListAdapter(fragment, 10);

                if (!fragment.adapter.isEmpty()) {
                    fragment.listView.setAdapter(fragment.adapter);
                    fragment.swipeRefresh.setRefreshing(false);
                    fragment.pageSize = 0;
                    fragment.page = 1;
                    if (NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
                        fragment.listView.addFooterView(fragment.footerView);
                    }
                } else {
                    // An empty first load attaches the empty adapter and removes the footer, so
                    // the message view is the only content shown.
                    fragment.listView.setAdapter(fragment.adapter);
                    fragment.swipeRefresh.setRefreshing(false);
                    fragment.listView.removeFooterView(fragment.footerView);
                    // pageSize is 1 after an empty first load and 0 after a non-empty one.
                    fragment.pageSize = 1;
                }
            } else {
                // Later first-page loads reuse the existing adapter and move the footer to the
                // end, as in refreshPagedList.
                fragment.listView.removeFooterView(fragment.footerView);
                if (fragment.adapter == null) {
                    fragment.adapter = new CommunityListAdapter(fragment, 10);
                    fragment.listView.setAdapter(fragment.adapter);
                } else {
                    fragment.adapter.notifyDataSetChanged();
                }

                if (NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
                    fragment.listView.addFooterView(fragment.footerView);
                }

                fragment.swipeRefresh.setRefreshing(false);
            }
        }
    }

    /**
     * Makes the shared web view visible before hiding the progress bar. Case 20 does the same with
     * PribeLorFragment's own web_frag.
     */
    private final void hideProgressBar() {
        PribeLorFragment fragment = (PribeLorFragment) target;
        // The web view is read from a static field on PribeLorFragment2, not from the target.
        // Whichever view that field holds when this runs is the one made visible.
        PribeLorFragment2.webView.setVisibility(View.VISIBLE);
        fragment.progressBar.setVisibility(View.GONE);
    }

    /**
     * Only tells the adapter that its data changed. The notes list itself is updated elsewhere
     * before this runs.
     */
    private final void refreshNotes() {
        Note_Activity note_activity = (Note_Activity) target;
        note_activity.adapter.notifyDataSetChanged();
    }

    /**
     * Each case ends with return, so exactly one branch runs and no case falls through. Any kind
     * outside 0 to 21 runs the notes refresh.
     */
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Parses the story JSON left in shareMsg and appends a NewsItem to the static
                // Main_story1.storyItems for each story. load_total grows by the number of stories
                // added. A single-element array whose "Data" is "NoData" is an end marker and adds
                // nothing.
                StoryHolder storyHolder = (StoryHolder) target;
                int index = 0;
                Main_story1 main_story1 = storyHolder.story;
                // shareMsg holds a JSON array of story objects. When it is null, nothing is
                // parsed and only the footer is removed.
                if (main_story1.shareMsg != null) {
                    try {
                        JSONArray json_array = new JSONArray(main_story1.shareMsg);
                        StringBuilder stringBuilder = new StringBuilder();
                        // Prints load_total, a marker and the raw JSON to standard output.
                        stringBuilder.append(main_story1.load_total);
                        stringBuilder.append("Update===");
                        stringBuilder.append(main_story1.shareMsg);
                        System.out.println(stringBuilder.toString());
                        JSONObject jsonObject;
                        NewsItem newsItem;
                        // An empty array also takes this branch. The loop adds nothing, but the
                        // adapter is still notified.
                        if (json_array.length() != 1) {
                            // load_total is raised by the full array length before parsing starts.
                            // A JSONException partway through leaves the increase and the items
                            // already added in place.
                            main_story1.load_total += json_array.length();
                            while (index < json_array.length()) {
                                stringBuilder = new StringBuilder();
                                stringBuilder.append(json_array.length());
                                stringBuilder.append("---");
                                stringBuilder.append(index);
                                System.out.println(stringBuilder.toString());
                                jsonObject = json_array.getJSONObject(index);
                                newsItem = new NewsItem();
                                // The values of "cat" and "id" are thrown away, but getString and
                                // getInt still throw JSONException when a key is missing, so every
                                // story must carry both.
                                jsonObject.getString("cat");
                                newsItem.title = jsonObject.getString("title");
                                newsItem.content = jsonObject.getString("content");
                                jsonObject.getInt("id");
                                // After the loop, load_start holds the id of the last story in the
                                // array.
                                main_story1.load_start = jsonObject.getInt("id");
                                newsItem.image = jsonObject.getString("image");
                                // storyItems is static, so each batch appends to the list that all
                                // Main_story1 screens share.
                                Main_story1.storyItems.add(newsItem);
                                ++index;
                            }

                            // The adapter is notified once, after the whole batch is added, rather
                            // than once per item.
                            main_story1.all_adapter.notifyDataSetChanged();
                        } else if (!json_array.getJSONObject(0).getString("Data").equals("NoData")) {
                            // In a one-element array the element must have a "Data" key. Without
                            // it, getString throws JSONException, the catch below swallows it, and
                            // nothing is added.
                            main_story1.load_total += json_array.length();
                            jsonObject = json_array.getJSONObject(0);
                            newsItem = new NewsItem();
                            jsonObject.getString("cat");
                            newsItem.title = jsonObject.getString("title");
                            newsItem.content = jsonObject.getString("content");
                            jsonObject.getInt("id");
                            newsItem.image = jsonObject.getString("image");
                            main_story1.load_start = jsonObject.getInt("id");
                            Main_story1.storyItems.add(newsItem);
                            main_story1.all_adapter.notifyDataSetChanged();
                        }
                    } catch (JSONException json_exption) {
                        // Parse errors are only printed. Execution continues to the footer removal
                        // below.
                        json_exption.printStackTrace();
                    }
                }

                // The footer removal has its own try, so the footer is removed whether or not the
                // JSON parsed.
                try {
                    main_story1.list.removeFooterView(main_story1.progressbar);
                } catch (Exception exption) {
                    exption.printStackTrace();
                }
                return;
            }
            case 1: {
                // With isLoading false, the downloaded archive is extracted, a per-tab preference
                // is set and the list screen opens. With isLoading true, the dialog closes and an
                // error toast is shown.
                kolangal_Activity kolangal_activity = (kolangal_Activity) ((OwnerRef) target).owner;
                if (!kolangal_activity.isLoading) {
                    // Unpack the downloaded archive into the app's MMO folder
                    ZipInputStream zin = null;
                    try {
                        // The archive is read from <files>/MMO/newfile.zip, and each entry is
                        // written beside it under <files>/MMO/ using the entry's own name.
                        File file = new File(kolangal_activity.getFilesDir(), "MMO");
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(file.getAbsolutePath());
                        stringBuilder.append("/");
                        String file_path = stringBuilder.toString();
                        // Entries are copied through a 1 KB buffer, one chunk at a time.
                        byte[] buffer = new byte[1024];
                        FileInputStream fin = new FileInputStream(file_path + "newfile.zip");
                        zin = new ZipInputStream(new BufferedInputStream(fin));

                        // Reading stops at the first null entry. Only then is newfile.zip
                        // deleted, so an IOException partway through leaves the
                        // archive on disk.
                        while (true) {
                            ZipEntry entry = zin.getNextEntry();
                            if (entry == null) {
                                zin.close();
                                (new File(file_path + "newfile.zip")).delete();
                                break;
                            }

                            // Each entry gets a new staging stream. It is reset after every chunk,
                            // so it never holds more than one buffer's worth of bytes.
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            String str = entry.getName();
                            File outFile = new File(file_path + str);
                            // An entry whose canonical path does not start with the MMO folder
                            // plus a separator is skipped. For example, "../x" resolves to
                            // <files>/x, fails the check, and is never written.
                            if (!outFile.getCanonicalPath().startsWith(file.getCanonicalPath() + File.separator)) {
                                zin.closeEntry();
                                continue;
                            }
                            // An existing file of the same name is truncated and overwritten.
                            FileOutputStream fout = new FileOutputStream(outFile);

                            try {
                                int read;
                                // Each read chunk is written through the staging stream to the
                                // file. read returns -1 at the end of the current entry, not the
                                // end of the archive.
                                while ((read = zin.read(buffer)) != -1) {
                                    baos.write(buffer, 0, read);
                                    byte[] bytes = baos.toByteArray();
                                    fout.write(bytes);
                                    baos.reset();
                                }
                            } finally {
                                fout.close();
                            }
                            zin.closeEntry();
                        }

                    } catch (IOException exception) {
                        exception.printStackTrace();
                    } finally {
                        // zin may already be closed by the end-of-archive branch. Closing a
                        // ZipInputStream a second time does nothing.
                        if (zin != null) {
                            try {
                                zin.close();
                            } catch (IOException closeException) {
                                closeException.printStackTrace();
                            }
                        }
                    }

                    // Runs even when extraction failed with an IOException, because that exception
                    // is caught above. lastTab values 1, 2 and 3 each set one download flag, and
                    // any other value sets none.
                    int tab = kolangal_activity.lastTab;
                    PrefsHelper settingsHelper = kolangal_activity.settingsHelper;
                    if (tab == 1) {
                        settingsHelper.putStringPref(kolangal_activity, "kolam_download", "yes");
                    } else if (tab == 2) {
                        settingsHelper.putStringPref(kolangal_activity, "meganthi_download", "yes");
                    } else if (tab == 3) {
                        settingsHelper.putStringPref(kolangal_activity, "blowse_download", "yes");
                    }

                    // The extra "type" is "k", "m" or "b" for tabs 1, 2 and 3. Any other tab
                    // starts Listview_activity without the extra.
                    kolangal_activity.progressDialog.dismiss();
                    Intent intent = new Intent(kolangal_activity, Listview_activity.class);
                    int currentTab = kolangal_activity.lastTab;
                    if (currentTab == 1) {
                        intent.putExtra("type", "k");
                    } else if (currentTab == 2) {
                        intent.putExtra("type", "m");
                    } else if (currentTab == 3) {
                        intent.putExtra("type", "b");
                    }

                    kolangal_activity.startActivity(intent);
                } else {
                    kolangal_activity.progressDialog.dismiss();
                    Toast.makeText(kolangal_activity, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 2: {
                // Rebuilds the market table, then loads the first row of gold_table into five rate
                // strings and their views. It then shows the newest cdate from daily_detail_table
                // as a dd-MM-yyyy time on a 12-hour clock. A failure anywhere in this block is
                // caught and printed, leaving the remaining views unchanged.
                Main_market mainMarket = (Main_market) ((OwnerRef) target).owner;
                mainMarket.progressDialog.dismiss();
                mainMarket.loadMarketTable();

                try {
                    // Only the first row of gold_table is read, using columns 2 to 6 for gold,
                    // silver, petrol, diesel and iron in that order.
                    Cursor c = mainMarket.database.rawQuery("select * from gold_table", null);
                    StringBuilder stringBuilder;
                    if (c.getCount() > 0) {
                        c.moveToFirst();
                        // fromHtml drops the font tags, so the stored rate is plain text. For gold
                        // and silver, "/g" is text after the tag and stays in the result.
                        mainMarket.goldRate = String.valueOf(Html.fromHtml(c.getString(2) + "<font color=#000000>/g"));
                        mainMarket.silverRate = String.valueOf(Html.fromHtml(c.getString(3) + "<font color=#000000>/g"));
                        // For petrol, diesel and iron the unit sits inside the tag text, so it is
                        // not in the converted string. Each view gets its unit from the append
                        // further down.
                        mainMarket.petrolRate = String.valueOf(Html.fromHtml(c.getString(4) + "<font color=#000000/l>"));
                        mainMarket.dieselRate = String.valueOf(Html.fromHtml(c.getString(5) + "<font color=#000000/l>"));
                        mainMarket.ironRate = String.valueOf(Html.fromHtml(c.getString(6) + "<font color=#000000/kg>"));
                        TextView textView = mainMarket.goldRateView;
                        stringBuilder = new StringBuilder();
                        stringBuilder.append("");
                        stringBuilder.append(mainMarket.goldRate);
                        textView.setText(stringBuilder.toString());
                        textView = mainMarket.silverRateView;
                        stringBuilder = new StringBuilder();
                        stringBuilder.append("");
                        stringBuilder.append(mainMarket.silverRate);
                        textView.setText(stringBuilder.toString());
                        textView = mainMarket.ironRateView;
                        stringBuilder = new StringBuilder();
                        stringBuilder.append(mainMarket.ironRate);
                        stringBuilder.append("/kg");
                        textView.setText(stringBuilder.toString());
                        textView = mainMarket.petrolRateView;
                        stringBuilder = new StringBuilder();
                        stringBuilder.append(mainMarket.petrolRate);
                        stringBuilder.append("/l");
                        textView.setText(stringBuilder.toString());
                        textView = mainMarket.dieselRateView;
                        stringBuilder = new StringBuilder();
                        stringBuilder.append(mainMarket.dieselRate);
                        stringBuilder.append("/l");
                        textView.setText(stringBuilder.toString());
                    }
                    c.close();

                    String dateString;
                    String[] dateParts;
                    int hour;
                    // Takes the latest cdate. An empty table makes getString throw, the outer
                    // catch handles it, and the date view stays as it was.
                    Cursor cursor = mainMarket.database.rawQuery("SELECT cdate FROM daily_detail_table ORDER BY cdate DESC LIMIT 1", null);
                    cursor.moveToFirst();
                    System.out.println("TTT : " + cursor.getCount());
                    try {
                        dateString = cursor.getString(0);
                    } finally {
                        cursor.close();
                    }
                    System.out.println("DATE_1 : " + dateString);
                    // The first space-separated part is the date and the second is the time. The
                    // substrings below expect the time part to begin HH:mm.
                    dateParts = dateString.split(" ");
                    System.out.println("time change : " + dateString);
                    String id = dateParts[0];
                    System.out.println("time change 1 : " + id);
                    Date fotDate1 = null;
                    // Reformats yyyy-MM-dd to dd-MM-yyyy. If parsing fails, fotDate1 stays null,
                    // format throws NullPointerException, and the outer catch ends the step.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

                    try {
                        fotDate1 = formatter.parse(id);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    SimpleDateFormat fromtNewDate1 = new SimpleDateFormat("dd-MM-yyyy");
                    String askedDate1 = fromtNewDate1.format(fotDate1);
                    System.out.println("time change 2 : " + askedDate1);

                    // Convert the 24-hour time to a 12-hour clock with am/pm
                    String TIME1 = dateParts[1].substring(0, 2);
                    String MIN1 = dateParts[1].substring(3, 5);
                    hour = Integer.parseInt(TIME1);
                    String TIME1_1 = String.valueOf(hour);
                    String TIME_MERIDIEM1 = "am";
                    if (hour >= 12) {
                        TIME_MERIDIEM1 = "pm";
                    }

                    // Worked examples: 14:05 gives "02:05 pm" and 12:30 gives "12:30 pm". 09:15
                    // gives "9:15 am" and 00:10 gives "12:10 am", because hours up to 12 go through
                    // String.valueOf and lose their leading zero.
                    if (hour == 0) {
                        TIME1_1 = "12";
                    }
                    if (hour > 12) {
                        int shifted = hour - 12;
                        TIME1_1 = shifted < 10 ? "0" + shifted : "" + shifted;
                    }

                    // Stored in a static field, so the share cases 3 and 4 can build their PDF
                    // file names from the same text.
                    Main_market.lastSyncTime = askedDate1 + " " + TIME1_1 + ":" + MIN1 + " " + TIME_MERIDIEM1;
                    // The date view is made visible only here, after every step above has
                    // succeeded.
                    mainMarket.changeDateView.setVisibility(View.VISIBLE);
                    TextView dateView = mainMarket.changeDateView;
                    StringBuilder stringBuilder_l = new StringBuilder();
                    stringBuilder_l.append("* \u0bb5\u0bbf\u0bb2\u0bc8\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0bbf\u0baf\u0bb2\u0bcd \u0bae\u0bbe\u0bb1\u0bcd\u0bb1\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f \u0ba4\u0bc7\u0ba4\u0bbf & \u0ba8\u0bc7\u0bb0\u0bae\u0bcd : ");
                    stringBuilder_l.append(Main_market.lastSyncTime);
                    dateView.setText(stringBuilder_l.toString());
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

                return;
            }
            case 3: {
                // Shares an existing PDF through the system chooser. The file name is built from
                // Market1.position and Main_market.lastSyncTime, so it must match the name used
                // when the PDF was written.
                ShareRequest holder = (ShareRequest) target;
                File file = new File("/mnt/sdcard/acme_market1/\u0bb5\u0bbf\u0bb2\u0bc8\u0ba8\u0bbf\u0bb2\u0bb5\u0bb0\u0bae\u0bcd1" + ((Market1) holder.activity).position + "-" + Main_market.lastSyncTime + ".pdf");
                // Uri.fromFile produces a file: scheme URI for the absolute path. Nothing checks
                // that the file exists before it is shared.
                Uri uri = Uri.fromFile(file);
                System.out.println("pdfFile : " + file);
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("application/pdf");
                shareIntent.putExtra("android.intent.extra.SUBJECT", "\u0bae\u0b95\u0bb3\u0bbf\u0bb0\u0bcd \u0bae\u0b9f\u0bcd\u0b9f\u0bc1\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bb2\u0bbf");
                shareIntent.putExtra("android.intent.extra.TEXT", "\u0b87\u0ba4\u0bc1 \u0baa\u0bcb\u0ba9\u0bcd\u0bb1\u0bc1 \u0baa\u0bc6\u0ba3\u0bcd\u0b95\u0bb3\u0bc1\u0b95\u0bcd\u0b95\u0bc1 \u0ba4\u0bc7\u0bb5\u0bc8\u0baf\u0bbe\u0ba9 \u0b85\u0ba9\u0bc8\u0ba4\u0bcd\u0ba4\u0bc1 \u0ba4\u0b95\u0bb5\u0bb2\u0bcd\u0b95\u0bb3\u0bc8\u0baf\u0bc1\u0bae\u0bcd \u0b95\u0bca\u0ba3\u0bcd\u0b9f  Acme \u0bae\u0b95\u0bb3\u0bbf\u0bb0\u0bcd \u0bae\u0b9f\u0bcd\u0b9f\u0bc1\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bb2\u0bbf\u0baf\u0bc8 \u0b87\u0bb2\u0bb5\u0b9a\u0bae\u0bbe\u0b95 \u0baa\u0ba4\u0bbf\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf \u0b87\u0b99\u0bcd\u0b95\u0bc7 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bc1\u0b99\u0bcd\u0b95\u0bb3\u0bcd.\n\nhttps://share.example/app");
                shareIntent.putExtra("android.intent.extra.STREAM", uri);
                Market1 market1 = (Market1) holder.activity;
                // The chooser title comes from the share_using string resource, and the chooser is
                // started from the Market1 activity.
                market1.startActivity(Intent.createChooser(shareIntent, market1.getResources().getString(R.string.share_using)));
                return;
            }
            case 4: {
                ShareRequest holder = (ShareRequest) target;
                // tabIndex picks which list's selection names the PDF: 0 uses
                // MarketListFragment.selectedIndex and 1 uses MarketItemsFragment.selectedIndex.
                // Any other value shares nothing.
                int tabIndex = ((Market_Material) holder.activity).tabIndex;
                if (tabIndex == 0) {
                    File file = new File("/mnt/sdcard/acme_market2/\u0bb5\u0bbf\u0bb2\u0bc8\u0ba8\u0bbf\u0bb2\u0bb5\u0bb0\u0bae\u0bcd2" + MarketListFragment.selectedIndex + "-" + Main_market.lastSyncTime + ".pdf");
                    Uri uri = Uri.fromFile(file);
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("application/pdf");
                    shareIntent.putExtra("android.intent.extra.SUBJECT", "\u0bae\u0b95\u0bb3\u0bbf\u0bb0\u0bcd \u0bae\u0b9f\u0bcd\u0b9f\u0bc1\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bb2\u0bbf");
                    shareIntent.putExtra("android.intent.extra.TEXT", "\u0b87\u0ba4\u0bc1 \u0baa\u0bcb\u0ba9\u0bcd\u0bb1\u0bc1 \u0baa\u0bc6\u0ba3\u0bcd\u0b95\u0bb3\u0bc1\u0b95\u0bcd\u0b95\u0bc1 \u0ba4\u0bc7\u0bb5\u0bc8\u0baf\u0bbe\u0ba9 \u0b85\u0ba9\u0bc8\u0ba4\u0bcd\u0ba4\u0bc1 \u0ba4\u0b95\u0bb5\u0bb2\u0bcd\u0b95\u0bb3\u0bc8\u0baf\u0bc1\u0bae\u0bcd \u0b95\u0bca\u0ba3\u0bcd\u0b9f  Acme \u0bae\u0b95\u0bb3\u0bbf\u0bb0\u0bcd \u0bae\u0b9f\u0bcd\u0b9f\u0bc1\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bb2\u0bbf\u0baf\u0bc8 \u0b87\u0bb2\u0bb5\u0b9a\u0bae\u0bbe\u0b95 \u0baa\u0ba4\u0bbf\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf \u0b87\u0b99\u0bcd\u0b95\u0bc7 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bc1\u0b99\u0bcd\u0b95\u0bb3\u0bcd.\n\nhttps://share.example/app");
                    shareIntent.putExtra("android.intent.extra.STREAM", uri);
                    ((Market_Material) holder.activity).startActivity(Intent.createChooser(shareIntent, "Share Via"));
                } else if (tabIndex == 1) {
                    // The second tab reads from its own folder with its own prefix. The same
                    // lastSyncTime suffix is used, as in the other share cases.
                    File file = new File("/mnt/sdcard/acme_market3/\u0bb5\u0bbf\u0bb2\u0bc8\u0ba8\u0bbf\u0bb2\u0bb5\u0bb0\u0bae\u0bcd3" + MarketItemsFragment.selectedIndex + "-" + Main_market.lastSyncTime + ".pdf");
                    Uri uri = Uri.fromFile(file);
                    System.out.println("pdfFile : " + file);
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("application/pdf");
                    shareIntent.putExtra("android.intent.extra.SUBJECT", "\u0bae\u0b95\u0bb3\u0bbf\u0bb0\u0bcd \u0bae\u0b9f\u0bcd\u0b9f\u0bc1\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bb2\u0bbf");
                    shareIntent.putExtra("android.intent.extra.TEXT", "\u0b87\u0ba4\u0bc1 \u0baa\u0bcb\u0ba9\u0bcd\u0bb1\u0bc1 \u0baa\u0bc6\u0ba3\u0bcd\u0b95\u0bb3\u0bc1\u0b95\u0bcd\u0b95\u0bc1 \u0ba4\u0bc7\u0bb5\u0bc8\u0baf\u0bbe\u0ba9 \u0b85\u0ba9\u0bc8\u0ba4\u0bcd\u0ba4\u0bc1 \u0ba4\u0b95\u0bb5\u0bb2\u0bcd\u0b95\u0bb3\u0bc8\u0baf\u0bc1\u0bae\u0bcd \u0b95\u0bca\u0ba3\u0bcd\u0b9f  Acme \u0bae\u0b95\u0bb3\u0bbf\u0bb0\u0bcd \u0bae\u0b9f\u0bcd\u0b9f\u0bc1\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bb2\u0bbf\u0baf\u0bc8 \u0b87\u0bb2\u0bb5\u0b9a\u0bae\u0bbe\u0b95 \u0baa\u0ba4\u0bbf\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf \u0b87\u0b99\u0bcd\u0b95\u0bc7 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bc1\u0b99\u0bcd\u0b95\u0bb3\u0bcd.\n\nhttps://share.example/app");
                    shareIntent.putExtra("android.intent.extra.STREAM", uri);
                    ((Market_Material) holder.activity).startActivity(Intent.createChooser(shareIntent, "Share Via"));
                }

                return;
            }
            case 5: {
                // Fills productSpinner with dateList through a layout resource. startIndex is set
                // to the first element of productList, which must be a non-empty list holding
                // Integer values.
                Monthly_ratereport_Activity monthly_ratereport_activity = ((ReportHandler) target).activity;
                monthly_ratereport_activity.progressDialog.dismiss();
                ArrayAdapter productAdapter = new ArrayAdapter<>(monthly_ratereport_activity.getApplicationContext(), R.layout.spinner, monthly_ratereport_activity.dateList);
                monthly_ratereport_activity.productSpinner.setAdapter(productAdapter);
                // An empty productList throws IndexOutOfBoundsException here, after the spinner
                // has already been filled.
                monthly_ratereport_activity.startIndex = (Integer) monthly_ratereport_activity.productList.get(0);
                return;
            }
            case 6:
                // Case 6 shows the report that case 5 set up, using the same ReportHandler type.
                showMonthlyReport();
                return;
            case 7: {
                ShareRequest holder = (ShareRequest) target;
                // The PDF name combines the start and end date fields' current text, so editing
                // those fields before sharing changes which file is looked up.
                File file = new File("/mnt/sdcard/acme_market1/\u0bb5\u0bbf\u0bb2\u0bc8\u0ba8\u0bbf\u0bb2\u0bb5\u0bb0\u0bae\u0bcd1" + ((Monthly_ratereport_Activity) holder.activity).startDate.getText().toString() + "-" + ((Monthly_ratereport_Activity) holder.activity).endDate.getText().toString() + ".pdf");
                Uri uri = Uri.fromFile(file);
                System.out.println("pdfFile : " + file);
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("application/pdf");
                shareIntent.putExtra("android.intent.extra.SUBJECT", "\u0bae\u0b95\u0bb3\u0bbf\u0bb0\u0bcd \u0bae\u0b9f\u0bcd\u0b9f\u0bc1\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bb2\u0bbf");
                shareIntent.putExtra("android.intent.extra.TEXT", "\u0b87\u0ba4\u0bc1 \u0baa\u0bcb\u0ba9\u0bcd\u0bb1\u0bc1 \u0baa\u0bc6\u0ba3\u0bcd\u0b95\u0bb3\u0bc1\u0b95\u0bcd\u0b95\u0bc1 \u0ba4\u0bc7\u0bb5\u0bc8\u0baf\u0bbe\u0ba9 \u0b85\u0ba9\u0bc8\u0ba4\u0bcd\u0ba4\u0bc1 \u0ba4\u0b95\u0bb5\u0bb2\u0bcd\u0b95\u0bb3\u0bc8\u0baf\u0bc1\u0bae\u0bcd \u0b95\u0bca\u0ba3\u0bcd\u0b9f  Acme \u0bae\u0b95\u0bb3\u0bbf\u0bb0\u0bcd \u0bae\u0b9f\u0bcd\u0b9f\u0bc1\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bb2\u0bbf\u0baf\u0bc8 \u0b87\u0bb2\u0bb5\u0b9a\u0bae\u0bbe\u0b95 \u0baa\u0ba4\u0bbf\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf \u0b87\u0b99\u0bcd\u0b95\u0bc7 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bc1\u0b99\u0bcd\u0b95\u0bb3\u0bcd.\n\nhttps://share.example/app");
                shareIntent.putExtra("android.intent.extra.STREAM", uri);
                Monthly_ratereport_Activity reportActivity = (Monthly_ratereport_Activity) holder.activity;
                reportActivity.startActivity(Intent.createChooser(shareIntent, reportActivity.getResources().getString(R.string.share_using)));
                return;
            }
            case 8:
                populateAnswers();
                return;
            case 9: {
                // Handles the result of posting an answer. On "success" the list is reset to the
                // question alone before answers are loaded again. Any other title only shows a
                // failure toast and keeps the answer dialog open.
                ResultHandler resultHandler = (ResultHandler) target;
                Answer_Acvtivity answer_activity = resultHandler.activity;
                answer_activity.progressDialog.dismiss();
                if (answer_activity.title.equals("success")) {
                    // Both the data and the cards are cleared before reloading. Without that,
                    // populateAnswers would append duplicate cards.
                    answer_activity.questions.clear();
                    answer_activity.parentLayout.removeAllViews();
                    // Re-adding questionItem first keeps the question at index 0, the index
                    // populateAnswers lays out as the question card.
                    answer_activity.questions.add(answer_activity.questionItem);
                    answer_activity.loadAnswers();
                    Toast.makeText(answer_activity, "\u0baa\u0ba4\u0bbf\u0bb5\u0bc7\u0bb1\u0bcd\u0bb1\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0bc1\u0bb5\u0bbf\u0b9f\u0bcd\u0b9f\u0ba4\u0bc1", Toast.LENGTH_SHORT).show();
                    // The new-answer dialog is closed only on success, so the text stays available
                    // for another attempt after a failure.
                    answer_activity.newAnswerDialog.dismiss();
                } else {
                    Toast.makeText(answer_activity, "\u0baa\u0ba4\u0bbf\u0bb5\u0bc7\u0bb1\u0bcd\u0bb1\u0bb5\u0bbf\u0bb2\u0bcd\u0bb2\u0bc8", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 10: {
                ResultHandler resultHandler = (ResultHandler) target;
                Answer_Acvtivity answer_activity = resultHandler.activity;
                answer_activity.progressDialog.dismiss();
                // Only closes the progress dialog and resets pageIndex to 0.
                answer_activity.pageIndex = 0;
                return;
            }
            case 11: {
                ResultHandler resultHandler = (ResultHandler) target;
                Answer_Acvtivity answer_activity = resultHandler.activity;
                answer_activity.progressDialog.dismiss();
                // category is cleared before the status is read, whatever the outcome.
                answer_activity.category = "";
                String status = answer_activity.title;
                int outcome;
                // Maps the status text to an outcome number. Unrecognised text gives -1, which
                // matches no case below and shows nothing. A null title throws
                // NullPointerException here.
                switch (status) {
                    case "success":
                        outcome = 0;
                        break;
                    case "exceed":
                        outcome = 1;
                        break;
                    case "inlimt":
                        outcome = 2;
                        break;
                    case "failure":
                        outcome = 3;
                        break;
                    default:
                        outcome = -1;
                }
                switch (outcome) {
                    case 0:
                        Toast.makeText(answer_activity, "\u0baa\u0ba4\u0bbf\u0bb5\u0bc7\u0bb1\u0bcd\u0bb1\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0bc1\u0bb5\u0bbf\u0b9f\u0bcd\u0b9f\u0ba4\u0bc1", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        Toast.makeText(answer_activity, "\u0ba4\u0bbe\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0b8f\u0bb1\u0bcd\u0b95\u0ba9\u0bb5\u0bc7 3 \u0bae\u0bc1\u0bb1\u0bc8 \u0baa\u0bc1\u0b95\u0bbe\u0bb0\u0bb3\u0bbf\u0ba4\u0bcd\u0ba4\u0bc1\u0bb5\u0bbf\u0b9f\u0bcd\u0b9f\u0bbf\u0bb0\u0bcd\u0b95\u0bb3\u0bcd", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        // Status "inlimt" opens the report form. The radio group and both buttons
                        // share the result handler, and the two buttons also share the text field
                        // and this dialog, told apart by codes 0 and 1.
                        final Dialog reportDialog = new Dialog(answer_activity);
                        reportDialog.setContentView(R.layout.reportlayout);
                        // The window background is set to a transparent ColorDrawable, so only the
                        // inflated layout's own background is drawn.
                        reportDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        TextView submitReport = reportDialog.findViewById(R.id.submit_report);
                        EditText editReport = reportDialog.findViewById(R.id.edit_report);
                        RadioGroup radioGroup = reportDialog.findViewById(R.id.radio_group);
                        ImageView closeReport = reportDialog.findViewById(R.id.close_report);
                        radioGroup.setOnCheckedChangeListener(new FilterRadioListener(1, resultHandler));
                        submitReport.setOnClickListener(new FeedbackClickListener(resultHandler, editReport, reportDialog, 0));
                        closeReport.setOnClickListener(new FeedbackClickListener(resultHandler, editReport, reportDialog, 1));
                        reportDialog.show();
                        break;
                    case 3:
                        Toast.makeText(answer_activity, "\u0baa\u0ba4\u0bbf\u0bb5\u0bc7\u0bb1\u0bcd\u0bb1\u0bb5\u0bbf\u0bb2\u0bcd\u0bb2\u0bc8, \u0b9a\u0bbf\u0bb1\u0bbf\u0ba4\u0bc1 \u0ba8\u0bc7\u0bb0\u0bae\u0bcd \u0b95\u0bb4\u0bbf\u0ba4\u0bcd\u0ba4\u0bc1 \u0bae\u0bc1\u0bb1\u0bcd\u0b9a\u0bbf\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd", Toast.LENGTH_SHORT).show();
                }

                return;
            }
            case 12: {
                // Here the target is the Forum_Activity itself, not a handler. The case queues six
                // highlighted views in a fixed order and starts the sequence under the id string
                // given to ShowcaseSequence.
                Forum_Activity forum_activity = (Forum_Activity) target;
                ThemeColors theme_colors = new ThemeColors();
                // This ThemeColors instance is set as the sequence's config before any view is
                // queued.
                theme_colors.timestamp = 100L;

                ShowcaseSequence sequence = new ShowcaseSequence(forum_activity, "sequence example forum");
                sequence.config = theme_colors;
                sequence.enqueue(forum_activity.backArrow, "\u0bb5\u0bc6\u0bb3\u0bbf\u0baf\u0bc7\u0bb1 \u0b87\u0ba8\u0bcd\u0ba4 \u0baa\u0bca\u0ba4\u0bcd\u0ba4\u0bbe\u0ba9\u0bc8 \u0b85\u0bb4\u0bc1\u0ba4\u0bcd\u0ba4\u0bb5\u0bc1\u0bae\u0bcd...", "\u0b85\u0b9f\u0bc1\u0ba4\u0bcd\u0ba4\u0bc1");
                sequence.enqueue(forum_activity.infoButton, "\u0ba8\u0bbf\u0baa\u0ba8\u0bcd\u0ba4\u0ba9\u0bc8\u0b95\u0bb3\u0bcd \u0bae\u0bb1\u0bcd\u0bb1\u0bc1\u0bae\u0bcd \u0bb5\u0bbf\u0ba4\u0bbf\u0bae\u0bc1\u0bb1\u0bc8\u0b95\u0bb3\u0bcd \u0baa\u0bb1\u0bcd\u0bb1\u0bbf \u0b85\u0bb1\u0bbf\u0baf...", "\u0b85\u0b9f\u0bc1\u0ba4\u0bcd\u0ba4\u0bc1");
                sequence.enqueue(forum_activity.newArticleIcon, "\u0baa\u0bc1\u0ba4\u0bbf\u0ba4\u0bbe\u0b95 \u0b9a\u0ba8\u0bcd\u0ba4\u0bc7\u0b95\u0bae\u0bcd (\u0b85) \u0b95\u0bc7\u0bb3\u0bcd\u0bb5\u0bbf\u0b95\u0bb3\u0bc8 \u0b95\u0bc7\u0b9f\u0bcd\u0b95...", "\u0b85\u0b9f\u0bc1\u0ba4\u0bcd\u0ba4\u0bc1");
                sequence.enqueue(forum_activity.accountButton, "\u0b95\u0ba3\u0b95\u0bcd\u0b95\u0bc1 \u0bb5\u0bbf\u0bb5\u0bb0\u0b99\u0bcd\u0b95\u0bb3\u0bc8 \u0bae\u0bbe\u0bb1\u0bcd\u0bb1 \u0b87\u0ba8\u0bcd\u0ba4 \u0baa\u0bca\u0ba4\u0bcd\u0ba4\u0bbe\u0ba9\u0bc8 \u0b85\u0bb4\u0bc1\u0ba4\u0bcd\u0ba4\u0bb5\u0bc1\u0bae\u0bcd...", "\u0b85\u0b9f\u0bc1\u0ba4\u0bcd\u0ba4\u0bc1");
                sequence.enqueue(forum_activity.tabLayout, "\u0b87\u0b9f\u0baa\u0bcd\u0baa\u0bc1\u0bb1\u0bae\u0bcd \u0bb5\u0bb2\u0baa\u0bcd\u0baa\u0bc1\u0bb1\u0bae\u0bcd \u0ba8\u0b95\u0bb0\u0bcd\u0ba4\u0bcd\u0ba4\u0bbf \u0b95\u0bb0\u0bc1\u0ba4\u0bcd\u0ba4\u0bc1\u0b95\u0bcd\u0b95\u0bb3\u0bc8 \u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95...", "\u0b85\u0b9f\u0bc1\u0ba4\u0bcd\u0ba4\u0bc1");
                // new_quest is a static field on Forum_Activity. The sixth step also uses a
                // different button label from the five before it.
                sequence.enqueue(Forum_Activity.new_quest, "\u0baa\u0bc1\u0ba4\u0bbf\u0ba4\u0bbe\u0b95 \u0b9a\u0ba8\u0bcd\u0ba4\u0bc7\u0b95\u0bae\u0bcd (\u0b85) \u0b95\u0bc7\u0bb3\u0bcd\u0bb5\u0bbf\u0b95\u0bb3\u0bc8 \u0b95\u0bc7\u0b9f\u0bcd\u0b95...", "\u0b9a\u0bb0\u0bbf");
                // Nothing is shown until resumeSequence runs, after every step has been queued.
                sequence.resumeSequence();
                return;
            }
            case 13: {
                // Handles the result of posting a question. On "success" the question dialog
                // closes and the pager is rebuilt with a fresh adapter. Other titles only show a
                // failure toast and leave the dialog open.
                ForumHandler forumHandler = (ForumHandler) target;
                Forum_Activity forum_activity = forumHandler.activity;
                forum_activity.progressDialog.dismiss();
                if (forum_activity.pendingTitle.equals("success")) {
                    forum_activity.questionDialog.dismiss();
                    // The new adapter is sized by the tab layout's current tab count and passed
                    // mode 3. Replacing it makes the pages reload their content.
                    CategoryPagerAdapter pager_adapter = new CategoryPagerAdapter(forum_activity, forum_activity.tabLayout.getTabCount(), 3);
                    forum_activity.viewPager.setAdapter(pager_adapter);
                    // The pager moves to page 1 after the new adapter is set.
                    forum_activity.viewPager.setCurrentItem(1);
                    Toast.makeText(forum_activity, "\u0baa\u0ba4\u0bbf\u0bb5\u0bc7\u0bb1\u0bcd\u0bb1\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0bc1\u0bb5\u0bbf\u0b9f\u0bcd\u0b9f\u0ba4\u0bc1", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(forum_activity, "\u0baa\u0ba4\u0bbf\u0bb5\u0bc7\u0bb1\u0bcd\u0bb1\u0bb5\u0bbf\u0bb2\u0bcd\u0bb2\u0bc8", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 14:
                handleForumStatus();
                return;
            case 15: {
                // Closes the submit dialog and stops the profile's refresh spinner. No data is
                // changed.
                ProfileHandler profileHandler = (ProfileHandler) target;
                Profile_Activity profile_activity = profileHandler.activity;
                profile_activity.submitDialog.dismiss();
                profile_activity.swipeRefresh.setRefreshing(false);
                return;
            }
            case 16:
                refreshProfileStats();
                return;
            case 17:
                refreshPagedList();
                return;
            case 18:
                refreshListWithEmptyState();
                return;
            case 19:
                // not created: no TaskRunnable with kind 19 (shop_list.db preparation for Shop)
                return;
            case 20: {
                // PribeLorFragment.loadDetails posts this 500 ms after rebuilding its table.
                PribeLorFragment pribeLorFragment = (PribeLorFragment) target;
                // web_frag is a static field on PribeLorFragment. It is shown before the target's
                // progress bar is hidden, the same order as in hideProgressBar.
                PribeLorFragment.web_frag.setVisibility(View.VISIBLE);
                View progressBar = pribeLorFragment.progressBar;
                progressBar.setVisibility(View.GONE);
                return;
            }
            case 21:
                hideProgressBar();
                return;
            // Every kind outside 0 to 21 ends here, so the target must be a Note_Activity for
            // those values.
            default:
                refreshNotes();
                return;
        }
    }

}
