// Stands for the consent SDK's second-layer footer button (the SDK is not served): its button type.
package buttons;

public class FooterButton {
    public final int type;

    public FooterButton(int type) {
        this.type = type;
    }
}
