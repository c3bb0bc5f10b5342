// Stands for Guava's ListenableFuture (a future that tells listeners when it is done).
package concurrent

typealias PendingValue = com.google.common.util.concurrent.ListenableFuture<*>
