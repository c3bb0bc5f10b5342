// Stands for Gson's internal error reporting as the release build named it (nothing is sent).
package errors;

public class ErrorLog {
}
