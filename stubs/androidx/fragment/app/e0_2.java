// Stands for androidx.fragment.app.FragmentManager (R8 short name androidx.fragment.app.e0_2), with the shipped short names of the calls made on it: M is isStateSaved.
package androidx.fragment.app;

public abstract class e0_2 extends FragmentManager {
    public boolean M() { return isStateSaved(); }
}
