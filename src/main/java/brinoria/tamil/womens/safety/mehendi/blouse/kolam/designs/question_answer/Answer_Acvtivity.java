/*
 * Shows the answers to one forum question. The question's id, text, date, author, like count and
 * image path arrive as intent extras. onCreate sets up the toolbar, opens the local database,
 * copies the extras into a ForumItem kept as the only entry of questions, wires the click and
 * scroll listeners, and starts loading. Each request pairs a NetworkThread with a ResultHandler on
 * the calling thread's looper, and both get the same code: loadAnswers uses 0, uploadAnswer 2 and
 * uploadFile 3. The progressDialog field always holds the dialog made by the latest request.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.callbacks.ClickActionListener;
import app.callbacks.DismissListener;
import app.forum.support.AnswerClickListener;
import app.forum.support.DialogClickListener;
import app.forum.support.ForumItem;
import app.forum.support.NetworkThread;
import app.forum.support.ResultHandler;
import app.forum.support.ScrollVisibilityListener;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import app.ui.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public class Answer_Acvtivity extends AppCompatActivity {
    public final String logTag = "MainActivity";
    public static final int DEFAULT_VALUE = 0;
    public String dateText = "";
    public Toolbar toolbar;
    public TextView subtitle;
    public ImageView searchButton;
    public SQLiteDatabase database;
    public RelativeLayout relativeLayout;
    public LinearLayout parentLayout;
    public ProgressDialog progressDialog;
    public List answers;
    public String text;
    public int parentId;
    public ForumItem questionItem;
    public final ArrayList questions = new ArrayList();
    public int likeCount;

    public String questionId = "0";
    public String userName = "", extraText = "", imageUrl = "", category = "", pageTitle = "";
    public ScrollView scrollView;
    public FloatingActionButton newAnswerButton;
    public RelativeLayout scrollRelativeParent;
    public TextView scrollQuestionText;
    public int scrollPosition = 0;
    public ImageView backArrow;
    public String title ="", subject = "", description = "";
    public int pageIndex = 0;
    public final PrefsHelper deepLinkStore = new PrefsHelper();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer);
        // Hides the status bar for the whole activity.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        toolbar = findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        backArrow = toolbar.findViewById(R.id.backarrow);
        searchButton = toolbar.findViewById(R.id.searchbutton);
        searchButton.setImageResource(R.drawable.ic_add_circle_outline_black_24dp);
        subtitle.setText("பதில்கள்");
        database = this.openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        questionItem = new ForumItem();
        // The extras bundle is required. A missing bundle throws here, and a likecount that is not
        // a decimal integer string makes parseInt throw further down.
        Bundle intent = this.getIntent().getExtras();
        questionId = String.valueOf(intent.getInt("qus_id"));
        questionItem.likeCount = intent.getInt("qus_id");
        questionItem.question = intent.getString("question");
        questionItem.date = intent.getString("date");
        questionItem.author = intent.getString("name");
        questionItem.status = intent.getString("likecount");
        questionItem.imagePath = intent.getString("imgurl");
        parentId = intent.getInt("id");
        // showNewAnswerDialog reads the question text from this first entry.
        questions.add(questionItem);
        likeCount = Integer.parseInt(intent.getString("likecount"));

        LinearLayout ads_lay = findViewById(R.id.ads_lay);

        // The back arrow, the toolbar button and the floating button share one listener class,
        // told apart by the codes 0, 1 and 2.
        backArrow.setOnClickListener(new AnswerClickListener(this,0));

        parentLayout = findViewById(R.id.linearparent);
        scrollView = findViewById(R.id.scrollView);
        newAnswerButton = findViewById(R.id.new_ans);

        scrollRelativeParent = findViewById(R.id.scroll_relative_parent);
        scrollQuestionText = findViewById(R.id.scroll_qus_text);
        // Scroll changes in the answer list are reported to a listener that holds this activity.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollVisibilityListener(this));

        searchButton.setOnClickListener(new AnswerClickListener(this,1));

        newAnswerButton.setOnClickListener(new AnswerClickListener(this,2));
        loadAnswers();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Overwrites the stored deeplink preference, then closes the database opened in onCreate,
        // so nothing may use that database after this point.
        deepLinkStore.putStringPref(this, "deeplink", "");
        database.close();
    }

    public final void loadAnswers() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("பதில்கள் தரவிறக்கம் செய்கிறது காத்திருக்கவும்...");
        // Back cannot dismiss this dialog, so it stays up until other code dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        (new NetworkThread(this, (new ResultHandler(this, Looper.myLooper(), 0)), 0)).start();
    }

    public final void uploadAnswer() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("பதிவேற்றம் செய்கிறது காத்திருக்கவும்...");
        progressDialog.setCancelable(false);
        (new NetworkThread(this, (new ResultHandler(this, Looper.myLooper(), 2)), 2)).start();
    }

    public final void uploadFile() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("பதிவேற்றம் செய்கிறது காத்திருக்கவும்...");
        progressDialog.setCancelable(false);
        (new NetworkThread(this, (new ResultHandler(this, Looper.myLooper(), 3)), 3)).start();
    }

    /**
     * Kept in a field so the dialog stays reachable from the activity after showNewAnswerDialog
     * returns; each call replaces the earlier one.
     */
    public Dialog newAnswerDialog = null;

    public final void showNewAnswerDialog() {
        // The translucent full-screen theme lets the dialog cover the whole activity with no title
        // bar.
        this.newAnswerDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.newAnswerDialog.setContentView(R.layout.new_ans_layout);
        this.newAnswerDialog.setCancelable(true);
        ImageView dialogBackButton = this.newAnswerDialog.findViewById(R.id.backarrow);
        RelativeLayout relativelayout = this.newAnswerDialog
                .findViewById(R.id.relativelayout);
        TextView dialogSubtitle = this.newAnswerDialog.findViewById(R.id.subtitle);
        TextView dialogQuestionHead = this.newAnswerDialog.findViewById(R.id.qus_head);

        TextView submitAnswerButton = this.newAnswerDialog
                .findViewById(R.id.submit_ans);

        EditText answerEditText = this.newAnswerDialog.findViewById(R.id.edit_ans);
        LinearLayout ads_lay = this.newAnswerDialog.findViewById(R.id.ads_lay);
        ads_lay.setVisibility(View.GONE);

        // A scroller, a vertical scrollbar and a scrolling movement method together let a long
        // answer scroll inside the text box.
        answerEditText.setScroller(new Scroller(getApplicationContext()));
        answerEditText.setVerticalScrollBarEnabled(true);
        answerEditText.setMovementMethod(new ScrollingMovementMethod());

        // Both dialog buttons use one listener class that is given the text field, with code 0 for
        // back and 1 for submit.
        dialogBackButton.setOnClickListener(new DialogClickListener(this,answerEditText,0));

        newAnswerDialog.setOnDismissListener(new DismissListener(12));

        dialogSubtitle.setText("பதிலளித்தல்");

        dialogQuestionHead
                .setText("" + ((ForumItem) questions.get(0)).question);

        answerEditText.setOnClickListener(new ClickActionListener(answerEditText,16));
        submitAnswerButton.setOnClickListener(new DialogClickListener(this,answerEditText,1));

        this.newAnswerDialog.show();
    }

    @Override
    public final void onBackPressed() {
        // Finishes the activity directly instead of running the base back handling.
        finish();
    }
}
