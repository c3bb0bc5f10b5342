// Stands for a Usercentrics SDK failure wrapping another (R8 short name le.a_2), as when language declarations cannot be fetched: message and cause.
package le

class a_2(message: String, cause: Throwable?) : rc.f_2(message, cause)
