// Stands for androidx.browser's CustomTabColorSchemeParams.Builder (R8 short name k0.o_2; androidx.browser is not on
// the class path): the toolbar colours of a custom tab. The tab's toolbar colour goes in the builder's extras bundle,
// so this holds nothing.
package k0;

public final class o_2 {
    public o_2(int unused) {}
}
