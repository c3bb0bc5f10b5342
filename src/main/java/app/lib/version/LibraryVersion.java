/*
 * Immutable pair of a library name and its version, compared by value. equals and hashCode both
 * use the two strings, so equal-valued instances act as the same map key.
 */
package app.lib.version;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String str, String str2) {
        this.libraryName = str;
        // Only the version is null-checked. A null name is accepted here, but it makes equals and
        // hashCode throw later.
        if (str2 == null) {
            throw new NullPointerException("Null version");
        }
        this.version = str2;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersion) {
            LibraryVersion libraryVersion = (LibraryVersion) obj;
            return this.libraryName.equals(libraryVersion.libraryName) && this.version.equals(libraryVersion.version);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        return v.q_2.f(sb, this.version, "}");
    }
}
