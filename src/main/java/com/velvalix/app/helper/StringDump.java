/*
 * Renders any object graph as an indented text tree using reflection, walking it depth-first with
 * an explicit stack instead of recursion. Each stack entry holds the indent, the label prefix and
 * the value to print. Arrays and objects push a closing marker first and then their children in
 * reverse, so children pop in order and the bracket comes last. An identity map records visited
 * arrays and objects, so shared references and cycles print as a sysId reference instead of
 * repeating.
 */
package com.velvalix.app.helper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.TreeMap;

public class StringDump {


    public static String dump(Object o) {
        return dump(o, false);
    }

    public static String dump(Object o, boolean dumpStatic) {
        StringBuilder builder = new StringBuilder();
        Stack<Object[]> stack = new Stack<Object[]>();
        IdentityHashMap<Object, Object> dumped = new IdentityHashMap<Object, Object>();

        TreeMap<String, Field> fields = new TreeMap<String, Field>();
        List<Map.Entry<String, Field>> entriesList = new ArrayList<Map.Entry<String, Field>>();

        String superPrefix, objectPrefix, arrayPrefix;
        StringBuilder stringBuilder;
        Object fieldObject;
        // Unique sentinels: popped values are compared by identity, so no real field value can be
        // mistaken for a closing marker.
        Object ARRAY_MARKER = new Object();
        Object OBJECT_MARKER = new Object();
        StringBuilder indent = new StringBuilder();

        stack.push(new Object[]{indent, indent, o});
        while (!stack.isEmpty()) {
            Object[] ent = stack.pop();
            indent = (StringBuilder) ent[0];
            objectPrefix = ent[1].toString();
            o = ent[2];

            fields.clear();
            entriesList.clear();

            builder.append(indent).append(objectPrefix);

            // Null, boxed primitives and enums print via String.valueOf; boxed values from
            // primitive arrays land here too, so they are never tracked as visited.
            if (o == null ||
                    o instanceof Number ||
                    o instanceof Character ||
                    o instanceof Boolean ||
                    o.getClass().isPrimitive() ||
                    o.getClass().isEnum()) {
                builder.append(String.valueOf(o));

            } else if (o == ARRAY_MARKER) {
                builder.append("]");

            } else if (o == OBJECT_MARKER) {
                builder.append("}");


            } else if (o instanceof CharSequence) {
                builder.append("\"").append(o).append("\"");

            } else {
                int identityHashCode = System.identityHashCode(o);
                // Identity, not equals, decides repeats, so two equal but distinct objects are
                // both dumped in full.
                if (dumped.containsKey(o)) {
                    // Already been here.
                    builder.append("(sysId#").append(identityHashCode).append(")");

                } else {

                    dumped.put(o, 0);

                    if (o.getClass().isArray()) {
                        builder.append("[").append(o.getClass().getName()).append(":sysId#").append(identityHashCode);

                        int length = java.lang.reflect.Array.getLength(o);

                        if (length == 0) {
                            builder.append("]");
                        } else {
                            arrayPrefix = "\"";


                            stack.push(new Object[]{indent, "", ARRAY_MARKER});
                            stringBuilder = new StringBuilder().append(indent).append("\t");

                            // Pushed from last to first so index 0 pops first; each element is
                            // labelled "i": and indented one tab deeper than the array.
                            for (int i = length - 1; i >= 0; i--) {
                                fieldObject = java.lang.reflect.Array.get(o, i);
                                stack.push(new Object[]{stringBuilder, arrayPrefix + i + "\":", fieldObject});
                            }

                        }

                    } else {

                        superPrefix = "";

                        Class<?> t = o.getClass();
                        // Collects fields up to but not including Object; each superclass level
                        // adds another super. prefix, so a shadowed field x appears as both x and
                        // super.x. The TreeMap then orders all names alphabetically.
                        while (t != null && !t.equals(Object.class)) {
                            for (Field field : t.getDeclaredFields()) {

                                if (dumpStatic || !Modifier.isStatic(field.getModifiers())) {
                                    fields.put(superPrefix + field.getName(), field);
                                }
                            }
                            t = t.getSuperclass();
                            superPrefix += "super.";
                        }

                        for (Map.Entry<String, Field> entry : fields.entrySet()) {
                            entriesList.add(entry);
                        }

                        builder.append("{").append(lineSep)
                                .append(o.getClass().getName())
                                .append(":sysId#").append(identityHashCode);

                        if (entriesList.isEmpty()) {
                            builder.append("}");
                        } else {
                            objectPrefix = "\"";

                            stack.push(new Object[]{indent, "", OBJECT_MARKER});

                            stringBuilder = new StringBuilder().append(indent).append("\t");
                            for (int i = entriesList.size() - 1; i >= 0; i--) {
                                Map.Entry<String, Field> entry = entriesList.get(i);
                                String key = entry.getKey();
                                Field field = entry.getValue();
                                // Access is forced open and then restored; if reading fails, the
                                // exception class and message become the printed value so the dump
                                // continues.
                                try {
                                    boolean isAccessible = field.isAccessible();
                                    field.setAccessible(true);
                                    fieldObject = field.get(o);
                                    field.setAccessible(isAccessible);
                                } catch (Throwable e) {
                                    fieldObject = "!" + e.getClass().getName() + ":" + e.getMessage();
                                }

                                stack.push(new Object[]{stringBuilder, objectPrefix + key + "\":", fieldObject});
                            }

                        }

                    }
                }
            }

            // Separates entries with newlines but leaves none after the final one.
            if (!stack.isEmpty()){
                builder.append("\n");
            }

        }
        return builder.toString();

    }

    /**
     * Used only after the opening brace of an object header, so the class name starts a new line.
     */
    private static final String lineSep = "\n";

}
