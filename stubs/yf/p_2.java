// Stands for kotlin.jvm.functions.Function2 (R8 short name yf.p_2).
package yf;

public interface p_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
