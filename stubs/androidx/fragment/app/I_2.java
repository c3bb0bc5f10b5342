// Stands for androidx.fragment.app.FragmentActivity (R8 short name androidx.fragment.app.I_2).
package androidx.fragment.app;

public abstract class I_2 extends FragmentActivity {
}
