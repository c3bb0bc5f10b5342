// Stands for the release build's class-name message helper: a message around a class's name.
package naming;

public final class ClassNames {
    public static String describe(Class<?> type, StringBuilder prefix, String suffix) {
        prefix.append(type.getName());
        prefix.append(suffix);
        return prefix.toString();
    }
}
