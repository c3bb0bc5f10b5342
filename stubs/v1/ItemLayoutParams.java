// Stands for a library layout's child LayoutParams as the release build named it: full-span flag and order.
package v1;

import android.view.ViewGroup;

public class ItemLayoutParams extends ViewGroup.LayoutParams {
    public boolean fullSpan;
    public int order;

    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }
}
