// Stand-in for MaterialScrollBar's ICustomAdapter (the library is not served), under the member name the release build gave it (d).
package com.turingtechnologies.materialscrollbar;

public interface ICustomAdapter {
    String d(int element);
}
