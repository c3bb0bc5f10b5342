// Stands for the Firebase transport runtime's backend settings (not served).
package transport;

public class BackendSettings {
}
