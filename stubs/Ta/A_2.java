// Stands for the Airship layout's tappable view (R8 short name Ta.A_2): d gives the flow of the view's taps.
package Ta;

public interface A_2 {
    kotlinx.coroutines.flow.Flow d();
}
