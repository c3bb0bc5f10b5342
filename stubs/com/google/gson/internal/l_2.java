// Stands for Gson's ObjectConstructor (R8 short name com.google.gson.internal.l_2): w makes a new instance.
package com.google.gson.internal;

public interface l_2 extends ObjectConstructor<Object> {
    Object w();

    @Override
    default Object construct() {
        return w();
    }
}
