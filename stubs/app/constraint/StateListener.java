// Stands for WorkManager's constraint listener (R8-renamed library class).
package app.constraint;

public interface StateListener {
}
