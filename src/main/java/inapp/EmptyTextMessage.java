/*
 * Singleton lambda that, when invoked, returns the fixed error message for in-app text info with
 * empty text, for ErrorListener use.
 */
package inapp;

import functions.ErrorListener;
import kotlin.jvm.internal.Lambda;

public final class EmptyTextMessage extends Lambda<Object> implements ErrorListener {
    public static final EmptyTextMessage INSTANCE = new EmptyTextMessage(0);

    public EmptyTextMessage(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return "In-app text infos require nonempty text";
    }
}
