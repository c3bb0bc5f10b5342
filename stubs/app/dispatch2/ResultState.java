// Stands for the state part of ML Kit's result metadata (the release build's name app.dispatch2.ResultState).
package app.dispatch2;

public enum ResultState {
    UNKNOWN
}
