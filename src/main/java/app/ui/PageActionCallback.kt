package app.ui

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.i0_2
import listeners.ClickListener

class PageActionCallback(val host: OfferActionsSheet, val kind: Int) :
    i0_2,
    ClickListener {
    /**
     * Forwards a page action result to the host sheet.
     *
     * @param result the result in bundle
     * @param requestKey the key the result was sent with
     */
    override fun f(
        result: Bundle,
        requestKey: String,
    ) {
        // Only the first flag that is true is handled. A null progress drops the message silently.
        if (result.getBoolean("pageActionItemAdded")) {
            host.onResult(true, 200, null)
        } else if (result.getBoolean("pageActionItemRemoved")) {
            host.progress?.showMessage(201, "")
        } else if (result.getBoolean("pageActionShowProgress")) {
            host.progress?.showLoading(true)
        } else if (result.getBoolean("pageActionError")) {
            // The "throwable" entry must hold a Throwable. A missing entry makes the cast throw.
            host.progress?.showThrowable(200, result["throwable"] as Throwable)
        }
    }

    override fun onClick(result: Any?) {
        // Kind 2 (the title editor) sets the title. Any other kind sets the comment.
        val title: String? = result as String?
        if (kind == 2) {
            (host._binding!!.titleText as TextView).text = title
        } else {
            (host._binding!!.commentText as TextView).text = title
        }
    }

}
