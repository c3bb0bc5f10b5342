// Stand-in for the Airship SDK's logger (com.urbanairship.UALog; the Airship SDK is not served): writes to android.util.Log.
package com.urbanairship

import android.util.Log

object UALog {
    private const val TAG = "UALib"

    /**
     * Every priority is written, and lambda messages are always built; Airship's UALog drops
     * messages below its log level without building them.
     */
    private fun log(priority: Int, t: Throwable?, message: String, args: Array<out Any?>) {
        var text = if (args.isEmpty()) message else try {
            String.format(message, *args)
        } catch (e: Exception) {
            message
        }
        if (t != null) text += "\n" + Log.getStackTraceString(t)
        Log.println(priority, TAG, text)
    }

    @JvmStatic fun v(message: String, vararg args: Any?) = log(Log.VERBOSE, null, message, args)
    @JvmStatic fun v(message: () -> String) = log(Log.VERBOSE, null, message(), emptyArray())
    @JvmStatic fun d(message: () -> String) = log(Log.DEBUG, null, message(), emptyArray())
    @JvmStatic fun i(message: String, vararg args: Any?) = log(Log.INFO, null, message, args)
    @JvmStatic fun i(t: Throwable?, message: String, vararg args: Any?) = log(Log.INFO, t, message, args)
    @JvmStatic fun w(message: String, vararg args: Any?) = log(Log.WARN, null, message, args)
    @JvmStatic fun w(t: Throwable?, message: String, vararg args: Any?) = log(Log.WARN, t, message, args)
    @JvmStatic fun e(message: String, vararg args: Any?) = log(Log.ERROR, null, message, args)
    @JvmStatic fun e(t: Throwable?, message: String, vararg args: Any?) = log(Log.ERROR, t, message, args)
    @JvmStatic fun e(message: () -> String) = log(Log.ERROR, null, message(), emptyArray())
    @JvmStatic fun e(t: Throwable?, message: () -> String) = log(Log.ERROR, t, message(), emptyArray())
}
