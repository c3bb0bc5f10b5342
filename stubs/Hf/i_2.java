// Stands for kotlin.text.Regex (R8 short name Hf.i_2).
package Hf;

public final class i_2 {
    public final kotlin.text.Regex regex;
    public i_2(String pattern) { this.regex = new kotlin.text.Regex(pattern); }
    @Override public String toString() { return regex.toString(); }
}
