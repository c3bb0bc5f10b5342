// Stands for the Facebook SDK's application context holder (the SDK is not served): the running application.
package sdk

import android.content.Context

object ViewHolderStub {
    @JvmStatic
    fun applicationContext(): Context {
        val activityThread = Class.forName("android.app.ActivityThread")
        return activityThread.getMethod("currentApplication").invoke(null) as Context
    }
}
