// Stands for an Airship automation trigger-context factory (R8 short name bc.i_2; the SDK is not served): holds nothing.
package bc;

public class i_2 {
}
