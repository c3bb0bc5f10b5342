/*
 * Provides single-argument Kotlin function objects whose behaviour is picked by the kind value.
 * Kind 0 casts its argument to Throwable, calls d2.d_2.v with an empty array and returns Unit.
 * Kind 1 reads its argument as a number and returns a new empty list. Any other kind casts to
 * Advertiser and returns Unit.
 */
package app.ui;

import com.velvalix.app.model.Advertiser;

import java.util.ArrayList;

public final class CallbackFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final CallbackFunction logError = new CallbackFunction(1, 0);
    public static final CallbackFunction emptyList = new CallbackFunction(1, 1);
    public final int kind;

    public CallbackFunction(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        switch (kind) {
            case 0:
                Throwable th = (Throwable) obj;
                ch.a_2.a.getClass();
                d2.d_2.v(new Object[0]);
                return kotlin.Unit.INSTANCE;
            case 1:
                ((Number) obj).intValue();
                // A new list is built on each call, so results are never shared between calls.
                return new ArrayList<>();
            default:
                Advertiser advertiser = (Advertiser) obj;
                return kotlin.Unit.INSTANCE;
        }
    }
}
