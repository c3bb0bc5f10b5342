package presenters;

/**
 * The sign-in screen's presenter as its four option buttons see it (SignInClickListener). Every
 * option is served by the same account sign-in flow, which the presenter starts; the sign-in
 * service itself is a stand-in here, so the options differ only in the button that was tapped.
 */
public interface SignInState {
    void startSignIn();

    default void onFirstOptionClicked() {
        startSignIn();
    }

    default void onSecondOptionClicked() {
        startSignIn();
    }

    default void onThirdOptionClicked() {
        startSignIn();
    }

    default void onFourthOptionClicked() {
        startSignIn();
    }
}
