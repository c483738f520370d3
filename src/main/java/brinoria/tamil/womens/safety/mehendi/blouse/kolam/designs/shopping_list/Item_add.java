/*
 * Builds the screen for adding a shopping item. A custom keyboard panel is attached to the Tamil
 * text field, and two spinners are filled from the distinct category pairs that ShopDatabaseHelper
 * returns from its shop_list table. The optional "catt" extra picks which category is selected
 * first. The rest of the work is handed to listeners: one on the Tamil field's focus change and
 * one on the add card's click.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.shopping_list;

import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;

import app.callbacks.ClickActionListener;

import app.shoplist.ShopDatabaseHelper;

import app.tamil.KeyboardPanel;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

import app.listeners.FocusChangeHandler;

public class Item_add extends AppCompatActivity {
    public ShopDatabaseHelper database;
    public KeyboardPanel keyboard;
    public AppCompatSpinner categorySpinner, engSpinner;
    public CardView addCard;
    
    public String[] categoryLabels;
    public String[] engLabels;
    public String category = "";
    public int selectedPos = 0;
    public AppCompatEditText tamilEdit, engEdit, quantityEdit;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_item_add);
        database = new ShopDatabaseHelper(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("புதிய பொருட்களை சேர்க்க");
        
        // The panel is bound to the Tamil field by its id, before that field is fetched into
        // tamilEdit below.
        keyboard = new KeyboardPanel(this, R.xml.hexkbd1, 2);
        keyboard.setupEditText(R.id.edit_tam);

        addCard = findViewById(R.id.add_card);

        tamilEdit = findViewById(R.id.edit_tam);
        engEdit = findViewById(R.id.edit_eng);
        quantityEdit = findViewById(R.id.edit_thung);

        categorySpinner = (AppCompatSpinner) findViewById(R.id.tam_spin);
        engSpinner = (AppCompatSpinner) findViewById(R.id.eng_spin);
        
        tamilEdit.setOnFocusChangeListener(new FocusChangeHandler(this, 5));

        // With no extras, category stays the empty string, so no label matches and the first
        // category stays selected.
        Bundle extras = getIntent().getExtras();
        if(extras!=null) {
            category =extras.getString("catt");
        }

        // Column 0 is cat_tam and column 1 is cat_eng. The arrays are created only when rows come
        // back.
        Cursor c = database.query("SELECT DISTINCT cat_tam,cat_eng FROM shop_list;");
        if(c.getCount() != 0){
            categoryLabels = new String[c.getCount()];
            engLabels = new String[c.getCount()];

            for(int i=0;i<c.getCount();i++){

                c.moveToPosition(i);
                // Each label is "English / Tamil". For example, cat_eng "Rice" with cat_tam "X"
                // gives "Rice / X". The "catt" extra must equal this combined text exactly to
                // match.
                categoryLabels[i] = c.getString(1)+" / "+c.getString(0);

                // The loop does not stop at a match, so if several labels match, the last index
                // wins. With no match, selectedPos keeps 0.
                if(category.equals(""+categoryLabels[i])){
                    selectedPos = i;
                }
                // engLabels runs parallel to categoryLabels, index for index, but holds only the
                // English name.
                engLabels[i] = c.getString(1);
            }
        }
        c.close();

        ArrayAdapter catAdap = new ArrayAdapter(this, android.R.layout.simple_spinner_item, categoryLabels);
        catAdap.setDropDownViewResource(R.layout.spinitem);
        categorySpinner.setAdapter(catAdap);
        categorySpinner.setSelection(selectedPos);
        
        ArrayAdapter adapter = new ArrayAdapter(this,  android.R.layout.simple_spinner_item, engLabels);
        adapter.setDropDownViewResource(R.layout.spinitem);
        // The English spinner gets no explicit selection, so it starts at position 0 whatever the
        // category spinner shows.
        engSpinner.setAdapter(adapter);   
        
        addCard.setOnClickListener(new ClickActionListener(this, 21));

    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
