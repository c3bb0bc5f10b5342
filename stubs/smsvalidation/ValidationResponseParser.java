// Stands for the response parser of Airship's SMS validation (not served).
package smsvalidation;

public class ValidationResponseParser {
    public final int kind;
    public ValidationResponseParser(int kind) { this.kind = kind; }
}
