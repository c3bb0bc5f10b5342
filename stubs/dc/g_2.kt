// Stands for Airship's DateUtils (R8 short name dc.g_2): b parses an ISO 8601 time (UTC when no zone is given) to milliseconds, throwing ParseException when it cannot.
package dc

import java.text.ParseException
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeParseException

object g_2 {
    @JvmStatic
    fun b(text: String?): Long {
        if (text == null) throw ParseException("Unable to parse null timestamp", -1)
        return try {
            OffsetDateTime.parse(text).toInstant().toEpochMilli()
        } catch (e: DateTimeParseException) {
            try {
                LocalDateTime.parse(text).toInstant(ZoneOffset.UTC).toEpochMilli()
            } catch (e2: DateTimeParseException) {
                throw ParseException("Unable to parse timestamp: $text", 0)
            }
        }
    }
}
