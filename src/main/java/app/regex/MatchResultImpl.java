/*
 * Pairs a Matcher positioned on one found match with the input it searched; only input is
 * null-checked, and groups starts null.
 */
package app.regex;

import java.util.regex.Matcher;

import kotlin.jvm.internal.Intrinsics;

public final class MatchResultImpl {
    public final Matcher matcher;
    public final CharSequence input;
    public MatchGroups groups;

    public MatchResultImpl(Matcher matcher, CharSequence input) {
        super();
        Intrinsics.checkNotNullParameter(input, "input");
        this.matcher = matcher;
        this.input = input;
    }
}
