// Stands for the lock object of OkHttp's exchange (R8-merged).
package http;

public class SyncLock {
}
