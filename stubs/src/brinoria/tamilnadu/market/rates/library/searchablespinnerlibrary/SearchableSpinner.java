// Stand-in for the searchable-spinner library (toptoche SearchableSpinner, not served): a plain spinner, no search dialog.
package brinoria.tamilnadu.market.rates.library.searchablespinnerlibrary;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class SearchableSpinner extends AppCompatSpinner {
    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchableSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Title of the search dialog (no dialog here). */
    public void setTitle(String title) {
    }

    /** Label of the search dialog's button (no dialog here). */
    public void setPositiveButton(String label) {
    }
}
