package helper;

import app.navigation.Navigator;
import app.shopping.SignInPresenter;

/**
 * Holds what the terms-and-conditions check of a signed-in user needs: the account and the
 * navigation to the terms screen. Both are injected by the component.
 */
public class UserTermsAndConditionsVerifierHelper {
    public SignInPresenter userAccountRepository;
    public Navigator navigationManager;
}
