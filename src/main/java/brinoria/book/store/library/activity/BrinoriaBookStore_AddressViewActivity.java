package brinoria.book.store.library.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import org.json.JSONArray;
import org.json.JSONObject;

import brinoria.book.store.library.R;
import brinoria.book.store.library.sharedpreference.BrinoriaBookStore_PrefValue;

/** The user's two delivery addresses (as stored at login/registration), to change or add. */
public class BrinoriaBookStore_AddressViewActivity extends AppCompatActivity {
    BrinoriaBookStore_PrefValue sharedPreference = new BrinoriaBookStore_PrefValue();
    TextView address_1, address_2, add_address_txt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brinoria_book_store_activity_address_view);
        setSupportActionBar((Toolbar) findViewById(R.id.app_bar));
        address_1 = (TextView) findViewById(R.id.address_1);
        address_2 = (TextView) findViewById(R.id.address_2);
        add_address_txt = (TextView) findViewById(R.id.add_address_txt);
        address_1.setOnClickListener(v -> open("edit1"));
        address_2.setOnClickListener(v -> open("edit2"));
        add_address_txt.setOnClickListener(v -> open("add"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        address_1.setVisibility(View.GONE);
        address_2.setVisibility(View.GONE);
        add_address_txt.setVisibility(View.VISIBLE);
        try {
            JSONArray addresses = new JSONArray(sharedPreference.getString(this, "books_address"));
            TextView[] views = {address_1, address_2};
            for (int i = 0; i < addresses.length() && i < views.length; i++) {
                JSONObject a = addresses.getJSONObject(i);
                views[i].setText(a.optString("addressline1") + ", " + a.optString("district") + ", " + a.optString("state") + " - " + a.optString("pincode"));
                views[i].setVisibility(View.VISIBLE);
            }
            if (addresses.length() >= views.length) add_address_txt.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void open(String action) {
        Intent intent = new Intent(this, BrinoriaBookStore_Main_profile.class);
        intent.putExtra("call_from", "address_view");
        intent.putExtra("action", action);
        startActivity(intent);
    }
}
