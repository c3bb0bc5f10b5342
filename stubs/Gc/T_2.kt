// Stands for Usercentrics' PredefinedUISimpleServiceContent, a text line (R8 short name Gc.T_2): a text. Usercentrics is not served: nothing builds these on this device (no consent UI), they only carry data.
package Gc

class T_2(@JvmField val a: String)
