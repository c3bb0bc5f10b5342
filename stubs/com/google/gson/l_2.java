// Stands for com.google.gson.JsonDeserializationContext (R8 short name com.google.gson.l_2): k deserializes a tree as the given type.
package com.google.gson;

import java.lang.reflect.Type;

public interface l_2 extends JsonDeserializationContext {
    Object k(JsonElement json, Type type);

    @Override
    @SuppressWarnings("unchecked")
    default <T> T deserialize(JsonElement json, Type typeOfT) throws JsonParseException {
        return (T) k(json, typeOfT);
    }
}
