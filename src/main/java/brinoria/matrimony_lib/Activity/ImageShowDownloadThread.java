/*
 * Background worker that downloads one URL into a named folder under the app's internal files
 * directory, then posts message 0 to a Handler. The caller's one-element array is the result slot.
 * It holds the saved file's absolute path, or "" when a step inside the outer try throws.
 */
package brinoria.matrimony_lib.Activity;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.io.IOException;

import brinoria.matrimony_lib.Mat_PDFDownloader;

public final class ImageShowDownloadThread extends Thread {
    final Context appContext;
    final String folderName;
    final String fileName;
    final String[] filePath;
    final String fileUrl;
    final Handler handler;

    public ImageShowDownloadThread(Context context, String folderName, String fileName, String[] strArr, String fileUrl, Handler handler) {
        this.appContext = context;
        this.folderName = folderName;
        this.fileName = fileName;
        this.filePath = strArr;
        this.fileUrl = fileUrl;
        this.handler = handler;
    }

    public void run() {
        try {
            File file = this.appContext.getFilesDir();
            File MyDir = new File(file, this.folderName);
            if (!MyDir.exists()) {
                MyDir.mkdir();
            }
            File file2 = new File(MyDir, this.fileName);
            String[] strArr = this.filePath;
            String absolutePath = file2.getAbsolutePath();
            // The path is published before the download and cleared again if the download
            // throws, so the handler shares only a finished file.
            strArr[0] = absolutePath;
            try {
                // A failed createNewFile is only logged. The download still runs and the path
                // stays set.
                file2.createNewFile();
            } catch (IOException e2) {
                e2.printStackTrace();
            }

            Mat_PDFDownloader.INSTANCE.downloadFile(this.fileUrl, file2);
        } catch (Exception e3) {
            this.filePath[0] = "";
            e3.printStackTrace();
        }
        // The message is sent after both the success path and the caught-exception path, so the
        // handler's dialog is dismissed either way.
        this.handler.sendEmptyMessage(0);
    }

}
