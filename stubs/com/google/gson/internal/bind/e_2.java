// Stands for Gson's JsonTreeReader (R8 short name com.google.gson.internal.bind.e_2): reads a JSON tree; here it carries the tree to Gson (com.google.gson.i_2.b).
package com.google.gson.internal.bind;

import com.google.gson.JsonElement;

public final class e_2 {
    public final JsonElement tree;

    public e_2(JsonElement tree) {
        this.tree = tree;
    }
}
