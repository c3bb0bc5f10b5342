// Stands for Usercentrics' PredefinedUICardUI, one service card of the second layer (R8 short name Gc.i_2): a id, b title, c short description, d main switch, e content, f switch settings, g dependant (grouped) switch settings. Usercentrics is not served: nothing builds these on this device (no consent UI), they only carry data.
package Gc

class i_2(
    @JvmField val a: String,
    @JvmField val b: String,
    @JvmField val c: String?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val f: List<Any?>?,
    @JvmField val g: List<i_2.Dependant>?,
) {
    /** A grouped service's switch: a its id, b its switch. */
    class Dependant(@JvmField val a: String, @JvmField val b: Any?)
}
