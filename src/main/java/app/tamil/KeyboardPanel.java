package app.tamil;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.InputType;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.callbacks.ClickActionListener;
import app.listeners.FocusChangeHandler;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

/**
 * The app's own on-screen keyboard: a KeyboardView (id keyboardview) in the host's layout, shown
 * while one of the registered fields has focus. Keys go to KeyboardKeyListener in this panel's
 * mode: 0 digits only (cash tally), 1 Tamil with search on Enter, 2 Tamil.
 */
public final class KeyboardPanel {
    public final Activity activity;
    public final KeyboardView keyboardView;
    public final int layoutRes;
    public final int mode;
    /** Set to 1 by a key that changed the text itself, so the next press or release only relabels. */
    public int pendingKey;
    /** 0: Enter also searches (mode 1). */
    public int flags;

    public KeyboardPanel(Activity activity) {
        this(activity, R.xml.numkbd, 0);
    }

    public KeyboardPanel(Activity activity, int layoutRes, int mode) {
        this.activity = activity;
        this.layoutRes = layoutRes;
        this.mode = mode;
        keyboardView = activity.findViewById(R.id.keyboardview);
        keyboardView.setKeyboard(new Keyboard(activity, layoutRes));
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(new KeyboardKeyListener(this, mode));
        activity.getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /** Lets the field with this id type through the panel instead of the system keyboard. */
    public final void setupEditText(int resId) {
        EditText editText = activity.findViewById(resId);
        editText.setOnFocusChangeListener(new FocusChangeHandler(this, mode == 1 ? 4 : 3));
        editText.setOnClickListener(new ClickActionListener(this, mode == 0 ? 10 : mode == 1 ? 13 : 20));
        editText.setInputType(editText.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        editText.setShowSoftInputOnFocus(false);
    }

    public final boolean isVisible() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }

    public final void hide() {
        keyboardView.setVisibility(View.GONE);
        keyboardView.setEnabled(false);
    }

    /** Shows the panel for view, hiding the system keyboard. */
    public final void resetKeyboardView(View view) {
        keyboardView.setVisibility(View.VISIBLE);
        keyboardView.setEnabled(true);
        if (view != null) {
            ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** A search is starting: Enter stops searching again until the panel is set up anew. */
    public final void start() {
        hide();
    }

    /** Loads the key layout again (the layout key, -55000). */
    public final void applyLayout() {
        keyboardView.setKeyboard(new Keyboard(activity, layoutRes));
    }

    /** Redraws the key labels. */
    public final void relabelKeys() {
        keyboardView.invalidateAllKeys();
    }

    /** The text a letter key types: its code is the letter's code point. */
    public final String glyphFor(int key) {
        return new String(Character.toChars(key));
    }

    /** Feedback for a pressed key. */
    public final void dispatch(int primaryCode) {
        keyboardView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
    }
}
