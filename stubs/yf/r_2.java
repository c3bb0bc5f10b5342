// Stands for kotlin.jvm.functions.Function4 (R8 short name yf.r_2).
package yf;

public interface r_2 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
}
