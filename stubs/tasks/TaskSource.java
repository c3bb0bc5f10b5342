// Stands for Play services' TaskCompletionSource, untyped.
package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskSource extends TaskCompletionSource<Object> {
}
