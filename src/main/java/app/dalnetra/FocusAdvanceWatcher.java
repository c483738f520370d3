/*
 * A TextWatcher that moves the cursor on to the next date field as soon as the watched field holds
 * two characters, so day, month and year entry follow on without extra taps.
 */
package app.dalnetra;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Moves focus from currentField to nextField once StringHelpers.trimmedLengthOf(currentField) returns exactly 2.
 */
public final class FocusAdvanceWatcher implements TextWatcher {
    public final EditText currentField;
    public final EditText nextField;
    public final int mode;

    public FocusAdvanceWatcher(EditText currentField, EditText nextField, int mode) {
        this.mode = mode;
        this.currentField = currentField;
        this.nextField = nextField;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every mode value runs the same check, so mode does not change what happens. The length
        // is read from currentField, not from s. Typing "0" then "5" makes it 2 and sends focus
        // on, while a third character or a pasted "123" gives 3 and moves nothing.
        switch (mode) {
            case 0:
                if (util.StringHelpers.trimmedLengthOf(currentField) == 2) {
                    nextField.requestFocus();
                }
                break;
            case 1:
                if (util.StringHelpers.trimmedLengthOf(currentField) == 2) {
                    nextField.requestFocus();
                }
                break;
            case 2:
                if (util.StringHelpers.trimmedLengthOf(currentField) == 2) {
                    nextField.requestFocus();
                }
                break;
            default:
                if (util.StringHelpers.trimmedLengthOf(currentField) == 2) {
                    nextField.requestFocus();
                }
                break;
        }
    }

    /**
     * The other two callbacks are left empty; only onTextChanged acts.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
