// Stands for kotlinx.coroutines' producer coroutine (R8 short name Aa.w_2): d is its channel.
package Aa;

public class w_2 {
    public final Object d;

    public w_2(Object channel) {
        this.d = channel;
    }
}
