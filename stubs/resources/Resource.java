// Stands for Glide's engine Resource (stood in): a loaded resource.
package resources;

public interface Resource<Z> {
    Z get();
}
