// Stand-in for the Usercentrics consent SDK's switch (the SDK is not served): its shown state and the listener told of a change.
package toggles

import android.content.Context
import android.widget.FrameLayout

class ToggleView(context: Context, @JvmField val onToggle: (Boolean) -> Unit) : FrameLayout(context) {
    @JvmField var checked: Boolean = false

    fun setCurrentState(checked: Boolean) {
        this.checked = checked
    }
}
