// Stands for a library listener (R8 short name I4.a_2; the library is not identified): j receives a T9.a_2 value.
package I4;

public interface a_2 {
    void j(T9.a_2 value);
}
