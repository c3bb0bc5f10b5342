// Stands for a library operation's retry information (the release build's name RetryInfo): only logged.
package retry;

public class RetryInfo {
}
