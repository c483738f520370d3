/*
 * Gathers unrelated static helpers together with an abstract set of view callbacks. The hex
 * formatters write fixed-width lowercase digits. toJavaValue and jsonToMap recurse into each other
 * to turn org.json trees into HashMaps, ArrayLists and scalars, and toJsonString with
 * writeJsonValue walk those same shapes back into JSON text. Other helpers attach suppressed
 * exceptions, cancel a context's job, drive the image picker and camera permission flow through
 * the ImagePicker preferences, build LibraryVersion components, box primitive classes, read stored
 * config and launch a coroutine by start mode. Subclasses supply the abstract clamp and event
 * methods, while the companion members need no instance.
 */
package app.utils

import bitmappool.NativePaymentDataSource
import ae.SuppressedReflection
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Build
import android.support.v4.media.ResultConsumer
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.View
import androidx.emoji2.text.IndexedTask
import androidx.fragment.app.CodedException
import b7.ApiClient
import app.sdk.SdkVersion
import bi.DispatchedResume
import cd.IndexedHandler
import com.applovin.exoplayer2.m.VersionExtractor
import com.bumptech.glide.ThreadContexts
import com.nguyenhoanglam.imagepicker.ui.camera.CameraActivity
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity
import functional.core.Function2
import f7.CoreHelpers
import h0.PermissionChecker
import ib.StringResources
import ib.StyleResources
import ic.ConfigEntry
import ic.ConfigList
import ie.KClass
import java.io.IOException
import java.lang.reflect.Method
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import app.cynenex.ContextVersionFactory
import app.cynenex.LibraryVersion
import le.CoroutineScope
import le.Dispatchers
import le.Job
import le.JobCancellationException
import le.JobSupport
import le.LaunchContext
import le.LazyStandaloneCoroutine
import le.StandaloneCoroutine
import ma.JsonSerializer
import paytm.helper.IndexedCallback
import paytm.helper.KeyboardController
import paytm.helper.ProgressBarProvider
import nb.DialogClickListener
import app.quadevik.NetworkHelper
import o8.Component
import o8.Dependency
import o8.ValueFactory
import app.observers.PermissionRequest
import app.observers.SnackbarClickListener
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONStringer
import v.EnumIndex
import wd.CoroutineContext
import wd.EmptyCoroutineContext
import xd.CoroutineSingletons

abstract class CommonUtils {

    companion object {

        @JvmField
        val callbackSix = IndexedCallback(6)

        @JvmField
        val taskOne = IndexedTask(1)

        @JvmField
        val callbackFive = IndexedCallback(5)

        @JvmField
        val handlerZero = IndexedHandler(0)

        @JvmField
        val handlerThree = IndexedHandler(3)

        @JvmField
        val progressBarProvider: ProgressBarProvider = ProgressBarProvider(7)

        /**
         * Three keys, each built once from the transport attribute name shown and shared by every
         * caller through the companion.
         */
        @JvmField
        val REMOTE_ADDR_KEY = KeyboardController("io.grpc.Grpc.TRANSPORT_ATTR_REMOTE_ADDR")

        @JvmField
        val LOCAL_ADDR_KEY = KeyboardController("io.grpc.Grpc.TRANSPORT_ATTR_LOCAL_ADDR")

        @JvmField
        val SSL_SESSION_KEY = KeyboardController("io.grpc.Grpc.TRANSPORT_ATTR_SSL_SESSION")

        /**
         * Writes all 32 bits as exactly eight hex digits, filling from the right one nibble per
         * pass. For example, 255 gives "000000ff" and -1 gives "ffffffff".
         */
        @JvmStatic
        fun toHex8(value: Int): String {
            val chars = CharArray(8)
            var remaining = value
            var index = 0
            while (index < 8) {
                // The mask and 15 keeps the digit in 0..15 even for negative input, so forDigit
                // with radix 16 always returns a valid lowercase digit.
                chars[7 - index] = Character.forDigit(remaining and 15, 16)
                index++
                remaining = remaining shr 4
            }
            return String(chars)
        }

        /**
         * Works like toHex8 but takes a Long, so sixteen passes cover all 64 bits. For example,
         * 4096L gives "0000000000001000".
         */
        @JvmStatic
        fun toHex16(value: Long): String {
            val chars = CharArray(16)
            var remaining = value
            var index = 0
            while (index < 16) {
                chars[15 - index] = Character.forDigit(((remaining and 15)).toInt(), 16)
                index++
                remaining = remaining shr 4
            }
            return String(chars)
        }

        /**
         * Turns a parsed org.json value into plain Java values. Objects go through jsonToMap,
         * arrays become ArrayLists element by element, and JSONObject.NULL becomes null. Strings,
         * numbers and booleans are returned as they are.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun toJavaValue(value: Any): Any? {
            if (value is JSONObject) {
                return jsonToMap(value)
            }
            if (value is JSONArray) {
                val jsonArray = value
                // The list is sized to the array length, and an empty array yields an empty list.
                // Each element is converted recursively, so nested arrays and objects are
                // converted too.
                val arrayList = ArrayList<Any?>(jsonArray.length())
                for (index in 0 until jsonArray.length()) {
                    arrayList.add(toJavaValue(jsonArray.get(index)))
                }
                return arrayList
            }
            return if (value == JSONObject.NULL) null else value
        }

        /**
         * Keeps only the low eight bits, so higher digits are dropped. For example, 300 (0x12c)
         * gives "2c".
         */
        @JvmStatic
        fun toHex2(value: Int): String {
            val chars = CharArray(2)
            var remaining = value
            var index = 0
            while (index < 2) {
                chars[1 - index] = Character.forDigit(remaining and 15, 16)
                index++
                remaining = remaining shr 4
            }
            return String(chars)
        }

        /**
         * Keeps the low sixteen bits as four digits. For example, 0xe9 gives "00e9".
         */
        @JvmStatic
        fun toHex4(value: Int): String {
            val chars = CharArray(4)
            var remaining = value
            var index = 0
            while (index < 4) {
                chars[3 - index] = Character.forDigit(remaining and 15, 16)
                index++
                remaining = remaining shr 4
            }
            return String(chars)
        }

        /**
         * Uses four digits only when the value survives a round trip through Char, which holds
         * just for 0..65535. Otherwise it uses eight. For example, 0x1f600 gives "0001f600" and -1
         * gives "ffffffff".
         */
        @JvmStatic
        fun toHexChar(value: Int): String {
            return if (value == value.toChar().code) toHex4(value) else toHex8(value)
        }

        /**
         * Copies every key of the object and converts each value through toJavaValue. The result
         * is a HashMap, so the key order of the JSONObject is not kept.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun jsonToMap(jsonObject: JSONObject): HashMap<String, Any?> {
            val hashMap = HashMap<String, Any?>(jsonObject.length())
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val next = keys.next()
                hashMap[next] = toJavaValue(jsonObject.get(next))
            }
            return hashMap
        }

        /**
         * Throwable.addSuppressed throws IllegalArgumentException when an exception would suppress
         * itself, so the identical case is skipped and nothing happens.
         */
        @JvmStatic
        fun addSuppressedSafely(throwable: Throwable, exception: Throwable) {
            if (throwable !== exception) {
                val num: Int? = SdkVersion.version
                // A null version, or one of 19 or above, calls addSuppressed directly. Below 19
                // the stored Method is invoked reflectively, and the call is skipped when that
                // Method is null.
                if (num == null || num >= 19) {
                    (throwable as java.lang.Throwable).addSuppressed(exception)
                } else {
                    val method: Method? = SuppressedReflection.addSuppressedMethod
                    if (method != null) {
                        method.invoke(throwable, exception)
                    }
                }
            }
        }

        /**
         * Looks up the context's Job under NativePaymentDataSource.jobKey and does nothing when
         * there is none. A null cause is replaced by a JobCancellationException built from the
         * job's own message with the job attached.
         */
        @JvmStatic
        fun cancelJob(context: CoroutineContext, cancellationException: CancellationException?) {
            val job = context.get(NativePaymentDataSource.jobKey) as Job?
            if (job != null) {
                // The cast requires every Job found here to be a JobSupport, or it throws
                // ClassCastException.
                val jobSupport = job as JobSupport
                jobSupport.cancelInternal(
                    cancellationException ?: JobCancellationException(
                        jobSupport.cancellationExceptionMessage(),
                        null,
                        jobSupport
                    )
                )
            }
        }

        /**
         * Checks one permission. When it is granted, the action for request.mode runs at once.
         * When it is not, the system is asked again if a rationale is due or this is the first
         * request. Otherwise a message explains the missing permission.
         */
        @JvmStatic
        fun requestPermission(activity: Activity, str: String, request: PermissionRequest) {
            val sdkInt: Int = Build.VERSION.SDK_INT
            var granted: Boolean
            if (sdkInt >= 23) {
                // checkSelfPermission returns 0 for PERMISSION_GRANTED. Below API 23 permissions
                // are granted at install time, so the runtime check is skipped.
                granted = activity.checkSelfPermission(str) == 0
            } else {
                granted = true
            }
            // mode selects both the target type and the action. Modes 0 and 1 expect an
            // ImagePickerActivity and any other value a CameraActivity, so a mismatched target
            // fails the cast.
            val target = request.activity
            val mode: Int = request.mode
            if (!granted) {
                val shouldShowRequestPermissionRationale: Boolean =
                    PermissionChecker.shouldShowRationale(activity, str)
                val permission: Array<String> = request.permissions
                if (shouldShowRequestPermissionRationale) {
                    when (mode) {
                        0 -> {
                            val picker = target as ImagePickerActivity
                            if (sdkInt >= 23) {
                                // Mode 0 and the camera mode request with code 1001 and mode 1
                                // with 1000. The activity receives this code in its permission
                                // result callback.
                                picker.requestPermissions(permission, 1001)
                            }
                        }
                        1 -> {
                            val picker = target as ImagePickerActivity
                            if (sdkInt >= 23) {
                                picker.requestPermissions(permission, 1000)
                            }
                        }
                        else -> {
                            val camera = target as CameraActivity
                            if (sdkInt >= 23) {
                                camera.requestPermissions(permission, 1001)
                            }
                        }
                    }
                } else if (activity.getSharedPreferences(
                        "ImagePicker",
                        0 /* Context.MODE_PRIVATE */
                    ).getBoolean(str, true)
                ) {
                    // The ImagePicker preferences keep one flag per permission string, and its
                    // default of true marks the first request. The flag is set to false before
                    // asking, so a later denial with no rationale due falls through to the message
                    // branch.
                    activity.getSharedPreferences("ImagePicker", 0).edit().putBoolean(str, false)
                        .apply()
                    when (mode) {
                        0 -> {
                            val picker = target as ImagePickerActivity
                            if (sdkInt >= 23) {
                                picker.requestPermissions(permission, 1001)
                            }
                        }
                        1 -> {
                            val picker = target as ImagePickerActivity
                            if (sdkInt >= 23) {
                                picker.requestPermissions(permission, 1000)
                            }
                        }
                        else -> {
                            val camera = target as CameraActivity
                            if (sdkInt >= 23) {
                                camera.requestPermissions(permission, 1001)
                            }
                        }
                    }
                } else {
                    // Reached only when the permission was asked for before and no rationale is
                    // due. The picker shows a snackbar whose listener is built with 3 for mode 0
                    // or 4 for mode 1. The camera shows a dialog with cancel and OK buttons.
                    when (mode) {
                        0 -> {
                            val picker = target as ImagePickerActivity
                            picker.binding.snackbar.show(
                                StringResources.imagepicker_msg_no_external_storage_permission,
                                SnackbarClickListener(picker, 3)
                            )
                        }
                        1 -> {
                            val picker = target as ImagePickerActivity
                            picker.binding.snackbar.show(
                                StringResources.imagepicker_msg_no_external_storage_permission,
                                SnackbarClickListener(picker, 4)
                            )
                        }
                        else -> {
                            val camera = target as CameraActivity
                            val alertDialogBuilder: AlertDialog.Builder = AlertDialog.Builder(
                                ContextThemeWrapper(
                                    camera,
                                    StyleResources.Theme_AppCompat_Light_Dialog
                                )
                            )
                            alertDialogBuilder.setMessage(StringResources.imagepicker_msg_no_external_storage_permission)
                            alertDialogBuilder.setNegativeButton(
                                StringResources.imagepicker_action_cancel,
                                DialogClickListener(camera, 0)
                            )
                            alertDialogBuilder.setPositiveButton(
                                StringResources.imagepicker_action_ok,
                                DialogClickListener(camera, 1)
                            )
                            val create: AlertDialog = alertDialogBuilder.create()
                            // The dialog is stored on the camera activity before it is shown, so
                            // the activity holds a reference to the open dialog.
                            camera.alertDialog = create
                            create.show()
                        }
                    }
                }
            } else {
                // With the permission held, no prompt is shown. Mode 0 loads images, mode 1 opens
                // the camera, and any other mode starts the capture.
                when (mode) {
                    0 -> (target as ImagePickerActivity).loadImages()
                    1 -> (target as ImagePickerActivity).openCamera()
                    else -> (target as CameraActivity).startCapture()
                }
            }
        }

        /**
         * Builds a LibraryVersion component with type 1 and no dependencies, whose ValueFactory
         * wraps the fixed name and version pair given here.
         */
        @JvmStatic
        fun createLoggerComponent(name: String, version: String): Component<*> {
            val libraryVersion = LibraryVersion(name, version)
            val builder = Component.builder(LibraryVersion::class.java)
            builder.type = 1
            builder.factory = ValueFactory(libraryVersion, 0)
            return builder.build()
        }

        /**
         * Unlike createLoggerComponent, the version is not fixed here. The component declares a
         * required Context dependency, and its factory is given the name and the extractor rather
         * than a ready LibraryVersion.
         */
        @JvmStatic
        fun createBindingComponent(name: String, extractor: VersionExtractor): Component<*> {
            val builder = Component.builder(LibraryVersion::class.java)
            builder.type = 1
            builder.add(Dependency.required(Context::class.java))
            builder.factory = ContextVersionFactory(0, name, extractor)
            return builder.build()
        }

        /**
         * Returns the Java class behind the KClass, mapping primitive classes to their boxed
         * wrappers by name. For example, int becomes java.lang.Integer and void becomes
         * java.lang.Void, while non-primitive classes return unchanged. The cast requires a
         * ClassBasedDeclarationContainer.
         */
        @JvmStatic
        fun toJavaClass(kClass: KClass<*>): Class<*> {
            var javaClass: Class<*> = (kClass as ClassBasedDeclarationContainer).jClass
            if (!javaClass.isPrimitive) {
                return javaClass
            }
            when (javaClass.name) {
                "boolean" -> {
                    javaClass = java.lang.Boolean::class.java
                }
                "byte" -> {
                    javaClass = java.lang.Byte::class.java
                }
                "char" -> {
                    javaClass = java.lang.Character::class.java
                }
                "double" -> {
                    javaClass = java.lang.Double::class.java
                }
                "float" -> {
                    javaClass = java.lang.Float::class.java
                }
                "int" -> {
                    javaClass = java.lang.Integer::class.java
                }
                "long" -> {
                    javaClass = java.lang.Long::class.java
                }
                "short" -> {
                    javaClass = java.lang.Short::class.java
                }
                "void" -> {
                    javaClass = java.lang.Void::class.java
                }
            }
            return javaClass
        }

        /**
         * Reads the stored configList JSON and, when it is non-empty, deserialises it as a
         * ConfigList and passes it to ResultConsumer.consume. Any exception, including a parse
         * failure, is printed and logged rather than thrown.
         */
        @JvmStatic
        fun readStoredConfig(context: Context, first: String?, second: String?, third: String?) {
            try {
                val string = context.getSharedPreferences(
                    "com.paytm.com.paytm.pgsdk.easypay.appinvoke.NEW_PREFERENCE_FILE_KEY",
                    0
                ).getString("configList", "")
                val serializer = JsonSerializer()
                if (!TextUtils.isEmpty(string)) {
                    ResultConsumer.consume(serializer.fromJson(ConfigList::class.java, string))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                CoreHelpers.logException(e, "EXCEPTION")
            }
        }

        // Bit 1 of defaults selects the empty context, bit 2 the default start mode.
        @JvmStatic
        fun launchCoroutine(
            scope: CoroutineScope,
            context: LaunchContext?,
            block: Function2<Any?, Any?, Any?>,
            defaults: Int
        ): StandaloneCoroutine {
            // When bit 1 is set, the passed context is replaced, so a null context is acceptable
            // then.
            var requested: CoroutineContext? = context
            if ((defaults and 1) != 0) {
                requested = EmptyCoroutineContext
            }
            // start is 1 when bit 2 is set and 0 otherwise. Because a start of 0 throws
            // NullPointerException just below, a call succeeds only with bit 2 set.
            val start: Int = if ((defaults and 2) != 0) 1 else 0
            var merged: CoroutineContext = CoreHelpers.foldContexts(scope.coroutineContext, requested, true)
            val defaultDispatcher = Dispatchers.Default
            // Dispatchers.Default is added unless the merged context is that dispatcher itself or
            // already holds an element under NetworkHelper.interceptorKey. An interceptor already
            // present is therefore kept.
            if (merged !== defaultDispatcher && merged.get(NetworkHelper.interceptorKey) == null) {
                merged = merged.plus(defaultDispatcher)
            }
            if (start == 0) {
                throw NullPointerException()
            }
            // A start of 2 builds a LazyStandaloneCoroutine that holds the block. Any other start
            // builds a StandaloneCoroutine with the merged context and true.
            val coroutine: StandaloneCoroutine = if (start == 2) {
                LazyStandaloneCoroutine(merged, block)
            } else {
                StandaloneCoroutine(merged, true)
            }
            // The ordinal selects how the block starts. Ordinal 0 dispatches it cancellably, and 1
            // does nothing here. Ordinal 2 creates, intercepts and resumes it directly, and 3 runs
            // it inline on the calling thread. Any other ordinal throws CodedException.
            val ordinal = EnumIndex.ordinalOf(start)
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            throw CodedException(15, 0)
                        }
                        // Runs the block inline with the coroutine's thread context installed,
                        // restoring the previous context in finally. A throw completes the
                        // coroutine with a failure result. A returned value completes it with that
                        // value, while COROUTINE_SUSPENDED leaves completion to a later resume.
                        val result: Any? = try {
                            val coroutineContext = coroutine.context
                            val previous = ThreadContexts.update(coroutineContext, null)
                            try {
                                block.invoke(coroutine, coroutine)
                            } finally {
                                ThreadContexts.restore(coroutineContext, previous)
                            }
                        } catch (e: Throwable) {
                            coroutine.resumeWith(ApiClient.failureResult(e))
                            return coroutine
                        }
                        if (result !== CoroutineSingletons.COROUTINE_SUSPENDED) {
                            coroutine.resumeWith(result)
                        }
                    } else {
                        CoreHelpers.intercepted(CoreHelpers.createCoroutine(coroutine, coroutine, block))
                            .resumeWith(Unit)
                    }
                }
            } else {
                try {
                    DispatchedResume.resumeCancellable(
                        CoreHelpers.intercepted(CoreHelpers.createCoroutine(coroutine, coroutine, block)),
                        Unit,
                        null
                    )
                } catch (e: Throwable) {
                    // The failure is recorded on the coroutine before rethrowing, so the coroutine
                    // completes and the caller still sees the exception.
                    coroutine.resumeWith(ApiClient.failureResult(e))
                    throw e
                }
            }
            return coroutine
        }

        /**
         * Parses the text into a HashMap through jsonToMap. A JSONException, including one for
         * text that is not a JSON object, is rethrown wrapped in an IOException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun parseJsonMap(str: String): HashMap<String, Any?> {
            return try {
                jsonToMap(JSONObject(str))
            } catch (e: JSONException) {
                throw IOException(e)
            }
        }

        /**
         * A non-empty json argument wins and is parsed as a single ConfigEntry. Only when it is
         * null or empty is the stored configList parsed as a ConfigList. Errors are printed and
         * logged, not thrown.
         */
        @JvmStatic
        fun readConfig(context: Context, json: String?) {
            try {
                val string = context.getSharedPreferences(
                    "com.paytm.com.paytm.pgsdk.easypay.appinvoke.NEW_PREFERENCE_FILE_KEY",
                    0
                ).getString("configList", "")
                val serializer = JsonSerializer()
                if (!TextUtils.isEmpty(json)) {
                    ResultConsumer.consume(serializer.fromJson(ConfigEntry::class.java, json))
                } else if (!TextUtils.isEmpty(string)) {
                    ResultConsumer.consume(serializer.fromJson(ConfigList::class.java, string))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                CoreHelpers.logException(e, "EXCEPTION")
            }
        }

        /**
         * Writes scalars directly: null as null, strings quoted and escaped by JSONObject.quote,
         * numbers through numberToString and booleans as true or false. numberToString rejects
         * non-finite values such as Double.NaN. That JSONException and any from writeJsonValue are
         * rethrown as an IOException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun toJsonString(obj: Any?): String {
            if (obj == null) {
                return "null"
            }
            if (obj is String) {
                return JSONObject.quote(obj)
            }
            if (obj is Number) {
                return try {
                    JSONObject.numberToString(obj)
                } catch (e: JSONException) {
                    throw IOException("Could not serialize number", e)
                }
            }
            if (obj is Boolean) {
                return if (obj) "true" else "false"
            }
            return try {
                val stringer = JSONStringer()
                writeJsonValue(obj, stringer)
                stringer.toString()
            } catch (e: JSONException) {
                throw IOException("Failed to serialize JSON", e)
            }
        }

        /**
         * Walks maps and collections recursively, opening and closing an object or array around
         * their entries. Every map key must be a String or the cast throws. Any other value,
         * including null, goes to JSONStringer.value.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun writeJsonValue(obj: Any?, stringer: JSONStringer) {
            if (obj is Map<*, *>) {
                stringer.`object`()
                for ((key, value) in obj) {
                    stringer.key(key as String)
                    writeJsonValue(value, stringer)
                }
                stringer.endObject()
            } else if (obj is Collection<*>) {
                stringer.array()
                for (item in obj) {
                    writeJsonValue(item, stringer)
                }
                stringer.endArray()
            } else {
                stringer.value(obj)
            }
        }
    }

    /**
     * Subclasses must implement the two clamp methods and the four abstract event methods below.
     * Both ranges return 0 and the other hooks do nothing unless overridden.
     */
    abstract fun clampX(view: View, x: Int): Int

    abstract fun clampY(view: View, y: Int): Int

    open fun horizontalRange(view: View): Int {
        return 0
    }

    open fun verticalRange(): Int {
        return 0
    }

    open fun onEdgeStart(edges: Int, id: Int) {}

    open fun onReset() {}

    open fun onCapture(id: Int, view: View) {}

    abstract fun onStateChanged(state: Int)

    abstract fun onMoved(view: View, x: Int, y: Int)

    abstract fun onReleased(view: View, velocityX: Float, velocityY: Float)

    abstract fun tryCapture(id: Int, view: View): Boolean
}
