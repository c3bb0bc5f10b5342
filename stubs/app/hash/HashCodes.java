// Stands for the helper the release build outlined from Kotlin data-class hashCode (the release build's name app.hash.HashCodes): adds a string's hash to a running hash and multiplies by the factor.
package app.hash;

public final class HashCodes {
    private HashCodes() {
    }

    public static int combine(int hash, int factor, String value) {
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }
}
