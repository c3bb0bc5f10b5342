// Stands for AppCompatSpinner's (package-private) popup interface as the release build named it: b() is isShowing, l() shows it.
package popup;

public interface SpinnerPopup {
    boolean b();

    void l(int textDirection, int textAlignment);
}
