/*
 * Turns a radio selection into a URL-encoded filter value and stores it on the screen behind a
 * handler. The listener's kind picks where the value goes: kind 0 writes the sortOrder field of
 * the fragment held by a UiHandler, and any other kind writes the category field of the activity
 * held by a ResultHandler. Each of the five button ids maps to one fixed Tamil label, and both
 * destinations use the same label for the same button.
 */
package app.feedback;

import android.os.Handler;
import android.widget.RadioGroup;

import app.forum.support.ResultHandler;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class FilterRadioListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Chooses the destination in onCheckedChanged and must match the runtime type of target: kind
     * 0 needs a UiHandler and every other value a ResultHandler, or the cast there throws
     * ClassCastException.
     */
    public final int kind;
    /**
     * Kept as a plain Handler; here only its fragment or activity field is used, never its message
     * queue.
     */
    public final Handler target;

    public FilterRadioListener(int kind, Handler target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // A checkedId that is none of button_1 to button_5, such as -1 when the group is cleared,
        // matches no branch and leaves the previously stored value in place.
        switch (kind) {
            case 0:
                if (checkedId == R.id.button_1) {
                    // URLEncoder with UTF-8 turns each Tamil character into percent-escaped bytes,
                    // so the stored value is already in application/x-www-form-urlencoded form.
                    try {
                        ((UiHandler) target).fragment.sortOrder = URLEncoder.encode("தொடர்பில்லாதது", "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        // UTF-8 is a charset every Java platform must support, so this handler is
                        // not expected to run; if it did, the field would keep its old value.
                        e.printStackTrace();
                    }
                } else if (checkedId == R.id.button_2) {
                    try {
                        ((UiHandler) target).fragment.sortOrder = URLEncoder.encode("அருவருக்கதக்கது", "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else if (checkedId == R.id.button_3) {
                    // This label has two words; URLEncoder writes the space between them as '+',
                    // not as %20.
                    try {
                        ((UiHandler) target).fragment.sortOrder = URLEncoder.encode("அவதூறு கருத்து", "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }  else if (checkedId == brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R.id.button_4) {
                    try {
                        ((UiHandler) target).fragment.sortOrder = URLEncoder.encode("வெறுக்கத்தக்கது", "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else if (checkedId == brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R.id.button_5) {
                    try {
                        ((UiHandler) target).fragment.sortOrder = URLEncoder.encode("மற்றவை", "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                break;

            // Mirrors case 0 with the same five labels, but writes to the activity reached through
            // a ResultHandler instead of to a fragment.
            default:
                if (checkedId == R.id.button_1) {
                    try {
                        ((ResultHandler) target).activity.category = URLEncoder.encode("தொடர்பில்லாதது", "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else if (checkedId == R.id.button_2) {
                    try {
                        ((ResultHandler) target).activity.category = URLEncoder.encode("அருவருக்கதக்கது", "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else if (checkedId == R.id.button_3) {
                    try {
                        ((ResultHandler) target).activity.category = URLEncoder.encode("அவதூறு கருத்து", "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }  else if (checkedId == brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R.id.button_4) {
                    try {
                        ((ResultHandler) target).activity.category = URLEncoder.encode("வெறுக்கத்தக்கது", "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else if (checkedId == brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R.id.button_5) {
                    try {
                        ((ResultHandler) target).activity.category = URLEncoder.encode("மற்றவை", "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
