// Stands for an SDK's source provider (not served).
package sources;

public interface SourceProvider {
}
