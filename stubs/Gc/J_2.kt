// Stands for Usercentrics' PredefinedUIVendorCardContent, a vendor card: storage information plus one labelled line (R8 short name Gc.J_2): a storage information (Gc.S_2), b the labelled line (a label, b value). Usercentrics is not served: nothing builds these on this device (no consent UI), they only carry data.
package Gc

class J_2(@JvmField val a: S_2, @JvmField val b: Line) {
    class Line(@JvmField val a: String, @JvmField val b: String)
}
