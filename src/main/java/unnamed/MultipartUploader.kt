/*
 * Streams a multipart/form-data POST over an HttpURLConnection opened and connected in the
 * constructor. Callers add text fields and file parts, each starting with the time-based boundary,
 * then call finish once. Finish writes the closing delimiter and reports the HTTP result to an
 * UploadListener. Text goes through a PrintWriter wrapping the connection's output stream, while
 * file bytes are copied straight to that stream. Each part therefore flushes the writer around raw
 * writes to keep the bytes in order.
 */
package unnamed

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.net.HttpURLConnection
import java.net.URL

class MultipartUploader(requestURL: URL) {
    private val boundary: String =
        "===" + System.currentTimeMillis() + "==="
    private val httpConn: HttpURLConnection
    private val outputStream: OutputStream
    private val writer: PrintWriter

    init {
        httpConn = requestURL.openConnection() as HttpURLConnection
        httpConn.setRequestProperty("Accept-Charset", "UTF-8")
        httpConn.setRequestProperty("Connection", "Keep-Alive")
        httpConn.setRequestProperty("Cache-Control", "no-cache")
        httpConn.setRequestProperty(
            "Content-Type",
            "multipart/form-data; boundary=$boundary"
        )
        // Chunked streaming with 1 MiB chunks sends the body as it is written, so no
        // Content-Length or whole-body buffer is needed.
        httpConn.setChunkedStreamingMode(1048576)
        httpConn.setDoInput(true)
        httpConn.setDoOutput(true)
        httpConn.setUseCaches(false)
        // Getting the output stream opens the connection, so constructing an uploader can throw
        // IOException.
        outputStream = httpConn.getOutputStream()

        writer = PrintWriter(OutputStreamWriter(outputStream, "UTF-8"), true)
    }

    fun addFilePart(fieldName: String, uploadFile: File?) {
        // Every file part is labelled filename "profile" with Content-Type "image", whatever file
        // is passed.
        val fileName = "profile"
        writer.append("--").append(boundary).append("\r\n")
        writer.append(
            "Content-Disposition: form-data; name=\"" + fieldName
                    + "\"; filename=\"" + fileName + "\""
        )
            .append("\r\n")
        writer.append(
            "Content-Type: "
                    + "image"
        ).append("\r\n")
        writer.append("\r\n")
        // The headers must be flushed before the raw copy, or buffered text would land after the
        // file bytes.
        writer.flush()

        // A null uploadFile makes this constructor throw; the stream is closed by use even if
        // copying fails.
        val inputStream = FileInputStream(uploadFile)
        inputStream.use { it.copyTo(outputStream, 1048576) }
        outputStream.flush()
        writer.append("\r\n")
        writer.flush()
    }

    fun addFormField(name: String?, value: String) {
        writer.append("--").append(boundary).append("\r\n")
        writer.append("Content-Disposition: form-data; name=\"").append(name)
            .append("\"")
            .append("\r\n")
        writer.append("\r\n")
        writer.append(value).append("\r\n")
        writer.flush()
    }


    fun finish(uploadListener: UploadListener) {
        writer.append("\r\n")
            .flush()
        writer.append("--").append(boundary).append("--")
            .append("\r\n")
        // Closing the writer closes the output stream and ends the request body, so no parts can
        // be added afterwards.
        writer.close()
        // checks server's status code first
        val status: Int
        try {
            status = httpConn.getResponseCode()
            // Only 200 counts as success; an IOException is printed and reported as a failure
            // with code -1.
            if (status == HttpURLConnection.HTTP_OK) {
                val reader: BufferedReader
                try {
                    reader = BufferedReader(InputStreamReader(httpConn.getInputStream()))

                    val response = reader.use { it.readText() }

                    httpConn.disconnect()
                    uploadListener.onFileUploadingSuccess(response)
                } catch (e1: IOException) {
                    e1.printStackTrace()
                    uploadListener.onFileUploadingFailed(-1)
                }
            } else {
                uploadListener.onFileUploadingFailed(status)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            uploadListener.onFileUploadingFailed(-1)
        }
    }

}
