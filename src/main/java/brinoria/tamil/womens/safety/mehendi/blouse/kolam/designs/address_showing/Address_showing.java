/*
 * An activity whose "type" intent extra selects both the heading text and the SQLite table queried
 * in the app-private Womens.db. It loads that table's distinct district names into a spinner,
 * behind a prompt entry. Spinner selection and the back label are handled by shared listener
 * classes, and dialPhone opens the dialer for a given number.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.address_showing;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import listeners.SpinnerItemSelectedListener;

import java.util.ArrayList;

import listeners.ScreenButtonClickListener;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public class Address_showing extends AppCompatActivity {
    public static final int DEFAULT_POSITION = 0;
    public SQLiteDatabase db;
    public Spinner spinner_list;
    public final ArrayList<String> districtList = new ArrayList<>();
    public ListView list_data;
    public final ArrayList<String> areaList = new ArrayList<>();
    public final ArrayList<String> phoneList = new ArrayList<>();
    public final ArrayList<String> addList = new ArrayList<>();
    public TextView name, back;
    public String type = "";
    public String[] sdcardimages = new String[0];



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_showing);
        db = openOrCreateDatabase("Womens.db", MODE_PRIVATE, null);
        spinner_list = findViewById(R.id.district_list);
        list_data = findViewById(R.id.list_data);
        name = findViewById(R.id.name);
        back = findViewById(R.id.back);
        // Without extras, type stays at its field default.
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getString("type");
        }
        // Any type other than "hospital_address" gets the second heading.
        if (type.equals("hospital_address")) {
            name.setText("மருத்துவமனை முகவரி");
        } else {
            name.setText("காவல் நிலையம் முகவரி");
        }
        // The table name comes from the intent; escape quotes inside the quoted identifier
        Cursor dis = db.rawQuery("select distinct dis_name from '" + type.replace("'", "''") + "'", null);
        // The prompt is added only when the query returns rows, so it sits at index 0 and the
        // districts start at index 1. An empty result leaves the spinner with no items.
        if (dis.getCount() > 0) {
            districtList.add("மாவட்டத்தை தேர்வு செய்க...");
            for (int j = 0; j < dis.getCount(); j++) {
                dis.moveToPosition(j);
                districtList.add(dis.getString(dis.getColumnIndexOrThrow("dis_name")));
            }
        }
        // The cursor is closed right away because the adapter holds only the copied strings.
        dis.close();

        ArrayAdapter<String> listAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item_n, districtList);
        listAdapter.setDropDownViewResource(R.layout.spinner_list);
        spinner_list.setAdapter(listAdapter);
        spinner_list.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, 5));
        back.setOnClickListener(new ScreenButtonClickListener(this, 28));
    }

    public final void dialPhone(String phone) {
        // A tel: URI with ACTION_DIAL opens the dialer with the number filled in, without placing
        // the call.
        Uri number = Uri.parse("tel:" + phone);
        Intent dial = new Intent(Intent.ACTION_DIAL);
        dial.setData(number);
        startActivity(dial);
    }

    @Override
    public final void onBackPressed() {
        // This ends the activity directly.
        finish();
    }
}
