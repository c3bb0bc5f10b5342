// Stand-in for the consent SDK's layout that pads itself by the system insets (the SDK is not served): updateInsets applies them.
package layouts

import android.content.Context
import android.widget.FrameLayout

open class InsetAwareLayout(context: Context) : FrameLayout(context) {
    @JvmField var insetLeft: Int = 0
    @JvmField var insetTop: Int = 0
    @JvmField var insetRight: Int = 0

    fun updateInsets() {
        setPadding(insetLeft, insetTop, insetRight, paddingBottom)
    }
}
