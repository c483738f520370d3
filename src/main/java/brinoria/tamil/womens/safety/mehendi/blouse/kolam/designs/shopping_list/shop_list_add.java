package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.shopping_list;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;

import app.shoplist.ApostropheInputFilter;
import app.shoplist.SaveClickListener;
import app.ui.PrefsHelper;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import app.shop.model.ShopItem;

/**
 * Saves the items picked in List_Activity as a shopping list: title, date and time. With
 * "shop_type" "edit" the list "shoplist_idd" is rewritten, otherwise a new list is added.
 */
public class shop_list_add extends AppCompatActivity {
    public EditText titleInput;
    public TextInputLayout titleLayout;
    public TextView dateText, timeText;
    public PrefsHelper prefs;
    public SQLiteDatabase db;
    /** month is 1-based. */
    public int year, month, day, hour, minute;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_list_add);
        prefs = new PrefsHelper();
        db = openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);

        titleInput = findViewById(R.id.title_txt);
        titleLayout = findViewById(R.id.title_lay);
        dateText = findViewById(R.id.date_txt);
        timeText = findViewById(R.id.time_txt);
        titleInput.setFilters(new InputFilter[]{new ApostropheInputFilter(this)});

        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH) + 1;
        day = now.get(Calendar.DAY_OF_MONTH);
        hour = now.get(Calendar.HOUR_OF_DAY);
        minute = now.get(Calendar.MINUTE);
        dateText.setText(String.format("%02d/%02d/%d", day, month, year));
        timeText.setText(app.util.NetworkUtils.formatTime(hour, minute));

        if (prefs.getStringPref(this, "shop_type").equals("edit")) {
            Cursor c = db.rawQuery("select title,date,time from shop_list where id = ?", new String[]{prefs.getStringPref(this, "shoplist_idd")});
            if (c.moveToFirst()) {
                titleInput.setText(c.getString(0));
                dateText.setText(c.getString(1));
                timeText.setText(c.getString(2));
            }
            c.close();
        }

        findViewById(R.id.save_card).setOnClickListener(new SaveClickListener(this, 0));
        findViewById(R.id.back).setOnClickListener(new SaveClickListener(this, 1));
        findViewById(R.id.cancel_card).setOnClickListener(new SaveClickListener(this, 2));
        timeText.setOnClickListener(new SaveClickListener(this, 3));
        dateText.setOnClickListener(new SaveClickListener(this, 4));
    }

    /** Writes every item of List_Activity under the list id uid. */
    public final void saveItems(String uid) {
        for (ShopItem item : List_Activity.items) {
            db.execSQL("INSERT INTO shop_itmes(uid,cat_eng,cat_tam,item_eng,item_tam,quantity,quantity_type) values (?,?,?,?,?,?,?);",
                    new Object[]{uid, item.catEng, item.catTam, item.itemEng, item.itemTam, item.quantity, item.quantityType});
        }
    }

    @Override
    protected void onDestroy() {
        if (db != null) {
            db.close();
        }
        super.onDestroy();
    }
}
