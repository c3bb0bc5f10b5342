// Stands for one in-app form input kind (Airship layout; release name app.preference.SecondaryInput).
package app.preference;

import app.form.kind.InputKind;

public final class SecondaryInput implements InputKind {
}
