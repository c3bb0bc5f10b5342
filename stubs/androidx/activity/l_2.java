// Stands for androidx.activity's ComponentActivity report-fully-drawn executor (R8 short name androidx.activity.l_2; newer than the served activity): b is the pending runnable, run at most once.
package androidx.activity;

public class l_2 {
    public Runnable b;
}
