// Stands for Room's Migration (R8 short name i1.a_2): a startVersion, b endVersion. Room is not on the class path.
package i1;

public abstract class a_2 {
    public final int a;
    public final int b;

    public a_2(int startVersion, int endVersion) {
        this.a = startVersion;
        this.b = endVersion;
    }
}
