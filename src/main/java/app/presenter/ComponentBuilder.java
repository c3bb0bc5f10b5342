package app.presenter;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Builds a component through its generated Dagger class (Dagger + the component's name, in the
 * same package) and records, per component, the inject method for each target class.
 */
public final class ComponentBuilder {
    public static final HashMap<Class<?>, HashMap<Class<?>, Method>> components = new HashMap<>();

    private ComponentBuilder() {
    }

    /**
     * Hands each module to the builder setter that accepts it, builds the component and registers
     * its one-argument inject methods by parameter type.
     */
    public static Object build(Class<?> componentClass, Object... modules) {
        try {
            String name = componentClass.getName();
            int dot = name.lastIndexOf('.');
            Class<?> daggerClass = Class.forName(name.substring(0, dot + 1) + "Dagger" + name.substring(dot + 1));
            Object builder = daggerClass.getMethod("builder").invoke(null);
            for (Object module : modules) {
                Method setter = null;
                for (Method m : builder.getClass().getMethods()) {
                    if (m.getParameterTypes().length == 1 && m.getParameterTypes()[0].isInstance(module)
                            && m.getReturnType() == builder.getClass()) {
                        setter = m;
                        break;
                    }
                }
                if (setter == null) {
                    throw new IllegalArgumentException("No setter for " + module.getClass() + " in " + builder.getClass());
                }
                setter.invoke(builder, module);
            }
            Object component = builder.getClass().getMethod("build").invoke(builder);
            HashMap<Class<?>, Method> methods = new HashMap<>();
            for (Method m : componentClass.getMethods()) {
                if (m.getName().equals("inject") && m.getParameterTypes().length == 1) {
                    methods.put(m.getParameterTypes()[0], m);
                }
            }
            synchronized (components) {
                components.put(componentClass, methods);
            }
            return component;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not build " + componentClass, e);
        }
    }
}
