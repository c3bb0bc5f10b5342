// Stands for kotlin.time.Duration's companion (R8 short name If.a_2); d is the static field that R8 left read for class initialisation (its value is not used).
package If;

public final class a_2 {
    public static final int d = 0;

    private a_2() {}
}
