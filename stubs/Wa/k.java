// Stands for Airship's automation schedule (R8 short name Wa.k; Airship is not served): k its data (an in-app message
// is Wa.h_2), j its metadata; a is the data-class copy with defaults. Airship never takes off here, so no schedule
// is made by it.
package Wa;

import com.urbanairship.json.JsonValue;

public class k {
    public final Object k;
    public final JsonValue j;

    public k(Object data, JsonValue metadata) {
        this.k = data;
        this.j = metadata;
    }

    /** copy$default(schedule, data, metadata, mask): bit 1 keeps the data, bit 2 the metadata. */
    public static k a(k schedule, Object data, JsonValue metadata, int mask) {
        return new k((mask & 1) != 0 ? schedule.k : data, (mask & 2) != 0 ? schedule.j : metadata);
    }
}
