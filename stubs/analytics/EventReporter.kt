// Stand-in for Urban Airship's analytics (Airship is not served and never takes off): the events it was given.
package analytics

class EventReporter {
    @JvmField val sent: MutableList<Any?> = ArrayList()
}
