/*
 * Exposes RxJavaPlugins' global error handler as one property whose reads and writes go straight
 * through; setting null removes the handler.
 */
package hooks

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.plugins.RxJavaPlugins

/**
 * The global RxJava error handler.
 */
object ErrorHooks {
    @JvmStatic
    var errorHandler: Consumer<in Throwable>?
        get() = RxJavaPlugins.getErrorHandler()
        set(value) = RxJavaPlugins.setErrorHandler(value)
}
