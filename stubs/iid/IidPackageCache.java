// Stands for Play services' IID package resolver cache (GCM): the package that answers token requests.
package iid;

public final class IidPackageCache {
    public static String packageName;
}
