// Stands for the type part of ML Kit's result metadata (the release build's name app.dispatch2.ResultType).
package app.dispatch2;

public enum ResultType {
    UNKNOWN
}
