// Stand-in for a listener the automation SDK's engine registers (urbanairship, never takes off).
package app.schedule;

public interface RegistryListener {
}
