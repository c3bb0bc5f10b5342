// Stands for RxJava's BiFunction: combines two values.
package reactive

fun interface PairFunction {
    fun combine(first: Any?, second: Any?): Any?
}
