// Stands for the Usercentrics SDK's settings service (R8 short name Kd.c_2; the SDK is not served): a the stored settings summary.
package Kd;

public class c_2 {
    public Md.b_2 a;
}
