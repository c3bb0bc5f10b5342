// Stands for Lottie's LottieListener (the release build's name ResultListener): told a result or an error.
package app.async;

public interface ResultListener {
    void onResult(Object result);
}
