// Stands for androidx.arch.core's Function: maps one value to another.
package mapping

fun interface Mapper {
    fun map(input: Any?): Any?
}
