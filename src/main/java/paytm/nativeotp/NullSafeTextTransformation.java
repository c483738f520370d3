/*
 * Password transformation that leaves text unmasked, only turning a null source into an empty
 * string.
 */
package paytm.nativeotp;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public final class NullSafeTextTransformation extends PasswordTransformationMethod {
    @Override
    public final CharSequence getTransformation(CharSequence source, View view) {
        if (source == null) {
            return "";
        } else return source;
    }
}
