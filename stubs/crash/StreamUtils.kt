// Stands for Crashlytics' CommonUtils stream helpers: read a stream fully as UTF-8 text, close without throwing (logging the failure).
package crash

import android.util.Log
import java.io.Closeable
import java.io.IOException
import java.io.InputStream

object StreamUtils {
    @JvmStatic
    fun readFully(stream: InputStream): String = stream.readBytes().toString(Charsets.UTF_8)

    @JvmStatic
    fun closeQuietly(closeable: Closeable?, message: String) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (e: IOException) {
                Log.e("FirebaseCrashlytics", message, e)
            }
        }
    }
}
