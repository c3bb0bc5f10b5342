// Stands for Airship's in-app message source (R8 short name sb.d_2; Airship is not served): where a message came from.
package sb;

public enum d_2 {
    REMOTE_DATA,
    APP_DEFINED,
    LEGACY_PUSH
}
