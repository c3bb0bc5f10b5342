// Stands for androidx.core's WindowInsetsCompat builder implementation for API 29 (R8 short name w0.u0_2); the same as w0_2 here.
package w0;

public class u0_2 extends w0_2 {
}
