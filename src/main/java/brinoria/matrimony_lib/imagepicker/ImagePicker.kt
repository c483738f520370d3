package brinoria.matrimony_lib.imagepicker

import android.app.Activity
import android.content.Intent

/**
 * The library's image picker, written from its callers: `with(activity)` builds a request for the
 * camera or the gallery (optionally cropped), `createIntent()` gives the Intent that opens
 * [ImagePickerActivity]; its result's data Uri is a file Uri of the picked image copied into the
 * app's cache. [RESULT_ERROR] and [getError] report a failed pick.
 */
object ImagePicker {
    const val RESULT_ERROR = 64
    const val EXTRA_CAMERA_ONLY = "extra.camera_only"
    const val EXTRA_GALLERY_ONLY = "extra.gallery_only"
    const val EXTRA_CROP = "extra.crop"
    const val EXTRA_CROP_X = "extra.crop_x"
    const val EXTRA_CROP_Y = "extra.crop_y"
    const val EXTRA_ERROR = "extra.error"

    @JvmStatic
    fun with(activity: Activity): Builder = Builder(activity)

    @JvmStatic
    fun getError(data: Intent?): String = data?.getStringExtra(EXTRA_ERROR) ?: "Unknown Error!"

    class Builder(private val activity: Activity) {
        private var cameraOnly = false
        private var galleryOnly = false
        private var crop = false
        private var cropX = 0f
        private var cropY = 0f

        fun crop(x: Float, y: Float): Builder {
            cropX = x
            cropY = y
            return crop()
        }

        fun crop(): Builder {
            crop = true
            return this
        }

        fun cameraOnly(): Builder {
            cameraOnly = true
            galleryOnly = false
            return this
        }

        fun galleryOnly(): Builder {
            galleryOnly = true
            cameraOnly = false
            return this
        }

        fun createIntent(): Intent = Intent(activity, ImagePickerActivity::class.java)
            .putExtra(EXTRA_CAMERA_ONLY, cameraOnly)
            .putExtra(EXTRA_GALLERY_ONLY, galleryOnly)
            .putExtra(EXTRA_CROP, crop)
            .putExtra(EXTRA_CROP_X, cropX)
            .putExtra(EXTRA_CROP_Y, cropY)
    }
}
