// Stand-in for the consent SDK's base exception (SDK not served).
package app.consent.errors

open class ConsentException(message: String?, cause: Throwable?) : Exception(message, cause)
