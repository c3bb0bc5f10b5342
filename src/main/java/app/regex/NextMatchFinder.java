/*
 * Finds the match after a given MatchResultImpl through the shared NEXT function object and
 * returns null when there is none. A fresh Matcher on the same pattern and input does the search,
 * so the earlier result's matcher keeps its state.
 */
package app.regex;

import java.util.regex.Matcher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class NextMatchFinder extends FunctionReferenceImpl implements Function1 {
    static {
        NEXT = new NextMatchFinder(1, MatchResultImpl.class, "next", "next()Lkotlin/text/MatchResult;", 0);
    }

    public static final NextMatchFinder NEXT;

    public NextMatchFinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override  // Function1
    public final Object invoke(Object object) {
        MatchResultImpl match = (MatchResultImpl) object;
        MatchResultImpl next;
        Intrinsics.checkNotNullParameter(match, "p0");
        Matcher matcher = match.matcher;
        // An empty match would be found again at the same spot, so the search moves one past it;
        // an empty match at 5 searches from 6, while a match ending at 5 searches from 5.
        int nextStart = matcher.end() + (matcher.end() == matcher.start() ? 1 : 0);
        CharSequence input = match.input;
        if (nextStart > input.length()) {
            next = null;
        }
        else {
            Matcher nextMatcher = matcher.pattern().matcher(input);
            Intrinsics.checkNotNullExpressionValue(nextMatcher, "matcher(...)");
            if(nextMatcher.find(nextStart)) {
                next = new MatchResultImpl(nextMatcher, input);
            } else {
                next = null;
            }
        }
        return next;
    }
}
