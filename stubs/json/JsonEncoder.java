// Stands for Firebase's JsonValueObjectEncoderContext (firebase-encoders-json, not served): writes a value as JSON through Gson; the encoder maps are kept, not used.
package json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public class JsonEncoder {
    public final Writer out;
    private final Map objectEncoders;
    private final Map valueEncoders;
    private final Object fallbackEncoder;
    private final JsonWriter writer;
    private final Gson gson;

    public JsonEncoder(Writer out, Map objectEncoders, Map valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
        this.out = out;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.writer = new JsonWriter(out);
        GsonBuilder builder = new GsonBuilder();
        if (!ignoreNullValues) {
            builder.serializeNulls();
        }
        this.gson = builder.create();
    }

    public JsonEncoder writeValue(Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            // Gson writes fields by reflection from the runtime class, so the JSON names are the
            // Java field names rather than those a registered encoder would give.
            gson.toJson(value, value.getClass(), writer);
        }
        return this;
    }

    public void finish() throws IOException {
        writer.flush();
    }
}
