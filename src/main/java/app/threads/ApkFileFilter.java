/*
 * Accepts a file name by one of two rules picked by mode: mode 0 requires the whole name to match
 * the Pattern held in filter, and any other mode treats filter as a String prefix for ".apk"
 * names.
 */
package app.threads;

import java.io.File;
import java.io.FilenameFilter;
import java.io.Serializable;
import java.util.regex.Pattern;

public final class ApkFileFilter implements FilenameFilter {
    public final Serializable filter;
    public final int mode;

    public ApkFileFilter(Serializable filter, int mode) {
        this.mode = mode;
        this.filter = filter;
    }

    @Override
    public boolean accept(File file, String name) {
        int mode = this.mode;
        Serializable filter = this.filter;
        switch (mode) {
            case 0:
                return ((Pattern) filter).matcher(name).matches();
            default:
                // For example, filter "app" accepts "app-2.apk" but rejects "app.apk" and
                // "app-2.zip".
                return name.startsWith((String) filter + "-") && name.endsWith(".apk");
        }
    }
}
