// Stands for com.urbanairship.json.JsonException (R8 short name Lb.a_2, merged with other errors by kind).
package Lb;

public class a_2 extends Exception {
    public final int kind;
    public a_2(String message, int kind) { super(message); this.kind = kind; }
    public a_2(String message, Throwable cause, int kind) { super(message, cause); this.kind = kind; }
    public a_2(String message, Throwable cause) { this(message, cause, 0); }
}
