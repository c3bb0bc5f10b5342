// Stands for Usercentrics' PredefinedUIPurposeCardContent, a card listing TCF purposes (R8 short name Gc.P_2): a items (a id, b switch, d text). Usercentrics is not served: nothing builds these on this device (no consent UI), they only carry data.
package Gc

class P_2(@JvmField val a: List<P_2.Item>) {
    class Item(@JvmField val a: String, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: String)
}
