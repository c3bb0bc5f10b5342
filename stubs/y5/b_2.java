// Stands for Google measurement's AppMeasurementSdk.OnEventListener (R8 short name y5.b_2; measurement is not served, no event is sent); the code only names the type.
package y5;

public interface b_2 {
}
