// Stands for a Glide pool lookup key (stood in): the fields a lookup is keyed on.
package pooling;

public class LookupKey {
    public final int kind;
    public float left, top, cornerRadius, elevation, startStroke;
    public Object startTag, endTag;
    public LookupKey(int kind) { this.kind = kind; }
}
