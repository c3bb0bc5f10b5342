// Stands for the Facebook SDK's app-events internals (private in the served facebook-core, so stood in: nothing is queued or sent).
package app.tasks;

public final class UserHistoryTypeToken {
    public final Object payload;

    public UserHistoryTypeToken(Object payload) {
        this.payload = payload;
    }
}
