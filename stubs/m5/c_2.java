// Stands for a library's javax.inject-style Provider (R8 short name m5.c_2): c gives the value.
package m5;

public interface c_2 {
    Object c();
}
