// Stands for an item of Airship's in-app queue (not served).
package queue;

public class QueuedItem {
}
