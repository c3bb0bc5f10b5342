// Stands for Glide's RequestManager (R8 short name l_2; stood in): made for a lifecycle, started and stopped with it; loads nothing.
package com.bumptech.glide;

public class l_2 {
    public final b_2 glide;
    public final Object lifecycle;
    public final Object treeNode;
    public final android.content.Context context;
    private boolean started;
    public l_2(b_2 glide, Object lifecycle, Object treeNode, android.content.Context context) {
        this.glide = glide; this.lifecycle = lifecycle; this.treeNode = treeNode; this.context = context;
    }
    public void onStart() { started = true; }
    public void onStop() { started = false; }
}
