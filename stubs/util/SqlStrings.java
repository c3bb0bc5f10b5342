// Stands for Room's StringUtil.appendPlaceholders.
package util;

public final class SqlStrings {
    private SqlStrings() {
    }

    public static void appendPlaceholders(int count, StringBuilder builder) {
        androidx.room.util.StringUtil.appendPlaceholders(builder, count);
    }
}
