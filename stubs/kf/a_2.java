// Stands for javax.inject.Provider (R8 short name kf.a_2).
package kf;

public interface a_2<T> extends javax.inject.Provider<T> {
}
