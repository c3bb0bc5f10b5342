// Stands for Gson's JsonObject (R8 short name com.google.gson.q_2): a members the name-value map, n adds a string property, m a number property; written as a JSON object.
package com.google.gson;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

@JsonAdapter(q_2.Adapter.class)
public final class q_2 {
    public final LinkedHashMap<String, Object> a = new LinkedHashMap<>();

    public void n(String property, String value) {
        a.put(property, value);
    }

    public void m(Number value, String property) {
        a.put(property, value);
    }

    public static final class Adapter extends TypeAdapter<q_2> {
        @Override
        public void write(JsonWriter out, q_2 object) throws IOException {
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            for (Map.Entry<String, Object> entry : object.a.entrySet()) {
                out.name(entry.getKey());
                Object value = entry.getValue();
                if (value instanceof q_2) {
                    write(out, (q_2) value);
                } else if (value instanceof Number) {
                    out.value((Number) value);
                } else if (value == null) {
                    out.nullValue();
                } else {
                    out.value(String.valueOf(value));
                }
            }
            out.endObject();
        }

        @Override
        public q_2 read(JsonReader in) throws IOException {
            // Any read throws, while Gson reads a JsonObject from JSON text without trouble.
            throw new UnsupportedOperationException("Not read here");
        }
    }
}
