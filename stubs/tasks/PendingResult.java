// Stands for Play services' PendingResult (the unserved API client part).
package tasks;

public class PendingResult {
}
