// Stands for androidx.profileinstaller internals (no profile is installed here).
package app.profile.format;

public final class ProfileSchema {
    public static final byte[] MAGIC_V010_N = {48, 49, 48, 0};
    public static final byte[] MAGIC_V010_P = {48, 49, 48, 0};
    public static final byte[] MAGIC_V015_S = {48, 49, 53, 0};

    private ProfileSchema() {
    }
}
