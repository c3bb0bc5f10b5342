// Stands for a Play services pending-result handle (unserved part).
package tasks;

public class TaskHandle {
}
