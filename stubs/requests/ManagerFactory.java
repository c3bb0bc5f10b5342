// Stands for Glide's RequestManagerFactory (stood in).
package requests;

public interface ManagerFactory {
}
