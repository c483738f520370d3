/*
 * A single class implements many unrelated callback, factory and cache interfaces. Its behaviour
 * is chosen by the integer kind passed at construction, and only buildModelLoader reads kind.
 * ByteBuffer payloads are fed to media extractors, metadata retrievers and file writes.
 * InputStreams are opened from files and closed again. Most remaining members are no-ops or fixed
 * answers, so the object can fill a listener, cache or resolver slot without doing anything there.
 * The companion rebuilds a SavedStateHandle from either a restored keys/values bundle or a plain
 * defaults bundle.
 */
package app.encoding

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import android.util.Log

import androidx.lifecycle.SavedStateHandle

import app.buffers.BufferFiles
import app.callbacks.PositionCallback
import app.diskcache.CacheWriter
import app.frames.AnimationFrame
import app.keyframes.KeyframeSource
import app.load.CacheKey
import app.load.DataWriter
import app.load.LoadOptions
import app.matching.MatchRequest
import app.models.FileStreamOpener
import app.models.Loader
import app.models.LoaderFactory
import app.models.LoaderRegistry
import app.models.UrlModel
import app.models.WrappingLoader
import app.modules.ModuleSelection
import app.modules.ModuleSelector
import app.pool.PoolResetter
import app.resolve.Resolver
import app.support.FailureCallback
import app.support.VersionSource
import app.threads.ExceptionHandler
import app.video.ByteBufferDataSource
import app.video.MediaSourceSetter

import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import com.bumptech.glide.manager.o_2

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.HashMap
import java.util.LinkedHashMap

class CompositeHandler(
    val kind: Int,
    value: Any?,
) : PositionCallback,
    KeyframeSource,
    ModuleSelector,
    ExceptionHandler,
    DataWriter,
    FileStreamOpener,
    LoaderFactory,
    MediaSourceSetter,
    Lifecycle,
    o_2,
    PoolResetter,
    Resolver,
    FailureCallback {
    constructor(
        kind: Int,
    ) : this(kind, null)

    /**
     * The no-argument form uses kind 12, which buildModelLoader treats like any kind other than
     * 19, so it gets the URL-to-InputStream loader.
     */
    constructor() : this(12, null)

    override fun closeStream(o: Any?) {
        (o as InputStream).close()
    }

    override fun checkAvailability(
        context: Context,
        str: String,
        versions: VersionSource,
    ): ModuleSelection {
        val result = ModuleSelection()
        result.localVersion = versions.getLocalVersion(context, str)
        // The local version takes precedence: a nonzero local version gives selection -1 and the
        // remote is never queried. Only when the local version is 0 is the remote asked, and a
        // nonzero remote gives 1. If both are 0, selection keeps whatever ModuleSelection starts
        // with.
        if (result.localVersion != 0) {
            result.selection = -1
        } else {
            result.remoteVersion = versions.getRemoteVersion(context, str, true)
            if (result.remoteVersion != 0) {
                result.selection = 1
            }
        }
        return result
    }

    override fun setExtractorSource(
        mediaExtractor: MediaExtractor,
        o: Any?,
    ) {
        // o must be a ByteBuffer; any other type fails with ClassCastException before the
        // extractor is touched.
        mediaExtractor.setDataSource(ByteBufferDataSource(o as ByteBuffer))
    }

    override fun writeBufferToFile(
        o: Any?,
        obj: File,
        options: LoadOptions,
    ): Boolean {
        // An IOException is reported as false instead of thrown, and it is logged only when the
        // tag is loggable at level 3 (DEBUG); other exception types still propagate.
        try {
            BufferFiles.writeToFile(o as ByteBuffer, obj)
            return true
        } catch (unused: IOException) {
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
                Log.d("ByteBufferEncoder", "Failed to write data", unused)
            }
            return false
        }
    }

    override fun clearList(o: Any?) {
        (o as MutableList<*>).clear()
    }

    override fun buildModelLoader(registry: LoaderRegistry): Loader {
        // Kind 19 builds a Uri-to-ParcelFileDescriptor loader wrapped with flag 0; every other
        // kind, including the default 12, builds a UrlModel-to-InputStream loader with flag 1.
        when (kind) {
            19 ->
                return WrappingLoader(
                    registry.build(
                        Uri::class.java,
                        ParcelFileDescriptor::class.java,
                    ),
                    0,
                )
            else ->
                return WrappingLoader(
                    registry.build(
                        UrlModel::class.java,
                        InputStream::class.java,
                    ),
                    1,
                )
        }
    }

    override fun setRetrieverSource(
        mediaMetadataRetriever: MediaMetadataRetriever,
        o: Any?,
    ) {
        mediaMetadataRetriever.setDataSource(ByteBufferDataSource(o as ByteBuffer))
    }

    override fun isEmpty(): Boolean = true

    override fun onProgress(
        i: Int,
        o: Any?,
    ) {
    }

    /**
     * A listener added here is started at once and never stored, so removeListener has nothing to
     * remove and no later callbacks reach it.
     */
    override fun addListener(listener: LifecycleListener) {
        listener.onStart()
    }

    override fun findMatch(request: MatchRequest): Any? = null

    override fun onError(th: Throwable) {
        // Any throwable, checked or not, is rethrown wrapped in a RuntimeException on the calling
        // thread.
        throw RuntimeException("Request threw uncaught throwable", th)
    }

    /**
     * No file is returned for any key, and onRequestCompleted below ignores the writer, so nothing
     * is read from or written to a cache here.
     */
    override fun getFileForRequest(key: CacheKey): File? = null

    override fun getDataClass(): Class<*> = InputStream::class.java

    override fun onRequestCompleted(
        key: CacheKey,
        writer: CacheWriter,
    ) {
    }

    override fun isOverLimit(f: Float): Boolean = false

    override fun getMinScale(): Float = 0.0f

    override fun getDefaultScale(): Float = 1.0f

    /**
     * Each of these two methods always throws, so callers must not reach them through this object.
     */
    override fun checkPercent(f: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun getCacheStrategy(): AnimationFrame {
        throw IllegalStateException("not implemented")
    }

    override fun clearCache() {
    }

    /**
     * Each call opens a new FileInputStream; a missing file raises FileNotFoundException to the
     * caller.
     */
    override fun openFile(file: File): Any? = FileInputStream(file)

    override fun removeListener(listener: LifecycleListener) {
    }

    companion object {
        /**
         * Shared mutable holder; nothing in this class assigns it.
         */
        @JvmField
        var instance: CompositeHandler? = null

        @JvmStatic
        fun toSavedStateHandle(
            bundle: Bundle?,
            bundle2: Bundle?,
        ): SavedStateHandle {
            // A restored bundle wins: when bundle is non-null, bundle2 is ignored entirely.
            if (bundle == null) {
                if (bundle2 == null) {
                    return SavedStateHandle()
                }
                // With no restored state, each entry of the defaults bundle is copied unchanged.
                val hashMap = HashMap<String, Any?>()
                val keySet = bundle2.keySet()
                for (str in keySet) {
                    hashMap[str] = bundle2.get(str)
                }
                return SavedStateHandle(hashMap)
            } else {
                val arrayList: ArrayList<*>? =
                    bundle.getParcelableArrayList<Parcelable>("keys")
                val arrayList2: ArrayList<*>? =
                    bundle.getParcelableArrayList<Parcelable>("values")
                // Restored state must carry parallel keys and values lists of equal length; for
                // example, 3 keys with 2 values throws.
                if (arrayList == null || arrayList2 == null ||
                    arrayList.size != arrayList2.size
                ) {
                    throw IllegalStateException("Invalid bundle passed as restored state".toString())
                }
                val linkedHashMap = LinkedHashMap<String, Any?>()
                val size = arrayList.size
                // Pairs are matched by index, key i to value i, and each key must be a String or
                // the cast fails. A repeated key keeps the later value at its first position in
                // the LinkedHashMap.
                for (i in 0 until size) {
                    linkedHashMap[arrayList[i] as String] = arrayList2[i]
                }
                return SavedStateHandle(linkedHashMap)
            }
        }
    }
}
