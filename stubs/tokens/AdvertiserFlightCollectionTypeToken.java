// Stands for a marker interface of a merged callback class; it has no members of its own.
package tokens;

public interface AdvertiserFlightCollectionTypeToken {
}
