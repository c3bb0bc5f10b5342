// Stand-in for the Adjust attribution SDK's LogLevel (the SDK is not served).
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT, SUPRESS
}
