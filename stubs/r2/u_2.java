// Stands for Glide's ModelLoaderFactory (R8 short name r2.u_2; Glide is not on the class path): n builds a loader.
package r2;

public interface u_2 {
    t_2 n(z_2 factory);
}
