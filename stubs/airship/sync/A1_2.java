// Stands for Airship's automation TriggeringInfo (R8 short name A1_2; the SDK is not served): what fired a schedule;
// nothing fires here.
package airship.sync;

public final class A1_2 {
}
