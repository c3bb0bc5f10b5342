// Stands for the consent SDK's failure of a service request (merged by the release build into exceptions.ServiceException).
package exceptions;

public class ServiceException extends RuntimeException {
    public ServiceException(String message, Throwable cause) { super(message, cause); }
}
