// Stand-in for the Airship SDK's JSON array (com.urbanairship.json.JsonList; the Airship SDK is not served).
package com.urbanairship.json;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class JsonList implements Iterable<JsonValue> {
    final List<JsonValue> list;

    public JsonList(List<JsonValue> list) {
        this.list = list == null ? new ArrayList<JsonValue>() : new ArrayList<>(list);
    }

    public JsonValue get(int index) {
        return list.get(index);
    }

    public int size() {
        return list.size();
    }

    public List<JsonValue> getValues() {
        return getList();
    }

    public List<JsonValue> getList() {
        return Collections.unmodifiableList(list);
    }

    @Override
    public Iterator<JsonValue> iterator() {
        return getList().iterator();
    }

    @Override
    public String toString() {
        return new JsonValue(this).toString();
    }
}
