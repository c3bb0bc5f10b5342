// Stands for RxJava 3's FlowableFromIterable (kind 1: the source is an Iterable) and FlowableFlatMapMaybe (kind 0: the source is a Flowable of MaybeSources, merged with no concurrency limit) merged by R8 (short name Ie.f_2).
package Ie;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.MaybeSource;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class f_2 extends Flowable<Object> {
    public final int kind;
    public final Object source;

    public f_2(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(Subscriber<? super Object> subscriber) {
        if (kind == 1) {
            Flowable.fromIterable((Iterable<Object>) source).subscribe(subscriber);
        } else {
            Flowable.fromPublisher((Publisher<Object>) source)
                    .flatMapMaybe(item -> (MaybeSource<Object>) item, false, Integer.MAX_VALUE)
                    .subscribe(subscriber);
        }
    }
}
