// Stands for Urban Airship's layout button view (Airship is not served); only its View side is used.
package controls

typealias ActionButton = android.view.View
