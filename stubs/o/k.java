// Stands for appcompat's ActionMenuView.OnMenuItemClickListener (R8 short name o.k); the code only names the type.
package o;

public interface k {
}
