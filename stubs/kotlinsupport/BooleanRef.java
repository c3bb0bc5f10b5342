// Stands for kotlin.jvm.internal.Ref.BooleanRef (as the release build named it): a boolean a lambda can change.
package kotlinsupport;

public final class BooleanRef {
    public boolean value;
}
