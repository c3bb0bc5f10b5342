// Stand-in for MaterialScrollBar's INameableAdapter (the library is not served): the letter shown for an element.
package com.turingtechnologies.materialscrollbar;

public interface INameableAdapter {
    Character getCharacterForElement(int element);
}
