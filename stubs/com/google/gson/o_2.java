// Stands for com.google.gson.JsonIOException (R8 short name com.google.gson.o_2, merged with other Gson errors by kind).
package com.google.gson;

public final class o_2 extends JsonParseException {
    public final int kind;
    public o_2(String message, int kind) { super(message); this.kind = kind; }
}
