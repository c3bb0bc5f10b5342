// Stands for kotlinx.coroutines' posted resume runnable of the Android dispatcher (R8 short name H.e_2).
package H;

public interface e_2 extends Runnable {
}
