// Stands for an in-app form text field model (Airship layout; release name app.form.InputFieldModel): its input kind.
package app.form;

import app.form.kind.InputKind;

public class InputFieldModel {
    public final InputKind inputKind;

    public InputFieldModel(InputKind inputKind) {
        this.inputKind = inputKind;
    }
}
