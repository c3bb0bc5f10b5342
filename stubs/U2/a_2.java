// Stands for the Facebook SDK's MTensor (R8 short name U2.a_2; the Facebook SDK is not served): a float tensor of the given shape, its data in c.
package U2;

public final class a_2 {
    public final int[] shape;
    public final float[] c;

    public a_2(int[] shape) {
        this.shape = shape;
        int size = 1;
        for (int dim : shape) {
            size *= dim;
        }
        this.c = new float[size];
    }
}
