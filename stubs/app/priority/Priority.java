// Stands for Google datatransport internals (not served: nothing is uploaded).
package app.priority;

public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
