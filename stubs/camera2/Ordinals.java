// Stands for the release build's enum-ordinal helper (R8 turned small enums into int constants, 1-based): ordinal of a state, the constants of an enum of a given size.
package camera2;

public final class Ordinals {
    public static int ordinalOf(Object value) {
        if (value instanceof Integer) return (Integer) value;
        if (value instanceof Enum) return ((Enum<?>) value).ordinal() + 1;
        return 0;
    }
    public static int[] valuesOf(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) values[i] = i + 1;
        return values;
    }
}
