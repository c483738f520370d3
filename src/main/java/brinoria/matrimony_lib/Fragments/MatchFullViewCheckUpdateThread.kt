/*
 * Downloads fileUrl on a background thread into a file inside a folder of the app's internal files
 * directory. The one-slot array carries the result: the file's absolute path, or "" when an
 * Exception is thrown along the way.
 */
package brinoria.matrimony_lib.Fragments

import android.content.Context
import android.os.Handler
import brinoria.matrimony_lib.Mat_PDFDownloader
import java.io.File
import java.io.IOException

class MatchFullViewCheckUpdateThread(
    private val context: Context,
    private val folderName: String,
    private val fileName: String,
    private val file: Array<String?>,
    private val fileUrl: String,
    private val handler: Handler,
) : Thread() {
    override fun run() {
        try {
            val rootDir = File(context.filesDir, folderName)
            if (!rootDir.exists()) {
                rootDir.mkdir()
            }
            val pdfFile = File(rootDir, fileName)
            // The path is set before the download and cleared again if the download fails.
            file[0] = pdfFile.absolutePath
            try {
                pdfFile.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            Mat_PDFDownloader.downloadFile(fileUrl, pdfFile)
        } catch (e: Exception) {
            e.printStackTrace()
            file[0] = ""
        }
        // Posted after the try/catch, so the handler hears back after a success or a caught
        // Exception alike, once file[0] is settled.
        handler.sendEmptyMessage(0)
    }
}
