// Stands for one in-app form input kind (Airship layout; release name app.preference.PrimaryInput).
package app.preference;

import app.form.kind.InputKind;

public final class PrimaryInput implements InputKind {
}
