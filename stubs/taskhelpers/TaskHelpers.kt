// Stands for Play services' Tasks: a task already completed with a value, and a task that completes when all given tasks have.
package taskhelpers

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object TaskHelpers {
    @JvmStatic
    fun completed(value: Any?): Task<*> = Tasks.forResult(value)

    @JvmStatic
    fun allOf(tasks: List<Task<*>?>): Task<*> = Tasks.whenAll(tasks)
}
