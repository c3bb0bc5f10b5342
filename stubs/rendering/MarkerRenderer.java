// Stands for a map marker renderer (maps are stood in).
package rendering;

public class MarkerRenderer {
}
