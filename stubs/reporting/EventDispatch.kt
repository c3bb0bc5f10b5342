// Stand-in for Urban Airship's event sending (Airship is not served and never takes off): the event is kept by the reporter, not sent.
package reporting

import analytics.EventReporter

object EventDispatch {
    @JvmStatic
    fun send(reporter: EventReporter, data: Any?, priority: Int, extras: Any?) {
        reporter.sent.add(data)
    }
}
