// Stands for RxJava's Function over an array of values (the zip combiner).
package reactive

interface ValueFunction {
    fun applyValue(input: Any?): Any?
}
