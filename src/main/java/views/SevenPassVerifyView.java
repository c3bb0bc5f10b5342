package views;

/**
 * View contract of the e-mail verification screen of the sign-in: the presenter closes it once
 * the address is verified or the user is signed out.
 */
public interface SevenPassVerifyView {
    void finish();
}
