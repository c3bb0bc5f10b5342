// Stands for a resolved value of Glide's key pool (Glide internals are stood in).
package resolved;

public class ResolvedValue {
}
