// Stands for RxJava 3's FlowableDoOnEach as R8 left it (short name Ie.c_2): the consumer sees the error, the action runs on completion; the values pass through.
package Ie;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class c_2 extends Flowable<Object> {
    public final Publisher<Object> source;
    public final Consumer<? super Throwable> onError;
    public final Action onComplete;

    @SuppressWarnings("unchecked")
    public c_2(Object source, Object onError, Object onComplete) {
        this.source = (Publisher<Object>) source;
        this.onError = (Consumer<? super Throwable>) onError;
        this.onComplete = (Action) onComplete;
    }

    @Override
    protected void subscribeActual(Subscriber<? super Object> subscriber) {
        Flowable.fromPublisher(source).doOnError(onError).doOnComplete(onComplete).subscribe(subscriber);
    }

    /** subscribe under its shipped short name. */
    public final void a(Subscriber<? super Object> subscriber) {
        subscribe(subscriber);
    }
}
