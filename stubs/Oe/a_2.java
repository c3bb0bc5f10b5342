// Stands for an RxJava 3 subscriber that requests everything and ignores what arrives (R8 short name Oe.a_2); an error goes to RxJavaPlugins.onError.
package Oe;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.reactivestreams.Subscription;

public final class a_2 implements FlowableSubscriber<Object> {
    @Override
    public void onSubscribe(Subscription subscription) {
        subscription.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(Object value) {
    }

    @Override
    public void onError(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    @Override
    public void onComplete() {
    }
}
