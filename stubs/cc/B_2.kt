// Stands for Airship's RemoteDataPayload (R8 short name cc.B_2): a type, b timestamp (ms), c data (a JSON map), d the info of the feed it came from.
package cc

data class B_2(@JvmField val a: String, @JvmField val b: Long, @JvmField val c: Any?, @JvmField val d: A_2?)
