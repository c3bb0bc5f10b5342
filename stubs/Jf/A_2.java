// Stands for kotlinx.coroutines.CoroutineScope (R8 short name Jf.A_2).
package Jf;

public interface A_2 extends kotlinx.coroutines.CoroutineScope {
}
