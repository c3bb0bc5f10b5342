// Stand-in for the Airship SDK (AssociateIdentifiersEvent; the SDK is not served): an analytics event carrying the identifiers.
package associations;

public class IdentifierSetEvent {
    public final IdentifierSet identifiers;

    public IdentifierSetEvent(IdentifierSet identifiers) {
        this.identifiers = identifiers;
    }
}
