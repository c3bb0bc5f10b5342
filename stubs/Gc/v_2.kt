// Stands for Usercentrics' PredefinedUIDecision / UserDecision by category (R8 short name Gc.v_2): a the category or service id, b each service's consent. Usercentrics is not served: nothing builds these on this device (no consent UI), they only carry data.
package Gc

data class v_2(@JvmField val a: String, @JvmField val b: Map<*, *>)
