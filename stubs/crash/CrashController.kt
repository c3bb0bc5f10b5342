// Stand-in for Crashlytics' crash report controller (Crashlytics is not served; no report is ever sent): its workers, its file
// store, the report sender and the task that tells when unsent reports were handled.
package crash

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import files.FileStore
import java.io.File
import java.io.FilenameFilter
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class CrashController(@JvmField val fileStore: FileStore) {
    class Workers {
        @JvmField val executor: Executor = Executors.newSingleThreadExecutor()
        @JvmField val commonWorker: Worker = Worker(executor)
    }

    /** A serial queue: each job is chained after the task of the one before it (under lock). */
    class Worker(@JvmField val executor: Executor) {
        @JvmField val lock: Any = Any()
        @JvmField var tail: Task<Any?> = Tasks.forResult(null)
    }

    class Reporter {
        fun sendReports(executor: Executor, dataTransportState: Any?): Task<*> = Tasks.forResult(null)
    }

    @JvmField val workers: Workers = Workers()
    @JvmField val worker: Workers = workers
    @JvmField val reporter: Reporter = Reporter()
    @JvmField val unsentReportsHandled: TaskCompletionSource<Any?> = TaskCompletionSource()
    /** Where the report files are kept. */
    class Coordinator(root: File) {
        @JvmField val persistence: Any = storage.ReportStore(root)
    }
    /** The data collection gate: its task completes when reports may be sent. */
    class DataCollection {
        @JvmField val reportsResult: TaskCompletionSource<Any?> = TaskCompletionSource()
    }
    @JvmField val reportingCoordinator: Coordinator = Coordinator(fileStore.directory)
    @JvmField val dataCollection: DataCollection = DataCollection()

    companion object {
        @JvmField val REPORT_FILE_FILTER: FilenameFilter = FilenameFilter { _: File?, name: String -> name.startsWith(".ae") }

        @JvmStatic
        fun pendingEventsTask(controller: CrashController): Task<*> = Tasks.forResult(null)
    }
}
