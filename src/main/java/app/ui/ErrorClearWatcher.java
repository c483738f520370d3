/*
 * Clears the error marker on one EditText whenever its text changes, so an error set after
 * validation goes away as soon as the user edits the field.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class ErrorClearWatcher implements TextWatcher {
    public final EditText editText;

    public ErrorClearWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        editText.setError(null);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
