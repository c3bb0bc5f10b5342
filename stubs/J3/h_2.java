// Stands for the Usercentrics consent SDK's ready-callbacks holder (R8 short name J3.h_2; the SDK is not served): a the
// ready result, b the callbacks waiting for it.
package J3;

import java.util.ArrayList;

public final class h_2 {
    public Object a;
    public final ArrayList<Object> b = new ArrayList<>();
}
