// Stand-in for the consent SDK's session identifiers (SDK not served): no stored session, so both ids are empty.
package app.consent.session

import app.consent.tracking.IdTracker

class SessionIdentifiers(val tracker: Any = IdTracker()) {
    fun previousId(): String = ""
    fun currentId(): String = ""
}
