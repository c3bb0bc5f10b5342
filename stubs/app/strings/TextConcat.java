// Stands for a Kotlin string-template helper (R8-renamed stdlib): the three parts joined in order.
package app.strings;

public final class TextConcat {
    private TextConcat() {
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
