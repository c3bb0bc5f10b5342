// Stands for two library classes that R8 named L1.g_2: ViewPager2's accessibility provider (e: the pager) and an Airship automation module (b: its trigger-context provider, an hb.a_2; the SDK is not served).
package L1;

public class g_2 {
    public Object b;
    public Object e;
}
