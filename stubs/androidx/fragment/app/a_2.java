// Stands for androidx.fragment.app.BackStackRecord (R8 short name androidx.fragment.app.a_2), with the shipped short names of the transaction calls; p is reordering allowed.
package androidx.fragment.app;

import androidx.lifecycle.Lifecycle;

/**
 * Holds a FragmentTransaction taken from the manager. The fields p and b to e reach it only inside
 * e or f, just before the commit, not when they are assigned.
 */
public final class a_2 {
    public final FragmentTransaction transaction;
    /** The operations so far. */
    public final java.util.List a;
    /** Custom animations: enter, exit, pop enter, pop exit. */
    public int b, c, d, e;
    public boolean p;

    public a_2(FragmentManager manager) { transaction = manager.beginTransaction(); a = transaction.mOps; }

    private void prepare() {
        transaction.setReorderingAllowed(p);
        if ((b | c | d | e) != 0) transaction.setCustomAnimations(b, c, d, e);
    }

    public a_2 c(String name) { transaction.addToBackStack(name); return this; }
    public int e(boolean allowStateLoss) { prepare(); return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit(); }
    public void f() { prepare(); transaction.commitNow(); }
    public void g(int containerViewId, Fragment fragment, String tag, int opcmd) { transaction.doAddOp(containerViewId, fragment, tag, opcmd); }
    public a_2 i(Fragment fragment) { transaction.hide(fragment); return this; }
    public a_2 j(Fragment fragment) { transaction.remove(fragment); return this; }
    public a_2 k(int containerViewId, Fragment fragment, String tag) { transaction.replace(containerViewId, fragment, tag); return this; }
    public a_2 l(Fragment fragment, Lifecycle.State state) { transaction.setMaxLifecycle(fragment, state); return this; }
    public a_2 m(Fragment fragment) { transaction.setPrimaryNavigationFragment(fragment); return this; }
    public a_2 n(Fragment fragment) { transaction.show(fragment); return this; }
}
