// Stands for a Usercentrics SDK failure carrying its message (R8 short name rc.f_2): a the message, the cause kept. Usercentrics is not served: its setup never runs here.
package rc

open class f_2(@JvmField val a: String, cause: Throwable?) : Exception(a, cause)
