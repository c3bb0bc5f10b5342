// Stands for a Usercentrics SDK result callback (R8 short name Kd.b_2): invoke gets the result or the failure.
package Kd

fun interface b_2 {
    fun invoke(result: Any?)
}
