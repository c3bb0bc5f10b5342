// Stands for Glide's MultiModelLoaderFactory (R8 short name r2.z_2; Glide is not on the class path): b builds the loader for a model and data class.
package r2;

public interface z_2 {
    t_2 b(Class modelClass, Class dataClass);
}
