// Stand-in for Urban Airship's audience check result (Airship is not served): whether the audience matched, the message and the actions.
package audience

import com.urbanairship.json.JsonValue

class AudienceResult(@JvmField val audienceMatch: Boolean, @JvmField val message: Any?, @JvmField val actions: JsonValue?)
