// Stands for the Usercentrics network settings (R8 short name Kc.c_2; the SDK is not served): a() the base URL, empty here.
package Kc;

public class c_2 {
    public String a() {
        return "";
    }
}
