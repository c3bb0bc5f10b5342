// Stands for Kotlin's parameter null check as R8 kept it under the short name v6.a_2: e(value, name) is Intrinsics.checkNotNullParameter.
package v6;

public final class a_2 {
    private a_2() {
    }

    public static void e(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
