// Stands for com.jakewharton.rxbinding RxTextView (R8 short name F.o_2): b emits a TextView's text now and on every change (textChanges); c the same as change events, each an app.events.TextChangeEvent (textChangeEvents).
package F;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;
import io.reactivex.rxjava3.core.Observable;

/**
 * Unlike RxBinding's TextViewTextChangeEvent, the change event made here holds only the view and
 * its text, with no start, before or count values.
 */
public final class o_2 {
    private o_2() {}

    public static A9.c_2 b(TextView view) {
        return new A9.c_2(Observable.create(emitter -> {
            TextWatcher watcher = new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                @Override public void onTextChanged(CharSequence s, int start, int before, int count) { if (!emitter.isDisposed()) emitter.onNext(s); }
                @Override public void afterTextChanged(Editable s) { }
            };
            emitter.setCancellable(() -> view.removeTextChangedListener(watcher));
            view.addTextChangedListener(watcher);
            emitter.onNext(view.getText());
        }));
    }

    public static A9.c_2 c(TextView view) {
        return new A9.c_2(Observable.create(emitter -> {
            TextWatcher watcher = new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                @Override public void onTextChanged(CharSequence s, int start, int before, int count) { if (!emitter.isDisposed()) emitter.onNext(new app.events.TextChangeEvent(view, s)); }
                @Override public void afterTextChanged(Editable s) { }
            };
            emitter.setCancellable(() -> view.removeTextChangedListener(watcher));
            view.addTextChangedListener(watcher);
            emitter.onNext(new app.events.TextChangeEvent(view, view.getText()));
        }));
    }
}
