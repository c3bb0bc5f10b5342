// Stands for RxJava 3's ObservableFlatMap: each value mapped to an inner source, all merged (maxConcurrency unbounded).
package rxobservable;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Function;

import rx.LocationSingle;

public class FlatMapSource extends LocationSingle {
    public final LocationSingle source;
    public final Function mapper;
    public final int bufferSize;
    public final int kind;

    public FlatMapSource(LocationSingle source, Function mapper, int bufferSize, int kind) {
        this.source = source;
        this.mapper = mapper;
        this.bufferSize = bufferSize;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        source.flatMap(mapper, false, Integer.MAX_VALUE, bufferSize).subscribe(observer);
    }
}
