// Stands for Usercentrics' PredefinedUITabContent for the services tab (R8 short name Gc.Q_2): a card sections. Usercentrics is not served: nothing builds these on this device (no consent UI), they only carry data.
package Gc

class Q_2(@JvmField val a: List<j>)
