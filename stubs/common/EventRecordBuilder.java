// Stands for Google datatransport's EventInternal.Builder (not served).
package common;

import java.util.Map;

import transportrt.EncodedPayload;
import transportrt.EventRecord;

/**
 * Copies each field into an EventRecord as set; build checks no required fields, unlike
 * datatransport's builder, which throws when transportName or payload is unset.
 */
public final class EventRecordBuilder {
    public Map<String, String> metadata;
    public String transportName;
    public long eventMillis;
    public long uptimeMillis;
    public EncodedPayload payload;
    public Integer code;
    public Integer productId;
    public String pseudonymousId;
    public byte[] experimentIdsClear;
    public byte[] experimentIdsEncrypted;

    /** addMetadata. */
    public EventRecordBuilder a(String name, String value) {
        if (metadata == null) {
            metadata = new java.util.HashMap<>();
        }
        metadata.put(name, value);
        return this;
    }

    /** build. */
    public EventRecord b() {
        return build();
    }

    public EventRecord build() {
        EventRecord record = new EventRecord();
        record.metadata = metadata;
        record.transportName = transportName;
        record.eventMillis = eventMillis;
        record.uptimeMillis = uptimeMillis;
        record.payload = payload;
        record.code = code;
        record.productId = productId;
        record.pseudonymousId = pseudonymousId;
        record.experimentIdsClear = experimentIdsClear;
        record.experimentIdsEncrypted = experimentIdsEncrypted;
        return record;
    }
}
