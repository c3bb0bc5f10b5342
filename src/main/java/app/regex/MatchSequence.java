package app.regex;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.Sequence;

/**
 * nextFunction is stored cast to Lambda, so the Function2 passed in must also be a Lambda,
 * or construction fails with ClassCastException.
 */
public final class MatchSequence implements Sequence {
    public final CharSequence input;
    public final int startIndex;
    public final int limit;
    public final Lambda nextFunction;

    public MatchSequence(CharSequence input, int startIndex, int limit, Function2 nextFunction) {
        Intrinsics.checkNotNullParameter(input, "input");
        this.input = input;
        this.startIndex = startIndex;
        this.limit = limit;
        this.nextFunction = (Lambda) nextFunction;
    }

    @Override
    public final Iterator iterator() {
        return new MatchIterator(this);
    }
}
