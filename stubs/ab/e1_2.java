// Stands for an Airship automation schedule entity (R8 short name ab.e1_2; the SDK is not served): only its text is shown.
package ab;

public class e1_2 {
}
