package app.presenter2

import app.logging.LoggerHolder
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate

/**
 * The error handlers of the home page's leaflet page requests (LeafletLoadCallback): as a
 * Predicate (15) every error ends a page request empty, so one failed page does not stop the
 * others; as a Consumer (16) an error that still arrives is logged.
 */
class RxLambda(val kind: Int) : Predicate<Throwable>, Consumer<Throwable> {

    override fun test(t: Throwable): Boolean = true

    override fun accept(t: Throwable) {
        LoggerHolder.tree.error()
    }
}
