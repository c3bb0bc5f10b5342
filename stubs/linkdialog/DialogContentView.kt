// Stand-in for the Usercentrics consent SDK's link dialog content (the SDK is not served): an empty layout.
package linkdialog

import android.content.Context
import android.widget.FrameLayout
import dialogmodels.LinkDialogModel

class DialogContentView(context: Context, @JvmField val settings: Any?, @JvmField val model: LinkDialogModel) : FrameLayout(context)
