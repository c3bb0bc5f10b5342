// Stands for kotlin.jvm.internal.Lambda (R8 short name zf.m_2).
package zf;

public abstract class m_2 extends kotlin.jvm.internal.Lambda<Object> {
    public m_2(int arity) { super(arity); }
}
