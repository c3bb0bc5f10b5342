// Stands for the Airship layout's gesture kind (R8 short name Ka.a_2); only RELEASE is named here. Airship never takes off.
package Ka;

public enum a_2 {
    RELEASE
}
