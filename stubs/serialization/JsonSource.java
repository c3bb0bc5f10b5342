// Stands for a JSON source of a tagged cache entry (not served SDK internal).
package serialization;

public class JsonSource {
}
