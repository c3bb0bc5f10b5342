// Stands for kotlin.jvm.functions.Function1 (R8 short name yf.l_2).
package yf;

public interface l_2 extends kotlin.jvm.functions.Function1<Object, Object> {
}
