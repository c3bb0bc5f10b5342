// Stands for Airship's layout DisplayTimer (not served): how long a layout was shown.
package layoutstate;

public class DisplayTimer {
    public long getTime() { return 0L; }
}
