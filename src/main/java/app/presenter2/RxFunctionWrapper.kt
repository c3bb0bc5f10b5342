package app.presenter2

import io.reactivex.rxjava3.functions.Function

/**
 * Hands each value to a one-argument function and returns its result. The id only tells the uses
 * apart.
 */
class RxFunctionWrapper(val function: (Any?) -> Any?, val id: Int) : Function<Any, Any> {

    override fun apply(t: Any): Any = function(t)!!
}
