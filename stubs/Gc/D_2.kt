// Stands for Usercentrics' PredefinedUIHyperlinkServiceContent, a link line (R8 short name Gc.D_2): a url. Usercentrics is not served: nothing builds these on this device (no consent UI), they only carry data.
package Gc

class D_2(@JvmField val a: String)
