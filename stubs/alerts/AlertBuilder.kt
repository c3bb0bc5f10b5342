// Stands for androidx.appcompat's AlertDialog.Builder with a theme: params are applied by prepare, create builds the dialog.
package alerts

import android.content.Context
import androidx.appcompat.app.AlertDialog
import dialogparts.DialogParams

class AlertBuilder(themeResId: Int, context: Context) {
    private val builder = AlertDialog.Builder(context, themeResId)
    @JvmField val params: Any = DialogParams()

    fun prepare() {
        val p = params as DialogParams
        builder.setCancelable(p.cancelable)
        builder.setView(p.view)
    }

    fun create(): AlertDialog = builder.create()
}
