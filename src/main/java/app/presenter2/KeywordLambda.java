/*
 * Bundles many small one-argument callbacks into one class, picked by the `which` code, with 27
 * shared instances covering codes 0 through 26. Codes 1 to 3 map a FavoriteKeyword to its term
 * name. Code 11 only checks that an Object array is non-null. Every other code casts its argument
 * to Throwable, calls getClass on ch.a_2.a, calls one of d2.d_2's static methods and returns Unit.
 */
package app.presenter2;

import com.velvalix.app.model.FavoriteKeyword;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class KeywordLambda extends Lambda implements Function1 {
    /**
     * Each instance holds nothing but its final code and has arity 1, so these constants can be
     * shared by any number of callers.
     */
    public static final KeywordLambda INSTANCE0 = new KeywordLambda(1, 0);
    public static final KeywordLambda INSTANCE1 = new KeywordLambda(1, 1);
    public static final KeywordLambda INSTANCE10 = new KeywordLambda(1, 10);
    public static final KeywordLambda INSTANCE11 = new KeywordLambda(1, 11);
    public static final KeywordLambda INSTANCE12 = new KeywordLambda(1, 12);
    public static final KeywordLambda INSTANCE13 = new KeywordLambda(1, 13);
    public static final KeywordLambda INSTANCE14 = new KeywordLambda(1, 14);
    public static final KeywordLambda INSTANCE15 = new KeywordLambda(1, 15);
    public static final KeywordLambda INSTANCE16 = new KeywordLambda(1, 16);
    public static final KeywordLambda INSTANCE17 = new KeywordLambda(1, 17);
    public static final KeywordLambda INSTANCE18 = new KeywordLambda(1, 18);
    public static final KeywordLambda INSTANCE19 = new KeywordLambda(1, 19);
    public static final KeywordLambda INSTANCE2 = new KeywordLambda(1, 2);
    public static final KeywordLambda INSTANCE20 = new KeywordLambda(1, 20);
    public static final KeywordLambda INSTANCE21 = new KeywordLambda(1, 21);
    public static final KeywordLambda INSTANCE22 = new KeywordLambda(1, 22);
    public static final KeywordLambda INSTANCE23 = new KeywordLambda(1, 23);
    public static final KeywordLambda INSTANCE24 = new KeywordLambda(1, 24);
    public static final KeywordLambda INSTANCE25 = new KeywordLambda(1, 25);
    public static final KeywordLambda INSTANCE26 = new KeywordLambda(1, 26);
    public static final KeywordLambda INSTANCE3 = new KeywordLambda(1, 3);
    public static final KeywordLambda INSTANCE4 = new KeywordLambda(1, 4);
    public static final KeywordLambda INSTANCE5 = new KeywordLambda(1, 5);
    public static final KeywordLambda INSTANCE6 = new KeywordLambda(1, 6);
    public static final KeywordLambda INSTANCE7 = new KeywordLambda(1, 7);
    public static final KeywordLambda INSTANCE8 = new KeywordLambda(1, 8);
    public static final KeywordLambda INSTANCE9 = new KeywordLambda(1, 9);
    /**
     * Selects the branch in invoke. Codes outside 0 to 26 also fall to the default branch.
     */
    public final int which;

    public KeywordLambda(int arity, int which) {
        super(arity);
        this.which = which;
    }

    @Override // yf.Function1
    public final Object invoke(Object obj) {
        Throwable th;
        switch (this.which) {
            case 1:
            case 2:
            case 3:
                // A null keyword throws NullPointerException before getTermName is read.
                Intrinsics.checkNotNullParameter((FavoriteKeyword) obj, "it");
                return ((FavoriteKeyword) obj).getTermName();
            case 4:
            case 8:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 21:
            case 22:
                // A non-Throwable argument fails here with ClassCastException. The throwable
                // itself is not passed to d2.d_2.p.
                th = (Throwable) obj;
                ch.a_2.a.getClass();
                d2.d_2.p();
                return Unit.INSTANCE;
            case 6:
                th = (Throwable) obj;
                ch.a_2.a.getClass();
                // Code 6 differs from the group above only in calling c with an empty argument
                // array.
                d2.d_2.c(new Object[0]);
                return Unit.INSTANCE;
            case 11:
                // Returns Unit for any non-null array, whatever it holds, and throws
                // NullPointerException for null.
                Intrinsics.checkNotNullParameter((Object[]) obj, "it");
                return Unit.INSTANCE;
            case 18:
            case 19:
            case 20:
                th = (Throwable) obj;
                // The toString result is discarded. Codes 18 to 20 then call s with an empty
                // array.
                th.toString();
                ch.a_2.a.getClass();
                d2.d_2.s(new Object[0]);
                return Unit.INSTANCE;
            // The listed codes, code 26 and any unlisted code all end up here, calling v with an
            // empty array.
            case 0:
            case 5:
            case 7:
            case 9:
            case 10:
            case 23:
            case 24:
            case 25:
            default:
                th = (Throwable) obj;
                ch.a_2.a.getClass();
                d2.d_2.v(new Object[0]);
                return Unit.INSTANCE;
        }
    }
}
