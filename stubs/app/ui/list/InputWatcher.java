// Stands for the text watcher that an ended text-field watch removes (a library lambda's type; no caller shows more than that it is a TextWatcher).
package app.ui.list;

import android.text.TextWatcher;

public interface InputWatcher extends TextWatcher {
}
