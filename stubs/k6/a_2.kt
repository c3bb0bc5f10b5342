// Stands for Firebase's platforminfo LibraryVersion (R8 short name k6.a_2; the library's own class is package-private): a library name and its version.
package k6

data class a_2(@JvmField val a: String, @JvmField val b: String)
