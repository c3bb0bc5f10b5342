// Stands for the category part of ML Kit's result metadata (the release build's name app.dispatch2.IndustryHolder): EMPTY when there is none.
package app.dispatch2;

public final class IndustryHolder {
    public static final IndustryHolder EMPTY = new IndustryHolder();

    private IndustryHolder() {}
}
