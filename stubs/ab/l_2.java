// Stands for a library Callable that R8 named ab.l_2, built from a context, a name and a g.a_2 (the library is not identified; not on the class path): it yields no result.
package ab;

import android.content.Context;

import java.util.concurrent.Callable;

public class l_2 implements Callable<Object> {
    public final Context a;
    public final String b;
    public final g.a_2 c;

    public l_2(Context a, String b, g.a_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public Object call() {
        return null;
    }
}
