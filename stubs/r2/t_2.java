// Stands for Glide's ModelLoader (R8 short name r2.t_2; Glide is not on the class path); the code only names the type.
package r2;

public interface t_2 {
}
