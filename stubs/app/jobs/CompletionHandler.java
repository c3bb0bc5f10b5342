// Stands for a library's completion callback (the release build's name CompletionHandler; the library is not identified): complete is told the outcome.
package app.jobs;

public interface CompletionHandler {
    void complete(Object result);
}
