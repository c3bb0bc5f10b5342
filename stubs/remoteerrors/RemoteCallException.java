// Stands for Play services' ApiException-like runtime error of a failed remote call (unserved part).
package remoteerrors;

public class RemoteCallException extends RuntimeException {
    public final int code;
    public RemoteCallException(int code, Throwable cause) { super(cause); this.code = code; }
}
