// Stand-in for the Usercentrics consent SDK's holder of a link dialog (the SDK is not served): dismissDialog closes the dialog it holds.
package linkdialog

import android.app.Dialog

class DialogHolder {
    @JvmField var dialog: Dialog? = null

    fun dismissDialog() {
        dialog?.dismiss()
    }
}
