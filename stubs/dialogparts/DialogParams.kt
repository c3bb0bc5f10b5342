// Stands for androidx.appcompat's AlertController.AlertParams: what a dialog builder sets before it creates the dialog.
package dialogparts

import android.view.View

class DialogParams {
    @JvmField var cancelable: Boolean = true
    @JvmField var view: View? = null
}
