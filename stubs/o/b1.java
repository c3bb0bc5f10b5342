// Stands for appcompat's Toolbar.OnMenuItemClickListener (R8 short name o.b1); the code only names the type, no member is called through it.
package o;

public interface b1 {
}
