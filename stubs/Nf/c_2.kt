// Stands for kotlinx.coroutines.flow.internal.NullSurrogateKt (R8 short name Nf.c_2): b is the NULL marker that flow internals store in place of null.
package Nf

object c_2 {
    @JvmField val b: Any = object { override fun toString() = "NULL" }
}
