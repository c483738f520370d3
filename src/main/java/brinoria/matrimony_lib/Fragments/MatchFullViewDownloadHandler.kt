/*
 * Runs on the given looper and, on any message, shares the file whose path is in file[0] through
 * the system chooser, then dismisses the progress dialog. It reads file[0] only when a message
 * arrives, so whoever posts the message must set the path first.
 */
package brinoria.matrimony_lib.Fragments

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.core.content.FileProvider
import java.io.File

class MatchFullViewDownloadHandler(
    private val file: Array<String?>,
    private val context: Context,
    private val nameApp: String?,
    private val message: String?,
    private val fragment: Mat_Match_full_view_fragment,
    private val progressDialog: ProgressDialog,
    looper: Looper
) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        shareFile(file, context, nameApp, message, fragment, progressDialog)
    }

    companion object {
        private fun shareFile(
            file: Array<String?>,
            context: Context,
            nameApp: String?,
            message: String?,
            fragment: Mat_Match_full_view_fragment,
            progressDialog: ProgressDialog
        ) {
            // An empty path stands for a failed download: no share sheet opens, but the dialog is
            // still dismissed.
            if (file[0] != "") {
                // The authority is the package name plus ".imagepicker.provider"; a FileProvider
                // must be declared with exactly that authority, or getUriForFile throws.
                val uri = FileProvider.getUriForFile(
                    context,
                    context.packageName + ".imagepicker.provider",
                    File(file[0])
                )
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "image/*"
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                intent.putExtra(Intent.EXTRA_SUBJECT, nameApp)
                intent.putExtra(Intent.EXTRA_TEXT, message)
                fragment.startActivity(Intent.createChooser(intent, "Matrimony"))
            }
            progressDialog.dismiss()
        }
    }
}
