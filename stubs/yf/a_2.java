// Stands for kotlin.jvm.functions.Function0 (R8 short name yf.a_2).
package yf;

public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
}
