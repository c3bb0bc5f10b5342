package app.tasks;

import android.util.Log;

import java.util.Arrays;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function3;

/**
 * Small stateless steps of the favourites loads, told apart by kind. As a Function3 (27) it joins
 * the favourites, the advertisers and the cashbacks into one Triple; as a Function over the
 * zipped values (29) it hands them on as a list; as a Consumer (28) it logs a failed leaflet page.
 */
public final class TaskAction implements Consumer<Object>, Function<Object[], Object>, Function3<Object, Object, Object, Object> {
    public final int kind;

    public TaskAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        Log.w("TaskAction", "step " + kind + " failed", (Throwable) value);
    }

    @Override
    public final Object apply(Object[] values) {
        return Arrays.asList(values);
    }

    @Override
    public final Object apply(Object first, Object second, Object third) {
        return new lf.m_2<>(first, second, third);
    }
}
