/*
 * Shows the outcome of a payment whose status code arrives in the message extra, along with the
 * product_id bought. On TXN_SUCCESS it records the product as purchased and offers Done; PENDING
 * and TXN_FAILURE offer Retry. Both the button and the back key close the screen, and when the
 * button reads Done they first store but_click_load as onload and tabs_pos_but_click as 1.
 */
package brinoria.pdf.store.library;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

public class PayementStatus extends androidx.appcompat.app.AppCompatActivity {
    public static final int defaultCode = 0;
    public String message, description, btitle;
    public String product_id = "";
    public TextView purchasedpdf, purchasedpdf_count;
    public final util.PrefStore prefs;

    public PayementStatus() {
        this.message = "";
        this.description = "";
        this.btitle = "";
        this.product_id = "";
        this.prefs = new util.PrefStore(14, null);

    }

    /**
     * Requires extras carrying message; without them the lookups throw. Any message other than the
     * three known codes leaves description and btitle empty, so both texts show blank.
     */
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payement_status_pdf);

        Bundle bundle = this.getIntent().getExtras();
        this.message = bundle.getString("message");
        this.product_id = bundle.getString("product_id");


        this.purchasedpdf = (TextView) this.findViewById(R.id.purchasedpdf);
        this.purchasedpdf_count = (TextView) this.findViewById(R.id.purchasedpdf_count);
        TextView tit_txtx = (TextView) this.findViewById(R.id.tit_txtx);


        if (message.equals("TXN_SUCCESS")) {

            prefs.putString(this, "view_pdf", "");
            // purchased_book is a comma-separated list of product ids. Example: 12 with product_id
            // 40 becomes 12,40, while an empty list becomes just 40, with no leading comma.
            if (prefs.getString(this, "purchased_book").equals("")) {
                prefs.putString(this, "purchased_book", product_id);
            } else {
                prefs.putString(this, "purchased_book", prefs.getString(this, "purchased_book") + "," + product_id);
            }
            tit_txtx.setText("Thank you!");
            btitle = "Done";
            description = "Your transaction was SUCCESSFULLY COMPLETED. Go to My PDF, to download and read your PDF.";
        } else if (message.equals("PENDING")) {
            btitle = "Retry";
            description = "Your transaction was PENDING. Please check your transaction details for further action";
        } else if (message.equals("TXN_FAILURE")) {
            btitle = "Retry";
            description = "Your transaction was FAILURE. Please try again";
        }


        purchasedpdf_count.setText(description);
        purchasedpdf.setText(btitle);


        purchasedpdf.setOnClickListener(view -> {
            if (btitle.equals("Done")) {
                prefs.putString(PayementStatus.this, "but_click_load", "onload");
                prefs.putInt(PayementStatus.this, "tabs_pos_but_click", 1);
            }
            finish();
        });

    }

    /**
     * Back does the same as the button and then consumes the key; every other key goes to the
     * default handling.
     */
    public final boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode != android.view.KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }

        if (btitle.equals("Done")) {
            prefs.putString(PayementStatus.this, "but_click_load", "onload");
            prefs.putInt(PayementStatus.this, "tabs_pos_but_click", 1);
        }
        finish();


        return true;
    }

}
