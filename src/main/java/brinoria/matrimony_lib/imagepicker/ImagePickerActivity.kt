package brinoria.matrimony_lib.imagepicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

/**
 * Opens the gallery (ACTION_GET_CONTENT) or the camera (ACTION_IMAGE_CAPTURE) as the request asks and
 * hands back the image as a file Uri under the cache directory, or [ImagePicker.RESULT_ERROR] with a
 * message when nothing could be read.
 */
class ImagePickerActivity : Activity() {
    private var cameraFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            cameraFile = savedInstanceState.getString("camera_file")?.let { File(it) }
            return
        }
        if (intent.getBooleanExtra(ImagePicker.EXTRA_CAMERA_ONLY, false)) {
            val file = newFile()
            cameraFile = file
            val uri = FileProvider.getUriForFile(this, "$packageName.imagepicker.provider", file)
            val capture = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            startActivityForResult(capture, CAMERA)
        } else {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), GALLERY)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        cameraFile?.let { outState.putString("camera_file", it.absolutePath) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        try {
            val file = if (requestCode == CAMERA) {
                cameraFile!!
            } else {
                val file = newFile()
                contentResolver.openInputStream(data!!.data!!)!!.use { input ->
                    file.outputStream().use { input.copyTo(it) }
                }
                file
            }
            if (!file.exists() || file.length() == 0L) throw IllegalStateException("No image was picked")
            setResult(RESULT_OK, Intent().setData(Uri.fromFile(file)))
        } catch (e: Exception) {
            setResult(ImagePicker.RESULT_ERROR, Intent().putExtra(ImagePicker.EXTRA_ERROR, e.toString()))
        }
        finish()
    }

    private fun newFile(): File {
        val dir = File(cacheDir, "image_picker")
        dir.mkdirs()
        return File(dir, "IMG_" + System.currentTimeMillis() + ".jpg")
    }

    companion object {
        private const val GALLERY = 4010
        private const val CAMERA = 4020
    }
}
