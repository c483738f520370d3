/*
 * Builds one Handler bound to the main looper when the class is first initialised, preferring an
 * asynchronous handler. The handler is wrapped in MainHandlerContext, and any failure during that
 * setup leaves mainHandler null instead of failing class loading.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

abstract class MainHandler {
   companion object {

       @Volatile
       private var choreographer: Choreographer? = null

       /**
        * runCatching turns any exception from the reflective calls into a null handler, so callers
        * must cope with mainHandler being null.
        */
       private val mainHandler = runCatching {
           MainHandlerContext(
               MainHandler_createMainHandler(
                   Looper.getMainLooper()
               )
           )
       }.getOrNull()

       // Prefers an asynchronous handler; falls back to a plain one when the hidden constructor is missing.
       @JvmStatic
       fun MainHandler_createMainHandler(looper: Looper): Handler {
           // From API 28 the public static Handler.createAsync is reached by reflection. A failure
           // there is not caught inside this method and propagates to the caller.
           return if (Build.VERSION.SDK_INT >= 28) {
               Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                   .invoke(null, looper) as Handler
           } else {
               // Below API 28 the non-public constructor taking Looper, Callback and a boolean is
               // used, with true requesting asynchronous messages. Only NoSuchMethodException is
               // caught, so other reflective errors propagate.
               val constructor: Constructor<Handler>?
               try {
                   constructor = Handler::class.java
                       .getDeclaredConstructor(
                           Looper::class.java,
                           Handler.Callback::class.java,
                           Boolean::class.javaPrimitiveType
                       )
                   constructor.newInstance(
                       looper,
                       null,
                       true
                   )
               } catch (ignored: NoSuchMethodException) {
                   Handler(looper)
               }
           }
       }
   }
}
