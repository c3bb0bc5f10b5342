// Stand-in for the consent SDK's id tracker (SDK not served): nothing is tracked or sent.
package app.consent.tracking

class IdTracker {
    fun track(id: String) {}
    fun link(id: String, otherId: String) {}
}
