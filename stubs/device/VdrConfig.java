// Stands for the location SDK's VDR (vehicle dead reckoning) settings (Huawei location VDR, not served): off.
package device;

public class VdrConfig {
    public boolean enabled;
}
