// Stands for Usercentrics' PredefinedUISecondLayerTab (R8 short name Gc.Z_2): a title, b content (Gc.Q_2 or Gc.k). Usercentrics is not served: nothing builds these on this device (no consent UI), they only carry data.
package Gc

class Z_2(@JvmField val a: String?, @JvmField val b: Any?)
