// Stands for Glide's load Options (Glide internals are stood in).
package encoding;

public class Options {
}
