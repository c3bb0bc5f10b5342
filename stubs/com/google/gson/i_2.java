// Stands for com.google.gson.Gson (R8 short name com.google.gson.i_2), over a real Gson: l is toJson.
package com.google.gson;

public final class i_2 {
    public final Gson gson = new Gson();

    public String l(Object src) {
        return gson.toJson(src);
    }
}
