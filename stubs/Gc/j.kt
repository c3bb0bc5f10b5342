// Stands for Usercentrics' PredefinedUICardUISection, a titled group of cards (R8 short name Gc.j): a title, b cards, c controller-id section (a label, b value). Usercentrics is not served: nothing builds these on this device (no consent UI), they only carry data.
package Gc

class j(@JvmField val a: String?, @JvmField val b: List<i_2>, @JvmField val c: Section?) {
    class Section(@JvmField val a: Any?, @JvmField val b: Any?)
}
