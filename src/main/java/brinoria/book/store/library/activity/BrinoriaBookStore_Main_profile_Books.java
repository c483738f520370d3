/*
 * Shows the user's profile from values cached in shared preferences and links to the address list,
 * the order list and the profile editor. onCreate binds the views, wires the clicks and reads the
 * from extra that controls back navigation. onResume refills the fields from preferences every
 * time the screen comes to the front, so edits made in the screens it opens appear on return.
 * Back, from the toolbar or the device, either just finishes, or restarts the activity given by
 * getOpenActivity on a cleared stack.
 */
package brinoria.book.store.library.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import brinoria.book.store.library.R;
import brinoria.book.store.library.sharedpreference.BrinoriaBookStore_PrefValue;
import brinoria.book.store.library.supports.BrinoriaBookStore_Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BrinoriaBookStore_Main_profile_Books extends AppCompatActivity {

    Toolbar app_bar;
    ImageView edit_profile,profile_photo_img;
    TextView view_address_txt,view_my_orders_txt;
    BrinoriaBookStore_PrefValue sharedPreference;
    TextView name_edit,mobile_edit_1,mobile_edit_2,email_edit,address_txt;
    /**
     * Stays empty unless the launching intent carries a from extra. Only the value main_app
     * changes back behaviour.
     */
    String from="";

    @Override
    public void onBackPressed() {
        String frombooks =BrinoriaBookStore_Utils.getContentFromMetaData(BrinoriaBookStore_Main_profile_Books.this,"from_book_store");
        System.out.println("book from_book_app1 : " + frombooks);
        System.out.println("book from_book_app2 : " + from);
        // A main_app caller always just finishes, whatever the metadata says. Otherwise, with
        // from_book_store set to yes and getOpenActivity returning a class, that activity is
        // started with NEW_TASK and CLEAR_TOP before finishing. Every other case only finishes.
        if (from.equals("main_app")) {
            finish();
        }else{
            if (frombooks.equals("yes")) {
                if (BrinoriaBookStore_Utils.getOpenActivity(BrinoriaBookStore_Main_profile_Books.this) != null) {
                    Intent openIntent = new Intent(BrinoriaBookStore_Main_profile_Books.this, BrinoriaBookStore_Utils.getOpenActivity(BrinoriaBookStore_Main_profile_Books.this));
                    openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(openIntent);
                    finish();
                }else{
                    finish();
                }
            } else {
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brinoria_book_store_activity_profile_book_3);
        sharedPreference  = new BrinoriaBookStore_PrefValue();
        app_bar = findViewById(R.id.app_bar);
        setSupportActionBar(app_bar);
        // Relies on the toolbar having just been set as the action bar. The home arrow it enables
        // is routed to onBackPressed in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.brinoria_book_store_new_back_arrow);

        name_edit = findViewById(R.id.name_edit);
        mobile_edit_1 = findViewById(R.id.mobile_edit_1);
        mobile_edit_2 = findViewById(R.id.mobile_edit_2);
        email_edit = findViewById(R.id.email_edit);
        address_txt = findViewById(R.id.address_txt);
        profile_photo_img = findViewById(R.id.profile_photo_img);



        view_address_txt = findViewById(R.id.view_address_txt);
        view_address_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent viewAdress = new Intent(BrinoriaBookStore_Main_profile_Books.this, BrinoriaBookStore_AddressViewActivity.class);
                startActivity(viewAdress);
            }
        });

        view_my_orders_txt = findViewById(R.id.view_my_orders_txt);
        view_my_orders_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent viewOrder = new Intent(BrinoriaBookStore_Main_profile_Books.this, BrinoriaBookStore_MyOrders_list.class);
                startActivity(viewOrder);
            }
        });

        edit_profile=findViewById(R.id.edit_profile);
        edit_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent prof=new Intent(BrinoriaBookStore_Main_profile_Books.this, BrinoriaBookStore_Main_profile.class);
                // The editor is opened with call_from set to profile_edit. Any saved changes show
                // up here through onResume when the user comes back.
                prof.putExtra("call_from","profile_edit");
                startActivity(prof);
            }
        });
        Log.i("dragon_test","address activity");

        // With no extras at all, from keeps its initial empty value.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.getString("from") != null) {
                from = bundle.getString("from");
            }else{
                from="";
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home runs the same back logic as the device button. super is still called
            // afterwards, and its return value is passed on.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The mobile number is written into the name field first. It stays there as a fallback
        // when registration is incomplete or the profile JSON has no usable entry.
        name_edit.setText(""+sharedPreference.getString(BrinoriaBookStore_Main_profile_Books.this,"books_mobile_num"));
        // Everything below is filled only when books_reg_status is exactly Registration complete.
        // Otherwise the other fields keep what the layout or an earlier resume put in them.
        if(sharedPreference.getString(BrinoriaBookStore_Main_profile_Books.this,"books_reg_status").equals("Registration complete")){
            try {
                JSONArray resArray = new JSONArray(sharedPreference.getString(BrinoriaBookStore_Main_profile_Books.this, "books_profile"));
                if (resArray.length() > 0) {

                    JSONObject jsonObject = resArray.getJSONObject(0);
                    name_edit.setText("" + jsonObject.getString("firstname"));

                    // Email and the second mobile number are hidden when blank after trimming. A
                    // missing key throws and skips the rest of this block, leaving later profile
                    // fields unset.
                    if (!jsonObject.getString("email").trim().isEmpty()) {
                        email_edit.setText("" + jsonObject.getString("email"));
                        email_edit.setVisibility(View.VISIBLE);
                    } else {
                        email_edit.setVisibility(View.GONE);
                    }

                    mobile_edit_1.setText("" + jsonObject.getString("mobile1"));

                    if (!jsonObject.getString("mobile2").trim().isEmpty()) {
                        mobile_edit_2.setText("" + jsonObject.getString("mobile2"));
                        mobile_edit_2.setVisibility(View.VISIBLE);
                    } else {
                        mobile_edit_2.setVisibility(View.GONE);
                    }
                }
            } catch (JSONException e) {
                System.out.println("EXJSONException===" + e);
            }

            // A separate try block, so a bad profile JSON does not stop the address from showing.
            try{
                JSONArray resArray = new JSONArray(sharedPreference.getString(BrinoriaBookStore_Main_profile_Books.this, "books_address"));
                if (resArray.length() > 0) {
                    JSONObject jsonObject = resArray.getJSONObject(0);
                    // With no chosen delivery_address, the first stored address is shown.
                    // Otherwise each entry whose id equals the saved one is written, so the last
                    // match wins, and no match leaves the old text. Example: a saved id 7 with
                    // entries 3 and 7 shows the second entry.
                    if(sharedPreference.getString(BrinoriaBookStore_Main_profile_Books.this, "delivery_address").isEmpty()){
                        address_txt.setText(jsonObject.getString("addressline1")+"\n"+
                                jsonObject.getString("district")+"\n"+
                                jsonObject.getString("state")+"\n"+
                                jsonObject.getString("pincode"));
                    }else{
                        for (int i = 0; i<resArray.length(); i++){
                            JSONObject jobjectAddress = resArray.getJSONObject(i);
                            if(jobjectAddress.getString("id").equals(sharedPreference.getString(BrinoriaBookStore_Main_profile_Books.this, "delivery_address"))){

                                address_txt.setText(jobjectAddress.getString("addressline1")+"\n"+
                                        jobjectAddress.getString("district")+"\n"+
                                        jobjectAddress.getString("state")+"\n"+
                                        jobjectAddress.getString("pincode"));
                            }
                        }
                    }
                }
            }catch (JSONException ex){
                System.out.println("EXJSONException===" + ex);
            }
            // An empty book_profile_image keeps the layout's image. The value male picks the male
            // drawable, and any other non-empty value picks the female one.
            if (!sharedPreference.getString(BrinoriaBookStore_Main_profile_Books.this,"book_profile_image").isEmpty()) {
                if (sharedPreference.getString(BrinoriaBookStore_Main_profile_Books.this, "book_profile_image").equals("male")) {
                    profile_photo_img.setImageResource(R.drawable.brinoria_book_store_male_profile_image);
                } else {
                    profile_photo_img.setImageResource(R.drawable.brinoria_book_store_female_profile_image);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
    }
}
