/*
 * Lets one class play many roles: each constructor stores a `type` code and a `target` object, and
 * each interface method casts `target` to the class it needs and forwards the work to it. The
 * roles include adding split files to a context's AssetManager through reflection, ending a phone
 * call through hidden telephony methods, applying window insets to an app bar, reading an image
 * type from a ByteBuffer, choosing a port from a protocol, and building a map from a content
 * query. A method only works on an instance built with a matching target; any other target makes
 * its cast throw ClassCastException. The companion holds the reflection helpers that the
 * call-ending and asset-path code share.
 */
package app.cynenex

import accessibility.ViewCommand
import analytics.AnalyticsSubscriber
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.os.Build
import android.os.StrictMode
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowInsetsController
import androidx.viewpager2.widget.ViewPager2
import app.core.MenuCallback
import app.core.MenuModel
import app.quadevik.StoreCallback
import app.share.task.CollectionUtils
import bitmap.LazyDrawableResource
import bridge.AnalyticsBridge
import buffers.BufferUtils
import calls.CallEnder
import com.bumptech.glide.load.ImageHeaderParser
import com.google.android.gms.common.api.internal.e_2
import com.google.android.gms.internal.measurement.k3_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.navigation.NavigationView
import connection.ProtocolHolder
import constructors.ResponseCallback
import engine.LoadedResource
import enums.EnumOrdinal
import events.EventHandler
import fragments.ProductListFragment
import functions.MapFunction
import imageload.HeaderParser
import imageload.ImageTypeReader
import imageload.LoadOptions
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.util.Collections
import java.util.EnumSet
import java.util.HashMap
import java.util.HashSet
import listeners.ConfirmDismissListener
import logging.LoggingContext
import maps.SmallArrayMap
import modelload.AssetFetcherProvider
import modelload.AssetLoader
import modelload.Loader
import modelload.LoaderFactory
import modelload.ResultHandler
import network.PortProvider
import brinoria.matrimony_lib.Activity.PrefReader
import objects.ObjectsHelper
import paytm.nativeotp.OtpEventListener
import payment.PaymentDialogKeyListener
import reflection.LoadingDialogs
import results.ResultHandler2
import sources.SourceRef
import splits.SplitFileLocator
import state.EmptyStateEnum
import support.SupportUtils
import suppliers.SuccessListenerWrapper
import tasks.TaskCallback
import transcode.Transcoder
import viewcompat.FitsSystemWindows
import viewcompat.InsetsCompat
import viewcompat.InsetsControllerApi30
import viewcompat.InsetsControllerLegacy
import viewcompat.InsetsListener
import viewcompat.ViewCompatTags
import wrappers.ValueWrapper
import wrappers.WrappedValue

/**
 * Multi-purpose helper: [type] selects the role an instance plays and [target] holds the object
 * that role works on.
 */
class CyneNexHelper : ViewCommand,
    ImageTypeReader,
    LoaderFactory,
    AssetFetcherProvider,
    Transcoder,
    PortProvider,
    InsetsListener,
    ConfirmDismissListener,
    ResponseCallback, MenuCallback, SuccessListenerWrapper,
    CallEnder, AnalyticsSubscriber, ResultHandler2
, TaskCallback, StoreCallback, MapFunction, OtpEventListener

{
    // Role code set by the constructors (25 telephony, 13 or caller-chosen generic, 0 set, 10
    // Resources, 4 insets controller, 27 protocol holder, 3 source, 15 toggle group); among the
    // methods here only loadMap reads it, and it treats 12 as a query provider and any other value
    // as a wrapper.
    @JvmField
    var type = 0
    // Assigned exactly once by every constructor and never replaced, so an instance keeps its role
    // for life.
    @JvmField
    val target: Any?

    constructor(context: Context) {
        type = 25
        // A null service result fails this non-null cast and throws, so no instance is built
        // without a TelephonyManager.
        target = context.getSystemService("phone") as TelephonyManager
    }

    constructor(target: Any?) {
        type = 13
        this.target = target
    }

    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    constructor() {
        type = 0
        // Gives getUnmodifiableSet a fresh mutable set to lock on and expose.
        target = HashSet<Any?>()
    }

    constructor(resources: Resources) {
        type = 10
        target = resources
    }

    constructor(view: View) {
        type = 4
        // Chooses the API 30 controller on SDK 30 and above and the legacy one on older devices.
        target = if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerApi30(view)
        } else {
            InsetsControllerLegacy(view)
        }
    }

    constructor(controller: WindowInsetsController) {
        type = 4
        target = InsetsControllerApi30(controller)
    }

    constructor(holder: ProtocolHolder) : this(holder, 27)

    constructor(source: SourceRef) {
        type = 3
        target = source
    }

    constructor(group: MaterialButtonToggleGroup) : this(group, 15)

    // Relaxes StrictMode disk rules while the split files are located and added, then restores the
    // saved policy in finally; if getThreadPolicy itself threw, policy stays null and nothing is
    // restored. Any exception, including a null context or a target that is not a
    // SplitFileLocator, yields false, but paths added before the failure stay added.
    @Synchronized
    fun installSplits(context: Context?, splitThing: HashSet<*>): Boolean {
        var policy: StrictMode.ThreadPolicy? = null
        try {
            policy = StrictMode.getThreadPolicy()
            StrictMode.allowThreadDiskReads()
            StrictMode.allowThreadDiskWrites()
        } catch (e: Exception) {
            Log.i(TAG_SPLIT_COMPAT, "Unable to set up strict mode.", e)
        }

        return try {
            val assetPaths = HashSet<File?>()

            // Every element must be a String module name; any other element throws and is caught
            // below as a failed install.
            for (moduleName in splitThing) {
                assetPaths.add((target as SplitFileLocator).splitFile(moduleName as String))
            }

            addAssetPaths(
                context!!, assetPaths
            )
            true
        } catch (e: Exception) {
            Log.e(TAG_SPLIT_COMPAT, "Error installing additional splits", e)
            false
        } finally {
            if (policy != null) {
                StrictMode.setThreadPolicy(policy)
            }
        }


    }

    /**
     * Adds each of the given files to the [AssetManager] of the given context.
     *
     * @param context the context whose assets are extended
     * @param splits the files to add as asset paths
     */
    @Synchronized
    fun addAssetPaths(context: Context, splits: HashSet<File?>) {
        val assetManager = context.assets
        for (path in splits) {
            // A null file in the set throws here, after the earlier files have already been added.
            Companion.addAssetPath(assetManager, path!!)
        }
    }

    override fun subscribeAnalytics(handler: EventHandler) {
        CollectionUtils.log("Subscribing to analytics events.")
        val bridge = target as AnalyticsBridge
        // Each call registers again and overwrites the stored registration, wrapping the handler
        // in EmptyStateEnum with role 21.
        bridge.registration = bridge.connector.register("fiam", EmptyStateEnum(handler, 21))
    }

    fun getUnmodifiableSet(): Set<*> {
        // The returned set is a read-only view rather than a copy, so later changes to the target
        // set still show through it.
        synchronized(target as Set<*>) {
            return Collections.unmodifiableSet(target as Set<*>)
        }
    }

    /** Returns true when no id is set and the log source allows debug logging. */
    fun isDebugLoggable(): Boolean {
        val loggingContext = target as LoggingContext
        // TextUtils.isEmpty treats null as empty; any non-empty id returns false without
        // consulting the logger.
        if (TextUtils.isEmpty(loggingContext.id)) {
            val logSource = loggingContext.logger
            LoggingContext.checkInitialized(logSource)
            if (Log.isLoggable(logSource.getLogTag(), Log.DEBUG)) {
                return true
            }
        }
        return false
    }

    /** Tries to end the current call through the hidden telephony interfaces. */
    override fun endCall(): Boolean {
        // First calls getITelephony().endCall(); a null interface still returns true. Any
        // exception in that path falls back to the multi-SIM interface, which tries slot 0 and
        // then slot 1. The method returns false only when both paths throw or the multi-SIM
        // interface is null.
        return try {
            val telephony = invokeNoArgMethod(target as TelephonyManager, "getITelephony")
            if (telephony != null) {
                invokeNoArgMethod(telephony, "endCall")
            }
            true
        } catch (e: Exception) {
            try {
                val telephony = invokeNoArgMethod(target as TelephonyManager, "getITelephonyMSim")
                if (telephony != null) {
                    // Slot 1 is tried only when slot 0 returns exactly false; a null or
                    // non-Boolean result leaves slot 1 untouched.
                    if (invokeEndCall(telephony, 0) == false) {
                        invokeEndCall(telephony, 1)
                    }
                    return true
                }
            } catch (e1: Exception) {
                // the multi-SIM fallback failed as well
            }
            false
        }
    }

    override fun onStatus(statusCode: Int) {
        (target as e_2).c(statusCode)
    }

    override fun cancelTask() {
        (target as e_2).w()
    }

    override fun advancePager(view: View?): Boolean {
        val viewPager = view as ViewPager2
        val productListFragment = target as ProductListFragment
        // Takes the position from the view that was passed in but moves the fragment's pager; for
        // example, current item 2 moves to 3, with smooth scrolling, only when pager.H is true.
        // The method returns true either way.
        val nextItem = viewPager.currentItem + 1
        val pager = productListFragment.viewPager
        if (pager.H) {
            pager.d(nextItem, true)
        }
        return true
    }

    override fun apply(objects: Any?): Any? {
        val register = (target as ZipOperatorHolder.Zip).zipper

        // Wraps the single argument in a one-element array before passing it to the zipper.
        val result = (register as MapFunction).apply(arrayOf(objects))

        // The result goes through requireNonNull with this message before it is returned.
        SupportUtils.requireNonNull(result, "The zipper returned a null value")
        return result
    }

    override fun onApplyWindowInsets(v: View, insets: InsetsCompat): InsetsCompat {
        val target = target as AppBarLayout

        ViewCompatTags.animatorMap
        // Insets are kept only when the app bar fits system windows and are otherwise stored as
        // null.
        val newInsets = if (FitsSystemWindows.getFitsSystemWindows(target)) insets else null
        // Updates the stored insets, drawing flag and layout only when they changed, which avoids
        // a relayout on each repeated dispatch. The bar draws only when L is set and the top inset
        // is positive. The original insets are returned unconsumed.
        if (!ObjectsHelper.areEqual(target.o, newInsets)) {
            target.o = newInsets
            target.setWillNotDraw(!(target.L != null && target.topInset > 0))
            target.requestLayout()
        }
        return insets
    }

    override fun getPort(): Int {
        val protocol = (target as ProtocolHolder).protocol
        // Ordinal 0 maps to 443 and ordinal 1 to 80; any other ordinal throws AssertionError
        // naming the protocol.
        return when (EnumOrdinal.ordinal(protocol)) {
            0 -> 443
            1 -> 80
            else -> throw AssertionError(PrefReader.nameOf(protocol) + " not handled")
        }
    }

    override fun onMenuItemSelected(menu: MenuModel?, item: MenuItem): Boolean {
        val navigationView = target as NavigationView
        // Returns false when no listener r is set, so the selection is treated as unhandled.
        return (navigationView.r != null
                && navigationView.r.onNavigationItemSelected(item))
    }

    override fun onMenuModeChange(menu: MenuModel?) {
    }

    override fun buildFetcher(am: AssetManager, path: String): com.bumptech.glide.load.data.k_2 {
        return com.bumptech.glide.load.data.k_2(am, path, 1)
    }

    override fun createAssetLoader(assetManger: ResultHandler): Loader {
        // Ignores the passed handler and gives the loader this instance as its fetcher provider.
        return AssetLoader(target as AssetManager, this)
    }

    override fun transcode(resource: LoadedResource?, options: LoadOptions?): LoadedResource? {
        val resources = target as Resources
        // A null resource passes through as null rather than being wrapped.
        return if (resource == null) null else LazyDrawableResource(resources, resource)
    }

    @Throws(IOException::class)
    override fun getImageType(parser: HeaderParser): ImageHeaderParser.ImageType {
        try {
            return parser.getType(target as ByteBuffer)
        } finally {
            // Rewinds the buffer in finally, so the next reader starts at position zero even when
            // getType throws.
            BufferUtils.rewind(target as ByteBuffer)
        }
    }

    override fun loadMap(): Any? {
        when (type) {
            12 -> {
                val provider = target as k3_2
                // Queries the provider's URI b for projection i with no selection or sort; a null
                // or empty cursor yields an empty immutable map.
                val cursor = provider.a.query(provider.b, k3_2.i, null, null, null)
                if (cursor == null) {
                    return Collections.emptyMap<String, String>()
                } else {
                    try {
                        val size = cursor.count
                        if (size == 0) {
                            return Collections.emptyMap<String, String>()
                        } else {
                            // Larger results use a HashMap sized to the row count with load factor
                            // 1.0, so it never rehashes; for example, 300 rows give HashMap(300,
                            // 1.0F), while 256 rows or fewer use SmallArrayMap.
                            val hashMap: MutableMap<String?, String?> = if (size > 256) HashMap(size, 1.0F) else SmallArrayMap(
                                size
                            )
                            // Column 0 is the key and column 1 the value; under the Map contract a
                            // repeated key keeps the value from the last row.
                            while (cursor.moveToNext()) {
                                val string = cursor.getString(0)
                                val stringTypeImpl = cursor.getString(1)
                                hashMap.put(string, stringTypeImpl)
                            }
                            return hashMap
                        }
                    } finally {
                        // Closes the cursor on every path, including early returns and exceptions.
                        cursor.close()
                    }
                }
            }
            else -> return ValueWrapper((target as SuccessListenerWrapper).loadMap() as WrappedValue)
        }
    }

    override fun createEnumSet(): Any {
        val enumSetType = target as Type
        // Accepts only a parameterized type whose first argument is a concrete class. For example,
        // EnumSet<Color> returns an empty set, while a raw EnumSet or EnumSet<T> throws.
        if (enumSetType !is ParameterizedType) {
            throw PaymentDialogKeyListener("Invalid EnumSet type: $enumSetType")
        }
        val elementType = enumSetType.actualTypeArguments[0]
        if (elementType !is Class<*>) {
            throw PaymentDialogKeyListener("Invalid EnumSet type: $enumSetType")
        }
        @Suppress("UNCHECKED_CAST")
        return EnumSet.noneOf(elementType as Class<Nothing>)
    }

    companion object {

        @Volatile
        @JvmField
        var instance: CyneNexHelper? = null

        @JvmStatic
        @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
        fun invokeNoArgMethod(obj: Any?, method: String): Any? {
            // getDeclaredMethod finds only methods declared on the object's own runtime class, not
            // inherited ones; setAccessible lets non-public methods be called, and a null object
            // throws.
            val m = obj!!.javaClass.getDeclaredMethod(method)
            m.isAccessible = true
            return m.invoke(obj)
        }

        /** Looks up `endCall` by the argument classes (primitive where one exists) and invokes it with the arguments spread. */
        @JvmStatic
        @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
        fun invokeEndCall(obj: Any?, vararg arguments: Any): Any? {
            // Boxed arguments map to primitive parameter types, so invokeEndCall(x, 0) looks up
            // endCall(int) rather than endCall(Integer).
            val m = obj!!.javaClass.getDeclaredMethod(
                "endCall",
                *arguments.map { it::class.javaPrimitiveType ?: it.javaClass }.toTypedArray<Class<*>>()
            )
            m.isAccessible = true
            return m.invoke(obj, *arguments)
        }

        @JvmStatic
        fun addAssetPath(assetManager: AssetManager?, data: File): Int {
            // Invokes addAssetPath reflectively with a single String path and expects an Int back,
            // which is logged and returned unchanged.
            val cookie = LoadingDialogs.invokeMethod(assetManager,
                "addAssetPath",
                Int::class.javaObjectType,
                String::class.java,
                data.path
            ) as Int
            Log.d(TAG_SPLIT_COMPAT, "addAssetPath completed with $cookie")
            return cookie
        }
        private const val TAG_SPLIT_COMPAT = "CyneNex"
    }
}
