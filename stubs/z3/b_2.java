// Stands for Firebase datatransport's SynchronizationGuard.CriticalSection (R8 short name z3.b_2): d runs the section under the guard and returns its result.
package z3;

public interface b_2<T> {
    T d();
}
