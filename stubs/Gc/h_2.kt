// Stands for Usercentrics' PredefinedUIControllerIDSettings (R8 short name Gc.h_2): c the controller id. Usercentrics is not served: nothing builds these on this device (no consent UI), they only carry data.
package Gc

class h_2(@JvmField val a: String?, @JvmField val b: String?, @JvmField val c: String?)
