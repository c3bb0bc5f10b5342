// Stand-in for the Usercentrics consent SDK's banner settings (BannerSettings, R8 short name gc.b_2; the SDK is not served): a the general style, b the first layer's, c the second layer's; it only carries them.
package gc;

public final class b_2 {
    public final Object a;
    public final Object b;
    public final Object c;

    public b_2(Object general, Object firstLayer, Object secondLayer) {
        this.a = general;
        this.b = firstLayer;
        this.c = secondLayer;
    }
}
