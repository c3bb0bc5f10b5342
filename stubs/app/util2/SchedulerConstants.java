// Stands for GCM's scheduler version constant.
package app.util2;

public final class SchedulerConstants {
    public static final int version = 1;
}
