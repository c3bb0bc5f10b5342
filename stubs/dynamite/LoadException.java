// Stands for Play services' DynamiteModule.LoadingException.
package dynamite;

public class LoadException extends Exception {
    public LoadException(String message) {
        super(message);
    }
}
