// Stand-in for the automation SDK's schedule preparation result (urbanairship, never takes off).
package airship.sync;

public class PreparationResult {
}
