// Stands for com.squareup.picasso.Callback (R8 short name ya.g_2).
package ya;

public interface g_2 extends com.squareup.picasso.Callback {
}
