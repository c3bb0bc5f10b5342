// Stands for a component container of a dependency-injection library's internals (the library is not identified).
package app.dispatch2;

import java.util.HashMap;
import java.util.Map;

public class ComponentContainer {
    private final Map<Class, Object> components = new HashMap<>();

    public boolean contains(Class type) {
        return components.containsKey(type);
    }

    public Object get(Class type) {
        return components.get(type);
    }
}
