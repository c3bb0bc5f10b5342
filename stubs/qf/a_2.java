// Stands for kotlin.coroutines.intrinsics.CoroutineSingletons (R8 short name qf.a_2).
package qf;

public enum a_2 {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
