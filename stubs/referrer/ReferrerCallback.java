// Stands for the Facebook SDK's install referrer callback (not served).
package referrer;

public interface ReferrerCallback {
}
