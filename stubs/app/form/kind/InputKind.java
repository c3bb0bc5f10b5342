// Stands for the input kind of an in-app form field (Airship layout; release name app.form.kind.InputKind).
package app.form.kind;

public interface InputKind {
}
