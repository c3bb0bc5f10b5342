// Stands for Picasso's Callback: told when an image has loaded, or of the error.
package imaging

typealias LoadCallback = com.squareup.picasso.Callback
