// Stands for androidx.profileinstaller internals (no profile is installed here).
package app.profile;

public class ProfileSource {
}
