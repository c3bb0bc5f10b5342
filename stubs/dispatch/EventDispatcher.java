// Stands for Usercentrics' event dispatcher (not served).
package dispatch;

public interface EventDispatcher {
}
