// Stands for Usercentrics' PredefinedUIServiceDetailsLabels (translated labels of the service details) (R8 short name Gc.O_2): d recipients, e legal basis, f processing/retention labels, j revoked label, k links labels. Usercentrics is not served: nothing builds these on this device (no consent UI), they only carry data.
package Gc

class O_2(@JvmField val d: Any?, @JvmField val e: Any?, @JvmField val f: Any?, @JvmField val j: Any?, @JvmField val k: Any?)
