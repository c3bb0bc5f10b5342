// Stands for Glide's RequestManagerTreeNode of child fragments (stood in).
package treenodes;

public class ChildTreeNode {
    public final Object owner;
    public final Object fragmentManager;
    public ChildTreeNode(Object owner, Object fragmentManager) { this.owner = owner; this.fragmentManager = fragmentManager; }
}
