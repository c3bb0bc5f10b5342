/*
 * Keeps one dialog reference in `dialog` and uses it for a loading spinner, an error notice or a
 * short status message. showErrorDialog and showLoading each call dismissDialog first, then build
 * a new dialog and store it. showMessage builds nothing: it rewrites the current dialog, hiding
 * the progress view, showing a text and posting a task to run one second later. The wrapper
 * methods lower down and in the companion pass straight through to these.
 */
package app.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.holder.AppTrackingEvents
import error.AuthException
import helpers.DialogHelper
import app.tasks2.TaskDispatcher
import app.ui.list.AlertDialog
import app.ui.list.AlertDialogBuilder
import com.velvalix.app.R
import java.util.concurrent.TimeUnit

class ErrorDialogHelper2(private val context: Context) : DialogHelper() {

    /**
     * Set by each builder method; only dismissDialog clears it, and only when the dialog is
     * showing.
     */
    private var dialog: AlertDialog? = null
    private val delayHandler = Handler(Looper.getMainLooper())
    private val callbackHandler = Handler(Looper.getMainLooper())

    var dismissListener: SearchFromShoppingListCallbacks? = null

    /**
     * Pending messages on both handlers are removed first, so the delayed task from showMessage
     * cannot run after the dialog is gone. The reference is cleared and onClear called only when
     * the dialog is showing; a dialog that is not showing stays referenced.
     */
    override fun dismissDialog() {
        callbackHandler.removeCallbacksAndMessages(null)
        delayHandler.removeCallbacksAndMessages(null)

        dialog?.let {
            if (it.isShowing()) {
                it.dismiss()
                dialog = null
                dismissListener?.onClear()
            }
        }
    }

    fun showThrowable(jobPriority: Int, error: Throwable?) {
        // Null maps to 100, AuthException to 401, any other error to 400.
        val code = if (error == null) 100 else if (error is AuthException) 401 else 400
        // Example: a null error gives 100, which showErrorDialog treats like any code other than
        // 401 and so shows the generic text.
        showErrorDialog(code)
    }

    /**
     * Only 401 gets its own text; every other code, including 100 and 400 from showThrowable, uses
     * error_generic.
     */
    fun showErrorDialog(serverCode: Int) {
        dismissDialog()

        val text = if (serverCode == 401) context.getString(R.string.errorDetails_401) else
            context.getString(R.string.error_generic)

        val builder = AlertDialogBuilder(context)
        builder.setMessage(text)
        builder.setPositiveButton(R.string.actionClose)
        val dialog = builder.create()
        this.dialog = dialog
        dialog.contentView?.setBackground(
            ContextCompat.getDrawable(
                context,
                R.drawable.dialog_background
            )
        )
        dialog.window?.let { AppTrackingEvents.applyWindowStyle(0, it) }
    }

    fun showLoading(isCancelable: Boolean) {
        dismissDialog()

        val builder = AlertDialogBuilder(context)
        // The content is the dialog_big_loading layout rather than a message; showMessage later
        // looks in this content view for dialog_progress and dialog_error_text.
        builder.setLayout(R.layout.dialog_big_loading, false)
        builder.setCancelable(isCancelable)
        builder.setCanceledOnTouchOutside(isCancelable)
        val dialog = builder.create()
        this.dialog = dialog
        dialog.contentView?.setBackground(
            ContextCompat.getDrawable(
                context,
                R.drawable.dialog_background
            )
        )
        dialog.window?.let { AppTrackingEvents.applyWindowStyle(0, it) }
    }

    /**
     * Acts only on an existing dialog and returns at once when there is none. Precondition: the
     * content view holds dialog_progress and a TextView dialog_error_text, or findViewById gives
     * null and the lines below throw.
     */
    fun showMessage(networkErrorCode: Int, freeText: String = "") {
        if (dialog == null) {
            return
        }

        // A code outside the listed ones leaves message empty, so the text view is shown blank.
        // For 500 and 501 freeText is formatted into the string; the default empty freeText fills
        // the placeholder with nothing.
        var message = ""
        when (networkErrorCode) {
            100 -> {
                message = context.getString(2132017890)
            }

            101 -> {
                message = context.getString(2132017910)
            }

            200 -> {
                message = context.getString(2132017656)
            }

            201 -> {
                message = context.getString(2132017693)
            }

            300 -> {
                message = context.getString(2132018109)
            }

            301 -> {
                message = context.getString(2132018110)
            }

            400 -> {
                message = context.getString(2132018112)
            }

            401 -> {
                message = context.getString(2132018113)
            }

            500 -> {
                message = String.format(context.getString(2132018152), freeText)
            }

            501 -> {
                message = String.format(context.getString(2132018153), freeText)
            }
        }

        val dialog = dialog!!
        val dialogView = dialog.contentView
        dialogView.findViewById<View>(R.id.dialog_progress).visibility = View.GONE

        val text = dialogView.findViewById<View>(R.id.dialog_error_text) as TextView
        text.text = message
        dialogView.findViewById<View>(R.id.dialog_error_text).visibility = View.VISIBLE
        dialogView.setOnClickListener(EventDelegate(15, this))

        // Removing first keeps a single delayed task: two calls within a second restart the
        // one-second wait instead of queuing two tasks.
        delayHandler.removeCallbacksAndMessages(null)
        delayHandler.postDelayed(TaskDispatcher(21, this), AUTO_DISMISS_MS)
    }

    /** The names other callers use for showLoading, showThrowable and showMessage. */
    fun showProgress(isCancelable: Boolean) = showLoading(isCancelable)

    fun showError(code: Int, error: Throwable?) = showThrowable(code, error)

    fun showResult(code: Int) = showMessage(code)

    /** The name the search filter screen uses for dismissDialog when its view goes. */
    fun release() = dismissDialog()

    companion object {
        // One second, 1000 ms, before the task posted by showMessage runs.
        private val AUTO_DISMISS_MS = TimeUnit.SECONDS.toMillis(1)
        const val DEFAULT_CODE = 0
        const val DEFAULT_STATE = 0
        const val defaultState = 0
        const val zero = 0
        const val stableFlags = 0

        /** showMessage with an empty free text, as Java callers reach it. */
        @JvmStatic
        fun showCode(helper: ErrorDialogHelper2, code: Int) = helper.showMessage(code)

        @JvmStatic
        fun showResult(helper: ErrorDialogHelper2, code: Int) = helper.showMessage(code)
    }
}
