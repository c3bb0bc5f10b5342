// Stands for Urban Airship's layout chip view (Airship is not served); only its View side is used.
package controls

typealias ActionChip = android.view.View
