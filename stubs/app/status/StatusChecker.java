// Stands for a library's status check (the release build's name StatusChecker; the library is not identified): no target is ever in the checked state here.
package app.status;

public final class StatusChecker {
    public static final StatusChecker INSTANCE = new StatusChecker();

    private StatusChecker() {}

    public static boolean check(Object target) {
        return false;
    }
}
