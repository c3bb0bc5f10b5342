// Stands for com.google.android.gms.tasks.TaskExecutors (R8 short name z4.i_2): a runs on the main thread.
package z4;

public final class i_2 {
    public static final java.util.concurrent.Executor a = com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD;
    private i_2() {}
}
