// Stand-in for the consent SDK's timestamp helper (SDK not served): the system clock.
package app.consent.time

class PrivacyTimestamp {
    fun timestampMillis(): Long = System.currentTimeMillis()
}
