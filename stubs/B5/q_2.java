// Stands for a library runtime exception that R8 merged with others and tells apart by kind (short name B5.q_2); a cause is kept when given.
package B5;

public final class q_2 extends RuntimeException {
    public final int kind;
    public q_2(int kind) { this.kind = kind; }
    public q_2(int kind, Throwable cause) { super(cause); this.kind = kind; }
}
