// Stands for a request key of a two-way map (Glide's request tracker, stood in).
package keys;

public class RequestKey {
}
