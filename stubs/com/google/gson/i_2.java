// Stands for com.google.gson.Gson (R8 short name com.google.gson.i_2), over a real Gson: l is toJson, b fromJson.
package com.google.gson;

import com.google.gson.reflect.TypeToken;

public final class i_2 {
    public final Gson gson = new Gson();

    public String l(Object src) {
        return gson.toJson(src);
    }

    /** fromJson(reader, typeToken): reads the tree that the reader carries as the token's type. */
    public Object b(com.google.gson.internal.bind.e_2 reader, TypeToken<?> typeToken) {
        return gson.fromJson(reader.tree, typeToken.getType());
    }
}
