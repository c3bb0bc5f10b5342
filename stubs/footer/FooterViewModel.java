// Stands for the consent SDK's second-layer footer model (the SDK is not served): presses go to its button handler.
package footer;

public class FooterViewModel {
    public interface ButtonHandler {
        void onButtonPressed(int buttonType);
    }

    public final ButtonHandler buttonHandler;

    public FooterViewModel(ButtonHandler buttonHandler) {
        this.buttonHandler = buttonHandler;
    }
}
