// Stands for the Facebook SDK's app-events internals (private in the served facebook-core, so stood in: nothing is queued or sent).
package app.tasks;

public enum FlushMode {
    AUTO, EXPLICIT_ONLY
}
