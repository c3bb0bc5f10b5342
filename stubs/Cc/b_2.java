// Stands for the Usercentrics consent SDK's UsercentricsLoggerLevel (R8 short name Cc.b_2; the SDK is not served).
package Cc;

public enum b_2 {
    NONE,
    ERROR,
    WARNING,
    DEBUG
}
