// Stands for a Usercentrics SDK callback (R8 short name aa.d_2; the SDK is not served).
package aa;

public interface d_2 {
}
