package app.presenter2;

import app.navigation.Navigator;
import app.presenter3.InjectablePresenter;
import app.shopping.PromptScheduler;

/**
 * The presenter of the invite-friends prompt row; its click listener reads the navigation and
 * the prompt statistics injected here.
 */
public final class RetailerPresenter extends InjectablePresenter {
    public Navigator navigator;
    public PromptScheduler inContentPromptRepository;
}
