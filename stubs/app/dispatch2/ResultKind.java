// Stands for the kind part of ML Kit's result metadata (the release build's name app.dispatch2.ResultKind).
package app.dispatch2;

public enum ResultKind {
    UNKNOWN
}
