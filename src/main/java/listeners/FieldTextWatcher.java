package listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.cash_tally.add_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.reminder.Notes_Fragment1;

/**
 * The app's text watcher for several screens, keyed by (owner, kind). Kind 4 (cash tally title)
 * and 6 (reminder note) show "empty" on the field's input layout while the field is empty, as
 * Notes_Fragment's own watcher does. Kind 7 filters a search list by the typed text.
 */
public final class FieldTextWatcher implements TextWatcher {
    public final Object owner;
    public final int kind;

    public FieldTextWatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (kind) {
            case 4: {
                add_Activity activity = (add_Activity) owner;
                activity.inputLayout.setError(TextUtils.isEmpty(activity.notesEdit.getText()) ? "காலி" : null);
                break;
            }
            case 6: {
                Notes_Fragment1 activity = (Notes_Fragment1) owner;
                activity.inputLayout.setError(TextUtils.isEmpty(activity.notesEditText.getText()) ? "காலி" : null);
                break;
            }
            case 7:
                // search list: the list shows the items matching the typed text
                ((brinoria.search.list.SearchListDialog) owner).getFilter().filter(s);
                break;
            default:
                break;
        }
    }
}
