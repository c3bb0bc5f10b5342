// Stand-in for the consent SDK's configuration exception (SDK not served).
package app.consent.errors

class ConfigurationException(message: String?, cause: Throwable?) : ConsentException(message, cause)
