// Stands for a Usercentrics lazily built service (R8 short name Fd.c_2; the SDK is not served): a() answers nothing.
package Fd;

public class c_2 {
    public Object a() {
        return null;
    }
}
