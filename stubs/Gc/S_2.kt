// Stands for Usercentrics' PredefinedUIStorageInformationCardContent, a card of storage information (R8 short name Gc.S_2): a its lines. Usercentrics is not served: nothing builds these on this device (no consent UI), they only carry data.
package Gc

class S_2(@JvmField val a: List<Any?>)
