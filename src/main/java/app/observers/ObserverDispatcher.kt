/*
 * One lifecycle Observer class serves five screens, using kind to decide how to cast both the
 * stored target and each emitted value. Kinds 0 and 1 turn an image load result into folder or
 * image lists and set the visibility of the list, the empty text and the progress indicator. Kind
 * 2 shows the picker toolbar's done text according to the selection. Kind 3 parses a payment
 * response's result info and branches on its retry flag. Any other kind stores and displays the
 * first count of a list. If the kind does not match the target or value type, the first cast
 * throws ClassCastException.
 */
package app.observers

import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import app.json.JsonSerializer
import app.model.ImageFolder
import app.model.ImageLoadResult
import app.model.Loaded
import app.model.Loading
import app.model.PickedImage

import com.google.android.material.progressindicator.CircularProgressIndicator
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity
import com.nguyenhoanglam.imagepicker.widget.ImagePickerToolbar

import java.util.ArrayList
import java.util.LinkedHashMap

import net.one97.paytm.nativesdk.base.DependencyProvider
import net.one97.paytm.nativesdk.directpages.NativePlusPayActivity
import net.one97.paytm.nativesdk.paymethods.model.processtransaction.ResultInfo
import net.one97.paytm.nativesdk.transcation.PayUtility

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.mvvm.model.MatrimonyCount

import org.json.JSONObject

class ObserverDispatcher(
    val target: Any,
    val kind: Int,
) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                val screen = target as FolderListScreen
                val result = o as ImageLoadResult
                val status = result.status
                val loaded = status is Loaded
                val images = result.images
                // Folders are built only for a loaded, non-empty result; while loading, or when
                // nothing was found, the list is hidden.
                if (loaded && !images.isEmpty()) {
                    // group the images into folders by bucket, in first-seen order
                    val folders = LinkedHashMap<Long, ImageFolder>()
                    for (image in images) {
                        val bucketId = image.bucketId
                        // For example, images in buckets 5, 9, 5 yield two folders, 5 holding two
                        // images and 9 holding one, listed 5 then 9 because LinkedHashMap keeps
                        // insertion order.
                        var folder = folders[bucketId]
                        if (folder == null) {
                            folder = ImageFolder(bucketId, image.bucketName)
                            folders[bucketId] = folder
                        }
                        folder.images.add(image)
                    }
                    // The adapter's own list is cleared and refilled rather than reassigned, then
                    // fully redrawn.
                    val list = ArrayList(folders.values)
                    val adapter = screen.folderAdapter
                    adapter.folders.clear()
                    adapter.folders.addAll(list)
                    adapter.notifyDataSetChanged()
                    (screen.binding!!.recyclerView as RecyclerView).visibility = View.VISIBLE
                } else {
                    (screen.binding!!.recyclerView as RecyclerView).visibility = View.GONE
                }
                // The empty text shows only for a loaded result with no images, and the progress
                // indicator only for Loading, so any other status hides all three views.
                val binding = screen.binding!!
                (binding.emptyText as TextView).visibility =
                    if (loaded && images.isEmpty()) View.VISIBLE else View.GONE
                (binding.progressIndicator as CircularProgressIndicator).visibility =
                    if (status is Loading) View.VISIBLE else View.GONE
            }
            1 -> {
                val screen = target as ImageListScreen
                val result = o as ImageLoadResult
                val status = result.status
                val loaded = status is Loaded
                val images = result.images
                if (loaded) {
                    val bucketId = screen.bucketId
                    val list: ArrayList<PickedImage>
                    // A null or zero bucket id means no folder filter; with bucket 7, only images
                    // whose bucketId is 7 are kept.
                    if (bucketId != null && bucketId != 0L) {
                        list = ArrayList()
                        for (image in images) {
                            if (image.bucketId == bucketId) {
                                list.add(image)
                            }
                        }
                    } else {
                        // Without a filter, the result's own list is used directly, and its items
                        // are then copied into the adapter.
                        list = images
                    }
                    if (!list.isEmpty()) {
                        val adapter = screen.imageAdapter
                        adapter.images.clear()
                        adapter.images.addAll(list)
                        adapter.notifyDataSetChanged()
                        (screen.binding!!.recyclerView as RecyclerView).visibility = View.VISIBLE
                    } else {
                        (screen.binding!!.recyclerView as RecyclerView).visibility = View.GONE
                    }
                } else {
                    (screen.binding!!.recyclerView as RecyclerView).visibility = View.GONE
                }
                // The empty text is derived from the list visibility just set, so it appears when
                // loading finished but the filtered list came out empty.
                val binding = screen.binding!!
                (binding.emptyText as TextView).visibility =
                    if (loaded && (binding.recyclerView as RecyclerView).visibility == View.GONE) View.VISIBLE else View.GONE
                (binding.progressIndicator as CircularProgressIndicator).visibility =
                    if (status is Loading) View.VISIBLE else View.GONE
            }
            2 -> {
                val activity = target as ImagePickerActivity
                val selected = o as ArrayList<*>
                val toolbar = activity.binding.toolbar as ImagePickerToolbar
                // The done text shows when the config says always, and otherwise only while at
                // least one item is selected.
                val showDone = activity.config.showDoneAlways || !selected.isEmpty()
                toolbar.doneText.visibility = if (showDone) View.VISIBLE else View.GONE
            }
            3 -> {
                val activity = target as NativePlusPayActivity
                val response = o as JSONObject
                // A missing body or resultInfo key makes JSONObject.get throw JSONException.
                val body = response.get("body") as JSONObject
                val resultInfo = body.get("resultInfo") as JSONObject
                // A null parse result, or a retry flag that is false or null, goes to the else
                // branch.
                val info = JsonSerializer().fromJson(ResultInfo::class.java, resultInfo.toString()) as ResultInfo?
                if (info != null && info.retry == true) {
                    DependencyProvider.getPaytmHelper()
                        .sendGaEvents(
                            DependencyProvider.getPaytmHelper()
                                .getGenericEventParams("", "direct_otp_action", "cancel_otp", "retry_true", "Native_plus", ""),
                        )
                    // Which call receives the result message depends on whether the utilities
                    // helper reports server mode, and only that path reads txnInfo from the body.
                    if (DependencyProvider.getUtilitiesHelper().isServerSDK()) {
                        val txnInfo = body.get("txnInfo") as JSONObject
                        PayUtility.b(activity, txnInfo.toString(), info.resultMsg)
                    } else {
                        activity.A(info.resultMsg)
                    }
                } else {
                    // This analytics event differs from the retry branch only in its retry_false
                    // label.
                    DependencyProvider.getPaytmHelper()
                        .sendGaEvents(
                            DependencyProvider.getPaytmHelper()
                                .getGenericEventParams("", "direct_otp_action", "cancel_otp", "retry_false", "Native_plus", ""),
                        )
                    activity.x()
                }
            }
            else -> {
                // Every kind outside 0 to 3 reaches this branch, so target must be a MainActivity
                // and the value a list of counts.
                val activity = target as MainActivity
                val list = o as List<MatrimonyCount>?
                if (list != null && list.size > 0) {
                    // A null or empty list leaves both preference and label unchanged. Otherwise
                    // the first element's count is saved under the preference key and then read
                    // back, so the label shows the stored value appended to the fixed prefix text.
                    val prefs = MainActivity.prefs
                    prefs.putValue(activity, "matrimoryCount", list[0].count)
                    activity.matrimonyCountText.text =
                        "\u0b87\u0ba4\u0bc1\u0bb5\u0bb0\u0bc8 \u0baa\u0ba4\u0bbf\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0ba4\u0bb5\u0bb0\u0bcd\u0b95\u0bb3\u0bcd : " +
                        prefs.getValue(activity, "matrimoryCount")
                }
            }
        }
    }
}
