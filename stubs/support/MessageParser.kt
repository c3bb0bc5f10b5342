// Stand-in for Urban Airship's in-app message parser (Airship is not served): the message is kept as its JSON.
package support

import com.urbanairship.json.JsonValue

object MessageParser {
    @JvmStatic
    fun parse(value: JsonValue): Any? = value
}
