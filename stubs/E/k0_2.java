// Stands for CameraX's UseCaseConfig.Builder (R8 short name E.k0_2): p getUseCaseConfig, l getMutableConfig. CameraX is not served (a device without a camera).
package E;

public interface k0_2 {
    l0_2 p();

    O_2 l();
}
