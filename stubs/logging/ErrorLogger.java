// Stands for Usercentrics' logger (not served): logs to android.util.Log.
package logging;

public class ErrorLogger {
    public void log(String message, Throwable cause) { android.util.Log.w("Usercentrics", message, cause); }
}
