// Stands for RxJava 3's Functions.EmptyAction (R8 short name Ee.a_2).
package Ee;

public final class a_2 implements Ce.a_2 {
    @Override public void run() { }
    @Override public String toString() { return "EmptyAction"; }
}
