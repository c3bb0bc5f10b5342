// Stands for Play services' SuccessContinuation, untyped: the task that follows a successful result.
package tasks

interface SuccessStep {
    fun proceed(settings: Any?): PendingTask<*>
}
