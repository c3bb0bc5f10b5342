// Stands for Play services' Task.
package tasks

typealias PendingTask<T> = com.google.android.gms.tasks.Task<T>
