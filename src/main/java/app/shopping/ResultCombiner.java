package app.shopping;

import kotlin.Pair;
import kotlin.Triple;

/**
 * Joins the results of requests zipped together, told apart by id: two results become a Pair and
 * three a Triple, in the order the requests were given.
 */
public final class ResultCombiner implements Ce.b_2, Ce.d_2 {
    public final int id;

    public ResultCombiner(int id) {
        this.id = id;
    }

    @Override
    public final Object b(Object first, Object second) {
        return new Pair(first, second);
    }

    @Override
    public final Object c(Object first, Object second, Object third) {
        return new Triple(first, second, third);
    }
}
