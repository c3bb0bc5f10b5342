// Stands for Usercentrics' PredefinedUITabContent for the categories tab (R8 short name Gc.k): a card sections. Usercentrics is not served: nothing builds these on this device (no consent UI), they only carry data.
package Gc

class k(@JvmField val a: List<j>)
