// Stands for Picasso's Callback: told when an image has loaded, or of the error.
package loading;

public interface LoadCallback extends com.squareup.picasso.Callback {
}
