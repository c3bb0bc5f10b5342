// Stands for androidx.core's WindowInsetsCompat builder implementation for API 30 and up (R8 short name w0.v0_2); the same as w0_2 here.
package w0;

public class v0_2 extends w0_2 {
}
