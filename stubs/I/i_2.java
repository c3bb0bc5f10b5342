// Stands for CameraX's TargetConfig options (R8 short name I.i_2): k0 OPTION_TARGET_CLASS, j0 OPTION_TARGET_NAME. CameraX is not served (a device without a camera).
package I;

public interface i_2 {
    E.c_2 k0 = new E.c_2("camerax.core.target.class", Class.class);
    E.c_2 j0 = new E.c_2("camerax.core.target.name", String.class);
}
