// Stand-in for the automation SDK's deferred result (urbanairship, never takes off).
package app.deferred;

public class DeferredResult {
}
