/*
 * Contract for screens that switch between loading, content and error states, report whether they
 * hold data, and expose a Context.
 */
package presentation;

import android.content.Context;

public interface StatefulView {
    void setStateContent();

    void setStateLoading();

    void setStateError(Throwable th);

    boolean hasData();

    Context getContext();
}
