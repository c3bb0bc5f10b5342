// Stands for the release build's enum-ordinal switch helper (0-based).
package enums;

public final class EnumOrdinals {
    public static int ordinalOf(Object value) {
        return value instanceof Enum ? ((Enum<?>) value).ordinal() : -1;
    }
}
