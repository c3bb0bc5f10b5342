// Stands for a Usercentrics SDK callback (R8 short name app.ui.i1_2; the SDK is not served).
package app.ui;

public interface i1_2 {
}
