package brinoria.matrimony_lib

import java.io.File
import java.io.FileOutputStream
import java.net.URL

/** Saves the file at a URL (a horoscope or photo to share) into the given local file. */
object Mat_PDFDownloader {
    fun downloadFile(fileUrl: String, directory: File) {
        URL(fileUrl).openStream().use { input ->
            FileOutputStream(directory).use { output -> input.copyTo(output) }
        }
    }
}
