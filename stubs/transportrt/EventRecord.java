// Stands for Google datatransport's EventInternal (not served): one event to be stored and sent.
package transportrt;

import java.util.Map;

public final class EventRecord {
    public String transportName;
    public EncodedPayload payload;
    public long eventMillis;
    public long uptimeMillis;
    public Integer code;
    public Integer productId;
    public String pseudonymousId;
    public byte[] experimentIdsClear;
    public byte[] experimentIdsEncrypted;
    public Map<String, String> metadata;

    /** toBuilder: a builder holding a copy of this event. */
    public common.EventRecordBuilder c() {
        common.EventRecordBuilder builder = new common.EventRecordBuilder();
        builder.metadata = metadata != null ? new java.util.HashMap<>(metadata) : new java.util.HashMap<>();
        builder.transportName = transportName;
        builder.eventMillis = eventMillis;
        builder.uptimeMillis = uptimeMillis;
        builder.payload = payload;
        builder.code = code;
        builder.productId = productId;
        builder.pseudonymousId = pseudonymousId;
        builder.experimentIdsClear = experimentIdsClear;
        builder.experimentIdsEncrypted = experimentIdsEncrypted;
        return builder;
    }
}
