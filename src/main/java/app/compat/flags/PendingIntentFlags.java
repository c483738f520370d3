package app.compat.flags;

import android.os.Build;

public abstract class PendingIntentFlags {
    /**
     * Either 0 or 33_554_432, fixed once at class load; callers may OR it into other flags without
     * their own version check.
     */
    public static final int pendingIntentFlags;

    // 0x2000000 on Android S and later, and on S previews that report a single-letter codename
    static {
        int eid;
        eid =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                        33_554_432 :
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                        Build.VERSION.CODENAME.length() == 1 &&
                        Build.VERSION.CODENAME.charAt(0) >= 'S' &&
                        Build.VERSION.CODENAME.charAt(0) <= 'Z' ?
                                33_554_432 :
                                0;
        pendingIntentFlags = eid;
    }
}
