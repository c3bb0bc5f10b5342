// Stands for a Play services location class (R8 short name g4.j; not identified further) whose field b the code reads.
package g4;

public final class j {
    public Object b;
}
