// Stands for Airship's RemoteDataInfo (R8 short name cc.A_2): a url of the feed, b its Last-Modified value, c its source, d the contact id.
package cc

data class A_2(@JvmField val a: String, @JvmField val b: String?, @JvmField val c: L_2, @JvmField val d: String?)
