// Stands for Kotlin's ConstrainedOnceSequence (R8 short name Gf.a_2): the wrapped sequence may be iterated only once.
package Gf;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class a_2 implements kotlin.sequences.Sequence<Object> {
    private final AtomicReference<kotlin.sequences.Sequence> sequence;

    public a_2(kotlin.sequences.Sequence sequence) {
        this.sequence = new AtomicReference<>(sequence);
    }

    @Override
    public Iterator<Object> iterator() {
        kotlin.sequences.Sequence s = sequence.getAndSet(null);
        if (s == null) throw new IllegalStateException("This sequence can be consumed only once.");
        return s.iterator();
    }
}
