package errors;

/**
 * A sign-in that the account service refused; kind tells why (1, 2 and 3 each have their own
 * message on the sign-in screen, any other kind the general one).
 */
public final class ShoppingListItemTypeToken extends Exception {
    public final int kind;

    public ShoppingListItemTypeToken(int kind, String message) {
        super(message);
        this.kind = kind;
    }
}
