// Stands for Airship's layout Margin (not served): margins in dp.
package layoutmodel;

public class Margin {
    public final int top, bottom, start, end;
    public Margin(int top, int bottom, int start, int end) { this.top = top; this.bottom = bottom; this.start = start; this.end = end; }
}
