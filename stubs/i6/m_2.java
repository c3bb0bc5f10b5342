// Stands for a Dagger-built library module that R8 named i6.m_2 (not on the class path): a its tag, b its component (an l5.e_2).
package i6;

public class m_2 {
    public final int a;
    public final Object b;

    public m_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }
}
