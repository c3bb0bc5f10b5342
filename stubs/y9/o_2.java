// Stands for small library value holders that the release build names y9.o_2: CustomTabsIntent of androidx.browser
// (not on the class path here; b the VIEW intent, c the start-animation options bundle) and a pair of two values (b, c).
package y9;

public class o_2 {
    public Object b;
    public Object c;

    public o_2(Object b, Object c) {
        this.b = b;
        this.c = c;
    }
}
