// Stands for RxJava 3's Functions.OnErrorMissingConsumer (R8 short name h9.a_2).
package h9;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class a_2 implements Ce.c_2 {
    @Override public void accept(Object error) { RxJavaPlugins.onError(new OnErrorNotImplementedException((Throwable) error)); }
}
