// Stands for Usercentrics' PredefinedUIServiceContentSection, one line of a service's details (R8 short name Gc.W_2): a title, b content (Gc.T_2 text, Gc.D_2 link or Gc.W_2 nested). Usercentrics is not served: nothing builds these on this device (no consent UI), they only carry data.
package Gc

class W_2(@JvmField val a: String, @JvmField val b: Any?)
