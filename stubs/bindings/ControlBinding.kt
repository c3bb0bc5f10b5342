// Stand-in for Urban Airship's layout view binding (Airship is not served): shows or hides, enables or disables the bound view.
package bindings

interface ControlBinding {
    fun setVisible(visible: Boolean)
    fun setEnabled(enabled: Boolean)
}
