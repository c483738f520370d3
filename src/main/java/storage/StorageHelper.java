package storage;

import java.io.File;

/** The folder the older market-rate screens write their PDFs to, the one TaskRunnable shares from. */
public final class StorageHelper {
    private StorageHelper() {
    }

    public static File getOutputDir() {
        File dir = new File("/mnt/sdcard/acme_market1");
        dir.mkdirs();
        return dir;
    }
}
