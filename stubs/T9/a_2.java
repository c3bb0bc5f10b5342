// Stands for a library value that carries a random source in b (R8 short name T9.a_2; the library is not identified).
package T9;

public class a_2 {
    public Object b;
}
