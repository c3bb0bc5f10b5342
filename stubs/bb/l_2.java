// Stands for an Airship automation trigger result (R8 short name bb.l_2; the SDK is not served): only its text is shown.
package bb;

public class l_2 {
}
