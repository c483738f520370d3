// Stand-in for the TastyToast library (not served from Maven Central): a plain Android toast.
package com.sdsmdg.tastytoast;

import android.content.Context;
import android.widget.Toast;

public final class TastyToast {
    public static final int LENGTH_SHORT = 0;
    public static final int LENGTH_LONG = 1;
    public static final int INFO = 4;

    private TastyToast() {
    }

    /** Shows the message as a plain toast (the kind, e.g. INFO, only chose the library's animation) and returns it. */
    public static Toast makeText(Context context, String msg, int length, int type) {
        Toast toast = Toast.makeText(context, msg, length == LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }
}
